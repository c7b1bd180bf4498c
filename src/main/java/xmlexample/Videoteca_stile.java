/*
 * Builds an XSLT stylesheet as objects: a root template, then templates for video, attore and
 * musiche. Literal HTML chunks are loaded from one skeleton file and interleaved with generated
 * instructions, so call order fixes output order.
 */
package xmlexample;

import net.briberio.xml.style.ApplyTemplates;
import net.briberio.xml.style.If;
import net.briberio.xml.style.Stylesheet;
import net.briberio.xml.style.Template;

public class Videoteca_stile {
	private static final String resourcesPath = "resources/";
	private static final String templateName = "Videoteca_skeleton_xsl.html";
	/**
	 * The only file read; every load call below pulls a different numeric range from it.
	 */
	private static final String templatePathName = resourcesPath + templateName;

private final Stylesheet st;
	public Videoteca_stile() {
		st = new Stylesheet();
		
		Template te = st.addTemplate("/");
		te.loadCDATAFile(templatePathName, 1, 9);
		  // Selects video elements at any depth and sorts them by titolo, so pages list films by
		  // title, not document order.
		  ApplyTemplates at = te.addApplyTemplates("//video");
		  at.addSort("@titolo");
		te.loadCDATAFile(templatePathName, 31);
		
		te = st.addTemplate("video");
		te.loadCDATAFile(templatePathName, 9, 13);
		  te.addValueOf("@titolo");
		// The numeric pairs chain, 13 and 1 then 14 and 2 then 16 and 4, up to 30 and 1; editing
		// the skeleton means updating every pair.
		te.loadCDATALinesFromFile(templatePathName, 13, 1);
		  te.addCDATA("genere: ");
		  te.addValueOf("@genere");
		  te.addCDATA("; regista: ");
		  te.addValueOf("@regista");
		  te.addCDATA("; supporto: ");
		  te.addValueOf("@supporto");
		  te.addCDATA("; copie disponibili: ");
		  te.addValueOf("@disponibili");
		te.loadCDATALinesFromFile(templatePathName, 14, 2);
		  // Fills the src attribute of the element opened by the preceding chunk with the poster
		  // path.
		  te.addAttribute("src").addValueOf("@locandina");
		te.loadCDATALinesFromFile(templatePathName, 16, 4);
		  te.addValueOf("trama");
		te.loadCDATALinesFromFile(templatePathName, 20, 2);
		  te.addApplyTemplates("attore");
		  te.addApplyTemplates("musiche");
		te.loadCDATALinesFromFile(templatePathName, 30, 1);

		te = st.addTemplate("attore");
		te.loadCDATALinesFromFile(templatePathName, 22, 2);
		  If iff;
		  // The test compares the string value, so any value other than "true" omits the name.
		  iff = te.addIf("@principale='true'");
		  iff.addValueOf("@nome");
		te.loadCDATALinesFromFile(templatePathName, 24, 2);

		te = st.addTemplate("musiche");
		te.loadCDATALinesFromFile(templatePathName, 26, 2);
		te.addCDATA("Musica: ");
		// True whenever the autore attribute exists, so the "; " separator appears only with an
		// author.
		iff = te.addIf("@autore");
		  iff.addValueOf("@autore");
		  iff.addCDATA("; ");
		// Emits the musiche element's own text.
		te.addValueOf(".");
		te.loadCDATALinesFromFile(templatePathName, 28, 2);
	}
	
	public String toString() { return st.toString(); }
}
