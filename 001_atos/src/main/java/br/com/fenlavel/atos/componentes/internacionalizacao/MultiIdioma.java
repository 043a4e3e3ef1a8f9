/*
 * Loads messages from a classpath properties file picked by language code and answers lookups by
 * key. carregarDefault lazily builds one shared pt_BR instance under the class lock. Each
 * carregarArquivo call replaces the Properties, so getProp reads the most recent load.
 */
package br.com.fenlavel.atos.componentes.internacionalizacao;

import br.com.fenlavel.atos.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Logger;

public class MultiIdioma implements MultiIdiomaInterface {
	
	private static Logger logger = Logger.getLogger(MultiIdioma.class.getName());

	public static final String pt_BR = "pt_BR";

	public static final String en_US = "en_US";

	public static final String es_ES = "es_ES";

	private static final long serialVersionUID = 1L;

	private static final String PACKAGE_MESSAGES = "/br/com/fenlavel/atos/componentes/internacionalizacao/properties/messages_";

	private static final String MESSAGES_EXTENSION = ".properties";
	
	private Properties properties = null;

	private String idioma = "";
	private static MultiIdioma multiIdiomaDefault = null;

	/**
	 * Errors are only logged, so the returned instance may hold empty Properties; once it is
	 * assigned, a later call never reloads it.
	 */
	public static synchronized MultiIdiomaInterface carregarDefault() {

		if (multiIdiomaDefault == null) {
			try {
				multiIdiomaDefault = new MultiIdioma();
				multiIdiomaDefault.carregarArquivo(pt_BR);
			} catch (IOException e) {
				logger.error("AtosComponentes - MultiIdioma - carregarDefault - erro ao ler o arquivo", e);
			} catch (Exception e) {
				logger.error("AtosComponentes - MultiIdioma - carregarDefault - erro desconhecido", e);
			}

		}

		return multiIdiomaDefault;
	}

	public void carregarArquivo(String idioma) throws IOException, Exception {
		// The field keeps the code as passed, before the comma form is rebuilt below.
		this.idioma = idioma;

		properties = new Properties();
		InputStream in = null;
		try {
			if (Util.isNotNullOrEmpty(idioma)) {
				// A two-part form such as "pt,br" is rebuilt by Util.concatenarCampos from "pt",
				// "BR" and "_" before the resource name is formed.
				if (idioma.contains(",")) {
					String[] idiomaSplit = idioma.split(",");
					if (idiomaSplit != null && idiomaSplit.length == 2) {
						idioma = Util.concatenarCampos(idiomaSplit[0], idiomaSplit[1].toUpperCase(), "_");
					}
				}

				in = getClass().getResourceAsStream(PACKAGE_MESSAGES + idioma + MESSAGES_EXTENSION);
				// A missing resource is not an error: properties stays empty and getProp then
				// echoes each key back.
				if (in != null) {
					properties.load(in);
				}

			}
		} catch (IOException e) {
			logger.error("AtosComponentes - MultiIdioma - CarregarArquivo(String idioma=" + idioma + ") - exception ignored", e);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	public void carregarArquivo(Locale locale) throws IOException, Exception {

		if (locale != null) {
			// Locale.toString gives forms like "pt_BR", matching the file suffix; a null locale
			// changes nothing.
			carregarArquivo(locale.toString());
		}
	}

	public String getProp(String chave) {
		if (properties != null) {
			String property = properties.getProperty(chave);
			// An unknown key comes back as itself; "" appears only before any load.
			if (property == null) {
				return chave;
			}

			return property;

		} else {
			return "";
		}

	}

	public Properties getProperties() {
		return properties;
	}

	public String getIdioma() {
		return idioma;
	}

	public Properties getProps() {
		return properties;
	}

}
