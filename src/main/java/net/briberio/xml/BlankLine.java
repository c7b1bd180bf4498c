package net.briberio.xml;

/**
 * Enumeration delle opzioni disponibili per l'inserimento di righe vuote nel documento.
 */
public enum BlankLine { 

	/**
	 * Nessuna linea vuota.
	 */
	NO, 
	
	/**
	 * Linea vuota solo al primo livello.
	 */
	FIRST_LEVEL, 
	
	/**
	 * Tutti i livelli.
	 */
	ALL_LEVELS;
}
