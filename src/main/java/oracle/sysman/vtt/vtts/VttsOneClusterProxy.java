package oracle.sysman.vtt.vtts;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtt.VttAdminObjectProxy;

/**
 * Proxy of a tree node standing for one cluster.
 */
public class VttsOneClusterProxy extends VttAdminObjectProxy
{
    public VttsOneClusterProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    protected int getVxxObjectId()
    {
        return 0;
    }

    protected String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtos.VtosCluster";
    }

    /**
     * @return the node's object qualified with its schema
     */
    protected String getObjectName(TreeItem item)
    {
        return VttsSchemaChildNode.qualifiedName(item);
    }
}
