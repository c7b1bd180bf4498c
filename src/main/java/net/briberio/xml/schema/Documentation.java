/*
 * Builds an XML Schema documentation tag; the setters write the xml:lang and source attributes,
 * addText stores text as CDATA, and each returns this for chaining.
 */
package net.briberio.xml.schema;

public class Documentation extends SchemaTag {
	private static final long serialVersionUID = 7925833343892001768L;
	//--------------------------------------------------------------------------------
	protected Documentation(int level, ISchemaTag container){
		super("documentation", level, container);
	}
	//--------------------------------------------------------------------------------
	public Documentation setLanguage(String language){
		// xml:lang is the reserved XML attribute for language codes such as en.
		addAttr("xml:lang", language);
		return this;
	}
	//--------------------------------------------------------------------------------
	public Documentation addText(String text) {
		addCDATA(text);
		return this;
	}
	//--------------------------------------------------------------------------------
	public Documentation setSource(String uri) {
		addAttr("source", uri);
		return this;
	}
}
