/*
 * Represents one when branch of a choose, with its condition kept in the test attribute.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class When extends StyleTag
  {
	private static final long serialVersionUID = 3953714647270229035L;

	protected When(int level,Tag container)
    {
    super("when",level,container);
    }

  public When setTest(String test)
    {
    this.addAttr("test",test);
    return this;
    }
  }
