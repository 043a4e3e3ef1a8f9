/*
 * Runs GraficoExternoController through init and service with mock servlet objects. A missing
 * action or "index" is expected to build the chart XML, store it in the request attribute
 * "xmlGerado" and forward to the chart JSP. An unknown action is expected to redirect without
 * building the XML.
 */
package com.fenlavel.workflow.cadastros.grafico.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

public class GraficoExternoControllerTest {

	/**
	 * JUnit 4 creates a new test instance for each test method, so each test starts with a fresh
	 * request and response.
	 */
	private MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app/graficoController");
	private MockHttpServletResponse response = new MockHttpServletResponse();

	/**
	 * init runs before service, as a container would call it, with an empty mock config.
	 */
	private void chamar(String action) throws Exception {
		if (action != null) {
			request.addParameter("action", action);
		}
		GraficoExternoController controller = new GraficoExternoController();
		controller.init(new MockServletConfig());
		controller.service(request, response);
	}

	@Test
	public void indexEnviaOXmlDoGraficoParaAPagina() throws Exception {
		chamar(null);
		assertEquals("/upload/cadastros/grafico/jsp/graficoExterno.jsp", response.getForwardedUrl());
		String xml = (String) request.getAttribute("xmlGerado");
		assertTrue(xml.contains("caption=\"Processos por Modelo/Mes\""));
		// Expects the August and September categories in the XML.
		assertTrue(xml.contains("<category label=\"Agosto\" />") && xml.contains("<category label=\"Setembro\" />"));
		assertTrue(xml.contains("<dataset seriesname='otimo'") && xml.endsWith("</graph>"));
	}

	@Test
	public void acaoPeloNome() throws Exception {
		chamar("index");
		assertEquals("/upload/cadastros/grafico/jsp/graficoExterno.jsp", response.getForwardedUrl());
	}

	@Test
	public void acaoInexistenteRedireciona() throws Exception {
		chamar("naoExiste");
		assertEquals("paginaNaoEncontrada", response.getRedirectedUrl());
		// The unknown action must not reach index, so no XML attribute is set.
		assertNull(request.getAttribute("xmlGerado"));
	}

}
