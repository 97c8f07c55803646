// Stand-in for the console SDK's spread table whose contents can be extracted to a file.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.io.IOException;
import java.io.Writer;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.table.SpreadTable;

/**
 * A spread table that writes its headers and visible rows as tab-separated text.
 */
public class ExtractableSpreadTable extends SpreadTable
{
  private TwoDDataSource m_cells;
  private OneDDataSource m_headers;
  private String m_htmlTitle = null;

  public ExtractableSpreadTable()
  {
    super();
  }

  public void setDataSources(TwoDDataSource cells, OneDDataSource columnNames, OneDDataSource rowNames)
  {
    m_cells = cells;
    m_headers = columnNames;
    super.setDataSources(cells, columnNames, rowNames);
  }

  /** The title of the table when it is extracted as HTML. */
  public void setHTMLTitle(String title)
  {
    m_htmlTitle = title;
  }

  /** Writes the table as an HTML page titled with the HTML title. */
  public void extractHTML(Writer out) throws IOException
  {
    String title = (m_htmlTitle == null) ? "" : escape(m_htmlTitle);
    out.write("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><table border=\"1\">");
    if (m_headers != null)
    {
      out.write("<tr>");
      for (int c = 0; c < m_headers.getItemCount(); c++)
        out.write("<th>" + escape(String.valueOf(m_headers.getData(c))) + "</th>");
      out.write("</tr>");
    }
    if (m_cells != null)
      for (int r = 0; r < m_cells.getRowCount(); r++)
      {
        out.write("<tr>");
        for (int c = 0; c < m_cells.getColumnCount(); c++)
        {
          Object value = m_cells.getData(c, r);
          out.write("<td>" + (value == null ? "&nbsp;" : escape(value.toString())) + "</td>");
        }
        out.write("</tr>");
      }
    out.write("</table></body></html>");
  }

  private static String escape(String text)
  {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /** Writes the headers, then every row, one line each, cells separated by tabs. */
  public void extract(Writer out) throws IOException
  {
    if (m_headers != null)
    {
      for (int c = 0; c < m_headers.getItemCount(); c++)
        out.write((c > 0 ? "\t" : "") + m_headers.getData(c));
      out.write(System.getProperty("line.separator"));
    }
    if (m_cells == null)
      return;
    for (int r = 0; r < m_cells.getRowCount(); r++)
    {
      for (int c = 0; c < m_cells.getColumnCount(); c++)
      {
        Object value = m_cells.getData(c, r);
        out.write((c > 0 ? "\t" : "") + (value == null ? "" : value.toString()));
      }
      out.write(System.getProperty("line.separator"));
    }
  }
}
