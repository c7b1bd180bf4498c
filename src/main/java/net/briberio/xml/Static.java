package net.briberio.xml;

import java.util.ArrayList;
import java.util.Iterator;

public class Static {

	private Static() {
	}

	public static final String VALIDSTARTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_";
	public static final String VALIDCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_1234567890.:-";

	/**
	 * Definizioni per la spaziatura brutta
	 *
	 */
	public final static String SPACE = " ";
	public final static String TWO_SPACES = "  ";
	public final static String CRLF = "\r\n";

	/**
	 * Delimitatori dei commenti xml
	 */
	public final static String OPEN_COMMENT = "<!-- ";
	public final static String CLOSE_COMMENT = " -->";

	public static final String DIGITS = "1234567890";

	private static final String HEX_PREFIX = "&#x";

	public static final String TRUE = "true";
	public static final String FALSE = "false";

	public static final String COLON = ":";

	/**
	 * Valida una stringa come NmToken.
	 * 
	 * @param txt
	 * @return
	 */
	public static boolean isNmToken(String txt) {
		// Both helpers throw SyntaxException on a bad character rather than returning false. An
		// empty string throws StringIndexOutOfBoundsException from the first-character check.
		if (isValidStart(txt) && isValid(txt))
			return true;
		else
			return false;
	}

	/**
	 * Verifica se la stringa contiene solo cifre senza punto decimale.
	 * 
	 * @param text
	 * @return
	 */
	public static boolean isOnlyDigits(String text) {
		// Returns true or throws, and an empty string returns true. Only the ten ASCII digits
		// pass, so a sign or a decimal point fails.
		if (text == null)
			throw new SyntaxException("argomento null non valido.");
		for (int i = 0; i < text.length(); i++)
			if (DIGITS.indexOf(text.charAt(i)) < 0)
				throw new SyntaxException(text.charAt(i), text);
		return true;
	}

	/**
	 * Ritorna i caratteri invalidi contenuti in una stringa.
	 * 
	 * @param text
	 * @return
	 */
	public static char[] getInvalidChars(String text) {
		if (text == null)
			throw new SyntaxException("argomento null non valido.");
		try {
			if (isValid(text))
				return null;
		} catch (SyntaxException invalid) {
			// isValid segnala il primo carattere invalido: qui li raccolgo tutti
		}
		ArrayList<Character> chars = new ArrayList<Character>();
		for (int i = 0; i < text.length(); i++)
			if (VALIDCHARS.indexOf(text.charAt(i)) == -1)
				chars.add(text.charAt(i));
		if (chars.size() > 0) {
			Iterator<Character> it = chars.iterator();
			char[] ret = new char[chars.size()];
			for (int i = 0; i < ret.length; i++)
				ret[i] = it.next();
			return ret;
		} else
			return null;
	}

	// valida un token
	private static boolean isValid(String text) {
		if (text == null)
			throw new SyntaxException("argomento null non valido.");
		for (int i = 0; i < text.length(); i++) {
			int pos = VALIDCHARS.indexOf(text.charAt(i));
			if (pos < 0)
				throw new SyntaxException(text.charAt(i), text);
		}
		return true;
	}

	// verifica il primo carattere in uno token
	private static boolean isValidStart(String text) {
		if (text == null)
			throw new SyntaxException("argomento null non valido.");
		// Only the first character is checked here; it must be an ASCII letter or underscore, so a
		// leading digit, '.', ':' or '-' is rejected.
		int pos = VALIDSTARTCHARS.indexOf(text.charAt(0));
		if (pos < 0)
			throw new SyntaxException(text.charAt(0), text);
		return true;
	}

	/**
	 * Ritorna una stringa codificata in xml
	 * 
	 * @param text <br>
	 *             Il testo da esaminare.
	 * 
	 * @return la stringa modificata.
	 */
	public static String toXmlString(String text) {
		if (text == null)
			return "";
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			int c = text.codePointAt(i);
			// A surrogate pair is one character: skip its second half.
			i += Character.charCount(c) - 1;
			// The five markup characters become entities, and characters above 167 become hex
			// character references, e.g. 'é' (233) gives "&#xe9;". Characters up to 167 pass
			// unchanged, and null yields "".
			if (c == '"')
				out.append("&quot;");
			else if (c == '\'')
				out.append("&apos;");
			else if (c == '<')
				out.append("&lt;");
			else if (c == '>')
				out.append("&gt;");
			else if (c == '&')
				out.append("&amp;");
			else if (c > 167) // 167 = §
				out.append(HEX_PREFIX).append(Integer.toHexString(c)).append(";");
			else
				out.append((char) c);
		}
		return out.toString();
	}

	public static boolean isMinimalStr(String test) {
		if (test == null || test.length() == 0)
			return true;
		else
			return false;
	}

	/**
	 * @param test
	 * @return
	 * @see #isNmToken(String)
	 */
	public static boolean validateNMToken(String test) {
		return isNmToken(test);
	}

	public static boolean validateID(String test) {
		return isNmToken(test);
	}

	/**
	 * Verifica la validita' di un attributo digits
	 * 
	 * @param test
	 * @return
	 */
	public static boolean validateDigits(String test) {
		// Throws NumberFormatException for null or non-integer text. Zero and negative values
		// return false.
		int t = Integer.parseInt(test);
		if (t > 0)
			return true;
		else
			return false;
	}

	/**
	 * Every mode starts with CRLF. SMALL adds 2 spaces per level, MEDIUM 4 and LARGE 6; e.g. LARGE
	 * at level 2 gives 12 spaces. Any other value appends nothing.
	 */
	public static void indent(StringBuilder sb, Indent indent, int level) {
		switch (indent) {
		case NEWLINE_ONLY:
			sb.append(Static.CRLF); // rimando a capo
			break;
		case SMALL:
			sb.append(Static.CRLF);
			// indento con spazi bruti
			for (int i = 0; i < level; i++)
				sb.append(Static.TWO_SPACES);
			break;
		case MEDIUM:
			sb.append(Static.CRLF);
			for (int i = 0; i < level * 2; i++)
				sb.append(Static.TWO_SPACES);
			break;
		case LARGE:
			sb.append(Static.CRLF);
			for (int i = 0; i < level * 3; i++)
				sb.append(Static.TWO_SPACES);
			break;
		default:
			break;
		}
	}

}
