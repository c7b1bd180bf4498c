/*
 * Represents an XSLT with-param element; it defines no setters of its own.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class WithParam extends StyleTag
  {
	private static final long serialVersionUID = 698449915429416569L;

	protected WithParam(int level,Tag container)
    {
    super("with-param",level,container);
    }
  }
