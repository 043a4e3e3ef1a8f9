/*
 * Validacao do formulario do AtosValidadorTag (tipo formulario ou ambos) com o jQuery Validation:
 * regras e mensagens por nome de campo. Valido, o formulario segue por ajax (chamando
 * funcaoSucessoAjax com a resposta) ou pelo envio normal.
 */
function Validacao() {

	this.validar = function (formulario, regras, mensagens, ajax, funcaoSucessoAjax) {
		$(formulario).validate({
			rules: regras,
			messages: mensagens,
			submitHandler: function (form) {
				if (!ajax) {
					form.submit();
					return;
				}
				$.ajax({
					url: $(form).attr('action'),
					type: $(form).attr('method') || 'POST',
					data: $(form).serialize(),
					success: function (resposta) {
						if (funcaoSucessoAjax) {
							funcaoSucessoAjax(resposta, form);
						}
					}
				});
			}
		});
	};
}
