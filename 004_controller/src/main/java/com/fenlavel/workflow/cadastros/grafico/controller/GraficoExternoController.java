/*
 * Answers requests at /app/graficoController by building a fixed chart description as XML and
 * passing it to a JSP for rendering. The chart has two month categories (Agosto, Setembro), one
 * series on the primary axis and two on the secondary axis. The XML is stored as a request
 * attribute and then the same request and response go to dispatcher with the JSP path, so the
 * attribute must be set before that call.
 */
package com.fenlavel.workflow.cadastros.grafico.controller;

import br.com.fenlavel.atos.utils.view.ControllerServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/app/graficoController")
public class GraficoExternoController extends ControllerServlet
{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Nothing is read from the request, so every call produces the same chart. In data, each
	 * dataset holds two set elements that line up in order with the two categories. The series
	 * marked parentYAxis='S' are drawn against the secondary axis. Both axes are capped at 200 by
	 * SYAxisMaxValue and PYAxisMaxValue. Numbers use a comma for decimals and a dot for thousands,
	 * with two decimal places.
	 */
	public void index(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 	
	{
		//gerando o XML do gráfico
		
		String data = "<graph showValues=\"1\" showLegend=\"1\" legendPosition=\"RIGHT\" caption=\"Processos por Modelo/Mes\" numberPrefix=\"\" " + " formatNumberScale=\"0\" decimalPrecision=\"2\" bgColor=\"F7F7F7\" canvaspadding=\"12\" decimalSeparator=\",\" thousandSeparator=\".\" " + " labelDisplay=\"Rotate\" slantLabels=\"1\" showBorder=\"0\" SYAxisMaxValue=\"200\" PYAxisMaxValue=\"200\">" + "  <categories> " + "	<category label=\"Agosto\" /> " +
        "	<category label=\"Setembro\" /> " +
        " </categories> " +

"<dataset seriesname='PSP - Acme Fluxo' color='7B68EE'> " +
        "	<set name='Agosto' value='34' /> " +
        "	<set name='Setembro' value='50' /> " +
        " </dataset> " +

		" <dataset seriesname='otimo' showValues='0' parentYAxis='S' color='FF66CC'>" + " 	<set name='PET - Acme Fluxo Erro ou Melhoria' ref='PET - Acme Fluxo Erro ou Melhoria' value='40' /> " +
		"	<set name='PET - Acme Fluxo Erro ou Melhoria' ref='PET - Acme Fluxo Erro ou Melhoria' value='15' /> " + " </dataset> " +

		" <dataset seriesname='bom' showValues='0' parentYAxis='S' color='FF6600'>" + " 	<set name='PSP - Acme Fluxo' ref='PSP - Acme Fluxo' value='30' /> " +
		"	<set name='PSP - Acme Fluxo' ref='PSP - Acme Fluxo' value='25' /> " + " </dataset> " + " </graph>";

		String data2 = "<graph showValues=\"1\" showLegend=\"1\" legendPosition=\"RIGHT\" caption=\"Processos por Modelo/Mes\" numberPrefix=\"\" " + " formatNumberScale=\"0\" decimalPrecision=\"2\" bgColor=\"F7F7F7\" canvaspadding=\"12\" decimalSeparator=\",\" thousandSeparator=\".\" " + " labelDisplay=\"Rotate\" slantLabels=\"1\" showBorder=\"0\" SYAxisMaxValue=\"200\" PYAxisMaxValue=\"200\">" + "  <categories> " + "	<category label=\"Agosto\" /> " +
		"	<category label=\"Setembro\" /> " + " </categories> " +


		"<dataset seriesname='PSP - Acme Fluxo' color='7B68EE'> " +
		"	<set name='Agosto' value='60' /> " +
		"	<set name='Setembro' value='70' /> " + " </dataset> " +


		" <dataset seriesname='otimo - Psp' color='00008B'>" + " 	<set  value='30' /> " +
		"	<set  value='35' /> " + " </dataset> " +

		" <dataset seriesname='bom - psp'   color='FF1493'>" + " 	<set name='PSP - Acme Fluxo' ref='PSP - Acme Fluxo' value='20' /> " +
		"	<set name='PSP - Acme Fluxo' ref='PSP - Acme Fluxo' value='20' /> " + " </dataset> "+
        "<dataset seriesname='PET- Acme Fluxo' color='008B8B'> " +
        "	<set name='Agosto' value='80' /> " +
        "	<set name='Setembro' value='90' /> " + " </dataset> " +
        " <dataset seriesname='otimo - pet'  color='A52A2A'>" + " 	<set  value='40' /> " +
        "	<set  value='20' /> " + " </dataset> " +
        " <dataset seriesname='bom - pet' color='FFA500'>" + " 	<set name='PSP - Acme Fluxo' ref='PSP - Acme Fluxo' value='20' /> " +
        "	<set name='PSP - Acme Fluxo' ref='PSP - Acme Fluxo' value='40' /> " + " </dataset> " +
        " </graph>";
		// The view has to look the XML up under this exact key, xmlGerado, so renaming it here
		// breaks the page unless the JSP changes too.
		request.setAttribute("xmlGerado", data);
		// This comes after setAttribute because the view only sees attributes already placed on
		// this request object.
		dispatcher("/upload/cadastros/grafico/jsp/graficoExterno.jsp", request, response);
	}

}
