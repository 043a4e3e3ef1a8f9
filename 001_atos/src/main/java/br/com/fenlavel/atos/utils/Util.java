package br.com.fenlavel.atos.utils;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * Utilitários dos componentes AtoS: os mesmos de AtosUtil, mais as validações usadas pelos
 * servlets e pela conversão em JSON.
 */
public class Util extends AtosUtil {

	public static boolean isNotNullOrEmpty(final String s) {
		return !isNullOrEmpty(s);
	}

	public static boolean isNotNullOrEmpty(final Collection<?> lista) {
		return lista != null && !lista.isEmpty();
	}

	/**
	 * Recusa um nome de arquivo vazio ou com um trecho "..", que sairia da pasta pedida. A
	 * mensagem leva as informações da requisição para o log.
	 */
	public static void validarNomeArquivo(final String nomeArquivo, final String informacoesRequest) {
		// Checked before the split, so an empty name gets its own message.
		if (isNullOrEmpty(nomeArquivo)) {
			throw new AcessoIlegalException("Nome de arquivo vazio - " + informacoesRequest);
		}
		// Splits on both / and \. Only a whole segment equal to ".." after trim is refused, so
		// "a/../b" and "a\ ..\b" fail while "a..b" passes.
		for (final String trecho : nomeArquivo.split("[/\\\\]")) {
			if ("..".equals(trecho.trim())) {
				throw new AcessoIlegalException("Acesso ilegal ao arquivo " + nomeArquivo + " - " + informacoesRequest);
			}
		}
	}

	public static String getInformacoesRequest(final HttpServletRequest request) {
		// "?" is added only when there is a query string.
		return "IP: " + request.getRemoteAddr() + ", URL: " + request.getRequestURL()
				+ (request.getQueryString() != null ? "?" + request.getQueryString() : "")
				+ ", User-Agent: " + request.getHeader("User-Agent");
	}

}
