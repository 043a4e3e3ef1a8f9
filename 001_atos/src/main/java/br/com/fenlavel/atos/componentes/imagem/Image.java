package br.com.fenlavel.atos.componentes.imagem;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Imagem em memoria, usada para gerar as miniaturas.
 */
public class Image {

	private BufferedImage imagem;

	public Image(BufferedImage imagem) {
		this.imagem = imagem;
	}

	/**
	 * Recorta o quadrado central da imagem, descontando a porcentagem das bordas (0.0 a 1.0), e o
	 * redimensiona para tamanho x tamanho.
	 */
	public Image getResizedToSquare(int tamanho, double cortarBordas) {
		// With a 120x80 image and cortarBordas 0.25, lado = (int)(80 * 0.75) = 60, x = 30 and y =
		// 10, which gives a centred 60x60 square. A cortarBordas of 1.0 gives lado 0.
		int lado = (int) (Math.min(imagem.getWidth(), imagem.getHeight()) * (1.0 - cortarBordas));
		int x = (imagem.getWidth() - lado) / 2;
		int y = (imagem.getHeight() - lado) / 2;

		// Com transparencia so quando a original tem, pois o JPEG nao aceita canal alfa
		BufferedImage quadrado = new BufferedImage(tamanho, tamanho,
				imagem.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = quadrado.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		// Scales the lado x lado source square onto the whole tamanho x tamanho target.
		g.drawImage(imagem, 0, 0, tamanho, tamanho, x, y, x + lado, y + lado, null);
		g.dispose();
		return new Image(quadrado);
	}

	public void writeToFile(File arquivo, String formato) throws IOException {
		ImageIO.write(imagem, formato, arquivo);
	}

}
