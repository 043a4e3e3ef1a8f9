/*
 * Three message display modes whose toString gives lowercase names, plus a case-insensitive parser
 * from those names.
 */
package br.com.fenlavel.atos.componentes.validacao;

public enum TipoMensagem {

	GERAL {
		@Override
		public String toString() {
			return "geral";
		}
	},
	FORMULARIO {
		@Override
		public String toString() {
			return "formulario";
		}
	},
	AMBOS {
		@Override
		public String toString() {
			return "ambos";
		}
	};

	public static TipoMensagem convertStringToEnum(String mensagem) {

		if (mensagem == null) {
			return null;
		}

		// Lowercasing maps "Ambos" or "AMBOS" to AMBOS; any other text yields null, which
		// AtosValidadorTag treats as an invalid type.
		String mensagemCaixaBaixa = mensagem.toLowerCase();

		TipoMensagem tipoMensagem = null;

		switch (mensagemCaixaBaixa) {
		case "geral": {
			tipoMensagem = TipoMensagem.GERAL;
			break;
		}
		case "formulario": {
			tipoMensagem = TipoMensagem.FORMULARIO;
			break;
		}
		case "ambos": {
			tipoMensagem = TipoMensagem.AMBOS;
			break;
		}
		default: {
			tipoMensagem = null;
		}
		}

		return tipoMensagem;

	}

}
