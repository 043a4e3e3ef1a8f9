/*
 * Helpers for the validation tag. Two of them turn a field's validation list into JSON objects
 * keyed by each validation type's toString, one holding true flags and one holding messages. The
 * third reads a text stream whole.
 */
package br.com.fenlavel.atos.componentes.validacao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class UtilValidacao {

	/**
	 * Transformar campo em string para funcao de validacao.
	 */
	@SuppressWarnings("unchecked")
	public static org.json.simple.JSONObject transformaCampoFormularioParaJson(CampoValidacao campo) {

		JSONObject jsonTipoValidacao = new JSONObject();

		for (Validacao validacao : campo.getListaTipoValidacao()) {
			// JSONValue.parse("true") yields Boolean TRUE; a type listed twice keeps a single key.
			jsonTipoValidacao.put(validacao.getTipoValidacao().toString(), JSONValue.parse("true"));
		}

		return jsonTipoValidacao;
	}

	@SuppressWarnings("unchecked")
	public static JSONObject transformaCampoFormularioParaMensagemJson(CampoValidacao campo) {

		JSONObject jsonMensagem = new JSONObject();

		for (Validacao validacao : campo.getListaTipoValidacao()) {
			// When a type repeats, the later message overwrites the earlier one.
			jsonMensagem.put(validacao.getTipoValidacao().toString(), validacao.getMensagemValidacao());
		}

		return jsonMensagem;

	}

	public static String getJavascriptFileAsStream(InputStream in) {

		String conteudoJavascriptApresentacao = "";

		try {
			BufferedReader leitorArquivo = new BufferedReader(new InputStreamReader(in));
			StringBuilder conteudoJavascript = new StringBuilder();
			String linha = "";

			// Each line gets "\n", so CRLF input becomes LF and nonempty output ends in a newline;
			// on IOException the partial text is dropped and "" is returned.
			while ((linha = leitorArquivo.readLine()) != null) {
				conteudoJavascript.append(linha).append("\n");
			}

			conteudoJavascriptApresentacao = conteudoJavascript.toString();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return conteudoJavascriptApresentacao;
	}

}
