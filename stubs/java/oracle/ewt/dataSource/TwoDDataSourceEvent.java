// Stand-in for the UI toolkit class oracle.ewt.dataSource.TwoDDataSourceEvent.
package oracle.ewt.dataSource;

import java.util.EventObject;

/** A change of rows, columns or cells of a two-dimensional data source. */
public class TwoDDataSourceEvent extends EventObject
{
  public static final int ROWS_ADDED = 2001;
  public static final int ROWS_REMOVED = 2002;
  public static final int COLUMNS_ADDED = 2003;
  public static final int COLUMNS_REMOVED = 2004;
  public static final int INVALIDATE_ROWS = 2005;
  public static final int INVALIDATE_COLUMNS = 2006;
  public static final int INVALIDATE_CELLS = 2007;

  private final int m_id;
  private final int m_start;
  private final int m_count;
  private final int m_column;

  /** start and count are rows or columns by the ID; column is the cell's column for cells. */
  public TwoDDataSourceEvent(Object source, int id, int start, int count, int column)
  {
    super(source);
    m_id = id;
    m_start = start;
    m_count = count;
    m_column = column;
  }

  public int getID()
  {
    return m_id;
  }

  public int getStart()
  {
    return m_start;
  }

  public int getCount()
  {
    return m_count;
  }

  public int getColumn()
  {
    return m_column;
  }
}
