package net.briberio.xml;

import java.io.File;
import java.io.Writer;

/**
 * Fornisce la possibilità di salvare o stampare su schermo un documento XML.
 */
public interface IDoc {
	
	/**
	 * Inserisce un testo commentato al termine del contenuto corrente del tag radice.
	 * 
	 * @param comment
	 *            commento da inserire.
	 * @return il Doc corrente.
	 */
	IDoc addCommentedText(String comment);
	
	/**
	 * Salva il documento con l'estensione corrente.
	 * 
	 * @param file
	 *            il file nel quale salvare il documento.
	 * @return il Doc corrente.
	 */
	IDoc save(File file);
	
	/**
	 * Salva il documento con l'estensione corrente.
	 * 
	 * @param fileNameWOut
	 *            il nome del file <em>senza</em> estensione con il quale salvare il documento.
	 * @return il Doc corrente.
	 */
	IDoc save(String fileNameWOut);
	
	/**
	 * Salva il documento con i settaggi attuali, in un file che prende il nome semplice della classe che ha generato
	 * il documento o, in sua assenza, della classe del documento stesso.
	 * 
	 * @return il Doc corrente.
	 */
	IDoc save();
	
	/**
	 * Stampa il documento con i settaggi attuali.
	 * 
	 * @return il Doc corrente.
	 */
	IDoc print();
	
	/**
	 * Stampa il documento applicando il comportamento alla creazione di linee vuote indicato in <em>blankLine</em>.
	 * 
	 * @param blankLine
	 *            comportamento alla creazione di linee vuote.
	 * @return il Doc con il settaggio attuale.
	 */
	IDoc print(BlankLine blankLine);
	
	/**
	 * Stampa il documento sull'Output Writer con i settaggi attuali.
	 * 
	 * @param out
	 *            Output Writer.
	 * @return il Doc con il settaggio attuale.
	 */
	IDoc print(Writer out);
	
	/**
	 * Salva il documento indentato secondo l'<em>indent</em> specificato.
	 * 
	 * @param file
	 *            il file nel quale salvare il documento.
	 * @param indent
	 *            indica il rientro da applicare.
	 * @return il Doc con il settaggio attuale.
	 */
	IDoc save(File file, Indent indent);
	
	/**
	 * Salva il documento indentato secondo l'<em>indent</em> specificato.
	 * 
	 * @param fileNameWOut
	 *            il nome del file <em>senza</em> estensione con il quale salvare il documento.
	 * @param indent
	 *            indica il rientro da applicare.
	 * @return il Doc con il settaggio attuale.
	 */
	IDoc save(String fileNameWOut, Indent indent);
	
	/**
	 * Salva il documento indentato secondo l'<em>indent</em> specificato, in un file che prende il nome semplice della
	 * classe che ha generato il documento o, in sua assenza, della classe del documento stesso.
	 * 
	 * @param style
	 *            indica il rientro da applicare.
	 * @return il Doc con il settaggio attuale.
	 */
	IDoc save(Indent style);
	
	/**
	 * Stampa il documento applicando l'indentazione specificata con l'<em>indent</em>.
	 * 
	 * @param indent
	 *            indica il rientro da applicare.
	 * @return il Doc con il settaggio attuale.
	 */
	IDoc print(Indent indent);
	
	/**
	 * Stampa il documento sull'Output Writer specificato con l'indentazione indicata.
	 * 
	 * @param out
	 *            Output Writer.
	 * @param indent
	 *            indica il rientro da applicare.
	 * @return il Doc con il settaggio attuale.
	 */
	IDoc print(Writer out, Indent indent);
	
	/**
	 * Scrive nel log il documento allo stato attuale.
	 * 
	 * @return il Doc corrente.
	 */
	IDoc logInfo();
	
	/**
	 * Scrive nel log il documento con l'indentazione specificata.
	 * 
	 * @param indent
	 *            indica il rientro da applicare.
	 * @return il Doc corrente.
	 */
	IDoc logInfo(Indent indent);
}
