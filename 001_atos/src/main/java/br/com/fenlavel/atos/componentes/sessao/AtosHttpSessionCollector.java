package br.com.fenlavel.atos.componentes.sessao;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Classe responsável por coletar as sessões existentes no servidor.
 */
public class AtosHttpSessionCollector implements HttpSessionListener{

	/**
	 * The map is static, so all listener instances and find() share it, keyed by session id.
	 * Sessions are created and destroyed on container threads, hence the concurrent map.
	 */
	private static final Map<String, HttpSession> sessoesAtivas = new ConcurrentHashMap<String, HttpSession>();
	
    
    @Override       
    public void sessionCreated(HttpSessionEvent se){
    	HttpSession session = se.getSession();
    	sessoesAtivas.put(session.getId(), session);
    }

    @Override   
    public void sessionDestroyed(HttpSessionEvent se){
    	HttpSession session = se.getSession();
    	sessoesAtivas.remove(session.getId());
    }
    
    public static HttpSession find(String id) {
        return sessoesAtivas.get(id);
    }
    
    /**
     * Método responsável por retornar a listagem de sessões ativas no servidor.
     */
    public Map<String, HttpSession> getSessoesAtivas() {
    
        // Returns the live map itself, so changes by the caller reach every lookup.
        return sessoesAtivas;
    }

    public HttpSession getSessao(String sessionId) {
        return sessoesAtivas.get(sessionId);
    }
    
    /**
     * Método responsável por atualizar no mapa de sessões a sessão passada como parâmetros. Utilizado caso haja alterações em atributos da sessão.
     * @param session
     */
    public void atualizarSessao(String sessionID, HttpSession session) {
    	// Also inserts when the id is absent. That entry then stays until sessionDestroyed runs
    	// for the same id.
    	sessoesAtivas.put(sessionID, session);
    }
    
}
