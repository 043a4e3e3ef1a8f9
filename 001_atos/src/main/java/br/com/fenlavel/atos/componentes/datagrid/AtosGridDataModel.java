package br.com.fenlavel.atos.componentes.datagrid;

import br.com.fenlavel.atos.utils.json.JSONUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Acesso ao modelo de dados para renderização a partir do DataTable. Responsável por disponibilizar a contagem e a
 * lista de registros, convertidas em JSON.
 */
public abstract class AtosGridDataModel {

	public AtosGridDataModel() {

	}

	public AtosGridDataModel(String dataTag) {
		this.dataTag = dataTag;
	}

	/**
	 * @return Lista de dados do modelo
	 */
	public List getData() {
		return this.data;
	}

	/**
	 * @param data
	 *            Lista de dados do modelo
	 */
	public void setData(List data) {
		this.data = data;
	}

	/**
	 * @return Quantidade total de registros do DataGrid
	 */
	public abstract int getRowCount();

	/**
	 * Quantidade de linhas que serão mostradas na tela
	 */
	public int getRowsDisplayedAmount() {
		return this.getRowCount();
	}

	/**
	 * Método de carga dos registros
	 * 
	 * @return Lista de registros para atualização do DataGrid
	 */
	public abstract List load();

	public String transformaListaToString(Map<String, String> adicionaisRaiz, String... atributosNaOrdem) {
		// The JSON text is escaped with JSONObject.escape, so quotes, backslashes and control
		// characters come out backslash-escaped, ready to be embedded inside a string literal.
		return JSONObject.escape(this.transformaListaToJSonObject(adicionaisRaiz, atributosNaOrdem).toString());
	}

	public String transformaListaToString(String... atributosNaOrdem) {
		return JSONObject.escape(this.transformaListaToJSonObject(atributosNaOrdem).toString());
	}

	public JSONObject transformaListaToJSonObject(Map<String, String> adicionaisRaiz, String... atributosNaOrdem) {
		// The TreeMap puts the extra root keys in alphabetical order. Null entries are skipped.
		Map<String, Object> adRaizNovo = new TreeMap<>();
		if (adicionaisRaiz != null) {
			for (Map.Entry<String, String> entry : adicionaisRaiz.entrySet()) {
				if (entry != null) {
					adRaizNovo.put(entry.getKey(), entry.getValue());
				}
			}

		}
		return this.transformaListaToJSonObjectAdicionaisObject(adRaizNovo, atributosNaOrdem);

	}

	public JSONObject transformaListaToJSonObjectAdicionaisObject(Map<String, Object> adicionaisRaiz,
			String... atributosNaOrdem) {
		JSONObject jsonReturn = new JSONObject();
		// Extra keys are written first, so an extra named iTotalRecords, iTotalDisplayRecords or
		// the data tag is overwritten by the values set below.
		if (adicionaisRaiz != null && !adicionaisRaiz.isEmpty()) {
			for (Map.Entry<String, Object> entry : adicionaisRaiz.entrySet()) {
				jsonReturn.put(entry.getKey(), entry.getValue());

			}
		}

		// Both totals come from getRowCount(), so the grid reports the filtered count equal to the
		// total count. getRowCount() is called twice, and load() once, per conversion.
		jsonReturn.put("iTotalRecords", this.getRowCount());
		jsonReturn.put("iTotalDisplayRecords", this.getRowCount());
		List lista = this.load();
		JSONArray jsonLista = null;
		if (lista != null) {
			jsonLista = new JSONArray();
			for (Object obj : lista) {
				// Each record becomes a JSON object containing the attributes listed in
				// atributosNaOrdem.
				jsonLista.add(JSONUtils.transformaObjetoEmJSON(obj, atributosNaOrdem));
			}
		}
		// When load() returns null, the data key is left out entirely. An empty list still
		// produces an empty array.
		if (jsonLista != null) {
			jsonReturn.put(this.dataTag, jsonLista);

		}
		return jsonReturn;

	}

	public JSONObject transformaListaToJSonObject(String... atributosNaOrdem) {
		return this.transformaListaToJSonObject(null, atributosNaOrdem);

	}

	/**
	 * "aaData" is the key DataTables reads rows from by default. The String constructor replaces
	 * it, and a null tag there would put the rows under a null key.
	 */
	private String dataTag = "aaData";
	private List data = null;
	private JSONUtils jsonUtils = new JSONUtils();

}
