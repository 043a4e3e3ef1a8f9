/*
 * Result of an Ajax call; getValue gives the lowercase text written as the JSON status.
 */
package br.com.fenlavel.atos.utils.view.util.ajax;

public enum AjaxStatusEnum {
    SUCCESS("success"),
    ERROR("error");

    private String value;
    AjaxStatusEnum(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
