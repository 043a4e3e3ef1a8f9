package br.com.fenlavel.atos.componentes.imagem;

import br.com.fenlavel.atos.utils.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;

/**
 * Servlet controladora das imagens do sistema AtoS.
 */
public class ImageController extends HttpServlet {

    /**
     * Serves an image file from disk. With tamanho=thumb it serves the thumbnail instead, and
     * creates it from the original on the first request.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	
    	// Validacao
    	String caminhoImagem = request.getParameter("caminhoImagem");
		Util.validarNomeArquivo(caminhoImagem, Util.getInformacoesRequest(request));
		
    	// Tratar se imagem requisiata eh miniatura ou nao.
    	String tamanho = request.getParameter("tamanho");
    	if(tamanho != null && tamanho.equals("thumb")) {
    		
    		// The thumbnail sits beside the original, named as the original plus "-35" (e.g.
    		// "fotos/a.jpg" gives "fotos/a.jpg-35"). ImageCrop writes its output to this same
    		// name.
    		caminhoImagem = caminhoImagem + "-35";
    		
    		// Criar miniatura caso nao exista
    		if(!(new File(caminhoImagem).exists())) {
    			
    			// Criar miniatura a partir da imagem original
    			String caminhoImgOriginal = caminhoImagem.substring(0, caminhoImagem.length() - "-35".length());
    			ImageCrop imageCrop = new ImageCrop();
    			imageCrop.createImageCrop(caminhoImgOriginal);
    		}
    		
    	}
    	
    	// Recuperar imagem do disco e gravar na response.
    	byte [] imagemBytes;
    	// A missing file throws out of doGet before any header is set.
    	try (FileInputStream imagemStream = new FileInputStream(caminhoImagem)) {
    		imagemBytes = IOUtils.toByteArray(imagemStream);
    	}
    	
    	// Definir configuracoes response.
    	response.setContentLength(imagemBytes.length);
    	// This is always image/jpeg, whatever format the file on disk has.
    	response.setContentType("image/jpeg");
    	
    	// Enviar foto.
    	response.getOutputStream().write(imagemBytes);
        
    }
    
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {}
	
}
