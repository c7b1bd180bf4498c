package net.briberio.xml;

/**
 * Enumeration delle costanti di default per l'indentazione.
 */
public enum Indent {

	/**
	 * Indica l'assenza di indentazione.
	 */
	NO, 

	/**
	 * Indica l'assenza di indentazione con il solo "a capo".
	 */
	NEWLINE_ONLY,

	/**
	 * Indentazione piccola.
	 */
	SMALL, 

	/**
	 * Indentazione media.
	 */
	MEDIUM,

	/**
	 * Indentazione grande.
	 */
	LARGE;
}
