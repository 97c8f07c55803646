/*
 * Supplies no items: sorting is off, list population does nothing, and the static item factory
 * returns null.
 */
package oracle.sysman.vtt.vttz;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttDbStaticItemSource;

public class VttzChangeRequestsDirectiveSource extends VttDbStaticItemSource
{
	  VttzChangeRequestsDirectiveSource(DataDrivenTree tree, VdbIDLSession session)
	  {
	    super(tree, session);
	    setSorted(false);
	  }

	  protected DTreeItem internal_createStaticItem(String name, String id)
	  {
	    return null ;
	  }

	  protected void populateItemList()
	  {
	  }
}
