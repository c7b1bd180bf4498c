/*
 * Validates each of the three schemas in array order; the schema objects are built once when the
 * class initialises, and command-line arguments are ignored.
 */
package xmlexample;

import net.briberio.xml.schema.Schema;
import net.briberio.xmltest.MagazzinoSchema;
import net.briberio.xmltest.PiattaformaScolastica_schema;
import net.briberio.xmltest.Videoteca_schema;

public class Main {

	
	static final Schema[] schemas =
	{new MagazzinoSchema(), new PiattaformaScolastica_schema(),
			new Videoteca_schema()};

	public static void main(String[] args) {
		

		for (int i = 0; i < schemas.length; i++)
			schemas[i].validate();


	}

}
