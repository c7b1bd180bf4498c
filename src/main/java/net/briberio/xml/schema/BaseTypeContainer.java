package net.briberio.xml.schema;

/**
 * Interfaccia per i container di tipi base
 * 
 */
public interface BaseTypeContainer {
    /**
     * Returns the XmlType base types held by the implementing container.
     */
    java.util.List<XmlType> getBaseTypes();
}
