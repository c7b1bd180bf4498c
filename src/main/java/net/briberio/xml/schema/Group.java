package net.briberio.xml.schema;

import net.briberio.xml.Static;

/**
 * group = (name?, ref?) = ((annotation?), (all | choice | sequence)?)
 * <p>
 * As in {@link AttributeGroup}, a name is allowed only at level 1 and a ref only below it. A named
 * group holds one sequence, choice or all; a ref holds none.
 */
public class Group extends SchemaTag {
	private static final long serialVersionUID = -4420178630412335125L;

	/** indica si e' stato aggiunto l'attributo name o ref, non entrambi */
	private boolean named;
	/** indica che e' stato aggiunto l'attributo ref */
	private boolean refAssigned;
	/** indica che e' stato aggiunto sequence, choice o all, puo' esisterne uno solo */
	private boolean content;

	protected Group(int level, ISchemaTag container) {
		super("group", level, container);
	}

	public Group setName(String name) {
		if (getLevel() != 1) {
			throw new SchemaException("Cannot set name in inner level, " + getClass().getSimpleName() + ":(" + getName() + ")");
		}
		Static.validateNMToken(name);
		addAttr("name", name);
		named = true;
		return this;
	}

	public Group setRef(Group ref) {
		if (content) {
			throw new SchemaException("impossibile assegnare ref; contenuto gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
		}
		if (getLevel() == 1) {
			throw new SchemaException("Cannot set ref in first level, " + getClass().getName() + ":(" + getName() + ")");
		}
		// The ref value is the referenced group's name attribute, as stored by its setName.
		addAttr("ref", feedFormPrefix(ref.getAttribute("name")));
		named = true;
		refAssigned = true;
		return this;
	}

	private void checkContent() {
		if (refAssigned) {
			throw new SchemaException("impossibile assegnare contenuto; ref gia' assegnato, " + getClass().getName() + ":(" + getName() + ")");
		}
		if (content) {
			throw new SchemaException("Contenuto di Group gia' assegnato");
		}
		content = true;
	}

	public Sequence setSequence() {
		checkContent();
		Sequence s;
		// XSD forbids occurrence bounds on the sequence of a group.
		add(s = new Sequence(getLevel() + 1, this, false));
		return s;
	}

	public Choice setChoice() {
		checkContent();
		Choice s;
		add(s = new Choice(getLevel() + 1, this));
		return s;
	}

	public All setAll() {
		checkContent();
		All s;
		add(s = new All(getLevel() + 1, this));
		return s;
	}

	private void validateGroup() {
		if (!named) {
			throw new SchemaException("ref or name are mandatory, " + getClass().getName() + ":(" + getName() + ")");
		}
	}

	@Override
	public String toPrint() {
		validateGroup();
		return super.toPrint();
	}

	@Override
	public String toSave() {
		validateGroup();
		return super.toSave();
	}
}
