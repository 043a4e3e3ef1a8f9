package br.com.fenlavel.atos.componentes.imagem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Criar miniaturas de imagens.
 */
public class ImageCrop {

	/**
	 * Builds a 35x35 thumbnail at caminhoFoto + "-35". The format comes from the file's leading
	 * bytes, and jpeg is used when they are not recognised.
	 */
	public void createImageCrop(String caminhoFoto) throws IOException{

		File file = new File(caminhoFoto);
		
		// Mime type do arquivo original.
		String mimeType;
		try (InputStream is = new BufferedInputStream(new FileInputStream(file))) {
			mimeType = URLConnection.guessContentTypeFromStream(is);
		}
		// Tipo nao reconhecido pelos primeiros bytes (ex.: bmp): miniatura em jpeg,
		// o tipo que o ImageController envia.
		if (mimeType == null) {
			mimeType = "image/jpeg";
		}
		
		// Necessario ser um arquivo com a possivel extensao baseado no mime type.
		File fileRenomeado = new File(caminhoFoto+"."+mimeType.replace("image/", ""));
		// Example: "foto" detected as image/png is copied to "foto.png". REPLACE_EXISTING lets a
		// copy left from an earlier run be overwritten instead of failing.
		Files.copy(file.toPath(), fileRenomeado.toPath(), StandardCopyOption.REPLACE_EXISTING);
		
		try {
			// Mudar original para 35x35 default (proporcao deve ser 1:1).
			Image img = ImageLoader.fromFile(fileRenomeado);
			Image thumbnail = img.getResizedToSquare(35, 0.0);
			// The same subtype passed here is used for the renamed copy above and the rename
			// below.
			thumbnail.writeToFile(new File(caminhoFoto+"-35"), mimeType.replace("image/", ""));
		} finally {
			// Apagar arquivo com a nova extensao, mesmo se o redimensionamento falhar.
			fileRenomeado.delete();
		}
		
		// Renomear arquivo para o original + sufixo -35
		new File(caminhoFoto+"-35"+"."+mimeType.replace("image/", "")).renameTo(new File(caminhoFoto+"-35"));
		
	}
}
