/*
 * Routes every GET and POST to a method of the concrete subclass, chosen by the "action" request
 * parameter and invoked reflectively with the request and response. Subclasses declare public
 * actions with that two-argument signature. Actions then either forward to a view through
 * dispatcher or answer with one of the writeJson overloads, which can turn an AjaxResponse into a
 * body keyed by AjaxConstants. It also reads the logged-in user's code from the session.
 */
package br.com.fenlavel.atos.utils.view;

import br.com.fenlavel.atos.utils.view.util.ajax.AjaxConstants;
import br.com.fenlavel.atos.utils.view.util.ajax.AjaxResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONValue;

public abstract class ControllerServlet extends HttpServlet implements Servlet {

	static final long serialVersionUID = 1L;

	public ControllerServlet() {
		super();
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doRequest(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doRequest(request, response);
	}

	private void doRequest(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		String action = request.getParameter("action");

		// A missing or blank action falls back to index, so a bare request reaches index(request,
		// response) when the subclass declares it and is redirected otherwise.
		if (action == null || action.trim().equals("")) {
			action = "index";
		}

		try {
			// getMethod finds only public methods, inherited ones included, with exactly these two
			// parameter types; action=salvar, for example, calls salvar(request, response).
			Method actionMethod = this.getClass().getMethod(action,
					HttpServletRequest.class, HttpServletResponse.class);
			actionMethod.invoke(this, request, response);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			// The redirect target is relative, so it resolves against the current request URL.
			response.sendRedirect("paginaNaoEncontrada");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			// O erro da ação segue para o container, que responde com erro em vez de uma resposta vazia.
			throw new ServletException(e.getCause());
		}

	}

	protected void dispatcher(String path, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// The path must start with "/" and is relative to the application context; forward fails
		// if the response is already committed.
		this.getServletContext().getRequestDispatcher(path).forward(request,
				response);
	}
	
	/**
	 * Formata em JSON uma mensagem de Erro.
	 */
	@Deprecated
	public static JSONObject formataMensagemDeErroEmJSON(String mensagem){
		JSONObject json = new JSONObject();
		// Exceptions from put are printed and swallowed, so the object can come back missing keys.
		try {
			
			json.put("tipo", "erro");
			json.put("mensagem", mensagem);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Formata em JSON uma mensagem de Sucesso.
	 */
	@Deprecated
	public static JSONObject formataMensagemDeSucessoEmJSON(String mensagem) throws JSONException {
		JSONObject json = new JSONObject();
			
			json.put("tipo", "sucesso");
			json.put("mensagem", mensagem);
			
		return json;
	}
	
	/**
	 * Pega da sessão, o código do usuário logado
	 */
	public Short getCodigoUsuarioLogado(HttpServletRequest request){
		// -1 is returned when codUsuarioLogado is absent or blank.
		Short codigoUsuario = -1;
		// getSession(true) creates a session when none exists.
		HttpSession session = request.getSession(true);
		Object codigoUsuarioObject = session.getAttribute("codUsuarioLogado");
		if(codigoUsuarioObject!=null && !codigoUsuarioObject.toString().trim().equals("")){
			// The attribute's text is parsed, e.g. an Integer 42 gives 42; non-numeric text or a
			// value outside -32768..32767 throws NumberFormatException.
			codigoUsuario = new Short(codigoUsuarioObject.toString().trim());
		}
		return codigoUsuario;
	}

    /**
     * Escreve em JSON o AjaxResponse, sem alterar o status da resposta
     */
    protected void writeJson(HttpServletResponse response, AjaxResponse ajaxResp) throws IOException {
        org.json.simple.JSONObject jsonObject = new org.json.simple.JSONObject();
        jsonObject.put(AjaxConstants.STATUS, ajaxResp.getStatus().getValue());
        jsonObject.put(AjaxConstants.MESSAGE, ajaxResp.getMessage());
        // Passing null keeps the response's current status; the body looks like
        // {"status":"error","message":"..."}.
        writeJson(response, jsonObject, null);
    }

    /**
     * Escreve em JSON
     */
    protected void writeJson(HttpServletResponse response, AjaxResponse ajaxResp, Integer codigoStatus) throws IOException {
        org.json.simple.JSONObject jsonObject = new org.json.simple.JSONObject();
        jsonObject.put(AjaxConstants.STATUS, ajaxResp.getStatus().getValue());
        jsonObject.put(AjaxConstants.MESSAGE, ajaxResp.getMessage());
        writeJson(response, jsonObject, codigoStatus);
    }

    /**
     * Escreve em JSON
     *
     * @param codigoStatus If null, status code is not changed
     */
    protected void writeJson(HttpServletResponse response, org.json.simple.JSONObject jsonObject, Integer codigoStatus) throws IOException {

        // Content type and status are set before getWriter and before any body is written, because
        // both are ignored once the response is committed.
        response.setContentType("application/json");

        if (codigoStatus != null) {
            response.setStatus(codigoStatus);
        }

        PrintWriter writer = response.getWriter();
        writer.write(JSONValue.toJSONString(jsonObject));

        writer.flush();
        // Closing the writer commits the response, so nothing can be written or forwarded after
        // writeJson returns.
        writer.close();

    }

    /**
     * Status code will be set to 200
     */
    protected void writeJson(HttpServletResponse response, org.json.simple.JSONObject jsonObject) throws IOException {
        writeJson(response, jsonObject, HttpServletResponse.SC_OK);
    }

    /**
     * Escreve uma String que já está em JSON
     */
    protected void writeJson(HttpServletResponse response, String jsonString, Integer codigoStatus) throws IOException {

        response.setContentType("application/json");

        if (codigoStatus != null) {
            response.setStatus(codigoStatus);
        }

        PrintWriter writer = response.getWriter();
        writer.write(jsonString);

        writer.flush();
        writer.close();

    }

    /**
     * Status code will be set to 200
     */
    protected void writeJson(HttpServletResponse response, String jsonString) throws IOException {
        writeJson(response, jsonString, HttpServletResponse.SC_OK);
    }
}
