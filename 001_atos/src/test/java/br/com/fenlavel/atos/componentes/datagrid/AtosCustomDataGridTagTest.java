/*
 * Drives AtosCustomDataGridTag and its column tags through the JSP tag lifecycle by hand with
 * Spring mocks, then checks the HTML and DataTables script they write. renderizar plays the
 * container: it starts the grid with a buffered body, runs the start and end tag of each column,
 * then ends the grid and returns the response text. Column instances are pooled in colunas and
 * reused. A last test matches META-INF/atos.tld against each tag class's setters.
 */
package br.com.fenlavel.atos.componentes.datagrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.mock.web.MockBodyContent;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class AtosCustomDataGridTagTest {

	// Como o container: uma instância de coluna por conjunto de atributos, reaproveitada
	private Map<String, AtosCustomDataGridColumnTag> colunas = new HashMap<String, AtosCustomDataGridColumnTag>();

	/**
	 * Each array is a flat list of property name and value pairs, e.g. {titulo, Nome, valor,
	 * nome}.
	 */
	private String renderizar(AtosCustomDataGridTag grade, String[]... atributosDasColunas) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockPageContext pagina = new MockPageContext(new MockServletContext(), new MockHttpServletRequest(), response);
		grade.setPageContext(pagina);
		assertEquals(BodyTag.EVAL_BODY_BUFFERED, grade.doStartTag());
		grade.setBodyContent(new MockBodyContent("", response));
		grade.doInitBody();
		for (String[] atributos : atributosDasColunas) {
			String chave = "";
			// The key holds attribute names only: {titulo, Nome, valor, nome} and {titulo,
			// atosI18n['tit.filtro'], valor, cidade} both give titulo,valor, and so share one
			// column instance within the same page.
			for (int i = 0; i < atributos.length; i += 2) {
				chave += atributos[i] + ",";
			}
			if (!colunas.containsKey(chave)) {
				colunas.put(chave, new AtosCustomDataGridColumnTag());
			}
			AtosCustomDataGridColumnTag coluna = colunas.get(chave);
			coluna.setPageContext(pagina);
			coluna.setParent(grade);
			for (int i = 0; i < atributos.length; i += 2) {
				new BeanWrapperImpl(coluna).setPropertyValue(atributos[i], atributos[i + 1]);
			}
			coluna.doStartTag();
			coluna.doEndTag();
		}
		assertEquals(Tag.SKIP_BODY, grade.doAfterBody());
		grade.doEndTag();
		return response.getContentAsString();
	}

	private static int ocorrencias(String texto, String trecho) {
		// Splitting with limit -1 keeps trailing empty pieces, so the count is pieces minus one:
		// aXa split on a gives three pieces, which is two occurrences.
		return texto.split(java.util.regex.Pattern.quote(trecho), -1).length - 1;
	}

	@Test
	public void escreveATabelaEOScriptDasColunas() throws Exception {
		AtosCustomDataGridTag grade = new AtosCustomDataGridTag();
		grade.setId("grade");
		grade.setStyleClass("tabela");
		grade.setWidth("100%");
		grade.setDataSource("pessoas?action=listar");
		grade.setSortColumnIndex("1");
		grade.setSortOrder("desc");
		String[][] pagina = {
				{ "selecionavel", "true", "titulo", "", "checkboxName", "ids", "checkboxValue", "codigo" },
				{ "titulo", "Nome", "valor", "nome" },
				{ "titulo", "atosI18n['tit.filtro']", "valor", "cidade" },
				{ "titulo", "Nascimento", "valor", "nascimento", "tipoDado", "Data", "fnRodape", "soma" },
				{ "titulo", "Detalhe", "valor", "codigo", "href", "pessoa.jsp", "hrefParamName", "id", "hrefParamValue", "codigo" } };
		String html = renderizar(grade, pagina);

		assertTrue(html, html.startsWith("\t<table class=\"tabela\" id=\"grade\" width=\"100%\">\t<tbody>"));
		assertTrue(html.contains("\"sAjaxSource\": \"pessoas?action=listar\","));
		assertTrue(html.contains("\"aaSorting\": [[1,'desc',0]],"));
		int nome = html.indexOf("\"sTitle\":\"Nome\"");
		// The title given as atosI18n['tit.filtro'] comes out as the default language's text,
		// Filtro.
		int cidade = html.indexOf("\"sTitle\":\"Filtro\"");
		int nascimento = html.indexOf("\"sTitle\":\"Nascimento\"");
		assertTrue(html.indexOf("mRenderCheckbox( data, type, full,'ids','codigo' )") < nome);
		assertTrue(nome > 0 && nome < cidade && cidade < nascimento);
		assertTrue(html.contains("return new Date(parseInt(data)).toString('dd/MM/yyyy')"));
		assertTrue(html.contains("dataTablesFunctions.mRenderHRef( data, type, full,'pessoa.jsp','id','codigo','' )"));
		// One comma-separated entry per column, in page order; the fourth carries the fnRodape
		// value soma.
		assertTrue(html.contains("'none|true|null,text|null|true|null,text|null|true|null,text|null|true|soma,text|null|true|null'"));
		assertTrue(html.contains("\"sLengthMenu\": \"<label>Listando </label>_MENU_\""));
		assertTrue(html.contains("\"sZeroRecords\": \"Nenhum registro encontrado\""));
		assertTrue(html.contains("dataTablesFunctions.dataTablesDisponiveis['grade']=grade;"));

		// A mesma tag numa segunda página: cada coluna uma vez, com seus valores
		String segunda = renderizar(grade, pagina[1], pagina[2]);
		assertEquals(1, ocorrencias(segunda, "\"sTitle\":\"Nome\""));
		assertEquals(1, ocorrencias(segunda, "\"sTitle\":\"Filtro\""));
		assertEquals(2, ocorrencias(segunda, "\"mData\""));
		assertTrue(segunda.contains("'text|null|true|null,text|null|true|null'"));
	}

	@Test
	public void colunaOcultaEDebugNaSaidaPadrao() throws Exception {
		AtosCustomDataGridTag grade = new AtosCustomDataGridTag();
		grade.setId("lista");
		grade.setDebugJS(true);
		grade.setParametrosAdicionais("opcoesExtras");
		PrintStream saida = System.out;
		ByteArrayOutputStream impresso = new ByteArrayOutputStream();
		// The debug script goes to System.out, so it is captured here and restored in finally for
		// the other tests.
		System.setOut(new PrintStream(impresso, true));
		String html;
		try {
			html = renderizar(grade, new String[] { "titulo", "A", "valor", "a", "visivel", "false" },
					new String[] { "id", "colB", "titulo", "B", "valor", "b", "visivel", "mostrarColuna" });
		} finally {
			System.setOut(saida);
		}
		String script = html.substring(html.indexOf("\n<script"));
		assertEquals(script + System.lineSeparator(), impresso.toString());
		assertTrue(!html.contains("\"sTitle\":\"A\""));
		// A visivel value other than true or false is written as a call to that function with the
		// grid id and the column id.
		assertTrue(html.contains("\"bVisible\": mostrarColuna('lista','colB') ,"));
		assertTrue(html.contains("$('#lista').dataTable(_.extend({"));
		assertTrue(html.contains("}, opcoesExtras()));"));
	}

	@Test
	public void descritorDeclaraCadaSetterDasTags() throws Exception {
		String tld = new String(org.apache.commons.io.IOUtils.toByteArray(getClass().getResourceAsStream("/META-INF/atos.tld")), "UTF-8");
		for (String tag : tld.split("<tag>")) {
			if (!tag.contains("<tag-class>")) {
				continue;
			}
			// 11 and 6 are the lengths of <tag-class> and <name>, so the offset skips the opening
			// tag and lands on the value.
			String classe = tag.substring(tag.indexOf("<tag-class>") + 11, tag.indexOf("</tag-class>"));
			BeanWrapperImpl bean = new BeanWrapperImpl(Class.forName(classe));
			for (String atributo : tag.split("<attribute>")) {
				// The chunk holding <tag-class> is the tag header, whose <name> is the tag's own
				// name, not an attribute.
				if (atributo.contains("<name>") && !atributo.contains("<tag-class>")) {
					String nome = atributo.substring(atributo.indexOf("<name>") + 6, atributo.indexOf("</name>"));
					assertTrue(classe + "." + nome, bean.isWritableProperty(nome));
				}
			}
			for (java.beans.PropertyDescriptor propriedade : bean.getPropertyDescriptors()) {
				// Only setters the class declares itself must appear in the descriptor; inherited
				// ones such as TagSupport's setId are checked only in the other direction.
				if (propriedade.getWriteMethod() != null
						&& propriedade.getWriteMethod().getDeclaringClass().getName().equals(classe)) {
					assertTrue(classe + "." + propriedade.getName(), tag.contains("<name>" + propriedade.getName() + "</name>"));
				}
			}
		}
		// Splitting on <tag> yields one chunk more than there are tags, so this demands exactly
		// four tags.
		assertEquals(Arrays.asList("dataGrid", "coluna", "validador", "imagem").size(), tld.split("<tag>").length - 1);
	}

}
