package br.com.fenlavel.atos.utils.reflection;

import java.lang.reflect.Method;

public class ReflectionUtils {
	
	/**
	 * Follows a chain of attribute names, e.g. {"cliente","endereco"} calls getCliente() and then
	 * getEndereco() on its result. An empty array returns objPai. Only "get" names are tried, so
	 * an attribute reachable only through isX gives null.
	 */
	public static Object pegaGetDeSubObjetos(String[] arrAtributosMapeados, Object objPai) {
		
		Method metodo;
		String novoNome;
		Object ret = objPai;
		
		for (String atributo : arrAtributosMapeados) {
			
			novoNome = formataGetPeloNomeDaVariavel(atributo);
			// A null link anywhere in the chain ends the walk with null.
			if(ret==null){
				return null;
			}
			metodo = buscaMetodoNoObjeto(novoNome, ret); //busco o get do atributo atual no objeto corrente
			// A getter that is not found or that throws also yields null, so the caller cannot
			// tell that apart from a null value.
			ret = invocaGetDoCampo(metodo, ret);//invoco o get e sigo para o próximo sub-objeto
	    }
		
		return ret;
		
	}

	
	/**
	 * Formata o get do nome da variavel
	 */
	public static String formataGetPeloNomeDaVariavel(String atributo) {
		
		String novoNome;
		// An empty name throws StringIndexOutOfBoundsException. "codPessoa" becomes
		// "getCodPessoa".
		novoNome = atributo.substring(1); //tiro o primeiro caractere
		novoNome = atributo.substring(0, 1).toUpperCase()+novoNome; //pego o primeiro caractere, transformo para uppercase e concateno
		novoNome = "get"+novoNome; //adiciono o 'get' antes para ficar no formato do Get
		return novoNome;
		
	}

	
	/**
	 * Formata o is do nome da variavel
	 */
	public static String formataIsPeloNomeDaVariavel(String atributo) {
		
		String novoNome;
		novoNome = atributo.substring(1); //tiro o primeiro caractere
		novoNome = atributo.substring(0, 1).toUpperCase()+novoNome; //pego o primeiro caractere, transformo para uppercase e concateno
		novoNome = "is"+novoNome; //adiciono o 'is' antes para ficar no formato do is
		return novoNome;
		
	}

	
	/**
	 * Pega no objeto, o método que tem a mesma assinatura da string passada
	 * Exemplo: buscaMetodoNoObjeto(getCodPessoa, clienteSessionBean) //retorna o Method do 'getCodPessoa' do clienteSessionBean
	 */
	public static Method buscaMetodoNoObjeto(String assinatura, Object obj) {
		
		Method metodo = null;
		
		// Only public methods are searched, inherited ones included. Matching is by name alone, so
		// with overloads the pick follows getMethods order, which is not fixed.
		for (Method buscado : obj.getClass().getMethods()) {
			if(assinatura.equals(buscado.getName())){
				metodo = buscado;
				break;
			}
		}
		
		return metodo;
		
	}
	
	
	
	public static Method buscaMetodoNoObjetoSuperClass(String assinatura, Object obj) {
		
		Method metodo = null;
		
		for (Method buscado : obj.getClass().getMethods()) {
			if(assinatura.equals(buscado.getName())){
				metodo = buscado;
				break;
			}
		}
		
		return metodo;
		
	}
	
	
	/**
	 * Invoca o get do campo passado
	 */
	public static Object invocaGetDoCampo(Method metodo, Object objPai) {
		
		if(metodo!=null){
			try {
				
				Object ret = metodo.invoke(objPai); 
				
				// A null Boolean is returned as false.
				if(metodo.getReturnType().equals(Boolean.class) || boolean.class.equals(metodo.getReturnType()) ){
					Boolean retB = (Boolean)ret;
					if(retB == null){
						retB = false;
					}
					ret = retB;
				}
				
				return ret;
				
			} catch (Exception e) {
				return null;
			}
		} else {
			return null;
		}
		
	}

}
