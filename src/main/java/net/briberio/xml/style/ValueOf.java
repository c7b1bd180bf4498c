/*
 * Represents an XSLT value-of element whose select expression is set through the chainable
 * setSelect.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class ValueOf extends StyleTag
  {
	private static final long serialVersionUID = 6522617039326477532L;

	protected ValueOf(int level,Tag container)
    {
    super("value-of",level,container);
    }

  public ValueOf setSelect(String select)
    {
    this.addAttr("select",select);
    return this;
    }
  }
