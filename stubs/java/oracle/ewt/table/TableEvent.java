// Stand-in for the UI toolkit class oracle.ewt.table.TableEvent.
package oracle.ewt.table;

import java.util.EventObject;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Cell;

/**
 * A cell, row or column of a spread table is being selected, deselected or edited, or was. A
 * listener may cancel a cell edit that is starting.
 */
public class TableEvent extends EventObject implements Cancelable
{
  public static final int CELL_SELECTING = 2001;
  public static final int CELL_SELECTED = 2002;
  public static final int CELL_DESELECTING = 2003;
  public static final int CELL_DESELECTED = 2004;
  public static final int ROW_SELECTING = 2005;
  public static final int ROW_SELECTED = 2006;
  public static final int ROW_DESELECTING = 2007;
  public static final int ROW_DESELECTED = 2008;
  public static final int COLUMN_SELECTING = 2009;
  public static final int COLUMN_SELECTED = 2010;
  public static final int COLUMN_DESELECTING = 2011;
  public static final int COLUMN_DESELECTED = 2012;
  public static final int CELL_EDITING = 2017;
  public static final int CELL_EDITED = 2018;

  private final int m_id;
  private final int m_column;
  private final int m_row;
  private boolean m_cancelled;

  public TableEvent(SpreadTable source, int id, int column, int row)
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

  public void cancel()
  {
    m_cancelled = true;
  }

  public boolean isCancelled()
  {
    return m_cancelled;
  }

  public Cell getCell()
  {
    return new Cell(m_column, m_row);
  }
}
