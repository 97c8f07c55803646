package oracle.sysman.vtt;

import java.awt.Image;
import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * Tree data source with a fixed list of children (e.g. the folders under a database object),
 * given by the subclass in populateItemList with addItem(label, type).
 */
public abstract class VttDbStaticItemSource extends TreeDataSource
{
    private VdbIDLSession m_session;
    private Vector        m_labels = new Vector();
    private Vector        m_types  = new Vector();

    /**
     * @param tree    the tree the children belong to
     * @param session the session of the database the children show
     */
    public VttDbStaticItemSource(DataDrivenTree tree, VdbIDLSession session)
    {
        super(tree);
        m_session = session;
    }

    public VdbIDLSession getSession()
    {
        return m_session;
    }

    /**
     * Adds a child.
     * @param label the label of the child
     * @param type  the node type of the child, handed to internal_createStaticItem
     * @return the index of the child
     */
    public int addItem(String label, String type)
    {
        m_labels.addElement(label);
        m_types.addElement(type);
        return m_labels.size() - 1;
    }

    /**
     * Adds the children with addItem.
     */
    protected abstract void populateItemList();

    /**
     * Builds the child of the given label and type.
     */
    protected abstract DTreeItem internal_createStaticItem(String label, String type);

    /**
     * @return the icon of the child at the index, or null
     */
    protected Image getImage(int index)
    {
        return null;
    }

    protected void populateData()
    {
        m_labels.removeAllElements();
        m_types.removeAllElements();
        populateItemList();
        for (int i = 0; i < m_labels.size(); i++)
        {
            String label = (String) m_labels.elementAt(i);
            addData(new TreeItemData((String) m_types.elementAt(i), label, label, getImage(i)));
        }
    }

    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
        TreeItemData data = (TreeItemData) getData(index);
        return internal_createStaticItem(data.getLabel(), data.type);
    }
}
