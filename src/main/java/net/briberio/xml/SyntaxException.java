/*
 * Unchecked exception thrown when a token or argument fails validation; each constructor builds
 * its message from a text, one character or several characters.
 */
package net.briberio.xml;

public class SyntaxException extends RuntimeException {

	private static final long serialVersionUID = -5891525394773678314L;

	public SyntaxException(String message) {
		super(message);
	}

	public SyntaxException(char[] invalids, String tag) {
		super(ArraySupport.printArray(invalids) + " non valido/i in " + tag);
	}

	public SyntaxException(char invalid, String tag) {
		super("'" + invalid + "' non valido in '" + tag + "'");
	}

}
