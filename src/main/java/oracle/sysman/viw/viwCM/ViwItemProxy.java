package oracle.sysman.viw.viwCM;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.dTree.DTreeActivateListener;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;

/**
 * Sends popup menu commands, selection changes and activation to the ViwTreeDetailComponent that
 * hosts the tree. When the tree's component is of any other type, these events are ignored.
 */
public class ViwItemProxy extends TreeProxy implements
    PopupMenuSource, ActionListener, TreeNodeSelectionListener,
    DTreeActivateListener
{

    /**
     * construcotor for ViwtemProxy
     */
    public ViwItemProxy(DataDrivenTree tree, ViwTreeObjReport obj)
    {
        super(tree);
        m_treeObj = obj;
    }

    /**
     *  needed to override
     */
    public ViwItemProxy()
    {
    }

    /**
     * returns menu command items for this tree component
     * @param item
     * @return printable object as menucommand item
     */
    public Vector getRMenuCommandItems(TreeItem item)
    {
        // Each call builds a new item with this proxy as its listener, so choosing it reaches
        // actionPerformed.
        MenuCommandItem lNewTab =
            new MenuCommandItem(15001,
                ViwUtil.getMessage("3033"));
        Vector vec = new Vector();
        lNewTab.addActionListener(this);
        vec.addElement(lNewTab);
        return vec;
    }

    /**
     * 'needed to override
     * so the current options sticks
     */
    public void treeSelectionChanging(DTreeSelectionEvent treeSelectionEvent,
        TreeItem treeItem)
    {
        // Runs before the selection moves, so options edited for the outgoing item are kept.
        Object comp = getTree().getAppComponent();
        if (comp instanceof ViwTreeDetailComponent)
            ((ViwTreeDetailComponent) comp).updateOptions();
    }

    /**
     * this update the current selection
     * in the tabed browser
     */
    public void treeSelectionChanged(DTreeSelectionEvent treeSelectionEvent,
        TreeItem treeItem) 
    {
        // The detail view shows this proxy's own report object, not the treeItem argument.
        Object comp = getTree().getAppComponent();
        if (comp instanceof ViwTreeDetailComponent)
        {
            ((ViwTreeDetailComponent) comp).updateCurrentSelection(m_treeObj);
            ((ViwTreeDetailComponent) comp).getApp().enableConnect(false);
        }
    }

    /**
     * forwards a menu item's command
     * to the application's command adapter
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        // Only menu item events are passed on; actions from other sources are ignored.
        if (actionEvent.getSource() instanceof LWMenuItem)
        {
            Object comp = getTree().getAppComponent();
            if (comp instanceof ViwTreeDetailComponent)
            {
                ViwTreeDetailComponent detailComp = (ViwTreeDetailComponent) comp;
                // The command event's source is the detail component, and it carries the menu
                // item's action command.
                detailComp.getApp().getCommandAdapter().commandIssued(new CommandEvent(detailComp, actionEvent.getActionCommand()));
            }
        }
    }

    /**
     *'needed to override
     *for when the tem is activated
     * usually means ENTER was pressed when item is highlighted
     */
    public void dTreeItemActivate(DTreeItemEvent event)
    {
        // Opens this proxy's report object, not the item carried by the event.
        Object comp = getTree().getAppComponent();
        if (comp instanceof ViwTreeDetailComponent)
        {
            ((ViwTreeDetailComponent) comp).openItem(m_treeObj);
        }
    }
    /**
     * Stays null when built with the zero-arg constructor, and that null is then passed to
     * updateCurrentSelection and openItem.
     */
    private ViwTreeObjReport m_treeObj = null;


}
