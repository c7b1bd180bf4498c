/*
 * Builds an XSL stylesheet with three templates that turn the school document into an HTML page:
 * the root template wraps the page and applies the corso template to every course, and each course
 * applies the anno template to its years. Every call appends after the previous one, so call order
 * is the order of the rendered HTML, with generated values spliced between copied parts of an HTML
 * skeleton file.
 */
package xmlexample;

import net.briberio.xml.style.ForEach;
import net.briberio.xml.style.If;
import net.briberio.xml.style.Sort;
import net.briberio.xml.style.Stylesheet;
import net.briberio.xml.style.Template;

/**
 * Crea il documento xsl in stile della piattaforma scolastica.
 *
 *
 */
public class PiattaformaScolastica_stile
{
	/**
	 * Path relative to the working folder (the project's root), read while the stylesheet is built,
	 * so the template file must exist there at construction.
	 */
	private static final String resourcesPath = "resources/";
	private static final String templateName = "PiattaformaScolastica_skeleton_xsl.html";
	private static final String templatePathName = resourcesPath + templateName;
	private final Stylesheet st = new Stylesheet();

	public PiattaformaScolastica_stile()
	{
		Template te = st.addTemplate("/");
		// The numeric arguments pick which part of the skeleton each call copies, so they must
		// follow that file's layout.
		te.loadCDATAFile(templatePathName, 1, 9);
		// Courses are emitted in ascending nomeComune order, whatever their order in the document.
		te.addApplyTemplates("//corso").addSort("@nomeComune").setOrder(Sort.SortOrder.ASC);
		te.loadCDATAFile(templatePathName, 27);

		te = st.addTemplate("corso");
		te.loadCDATAFile(templatePathName, 9, 13);
		te.addValueOf("@nomeComune");
		te.loadCDATALinesFromFile(templatePathName, 13, 1);
		te.addCDATA("codice: ");
		te.addValueOf("@codice");
		te.addCDATA("; durata: ");
		te.addValueOf("@durata");
		te.addCDATA("; esame: ");
		te.addValueOf("@esame");
		te.addCDATA("; livello: ");
		te.addValueOf("@livello");
		te.loadCDATALinesFromFile(templatePathName, 14, 4);
		te.addCDATA("<b>Descrizione:</b><br />");
		te.addValueOf("descrizione");
		te.addCDATA("<br /><b>Obiettivi:</b><br />");
		te.addValueOf("obiettivi");
		te.addCDATA("<br /><b>Periodo esami:</b><br />");
		te.addValueOf("periodo_esami");
		te.loadCDATALinesFromFile(templatePathName, 18, 2);
		te.addApplyTemplates("anno");
		te.loadCDATALinesFromFile(templatePathName, 26, 1);

		te = st.addTemplate("anno");
		te.loadCDATALinesFromFile(templatePathName, 20, 2);
		te.addValueOf("@idAnno");
		If iff;
		ForEach fe = te.addForEach("docente");
		// Docente elements without a non-empty nome attribute produce no output.
		iff = fe.addIf("string-length(@nome)>0");
		iff.addCDATA("\tDocente:");
		iff.addValueOf("@nome");

		te.addCDATA(";\tiscritti:");
		te.addValueOf("@iscritti");

		te.addCDATA(";\tcosto:");
		te.addValueOf("costo");
		te.addCDATA("  ");
		te.addValueOf("costo/@valuta");

		// The marker and its surrounding skeleton lines appear only when attivo is exactly the
		// string true.
		iff = te.addIf("@attivo='true'");
		iff.loadCDATALinesFromFile(templatePathName, 22, 1);
		iff.addCDATA("ATTIVO");
		iff.loadCDATALinesFromFile(templatePathName, 23, 1);

		te.loadCDATALinesFromFile(templatePathName, 24, 2);
	}

	@Override
	public String toString()
	{
		return st.toString();
	}

}
