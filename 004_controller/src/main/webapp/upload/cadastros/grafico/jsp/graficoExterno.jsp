<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head>
<title>Gráfico</title>
</head>
<body>
	<%-- XML do gráfico gerado pelo GraficoExternoController; a biblioteca de gráficos lê daqui --%>
	<div id="grafico"></div>
	<script type="text/xml" id="xmlGrafico">${xmlGerado}</script>
</body>
</html>
