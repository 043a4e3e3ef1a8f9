/*
 * Renders AtosValidadorTag and AtosImagemTag through Spring mocks and checks the script they
 * write. validador builds a form tag for formPessoa with two fields: nome with one rule and email
 * with two. The tests try the message types formulario, geral, ambos and an unknown one. They also
 * check how TipoMensagem parses names and test the UtilValidacao helpers.
 */
package br.com.fenlavel.atos.componentes.validacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.fenlavel.atos.componentes.imagem.AtosImagemTag;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class AtosValidadorTagTest {

	private MockHttpServletResponse response = new MockHttpServletResponse();

	private String renderizar(Tag tag) throws Exception {
		// A fresh response per call keeps one render's output out of the next.
		response = new MockHttpServletResponse();
		tag.setPageContext(new MockPageContext(null, new org.springframework.mock.web.MockHttpServletRequest(), response));
		tag.doStartTag();
		// Every tag tested must return EVAL_PAGE from doEndTag.
		assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
		return response.getContentAsString();
	}

	private AtosValidadorTag validador(String tipoMensagem) {
		AtosValidadorTag tag = new AtosValidadorTag();
		tag.setTipoMensagem(tipoMensagem);
		tag.setIdFormulario("formPessoa");
		tag.setCampos(Arrays.asList(
				new CampoValidacao("nome", Arrays.asList(new Validacao("required", "Informe o nome"))),
				new CampoValidacao("email", Arrays.asList(new Validacao("required", "Informe o email"), new Validacao("email", "Email inválido")))));
		return tag;
	}

	@Test
	public void formularioEscreveRegrasEMensagensDosCampos() throws Exception {
		String html = renderizar(validador("formulario"));
		assertTrue(html, html.contains("var campoValidacao = {"));
		assertTrue(html.contains("\"nome\":{\"required\":true}"));
		// Either key order is accepted, since the message object does not fix the order of its
		// keys.
		assertTrue(html.contains("\"email\":{\"required\":\"Informe o email\",\"email\":\"Email inválido\"}")
				|| html.contains("\"email\":{\"email\":\"Email inválido\",\"required\":\"Informe o email\"}"));
		assertTrue(html.contains("var funcaoSucessoAjax = null;"));
		assertTrue(html.contains("validaFormulario.validar(document.getElementById('formPessoa'),campoValidacao,campoMensagem,ajax,funcaoSucessoAjax);"));
		assertTrue(!html.contains("containerAvisos"));

		// Upper case is read as the same type.
		AtosValidadorTag comFuncao = validador("FORMULARIO");
		comFuncao.setFuncaoSucessoAjax("aposSalvar");
		comFuncao.setAjax(false);
		String outro = renderizar(comFuncao);
		assertTrue(outro.contains("var funcaoSucessoAjax = aposSalvar;"));
		assertTrue(outro.contains("var ajax = false;"));
	}

	@Test
	public void geralEscreveOContainerEOsParametrosDoAviso() throws Exception {
		AtosValidadorTag tag = validador("geral");
		tag.setFuncaoJavascript("validarCpf");
		tag.setMensagemSucesso("CPF válido");
		tag.setIdElementoValidacao("cpf");
		String html = renderizar(tag);
		// Without idContainerAviso the list gets the id containerValidacaoComponente.
		assertTrue(html.startsWith("<ul id=\"containerValidacaoComponente\" class=\"containerAvisos\"></ul>"));
		assertTrue(html.contains("\"funcaoJavascript\":\"validarCpf\""));
		assertTrue(html.contains("\"mensagemSucesso\":\"CPF válido\""));
		// utilizarImagem is false when never set.
		assertTrue(html.contains("\"utilizarImagem\":false"));
		assertTrue(html.contains("atosMensagensGeral.geradorAvisoComponente(parametrosEntrada);"));
		assertTrue(!html.contains("validaFormulario"));

		AtosValidadorTag ambos = validador("ambos");
		ambos.setIdContainerAviso("avisos");
		String saida = renderizar(ambos);
		assertTrue(saida.startsWith("<ul id=\"avisos\""));
		// With no funcaoJavascript set, ambos writes an alert in its place.
		assertTrue(saida.contains("alert('Função javascript não definida')"));
		assertTrue(saida.contains("validaFormulario.validar("));
	}

	@Test
	public void tipoInvalidoMostraAlertaDoIdioma() throws Exception {
		assertTrue(renderizar(validador("outro")).contains("alert('Tipo de mensagem inválido para o validador');"));
		// A null type shows the same alert as an unknown one.
		assertTrue(renderizar(validador(null)).contains("alert('Tipo de mensagem inválido para o validador');"));
	}

	@Test
	public void convertePadroesDeMensagemEJsonDosCampos() throws Exception {
		assertEquals(TipoMensagem.AMBOS, TipoMensagem.convertStringToEnum("Ambos"));
		assertEquals("geral", TipoMensagem.convertStringToEnum("GERAL").toString());
		assertNull(TipoMensagem.convertStringToEnum("todos"));

		CampoValidacao campo = new CampoValidacao("idade", Arrays.asList(new Validacao("digits", "Só números")));
		// The rules object maps each rule to true; the messages object maps it to its text.
		assertEquals("{\"digits\":true}", UtilValidacao.transformaCampoFormularioParaJson(campo).toJSONString());
		assertEquals("{\"digits\":\"Só números\"}", UtilValidacao.transformaCampoFormularioParaMensagemJson(campo).toJSONString());
		// The stream's text comes back unchanged, comments and final newline included.
		assertEquals("// comentario\nvar b;\n", UtilValidacao.getJavascriptFileAsStream(new ByteArrayInputStream("// comentario\nvar b;\n".getBytes())));
	}

	@Test
	public void imagemEscreveAUrlDoServlet() throws Exception {
		AtosImagemTag imagem = new AtosImagemTag();
		imagem.setNomeImagem("/fotos/ana.jpg");
		imagem.setTamanho("thumb");
		// The URL carries the parameters unencoded and ends with a line separator.
		assertEquals("imagem?caminhoImagem=/fotos/ana.jpg&tamanho=thumb" + System.lineSeparator(), renderizar(imagem));
	}

}
