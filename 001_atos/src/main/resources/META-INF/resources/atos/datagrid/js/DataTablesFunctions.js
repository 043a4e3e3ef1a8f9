/*
 * Funcoes chamadas pelo script que o AtosCustomDataGridTag escreve para cada tabela (DataTables 1.9).
 */
var dataTablesFunctions = (function ($) {

	// Link de uma linha: href com o parametro hrefParamName valendo o atributo hrefParamValue do registro
	function montarHRef(registro, href, hrefParamName, hrefParamValue) {
		if (!hrefParamName) {
			return href;
		}
		return href + (href.indexOf('?') === -1 ? '?' : '&') + encodeURIComponent(hrefParamName) + '='
				+ encodeURIComponent(registro[hrefParamValue]);
	}

	return {

		// Tabelas da pagina, pelo id
		dataTablesDisponiveis: {},

		// Busca os registros no servidor com os parametros do DataTables (sEcho, iDisplayStart, sSearch_n...)
		fnServerData: function (sSource, aoData, fnCallback, oSettings, onError) {
			oSettings.jqXHR = $.ajax({
				url: sSource,
				type: oSettings.sServerMethod,
				data: aoData,
				dataType: 'json',
				cache: false,
				success: fnCallback,
				error: function (jqXHR, textStatus, errorThrown) {
					oSettings.oApi._fnProcessingDisplay(oSettings, false);
					if (onError) {
						onError(jqXHR, textStatus, errorThrown);
					}
				}
			});
		},

		// A cada desenho: onDrawRow para cada linha mostrada, depois onDraw
		onTableDraw: function (oSettings, tabela, onDrawRow, onDraw) {
			var instancia = tabela || oSettings.oInstance;
			$(instancia.fnGetNodes()).each(function (indice, nRow) {
				onDrawRow(nRow, instancia.fnGetData(nRow), indice);
			});
			onDraw(oSettings, instancia);
		},

		/*
		 * Uma entrada por coluna, separadas por virgula: "tipo|dataSource|pesquisavel|rodape" ou, nas
		 * colunas de checkbox, "none|pesquisavel|rodape". Com mostraCabecalho, cria no cabecalho uma linha
		 * de filtros (um campo do tipo do filtro por coluna pesquisavel) que filtra a coluna no servidor.
		 * Com mostraRodape, o rodape de cada coluna recebe o retorno da funcao de rodape informada.
		 */
		addCustomHeaderComFiltros: function (oSettings, oInstance, cabecalhosTiposParametros, mostraCabecalho, mostraRodape, json, tituloFiltro) {
			var linhaFiltros = $('<tr class="filtros"></tr>');
			var linhaRodape = $('<tr></tr>');
			$.each(cabecalhosTiposParametros.split(','), function (indice, entrada) {
				if (!entrada || !oSettings.aoColumns[indice] || !oSettings.aoColumns[indice].bVisible) {
					return;
				}
				var campos = entrada.split('|');
				var tipo = campos[0];
				var pesquisavel = campos[campos.length - 2] === 'true';
				var rodape = campos[campos.length - 1];
				var celulaFiltro = $('<th></th>').appendTo(linhaFiltros);
				if (tipo !== 'none' && pesquisavel) {
					$('<input>').attr({ type: tipo, title: tituloFiltro, placeholder: tituloFiltro })
						.appendTo(celulaFiltro)
						.on('keyup change', function () {
							if (oSettings.aoPreSearchCols[indice].sSearch !== this.value) {
								oInstance.fnFilter(this.value, indice);
							}
						});
				}
				var celulaRodape = $('<th></th>').appendTo(linhaRodape);
				if (rodape && rodape !== 'null') {
					celulaRodape.html(window[rodape](oSettings, json, indice));
				}
			});
			if (mostraCabecalho) {
				$(oSettings.nTHead).append(linhaFiltros);
			}
			if (mostraRodape) {
				$(oSettings.nTFoot).append(linhaRodape);
			}
		},

		mRenderHRef: function (data, type, full, href, hrefParamName, hrefParamValue, target) {
			return '<a href="' + montarHRef(full, href, hrefParamName, hrefParamValue) + '"'
					+ (target ? ' target="' + target + '"' : '') + '>' + data + '</a>';
		},

		mRenderCheckbox: function (data, type, full, checkboxName, checkboxValue) {
			return '<input type="checkbox" name="' + checkboxName + '" value="' + full[checkboxValue] + '"'
					+ (data === true ? ' checked="checked"' : '') + '/>';
		},

		// Click na celula: onClick(valor, registro, linha, coluna, celula)
		fnCreatedCell: function (nTd, sData, oData, iRow, iCol, onClick) {
			$(nTd).css('cursor', 'pointer').on('click', function () {
				onClick(sData, oData, iRow, iCol, nTd);
			});
		},

		// Click na celula abre o link da linha; um onClick que retorne false cancela
		fnCreatedCellHRefRedirect: function (nTd, sData, oData, iRow, iCol, onClick, href, hrefParamName, hrefParamValue, target) {
			$(nTd).css('cursor', 'pointer').on('click', function () {
				if (onClick && onClick(sData, oData, iRow, iCol, nTd) === false) {
					return;
				}
				window.open(montarHRef(oData, href, hrefParamName, hrefParamValue), target || '_self');
			});
		},

		// Guarda o registro na linha, para os eventos da pagina
		fnCreatedRow: function (nRow, aData, iDataIndex) {
			$(nRow).data('registro', aData);
		}
	};
})(jQuery);
