/*
 * Builds an XML Schema complexType whose content model and attributes are collected separately.
 * Content setters add one child at once and record its kind in gestoreContenuto, which allows only
 * one content model. Attribute methods store their tags in a private list instead. The first call
 * to toPrint, toSave, an indent setter or setBlankLine runs build, which appends the stored
 * attributes and then anyAttribute as children, so they follow the content in output. Attributes
 * and simple or complex content exclude each other in both directions.
 */
package net.briberio.xml.schema;

import java.util.ArrayList;

import net.briberio.xml.BlankLine;
import net.briberio.xml.ITag;
import net.briberio.xml.Indent;
import net.briberio.xml.Static;

public class ComplexType extends SchemaTag implements ContentType {
	/**
	 * Class serial version UID
	 */
	private static final long serialVersionUID = -1267386254651819601L;
	/**
	 * Attribute and attributeGroup tags waiting for build; they stay out of the child list so they
	 * land after any content, even content added later.
	 */
	private final java.util.List<ITag> attributes = new ArrayList<ITag>();
	/**
	 * The chosen content model; null until a content setter runs, after which every other content
	 * setter throws.
	 */
	private Content gestoreContenuto;
	/**
	 * Set by build so the attributes are appended once; items put in attributes or anyAttribute
	 * after the first output or layout call are not appended.
	 */
	private boolean built = false;
	/**
	 * Kept only for simple content, so that isNotVeryComplex and getBaseTypes can reach it.
	 */
	private SimpleContent simpleContent;
	private AnyAttribute anyAttribute;
	/**
	 * Set by every attribute or attributeGroup method, and setSimpleContent and setComplexContent
	 * throw once it is true; setAnyAttribute does not set it.
	 */
	private boolean attributeAssigned;
	//--------------------------------------------------------------------------------
	protected ComplexType(int level, ISchemaTag container) {
		super("complexType", level, container);
	}
	//--------------------------------------------------------------------------------
	public ComplexType setAbstract(boolean flag) {
		addAttr("abstract", ""+flag);
		return this;
	}
	//--------------------------------------------------------------------------------
	public ComplexType setMixed() {
		addAttr("mixed", "true");
		return this;
	}
	//--------------------------------------------------------------------------------
	public ComplexType setName(String name) {
		// The name must pass the NMTOKEN check in Static before it is stored.
		Static.validateNMToken(name);
		addAttr("name", name);
		return this;
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(String name) {
		// Attributes are refused once simple or complex content is chosen, matching the reverse
		// check in setSimpleContent and setComplexContent; sequence, choice, group and all still
		// allow them.
		if(gestoreContenuto == Content.COMPLEXCONTENT || gestoreContenuto == Content.SIMPLECONTENT)
			throw new SchemaException("Attribute Tag not allowed, simple or complex content assigned");
		Attribute att;
		attributes.add(att = new Attribute(getLevel() + 1, this));
		att.setName(name);
		attributeAssigned = true;
		return att;
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(String name, Use use) {
		// Builds on the name overload, so the same content check and flag apply.
		Attribute ret = addTagAttribute(name);
		ret.setUse(use);
		return ret;
	}
	//--------------------------------------------------------------------------------
	public ComplexType addTagAttribute(Attribute ref) {
		// This reference form returns the type itself instead of the new attribute, unlike the
		// other overloads.
		if(gestoreContenuto == Content.COMPLEXCONTENT || gestoreContenuto == Content.SIMPLECONTENT)
			throw new SchemaException("Attribute Tag not allowed, simple or complex content assigned");
		Attribute att;
		attributes.add(att = new Attribute(getLevel() + 1, this));
		att.setRef(ref);
		attributeAssigned = true;
		return this;
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(Attribute ref, Use use) {
		if(gestoreContenuto == Content.COMPLEXCONTENT || gestoreContenuto == Content.SIMPLECONTENT)
			throw new SchemaException("Attribute Tag not allowed, simple or complex content assigned");
		Attribute att;
		attributes.add(att = new Attribute(getLevel() + 1, this));
		att.setRef(ref).setUse(use);
		attributeAssigned = true;
		return att;
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(String name, XmlType type) {
		return addTagAttribute(name).setType(type);
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(String name, XmlType type, Use use) {
		return addTagAttribute(name).setType(type).setUse(use);
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(String name, ContentType typeRef) {
		Attribute ret = addTagAttribute(name);
		ret.setType(typeRef);
		return ret;
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(String name, ContentType typeRef, Use use) {
		Attribute ret = addTagAttribute(name, typeRef);
		ret.setUse(use);
		return ret;
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(String name, String typeName) {
		Attribute ret = addTagAttribute(name);
		ret.setType(typeName);
		return ret;
	}
	//--------------------------------------------------------------------------------
	public Attribute addTagAttribute(String name, String typeName, Use use) {
		Attribute ret = addTagAttribute(name, typeName);
		ret.setUse(use);
		return ret;
	}
	//--------------------------------------------------------------------------------
	public AttributeGroup addAttributeGroup(AttributeGroup ref) {
		// An attributeGroup reference counts as an attribute: it sets attributeAssigned and waits
		// in the same list.
		if(gestoreContenuto == Content.COMPLEXCONTENT || gestoreContenuto == Content.SIMPLECONTENT)
			throw new SchemaException("Attribute Tag not allowed, content assigned");
		AttributeGroup att;
		attributes.add(att = new AttributeGroup(getLevel() + 1, this));
		att.setRef(ref);
		attributeAssigned = true;
		return att;
	}
	//--------------------------------------------------------------------------------
	public Sequence setSequence() {
		if(gestoreContenuto != null)throw new SchemaException("Contenuto di ComplexType gia' assegnato");
		// The sequence is added at once, so it comes before every attribute that build appends
		// later.
		Sequence s = new Sequence(getLevel() + 1, this, true);
		add(s);
		gestoreContenuto = Content.SEQUENCE;
		return s;
	}
	//--------------------------------------------------------------------------------
	public Choice setChoice() {
		if(gestoreContenuto != null)throw new SchemaException("Contenuto di ComplexType gia' assegnato");
		Choice s = new Choice(getLevel() + 1, this);
		add(s);
		gestoreContenuto = Content.CHOICE;
		return s;
	}
	//--------------------------------------------------------------------------------
	public Group setGroup(Group groupRef) {
		// The new group child receives groupRef through setRef before it is added, so this type
		// can only reference an existing group.
		if(gestoreContenuto != null)throw new SchemaException("Contenuto di ComplexType gia' assegnato");
		Group s = new Group(getLevel() + 1, this);
		s.setRef(groupRef);
		add(s);
		gestoreContenuto = Content.GROUP;
		return s;
	}
	//--------------------------------------------------------------------------------
	public All setAll() {
		if(gestoreContenuto != null)throw new SchemaException("Contenuto di ComplexType gia' assegnato");
		All s = new All(getLevel() + 1, this);
		add(s);
		gestoreContenuto = Content.ALL;
		return s;
	}
	//--------------------------------------------------------------------------------
	public AnyAttribute setAnyAttribute() {
		// Only one anyAttribute per type; it is held back rather than added, and build places it
		// after all attributes.
		if(anyAttribute != null)
			throw new SchemaException("AnyAttribute gia' assegnato, "+getClass().getName()+":("+getName()+")");
		anyAttribute = new AnyAttribute(getLevel() + 1, this);
		return anyAttribute;
	}
	//--------------------------------------------------------------------------------
	public AnyAttribute setAnyAttribute(String ... namespace) {
		return setAnyAttribute().setNamespace(namespace);
	}
	//--------------------------------------------------------------------------------
	public AnyAttribute setAnyAttribute(NsConstants namespace, Process processContent) {
		return setAnyAttribute().setNamespace(namespace.getVal()).processContents(processContent);
	}
	//--------------------------------------------------------------------------------
	public AnyAttribute setAnyAttribute(Process processContent) {
		return setAnyAttribute().processContents(processContent);
	}
	//--------------------------------------------------------------------------------
	public SimpleContent setSimpleContent() {
		// Checked before the content check, so a type with both attributes and a sequence reports
		// the attribute conflict first.
		if(attributeAssigned)
			throw new SchemaException("Attributes and SimpleContent not allowed together");
		if(gestoreContenuto != null)
			throw new SchemaException("Contenuto di ComplexType gia' assegnato");
		SimpleContent s = new SimpleContent(getLevel() + 1, this);
		add(s);
		gestoreContenuto = Content.SIMPLECONTENT;
		// Remembered so getBaseTypes can ask the simple content for its base types.
		this.simpleContent = s;
		return s;
	}
	//--------------------------------------------------------------------------------
	public ComplexContent setComplexContent() {
		if(attributeAssigned)
			throw new SchemaException("Attributes and ComplexContent not allowed together");
		if(gestoreContenuto != null)throw new SchemaException("Contenuto di ComplexType gia' assegnato");
		ComplexContent s = new ComplexContent(getLevel() + 1, this);
		add(s);
		gestoreContenuto = Content.COMPLEXCONTENT;
		return s;
	}
	//--------------------------------------------------------------------------------
	public Documentation addDocumentation(String explanation) {
		return addAnnotation().addDocumentation(explanation);
	}
	//--------------------------------------------------------------------------------
	public Documentation addDocumentation(String explanation, String language) {
		return addAnnotation().addDocumentation(explanation, language);
	}
	//--------------------------------------------------------------------------------
	public synchronized String toPrint() {
		// Every output and layout entry point builds first, so indentation and blank lines also
		// reach the attribute children; synchronized keeps two threads from appending them twice.
		if(!built)	build();
		return super.toPrint();
	}
	//--------------------------------------------------------------------------------
	public synchronized String toSave() {
		if(!built)	build();
		return super.toSave();
	}
	//--------------------------------------------------------------------------------
	public synchronized void setPrintIndent(Indent indent) {
		if(!built)	build();
		super.setPrintIndent(indent);
	}
	//--------------------------------------------------------------------------------
	public synchronized void setSaveIndent(Indent indent) {
		if(!built)	build();
		super.setSaveIndent(indent);
	}
	//--------------------------------------------------------------------------------
	protected final synchronized void setBlankLine(BlankLine blankLine) {
		if(!built)	build();
		super.setBlankLine(blankLine);
	}
	//--------------------------------------------------------------------------------
	// attributes and anyAttribute are appended after the content, once
	private synchronized void build() {
		// The indexed loop keeps insertion order, e.g. attributes a then b are appended as a, b.
		for(int i = 0; i < attributes.size(); i++) {
			add(attributes.get(i));
		}
		if(anyAttribute != null)add(anyAttribute);
		built = true;
	}
	//--------------------------------------------------------------------------------
	public String getTypeName() { 
		String ret = getAttribute("name");
		// Without a name attribute a fixed text is returned instead of null, so callers always get
		// a string.
		if(ret == null)	return "<complexType_without_name";
		return ret;
	}
	//--------------------------------------------------------------------------------
	public boolean isNotVeryComplex() {
		// True only when simple content was set; complex content or a model group gives false.
		if(simpleContent != null) return true;
		return false;
	}
	//--------------------------------------------------------------------------------
	public java.util.List<XmlType> getBaseTypes() {
		if(isNotVeryComplex()){
			return simpleContent.getBaseTypes();
		}
		// For anything but simple content no base types are known here, and null is returned
		// rather than an empty list.
		return null;
	}
}
