// Stand-in for the UI toolkit class oracle.ewt.dataSource.SortableTwoDDataSource.
package oracle.ewt.dataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.bali.share.sort.Comparator;

/**
 * An in-memory table sortable by a column, with a comparator per column (by default numbers,
 * dates and otherwise text are compared by their kind).
 */
public class SortableTwoDDataSource extends ArrayTwoDDataSource implements Sortable
{
  private final Map<Integer, Comparator> m_comparators = new HashMap<Integer, Comparator>();

  public SortableTwoDDataSource()
  {
  }

  public SortableTwoDDataSource(int rows, int columns)
  {
    super(rows, columns);
  }

  public void setColumnComparator(int column, Comparator comp)
  {
    m_comparators.put(column, comp);
  }

  public Comparator getColumnComparator(int column)
  {
    return m_comparators.get(column);
  }

  public void sort(final int column, boolean ascending)
  {
    final Comparator comp = m_comparators.get(column);
    java.util.Comparator<List<Object>> c = new java.util.Comparator<List<Object>>()
    {
      @SuppressWarnings("unchecked")
      public int compare(List<Object> a, List<Object> b)
      {
        Object x = a.get(column), y = b.get(column);
        if (comp != null)
          return comp.compare(x, y);
        if (x == null || y == null)
          return x == null ? (y == null ? 0 : -1) : 1;
        if (x instanceof Comparable && x.getClass().isInstance(y))
          return ((Comparable<Object>) x).compareTo(y);
        return x.toString().compareToIgnoreCase(y.toString());
      }
    };
    List<List<Object>> rows = new ArrayList<List<Object>>(m_rows);
    rows.sort(ascending ? c : c.reversed());
    m_rows.clear();
    m_rows.addAll(rows);
    invalidateRows(0, getRowCount());
  }
}
