/*
 * Defines an error that writes its message to the class's log4j logger at error level whenever an
 * instance is constructed.
 */
package br.com.fenlavel.atos.utils;

import org.apache.log4j.Logger;

public class AcessoIlegalException extends IllegalAccessError {

 static Logger logger = Logger.getLogger(AcessoIlegalException.class);

 private static final long serialVersionUID = 568589253536405344L;

 public AcessoIlegalException(String mensagem) {
  super(mensagem);
  logger.error(mensagem);
 }

}
