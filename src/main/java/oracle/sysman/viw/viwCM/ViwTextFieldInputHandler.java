package oracle.sysman.viw.viwCM;

import java.awt.AWTEvent;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;

/**
  * Text field input handler for the spread table that enables and
  * disables the Edit -> Copy Cell menu item.
  */
public class ViwTextFieldInputHandler extends TextFieldInputHandler
{
  /**
    * Construct text field input handler for spread table
    * @param frame report frame that contains table
    */
  public ViwTextFieldInputHandler(ViwReportFrame frame)
  {
    m_frame = frame;
  }

  /**
    * Called when user initiates edit on cell
    */
  public void startEdit(Grid grid, int row, int column, Object value)
  {
    // A null value throws here. Copy Cell stays enabled from this point until cancelEdit or
    // focusLost turns it off.
    getLWTextField().setText(value.toString());
    // The whole text is selected so Copy Cell copies the full value without the user selecting it.
    getLWTextField().selectAll();
    m_frame.enableCopyCell(true);
  }

  /**
    * Turn off "copy cell" menu item
    */
  public void cancelEdit(Grid grid, int row, int column)
  {
    m_frame.enableCopyCell(false);
  }

  /**
    * Turn off "copy cell" menu item
    */
  public void focusLost(AWTEvent evt, Grid grid, int row, int column)
  {
    m_frame.enableCopyCell(false);
  }

  /** Report frame that contains table */
  private ViwReportFrame m_frame = null;
}
