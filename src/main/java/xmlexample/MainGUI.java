/*
 * Opens the output window, saves the email schema, then appends each schema, sample document and
 * stylesheet as text, one per new line, in four groups.
 */
package xmlexample;

import java.net.URL;

import net.briberio.xmltest.EmailSchema;
import net.briberio.xmltest.MagazzinoSchema;
import net.briberio.xmltest.PiattaformaScolastica_schema;
import net.briberio.xmltest.Videoteca_schema;

public class MainGUI
{
	
	public static void main(String[] args) throws Exception
	{
		
		final String title = "Generatore XML";
		// Null when the image is not on the classpath, in which case Gui sets no icon.
		final URL iconURL = MainGUI.class.getClassLoader().getResource("logo/logoJava.gif");

		final Gui gui = new Gui(title, iconURL);
		
		final EmailSchema emailSchema = new EmailSchema();
		emailSchema.save();
		
		gui
			.append(new MagazzinoSchema())
			.append(new Magazzino());
		
		gui
			.append(emailSchema);
		
		gui
			.append(new Videoteca_schema())
			.append(new Videoteca())
			.append(new Videoteca_stile());
		
		gui
			.append(new PiattaformaScolastica_schema())
			.append(new PiattaformaScolastica())
			.append(new PiattaformaScolastica_stile());
		
		
	}

}
