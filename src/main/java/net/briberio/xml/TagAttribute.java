package net.briberio.xml;

/**
 * Attributo da aggiungere a un tag con {@link Tag#addAttribute(TagAttribute)}.
 */
public interface TagAttribute {

	/**
	 * @return il nome dell'attributo.
	 */
	String getName();

	/**
	 * @return il valore dell'attributo.
	 */
	String getValue();
}
