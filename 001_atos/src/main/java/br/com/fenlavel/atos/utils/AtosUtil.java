/*
 * Static helpers for joining trimmed strings, capitalising words, finding a file whose name may
 * differ in case, blank checks, rough HTML tag and attribute handling, quote entity conversion and
 * Calendar copying. None of the methods keeps state. The file lookup reuses isNullOrEmpty and
 * primeiraLetraUpperCase, and the two-argument concatenarCampos delegates to the three-argument
 * one.
 */
package br.com.fenlavel.atos.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtosUtil  {

    /**
     * Both values are trimmed, and the separator goes in only when both are non-blank. For
     * example, ("a ", " b", "-") gives "a-b", while ("", "b", "-") gives "b".
     */
    public static String concatenarCampos(final String valor1, final String valor2, final String separador) {
        String valorConcatenado = "";
        if(valor1 != null && !valor1.trim().isEmpty()) {
            valorConcatenado = valorConcatenado.concat(valor1.trim());
            if(separador != null && !separador.isEmpty() && valor2 != null && !valor2.trim().isEmpty()) {
                valorConcatenado = valorConcatenado.concat(separador);
            }
        }
        if(valor2 != null && !valor2.trim().isEmpty()) {
            valorConcatenado = valorConcatenado.concat(valor2.trim());
        }
        return valorConcatenado;
    }

    /**
     * Because an empty separator is skipped, ("a", "b") gives "ab".
     */
    public static String concatenarCampos(final String valor1, final String valor2) {
        return AtosUtil.concatenarCampos(valor1, valor2, "");
    }

    public static String primeiraLetraUpperCase(final String s) {
        // A null argument throws NullPointerException here.
        final StringBuilder result = new StringBuilder(s.length());

        // String.split drops trailing empty strings, so "ana " gives "Ana" without the trailing
        // space. Tracing "ana  lu", the words are ["ana", "", "lu"], and the result is "Ana  Lu".
        final String[] words = s.split("\\s");
        final int l = words.length;
        for (int i = 0; i < l; ++i) {
            if (i > 0)
                result.append(" ");
            // palavras vazias surgem de espacos consecutivos
            if (words[i].isEmpty())
                continue;
            result.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
        }

        return result.toString();
    }

    /**
     * Returns the path as given when it exists. Otherwise it lists the parent folder and collects
     * entries named nome, ignoring case. No match (or no readable parent folder) gives null, one
     * match is returned, and several are narrowed down further.
     */
    public static File caseInsensitiveFileExists(final String pathOuArquivo, final String nome) {
        if (isNullOrEmpty(pathOuArquivo) || isNullOrEmpty(nome)) {
          return null;
        }
        File file = new File(pathOuArquivo);
  
        if (file.exists()) {
          return file;
        } else {
          // Without a File.separator the path is "", which does not exist, so null is returned.
          final String path = pathOuArquivo.substring(0, Math.max(0, pathOuArquivo.lastIndexOf(File.separator)));
  
          file = new File(path);
  
          if (file.exists() && file.isDirectory()) {
            final List<File> possiveisArquivosEncontrados = new LinkedList<File>();
  
            // listFiles returns null on an I/O error even for an existing directory.
            final File[] arquivos = file.listFiles();
            if (arquivos == null) {
              return null;
            }
            for (final File arqSearch : arquivos) {
              // Prefixing the separator makes the name match whole. For nome "a.txt", the entry
              // "ba.txt" does not match, but "A.TXT" does.
              if (arqSearch.getAbsolutePath().toUpperCase().endsWith((File.separator + nome).toUpperCase())) {
                possiveisArquivosEncontrados.add(arqSearch);
              }
            }
  
            if (possiveisArquivosEncontrados.size() == 0) {
              return null;
            } else {
              if (possiveisArquivosEncontrados.size() == 1) {
                return possiveisArquivosEncontrados.get(0);
              } else {
                return buscaPossiveisArquivosNaPasta(nome, possiveisArquivosEncontrados);
              }
            }
          } else {
            return null;
          }
        }
      }


      private static File buscaPossiveisArquivosNaPasta(final String nome, final List<File> possiveisArquivosEncontrados) {
        // The three checks run on each file in listing order before moving to the next file. The
        // first candidate that passes any check is returned, not the one that best fits nome.
        for (final File arqSearch : possiveisArquivosEncontrados) {
          final String absolutePath = arqSearch.getAbsolutePath();
          final String nomeArqSearch = absolutePath.substring(absolutePath.lastIndexOf(File.separator) + 1);
  
          if (nomeArqSearch.trim().equals(nome.trim())) {
            return arqSearch;
          } else {
            if (nomeArqSearch.trim().equals(AtosUtil.primeiraLetraUpperCase(nome.trim()))) {
              return arqSearch;
            } else {
              if (nomeArqSearch.trim().toUpperCase().equals(nome.trim().toUpperCase())) {
                return arqSearch;
              }
            }
          }
        }
        return null;
      }
      

      public static File caseSensitiveFileExists(final File pathOuArquivo, final String nome) {
        // A null pathOuArquivo throws NullPointerException from getAbsolutePath before the lookup
        // runs.
        return caseInsensitiveFileExists(pathOuArquivo.getAbsolutePath(), nome);
      }


      public static Boolean isNullOrEmpty(final String s) {
        if (s == null) {
          return true;
        } else {
          // remove todos caracteres invisiveis antes da checagem
          if (s.trim().equals("")) {
            return true;
          } else {
            return false;
          }
        }
      }

      public static Boolean isNullOrEmpty(final Character s) {
        if (s == null) {
          return true;
        } else {
          if (s.equals("")) {
            return true;
          } else {
            return false;
          }
        }
      }

      public static List<String> extraiAtributosDeTagsHtml(String html) {
        // A null input is treated as empty, so it yields an empty list.
        if (html == null) {
          html = "";
        }
        final List<String> ret = new LinkedList<String>();
        final String regex = "(\\S+)=[\"']?((?:.(?![\"']?\\s+(?:\\S+)=|[>\"']))+.)[\"']?";
        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
          // group() returns the whole match, meaning the name, "=" and the value with any quote
          // characters, not only the captured value.
          final String atributo = matcher.group();
          ret.add(atributo);
        }

        return ret;
      }

      public static String removeTagsHtml(final String conteudo) {
        String conteudoNovo = "";

        if (conteudo != null) {
          final List<Integer[]> posicoes = new ArrayList<Integer[]>();
          int posicaoInicialAbre = -1;
          boolean achouAbre = false;

          for (int i = 0; i < conteudo.length(); i++) {
            // Each new '<' restarts the span and no span is recorded yet. Tracing "x<y<b>z", the
            // only span is "<b>", and the result is "x<yz".
            if ('<' == conteudo.charAt(i)) {
              posicaoInicialAbre = i;
              achouAbre = true;
            } else {
              if ('>' == conteudo.charAt(i)) {
                // A '>' with no pending '<' is left in the text.
                if (achouAbre) {
                  // achou o fechamento de uma tag
                  achouAbre = false;
                  posicoes.add(new Integer[] { posicaoInicialAbre, i + 1 });
                  posicaoInicialAbre = -1;
                }
              }
            }
          }
          conteudoNovo = conteudo; // cria copia nova
          for (final Integer[] integers : posicoes) {
            if (integers.length == 2) {
              final String achou = conteudo.substring(integers[0], integers[1]);
              if (">".equals(achou) || "<".equals(achou)) {
                conteudoNovo = conteudoNovo + achou;
              } else {
                // replace removes every occurrence of the span's text. For "a<b>c<b>", the first
                // "<b>" span removes both copies, giving "ac", and the second span then changes
                // nothing.
                conteudoNovo = conteudoNovo.replace(achou, "");
              }
            }
          }
        }

        return conteudoNovo;
      }

      public static String substituiAspas(final String valor) {
        // Neither quote character is special in a regex, so each is replaced literally. Null stays
        // null, and "it's" becomes "it&#39;s".
        return (valor != null ? valor.replaceAll("'", "&#39;").replaceAll("\"", "&#34;") : null);
      }


      public static String substituiCaracteres(final String valor) {
        // Also decodes "&#38;", which substituiAspas never writes, so the two methods are not
        // exact inverses.
        return (valor != null ? valor.replaceAll("&#39;", "'").replaceAll("&#34;", "\"").replaceAll("&#38;", "&") : null);
      }



      public static Calendar cloneDate(final Calendar date) {
        if (date == null) {
          return null;
        }
        // Calendar.clone returns a separate Calendar, so set or add calls on the result leave the
        // argument unchanged.
        return (Calendar) date.clone();
      }

}
