// Stand-in for the UI toolkit class oracle.ewt.grid.ComplexAppearanceManager.
package oracle.ewt.grid;

import java.util.HashMap;
import java.util.Map;

/**
 * Appearances of a grid by cell, by row and for the whole grid; a cell looks as its own
 * appearance, else its row's, else the grid's. Appearances handed out are live: changing them
 * changes the grid.
 */
public class ComplexAppearanceManager
{
  private Appearance m_appearance = new Appearance();
  private final Map<Long, Appearance> m_cells = new HashMap<Long, Appearance>();
  private final Map<Integer, Appearance> m_rows = new HashMap<Integer, Appearance>();

  private static long key(int column, int row)
  {
    return ((long) column << 32) | (row & 0xffffffffL);
  }

  public Appearance getAppearance()
  {
    return m_appearance;
  }

  public void setAppearance(oracle.ewt.graphics.Appearance a)
  {
    m_appearance = a instanceof Appearance ? (Appearance) a : new Appearance(a);
  }

  /** The cell's own appearance, made (from its row's) the first time it is asked for. */
  public Appearance getCellAppearance(int column, int row)
  {
    Appearance a = m_cells.get(key(column, row));
    if (a == null)
    {
      a = new Appearance(m_rows.containsKey(row) ? m_rows.get(row) : m_appearance);
      m_cells.put(key(column, row), a);
    }
    return a;
  }

  public void setCellAppearance(int column, int row, oracle.ewt.graphics.Appearance a)
  {
    m_cells.put(key(column, row), a instanceof Appearance ? (Appearance) a : new Appearance(a));
  }

  /** The row's own appearance, made (from the grid's) the first time it is asked for. */
  public Appearance getRowAppearance(int row)
  {
    Appearance a = m_rows.get(row);
    if (a == null)
    {
      a = new Appearance(m_appearance);
      m_rows.put(row, a);
    }
    return a;
  }

  public void setRowAppearance(int row, oracle.ewt.graphics.Appearance a)
  {
    m_rows.put(row, a instanceof Appearance ? (Appearance) a : new Appearance(a));
  }

  /** The appearance a cell is painted with. */
  Appearance getEffectiveAppearance(int column, int row)
  {
    Appearance a = m_cells.get(key(column, row));
    if (a == null)
      a = m_rows.get(row);
    return a != null ? a : m_appearance;
  }
}
