/*
 * Builds the global import tag of a schema, adding a namespace attribute to the include's
 * schemaLocation; both setters return this, so the calls chain.
 */
package net.briberio.xml.schema;

/**
 * import = (namespace?, schemaLocation?) = (annotation?)
 */
public class Import extends Include {
	private static final long serialVersionUID = -1932264301757281846L;

	protected Import(Schema schema) {
		super("import", schema);
	}

	public Import setNamespace(String namespace) {
		addAttr("namespace", namespace);
		return this;
	}

	@Override
	public Import setSchemaLocation(String schemaURI) {
		super.setSchemaLocation(schemaURI);
		return this;
	}
}
