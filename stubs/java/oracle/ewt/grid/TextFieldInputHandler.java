// Stand-in for the UI toolkit class oracle.ewt.grid.TextFieldInputHandler.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.KeyEvent;
import oracle.ewt.lwAWT.lwText.LWTextField;

/** Edits a cell's text in a text field; typing on a cell starts the edit with that character. */
public class TextFieldInputHandler extends CellInputHandler
{
  private static TextFieldInputHandler s_handler;
  private final LWTextField m_field = new LWTextField();

  protected TextFieldInputHandler()
  {
    m_field.addActionListener(e -> {
      Grid g = (Grid) javax.swing.SwingUtilities.getAncestorOfClass(Grid.class, m_field);
      if (g != null && g.isEditing())
        g.commitCellEdit();
    });
  }

  public static synchronized CellInputHandler getCellInputHandler()
  {
    if (s_handler == null)
      s_handler = new TextFieldInputHandler();
    return s_handler;
  }

  public final LWTextField getLWTextField()
  {
    return m_field;
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return m_field;
  }

  public void startEdit(Grid grid, int column, int row, Object value)
  {
    m_field.setText(value == null ? "" : value.toString());
    m_field.selectAll();
    m_field.requestFocusInWindow();
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    return m_field.getText();
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    char c = e.getKeyChar();
    if (c == '\t' || c == '\n' || c == '\r' || c == 27 || !m_field.isEditable())
      return;
    grid.startCellEdit(column, row);
    m_field.setText(c == '\b' ? "" : String.valueOf(c));
    e.consume();
  }
}
