package br.com.fenlavel.atos.utils.view.util.ajax;

/**
 * Each factory fixes the status, and the message is passed through unchanged.
 */
public class AjaxUtil {

    /**
     * Cria resposta de sucesso para Ajax
     */
    public static AjaxResponse makeSuccess(String message) {
        return new AjaxResponse(AjaxStatusEnum.SUCCESS, message);
    }

    /**
     * Cria resposta de erro para Ajax
     */
    public static AjaxResponse makeError(String message) {
        return new AjaxResponse(AjaxStatusEnum.ERROR, message);
    }

}
