/*
 * Grid cell editor that edits cell text in a multi-line text area. A single handler from
 * getCellInputHandler and a single text area from getEditControl serve every cell. Editing starts
 * on a focus change caused by the mouse, on a left-button press on the cell that already has
 * focus, or on a typed printable key, which replaces the cell text. startEdit loads the cell value
 * into the text area and commitEdit reads it back.
 */
package oracle.sysman.vtz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.grid.Cell;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.CharacterWrapper;

public class TextAreaInputHandler
  extends CellInputHandler
{
  public final LWTextArea getLWTextArea()
  {
    // getEditControl does not use the grid or cell arguments, so null and -1 just fetch the shared
    // text area.
    return (LWTextArea) getEditControl(null, -1, -1);
  }

  public void focusGained(AWTEvent ae, Grid currentGrid, int column, int row)
  {
    if(ae instanceof MouseEvent)
      currentGrid.startCellEdit(column, row);
  }

  public void mousePressed(
    MouseEvent mouseevent, Grid grid, int i, int j)
  {
    Cell cell = grid.getFocusCell();
    // 0x10 is the AWT BUTTON1_MASK bit, so only a left-button press on the cell that already has
    // focus starts editing. The press is then passed on to the base handler either way.
    if(((cell.column == i) && (cell.row == j)) && ((mouseevent.getModifiers() & 0x10) != 0))
      grid.startCellEdit(i, j);
    super.mousePressed(mouseevent, grid, i, j);
  }

  public void keyTyped(KeyEvent keyevent, Grid grid, int column, int row)
  {
    // Tab, escape, newline and carriage return start no edit and are not consumed.
    if((keyevent.getKeyChar() == '\t') || (keyevent.getKeyChar() == '\033') || (keyevent.getKeyChar() == '\n') || (keyevent.getKeyChar() == '\r'))
    {
      return;
    }
    else
    {
      grid.startCellEdit(column, row);
      LWTextArea text = getLWTextArea();
      if(keyevent.getKeyChar() == '\b')
      {
        //it's a backspace / delete
        text.setText("");
      }
      else
      {
        text.setText(String.valueOf(keyevent.getKeyChar()));
        // Puts the caret after the typed character, so further typing adds to it instead of
        // replacing it.
        text.select(1, 1);
      }
      // Consumed so the key is not processed further once the text has been set.
      keyevent.consume();
      return;
    }
  }

  public synchronized Component getEditControl(Grid grid, int column, int row)
  {
    // Built on first request and then reused for every grid and cell.
    if (_sLWTextArea == null)
    {
      _sLWTextArea = new LWTextArea();
      _sLWTextArea.setSize(10, 10);
      _sLWTextArea.setTextWrapper(CharacterWrapper.getTextWrapper());
      _sLWTextArea.addKeyListener(new Key(this));
      _sLWTextArea.setBorderPainter(new FixedBorderPainter(0, 2, 0, 0));
    }
    return _sLWTextArea;
  }

  public void startEdit(
    Grid currentGrid, int column, int row, Object colValue)
  {
    LWTextArea text = getLWTextArea();
    text.setText((String) colValue);
    // Selecting all only for non-null values means that typing replaces the whole old text. The
    // cast above throws ClassCastException for values that are not Strings.
    if(colValue != null)
      text.selectAll();
    text.requestFocus();
  }

  public synchronized Object commitEdit(
    Grid grid, int column, int row)
  {
    return getLWTextArea().getText();
  }

  public static CellInputHandler getCellInputHandler()
  {
    if(_sInputHandler == null)
      _sInputHandler = new TextAreaInputHandler();
    return _sInputHandler;
  }

  protected TextAreaInputHandler()
  {
  }

  private static TextAreaInputHandler _sInputHandler;
  private static LWTextArea _sLWTextArea;

  private static class Key extends KeyAdapter {
    public void keyPressed(KeyEvent keyevent)
    {
      // An Enter press inside the editor is consumed here.
      if(keyevent.getKeyChar() == '\n')
        keyevent.consume();
    }
    private final TextAreaInputHandler handler;
    private Key(TextAreaInputHandler            m_handler) {
      handler = m_handler;
    }
  }
}
