/*
 * Models an XSD all group in the schema builder. Each addElem variant creates an Element one level
 * below this tag and attaches it through add. It then gives the element a ref, a name, or a name
 * with a type, and returns the element for chaining. The documentation and occurrence methods
 * return this group instead.
 */
package net.briberio.xml.schema;

/**
 * all = (annotation?, element*)
 * 
 */
public class All extends SchemaTag implements ITagCollection {
    private static final long serialVersionUID = -9098177401037777649L;

    /**
     * Registers the tag name "all" with SchemaTag, along with the nesting level and the enclosing
     * tag.
     */
    protected All(final int level, final ISchemaTag container) {
        super("all", level, container);
    }

    /**
     * Children always sit at getLevel() + 1 with this group as container, and each is added before
     * it is configured.
     */
    public Element addElem (Element ref) {
        Element e;
        add (e = new Element (getLevel() +1, this));
        e.setRef (ref);
        return e;
    }

    public Element addElemRef (String refName) {
        Element e;
        add (e = new Element (getLevel() +1, this));
        e.setRef (refName);
        return e;
    }

    public Element addElem (String name) {
        Element e;
        add (e = new Element (getLevel() +1, this));
        e.setName (name);
        return e;
    }

    public Element addElem (String name, XmlType type) {
        Element e;
        add (e = new Element (getLevel() +1, this));
        e.setNameAndType (name, type);
        return e;
    }

    public Element addElem (String name, ContentType typeRef) {
        Element e;
        add (e = new Element (getLevel() +1, this));
        e.setNameAndType (name, typeRef);
        return e;
    }

    public Element addElem (String name, String typeName) {
        Element e;
        add (e = new Element (getLevel() +1, this));
        e.setNameAndType (name, typeName);
        return e;
    }

    public All addDocumentation (String explanation) {
        addAnnotation().addDocumentation (explanation);
        return this;
    }

    public All addDocumentation (String explanation, String language) {
        addAnnotation().addDocumentation (explanation, language);
        return this;
    }

    /**
     * Values are written as fixed strings, so minOccurs can only be 0 or 1 here and maxOccurs only
     * 1.
     */
    public All setZeroMinOccurs() {
        addAttr ("minOccurs", "0");
        return this;
    }

    public All setOneMinOccurs() {
        addAttr ("minOccurs", "1");
        return this;
    }

    public All setOneMaxOccurs() {
        addAttr ("maxOccurs", "1");
        return this;
    }
}
