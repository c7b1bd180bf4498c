/*
 * Tests the helper methods. save writes text under a base name plus extension and returns a status
 * message, readFile returns the content with CRLF line ends, and removeExtension trims only an
 * extension on the final segment. centraFrame sizes and centres a component within a given screen
 * size, and aggiungiComponente places a component on a GridBag layout.
 */
package xmlexample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilitaTest {

	@TempDir
	Path dir;

	@Test
	void savesAndReadsBackText() {
		// The files go into the temporary directory, out of the working directory.
		String base = dir.resolve("note").toString();
		assertEquals("\nFile " + base + ".txt salvato.", Utilita.save(base, ".txt", "uno\ndue"));
		// readFile starts with a CRLF and ends every line with one, so uno\ndue reads back as
		// CRLF, uno, CRLF, due, CRLF.
		assertEquals("\r\nuno\r\ndue\r\n", Utilita.readFile(base + ".txt"));
		// Given a File, save swaps its extension, so note.txt becomes note.csv.
		Utilita.save(new File(base + ".txt"), ".csv", "tre");
		assertEquals("\r\ntre\r\n", Utilita.readFile(base + ".csv"));
		// Failures return a message instead of throwing.
		assertTrue(Utilita.save(dir.resolve("no/such").toString(), ".txt", "x").startsWith("\nImpossibile salvare: "));
		assertTrue(Utilita.readFile(base + ".missing").startsWith("Impossibile leggere: "));
		assertEquals("/a/c", Utilita.removeExtension("/a/c.txt"));
		// A dot in a directory name is kept when the file itself has no extension.
		assertEquals("/a.d/file", Utilita.removeExtension("/a.d/file"));
	}

	@Test
	void centraFrameChecksItsArgumentsAndCentres() {
		JPanel panel = new JPanel();
		Dimension screen = new Dimension(800, 600);
		// Each bad value gets its own numbered message: zero width, negative height, width over
		// 800 and height over 600.
		assertThrows(NullPointerException.class, () -> Utilita.centraFrame(panel, 10, 10, null));
		assertEquals("Valori del frame non permessi1",
				assertThrows(ArithmeticException.class, () -> Utilita.centraFrame(panel, 0, 10, screen)).getMessage());
		assertEquals("Valori del frame non permessi2",
				assertThrows(ArithmeticException.class, () -> Utilita.centraFrame(panel, 10, -1, screen)).getMessage());
		assertEquals("Valori del frame non permessi3",
				assertThrows(ArithmeticException.class, () -> Utilita.centraFrame(panel, 801, 10, screen)).getMessage());
		assertEquals("Valori del frame non permessi4",
				assertThrows(ArithmeticException.class, () -> Utilita.centraFrame(panel, 10, 601, screen)).getMessage());
		Utilita.centraFrame(panel, 400, 200, screen);
		assertEquals(new Dimension(400, 200), panel.getSize());
		// Centring 400x200 on 800x600 gives x = (800 - 400) / 2 = 200 and y = (600 - 200) / 2 =
		// 200.
		assertEquals(new Point(200, 200), panel.getLocation());
	}

	@Test
	void addsComponentToGridBagContainer() {
		GridBagLayout layout = new GridBagLayout();
		JPanel panel = new JPanel();
		JLabel label = new JLabel("x");
		Utilita.aggiungiComponente(layout, new GridBagConstraints(), panel, label, 2, 3, 4, 1);
		assertEquals(layout, panel.getLayout());
		GridBagConstraints placed = layout.getConstraints(label);
		// The first number passed becomes gridy and the second gridx, so 2 and 3 map to gridy 2
		// and gridx 3.
		assertEquals(3, placed.gridx);
		assertEquals(2, placed.gridy);
		assertEquals(4, placed.gridwidth);
		assertEquals(label, panel.getComponent(0));
	}
}
