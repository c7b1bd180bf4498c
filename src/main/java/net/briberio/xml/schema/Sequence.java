/*
 * Builds the XSD sequence compositor. Each add method creates a child one level deeper with this
 * sequence as its container, attaches it, and returns it for further setup. Occurrence bounds
 * become minOccurs and maxOccurs attributes, guarded by the allowOccurrences flag fixed at
 * construction and by the tag's level. Nested sequences created by addSequence always allow
 * occurrences.
 */
package net.briberio.xml.schema;

import net.briberio.xml.SyntaxException;

/**
 * L'elemento XSD &lt;sequence&gt;
 */
@SuppressWarnings("unchecked")
public class Sequence extends SchemaTag implements ITagCollection {
	private static final long serialVersionUID = 2939541453410544593L;

	/**
	 * Fixed by the creator. When false, setMinOccurs, setMaxOccurs and every shortcut built on
	 * them throw.
	 */
	private boolean allowOccurrences;

	protected Sequence(int level, ISchemaTag container, boolean allowOccurrences) {
		super("sequence", level, container);
		this.allowOccurrences = allowOccurrences;
	}

	/**
	 * Declares no name of its own; the child element points to an existing element through setRef.
	 */
	public Element addElem(Element ref) {
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setRef(ref);
		return e;
	}

	public Element addElem(String name) {
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setName(name);
		return e;
	}

	public Element addElem(String name, XmlType type) {
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setNameAndType(name, type);
		return e;
	}

	public Element addElem(String name, ContentType typeRef) {
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setNameAndType(name, typeRef);
		return e;
	}

	public Element addElem(String name, String typeName) {
		Element e;
		add(e = new Element(getLevel() + 1, this));
		e.setNameAndType(name, typeName);
		return e;
	}

	public Sequence addSequence() {
		Sequence s;
		add(s = new Sequence(getLevel() + 1, this, true));
		return s;
	}

	public Choice addChoice() {
		Choice s;
		add(s = new Choice(getLevel() + 1, this));
		return s;
	}

	public Group addGroup() {
		Group s;
		add(s = new Group(getLevel() + 1, this));
		return s;
	}

	public Any addAny() {
		Any s;
		add(s = new Any(getLevel() + 1, this));
		return s;
	}

	public Any addAny(String... namespace) {
		return addAny().setNamespace(namespace);
	}

	public Any addAny(NsConstants namespace, Process processContent) {
		return addAny().setNamespace(namespace.getVal()).processContents(processContent);
	}

	public Any addAny(Process processContent) {
		return addAny().processContents(processContent);
	}

	/**
	 * setMinOccurs runs first, so a disallowed or level-1 sequence fails before any attribute is
	 * written.
	 */
	public Sequence setAllPossibleOccurs() {
		return setMinOccurs(0).setUnboundedMaxOccurs();
	}

	public Sequence setZeroOrOneOccurs() {
		return setMinOccurs(0).setMaxOccurs(1);
	}

	public Sequence setZeroMinOccurs() {
		return setMinOccurs(0);
	}

	/**
	 * Integer.MAX_VALUE is the value that setMaxOccurs writes as unbounded.
	 */
	public Sequence setUnboundedMaxOccurs() {
		return setMaxOccurs(Integer.MAX_VALUE);
	}

	/**
	 * Checks run in this order: the flag, a negative value, then level 1, the level Schema gives
	 * its direct children. For example, setMinOccurs(-1) on a sequence that disallows occurrences
	 * reports the flag error, not the negative value.
	 */
	public Sequence setMinOccurs(int minOccurs) {
		if (!allowOccurrences)
			throw new SchemaException("occurs not allowed here");
		if (minOccurs < 0)
			throw new SyntaxException(
					minOccurs + " non valido in minOccurs: " + getName());
		if (getLevel() == 1)
			throw new SchemaException("minOccurs non valido al primo livello: " + getName());
		addAttr("minOccurs", minOccurs + "");
		return this;
	}

	public Sequence setMaxOccurs(int maxOccurs) {
		if (!allowOccurrences)
			throw new SchemaException("occurs not allowed here");
		if (maxOccurs < 0)
			throw new SyntaxException(
					maxOccurs + " non valido in maxOccurs: " + getName());
		if (getLevel() == 1)
			throw new SchemaException("maxOccurs non valido al primo livello: " + getName());
		// Example: setMaxOccurs(5) writes maxOccurs="5", while setMaxOccurs(Integer.MAX_VALUE)
		// writes "unbounded", so that number is never written as a literal bound.
		if (maxOccurs == Integer.MAX_VALUE) {
			addAttr("maxOccurs", "unbounded");
		} else
			addAttr("maxOccurs", maxOccurs + "");
		return this;
	}

	/**
	 * Only one annotation is allowed per tag, so a second addDocumentation call of either overload
	 * throws.
	 */
	public Sequence addDocumentation(String explanation) {
		addAnnotation().addDocumentation(explanation);
		return this;
	}

	public Sequence addDocumentation(String explanation, String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}

}
