package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;field&gt;: come {@link Selector}, richiede un'espressione xpath.
 */
public class Field extends Selector {
	private static final long serialVersionUID = -6407395418066237140L;

	protected Field(int level, ISchemaTag container) {
		super("field", level, container);
	}
}
