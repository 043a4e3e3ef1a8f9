/*
 * JSP tag that, at its end tag, writes into the page a relative URL for the image servlet, built
 * from its two attributes, and then returns the end-tag result of BodyTagSupport.
 */
package br.com.fenlavel.atos.componentes.imagem;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Taglib para recuperar imagem do sistema.
 */
public class AtosImagemTag extends BodyTagSupport {
	
	private String nomeImagem;
	private String tamanho;
	
	public int doEndTag() throws JspException {
		
		JspWriter out = pageContext.getOut();
		
		try {
			// Both values are joined as given, so an attribute that was never set shows up as the
			// text null in the URL.
			out.println("imagem?caminhoImagem="+nomeImagem+"&tamanho="+tamanho);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return super.doEndTag();
		
	}

	public String getNomeImagem() {
		return nomeImagem;
	}

	public void setNomeImagem(String nomeImagem) {
		this.nomeImagem = nomeImagem;
	}

	public String getTamanho() {
		return tamanho;
	}
	public void setTamanho(String tamanho) {
		this.tamanho = tamanho;
	}
	
}
