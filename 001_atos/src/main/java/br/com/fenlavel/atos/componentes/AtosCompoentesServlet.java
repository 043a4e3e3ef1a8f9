/*
 * Serves one JavaScript bundle, built by joining classpath resources under /META-INF/resources,
 * and answers GET and POST the same way. The first request that finds no bundle in the
 * ServletContext attribute builds it with getStringJavaScripts. That method reads each file
 * through getJSPath and readInputStreamAsString, and the result is stored in the context so later
 * requests reuse the same string. Responses are marked as publicly cacheable for eight hours and
 * are gzip-compressed when the client's Accept-Encoding header mentions gzip.
 */
package br.com.fenlavel.atos.componentes;

import br.com.fenlavel.atos.utils.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AtosCompoentesServlet extends HttpServlet implements Servlet {

	public static String LAST_UPDATE_SCRIPT = "Fri, 18 Oct 2013 17:04:49 GMT";
	/**
	 * Key of the ServletContext attribute that holds the built bundle, shared by every request
	 * this servlet handles in the application.
	 */
	public static String ATOS_COMPONENTES_SCRIPT_PARAMETER = "jsAtosComponentesStringScript";
	/**
	 * Classpath prefix put in front of each relative script path, so "/atos/geral.js" is loaded as
	 * "/META-INF/resources/atos/geral.js".
	 */
	private static String LOCAL_RESOURCES = "/META-INF/resources";

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse response) throws ServletException, IOException {
		this.fazer(req, response);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		this.fazer(req, resp);
	}

	/**
	 * Common handler for both HTTP methods: it chooses the encoding, loads or builds the cached
	 * bundle, sets the caching headers and then writes the body.
	 */
	protected void fazer(HttpServletRequest req, HttpServletResponse response) throws ServletException, IOException {

		ServletContext ctx = req.getServletContext();

		boolean compress = false;

		// The header is matched as a substring, so a value such as "gzip, deflate" turns
		// compression on, while a missing header leaves the plain path.
		if (req.getHeader("accept-encoding") != null && req.getHeader("accept-encoding").indexOf("gzip") != -1) {
			compress = true;
		}

		response.setContentType("text/javascript");
		String script = (String) ctx.getAttribute(ATOS_COMPONENTES_SCRIPT_PARAMETER);
		// A null or empty attribute counts as not built yet, so the bundle is assembled here and
		// stored before it is used.
		if (Util.isNullOrEmpty(script)) {
			ctx.setAttribute(ATOS_COMPONENTES_SCRIPT_PARAMETER, getStringJavaScripts());
			// Reads the value back from the context so script holds whatever is stored there.
			script = (String) ctx.getAttribute(ATOS_COMPONENTES_SCRIPT_PARAMETER);
		}
		response.setHeader("Cache-Control", "public");
		// Calling addHeader after setHeader sends two Cache-Control values, "public" and
		// "max-age=28800", and 28800 seconds is eight hours.
		response.addHeader("Cache-Control", "max-age=28800");

		try {
			if (compress) {
				// Content-Encoding must be set before any byte goes to the output stream, because
				// headers are sent with the first committed data.
				response.setHeader("Content-Encoding", "gzip");
				OutputStream out = response.getOutputStream();
				GZIPOutputStream gz = new GZIPOutputStream(out);
				gz.write(script.getBytes());
				// finish writes the gzip trailer; without it the client would receive a truncated
				// stream.
				gz.finish();
				out.flush();
				out.close();
			} else {
				// The uncompressed path goes through the writer, and println adds a trailing line
				// break.
				response.getWriter().println(script);
			}
		} catch (Exception e) {
			// Failures while writing are only printed, so the client may get a partial or empty
			// body after the headers were already sent.
			e.printStackTrace();
		}
	}

	/**
	 * The order of the appends is the order of the scripts in the bundle, and so the order they
	 * run in the browser; libraries come before the files that use them, for example jquery.js
	 * before jquery-ui.js. A resource missing from the classpath adds an empty string, and the
	 * bundle is still served.
	 */
	public String getStringJavaScripts() throws IOException {
		StringBuffer buff = new StringBuffer();

		// SCRIPTS NÃO MINIFICADOS
		buff.append(this.getJSString("/atos/jquery/js/jquery.js", false));
		buff.append(this.getJSString("/atos/jquery/js/jquery-ui.js", false));
		buff.append(this.getJSString("/atos/jquery/js/jquery.ba-resize-1.1.js", false));
		buff.append(this.getJSString("/atos/jquery/js/jquery.override.js", false));
		buff.append(this.getJSString("/atos/jquery/js/jquery.price_format.2.0.js", false));
		buff.append(this.getJSString("/atos/jquery/js/jquery.atmosphere.js", false));
		buff.append(this.getJSString("/atos/jquery/js/jquery.serializeJSON.js", false));
		buff.append(this.getJSString("/atos/jquery/js/jquery.timeago.min.js", false));
		buff.append(this.getJSString("/atos/libs/lodash.compat.min.js", false));
		buff.append(this.getJSString("/atos/libs/lodash461.min.js", false));
		buff.append(this.getJSString("/atos/libs/lodash461noConflict.js", false));
		buff.append(this.getJSString("/atos/libs/jquery.tooltipster.min.js", false));
		buff.append(this.getJSString("/atos/libs/velocity.min.js", false));
		buff.append(this.getJSString("/atos/libs/backbone-min.js", false));
		buff.append(this.getJSString("/atos/libs/ol.js", false));

		// SCRIPTS ATOS MINIFICADOS
		buff.append(this.getJSString("/atos/ajax/js/AjaxUtil.js", true));
		buff.append(this.getJSString("/atos/atosI18n/js/AtosI18n.js", true));
		buff.append(this.getJSString("/atos/geral.js", true));
		buff.append(this.getJSString("/atos/libs/PostMessage.js", true));
		buff.append(this.getJSString("/atos/combos/js/Combo.js", true));
		buff.append(this.getJSString("/atos/autocomplete/js/AutoCompleteUtil.js", true));
		buff.append(this.getJSString("/atos/grafico/js/GraficoUtil.js", true));
		buff.append(this.getJSString("/atos/menucontexto/js/MenuDeContexto.js", true));
		buff.append(this.getJSString("/atos/datagrid/js/jquery.dataTables.columnFilter.js", false));
		buff.append(this.getJSString("/atos/datagrid/js/jquery.dataTables.js", false));
		buff.append(this.getJSString("/atos/datagrid/js/dataTables.fixedColumns.min.js", true));
		buff.append(this.getJSString("/atos/datagrid/js/DataTablesFunctions.js", true));
		buff.append(this.getJSString("/atos/gerenciadorabas/js/GerenciadorDeAbas.js", true));

		// SCRIPTS ATOS NÃO MINIFICADOS

		buff.append(this.getJSString("/atos/validacao/jquery.validate.js"));
		buff.append(this.getJSString("/atos/validacao/additional-methods.min.js", false));
		buff.append(this.getJSString("/atos/validacao/Validacao.js"));
		buff.append(this.getJSString("/atos/mensagens/AtosMensagensGeral.js"));

		buff.append(this.getJSString("/atos/date.js"));

		buff.append(this.getJSString("/atos/common/deployJava.js"));
		buff.append(this.getJSString("/atos/json3.min.js", false));
		buff.append(this.getJSString("/atos/common/cookieUtil.js", false));

		buff.append(this.getJSString("/atos/date/moment.min.js"));
		buff.append(this.getJSString("/atos/date/locale/en.js"));
		buff.append(this.getJSString("/atos/date/locale/pt-br.js"));
		buff.append(this.getJSString("/atos/date/locale/en-us.js"));
		buff.append(this.getJSString("/atos/date/locale/es.js"));

		return buff.toString();
	}

	private InputStream getJSPath(String relativeWebPath) {
		// Returns null when the resource is absent, and readInputStreamAsString turns that into an
		// empty string.
		return this.getClass().getResourceAsStream(LOCAL_RESOURCES + relativeWebPath);
	}

	private String getJSString(String relativeWebPath, boolean minificado) throws IOException {
		return this.readInputStreamAsString(this.getJSPath(relativeWebPath), minificado);
	}

	private String getJSString(String relativeWebPath) throws IOException {

		return this.readInputStreamAsString(this.getJSPath(relativeWebPath), false);
	}

	/**
	 * Lines are joined again with "\n", so "\r\n" endings become "\n" and a last line without a
	 * line break gains one. With minificado true, one more "\n" is added, leaving a blank line
	 * after the file.
	 */
	private String readInputStreamAsString(InputStream fileInput, boolean minificado) throws IOException {

		if (fileInput == null) {
			return "";
		}
		// Convert our input stream to a
		// BufferedReader
		BufferedReader reader = new BufferedReader(new InputStreamReader(fileInput));
		String line = "";
		StringBuffer results = new StringBuffer();
		while ((line = reader.readLine()) != null) {
			results.append(line);
			results.append("\n");
		}
		// Close BufferedReader
		reader.close();
		if (minificado) {
			results.append("\n");
		}

		return results.toString();
	}

	public static String stripComments(String source) {
		source = source.replaceAll("(?:/\\*(?:[^*]|(?:\\*+[^*/]))*\\*+/)|(?://.*)", "");
		source = source.replaceAll("/\\*(?:.|[\\n\\r])*?\\*/", "");
		return source;
	}

}
