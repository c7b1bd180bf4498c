/*
 * Leaf node holding fixed text that both output methods return verbatim, so any escaping or CDATA
 * wrapping must already be in the text.
 */
package net.briberio.xml;

public class TextNode implements Node {

	private static final long serialVersionUID = -451183134914363751L;

	private final String text;

	/**
	 * Il testo dopo il {@link Tag}.
	 * 
	 * @param text
	 * @throws UnsupportedOperationException
	 */
	public TextNode(String text) {
		// Rejecting null here lets both output methods return the text unchecked.
		if (text == null)
			throw new UnsupportedOperationException("text null");
		else
			this.text = text;
	}

	public String getName() {
		return text;
	}

	@Override
	public final String toPrint() {
		return text;
	}

	@Override
	public final String toSave() {
		return text;
	}

}
