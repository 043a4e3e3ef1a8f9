/*
 * Describes one grid column as a JSP tag and, when its end tag runs, hands a snapshot of its
 * attribute values to the enclosing AtosCustomDataGridTag. doEndTag finds the nearest ancestor of
 * that class and clones this instance. It then sets the clone's idPai to the grid's id and adds
 * the clone to the grid's header list. A container may reuse one column instance for several tags,
 * so the clones keep each column's values, and later setter calls on this instance do not change
 * columns already registered.
 */
package br.com.fenlavel.atos.componentes.datagrid;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Coluna do AtosCustomDataGridTag. Ao fim da tag, uma cópia da coluna com os valores desta
 * página é registrada na lista de cabeçalhos da tabela que a envolve, com idPai igual ao id da
 * tabela. A cópia é necessária porque o container reaproveita a mesma instância da tag.
 */
public class AtosCustomDataGridColumnTag extends TagSupport implements Cloneable {

	private static final long serialVersionUID = 1L;

	// Valores de localHRef: o link é escrito na célula ou o redirecionamento é feito no click
	public static final String LOCAL_HREF_LINK = "link";
	public static final String LOCAL_HREF_ONCLICK = "onclick";

	private String idPai = "";
	private String titulo = "";
	private String valor = "";
	private String visivel = "";
	private String width = "";
	private String styleClass = "";
	private String onClick = "";
	private String href = "";
	private String hrefParamName = "";
	private String hrefParamValue = "";
	private String target = "";
	private String localHRef = LOCAL_HREF_LINK;
	private boolean exibirHRef = true;
	private String mRender = "";
	private String tipoDado = "";
	private String formato = "";
	private String tipoFiltro = "text";
	/**
	 * Unlike the other strings, filtroDataSource and fnRodape default to null, not to an empty
	 * string.
	 */
	private String filtroDataSource = null;
	private String fnRodape = null;
	private boolean ordenavel = true;
	private boolean pesquisavel = true;
	private boolean selecionavel = false;
	private String checkboxName = "";
	private String checkboxValue = "";

	public int doEndTag() throws JspException {
		// Requires the column to be nested, at any depth, inside an AtosCustomDataGridTag;
		// otherwise findAncestorWithClass returns null and the next call on tabela throws
		// NullPointerException.
		AtosCustomDataGridTag tabela = (AtosCustomDataGridTag) findAncestorWithClass(this, AtosCustomDataGridTag.class);
		try {
			// Object.clone copies every field as it stands at this moment, so the values set for
			// this use of the tag are frozen into the copy; the String and boolean fields need no
			// deeper copy, since Strings are immutable.
			AtosCustomDataGridColumnTag coluna = (AtosCustomDataGridColumnTag) this.clone();
			// idPai has no setter and is stamped only on the copy, so this instance keeps its
			// initial empty value.
			coluna.idPai = tabela.getId();
			tabela.getListaDeCabecalhos().add(coluna);
		} catch (CloneNotSupportedException e) {
			throw new JspException("Error:" + e.getMessage());
		}
		// TagSupport.doEndTag returns EVAL_PAGE, so the rest of the page keeps being evaluated.
		return super.doEndTag();
	}

	public String getIdPai() {
		return idPai;
	}
	public String getTitulo() {
		return titulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public String getValor() {
		return valor;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}
	public String getVisivel() {
		return visivel;
	}
	public void setVisivel(String visivel) {
		this.visivel = visivel;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getStyleClass() {
		return styleClass;
	}
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
	public String getOnClick() {
		return onClick;
	}
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
	public String getHref() {
		return href;
	}
	public void setHref(String href) {
		this.href = href;
	}
	public String getHrefParamName() {
		return hrefParamName;
	}
	public void setHrefParamName(String hrefParamName) {
		this.hrefParamName = hrefParamName;
	}
	public String getHrefParamValue() {
		return hrefParamValue;
	}
	public void setHrefParamValue(String hrefParamValue) {
		this.hrefParamValue = hrefParamValue;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public String getLocalHRef() {
		return localHRef;
	}
	public void setLocalHRef(String localHRef) {
		this.localHRef = localHRef;
	}
	public boolean isExibirHRef() {
		return exibirHRef;
	}
	public void setExibirHRef(boolean exibirHRef) {
		this.exibirHRef = exibirHRef;
	}
	public String getmRender() {
		return mRender;
	}
	public void setmRender(String mRender) {
		this.mRender = mRender;
	}
	public String getTipoDado() {
		return tipoDado;
	}
	public void setTipoDado(String tipoDado) {
		this.tipoDado = tipoDado;
	}
	public String getFormato() {
		return formato;
	}
	public void setFormato(String formato) {
		this.formato = formato;
	}
	public String getTipoFiltro() {
		return tipoFiltro;
	}
	public void setTipoFiltro(String tipoFiltro) {
		this.tipoFiltro = tipoFiltro;
	}
	public String getFiltroDataSource() {
		return filtroDataSource;
	}
	public void setFiltroDataSource(String filtroDataSource) {
		this.filtroDataSource = filtroDataSource;
	}
	public String getFnRodape() {
		return fnRodape;
	}
	public void setFnRodape(String fnRodape) {
		this.fnRodape = fnRodape;
	}
	public boolean isOrdenavel() {
		return ordenavel;
	}
	public void setOrdenavel(boolean ordenavel) {
		this.ordenavel = ordenavel;
	}
	public boolean isPesquisavel() {
		return pesquisavel;
	}
	public void setPesquisavel(boolean pesquisavel) {
		this.pesquisavel = pesquisavel;
	}
	public boolean isSelecionavel() {
		return selecionavel;
	}
	public void setSelecionavel(boolean selecionavel) {
		this.selecionavel = selecionavel;
	}
	public String getCheckboxName() {
		return checkboxName;
	}
	public void setCheckboxName(String checkboxName) {
		this.checkboxName = checkboxName;
	}
	public String getCheckboxValue() {
		return checkboxValue;
	}
	public void setCheckboxValue(String checkboxValue) {
		this.checkboxValue = checkboxValue;
	}
}
