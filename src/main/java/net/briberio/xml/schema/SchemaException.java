package net.briberio.xml.schema;

/**
 * Errore durante la creazione di un Doc
 */
public class SchemaException extends RuntimeException {
	/**
	 * Unchecked, so the fluent builder methods can reject misuse without throws clauses.
	 */
	private static final long serialVersionUID = 1L;

	public SchemaException(String message) {
		super(message);
	}

}
