/*
 * Defines a warehouse schema by building the named complex types from the innermost outward,
 * because each element declaration takes the ComplexType object it refers to. It ends with the
 * global root element, which carries a uniqueness constraint.
 */
package net.briberio.xmltest;

import net.briberio.xml.schema.ComplexType;
import net.briberio.xml.schema.Facet;
import net.briberio.xml.schema.Schema;
import net.briberio.xml.schema.Sequence;
import net.briberio.xml.schema.Unique;
import net.briberio.xml.schema.XmlType;

/**
 * Schema del documento Magazzino (MagazzinoSchema.xsd)
 *
 */
public class MagazzinoSchema extends Schema
{

	private static final long serialVersionUID = 4012995613285230749L;

	public MagazzinoSchema()
	{
		// PESO: numero decimale con l'unita' di misura UM (GR o KG)
		ComplexType peso = addComplexType("tipoPeso");
		// The chain moves down the tree: setExtension returns the extension, addTagAttribute
		// returns the new UM attribute, and both ENUMERATION facets chain on the restriction that
		// setRestriction returns.
		peso.setSimpleContent().setExtension(XmlType.DECIMAL).addTagAttribute("UM")
			.setRestriction(XmlType.STRING).addFacet(Facet.ENUMERATION, "GR").addFacet(Facet.ENUMERATION, "KG");

		ComplexType articolo = addComplexType("tipoArticolo");
		Sequence seq = articolo.setSequence();
		seq.addElem("CODICE", XmlType.STRING);
		seq.addElem("DESCRIZIONE", XmlType.STRING);
		seq.addElem("PREZZO", XmlType.DECIMAL);
		seq.addElem("PESO", peso);

		ComplexType magazzino = addComplexType("tipoMagazzino");
		magazzino.setSequence().setAllPossibleOccurs().addElem("ARTICOLO", articolo);

		// Ogni articolo e' contrassegnato da un codice univoco
		Unique codice = addElem("MAGAZZINO", magazzino).addUnique().setName("codiceUnivoco");
		// The constraint sits on MAGAZZINO: the selector picks each ARTICOLO and the field picks
		// its CODICE, so two articles with the same code make an instance invalid.
		codice.setSelector().setXPathExpr("ARTICOLO");
		codice.addField().setXPathExpr("CODICE");
	}

}
