/*
 * Models the XSD selector element. Its xpath attribute must be set through setXPathExpr before the
 * tag is printed or saved. The same check also guards any subclass built through the protected
 * named constructor.
 */
package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;selector&gt;
 */
public class Selector extends SchemaTag {

	private static final long serialVersionUID = 7479957793620475383L;

	/**
	 * Set by setXPathExpr and never reset; validateSelector reads it.
	 */
	private boolean assigned;

	protected Selector(int level, ISchemaTag container) {
		this("selector", level, container);
	}

	/**
	 * Used by {@link Field}, which has the same xpath rule.
	 */
	protected Selector(String nome, int level, ISchemaTag container) {
		super(nome, level, container);
	}

	public Selector setXPathExpr(String XPathExpr) {
		addAttr("xpath", XPathExpr);
		assigned = true;
		return this;
	}

	/**
	 * addAnnotation throws on its second call, so only one addDocumentation call of either
	 * overload is allowed per selector.
	 */
	public Selector addDocumentation(String explanation) {
		addAnnotation().addDocumentation(explanation);
		return this;
	}

	public Selector addDocumentation(String explanation, String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}

	/**
	 * toSave and toPrint run this first, so neither serializes a selector with no xpath.
	 */
	private void validateSelector() {
		if (!assigned) {
			throw new SchemaException("XPathExpr e' obbligatorio, "
					+ this.getClass().getName() + ":(" + getName() + ")");
		}
	}

	@Override
	public String toSave() {
		validateSelector();
		return super.toSave();
	}

	@Override
	public String toPrint() {
		validateSelector();
		return super.toPrint();
	}

}
