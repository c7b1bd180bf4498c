/*
 * Builds an XSLT apply-templates element whose select attribute and sort and with-param children
 * are attached through chained calls.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class ApplyTemplates extends StyleTag {
	private static final long serialVersionUID = -2371084754400664569L;

    protected ApplyTemplates(int level,Tag container) {
      super("apply-templates",level,container);
    }

    public ApplyTemplates setSelect(String select) {
      this.addAttr("select",select);
      return this;
    }

    /**
     * The child is built one level deeper than this tag.
     */
    public Sort addSort(String select) {
      Sort t;
      this.add(t = new Sort(this.getLevel()+1,this).setSelect(select));
      return t;
    }

    /**
     * Returns the new with-param child, added without attributes, so the caller configures it
     * afterwards.
     */
    public WithParam addWithParam() {
      WithParam t;
      this.add(t = new WithParam(this.getLevel()+1,this));
      return t;
    }
  }
