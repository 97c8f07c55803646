package oracle.sysman.vtt.vtts;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;

/**
 * Node of a schema object that has children (e.g. the partitions of a table); knows the schema
 * the object is in.
 */
public class VttsSchemaParentNode extends VtaEmTreeSQLParentNode
{
    private String m_schema;

    /**
     * @param source  the source of the children
     * @param proxy   the proxy of the node
     * @param type    the node type
     * @param session the session of the object's database
     * @param schema  the schema of the object
     */
    public VttsSchemaParentNode(TreeDataSource source, TreeProxy proxy, String type,
                                VdbIDLSession session, String schema)
    {
        super(source, proxy, type, session);
        m_schema = schema;
    }

    public String getSchema()
    {
        return m_schema;
    }
}
