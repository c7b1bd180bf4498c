package xmlexample;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Classe utility a scopi differenti:
 * <ul>
 * <li> center delle GUI rispetto allo schermo</li>
 * <li> save di un testo su file</li>
 * <li> read di un file</li>
 * <li> aggiunta di componenti a un container con GridBagLayout</li>
 * </ul>
 *
 */
public class Utilita
{
	/**
	 * Only static methods; never instantiated.
	 */
	private Utilita() {}
	
	/**
	 * metodo utile per centrare la gui rispetto allo schermo del computer.
	 * Verr&agrave; sollevata
	 * <br><b>ArithmeticException</b> se i valori larghezza e/o altezza non sono nel corretto range.
	 * <br><b>NullPointerException</b> se dimSchermo e/o c sono (&egrave)nulli
	 * @param c controllo Swing da centrare rispetto allo schermo del computer.
	 * @param larghezza larghezza della GUI da attribuire al container.
	 * @param altezza altezza della GUI da attribuire al container.
	 * @param dimSchermo La dimensione dello schermo del computer su cui si sta lavorando.
	 */
	public static void centraFrame(Container c, int larghezza, int altezza, Dimension dimSchermo) {
		if (c == null || dimSchermo == null)
			throw new NullPointerException("Valori nulli non permessi.");
		// Nulls are checked first, then zero or negative sizes, then sizes larger than the screen.
		if (larghezza <= 0)
			throw new ArithmeticException("Valori del frame non permessi1");
		if (altezza <= 0)
			throw new ArithmeticException("Valori del frame non permessi2");
		if (larghezza > dimSchermo.width)
			throw new ArithmeticException("Valori del frame non permessi3");
		if (altezza > dimSchermo.height)
			throw new ArithmeticException("Valori del frame non permessi4");

		// imposto la larghezza e l'altezza
		c.setSize(larghezza, altezza);
		//la posiziono al centro dello schermo
		c.setLocation((dimSchermo.width - larghezza) / 2, (dimSchermo.height - altezza) / 2);

	}
	
	
	/**
	 * Soluzione più elegante per centrare la GUI rispetto allo schermo del computer
	 * @param w
	 * @param dimSchermo
	 */
	public static void center(Window w, Dimension dimSchermo)
	{
		// getSize returns a copy, so the clamping below changes only the placement, never the
		// window size.
		Dimension frameSize = w.getSize();

		if (frameSize.height > dimSchermo.height) frameSize.height = dimSchermo.height;
		if (frameSize.width > dimSchermo.width) frameSize.width = dimSchermo.width;

		// A window taller than the screen gets y = 0 rather than a negative offset; 900 on 1080
		// gives y = 90.
		w.setLocation((dimSchermo.width - frameSize.width) / 2, (dimSchermo.height - frameSize.height) / 2);
	}
	
	/**
	 * Metodo di utilit&agrave;: salva il contenuto in un file con l'estensione indicata
	 * @return messaggio con l'esito del salvataggio
	 */
	public static String save(String fileNamewoutExt, String extension, String content)
	{
		final String fileName = fileNamewoutExt + extension;
		// Overwrites any existing file. Errors come back as a message string and never as an
		// exception.
		try (final FileWriter fw = new FileWriter(fileName);
				final BufferedWriter bw = new BufferedWriter(fw)) {
			
			bw.write(content);
			return "\nFile " + fileName + " salvato.";
		} catch (IOException ioe) {
			return "\nImpossibile salvare: " + ioe;
		}
	}
	
	public static String save(File file, String extension, String content)
	{
		// Replaces the file's extension: "/a/b.txt" with ".xml" gives "/a/b.xml"; the extension
		// argument must carry its own dot.
		final String name = removeExtension(file.getAbsolutePath());
		return save(name, extension, content);
		
	}
	
	public static String removeExtension(String name)
	{
		// A dot counts only after the last separator, so "/a.d/file" is returned unchanged.
		final int lastIndOfBar = name.lastIndexOf(File.separatorChar);
		final int lastIndOfDot = name.lastIndexOf('.');
		
		return lastIndOfDot > lastIndOfBar ? name.substring(0, lastIndOfDot)
				: name;
	}

	/**
	 * legge un file e restituisce il suo contenuto 
	 * @param fileName nome del file
	 * @return <b>il contenuto del file</b> se esso è stato letto correttamente
	 * <br><b>Stringa con messaggio di errore</b> in caso contrario
	 */
	public static String readFile(String fileName)
	{
		// The result always starts with CRLF and every line ends in CRLF whatever the file used;
		// an empty file gives just "\r\n".
		final StringBuffer sb = new StringBuffer("\r\n");
		try (FileReader fr = new FileReader(fileName);
				BufferedReader br = new BufferedReader(fr))
		{
			String line = br.readLine();
			while (line != null)
			{
				sb.append(line + "\r\n");

				line = br.readLine();
			}

			return sb.toString();
		}

			catch (IOException e)
			{
				// Failure is reported as text, so callers cannot tell it from content by type.
				return "Impossibile leggere: " + e;
			}

			
	}
	
	public static void aggiungiComponente(GridBagLayout gbLayout, GridBagConstraints gbCostr, Container cont, Component c, int rig, int col, int largh, int alt) {

		// The layout is replaced only when cont holds a different instance.
		if (cont.getLayout() != gbLayout)
			cont.setLayout(gbLayout);

		// rig sets gridy and col sets gridx; setConstraints stores a copy, so the same gbCostr can
		// be reused for the next component.
		gbCostr.gridx = col;
		gbCostr.gridy = rig;

		gbCostr.gridwidth = largh;
		gbCostr.gridheight = alt;

		gbLayout.setConstraints(c, gbCostr);
		cont.add(c);
	}

}
