/*
 * Reads the module annotations through reflection to confirm they are available at runtime and to
 * check their default values. getAnnotation returns null unless an annotation has runtime
 * retention.
 */
package br.com.fenlavel.atos.servicos.annotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class AnotacoesTest {

	/**
	 * Every element is left unset except value and one description, so the other elements show
	 * their defaults.
	 */
	@ChartModule("graficoProcessos")
	@IntegrationModule(value = "integracaoErp", description = "Integração com o ERP")
	@RobotModule("robo")
	@Version
	static class Modulo {
		@Execution
		public void executar() {
		}
	}

	/**
	 * Only value and major are set, so minor and build should keep their defaults.
	 */
	@Version(value = { 2, 1, 5 }, major = 2)
	static class ModuloVersionado {
	}

	@Test
	public void anotacoesSaoLidasEmTempoDeExecucaoComPadroes() throws Exception {
		assertEquals("graficoProcessos", Modulo.class.getAnnotation(ChartModule.class).value());
		assertEquals("", Modulo.class.getAnnotation(ChartModule.class).description());
		assertEquals("Integração com o ERP", Modulo.class.getAnnotation(IntegrationModule.class).description());
		assertEquals("robo", Modulo.class.getAnnotation(RobotModule.class).value());
		assertNotNull(Modulo.class.getMethod("executar").getAnnotation(Execution.class));

		Version padrao = Modulo.class.getAnnotation(Version.class);
		assertArrayEquals(new int[] { 1, 0, 0 }, padrao.value());
		// A major of -1 is the default when no major is given.
		assertEquals(-1, padrao.major());
		assertEquals(-1, padrao.minor());
		assertEquals(-1, padrao.build());

		Version versao = ModuloVersionado.class.getAnnotation(Version.class);
		assertArrayEquals(new int[] { 2, 1, 5 }, versao.value());
		assertEquals(2, versao.major());
		// Setting major and value leaves build at -1.
		assertEquals(-1, versao.build());
	}

}
