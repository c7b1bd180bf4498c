/*
 * Tests the static helpers of the xml package: NMTOKEN and digit checks, XML escaping,
 * indentation, and ArraySupport's search, printing and concatenation of arrays, collections and
 * maps.
 */
package net.briberio.xml;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class HelpersTest {

	@Test
	void staticChecksNamesAndDigits() {
		assertTrue(Static.isNmToken("_a1.b:c-d"));
		// isNmToken throws rather than returning false for a leading digit; the message for a bad
		// character quotes both the character and the whole name.
		assertThrows(SyntaxException.class, () -> Static.isNmToken("1a"));
		SyntaxException e = assertThrows(SyntaxException.class, () -> Static.validateNMToken("a b"));
		assertEquals("' ' non valido in 'a b'", e.getMessage());
		// addTag checks names too, so a leading hyphen fails.
		assertThrows(SyntaxException.class, () -> new Doc("root").addTag("-x"));
		assertTrue(Static.isOnlyDigits("0123"));
		assertThrows(SyntaxException.class, () -> Static.isOnlyDigits("1.5"));
		assertTrue(Static.validateDigits("3"));
		// isOnlyDigits accepts a leading zero, while validateDigits returns false for 0.
		assertFalse(Static.validateDigits("0"));
		// The invalid characters come back in order, or null rather than an empty array when all
		// are valid.
		assertArrayEquals(new char[] { ' ', '!' }, Static.getInvalidChars("a b!"));
		assertNull(Static.getInvalidChars("ab"));
	}

	@Test
	void staticEscapesAndIndents() {
		// Markup characters become named entities and é becomes a hex character reference, while §
		// is kept. Null gives an empty string, and a surrogate pair becomes a single reference to
		// its code point.
		assertEquals("&quot;&apos;&lt;&gt;&amp;&#xe9;§", Static.toXmlString("\"'<>&é§"));
		assertEquals("", Static.toXmlString(null));
		assertEquals("a&#x1f600;b", Static.toXmlString("a\uD83D\uDE00b"));
		StringBuilder sb = new StringBuilder();
		Static.indent(sb, Indent.LARGE, 2);
		// Each call writes a CRLF and then the indent width times the level: LARGE gives 12 spaces
		// at level 2, SMALL gives 4, and NO writes nothing.
		assertEquals("\r\n" + " ".repeat(12), sb.toString());
		sb.setLength(0);
		Static.indent(sb, Indent.SMALL, 2);
		Static.indent(sb, Indent.NO, 2);
		assertEquals("\r\n    ", sb.toString());
	}

	@Test
	void arraySupportSearchesStringArrays() {
		String[] values = { "a", null, "b", "a" };
		assertTrue(ArraySupport.contains(values, "b"));
		// A null value is never matched even though the array holds null; containsWithIndex
		// returns the first match and -1 for a null array.
		assertFalse(ArraySupport.contains(values, null));
		assertEquals(2, ArraySupport.containsWithIndex(values, "b"));
		assertEquals(-1, ArraySupport.containsWithIndex(null, "b"));
		assertFalse(ArraySupport.isUnique(values, "a"));
		assertTrue(ArraySupport.isUnique(values, "b"));
		// isUnique is true only for a single occurrence and throws when the value is absent.
		assertThrows(RuntimeException.class, () -> ArraySupport.isUnique(values, "z"));
	}

	@Test
	void arraySupportPrintsArraysCollectionsAndMaps() {
		// printArray nests braces for inner arrays and lists, prints map entries as key and value
		// pairs in iteration order, and returns null for null.
		assertEquals("{{1, 2}, {3}}", ArraySupport.printArray(new int[][] { { 1, 2 }, { 3 } }));
		assertEquals("{}", ArraySupport.printArray(new double[0]));
		assertNull(ArraySupport.printArray((Object) null));
		assertEquals("{a, {true, false}}", ArraySupport.printArray(Arrays.asList("a", new boolean[] { true, false })));
		Map<Object, Object> map = new LinkedHashMap<>();
		map.put("k", new char[] { 'x' });
		map.put(new long[] { 7 }, Arrays.asList(1, 2));
		assertEquals("{key=k : value={x}, key={7} : value={1, 2}}", ArraySupport.printArray(map));
		assertEquals(2, ArraySupport.getDimensions(new String[1][1]));
		assertEquals(Arrays.asList("a", "b", "c"),
				ArraySupport.factory(String.class).concat(new String[] { "a" }, new String[] { "b", "c" }));
	}
}
