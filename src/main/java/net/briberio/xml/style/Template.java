/*
 * Builds an XSLT template element with its match expression and provides factories for the
 * instructions placed in its body. Each factory adds a new child one level deeper and returns that
 * child, so callers keep building from it.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class Template extends StyleTag
  {
	private static final long serialVersionUID = -5115740426722292274L;

	protected Template(int level,Tag container)
    {
    super("template",level,container);
    }

  public Template setMatch(String xPathExpr)
    {
    this.addAttr("match",xPathExpr);
    return this;
    }

  public Attribute addAttribute(String name)
    {
    Attribute t;
    this.add(t = new Attribute(this.getLevel()+1,this).setName(name));
    return t;
    }

  public Element addElement(String name)
    {
    Element t;
    this.add(t = new Element(this.getLevel()+1,this).setName(name));
    return t;
    }

  public Choose addChoose()
    {
    Choose t;
    this.add(t = new Choose(this.getLevel()+1,this));
    return t;
    }

  public If addIf(String test)
    {
    If t;
    this.add(t = new If(this.getLevel()+1,this).setTest(test));
    return t;
    }

  public ForEach addForEach(String select)
    {
    ForEach t;
    this.add(t = new ForEach(this.getLevel()+1,this).setSelect(select));
    return t;
    }

  public ApplyTemplates addApplyTemplates()
    {
    ApplyTemplates t;
    this.add(t = new ApplyTemplates(this.getLevel()+1,this));
    return t;
    }

  public ApplyTemplates addApplyTemplates(String select)
    {
    // Adds the apply-templates child first, then sets select on it; both overloads return the same
    // new child.
    return this.addApplyTemplates().setSelect(select);
    }
  }
