/*
 * Exercises the rule checks of the schema builder. Each test builds a Schema, adds types,
 * attributes, groups or constraints through the fluent add and set methods, and asserts that a
 * forbidden combination throws. The exception is SchemaException, or SyntaxException for negative
 * occurrence counts, and it comes either at the set call or later, when toString renders the tag.
 * Several tests end with getErrors to show that the allowed calls still left a schema that
 * validates with zero errors. The last test shows that getErrors validates by itself only on its
 * first call, so later changes need an explicit validate, and that registered listeners hear the
 * reported errors.
 */
package net.briberio.xml.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import net.briberio.xml.SyntaxException;
import net.briberio.xml.schema.validation.ErrorListener;
import net.briberio.xml.schema.validation.SchemaErrorEvent;

import org.junit.jupiter.api.Test;
import org.w3c.dom.DOMError;

class SchemaRulesTest {

	@Test
	void complexTypeContentIsChosenOnceAndExcludesAttributesBesideSimpleOrComplexContent() {
		Schema s = new Schema();
		ComplexType t = s.addComplexType("t");
		t.addTagAttribute("a", XmlType.STRING);
		t.setSequence().addElem("e", XmlType.STRING);
		// A complex type takes one content model, so once a sequence is set, asking for a choice
		// as well is refused.
		assertThrows(SchemaException.class, t::setChoice);
		// attributes follow the content whatever the call order
		assertTrue(t.toString().indexOf("<xsd:attribute") > t.toString().indexOf("</xsd:sequence>"));

		ComplexType withAttr = s.addComplexType("u");
		withAttr.addTagAttribute("a");
		// An attribute already on the type rules out simple and complex content. The blocks below
		// check the reverse order, content first and then an attribute, which is refused too.
		assertThrows(SchemaException.class, withAttr::setSimpleContent);
		assertThrows(SchemaException.class, withAttr::setComplexContent);
		ComplexType simple = s.addComplexType("v");
		simple.setSimpleContent().setExtension(XmlType.STRING);
		assertThrows(SchemaException.class, () -> simple.addTagAttribute("a"));
		ComplexType complex = s.addComplexType("w");
		// Even extending t, which has a sequence and an attribute, leaves w unable to take
		// attributes of its own.
		complex.setComplexContent().setExtension(t);
		assertThrows(SchemaException.class, () -> complex.addTagAttribute("a"));
		// Only refused calls touched this schema, so it still validates with zero errors.
		assertEquals(0, s.getErrors());
	}

	@Test
	void attributeRules() {
		Schema s = new Schema();
		Attribute global = s.addTagAttribute("g", XmlType.STRING);
		// A global attribute already has a name and a type, so it cannot become a reference,
		// change its type or take a use.
		assertThrows(SchemaException.class, () -> global.setRef("x"));
		assertThrows(SchemaException.class, () -> global.setType(XmlType.INT));
		assertThrows(SchemaException.class, () -> global.setUse(Use.OPTIONAL));
		// Attributes built directly, one referring to g and one with neither name nor ref,
		// construct without error and fail only when toString renders them.
		assertThrows(SchemaException.class, new Attribute(1, s).setRef("g")::toString);
		assertThrows(SchemaException.class, new Attribute(2, s)::toString);

		ComplexType t = s.addComplexType("t");
		// A reference to the global attribute inside t takes a use but refuses a type or a default
		// of its own.
		Attribute ref = t.addTagAttribute(global, Use.REQUIRED);
		assertThrows(SchemaException.class, () -> ref.setType(XmlType.STRING));
		assertThrows(SchemaException.class, ref::setDefaultZero);
		// A default and required together are refused, and a fixed value excludes a default; fixed
		// plus required, as the next line shows, is accepted.
		assertThrows(SchemaException.class, () -> t.addTagAttribute("d").setDefaultTrue().setUse(Use.REQUIRED));
		assertThrows(SchemaException.class, () -> t.addTagAttribute("f").fix("1").setDefault("1"));
		t.addTagAttribute("r", XmlType.INT).fix("1").setUse(Use.REQUIRED);
		assertEquals(0, s.getErrors());
	}

	@Test
	void attributeGroupNameAndRefLevels() {
		Schema s = new Schema();
		AttributeGroup named = s.addAttributeGroup("g");
		// A named group cannot also become a reference, here to itself, while the nested unnamed
		// group can refer to a group but cannot be named.
		assertThrows(SchemaException.class, () -> named.setRef(named));
		AttributeGroup inner = named.addAttributeGroup();
		assertThrows(SchemaException.class, () -> inner.setName("h"));
		inner.setRef(named);
		// Once inner is a reference, it holds no attributes or anyAttribute of its own.
		assertThrows(SchemaException.class, () -> inner.addTagAttribute("a"));
		assertThrows(SchemaException.class, inner::setAnyAttribute);
		// An attribute group built directly, with no name or ref, fails when rendered.
		assertThrows(SchemaException.class, new AttributeGroup(1, s)::toString);
	}

	@Test
	void sequenceAndChoiceOccurrences() {
		Schema s = new Schema();
		Sequence seq = s.addComplexType("t").setSequence();
		assertTrue(seq.setAllPossibleOccurs().toString().contains("minOccurs=\"0\" maxOccurs=\"unbounded\""));
		// Negative occurrence counts are a syntax error, not a schema error.
		assertThrows(SyntaxException.class, () -> seq.setMaxOccurs(-1));
		// A Sequence constructed with true as its third argument refuses minOccurs 0.
		assertThrows(SchemaException.class, () -> new Sequence(1, s, true).setMinOccurs(0));
		Choice ch = seq.addChoice().setMaxOccurs(3);
		assertTrue(ch.toString().contains("maxOccurs=\"3\""));
		assertThrows(SyntaxException.class, () -> new Choice(1, s).setMinOccurs(-1));
		// A Choice built directly refuses unbounded maxOccurs, while the nested one above accepts
		// a bound of 3.
		assertThrows(SchemaException.class, () -> new Choice(1, s).setUnboundedMaxOccurs());
	}

	@Test
	void simpleTypeAndUnionRules() {
		Schema s = new Schema();
		SimpleType a = s.addSimpleType("a");
		// A simple type with no derivation set fails to render.
		assertThrows(SchemaException.class, a::toString);
		a.setRestriction(XmlType.INT, Facet.MAX_INCLUSIVE, "9");
		// After the restriction, switching to a list or setting a second restriction is refused.
		assertThrows(SchemaException.class, a::setList);
		assertThrows(SchemaException.class, () -> a.setRestriction(XmlType.INT));
		assertThrows(SchemaException.class, () -> new SimpleType(2, s).setName("b"));

		Union u = s.addSimpleType("u").setUnion();
		// An empty union fails to render, and setMemberTypes with no arguments is refused.
		assertThrows(SchemaException.class, u::toString);
		assertThrows(SchemaException.class, () -> u.setMemberTypes());
		u.setMemberTypes(a).addSimpleType().setRestriction(XmlType.BOOLEAN);
		assertTrue(u.toString().contains("<xsd:union memberTypes=\"a\">"));
		// The base types are the named member a plus the inline boolean type, giving 2, while
		// memberTypes lists only a.
		assertEquals(2, u.getBaseTypes().size());
		assertEquals(0, s.getErrors());
	}

	@Test
	void uniqueNeedsNameSelectorAndField() {
		Unique u = new Schema().addElem("e").addUnique();
		// Each check keeps only the text before the first comma of the message. This shows the
		// missing parts are reported in order: name, then selector, then at least one field.
		assertEquals("Un nome e' obbligatorio", assertThrows(SchemaException.class, u::toString).getMessage().split(",")[0]);
		u.setName("k");
		assertEquals("Un Selector e' obbligatorio", assertThrows(SchemaException.class, u::toString).getMessage().split(",")[0]);
		u.setSelector().setXPathExpr("a");
		assertEquals("Almeno un Field e' richiesto", assertThrows(SchemaException.class, u::toString).getMessage().split(",")[0]);
		u.addField().setXPathExpr("@b");
		assertTrue(u.toString().contains("<xsd:unique name=\"k\">"));
	}

	@Test
	void schemaRefusesDocOperations() {
		Schema s = new Schema();
		// A Schema refuses the generic document calls: free tags and text, removing the xsd
		// namespace declaration, schema locations, the canonical namespace and doctypes, and free
		// tags under an element.
		assertThrows(SchemaException.class, () -> s.addTag("a"));
		assertThrows(SchemaException.class, () -> s.addTextBlock("a"));
		assertThrows(SchemaException.class, () -> s.removeAttribute("xmlns:xsd"));
		assertThrows(SchemaException.class, () -> s.setNoNSSchemaLocation("a.xsd"));
		assertThrows(SchemaException.class, () -> s.setSchemaLocation("a.xsd"));
		assertThrows(SchemaException.class, s::addCanonicNS);
		assertThrows(SchemaException.class, () -> s.setPublicDoctype("a", "b"));
		assertThrows(SchemaException.class, () -> s.setSystemDoctype("a"));
		assertThrows(SchemaException.class, () -> s.addElem("a").addTag("b"));
		assertThrows(SchemaException.class, () -> new Schema(""));
	}

	@Test
	void validationCountsErrorsAndTellsTheListeners() {
		Schema s = new Schema();
		s.addElem("ok", XmlType.STRING);
		assertEquals(0, s.getErrors());
		// The element's type names a type that no declaration provides, yet the next count stays 0
		// because getErrors has already validated once.
		s.addComplexType("t").setSequence().addElem("a", "missing");
		// getErrors validates on its own only the first time
		assertEquals(0, s.getErrors());

		java.util.List<SchemaErrorEvent> heard = new ArrayList<>();
		java.util.List<SchemaErrorEvent> removed = new ArrayList<>();
		ErrorListener listener = heard::add;
		ErrorListener other = removed::add;
		// other is removed right after it is added, so only listener should hear anything.
		s.addErrorListener(listener).addErrorListener(other).removeErrorListener(other);
		// With the default listener unregistered, validate runs again and reports through the
		// remaining listener.
		s.unregisterDefaultErrorListener().validate();
		assertTrue(s.getErrors() > 0);
		// Warnings are heard but not counted, so the error count equals the number of non-warning
		// events.
		assertEquals(s.getErrors(), heard.stream().filter(e -> e.getSeverity() != DOMError.SEVERITY_WARNING).count());
		assertTrue(removed.isEmpty());

		Schema unprintable = new Schema();
		// Simple content left without a derivation gives exactly one error, and validate returns
		// normally rather than throwing.
		unprintable.addComplexType("t").setSimpleContent();
		unprintable.validate();
		assertEquals(1, unprintable.getErrors());
	}
}
