package oracle.sysman.vdkt.tem;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * The segments of the tablespace (vdktTEMSegItem), sortable by a column of
 * the segment list. A sort mask has the bit of the column set: bit n sorts
 * by column n of the list's layout, and the bit after the last column sorts
 * by segment id, the order of the map. Without a direct connection the
 * layout starts with the in-reorganization and empty columns; the other
 * columns are analysis, type, name, blocks, extents, maximum extents, next
 * extent and percent increase.
 */
public class vdktTEMSortedSegList extends Vector implements Cloneable
{
  /**
   * @param idMask mask of the sort by segment id, which the list starts in
   * @param isDirectConnect whether the layout lacks the in-reorganization and empty columns
   */
  public vdktTEMSortedSegList(int idMask, boolean isDirectConnect)
  {
    m_isDirectConnect = isDirectConnect;
    m_sortMask = idMask;
  }

  public void setAscending(boolean ascending)
  {
    m_ascending = ascending;
  }

  public boolean isAscending()
  {
    return m_ascending;
  }

  /**
   * @return whether the list is sorted by the column of the mask
   */
  public boolean isSorted(int mask)
  {
    return m_sortMask == mask;
  }

  public int getAnalysisMask()
  {
    return 1 << (firstDataColumn() + ANALYSIS);
  }

  public int getNameMask()
  {
    return 1 << (firstDataColumn() + NAME);
  }

  /**
   * Sorts the segments by the column of the mask, in the current direction;
   * segments with equal values keep their order.
   */
  public synchronized void sortWithMask(int mask)
  {
    final int column = Integer.numberOfTrailingZeros(mask);
    Comparator order = new Comparator()
    {
      public int compare(Object a, Object b)
      {
        return compareBy(column, (vdktTEMSegItem) a, (vdktTEMSegItem) b);
      }
    };
    Collections.sort(this, m_ascending ? order : Collections.reverseOrder(order));
    m_sortMask = mask;
  }

  /**
   * @return position of the segment with the id, or -1
   */
  public synchronized int searchById(int id)
  {
    for (int i = 0; i < size(); i++)
      if (((vdktTEMSegItem) elementAt(i)).m_id == id)
        return i;
    return -1;
  }

  /**
   * @return name of the segment with the id, or null
   */
  public String getSegName(int id)
  {
    int index = searchById(id);
    return (index == -1) ? null : ((vdktTEMSegItem) elementAt(index)).m_name;
  }

  private int compareBy(int column, vdktTEMSegItem a, vdktTEMSegItem b)
  {
    if (!m_isDirectConnect)
    {
      if (column == 0)
        return compare(a.m_in_reorg ? 1 : 0, b.m_in_reorg ? 1 : 0);
      // the empty column holds nothing: keep the order of the map
      if (column == 1)
        return compare(a.m_id, b.m_id);
    }

    switch (column - firstDataColumn())
    {
      case ANALYSIS:     return compare(a.m_analysis, b.m_analysis);
      case TYPE:         return compare(a.m_type, b.m_type);
      case NAME:         return String.valueOf(a.m_name).compareToIgnoreCase(String.valueOf(b.m_name));
      case BLOCKS:       return compare(a.m_blocks, b.m_blocks);
      case EXTENTS:      return compare(a.m_extents, b.m_extents);
      case MAX_EXTENTS:  return compare(a.m_maxExtents, b.m_maxExtents);
      case NEXT_EXTENT:  return compare(a.m_nextExtent, b.m_nextExtent);
      case PCT_INCREASE: return compare(a.m_pctIncrease, b.m_pctIncrease);
      default:           return compare(a.m_id, b.m_id);
    }
  }

  private static int compare(int a, int b)
  {
    return (a < b) ? -1 : (a == b) ? 0 : 1;
  }

  private int firstDataColumn()
  {
    return m_isDirectConnect ? 0 : 2;
  }

  // data columns, counted from the analysis column
  private static final int ANALYSIS     = 0;
  private static final int TYPE         = 1;
  private static final int NAME         = 2;
  private static final int BLOCKS       = 3;
  private static final int EXTENTS      = 4;
  private static final int MAX_EXTENTS  = 5;
  private static final int NEXT_EXTENT  = 6;
  private static final int PCT_INCREASE = 7;

  private boolean m_isDirectConnect;
  private boolean m_ascending = true;
  private int     m_sortMask;
}
