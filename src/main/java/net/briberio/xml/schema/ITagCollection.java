package net.briberio.xml.schema;

/**
 * Marca i gruppi di particle di XML Schema: sequence, choice e all.
 */
public interface ITagCollection {
}
