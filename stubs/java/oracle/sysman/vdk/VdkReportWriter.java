// Stand-in for the report writer library: writes a report (HTML or text) to a file.
package oracle.sysman.vdk;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A report: open, then lines (styles with their fields' current values, text lines, rules, blank
 * lines), then close, which writes the file: HTML with an optional table of contents of the
 * headings, or plain text. Positions are in columns of the page width (setColumns).
 */
public class VdkReportWriter
{
  private String m_filename;
  private int m_columns = 80;
  private boolean m_html = true;
  private String m_title = "";
  private int m_lineSpacing;
  private boolean m_toc;
  private final Hashtable m_styles = new Hashtable();
  private StringBuffer m_body;
  private final Vector m_headings = new Vector();

  public VdkReportWriter()
  {
  }

  public void setFilename(String filename)
  {
    m_filename = filename;
  }

  public void setColumns(int columns)
  {
    m_columns = columns;
  }

  public int getColumns()
  {
    return m_columns;
  }

  public void setHtml(boolean html)
  {
    m_html = html;
  }

  public void setDocumentTitle(String title)
  {
    m_title = title;
  }

  /** Blank lines between two lines of the report. */
  public void setLineSpacing(int lines)
  {
    m_lineSpacing = lines;
  }

  public void setTableOfContents(boolean toc)
  {
    m_toc = toc;
  }

  public void addStyle(VdkReportStyle style) throws VdkException
  {
    if (m_styles.containsKey(style.getName()))
      throw new VdkException("the report already has a style " + style.getName());
    m_styles.put(style.getName(), style);
  }

  public void open() throws VdkException
  {
    if (m_filename == null)
      throw new VdkException("the report has no file name");
    m_body = new StringBuffer();
    m_headings.removeAllElements();
  }

  private void check() throws VdkException
  {
    if (m_body == null)
      throw new VdkException("the report is not open");
  }

  private void line(String html, String text)
  {
    m_body.append(m_html ? html : text).append('\n');
    for (int i = 0; i < m_lineSpacing; i++)
      m_body.append(m_html ? "<br>\n" : "\n");
  }

  /** The standard heading: the title lines given (empty ones left out), the program and date. */
  public void standardHeader(String s1, String s2, String s3, String s4, String s5, String s6, String s7,
                             String s8, String s9, String separator)
    throws VdkException
  {
    check();
    String[] parts = { s1, s2, s3, s4, s5, s6, s7, s8, s9 };
    for (int i = 0; i < parts.length; i++)
      if (parts[i] != null && parts[i].length() > 0)
        line("<h2>" + escape(parts[i]) + "</h2>", parts[i]);
    String made = VdkUtil.s_name + (VdkUtil.s_version.length() > 0 ? " " + VdkUtil.s_version : "")
                  + " " + separator + " " + new Date();
    line("<p>" + escape(made) + "</p>", made);
  }

  public void blankLine() throws VdkException
  {
    check();
    line("<br>", "");
  }

  /** A horizontal rule from a column, so many tenths of the page wide, so thick. */
  public void printRule(int start, int tenths, int thickness) throws VdkException
  {
    check();
    int percent = Math.max(1, Math.min(100, tenths * 10));
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < m_columns * percent / 100; i++)
      text.append('-');
    line("<hr align=\"left\" width=\"" + percent + "%\" size=\"" + thickness + "\">", text.toString());
  }

  /** Writes a line of the style with the current values of its fields. */
  public void writeStyle(String name) throws VdkException
  {
    check();
    VdkReportStyle style = (VdkReportStyle) m_styles.get(name);
    if (style == null)
      throw new VdkException("the report has no style " + name);
    Vector fields = style.getFields();
    StringBuffer html = new StringBuffer("<table" + (style.m_border ? " border=\"1\"" : "")
                                         + " cellspacing=\"0\" width=\""
                                         + (style.m_width > 0 ? Math.min(100, style.m_width * 100 / m_columns) : 100)
                                         + "%\"><tr>");
    StringBuffer text = new StringBuffer();
    int col = 1;
    for (int i = 0; i < fields.size(); i++)
    {
      VdkReportField f = (VdkReportField) fields.elementAt(i);
      if (f.m_column > col)
        html.append("<td width=\"").append((f.m_column - col) * 100 / m_columns).append("%\"></td>");
      html.append(f.toHtml());
      while (text.length() < f.m_column - 1)
        text.append(' ');
      text.append(unescape(f.m_value)).append(' ');
      col = f.m_column + Math.max(1, f.m_width);
      if (f instanceof VdkReportHeader && f.m_value.length() > 0)
      {
        String anchor = "h" + m_headings.size();
        m_headings.addElement(new String[] { anchor, f.m_value });
        html.insert(0, "<a name=\"" + anchor + "\"></a>");
      }
    }
    line(html.append("</tr></table>").toString(), text.toString());
  }

  public void println(String text) throws VdkException
  {
    check();
    line(escape(text) + "<br>", text);
  }

  /** Writes text (which may hold formatted HTML) indented by columns; with newline, ends the line. */
  public void write(int indent, String text, boolean newline) throws VdkException
  {
    check();
    String html = space(indent) + text;
    if (newline)
      line(html + "<br>", unescape(html));
    else
      m_body.append(m_html ? html : unescape(html));
  }

  /** Blanks that keep their width. */
  public String space(int n)
  {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < n; i++)
      s.append(m_html ? "&nbsp;" : " ");
    return s.toString();
  }

  /**
   * An image reference: the file, its width and height (0 = its own), border, horizontal and
   * vertical space, and alternative text.
   */
  public String formatImageAttributes(String file, int width, boolean inline, int height, boolean keepAspect,
                                      int border, int hspace, int vspace, String alt)
  {
    if (!m_html)
      return alt;
    return "<img src=\"" + file + "\"" + (width > 0 ? " width=\"" + width + "\"" : "")
           + (height > 0 ? " height=\"" + height + "\"" : "") + " border=\"" + border + "\" hspace=\"" + hspace
           + "\" vspace=\"" + vspace + "\" alt=\"" + escape(alt) + "\"" + (inline ? "" : " align=\"left\"") + ">";
  }

  /** Text with attributes: 1 bold, 2 italic, 4 underline (added together). */
  public String formatTextAttributes(String text, int attributes)
  {
    String s = escape(text);
    if (!m_html)
      return text;
    if ((attributes & 4) != 0)
      s = "<u>" + s + "</u>";
    if ((attributes & 2) != 0)
      s = "<i>" + s + "</i>";
    if ((attributes & 1) != 0)
      s = "<b>" + s + "</b>";
    return s;
  }

  /** A link to the anchor of that id. */
  public String formatHyperLinkReference(String id, String text)
  {
    return m_html ? "<a href=\"#" + escape(id) + "\">" + escape(text) + "</a>" : text;
  }

  /** An anchor of that id around the text. */
  public String formatHyperLinkName(String id, String text)
  {
    return m_html ? "<a name=\"" + escape(id) + "\">" + escape(text) + "</a>" : text;
  }

  /** Writes the report to its file. */
  public void close() throws VdkException
  {
    check();
    try (Writer out = new OutputStreamWriter(new FileOutputStream(m_filename), StandardCharsets.UTF_8))
    {
      if (m_html)
      {
        out.write("<html><head><meta charset=\"UTF-8\"><title>" + escape(m_title) + "</title></head><body>\n");
        if (m_toc && !m_headings.isEmpty())
        {
          out.write("<ul>\n");
          for (int i = 0; i < m_headings.size(); i++)
          {
            String[] h = (String[]) m_headings.elementAt(i);
            out.write("<li><a href=\"#" + h[0] + "\">" + h[1] + "</a></li>\n");
          }
          out.write("</ul>\n");
        }
        out.write(m_body.toString());
        out.write("</body></html>\n");
      }
      else
      {
        out.write(m_title + "\n\n");
        out.write(m_body.toString());
      }
    }
    catch (IOException e)
    {
      throw new VdkException("cannot write " + m_filename + ": " + e.getMessage());
    }
    m_body = null;
  }

  static String escape(String s)
  {
    if (s == null)
      return "";
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /** The text of HTML made by the writer (tags removed, entities decoded). */
  static String unescape(String s)
  {
    return s.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&amp;", "&");
  }

  static String widthAttr(int width)
  {
    return (width > 0) ? " width=\"" + width + "%\"" : "";
  }
}
