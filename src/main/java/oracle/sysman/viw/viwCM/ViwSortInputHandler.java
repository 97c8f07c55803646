/*
 * Sorts a sortable two-dimensional data source by a header column when the user presses and
 * releases the mouse on one header item, or presses space on the focused item. Each column's order
 * flag is passed to sort and then flipped, so repeated sorts alternate direction.
 */
package oracle.sysman.viw.viwCM;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.header.StandardHeaderKeyHandler;

public class ViwSortInputHandler extends StandardHeaderKeyHandler implements HeaderItemInputHandler
{
  public ViwSortInputHandler(oracle.ewt.dataSource.SortableTwoDDataSource ds)
  {
    _ds = ds;
    // One flag per column, sized once at construction; all start false.
    _order = new boolean[_ds.getColumnCount()];
  }

  public void mousePressed(MouseEvent e, Header header, int item)
  {
    _inside = true;
    _item = item;
  }

  public void mouseClicked(MouseEvent e, Header header, int item) {}

  public void mouseDragged(MouseEvent e, Header header, int item) {}

  public void mouseReleased(MouseEvent e, Header header, int item)
  {
    // A release with no pending press does nothing.
    if (_item == -1)
    {
      return;
    }

    // Press on item 2, leave and re-enter it, release on 2: sorts; releasing on item 3 does not.
    if (_inside && _item == item)
    {
      boolean prevOrder = _order[item];

      _ds.sort(item, prevOrder);
      _order[item] = !prevOrder;
    }

    _item = -1;
  }

  public void mouseEntered(MouseEvent e, Header header, int item)
  {
    if (item == _item)
    {
      _inside = true;
    }
  }

  public void mouseExited(MouseEvent e, Header header, int item)
  {
    if (item == _item)
    {
      _inside = false;
    }
  }

  public void mouseMoved(MouseEvent e, Header header, int item) {}

  public void handleKeyEvent(Header header, KeyEvent e)
  {
    // Other keys, and consumed events, fall through to standard header key handling.
    if ((e.getKeyCode() == KeyEvent.VK_SPACE) && (e.getID() == KeyEvent.KEY_PRESSED) && (!e.isConsumed()))
    {
      int i = header.getFocusItem();
      boolean prevOrder = _order[i];

      _ds.sort(i, prevOrder);
      _order[i] = !prevOrder;
      e.consume();
    }
    else
    {
      super.handleKeyEvent(header, e);
    }
  }

  private oracle.ewt.dataSource.SortableTwoDDataSource _ds;
  /**
   * Index of the pressed item, -1 when no press is pending.
   */
  private int _item = -1;
  private boolean _inside;
  private boolean _order[];
}
