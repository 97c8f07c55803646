// Stand-in for the console SDK's command adapter of an application window: menus and tool bars to command listeners.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.Container;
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

/**
 * Listens to the command items of an application's menus and tool bars and turns their actions
 * into command events for the command listeners (system commands go to the system command
 * listeners first).
 */
public class CommandAdapter extends SystemCommandAdapter
{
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

  public CommandAdapter(Container container)
  {
    super(container);
  }

  /** Listens to the command items of <code>menus</code> and their sub-menus. */
  public void addMenus(LWMenu[] menus)
  {
    for (int i = 0; i < menus.length; i++)
      addMenuItems(menus[i]);
  }

  /** Listens to the command buttons of <code>toolBar</code>. */
  public void addToolBar(ToolBar toolBar)
  {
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

  /** Listens again to the items of the menus of the container's menu bar, new ones included. */
  public void checkStandardMenus()
  {
    Container container = getContainer();
    javax.swing.JMenuBar bar = null;
    for (Component c = container; c != null && bar == null; c = c.getParent())
      if (c instanceof javax.swing.RootPaneContainer)
        bar = ((javax.swing.RootPaneContainer) c).getRootPane().getJMenuBar();
    if (bar == null)
      return;
    for (int i = 0; i < bar.getMenuCount(); i++)
      if (bar.getMenu(i) != null)
        addMenuItems(bar.getMenu(i));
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
