// Stand-in for the shared GUI library: one data source for a grid and its column header.
package oracle.sysman.vtx;

import java.util.Vector;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSourceEvent;

/**
 * A grid data source that is also the data source of its column header (one item a column).
 * Subclasses give the cells and the column names; the row header (a NullOneDDataSource) follows
 * the rows added and removed.
 */
public abstract class VtxGridAndColHeadDataSource extends AbstractTwoDDataSource implements OneDDataSource
{
  private final NullOneDDataSource m_rowHeader;
  private final Vector m_headerListeners = new Vector();

  protected VtxGridAndColHeadDataSource(NullOneDDataSource rowHeader)
  {
    m_rowHeader = rowHeader;
  }

  public NullOneDDataSource getRowHeaderDataSource()
  {
    return m_rowHeader;
  }

  /** Tells the grid and the row header that rows were added. */
  public void addRows(int start, int count)
  {
    m_rowHeader.addItems(start, count);
    fireDataSourceEvent(TwoDDataSourceEvent.ROWS_ADDED, start, count);
  }

  /** Tells the grid and the row header that rows were removed. */
  public void removeRows(int start, int count)
  {
    m_rowHeader.removeItems(start, count);
    fireDataSourceEvent(TwoDDataSourceEvent.ROWS_REMOVED, start, count);
  }

  public void addOneDDataSourceListener(OneDDataSourceListener l)
  {
    m_headerListeners.addElement(l);
  }

  public void removeOneDDataSourceListener(OneDDataSourceListener l)
  {
    m_headerListeners.removeElement(l);
  }
}
