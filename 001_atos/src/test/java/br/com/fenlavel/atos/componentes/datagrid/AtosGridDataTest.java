/*
 * Tests AtosDataGridRequestMapper, which reads the DataTables request parameters, and the JSON
 * built by AtosGridDataModel. modelo subclasses the model anonymously with a fixed row count of 42
 * and a given list, so the totals and rows in the JSON can be traced back to those values.
 */
package br.com.fenlavel.atos.componentes.datagrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.fenlavel.atos.utils.json.JSONUtilsTest.Pessoa;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class AtosGridDataTest {

	@Test
	public void leParametrosDoDataTables() {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/grade");
		request.addParameter("iDisplayStart", "20");
		request.addParameter("iDisplayLength", "10");
		request.addParameter("iSortCol_0", "2");
		request.addParameter("sSortDir_0", "desc");
		request.addParameter("sEcho", "4");
		request.addParameter("sSearch", "ana");
		request.addParameter("sSearch_1", "rec");
		AtosDataGridRequestMapper mapper = new AtosDataGridRequestMapper(request);
		assertEquals(20, mapper.getRegistroDeInicio());
		// iDisplayLength is read as getQtdeTotal, and iDisplayStart as getRegistroDeInicio.
		assertEquals(10, mapper.getQtdeTotal());
		assertEquals(2, mapper.getIndiceDaColunaDeOrdenacao());
		assertFalse(mapper.isDirecaoOrdemAsc());
		assertEquals(4, mapper.getEcho());
		assertEquals("ana", mapper.getValorPesquisado());
		// Column filters come from sSearch_<index>; column 0 has no such parameter and yields
		// null.
		assertEquals("rec", mapper.getRetornoDoFiltro(1));
		assertNull(mapper.getRetornoDoFiltro(0));
	}

	@Test
	public void usaPadroesSemParametros() {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/grade");
		// A blank search is the only parameter: it comes back as an empty string, and the other
		// values fall back to 0, ascending order and echo 1.
		request.addParameter("sSearch", " ");
		AtosDataGridRequestMapper mapper = new AtosDataGridRequestMapper(request);
		assertEquals(0, mapper.getRegistroDeInicio());
		assertEquals(0, mapper.getQtdeTotal());
		assertEquals(0, mapper.getIndiceDaColunaDeOrdenacao());
		assertTrue(mapper.isDirecaoOrdemAsc());
		assertEquals(1, mapper.getEcho());
		assertEquals("", mapper.getValorPesquisado());
	}

	private AtosGridDataModel modelo(final List<Pessoa> pessoas, String dataTag) {
		AtosGridDataModel modelo = new AtosGridDataModel(dataTag) {
			public int getRowCount() {
				return 42;
			}
			public List load() {
				return pessoas;
			}
		};
		return modelo;
	}

	@Test
	public void geraJsonComTotaisLinhasEChavesExtras() {
		Map<String, String> extras = new HashMap<String, String>();
		extras.put("sEcho", "4");
		// This extra uses a key the model fills itself; the assertions below still see 42 for it.
		extras.put("iTotalRecords", "ignorado");
		JSONObject json = modelo(Arrays.asList(new Pessoa(null), new Pessoa(null)), "aaData")
				.transformaListaToJSonObject(extras, "nome", "ativo");
		assertEquals(42, json.get("iTotalRecords"));
		assertEquals(42, json.get("iTotalDisplayRecords"));
		assertEquals("4", json.get("sEcho"));
		JSONArray linhas = (JSONArray) json.get("aaData");
		assertEquals(2, linhas.size());
		assertEquals("Ana", ((JSONObject) linhas.get(0)).get("nome"));
		assertEquals(Boolean.TRUE, ((JSONObject) linhas.get(0)).get("ativo"));

		// When load returns null, the dataTag key is left out of the object.
		assertFalse(modelo(null, "linhas").transformaListaToJSonObject("nome").containsKey("linhas"));
		// The string form escapes the JSON's quotes with backslashes, as the escaped literal
		// shows.
		assertTrue(modelo(Arrays.asList(new Pessoa(null)), "linhas").transformaListaToString("nome")
				.contains("\\\"linhas\\\":[{\\\"nome\\\":\\\"Ana\\\"}]"));
	}

}
