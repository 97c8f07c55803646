// Stand-in for the console SDK's multi-column widget properties: what a grid of objects shows and selects.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.util.Hashtable;

import oracle.ewt.painter.Painter;

/**
 * How a multi-column widget shows a list of objects: the SQL that fills it, its headers and
 * column widths, hidden columns, painters of columns, and how a selected row is named (the
 * identifier columns after a prefix, the type from a column or the fixed type) with the data
 * attached to its selection.
 */
public class EMMCWProperty
{
  /** The object type of the rows, when no type column is given. */
  public String type;
  /** The query that fills the widget. */
  public String dataSourceSQL;
  /** The column headers. */
  public String[] columnHeaders = null;
  /** The width of each column. */
  public int[] defaultColumnWidths = null;
  /** The columns whose values, joined by '.', name a selected row. */
  public int[] idColumns = null;
  /** Put before the name of a selected row. */
  public String idPrefix = null;
  /** The column holding a row's type, or -1. */
  public int typeColumn = -1;
  /** Data attached to every selection of the widget. */
  public Object selectionData = null;

  private final Hashtable m_hidden = new Hashtable();
  private final Hashtable m_painters = new Hashtable();

  public EMMCWProperty(String type, String dataSourceSQL)
  {
    this.type = type;
    this.dataSourceSQL = dataSourceSQL;
  }

  public void setColumnVisible(int column, boolean visible)
  {
    if (visible)
      m_hidden.remove(Integer.valueOf(column));
    else
      m_hidden.put(Integer.valueOf(column), Boolean.TRUE);
  }

  public boolean isColumnVisible(int column)
  {
    return !m_hidden.containsKey(Integer.valueOf(column));
  }

  public void addPainterForColumn(int column, Painter painter)
  {
    m_painters.put(Integer.valueOf(column), painter);
  }

  /** The painter of <code>column</code>, or null. */
  public Painter getPainterForColumn(int column)
  {
    return (Painter) m_painters.get(Integer.valueOf(column));
  }

  /** The name of row <code>row</code> of <code>data</code>. */
  public String getRowID(oracle.ewt.dataSource.TwoDDataSource data, int row)
  {
    StringBuffer id = new StringBuffer(idPrefix == null ? "" : idPrefix);
    int[] columns = (idColumns == null) ? new int[] {0} : idColumns;
    for (int i = 0; i < columns.length; i++)
    {
      if (i > 0)
        id.append('.');
      id.append(data.getData(columns[i], row));
    }
    return id.toString();
  }

  /** The type of row <code>row</code> of <code>data</code>. */
  public String getRowType(oracle.ewt.dataSource.TwoDDataSource data, int row)
  {
    if (typeColumn >= 0 && typeColumn < data.getColumnCount())
      return String.valueOf(data.getData(typeColumn, row));
    return type;
  }
}
