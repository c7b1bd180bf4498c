/*
 * Models an XSD attributeGroup: either a named definition at level 1 or a reference at an inner
 * level. Flags track what has been set: a ref blocks every kind of content, recorded content
 * blocks a later ref, and only one anyAttribute may exist. Attribute children are created one
 * level deeper and configured through the Attribute setters, which enforce their own name, ref and
 * type rules. Printing and saving first check that a name or ref was given.
 */
package net.briberio.xml.schema;

/**
 * attributeGroup = (name?, ref?) = ((annotation?), (attribute|attributeGroup)*, anyAttribute?)
 * 
 */
public class AttributeGroup extends SchemaTag {
    private static final long serialVersionUID = -1886670193198361867L;
    /**
     * Set by either setRef or setName, and checked by validateAttr at output time.
     */
    private boolean named; // indica si e' stato aggiunto l'attributo name o ref, non entrambi
    /**
     * Set by addAttributeGroup and setAnyAttribute; setRef refuses to run once it is true.
     */
    private boolean content; // indica che e' stato aggiunto AttributeGroup o AnyAttribute
    /**
     * Holds the single wildcard child; a non-null value means setAnyAttribute was already called.
     */
    private AnyAttribute anyAttribute; // indica se e' stato aggiunto uno AnyAttribute, puo' esisterne uno solo
    /**
     * Once true, every method that adds children throws.
     */
    private boolean refAssigned; // indica che e' stato aggiunto l'attributo ref

    protected AttributeGroup (final int level, final ISchemaTag container) {
        super ("attributeGroup", level, container);
    }

    /* ATTRIBUTO */
    public AttributeGroup setRef (AttributeGroup ref) {
        if (content) {
            throw new SchemaException ("impossibile assegnare ref; contenuto gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        // Refs are allowed only inside another tag, the mirror of setName's level-1 rule.
        if (getLevel() == 1) {
            throw new SchemaException ("Cannot set ref in first level, " + getClass().getName() + ":(" + getName() + ")");
        }
        // The ref value is the referenced group's name attribute, passed through feedFormPrefix.
        addAttr ("ref", feedFormPrefix (ref.getAttribute ("name")));
        named = true;
        refAssigned = true;
        return this;
    }

    /* ATTRIBUTO */
    public AttributeGroup setName (String name) {
        if (getLevel() != 1) {
            throw new SchemaException ("Cannot set name in inner level, " + getClass().getSimpleName() + ":(" + getName() + ")");
        }
        net.briberio.xml.Static.validateNMToken (name);
        addAttr ("name", name);
        named = true;
        return this;
    }

    /**
     * Add a nested attributeGroup.
     * @return AttributeGroup - can add attribute to it, method followers are inherited from SchemaTag
     * @throws SchemaException if ref is already assigned
     */
    public AttributeGroup addAttributeGroup() {
        if (refAssigned) {
            // impossibile assegnare contenuto, ref gia assegnato
            throw new SchemaException ("impossibile assegnare contenuto; ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        final AttributeGroup ag;
        // The nested group is created at level + 1 with no flags set, so it needs its own name or
        // ref before output.
        add (ag = new AttributeGroup (getLevel() + 1, this));
        content = true;
        return ag;
    }

    public Attribute addTagAttribute (String name) {
        if (refAssigned) {
            throw new SchemaException ("impossibile assegnare contenuto; ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        final Attribute att;
        // The child Attribute at level + 1 validates the name as an NMToken and marks itself
        // named.
        add (att = new Attribute (getLevel() + 1, this));
        att.setName (name);
        return att;
    }

    public Attribute addTagAttribute (String name, Use use) {
        // These overloads build on the single-name or single-ref form, then apply use or type
        // through the Attribute setters. Each returns the child rather than this group.
        final Attribute ret = addTagAttribute (name);
        ret.setUse (use);
        return ret;
    }

    public Attribute addTagAttribute (Attribute ref) {
        if (refAssigned) {
            throw new SchemaException ("impossibile assegnare contenuto; ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        final Attribute att;
        add (att = new Attribute (getLevel() + 1, this));
        att.setRef (ref);
        return att;
    }

    public Attribute addTagAttribute (Attribute ref, Use use) {
        final Attribute att = addTagAttribute (ref);
        return att.setUse (use);
    }

    public Attribute addTagAttribute (String name, XmlType type) {
        final Attribute ret = addTagAttribute (name);
        // setType is protected on Attribute and is reachable here because both classes share the
        // package.
        return ret.setType (type);
    }

    public Attribute addTagAttribute (String name, XmlType type, Use use) {
        final Attribute ret = addTagAttribute (name);
        return ret.setType (type).setUse (use);
    }

    public Attribute addTagAttribute (String name, ContentType typeRef) {
        final Attribute ret = addTagAttribute (name);
        return ret.setType (typeRef);
    }

    public Attribute addTagAttribute (String name, ContentType typeRef, Use use) {
        final Attribute ret = addTagAttribute (name, typeRef);
        ret.setUse (use);
        return ret;
    }

    public Attribute addTagAttribute (String name, String typeName) {
        final Attribute ret = addTagAttribute (name);
        ret.setType (typeName);
        return ret;
    }

    public Attribute addTagAttribute (String name, String typeName, Use use) {
        final Attribute ret = addTagAttribute (name, typeName);
        ret.setUse (use);
        return ret;
    }

    /* ATTRIBUTO */
    /**
     * There can be only one AnyAttribute for AttributeGroup.
     * @return AnyAttribute
     */
    public AnyAttribute setAnyAttribute() {
        if (refAssigned) {
            throw new SchemaException ("impossibile assegnare contenuto; ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        // The checks run in order, so an assigned ref is reported before a duplicate wildcard.
        if (anyAttribute != null) {
            throw new SchemaException ("AnyAttribute gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        // Created one level deeper and attached; the field itself serves as the only-one marker.
        add (anyAttribute = new AnyAttribute (getLevel() + 1, this));
        content = true;
        return anyAttribute;
    }

    /* ATTRIBUTO */
    public AnyAttribute setAnyAttribute (String... namespace) {
        return setAnyAttribute().setNamespace (namespace);
    }

    /* ATTRIBUTO */
    public AnyAttribute setAnyAttribute (NsConstants namespace, Process processContent) {
        // The constant's getVal() becomes the namespace, then processContents is set on the same
        // wildcard.
        return setAnyAttribute().setNamespace (namespace.getVal()).processContents (processContent);
    }

    /* ATTRIBUTO */
    public AnyAttribute setAnyAttribute (Process processContent) {
        return setAnyAttribute().processContents (processContent);
    }

    /**
     * Unlike the Attribute versions, these return the group, not the created Documentation.
     */
    public AttributeGroup addDocumentation (String explanation) {
        addAnnotation().addDocumentation (explanation);
        return this;
    }

    public AttributeGroup addDocumentation (String explanation, String language) {
        addAnnotation().addDocumentation (explanation, language);
        return this;
    }

    private void validateAttr() {
        // Runs from toPrint and toSave before the superclass renders, so a group with neither name
        // nor ref fails at output rather than at build time.
        if (!named) {
            throw new SchemaException ("ref or name are mandatory, " + getClass().getName() + ":(" + getName() + ")");
        }
    }

    @Override
    public String toPrint() {
        validateAttr();
        return super.toPrint();
    }

    @Override
    public String toSave() {
        validateAttr();
        return super.toSave();
    }
}
