// Stand-in for the console SDK's menu bar of an application window, with its File and Help menus.
package oracle.sysman.emSDK.client.appContainer;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;

/**
 * The menu bar the app container gives an application: File first, Help last; applications add
 * their own menus between them.
 */
public class FrameworkMenuBar extends LWMenuBar
{
  private final LWMenu m_fileMenu;
  private final LWMenu m_helpMenu;

  public FrameworkMenuBar(LWMenu fileMenu, LWMenu helpMenu)
  {
    m_fileMenu = fileMenu;
    m_helpMenu = helpMenu;
    add(fileMenu);
    add(helpMenu);
  }

  public LWMenu getFileMenu()
  {
    return m_fileMenu;
  }

  public LWMenu getHelpMenu()
  {
    return m_helpMenu;
  }

  /** Adds an application menu before the Help menu. */
  public void addApplicationMenu(LWMenu menu)
  {
    add(menu, getComponentIndex(m_helpMenu));
  }
}
