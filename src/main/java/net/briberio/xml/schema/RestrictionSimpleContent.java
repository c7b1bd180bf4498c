/*
 * Builds the restriction tag of a simpleContent and keeps the chosen base, either a built-in type
 * or a content type, so that getBaseTypes can delegate to it.
 */
package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;restriction&gt; di un simpleContent.
 */
public class RestrictionSimpleContent extends SchemaTag implements BaseTypeContainer {
	private static final long serialVersionUID = -2587614309912473608L;

	/**
	 * Source for getBaseTypes; null until setBase runs.
	 */
	private BaseTypeContainer base;

	protected RestrictionSimpleContent(int level, ISchemaTag container) {
		super("restriction", level, container);
	}

	public RestrictionSimpleContent setBase(XmlType type) {
		addAttr("base", getLocalNS() + ":" + XmlType.getType(type));
		base = type;
		return this;
	}

	public RestrictionSimpleContent setBase(ContentType typeRef) {
		addAttr("base", feedFormPrefix(typeRef.getTypeName()));
		base = typeRef;
		return this;
	}

	/**
	 * The result comes from the base stored by the last setBase call; before any setBase, base is
	 * null and this call throws NullPointerException.
	 */
	public java.util.List<XmlType> getBaseTypes() {
		return base.getBaseTypes();
	}
}
