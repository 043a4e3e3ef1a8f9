/*
 * Drives a ControllerServlet subclass through service() with mock requests and checks its output.
 * The "action" parameter selects the method of the same name, and a request without it reaches
 * index. writeJson is expected to set the "application/json" content type, default to status 200
 * and accept a ready-made string. Unknown actions redirect, and exceptions from an action reach
 * the caller.
 */
package br.com.fenlavel.atos.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.fenlavel.atos.utils.view.util.ajax.AjaxUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONObject;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ControllerServletTest {

	/**
	 * Each public method here is an action reachable by name. "falha" throws so the error path can
	 * be observed.
	 */
	public static class Controller extends ControllerServlet {
		private static final long serialVersionUID = 1L;

		public void index(HttpServletRequest request, HttpServletResponse response) throws IOException {
			writeJson(response, AjaxUtil.makeSuccess("salvo"));
		}

		public void erro(HttpServletRequest request, HttpServletResponse response) throws IOException {
			writeJson(response, AjaxUtil.makeError("falhou"), 400);
		}

		public void objeto(HttpServletRequest request, HttpServletResponse response) throws IOException {
			JSONObject json = new JSONObject();
			json.put("total", 3);
			writeJson(response, json);
		}

		public void texto(HttpServletRequest request, HttpServletResponse response) throws IOException {
			// The string already holds JSON and is expected to be written as is, not quoted again.
			writeJson(response, "{\"a\":[1,2]}");
		}

		public void falha(HttpServletRequest request, HttpServletResponse response) {
			throw new IllegalStateException("sem conexao");
		}
	}

	/**
	 * Adds "action" only when it is non-null, so the null case tests the fallback to index rather
	 * than an empty action name.
	 */
	private MockHttpServletResponse chamar(String action) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/controller");
		if (action != null) {
			request.addParameter("action", action);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		new Controller().service(request, response);
		return response;
	}

	@Test
	public void escreveRespostasAjaxEmJson() throws Exception {
		MockHttpServletResponse sucesso = chamar(null);
		assertEquals(200, sucesso.getStatus());
		assertEquals("application/json", sucesso.getContentType());
		// The exact string fixes the key order as message before status.
		assertEquals("{\"message\":\"salvo\",\"status\":\"success\"}", sucesso.getContentAsString());

		MockHttpServletResponse erro = chamar("erro");
		assertEquals(400, erro.getStatus());
		assertEquals("{\"message\":\"falhou\",\"status\":\"error\"}", erro.getContentAsString());

		assertEquals("{\"total\":3}", chamar("objeto").getContentAsString());
		assertEquals("{\"a\":[1,2]}", chamar("texto").getContentAsString());
	}

	@Test
	public void acaoInexistenteRedirecionaParaPaginaNaoEncontrada() throws Exception {
		// The mock response records the redirect target, which is expected to be the bare name
		// "paginaNaoEncontrada".
		assertEquals("paginaNaoEncontrada", chamar("naoExiste").getRedirectedUrl());
	}

	@Test
	public void erroDaAcaoChegaAoContainer() throws Exception {
		try {
			chamar("falha");
			fail("erro da acao engolido");
		} catch (ServletException e) {
			// The action's exception is expected to arrive wrapped in a ServletException, with the
			// original as its root cause.
			assertEquals("sem conexao", e.getRootCause().getMessage());
		}
	}

	@Test
	public void formataMensagensECodigoDoUsuario() throws Exception {
		assertEquals("erro", ControllerServlet.formataMensagemDeErroEmJSON("x").getString("tipo"));
		assertEquals("sucesso", ControllerServlet.formataMensagemDeSucessoEmJSON("x").getString("tipo"));
		MockHttpServletRequest request = new MockHttpServletRequest();
		// With no "codUsuarioLogado" in the session, the result is expected to be -1.
		assertEquals(Short.valueOf((short) -1), new Controller().getCodigoUsuarioLogado(request));
		request.getSession().setAttribute("codUsuarioLogado", " 12 ");
		// The stored value " 12 " is a padded string, so it must be trimmed before being parsed to
		// 12.
		assertEquals(Short.valueOf((short) 12), new Controller().getCodigoUsuarioLogado(request));
	}

}
