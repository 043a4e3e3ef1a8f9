package br.com.fenlavel.atos.componentes.validacao;

import br.com.fenlavel.atos.componentes.internacionalizacao.MultiIdioma;
import br.com.fenlavel.atos.componentes.internacionalizacao.MultiIdiomaInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * JSP tag that writes the client-side validation scripts for a form. tipoMensagem decides the
 * output: geral gives the message container plus the AtosMensagensGeral call, formulario gives the
 * Validacao call over campos, ambos gives both, and anything else gives only an alert.
 */
public class AtosValidadorTag extends BodyTagSupport {

	private List<CampoValidacao> campos = new ArrayList<CampoValidacao>(); // POJO
	// ao
	// qual
	// as
	// classes
	// estarao
	// associadas
	// ao
	// componente
	// (lista para futuros agrupamentos)
	private String idFormulario = ""; // Atributo que determina o id da tag form
	// que esta sendo validada
	private String mensagemSucesso = ""; // mensagem que sera apresentada em
	// market de sucesso, caso seja utilizada
	// classe validadora
	private String mensagemFalha = ""; // mensagem que sera apresentada em market
	// de falha, caso seja utilizada classe
	// validadora
	private String funcaoJavascript = ""; // atributo que sera utilizado como
	// nome da classe javascript utilizada
	// como validadora
	private String idElementoValidacao = ""; // atributo que sera utilizado como
	// indentificar do elemento que esta
	// sendo validador;
	private String idContainerAviso = ""; // atributo que sera utilizado na tag
	// html para identificar onde deve ser
	// criado aviso
	private String classeAvisoSucesso = ""; // atributo que sera utilizado no
	// market de sucesso da classe
	// javascript validadora
	private String classeAvisoFalha = ""; // atributo que sera utilizado no
	// market de falha da classe javascript
	// validadora
	private String classeImgSucesso = ""; // atributo que sera utilizado no
	// market de sucesso da classe
	// javascript validadora (IMAGENS)
	private String classeImgFalha = ""; // atributo que sera utilizado no market
	// de falha da classe javascript validadora
	// (IMAGENS)
	private boolean utilizarImagem = false; // utilizar imagem nos markets
	/**
	 * This is the event name without the "on" prefix, e.g. "click".
	 */
	private String evento = "click"; // Evento que executara a validacao (Ex
	// onclick)
	private String tipoMensagem; // Define o tipo de mensagem podendo ter
	// configuracao via javascript/xhtml ou ambos
	private boolean ajax = true; // Parametro variavel conforme tecnologia da
	// pagina
	// (true - requisicao ajax via JQuery / false- requisicao HTTPRequest)
	private String funcaoSucessoAjax = ""; // Parametro utilizado quando
	// resposta da chamada ajax for sucesso
	private boolean avisoModal = false; // Controla onde sera apresentado o
	// aviso na tela, tela principal ou em um
	// modal;
	private boolean modalFilha = false; // Controla se o modal apresentado tera
	// efeito de hierarquia

	public int doEndTag() throws JspException {

		// Only write errors are caught. They are printed and the tag still ends normally.
		try {

			// getSession() creates a session when the request has none.
			MultiIdiomaInterface objIdiomaUsuario = (MultiIdiomaInterface) ((HttpServletRequest) pageContext
					.getRequest()).getSession().getAttribute(MultiIdiomaInterface.NOME_OBJETO_SESSAO);

			if (objIdiomaUsuario == null) {
				// Without a per-user bundle, the shared pt_BR bundle is used.
				objIdiomaUsuario = MultiIdioma.carregarDefault();
			}

			// Analisar qual o tipo de aviso sera utilizado.
			// Utilizar aviso informado via javascript(geral) ou configuracao no
			// arquivo de mapeamento(formulario)
			// Ambos - os dois serao exibidos
			// Caso nao seja informado um tipo valido, sera exibido um alerta

			TipoMensagem tipoMensagemEnum = TipoMensagem.convertStringToEnum(tipoMensagem);

			// A null or unknown tipoMensagem writes just this alert and nothing else. If
			// msg.tipo_msg_invalida is missing, the key name itself is shown.
			if (tipoMensagemEnum == null) {

				StringBuilder conteudoJavascript = new StringBuilder();
				conteudoJavascript.append("<script type='text/javascript'>");
				conteudoJavascript.append("$(document).ready(function(){");
				conteudoJavascript.append("\n");
				conteudoJavascript.append("alert('" + objIdiomaUsuario.getProp("msg.tipo_msg_invalida") + "');");
				conteudoJavascript.append("\n");
				conteudoJavascript.append("});");
				conteudoJavascript.append("</script>");

				pageContext.getOut().write(conteudoJavascript.toString());

			} else {

				// Inicializado container que ira ser utilizado para gerar o
				// javascript para apresentacao das mensagens

				if (tipoMensagemEnum.equals(TipoMensagem.GERAL)
						|| tipoMensagemEnum.equals(TipoMensagem.AMBOS)) {

					// A null or empty idContainerAviso falls back to
					// "containerValidacaoComponente". The ul is written before the script so the
					// element already exists when the script runs.
					StringBuilder containerMensagem = new StringBuilder();
					containerMensagem.append("<ul id=\""
							+ ((idContainerAviso != null && !idContainerAviso.isEmpty()) ? idContainerAviso : "containerValidacaoComponente")
							+ "\" class=\"containerAvisos\">");
					containerMensagem.append("</ul>");
					containerMensagem.append("\n");

					// CASO SEJA UTILIZADO MENSAGEM ENTÃO DEVE EXISTIR PARÂMETROS
					// DE ENTRADA
					// CASO NÃO SEJA UTILIZADO MENSAGEM ENTÃO DEVE APENAS
					// RETORNA UMA TAG UL (OU LI) VAZIA PARA PREENCHIMENTO

					containerMensagem.append("<script type='text/javascript'>");
					containerMensagem.append("\n");

					// A null, empty or spaces-only funcaoJavascript writes an alert in place of
					// the generator call.
					if (funcaoJavascript != null
							&& !funcaoJavascript.trim().equalsIgnoreCase("")) {

						// Montar parametros de entra do aviso geral

						JSONObject parametrosEntrada = new JSONObject();

						parametrosEntrada.put("funcaoJavascript", funcaoJavascript);
						parametrosEntrada.put("mensagemSucesso", mensagemSucesso);
						parametrosEntrada.put("mensagemFalha", mensagemFalha);
						parametrosEntrada.put("idElementoValidacao", idElementoValidacao);
						parametrosEntrada.put("idContainerAviso", idContainerAviso);
						parametrosEntrada.put("classeAvisoSucesso", classeAvisoSucesso);
						parametrosEntrada.put("classeAvisoFalha", classeAvisoFalha);
						parametrosEntrada.put("classeImgSucesso", classeImgSucesso);
						parametrosEntrada.put("classeImgFalha", classeImgFalha);
						// JSONValue.parse of "true"/"false" yields a Boolean, so these go out as
						// JSON booleans, not strings. ajax below is autoboxed to the same.
						parametrosEntrada.put("utilizarImagem", JSONValue.parse(String.valueOf(utilizarImagem)));
						parametrosEntrada.put("evento", evento);
						parametrosEntrada.put("ajax", ajax);
						parametrosEntrada.put("funcaoSucessoAjax", funcaoSucessoAjax);
						// The enum's toString gives the lower-case name, e.g. "ambos".
						parametrosEntrada.put("tipoMensagem", tipoMensagemEnum.toString());
						parametrosEntrada.put("idFormulario", idFormulario);
						parametrosEntrada.put("modalFilha", JSONValue.parse(String.valueOf(modalFilha)));
						parametrosEntrada.put("avisoModal", JSONValue.parse(String.valueOf(avisoModal)));

						// toJSONString escapes quotes and backslashes in the values, so the
						// literal keeps its shape.
						containerMensagem.append(" var parametrosEntrada = " + parametrosEntrada.toJSONString() + ";");
						containerMensagem.append("\n");

						// Unlike the other scripts, this one runs at once rather than inside
						// $(document).ready.
						containerMensagem.append("var atosMensagensGeral = new AtosMensagensGeral();");
						containerMensagem.append("\n");
						containerMensagem.append("atosMensagensGeral.geradorAvisoComponente(parametrosEntrada);");
						
					} else {
						// se nao possuir mensagem entao apenas apresentar alert
						containerMensagem.append("alert('Função javascript não definida')");
					}

					containerMensagem.append("\n");
					containerMensagem.append("</script>");

					pageContext.getOut().write(containerMensagem.toString());

				}

				// A null campos skips the form script. An empty list still writes it, with empty
				// objects.
				if (campos != null
						&& (tipoMensagemEnum.equals(TipoMensagem.FORMULARIO)
								|| tipoMensagemEnum.equals(TipoMensagem.AMBOS))) {

					JSONObject camposValidacao = new JSONObject();

					for (CampoValidacao campoValidacao : campos) {
						// Keyed by field name, so two fields with the same name keep only the last
						// one.
						camposValidacao.put(campoValidacao.getNomeCampo(), UtilValidacao.transformaCampoFormularioParaJson(campoValidacao));
					}

					String conteudoCampoValidacao = camposValidacao.toJSONString();

					JSONObject camposMensagem = new JSONObject();

					for (CampoValidacao campoValidacao : campos) {
						// Built with the same keys as camposValidacao, so rules and messages line
						// up per field.
						camposMensagem.put(campoValidacao.getNomeCampo(), UtilValidacao.transformaCampoFormularioParaMensagemJson(campoValidacao));
					}

					StringBuilder conteudoJavascript = new StringBuilder();
					conteudoJavascript.append("<script type='text/javascript'>");
					conteudoJavascript.append("$(document).ready(function(){");
					conteudoJavascript.append("\n");
					conteudoJavascript.append("var validaFormulario = new Validacao();");
					conteudoJavascript.append("\n");
					conteudoJavascript.append("var campoValidacao = "
							+ conteudoCampoValidacao + ";");
					conteudoJavascript.append("\n");
					// Concatenation calls toString, which for json-simple's JSONObject gives the
					// same text as toJSONString.
					conteudoJavascript.append("var campoMensagem = "
							+ camposMensagem + ";");
					conteudoJavascript.append("\n");
					conteudoJavascript.append("var ajax = "
							+ ajax + ";");
					conteudoJavascript.append("\n");
					// Written without quotes, so the value must be a JavaScript function name or
					// expression. Blank becomes null.
					conteudoJavascript.append("var funcaoSucessoAjax = "
							+ (funcaoSucessoAjax == null || funcaoSucessoAjax.trim().isEmpty() ? "null" : funcaoSucessoAjax) + ";");
					conteudoJavascript.append("\n");
					// Runs inside document.ready, so the form with idFormulario must be in the
					// page by then.
					conteudoJavascript
							.append("validaFormulario.validar(document.getElementById('"
									+ idFormulario
									+ "'),campoValidacao,campoMensagem,ajax,funcaoSucessoAjax);");
					conteudoJavascript.append("\n");
					conteudoJavascript.append("});");
					conteudoJavascript.append("\n");
					conteudoJavascript.append("</script>");

					pageContext.getOut().write(conteudoJavascript.toString());

				}

			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return super.doEndTag();
	}

	public List<CampoValidacao> getCampos() {
		return campos;
	}

	public void setCampos(List<CampoValidacao> campos) {
		this.campos = campos;
	}

	public String getIdFormulario() {
		return idFormulario;
	}

	public void setIdFormulario(String idFormulario) {
		this.idFormulario = idFormulario;
	}

	public String getMensagemSucesso() {
		return mensagemSucesso;
	}

	public void setMensagemSucesso(String mensagemSucesso) {
		this.mensagemSucesso = mensagemSucesso;
	}

	public String getMensagemFalha() {
		return mensagemFalha;
	}

	public void setMensagemFalha(String mensagemFalha) {
		this.mensagemFalha = mensagemFalha;
	}

	public String getFuncaoJavascript() {
		return funcaoJavascript;
	}

	public void setFuncaoJavascript(String funcaoJavascript) {
		this.funcaoJavascript = funcaoJavascript;
	}

	public String getIdElementoValidacao() {
		return idElementoValidacao;
	}

	public void setIdElementoValidacao(String idElementoValidacao) {
		this.idElementoValidacao = idElementoValidacao;
	}

	public String getIdContainerAviso() {
		return idContainerAviso;
	}

	public void setIdContainerAviso(String idContainerAviso) {
		this.idContainerAviso = idContainerAviso;
	}

	public String getClasseAvisoSucesso() {
		return classeAvisoSucesso;
	}

	public void setClasseAvisoSucesso(String classeAvisoSucesso) {
		this.classeAvisoSucesso = classeAvisoSucesso;
	}

	public String getClasseAvisoFalha() {
		return classeAvisoFalha;
	}

	public void setClasseAvisoFalha(String classeAvisoFalha) {
		this.classeAvisoFalha = classeAvisoFalha;
	}

	public String getClasseImgSucesso() {
		return classeImgSucesso;
	}

	public void setClasseImgSucesso(String classeImgSucesso) {
		this.classeImgSucesso = classeImgSucesso;
	}

	public String getClasseImgFalha() {
		return classeImgFalha;
	}

	public void setClasseImgFalha(String classeImgFalha) {
		this.classeImgFalha = classeImgFalha;
	}

	public boolean isUtilizarImagem() {
		return utilizarImagem;
	}

	public void setUtilizarImagem(boolean utilizarImagem) {
		this.utilizarImagem = utilizarImagem;
	}

	public String getEvento() {
		return evento;
	}

	public void setEvento(String evento) {
		this.evento = evento;
	}

	public String getTipoMensagem() {
		return tipoMensagem;
	}

	public void setTipoMensagem(String tipoMensagem) {
		this.tipoMensagem = tipoMensagem;
	}

	public boolean isAjax() {
		return ajax;
	}

	public void setAjax(boolean ajax) {
		this.ajax = ajax;
	}

	public String getFuncaoSucessoAjax() {
		return funcaoSucessoAjax;
	}

	public void setFuncaoSucessoAjax(String funcaoSucessoAjax) {
		this.funcaoSucessoAjax = funcaoSucessoAjax;
	}

	public boolean isAvisoModal() {
		return avisoModal;
	}

	public void setAvisoModal(boolean avisoModal) {
		this.avisoModal = avisoModal;
	}

	public boolean isModalFilha() {
		return modalFilha;
	}

	public void setModalFilha(boolean modalFilha) {
		this.modalFilha = modalFilha;
	}

}
