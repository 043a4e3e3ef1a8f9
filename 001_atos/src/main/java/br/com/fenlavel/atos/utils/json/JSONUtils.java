package br.com.fenlavel.atos.utils.json;

import br.com.fenlavel.atos.utils.Util;
import br.com.fenlavel.atos.utils.reflection.ReflectionUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JSONUtils {

 private static final String SEPARADOR_OBJETO_ATRIBUTO = ".";
 private static final String REGEX_OBJETO_ATRIBUTO = "\\" + SEPARADOR_OBJETO_ATRIBUTO;

 /**
  * Monta um objeto JSON seguindo os campos passados no segundo parametro.
  * Se for informado um atributo que não existe é colocado o nome com valor
  * vazio "", caso contrário, se o atributo for de outro objeto, será montado
  * seguindo o atributo que foi passado.
  * 
  * @param objeto
  *            Objeto que será transformado em JSON
  * @param parametrosJSON
  *            atributos do objeto que irão ser buscados, usar ponto para
  *            atributos de outros objetos Exemplo pessoa.nome
  * @return objeto JSON montado
  */
 public static JSONObject transformarObjetoComplexoEmJSON(Object objeto, String... parametrosJSON) {
  JSONObject retorno = new JSONObject();
  List<String> parametrosLocais = new ArrayList<String>();
  Map<String, Set<String>> parametrosObjetoLocal = new HashMap<String, Set<String>>();
  // Splits the parameters into two groups. Plain names go to parametrosLocais, and dotted names
  // are grouped by their first segment. For "pessoa.nome" and "pessoa.cpf" the result is pessoa ->
  // {nome, cpf}. Anything past the second segment is ignored.
  for (String param : parametrosJSON) {
   // adiciona parametros primitivos daquele objeto
   if (Util.isNotNullOrEmpty(param)) {
    if (param.contains(SEPARADOR_OBJETO_ATRIBUTO)) {
     // verifica se é alguma chave nos atributos
     // quer dizer que tem uma chave dentro de um objeto mestre
     String[] split = param.split(REGEX_OBJETO_ATRIBUTO);
     if (split.length >= 2) {
      Set<String> itens = null;
      // agrupa pelo primeiro nome
      if (!parametrosObjetoLocal.containsKey(split[0])) {
       itens = new HashSet<String>();
      } else {
       itens = parametrosObjetoLocal.get(split[0]);
      }
      itens.add(split[1]);
      parametrosObjetoLocal.put(split[0], itens);
     }
    } else {
     // adiciona parametros primitivos
     parametrosLocais.add(param);
    }
   }
  }
  if (Util.isNotNullOrEmpty(parametrosLocais)) {
   // adiciona parâmetros locais
   JSONObject jsonObjectParamsLocais = transformaObjetoEmJSON(objeto, parametrosLocais
     .toArray(new String[parametrosLocais.size()]));
   retorno.putAll(jsonObjectParamsLocais);
  }

  if (parametrosObjetoLocal != null && !parametrosObjetoLocal.isEmpty()) {
   JSONObject innerObject = new JSONObject();
   // adiciona parametros dos objetos
   for (Map.Entry<String, Set<String>> entry : parametrosObjetoLocal.entrySet()) {

    // The getter for the outer object is looked up through buscaMetodoNoObjeto, without the "is"
    // fallback used in transformaObjetoEmJSON.
    Method method = ReflectionUtils.buscaMetodoNoObjeto(ReflectionUtils.formataGetPeloNomeDaVariavel(entry.getKey()), objeto);
    Object instance = ReflectionUtils.invocaGetDoCampo(method, objeto);

    // The inner keys use the plain transformation, so a null or missing nested object is handled
    // by the lookup rules there.
    innerObject.put(entry.getKey(), transformaObjetoEmJSON(instance, entry.getValue().toArray(
      new String[entry.getValue().size()])));
   }
   retorno.putAll(innerObject);
  }
  return retorno;
 }

 public static JSONObject transformaObjetoEmJSON(Object objeto, String... parametrosJSON) {
  List<String> listaDeParametros = new ArrayList<String>();
  for (String string : parametrosJSON) {
   if (!Util.isNullOrEmpty(string)) {
    listaDeParametros.add(string);
   }
  }
  JSONObject ret = new JSONObject();

  for (String nomeDoCampo : listaDeParametros) {
   // This is never reassigned, so nomeParamFormatado below is always "". A nested object or
   // collection element is then turned into an empty JSONObject.
   String nomeParametro = "";// usado para obter as propriedades do objeto
   // de
   // dentro dos campos
   String novoNome;
   Object retornoDoGet = null;
   novoNome = ReflectionUtils.formataGetPeloNomeDaVariavel(nomeDoCampo);
   Method metodo = ReflectionUtils.buscaMetodoNoObjetoSuperClass(novoNome, objeto);

   // Falls back to the isX form used by boolean getters when no getX exists.
   if (metodo == null) {
    // verifica se tem is
    novoNome = ReflectionUtils.formataIsPeloNomeDaVariavel(nomeDoCampo);
    metodo = ReflectionUtils.buscaMetodoNoObjetoSuperClass(novoNome, objeto);
   }
   if (metodo != null) {
    try {
     retornoDoGet = ReflectionUtils.invocaGetDoCampo(metodo, objeto);
    } catch (Exception e) {
     retornoDoGet = null;
    }
   } else {
    // não encontrou o campo, então limpa
    ret.put(nomeDoCampo, "");
    continue;
   }

   // Simple types and Strings go in as they are, and null becomes "".
   if (isWrapperType(metodo.getReturnType())) {
    if (retornoDoGet != null) {
     ret.put(nomeDoCampo, retornoDoGet);
    } else {
     ret.put(nomeDoCampo, "");
    }

   } else {

    if (Date.class.equals(metodo.getReturnType())) {
     // no caso da data devemos retornar "159424621187-0400", originalmente
     // é
     // desse formato mas o java script deve ficar responsável por
     // decodificar
     SimpleDateFormat format = new SimpleDateFormat("Z");
     Date date = (Date) retornoDoGet;
     if (date != null) {
      // Epoch millis followed by the RFC 822 zone. For example, 1594246211870 at UTC-4 gives
      // "1594246211870-0400".
      ret.put(nomeDoCampo, String.valueOf(date.getTime()) + format.format(date));
      continue;
     } else {
      ret.put(nomeDoCampo, "");
      continue;
     }
    } else {

     // se o tamanho da lista de parametros for 0 quer dizer que não possue
     // mais propriedades para o tipo no campo
     if (listaDeParametros.size() != 0) {
      String[] nomeParamSplit = nomeParametro.split("\\.");
      String nomeParamFormatado = "";
      int i = 0;
      for (String string : nomeParamSplit) {
       if (i != 0) {
        if (!"".equals(nomeParamFormatado)) {
         nomeParamFormatado += ".";
        }
        nomeParamFormatado += string;
       }
       i++;
      }

      if (Collection.class.isAssignableFrom(metodo.getReturnType())) {
       JSONArray arr = new JSONArray();

       if (retornoDoGet != null) {
        for (Object iterable_element : (Collection<?>) retornoDoGet) {

         arr.add(transformaObjetoEmJSON(iterable_element, nomeParamFormatado));
        }
       }

       ret.put(nomeDoCampo, arr);
      } else {
       if (retornoDoGet != null) {
        ret.put(nomeDoCampo, transformaObjetoEmJSON(retornoDoGet, nomeParamFormatado));
       } else {
        ret.put(nomeDoCampo, "");
       }

      }
     }

    }
   }
  }

  return ret;

 }

 public static JSONObject transformaListaEmJSON(List lista, String nomeDoParametroLista, String... parametrosJSON) {
  JSONObject objJSonRet = new JSONObject();
  JSONArray arr = transformaListaEmArrayJSON(lista, parametrosJSON);
  objJSonRet.put(nomeDoParametroLista, arr);
  return objJSonRet;
 }

 public static JSONArray transformaListaEmArrayJSON(List lista, String... parametrosJSON) {
  JSONArray arr = new JSONArray();
  // A null element in the list still reaches the lookup with a null target.
  for (Object obj : lista) {
   arr.add(transformaObjetoEmJSON(obj, parametrosJSON));
  }
  return arr;
 }

 /**
  * Return types in this set are written to JSON directly instead of being expanded recursively.
  * This covers primitives, their wrappers, String, void and both JSONArray classes.
  */
 private static final Set<Class<?>> WRAPPER_TYPES = getWrapperTypes();

 private static Set<Class<?>> getWrapperTypes() {
  Set<Class<?>> ret = new HashSet<Class<?>>();
  ret.add(Boolean.class);
  ret.add(Character.class);
  ret.add(Byte.class);
  ret.add(Short.class);
  ret.add(Integer.class);
  ret.add(Long.class);
  ret.add(Float.class);
  ret.add(Double.class);
  ret.add(JSONArray.class);
  ret.add(Void.class);
  ret.add(String.class);
  ret.add(net.sf.json.JSONArray.class);
  ret.add(boolean.class);
  ret.add(char.class);
  ret.add(byte.class);
  ret.add(short.class);
  ret.add(int.class);
  ret.add(long.class);
  ret.add(float.class);
  ret.add(double.class);
  ret.add(void.class);
  return ret;
 }

 public static boolean isWrapperType(Class<?> clazz) {

  return WRAPPER_TYPES.contains(clazz);
 }
}
