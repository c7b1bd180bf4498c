/*
 * Checks the Videoteca stylesheet, whose templates mix XSL instructions with CDATA slices of an
 * HTML skeleton file. It also checks that loading a missing file, or lines that the skeleton does
 * not contain, throws StyleException.
 */
package xmlexample;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.briberio.xml.style.StyleException;
import net.briberio.xml.style.Stylesheet;
import net.briberio.xml.style.Template;

import org.junit.jupiter.api.Test;

class StileTest {

	private static final String SKELETON = "resources/Videoteca_skeleton_xsl.html";

	@Test
	void videotecaStileBuildsTemplatesWithSkeletonSlices() {
		// Carriage returns are dropped so the fragments can use plain newlines.
		String xsl = new Videoteca_stile().toString().replace("\r", "");
		assertTrue(xsl.contains("<xsl:template match=\"/\"><![CDATA[\n<html>\n<head>"), xsl);
		assertTrue(xsl.contains("<xsl:apply-templates select=\"//video\">\n            <xsl:sort select=\"@titolo\"/>"), xsl);
		assertTrue(xsl.contains("<xsl:template match=\"video\"><![CDATA[\n<li>\n<div class=\"video\">"), xsl);
		// The quotes inside the test attribute are written as &apos;.
		assertTrue(xsl.contains("<xsl:if test=\"@principale=&apos;true&apos;\">"), xsl);
		assertTrue(xsl.contains("<xsl:template match=\"musiche\">"), xsl);
		assertTrue(xsl.contains("</ul>\n</body>\n</html>]]>"), xsl);
	}

	@Test
	void missingSkeletonOrLinesPastItsEndAreRefused() {
		Template te = new Stylesheet().addTemplate("/");
		assertThrows(StyleException.class, () -> te.loadCDATAFile("resources/missing.html", 1, 2));
		assertThrows(StyleException.class, () -> te.loadCDATAFile("resources/missing.html"));
		assertThrows(StyleException.class, () -> te.loadCDATALinesFromFile(SKELETON, 30, 10));
		assertThrows(StyleException.class, () -> te.loadCDATAFile(SKELETON, 20, 99));
		assertThrows(StyleException.class, () -> te.loadCDATAFile(SKELETON, 99));
	}
}
