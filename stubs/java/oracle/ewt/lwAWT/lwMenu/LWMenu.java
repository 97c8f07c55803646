// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwMenu.LWMenu.
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Point;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

/**
 * A menu (in a menu bar or a pop-up menu) that opens its sub menu, an LWPopupMenu. A '&amp;' in
 * its label marks its mnemonic, as in an LWMenuItem.
 */
public class LWMenu extends JMenu
{
  private LWPopupMenu m_subMenu;

  public LWMenu(String label)
  {
    this(label, null);
  }

  public LWMenu(String label, LWPopupMenu subMenu)
  {
    super(label);
    setSubMenu(subMenu);
  }

  public void setText(String label)
  {
    int[] mark = new int[1];
    super.setText(LWMenuItem.strip(label, mark));
    LWMenuItem.setMnemonic(this, mark[0]);
  }

  public LWPopupMenu getSubMenu()
  {
    if (m_subMenu == null)
      setSubMenu(new LWPopupMenu());
    return m_subMenu;
  }

  /** The menu opened by this one; this menu becomes its invoker, so selecting it opens it. */
  public void setSubMenu(LWPopupMenu subMenu)
  {
    m_subMenu = subMenu;
    if (subMenu != null)
      subMenu.setInvoker(this);
  }

  public javax.swing.JMenuItem add(javax.swing.JMenuItem item)
  {
    getSubMenu().add(item);
    return item;
  }

  public JPopupMenu getPopupMenu()
  {
    return getSubMenu();
  }

  public boolean isPopupMenuVisible()
  {
    return m_subMenu != null && m_subMenu.isVisible();
  }

  public void setPopupMenuVisible(boolean b)
  {
    if (b == isPopupMenuVisible() || (b && !isEnabled()))
      return;
    if (b && isShowing())
    {
      boolean topLevel = !(getParent() instanceof JPopupMenu);
      Point p = topLevel ? new Point(0, getHeight()) : new Point(getWidth(), 0);
      getSubMenu().show(this, p.x, p.y);
    }
    else if (m_subMenu != null)
      m_subMenu.setVisible(false);
  }

  public MenuElement[] getSubElements()
  {
    return new MenuElement[] { getSubMenu() };
  }
}
