// Stand-in for the UI toolkit class oracle.ewt.dataSource.NullOneDDataSource.
package oracle.ewt.dataSource;

/** A list of count empty items (a header without labels). */
public class NullOneDDataSource extends AbstractOneDDataSource
{
  private int m_count;

  public NullOneDDataSource(int count)
  {
    m_count = count;
  }

  public int getItemCount()
  {
    return m_count;
  }

  public Object getData(int index)
  {
    return null;
  }

  public void addItems(int index, int count)
  {
    m_count += count;
    fireItemsAdded(index, count);
  }

  public void removeItems(int index, int count)
  {
    m_count -= count;
    fireItemsRemoved(index, count);
  }
}
