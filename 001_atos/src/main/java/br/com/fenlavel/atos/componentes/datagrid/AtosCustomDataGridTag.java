/*
 * Generates a jQuery DataTables grid for a JSP page: a placeholder HTML table plus an inline
 * script that builds the grid's options object from the tag's attributes. doAfterBody writes the
 * empty table markup. doEndTag then looks up a language object in the session and emits the
 * script, including one entry per child column held in listaDeCabecalhos. The many string
 * attributes are mostly JavaScript function names or fragments pasted into the script verbatim, so
 * each must be valid JavaScript at its insertion point. After writing, the column list is cleared
 * so the next use of the same tag instance starts with no columns.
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
 * All attributes live in instance fields that the JSP container sets through the setters below.
 * doEndTag also writes some fields back (defaults, translated texts, column list), so what one
 * page leaves there is visible if the container reuses the instance.
 */
public class AtosCustomDataGridTag extends BodyTagSupport {
	/**
	 * The three markers drive the column title rules in doEndTag. A title containing
	 * contemL18nMessagesTag and ending with endL18nTag is emitted as a raw JavaScript expression.
	 * One wrapped in startL18nTag…endL18nTag is translated on the server instead.
	 */
	public static String contemL18nMessagesTag = ".messages['";
	public static String startL18nTag = "atosI18n['";
	public static String endL18nTag = "']";
	/**
	 * Session attribute name under which the language object is looked up; when empty, doEndTag
	 * uses "objIdiomaUsuario".
	 */
	private String chaveIdiomaSessao = "";
	private String sortOrder ="";
	private String sortColumnIndex ="";
	/**
	 * Concatenated directly into sAjaxSource, so if it is never set the script receives the
	 * literal text null as the URL.
	 */
	private String dataSource = null;
	private String fnServerData = "";
	private String fnServerParams = "";
	private String onReady = "";
	/**
	 * When true, adds horizontal scrolling at 100% width with scroll collapse to the options.
	 */
	private boolean scrollX = false;
	private boolean bServerSide = true;
	private String fnRowCallback = "";
	private String id = "";
	private String styleClass = "";
	private String width = "";
	private String stripeClasses = "";
	private String deferRender = "";
	private String dom = "";
	private String paginationType = "";
	private String filter = "";
	/**
	 * Filled by doEndTag from the language key msg.loading.carregando just before use, so any
	 * value set from the page is replaced.
	 */
	private String mensagemAguardando;
	private String localizacaoImagemAguardando = "";
	private String onCreateRow = "";
	private String onError = "";
	private String dependencias = "";
	private String dependenciasVariavel = "";
	/**
	 * Name of a JavaScript function whose returned object is merged over the generated options
	 * with _.extend. Its keys therefore override the tag's own.
	 */
	private String parametrosAdicionais = "";
	/**
	 * These four texts are overwritten in doEndTag from the language object and become the title
	 * attributes of the pagination images.
	 */
	private String paginacaoPrimeiraText = "";
	private String paginacaoProximaText = "";
	private String paginacaoAnteriorText = "";
	private String paginacaoUltimaText = "";
	private String onDraw = "";
	private String onDrawRow = "";
	private String onInitComplete = "";
	private String infoCallback = "";
	private String adicionaEventos = "";
	private boolean habilitarPaginacao = true;
	private boolean habilitarOrdenacao = true;
	private boolean mostraCabecalho = true;
	private boolean mostraRodape = false;
	private String fnStateSave = "";
	private String fnStateLoad = "";
	private String sStateLoad = "";
	private String fnFooterCallback = "";
	private String context ="";
	/**
	 * Column tags for this grid. Columns whose idPai differs from this tag's id are skipped when
	 * the script is built.
	 */
	private List<AtosCustomDataGridColumnTag> listaDeCabecalhos = null;
	@SuppressWarnings("all")
	private static final long serialVersionUID = 1L;
	private boolean debugJS = false;
	/**
	 * Writes a fixed empty table with the configured class, id and width to the enclosing writer.
	 * The evaluated body itself is discarded rather than copied out, and the DataTables script
	 * later attaches to this table by id. A single td with class dataTables_empty fills the
	 * placeholder row.
	 */
	public int doAfterBody() throws JspException {
		try {
			 BodyContent bodycontent = getBodyContent();
			 String body	= bodycontent.getString();
			 JspWriter out = bodycontent.getEnclosingWriter(); 
			 // Markup is written only when body content exists; with a null body string nothing is
			 // printed and the script from doEndTag targets a table that may not be on the page.
			 if (body != null){
				 StringBuffer saida = new StringBuffer();
				 saida.append("	<table class=\""+this.getStyleClass()+"\" id=\""+this.getId()+"\" width=\""+this.getWidth()+"\">");
				 saida.append("	<tbody>");
				 saida.append("		<tr>");
				 saida.append("			<td class=\"dataTables_empty\"></td>");
				 saida.append("		</tr>");
				 saida.append("	</tbody>");
				 saida.append("	<tfoot>");
				 saida.append("	</tfoot>");
				 saida.append("</table>");
				 out.print(saida.toString());
			 }
			 // SKIP_BODY stops any further body evaluation, so this runs at most once per tag use.
			 return SKIP_BODY; 
		}catch (Exception e) {
			 // Any failure, including an IOException from the writer, is rethrown as a
			 // JspException carrying only the original message text, not the cause.
			 throw new JspException("Error:"+e.getMessage());
		}	    
	}
	/**
	 * Builds the whole script in one StringBuilder and writes it at the end, so nothing is sent if
	 * building fails partway. Options are appended in a fixed order. Each property ends with a
	 * comma except the last in each object, so conditional entries are placed where a missing one
	 * leaves no dangling comma.
	 */
	public int doEndTag() throws JspException {
		String chaveIdiomaTemp = "";
		// Both null and empty session keys fall back to the default name.
		if(this.getChaveIdiomaSessao() != null && !this.getChaveIdiomaSessao().isEmpty()){
			chaveIdiomaTemp = this.getChaveIdiomaSessao();
		}else{
			chaveIdiomaTemp ="objIdiomaUsuario";
		}
		MultiIdiomaInterface objIdioma = (MultiIdiomaInterface) ((HttpServletRequest) pageContext.getRequest()).getSession().getAttribute(chaveIdiomaTemp);
		// No language object in the session (or one under a different key) falls back to
		// MultiIdioma.carregarDefault, so every getProp call below has an object to read from.
		if (objIdioma==null){
			objIdioma = MultiIdioma.carregarDefault();

		}
		try {
			StringBuilder text = new StringBuilder();
			boolean temSelecionavel = false;
			boolean saveState = false;
			text.append("\n"+"<script language=\"JavaScript\">");
			// With no dependencies the grid is built on document ready. Otherwise the whole value
			// of dependencias goes inside one quoted entry of a require array, and
			// dependenciasVariavel becomes the callback's parameter list.
			if(this.getDependencias().equals("")){
				text.append("\n"+"	$(document).ready(function() {"); 
			}else{
				text.append("\n"+"	require(['"+this.getDependencias()+"'], function("+this.getDependenciasVariavel()+") {"); 
			}
			if (isDebugJS()){
				text.append("try{debugger;}catch(e){}");
			}
			// The tag id is used both as the DOM id and as a JavaScript variable name, so it must
			// be a valid identifier. For example id "grid1" yields var grid1 =
			// $('#grid1').dataTable(...).
			text.append("\n"+"		var "+this.getId()+" = ");
			// With parametrosAdicionais the options literal becomes the first argument of
			// _.extend. The matching closing text is appended near the end of this method, and the
			// two branches must stay in step.
			if (!Util.isNullOrEmpty(this.getParametrosAdicionais())){
				text.append("\n"+"		$('#"+this.getId()+"').dataTable(_.extend({"); 
			} else {
				text.append("\n"+"		$('#"+this.getId()+"').dataTable({"); 
			}
			text.append("\n"+"			\"responsive\": true,");
			text.append("\n"+"			\"bProcessing\": true,");
			// Java booleans become the JavaScript literals true or false.
			text.append("\n"+"			\"bSort\": "+(this.isHabilitarOrdenacao() ? "true" : "false")+",");
			text.append("\n"+"			\"bPaginate\": "+(this.isHabilitarPaginacao() ? "true" : "false")+",");
			text.append("\n"+"			\"bServerSide\": "+(this.isbServerSide() ? "true" : "false")+",");
			text.append("\n"+"			\"sServerMethod\": \"POST\",");
			// With both values set, the output is one sort pair, [[index,'order',0]], e.g.
			// [[2,'desc',0]]. With only sortOrder, it is inserted raw and must already be valid array
			// content, e.g. [0,'asc'].
			if(!Util.isNullOrEmpty(this.getSortColumnIndex()) && !Util.isNullOrEmpty(this.getSortOrder())){
				text.append("\n"+"			\"aaSorting\": [["+this.getSortColumnIndex()+",'"+this.getSortOrder()+"',0]],");	
			}else if (!Util.isNullOrEmpty(this.getSortOrder())){
				text.append("\n"+"			\"aaSorting\": ["+this.getSortOrder()+"],");
			}
			// bStateSave is emitted at most once. The saveState flag records whether any of the
			// save/load branches below already wrote it; for example, fnStateSave and fnStateLoad
			// both set still produce a single bStateSave entry.
			if (!Util.isNullOrEmpty(this.getFnStateSave())){
				saveState = true;
				text.append("\n"+"			\"bStateSave\": true,");
				text.append("\n"+"			\"fnStateSave\": function (oSettings, oData) {"+this.getFnStateSave()+"(oSettings, oData);},");
			}
			// These two entries are appended without a leading newline; only the layout of the
			// script is affected.
			if (this.getScrollX()){
				text.append("\"sScrollX\": \"100%\",");
				text.append("\"bScrollCollapse\": true,");
			}
			// A custom load function receives oSettings and, when sStateLoad is also given, the
			// parsed stored state as a second argument.
			if (!Util.isNullOrEmpty(this.getFnStateLoad())){
				if (!saveState){
					saveState = true;
					text.append("\n"+"			\"bStateSave\": true,");
				}
				// The stored state is JSON text. JSONObject.escape makes it safe inside a
				// double-quoted JavaScript string, and jQuery.parseJSON rebuilds the object in the
				// browser.
				if (Util.isNullOrEmpty(this.getsStateLoad())){
					text.append("\n"+"			\"fnStateLoad\": function (oSettings) {return "+this.getFnStateLoad()+"(oSettings);},");		
				} else {
					text.append("\n"+"			\"fnStateLoad\": function (oSettings) {return "+this.getFnStateLoad()+"(oSettings,jQuery.parseJSON(\""+JSONObject.escape(this.getsStateLoad())+"\"));},");
				}
			} else {
				// With only sStateLoad, the generated loader returns the parsed state directly, so
				// the grid always starts from that fixed state.
				if (!Util.isNullOrEmpty(this.getsStateLoad())){
					if (!saveState){
						saveState = true;
						text.append("\n"+"			\"bStateSave\": true,");
					}
					text.append("\n"+"			\"fnStateLoad\": function (oSettings) {return jQuery.parseJSON(\""+JSONObject.escape(this.getsStateLoad())+"\")},");
				}
			}
			if (!Util.isNullOrEmpty(this.getFnFooterCallback())){
				text.append("\n         \"fnFooterCallback\": "+ this.getFnFooterCallback()+",");
			}
			// Four forms cover the combinations of a custom fetch function and an error handler.
			// The handler, when present, is passed as an extra fifth argument to either the custom
			// function or dataTablesFunctions.fnServerData.
			if (!Util.isNullOrEmpty(this.getFnServerData())){
				if (Util.isNullOrEmpty(this.getOnError())){
					text.append("\n         \"fnServerData\": function ( sSource, aoData, fnCallback, oSettings ) {"+ this.getFnServerData()+"( sSource, aoData, fnCallback, oSettings );},");
				} else {
					text.append("\n         \"fnServerData\": function ( sSource, aoData, fnCallback, oSettings ) {"+ this.getFnServerData()+"( sSource, aoData, fnCallback, oSettings ,"+this.getOnError()+");},");
				}
			} else {
				if(Util.isNullOrEmpty(this.getOnError())){
					text.append("\n         \"fnServerData\": function ( sSource, aoData, fnCallback, oSettings ) { dataTablesFunctions.fnServerData( sSource, aoData, fnCallback, oSettings);},");
				}else{
					text.append("\n         \"fnServerData\": function ( sSource, aoData, fnCallback, oSettings ) { dataTablesFunctions.fnServerData( sSource, aoData, fnCallback, oSettings ,"+ this.getOnError()+");},");
				}
			}

			if (!Util.isNullOrEmpty(this.getFnServerParams())){
				text.append("\n         \"fnServerParams\": function ( aoData ) {"+this.getFnServerParams()+"( aoData );},");
			}
			if (!Util.isNullOrEmpty(this.getInfoCallback())){
				text.append("\n"+"			\"fnInfoCallback\": "+ this.getInfoCallback()+",");
			}
			if (!Util.isNullOrEmpty(this.getFnRowCallback())){
				text.append("\n"+"			\"fnRowCallback\": "+ this.getFnRowCallback()+",");
			}
			// Empty values get defaults written back into the fields: bDeferRender false, bFilter
			// true, two_button paging, and stripe class zebra. deferRender and filter are inserted
			// unquoted, so they must be JavaScript literals.
			if (Util.isNullOrEmpty(this.getDeferRender())){
				this.setDeferRender("false");
			}
			text.append("\n"+"			\"bDeferRender\": "+this.getDeferRender()+",");
			if (Util.isNullOrEmpty(this.getFilter())){
				this.setFilter("true");
			}
			text.append("\n"+"			\"bFilter\": "+this.getFilter()+",");
			if (Util.isNullOrEmpty(this.getPaginationType())){
				this.setPaginationType("two_button");
			}
			text.append("\n"+"			\"sPaginationType\": \""+this.getPaginationType()+"\",");
			if (Util.isNullOrEmpty(this.getStripeClasses())){
				this.setStripeClasses("zebra");
			}
			// Rows alternate between no class and the stripe class; the default gives ['',
			// 'zebra'].
			text.append("\n"+"			\"asStripeClasses\": [ '', '"+this.getStripeClasses()+"'],");
			if (Util.isNullOrEmpty(this.getDom())){
				this.setDom("tr<\"listaFinal\"<\"centrabloco\"<\"paginacao\"p>><\"ne lisForm\"l>>");
			}
			
			// sDom is wrapped in single quotes, so single quotes inside it are turned into double
			// quotes first. For example t<'x'p> becomes t<"x"p>. The default layout already uses
			// double quotes.
			this.setDom(this.getDom().replaceAll("'", "\\\""));
			text.append("\n"+"			\"sDom\": '"+this.getDom()+"',");
			
			
			// A draw callback is always emitted. Missing onDrawRow or onDraw handlers are replaced
			// by empty functions, so dataTablesFunctions.onTableDraw always receives the grid
			// variable and two callables.
			if(!Util.isNullOrEmpty(this.getOnDrawRow())){
				if(Util.isNullOrEmpty(this.getOnDraw())){
					text.append("\n"+"			\"fnDrawCallback\": function(oSettings){ dataTablesFunctions.onTableDraw(oSettings,"+this.getId()+","+this.getOnDrawRow()+",function(){});},");
				}else{
					text.append("\n"+"			\"fnDrawCallback\": function(oSettings){ dataTablesFunctions.onTableDraw(oSettings,"+this.getId()+","+this.getOnDrawRow()+","+this.getOnDraw()+");},");
				}
			}else{
				if(Util.isNullOrEmpty(this.getOnDraw())){
					text.append("\n"+"			\"fnDrawCallback\": function(oSettings){ dataTablesFunctions.onTableDraw(oSettings,"+this.getId()+",function(){},function(){});},");
				}else{
					text.append("\n"+"			\"fnDrawCallback\": function(oSettings){ dataTablesFunctions.onTableDraw(oSettings,"+this.getId()+",function(){},"+this.getOnDraw()+");},");
				}
			}
			
			// The URL is placed in double quotes without escaping.
			text.append("\n"+"			\"sAjaxSource\": \""+this.getDataSource()+"\",");
			// The default path is kept only for this use, since the container reuses the tag with
			// another context.
			String localizacaoImagemAguardando = this.getLocalizacaoImagemAguardando();
			// The local variable takes precedence over the field. An empty field falls back to the
			// bundled loading image, prefixed by the context when one is set; for example context
			// "/app" gives "/app/atos/datagrid/images/loading.gif".
			if (Util.isNullOrEmpty(localizacaoImagemAguardando)){
				if (Util.isNullOrEmpty(this.getContext())){
					localizacaoImagemAguardando = "atos/datagrid/images/loading.gif";
				}else{
					localizacaoImagemAguardando = (this.getContext().endsWith("/")? this.getContext() : this.getContext()+"/")+"atos/datagrid/images/loading.gif";
				}
			}
			// The waiting message comes from the language object on every call, replacing whatever
			// the field held.
			this.setMensagemAguardando(objIdioma.getProp("msg.loading.carregando"));
			text.append("\n"+"			\"oLanguage\": {");
			 
			 
			text.append("\n"+"				\"sProcessing\": \"<img src='"+localizacaoImagemAguardando+"'/><span>"+this.getMensagemAguardando()+"</span>\",");
			text.append("\n"+"				\"sInfo\": \"<label>(_START_ - _END_) - _TOTAL_</label>\",");
			text.append("\n"+"				\"sInfoFiltered\": \"\",");
			text.append("\n"+"				\"sInfoEmpty\": \"\",");
			text.append("\n"+"				\"sZeroRecords\": \""+objIdioma.getProp("msg.registros_nao_encontrados")+"\",");
			text.append("\n"+"				\"sEmptyTable\": \""+objIdioma.getProp("msg.registros_nao_encontrados")+"\",");
			text.append("\n"+"				\"oPaginate\": {");
			// The paging button texts are left empty because the anchors are filled with images
			// after the grid is created, further down.
			text.append("\n"+"					\"sNext\": \""+ "\",");
			text.append("\n"+"					\"sPrevious\": \""+ "\",");
			text.append("\n"+"					\"sFirst\": \""+ "\",");
			text.append("\n"+"					\"sLast\": \""+ "\"");
			text.append("\n"+"				},");
			// The translated msg.listando text is followed by a closing label tag and the
			// DataTables _MENU_ placeholder for the page-size selector.
			text.append("\n"+"				\"sLengthMenu\": \""+objIdioma.getProp("msg.listando")+" </label>_MENU_\"");
			text.append("\n"+"				}");
			String cabecalhosTiposParametros= "";
			// getListaDeCabecalhos creates an empty list instead of returning null, so this branch
			// is always taken. With no columns it emits an empty aoColumns array followed by
			// fnCreatedRow.
			if (this.getListaDeCabecalhos()!=null){
				text.append(",");
				text.append("\n"+"				\"aoColumns\": [");
				// Counts emitted columns only, so the comma and filter-parameter separators depend
				// on what was written rather than on the list position.
				int i = 0;
				for(AtosCustomDataGridColumnTag coluna: this.getListaDeCabecalhos()){
					Boolean addColuna = true;
					// visivel accepts true or false in any letter case as a fixed setting, and
					// only false hides the column here. Any other non-empty text keeps the column
					// and is treated as a function name below.
					if (!Util.isNullOrEmpty(coluna.getVisivel())){
						if ("TRUE".equals(coluna.getVisivel().toUpperCase())||"FALSE".equals(coluna.getVisivel().toUpperCase())){
							addColuna = !"FALSE".equals(coluna.getVisivel().toUpperCase());
						}
					}
					if (addColuna){
						// Column tags belonging to another grid id produce no output.
						if (coluna.getIdPai().equals(this.getId())){
							// The separator comma goes before every emitted column but the first, so
							// skipped columns leave no trailing comma.
							if (i > 0){
								text.append(",");
								cabecalhosTiposParametros += ",";
							}
							text.append("\n"+"				{");
							
							// mData reads the row object's property named by valor, so valor must
							// match a key in the server's row data.
							text.append("\n"+"					 \"mData\":  function ( source, type, val ) { return source['"+coluna.getValor()+"'];}, ");
							// A visivel that is neither true nor false is called as a function
							// with the table id and column id, and its result decides bVisible in
							// the browser.
							if (!Util.isNullOrEmpty(coluna.getVisivel()) && !"TRUE".equals(coluna.getVisivel().toUpperCase()) && !"FALSE".equals(coluna.getVisivel().toUpperCase())){
								text.append("\n"+"					 \"bVisible\": "+coluna.getVisivel()+"('" +this.getId() +"','"+coluna.getId()+"') ,");
							}
							if (!Util.isNullOrEmpty(coluna.getWidth())){
								text.append("\n "+"				 \"sWidth\":\""+coluna.getWidth()+"\" ,");
							}
							// With onClick: the onclick link mode always wires the handler through
							// fnCreatedCell. Otherwise a non-checkbox column with an href gets a
							// redirecting cell that also receives the handler. Checkbox columns
							// get neither.
							if (!Util.isNullOrEmpty(coluna.getOnClick())){
								if(AtosCustomDataGridColumnTag.LOCAL_HREF_ONCLICK.equals(coluna.getLocalHRef())){
									text.append("\n"+"					 \"fnCreatedCell\":function (nTd, sData, oData, iRow, iCol) {dataTablesFunctions.fnCreatedCell(nTd, sData, oData, iRow, iCol,"+coluna.getOnClick()+");} ,");
								}else if(!coluna.isSelecionavel()){
									if(!Util.isNullOrEmpty(coluna.getHref())){
										text.append("\n"+"					 \"fnCreatedCell\":function (nTd, sData, oData, iRow, iCol) {dataTablesFunctions.fnCreatedCellHRefRedirect(nTd, sData, oData, iRow, iCol,"+coluna.getOnClick()+",'"+coluna.getHref()+"','"+coluna.getHrefParamName()+"','"+coluna.getHrefParamValue()+"','"+coluna.getTarget()+"');} ,");
									}
								}
							}else{
								// Without onClick, only onclick link mode on a non-checkbox column
								// with an href gets a redirecting cell, passing undefined where
								// the handler would go.
								if((AtosCustomDataGridColumnTag.LOCAL_HREF_ONCLICK).equals(coluna.getLocalHRef())&&!coluna.isSelecionavel()){
									if (!Util.isNullOrEmpty(coluna.getHref())){
										text.append("\n"+"					 \"fnCreatedCell\":function (nTd, sData, oData, iRow, iCol) {dataTablesFunctions.fnCreatedCellHRefRedirect(nTd, sData, oData, iRow, iCol,undefined,'"+coluna.getHref()+"','"+coluna.getHrefParamName()+"','"+coluna.getHrefParamValue()+"','"+coluna.getTarget()+"');} ,");
									}
								}
							}
							if (!Util.isNullOrEmpty(coluna.getValor())){
								text.append("\n"+"					 \"sName\":\""+coluna.getValor()+"\", ");
							}
							// Regular (non-checkbox) column: class, sort and search flags, title,
							// and optional renderer. sTitle is written without a trailing comma,
							// so every optional entry after it starts with a leading comma
							// instead.
							if (!coluna.isSelecionavel()){
								if (!Util.isNullOrEmpty(coluna.getStyleClass())){
									text.append("\n "+ "\"sClass\": \""+coluna.getStyleClass()+"\",");
								}
								
								text.append("\n"+"					 \"bSortable\":"+coluna.isOrdenavel() +" ,");
								text.append("\n"+"					 \"bSearchable\":"+coluna.isPesquisavel() +" ,");
								// Title rules, checked on the trimmed text: an expression reading
								// from a messages object is passed through unquoted; an atosI18n
								// key is translated on the server; anything else is quoted
								// literally.
								if (!Util.isNullOrEmpty(coluna.getTitulo())){
									String titulo = coluna.getTitulo();
									if (titulo.trim().contains(contemL18nMessagesTag) && titulo.trim().endsWith(endL18nTag)){
										text.append("\n                  \"sTitle\":"+titulo);										
									}else if (titulo.trim().startsWith(startL18nTag) && titulo.trim().endsWith(endL18nTag)){
										titulo = titulo.replace(startL18nTag, "");
										titulo = titulo.replace(endL18nTag, "");
										titulo = titulo.trim();
										titulo = objIdioma.getProp(titulo);
										text.append("\n"+"					 \"sTitle\":\""+titulo+"\" ");
									}else{
										text.append("\n"+"					 \"sTitle\":\""+coluna.getTitulo() +"\" ");
									}
								}else{
									// Without a title, the data key valor is shown as the header.
									text.append("\n"+"					 \"sTitle\":\""+coluna.getValor() +"\" ");
								}
								// With no custom mRender, a renderer is only added when exibirHRef
								// is true. Unrecognised tipoDado values (anything but empty,
								// String, Inteiro or Data) add none, and the cell shows the raw
								// data.
								if (Util.isNullOrEmpty(coluna.getmRender())){
									// With an href in link mode, cells render through
									// dataTablesFunctions.mRenderHRef. For Data, the value is
									// first parsed as a number, turned into a Date, and formatted
									// with formato or dd/MM/yyyy.
									if(coluna.isExibirHRef()){
										if(!Util.isNullOrEmpty(coluna.getHref())){
											if(AtosCustomDataGridColumnTag.LOCAL_HREF_LINK.equals(coluna.getLocalHRef())){
												if (Util.isNullOrEmpty(coluna.getTipoDado())){
													text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderHRef( data, type, full,'"+coluna.getHref()+"','"+coluna.getHrefParamName()+"','"+coluna.getHrefParamValue()+"','"+coluna.getTarget()+"' );} ");
												} else {
													if ("String".equals(coluna.getTipoDado())||"Inteiro".equals(coluna.getTipoDado())){
														text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderHRef( data, type, full,'"+coluna.getHref()+"','"+coluna.getHrefParamName()+"','"+coluna.getHrefParamValue()+"','"+coluna.getTarget()+"' );} ");
													} else {
														if ("Data".equals(coluna.getTipoDado())){
															if (Util.isNullOrEmpty(coluna.getFormato())){
																text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderHRef( new Date(parseInt(data)).toString('dd/MM/yyyy'), type, full,'"+coluna.getHref()+"','"+coluna.getHrefParamName()+"','"+coluna.getHrefParamValue()+"','"+coluna.getTarget()+"' );} ");
															}else {
																text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderHRef( new Date(parseInt(data)).toString('"+coluna.getFormato()+"'), type, full,'"+coluna.getHref()+"','"+coluna.getHrefParamName()+"','"+coluna.getHrefParamValue()+"','"+coluna.getTarget()+"' );} ");
															}
														}
													}
												}
											}									
										} else {
											if (Util.isNullOrEmpty(coluna.getTipoDado())){
												text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return data;} ");
											} else {
												if ("String".equals(coluna.getTipoDado())||"Inteiro".equals(coluna.getTipoDado())){
													text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return data;} ");
												} else {
													if ("Data".equals(coluna.getTipoDado())){
														if (Util.isNullOrEmpty(coluna.getFormato())){
															text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return new Date(parseInt(data)).toString('dd/MM/yyyy')} ");
														}else {
															text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return new Date(parseInt(data)).toString('"+coluna.getFormato()+"')} ");
														}
													}
												}
											}
											
										}
									}
								} else {
									if (Util.isNullOrEmpty(coluna.getTipoDado())){
										text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return "+coluna.getmRender()+"( data, type, full)} ");
									} else {
										if ("String".equals(coluna.getTipoDado())||"Inteiro".equals(coluna.getTipoDado())){
											text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return "+coluna.getmRender()+"( data, type, full)} ");
										} else {
											if ("Data".equals(coluna.getTipoDado())){
												if (Util.isNullOrEmpty(coluna.getFormato())){
													text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return "+coluna.getmRender()+"( new Date(parseInt(data)).toString('dd/MM/yyyy'), type, full)} ");
												}else {
													text.append("\n"+"					 ,\"mRender\": function ( data, type, full ) {return "+coluna.getmRender()+"( new Date(parseInt(data)).toString('"+coluna.getFormato()+"'), type, full);} ");
												}
											}
										}
									}
								}
								
								
								// Set whenever a non-checkbox column is emitted; it controls
								// whether the form-submit hook is added after the options.
								temSelecionavel = true;
								// Each column contributes
								// tipoFiltro|filtroDataSource|pesquisavel|fnRodape, separated by
								// commas. For example, values texto, /x, true and soma give
								// texto|/x|true|soma. The result goes inside a single-quoted
								// string for addCustomHeaderComFiltros, so none of the parts may
								// contain a single quote.
								cabecalhosTiposParametros = cabecalhosTiposParametros+ coluna.getTipoFiltro()+"|"+coluna.getFiltroDataSource()+"|"+coluna.isPesquisavel()+"|"+coluna.getFnRodape();

							}else{
								// Checkbox columns render an input through
								// dataTablesFunctions.mRenderCheckbox with the configured name and
								// value. Here sTitle does carry a trailing comma, since mRender
								// always follows it.
								text.append("\n"+"					 \"sTitle\":\""+coluna.getTitulo() +"\" ,");
								text.append("\n"+"					 \"bSortable\":"+coluna.isOrdenavel() +" ,");
								text.append("\n"+"					 \"bSearchable\":"+coluna.isPesquisavel() +" ,");
								text.append("\n"+"					 \"sClass\": \"checkbox peq\", ");
								text.append("\n"+"					 \"mRender\": function ( data, type, full ) {return dataTablesFunctions.mRenderCheckbox( data, type, full,'"+coluna.getCheckboxName()+"','"+coluna.getCheckboxValue()+"' );} ");
								// Checkbox entries have three fields, none|pesquisavel|fnRodape,
								// instead of four.
								cabecalhosTiposParametros += "none|"+coluna.isPesquisavel()+"|"+ coluna.getFnRodape();
							}
							
							text.append("\n"+"				}");
							i = i+1;
						}
						
					}
				}
				text.append("\n"+"				],");	
				// The shared row setup in dataTablesFunctions.fnCreatedRow always runs first; a
				// custom onCreateRow is called after it with the same arguments.
				if (!Util.isNullOrEmpty(this.getOnCreateRow())){
					text.append("\n"+"				\"fnCreatedRow\": function( nRow, aData, iDataIndex ){dataTablesFunctions.fnCreatedRow(nRow, aData, iDataIndex);"+this.getOnCreateRow()+"(nRow, aData, iDataIndex);},");
				}else{
					text.append("\n"+"				\"fnCreatedRow\": function( nRow, aData, iDataIndex ){dataTablesFunctions.fnCreatedRow(nRow, aData, iDataIndex);},");
				}
			}
			// fnInitComplete is always the last option and carries no trailing comma. It always
			// adds the custom header and filters using the collected column parameters and the
			// translated tit.filtro label, then calls onInitComplete and adicionaEventos when
			// present. adicionaEventos runs with this bound and gets the DataTables instance.
			if (!Util.isNullOrEmpty(this.getOnInitComplete())){
				if (!Util.isNullOrEmpty(this.getAdicionaEventos())){
					text.append("\n"+ "			\"fnInitComplete\": function(oSettings, json) {\ndataTablesFunctions.addCustomHeaderComFiltros(oSettings,oSettings.oInstance,'"+cabecalhosTiposParametros+"',"+this.isMostraCabecalho()+","+this.isMostraRodape()+",json,'"+objIdioma.getProp("tit.filtro")+"');\n"+this.getOnInitComplete()+"(oSettings, json);\n"+this.getAdicionaEventos()+".call(this,oSettings.oInstance);}");
				}else {
					text.append("\n"+ "			\"fnInitComplete\": function(oSettings, json) {\ndataTablesFunctions.addCustomHeaderComFiltros(oSettings,oSettings.oInstance,'"+cabecalhosTiposParametros+"',"+this.isMostraCabecalho()+","+this.isMostraRodape()+",json,'"+objIdioma.getProp("tit.filtro")+"');\n"+this.getOnInitComplete()+"(oSettings, json);}");
				}
			} else {
				if (!Util.isNullOrEmpty(this.getAdicionaEventos())){

					text.append("\n"+ "			\"fnInitComplete\": function(oSettings, json) {\ndataTablesFunctions.addCustomHeaderComFiltros(oSettings,oSettings.oInstance,'"+cabecalhosTiposParametros+"',"+this.isMostraCabecalho()+","+this.isMostraRodape()+",json,'"+objIdioma.getProp("tit.filtro")+"');\n"+this.getAdicionaEventos()+".call(this,oSettings.oInstance);}");
				} else {
					text.append("\n"+ "			\"fnInitComplete\": function(oSettings, json) {\ndataTablesFunctions.addCustomHeaderComFiltros(oSettings,oSettings.oInstance,'"+cabecalhosTiposParametros+"',"+this.isMostraCabecalho()+","+this.isMostraRodape()+",json,'"+objIdioma.getProp("tit.filtro")+"');}");
				}
			}
			
			// Closes the options literal, and with parametrosAdicionais also calls that function
			// and closes _.extend and dataTable, matching the opening chosen earlier.
			if (!Util.isNullOrEmpty(this.getParametrosAdicionais())){
				text.append("\n"+"		}, "+ this.getParametrosAdicionais()+"()));"); 
			} else {
				text.append("\n"+"		});"); 
			}
			if (temSelecionavel){
				// Inputs of rows on other pages are not in the document, so copies of them go into the
				// form (replacing the copies of an earlier try) to be submitted too.
				text.append("\n "+"	 $("+this.getId()+").closest('form').submit( function() {$(this).children('.atosForaDaPagina').remove(); $(this).append("+ this.getId()+".$('input').filter(function(){return !$.contains(document, this);}).clone().addClass('atosForaDaPagina').hide()); return true;} );");
			}
			// DataTables gives the pagination container the table id plus _paginate; the lookup
			// reads the id from the jQuery object's first element.
			text.append("\n"+"	var dtPaginate"+this.getId()+" = $('#'+"+this.getId()+"[0].id+'_paginate')");
			
			// Translated tooltips for the four paging images are stored in the fields before being
			// used below.
			this.setPaginacaoPrimeiraText(objIdioma.getProp("pag.primeira_pagina"));
			this.setPaginacaoProximaText(objIdioma.getProp("pag.proxima_pagina"));
			this.setPaginacaoAnteriorText(objIdioma.getProp("pag.pagina_anterior"));
			this.setPaginacaoUltimaText(objIdioma.getProp("pag.ultima_pagina"));
			
			// Anchors with classes primeira, proxima, anterior and ultima inside that container
			// get an image. getContext already ends with a slash when set, and without a context
			// the image path is relative.
			text.append("\n"+"	dtPaginate"+this.getId()+".find('a.primeira').html('<img title=\""+this.getPaginacaoPrimeiraText()+"\" src=\""+(!Util.isNullOrEmpty(this.getContext())?this.getContext():"")+"atos/datagrid/images/primeira.png\">');");
			text.append("\n"+"	dtPaginate"+this.getId()+".find('a.proxima').html('<img title=\""+this.getPaginacaoProximaText()+"\" src=\""+(!Util.isNullOrEmpty(this.getContext())?this.getContext():"")+"atos/datagrid/images/proxima.png\">');");
			
			text.append("\n"+"	dtPaginate"+this.getId()+".find('a.anterior').html('<img title=\""+this.getPaginacaoAnteriorText()+"\" src=\""+(!Util.isNullOrEmpty(this.getContext())?this.getContext():"")+"atos/datagrid/images/anterior.png\">');");
			text.append("\n"+"	dtPaginate"+this.getId()+".find('a.ultima').html('<img title=\""+this.getPaginacaoUltimaText()+"\" src=\""+(!Util.isNullOrEmpty(this.getContext())?this.getContext():"")+"atos/datagrid/images/ultima.png\">');");
			// Registers the grid in a shared page-wide map keyed by id, so a second grid with the
			// same id replaces the first there.
			text.append("\n"+"	dataTablesFunctions.dataTablesDisponiveis['"+this.getId()+"']="+this.getId()+";");
			if (isDebugJS()){
				text.append("console.log("+this.getId()+");");
			}
			// onReady is raw JavaScript run after setup inside the same ready or require callback;
			// a semicolon is added when it does not end with one.
			if (!Util.isNullOrEmpty(this.getOnReady())){
				text.append(this.getOnReady());
				if (!this.getOnReady().endsWith(";")){
					text.append(";");
				}
			}
			text.append("\n"+"	});");
			text.append("\n"+"</script>");
			// In debug mode the generated script is also printed to standard output, in addition
			// to the debugger statement and console.log added above.
			if (isDebugJS()){
				System.out.println(text.toString());
			}
			pageContext.getOut().write(text.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// O container reaproveita a tag: a próxima página começa sem colunas
		this.setListaDeCabecalhos(null);
		// TagSupport's doEndTag returns EVAL_PAGE, so the rest of the page is still processed.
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
	 * Never returns null: a missing list is replaced by a new empty one on each call, so callers
	 * may add to the result directly.
	 */
	public List<AtosCustomDataGridColumnTag> getListaDeCabecalhos() {
		if (listaDeCabecalhos==null){
			listaDeCabecalhos = new ArrayList<AtosCustomDataGridColumnTag>();
		}
		return listaDeCabecalhos;
	}
	public void setListaDeCabecalhos(List<AtosCustomDataGridColumnTag> listaDeCabecalhos) {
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
	public void setPaginacaoPrimeiraText(String paginacaoPrimeiraText) {
		this.paginacaoPrimeiraText = paginacaoPrimeiraText;
	}
	public String getPaginacaoProximaText() {
		return paginacaoProximaText;
	}
	public void setPaginacaoProximaText(String paginacaoProximaText) {
		this.paginacaoProximaText = paginacaoProximaText;
	}
	public String getPaginacaoAnteriorText() {
		return paginacaoAnteriorText;
	}
	public void setPaginacaoAnteriorText(String paginacaoAnteriorText) {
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
	public void setLocalizacaoImagemAguardando(String localizacaoImagemAguardando) {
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
	public String getParametrosAdicionais() {
		return parametrosAdicionais;
	}
	public void setParametrosAdicionais(String parametrosAdicionais) {
		this.parametrosAdicionais = parametrosAdicionais;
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
	 * Adds a trailing slash to the stored context on first read and keeps it. For example "/app"
	 * becomes "/app/", so paths built from it never need their own separator.
	 */
	public String getContext() {
		if (!Util.isNullOrEmpty(this.context)){
			if (!this.context.endsWith("/")){
				this.context+="/";
			}
		}
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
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
		result = prime * result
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
		result = prime
				* result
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
		result = prime * result
				+ ((onDrawRow == null) ? 0 : onDrawRow.hashCode());
		result = prime * result + ((onError == null) ? 0 : onError.hashCode());
		result = prime * result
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
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AtosCustomDataGridTag other = (AtosCustomDataGridTag) obj;
		if (adicionaEventos == null) {
			if (other.adicionaEventos != null)
				return false;
		} else if (!adicionaEventos.equals(other.adicionaEventos))
			return false;
		if (bServerSide != other.bServerSide)
			return false;
		// context is compared as stored, so "/app" and "/app/" differ until getContext has added
		// the slash to both.
		if (context == null) {
			if (other.context != null)
				return false;
		} else if (!context.equals(other.context))
			return false;
		if (dataSource == null) {
			if (other.dataSource != null)
				return false;
		} else if (!dataSource.equals(other.dataSource))
			return false;
		if (debugJS != other.debugJS)
			return false;
		if (deferRender == null) {
			if (other.deferRender != null)
				return false;
		} else if (!deferRender.equals(other.deferRender))
			return false;
		if (dependencias == null) {
			if (other.dependencias != null)
				return false;
		} else if (!dependencias.equals(other.dependencias))
			return false;
		if (dependenciasVariavel == null) {
			if (other.dependenciasVariavel != null)
				return false;
		} else if (!dependenciasVariavel.equals(other.dependenciasVariavel))
			return false;
		if (parametrosAdicionais == null) {
			if (other.parametrosAdicionais != null)
				return false;
		} else if (!parametrosAdicionais.equals(other.parametrosAdicionais))
			return false;
		if (dom == null) {
			if (other.dom != null)
				return false;
		} else if (!dom.equals(other.dom))
			return false;
		if (filter == null) {
			if (other.filter != null)
				return false;
		} else if (!filter.equals(other.filter))
			return false;
		if (fnFooterCallback == null) {
			if (other.fnFooterCallback != null)
				return false;
		} else if (!fnFooterCallback.equals(other.fnFooterCallback))
			return false;
		if (fnRowCallback == null) {
			if (other.fnRowCallback != null)
				return false;
		} else if (!fnRowCallback.equals(other.fnRowCallback))
			return false;
		if (fnServerData == null) {
			if (other.fnServerData != null)
				return false;
		} else if (!fnServerData.equals(other.fnServerData))
			return false;
		if (fnServerParams == null) {
			if (other.fnServerParams != null)
				return false;
		} else if (!fnServerParams.equals(other.fnServerParams))
			return false;
		if (fnStateLoad == null) {
			if (other.fnStateLoad != null)
				return false;
		} else if (!fnStateLoad.equals(other.fnStateLoad))
			return false;
		if (fnStateSave == null) {
			if (other.fnStateSave != null)
				return false;
		} else if (!fnStateSave.equals(other.fnStateSave))
			return false;
		if (habilitarOrdenacao != other.habilitarOrdenacao)
			return false;
		if (habilitarPaginacao != other.habilitarPaginacao)
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (infoCallback == null) {
			if (other.infoCallback != null)
				return false;
		} else if (!infoCallback.equals(other.infoCallback))
			return false;
		if (listaDeCabecalhos == null) {
			if (other.listaDeCabecalhos != null)
				return false;
		} else if (!listaDeCabecalhos.equals(other.listaDeCabecalhos))
			return false;
		if (localizacaoImagemAguardando == null) {
			if (other.localizacaoImagemAguardando != null)
				return false;
		} else if (!localizacaoImagemAguardando
				.equals(other.localizacaoImagemAguardando))
			return false;
		if (mensagemAguardando == null) {
			if (other.mensagemAguardando != null)
				return false;
		} else if (!mensagemAguardando.equals(other.mensagemAguardando))
			return false;
		if (mostraCabecalho != other.mostraCabecalho)
			return false;
		if (mostraRodape != other.mostraRodape)
			return false;
		if (onCreateRow == null) {
			if (other.onCreateRow != null)
				return false;
		} else if (!onCreateRow.equals(other.onCreateRow))
			return false;
		if (onDraw == null) {
			if (other.onDraw != null)
				return false;
		} else if (!onDraw.equals(other.onDraw))
			return false;
		if (onDrawRow == null) {
			if (other.onDrawRow != null)
				return false;
		} else if (!onDrawRow.equals(other.onDrawRow))
			return false;
		if (onError == null) {
			if (other.onError != null)
				return false;
		} else if (!onError.equals(other.onError))
			return false;
		if (onInitComplete == null) {
			if (other.onInitComplete != null)
				return false;
		} else if (!onInitComplete.equals(other.onInitComplete))
			return false;
		if (onReady == null) {
			if (other.onReady != null)
				return false;
		} else if (!onReady.equals(other.onReady))
			return false;
		if (paginacaoAnteriorText == null) {
			if (other.paginacaoAnteriorText != null)
				return false;
		} else if (!paginacaoAnteriorText.equals(other.paginacaoAnteriorText))
			return false;
		if (paginacaoPrimeiraText == null) {
			if (other.paginacaoPrimeiraText != null)
				return false;
		} else if (!paginacaoPrimeiraText.equals(other.paginacaoPrimeiraText))
			return false;
		if (paginacaoProximaText == null) {
			if (other.paginacaoProximaText != null)
				return false;
		} else if (!paginacaoProximaText.equals(other.paginacaoProximaText))
			return false;
		if (paginacaoUltimaText == null) {
			if (other.paginacaoUltimaText != null)
				return false;
		} else if (!paginacaoUltimaText.equals(other.paginacaoUltimaText))
			return false;
		if (paginationType == null) {
			if (other.paginationType != null)
				return false;
		} else if (!paginationType.equals(other.paginationType))
			return false;
		if (sStateLoad == null) {
			if (other.sStateLoad != null)
				return false;
		} else if (!sStateLoad.equals(other.sStateLoad))
			return false;
		if (scrollX != other.scrollX)
			return false;
		if (sortColumnIndex == null) {
			if (other.sortColumnIndex != null)
				return false;
		} else if (!sortColumnIndex.equals(other.sortColumnIndex))
			return false;
		if (sortOrder == null) {
			if (other.sortOrder != null)
				return false;
		} else if (!sortOrder.equals(other.sortOrder))
			return false;
		if (stripeClasses == null) {
			if (other.stripeClasses != null)
				return false;
		} else if (!stripeClasses.equals(other.stripeClasses))
			return false;
		if (styleClass == null) {
			if (other.styleClass != null)
				return false;
		} else if (!styleClass.equals(other.styleClass))
			return false;
		if (width == null) {
			if (other.width != null)
				return false;
		} else if (!width.equals(other.width))
			return false;
		return true;
	}
	public boolean getScrollX() {
		return scrollX;
	}
	public void setScrollX(boolean scrollX) {
		this.scrollX = scrollX;
	}
}
