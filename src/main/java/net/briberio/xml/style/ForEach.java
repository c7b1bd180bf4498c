/*
 * Builds an XSLT for-each element with a select attribute and offers factories for the
 * instructions allowed inside it. Every factory creates the child one level deeper, adds it to
 * this node and returns the child, so nesting continues on the returned object.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class ForEach extends StyleTag
  {
	private static final long serialVersionUID = -6100973105908992904L;

	protected ForEach(int level,Tag container)
    {
    super("for-each",level,container);
    }

  public ForEach setSelect(String select)
    {
    this.addAttr("select",select);
    return this;
    }

  /**
   * Builds the value-of child the same way as the StyleTag version, at this node's level plus one
   * with select already set.
   */
  @Override
  public ValueOf addValueOf(String select)
    {
    ValueOf t;
    this.add(t = new ValueOf(this.getLevel()+1,this).setSelect(select));
    return t;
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

  public Sort addSort(String select)
    {
    Sort t;
    this.add(t = new Sort(this.getLevel()+1,this).setSelect(select));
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
  }
