/*
 * Runs ImageController's service with Spring mocks against images written to a temporary folder,
 * and calls ImageCrop directly. imagem writes a 120x80 picture in the given format, and pedir
 * sends caminhoImagem plus tamanho when one is given. The tests check that the original is served
 * byte for byte, that a thumb request writes and serves a 35x35 file named after the original plus
 * -35, and that a path with a .. segment is refused. They also check that a BMP thumbnail comes
 * out as JPEG and that a PNG thumbnail keeps its alpha channel.
 */
package br.com.fenlavel.atos.componentes.imagem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.fenlavel.atos.utils.AcessoIlegalException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ImageControllerTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private File imagem(String nome, String formato, int tipo) throws Exception {
		BufferedImage imagem = new BufferedImage(120, 80, tipo);
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 80; y++) {
				// An opaque pixel with red 2x and green 3y: at most 2*119 = 238 and 3*79 = 237, so
				// each value stays within its 8-bit channel.
				imagem.setRGB(x, y, 0xFF000000 | (x * 2) << 16 | (y * 3) << 8);
			}
		}
		File arquivo = pasta.newFile(nome);
		ImageIO.write(imagem, formato, arquivo);
		return arquivo;
	}

	private MockHttpServletResponse pedir(String caminhoImagem, String tamanho) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/imagem");
		request.addParameter("caminhoImagem", caminhoImagem);
		if (tamanho != null) {
			request.addParameter("tamanho", tamanho);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		new ImageController().service(request, response);
		return response;
	}

	@Test
	public void serveAImagemOriginalEAMiniatura() throws Exception {
		File foto = imagem("foto", "jpeg", BufferedImage.TYPE_INT_RGB);
		MockHttpServletResponse original = pedir(foto.getAbsolutePath(), null);
		assertEquals("image/jpeg", original.getContentType());
		assertArrayEquals(Files.readAllBytes(foto.toPath()), original.getContentAsByteArray());

		MockHttpServletResponse miniatura = pedir(foto.getAbsolutePath(), "thumb");
		File arquivoMiniatura = new File(foto.getAbsolutePath() + "-35");
		assertArrayEquals(Files.readAllBytes(arquivoMiniatura.toPath()), miniatura.getContentAsByteArray());
		BufferedImage lida = ImageIO.read(arquivoMiniatura);
		assertEquals(35, lida.getWidth());
		assertEquals(35, lida.getHeight());
		// Only the original and its thumbnail are in the folder, so no other file is left behind.
		assertEquals(2, pasta.getRoot().list().length);
	}

	@Test
	public void recusaCaminhoComPontoPonto() throws Exception {
		File foto = imagem("foto.jpg", "jpeg", BufferedImage.TYPE_INT_RGB);
		// Gives e.g. <folder>/../<folder name>/foto.jpg, which names the same file but contains a
		// .. segment between separators.
		String caminho = foto.getParent() + "/../" + foto.getParentFile().getName() + "/foto.jpg";
		try {
			pedir(caminho, null);
			fail("serviu " + caminho);
		} catch (AcessoIlegalException e) {
			assertTrue(e.getMessage().contains(caminho));
		}
	}

	@Test
	public void miniaturaDeTipoNaoReconhecidoSaiEmJpeg() throws Exception {
		File bmp = imagem("retrato", "bmp", BufferedImage.TYPE_INT_RGB);
		MockHttpServletResponse miniatura = pedir(bmp.getAbsolutePath(), "thumb");
		assertEquals("jpeg", ImageIO.getImageReaders(ImageIO.createImageInputStream(
				new ByteArrayInputStream(miniatura.getContentAsByteArray()))).next().getFormatName().toLowerCase());
		assertEquals(35, ImageIO.read(new File(bmp.getAbsolutePath() + "-35")).getWidth());
	}

	@Test
	public void criaMiniaturaDePng() throws Exception {
		File png = imagem("logo", "png", BufferedImage.TYPE_INT_ARGB);
		new ImageCrop().createImageCrop(png.getAbsolutePath());
		BufferedImage miniatura = ImageIO.read(new File(png.getAbsolutePath() + "-35"));
		assertEquals(35, miniatura.getWidth());
		assertTrue(miniatura.getColorModel().hasAlpha());
		// The thumbnail is written under the -35 name only, with no extra .png copy.
		assertFalse(new File(png.getAbsolutePath() + ".png").exists());
	}

}
