package net.briberio.xml.schema;

import net.briberio.xml.SyntaxException;

/**
 * any = (minOccurs?, maxOccurs?, namespace?, processContents?)
 * 
 */
public class Any extends SchemaTag {
    private static final long serialVersionUID = 5455845544224566792L;

    protected Any (final int level, final ISchemaTag container) {
        super ("any", level, container);
    }

    /**
     * Namespaces are joined with single spaces, e.g. {"a", "b"} gives "a b". A null or empty array
     * throws SchemaException and writes nothing.
     */
    public Any setNamespace (String... ns) {
        if (ns != null && ns.length != 0) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ns.length; i++) {
                sb.append (ns[i]).append (" ");
            }
            // The array is non-empty here, so there is always one trailing space to drop.
            sb.setLength (sb.length() -1);
            addAttr ("namespace", sb.toString());
        } else {
            throw new SchemaException ("namespace too minimal...");
        }
        return this;
    }

    public Any processContents (Process processContent) {
        String processType = null;
        // A null Process throws NullPointerException at the switch; default is reached only by a
        // Process constant not listed here.
        switch (processContent) {
            case STRICT:
                processType = "strict";
                break;
            case LAX:
                processType = "lax";
                break;
            case SKIP:
                processType = "skip";
                break;
            default:
                throw new SchemaException ("Scegliere una costante di Process, " + getClass().getName() + ":(" + getName() + ")");
        }
        addAttr ("processContents", processType);
        return this;
    }

    /* ATTRIBUTO *//**
     * Use this attribute to set the minimum number of times a particular element can be used. If you wish to allow the unbounded amount of occurrences you should use the setUnboundedMaxOccurs method.
     * @param minOccurs - minOccurs value
     * @return itself
     * @throws SyntaxException if minOccurs value isn't valid
     */
    public Any setMinOccurs (int minOccurs) {
        // Negative counts throw SyntaxException; zero is accepted.
        if (minOccurs < 0) {
            throw new SyntaxException (minOccurs + " non valido in minOccurs: " + getName());
        }
        addAttr ("minOccurs", minOccurs + "");
        return this;
    }

    /* ATTRIBUTO *//**
     * Use this attribute to set the maximum number of times a particular element can be used. If you wish to allow the unbounded amount of occurrences you should use the setUnboundedMaxOccurs method.
     * @param maxOccurs - maxOccurs value
     * @return itself
     * @throws SyntaxException if maxOccurs value isn't valid
     */
    public Any setMaxOccurs (int maxOccurs) {
        if (maxOccurs < 0) {
            throw new SyntaxException (maxOccurs + " non valido in maxOccurs: " + getName());
        } else if (maxOccurs == Integer.MAX_VALUE) {
            addAttr ("maxOccurs", "unbounded");
        } else {
            addAttr ("maxOccurs", maxOccurs + "");
        }
        return this;
    }

    /* ATTRIBUTO */
    /**
     * Set minOccurs value to zero and maxOccurs value to unbounded.
     * @return itself
     */
    public Any setAllPossibleOccurs() {
        // Gives minOccurs="0" and maxOccurs="unbounded".
        return setMinOccurs (0).setUnboundedMaxOccurs();
    }

    /* ATTRIBUTO */
    /**
     * Set minOccurs value to zero and maxOccurs value to one.
     * @return itself
     */
    public Any setZeroOrOneOccurs() {
        return setMinOccurs (0).setMaxOccurs (1);
    }

    /* ATTRIBUTO */
    /**
     * Set minOccurs value to zero.
     * @return itself
     */
    public Any setZeroMinOccurs() {
        return setMinOccurs (0);
    }

    /* ATTRIBUTO */
    /**
     * Set maxOccurs value to unbounded.
     * @return itself
     */
    public Any setUnboundedMaxOccurs() {
        return setMaxOccurs (Integer.MAX_VALUE);
    }

    public Any addDocumentation (String explanation) {
        addAnnotation().addDocumentation (explanation);
        return this;
    }

    public Any addDocumentation (String explanation, String language) {
        addAnnotation().addDocumentation (explanation, language);
        return this;
    }
}
