package net.briberio.xml.schema;

/**
 * Valori dell'attributo <code>processContents</code> di any e anyAttribute.
 */
public enum Process {
	STRICT, LAX, SKIP;
}
