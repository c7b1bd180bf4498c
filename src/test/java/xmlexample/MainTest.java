/*
 * Runs the sample program and checks that every schema it builds validates with no errors. It then
 * uses the JDK's W3C XML Schema validator to check that each sample document conforms to its
 * sample schema.
 */
package xmlexample;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import net.briberio.xml.schema.Schema;
import net.briberio.xmltest.MagazzinoSchema;
import net.briberio.xmltest.PiattaformaScolastica_schema;
import net.briberio.xmltest.Videoteca_schema;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void mainValidatesEverySampleSchemaWithoutErrors() {
		Main.main(new String[0]);
		// The schema's class name labels any failure.
		for (Schema schema : Main.schemas)
			assertEquals(0, schema.getErrors(), schema.getClass().getSimpleName());
	}

	@Test
	void sampleDocumentsAreValidAgainstTheirSchemas() throws Exception {
		assertValid(new MagazzinoSchema(), new Magazzino());
		assertValid(new Videoteca_schema(), new Videoteca());
		assertValid(new PiattaformaScolastica_schema(), new PiattaformaScolastica());
	}

	private static void assertValid(Schema schema, Object document) throws Exception {
		// Both schema and document are parsed from their toString output, and validate throws on
		// invalid content, which fails the test.
		SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		factory.newSchema(new StreamSource(new StringReader(schema.toString()))).newValidator()
				.validate(new StreamSource(new StringReader(document.toString())));
	}
}
