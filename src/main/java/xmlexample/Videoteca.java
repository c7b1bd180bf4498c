/*
 * Builds, once in the constructor, an XML document with root "videoteca" that holds three "video"
 * elements, each with descriptive attributes, a "trama" text child, three "attore" children and
 * one "musiche" child. Calls are chained because each attribute or comment setter returns the tag,
 * and toString is the only way out.
 */
package xmlexample;

import net.briberio.xml.Doc;
import net.briberio.xml.Tag;

public class Videoteca {
   /**
    * Filled in fully by the constructor and never replaced, so every toString call renders the
    * same tree.
    */
   private final Doc doc;
	public Videoteca() {
		doc = new Doc("videoteca");
		doc.addCanonicNS()
		   .setNoNSSchemaLocation("Videoteca_schema.xsd").setStylesheetRef("Videoteca_stile.xsl")
		   .setComment("La videoteca noleggia video (films, dvd ecc..)");

		// The attribute names here are the ones the matching stylesheet reads (@titolo, @genere,
		// @regista, @supporto, @disponibili, @locandina), so renaming one silently empties that
		// field in the rendered page.
		Tag video = doc.addTag("video");
		video.addAttribute("codice", "B02").addAttribute("regista", "Pinco Pallo")
			 .addAttribute("titolo", "Il gatto sul tetto ghiacciato").addAttribute("copie", "6").addAttribute("disponibili", "4")
			 .addAttribute("supporto", "VHS").addAttribute("genere", "drammatico").addAttribute("locandina", "../resources/1.gif")
			 .setComment("Il capolavoro di Pinco Pallo");
		// cinetag is only a handle to the child just created by video.addTag, reused for each
		// child in turn.
		Tag cinetag = video.addTag("trama");
		cinetag.addTextBlock("Una storia d'amore e gelosia tra felini, culminante in un ruzzolamento generale");
		
		cinetag = video.addTag("attore");
	    // The stylesheet prints an actor's nome only when principale is exactly "true", so the
	    // third actor below, with "false", leaves an empty entry.
	    cinetag.addAttribute("nome", "Virno Liso").addAttribute("principale", "true");
		cinetag = video.addTag("attore");
		cinetag.addAttribute("nome", "Romola Di mare").addAttribute("principale", "true");
		cinetag = video.addTag("attore");
		cinetag.addAttribute("nome", "Patrick Poulder").addAttribute("principale", "false");
		cinetag = video.addTag("musiche");
	    // With autore present the stylesheet outputs "Musica: <autore>; <text>"; the second
	    // video's musiche has no autore, so it renders just "Musica: " followed by its text.
	    cinetag.addAttribute("originali", "true").addAttribute("autore", "Liz Contadini").addTextBlock("Il gruppo dei randagi").setComment("Eseguite malissimo");
	    
	    // The video variable is reassigned to the next video element.
	    video       = doc.addTag("video");
		video.addAttribute("codice", "C13").addAttribute("regista", "Rocco Siccaldi")
			 .addAttribute("titolo", "Prenditelo ancora").addAttribute("copie", "45").addAttribute("disponibili", "1")
			 .addAttribute("supporto", "DVD").addAttribute("genere", "hard").addAttribute("locandina", "../resources/2.gif")
			 .setComment("Il capolavoro di Rocco Siccaldi");
		cinetag      = video.addTag("trama");
		cinetag.addTextBlock("Molto densa e carica di contenuti...");

		cinetag      = video.addTag("attore");
		cinetag.addAttribute("nome", "Gabriel Castello").addAttribute("principale", "true");
		cinetag      = video.addTag("attore");
		cinetag.addAttribute("nome", "Claudia Inferno").addAttribute("principale", "true");
		cinetag      = video.addTag("attore");
	    cinetag.addAttribute("nome", "Vincenzo Paneduro").addAttribute("principale", "false");
		cinetag      = video.addTag("musiche");
	    cinetag.addAttribute("originali", "false").addTextBlock("Musica rossissima").setComment("Eseguite benissimo...");

	    video       = doc.addTag("video");
		video.addAttribute("codice", "F65").addAttribute("regista", "Quentin Barese")
	 		 .addAttribute("titolo", "Non lo so").addAttribute("copie", "6").addAttribute("disponibili", "5")
			 .addAttribute("supporto", "???").addAttribute("genere", "bohhh").addAttribute("locandina", "../resources/3.gif")
			 .setComment("Film carico di dubbi");
		cinetag = video.addTag("trama");
		cinetag.addTextBlock("Una storia oscura e nebulosa...");

		cinetag = video.addTag("attore");
	    cinetag.addAttribute("nome", "Maurizio Vespa").addAttribute("principale", "true");
		cinetag = video.addTag("attore");
		cinetag.addAttribute("nome", "Carla Fraccini").addAttribute("principale", "true");
		cinetag = video.addTag("attore");
	    // Here all three actors are marked principale, so every name is printed.
	    cinetag.addAttribute("nome", "Alberto Nocciola").addAttribute("principale", "true");
		cinetag = video.addTag("musiche");
	    cinetag.addAttribute("originali", "false").addAttribute("autore", "ignoto").addTextBlock("Il gruppo dei filosofi").setComment("Eseguite cosi' cosi'");

	    }
	
	public String toString() { return doc.toString(); }
}
