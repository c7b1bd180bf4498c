/*
 * Builds an XSLT sort element and turns the SortType and SortOrder enums into the attribute
 * strings XSLT expects.
 */
package net.briberio.xml.style;

import net.briberio.xml.Tag;

public class Sort extends StyleTag {
	private static final long serialVersionUID = 1529161305243245599L;

	protected Sort(int level,Tag container)
    {
    super("sort",level,container);
    }

  public Sort setSelect(String select)
    {
    this.addAttr("select",select);
    return this;
    }

  public Sort setDatatype(SortType datatype)
    {
    this.addAttr("data-type",this.getDatatype(datatype));
    return this;
    }

  public Sort setOrder(SortOrder orderType)
    {
    this.addAttr("order",this.getOrder(orderType));
    return this;
    }

  /**
   * Maps TEXT to text and NUMBER to number; the default branch throws a StyleException for any
   * other constant, and a null argument fails in the switch with a NullPointerException.
   */
  private String getDatatype(SortType datatype)
    {
    switch (datatype)
      {
      case TEXT   : return "text";
      case NUMBER : return "number";
      default : throw new StyleException("Tipo di ordinamento inesistente");
      }
    }

  /**
   * ASC becomes ascending and DESC descending, with the same handling of unknown or null values as
   * getDatatype.
   */
  private String getOrder(SortOrder orderType)
    {
    switch (orderType)
      {
      case ASC  : return "ascending";
      case DESC : return "descending";
      default : throw new StyleException("Tipo di ordinamento inesistente");
      }
    }

  public enum SortType {TEXT,NUMBER}
  public enum SortOrder {ASC,DESC}
  }
