/*
 * Models the XSD union element. It is fed either by named member types, listed in the memberTypes
 * attribute, or by anonymous simpleType children. Both paths record the member in the types set
 * and increase counter, which toPrint and toSave require to be non-zero. getBaseTypes merges the
 * base types of every recorded member without duplicates.
 */
package net.briberio.xml.schema;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * L'elemento XSD &lt;union&gt;
 */
@SuppressWarnings("unchecked")
public class Union extends SchemaTag implements BaseTypeContainer {
	private static final long serialVersionUID = 1671725370584646423L;

	/**
	 * Counts successful setMemberTypes and addSimpleType calls. Only a value of zero matters, and
	 * it blocks printing and saving.
	 */
	private int counter = 0;
	private final Set<ContentType> types = new HashSet<>();

	protected Union(int level, ISchemaTag container) {
		super("union", level, container);

	}

	/**
	 * Aggiunge la lista degli attributi memberType
	 * 
	 * @param memberTypes
	 * @return Union
	 */
	public Union setMemberTypes(SimpleType... memberTypes) {
		if (memberTypes == null || memberTypes.length == 0) {
			throw new SchemaException("member types size not valid in union");
		}
		// Builds a space-separated list of names, each passed through feedFormPrefix, then trims
		// the trailing space. Example: types a and b with form prefix tns give "tns:a tns:b". The
		// empty-array check above keeps the trim from running on an empty builder.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < memberTypes.length; i++) {
			types.add(memberTypes[i]);
			sb.append(feedFormPrefix(memberTypes[i].getTypeName()));
			sb.append(" ");
		}
		sb.setLength(sb.length() - 1);
		addAttr("memberTypes", sb.toString());
		counter++;
		return this;
	}

	/**
	 * Aggiunge un simpleType alla Union
	 * 
	 * @return SimpleType
	 */
	public SimpleType addSimpleType() {
		SimpleType t;
		add(t = new SimpleType(getLevel() + 1, this));
		types.add(t);
		counter++;
		return t;
	}

	@Override
	public String toPrint() {
		if (counter == 0) {
			throw new SchemaException("Assegnare contenuto o memberTypes a union");
		}
		return super.toPrint();
	}

	@Override
	public String toSave() {
		if (counter == 0) {
			throw new SchemaException("Assegnare contenuto o memberTypes a union");
		}
		return super.toSave();
	}

	public Union addDocumentation(String explanation) {
		addAnnotation().addDocumentation(explanation);
		return this;
	}

	public Union addDocumentation(String explanation, String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}

	/**
	 * Goes through a HashSet, so a base type shared by several members appears once; the order of
	 * the returned list is not defined.
	 */
	public java.util.List<XmlType> getBaseTypes() {
		Set<XmlType> ret = new HashSet<>();
		for (ContentType type : types) {
			ret.addAll(type.getBaseTypes());
		}
		return new ArrayList<>(ret);
	}

}
