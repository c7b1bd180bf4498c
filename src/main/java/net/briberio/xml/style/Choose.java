/*
 * Builds an XSLT choose element: addWhen creates a when child with its test set, and addOtherwise
 * an otherwise child, each one level deeper than the choose.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class Choose extends StyleTag
  {
	private static final long serialVersionUID = -3024270121474329702L;

	protected Choose(int level,Tag container)
    {
    super("choose",level,container);
    }

  public When addWhen(String test)
    {
    When t;
    this.add(t = new When(this.getLevel()+1,this).setTest(test));
    return t;
    }

  public Otherwise addOtherwise()
    {
    Otherwise t;
    this.add(t = new Otherwise(this.getLevel()+1,this));
    return t;
    }
  }
