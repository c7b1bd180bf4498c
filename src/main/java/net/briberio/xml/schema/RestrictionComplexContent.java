/*
 * Builds the restriction tag of a complexContent. Its base is either a built-in type, written with
 * the local namespace prefix, or a named content type, written through feedFormPrefix.
 */
package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;restriction&gt; di un complexContent.
 */
public class RestrictionComplexContent extends SchemaTag {
	private static final long serialVersionUID = 1658932071457093024L;

	protected RestrictionComplexContent(int level, ISchemaTag container) {
		super("restriction", level, container);
	}

	public RestrictionComplexContent setBase(XmlType type) {
		addAttr("base", getLocalNS() + ":" + XmlType.getType(type));
		return this;
	}

	public RestrictionComplexContent setBase(ContentType typeRef) {
		addAttr("base", feedFormPrefix(typeRef.getTypeName()));
		return this;
	}
}
