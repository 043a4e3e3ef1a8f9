/*
 * Member-less annotation for methods only; runtime retention lets reflection detect which methods
 * carry it.
 */
package br.com.fenlavel.atos.servicos.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Execution {

}
