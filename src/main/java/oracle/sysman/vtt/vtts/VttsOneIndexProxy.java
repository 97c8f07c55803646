package oracle.sysman.vtt.vtts;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtt.VttAdminObjectProxy;

/**
 * Proxy of a tree node standing for one index.
 */
public class VttsOneIndexProxy extends VttAdminObjectProxy
{
    public VttsOneIndexProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    protected int getVxxObjectId()
    {
        return 4;
    }

    protected String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtos.VtosIndex";
    }

    /**
     * @return the node's object qualified with its schema
     */
    protected String getObjectName(TreeItem item)
    {
        return VttsSchemaChildNode.qualifiedName(item);
    }
}
