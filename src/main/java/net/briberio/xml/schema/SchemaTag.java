package net.briberio.xml.schema;

import net.briberio.xml.AbstractTag;
import net.briberio.xml.Static;
import net.briberio.xml.Tag;

/**
 * Tag con funzioni specifiche per un tag cosiddetto "Schematico"
 */
@SuppressWarnings("unchecked")
public class SchemaTag extends Tag implements ISchemaTag {
	private static final long serialVersionUID = 8799941338270120380L;

	/**
	 * Only annotated is used in this class. It limits each tag to one annotation child.
	 */
	private boolean built, annotated;

	/**
	 * 
	 * @param nome
	 * @param level
	 * @param container
	 */
	protected SchemaTag(String nome, int level, ISchemaTag container) {
		super(nome, level, container);
	}

	protected Annotation addAnnotation() {
		// A second addDocumentation on the same tag throws, because every such call goes through
		// here.
		if (annotated) {
			throw new SchemaException("annotation already written!!");
		}
		Annotation a;
		// A child's level is always its parent's level plus one, so Schema's direct children sit
		// at level 1.
		add(a = new Annotation(getLevel() + 1, this), true);
		annotated = true;
		return a;
	}

	/**
	 * Assegna un identificatore univoco al tag
	 * 
	 * @param ID
	 * @return this
	 */
	public final ISchemaTag setId(String ID) {
		Static.validateID(ID);
		addAttr("id", ID);
		return this;
	}

	/**
	 * Cerca il prefisso form controllando il tipo di container chiamante tramite
	 * getContainer()
	 * 
	 * @return il prefisso del form (quello dell'elemento direttamente sottoposto a
	 *         Schema)
	 */
	public final String getFormPrefix() {
		// A tag with no container has no form prefix.
		if (getSchemaContainer() == null)
			return null;

		// Walks up the container chain until it reaches the Schema and returns its
		// target-namespace prefix. Each intermediate tag just delegates upward.
		if (Schema.class.isAssignableFrom(getSchemaContainer().getClass())) {
			Schema s = (Schema) getContainer();
			return s.getFormPrefix();
		}

		return getSchemaContainer().getFormPrefix();
	}

	protected final String feedFormPrefix(String typeName) {
		String fp = getFormPrefix();
		// Example: prefix "tns" and "myType" give "tns:myType". A null or empty prefix returns
		// "myType" unchanged.
		return fp == null || fp.length() == 0 ? typeName : fp + ":" + typeName;
	}

	private ISchemaTag getSchemaContainer() {
		// Assumes every container implements ISchemaTag; otherwise the cast throws
		// ClassCastException.
		return (ISchemaTag) getContainer();
	}

	/**
	 * Tag personalizzati non permessi all'interno di uno Schema
	 * 
	 * @param nome
	 * @throws SchemaException
	 */
	@Override
	public final Tag addTag(String nome) {
		throw new SchemaException("Proibito usare Tag personalizzati in Schema");
	}

	/**
	 * TextBlocks are not allowed in Schema: use addTagAttribute(String nome) or
	 * addTagAttribute(String nome, ContentType typeref) instead
	 * 
	 * @throws SchemaException
	 */
	@Override
	public AbstractTag addTextBlock(String testo) {
		throw new SchemaException("Proibito inserire testo personalizzato in Schema");
	}

	/**
	 * Not allowed in Schema
	 * 
	 * @throws SchemaException
	 */
	@Override
	public String removeAttribute(String nome) {
		throw new SchemaException("Proibito rimuovere attributi in Schema");
	}
}
