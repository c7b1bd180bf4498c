package net.briberio.xml.schema;

/**
 * <p>
 * Questo enumeratore rappresenta il valore <code>use</code> dell'attributo
 * <code>Use</code>.
 * </p>
 * 
 * 
 */
public enum Use {
	REQUIRED,
	OPTIONAL, PROHIBITED;

	/**
	 * Maps each constant to the lowercase value of the use attribute. A null argument throws
	 * NullPointerException from the switch.
	 */
	protected static String getString(final Use useType) {
		switch (useType) {
		case OPTIONAL:
			return "optional";
		case REQUIRED:
			return "required";
		case PROHIBITED:
			return "prohibited";
		}

		// Reached only if a constant has no case above.
		throw new SchemaException("Uso non accettato");
	}
}
