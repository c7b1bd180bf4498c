/*
 * Checks the XML that the schema builder writes. Tests assemble schemas from the fluent add and
 * set methods, render them with toString and look for expected fragments with assertContains.
 * Other tests cover the rules for elements, groups, lists and fields: a forbidden setter throws
 * SchemaException at once, while an incomplete tag throws only when it is rendered.
 */
package net.briberio.xml.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SchemaTagsTest {

	/**
	 * Fails on the first missing part and prints it with the full text, so the mismatch is easy to
	 * find.
	 */
	private static void assertContains(String text, String... parts) {
		for (String part : parts)
			assertTrue(text.contains(part), part + " not in:\n" + text);
	}

	@Test
	void buildsAndValidatesSchemaWithEveryKindOfTag() {
		Schema s = new Schema();
		// Giving a prefix binds urn:test to t, so references to schema-level types are written
		// with t:, as in t:code and t:items below.
		s.setTargetNamespace("t", "urn:test");
		SimpleType code = s.addSimpleType("code");
		code.setRestriction(XmlType.STRING).addFacet(Facet.MIN_LENGTH, "2").addFacet(Facet.PATTERN, "[A-Z0-9]+");
		s.addSimpleType("codes").setList().setItemType(code);
		Group info = s.addGroup("info");
		info.setSequence().addElem("nota", XmlType.STRING);
		ComplexType price = s.addComplexType("price");
		price.setSimpleContent().setExtension(XmlType.DECIMAL).addTagAttribute("currency", XmlType.STRING);
		ComplexType item = s.addComplexType("item");
		Sequence seq = item.setSequence();
		seq.addElem("code", code);
		seq.addElem("price", price);
		seq.addGroup().setRef(info);
		ComplexType items = s.addComplexType("items");
		items.setSequence().setAllPossibleOccurs().addElem("item", item);
		// The unique constraint selects each item and keys on its code, so codes must differ
		// within items.
		Unique unique = s.addElem("items", items).addUnique().setName("uniqueCode");
		unique.setSelector().setXPathExpr("item");
		unique.addField().setXPathExpr("code");
		s.addNotation("gif", "image/gif");

		// Every reference above resolves, so validation reports zero errors.
		assertEquals(0, s.getErrors());
		assertContains(s.toString(), "xmlns:t=\"urn:test\"", "<xsd:restriction base=\"xsd:string\">",
				"<xsd:minLength value=\"2\"/>", "<xsd:list itemType=\"t:code\"/>", "<xsd:group ref=\"t:info\"/>",
				"<xsd:extension base=\"xsd:decimal\">", "<xsd:attribute name=\"currency\" type=\"xsd:string\"/>",
				"<xsd:element name=\"items\" type=\"t:items\">", "<xsd:selector xpath=\"item\"/>",
				"<xsd:field xpath=\"code\"/>", "<xsd:notation");
	}

	@Test
	void targetNamespaceWithoutPrefixIsTheDefaultNamespace() {
		Schema s = new Schema();
		// Without a prefix the namespace is declared as the default one, so the type reference
		// stays unprefixed, as plain t.
		s.setTargetNamespace("urn:test");
		s.addElem("a", s.addComplexType("t"));
		assertContains(s.toString(), "xmlns=\"urn:test\"", "<xsd:element name=\"a\" type=\"t\"/>");
		assertEquals(0, s.getErrors());
	}

	@Test
	void importIncludeAndRedefineWriteTheirLocation() {
		Schema s = new Schema();
		s.addImport("urn:other", "other.xsd");
		s.addInclude("inc.xsd");
		s.addRedefine("red.xsd");
		assertContains(s.toString(), "<xsd:import", "namespace=\"urn:other\"", "schemaLocation=\"other.xsd\"",
				"<xsd:include schemaLocation=\"inc.xsd\"/>", "<xsd:redefine schemaLocation=\"red.xsd\"/>");
	}

	@Test
	void elementRules() {
		Schema s = new Schema();
		Element named = s.addElem("a");
		// A named element cannot turn into a reference, and its type can be set only once.
		assertThrows(SchemaException.class, () -> named.setRef("b"));
		named.setType(XmlType.STRING);
		assertThrows(SchemaException.class, () -> named.setType(XmlType.INT));

		Sequence seq = s.addComplexType("t").setSequence();
		// Adding an existing element to a sequence writes a ref to it, and that ref then refuses a
		// type or a name.
		Element ref = seq.addElem(named);
		assertTrue(ref.toString().contains("ref=\"a\""));
		assertThrows(SchemaException.class, () -> ref.setType(XmlType.STRING));
		assertThrows(SchemaException.class, () -> ref.setName("c"));

		// Elements built directly fail when rendered, whether they hold a ref or nothing at all.
		Element globalRef = new Element(1, s).setRef("a");
		assertThrows(SchemaException.class, globalRef::toString);
		assertThrows(SchemaException.class, new Element(1, s)::toString);
		assertThrows(SchemaException.class, new Element(3, seq)::toString);
	}

	@Test
	void groupRules() {
		Schema s = new Schema();
		Group named = s.addGroup("g");
		// A named group cannot become a reference, its single content model is fixed once set, and
		// its sequence refuses minOccurs 0.
		assertThrows(SchemaException.class, () -> named.setRef(named));
		assertThrows(SchemaException.class, () -> new Group(2, s).setName("h"));
		Sequence content = named.setSequence();
		assertThrows(SchemaException.class, named::setChoice);
		assertThrows(SchemaException.class, () -> content.setMinOccurs(0));

		// A reference group inside a choice takes no content model of its own.
		Group ref = s.addComplexType("t").setChoice().addGroup().setRef(named);
		assertThrows(SchemaException.class, ref::setAll);
		assertThrows(SchemaException.class, new Group(2, s)::toString);
	}

	@Test
	void listAndFieldRules() {
		List list = new Schema().addSimpleType("l").setList();
		// A list needs an item type before it renders. An inline simple type counts as one, after
		// which an itemType is refused and the base types hold only INT.
		assertThrows(SchemaException.class, list::toString);
		list.addSimpleType().setRestriction(XmlType.INT);
		assertThrows(SchemaException.class, () -> list.setItemType(XmlType.STRING));
		assertEquals(java.util.List.of(XmlType.INT), list.getBaseTypes());

		Unique unique = new Schema().addElem("e").addUnique();
		// A field without an XPath expression fails to render.
		assertThrows(SchemaException.class, unique.addField()::toString);
	}

	@Test
	void attributeGroupWritesItsAnyAttribute() {
		AttributeGroup group = new Schema().addAttributeGroup("g");
		// NsConstants.OTHER and Process.LAX are written as ##other and lax.
		group.setAnyAttribute(NsConstants.OTHER, Process.LAX);
		assertTrue(group.toString().contains("<xsd:anyAttribute namespace=\"##other\" processContents=\"lax\"/>"));
	}
}
