/*
 * Models an XSD anyAttribute wildcard. The setters write the namespace and processContents
 * attributes through addAttr and return this, so calls chain. Documentation goes into the
 * inherited annotation.
 */
package net.briberio.xml.schema;

public class AnyAttribute extends SchemaTag {
    private static final long serialVersionUID = 3356196850545546249L;

    protected AnyAttribute (final int level, final ISchemaTag container) {
        super ("anyAttribute", level, container);
    }

    public AnyAttribute setNamespace (String... ns) {
        if (ns != null && ns.length != 0) {
            // Joins the namespaces with single spaces and trims the trailing one, so ("a", "b")
            // yields "a b". A null or empty array throws SchemaException instead.
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ns.length; i++) {
                sb.append (ns[i]).append (" ");
            }
            sb.setLength (sb.length() -1);
            addAttr ("namespace", sb.toString());
        } else {
            throw new SchemaException ("namespace too minimal...");
        }
        return this;
    }

    public AnyAttribute processContents (Process processContent) {
        String processType = null;
        // Maps each Process constant to its XSD keyword. A null argument fails in the switch
        // itself with a NullPointerException.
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

    /**
     * Returns the wildcard, not the created Documentation.
     */
    public AnyAttribute addDocumentation (String explanation) {
        addAnnotation().addDocumentation (explanation);
        return this;
    }

    public AnyAttribute addDocumentation (String explanation, String language) {
        addAnnotation().addDocumentation (explanation, language);
        return this;
    }
}
