package net.briberio.xml;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Implementazione del documento per XML.<br>
 * Consultare {@link net.briberio.xml.IDoc} per la documentazione.
 */
public class Doc extends Tag implements IDoc {

	private static final long serialVersionUID = -5086380812139731988L;

	/**
	 * Constants that addCanonicNS declares together.
	 */
	public static final Namespace XSI_NS = new Namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	public static final Namespace XSD_NS = new Namespace("xsd", "http://www.w3.org/2001/XMLSchema");
	public static final Namespace XSL_NS = new Namespace("xsl", "http://www.w3.org/1999/XSL/Transform");
	
	private static String DEFAULT_EXT = ".xml";
	private static final double DEFAULTVERSION = 1.0;
	private static final String DEFAULTENCODING = "iso-8859-1";

	protected Class<?> creator;
	
	/**
	 * Defaults to standard output; setWriter replaces it only with a non-null writer.
	 */
	private Writer writer = new PrintWriter(System.out);
	private boolean writeStandaloneAttr = true;
	private String completeDTDFileName;
	private String encoding;
	private double version = DEFAULTVERSION; 
	private Prop publicDoctype;
	private String systemDoctype;
	private String stylesheetPI;
	private String copyright;
	private boolean locatedSch;
	/**
	 * Always stored with a leading dot by setExtension, and appended to file names on save.
	 */
	protected String extension = DEFAULT_EXT;
	private final DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

	
	/**
	 * The root name becomes this tag's name; a null namespace leaves the global namespace unset.
	 */
	public Doc(String root, String encoding, Namespace ns, Class<?> creator) {
		super(root, 0, null);
		this.creator = creator;
		setEncoding(encoding);
		if (ns != null)
			setGlobalNS(ns);
	}

	public Doc(String root, Namespace ns, Class<?> creator) {
		this(root, DEFAULTENCODING, ns, creator);
	}

	public Doc(String root, Class<?> creator) {
		this(root, DEFAULTENCODING, null, creator);
	}

	public Doc(String root, Namespace ns) {
		this(root, DEFAULTENCODING, ns, null);
	}

	public Doc(String root) {
		this(root, DEFAULTENCODING, null, null);
	}

	public String getRoot() {
		return getName();
	}

	public Doc omitStandaloneAttr() {
		this.writeStandaloneAttr = false;
		return this;
	}

	public Doc setXmlVersion(double version) {
		this.version = version;
		return this;
	}

	public Doc setEncoding(String encoding) {
		this.encoding = encoding;
		return this;
	}

	public Doc setCopyright(String copyright) {
		// Stored after Static.toXmlString and written into the prolog, followed by the current
		// year.
		if (Static.isMinimalStr(copyright))
			throw new SyntaxException("copyright not valid, " + getName());
		this.copyright = Static.toXmlString(copyright);
		return this;
	}
	
	public Doc setNoNSSchemaLocation(String location) {
		if (Static.isMinimalStr(location))
			throw new SyntaxException("location non valida, " + getName());
		addAttr("xsi:noNamespaceSchemaLocation", location);
		// Any schema location makes isStandalone return false.
		locatedSch = true;
		return this;
	}
	
	public Doc setSchemaLocation(String location) {
		if (Static.isMinimalStr(location))
			throw new SyntaxException("location non valida, " + getName());
		addAttr("xsi:schemaLocation", location);
		locatedSch = true;
		return this;
	}
	
	/**
	 * A public and a system DOCTYPE exclude each other: setting one clears the other.
	 */
	public Doc setPublicDoctype(String name, String uri) {
		publicDoctype = new Prop(name, uri);
		systemDoctype = null;
		return this;
	}

	public Doc setSystemDoctype(String uri) {
		systemDoctype = uri;
		publicDoctype = null;
		return this;
	}

	/**
	 * Only the path is stored; generateProlog reads the file again on each rendering.
	 */
	public Doc loadDTD(String completeFileName) {
		completeDTDFileName = completeFileName;
		return this;
	}
	
	/**
	 * Sets the save indent before rendering, and the setting stays in effect for later saves.
	 */
	public final IDoc save(File fi, Indent indent) {
		setSaveIndent(indent);
		save(fi, extension, toSave());
		return this;
	}
	
	public final IDoc save(String fileName, Indent indent) {
		setSaveIndent(indent);
		save(fileName, toSave());
		return this;
	}
	
	public final IDoc save(Indent indent) {
		File fi = extractFile();
		return save(fi, indent);
	}
	
	/**
	 * Without a creator, the document's own class is used and kept as the creator. The name is a
	 * bare simple class name, so the file lands in the working directory.
	 */
	private File extractFile() {
		if (creator == null)
			creator = getClass();
		String fileName = creator.getSimpleName();
		File fi = new File(fileName);
		return fi;
	}
	
	/**
	 * Also re-applies the given extension through setExtension, which updates the document's
	 * current extension.
	 */
	private void save(File file, String extension, String content) {
		String name = removeExtension(file.getAbsolutePath());
		setExtension(extension);
		save(name, content);
	}
	
	/**
	 * Strips an extension only when the last dot comes after the last separator: "/tmp/doc.xml"
	 * becomes "/tmp/doc", while "/tmp/a.b/doc" stays unchanged.
	 */
	private String removeExtension(String name) {
		int lastIndOfBar = name.lastIndexOf(File.separatorChar);
		int lastIndOfDot = name.lastIndexOf('.');
		return (lastIndOfDot > lastIndOfBar) ? name.substring(0, lastIndOfDot) : name;
	}
	
	/**
	 * An IOException reaches the caller as an UncheckedIOException, so a failed save is not taken
	 * for a saved file.
	 */
	private void save(String fileNamewoutExt, String content) {
		// The name must come without an extension, since extension is always appended: "out" with
		// ".xml" writes "out.xml".
		String fileName = fileNamewoutExt + extension;
		try (FileWriter fw = new FileWriter(fileName);
				BufferedWriter bw = new BufferedWriter(fw)) {
			bw.write(content);
		} catch (IOException ioe) {
			throw new UncheckedIOException("Impossibile salvare: " + ioe, ioe);
		}
		log.info("File " + fileName + " salvato.");
	}
	
	@Override
	public final String toSave() {
		// The prolog comes before the root rendering, and a CRLF ends the output.
		StringBuilder sb = generateProlog();
		sb.append(super.toSave()).append("\r\n");
		return sb.toString();
	}
	
	@Override
	public final String toPrint() {
		StringBuilder sb = generateProlog();
		sb.append(super.toPrint()).append("\r\n");
		return sb.toString();
	}
	
	private StringBuilder generateProlog() {
		Calendar cal = Calendar.getInstance();
		StringBuilder sb =
			new StringBuilder("<?xml version=\"" + version + "\"");
			// The closing quote of the encoding is written on the next line by either branch of
			// the standalone choice. By default this gives <?xml version="1.0"
			// encoding="iso-8859-1" standalone="yes"?>.
			sb.append(" encoding=\"" + encoding);
		sb.append((writeStandaloneAttr ? "\" standalone=\"" + (
			isStandalone() ? "yes" : "no") : "") + "\"?>");
		if (stylesheetPI != null)
			sb.append("\r\n<?xml-stylesheet type=\"text/xsl\" href=\""
			+ stylesheetPI + "\"?>");
		// The lines of the DTD file are copied verbatim into an internal subset inside <!DOCTYPE
		// root [ ... ]>. A missing file yields only an XML comment naming it, and a read error
		// inserts a comment, but the finally block still closes the subset.
		if (completeDTDFileName != null) {
			FileReader fr = null;
			StringBuilder sbfile = new StringBuilder();
			try {
				fr = new FileReader(completeDTDFileName);
			} catch (FileNotFoundException fnfe) {
				sbfile.append("\r\n" + "<!-- file DTD \"" + completeDTDFileName + "\" non trovato -->");
			}
			if (fr != null) {
				BufferedReader br = new BufferedReader(fr);
				String line = null;
				sbfile.append("\r\n<!DOCTYPE " + getRoot() + " [");
				try (br) {
					while ((line = br.readLine()) != null) {
						sbfile.append("\r\n" + line);
					}
				} catch (IOException ioe) {
					sbfile.append("\r\n<!-- attenzione: " + ioe + " -->");
				} 
				finally {
					sbfile.append("\r\n]>");
				}
			}
			sb.append(sbfile.toString());
		}
		if (publicDoctype != null)
			sb.append("\r\n<!DOCTYPE " + getRoot() + " PUBLIC " + "\""
			+ publicDoctype.getName() + "\" \"" + publicDoctype.getValue()
			+ "\" >");
		if (systemDoctype != null)
			sb.append("\r\n<!DOCTYPE " + getRoot() + " SYSTEM " + "\""
			+ systemDoctype + "\">");
			// The timestamp comment is written whatever the DOCTYPE settings, so two renderings of
			// the same tree differ.
			sb.append("\r\n<!-- " + df.format(cal.getTime()) + " -->");
			if (copyright != null)
			sb.append("\r\n<!-- Copyright " + copyright + " "
			+ cal.get(Calendar.YEAR) + " -->\r\n");
		return sb;
	}
	
	/**
	 * Stores the indent, so later print() calls keep it.
	 */
	public final IDoc print(Indent dim) {
		setPrintIndent(dim);
		return printString();
	}
	
	public final IDoc logInfo() {
		log.info(toPrint());
		return this;
	}
	
	public final IDoc logInfo(Indent indent) {
		setPrintIndent(indent);
		log.info(toPrint());
		return this;
	}
	
	/**
	 * Writes and flushes the full print rendering; an IOException from the writer becomes a
	 * RuntimeException.
	 */
	private IDoc printString() {
		try {
			writer.write(toPrint());
			writer.flush();
			return this;
		} catch (IOException e) {
			throw new RuntimeException("Impossibile scrivere nel Writer specificato", e);
		}
	}

	/**
	 * A null writer keeps the previous one, so the output then goes to the old target.
	 */
	public IDoc print(Writer out, Indent indent) {
		setWriter(out);
		return print(indent);
	}

	public Doc addNamespace(Namespace ns) {
		addNS(ns);
		return this;
	}
	
	public Doc setGlobalNS(Namespace ns) {
		setLocalNS(ns);
		return this;
	}

	/**
	 * Declares the xsd, xsi and xsl prefixes in one call.
	 */
	public Doc addCanonicNS() {
		addNS(XSD_NS).addNS(XSI_NS).addNS(XSL_NS);
		return this;
	}
	
	public Doc setStylesheetRef(String uri) {
		if (uri != null && uri.length() > 0) {
			this.stylesheetPI = uri;
		}
		return this;
	}
	
	private IDoc setWriter(Writer writr) {
		if (writr != null) {
			this.writer = writr;
		}
		return this;
	}
	
	/**
	 * Standalone only when there is no public DOCTYPE, no system DOCTYPE and no schema location.
	 */
	public boolean isStandalone() {
		return ((publicDoctype == null) && (systemDoctype == null) && !locatedSch);
	}
	
	/**
	 * Prefixes a dot unless the value already starts with one: "xml" becomes ".xml", while ".xml"
	 * stays as it is.
	 */
	public Doc setExtension(String extension) {
		if (extension.indexOf(".") != 0)
			extension = "." + extension;
		this.extension = extension;
		return this;
	}
	
	public IDoc print() {
		return printString();
	}
	
	public IDoc print(BlankLine blankLine) {
		setBlankLine(blankLine);
		return printString();
	}
	
	public IDoc print(Writer writer) {
		setWriter(writer);
		return printString();
	}
		
	/**
	 * Uses the absolute path without its extension plus the current extension, so saving to
	 * "doc.txt" writes "doc.xml" with the default extension.
	 */
	public final IDoc save(File file) {
		save(file, this.extension, toSave());
		return this;
	}
	
	public final IDoc save(String fileName) {
		save(fileName, toSave());
		return this;
	}
	
	public final IDoc save() {
		File fi = extractFile();
		return save(fi);
	}
	
	@Override
	public final String toString() {
		return toPrint();
	}
	
	/**
	 * The comment is placed one level below the root's getLevel.
	 */
	public IDoc addCommentedText(String comment) {
		Node n = new CommentNode(comment, this.getLevel() + 1);
		this.addNode(n);
		return this;
	}
}
