package br.com.fenlavel.atos.servicos.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime and allowed only on types. Unset major, minor and build read as -1, unlike every
 * part of the default value {1, 0, 0}.
 */
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Version {

  /**
   * Parts of the version (major, minor and build, respectively)
   */
  int[] value() default {1, 0, 0};
  
  /**
   * Major version
   */
  int major() default -1;
  
  /**
   * Minor version
   */
  int minor() default -1;
  
  /**
   * Build version
   */
  int build() default -1;

}
