/*
 * A serializable output fragment with a printed and a saved text form.
 */
package net.briberio.xml;

import java.io.Serializable;

public interface Node extends Serializable {
	String toPrint();
	String toSave();
}
