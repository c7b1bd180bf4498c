package net.briberio.xml.schema;

import net.briberio.xml.Static;

/**
 * element = (name?, ref?, type?) = ((annotation?), (unique*))
 * <p>
 * Name and ref exclude each other, and a ref excludes a type, as in {@link Attribute}.
 */
public class Element extends SchemaTag {
	private static final long serialVersionUID = 6115843310372962585L;

	/** indica si e' stato aggiunto l'attributo name o ref, non entrambi */
	private boolean named;
	/** indica che e' stato aggiunto type */
	private boolean typeAssigned;
	/** indica che e' stato aggiunto l'attributo ref */
	private boolean refAssigned;

	protected Element(int level, ISchemaTag container) {
		super("element", level, container);
	}

	protected Element setNameAndType(String name, XmlType type) {
		setName(name).setType(type);
		return this;
	}

	protected Element setNameAndType(String name, ContentType type) {
		setName(name).setType(type);
		return this;
	}

	protected Element setNameAndType(String name, String typeName) {
		setName(name).setType(typeName);
		return this;
	}

	public Element setName(String name) {
		if (named) {
			throw new SchemaException("nome o ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
		}
		Static.validateNMToken(name);
		addAttr("name", name);
		named = true;
		return this;
	}

	public Element setRef(String ref) {
		if (named) {
			throw new SchemaException("nome o ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
		}
		if (typeAssigned) {
			throw new SchemaException("tipo gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
		}
		Static.validateNMToken(ref);
		addAttr("ref", feedFormPrefix(ref));
		named = true;
		refAssigned = true;
		return this;
	}

	/**
	 * Refers to the other element by its name attribute.
	 */
	public Element setRef(Element ref) {
		return setRef(ref.getAttribute("name"));
	}

	protected Element setType(XmlType type) {
		checkType();
		// Built-in types get the local namespace prefix, e.g. xsd:string.
		addAttr("type", getLocalNS() + ":" + XmlType.getType(type));
		typeAssigned = true;
		return this;
	}

	protected Element setType(ContentType typeRef) {
		return setType(typeRef.getTypeName());
	}

	protected Element setType(String typeName) {
		checkType();
		Static.validateNMToken(typeName);
		addAttr("type", feedFormPrefix(typeName));
		typeAssigned = true;
		return this;
	}

	private void checkType() {
		if (refAssigned) {
			throw new SchemaException("tipo non ammesso, ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
		}
		if (typeAssigned) {
			throw new SchemaException("tipo gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
		}
	}

	/**
	 * Aggiunge un vincolo di unicita' all'elemento.
	 * 
	 * @return il tag unique aggiunto, a cui assegnare nome, selector e field
	 */
	public Unique addUnique() {
		Unique u;
		add(u = new Unique(getLevel() + 1, this));
		return u;
	}

	/**
	 * At level 1 a ref is refused and a name is required; elsewhere a name or ref must be present.
	 */
	private void validateElem() {
		if (refAssigned && getLevel() == 1) {
			throw new SchemaException("ref non ammesso al primo livello, " + getClass().getName() + ":(" + getName() + ")");
		}
		if (!named && getLevel() == 1) {
			throw new SchemaException("nome necessario al primo livello, " + getClass().getName() + ":(" + getName() + ")");
		}
		if (!named) {
			throw new SchemaException("specificare uno tra name e ref, " + getClass().getName() + ":(" + getName() + ")");
		}
	}

	@Override
	public String toPrint() {
		validateElem();
		return super.toPrint();
	}

	@Override
	public String toSave() {
		validateElem();
		return super.toSave();
	}
}
