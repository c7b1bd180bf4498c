package net.briberio.xml;

import java.io.Serializable;

/**
 * Coppia prefisso/URI di un namespace XML. Un prefisso vuoto indica il namespace di default
 * (l'attributo <code>xmlns</code> senza prefisso).
 */
public class Namespace implements Serializable {

	private static final long serialVersionUID = 3127465029183346201L;

	private final String prefix;
	private final String uri;

	public Namespace(String prefix, String uri) {
		this.prefix = prefix;
		this.uri = uri;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getUri() {
		return uri;
	}
}
