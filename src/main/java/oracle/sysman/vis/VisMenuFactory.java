package oracle.sysman.vis;

import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactory;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;

/**
 * Menu factory for SAP targets. It claims the type and returns no menu items.
 */
public class VisMenuFactory extends MenuFactory
{
    private String label;

    public VisMenuFactory()
    {
    }

    /**
     * @return array of owned node types
     */

    public String[] getOwnedTypes()
    {
        // The type string must match the ServiceNodeInfo type registered in
        // VisIntegrationComponent.
        return new String[] { "oracle_sysman_sap" };
    }

    
    /**
     * @return array of other accessible node types
     */

    public String[] getOtherTypes()
    {
        // No other node types are handled by this factory.
        return null;

    }

    /**
     * @param selection        Selection for which menu items are returned
     * @return                        Vector of ConsoleCommandItem instances
     */

    public Vector getMenuCommandItems(Selection selection)
    {
        // No command items are returned for any selection.
        return null;
    }

    
    /**
     * @param selection        Selection for which menu items are returned
     * @param popupMenu        LWPopupMenu instance to be updated
     */

    public void updateMenu(Selection selection, LWPopupMenu popupMenu)
    {

    }
}
