package oracle.sysman.vtt.vtts;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode;

/**
 * Leaf node of a schema object; knows the schema the object is in.
 * The node gets no label of its own: the tree takes it from the data of the parent's source.
 */
public class VttsSchemaChildNode extends VtaEmTreeSQLChildNode
{
    private String m_schema;

    /**
     * @param proxy   the proxy of the node
     * @param type    the node type
     * @param session the session of the object's database
     * @param schema  the schema of the object
     */
    public VttsSchemaChildNode(TreeProxy proxy, String type, VdbIDLSession session, String schema)
    {
        super(proxy, type, session, null);
        m_schema = schema;
    }

    public String getSchema()
    {
        return m_schema;
    }

    /**
     * @return the id of a schema node qualified with its schema ("SCHEMA.NAME"), or the id of
     *         another node
     */
    static String qualifiedName(TreeItem item)
    {
        String schema = null;
        if (item instanceof VttsSchemaChildNode)
            schema = ((VttsSchemaChildNode) item).getSchema();
        else if (item instanceof VttsSchemaParentNode)
            schema = ((VttsSchemaParentNode) item).getSchema();
        return (schema == null || schema.length() == 0) ? item.getID() : schema + "." + item.getID();
    }
}
