package net.briberio.xml.schema;

/**
 * Valori speciali dell'attributo <code>namespace</code> di any e anyAttribute.
 */
public enum NsConstants {
	ANY("##any"), OTHER("##other"), LOCAL("##local"), TARGET_NAMESPACE("##targetNamespace");

	private final String val;

	private NsConstants(final String val) {
		this.val = val;
	}

	/**
	 * @return il valore da scrivere nell'attributo namespace, ad esempio "##other".
	 */
	public String getVal() {
		return val;
	}
}
