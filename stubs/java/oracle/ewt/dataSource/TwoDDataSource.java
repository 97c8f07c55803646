// Stand-in for the UI toolkit class oracle.ewt.dataSource.TwoDDataSource.
package oracle.ewt.dataSource;

/** A table of data addressed by column and row. */
public interface TwoDDataSource
{
  int getColumnCount();

  int getRowCount();

  Object getData(int column, int row);

  void setData(int column, int row, Object data);

  void addTwoDDataSourceListener(TwoDDataSourceListener l);

  void removeTwoDDataSourceListener(TwoDDataSourceListener l);
}
