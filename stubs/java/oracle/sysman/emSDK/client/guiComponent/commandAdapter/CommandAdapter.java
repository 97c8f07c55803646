// Stand-in for the console SDK's command adapter of an application window: menus and tool bars to command listeners.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Container;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * Listens to the command items of an application's menus and tool bars and turns their actions
 * into command events for the command listeners (system commands go to the system command
 * listeners first).
 */
public class CommandAdapter extends SystemCommandAdapter
{
  /** Client property marking the container's standard menu items. */
  public static final String STANDARD_ITEM = "oracle.sysman.emSDK.standardItem";

  private final ActionListener m_itemListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      Object source = e.getSource();
      if (source instanceof CommandItem)
      {
        CommandItem item = (CommandItem) source;
        commandIssued(new CommandEvent(source, item.getCommandId(), item.getCommand()));
      }
    }
  };

  /** Listens to the items an application adds to a menu after giving it to {@link #addMenus}. */
  private final ContainerAdapter m_popupListener = new ContainerAdapter()
  {
    public void componentAdded(ContainerEvent e)
    {
      addMenuItems((MenuElement) e.getContainer());
    }
  };

  private final java.util.Vector m_menus = new java.util.Vector();

  public CommandAdapter(Container container)
  {
    super(container);
  }

  /**
   * Listens to the command items of <code>menus</code> and their sub-menus, also those added later;
   * when the adapter serves an application, the menus go into its menu bar.
   */
  public void addMenus(LWMenu[] menus)
  {
    if (getContainer() instanceof WebApplication)
      ((WebApplication) getContainer()).installMenus(menus);
    for (int i = 0; i < menus.length; i++)
    {
      if (!m_menus.contains(menus[i]))
        m_menus.addElement(menus[i]);
      menus[i].getSubMenu().removeContainerListener(m_popupListener);
      menus[i].getSubMenu().addContainerListener(m_popupListener);
      addMenuItems(menus[i]);
    }
  }

  /**
   * Listens to the command buttons of <code>toolBar</code>; when the adapter serves an
   * application, the tool bar is shown in its window.
   */
  public void addToolBar(ToolBar toolBar)
  {
    if (getContainer() instanceof WebApplication)
      ((WebApplication) getContainer()).installToolBar(toolBar);
    toolBar.addToolBarActionListener(new ToolBarActionListener()
    {
      public void toolBarItemActionPerformed(ToolBarEvent e)
      {
        ToolBarItem item = e.getItem();
        if (item instanceof CommandItem)
          commandIssued(new CommandEvent(item, ((CommandItem) item).getCommandId(),
                                         ((CommandItem) item).getCommand()));
      }
    });
  }

  /**
   * Listens again to the items of the menus given to {@link #addMenus}, new ones included, and
   * hides each standard item of the container that an application item of the same label replaces.
   */
  public void checkStandardMenus()
  {
    for (int i = 0; i < m_menus.size(); i++)
    {
      LWMenu menu = (LWMenu) m_menus.elementAt(i);
      addMenuItems(menu);
      hideReplacedStandardItems(menu);
    }
  }

  private static void hideReplacedStandardItems(LWMenu menu)
  {
    java.awt.Component[] items = menu.getSubMenu().getComponents();
    for (int i = 0; i < items.length; i++)
    {
      if (!(items[i] instanceof JMenuItem)
          || ((JMenuItem) items[i]).getClientProperty(STANDARD_ITEM) == null)
        continue;
      JMenuItem standard = (JMenuItem) items[i];
      for (int j = 0; j < items.length; j++)
        if (items[j] instanceof JMenuItem && items[j] != standard
            && ((JMenuItem) items[j]).getClientProperty(STANDARD_ITEM) == null
            && standard.getText().equalsIgnoreCase(((JMenuItem) items[j]).getText()))
          standard.setVisible(false);
    }
  }

  private void addMenuItems(MenuElement element)
  {
    MenuElement[] children = element.getSubElements();
    for (int i = 0; i < children.length; i++)
    {
      if (children[i] instanceof CommandItem && children[i] instanceof JMenuItem)
      {
        JMenuItem item = (JMenuItem) children[i];
        item.removeActionListener(m_itemListener);
        item.addActionListener(m_itemListener);
      }
      if (!(children[i] instanceof JMenuItem) || children[i] instanceof JMenu)
        addMenuItems(children[i]);
    }
  }
}
