/*
 * Holds documentation children. Each addDocumentation variant creates a Documentation one level
 * deeper, attaches it, and returns it so that text and language can be chained on.
 */
package net.briberio.xml.schema;

public class Annotation extends SchemaTag {
    private static final long serialVersionUID = 1236962317201129477L;

    protected Annotation (final int level, final ISchemaTag container) {
        super ("annotation", level, container);
    }

    public Documentation addDocumentation (String explanation) {
        return addDocumentation().addText (explanation);
    }

    /**
     * Every call adds a separate Documentation; an existing one is never reused.
     */
    public Documentation addDocumentation () {
        Documentation doc;
        add (doc = new Documentation (getLevel() + 1, this));
        return doc;
    }

    public Documentation addDocumentation (String explanation, String language) {
        return addDocumentation().addText (explanation).setLanguage (language);
    }
}
