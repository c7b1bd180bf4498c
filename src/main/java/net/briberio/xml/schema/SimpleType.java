/*
 * Models the XSD simpleType element, whose content is exactly one of a restriction, a list or a
 * union. Each creating method checks and sets the assigned flag and stores the new child, so a
 * second choice throws. Printing or saving with no content also throws. getBaseTypes delegates to
 * the stored child. Only a type at level 1, a direct child of Schema, may carry a name.
 */
package net.briberio.xml.schema;

import net.briberio.xml.Static;

/**
 * Classe che rappresenta l'elemento con tag &lt;xsd:simpleType&gt; di
 * XMLSchema.
 */
public class SimpleType extends SchemaTag implements ContentType {
	private static final long serialVersionUID = -4358027816071555095L;

	private String nome;

	private boolean assigned;
	/**
	 * The content made by the single successful creating method. getBaseTypes reads it, so content
	 * must be assigned before base types are asked for.
	 */
	private BaseTypeContainer child;

	protected SimpleType(int level, ISchemaTag container) {
		super("simpleType", level, container);
	}

	protected SimpleType setName(String name) {
		// Example: Schema.addSimpleType builds a type at level 1, so naming passes. A simpleType
		// added inside a union sits deeper, at its container's level plus 1, so naming it throws.
		if (level > 1) {
			throw new SchemaException("Name not allowed in inner level");
		}
		Static.validateNMToken(name);
		nome = name;
		addAttr("name", nome);
		return this;
	}

	public RestrictionSimpleType setRestriction() {
		if (assigned) {
			throw new SchemaException("Restriction non permessa, contenuto gia' assegnato, "
					+ this.getClass().getName() + ":(" + getName() + ")");
		}
		RestrictionSimpleType re;
		add(re = new RestrictionSimpleType(getLevel() + 1, this));
		assigned = true;
		child = re;
		return re;
	}

	/**
	 * 
	 * @param type
	 * @return
	 */
	public RestrictionSimpleType setRestriction(XmlType type) {
		RestrictionSimpleType re = setRestriction();
		re.setBase(type);
		return re;
	}

	public RestrictionSimpleType setRestriction(SimpleType type) {
		RestrictionSimpleType re = setRestriction();
		re.setBase(type);
		return re;
	}

	/**
	 * @param type
	 *            &egrave; il tipo dei valori da riportare poi nel Facet
	 * @param facetType
	 * @param value
	 * @return
	 */
	public SimpleType setRestriction(XmlType type, Facet facetType, String value) {
		// Unlike the other overloads, this one builds the restriction, sets its base and adds one
		// facet in a single step. It returns the simpleType itself, not the restriction.
		if (assigned) {
			throw new SchemaException("Restriction non permesso, contenuto gia' assegnato, "
					+ this.getClass().getName() + ":(" + getName() + ")");
		}
		RestrictionSimpleType re;
		add(re = new RestrictionSimpleType(getLevel() + 1, this));
		re.setBase(type).addFacet(facetType, value);
		assigned = true;
		child = re;
		return this;
	}

	public List setList() {
		if (assigned) {
			throw new SchemaException("List non permesso, contenuto gia' assegnato, "
					+ this.getClass().getName() + ":(" + getName() + ")");
		}
		List li;
		add(li = new List(getLevel() + 1, this));
		assigned = true;
		child = li;
		return li;
	}

	public Union setUnion() {
		if (assigned) {
			// The message uses getTypeName, which falls back to a placeholder for anonymous types.
			throw new SchemaException("Union non permesso, contenuto gia' assegnato, "
					+ this.getClass().getName() + ":(" + getTypeName() + ")");
		}
		Union un;
		add(un = new Union(getLevel() + 1, this));
		assigned = true;
		child = un;
		return un;
	}

	public SimpleType addDocumentation(String explanation) {
		addAnnotation().addDocumentation(explanation);
		return this;
	}

	public SimpleType addDocumentation(String explanation, String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}

	/**
	 * Shared by toPrint and toSave, so neither serializes a simpleType with no content.
	 */
	private void validateST() {
		if (!assigned) {
			throw new SchemaException("contenuto obbligatorio, " + this.getClass().getName()
					+ ":(" + getName() + ")");
		}
	}

	@Override
	public String toPrint() {
		validateST();
		return super.toPrint();
	}

	@Override
	public String toSave() {
		validateST();
		return super.toSave();
	}

	/**
	 * Returns the name attribute, or a fixed placeholder when it is absent, as for types nested in
	 * a union.
	 */
	public String getTypeName() {
		String ret = getAttribute("name");
		return ret == null ? "<simpleType_without_name>" : ret;
	}

	public boolean isNotVeryComplex() {
		return true;
	}

	/**
	 * Asks the chosen restriction, list or union, and logs the result at debug level.
	 */
	public java.util.List<XmlType> getBaseTypes() {
		java.util.List<XmlType> baseTypes = child.getBaseTypes();
		log.debug("baseTypes for " + getTypeName() + ": " + baseTypes);
		return baseTypes;
	}

}
