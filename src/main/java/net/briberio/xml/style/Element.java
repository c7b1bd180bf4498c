/*
 * Represents an XSLT element instruction whose name attribute is set through the chainable
 * setName.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class Element extends StyleTag
  {
	private static final long serialVersionUID = 1837419563331191799L;

	protected Element(int level,Tag container)
    {
    super("element",level,container);
    }

  public Element setName(String name)
    {
    this.addAttr("name",name);
    return this;
    }
  }
