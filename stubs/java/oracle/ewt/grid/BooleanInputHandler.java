// Stand-in for the UI toolkit class oracle.ewt.grid.BooleanInputHandler.
package oracle.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Flips a true/false cell with a click or the space bar. The flip is a cell edit of the grid, so
 * the table's edit listeners hear it starting (and may cancel it) and committed.
 */
public class BooleanInputHandler extends CellInputHandler
{
  private static final BooleanInputHandler s_handler = new BooleanInputHandler();
  private Boolean m_value;

  public static CellInputHandler getCellInputHandler()
  {
    return s_handler;
  }

  private static void flip(Grid grid, int column, int row)
  {
    grid.startCellEdit(column, row);
    if (grid.isEditing())
      grid.commitCellEdit();
  }

  public void startEdit(Grid grid, int column, int row, Object value)
  {
    boolean b = value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    m_value = Boolean.valueOf(!b);
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    return m_value;
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
    if (grid.isEnabled())
      flip(grid, column, row);
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    if (e.getKeyChar() == ' ' && grid.isEnabled())
    {
      flip(grid, column, row);
      e.consume();
    }
  }
}
