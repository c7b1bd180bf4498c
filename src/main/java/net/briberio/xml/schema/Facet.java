package net.briberio.xml.schema;

/**
 * I facet di XML Schema che restringono un tipo semplice; ognuno e' scritto come
 * &lt;xsd:FACET value="..."/&gt; dentro una restriction.
 */
public enum Facet {
	LENGTH("length"), MIN_LENGTH("minLength"), MAX_LENGTH("maxLength"), PATTERN("pattern"),
	ENUMERATION("enumeration"), WHITE_SPACE("whiteSpace"), MAX_INCLUSIVE("maxInclusive"),
	MAX_EXCLUSIVE("maxExclusive"), MIN_INCLUSIVE("minInclusive"), MIN_EXCLUSIVE("minExclusive"),
	TOTAL_DIGITS("totalDigits"), FRACTION_DIGITS("fractionDigits");

	private final String tagName;

	private Facet(final String tagName) {
		this.tagName = tagName;
	}

	/**
	 * @return il nome del tag del facet, ad esempio "minLength".
	 */
	public String getTagName() {
		return tagName;
	}
}
