package br.com.fenlavel.atos.componentes.internacionalizacao;

import java.io.Serializable;
import java.util.Properties;

/**
 * This is Serializable because it is kept in the HTTP session under NOME_OBJETO_SESSAO.
 */
public interface MultiIdiomaInterface extends Serializable {

	// nome que deve ser utilizado no request ou session
	String NOME_OBJETO_SESSAO = "objIdiomaUsuario";

	public String getProp(String chave);
	public Properties getProps();
	public String getIdioma();
	

}
