// Stand-in for the UI toolkit class oracle.ewt.header.NullInputHandler.
package oracle.ewt.header;

import java.awt.event.MouseEvent;

/** An item input handler that ignores all mouse events. */
public class NullInputHandler implements HeaderItemInputHandler
{
  public void mousePressed(MouseEvent e, Header header, int item)
  {
  }

  public void mouseReleased(MouseEvent e, Header header, int item)
  {
  }

  public void mouseClicked(MouseEvent e, Header header, int item)
  {
  }

  public void mouseEntered(MouseEvent e, Header header, int item)
  {
  }

  public void mouseExited(MouseEvent e, Header header, int item)
  {
  }

  public void mouseMoved(MouseEvent e, Header header, int item)
  {
  }

  public void mouseDragged(MouseEvent e, Header header, int item)
  {
  }
}
