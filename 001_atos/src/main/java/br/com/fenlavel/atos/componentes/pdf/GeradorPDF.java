package br.com.fenlavel.atos.componentes.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 
 * Classe responsável pela geração do PDF  
 * 
 */
public class GeradorPDF {

	/**
	 *  convert = função responsável pela geração do PDF, onde recebe o conteúdo html para geração
	 */
	public static void convert(String html,String path) {
		// A saída é fechada mesmo quando o HTML não pode ser lido.
		try (FileOutputStream saida = new FileOutputStream(path)) {
			// document.close() finishes the PDF, so it must run before the try block closes the
			// stream.
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, saida);
			document.open();
			// The HTML is encoded and parsed with the same charset. Characters outside ISO-8859-1
			// are turned into '?' by getBytes.
			InputStream stream = new ByteArrayInputStream(html.getBytes(StandardCharsets.ISO_8859_1));
			XMLWorkerHelper.getInstance().parseXHtml(writer, document, stream, StandardCharsets.ISO_8859_1);
			document.close();
		} catch (Exception e) {
			// A falha chega a quem chamou: gerarPDFEtapa devolve então o caminho vazio.
			throw new RuntimeException("Erro ao gerar o PDF " + path, e);
		}

	}

	/*
	 * gerarPDFEtapa = gerar PDF do conteúdo ( corpo da página html )
	 * formado pelas informações da etapa do processo
	 */
	public static String gerarPDFEtapa(int codigoProcesso, int codigoEtapa, int codigoCiclo, int codigoUsuario, String diretorio,String conteudoHTML) {
		// Returns the full path of the PDF, or "" on any failure: either a conversion error or a
		// directory that is still not one after mkdirs.
		StringBuilder diretorioComArquivo = new StringBuilder();
		try {
			// Example: processo 12, etapa 3, ciclo 1 gives "processo_12_3_1.pdf".
			String nomeArquivo = "processo_" + codigoProcesso + "_" + codigoEtapa + "_" + codigoCiclo + ".pdf";
			if (!File.separator.equals(diretorio.charAt(diretorio.length() - 1))) {
				diretorio += File.separator;
			}
			File diretorioPDF = new File(diretorio);
			if (!diretorioPDF.isDirectory()) {
				diretorioPDF.mkdirs();
			}
			// The check is repeated because mkdirs can fail without throwing.
			if (diretorioPDF.isDirectory()) {
				convert(conteudoHTML, (diretorioPDF.getPath() + File.separator + nomeArquivo));
			} else {
				diretorioPDF = null;
			}

			diretorioComArquivo.append(diretorioPDF.toString()).append(File.separator).append(nomeArquivo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return diretorioComArquivo.toString();
	}

	/**
	 * deletarArquivo - deletar arquivo caso exista
	 */
	public static void deletarArquivo(File arquivo) {
		if (arquivo.exists()) {
			arquivo.delete();
		}
	}

}
