// Stand-in for the UI toolkit class oracle.ewt.grid.GridSelection.
package oracle.ewt.grid;

import java.util.TreeSet;

/** The selected rows of a grid. Selecting a row tells the grid's row selection listeners. */
public abstract class GridSelection
{
  final TreeSet<Integer> m_rows = new TreeSet<Integer>();
  Grid m_grid;

  /** Whether more than one row may be selected. */
  abstract boolean isMultiple();

  /** The selected rows in order, or null when no row is selected. */
  public int[] getSelectedRows()
  {
    if (m_rows.isEmpty())
      return null;
    int[] r = new int[m_rows.size()];
    int i = 0;
    for (int row : m_rows)
      r[i++] = row;
    return r;
  }

  public boolean isRowSelected(int row)
  {
    return m_rows.contains(row);
  }

  /** Selects or deselects the row; selecting in a single selection deselects the other row. */
  public void setRowSelected(int row, boolean selected)
  {
    if (selected == m_rows.contains(row))
      return;
    if (selected && !isMultiple())
      for (int other : new TreeSet<Integer>(m_rows))
        change(other, false);
    change(row, selected);
  }

  /** Deselects all rows. */
  public void deselectAll()
  {
    for (int r : new TreeSet<Integer>(m_rows))
      change(r, false);
  }

  /** Selects every row of the grid (the first one only in a single selection). */
  public void selectAll()
  {
    int n = m_grid == null ? 0 : m_grid.getRowCount();
    for (int r = 0; r < (isMultiple() ? n : Math.min(n, 1)); r++)
      setRowSelected(r, true);
  }

  public boolean isSomethingSelected()
  {
    return !m_rows.isEmpty();
  }

  private void change(int row, boolean selected)
  {
    if (m_grid != null)
      m_grid.fireRowSelect(row, selected, true);
    if (selected)
      m_rows.add(row);
    else
      m_rows.remove(row);
    if (m_grid != null)
    {
      m_grid.fireRowSelect(row, selected, false);
      m_grid.repaint();
    }
  }
}
