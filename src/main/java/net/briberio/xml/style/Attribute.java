/*
 * Represents an XSLT attribute element; setName records the name attribute and returns this so
 * calls can be chained.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class Attribute extends StyleTag
  {
	private static final long serialVersionUID = 1606615253597109819L;

	protected Attribute(int level,Tag container)
    {
    super("attribute",level,container);
    }

  public Attribute setName(String nome)
    {
    this.addAttr("name",nome);
    return this;
    }
  }
