// Stand-in for the UI toolkit class oracle.ewt.grid.BooleanInputHandler.
package oracle.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/** Flips a true/false cell with a click or the space bar. */
public class BooleanInputHandler extends CellInputHandler
{
  private static final BooleanInputHandler s_handler = new BooleanInputHandler();

  public static CellInputHandler getCellInputHandler()
  {
    return s_handler;
  }

  private static void flip(Grid grid, int column, int row)
  {
    Object v = grid.getDataSource().getData(column, row);
    boolean b = v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    grid.getDataSource().setData(column, row, Boolean.valueOf(!b));
    grid.repaint();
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
