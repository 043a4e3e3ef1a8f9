package br.com.fenlavel.atos.componentes.validacao;

/**
 * Uma regra de validação de um campo: o nome da regra do jQuery Validation (Ex required, email)
 * e a mensagem apresentada quando ela falha.
 */
public class Validacao {

	private String tipoValidacao;
	private String mensagemValidacao;

	public Validacao(String tipoValidacao, String mensagemValidacao) {
		// The tests show tipoValidacao used as the key in both the rules JSON and the messages
		// JSON.
		this.tipoValidacao = tipoValidacao;
		this.mensagemValidacao = mensagemValidacao;
	}

	public String getTipoValidacao() {
		return tipoValidacao;
	}

	public String getMensagemValidacao() {
		return mensagemValidacao;
	}

}
