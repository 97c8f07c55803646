package oracle.sysman.vtt.vttz;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttDbStaticItemSource;

/**
 * Item source for the Dependencies node.
 */
public class VttzDependenciesSource extends VttDbStaticItemSource
{

    /** 
     * Constructor.
     * @param tree DataDrivenTree, the application tree in use.
     * @param session VdbIDLSession, the session to read the static
     *                               list of object types out of.
     */
    VttzDependenciesSource(DataDrivenTree tree, VdbIDLSession session)
    {
        super(tree, session);

        // Items keep the order in which they are added.
        setSorted(false);
    }

    /**
     * Creates a particular static item for this source.
     * @param text String, the text to use in this item.
     * @param cpid String, the change plan id
     * @return DTreeItem, always null
     */
    protected DTreeItem internal_createStaticItem(String text, String cpid)
    {
        // No static items are created. populateItemList is also empty, so this node has no
        // children of its own.
        return null;
    }

    /**
     * Populates the list of items used for this source.
	 * Does nothing.
     */
    protected void populateItemList()
    {
    }
}
