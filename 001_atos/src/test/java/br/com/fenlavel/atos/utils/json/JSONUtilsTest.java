/*
 * Checks how JSONUtils turns getter values into a JSONObject. The fixture classes return fixed
 * values, so each expected string can be traced to one getter. Nulls and names that match no
 * getter become empty strings. Dotted paths build nested objects, getters inherited from a
 * superclass resolve, and a list becomes a JSONArray under a caller-chosen key.
 */
package br.com.fenlavel.atos.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.fenlavel.atos.utils.reflection.ReflectionUtils;

import java.util.Arrays;
import java.util.Date;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.Test;

public class JSONUtilsTest {

	public static class Endereco {
		public String getCidade() {
			return "Recife";
		}
		public String getUf() {
			return "PE";
		}
	}

	/**
	 * Only the birth date varies between instances, and getIdade returns null to exercise the
	 * null-to-empty-string rule.
	 */
	public static class Pessoa {
		private Date nascimento;
		public Pessoa(Date nascimento) {
			this.nascimento = nascimento;
		}
		public String getNome() {
			return "Ana";
		}
		public Integer getIdade() {
			return null;
		}
		public boolean isAtivo() {
			return true;
		}
		public Date getNascimento() {
			return nascimento;
		}
		public Endereco getEndereco() {
			return new Endereco();
		}
	}

	/**
	 * Declares no getters of its own, so every value read from it must come from Pessoa.
	 */
	public static class Funcionario extends Pessoa {
		public Funcionario() {
			super(null);
		}
	}

	@Test
	public void transformaGettersSimplesIsEData() {
		// Six names are passed. "desconhecido" matches no getter, and "" is empty.
		JSONObject json = JSONUtils.transformaObjetoEmJSON(new Pessoa(new Date(1594246211870L)), "nome", "idade", "ativo",
				"nascimento", "desconhecido", "");
		assertEquals("Ana", json.get("nome"));
		assertEquals("", json.get("idade"));
		assertEquals(Boolean.TRUE, json.get("ativo"));
		// The date is expected as its millisecond value followed by a sign and four digits, so the
		// test passes in any time zone.
		assertTrue(((String) json.get("nascimento")).matches("1594246211870[+-]\\d{4}"));
		assertEquals("", json.get("desconhecido"));
		// Only five keys are expected for six names, so the empty name must add no key.
		assertEquals(5, json.size());
		assertEquals("", JSONUtils.transformaObjetoEmJSON(new Pessoa(null), "nascimento").get("nascimento"));
	}

	@Test
	public void transformaAtributoAninhadoComPonto() {
		// Both "endereco." paths are expected to share one nested "endereco" object rather than
		// produce flat dotted keys.
		JSONObject json = JSONUtils.transformarObjetoComplexoEmJSON(new Pessoa(null), "nome", "endereco.cidade", "endereco.uf");
		assertEquals("Ana", json.get("nome"));
		JSONObject endereco = (JSONObject) json.get("endereco");
		assertEquals("Recife", endereco.get("cidade"));
		assertEquals("PE", endereco.get("uf"));
		assertEquals("Recife", ReflectionUtils.pegaGetDeSubObjetos(new String[] { "endereco", "cidade" }, new Pessoa(null)));
		// getters herdados da superclasse
		assertEquals("Recife", ReflectionUtils.pegaGetDeSubObjetos(new String[] { "endereco", "cidade" }, new Funcionario()));
		assertEquals("PE", ((JSONObject) JSONUtils.transformarObjetoComplexoEmJSON(new Funcionario(), "endereco.uf").get("endereco")).get("uf"));
	}

	@Test
	public void transformaListaEmArray() {
		JSONObject json = JSONUtils.transformaListaEmJSON(Arrays.asList(new Pessoa(null), new Pessoa(null)), "pessoas", "nome");
		JSONArray pessoas = (JSONArray) json.get("pessoas");
		assertEquals(2, pessoas.size());
		// Index 1 checks that the second list element is also converted, not just the first.
		assertEquals("Ana", ((JSONObject) pessoas.get(1)).get("nome"));
	}

}
