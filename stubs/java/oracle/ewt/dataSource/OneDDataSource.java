// Stand-in for the UI toolkit class oracle.ewt.dataSource.OneDDataSource.
package oracle.ewt.dataSource;

/** A list of data items. */
public interface OneDDataSource
{
  int getItemCount();

  Object getData(int index);

  void setData(int index, Object data);

  void addOneDDataSourceListener(OneDDataSourceListener l);

  void removeOneDDataSourceListener(OneDDataSourceListener l);
}
