/*
 * Generates a PDF from HTML with GeradorPDF and reads its first page back with iText's text
 * extractor. It checks the heading and an accented sentence, then deletes the file.
 */
package br.com.fenlavel.atos.componentes.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

public class GeradorPDFTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void gerarPDFEtapaEscreveOConteudoHtml() throws Exception {
		String diretorio = new File(pasta.getRoot(), "pdfs").getAbsolutePath();
		String caminho = GeradorPDF.gerarPDFEtapa(7, 3, 2, 1, diretorio,
				"<html><body><h1>Etapa 3</h1><p>Aprovação concluída pelo gestor</p></body></html>");

		// The name takes the first three numbers, 7, 3 and 2; the pdfs directory did not exist
		// before the call.
		File pdf = new File(diretorio, "processo_7_3_2.pdf");
		assertEquals(pdf, new File(caminho));
		PdfReader leitor = new PdfReader(pdf.getAbsolutePath());
		String texto = PdfTextExtractor.getTextFromPage(leitor, 1);
		leitor.close();
		assertTrue(texto, texto.contains("Etapa 3"));
		assertTrue(texto, texto.contains("Aprovação concluída pelo gestor"));

		GeradorPDF.deletarArquivo(pdf);
		assertTrue(!pdf.exists());
	}

}
