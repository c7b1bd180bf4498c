/*
 * Builds a notation tag whose name and public attributes are fixed in the constructor; a name that
 * is not a valid NMTOKEN throws before any attribute is added.
 */
package net.briberio.xml.schema;

import net.briberio.xml.Static;

/**
 * notation = (name, public, system?) = (annotation?)
 */
public class Notation extends SchemaTag {
	private static final long serialVersionUID = 2204719965523185016L;

	protected Notation(int level, ISchemaTag container, String name, String publicName) {
		super("notation", level, container);
		Static.validateNMToken(name);
		addAttr("name", name);
		addAttr("public", publicName);
	}
}
