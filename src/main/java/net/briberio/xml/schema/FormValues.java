package net.briberio.xml.schema;

/**
 * Valori degli attributi <code>form</code>, <code>elementFormDefault</code> e
 * <code>attributeFormDefault</code>.
 */
public enum FormValues {
	QUAL, UNQUAL;

	/**
	 * A null argument throws NullPointerException from the switch.
	 */
	public static String getValue(final FormValues formValue) {
		switch (formValue) {
		case QUAL:
			return "qualified";
		case UNQUAL:
			return "unqualified";
		}
		throw new SchemaException("Form non accettato");
	}
}
