package br.com.fenlavel.atos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;

public class UtilTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void concatenaApenasValoresPreenchidos() {
		// Values are trimmed, and blank or null ones are skipped along with their separator, so
		// two nulls give "" and not "-".
		assertEquals("a-b", Util.concatenarCampos("a ", " b", "-"));
		assertEquals("b", Util.concatenarCampos(" ", "b", "-"));
		assertEquals("", Util.concatenarCampos(null, null, "-"));
		// The repeated space between words is kept; only the first letter of each word changes.
		assertEquals("Ab  Cd", Util.primeiraLetraUpperCase("ab  cd"));
	}

	@Test
	public void trataHtmlEAspas() {
		assertEquals("texto e mais", Util.removeTagsHtml("<p class=\"a\">texto</p> e <b>mais</b>"));
		assertEquals(Arrays.asList("class=\"a\"", "id='b'"), Util.extraiAtributosDeTagsHtml("<p class=\"a\" id='b'>"));
		String aspas = Util.substituiAspas("a'b\"c");
		// substituiCaracteres must reverse substituiAspas exactly, so the two entity sets have to
		// stay in step.
		assertEquals("a&#39;b&#34;c", aspas);
		assertEquals("a'b\"c", Util.substituiCaracteres(aspas));
	}

	@Test
	public void achaArquivoSemDiferenciarMaiusculas() throws Exception {
		File arquivo = pasta.newFile("Relatorio.PDF");
		String caminho = pasta.getRoot().getAbsolutePath() + File.separator + "relatorio.pdf";
		// The match ignores case and returns the file as named on disk ("Relatorio.PDF"), not the
		// requested spelling.
		assertEquals(arquivo.getAbsolutePath(), Util.caseInsensitiveFileExists(caminho, "relatorio.pdf").getAbsolutePath());
		assertNull(Util.caseInsensitiveFileExists(caminho, "outro.pdf"));
		pasta.newFile("anexo.txt");
		// "xo.txt" must not match "anexo.txt": the whole name is compared, not a suffix.
		assertNull(Util.caseInsensitiveFileExists(pasta.getRoot().getAbsolutePath() + File.separator + "xo.txt", "xo.txt"));
		assertNull(Util.caseInsensitiveFileExists("", "relatorio.pdf"));
	}

	@Test
	public void validarNomeArquivoRecusaCaminhoParaFora() {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/imagem");
		request.setQueryString("caminhoImagem=../x");
		request.setRemoteAddr("127.0.0.9");
		String informacoes = Util.getInformacoesRequest(request);
		// Two dots inside a file name are accepted; only "../", "..\" and blank names are refused.
		Util.validarNomeArquivo("/tmp/fotos/a..b.jpg", informacoes);
		for (String nome : new String[] { "/tmp/fotos/../../etc/passwd", "..\\x.jpg", " " }) {
			try {
				Util.validarNomeArquivo(nome, informacoes);
				fail("aceitou " + nome);
			} catch (AcessoIlegalException e) {
				// The exception message must carry the client address and the request URL with its
				// query string.
				assertTrue(e.getMessage().contains("127.0.0.9"));
				assertTrue(e.getMessage().contains("/imagem?caminhoImagem=../x"));
			}
		}
	}

}
