/*
 * Unchecked exception signalling misuse of the style builders or a failure to read input files.
 */
package net.briberio.xml.style;

/**
 * Errore negli stili
 *
 */
public class StyleException extends RuntimeException
  {
	private static final long serialVersionUID = 1L;

	protected StyleException(String message)
    {
    super(message);
    }
  }
