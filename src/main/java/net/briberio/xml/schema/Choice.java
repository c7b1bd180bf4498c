/*
 * Builds an XML Schema choice tag as a tree of child tags. Each add method creates a child one
 * level deeper than this tag and registers it with add. It then returns either this choice, so
 * more siblings can be chained, or the new child, so it can be set up further. The occurrence
 * setters check the value and the nesting level before writing minOccurs or maxOccurs, and the
 * documentation methods pass text to an annotation child.
 */
package net.briberio.xml.schema;

import net.briberio.xml.SyntaxException;

public class Choice extends SchemaTag implements ITagCollection {
	private static final long serialVersionUID = -6631472672730214227L;
	//--------------------------------------------------------------------------------
	protected Choice(int level, ISchemaTag container) {
		super("choice", level, container);
	}
	//--------------------------------------------------------------------------------
	public Choice addElem(Element ref) {
		// Unlike the name-based overloads, this reference form returns the choice itself, so calls
		// can keep adding siblings; the new element only carries ref through setRef.
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setRef(ref);
		return this;
	}
	//--------------------------------------------------------------------------------
	public Choice addElemRef(String refName) {
		// Same as the Element overload, but the reference is given by name; it also returns the
		// choice rather than the new element.
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setRef(refName);
		return this;
	}
	//--------------------------------------------------------------------------------
	public Element addElem(String name) {
		// The name-based overloads return the new element so its type, occurrences or content can
		// be set next; getLevel() + 1 keeps each child one level below this tag, e.g. a choice at
		// level 2 yields elements at level 3.
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setName(name);
		return e;
	}
	//--------------------------------------------------------------------------------
	public Element addElem(String name, XmlType type) {
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setNameAndType(name, type);
		return e;
	}
	//--------------------------------------------------------------------------------
	public Element addElem(String name, ContentType typeRef) {
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setNameAndType(name, typeRef);
		return e;
	}
	//--------------------------------------------------------------------------------
	public Element addElem(String name, String typeName) {
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setNameAndType(name, typeName);
		return e;
	}
	// --------------------------------------------------------------------------------
	public Sequence addSequence() {
		Sequence s;
		add(s = new Sequence(getLevel() + 1, this, true));
		return s;
	}
	//--------------------------------------------------------------------------------
	public Choice addChoice() {
		Choice s;
		// Choices can nest; a choice nested in a level 1 choice sits at level 2, so its own
		// occurrence setters pass the level check.
		add(s = new Choice(getLevel() + 1, this));
		return s;
	}
	//--------------------------------------------------------------------------------
	public Group addGroup() {
		Group s;
		add(s = new Group(getLevel() + 1, this));
		return s;
	}
	//--------------------------------------------------------------------------------
	public Any addAny() {
		Any s;
		add(s = new Any(getLevel() + 1, this));
		return s;
	}
	//--------------------------------------------------------------------------------
	public Any addAny(String ... namespace) {
		// The varargs namespaces go straight to the new Any; with no arguments setNamespace
		// receives an empty array.
		return addAny().setNamespace(namespace);
	}
	//--------------------------------------------------------------------------------
	public Any addAny(NsConstants namespace, Process processContent) {
		// getVal turns the enum constant into attribute text before both attributes are set on the
		// new Any.
		return addAny().setNamespace(namespace.getVal()).processContents(processContent);
	}
	//--------------------------------------------------------------------------------
	public Any addAny(Process processContent) {
		return addAny().processContents(processContent);
	}
	//--------------------------------------------------------------------------------
	public Choice setMinOccurs(int minOccurs) {
		// Negative counts fail with SyntaxException before the level check, so setMinOccurs(-1) at
		// level 1 reports the syntax error, not the level error.
		if(minOccurs < 0)
			throw new SyntaxException(minOccurs+" non valido in minOccurs: "+getName());
		// A choice at level 1 may not carry occurrence attributes; SchemaException is thrown and
		// nothing is written.
		if(getLevel() == 1)
			throw new SchemaException("minOccurs non valido al primo livello: "+getName());
		addAttr("minOccurs", ""+minOccurs);
		return this;
	}
	//--------------------------------------------------------------------------------
	public Choice setMaxOccurs(int maxOccurs) {
		if(maxOccurs < 0)
			throw new SyntaxException(maxOccurs+" non valido in maxOccurs: "+getName());
		if(getLevel() == 1)
			throw new SchemaException("maxOccurs non valido al primo livello: "+getName());
		// Integer.MAX_VALUE doubles as the unbounded marker: setMaxOccurs(Integer.MAX_VALUE)
		// writes "unbounded", while 5 writes "5".
		if(maxOccurs == Integer.MAX_VALUE)	addAttr("maxOccurs", "unbounded");
		else addAttr("maxOccurs", ""+maxOccurs);
		return this;
	}
	//--------------------------------------------------------------------------------
	public Choice setAllPossibleOccurs() {
		// The minimum is set first, so on a level 1 choice the exception comes from setMinOccurs
		// and neither attribute is written.
		return setMinOccurs(0).setUnboundedMaxOccurs();
	}
	//--------------------------------------------------------------------------------
	public Choice setZeroOrOneOccurs() {
		return setMinOccurs(0).setMaxOccurs(1);
	}
	//--------------------------------------------------------------------------------
	public Choice setZeroMinOccurs() {
		return setMinOccurs(0);
	}
	//--------------------------------------------------------------------------------
	public Choice setUnboundedMaxOccurs() {
		return setMaxOccurs(Integer.MAX_VALUE);
	}
	//--------------------------------------------------------------------------------
	public Choice addDocumentation(String explanation) {
		// The annotation's return value is dropped so the caller keeps chaining on the choice.
		addAnnotation().addDocumentation(explanation);
		return this;
	}
	//--------------------------------------------------------------------------------
	public Choice addDocumentation(String explanation, String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}
}
