package br.com.fenlavel.atos.componentes.validacao;

import java.util.List;

/**
 * Campo do formulário validado pelo AtosValidadorTag, com as validações que ele recebe.
 */
public class CampoValidacao {

	private String nomeCampo; // atributo name do campo no formulario
	private List<Validacao> listaTipoValidacao;

	public CampoValidacao(String nomeCampo, List<Validacao> listaTipoValidacao) {
		this.nomeCampo = nomeCampo;
		// The list is kept as given, not copied, so later changes to it show up here.
		this.listaTipoValidacao = listaTipoValidacao;
	}

	public String getNomeCampo() {
		return nomeCampo;
	}

	public List<Validacao> getListaTipoValidacao() {
		return listaTipoValidacao;
	}

}
