/*
 * Lets callers ask a type for its name and simple-content flag.
 */
package net.briberio.xml.schema;

public interface ContentType extends BaseTypeContainer {
	public String getTypeName();
	public boolean isNotVeryComplex();
}
