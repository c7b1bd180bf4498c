package net.briberio.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DocTest {

	@TempDir
	Path dir;

	/** The prolog's timestamp comment changes at every call. */
	private static String plain(String text) {
		// Removes a CRLF followed by a comment holding a date and time, so output from separate
		// calls compares equal. Other comments are kept.
		return text.replaceAll("\r\n<!-- \\d{4}-\\d\\d-\\d\\dT[^ ]+ -->", "");
	}

	/**
	 * The sample has a namespaced root, an attribute and a text that need escaping, a commented
	 * tag with a CDATA child, and a trailing comment.
	 */
	private static Doc sample() {
		Doc doc = new Doc("root", new Namespace("p", "urn:p"));
		Tag a = doc.addTag("a");
		a.addAttribute(new Prop("k", "1<2"));
		a.addTextBlock("x & y");
		Tag b = doc.addTag("b");
		b.setComment("note");
		b.addTag("c").addCDATA("<raw/>");
		doc.addCommentedText("end");
		return doc;
	}

	@Test
	void buildsAndPrintsDocument() {
		StringWriter out = new StringWriter();
		Doc doc = sample();
		doc.print(out, Indent.SMALL);
		// With SMALL indent, a blank line comes before each child, each level adds two spaces, a
		// tag's comment goes on its own line before it, and every tag name gets the prefix p.
		assertEquals("<?xml version=\"1.0\" encoding=\"iso-8859-1\" standalone=\"yes\"?>\r\n"
				+ "<p:root xmlns:p=\"urn:p\">\r\n"
				+ "\r\n  <p:a k=\"1&lt;2\">x &amp; y</p:a>\r\n"
				+ "\r\n  <!-- note -->\r\n  <p:b>\r\n    <p:c><![CDATA[<raw/>]]></p:c>\r\n  </p:b>\r\n"
				+ "\r\n  <!-- end -->\r\n</p:root>\r\n", plain(out.toString()));

		// The buffer is emptied because the test expects print without a writer to write to the
		// same out passed in the earlier call.
		out.getBuffer().setLength(0);
		doc.print(BlankLine.NO);
		assertFalse(out.toString().contains("\r\n\r\n"), out.toString());
		doc.print(Indent.NO);
		// Indent.NO drops the line breaks and spaces between tags, so only the CRLF after the
		// root's closing tag is left.
		assertTrue(out.toString().endsWith("<p:root xmlns:p=\"urn:p\"><p:a k=\"1&lt;2\">x &amp; y</p:a><!-- note --><p:b><p:c><![CDATA[<raw/>]]></p:c></p:b><!-- end --></p:root>\r\n"), out.toString());
	}

	@Test
	void savesToFileNameAndCreatorClass() throws Exception {
		Doc doc = sample();
		// The expected file names show that save replaces an extension with .xml, as in one.txt to
		// one.xml, and adds .xml when none is given.
		doc.save(dir.resolve("one.txt").toFile());
		doc.save(dir.resolve("two").toString());
		String saved = new String(Files.readAllBytes(dir.resolve("one.xml")));
		assertEquals(plain(doc.toSave()), plain(saved));
		assertTrue(saved.contains("<p:root xmlns:p=\"urn:p\"><p:a k=\"1&lt;2\">x &amp; y</p:a>"), saved);
		assertTrue(Files.exists(dir.resolve("two.xml")));
		// A missing parent directory makes save throw UncheckedIOException.
		assertThrows(UncheckedIOException.class, () -> doc.save(dir.resolve("no/such").toString()));

		// A Doc built from a class takes the class's simple name as its file name, here in the
		// working directory, so the finally block deletes the file.
		File own = new File("DocTest.xsl");
		try {
			new Doc("r", DocTest.class).setExtension("xsl").save(Indent.NEWLINE_ONLY);
			assertTrue(new String(Files.readAllBytes(own.toPath())).endsWith("\r\n<r/>\r\n"));
		} finally {
			own.delete();
		}
	}

	@Test
	void prologHoldsVersionDtdDoctypesStylesheetAndCopyright() throws Exception {
		Path dtd = dir.resolve("r.dtd");
		Files.write(dtd, "<!ELEMENT r (#PCDATA)>".getBytes());
		Doc doc = new Doc("r").setXmlVersion(1.1).setEncoding("UTF-8").loadDTD(dtd.toString());
		doc.setStylesheetRef("s.xsl").setStylesheetRef("").setCopyright("ACME & co");
		assertEquals("<?xml version=\"1.1\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n"
				+ "<?xml-stylesheet type=\"text/xsl\" href=\"s.xsl\"?>\r\n"
				+ "<!DOCTYPE r [\r\n<!ELEMENT r (#PCDATA)>\r\n]>\r\n"
				+ "<!-- Copyright ACME &amp; co " + Calendar.getInstance().get(Calendar.YEAR) + " -->\r\n"
				+ "\r\n<r/>\r\n", plain(doc.toPrint()));

		// A DTD that cannot be read is not an error: a comment naming the file takes the place of
		// the internal subset.
		doc.loadDTD(dir.resolve("missing.dtd").toString());
		assertTrue(doc.toPrint().contains("<!-- file DTD \"" + dir.resolve("missing.dtd") + "\" non trovato -->"));

		// Only the last doctype call counts, so SYSTEM and PUBLIC replace each other, and any
		// external doctype makes standalone no.
		doc.setPublicDoctype("-//A//DTD r//EN", "r.dtd").setSystemDoctype("s.dtd");
		assertTrue(doc.toPrint().contains("<!DOCTYPE r SYSTEM \"s.dtd\">"));
		assertFalse(doc.toPrint().contains("PUBLIC"));
		assertTrue(doc.toPrint().contains("standalone=\"no\""));
		doc.setPublicDoctype("-//A//DTD r//EN", "r.dtd");
		assertTrue(doc.toPrint().contains("<!DOCTYPE r PUBLIC \"-//A//DTD r//EN\" \"r.dtd\" >"));
		assertFalse(doc.toPrint().contains("SYSTEM"));

		Doc located = new Doc("r").setNoNSSchemaLocation("r.xsd");
		assertTrue(located.toPrint().contains("standalone=\"no\""));
		assertFalse(located.omitStandaloneAttr().toPrint().contains("standalone"));
		assertThrows(SyntaxException.class, () -> located.setCopyright(""));
		assertThrows(SyntaxException.class, () -> located.setSchemaLocation(null));
	}
}
