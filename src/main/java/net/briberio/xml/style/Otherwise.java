/*
 * Represents an XSLT otherwise branch; it carries no attributes of its own.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class Otherwise extends StyleTag {
	private static final long serialVersionUID = 4314735154081957006L;

    protected Otherwise(int level,Tag container)
    {
    super("otherwise",level,container);
    }
  }
