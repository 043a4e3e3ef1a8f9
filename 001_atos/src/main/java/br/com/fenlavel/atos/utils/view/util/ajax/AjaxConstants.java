/*
 * JSON key names for the fields ControllerServlet writes from an AjaxResponse.
 */
package br.com.fenlavel.atos.utils.view.util.ajax;

public class AjaxConstants {
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";
}
