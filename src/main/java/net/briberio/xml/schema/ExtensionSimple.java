package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;extension&gt; di un simpleContent: un tipo base e gli attributi che il tipo
 * complesso aggiunge al testo.
 */
public class ExtensionSimple extends SchemaTag {
	private static final long serialVersionUID = 8016463719405268813L;

	protected ExtensionSimple(int level, ISchemaTag container) {
		super("extension", level, container);
	}

	public ExtensionSimple setBase(XmlType type) {
		addAttr("base", getLocalNS() + ":" + XmlType.getType(type));
		return this;
	}

	public ExtensionSimple setBase(ContentType typeRef) {
		addAttr("base", feedFormPrefix(typeRef.getTypeName()));
		return this;
	}

	/**
	 * The attribute is created one level deeper and attached before it is named.
	 */
	public Attribute addTagAttribute(String name) {
		Attribute att;
		add(att = new Attribute(getLevel() + 1, this));
		att.setName(name);
		return att;
	}

	public Attribute addTagAttribute(String name, XmlType type) {
		return addTagAttribute(name).setType(type);
	}
}
