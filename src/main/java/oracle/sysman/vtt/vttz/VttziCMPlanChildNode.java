package oracle.sysman.vtt.vttz;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode;

/**
 * Leaf node of the explorer tree for one plan, baseline or comparison of a change-management
 * user; its id is the object's id in the repository. It is handed where the tree expects a
 * deferring parent, with an empty list of children.
 * The node gets no label of its own: the tree takes it from the data of the parent's source.
 */
public class VttziCMPlanChildNode extends VtaEmTreeSQLChildNode implements DTreeDeferringParent
{
    private static final OneDDataSource NO_CHILDREN = new NullOneDDataSource(0);

    private String m_cmusername;
    private String m_id;

    /**
     * @param proxy      the proxy of the node
     * @param type       the node type (e.g. "oracle_sysman_plan")
     * @param session    the repository session
     * @param cmusername the change-management user owning the object
     * @param id         the id of the object in the repository
     */
    public VttziCMPlanChildNode(TreeProxy proxy, String type, VdbIDLSession session,
                                String cmusername, String id)
    {
        super(proxy, type, session, null);
        m_cmusername = cmusername;
        m_id = id;
    }

    public OneDDataSource getDataSource()
    {
        return NO_CHILDREN;
    }

    public String getCMUserName()
    {
        return m_cmusername;
    }

    public String getID()
    {
        return (m_id != null) ? m_id : super.getID();
    }
}
