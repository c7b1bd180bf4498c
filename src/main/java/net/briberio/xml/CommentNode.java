/*
 * Renders one XML comment at a given depth, with separate indent settings for printing and for
 * saving.
 */
package net.briberio.xml;

public class CommentNode implements IndentNode {

	private static final long serialVersionUID = 2626979663619944527L;
	private final String content; 
		
	protected final int level;
	
	/**
	 * By default the comment prints with MEDIUM indent and saves with none.
	 */
	protected Indent printIndent = Indent.MEDIUM;
	protected Indent saveIndent = Indent.NO;
	
	protected BlankLine blankLine = BlankLine.FIRST_LEVEL;
	
	/**
	 * Content is passed through Static.toXmlString once, here.
	 */
	protected CommentNode(String content, int level) {
		this.content = Static.toXmlString(content);
		this.level = level;
	}
	
	public String toPrint() {
		StringBuilder sb = new StringBuilder();
		
		// Only the printed form gets a leading blank line: always with ALL_LEVELS, and only at
		// level 1 with FIRST_LEVEL.
		switch(blankLine) {
		case ALL_LEVELS: 
			sb.append("\r\n"); 
			break;
		case FIRST_LEVEL: 
			if (level == 1)
				sb.append("\r\n");
			break;
		default:
			break;
		}
		
		Static.indent(sb, printIndent, level);
		
		sb.append("<!-- ").append(content).append(" -->");
		
		return sb.toString();
	}
	
	/**
	 * Saving never adds a blank line, whatever blankLine holds.
	 */
	public String toSave() {
		StringBuilder sb = new StringBuilder();
		Static.indent(sb, saveIndent, level);
		sb.append("<!-- ").append(content).append(" -->");
		return sb.toString();
	}
	
	@Override
	public String toString() {
		return toPrint();
	}

	public void setPrintIndent(Indent indent) {
		this.printIndent = indent;
	}
	
	public void setSaveIndent(Indent indent) {
		this.saveIndent = indent;
	}
	
	protected void setBlankLine(BlankLine blankLine) {
		this.blankLine = blankLine;
	}
}
