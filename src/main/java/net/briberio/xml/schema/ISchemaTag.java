package net.briberio.xml.schema;

import net.briberio.xml.AbstractTag;

/**
 * Interfaccia di un tag di XML Schema e dello Schema stesso, che fa da contenitore ai tag di primo
 * livello.
 */
public interface ISchemaTag extends AbstractTag {

	/**
	 * @return il prefisso del target namespace dello Schema che contiene il tag.
	 */
	String getFormPrefix();

	/**
	 * Assegna un identificatore univoco al tag.
	 */
	ISchemaTag setId(String ID);
}
