package oracle.sysman.vtt;

import java.awt.Component;
import java.awt.MenuItem;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoDBObjectCommandHandler;

/**
 * Menu factory of administered objects: the right-mouse menu of an object offers to edit it
 * (show its property sheet) and to remove it; both are enabled only when an object (not a
 * folder) is selected. Subclasses add the commands of their objects. Each factory made is
 * registered with VttMenuFactoryUtil as the factory of the application's own types.
 */
public class VttMenuFactory implements VtaMenuFactory
{
    protected static MessageBundle m_vttMsgBundle = new MessageBundle("Vto");

    /**
     * Menu flags of the items: 2 for a plain command, 14 for one that changes the object.
     */
    protected static final int FLAGS_PLAIN  = 2;
    protected static final int FLAGS_CHANGE = 14;

    /**
     * Command id of "show the dependencies of the object".
     */
    public static final int SHOW_DEPENDENCIES = 913;

    public VttMenuFactory()
    {
        VttMenuFactoryUtil.registerApplicationFactory(this);
    }

    /**
     * @return the item that shows the property sheet of an object of the type
     */
    protected PopupMenuCommandItem getRMCI_SYS_EDIT(String type)
    {
        return new PopupMenuCommandItem(VtoDBObjectCommandHandler.SYS_EDIT,
                                        m_vttMsgBundle.getMessage("4001", false), type, FLAGS_PLAIN);
    }

    /**
     * @return the item that removes an object of the type
     */
    protected PopupMenuCommandItem getRMCI_SYS_REMOVE(String type)
    {
        return new PopupMenuCommandItem(VtoDBObjectCommandHandler.SYS_REMOVE,
                                        m_vttMsgBundle.getMessage("4002", false), type, FLAGS_CHANGE);
    }

    /**
     * @return the item that shows the dependencies of an object of the type
     */
    protected PopupMenuCommandItem getRMCI_SHOW_DEPENDENCIES(String type)
    {
        return new PopupMenuCommandItem(SHOW_DEPENDENCIES, m_vttMsgBundle.getMessage("4003", false), type, FLAGS_PLAIN);
    }

    public Vector getRMMenuCommandItems(String type, String name, Object session)
    {
        Vector items = new Vector();
        if (type == null)
            return items;
        items.addElement(getRMCI_SYS_EDIT(type));
        items.addElement(getRMCI_SYS_REMOVE(type));
        return items;
    }

    public Vector getMenuCommandItems(String type, String name, Object session)
    {
        return getRMMenuCommandItems(type, name, session);
    }

    /**
     * Enables the edit and remove items when an object is selected.
     */
    public void updateMenu(String type, String name, Object session, PopupCommandMenu menu)
    {
        boolean hasObject = (name != null && name.length() > 0);
        for (int i = 0; i < menu.getItemCount(); i++)
        {
            MenuItem item = menu.getItem(i);
            if (item instanceof PopupMenuCommandItem && isObjectCommand(((PopupMenuCommandItem) item).getCommandId()))
                item.setEnabled(hasObject);
        }
    }

    public void updateMenu(String type, String name, Object session, LWPopupMenu menu)
    {
        boolean hasObject = (name != null && name.length() > 0);
        Component[] items = menu.getComponents();
        for (int i = 0; i < items.length; i++)
        {
            if (items[i] instanceof MenuCommandItem && isObjectCommand(((MenuCommandItem) items[i]).getCommandId()))
                items[i].setEnabled(hasObject);
        }
    }

    public void updateMenu(Selection[] selections, PopupCommandMenu menu)
    {
        boolean one = (selections != null && selections.length > 0);
        updateMenu(one ? selections[0].getType() : null, one ? selections[0].getID() : null, null, menu);
    }

    public void updateMenu(Selection[] selections, LWPopupMenu menu)
    {
        boolean one = (selections != null && selections.length > 0);
        updateMenu(one ? selections[0].getType() : null, one ? selections[0].getID() : null, null, menu);
    }

    private static boolean isObjectCommand(int id)
    {
        return id == VtoDBObjectCommandHandler.SYS_EDIT || id == VtoDBObjectCommandHandler.SYS_REMOVE
            || id == SHOW_DEPENDENCIES;
    }
}
