/*
 * A Node whose print and save indentation are set independently.
 */
package net.briberio.xml;

public interface IndentNode extends Node {
	void setPrintIndent(Indent indent);
	void setSaveIndent(Indent indent);
}
