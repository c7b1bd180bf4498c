package net.briberio.xml;

/**
 * Interfaccia che caratterizza il tag di base (terminale) e tutti i tag compositi.
 */
public interface ITag extends IndentNode {
	
	/**
	 * Fornisce il nome del tag corrente.
	 * 
	 * @return nome del Tag.
	 */
	String getName();
}
