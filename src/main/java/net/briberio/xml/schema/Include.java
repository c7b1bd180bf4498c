package net.briberio.xml.schema;

/**
 * include = (schemaLocation) = (annotation?)
 * <p>
 * Tag globale (livello 1) che indica il documento da includere; {@link Redefine} e {@link Import}
 * lo estendono.
 */
public class Include extends SchemaTag {
	private static final long serialVersionUID = -3362640165104887326L;

	protected Include(Schema schema) {
		this("include", schema);
	}

	protected Include(String nome, Schema schema) {
		super(nome, 1, schema);
	}

	public Include setSchemaLocation(String schemaURI) {
		addAttr("schemaLocation", schemaURI);
		return this;
	}
}
