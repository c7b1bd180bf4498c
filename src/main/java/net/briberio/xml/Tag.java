package net.briberio.xml;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * allElems holds every child in output order. elementi and textBlocks mirror the tags and texts so
 * that isLeaf and hasText can be answered.
 */
public class Tag extends CommentNode implements AbstractTag {

	private static final long serialVersionUID = 5040981385737231814L;

	/**
	 * Definizioni per il CDATA
	 * 
	 */
	protected static final String CDATA_START = "<![CDATA[";
	protected static final String CDATA_END = "]]>";

	protected String localNS;

	/**
	 * Stays null for a root tag, which getDocument then treats as the document.
	 */
	private AbstractTag contenitore;

	// nome del tag senza il prefisso del namespace
	private String xmlNome;

	// allElems contiene la sequenza dei figli, compresi i blocchi di testo, fermo
	// restando la sequenza scrivendo addElem
	private final ArrayList<Node> allElems = new ArrayList<Node>();
	// elementi contiene sequenza di tags figli
	private final ArrayList<ITag> elementi = new ArrayList<ITag>();
	// textBlocks sequenza di nodi testo che vanno salvati senza indent
	private final ArrayList<TextNode> textBlocks = new ArrayList<TextNode>();

	// contiene la chiave e il valore dell'attributo
	private Map<String, String> attributi;

	private String comment;

	protected final transient Log log = LogFactory.getLog(getClass());

	/**
	 * Crea un tag con nome, livello e contenitore (anche null)
	 */
	protected Tag(String xmlNome, int level, AbstractTag contenitore) throws SyntaxException {
		super(null, level);
		// The name must start with a letter or underscore and use only VALIDCHARS, or a
		// SyntaxException is thrown.
		if (!Static.isNmToken(xmlNome))
			throw new SyntaxException(xmlNome + " non valido in xml");
		this.xmlNome = xmlNome;
		// The prefix is copied at construction, so a later setLocalNS on the parent does not reach
		// existing children.
		if (contenitore != null) {
			this.contenitore = contenitore;
			this.inheritLocalNS(contenitore);
		}
	}

	/**
	 * Aggiunge un elem sulla coda
	 */
	protected boolean add(ITag elem) {
		return add(elem, false);
	}

	/**
	 * Aggiunge un elem dalla testa al primo elemento se first==true
	 * 
	 * @param elem
	 * @param first
	 * @return
	 */
	protected boolean add(ITag elem, boolean first) {
		return addElem(elem, first);
	}

	/**
	 * Keeps allElems and elementi in step. With first set, the tag goes to index 0 of both lists,
	 * ahead of any text.
	 */
	private boolean addElem(ITag elem, boolean first) {
		if (first) {
			allElems.add(0, elem);
			elementi.add(0, elem);
			return true;
		} else {
			allElems.add(elem);
			return elementi.add(elem);
		}
	}

	/**
	 * Crea un nuovo tag figlio, lo aggiunge in coda e lo ritorna
	 * 
	 * @param nome
	 * @return ritorna un oggetto
	 * 
	 * @throws SyntaxException
	 */
	public Tag addTag(String nome) throws SyntaxException {
		// Validation throws before anything is built. The child's level is one deeper, which
		// drives its indentation.
		Static.validateNMToken(nome);
		Tag tag = new Tag(nome, level + 1, this);
		addElem(tag, false);
		return tag;
	}

	/**
	 * Aggiunge un blocco cdata.
	 * 
	 * @param cdata
	 * @return
	 */
	public final AbstractTag addCDATA(String cdata) {
		// CDATA content is not escaped. It is stored as text, so it counts for hasText.
		TextNode node = new TextNode(CDATA_START + cdata + CDATA_END);
		addText(node);
		return this;
	}

	private void addText(TextNode node) {
		allElems.add(node);
		textBlocks.add(node);
	}

	/**
	 * Adds only to allElems, so the node is written but changes neither isLeaf nor hasText.
	 */
	protected boolean addNode(Node n) {
		return allElems.add(n);
	}

	/**
	 * Aggiunge come testo un blocco
	 * 
	 * @param text
	 * @return
	 */
	public AbstractTag addTextBlock(String text) {
		// Text is escaped, and null becomes an empty block.
		TextNode node = new TextNode(Static.toXmlString(text));
		addText(node);
		return this;
	}

	/**
	 * Verifica se il tag ha elementi figli
	 * 
	 * @return
	 */
	public final boolean isLeaf() {
		return elementi.isEmpty();
	}

	/**
	 * Verifica se il tag ha testo
	 * 
	 * @return
	 */
	public final boolean hasText() {
		return !textBlocks.isEmpty();
	}

	/**
	 * Ritorna un tag contenitore
	 */
	protected AbstractTag getContainer() {
		return contenitore;
	}

	/**
	 * Ritorna l'oggetto documento (XML), ogni tag e' contenuto in un documento che
	 * e' lo stesso anche per i figli, questo metodo risale fino al documento
	 * all'ultimo contenitore per restituirne un oggetto.
	 * 
	 */
	public final Doc getDocument() {
		// A root that is not a Doc throws ClassCastException. The exact class is compared, so a
		// Doc subclass as container is passed over and the search keeps climbing.
		if (getContainer() == null)
			return (Doc) this;
		if (getContainer().getClass().equals(Doc.class))
			return (Doc) getContainer();
		else
			return getContainer().getDocument();
	}

	protected AbstractTag addAttr(String k, String v) {
		return addAttribute(k, v);
	}

	/**
	 * Aggiunge un attributo.
	 * 
	 * @param attr
	 * @return
	 */
	public Tag addAttribute(TagAttribute attr) {
		return addAttribute(attr.getName(), attr.getValue());
	}

	/**
	 * Aggiunge un attributo.
	 * 
	 * @param key
	 * @param value
	 * @return
	 */
	public Tag addAttribute(String key, String value) {
		// A null key or value is ignored without error. A repeated key overwrites the old value,
		// and the map is created on first use.
		if (value == null || key == null)
			return this;
		Static.validateNMToken(key);
		if (attributi == null)
			attributi = new HashMap<String, String>();
		attributi.put(key, value);
		return this;
	}

	public String getAttribute(String key) {
		if (attributi == null)
			return null;
		return attributi.get(key);
	}

	/**
	 * Null until an attribute is added. Attributes are written in HashMap order, not insertion
	 * order.
	 */
	public Enumeration<String> getAttributes() {
		if (attributi == null)
			return null;
		return new XmlEnumeration(attributi);
	}

	public String getName() {
		return xmlNome;
	}

	public String removeAttribute(String key) {
		if (attributi == null)
			return null;
		return attributi.remove(key);
	}

	protected final String toOpenTagSave() {
		StringBuilder sb = new StringBuilder();
		Static.indent(sb, saveIndent, level);
		sb.append("<").append(Static.isMinimalStr(localNS) ? "" : localNS + ":").append(xmlNome);
		// scrivo tutti gli attributi
		if (getAttributes() != null) {
			Enumeration<String> en = getAttributes();
			while (en.hasMoreElements())
				sb.append(" " + en.nextElement());
		}
		return sb.toString();
	}

	protected final String toOpenTagPrint() {
		StringBuilder sb = new StringBuilder();
		Static.indent(sb, printIndent, level);
		sb.append("<").append(Static.isMinimalStr(localNS) ? "" : localNS + ":").append(xmlNome);
		// scrivo tutti gli attributi
		if (getAttributes() != null) {
			Enumeration<String> en = getAttributes();
			while (en.hasMoreElements())
				sb.append(" " + en.nextElement());
		}
		return sb.toString();
	}

	@Override
	public String toSave() {
		StringBuilder sb = new StringBuilder();
		if (comment != null) {
			Static.indent(sb, saveIndent, level);
			sb.append(Static.OPEN_COMMENT).append(Static.toXmlString(comment)).append(Static.CLOSE_COMMENT);
		}
		// scrivo il tag di apertura
		sb.append(toOpenTagSave());

		// chiudo
		if (isLeaf() && !hasText()) {
			// Reached when there are no child tags and no text blocks. Nodes added only through
			// addNode are then not written.
			sb.append("/>");
			return sb.toString();
		} else
			sb.append(">");

		Iterator<Node> iter = allElems.iterator();
		while (iter.hasNext())
			sb.append(iter.next().toSave());

		// The closing tag gets its own indented line only when there are child tags; text-only
		// elements close inline.
		if (!isLeaf())
			Static.indent(sb, saveIndent, level);

		// chiudo tag
		sb.append("</").append(Static.isMinimalStr(localNS) ? "" : localNS + ":").append(xmlNome).append(">");
		return sb.toString();
	}

	@Override
	public String toPrint() {
		StringBuilder sb = new StringBuilder();
		// riga vuota secondo l'impostazione blankLine
		switch (blankLine) {
		// Only tags at level 1 get a blank line under FIRST_LEVEL.
		case FIRST_LEVEL:
			if (level == 1)
				sb.append(Static.CRLF);
			break;
		case ALL_LEVELS:
			sb.append(Static.CRLF);
			break;
		default:
			break;
		}
		if (comment != null) {
			Static.indent(sb, printIndent, level);
			sb.append(Static.OPEN_COMMENT).append(Static.toXmlString(comment)).append(Static.CLOSE_COMMENT);
		}
		// scrivo il tag di apertura
		sb.append(toOpenTagPrint());

		// chiudo
		if (isLeaf() && !hasText()) {
			sb.append("/>");
			return sb.toString();
		} else
			sb.append(">");

		Iterator<Node> iter = allElems.iterator();
		while (iter.hasNext())
			sb.append(iter.next().toPrint());

		if (!isLeaf())
			Static.indent(sb, printIndent, level);

		// chiudo tag
		sb.append("</").append(Static.isMinimalStr(localNS) ? "" : localNS + ":").append(xmlNome).append(">");
		return sb.toString();
	}

	/**
	 * Aggiunge un commento al tag sia in fase di scrittura che in lettura
	 */
	public AbstractTag setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public AbstractTag addNS(Namespace ns) {
		// An empty or null prefix gives the default "xmlns" attribute, otherwise "xmlns:prefix". A
		// null URI adds nothing.
		return addAttr("xmlns" + (Static.isMinimalStr(ns.getPrefix()) ? "" : ":" + ns.getPrefix()), ns.getUri());
	}

	public AbstractTag setLocalNS(Namespace ns) {
		// Affects this tag and children created afterwards.
		localNS = ns.getPrefix();
		return addNS(ns);
	}

	public String getLocalNS() {
		return localNS;
	}

	private void inheritLocalNS(AbstractTag container) {
		localNS = container.getLocalNS();
	}

	public int getLevel() {
		return level;
	}

	@Override
	protected void setBlankLine(BlankLine blankLine) {
		super.setBlankLine(blankLine);
		// Each child tag overrides this method too, so the setting reaches the whole subtree.
		for (Node n : allElems) {
			if (CommentNode.class.isAssignableFrom(n.getClass())) {
				CommentNode commentNode = (CommentNode) n;
				commentNode.setBlankLine(blankLine);
			}
		}
	}

	@Override
	public void setPrintIndent(Indent indent) {
		// superficiale
		super.setPrintIndent(indent);
		// ricorsione
		for (Node n : allElems) {
			if (IndentNode.class.isAssignableFrom(n.getClass())) {
				IndentNode indentNode = (IndentNode) n;
				indentNode.setPrintIndent(indent);
			}
		}
	}

	@Override
	public void setSaveIndent(Indent indent) {
		// superficiale
		super.setSaveIndent(indent);
		// ricorsione
		for (Node n : allElems) {
			if (IndentNode.class.isAssignableFrom(n.getClass())) {
				IndentNode indentNode = (IndentNode) n;
				indentNode.setSaveIndent(indent);
			}
		}
	}

	@Override
	public String toString() {
		return toPrint();
	}

}
