/*
 * Avisos do AtosValidadorTag de tipo geral ou ambos: no evento do elemento validado chama a funcao
 * validadora (funcaoJavascript) e mostra a mensagem de sucesso ou de falha no container de avisos.
 * A funcao recebe o elemento e os parametros; pode devolver um booleano ou uma promessa (ajax).
 */
function AtosMensagensGeral() {

	this.geradorAvisoComponente = function (parametrosEntrada) {
		var p = parametrosEntrada;
		var seletorContainer = '#' + (p.idContainerAviso || 'containerValidacaoComponente');

		function mostrar(valido) {
			var aviso = $('<li></li>').addClass(valido ? p.classeAvisoSucesso : p.classeAvisoFalha)
					.text(valido ? p.mensagemSucesso : p.mensagemFalha);
			if (p.utilizarImagem) {
				aviso.prepend($('<span></span>').addClass(valido ? p.classeImgSucesso : p.classeImgFalha));
			}
			$(seletorContainer).empty().append(aviso);
		}

		$(document).on(p.evento || 'click', '#' + p.idElementoValidacao, function () {
			$.when(window[p.funcaoJavascript](this, p)).then(mostrar, function () {
				mostrar(false);
			});
		});
	};
}
