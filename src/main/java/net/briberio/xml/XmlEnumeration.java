/*
 * Walks a map's keys and yields each entry as a ready-made attribute string key="value", which the
 * caller can append after a space.
 */
package net.briberio.xml;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public final class XmlEnumeration implements Enumeration<String>, Serializable {

	private static final long serialVersionUID = 7983927085064580806L;
	private Map<String, String> tavola;
	private Iterator<String> it;

	protected XmlEnumeration(Map<String, String> table) {
		tavola = table;
		// Elements come in the order of the map's key set.
		it = tavola.keySet().iterator();
	}

	public boolean hasMoreElements() {
		return it.hasNext();
	}

	public String nextElement() {
		// Throws NoSuchElementException once all keys are used.
		String chiave = it.next();
		StringBuilder sb = new StringBuilder(chiave);
		// Only the value is escaped; e.g. key id with value a<b gives id="a&lt;b".
		sb.append("=\"").append(Static.toXmlString(tavola.get(chiave))).append("\"");
		return sb.toString();
	}

}
