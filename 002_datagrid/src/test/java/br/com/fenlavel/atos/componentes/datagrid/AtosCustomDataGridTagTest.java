/*
 * Renders the data grid tag by hand through the JSP tag lifecycle and checks the HTML and
 * JavaScript it writes. Column tags report to their parent grid, which collects their titles and
 * values. The grid then writes a table and a DataTables-style script using its id, data source and
 * sort settings. With debugJS on, the script is also expected on System.out, so the test captures
 * that stream.
 */
package br.com.fenlavel.atos.componentes.datagrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.springframework.mock.web.MockBodyContent;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class AtosCustomDataGridTagTest {

	/**
	 * A single column tag instance is reused for every column and both renders, so each loop pass
	 * resets its parent, title and value.
	 */
	private AtosCustomDataGridColumnTag coluna = new AtosCustomDataGridColumnTag();

	/**
	 * Calls follow the container order: page context, doStartTag, body content, then the nested
	 * column tags, then doAfterBody and doEndTag. Each column's value is its lowercased title, for
	 * example "Cidade" becomes "cidade".
	 */
	private String renderizar(AtosCustomDataGridTag grade, String... titulos) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockPageContext pagina = new MockPageContext(new MockServletContext(), new MockHttpServletRequest(), response);
		grade.setPageContext(pagina);
		grade.doStartTag();
		grade.setBodyContent(new MockBodyContent("", response));
		for (String titulo : titulos) {
			coluna.setPageContext(pagina);
			coluna.setParent(grade);
			coluna.setTitulo(titulo);
			coluna.setValor(titulo.toLowerCase());
			coluna.doStartTag();
			coluna.doEndTag();
		}
		grade.doAfterBody();
		grade.doEndTag();
		return response.getContentAsString();
	}

	@Test
	public void copiaDoModuloEscreveAGradeSemIdiomaNaSessao() throws Exception {
		// Checks that the class under test was loaded from the 002_datagrid module's code
		// location.
		assertTrue(AtosCustomDataGridTag.class.getProtectionDomain().getCodeSource().getLocation().getPath().contains("002_datagrid"));
		AtosCustomDataGridTag grade = new AtosCustomDataGridTag();
		grade.setId("grade");
		grade.setDataSource("dados");
		grade.setDebugJS(true);
		grade.setSortColumnIndex("0");
		grade.setSortOrder("asc");
		// System.out is swapped for a buffer and restored in finally, so a failed render cannot
		// leave later tests writing into the buffer.
		PrintStream saida = System.out;
		ByteArrayOutputStream impresso = new ByteArrayOutputStream();
		System.setOut(new PrintStream(impresso, true));
		String html;
		try {
			html = renderizar(grade, "Nome", "Cidade");
		} finally {
			System.setOut(saida);
		}
		assertTrue(html.startsWith("\t<table class=\"\" id=\"grade\" width=\"\">"));
		assertTrue(html.contains("\"sAjaxSource\": \"dados\","));
		assertTrue(html.contains("\"aaSorting\": [[0,'asc',0]],"));
		assertTrue(html.contains("\"sZeroRecords\": \"Nenhum registro encontrado\""));
		assertTrue(html.indexOf("\"sTitle\":\"Nome\"") < html.indexOf("\"sTitle\":\"Cidade\""));
		// Expects one "text|null|true|null" entry per column, comma-joined: two entries for two
		// titles.
		assertTrue(html.contains("'text|null|true|null,text|null|true|null'"));
		// Everything from the first "\n<script" onward must match what was printed, plus the line
		// separator that println adds.
		assertEquals(html.substring(html.indexOf("\n<script")) + System.lineSeparator(), impresso.toString());

		String segunda = renderizar(grade, "Nome");
		// Splitting with limit -1 keeps trailing pieces, so pieces minus one counts occurrences.
		// Exactly one "mData" shows that columns from the first render were not kept.
		assertEquals(1, segunda.split("\"mData\"", -1).length - 1);
	}

}
