// Stand-in for the console SDK's menu factory adapter: builds a selection's menu from all registered factories.
package oracle.sysman.emSDK.client.guiComponent.menu;

import java.awt.MenuItem;
import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * The menu factories of the console; the runtime shares it as <code>EMSDK_MNU_FCT_ADP_RSC</code>.
 */
public class MenuFactoryAdapter
{
  public static final String RESOURCE = "EMSDK_MNU_FCT_ADP_RSC";

  private final Vector m_factories = new Vector();

  public MenuFactoryAdapter()
  {
  }

  /** The adapter of the runtime, or null. */
  public static MenuFactoryAdapter getInstance(ClientRuntime runtime)
  {
    return (MenuFactoryAdapter) runtime.getResource(RESOURCE);
  }

  public void addMenuFactory(MenuFactory factory)
  {
    if (!m_factories.contains(factory))
      m_factories.addElement(factory);
  }

  /** Adds a factory of the database applications; it is asked by type, name and session. */
  public void addMenuFactory(VtaMenuFactory factory)
  {
    if (!m_factories.contains(factory))
      m_factories.addElement(factory);
  }

  /** The right-mouse menu of <code>selections</code>: the items every factory gives for the first. */
  public PopupCommandMenu getMenu(EMSelection[] selections)
  {
    PopupCommandMenu menu = new PopupCommandMenu();
    if (selections == null || selections.length == 0)
      return menu;
    EMSelection selection = selections[0];
    for (int f = 0; f < m_factories.size(); f++)
    {
      Object factory = m_factories.elementAt(f);
      Vector items = (factory instanceof MenuFactory)
        ? ((MenuFactory) factory).getMenuCommandItems(selection)
        : ((VtaMenuFactory) factory).getRMMenuCommandItems(selection.getType(), selection.getID(),
                                                           selection.getTargetSession());
      if (items == null)
        continue;
      for (int i = 0; i < items.size(); i++)
        if (items.elementAt(i) instanceof MenuItem)
          menu.add((MenuItem) items.elementAt(i));
    }
    for (int f = 0; f < m_factories.size(); f++)
      if (m_factories.elementAt(f) instanceof VtaMenuFactory)
        ((VtaMenuFactory) m_factories.elementAt(f)).updateMenu(selections, menu);
    return menu;
  }
}
