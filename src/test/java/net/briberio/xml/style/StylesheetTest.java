/*
 * Checks the XSLT builder. A Stylesheet gathers templates whose fluent add methods nest XSL
 * instructions, and toPrint with indentation off yields the XML declaration followed by the
 * stylesheet. The second test shows that custom tags, text blocks and attribute removal are
 * refused, and that the first constructor argument sets the tag prefix.
 */
package net.briberio.xml.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.briberio.xml.Indent;
import net.briberio.xml.schema.SchemaException;

import org.junit.jupiter.api.Test;

class StylesheetTest {

	@Test
	void buildsStylesheetWithXslInstructions() {
		Stylesheet st = new Stylesheet();
		Template te = st.addTemplate("/");
		ForEach fe = te.addForEach("item");
		fe.addSort("@n").setDatatype(Sort.SortType.NUMBER).setOrder(Sort.SortOrder.DESC);
		Choose ch = fe.addChoose();
		ch.addWhen("@n > 1").addValueOf("@n");
		ch.addOtherwise().addCDATA("none");
		te.addElement("out").addCDATA("x");
		te.addAttribute("id").addValueOf("@id");
		te.addApplyTemplates("item").addWithParam();
		// Indent.NO keeps the expected text flat, so only the CRLF after the root start tag and
		// the one at the end remain.
		st.setPrintIndent(Indent.NO);
		String xsl = st.toPrint();
		assertTrue(xsl.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"), xsl);
		// The when test is escaped, turning > into &gt;, while the sort settings print as number
		// and descending.
		assertTrue(xsl.endsWith("<xsl:stylesheet xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" version=\"1.0\">"
				+ "\r\n<xsl:template match=\"/\"><xsl:for-each select=\"item\">"
				+ "<xsl:sort select=\"@n\" data-type=\"number\" order=\"descending\"/>"
				+ "<xsl:choose><xsl:when test=\"@n &gt; 1\"><xsl:value-of select=\"@n\"/></xsl:when>"
				+ "<xsl:otherwise><![CDATA[none]]></xsl:otherwise></xsl:choose></xsl:for-each>"
				+ "<xsl:element name=\"out\"><![CDATA[x]]></xsl:element>"
				+ "<xsl:attribute name=\"id\"><xsl:value-of select=\"@id\"/></xsl:attribute>"
				+ "<xsl:apply-templates select=\"item\"><xsl:with-param/></xsl:apply-templates>"
				+ "</xsl:template></xsl:stylesheet>\r\n"), xsl);
		assertEquals(".xsl", st.getDefaultExtension());
	}

	@Test
	void customTagsTextAndAttributeRemovalAreRefused() {
		// The first constructor argument becomes the tag prefix, giving x:template.
		Template te = new Stylesheet("x", null).addTemplate("a");
		assertTrue(te.toString().contains("<x:template match=\"a\"/>"));
		assertThrows(StyleException.class, () -> te.addTag("b"));
		assertThrows(StyleException.class, () -> te.addTextBlock("b"));
		assertThrows(StyleException.class, () -> te.removeAttribute("match"));
		assertThrows(SchemaException.class, () -> new Stylesheet("", null));
	}
}
