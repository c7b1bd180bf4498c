package net.briberio.xml.schema;

/**
 * L'elemento XSD &lt;extension&gt; di un complexContent, che estende un tipo complesso.
 */
public class Extension extends ExtensionSimple {
	private static final long serialVersionUID = -5531687082154604785L;

	protected Extension(int level, ISchemaTag container) {
		super(level, container);
	}

	public Extension setBase(String typeName) {
		net.briberio.xml.Static.validateNMToken(typeName);
		addAttr("base", feedFormPrefix(typeName));
		return this;
	}
}
