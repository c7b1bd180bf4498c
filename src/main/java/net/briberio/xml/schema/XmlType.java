/*
 * Lists the built-in XML Schema datatypes and, through the static getType switch, maps each
 * constant to the exact name written in a schema document. As a BaseTypeContainer, each constant
 * reports a one-element list holding only itself, so a built-in type can be passed wherever a
 * container of base types is expected.
 */
package net.briberio.xml.schema;

import java.util.ArrayList;
import java.util.List;

public enum XmlType implements BaseTypeContainer {
	ANYTYPE, ANYSIMPLETYPE, STRING, BOOLEAN, BASE_64_BIN, HEXB, FLOAT, DECIMAL, DOUBLE, ANYURI, QNAME, NOTATION,
	DURATION, DATETIME, TIME, DATE, GREG_YEARMONTH, GREG_YEAR, GREG_MONTHDAY, GREG_DAY, GREG_MONTH, NORMAL_STRING, TOKEN,
	LANGUAGE, NAME, NCNAME, ID, IDREF, IDREFS, ENTITY, ENTITIES, NMTOKEN, NMTOKENS, INTEGER, NON_POS_INTEGER,
	NEG_INTEGER, LONG, INT, SHORT, BYTE, NON_NEG_INTEGER, UNSIGNED_LONG, UNSIGNED_INT, UNSIGNED_SHORT, UNSIGNED_BYTE,
	POS_INTEGER;

	/**
	 * Returns the case-sensitive schema spelling, e.g. GREG_YEARMONTH gives "gYearMonth" and NAME
	 * gives "Name". Every constant has a case, so any non-null argument returns a name; a null
	 * argument makes the switch throw NullPointerException before any case is tried.
	 */
	public static String getType(final XmlType type) {
		switch (type) {
		case ANYTYPE:
			return "anyType";
		case BASE_64_BIN:
			return "base64Binary";
		case BOOLEAN:
			return "boolean";
		case ANYSIMPLETYPE:
			return "anySimpleType";
		case BYTE:
			return "byte";
		case DATE:
			return "date";
		case DATETIME:
			return "dateTime";
		case DECIMAL:
			return "decimal";
		case DOUBLE:
			return "double";
		case DURATION:
			return "duration";
		case ENTITIES:
			return "ENTITIES";
		case ENTITY:
			return "ENTITY";
		case FLOAT:
			return "float";
		case GREG_DAY:
			return "gDay";
		case GREG_MONTH:
			return "gMonth";
		case GREG_MONTHDAY:
			return "gMonthDay";
		case GREG_YEAR:
			return "gYear";
		case GREG_YEARMONTH:
			return "gYearMonth";
		case HEXB:
			return "hexBinary";
		case ID:
			return "ID";
		case IDREF:
			return "IDREF";
		case IDREFS:
			return "IDREFS";
		case INT:
			return "int";
		case INTEGER:
			return "integer";
		case LANGUAGE:
			return "language";
		case LONG:
			return "long";
		case NAME:
			return "Name";
		case NCNAME:
			return "NCName";
		case NEG_INTEGER:
			return "negativeInteger";
		case NMTOKEN:
			return "NMTOKEN";
		case NMTOKENS:
			return "NMTOKENS";
		case NON_NEG_INTEGER:
			return "nonNegativeInteger";
		case NON_POS_INTEGER:
			return "nonPositiveInteger";
		case NORMAL_STRING:
			return "normalizedString";
		case NOTATION:
			return "NOTATION";
		case POS_INTEGER:
			return "positiveInteger";
		case QNAME:
			return "QName";
		case SHORT:
			return "short";
		case STRING:
			return "string";
		case TIME:
			return "time";
		case TOKEN:
			return "token";
		case UNSIGNED_BYTE:
			return "unsignedByte";
		case UNSIGNED_INT:
			return "unsignedInt";
		case UNSIGNED_LONG:
			return "unsignedLong";
		case UNSIGNED_SHORT:
			return "unsignedShort";
		case ANYURI:
			return "anyURI";
		}
		// Reached only if a constant has no case above; Java also requires this statement because
		// the switch has no default branch.
		throw new SchemaException("Tipo non accettato");
	}

	/**
	 * Builds a new list on each call, so a caller changing it does not affect later calls; e.g.
	 * INT yields [INT].
	 */
	@Override
	public List<XmlType> getBaseTypes() {
		List<XmlType> ret = new ArrayList<XmlType>();
		ret.add(this);
		return ret;
	}
}
