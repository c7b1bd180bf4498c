/*
 * Base for the XSLT builder elements: it forbids free-form tags, plain text blocks and attribute
 * removal, and lets text in only as CDATA, either given directly or read from a file. The three
 * file readers share one shape: open the file, skip the lines before startRow, gather the wanted
 * lines each preceded by a CRLF, and add the result as a single CDATA block. Numbering is 1-based,
 * and running out of lines before the requested range is complete raises a StyleException.
 */
package net.briberio.xml.style;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.briberio.xml.AbstractTag;
import net.briberio.xml.Tag;

public class StyleTag extends Tag {
	private static final long serialVersionUID = -7835682306541393038L;

    protected StyleTag(String nome,int level,Tag container)
    {
    super(nome,level,container);
    }

  /**
   * Final, so no subclass can reopen custom tags inside a stylesheet.
   */
  @Override
@SuppressWarnings("unused")
  public final Tag addTag(String nome)
    {
    throw new StyleException("Proibito usare Tag personalizzati in Style");
    }

  @Override
@SuppressWarnings("unused")
  public final AbstractTag addTextBlock(String testo)
    {
    throw new StyleException("Possibile unicamente usare addCDATA() in Style");
    }

  /**
   * Not final, unlike the two overrides above, so a subclass may override attribute removal.
   */
  @Override
  @SuppressWarnings("unused")
  public String removeAttribute(String nome)
    {
    throw new StyleException("Proibito rimuovere attributi in Style");
    }

  public StyleTag loadCDATAFile(String uri)
    {
    // Starting at row 1 means nothing is skipped and the whole file becomes CDATA.
    return this.loadCDATAFile(uri,1);
    }

  public StyleTag loadCDATAFile(String uri,int startRow)
    {
    FileReader fr;
    try   { fr = new FileReader(uri); }
    catch (IOException e) { throw new StyleException("Impossibile leggere dal file \"" + uri + "\"."); }
    BufferedReader br = new BufferedReader(fr);
    String line = null;
    StringBuffer sb = new StringBuffer();
    try (br) {
          int start = 1;
          while(start < startRow)
          	{
          	if (br.readLine() == null)
              throw new StyleException("Righe nel file di input \"" + uri + "\" non corrispondenti");
          	++start;
          	}
          // Each line gets a leading CRLF, so the CDATA text begins with a line break; an empty
          // remainder yields an empty CDATA block.
          while ((line = br.readLine()) != null)
            sb.append("\r\n"+line);
          }
    catch (IOException e) { throw new StyleException("Impossibile chiudere il file \"" + uri + "\"."); }
    this.addCDATA(sb.toString());
    return this;
    }

  public StyleTag loadCDATAFile(String uri,int startRow,int endRow)
  	{
	  File f = new File(uri);
	  log.info("file: " + f.getAbsolutePath());
	  FileReader fr;
	  try   { fr = new FileReader(uri); }
	  catch (IOException e) { throw new StyleException("Impossibile leggere dal file \"" + uri + "\"."); }
	  BufferedReader br = new BufferedReader(fr);
	  String line = null;
	  StringBuffer sb = new StringBuffer();
	  try (br) {
	        int start = 1;
	        while(start < startRow)
	        	{
	        	if (br.readLine() == null)
	            throw new StyleException("Righe nel file di input \"" + uri + "\" non corrispondenti");
	        	++start;
	        	}
	        while (start < endRow)
	        	{
	        	if ((line = br.readLine()) == null)
	            throw new StyleException("Righe nel file di input \"" + uri + "\" non corrispondenti");
	        	sb.append("\r\n"+line);
	        	++start;
	        	}
	        }
	  catch (IOException e) { throw new StyleException("Impossibile leggere dal file \"" + uri + "\"."); }
	  this.addCDATA(sb.toString());
	  return this;
  	}

  /**
   * Acquisizione a partire dalla riga di inizio di tot righe
   * @param uri Percorso del file
   * @param startRow Riga di partenza
   * @param numOfRows Numero di righe da acquisire
   * @return this
   */
  public StyleTag loadCDATALinesFromFile(String uri,int startRow,int numOfRows)
    {
    FileReader fr;
    try   { fr = new FileReader(uri); }
    catch (IOException e) { throw new StyleException("Impossibile leggere dal file \"" + uri + "\"."); }
    BufferedReader br = new BufferedReader(fr);
    String line = null;
    StringBuffer sb = new StringBuffer();
    try (br) {
          int start = 1;
          while(start < startRow)
            {
            if (br.readLine() == null)
              throw new StyleException("Righe nel file di input \"" + uri + "\" non corrispondenti");
            ++start;
            }
          while (start < startRow + numOfRows)
            {
            if ((line = br.readLine()) == null)
              throw new StyleException("Righe nel file di input \"" + uri + "\" non corrispondenti");
            sb.append("\r\n"+line);
            ++start;
            }
          }
    catch (IOException e) { throw new StyleException("Impossibile leggere dal file \"" + uri + "\"."); }
    this.addCDATA(sb.toString());
    return this;
    }

  /**
   * Creates a value-of child one level deeper with its select expression set, and returns that
   * child rather than this.
   */
  public ValueOf addValueOf(String select)
    {
    ValueOf t;
    this.add(t = new ValueOf(this.getLevel()+1,this).setSelect(select));
    return t;
    }
  }
