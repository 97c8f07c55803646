package oracle.sysman.vtt.vtts;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtt.VttAdminObjectProxy;

/**
 * Proxy of a tree node standing for one partition of a table or of an index.
 */
public class VttsOnePartitionProxy extends VttAdminObjectProxy
{
    private int m_partitionType;

    /**
     * @param tree          the tree of the node
     * @param partitionType the type index of the partitioned object: 13 (table) or 4 (index)
     */
    public VttsOnePartitionProxy(DataDrivenTree tree, int partitionType)
    {
        super(tree);
        m_partitionType = partitionType;
    }

    /**
     * @return 37 for a table partition, 36 for an index partition
     */
    protected int getVxxObjectId()
    {
        return (m_partitionType == 4) ? 36 : 37;
    }

    protected String getVtoObjectType()
    {
        return (m_partitionType == 4) ? "oracle.sysman.vto.vtos.VtosOneIndexPartition"
                                      : "oracle.sysman.vto.vtos.VtosOneTablePartition";
    }

    /**
     * @return the node's object qualified with its schema
     */
    protected String getObjectName(TreeItem item)
    {
        return VttsSchemaChildNode.qualifiedName(item);
    }
}
