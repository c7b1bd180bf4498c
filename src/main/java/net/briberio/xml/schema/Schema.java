package net.briberio.xml.schema;

import net.briberio.xml.AbstractTag;
import net.briberio.xml.Doc;
import net.briberio.xml.Namespace;
import net.briberio.xml.Static;
import net.briberio.xml.Tag;
import net.briberio.xml.schema.validation.ErrorListener;
import net.briberio.xml.schema.validation.XsdValidator;

/**
 * Classe creatrice del modello XML Schema (XSD)
 * 
 * <p>
 * Essendo il primo elemento per la creazione di un XML Schema, la classe deve
 * nascere da un namespace con URI http://www.w3.org/2001/XMLSchema, la versione
 * non viene assegnata di default quindi e' necessario utilizzare
 * setSchemaVersion() per effettuare l'assegnazione
 */
@SuppressWarnings("unchecked")
public class Schema extends Doc implements ISchema {
	private static final long serialVersionUID = -4973404452817329605L;

	/**
	 * Namespace URI used whenever only a prefix is supplied. The prefix may vary, but the URI is
	 * always this one.
	 */
	private static final String DEFAULTXMLSCHEMAURI = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Prefisso xsd
	 */
	private final String schemaPrefix;

	/**
	 * Prefisso solo per gli elementi globali (e non per attributi)
	 */
	private String formPrefix;

	/**
	 * DEFAULTID serves as both the default tag prefix and, with a leading dot, the file extension
	 * ".xsd".
	 */
	private static String DEFAULTID = "xsd";
	private static String DEFAULT_EXT = "." + DEFAULTID;
	public static final Namespace XML_NS = new Namespace("xml",
			"http://www.w3.org/XML/1998/namespace");

	private static final Namespace DEFAULT_NS = new Namespace(DEFAULTID,
			DEFAULTXMLSCHEMAURI);

	/**
	 * Each schema has its own validator, so error listeners and the error count belong to this
	 * instance.
	 */
	private XsdValidator validator = new XsdValidator();

	/**
	 * Set by validate() and never reset. getErrors() therefore validates on its own only the first
	 * time, and edits made afterwards are counted only after an explicit validate().
	 */
	private boolean validated;

	/**
	 * Default: prefix "xsd" bound to the XML Schema URI, no creator class, no version attribute.
	 */
	public Schema() {
		this(DEFAULT_NS, null);
	}

	/**
	 * Nel caso di versione di XSD superiore alla 1.0 utilizzare
	 * setSchemaVersion
	 * 
	 * @param version
	 */
	public Schema(double version) {
		this();
		setSchemaVersion(version);
	}

	/**
	 * @param schemaPrefix
	 */
	public Schema(String schemaPrefix) {
		// The null creator selects the (String, Class) constructor, because the (String, double)
		// overload cannot take null.
		this(schemaPrefix, null);
	}

	public Schema(String schemaPrefix, double version) {
		this(schemaPrefix);
		setSchemaVersion(version);
	}

	/**
	 * Prende come parametro la classe extends-ante di quella corrente
	 * 
	 * @param creator
	 */
	public Schema(Class<?> creator) {
		this(DEFAULT_NS, creator);
	}

	/**
	 * Prende come parametro la classe extends-ante di quella corrente
	 * 
	 * @param creator
	 */
	public Schema(Class<?> creator, double version) {
		this(creator);
		setSchemaVersion(version);
	}

	/**
	 * Prende come parametro la classe extends-ante di quella corrente
	 * 
	 * @param schemaPrefix
	 * @param creator
	 */
	public Schema(String schemaPrefix, Class<?> creator) {
		this(new Namespace(schemaPrefix, DEFAULTXMLSCHEMAURI), creator);
	}

	public Schema(String schemaPrefix, Class<?> creator, double version)
			throws Exception {
		this(schemaPrefix, creator);
		setSchemaVersion(version);
	}

	/**
	 * @param ns
	 *            il namespace che contiene il prefisso per tutti i tag ed il
	 *            relativo URI
	 * @param creator
	 */
	public Schema(Namespace ns, Class<?> creator) {
		// The root element is always "schema" with the given namespace's prefix, e.g. prefix "xs"
		// gives xs:schema.
		super("schema", ns, creator);
		schemaPrefix = ns.getPrefix();

		extension = DEFAULT_EXT;

		// Checked after super(), so the parent constructor has already run when a missing prefix
		// is rejected with SchemaException.
		if (Static.isMinimalStr(schemaPrefix))
			throw new SchemaException("prefisso di namespace schema obbligatorio");
		/**
		 * Impostazione encoding UTF-8 di default
		 */
		setEncoding("UTF-8");
		omitStandaloneAttr();

		// Declares the xml namespace, whose prefix setLanguage writes in the xml:lang attribute.
		addNS(XML_NS);
	}

	/**
	 * @param ns
	 *            il namespace che contiene il prefisso per tutti i tag ed il
	 *            relativo URI
	 * @param creator
	 * @param version
	 */
	public Schema(Namespace ns, Class<?> creator, double version) {
		this(ns, creator);
		setSchemaVersion(version);
	}

	/**
	 * Governs whether local elements in instance documents must be namespace-qualified.
	 */
	public Schema setElemFormDefQualified(boolean flag) {
		addAttr("elementFormDefault", flag ? FormValues.getValue(FormValues.QUAL)
				: FormValues.getValue(FormValues.UNQUAL));
		return this;
	}

	public Schema setSchemaVersion(double d) {
		// String.valueOf keeps the double form, so setSchemaVersion(1) writes version="1.0" and
		// 1.1 writes "1.1".
		addAttr("version", String.valueOf(d));
		return this;
	}

	public Schema setAttrFormDefQualified(boolean flag) {
		addAttr("attributeFormDefault", flag ? FormValues.getValue(FormValues.QUAL)
				: FormValues.getValue(FormValues.UNQUAL));
		return this;
	}

	/**
	 * 
	 * @return restituisce il prefisso del namespace XMLSchema
	 */
	public String getSchemaPrefix() {
		return schemaPrefix;
	}

	/**
	 * @param name
	 *            il nome del SimpleType appena creato
	 * @return un istanza di SimpleType appena aggiunta
	 */
	public SimpleType addSimpleType(String name) {
		// Level 1 marks a direct child of the schema. SimpleType.setName accepts a name only at
		// this level.
		SimpleType st = new SimpleType(1, this);
		st.setName(name);
		add(st);
		return st;
	}

	public ComplexType addComplexType(String name) {
		ComplexType ct;
		add(ct = new ComplexType(1, this).setName(name));
		return ct;
	}

	/**
	 * 
	 * @param namespace
	 *            the URI reference of the namespace being imported
	 * @param schemaURI
	 *            its address
	 */
	public Import addImport(String namespace, String schemaURI) {
		Import im = new Import(this);
		im.setNamespace(namespace).setSchemaLocation(schemaURI);
		add(im);
		return im;
	}

	/**
	 * 
	 * @param namespace
	 *            the URI reference of the namespace being imported
	 */
	public Import addImport(String namespace) {
		Import im = new Import(this);
		im.setNamespace(namespace);
		add(im);
		return im;
	}

	/**
	 * Add a reference to the document that contains the target namespace (the
	 * "included schema document")
	 */
	public Include addInclude(String schemaURI) {
		Include in = new Include(this);
		in.setSchemaLocation(schemaURI);
		add(in);
		return in;
	}

	public Redefine addRedefine(String schemaURI) {
		Redefine re = new Redefine(this);
		re.setSchemaLocation(schemaURI);
		add(re);
		return re;
	}

	public Attribute addTagAttribute(String name) {
		Attribute att = new Attribute(1, this);
		att.setName(name);
		add(att);
		return att;
	}

	public Attribute addTagAttribute(String name, XmlType type) {
		Attribute ret = addTagAttribute(name);
		ret.setType(type);
		return ret;
	}

	public Attribute addTagAttribute(String name, ContentType typeRef) {
		Attribute ret = addTagAttribute(name);
		ret.setType(typeRef);
		return ret;
	}

	public Attribute addTagAttribute(String name, String typeName) {
		Attribute ret = addTagAttribute(name);
		ret.setType(typeName);
		return ret;
	}

	public AttributeGroup addAttributeGroup(String name) {
		AttributeGroup att;
		add(att = new AttributeGroup(1, this));
		att.setName(name);
		return att;
	}

	public Group addGroup(String name) {
		Group gr;
		add(gr = new Group(1, this));
		gr.setName(name);
		return gr;
	}

	/**
	 * Unlike SchemaTag.addAnnotation, this has no once-only guard, so every addDocumentation call
	 * on the schema adds a separate annotation element.
	 */
	private Annotation addAnnotation() {
		Annotation a = new Annotation(1, this);
		add(a, true);
		return a;
	}

	public Schema addDocumentation(String explanation) {
		addAnnotation().addDocumentation(explanation);
		return this;
	}

	public Schema addDocumentation(String explanation, String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}

	/**
	 * Forza l'attributo targetNamespace senza fare controlli sulla validit&agrave;
	 * del prefisso
	 * 
	 * @param ns
	 *            il namespace che identifica il prefisso dei tag della definizione
	 */
	public Schema setTargetNamespace(Namespace ns) {
		// This has three effects: the targetNamespace attribute, the namespace declaration, and
		// the form prefix that child tags prepend to referenced type names through feedFormPrefix.
		addAttr("targetNamespace", ns.getUri());
		addNS(ns);
		setFormPrefix(ns.getPrefix());
		return this;
	}

	private void setFormPrefix(String prefix) {
		formPrefix = prefix;
	}

	public Schema setTargetNamespace(String prefix, String uri) {
		return setTargetNamespace(new Namespace(prefix, uri));
	}

	public Schema setTargetNamespace(String uri) {
		// With an empty prefix, feedFormPrefix leaves referenced type names unprefixed.
		return setTargetNamespace(new Namespace("", uri));
	}

	public Schema setFinalDefault(String finalDefault) {
		addAttr("finalDefault", finalDefault);
		return this;
	}

	public Schema setBlockDefault(String blockDefault) {
		addAttr("blockDefault", blockDefault);
		return this;
	}

	/**
	 * @param name
	 *            the value for the notation, required to be unique within a given
	 *            schema
	 * @param publicName
	 *            the public name for the notation, required
	 */
	public Notation addNotation(String name, String publicName) {
		Notation a;
		add(a = new Notation(1, this, name, publicName));
		return a;
	}

	public ISchemaTag setId(String ID) {
		// The ID is validated before it is written, so an invalid value throws and no id attribute
		// is added.
		Static.validateID(ID);
		addAttr("id", ID);
		return this;
	}

	/**
	 * 
	 * @param language
	 *            A code indicating the language in which the content of this
	 *            element is written
	 * @return this
	 */
	public Schema setLanguage(String language) {
		// The literal "xml:" prefix relies on XML_NS being declared in the constructor.
		addAttr("xml:lang", language);
		return this;
	}

	/**
	 * @param name
	 * @return Element
	 */
	public Element addElem(String name) {
		Element e;
		// setName runs before add, and level 1 makes this a global element.
		add(e = new Element(1, this).setName(name));
		return e;
	}

	/**
	 * Aggiunge un elemento globale con nome e tipo
	 * 
	 * @param name
	 *            il nome dell'elemento
	 * @param typeRef
	 *            il riferimento a un tipo particolare
	 * @return la referenza a un elemento XML Schema
	 */
	public Element addElem(String name, ContentType typeRef) {
		Element e = addElem(name);
		e.setType(typeRef);
		return e;
	}

	/**
	 * Aggiunge un elemento globale con nome e tipo
	 * 
	 * @param name
	 *            il nome dell'elemento
	 * @param type
	 *            il nome del tipo
	 * @return la referenza a un elemento XML Schema
	 */
	public Element addElem(String name, XmlType type) {
		Element e = addElem(name);
		e.setType(type);
		return e;
	}

	/**
	 * Not allowed in Schema
	 * 
	 * @throws SchemaException
	 */
	@Override
	public Tag addTag(String nome) {
		// These overrides lock out generic Doc and Tag operations so the document holds only
		// schema constructs. Each throws SchemaException instead of running the base behaviour.
		throw new SchemaException("Proibito usare Tag personalizzati in Schema");
	}

	/**
	 * TextBlocks are not allowed in Schema: use addTagAttribute(String nome) or
	 * addTagAttribute(String nome, ContentType typeref) instead
	 * 
	 * @throws SchemaException
	 */
	@Override
	public final AbstractTag addTextBlock(String testo) {
		throw new SchemaException("Proibito inserire testo personalizzato in Schema");
	}

	/**
	 * Not allowed in Schema
	 * 
	 * @throws SchemaException
	 */
	@Override
	public final String removeAttribute(String nome) {
		throw new SchemaException("Proibito rimuovere attributi in Schema");
	}

	/**
	 * Invalid Schema method
	 * 
	 * @throws SchemaException
	 */
	@Override
	public final Doc setNoNSSchemaLocation(String location) {
		throw new SchemaException("Proibito usare setNoNSSchemaLocation() in Schema");
	}

	/**
	 * Invalid Schema method
	 * 
	 * @throws SchemaException
	 */
	@Override
	public final Doc addCanonicNS() {
		throw new SchemaException("Proibito usare addCanonicNS() in Schema");
	}

	/**
	 * Invalid Schema method
	 * 
	 * @throws SchemaException
	 */
	@Override
	public final Doc setPublicDoctype(String name, String uri) {
		throw new SchemaException("Proibito usare setPublicDoctype() in Schema");
	}

	/**
	 * Invalid Schema method
	 * 
	 * @throws SchemaException
	 */
	@Override
	public final Doc setSystemDoctype(String uri) {
		throw new SchemaException("Proibito usare setSystemDoctype() in Schema");
	}

	/**
	 * Invalid Schema method
	 * 
	 * @throws SchemaException
	 */
	@Override
	public Doc setSchemaLocation(String location) {
		throw new SchemaException("Proibito usare setSchemaLocation() in Schema");
	}

	// inserisce solo per i tag globali (figli di Schema)
	public String getFormPrefix() {
		// Null until setTargetNamespace is called. SchemaTag.getFormPrefix ends its walk up the
		// containers here.
		return formPrefix;
	}

	public Schema validate() {
		// The flag is set only after the call returns. If the validator throws, it stays false and
		// getErrors will try again.
		validator.validate(this);
		validated = true;
		return this;
	}

	public int getErrors() {
		if (!validated) {
			// Validates lazily, only when no validation has run yet.
			validate();
		}
		return validator.getErrors();
	}

	public Schema addErrorListener(ErrorListener el) {
		validator.addErrorListener(el);
		return this;
	}

	public Schema removeErrorListener(ErrorListener el) {
		validator.removeErrorListener(el);
		return this;
	}

	public Schema unregisterDefaultErrorListener() {
		validator.unregisterDefaultErrorListener();
		return this;
	}

}
