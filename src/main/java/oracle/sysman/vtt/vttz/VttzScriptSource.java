package oracle.sysman.vtt.vttz;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttDbStaticItemSource;

/**
 * Static item data source for script nodes; it supplies no items.
 * 
 */
public class VttzScriptSource extends VttDbStaticItemSource
{

    /**
     * Sorting is off. With no items it has no visible effect.
     */
    VttzScriptSource(DataDrivenTree _tree, VdbIDLSession _session)
    {
	super(_tree, _session);
	setSorted(false);
    }


    protected void populateItemList()
    {
	// No static items.
    }


    /**
     * Never called with real items, since populateItemList adds none.
     */
    protected DTreeItem internal_createStaticItem(String typeName, String typeId)
    {
	return null;
    }
}
