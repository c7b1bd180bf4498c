/*
 * Callback through which the validator hands each reported schema problem over as a
 * SchemaErrorEvent.
 */
package net.briberio.xml.schema.validation;

public interface ErrorListener {
	public void errorRaised(SchemaErrorEvent e);
}
