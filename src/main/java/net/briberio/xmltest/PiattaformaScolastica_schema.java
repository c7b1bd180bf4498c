/*
 * Defines a school platform schema by building complex types bottom up, from the address and
 * teacher types to the course and school types, and ends with the global element scuola. Each type
 * is passed as an object to the element that uses it, so the order of declarations follows the
 * nesting. Text-with-attributes types go through a simpleContent extension, while the other types
 * combine a sequence with attributes on the type itself.
 */
package net.briberio.xmltest;

import net.briberio.xml.schema.ComplexType;
import net.briberio.xml.schema.ExtensionSimple;
import net.briberio.xml.schema.Schema;
import net.briberio.xml.schema.Sequence;
import net.briberio.xml.schema.XmlType;

/**
 * Schema del documento PiattaformaScolastica (PiattaformaScolastica_schema.xsd)
 *
 */
public class PiattaformaScolastica_schema extends Schema
{

	private static final long serialVersionUID = 7390468212370155883L;

	public PiattaformaScolastica_schema()
	{
		// geografico: indirizzo come testo, con email e telefono
		ComplexType geografico = addComplexType("tipoGeografico");
		// The extension is kept in ext because addTagAttribute returns the new Attribute, not the
		// extension, so a single chain could not attach the second attribute.
		ExtensionSimple ext = geografico.setSimpleContent().setExtension(XmlType.STRING);
		ext.addTagAttribute("email", XmlType.STRING);
		ext.addTagAttribute("tel", XmlType.STRING);

		// dettaglio_docente: testo oppure un elemento geografico
		ComplexType dettaglio = addComplexType("tipoDettaglioDocente").setMixed();
		dettaglio.setSequence().setZeroMinOccurs().addElem("geografico", geografico);

		ComplexType docente = addComplexType("tipoDocente");
		docente.setSequence().setZeroMinOccurs().addElem("dettaglio_docente", dettaglio);
		docente.addTagAttribute("nome", XmlType.STRING);

		// costo: importo con la valuta facoltativa
		ComplexType costo = addComplexType("tipoCosto");
		costo.setSimpleContent().setExtension(XmlType.DECIMAL).addTagAttribute("valuta", XmlType.STRING);

		ComplexType anno = addComplexType("tipoAnno");
		Sequence seq = anno.setSequence();
		// The occurrence limit is set on an inner sequence that wraps only docente; costo is added
		// to the outer sequence and so keeps its own occurrence.
		seq.addSequence().setUnboundedMaxOccurs().addElem("docente", docente);
		seq.addElem("costo", costo);
		anno.addTagAttribute("idAnno", XmlType.GREG_YEAR);
		anno.addTagAttribute("attivo", XmlType.BOOLEAN);
		anno.addTagAttribute("iscritti", XmlType.NON_NEG_INTEGER);

		ComplexType corso = addComplexType("tipoCorso");
		// seq is reused for the course's sequence once the year's sequence is complete, since its
		// elements were already added above.
		seq = corso.setSequence();
		seq.addElem("descrizione", XmlType.STRING);
		seq.addElem("obiettivi", XmlType.STRING);
		seq.addElem("background", XmlType.STRING);
		seq.addElem("periodo_esami", XmlType.STRING);
		seq.addSequence().setUnboundedMaxOccurs().addElem("anno", anno);
		corso.addTagAttribute("codice", XmlType.STRING);
		corso.addTagAttribute("nomeComune", XmlType.STRING);
		corso.addTagAttribute("durata", XmlType.STRING);
		corso.addTagAttribute("esame", XmlType.STRING);
		corso.addTagAttribute("livello", XmlType.STRING);

		ComplexType scuola = addComplexType("tipoScuola");
		scuola.setSequence().setAllPossibleOccurs().addElem("corso", corso);

		// This is the file's only element declared directly on the schema; every other type is
		// reached only through it.
		addElem("scuola", scuola);
	}

}
