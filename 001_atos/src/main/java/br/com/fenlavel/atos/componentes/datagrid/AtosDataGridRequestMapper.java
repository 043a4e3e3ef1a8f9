/*
 * Reads the paging, sorting and search parameters that the DataTables grid sends with a request.
 * The constructor converts them once into typed fields and gives a default to each absent value.
 * Per-column filters are not copied; getRetornoDoFiltro reads them from the kept request when
 * asked.
 */
package br.com.fenlavel.atos.componentes.datagrid;

import br.com.fenlavel.atos.utils.Util;

import javax.servlet.http.HttpServletRequest;

/**
 * Leitura dos parametros de inicialização do DataGrid JS
 */
public class AtosDataGridRequestMapper {
	/**
	 * Kept after construction so the column filters can be read later.
	 */
	private HttpServletRequest request;

	public AtosDataGridRequestMapper(HttpServletRequest request) {
		this.setRequest(request);
		// Each parameter falls back to a default when it is null or empty; a present value that is
		// not numeric makes Integer.parseInt throw NumberFormatException out of the constructor.
		this.setRegistroDeInicio(!Util.isNullOrEmpty(this.getRequest().getParameter("iDisplayStart"))
				? Integer.parseInt(this.getRequest().getParameter("iDisplayStart")) : 0);

		// Only the exact value "asc" gives true, so "desc" or "ASC" give false; an absent value
		// defaults to ascending.
		this.setDirecaoOrdemAsc(!Util.isNullOrEmpty(this.getRequest().getParameter("sSortDir_0"))
				? "asc".equals(this.getRequest().getParameter("sSortDir_0")) : true);

		this.setIndiceDaColunaDeOrdenacao(!Util.isNullOrEmpty(this.getRequest().getParameter("iSortCol_0")) ? Integer
				.parseInt(this.getRequest().getParameter("iSortCol_0")) : 0);

		// sEcho defaults to 1 when absent.
		this.setEcho(!Util.isNullOrEmpty(this.getRequest().getParameter("sEcho"))
				? Integer.parseInt(this.getRequest().getParameter("sEcho")) : 1);

		// iDisplayLength, the page size, is stored as qtdeTotal and defaults to 0.
		this.setQtdeTotal(!Util.isNullOrEmpty(this.getRequest().getParameter("iDisplayLength"))
				? Integer.parseInt(this.getRequest().getParameter("iDisplayLength")) : 0);

		this.setValorPesquisado(!Util.isNullOrEmpty(this.getRequest().getParameter("sSearch"))
				? this.getRequest().getParameter("sSearch") : "");

	}

	/**
	 * Captura o filtro conforme o índice da coluna recebido
	 */
	public String getRetornoDoFiltro(int coluna) {
		// The parameter name is built from the index, so coluna 2 reads "sSearch_2"; the result is
		// null when that parameter is absent.
		return this.getRequest().getParameter("sSearch_" + coluna);

	}

	public HttpServletRequest getRequest() {
		return this.request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public int getQtdeTotal() {
		return this.qtdeTotal;
	}

	public void setQtdeTotal(int qtdeTotal) {
		this.qtdeTotal = qtdeTotal;
	}

	public int getRegistroDeInicio() {
		return this.registroDeInicio;
	}

	public void setRegistroDeInicio(int registroDeInicio) {
		this.registroDeInicio = registroDeInicio;
	}

	public int getEcho() {
		return this.echo;
	}

	public void setEcho(int echo) {
		this.echo = echo;
	}

	public int getIndiceDaColunaDeOrdenacao() {
		return this.indiceDaColunaDeOrdenacao;
	}

	public void setIndiceDaColunaDeOrdenacao(int indiceDaColunaDeOrdenacao) {
		this.indiceDaColunaDeOrdenacao = indiceDaColunaDeOrdenacao;
	}

	public boolean isDirecaoOrdemAsc() {
		return this.direcaoOrdemAsc;
	}

	public void setDirecaoOrdemAsc(boolean direcaoOrdemAsc) {
		this.direcaoOrdemAsc = direcaoOrdemAsc;
	}

	public String getValorPesquisado() {
		return this.valorPesquisado;
	}

	public void setValorPesquisado(String valorPesquisado) {
		this.valorPesquisado = valorPesquisado;
	}

	private int qtdeTotal;
	private int registroDeInicio;
	private int echo;
	private boolean direcaoOrdemAsc;
	private String valorPesquisado;
	private int indiceDaColunaDeOrdenacao;

}
