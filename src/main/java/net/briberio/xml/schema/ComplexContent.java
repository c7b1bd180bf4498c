/*
 * Builds an XML Schema complexContent tag that must hold exactly one derivation, either an
 * extension or a restriction. The no-argument factories create that child one level deeper and set
 * the content flag, and the public overloads also set its base. Output refuses to run until the
 * flag is set.
 */
package net.briberio.xml.schema;

public class ComplexContent extends SchemaTag {
	private static final long serialVersionUID = -8274662163467123771L;
	/**
	 * True once an extension or restriction child exists; it blocks a second derivation and lets
	 * output proceed.
	 */
	private boolean content;
	//--------------------------------------------------------------------------------
	protected ComplexContent(int level, ISchemaTag container) {
		super("complexContent", level, container);
	}
	//--------------------------------------------------------------------------------
	private Extension setExtension() {
		// A second call, or a call after setRestriction, throws here before any child is added.
		if(content)throw new SchemaException("Extension non permessa, contenuto gia' assegnato");
		Extension e;
		add(e = new Extension(getLevel()+1, this));
		content = true;
		return e;
	}
	//--------------------------------------------------------------------------------
	public Extension setExtension(ComplexType type) {
		return (Extension) setExtension().setBase(type);
	}
	//--------------------------------------------------------------------------------
	public Extension setExtension(String typeName) {
		return setExtension().setBase(typeName);
	}
	//--------------------------------------------------------------------------------
	protected RestrictionComplexContent setRestriction() {
		// Shares the flag with setExtension, so a restriction after an extension, or a second
		// restriction, throws before adding anything.
		if(content)throw new SchemaException("Restriction non permessa, contenuto gia' assegnato");
		RestrictionComplexContent re;
		add(re = new RestrictionComplexContent(getLevel()+1, this));
		content = true;
		return re;
	}
	//--------------------------------------------------------------------------------
	public RestrictionComplexContent setRestriction(ContentType typeRef) {
		return setRestriction().setBase(typeRef);
	}
	//--------------------------------------------------------------------------------
	public RestrictionComplexContent setRestriction(XmlType typeRef) {
		return setRestriction().setBase(typeRef);
	}
	//--------------------------------------------------------------------------------
	public ComplexContent addDocumentation(String explanation) {
		addAnnotation().addDocumentation(explanation);
		return this;
	}
	//--------------------------------------------------------------------------------
	public ComplexContent addDocumentation(String explanation, String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}
	//--------------------------------------------------------------------------------
	public String toSave() {
		// Serialising with no derivation throws instead of emitting an empty complexContent;
		// toPrint below keeps the same rule.
		if(content == false) throw new SchemaException("Assegnare contenuto a complexContent");
		return super.toSave();
	}
	//--------------------------------------------------------------------------------
	public String toPrint() {
		if(content == false) throw new SchemaException("Assegnare contenuto a complexContent");
		return super.toPrint();
	}
}
