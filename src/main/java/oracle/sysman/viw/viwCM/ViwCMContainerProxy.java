package oracle.sysman.viw.viwCM;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;

/**
 *  A class extending the TreeProxy class that supplies the popup menu
 *  items for a CM container node and listens to the menu actions and
 *  the tree selection changes.  <br>
 */

public class ViwCMContainerProxy extends TreeProxy implements 
	PopupMenuSource, ActionListener, TreeNodeSelectionListener
{
	/**
	 * Name used to recognise the Properties item in actionPerformed, independent of its visible
	 * text.
	 */
	private static String ITEM1 = "ITEM1";

	public ViwCMContainerProxy(DataDrivenTree tree) 
	{ 
		super(tree);
	}

	public ViwCMContainerProxy() { super();}

	public Vector getRMenuCommandItems(TreeItem startNode)
	{
		// A new menu item with this proxy as listener is built on every call, so each popup gets
		// its own item.
		Vector commandNames = new Vector();
		
		// add "Properties..." menu item to the menu
		LWMenuItem menuItemProp = new LWMenuItem("Properties...");
		menuItemProp.setName(ITEM1);
		(menuItemProp).addActionListener(this);
		commandNames.addElement(menuItemProp);

		return commandNames;
	}
	/**
	 * Called when a popup menu item is selected; the "Properties..." item does nothing.
	 * @param ev ActionEvent
	 */
	public void actionPerformed(ActionEvent ev)
	{
		// Items are matched by component name; the body is empty, so choosing Properties has no
		// effect.
		if ((ev.getSource() instanceof LWMenuItem) 
           && ((LWMenuItem)ev.getSource()).getName().equals(ITEM1))
		{
		}
	}

	 /**
	 * Listen to node selection changing events.
	 *
	 * @param ev SelectionEvent
	 * @param selected the current selected item.
	 */
	public void treeSelectionChanging(DTreeSelectionEvent ev, TreeItem selected)
	{
	}

	/**
	 * Listen to node selection changed events.
	 *
	 * @param ev SelectionEvent
	 * @param selected the current selected item.
	 */
	public void treeSelectionChanged(DTreeSelectionEvent ev, TreeItem selected)
	{
		// The detail component can be of other types; only a ViwCMTreeDetailComponent has its
		// selection cleared.
		Object treeDetail = getTree().getAppComponent();

		// When a container is selected on the left tree, current selection for the details panel is cleared/nulled
		// causing Edit menu items to be disabled.
		if(treeDetail instanceof ViwCMTreeDetailComponent)
		{
			((ViwCMTreeDetailComponent) treeDetail).updateCurrentSelection(null);
			// disable the Connect button also for the app toolbar
			((ViwTreeDetailComponent) treeDetail).getApp().enableConnect( false );
		}
	}
	
}
