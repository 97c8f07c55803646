// Stand-in for the performance data gatherer library: one row of collected values.
package oracle.sysman.vtd;

/** The values of one row, one item per resource of the collection. */
public class VtdDataRow
{
  private final VtdDataItem[] m_items;

  public VtdDataRow(VtdDataItem[] items)
  {
    m_items = items;
  }

  public VtdDataItem getDataItem(int i)
  {
    return m_items[i];
  }

  public int size()
  {
    return m_items.length;
  }
}
