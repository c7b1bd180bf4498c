/*
 * Defines a schema with one named simple type, a string restricted by a pattern facet, and one
 * global element email that uses that type.
 */
package net.briberio.xmltest;

import net.briberio.xml.schema.Facet;
import net.briberio.xml.schema.Schema;
import net.briberio.xml.schema.SimpleType;
import net.briberio.xml.schema.XmlType;

/**
 * Schema di un indirizzo e-mail (EmailSchema.xsd)
 *
 */
public class EmailSchema extends Schema
{

	private static final long serialVersionUID = -6219504877815337182L;

	public EmailSchema()
	{
		SimpleType email = addSimpleType("tipoEmail");
		email.setRestriction(XmlType.STRING, Facet.PATTERN, "[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
		addElem("email", email);
	}

}
