// Stand-in for the UI toolkit class oracle.ewt.header.StandardHeaderKeyHandler.
package oracle.ewt.header;

import java.awt.event.KeyEvent;

/** The keys of a header: arrows move the focus item, the space bar selects it. */
public class StandardHeaderKeyHandler
{
  public void handleKeyEvent(Header header, KeyEvent e)
  {
    if (e.getID() != KeyEvent.KEY_PRESSED || e.isConsumed())
      return;
    int focus = header.getFocusItem();
    int n = header.getDataSource() == null ? 0 : header.getDataSource().getItemCount();
    int back = header.isHorizontal() ? KeyEvent.VK_LEFT : KeyEvent.VK_UP;
    int fwd = header.isHorizontal() ? KeyEvent.VK_RIGHT : KeyEvent.VK_DOWN;
    if (e.getKeyCode() == back && focus > 0)
      header.setFocusItem(focus - 1);
    else if (e.getKeyCode() == fwd && focus < n - 1)
      header.setFocusItem(focus + 1);
    else if (e.getKeyCode() == KeyEvent.VK_SPACE && focus >= 0 && focus < n)
      header.selectItem(focus, e.isControlDown());
    else
      return;
    e.consume();
  }
}
