// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWMenuSeparator.
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JPopupMenu;

/** A separator line between menu items. */
public class LWMenuSeparator extends JPopupMenu.Separator
{
}
