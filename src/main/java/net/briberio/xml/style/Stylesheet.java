/*
 * Root document of an XSLT stylesheet: it fixes the XSLT namespace URI, requires a namespace
 * prefix, and sets encoding, version and file extension before templates are added. The three
 * shorter constructors all delegate to the Namespace one.
 */
package net.briberio.xml.style;

import net.briberio.xml.Doc;
import net.briberio.xml.Namespace;
import net.briberio.xml.Static;
import net.briberio.xml.schema.SchemaException;

public class Stylesheet extends Doc {
	private static final long serialVersionUID = -2097551326009311251L;
private static final String DEFAULTXSLTURI = "http://www.w3.org/1999/XSL/Transform";
  private static String DEFAULTID = "xsl";
  /**
   * Evaluates to ".xsl".
   */
  private static String DEFAULT_EXT = "."+DEFAULTID;

  private static final Namespace DEFAULT_NS = new Namespace(Stylesheet.DEFAULTID,DEFAULTXSLTURI);

  // xsl prefix
  private final String xslPrefix;
  private final double DEFAULTXSLVERSION = 1.0d;

  public Stylesheet()
    {
    this(DEFAULT_NS,null);
    }

  public Stylesheet(Class<?> creator)
    {
    this(DEFAULT_NS,creator);
    }

  public Stylesheet(String xslPrefix,Class<?> creator)
    {
    this(new Namespace(xslPrefix,DEFAULTXSLTURI),creator);
    }

  public Stylesheet(Namespace ns,Class<?> creator)
    {
    super("stylesheet",ns,creator);
    xslPrefix = ns.getPrefix();
    extension = DEFAULT_EXT;

    // Checked only after the superclass has been built with the namespace, so a rejected prefix
    // makes construction fail instead of leaving a prefix-less stylesheet.
    if (Static.isMinimalStr(xslPrefix))
      throw new SchemaException("prefisso di namespace xsl obbligatorio");

    this.setEncoding("UTF-8");
    this.omitStandaloneAttr();
    this.setXSLVersion(DEFAULTXSLVERSION);
    }

  public Stylesheet setXSLVersion(double version)
    {
    // The double becomes text by concatenation, so the default 1.0 is written as "1.0" and 2 as
    // "2.0".
    this.addAttr("version",""+version);
    return this;
    }

  public Template addTemplate(String matchExpr)
    {
    Template t;
    // Templates sit at level 1, directly below the root.
    this.add(t = new Template(1,this).setMatch(matchExpr));
    return t;
    }

  public String getDefaultExtension() {
	  return DEFAULT_EXT;
  }
  }
