/*
 * Builds, as a Doc subclass, a fixed warehouse document whose root MAGAZZINO declares the
 * canonical namespace, the schema file it conforms to and a root comment, then holds three
 * ARTICOLO elements. Each article gets the same four children in the same order: code,
 * description, price and weight, where the weight also carries a UM unit attribute.
 */
package xmlexample;

import net.briberio.xml.Doc;
import net.briberio.xml.Tag;

/**
 * Rappresentazione di un Magazzino
 *
 *
 */
public class Magazzino extends Doc
{
	

	private static final long serialVersionUID = -2742357590624033518L;

	/**
	 * Costruisce il documento Magazzino
	 *
	 */
	public Magazzino()
	{
		super("MAGAZZINO");
		
		//namespace
		addCanonicNS().setNoNSSchemaLocation("MagazzinoSchema.xsd").setComment("Il magazzino descrive una serie di articoli.Ogni articolo \ufffd contrassegnato da un codice univoco.");
		//primo articolo
		Tag art = addTag("ARTICOLO");
		art.setComment("Inizia un articolo");
		
		// lev1 is reused for each child and only the latest child stays reachable, so every child
		// is filled right after it is added.
		Tag lev1 = art.addTag("CODICE");
		lev1.addTextBlock("12345");
		lev1 = art.addTag("DESCRIZIONE");
		lev1.addTextBlock("Profilattico misura 7+");
		lev1 = art.addTag("PREZZO");
		lev1.addTextBlock("123.45");
		lev1 = art.addTag("PESO");
		lev1.addAttribute("UM", "GR").addTextBlock("43.125");
		
		//secondo articolo
		art = addTag("ARTICOLO");
		art.setComment("Inizia un altro articolo");
		
		lev1 = art.addTag("CODICE");
		lev1.addTextBlock("1234A");
		lev1 = art.addTag("DESCRIZIONE");
		lev1.addTextBlock("Profilattico misura 4-");
		lev1 = art.addTag("PREZZO");
		lev1.addTextBlock("12.45");
		lev1 = art.addTag("PESO");
		lev1.addAttribute("UM", "GR").addTextBlock("4.125");
		
		//terzo articolo
		art = addTag("ARTICOLO");
		art.setComment("Inizia un altro articolo");
		
		lev1 = art.addTag("CODICE");
		lev1.addTextBlock("123B45");
		lev1 = art.addTag("DESCRIZIONE");
		lev1.addTextBlock("Profilattico misura 0");
		lev1 = art.addTag("PREZZO");
		lev1.addTextBlock("23.45");
		lev1 = art.addTag("PESO");
		lev1.addAttribute("UM", "KG").addTextBlock("4.567");
		
	}
	
	

}
