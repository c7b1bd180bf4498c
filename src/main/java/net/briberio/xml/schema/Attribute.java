package net.briberio.xml.schema;

/**
 * attribute = (name?, ref?, type?, use?, form?, default?, fixed?) =((annotation?), (simpleType?))
 * 
 */
public class Attribute extends SchemaTag {
    /**
     * named is set by both setName and setRef, so the two exclude each other; typeAssigned covers
     * type, inline simpleType and restriction, so only one of those is allowed; defFix keeps
     * default and fixed apart.
     */
    private static final long serialVersionUID = -5303622557139666675L;
    /** indica si e' stato aggiunto l'attributo name o ref, non entrambi */
    private boolean named;
    /** indica che e' stato aggiunto type o RestrictionSimpleType o SimpleType */
    private boolean typeAssigned;
    /** indica che e' stato aggiunto l'attributo ref */
    private boolean refAssigned;
    /** indica che e' stato aggiunto l'attributo fix o default */
    private boolean defFix;
    /**
     * Set only by setDefault, not by fix; setUse reads it to refuse use=required after a default.
     */
    private boolean defaulted;
    /** indica che e' stato aggiunto l'attributo use required */
    private boolean useReq;
    /** nome dell'attributo, restituito da getName */
    private String nome;

    protected Attribute (final int level, final ISchemaTag container) {
        super ("attribute", level, container);
    }

    /**
     * Name is set before type; if setType throws, the name stays applied.
     */
    protected Attribute setNameAndType (final String name, final XmlType type) {
        setName (name).setType (type);
        return this;
    }

    protected Attribute setNameAndType (final String name, final ContentType type) {
        setName (name).setType (type);
        return this;
    }

    protected Attribute setNameAndType (final String name, final String typeName) {
        setName (name).setType (typeName);
        return this;
    }

    /* ATTRIBUTO */
    /**
     * Set the attribute name value.
     * @param name - attribute's name
     * @return itself - method chaining
     * @throws SchemaException if name or ref is already set
     */
    public Attribute setName (String name) {
        if (named) {
            throw new SchemaException ("nome o ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        // Validation runs before any field or attribute is updated.
        net.briberio.xml.Static.validateNMToken (name);
        nome = name;
        addAttr ("name", nome);
        named = true;
        return this;
    }

    /**
     * Get the attribute's name
     * @return the name of the attribute, or null if has not been set
     */
    @Override
    public String getName() {
        // Returns null after setRef, because only setName stores nome; error messages built with
        // getName() then show null.
        return nome;
    }

    /* ATTRIBUTO */
    public Attribute setRef (String ref) {
        if (named) {
            // test per controllare se e' gia' stato assegnato name (perche mutuamente esclusivi)
            throw new SchemaException ("nome o ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        // A ref cannot follow a type, inline simpleType or restriction, and setType refuses to
        // follow a ref.
        if (typeAssigned) {
            throw new SchemaException ("tipo gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        net.briberio.xml.Static.validateNMToken (ref);
        addAttr ("ref", feedFormPrefix (ref));
        named = true;
        refAssigned = true;
        return this;
    }

    /* ATTRIBUTO */
    public Attribute setRef (Attribute ref) {
        // Refers by the other attribute's name; if that attribute was made with setRef, its
        // getName() is null.
        return setRef (ref.getName());
    }

    /* ATTRIBUTO */
    public Attribute setUse (Use useType) {
        // At level 1 use is always rejected.
        if (getLevel() == 1) {
            throw new SchemaException ("Use not allowed at first level");
        }
        // Only use=required conflicts with a default; other use values are accepted. The reverse
        // order is checked in setDefault through useReq.
        if (defaulted && useType == Use.REQUIRED) {
            // impossibile assegnare use e default entrambi
            throw new SchemaException ("default e use_required sono mutuamente esclusivi, " + getClass().getName() + ":(" + getName() + ")");
        }
        addAttr ("use", Use.getString (useType));
        if (useType == Use.REQUIRED) {
            useReq = true; // serve per non assegnare default
        }
        return this;
    }

    /* ATTRIBUTO */
    protected Attribute setType (XmlType type) {
        if (refAssigned) {
            throw new SchemaException ("tipo non ammesso, ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        if (typeAssigned) {
            throw new SchemaException ("tipo gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        // Built-in types get the local namespace prefix: getLocalNS() + ":" + the type's name.
        addAttr ("type", getLocalNS() + ":" + XmlType.getType (type));
        typeAssigned = true;
        return this;
    }

    protected Attribute setType (ContentType typeRef) {
        // Goes through the string overload, so the ref and type checks apply.
        setType (typeRef.getTypeName());
        return this;
    }

    protected Attribute setType (String typeName) {
        if (refAssigned) {
            throw new SchemaException ("tipo non ammesso, ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        if (typeAssigned) {
            throw new SchemaException ("tipo gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        net.briberio.xml.Static.validateNMToken (typeName);
        // Unlike built-in types, a named type goes through feedFormPrefix instead of getLocalNS().
        addAttr ("type", feedFormPrefix (typeName));
        typeAssigned = true;
        return this;
    }

    /* ATTRIBUTO */
    public SimpleType setSimpleType () {
        if (refAssigned) {
            throw new SchemaException ("tipo non ammesso, ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        if (typeAssigned) {
            throw new SchemaException ("contenuto gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        // The inline simpleType is a child one level deeper; typeAssigned then blocks a later type
        // or restriction.
        final SimpleType att = new SimpleType (getLevel() + 1, this);
        add (att);
        typeAssigned = true;
        return att;
    }

    public Attribute setDefaultZero() {
        return setDefault ("0");
    }

    public Attribute setDefaultOne() {
        return setDefault ("1");
    }

    public Attribute setDefaultTrue() {
        return setDefault ("true");
    }

    public Attribute setDefaultFalse() {
        return setDefault ("false");
    }

    public Attribute setDefault (String dflt) {
        if (useReq) {
            // impossibile assegnare use e default entrambi
            throw new SchemaException ("default non ammesso, use_required gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        if (defFix) {
            // impossibile assegnare piu' di uno tra fix/default ovviamente
            throw new SchemaException ("default non ammesso, fix o default gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        addAttr ("default", dflt);
        defFix = true;
        defaulted = true;
        return this;
    }

    /**
     * fix does not set defaulted, so use=required is still accepted alongside a fixed value.
     */
    public Attribute fix (String fixed) {
        if (defFix) {
            // impossibile assegnare piu' di uno tra fix/default ovviamente
            throw new SchemaException ("default non ammesso, fix o default gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        addAttr ("fixed", fixed);
        defFix = true;
        return this;
    }

    /**
     * Set the form attribute.
     * @param formValue - form value
     * @return itself - method chaining
     */
    public Attribute setForm (FormValues formValue) {
        addAttr ("form", FormValues.getValue (formValue));
        return this;
    }

    /* ATTRIBUTO e ELEMENTO */
    public Documentation addDocumentation (String explanation) {
        return addAnnotation().addDocumentation (explanation);
    }

    /* ATTRIBUTO e ELEMENTO */
    public Documentation addDocumentation (String explanation, String language) {
        return addAnnotation().addDocumentation (explanation, language);
    }

    /* ATTRIBUTO e ELEMENTO */
    /**
     * Attach a restriction on the given base type.
     * @param type - the base type to restrict
     * @return RestrictionSimpleType - the attached restriction, to which facets can be added
     * @throws SchemaException if ref, content or type is already assigned
     */
    public RestrictionSimpleType setRestriction (XmlType type) {
        if (refAssigned) {
            throw new SchemaException ("tipo non ammesso, ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        if (typeAssigned) {
            throw new SchemaException ("contenuto gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
        }
        // XSD wants the restriction inside an inline simpleType; typeAssigned then blocks a second
        // type or restriction.
        final RestrictionSimpleType re = setSimpleType().setRestriction (type);
        typeAssigned = true;
        return re;
    }

    /**
     * Attach a restriction on the given base type, with a single facet.
     * @param type - the base type to restrict
     * @param facetType - the type of the facet
     * @param value - value of the facet
     * @return itself - method chaining
     * @throws SchemaException if ref, content or type is already assigned
     */
    public Attribute setRestriction (XmlType type, Facet facetType, String value) {
        // Returns the attribute, not the restriction, so this overload adds exactly one facet.
        final RestrictionSimpleType re = setRestriction (type);
        re.addFacet (facetType, value);
        return this;
    }

    /**
     * Runs on every print and save, so a bad attribute fails only at output time. At level 1 a ref
     * is refused and a name is required; elsewhere a name or ref must be present.
     */
    private void validateAttr() {
        if (refAssigned && getLevel() == 1) {
            throw new SchemaException ("ref non ammesso al primo livello, " + getClass().getName() + ":(" + getName() + ")");
        }
        if (!named && getLevel() == 1) {
            throw new SchemaException ("nome necessario al primo livello, " + getClass().getName() + ":(" + getName() + ")");
        }
        // test per controllare che almeno uno tra nome e ref sia stato assegnato
        if (!named && !refAssigned) {
            throw new SchemaException ("specificare uno tra name e ref, " + getClass().getName() + ":(" + getName() + ")");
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
