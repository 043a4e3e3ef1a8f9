/*
 * Reads a file with ImageIO.read and wraps the resulting BufferedImage in an Image.
 */
package br.com.fenlavel.atos.componentes.imagem;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Carregar imagens do disco.
 */
public class ImageLoader {

	public static Image fromFile(File arquivo) throws IOException {
		return new Image(ImageIO.read(arquivo));
	}

}
