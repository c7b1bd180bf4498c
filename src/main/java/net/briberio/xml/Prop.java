package net.briberio.xml;

import java.io.Serializable;

/**
 * Coppia nome/valore, usata anche come attributo di un tag.
 */
public class Prop implements TagAttribute, Serializable {

	private static final long serialVersionUID = -2216394518309561874L;

	private final String name;
	private final String value;

	public Prop(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
