package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;restriction&gt; di un simpleType: un tipo base e i facet che lo restringono.
 */
public class RestrictionSimpleType extends SchemaTag implements BaseTypeContainer {
	private static final long serialVersionUID = 4771532716048713398L;

	/**
	 * Source for getBaseTypes; null until setBase runs.
	 */
	private BaseTypeContainer base;

	protected RestrictionSimpleType(int level, ISchemaTag container) {
		super("restriction", level, container);
	}

	public RestrictionSimpleType setBase(XmlType type) {
		addAttr("base", getLocalNS() + ":" + XmlType.getType(type));
		base = type;
		return this;
	}

	public RestrictionSimpleType setBase(SimpleType type) {
		addAttr("base", feedFormPrefix(type.getTypeName()));
		base = type;
		return this;
	}

	/**
	 * Adds &lt;xsd:FACET value="..."/&gt; one level deeper; returns this, so facets chain.
	 */
	public RestrictionSimpleType addFacet(Facet facet, String value) {
		add(new SchemaTag(facet.getTagName(), getLevel() + 1, this).addAttribute("value", value));
		return this;
	}

	public java.util.List<XmlType> getBaseTypes() {
		return base.getBaseTypes();
	}
}
