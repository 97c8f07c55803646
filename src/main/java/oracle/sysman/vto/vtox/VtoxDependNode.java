package oracle.sysman.vto.vtox;

import oracle.ewt.dTree.DTreeItem;

/**
 * One entry of a dependency tree: an object (qualified name and type index) or a folder that
 * groups the objects of one type. An object can be marked as already taken care of (e.g.
 * already in the change plan), which greys it out.
 */
public class VtoxDependNode
{
    private String             m_qName;
    private int                m_qType;
    private boolean            m_folder;
    private boolean            m_status = false;
    private VtoxDependencyPage m_page;
    private DTreeItem          m_item;

    /**
     * @param qName  the qualified name ("SCHEMA.NAME", or the name of a non-schema object),
     *               or the label of a folder
     * @param qType  the type index of the object (VxxTypeConstants)
     * @param folder true for a folder
     * @param page   the page showing the node
     */
    public VtoxDependNode(String qName, int qType, boolean folder, VtoxDependencyPage page)
    {
        m_qName = qName;
        m_qType = qType;
        m_folder = folder;
        m_page = page;
    }

    public String getQName()
    {
        return m_qName;
    }

    public int getQType()
    {
        return m_qType;
    }

    public boolean isFolder()
    {
        return m_folder;
    }

    /**
     * @return true when the object is marked (greyed out)
     */
    public boolean getNodeStatus()
    {
        return m_status;
    }

    /**
     * Marks the object, or clears the mark; a marked object is shown greyed out.
     */
    public void isEnabled(boolean marked)
    {
        m_status = marked;
        if (m_page != null)
            m_page.repaint();
    }

    public VtoxDependencyPage getDepPage()
    {
        return m_page;
    }

    void setItem(DTreeItem item)
    {
        m_item = item;
    }

    public DTreeItem getItem()
    {
        return m_item;
    }
}
