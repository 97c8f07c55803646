// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWPopupMenuListener.
package oracle.ewt.lwAWT.lwMenu;

/** Told when a pop-up menu is about to show, so its items can be brought up to date. */
public interface LWPopupMenuListener extends java.util.EventListener
{
  void menuPoppingUp(LWPopupMenuEvent e);
}
