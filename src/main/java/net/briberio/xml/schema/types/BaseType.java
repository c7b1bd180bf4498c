/*
 * Lets a type expose the value space that decides which strings it accepts.
 */
package net.briberio.xml.schema.types;

public interface BaseType {
	public ValueSpace getValueSpace();
}
