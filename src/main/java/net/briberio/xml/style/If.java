/*
 * Represents an XSLT if element; setTest stores the condition in its test attribute and returns
 * this.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class If extends StyleTag
  {
	private static final long serialVersionUID = -5757454940841924677L;

	protected If(int level,Tag container)
    {
    super("if",level,container);
    }

  public If setTest(String test)
    {
    this.addAttr("test",test);
    return this;
    }
  }
