// Stand-in for the UI toolkit class oracle.ewt.grid.GridEvent.
package oracle.ewt.grid;

import java.util.EventObject;

/** A row of a grid is being selected or deselected, or was. */
public class GridEvent extends EventObject
{
  public static final int ROW_SELECTING = 2001;
  public static final int ROW_SELECTED = 2002;
  public static final int ROW_DESELECTING = 2003;
  public static final int ROW_DESELECTED = 2004;

  private final int m_id;
  private final int m_column;
  private final int m_row;

  public GridEvent(Grid source, int id, int column, int row)
  {
    super(source);
    m_id = id;
    m_column = column;
    m_row = row;
  }

  public int getID()
  {
    return m_id;
  }

  public int getColumn()
  {
    return m_column;
  }

  public int getRow()
  {
    return m_row;
  }

}
