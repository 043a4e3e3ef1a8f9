/*
 * Renders a jQuery DataTables grid as a JSP body tag: doAfterBody writes an empty HTML table
 * skeleton, and doEndTag writes a script that turns that table into a server-side DataTables
 * instance. The script's options object is assembled from the tag's string and boolean attributes,
 * from the column tags held in listaDeCabecalhos and from localized texts read from a
 * MultiIdiomaInterface kept in the HTTP session. The container must call doAfterBody before
 * doEndTag so the table exists in the page ahead of the script that selects it by id. doEndTag
 * writes defaults and localized texts back into the fields, then clears the column list so the
 * next use starts empty.
 */
package br.com.fenlavel.atos.componentes.datagrid;

import br.com.fenlavel.atos.componentes.internacionalizacao.MultiIdioma;
import br.com.fenlavel.atos.componentes.internacionalizacao.MultiIdiomaInterface;
import br.com.fenlavel.atos.utils.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.json.simple.JSONObject;

/**
 * Tag handler whose setters receive the JSP attributes. Most string attributes are pasted verbatim
 * into generated JavaScript, either as expressions or as the names of page functions, so their
 * values must be valid JS in the position where they land.
 */
public class AtosCustomDataGridTag extends BodyTagSupport {

	//TAGS L18N
	public static String contemL18nMessagesTag = ".messages['";
	/**
	 * Markers used to classify a column title in doEndTag: a title that contains
	 * contemL18nMessagesTag and ends with endL18nTag is written as a raw JS expression, while a
	 * title wrapped in startL18nTag and endL18nTag is translated on the server.
	 */
	public static String startL18nTag = "atosI18n['";
	public static String endL18nTag = "']";

	/**
	 * Name of the session attribute that holds the language object; when empty or null, doEndTag
	 * looks it up under "objIdiomaUsuario" instead.
	 */
	private String chaveIdiomaSessao = "";
	/**
	 * Together with sortColumnIndex, this becomes the initial aaSorting option; both stay out of
	 * the script when sortOrder is empty.
	 */
	private String sortOrder = "";
	private String sortColumnIndex = "";
	/**
	 * Becomes sAjaxSource; when never set, string concatenation writes the text null into that
	 * option.
	 */
	private String dataSource = null;
	/**
	 * Name of a page function that loads the grid data; when empty,
	 * dataTablesFunctions.fnServerData is called instead, with onError passed on in both cases.
	 */
	private String fnServerData = "";
	private String fnServerParams = "";
	/**
	 * JavaScript statements appended at the end of the ready or require callback, after the table
	 * has been built and registered.
	 */
	private String onReady = "";
	private boolean scrollX = false;
	/**
	 * Written as bServerSide; it defaults to true, so paging, sorting and filtering are requested
	 * from dataSource unless the attribute turns this off.
	 */
	private boolean bServerSide = true;
	private String fnRowCallback = "";

	/**
	 * Serves both as the HTML id of the table and as the name of a JS variable (and part of the
	 * dtPaginate variable name), so it has to be a valid JS identifier as well as a unique element
	 * id.
	 */
	private String id = "";
	private String styleClass = "";
	private String width = "";

	/**
	 * These five layout options start empty; doEndTag replaces an empty value with its default and
	 * stores that default back in the field.
	 */
	private String stripeClasses = "";
	private String deferRender = "";
	private String dom = "";
	private String paginationType = "";
	private String filter = "";

	/**
	 * Overwritten on every doEndTag with the "msg.loading.carregando" text, so any value set
	 * through the attribute is replaced before it is used.
	 */
	private String mensagemAguardando;
	/**
	 * Explicit path of the loading image; when empty, doEndTag builds a path under context without
	 * changing this field.
	 */
	private String localizacaoImagemAguardando = "";
	private String onCreateRow = "";
	private String onError = "";
	/**
	 * Module list for require; when non-empty, the script runs inside require([dependencias],
	 * function(dependenciasVariavel){...}) instead of $(document).ready. The text is placed
	 * between single quotes, so several modules must be written as "a','b".
	 */
	private String dependencias = "";
	private String dependenciasVariavel = "";

	/**
	 * The four pagination texts are refilled from the language object on every doEndTag and used
	 * as the title of the pagination images.
	 */
	private String paginacaoPrimeiraText = "";
	private String paginacaoProximaText = "";
	private String paginacaoAnteriorText = "";
	private String paginacaoUltimaText = "";
	
	private String onDraw = "";
	private String onDrawRow = "";

	/**
	 * Name of a page function called as onInitComplete(oSettings, json) after the custom header
	 * with filters has been added.
	 */
	private String onInitComplete = "";
	private String infoCallback = "";
	/**
	 * Name of a page function invoked with call(this, instance) as the last step of
	 * fnInitComplete.
	 */
	private String adicionaEventos = "";

	private boolean habilitarPaginacao = true;
	private boolean habilitarOrdenacao = true;

	/**
	 * Both flags are passed as literals to dataTablesFunctions.addCustomHeaderComFiltros to choose
	 * whether the header and the footer are built.
	 */
	private boolean mostraCabecalho = true;
	private boolean mostraRodape = false;

	/**
	 * fnStateSave and fnStateLoad are page function names; sStateLoad is a JSON text used as the
	 * stored table state. Setting any of the three turns on bStateSave.
	 */
	private String fnStateSave = "";
	private String fnStateLoad = "";
	private String sStateLoad = "";

	private String fnFooterCallback = "";

	/**
	 * Prefix for image paths; the getter appends a trailing slash and stores it.
	 */
	private String context = "";

	/**
	 * Column tags of this grid; the getter creates the list on demand, and doEndTag sets it back
	 * to null after writing the script.
	 */
	private List<AtosCustomDataGridColumnTag> listaDeCabecalhos = null;

	private static final long serialVersionUID = 1L;

	/**
	 * When true, the script also holds a debugger statement and a console.log of the table, and
	 * the full script is printed to standard output.
	 */
	private boolean debugJS = false;

	@Override
	public int doAfterBody() throws JspException {
		try {
			BodyContent bodycontent = getBodyContent();
			String body = bodycontent.getString();
			// Writes to the enclosing writer, since the body content buffer itself is discarded
			// after this tag.
			JspWriter out = bodycontent.getEnclosingWriter();

			if (body != null) {
				StringBuffer saida = new StringBuffer();

				// id, styleClass and width go into the attributes as given; the script of doEndTag
				// selects this table by the same id, so both outputs must agree.
				saida.append("\t<table class=\""
						+ getStyleClass() + "\" id=\"" + getId() + "\" width=\""
						+ getWidth() + "\">");
				saida.append("\t<tbody>");
				saida.append("\t\t<tr>");
				// A single empty cell marked dataTables_empty gives the table a body row until the
				// first data load replaces it.
				saida.append("\t\t\t<td class=\"dataTables_empty\"></td>");
				saida.append("\t\t</tr>");
				saida.append("\t</tbody>");
				saida.append("\t<tfoot>");
				saida.append("\t</tfoot>");
				saida.append("</table>");

				out.print(saida.toString());
			}

			return SKIP_BODY;
		} catch (Exception e) {
			throw new JspException("Error:" + e.getMessage());
		}
	}

	@Override
	public int doEndTag() throws JspException {
		String chaveIdiomaTemp = "";
		// An empty or null attribute falls back to the session key "objIdiomaUsuario".
		if (getChaveIdiomaSessao() != null && !getChaveIdiomaSessao().isEmpty()) {
			chaveIdiomaTemp = getChaveIdiomaSessao();
		}
		else {
			chaveIdiomaTemp = "objIdiomaUsuario";
		}

		// getSession() without arguments creates a session if the request has none; the attribute
		// found must implement MultiIdiomaInterface or the cast throws.
		MultiIdiomaInterface objIdioma = (MultiIdiomaInterface) ((HttpServletRequest) this.pageContext
				.getRequest()).getSession().getAttribute(chaveIdiomaTemp);
		// Without a language object in the session, MultiIdioma.carregarDefault supplies the
		// texts, so objIdioma is non-null for the rest of the method as long as that call returns
		// one.
		if (objIdioma == null) {
			objIdioma = MultiIdioma.carregarDefault();
		}
		try {
			// temSelecionavel records whether a non-checkbox column was written; saveState keeps
			// bStateSave from being appended twice.
			StringBuilder text = new StringBuilder();
			boolean temSelecionavel = false;

			boolean saveState = false;

			// Both openings below end in an unclosed function body; the final "});" appended near
			// the end closes either form.
			text.append("\n<script language=\"JavaScript\">");

			if (this.getDependencias().equals("")) {
				/* Começando o script com ao rodar a página */
				text.append("\n\t$(document).ready(function() {");
			} else {
				// For example, dependencias "jquery" and dependenciasVariavel "$" give
				// require(['jquery'], function($) {.
				text.append("\n\trequire(['"
						+ this.getDependencias() + "'], function("
						+ this.getDependenciasVariavel() + ") {");
			}

			// When debugJS is on, this emits a debugger statement, which stops in the browser's
			// developer tools when they are open.
			if(this.isDebugJS()){
				text.append("try{debugger;}catch(e){}");
			}
			
			// Atribui o objeto dataTable a uma temporária
			
			text.append("\n\t\tvar " + getId() + " = ");

			// Atribuindo o objeto datable ao elemento
			text.append("\n\t\t$('#" + getId() + "').dataTable({");

			// Fixed options: responsive layout, a processing indicator and POST requests to the
			// data source.
			text.append("\n\t\t\t\"responsive\": true,");

			/* Verifica se ira apresentar uma mensagem de processamento */
			text.append("\n\t\t\t\"bProcessing\": true,");

			/* Verifica se a janela habilita a ordenação */
			text.append("\n\t\t\t\"bSort\": " + (isHabilitarOrdenacao() ? "true" : "false")
					+ ",");

			/* Verifica se a janela habilita a paginação */
			text.append("\n\t\t\t\"bPaginate\": "
					+ (isHabilitarPaginacao() ? "true" : "false") + ",");

			/* Define os dados virão do lado do servidor */
			text.append("\n\t\t\t\"bServerSide\": "
					+ (isbServerSide() ? "true" : "false") + ",");

			/* Define o método de envio da página */
			text.append("\n\t\t\t\"sServerMethod\": \"POST\",");

			// Verifica se a ordenação foi passada como parâmetro
			if (!Util.isNullOrEmpty(getSortColumnIndex())
					&& !Util.isNullOrEmpty(getSortOrder())) {
				// With both a column index and an order set, this builds a list with a single sort
				// triple. For example, index "2" with order "desc" gives [[2,'desc',0]]. With only an
				// order set, the order must already be raw JS array contents, such as "[0,'asc']".
				text.append("\n\t\t\t\"aaSorting\": [["
						+ getSortColumnIndex() + ",'" + getSortOrder()
						+ "',0]],");
			} else if (!Util.isNullOrEmpty(getSortOrder())) {
				text.append("\n\t\t\t\"aaSorting\": [" + getSortOrder()
						+ "],");
			}

			// Once fnStateSave is set, saveState makes the state-load branches below skip their
			// own bStateSave line.
			if (!Util.isNullOrEmpty(getFnStateSave())) {
				saveState = true;
				/* Habilita a função de salvar o estado gravando os parâmetros na sessão */
				text.append("\n\t\t\t\"bStateSave\": true,");

				/* Define a função que salva os parâmetros na sessão */
				text.append("\n\t\t\t\"fnStateSave\": function (oSettings, oData) {"
						+ getFnStateSave() + "(oSettings, oData);},");
			}

			// Horizontal scrolling is written as a fixed 100% width with collapse enabled.
			if (getScrollX()) {
				text.append("\"sScrollX\": \"100%\",");
				text.append("\"bScrollCollapse\": true,");
			}

			
			/* Verifica se tem uma função para realizar o carregamento dos valores para session storage */
			if (!Util.isNullOrEmpty(getFnStateLoad())) {
				/* verifica se não foi informado parâmetro para habilitar salvar os dados no session storage e habilita */				
				/* verifica se não inseriu o sStateLoad para informar uma json para ser usado caso os valores não
				 * tenham sido salvos ainda na session storage
				 */
				if (!saveState) {
					saveState = true;
					text.append("\n\t\t\t\"bStateSave\": true,");
				}
				
				// The wrapper returns whatever the page function returns, so that function must
				// produce the state object. With sStateLoad, the JSON is passed as a second
				// argument after being escaped by JSONObject.escape, so quotes and backslashes
				// survive inside the JS double-quoted string; for example {"a":1} becomes
				// "{\"a\":1}" before jQuery.parseJSON reads it back.
				if (Util.isNullOrEmpty(getsStateLoad())) {
					text.append("\n\t\t\t\"fnStateLoad\": function (oSettings) {return "
						+ getFnStateLoad() + "(oSettings);},");
				} else {
					text.append("\n\t\t\t\"fnStateLoad\": function (oSettings) {return "
							+ getFnStateLoad() + "(oSettings,jQuery.parseJSON(\"" + JSONObject.escape(getsStateLoad()) + "\"));},");
				}
			} else if (!Util.isNullOrEmpty(getsStateLoad())) {
				// Irá carregar um json inserido na tag
				if (!saveState) {
					saveState = true;
					text.append("\n\t\t\t\"bStateSave\": true,");
				}
				
				// With only sStateLoad, the stored state is the parsed JSON itself, so the grid
				// starts from that state on every load.
				text.append("\n\t\t\t\"fnStateLoad\": function (oSettings) {return jQuery.parseJSON(\"" + JSONObject.escape(getsStateLoad()) + "\")},");
				
			}
			
			// Verifica se uma função para preencher o rodapé da tabela foi informada
			if (!Util.isNullOrEmpty(getFnFooterCallback())) {
				// fnFooterCallback is pasted as an expression, so either a function name or an
				// inline function works.
				text.append("\n         \"fnFooterCallback\": "
						+ getFnFooterCallback() + ",");
			}

			// Verifica se uma função para consulta dos dados foi informada
			if (!Util.isNullOrEmpty(getFnServerData())) {
				// Verifica sem foi passado o callback para o erro
				if (Util.isNullOrEmpty(getOnError())) {
					text.append("\n         \"fnServerData\": function ( sSource, aoData, fnCallback, oSettings ) {"
							+ getFnServerData()
							+ "( sSource, aoData, fnCallback, oSettings );},");
				} else {
					text.append("\n         \"fnServerData\": function ( sSource, aoData, fnCallback, oSettings ) {"
							+ getFnServerData()
							+ "( sSource, aoData, fnCallback, oSettings ,"
							+ getOnError() + ");},");
				}
			} else {
				/* Coloca a função data padrão */
				/* Verifica sem foi passado o callback para o erro */
				if (Util.isNullOrEmpty(getOnError())) {
					text.append("\n         \"fnServerData\": function ( sSource, aoData, fnCallback, oSettings ) { dataTablesFunctions.fnServerData( sSource, aoData, fnCallback, oSettings);},");
				} else {
					text.append("\n         \"fnServerData\": function ( sSource, aoData, fnCallback, oSettings ) { dataTablesFunctions.fnServerData( sSource, aoData, fnCallback, oSettings ,"
							+ getOnError() + ");},");
				}
			}

			// Verifica se uma função para validar os parametros para a consulta foi informada
			if (!Util.isNullOrEmpty(getFnServerParams())) {
				// The page function receives aoData and can push extra request parameters before
				// each data request.
				text.append("\n         \"fnServerParams\": function ( aoData ) {"+getFnServerParams()+"( aoData );},");
			}

			if (!Util.isNullOrEmpty(getInfoCallback())) {
				text.append("\n\t\t\t\"fnInfoCallback\": "
						+ getInfoCallback() + ",");
			}

			if (!Util.isNullOrEmpty(getFnRowCallback())) {
				text.append("\n\t\t\t\"fnRowCallback\": "
						+ getFnRowCallback() + ",");
			}

			// From here on, empty layout attributes are replaced by defaults that are also stored
			// in the fields, so equals and hashCode see the defaults after this method has run.
			if (Util.isNullOrEmpty(getDeferRender())) {
				setDeferRender("false");
			}
			text.append("\n\t\t\t\"bDeferRender\": " + getDeferRender()
					+ ",");

			if (Util.isNullOrEmpty(getFilter())) {
				setFilter("true");
			}
			// bFilter is pasted as raw text, so only JS literals such as "true" or "false" make
			// sense here.
			text.append("\n\t\t\t\"bFilter\": " + getFilter() + ",");

			// Define o tipo de paginação a ser exibida
			if (Util.isNullOrEmpty(getPaginationType())) {
				setPaginationType("two_button");
			}
			text.append("\n\t\t\t\"sPaginationType\": \""
					+ getPaginationType() + "\",");

			// Adiciona as cores de classe para as linhas em sequência
			if (Util.isNullOrEmpty(getStripeClasses())) {
				setStripeClasses("zebra");
			}
			// The first stripe class is empty, so rows alternate between no class and the given
			// class; for example the default gives [ '', 'zebra'].
			text.append("\n\t\t\t\"asStripeClasses\": [ '', '"
					+ getStripeClasses() + "'],");

			if (Util.isNullOrEmpty(getDom())) {
				// Default layout string used when the attribute is empty.
				setDom("tr<\"listaFinal\"<\"centrabloco\"<\"paginacao\"p>><\"ne lisForm\"l>>");
			}
			// sDom is emitted between single quotes, so each single quote is turned into a double
			// quote; the Java literal is backslash plus quote, and in a regex replacement the
			// backslash makes the quote literal. For example <'top'l> becomes <"top"l>.
			setDom(getDom().replaceAll("'", "\\\""));
			text.append("\n\t\t\t\"sDom\": '" + getDom() + "',");

			// Verifica se existe algum  onDrawRow para ser executado após uma linha na tabela ser desenhada
			if (!Util.isNullOrEmpty(getOnDrawRow())) {
				//Verifica se foi informado algum onDraw
				if(Util.isNullOrEmpty(getOnDraw())){
					// fnDrawCallback is written in all four combinations; onTableDraw always gets
					// the settings, the table variable named by the bare id, a row callback and a
					// draw callback, with empty functions standing in for whichever of onDrawRow
					// and onDraw is not set.
					text.append("\n\t\t\t\"fnDrawCallback\": function(oSettings){ dataTablesFunctions.onTableDraw(oSettings,"+getId()+","+getOnDrawRow()+",function(){});},");	
				}else{
					//Executa o método para sobrescrever as linhas depois do fnDrawCallback
					text.append("\n\t\t\t\"fnDrawCallback\": function(oSettings){ dataTablesFunctions.onTableDraw(oSettings,"+getId()+","+getOnDrawRow()+","+ getOnDraw()+ ");},");
				}
				
			} else {
				//Verifica se foi informado algum onDraw
				if(Util.isNullOrEmpty(getOnDraw())){
					//the fnDrawCallback is to be used, while sDom, and all this initialisation information is only for the first draw
					text.append("\n\t\t\t\"fnDrawCallback\": function(oSettings){ dataTablesFunctions.onTableDraw(oSettings,"+getId()+",function(){},function(){});},");
				}else{
					//Executa o método para sobrescrever as linhas depois do fnDrawCallback
					text.append("\n\t\t\t\"fnDrawCallback\": function(oSettings){ dataTablesFunctions.onTableDraw(oSettings,"+getId()+",function(){},"+ getOnDraw()+ ");},");					
				}
			}
			
			// The data source text is placed between double quotes as given.
			text.append("\n\t\t\t\"sAjaxSource\": \"" + getDataSource()
					+ "\",");

			// The default path is kept only for this use, since the container reuses the tag with
			// another context.
			String localizacaoImagemAguardando = getLocalizacaoImagemAguardando();
			// For example, context "app" comes back from getContext as "app/", giving
			// "app/atos/datagrid/images/loading.gif"; with no context the path stays relative to
			// the page.
			if (Util.isNullOrEmpty(localizacaoImagemAguardando)) {
				if (Util.isNullOrEmpty(getContext())) {
					localizacaoImagemAguardando = "atos/datagrid/images/loading.gif";
				} else {
					localizacaoImagemAguardando = (getContext().endsWith("/")?getContext():getContext()+"/")
							+ "atos/datagrid/images/loading.gif";
				}
			}
			// objIdioma comes from the session under chaveIdiomaSessao, or "objIdiomaUsuario" when
			// that is empty. If the attribute is absent, the default set from
			// MultiIdioma.carregarDefault is used.
			setMensagemAguardando(objIdioma.getProp("msg.loading.carregando"));

			/* Definindo o idioma */

			text.append("\n\t\t\t\"oLanguage\": {");

			// The processing message shows the loading image followed by the localized text,
			// inside the JS string, which is why the img attribute uses single quotes.
			text.append("\n\t\t\t\t\"sProcessing\": \"<img src='"
							+ localizacaoImagemAguardando
							+ "'/><span>"
							+ getMensagemAguardando() + "</span>\",");
			// DataTables replaces _START_, _END_ and _TOTAL_, so rows 1 to 10 of 57 show as (1 -
			// 10) - 57.
			text.append("\n\t\t\t\t\"sInfo\": \"<label>(_START_ - _END_) - _TOTAL_</label>\",");
			text.append("\n\t\t\t\t\"sInfoFiltered\": \"\",");
			text.append("\n\t\t\t\t\"sInfoEmpty\": \"\",");
			// Both the no-match case and the empty-table case show the same
			// "msg.registros_nao_encontrados" text.
			text.append("\n\t\t\t\t\"sZeroRecords\": \""+objIdioma.getProp("msg.registros_nao_encontrados")+"\",");
			text.append("\n\t\t\t\t\"sEmptyTable\": \""+objIdioma.getProp("msg.registros_nao_encontrados")+"\",");

			text.append("\n\t\t\t\t\"oPaginate\": {");
			// The pagination labels are left empty here because the code near the end fills those
			// links with images.
			text.append("\n\t\t\t\t\t\"sNext\": \"\",");
			text.append("\n\t\t\t\t\t\"sPrevious\": \"\",");
			text.append("\n\t\t\t\t\t\"sFirst\": \"\",");
			text.append("\n\t\t\t\t\t\"sLast\": \"\"");
			text.append("\n\t\t\t\t},");
			// _MENU_ is replaced by DataTables with the page-size selector; the text before it
			// comes from "msg.listando".
			text.append("\n\t\t\t\t\"sLengthMenu\": \""+objIdioma.getProp("msg.listando")+" </label>_MENU_\"");

			text.append("\n\t\t\t\t}");

			// Filter descriptor handed to addCustomHeaderComFiltros: one entry per written column,
			// joined by commas, each entry pipe-separated. For example a text column with
			// tipoFiltro "texto", filtroDataSource "lista.do", searchable, fnRodape "soma" gives
			// "texto|lista.do|true|soma", while a checkbox column gives "none|false|soma", with
			// three fields instead of four.
			String cabecalhosTiposParametros = "";
			// getListaDeCabecalhos creates an empty list when none is set, so this branch runs on
			// every call and aoColumns and fnCreatedRow are always written; with no matching
			// column, aoColumns is an empty array.
			if (getListaDeCabecalhos() != null) {
				text.append(",");

				text.append("\n\t\t\t\t\"aoColumns\": [");

				// Counts only the columns actually written, so the comma test below depends on
				// skipped columns not incrementing it.
				int i = 0;
				for (AtosCustomDataGridColumnTag coluna : getListaDeCabecalhos()) {
					
					 
					// visivel "true" or "false", in any letter case, decides whether the column is
					// written at all; any other non-empty value is kept and later emitted as a
					// page function called for bVisible. For example "FALSE" drops the column,
					// while "mostraCol" gives bVisible: mostraCol('grid','col1').
					Boolean addColuna = true;
					if(!Util.isNullOrEmpty(coluna.getVisivel())){
						if("TRUE".equals(coluna.getVisivel().toUpperCase()) || "FALSE".equals(coluna.getVisivel().toUpperCase())){
							addColuna = !"FALSE".equals(coluna.getVisivel().toUpperCase());
						}
					}					
					
					// Ignora colunas ocultas e colunas que pertencem a outra tabela
					if (!addColuna || !coluna.getIdPai().equals(getId())) { continue; }

					// A vírgula vai antes de cada coluna escrita, menos a primeira, para não sobrar no fim
					if (i > 0) {
						text.append(",");
						cabecalhosTiposParametros += ",";
					}

					text.append("\n\t\t\t\t{");

					// Caso o dado venha de um map, a coluna não terá associada
					text.append(
							"\n\t\t\t\t\t \"mData\":  function ( source, type, val ) { return source['" +
							coluna.getValor() + "'];}, ");

					if(!Util.isNullOrEmpty(coluna.getVisivel()) && !"TRUE".equals(coluna.getVisivel().toUpperCase()) && !"FALSE".equals(coluna.getVisivel().toUpperCase())){
						text.append(
							"\n\t\t\t\t\t \"bVisible\": " +
							coluna.getVisivel() + "('"+getId()+"','"+coluna.getId()+"') ,");
					}
					// sWidth is written only when the column sets a width.
					if(!Util.isNullOrEmpty(coluna.getWidth())){
						text.append(
								"\n \t\t\t\t \"sWidth\":\"" +
								coluna.getWidth() + "\" ,");
					}
					// With onClick and the LOCAL_HREF_ONCLICK location, the whole cell gets the
					// click handler through fnCreatedCell. Otherwise a non-checkbox column with an
					// href gets a redirect handler that also receives onClick. Checkbox columns
					// and columns without an href get no cell handler in this branch.
					if (!Util.isNullOrEmpty(coluna.getOnClick())) {

						if (AtosCustomDataGridColumnTag.LOCAL_HREF_ONCLICK.equals(coluna.getLocalHRef())) {

							// Adiciona o evento do click default da linha
							text.append(
									"\n\t\t\t\t\t \"fnCreatedCell\":function (nTd, sData, oData, iRow, iCol) {dataTablesFunctions.fnCreatedCell(nTd, sData, oData, iRow, iCol," +
									coluna.getOnClick() + ");} ,");
						} else {

							// Verifica se existe a necessidade de realizar o redirec ao clicar na coluna
							// Verifica se a coluna não é um checkbox
							if (!coluna.isSelecionavel()){
								// Verifica se existe um href para ser redirecionado
								if (!Util.isNullOrEmpty(coluna.getHref())) {
									
									// adiciona a função para realizar o redirect ao clicar na célula
									text.append(
											"\n\t\t\t\t\t \"fnCreatedCell\":function (nTd, sData, oData, iRow, iCol) {dataTablesFunctions.fnCreatedCellHRefRedirect(nTd, sData, oData, iRow, iCol," +
											coluna.getOnClick() +
											",'" +
											coluna.getHref() +
											"','" +
											coluna.getHrefParamName() +
											"','" +
											coluna.getHrefParamValue() +
											"','" +
											coluna.getTarget() +
											"');} ,");
								}
							}
						}
					} else {

						//verifica se e value e para contem um apenas um href, pois se contiver, deverá adicionar para todo o link
						if (AtosCustomDataGridColumnTag.LOCAL_HREF_ONCLICK.equals(coluna.getLocalHRef()) &&
								!coluna.isSelecionavel()) {
							
							// Verifica se existe um href informado para ser redirecionado
							if (!Util.isNullOrEmpty(coluna.getHref())) {
								
								// adiciona a função para realizar o redirect ao clicar na célula
								text.append(
										"\n\t\t\t\t\t \"fnCreatedCell\":function (nTd, sData, oData, iRow, iCol) {dataTablesFunctions.fnCreatedCellHRefRedirect(nTd, sData, oData, iRow, iCol,undefined,'" +
										coluna.getHref() +
										"','" +
										coluna.getHrefParamName() +
										"','" +
										coluna.getHrefParamValue() +
										"','" +
										coluna.getTarget() +
										"');} ,");
							}
						}
					}

					// sName carries the column's valor, which the server-side requests use to name
					// the column.
					if (!Util.isNullOrEmpty(coluna.getValor())) {
						text.append(
							"\n\t\t\t\t\t \"sName\":\"" +
							coluna.getValor() +
							"\", ");
					}

					// Se não for coluna com checkbox
					if (!coluna.isSelecionavel()) {

						// The properties before sTitle end with a comma and sTitle itself does
						// not, so every mRender written after it starts with its own comma.
						if (!Util.isNullOrEmpty(coluna.getStyleClass())) {
							text.append("\n"+
								" \"sClass\": \"" + coluna.getStyleClass() + "\",");
						}

						// Java writes the booleans as true or false, which are JS literals as
						// well.
						text.append("\n\t\t\t\t\t \"bSortable\":" +
							coluna.isOrdenavel() + " ,");

						text.append("\n\t\t\t\t\t \"bSearchable\":" +
							coluna.isPesquisavel() + " ,");

						if (!Util.isNullOrEmpty(coluna.getTitulo())) {
							String titulo = coluna.getTitulo();
							// A title such as objeto.messages['chave'] is written unquoted so that
							// the page evaluates it; it is not translated on the server.
							if (titulo.trim().contains(contemL18nMessagesTag) && titulo.trim().endsWith(endL18nTag)){
								text.append("\n                  \"sTitle\":"+titulo);
							} else if(titulo.trim().startsWith(startL18nTag)	&& titulo.trim().endsWith(endL18nTag)) {
									// For example atosI18n['tit.nome'] is stripped to tit.nome and
									// replaced by objIdioma.getProp("tit.nome") before being
									// quoted.
									titulo = titulo.replace(startL18nTag, "");
									titulo = titulo.replace(endL18nTag, "");
									titulo = titulo.trim();
									titulo = objIdioma.getProp(titulo);
	
									text.append("\n\t\t\t\t\t \"sTitle\":\"" + titulo + "\" ");
							} else {
									text.append("\n\t\t\t\t\t \"sTitle\":\"" +coluna.getTitulo() + "\" ");
							}
						} else {
							// Without a title, the column's valor is shown as the header text.
							text.append("\n\t\t\t\t\t \"sTitle\":\"" + coluna.getValor() + "\" ");
						}

						// Without a custom mRender, a renderer is written only when exibirHRef is
						// set. With an href, only the LOCAL_HREF_LINK location gets a link
						// renderer. Without an href, the renderer depends on tipoDado. When
						// exibirHRef is false, no mRender is written and the cell shows the mData
						// value.
						if (Util.isNullOrEmpty(coluna.getmRender())) {

							// Verificando se deverá renderizar como um href ao invés de texto
							if (coluna.isExibirHRef()) {
								// Verificando se existe um link a ser apresentado
								if (!Util.isNullOrEmpty(coluna.getHref())) {
									String link = "";
									// Verifica se o link será  aberto no atual ou em outra já  aberta ou a ser  aberta
									if (AtosCustomDataGridColumnTag.LOCAL_HREF_LINK
											.equals(coluna.getLocalHRef())) {
										// Se o tipo de dado for texto
										if (Util.isNullOrEmpty(coluna.getTipoDado())) {
											link = "\"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderHRef( data, type, full,'"
													+ coluna.getHref()
													+ "','"
													+ coluna.getHrefParamName()
													+ "','"
													+ coluna.getHrefParamValue()
													+ "','"
													+ coluna.getTarget()
													+ "' );}";
										} else {
											// Verificando o tipo de dado que deve ser apresentando e vefificando se foi informado o formato correto
											if ("String".equals(coluna
													.getTipoDado())
													|| "Inteiro"
															.equals(coluna
																	.getTipoDado())) {
												link = "\"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderHRef( data, type, full,'"
														+ coluna.getHref()
														+ "','"
														+ coluna.getHrefParamName()
														+ "','"
														+ coluna.getHrefParamValue()
														+ "','"
														+ coluna.getTarget()
														+ "' );}";
											} else if ("Data".equals(coluna
													.getTipoDado())) {
												if (Util.isNullOrEmpty(coluna
														.getFormato())) {
													link = "\"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderHRef( new Date(parseInt(data)).toString('dd/MM/yyyy'), type, full,'"
															+ coluna.getHref()
															+ "','"
															+ coluna.getHrefParamName()
															+ "','"
															+ coluna.getHrefParamValue()
															+ "','"
															+ coluna.getTarget()
															+ "' );}";
												} else {
													link = "\"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderHRef( new Date(parseInt(data)).toString('"
															+ coluna.getFormato()
															+ "'), type, full,'"
															+ coluna.getHref()
															+ "','"
															+ coluna.getHrefParamName()
															+ "','"
															+ coluna.getHrefParamValue()
															+ "','"
															+ coluna.getTarget()
															+ "' );}";
												}
											}
										}
										// Tipos de dado desconhecidos não recebem renderização
										if (!link.isEmpty()) {
											text.append("\n\t\t\t\t\t ," + link
													+ " ");
										}
									}
								} else {
									// Verificando o tipo de dado que deve ser apresentando e vefificando se foi informado o formato correto
									if (Util.isNullOrEmpty(coluna.getTipoDado())) {
										text.append("\n\t\t\t\t\t ,\"mRender\": function ( data, type, full ) {return data;} ");
									} else {
										// Adicionando  a função responsável pela renderização dos dados.
										if ("String".equals(coluna.getTipoDado())
												|| "Inteiro".equals(coluna
														.getTipoDado())) {
											text.append("\n\t\t\t\t\t ,\"mRender\": function ( data, type, full ) {return data;} ");
										} else {
											if ("Data".equals(coluna.getTipoDado())) {
												if (Util.isNullOrEmpty(coluna
														.getFormato())) {
													text.append("\n\t\t\t\t\t ,\"mRender\": function ( data, type, full ) {return new Date(parseInt(data)).toString('dd/MM/yyyy')} ");
												} else {
													text.append("\n\t\t\t\t\t ,\"mRender\": function ( data, type, full ) {return new Date(parseInt(data)).toString('"
															+ coluna.getFormato()
															+ "')} ");
												}
											}
										}
									}
								}
							}

						}else{
							// A custom mRender is called with the same arguments DataTables
							// passes, except that "Data" columns pass the formatted date text
							// instead of the raw value; an unrecognized tipoDado writes no
							// renderer even though mRender is set.
							if (Util.isNullOrEmpty(coluna.getTipoDado())) {
								text.append("\n\t\t\t\t\t ,\"mRender\": function ( data, type, full ) {return "+coluna.getmRender()+"( data, type, full)} ");
							} else {
								// Adicionando  a função responsável pela renderização dos dados.
								if ("String".equals(coluna.getTipoDado())
										|| "Inteiro".equals(coluna
												.getTipoDado())) {                                                      
									text.append("\n\t\t\t\t\t ,\"mRender\": function ( data, type, full ) {return "+coluna.getmRender()+"( data, type, full)} ");
								} else if ("Data".equals(coluna.getTipoDado())) {
									if (Util.isNullOrEmpty(coluna
											.getFormato())) {
										text.append("\n\t\t\t\t\t ,\"mRender\": function ( data, type, full ) {return "+coluna.getmRender()+"( new Date(parseInt(data)).toString('dd/MM/yyyy'), type, full)} ");
									} else {
										text.append("\n\t\t\t\t\t ,\"mRender\": function ( data, type, full ) {return "+coluna.getmRender()+"( new Date(parseInt(data)).toString('"
												+ coluna.getFormato()
												+ "'), type, full);} ");
									}
								}
							}

						}
						// Set by every non-checkbox column written, so the form-submit handler
						// below is emitted whenever at least one such column exists.
						temSelecionavel = true;
						
						// Montando a lista dos tipo de  dado e parâmetros para que a tabela dinamicamente crie os filtros de pesquisa
						cabecalhosTiposParametros += coluna.getTipoFiltro()
								+ "|" + coluna.getFiltroDataSource() + "|"
								+ coluna.isPesquisavel() + "|"+coluna.getFnRodape();

					} else {
						// Checkbox columns get a fixed class and a renderer that builds the input
						// from checkboxName and checkboxValue; the title is quoted as given,
						// without the translation applied to other columns.
						text.append("\n\t\t\t\t\t \"sTitle\":\"" + coluna.getTitulo() + "\" ,");

						text.append("\n\t\t\t\t\t \"bSortable\":" +
								coluna.isOrdenavel() + " ,");

						text.append("\n\t\t\t\t\t \"bSearchable\":" +
								coluna.isPesquisavel() + " ,");

						text.append("\n\t\t\t\t\t \"sClass\": \"checkbox peq\", ");
						text.append("\n\t\t\t\t\t \"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderCheckbox( data, type, full,'"
										+ coluna.getCheckboxName()
										+ "','"
										+ coluna.getCheckboxValue()
										+ "' );} ");
						// The checkbox descriptor has no filter data source, which is why it has
						// one field less than the other columns.
						cabecalhosTiposParametros += "none|"
								+ coluna.isPesquisavel() + "|" + coluna.getFnRodape();
					}

					// Closes this column's object; the comma before the next column is added at
					// the top of the next iteration.
					text.append("\n\t\t\t\t}");

					i++;
				}
				
				// The comma after the column array is needed because fnCreatedRow and
				// fnInitComplete always follow.
				text.append("\n\t\t\t\t],");
				
				if (!Util.isNullOrEmpty(getOnCreateRow())) {
					// The shared dataTablesFunctions.fnCreatedRow runs first on every row, then
					// the page's onCreateRow with the same three arguments.
					text.append("\n\t\t\t\t\"fnCreatedRow\": function( nRow, aData, iDataIndex ){dataTablesFunctions.fnCreatedRow(nRow, aData, iDataIndex);"+getOnCreateRow()+"(nRow, aData, iDataIndex);},");
				} else {
					text.append("\n\t\t\t\t\"fnCreatedRow\": function( nRow, aData, iDataIndex ){dataTablesFunctions.fnCreatedRow(nRow, aData, iDataIndex);},");
				}
				
				
			}

			// fnInitComplete is written in all four cases and always starts with
			// addCustomHeaderComFiltros, which receives the column descriptor string, the header
			// and footer flags, the server json and the "tit.filtro" text; onInitComplete and
			// adicionaEventos follow in that order when they are set.
			if (!Util.isNullOrEmpty(getOnInitComplete())) {
				// Verifica se foi informado algum evento para ser executado junto da função de incluir o header
				if (!Util.isNullOrEmpty(getAdicionaEventos())) {
					text.append("\n\t\t\t\"fnInitComplete\": function(oSettings, json) {\ndataTablesFunctions.addCustomHeaderComFiltros(oSettings,oSettings.oInstance,'"+
									cabecalhosTiposParametros + "',"
									+ isMostraCabecalho() + "," + isMostraRodape() + ",json,'"+objIdioma.getProp("tit.filtro")+"');\n"+
									getOnInitComplete() + "(oSettings, json);\n"
									+ getAdicionaEventos() + ".call(this,oSettings.oInstance);}");
				} else {
					text.append("\n\t\t\t\"fnInitComplete\": function(oSettings, json) {\ndataTablesFunctions.addCustomHeaderComFiltros(oSettings,oSettings.oInstance,'"+cabecalhosTiposParametros + "'," + isMostraCabecalho() + "," + isMostraRodape() +",json,'"+objIdioma.getProp("tit.filtro")+"');\n"+getOnInitComplete() + "(oSettings, json);}");
				}
			}else{
				if (!Util.isNullOrEmpty(getAdicionaEventos())) {
					text.append("\n\t\t\t\"fnInitComplete\": function(oSettings, json) {\ndataTablesFunctions.addCustomHeaderComFiltros(oSettings,oSettings.oInstance,'"+
									cabecalhosTiposParametros + "',"
									+ isMostraCabecalho() + "," + isMostraRodape() + ",json,'"+objIdioma.getProp("tit.filtro") +"');\n"+
									getAdicionaEventos() + ".call(this,oSettings.oInstance);}");
				}else{
					text.append("\n\t\t\t\"fnInitComplete\": function(oSettings, json) {\ndataTablesFunctions.addCustomHeaderComFiltros(oSettings,oSettings.oInstance,'"+cabecalhosTiposParametros + "'," + isMostraCabecalho() + "," + isMostraRodape() +",json,'"+objIdioma.getProp("tit.filtro")+"');}");
				}
			}
			
			/* Encerra a configuração do dataTable */
			text.append("\n\t\t});");

			// Caso alguma coluna tenha sido adicionada, serializa os inputs da tabela ao submeter o formulário
			if (temSelecionavel) {
				// The bare id is used as a JS variable holding the dataTable instance declared
				// above. Inputs of rows on other pages are not in the document, so submitting the
				// enclosing form appends copies of them (replacing those of an earlier try).
				text.append("\n \t $(" + getId() + ").closest('form').submit( function() {$(this).children('.atosForaDaPagina').remove(); $(this).append(" +
								getId() + ".$('input').filter(function(){return !$.contains(document, this);}).clone().addClass('atosForaDaPagina').hide()); return true;} );");
			}

			// Selects the pagination container by the table element's id plus "_paginate"; for
			// example a table with id "grid" gives $('#grid_paginate').
			text.append("\n\tvar dtPaginate"+getId()+" = $('#'+"+getId()+"[0].id+'_paginate')");
			// These setters keep the localized pagination titles in the fields, which the four
			// image lines below read back.
			setPaginacaoPrimeiraText(objIdioma.getProp("pag.primeira_pagina"));
			setPaginacaoProximaText(objIdioma.getProp("pag.proxima_pagina"));
			setPaginacaoAnteriorText(objIdioma.getProp("pag.pagina_anterior"));
			setPaginacaoUltimaText(objIdioma.getProp("pag.ultima_pagina"));
						
			//troca as imagens
			text.append("\n\tdtPaginate"+getId()+".find('a.primeira').html('<img title=\""+getPaginacaoPrimeiraText()+"\" src=\""+((!Util.isNullOrEmpty(getContext()))?getContext():"")+"atos/datagrid/images/primeira.png\">');");
			text.append("\n\tdtPaginate"+getId()+".find('a.proxima').html('<img title=\""+getPaginacaoProximaText()+"\" src=\""+((!Util.isNullOrEmpty(getContext()))?getContext():"")+"atos/datagrid/images/proxima.png\">');");
			text.append("\n\tdtPaginate"+getId()+".find('a.anterior').html('<img title=\""+getPaginacaoAnteriorText()+"\" src=\""+((!Util.isNullOrEmpty(getContext()))?getContext():"")+"atos/datagrid/images/anterior.png\">');");
			text.append("\n\tdtPaginate"+getId()+".find('a.ultima').html('<img title=\""+getPaginacaoUltimaText()+"\" src=\""+((!Util.isNullOrEmpty(getContext()))?getContext():"")+"atos/datagrid/images/ultima.png\">');");		
			
			//Cria um vínculo com o dataTables
			text.append("\n\tdataTablesFunctions.dataTablesDisponiveis['" +getId() +"']="+ getId() + ";");			
				
			if (isDebugJS()) {
				text.append("console.log(" +getId() +");");
			}

			//Verifica se foi passado algum onReady para ser executado depois que a tabela foi totalmente inicializada
			if(!Util.isNullOrEmpty(getOnReady())){
				// onReady runs after the table is built and registered; a missing trailing
				// semicolon is added, so "init()" becomes "init();".
				text.append(getOnReady());
				if (!getOnReady().endsWith(";")) {
					text.append(";");
				}
			}

			// Closes the ready or require callback opened at the start of the script.
			text.append("\n\t});");
			text.append("\n</script>");

			if(this.isDebugJS()){
				System.out.println(text.toString());
			}
			// The script goes to the page writer, after the table that doAfterBody wrote.
			pageContext.getOut().write(text.toString());
		} catch (IOException e) {
			// Only IOException is caught here; the stack trace is printed and the method still
			// goes on to reset the column list.
			e.printStackTrace();
		}

		// O container reaproveita a tag: a próxima página começa sem colunas
		this.setListaDeCabecalhos(null);
		// The superclass result lets the rest of the page be evaluated.
		return super.doEndTag();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public boolean isHabilitarOrdenacao() {
		return habilitarOrdenacao;
	}

	public void setHabilitarOrdenacao(boolean habilitarOrdenacao) {
		this.habilitarOrdenacao = habilitarOrdenacao;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Creates the list on first use, so callers can add columns directly without a null check;
	 * doEndTag sets the field back to null after each use.
	 */
	public List<AtosCustomDataGridColumnTag> getListaDeCabecalhos() {
		if (listaDeCabecalhos == null) {
			listaDeCabecalhos = new ArrayList<AtosCustomDataGridColumnTag>();
		}
		return listaDeCabecalhos;
	}

	public void setListaDeCabecalhos(
			List<AtosCustomDataGridColumnTag> listaDeCabecalhos) {
		this.listaDeCabecalhos = listaDeCabecalhos;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public String getStripeClasses() {
		return stripeClasses;
	}

	public void setStripeClasses(String stripeClasses) {
		this.stripeClasses = stripeClasses;
	}

	public String getDeferRender() {
		return deferRender;
	}

	public void setDeferRender(String deferRender) {
		this.deferRender = deferRender;
	}

	public String getDom() {
		return dom;
	}

	public void setDom(String dom) {
		this.dom = dom;
	}

	public String getPaginationType() {
		return paginationType;
	}

	public void setPaginationType(String paginationType) {
		this.paginationType = paginationType;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}



	public String getMensagemAguardando() {
		return mensagemAguardando;
	}

	public void setMensagemAguardando(String mensagemAguardando) {
		this.mensagemAguardando = mensagemAguardando;
	}

	public String getOnCreateRow() {
		return onCreateRow;
	}

	public void setOnCreateRow(String onCreateRow) {
		this.onCreateRow = onCreateRow;
	}

	public String getPaginacaoPrimeiraText() {
		return paginacaoPrimeiraText;
	}

	public void setPaginacaoPrimeiraText(
			String paginacaoPrimeiraText) {
		this.paginacaoPrimeiraText = paginacaoPrimeiraText;
	}

	public String getPaginacaoProximaText() {
		return paginacaoProximaText;
	}

	public void setPaginacaoProximaText(
			String paginacaoProximaText) {
		this.paginacaoProximaText = paginacaoProximaText;
	}

	public String getPaginacaoAnteriorText() {
		return paginacaoAnteriorText;
 	}

	public void setPaginacaoAnteriorText(
			String paginacaoAnteriorText) {
		this.paginacaoAnteriorText = paginacaoAnteriorText;
	}

	public String getPaginacaoUltimaText() {
		return paginacaoUltimaText;
	}

	public void setPaginacaoUltimaText(String paginacaoUltimaText) {
		this.paginacaoUltimaText = paginacaoUltimaText;
	}

	public String getOnInitComplete() {
		return onInitComplete;
	}

	public void setOnInitComplete(String onInitComplete) {
		this.onInitComplete = onInitComplete;
	}		
	
	public String getInfoCallback() {
		return infoCallback;
	}

	public void setInfoCallback(String infoCallback) {
		this.infoCallback = infoCallback;
	}

	public boolean isHabilitarPaginacao() {
		return habilitarPaginacao;
	}

	public void setHabilitarPaginacao(boolean habilitarPaginacao) {
		this.habilitarPaginacao = habilitarPaginacao;
	}

	public String getLocalizacaoImagemAguardando() {
		return localizacaoImagemAguardando;
	}

	public void setLocalizacaoImagemAguardando(
			String localizacaoImagemAguardando) {
		this.localizacaoImagemAguardando = localizacaoImagemAguardando;
	}	
	
	public String getAdicionaEventos() {
		return adicionaEventos;
	}

	public void setAdicionaEventos(String adicionaEventos) {
		this.adicionaEventos = adicionaEventos;
	}

	public String getOnDraw() {
		return onDraw;
	}

	public void setOnDraw(String onDraw) {
		this.onDraw = onDraw;
	}

	public String getOnDrawRow() {
		return onDrawRow;
	}

	public void setOnDrawRow(String onDrawRow) {
		this.onDrawRow = onDrawRow;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((adicionaEventos == null) ? 0 : adicionaEventos.hashCode());
		result = prime * result + (bServerSide ? 1231 : 1237);
		result = prime * result + ((context == null) ? 0 : context.hashCode());
		result = prime * result
				+ ((dataSource == null) ? 0 : dataSource.hashCode());
		result = prime * result + (debugJS ? 1231 : 1237);
		result = prime * result
				+ ((deferRender == null) ? 0 : deferRender.hashCode());
		result = prime * result
				+ ((dependencias == null) ? 0 : dependencias.hashCode());
		result = prime
				* result
				+ ((dependenciasVariavel == null) ? 0 : dependenciasVariavel
						.hashCode());
		result = prime * result + ((dom == null) ? 0 : dom.hashCode());
		result = prime * result + ((filter == null) ? 0 : filter.hashCode());
		result = prime
				* result
				+ ((fnFooterCallback == null) ? 0 : fnFooterCallback.hashCode());
		result = prime * result
				+ ((fnRowCallback == null) ? 0 : fnRowCallback.hashCode());
		result = prime * result
				+ ((fnServerData == null) ? 0 : fnServerData.hashCode());
		result = prime * result
				+ ((fnServerParams == null) ? 0 : fnServerParams.hashCode());
		result = prime * result
				+ ((fnStateLoad == null) ? 0 : fnStateLoad.hashCode());
		result = prime * result
				+ ((fnStateSave == null) ? 0 : fnStateSave.hashCode());
		result = prime * result + (habilitarOrdenacao ? 1231 : 1237);
		result = prime * result + (habilitarPaginacao ? 1231 : 1237);
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((infoCallback == null) ? 0 : infoCallback.hashCode());
		// Reads the field directly, so a null list and an empty list from the getter give
		// different hashes.
		result = prime * result
				+ ((listaDeCabecalhos == null) ? 0 : listaDeCabecalhos.hashCode());
		result = prime
				* result
				+ ((localizacaoImagemAguardando == null) ? 0
						: localizacaoImagemAguardando.hashCode());
		result = prime
				* result
				+ ((mensagemAguardando == null) ? 0 : mensagemAguardando
						.hashCode());
		result = prime * result + (mostraCabecalho ? 1231 : 1237);
		result = prime * result + (mostraRodape ? 1231 : 1237);
		result = prime * result
				+ ((onCreateRow == null) ? 0 : onCreateRow.hashCode());
		result = prime * result + ((onDraw == null) ? 0 : onDraw.hashCode());
		result = prime * result + ((onDrawRow == null) ? 0 : onDrawRow.hashCode());
		result = prime * result + ((onError == null) ? 0 : onError.hashCode());
		result = prime
				* result
				+ ((onInitComplete == null) ? 0 : onInitComplete.hashCode());
		result = prime * result + ((onReady == null) ? 0 : onReady.hashCode());
		result = prime
				* result
				+ ((paginacaoAnteriorText == null) ? 0 : paginacaoAnteriorText
						.hashCode());
		result = prime
				* result
				+ ((paginacaoPrimeiraText == null) ? 0 : paginacaoPrimeiraText
						.hashCode());
		result = prime
				* result
				+ ((paginacaoProximaText == null) ? 0 : paginacaoProximaText
						.hashCode());
		result = prime
				* result
				+ ((paginacaoUltimaText == null) ? 0 : paginacaoUltimaText
						.hashCode());
		result = prime * result
				+ ((paginationType == null) ? 0 : paginationType.hashCode());
		result = prime * result
				+ ((sStateLoad == null) ? 0 : sStateLoad.hashCode());
		result = prime * result + (scrollX ? 1231 : 1237);
		result = prime * result
				+ ((sortColumnIndex == null) ? 0 : sortColumnIndex.hashCode());
		result = prime * result
				+ ((sortOrder == null) ? 0 : sortOrder.hashCode());
		result = prime * result
				+ ((stripeClasses == null) ? 0 : stripeClasses.hashCode());
		result = prime * result
				+ ((styleClass == null) ? 0 : styleClass.hashCode());
		result = prime * result + ((width == null) ? 0 : width.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		AtosCustomDataGridTag other = (AtosCustomDataGridTag) obj;
		if (adicionaEventos == null) {
			if (other.adicionaEventos != null) {
				return false;
			}
		} else if (!adicionaEventos.equals(other.adicionaEventos)) {
			return false;
		}
		if (bServerSide != other.bServerSide) {
			return false;
		}
		if (context == null) {
			if (other.context != null) {
				return false;
			}
		} else if (!context.equals(other.context)) {
			return false;
		}
		if (dataSource == null) {
			if (other.dataSource != null) {
				return false;
			}
		} else if (!dataSource.equals(other.dataSource)) {
			return false;
		}
		if (debugJS != other.debugJS) {
			return false;
		}
		if (deferRender == null) {
			if (other.deferRender != null) {
				return false;
			}
		} else if (!deferRender.equals(other.deferRender)) {
			return false;
		}
		if (dependencias == null) {
			if (other.dependencias != null) {
				return false;
			}
		} else if (!dependencias.equals(other.dependencias)) {
			return false;
		}
		if (dependenciasVariavel == null) {
			if (other.dependenciasVariavel != null) {
				return false;
			}
		} else if (!dependenciasVariavel.equals(other.dependenciasVariavel)) {
			return false;
		}
		if (dom == null) {
			if (other.dom != null) {
				return false;
			}
		} else if (!dom.equals(other.dom)) {
			return false;
		}
		if (filter == null) {
			if (other.filter != null) {
				return false;
			}
		} else if (!filter.equals(other.filter)) {
			return false;
		}
		if (fnFooterCallback == null) {
			if (other.fnFooterCallback != null) {
				return false;
			}
		} else if (!fnFooterCallback.equals(other.fnFooterCallback)) {
			return false;
		}
		if (fnRowCallback == null) {
			if (other.fnRowCallback != null) {
				return false;
			}
		} else if (!fnRowCallback.equals(other.fnRowCallback)) {
			return false;
		}
		if (fnServerData == null) {
			if (other.fnServerData != null) {
				return false;
			}
		} else if (!fnServerData.equals(other.fnServerData)) {
			return false;
		}
		if (fnServerParams == null) {
			if (other.fnServerParams != null) {
				return false;
			}
		} else if (!fnServerParams.equals(other.fnServerParams)) {
			return false;
		}
		if (fnStateLoad == null) {
			if (other.fnStateLoad != null) {
				return false;
			}
		} else if (!fnStateLoad.equals(other.fnStateLoad)) {
			return false;
		}
		if (fnStateSave == null) {
			if (other.fnStateSave != null) {
				return false;
			}
		} else if (!fnStateSave.equals(other.fnStateSave)) {
			return false;
		}
		if (habilitarOrdenacao != other.habilitarOrdenacao) {
			return false;
		}
		if (habilitarPaginacao != other.habilitarPaginacao) {
			return false;
		}
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (infoCallback == null) {
			if (other.infoCallback != null) {
				return false;
			}
		} else if (!infoCallback.equals(other.infoCallback)) {
			return false;
		}
		if (listaDeCabecalhos == null) {
			if (other.listaDeCabecalhos != null) {
				return false;
			}
		} else if (!listaDeCabecalhos.equals(other.listaDeCabecalhos)) {
			return false;
		}
		if (localizacaoImagemAguardando == null) {
			if (other.localizacaoImagemAguardando != null) {
				return false;
			}
		} else if (!localizacaoImagemAguardando
				.equals(other.localizacaoImagemAguardando)) {
			return false;
		}
		if (mensagemAguardando == null) {
			if (other.mensagemAguardando != null) {
				return false;
			}
		} else if (!mensagemAguardando.equals(other.mensagemAguardando)) {
			return false;
		}
		if (mostraCabecalho != other.mostraCabecalho) {
			return false;
		}
		if (mostraRodape != other.mostraRodape) {
			return false;
		}
		if (onCreateRow == null) {
			if (other.onCreateRow != null) {
				return false;
			}
		} else if (!onCreateRow.equals(other.onCreateRow)) {
			return false;
		}
		if (onDraw == null) {
			if (other.onDraw != null) {
				return false;
			}
		} else if (!onDraw.equals(other.onDraw)) {
			return false;
		}
		if (onDrawRow == null) {
			if (other.onDrawRow != null) {
				return false;
			}
		} else if (!onDrawRow.equals(other.onDrawRow)) {
			return false;
		}
		if (onError == null) {
			if (other.onError != null) {
				return false;
			}
		} else if (!onError.equals(other.onError)) {
			return false;
		}
		if (onInitComplete == null) {
			if (other.onInitComplete != null) {
				return false;
			}
		} else if (!onInitComplete.equals(other.onInitComplete)) {
			return false;
		}
		if (onReady == null) {
			if (other.onReady != null) {
				return false;
			}
		} else if (!onReady.equals(other.onReady)) {
			return false;
		}
		if (paginacaoAnteriorText == null) {
			if (other.paginacaoAnteriorText != null) {
				return false;
			}
		} else if (!paginacaoAnteriorText.equals(other.paginacaoAnteriorText)) {
			return false;
		}
		if (paginacaoPrimeiraText == null) {
			if (other.paginacaoPrimeiraText != null) {
				return false;
			}
		} else if (!paginacaoPrimeiraText.equals(other.paginacaoPrimeiraText)) {
			return false;
		}
		if (paginacaoProximaText == null) {
			if (other.paginacaoProximaText != null) {
				return false;
			}
		} else if (!paginacaoProximaText.equals(other.paginacaoProximaText)) {
			return false;
		}
		if (paginacaoUltimaText == null) {
			if (other.paginacaoUltimaText != null) {
				return false;
			}
		} else if (!paginacaoUltimaText.equals(other.paginacaoUltimaText)) {
			return false;
		}
		if (paginationType == null) {
			if (other.paginationType != null) {
				return false;
			}
		} else if (!paginationType.equals(other.paginationType)) {
			return false;
		}
		if (sStateLoad == null) {
			if (other.sStateLoad != null) {
				return false;
			}
		} else if (!sStateLoad.equals(other.sStateLoad)) {
			return false;
		}
		if (scrollX != other.scrollX) {
			return false;
		}
		if (sortColumnIndex == null) {
			if (other.sortColumnIndex != null) {
				return false;
			}
		} else if (!sortColumnIndex.equals(other.sortColumnIndex)) {
			return false;
		}
		if (sortOrder == null) {
			if (other.sortOrder != null) {
				return false;
			}
		} else if (!sortOrder.equals(other.sortOrder)) {
			return false;
		}
		if (stripeClasses == null) {
			if (other.stripeClasses != null) {
				return false;
			}
		} else if (!stripeClasses.equals(other.stripeClasses)) {
			return false;
		}
		if (styleClass == null) {
			if (other.styleClass != null) {
				return false;
			}
		} else if (!styleClass.equals(other.styleClass)) {
			return false;
		}
		if (width == null) {
			if (other.width != null) {
				return false;
			}
		} else if (!width.equals(other.width)) {
			return false;
		}
		return true;
	}

	public boolean isMostraCabecalho() {
		return mostraCabecalho;
	}

	public void setMostraCabecalho(boolean mostraCabecalho) {
		this.mostraCabecalho = mostraCabecalho;
	}

	public String getFnStateSave() {
		return fnStateSave;
	}

	public void setFnStateSave(String fnStateSave) {
		this.fnStateSave = fnStateSave;
	}

	public String getFnStateLoad() {
		return fnStateLoad;
	}

	public void setFnStateLoad(String fnStateLoad) {
		this.fnStateLoad = fnStateLoad;
	}

	public String getsStateLoad() {
		return sStateLoad;
	}

	public void setsStateLoad(String sStateLoad) {
		this.sStateLoad = sStateLoad;
	}

	public String getFnFooterCallback() {
		return fnFooterCallback;
	}

	public void setFnFooterCallback(String fnFooterCallback) {
		this.fnFooterCallback = fnFooterCallback;
	}

	public boolean isMostraRodape() {
		return mostraRodape;
	}

	public void setMostraRodape(boolean mostraRodape) {
		this.mostraRodape = mostraRodape;
	}

	public String getFnServerData() {
		return fnServerData;
	}

	public void setFnServerData(String fnServerData) {
		this.fnServerData = fnServerData;
	}

	public String getFnServerParams() {
		return fnServerParams;
	}

	public void setFnServerParams(String fnServerParams) {
		this.fnServerParams = fnServerParams;
	}

	public String getFnRowCallback() {
		return fnRowCallback;
	}

	public void setFnRowCallback(String fnRowCallback) {
		this.fnRowCallback = fnRowCallback;
	}

	public boolean isDebugJS() {
		return debugJS;
	}

	public void setDebugJS(boolean debugJS) {
		this.debugJS = debugJS;
	}

	public boolean isbServerSide() {
		return bServerSide;
	}

	public void setbServerSide(boolean bServerSide) {
		this.bServerSide = bServerSide;
	}

	public String getOnReady() {
		return onReady;
	}

	public void setOnReady(String onReady) {
		this.onReady = onReady;
	}

	public String getOnError() {
		return onError;
	}

	public void setOnError(String onError) {
		this.onError = onError;
	}

	public String getDependencias() {
		return dependencias;
	}

	public void setDependencias(String dependencias) {
		this.dependencias = dependencias;
	}

	public String getDependenciasVariavel() {
		return dependenciasVariavel;
	}

	public void setDependenciasVariavel(String dependenciasVariavel) {
		this.dependenciasVariavel = dependenciasVariavel;
	}

	
	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getChaveIdiomaSessao() {
		return chaveIdiomaSessao;
	}

	public void setChaveIdiomaSessao(String chaveIdiomaSessao) {
		this.chaveIdiomaSessao = chaveIdiomaSessao;
	}

	public String getSortColumnIndex() {
		return sortColumnIndex;
	}

	public void setSortColumnIndex(String sortColumnIndex) {
		this.sortColumnIndex = sortColumnIndex;
	}

	/**
	 * Appends a trailing slash and stores it in the field, so "app" becomes "app/" here and in
	 * every later read, including equals and hashCode.
	 */
	public String getContext() {		
		if (!Util.isNullOrEmpty(context) && !context.endsWith("/")) {
			context = context + "/"; 
		}		
		return context;
	}

	/**
	 * Stores the value unchanged; the slash is added on the first call to getContext.
	 */
	public void setContext(String context) {
		this.context = context;
	}

	public boolean getScrollX() {
		return scrollX;
	}

	public void setScrollX(boolean scrollX) {
		this.scrollX = scrollX;
	}
}
