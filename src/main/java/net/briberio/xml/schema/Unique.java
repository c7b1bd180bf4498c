package net.briberio.xml.schema;

import net.briberio.xml.Static;

/**
 * Builds a unique constraint. A name, a selector and at least one field are required, but this is
 * checked only when the tag is saved or printed.
 */
public class Unique extends SchemaTag {
	private static final long serialVersionUID = -3580421970732644961L;

	private int counter;
	private boolean selector;
	private boolean named;

	protected Unique(int level, ISchemaTag container) {
		super("unique", level, container);
	}

	/**
	 * <p>
	 * O imposta il nome dell'attributo nell'oggetto di tipo <code>unique</code>.
	 * </p>
	 * 
	 * <p>
	 * Obbligatorio.<br />
	 * </p>
	 * 
	 * @param name nome da assegnare al tag corrente
	 * @return riferimento all'oggetto di tipo <code>unique</code>
	 * 
	 * @see #setName(String)
	 */
	public Unique setName(final String name) {
		Static.validateNMToken(name);
		addAttr("name", name);

		// The flag is set only after both calls above return, so a rejected name leaves the tag
		// unnamed.
		named = true;
		return this;
	}

	/**
	 * <p>
	 * O aggiunge un elemento <code>selector</code> all'oggetto <code>unique</code>
	 * corrente.
	 * </p>
	 * 
	 * <p>
	 * Obbligatorio.<br />
	 * </p>
	 * 
	 * @return riferimento all'oggetto di tipo <code>selector</code> aggiunto
	 * 
	 * @see #setSelector()
	 * @see Selector
	 */
	public Selector setSelector() {
		Selector se;
		add(se = new Selector(getLevel() + 1, this));

		// Only records that a selector exists. Validation does not count selectors.
		selector = true;
		return se;
	}

	/**
	 * <p>
	 * O aggiunge un elemento <code>field</code> all'oggetto <code>unique</code>
	 * corrente.
	 * </p>
	 * 
	 * <p>
	 * Obbligatorio.<br />
	 * </p>
	 * 
	 * @return riferimento all'oggetto di tipo <code>field</code> aggiunto
	 * 
	 * @see #addField()
	 * @see Field
	 */
	public Field addField() {
		Field se;
		add(se = new Field(getLevel() + 1, this));
		// Counts the fields added. Validation needs at least one.
		counter++;
		return se;
	}

	public Unique addDocumentation(final String explanation) {
		addAnnotation().addDocumentation(explanation);
		return this;
	}

	/**
	 * <p>
	 * O aggiunge l'elemento di tipo <code>documentation</code> con il testo da
	 * esplicare.
	 * </p>
	 * 
	 * @param explanation testo da visualizzare nel tag
	 * @param language    indica la lingua del testo
	 * @return riferimento all'oggetto corrente di tipo <code>unique</code>
	 * 
	 * @see #addDocumentation(String, String)
	 */
	public Unique addDocumentation(final String explanation, final String language) {
		addAnnotation().addDocumentation(explanation, language);
		return this;
	}

	/**
	 * Checks run in this order: name, selector, fields. Only the first missing part is reported.
	 */
	private void validateUnique() {
		if (!named)
			throw new SchemaException("Un nome e' obbligatorio, " + this.getClass().getName() + ":(" + getName() + ")");
		if (!selector)
			throw new SchemaException(
					"Un Selector e' obbligatorio, " + this.getClass().getName() + ":(" + getName() + ")");
		if (counter == 0)
			throw new SchemaException(
					"Almeno un Field e' richiesto, " + this.getClass().getName() + ":(" + getName() + ")");

	}

	@Override
	public String toSave() {
		// Validation runs before serializing, so an incomplete unique is never written out.
		validateUnique();
		return super.toSave();
	}

	@Override
	public String toPrint() {
		validateUnique();
		return super.toPrint();
	}

}
