/*
 * Checks how AtosCompoentesServlet serves its bundled JavaScript. pedir sends a GET through the
 * servlet's service method against one shared MockServletContext, with or without a gzip
 * Accept-Encoding header. The tests compare the plain and gzip bodies with getStringJavaScripts
 * and show that the script is stored in a context attribute and read back from it. They also check
 * the order of the joined libraries and trace stripComments on a small input.
 */
package br.com.fenlavel.atos.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

public class AtosCompoentesServletTest {

	/**
	 * JUnit builds a new test object for each method, so each test starts with an empty context,
	 * while all pedir calls inside one test share it.
	 */
	private MockServletContext contexto = new MockServletContext();

	private MockHttpServletResponse pedir(boolean gzip) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(contexto, "GET", "/atosComponentes.js");
		if (gzip) {
			request.addHeader("Accept-Encoding", "gzip, deflate");
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		new AtosCompoentesServlet().service(request, response);
		return response;
	}

	@Test
	public void serveOScriptEmTextoEEmGzip() throws Exception {
		String script = new AtosCompoentesServlet().getStringJavaScripts();
		MockHttpServletResponse texto = pedir(false);
		assertEquals("text/javascript", texto.getContentType());
		// The plain body carries a trailing line separator; the gzip body below decompresses to
		// the script alone.
		assertEquals(script + System.lineSeparator(), texto.getContentAsString());

		MockHttpServletResponse gzip = pedir(true);
		assertEquals("gzip", gzip.getHeader("Content-Encoding"));
		byte[] descomprimido = IOUtils.toByteArray(new GZIPInputStream(new ByteArrayInputStream(gzip.getContentAsByteArray())));
		assertEquals(script, new String(descomprimido));
	}

	@Test
	public void usaOScriptGuardadoNoContexto() throws Exception {
		pedir(false);
		String guardado = (String) contexto.getAttribute(AtosCompoentesServlet.ATOS_COMPONENTES_SCRIPT_PARAMETER);
		assertEquals(new AtosCompoentesServlet().getStringJavaScripts(), guardado);

		contexto.setAttribute(AtosCompoentesServlet.ATOS_COMPONENTES_SCRIPT_PARAMETER, "var emCache = 1;");
		assertTrue(pedir(false).getContentAsString().startsWith("var emCache = 1;"));
	}

	@Test
	public void juntaOsScriptsNaOrdemDoServlet() throws Exception {
		String script = new AtosCompoentesServlet().getStringJavaScripts();
		int anterior = -1;
		// anterior starts at -1, so a marker missing from the script (indexOf gives -1) fails as
		// well, not just one out of order.
		for (String trecho : new String[] { "jQuery JavaScript Library v1.12.4", "lodash 4.6.1", "@version     1.9.4",
				"var dataTablesFunctions", "jQuery Validation Plugin v1.19.5", "function Validacao()",
				"function AtosMensagensGeral()", "@overview datejs" }) {
			int posicao = script.indexOf(trecho);
			assertTrue(trecho, posicao > anterior);
			anterior = posicao;
		}
	}

	@Test
	public void retiraComentarios() {
		assertEquals("var a = 1; \nvar b;", AtosCompoentesServlet.stripComments("var a = 1; // um\nvar b;/* dois\n tres */"));
	}

}
