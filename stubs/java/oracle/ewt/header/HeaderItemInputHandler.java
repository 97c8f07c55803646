// Stand-in for the UI toolkit class oracle.ewt.header.HeaderItemInputHandler.
package oracle.ewt.header;

import java.awt.event.MouseEvent;

/** Gets the mouse events of the items of a header. */
public interface HeaderItemInputHandler
{
  void mousePressed(MouseEvent e, Header header, int item);

  void mouseReleased(MouseEvent e, Header header, int item);

  void mouseClicked(MouseEvent e, Header header, int item);

  void mouseEntered(MouseEvent e, Header header, int item);

  void mouseExited(MouseEvent e, Header header, int item);

  void mouseMoved(MouseEvent e, Header header, int item);

  void mouseDragged(MouseEvent e, Header header, int item);
}
