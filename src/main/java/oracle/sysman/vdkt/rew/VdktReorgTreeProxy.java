/*
 * Tree proxy that, after each node selection, has the tree's application component redisplay its
 * database banner when that component is a VTADbComponent; the changing hook does nothing.
 */
package oracle.sysman.vdkt.rew;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vtaDbApp.VTADbComponent;

public class
VdktReorgTreeProxy extends TreeProxy
	implements TreeNodeSelectionListener
{
	public
	VdktReorgTreeProxy(DataDrivenTree tree)
	{
		super( tree );
	}

	/**
		Do any processing before the tree node changes.
	*/
	public void
	treeSelectionChanging(DTreeSelectionEvent e, TreeItem node)
	{
	}

	/**
		Do any processing after the tree node has changed.
	*/
	public void
	treeSelectionChanged(DTreeSelectionEvent e, TreeItem node)
	{
		Object bean = getTree().getAppComponent();

		// Any other component, or none at all, is ignored.
		if (bean instanceof VTADbComponent)
		{
			((VTADbComponent)bean).displayDbBanner();
		}
	}
}
