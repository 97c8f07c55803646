package oracle.sysman.vbz.vbzt;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Writes an Impact Report as HTML.
 * This class provides several methods for HTML Tags that can be applied to an impact report.
 * The report is stored line by line in the repository impact log.
 */
public class VbztImpactReport
{
  
    // Attributes
    /**
    * Maximum chars that are stored in a single impact log line.
    *
    * @@see #rtsWrite
    */
    private static final int MAX_CHARS_PER_WRITE = 666;

    
    /**
    * <code>StringBuffer</code> containing the Impact Report (HTML).
    */  
    private StringBuffer m_impactReportBuf =
      null;

    /**
     * Indicates that a font tag is opened.  When a font tag is opened, it must be closed.
     */
    private boolean
      m_fontOpen = false;
    
    /**
     * Indicates that a bold tag has been opened.  When a bold tag is opened, it must be closed.
     */
    private boolean
      m_boldOpen = false;

    /**
     * Indicates the alignment of the cell that needs to be ended.
     */
    private String
      m_alignment = null;

    /**
     * Indicates the type of list (ordered or unordered) that is being printed.
     */
    private int
      m_currListType = -1;
    
    /**
     * Auto Commit session on Repository schema
     */
    private VdbAutoCommitSession
    m_repositoryACSession = null;
    
    /**
     * Deployment ID
     */
    private int
    m_deploymentId;

    /**
     * Current line number within impact log
     */
    private int
    m_impactLineNo;
  
  /**
   * Writes text to the report, optionally as a link to the given target.
   * @@param buttonText Text to be written.
   * @@param linkTarget Name of the link target, or <code>null</code> for plain text.
   */
  public void writeText(String buttonText, String linkTarget) 
    throws VdbSQLException, VdbLostConnectionException
  {

    // The target is inserted into the href without escaping. It must match a name written by
    // writeLinkTarget.
    if (linkTarget != null)
      append("<a href=\"#" + linkTarget + "\">");
    append(buttonText);
    if (linkTarget != null)
      append("</a>");

  }


  /**
   * Writes plain text to the report.
   * @@param	text	String to be written.	It must be HTML compliant.
   */
  public void writeText(String text) 
    throws VdbSQLException, VdbLostConnectionException
  {
    writeText(text, null);
  }

  /**
   * Writes a HTML linebreak <code>&lt;BR&gt;</code> tag to the report.
   * */
  public void writeLineBreak()   throws VdbSQLException, VdbLostConnectionException
  {
    append("<BR>\n");
  }

  /**
   * Writes a HTML paragraph break <code>&lt;P&gt;</code> tag to the report.
   * */
  public void writeParagraphBreak() 
  throws VdbSQLException, VdbLostConnectionException
  {
    append("<P>\n");
  }
  

  /**
   * This method adds a line to the HTML page using the <code>&lt;HR&gt;</code> tag.
   */
  public void writeHorizontalLine()  throws VdbSQLException, VdbLostConnectionException
  {
    append("<HR WIDTH=\"100%\">");
  }

  /**
   * Writes a level 2 HTML header.
   * @@param titleHeader String to be used as the header.
   * @@param linkTarget Name of a link target written inside the header, or <code>null</code>.
   * @@see #writeLinkTarget
   */  
  public void writeHeader2(String titleHeader, String linkTarget) 
  throws VdbSQLException, VdbLostConnectionException
  {
    append("<H2>");
    if (linkTarget != null)
      writeLinkTarget(linkTarget); 
    append(titleHeader);
    append("</H2>\n");
  }

public void writeHeader2(String titleHeader) 
  throws VdbSQLException, VdbLostConnectionException
{
  writeHeader2(titleHeader, null);
}

  /**
   * Writes a level 3 HTML header.
   * @@param titleHeader String to be used as the header.
   * @@param linkTarget Name of a link target written inside the header, or <code>null</code>.
   * @@see #writeLinkTarget
   */  
  public void writeHeader3(String titleHeader, String linkTarget) 
  throws VdbSQLException, VdbLostConnectionException
  {
    append("<H3>");
    if (linkTarget != null)
      writeLinkTarget(linkTarget); 
    append(titleHeader);
    append("</H3>\n");
  }
  
public void writeHeader3(String titleHeader) 
  throws VdbSQLException, VdbLostConnectionException
{
  writeHeader3(titleHeader, null);
}

  /**
   * This method creates a target that can be linked to.
   * @@param targetName Unique <code>String</code> name of the target.  This name <b>must not
   * contain spaces or any other invalid <code>String</code> characters</b> in order to work.
   */
  public void writeLinkTarget(String targetName) 
  throws VdbSQLException, VdbLostConnectionException
{
  // The name is inserted into the attribute as given. A quote character in it would end the
  // attribute early.
  append("<a NAME=\"" + targetName + "\"></a>");
}

  /**
   * Start writing a table to the report.
   * @@param numColumns Number of columns in the table.
   * @@param percentWidth Width of the table in percent.
   * @@see #endTable
   * @@see #startTableRow
   * @@see #endTableRow
   * @@see #startColumn
   * @@see #endColumn
   * @@see #writeColumn
   */
  public void startTable(int numColumns, int percentWidth) 
  throws VdbSQLException, VdbLostConnectionException
{
  // Both numbers are written as given. No range check is made on the column count or the width
  // percentage.
  append("<TABLE COLS=");
  append(Integer.toString(numColumns));
  append(" WIDTH=\"");
  append(Integer.toString(percentWidth));
  append("%\"" +
         " summary=\"\"" + " >");
}

public void startTable(int numColumns, int percentWidth, String summary) 
throws VdbSQLException, VdbLostConnectionException
{
append("<TABLE COLS=");
append(Integer.toString(numColumns));
append(" WIDTH=\"");
append(Integer.toString(percentWidth));
append("%\"" +
       " summary=\"" + summary + "\" >");
}


  /**
   * End writing a table to the report.	This must balance each startTable.
   * <code>endTable</code> and <code>startTable</code> pairs can support embedded tables.
   * @@see #startTable
   */
  public void endTable()  throws VdbSQLException, VdbLostConnectionException
{
  append("</TABLE>\n");
}


  // Starts a row with the given horizontal and vertical alignment
  public void startTableRow(int hColAlign, int vColAlign) 
  throws VdbSQLException, VdbLostConnectionException
{
  String rowCols = null, verColAlign =
    null;
  switch(hColAlign)
    {
    case VbztImpactReport.CENTER:
      rowCols = "CENTER";
      break;
    case VbztImpactReport.RIGHT:
      rowCols = "RIGHT";
      break;
    case VbztImpactReport.LEFT:
    default:
      rowCols = "LEFT";
    }
  switch(vColAlign)
    {
    case VbztImpactReport.MIDDLE:
      verColAlign = "MIDDLE";
      break;
    case VbztImpactReport.BOTTOM:
      verColAlign = "BOTTOM";
      break;
    case VbztImpactReport.TOP:
      verColAlign = "TOP";
    }
  // Unknown horizontal values fall back to LEFT. Vertical alignment only accepts TOP, MIDDLE and
  // BOTTOM.
  append("<TR" + " ALIGN=" + rowCols + " VALIGN=" + verColAlign +
         ">");
}


  // Start Row Tag Name: startTableRow
  // Attrib: - Does not take in any Attributes
  public void startTableRow() 
  throws VdbSQLException, VdbLostConnectionException
{
  append("<TR>");
}

  /**
   * Ends a row of columns for the specified table.	All columns between 
   * <code>startTableRow</code> and <code>endTableRow</code> belong to the same table and row.
   * @@see #startTable
   */  
  public void endTableRow() 
  throws VdbSQLException, VdbLostConnectionException
{
  // Closing the Table Row
  append("</TR>\n");
}

  /**
   * Starts a HTML column in a table.
   * @@param isBold Adds bold (<code>&lt;b&gt;</code>)
   * if it is set to <code>true</code>.  Else ignores this attribute.
   * @@param cellAlign Indicates the alignment of this cell
   * (<b>CENTER</b>, <b>LEFT</b>, and <b>RIGHT</b>) are accepted.  Anything else makes it <b>LEFT</b>.
   * @@param fontColor Color to make text in the cell.
   * @@param numberColumns Number of columns that this cell spans.	<code>numberColumns > 0</code>
   * @@see #endColumn
   * @@see #startTable
   * @@see #startTableRow
   */
  public void startColumn(boolean isBold, int cellAlign,
                          String fontColor, int numberColumns) 
  throws VdbSQLException, VdbLostConnectionException
{
  // Setting up the Table Data in a row
  append("<TD");     
  // If the column spans more than one column, then adding the span
  if(numberColumns > 1)
    {
    append(" COLSPAN =\"");
    append(Integer.toString(numberColumns));
    append("\"");
  }
  // Closing the Table Data
  append(">");       

  // Deciding if bold needs to be applied
  if(isBold)
    {
    // Bold, alignment and font are held in single fields, not a stack. A startColumn must
    // therefore be closed by endColumn before the next one starts, or the earlier closing tags are
    // lost.
    m_boldOpen = true;
    append("<B>");
  }
  // Deciding the align
  if(cellAlign == CENTER)
    {
    append("<CENTER>");
    m_alignment = "</CENTER>";
  }
  if(cellAlign == RIGHT)
    {
    append("<DIV ALIGN=right>"); 
    m_alignment = "</DIV>";
  }
  // We need to set the font
  if(fontColor != null)
    {
    m_fontOpen = true;
    append("<FONT COLOR=\"");
    append(fontColor);
    append("\">");
  }
}
  
  /**
   * Ends the column being written, closing the tags opened by <code>startColumn</code>.
   * @@see #writeColumn
   * @@see #startColumn
   * @@see #startTable
   * @@see #startTableRow
   *
   * */
  public void endColumn()  throws VdbSQLException, VdbLostConnectionException
{
  // Closing the Font tag if it is open
  if(m_fontOpen)
    {
    append("</FONT>");
  }
  // Tags close in the reverse of the order startColumn opened them (font, then alignment, then
  // bold), which keeps them properly nested. Both flags are reset even when they were already
  // false.
  m_fontOpen = false;
  
  // Closing the Alignment tag if it is open
  if(m_alignment != null)
    {
    append(m_alignment);
    m_alignment = null;
  }
  
  // Closing the Bold tag if it is open
  if(m_boldOpen)
    {
    append("</B>");
  }
  m_boldOpen = false;
  
  // Closing the Table Data
  append("</TD>");
}


  /**
   * This is a convenience function that creates a single column for a table with the given text.
   * @@param cellText Text to be added to the column.
   * @@see #startTable
   * @@see #startTableRow
   * @@see #endTableRow
   */
  public void writeColumn(String cellText)  throws VdbSQLException, VdbLostConnectionException
{
  // Alignment 0 is LEFT, and a span of 1 writes no COLSPAN, so this gives a plain, unbolded cell.
  writeColumn(cellText, false, 0, null, 1);
}
  
  /**
   * This is a convenience function that creates a single column for a table with the given
   * specifications.
   * @@param cellText Text to be added to the column.
   * @@param isBold Adds bold (<code>&lt;b&gt;</code>)
   * if it is set to <code>true</code>.	Else ignores this attribute.
   * @@param cellAlign Indicates the alignment of this cell (<b>CENTER</b>, <b>LEFT</b> or <b>RIGHT</b>)
   * @@param fontColor Color to make text in the cell.
   * @@param numberColumns Number of columns that this cell spans.	<code>numberColumns > 0</code>
   * @@see #startTable
   * @@see #startTableRow
   * @@see #endTableRow
   */
  public void writeColumn(String cellText, boolean isBold, int cellAlign,
                          String fontColor, int numberColumns) 
  throws VdbSQLException, VdbLostConnectionException
{
  startColumn(isBold, cellAlign, fontColor, numberColumns);    // Writing Start Column
  append(cellText);         // Writing the Text to the Table Row
  endColumn();         // Writing End Column
}


  /**
   * Writes a header column with the given string.
   * @@param columnHeader <code>String</code> to write.
   * @@param cellAlign Alignment of the text (<b>CENTER</b>, <b>LEFT</b> and <b>RIGHT</b>).
   * @@see #startTableRow
   * @@see #endTableRow
   * @@see #startColumn
   * @@see #endColumn
   */
  public void writeHeaderColumn(String columnHeader, int cellAlign) 
  throws VdbSQLException, VdbLostConnectionException
{
  // Appending the table head for the header cell.
  append("<TH");        
  // Left aligned table header
  if(cellAlign == LEFT)
    {
    // LEFT and RIGHT add an ALIGN attribute and CENTER wraps the text in CENTER tags. Other
    // values add nothing.
    append(" ALIGN=left");
  }
  if(cellAlign == RIGHT)
    {
    append(" ALIGN=right");
  }
  append(">");
  // Centered table header
  if(cellAlign == CENTER)
    {
    append("<CENTER>");
  }
  append(columnHeader);
  // Closing the above center tag.
  if(cellAlign == CENTER)
    {
    append("</CENTER>");
  }
  // Closing the table head.
  append("</TH>");
}

  /**
   * Creates a HTML based list according to the parameters.
   *
   * @@param listType Type of List can be 
   * <ul>
   * <li><b>UNNUMBERED</b> generates
   * &lt;UL&gt; tag</li>
   * <li><b>NUMBERED</b> generates
   * &lt;OL&gt; tag</li>
   * </ul>
   * @@see #writeListEntry
   * @@see #endList
   */
  public void startList(int listType)  throws VdbSQLException, VdbLostConnectionException
{
  // Lists do not nest. endList of an inner list resets the type to -1, so the outer endList then
  // writes no closing tag. A type other than NUMBERED or UNNUMBERED is stored but writes no tag
  // here or in endList.
  m_currListType = listType;    
  switch(listType)
    {
    case VbztImpactReport.NUMBERED:
      // Starting the Ordered List
      append("<OL>");
      break;
    case VbztImpactReport.UNNUMBERED:
      // Starting the Unordered List
      append("<UL>");
      break;
    }
}

  /**
   * Writes the indicated text as an entry in a list.
   * @@param listEntry <code>String</code> to be added as an entry in the list
   * @@see #startList
   * @@see #endList
   */
  public void writeListEntry(String listEntry) 
  throws VdbSQLException, VdbLostConnectionException
{
  // Starting the list entry
  startListEntry();
  // Writing the entry.
  append(listEntry);
  // Ending the list entry
  endListEntry();
}
  
  
  /**
   * Starts an entry in a list.	Any String added till <code>endListEntry</code> gets added to this list.
   * @@see #startList
   * @@see #endList
   * @@see #writeListEntry
   */
  public void startListEntry()  throws VdbSQLException, VdbLostConnectionException
{
  // Adding the list item to the list
  append("<LI>");
}
  
  /**
   * Ends an entry in a list.	Any String added till <code>endListEntry</code> gets added this list.
   */  
  public void endListEntry()  throws VdbSQLException, VdbLostConnectionException
{
  // Closing the List Item tag
  append("</LI>\n");
}

  /**
   * Ends the current list.
   * @@see #startList
   * @@see #writeListEntry
   */
  public void endList() 
  throws VdbSQLException, VdbLostConnectionException
{
  switch(m_currListType)
    {
    case VbztImpactReport.NUMBERED:
      // Closing the Ordered List
      append("</OL>");
      break;
    case VbztImpactReport.UNNUMBERED:
      // Closing the Unordered List
      append("</UL>");
      break;
    }
  // This resets the list type so that a second endList writes nothing.
  m_currListType = -1;
}

  /**
   * Returns the code base the report images are loaded from.
   */
  private String getImageCodeBase()
  {
    URL WebApplicationCodeBase = null;

    ClientRuntime cRuntime = ClientRuntime.getDefault();

    if (cRuntime.isApplet())
    {
      try
      {
        // In an applet, images are loaded from the EMSDK_WEBSERVER_CODEBASE application property.
        WebApplicationCodeBase = new URL(cRuntime.getApplicationProperty("EMSDK_WEBSERVER_CODEBASE"));
      }
      catch (MalformedURLException e)
      {
        // On a malformed URL the error is only traced, and the code base falls back to "". The
        // image paths then start with "//classes".
        VxxtTRACE.out("VtzcReportWriter.getWebApplicationCodeBase(): MalformedURLException: " +e);
      }

      if(WebApplicationCodeBase!=null)
        return WebApplicationCodeBase.toString();
      else
        return "";
    }
    else
      return "file:///" + System.getProperty("ORACLE_HOME");
  }

  public void createEMReportHeader(String title,
                                       String body) 
  throws VdbSQLException, VdbLostConnectionException
  {
    String imageCodeBase = getImageCodeBase();

    String spaceImage      = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//Space.gif";
    String lendImage       = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//lend.gif";
    String rendImage       = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//rend.gif";
    String rhshadowImage   = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//rhshadow.gif";
    String toparchImage    = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//toparch.gif";
    String seperatorImage  = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//seperator.gif";
    String archcornImage   = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//archcorn.gif";
    String botImage        = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//bot.gif";
    String oemImage        = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//oem.gif";

    StringBuffer mainStr = new StringBuffer();

    // This is the basic HTML head followed by the EM banner
    mainStr.append(
      "<HTML>\n" + 
      "<HEAD>\n" + 
      "<META http-equiv=\"Content-Type\" content=\"text/html\">\n" + 
      "<TITLE> " + title + "</TITLE>\n" + 
      "</HEAD>\n" + 
      "<BODY>\n" + 
      "<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" summary=\"\">\n" + 
        "<TBODY>\n" + 
        "<TR>\n" + 
          "<TD align=left colSpan=3 height=1 vAlign=top width=720>\n" + 
          "<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" summary=\"\">\n" + 
            "<TBODY>\n" + 
	          "<TR>\n" + 
                  "<TD align=left background=" + spaceImage + " bgColor=#ffffff\n" + 
                  "vAlign=top >\n" + 
                  "<IMG alt=\"\" align=top height=73 src=" + oemImage + "\n" + 
                  "width=440></TD>\n" + 
                  "</TR>\n" + 
                  "<TR>\n" + 
                  "<TD align=right bgColor=#000000 height=1 vAlign=top width=405>\n" + 
                  "<DIV align=left><IMG alt=\"\" height=1 src=" + spaceImage + "\n" + 
                  "width=1></DIV></TD>\n" + 
                  "<TD align=right bgColor=#336666 height=1 vAlign=top width=17><IMG alt=\"\" \n" + 
                  "height=1 src=" + spaceImage + " width=1><IMG alt=\"\" height=1\n" + 
                  "src=" + spaceImage + " width=1></TD>\n" + 
                  "<TD bgColor=#336666 height=1 width=177><IMG alt=\"\" height=1\n" + 
                  "src=" + spaceImage + " width=1></TD>\n" + 
                  "<TD align=right bgColor=#336666 height=1 width=12><IMG alt=\"\" height=1\n" + 
                  "src=" + spaceImage + " width=1><IMG alt=\"\" height=1\n" + 
                  "src=" + spaceImage + " width=1></TD>\n" + 
                  "<TD bgColor=#000000 height=1 width=12><IMG alt=\"\" height=1\n" + 
                  "src=" + spaceImage + " width=1></TD>\n" + 
                  "<TD bgColor=#000000 height=1 width=151><IMG alt=\"\" height=1\n" + 
                  "src=" + spaceImage + " width=1></TD>\n" + 
                  "<TD bgColor=#000000 height=1 width=13><IMG alt=\"\" height=1\n" + 
                  "src=" + spaceImage + " width=1></TD>\n" + 
                  "<TD bgColor=#000000 height=1 width=39><IMG alt=\"\" height=1\n" + 
                  "src=" + spaceImage + " width=1></TD></TR></TBODY></TABLE></TD>\n" + 
                  "<TD align=left height=1 vAlign=top width=5>&nbsp;</TD></TR>\n" +							
			"<TR>\n" + 
				"<TD align=left bgColor=#336666 height=21 vAlign=top width=9><IMG alt=\"\" height=1\n" + 
				"src=" + spaceImage + " width=1></TD>\n" + 
				"<TD align=left bgColor=#336666 height=21 vAlign=top width=20>\n" + 
				"<DIV align=left><IMG alt=\"\" height=1 src=" + spaceImage + " width=1></DIV></TD>\n" + 
				"<TD bgColor=#336666 height=21 width=888>\n" + 
				"<DIV align=left><FONT color=#ffffff\n" + 
				"face=\"Arial, Helvetica, sans-serif\"><B><FONT color=#ffffff\n" + 
				"size=\"+2\">" + title + 
        	"</FONT></B></FONT></DIV></TD>\n" + 
				"<TD align=left background=" + rhshadowImage + " vAlign=top width=5><IMG\n" + 
				"height=1 src=" + spaceImage + " width=7>\n" + 
				"<DIV align=left><IMG alt=\"\" height=1 src=" + spaceImage + "\n" + 
				"width=1></DIV></TD></TR>\n" + 
			"<TR>\n" + 
				"<TD align=left bgColor=#336666 height=16 vAlign=top width=9><IMG alt=\"\" height=1\n" + 
				"src=" + spaceImage + " width=1></TD>\n" + 
				"<TD align=left bgColor=#336666 height=16 vAlign=top width=11><IMG alt=\"\" height=1\n" +
				"src=" + spaceImage + " width=1></TD>\n" + 
				"<TD align=left background=" + botImage +" bgColor=#ffffff height=16\n" + 
				"vAlign=top width=700>\n" + 
				"<DIV align=left><IMG alt=\"\" align=top height=16 src=" + toparchImage + "\n" + 
				"width=26></DIV></TD>\n" + 
				"<TD align=right height=16 vAlign=top width=5>\n" + 
				"<DIV align=left><IMG alt=\"\" height=8 src=" + rendImage + " width=8></DIV></TD></TR>\n" + 
			"<TR>\n" + 
				"<TD align=left height=8 vAlign=top width=9>\n" + 
				"<DIV align=right><IMG alt=\"\" height=8 src=" + lendImage + " width=10></DIV></TD>\n" + 
				"<TD align=left background=" + botImage + " height=8 vAlign=top width=11>\n" + 
				"<DIV align=right><IMG alt=\"\" height=1 src=" + spaceImage + " width=1></DIV></TD>\n" + 
				"<TD align=left bgColor=#ffffff height=8 vAlign=top width=700><IMG alt=\"\" height=8\n" + 
				"src=" + archcornImage + " width=9></TD>\n" + 
				"<TD align=right height=8 vAlign=top width=5><IMG alt=\"\" height=1\n" + 
				"src=" + spaceImage + " width=1></TD></TR></TBODY></TABLE></DIV>\n" +
			  "<DIV align=left>\n" +
			  "<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" summary=\"\">\n" +
			  "<TBODY>\n");
    
    // Each line of the body becomes its own table row.
    while (body != null && !body.equals(""))
    {
      String line = null;
      // The body is split on "\n", and each piece becomes one table row. A trailing newline adds
      // no empty row because the loop stops once the body is empty. For example, "a\nb\n" gives
      // rows "a" and "b", while "a\n\nb" gives an empty middle row. A null or empty body gives no
      // rows.
      int NewLineIndex = body.indexOf("\n");
      if (NewLineIndex == -1)
      {
        line = body;
        body = "";
      }
      else
      {
        line = body.substring(0, NewLineIndex);
        body = body.substring(NewLineIndex + 1);
      }
       
      mainStr.append(
      "<TR>\n" + 
      "<TD width=\"3%\">&nbsp;</TD>\n" + 
      "<TD align=right vAlign=top width=\"97%\">\n" + 
      "<P><font face=\"Arial, Helvetica, sans-serif\" color=\"#336699\"><b><font size=\"2\">" + line + "</font></b></font></P></TD></TR>\n");
    }

    mainStr.append(	
      "<TR>\n" + 
      "<TD height=1 width=" + "\"" + "3%" + "\"" + "><IMG alt=\"\" height=1 src=" + spaceImage + " width=1></TD>\n" + 
      "<TD background=" + seperatorImage + " height=1 width=" + "\"" + "97%" + "\"" + "><IMG alt=\"\" height=1\n" + 
      "src=" + spaceImage + " width=1></TD></TR></TBODY></TABLE>\n" + 
      "<P>\n" );

    // The whole header is built first and handed to append as a single message. Append then cuts
    // it into 666 char log lines.
    append(mainStr.toString());
  }

  private String createReportFooter()
  {
    String imageCodeBase = getImageCodeBase();

    String spaceImage      = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//Space.gif";
    String btailtopImage   = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//BTailtop.gif";
    String lendImage       = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//lend.gif";
    String rendImage       = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//rend.gif";
    String rhshadowImage   = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//rhshadow.gif";
    String botImage        = imageCodeBase + "//classes//oracle//sysman//vt//reports//images//bot.gif";

    StringBuffer mainStr = new StringBuffer();

    mainStr.append("<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" summary=\"\">\n" + 
    "<TBODY>\n" + 
    "<TR>\n" + 
    "<TD align=left background=\"" + spaceImage + "\"" + "vAlign=bottom \n" + 
    "width=827><IMG alt=\"\" height=1 src=\"" + spaceImage +"\"" + "width=1></TD>\n" + 
    "<TD align=left background=\"" + spaceImage + "\"" + " vAlign=top width=60>\n" + 
    "<DIV align=right><IMG alt=\"\" height=20 src=\"" + btailtopImage + "\"\n" + 
    "width=45></DIV></TD>\n" + 
    "<TD align=left background=\"" + spaceImage + "\"" + " vAlign=top width=5><IMG\n" + 
    "height=5 src=\"" + spaceImage + "\"" + " width=5></TD></TR>\n" + 
    "<TR>\n" + 
    "<TD align=left bgColor=#336666 height=15 vAlign=center width=827><IMG\n" + 
    "height=1 src=\"" + spaceImage + "\"" + " width=1></TD>\n" + 
    "<TD align=left bgColor=#336666 height=15 vAlign=center width=60><IMG\n" + 
    "height=1 src=\"" + spaceImage + "\"" + " width=1></TD>\n" + 
    "<TD align=left background=" + rhshadowImage + " height=15 vAlign=center\n" + 
    "width=5><IMG alt=\"\" height=1 src=\"" + spaceImage + "\"" + " width=1></TD></TR>\n" + 
    "<TR>\n" + 
    "<TD align=left background=" + botImage + " vAlign=top width=827><IMG alt=\"\" \n" + 
    "height=8 src=\"" + lendImage + "\"" + " width=10></TD>\n" + 
    "<TD align=left background=" + botImage + " height=10 vAlign=top\n" + 
    "width=60>&nbsp;</TD>\n" + 
    "<TD align=left vAlign=top width=5><IMG alt=\"\" height=8 src=\"" + rendImage + "\"\n" + 
    "</TBODY></TABLE>\n" + 
    "</BODY>\n" + 
    "</HTML>\n");

    return mainStr.toString();
  }


  /**
   * Finishes the report.
   * @@see #finishReport(boolean)
   */

  public void finishReport()  throws VdbSQLException, VdbLostConnectionException
{
  finishReport(false);
}


  /**
   * Finishes the report by closing the HTML document and writing out the
   * remaining buffered text.
   * @@param showMakers Ignored.
   * @@see #finishReport
   */
  
  public void finishReport(boolean showMakers)  throws VdbSQLException, VdbLostConnectionException
{
  // Closing tags are appended before the flush, so the last log line always holds them and is
  // never empty.
  append("</BODY>");
  append("</HTML>\n");
  flush();
}

  // Stores the buffered text as the next impact log line and empties the buffer
  private void flush() throws VdbSQLException, VdbLostConnectionException
  {
    // The line number is increased before the write, so the first stored line is 1 and numbers run
    // without gaps. The buffer is cleared only after a successful write. If the write throws, the
    // number stays increased and the buffer keeps its text.
    ++m_impactLineNo;
    writeImpactLogLine();
    clearReportString();
  }

  // Buffers the message, splitting it into impact log lines of at most MAX_CHARS_PER_WRITE chars
  private void append(String message) throws VdbSQLException, VdbLostConnectionException
  {
    // The literal 666 here matches MAX_CHARS_PER_WRITE, so changing the constant alone leaves this
    // check unchanged. Text already buffered is written out before an addition that would push the
    // line past the limit, so a short tag or string is not split across two log lines. For
    // example, with 600 chars buffered and a 100 char message, 700 > 666, so the 600 chars become
    // one line and the message starts the next.
    if ((m_impactReportBuf.length() + message.length()) > 666)
    {
      flush();
    }
    // Messages longer than one line are cut into 666 char pieces. Each piece is written as its own
    // log line, and only the remainder stays buffered. For example, with 600 chars buffered and a
    // 1500 char message, the log gets lines of 600, 666 and 666 chars, and 168 chars remain in the
    // buffer. Cuts fall at fixed offsets, so a tag or word may span two lines.
    while (message.length() > MAX_CHARS_PER_WRITE)
    {
      m_impactReportBuf.append(message.substring(0, MAX_CHARS_PER_WRITE));
      flush();
      message = message.substring(MAX_CHARS_PER_WRITE);
    }
    m_impactReportBuf.append(message);
  }

  private void writeImpactLogLine() throws VdbSQLException, VdbLostConnectionException
  {
    VdbStatement sql =
      m_repositoryACSession.createStatement(VbztSQLList.sqlList.getSQLItem("SaveImpactLine").getStatement());
    try
    {
      sql.clearParameters();
      // Parameters are bound by position: deployment ID, then line number, then line text. This
      // order must follow the placeholders of the SaveImpactLine statement.
      sql.bindParameter(m_deploymentId);
      sql.bindParameter(m_impactLineNo);
      sql.bindParameter(m_impactReportBuf.toString());
      m_repositoryACSession.executeDML(sql);
    }
    finally
    {
      // The statement is closed even when binding or executing throws, so a failed line write does
      // not leave it open.
      if (sql != null)
      {
        sql.close();
      }
    }
  }

  /**
   * Writes a String to the report. This adds the string with a "\n" at the end.
   */

  public void rtsWrite(String s) throws VdbSQLException, VdbLostConnectionException
  {
    // This adds a newline to the report text only. It does not start a new impact log line, which
    // happens only when the buffer fills or the report finishes.
    append(s + '\n');
  }

  /**
   * Returns a <code>String</code> representation of this
   * <code>VbztImpactReport</code>.
   */
  public String toString()
  {
    // Returns only the text still buffered since the last flush, not the whole report. Earlier
    // lines exist only in the impact log. Calling this before startReport throws a
    // NullPointerException, because the buffer is still null.
    return this.m_impactReportBuf.toString();
  }

  /**
   * Constructs an empty <code>VbztImpactReport</code>
   */
  public VbztImpactReport(VbztTranslator trans) 
  {
    // The constructor only captures the session and deployment ID. The buffer stays null until
    // startReport.
    m_repositoryACSession = trans.getACRepoSession();
    m_deploymentId = trans.getDeploymentId();
    m_impactLineNo = 0;
  }

  // Start Column Alignment finals
  public final static int LEFT = 0;
  /**
   * Horizontal (LEFT, CENTER, RIGHT) and vertical (TOP, MIDDLE, BOTTOM) constants share the values
   * 0 to 2. Passing one kind where the other is expected compiles and maps silently. For example,
   * CENTER as a vertical value gives MIDDLE.
   */
  public final static int CENTER = 1;
  public final static int RIGHT = 2;

  /**
   * Starts the report.
   * The HTML header is added to a new report buffer.
   */
  public void startReport()  throws VdbSQLException, VdbLostConnectionException
{
  this.m_fontOpen = false;
  this.m_boldOpen = false;
  this.m_alignment = null;
  // The buffer is created here and not in the constructor, so every write method needs startReport
  // to run first. A new buffer discards any unflushed text. The line number and the current list
  // type are not reset, so a second report continues numbering after the first.
  this.m_impactReportBuf = new StringBuffer();
  append("<HTML>");
  append("<HEAD>");
  append(
  "<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html;\">");
  append("<META NAME=\"Author\" CONTENT=\"OCM Translator\">");    
  append("<META NAME=\"GENERATOR\" CONTENT=\"Oracle Change Management Pack\">");
  append("<TITLE>test</TITLE>");
  append("</HEAD>");
  append("<BODY>");
}


  /**
   * Clears the contents of the report buffer.
   */
  public void clearReportString()
  {
    this.m_impactReportBuf.setLength(0);
  }

  // Row vertical alignment finals
  public final static int MIDDLE = 1, BOTTOM = 2, TOP = 0;

  // List type finals
  public final static int UNNUMBERED = 0;
  /**
   * startList and endList compare against these values. Any other int writes no list tags.
   */
  public final static int NUMBERED = 1;

}
