// Stand-in for the UI toolkit class oracle.ewt.grid.CellInputHandler.
package oracle.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Edits the cells of a grid: it gets the mouse, key and focus events of a cell and may start an
 * edit, for which it gives the edit control placed over the cell, fills it (startEdit) and gives
 * back the new value (commitEdit). This base starts an edit on a double click and commits it when
 * the focus leaves; it has no edit control.
 */
public abstract class CellInputHandler
{
  protected CellInputHandler()
  {
  }

  /** The component that edits the cell, or null when the cell is edited without one. */
  public Component getEditControl(Grid grid, int column, int row)
  {
    return null;
  }

  public void startEdit(Grid grid, int column, int row, Object value)
  {
  }

  /** The value the edit produced; by default the cell keeps its value. */
  public Object commitEdit(Grid grid, int column, int row)
  {
    return grid.getDataSource().getData(column, row);
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
    if (e.getClickCount() == 2)
      grid.startCellEdit(column, row);
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
  }

  public void focusGained(AWTEvent e, Grid grid, int column, int row)
  {
  }

  public void focusLost(AWTEvent e, Grid grid, int column, int row)
  {
    if (grid.isEditing())
      grid.commitCellEdit();
  }
}
