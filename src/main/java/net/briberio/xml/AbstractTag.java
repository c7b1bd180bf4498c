package net.briberio.xml;

import java.util.Enumeration;

/**
 * Interfaccia che caratterizza un tag standard e il tag radice.
 */
public interface AbstractTag extends ITag {

	/**
	 * Aggiunge un namespace al tag corrente.
	 * 
	 * @param ns
	 * @return il Tag corrente.
	 */
	AbstractTag addNS(Namespace ns);

	/**
	 * Imposta un namespace locale al tag corrente.
	 * 
	 * @param ns
	 * @return il Tag corrente.
	 */
	AbstractTag setLocalNS(Namespace ns);

	/**
	 * Recupera il namespace locale del tag corrente.
	 * 
	 * @return il namespace come stringa.
	 */
	String getLocalNS();

	/**
	 * Rimuove l'attributo specificato.
	 * 
	 * @param attribName
	 * @return l'esito della rimozione come stringa.
	 */
	String removeAttribute(String attribName);

	/**
	 * Recupera il valore dell'attributo specificato.
	 * 
	 * @param attrName
	 * @return il valore dell'attributo specificato.
	 */
	String getAttribute(String attrName);

	/**
	 * Fornisce l'elenco con i nomi degli attributi contenuti in questo tag.
	 * 
	 * @return i nomi degli attributi in forma di Enumeration.
	 */
	Enumeration<String> getAttributes();

	/**
	 * Aggiunge una o più righe al tag corrente.
	 * 
	 * @param text
	 *            righe di testo.
	 * @return il Tag corrente.
	 */
	AbstractTag addTextBlock(String text);

	/**
	 * Aggiunge una sezione CDATA al tag corrente.
	 * 
	 * @param text
	 *            frammento di codice formattato da inserire come CDATA.
	 * @return il Tag corrente.
	 */
	AbstractTag addCDATA(String text);

	/**
	 * Aggiunge un'istanza di un Tag al tag corrente.
	 * 
	 * @param tag
	 *            da innestare.
	 * @return il Tag aggiunto.
	 */
	Tag addTag(String tag);

	/**
	 * Inserisce un commento relativo al tag corrente.
	 * 
	 * @param comment
	 * @return il Tag corrente.
	 */
	AbstractTag setComment(String comment);

	/**
	 * Fornisce il documento che contiene questo tag.
	 * 
	 * @return l'istanza di {@link net.briberio.xml.Doc} che contiene questo tag.
	 */
	Doc getDocument();

	/**
	 * Fornisce il livello corrispondente al tag corrente.
	 * @return l'indice come intero.
	 */
	int getLevel();
}
