package oracle.sysman.vtt.vttz;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttDbStaticItemSource;

/**
 * Source of the attributes node of a change request: the node is a leaf, its attributes are
 * shown in its property sheet, so it has no children.
 */
public class VttzAttributesSource extends VttDbStaticItemSource
{
    VttzAttributesSource(DataDrivenTree tree, VdbIDLSession session)
    {
        super(tree, session);
        setSorted(false);
    }

    protected DTreeItem internal_createStaticItem(String label, String type)
    {
        return null;
    }

    protected void populateItemList()
    {
    }
}
