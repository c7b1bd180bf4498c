/*
 * Builds a fixed school document with root scuola holding two corso elements, each with
 * descriptive children and four yearly anno entries that carry a teacher, an enrolment count and a
 * cost. The Doc is wrapped rather than extended, so toString is the only way out for its text; the
 * document points to the schema used to validate it and to the stylesheet that renders it.
 */
package xmlexample;

import net.briberio.xml.Doc;
import net.briberio.xml.Tag;

/**
 * Scheletro per la creazione di un documento XML
 *
 *
 */
public class PiattaformaScolastica
{
	/**
	 * Filled completely by the constructor and not changed afterwards.
	 */
	private final Doc doc;

	public PiattaformaScolastica()
	{
		doc = new Doc("scuola");
		
		doc.addCanonicNS().setNoNSSchemaLocation("PiattaformaScolastica_schema.xsd").setStylesheetRef("PiattaformaScolastica_stile.xsl").setComment("La scuola comprende corsi, docenti, programmi...");
		
		// Courses are added B02 first, but the stylesheet sorts them by nomeComune, so Algebra is
		// rendered before Geometria Algebrica.
		Tag corso = doc.addTag("corso");
		corso.addAttribute("codice", "B02").addAttribute("nomeComune", "Geometria Algebrica").addAttribute("durata", "annuale").addAttribute("esame", "orale/scritto").addAttribute("livello", "avanzato").setComment("Corso di Geometria Algebrica");
		corso.addTag("descrizione").addTextBlock("Il corso comprende due parti distinte: lo studio della teoria delle curve astratte e lo studio della formulazione riemanniana del calcolo tensoriale su ipersuperfici").setComment("descrizione di un corso");
		corso.addTag("obiettivi").addTextBlock("Preparare lo studente allo studio delle meccaniche quantistiche relativistiche e non");
		corso.addTag("background").addTextBlock("Conoscenza della Geometria differenziale, Topologia 1 e 2");
		corso.addTag("periodo_esami").addTextBlock("Febbraio,Luglio,Ottobre");
		Tag lev1 = corso.addTag("anno");
		// Only the 2004 entries have attivo set to true, the exact value the stylesheet tests
		// before adding its ATTIVO marker.
		lev1.addAttribute("idAnno", "2004").addAttribute("attivo", "true").addAttribute("iscritti", "4");
		// This docente has only a comment and no nome attribute, so the stylesheet's
		// string-length(@nome)>0 test prints no teacher for this year.
		lev1.addTag("docente").setComment("Conte");
		lev1.addTag("costo").addTextBlock("400");
		lev1 = corso.addTag("anno");
		lev1.addAttribute("idAnno", "2003").addAttribute("attivo", "false").addAttribute("iscritti", "5");
		lev1.addTag("docente").addAttribute("nome", "Galletto").addTag("dettaglio_docente").addTextBlock("Ultimo anno, poi va in pensione.");
		lev1.addTag("costo").addTextBlock("390");
		lev1 = corso.addTag("anno");
		lev1.addAttribute("idAnno", "2002").addAttribute("attivo", "false").addAttribute("iscritti", "2");
		lev1.addTag("docente").addAttribute("nome", "Gallo");
		// Currency lives only in the valuta attribute; the stylesheet prints the cost, two spaces,
		// then valuta, so this year shows 370  euro and years without valuta show the number
		// alone.
		lev1.addTag("costo").addAttribute("valuta", "euro").addTextBlock("370");
		lev1 = corso.addTag("anno");
		lev1.addAttribute("idAnno", "2001").addAttribute("attivo", "false").addAttribute("iscritti", "11");
		// Each chained addTag nests one level deeper, so the contact details sit in geografico
		// inside dettaglio_docente inside docente.
		lev1.addTag("docente").addAttribute("nome", "Gallo").addTag("dettaglio_docente").addTag("geografico").addAttribute("email", "docente.uno@scuola.example").addAttribute("tel","000-0000001").addTextBlock("Via Esempio 234");
		lev1.addTag("costo").addAttribute("valuta", "lire").addTextBlock("700000");
		
		corso = doc.addTag("corso");
		corso.addAttribute("codice", "A01").addAttribute("nomeComune", "Algebra").addAttribute("durata", "semestrale").addAttribute("esame", "orale").addAttribute("livello", "base").setComment("Corso di Algebra");
		corso.addTag("descrizione").addTextBlock("Il corso comprende tre parti distinte: lo studio della teoria degli Insiemi fino alla formalizzazione Zermelo-Fraenkel, lo studio dell'algebra booleana e l'introduzione al concetto di spazio topologico").setComment("descrizione di un corso");
		corso.addTag("obiettivi").addTextBlock("Preparare lo studente allo studio degli ambienti geometrici astratti");
		corso.addTag("background").addTextBlock("Conoscenza della logica classica, fondamenti di teoria degli insiemi");
		corso.addTag("periodo_esami").addTextBlock("Febbraio,Aprile,Luglio,Ottobre");
		lev1 = corso.addTag("anno");
		lev1.addAttribute("idAnno", "2004").addAttribute("attivo", "true").addAttribute("iscritti", "34");
		// Like the first course's 2004 year, this teacher has no nome, so the rendered 2004 line
		// lists no teacher.
		lev1.addTag("docente").setComment("docente da assegnare");
		lev1.addTag("costo").addTextBlock("230");
		lev1 = corso.addTag("anno");
		lev1.addAttribute("idAnno", "2003").addAttribute("attivo", "false").addAttribute("iscritti", "45");
		lev1.addTag("docente").addAttribute("nome", "Gallo").addTag("dettaglio_docente").addTextBlock("Ultimo anno, poi va in pensione.");
		// The one year with two docente elements; the stylesheet loops over every docente and
		// prints both, since each has a nome.
		lev1.addTag("docente").addAttribute("nome", "Verdi Paolo").addTag("dettaglio_docente").addTag("geografico").addAttribute("email", "docente.due@scuola.example").addAttribute("tel","000-0000002").addTextBlock("Via Esempio 550").setComment("Assistente a contratto");
		lev1.addTag("costo").addTextBlock("220");
		lev1 = corso.addTag("anno");
		lev1.addAttribute("idAnno", "2002").addAttribute("attivo", "false").addAttribute("iscritti", "32");
		lev1.addTag("docente").addAttribute("nome", "Gallo");
		lev1.addTag("costo").addAttribute("valuta", "euro").addTextBlock("210");
		lev1 = corso.addTag("anno");
		lev1.addAttribute("idAnno", "2001").addAttribute("attivo", "false").addAttribute("iscritti", "71");
		lev1.addTag("docente").addAttribute("nome", "Gallo").addTag("dettaglio_docente").addTag("geografico").addAttribute("email", "docente.tre@scuola.example").addAttribute("tel","000-0000003").addTextBlock("Via Esempio 10");
		lev1.addTag("costo").addAttribute("valuta", "lire").addTextBlock("400000");
		
	}
	
	@Override
	public String toString()
	{
		return doc.toString();
	}
}
