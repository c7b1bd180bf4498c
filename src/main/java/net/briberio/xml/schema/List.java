package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;list&gt;: l'item type e' dato da un attributo itemType o da un simpleType
 * interno, uno solo dei due.
 */
public class List extends SchemaTag implements BaseTypeContainer {
	private static final long serialVersionUID = -8573146400298813529L;

	/**
	 * Source for getBaseTypes; null until an item type is given, which output requires.
	 */
	private BaseTypeContainer itemType;

	protected List(int level, ISchemaTag container) {
		super("list", level, container);
	}

	private void checkItemType() {
		if (itemType != null) {
			throw new SchemaException("itemType gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
		}
	}

	public List setItemType(XmlType type) {
		checkItemType();
		addAttr("itemType", getLocalNS() + ":" + XmlType.getType(type));
		itemType = type;
		return this;
	}

	public List setItemType(SimpleType type) {
		checkItemType();
		addAttr("itemType", feedFormPrefix(type.getTypeName()));
		itemType = type;
		return this;
	}

	/**
	 * Aggiunge un simpleType interno come item type della lista
	 * 
	 * @return SimpleType
	 */
	public SimpleType addSimpleType() {
		checkItemType();
		SimpleType t;
		add(t = new SimpleType(getLevel() + 1, this));
		itemType = t;
		return t;
	}

	@Override
	public String toPrint() {
		if (itemType == null) {
			throw new SchemaException("Assegnare itemType o contenuto a list");
		}
		return super.toPrint();
	}

	@Override
	public String toSave() {
		if (itemType == null) {
			throw new SchemaException("Assegnare itemType o contenuto a list");
		}
		return super.toSave();
	}

	public java.util.List<XmlType> getBaseTypes() {
		return itemType.getBaseTypes();
	}
}
