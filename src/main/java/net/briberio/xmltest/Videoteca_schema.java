/*
 * Defines a video library schema: an attore type with only attributes, a simple-content musiche
 * type, a video type that combines a sequence with eight attributes, a videoteca type holding
 * videos, and the global element videoteca.
 */
package net.briberio.xmltest;

import net.briberio.xml.schema.ComplexType;
import net.briberio.xml.schema.ExtensionSimple;
import net.briberio.xml.schema.Schema;
import net.briberio.xml.schema.Sequence;
import net.briberio.xml.schema.XmlType;

/**
 * Schema del documento Videoteca (Videoteca_schema.xsd)
 *
 */
public class Videoteca_schema extends Schema
{

	private static final long serialVersionUID = -1840052263375601954L;

	public Videoteca_schema()
	{
		ComplexType attore = addComplexType("tipoAttore");
		attore.addTagAttribute("nome", XmlType.STRING);
		attore.addTagAttribute("principale", XmlType.BOOLEAN);

		// musiche: testo con l'attributo originali e l'autore facoltativo
		ComplexType musiche = addComplexType("tipoMusiche");
		// ext holds the extension so that both attributes attach to it, because addTagAttribute
		// returns the attribute it creates.
		ExtensionSimple ext = musiche.setSimpleContent().setExtension(XmlType.STRING);
		ext.addTagAttribute("originali", XmlType.BOOLEAN);
		ext.addTagAttribute("autore", XmlType.STRING);

		ComplexType video = addComplexType("tipoVideo");
		Sequence seq = video.setSequence();
		seq.addElem("trama", XmlType.STRING);
		// Wrapping attore in its own sequence confines the unbounded limit to the actors, without
		// changing trama and musiche in the outer sequence.
		seq.addSequence().setUnboundedMaxOccurs().addElem("attore", attore);
		seq.addElem("musiche", musiche);
		video.addTagAttribute("codice", XmlType.STRING);
		video.addTagAttribute("regista", XmlType.STRING);
		video.addTagAttribute("titolo", XmlType.STRING);
		video.addTagAttribute("copie", XmlType.NON_NEG_INTEGER);
		video.addTagAttribute("disponibili", XmlType.NON_NEG_INTEGER);
		video.addTagAttribute("supporto", XmlType.STRING);
		video.addTagAttribute("genere", XmlType.STRING);
		video.addTagAttribute("locandina", XmlType.ANYURI);

		ComplexType videoteca = addComplexType("tipoVideoteca");
		// The repeat settings apply to the sequence that holds video, which makes video the only
		// repeatable child of the root type.
		videoteca.setSequence().setAllPossibleOccurs().addElem("video", video);

		addElem("videoteca", videoteca);
	}

}
