/*
 * Tests how MultiIdioma loads its texts. The pt_BR default comes from carregarDefault as one
 * shared instance, and carregarArquivo takes a language as a name, as en,us or as a Locale. A
 * missing key comes back as itself, while getProp before any load gives an empty string.
 */
package br.com.fenlavel.atos.componentes.internacionalizacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Locale;

import org.junit.Test;

public class MultiIdiomaTest {

	private static final String[] CHAVES = { "msg.tipo_msg_invalida", "msg.loading.carregando", "msg.registros_nao_encontrados",
			"msg.listando", "tit.filtro", "pag.primeira_pagina", "pag.proxima_pagina", "pag.pagina_anterior", "pag.ultima_pagina" };

	@Test
	public void padraoEPortugues() {
		MultiIdiomaInterface padrao = MultiIdioma.carregarDefault();
		assertEquals(MultiIdioma.pt_BR, padrao.getIdioma());
		assertEquals("Próxima página", padrao.getProp("pag.proxima_pagina"));
		assertSame(padrao, MultiIdioma.carregarDefault());
	}

	@Test
	public void carregaIdiomaPorTextoOuLocale() throws Exception {
		MultiIdioma ingles = new MultiIdioma();
		ingles.carregarArquivo("en,us");
		assertEquals("No records found", ingles.getProp("msg.registros_nao_encontrados"));

		MultiIdioma espanhol = new MultiIdioma();
		espanhol.carregarArquivo(new Locale("es", "ES"));
		assertEquals("Cargando...", espanhol.getProp("msg.loading.carregando"));
	}

	@Test
	public void chaveAusenteVoltaAPropriaChave() throws Exception {
		MultiIdioma idioma = new MultiIdioma();
		assertEquals("", idioma.getProp("tit.filtro"));
		idioma.carregarArquivo("fr_FR");
		// After loading fr_FR the key comes back as itself.
		assertEquals("tit.filtro", idioma.getProp("tit.filtro"));
		idioma.carregarArquivo(MultiIdioma.pt_BR);
		assertEquals("chave.que.nao.existe", idioma.getProp("chave.que.nao.existe"));
	}

	@Test
	public void todosOsIdiomasTemAsChavesDosComponentes() throws Exception {
		for (String nome : new String[] { MultiIdioma.pt_BR, MultiIdioma.en_US, MultiIdioma.es_ES }) {
			MultiIdioma idioma = new MultiIdioma();
			idioma.carregarArquivo(nome);
			for (String chave : CHAVES) {
				String texto = idioma.getProp(chave);
				// Each text must be a real translation and contain neither a single nor a double
				// quote.
				assertEquals(nome + " " + chave, false, texto.equals(chave) || texto.contains("'") || texto.contains("\""));
			}
			// msg.listando must start with <label>, as the grid's sLengthMenu expects.
			assertEquals(nome, true, idioma.getProp("msg.listando").startsWith("<label>"));
		}
	}

}
