package net.briberio.xml.schema;

/**
 * redefine = (schemaLocation) = (annotation | (simpleType | complexType | group | attributeGroup))*
 */
public class Redefine extends Include {
	private static final long serialVersionUID = 5720418573090162297L;

	protected Redefine(Schema schema) {
		super("redefine", schema);
	}
}
