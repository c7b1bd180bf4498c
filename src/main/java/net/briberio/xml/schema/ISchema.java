package net.briberio.xml.schema;

/**
 * Interfaccia del documento XML Schema, contenitore dei tag globali.
 */
public interface ISchema extends ISchemaTag {
}
