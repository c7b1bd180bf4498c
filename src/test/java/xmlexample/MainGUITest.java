/*
 * Runs the whole GUI through MainGUI.main and inspects the visible Gui frame found among the open
 * frames. Its text area must match the nine sample texts in order, the schema file written to disk
 * must contain the email element, and switching the combo box must change the Swing look and feel.
 * Timestamp comments and carriage returns are stripped with plain before comparing, and the frame
 * and file are removed afterwards.
 */
package xmlexample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import net.briberio.xmltest.EmailSchema;
import net.briberio.xmltest.MagazzinoSchema;
import net.briberio.xmltest.PiattaformaScolastica_schema;
import net.briberio.xmltest.Videoteca_schema;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: run under xvfb-run where there is none.
 */
class MainGUITest {

	@Test
	void mainGuiShowsTheNineTextsInOrderAndSavesEmailSchema() throws Exception {
		File xsd = new File("EmailSchema.xsd");
		// Deleting the file first ensures the later read sees a file written by this run.
		xsd.delete();
		MainGUI.main(new String[0]);
		Gui gui = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof Gui && f.isVisible())
				gui = (Gui) f;
		try {
			assertTrue(gui.getTitle().startsWith("Generatore XML - GUI by Luca Bianchi"));
			Object[] texts = { new MagazzinoSchema(), new Magazzino(), new EmailSchema(), new Videoteca_schema(),
					new Videoteca(), new Videoteca_stile(), new PiattaformaScolastica_schema(),
					new PiattaformaScolastica(), new PiattaformaScolastica_stile() };
			StringBuilder expected = new StringBuilder();
			// Each text is preceded by CRLF, and plain later strips the CR from both sides.
			for (Object text : texts)
				expected.append("\r\n").append(text);
			assertEquals(plain(expected.toString()), plain(find(gui, JTextArea.class).getText()));

			assertTrue(new String(Files.readAllBytes(xsd.toPath())).contains("<xsd:element name=\"email\" type=\"tipoEmail\"/>"));

			JComboBox<?> combo = find(gui, JComboBox.class);
			// Picks an index other than the current one, so the look and feel must actually
			// change.
			int other = combo.getSelectedIndex() == 0 ? 1 : 0;
			String before = UIManager.getLookAndFeel().getName();
			// The selection runs on the event thread, and invokeAndWait blocks until it has run,
			// so the checks below see the result.
			SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(other));
			assertEquals(combo.getItemAt(other), UIManager.getLookAndFeel().getName());
			assertNotEquals(before, UIManager.getLookAndFeel().getName());
		} finally {
			gui.dispose();
			xsd.delete();
		}
	}

	/** Drops the timestamp comments and the carriage returns. */
	private static String plain(String text) {
		// Removes each comment made of a four-digit year, two-digit fields and a T up to the next
		// space, then every CR.
		return text.replaceAll("<!-- \\d{4}-\\d\\d-\\d\\dT[^ ]+ -->", "").replace("\r", "");
	}

	/**
	 * A depth-first search that returns the first component of the given type, or null when there
	 * is none.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
