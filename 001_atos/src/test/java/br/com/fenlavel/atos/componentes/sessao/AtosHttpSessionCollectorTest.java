/*
 * Checks that a created session can be found by id, both through the static find and through the
 * instance's getSessoesAtivas map, and that find returns null once the session is destroyed.
 */
package br.com.fenlavel.atos.componentes.sessao;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class AtosHttpSessionCollectorTest {

	@Test
	public void guardaASessaoCriadaAteSerDestruida() {
		AtosHttpSessionCollector coletor = new AtosHttpSessionCollector();
		MockHttpSession sessao = new MockHttpSession();
		coletor.sessionCreated(new HttpSessionEvent(sessao));
		assertSame(sessao, AtosHttpSessionCollector.find(sessao.getId()));
		assertSame(sessao, coletor.getSessoesAtivas().get(sessao.getId()));

		coletor.sessionDestroyed(new HttpSessionEvent(sessao));
		assertNull(AtosHttpSessionCollector.find(sessao.getId()));
	}

}
