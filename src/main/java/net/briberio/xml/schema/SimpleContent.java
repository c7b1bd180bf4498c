/*
 * Models the XSD simpleContent element, which holds exactly one derivation: an extension or a
 * restriction made through the setExtension or setRestriction overloads. The private no-argument
 * builders add the child and set the assigned flag, so a second derivation throws, and printing or
 * saving with none throws as well. The public overloads also record a BaseTypeContainer, which
 * getBaseTypes delegates to.
 */
package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;simpleContent&gt;
 */
public class SimpleContent extends SchemaTag implements BaseTypeContainer {
	/**
	 * Null until one of the public setExtension or setRestriction overloads has run, so
	 * getBaseTypes needs one of them called first.
	 */
	private BaseTypeContainer baseContainer;

	private static final long serialVersionUID = -782037973440545435L;

	/**
	 * Set by the first derivation and never cleared. It both blocks a second derivation and gates
	 * toPrint and toSave.
	 */
	private boolean assigned;

	protected SimpleContent(int level, ISchemaTag container) {
		super("simpleContent", level, container);
	}

	public SimpleContent addDocumentation(String explanation) {
		addAnnotation().addDocumentation(explanation);
		return this;
	}

	public SimpleContent addDocumentation(String explanation, String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}

	/**
	 * The assigned check comes before add, so a rejected call leaves the children unchanged.
	 */
	private ExtensionSimple setExtension() {
		if (assigned) {
			throw new SchemaException("Extension non permessa, contenuto gia' assegnato");
		}
		ExtensionSimple e;
		add(e = new ExtensionSimple(getLevel() + 1, this));
		assigned = true;
		return e;
	}

	/**
	 * Forza in base type
	 * 
	 * @param baseType
	 * @return
	 */
	public ExtensionSimple setExtension(XmlType baseType) {
		ExtensionSimple base = setExtension().setBase(baseType);
		baseContainer = baseType;
		return base;
	}

	/**
	 * Forza in base type
	 * 
	 * @param typeRef
	 * @return
	 */
	public ExtensionSimple setExtension(ContentType typeRef) {
		ExtensionSimple base = setExtension().setBase(typeRef);
		baseContainer = typeRef;
		return base;
	}

	/**
	 * An empty simpleContent is refused here; toSave below applies the same rule.
	 */
	@Override
	public String toPrint() {
		if (!assigned) {
			throw new SchemaException("Assegnare contenuto a simpleContent");
		}
		return super.toPrint();
	}

	@Override
	public String toSave() {
		if (!assigned) {
			throw new SchemaException("Assegnare contenuto a simpleContent");
		}
		return super.toSave();
	}

	/**
	 * Shares the assigned flag with the extension builder, so an extension followed by a
	 * restriction also throws.
	 */
	private RestrictionSimpleContent setRestriction() {
		if (assigned) {
			throw new SchemaException("Restriction non permessa, contenuto gia' assegnato");
		}
		RestrictionSimpleContent re;
		add(re = new RestrictionSimpleContent(getLevel() + 1, this));
		assigned = true;
		return re;
	}

	/**
	 * Forza in base type
	 * 
	 * @param type
	 * @return
	 */
	public RestrictionSimpleContent setRestriction(XmlType type) {
		RestrictionSimpleContent re = setRestriction().setBase(type);
		baseContainer = re;
		return re;
	}

	public RestrictionSimpleContent setRestriction(ContentType typeRef) {
		RestrictionSimpleContent re = setRestriction().setBase(typeRef);
		baseContainer = typeRef;
		return re;
	}

	public java.util.List<XmlType> getBaseTypes() {
		return baseContainer.getBaseTypes();
	}

}
