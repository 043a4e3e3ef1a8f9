/*
 * Holds an AjaxStatusEnum and a message, built through AjaxUtil and serialized by
 * ControllerServlet.writeJson; there are no setters.
 */
package br.com.fenlavel.atos.utils.view.util.ajax;

public class AjaxResponse {
    private AjaxStatusEnum status;
    private String message;

    public AjaxResponse(AjaxStatusEnum status, String message) {
        this.status = status;
        this.message = message;
    }

    public AjaxStatusEnum getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
