/*
 * Answers whether a given string value belongs to this set of values.
 */
package net.briberio.xml.schema.types;

public interface ValueSpace {
	public boolean contains(String value);
}
