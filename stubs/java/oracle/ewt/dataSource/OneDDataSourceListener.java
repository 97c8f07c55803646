// Stand-in for the UI toolkit class oracle.ewt.dataSource.OneDDataSourceListener.
package oracle.ewt.dataSource;

/** Told of changes of a one-dimensional data source. */
public interface OneDDataSourceListener extends java.util.EventListener
{
  void itemsAdded(OneDDataSourceEvent e);

  void itemsRemoved(OneDDataSourceEvent e);

  void invalidateItems(OneDDataSourceEvent e);
}
