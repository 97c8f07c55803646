// Stand-in for the UI toolkit class oracle.ewt.dataSource.TwoDDataSourceListener.
package oracle.ewt.dataSource;

/** Told of changes of a two-dimensional data source. */
public interface TwoDDataSourceListener extends java.util.EventListener
{
  void rowsAdded(TwoDDataSourceEvent e);

  void rowsRemoved(TwoDDataSourceEvent e);

  void columnsAdded(TwoDDataSourceEvent e);

  void columnsRemoved(TwoDDataSourceEvent e);

  void invalidateRows(TwoDDataSourceEvent e);

  void invalidateColumns(TwoDDataSourceEvent e);

  void invalidateCells(TwoDDataSourceEvent e);
}
