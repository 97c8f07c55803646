// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWPopupMenuEvent.
package oracle.ewt.lwAWT.lwMenu;

import java.util.EventObject;

/** Sent when a pop-up menu is about to show, so its items can be brought up to date. */
public class LWPopupMenuEvent extends EventObject
{
  public LWPopupMenuEvent(LWPopupMenu menu)
  {
    super(menu);
  }

  public LWPopupMenu getMenu()
  {
    return (LWPopupMenu) getSource();
  }
}
