/*
 * Lists the objects a database object depends on, or those depending on it, and passes tree
 * selections back to the dependency object. initializePage reads rows of owner, name and
 * dictionary type from the dependency object under a wait cursor, then calls rebuild. rebuild
 * turns the rows into tree items: one folder per dictionary type, or a flat list when the sheet is
 * in list mode. m_nodes maps every folder and child item to a VtoxDependNode, and
 * dTreeSelectionChanged uses that map to turn selected items into nodes. rebuild does nothing
 * until onCreatePage has made the tree and rows have been read.
 */
package oracle.sysman.vto.vtox;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleChild;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Page listing the objects a database object depends on (type DEPENDENCIES) or the objects
 * depending on it (type DEPENDENTS): as a tree with a folder per object type, or as a plain
 * list, after the display mode of the sheet.
 */
public class VtoxDependencyPage extends VtoPropertyPage implements DTreeSelectionListener
{
    /**
     * Source of the rows and receiver of the selected nodes.
     */
    private VtoxDependency m_dependency;
    /**
     * Passed to queryDependencies; it also chose the page title in the constructor.
     */
    private int            m_type;
    private boolean        m_asmMode = false;
    private DTree          m_tree;
    /**
     * Each row holds owner at 0, name at 1 and dictionary type at 2. It stays null until
     * initializePage runs, so a rebuild before then returns early.
     */
    private String[][]     m_rows;
    /**
     * Keyed by tree item. Each rebuild clears and refills it, so items from an earlier tree map to
     * nothing.
     */
    private Hashtable      m_nodes = new Hashtable();

    /**
     * @param dependency the dependency object
     * @param type       VtoxDependency.DEPENDENCIES or DEPENDENTS
     */
    public VtoxDependencyPage(VtoxDependency dependency, int type)
    {
        // Any type other than DEPENDENCIES gets the "5008" title.
        super(VtoxDependency.m_vtoxMsgBundle.getMessage(
            (type == VtoxDependency.DEPENDENCIES) ? "5007" : "5008", false));
        m_dependency = dependency;
        m_type = type;
    }

    public VtoxDependency getDependencyObject()
    {
        return m_dependency;
    }

    /**
     * @param mode true when the page belongs to a change plan
     */
    public void setASMMode(boolean mode)
    {
        m_asmMode = mode;
    }

    public boolean isASMMode()
    {
        return m_asmMode;
    }

    protected void onCreatePage()
    {
        setLayout(new BorderLayout());
        m_tree = new DTree();
        // The page listens to its own tree; cleanup removes this listener.
        m_tree.addSelectionListener(this);
        add(m_tree, BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        setWaitCursor();
        try
        {
            m_rows = m_dependency.queryDependencies(m_type);
        }
        catch (VdbSQLException e)
        {
            // An empty array, not null, so rebuild still shows the top node alone instead of
            // returning early.
            m_rows = new String[0][];
            reportError(VtoxDependency.m_vtoxMsgBundle.getMessage("5003", false), e.getMessage(), e);
        }
        catch (VdbLostConnectionException e)
        {
            m_rows = new String[0][];
            reportError(VtoxDependency.m_vtoxMsgBundle.getMessage("5003", false), e.getMessage(), e);
        }
        finally
        {
            // Runs before rebuild, so the tree is built under the default cursor.
            setDefCursor();
        }
        rebuild();
    }

    /**
     * Builds the tree from the rows read, after the display mode of the sheet.
     */
    void rebuild()
    {
        if (m_tree == null || m_rows == null)
            return;
        // List mode applies only when the sheet is a VtoxDependencySheet set to LIST_MODE; any
        // other sheet gets the folder layout.
        boolean listMode = (getPS() instanceof VtoxDependencySheet)
            && ((VtoxDependencySheet) getPS()).getDisplayMode() == VtoxDependencySheet.LIST_MODE;
        m_nodes.clear();
        DTreeSimpleRoot root = new DTreeSimpleRoot();
        // All folders and list entries hang under this node. It has no entry in m_nodes, so
        // selecting it adds no node.
        DTreeSimpleParent top = new DTreeSimpleParent(m_dependency.getName(), null);
        root.addItem(top);
        // Rows of the same dictionary type share one folder, and folders appear in the order their
        // type first occurs.
        Hashtable folders = new Hashtable();
        for (int i = 0; i < m_rows.length; i++)
        {
            String owner = m_rows[i][0];
            String name = m_rows[i][1];
            String dictType = m_rows[i][2];
            int type = VtoxDependency.dictionaryTypeToIndex(dictType);
            // Owner "SCOTT", name "EMP" and a schema type give "SCOTT.EMP". A null or empty owner,
            // or a non-schema type, gives just "EMP".
            String qName = (owner == null || owner.length() == 0 || !VxxTypeConstants.isSchemaType(type))
                ? name : owner + "." + name;
            DTreeSimpleParent parent = top;
            if (!listMode)
            {
                parent = (DTreeSimpleParent) folders.get(dictType);
                if (parent == null)
                {
                    parent = new DTreeSimpleParent(dictType, null);
                    folders.put(dictType, parent);
                    top.addItem(parent);
                    // Folder nodes take the dictionary type as their name and the flag true; row
                    // nodes get false.
                    VtoxDependNode folder = new VtoxDependNode(dictType, type, true, this);
                    folder.setItem(parent);
                    m_nodes.put(parent, folder);
                }
            }
            // In list mode the label carries the type, e.g. "SCOTT.EMP (TABLE)", while the node's
            // name stays "SCOTT.EMP".
            DTreeSimpleChild child = new DTreeSimpleChild(listMode ? qName + " (" + dictType + ")" : qName, null);
            parent.addItem(child);
            VtoxDependNode node = new VtoxDependNode(qName, type, false, this);
            node.setItem(child);
            m_nodes.put(child, node);
        }
        m_tree.setRoot(root);
        // Expanded after setRoot, so the first level is visible at once.
        top.setExpanded(true);
    }

    /**
     * @return the node shown by a tree item, or null
     */
    public VtoxDependNode getNode(DTreeItem item)
    {
        // Null for the top node and for items not in the current tree.
        return (VtoxDependNode) m_nodes.get(item);
    }

    public void dTreeSelectionChanging(DTreeSelectionEvent e)
    {
    }

    /**
     * Hands the selected nodes to the dependency object.
     */
    public void dTreeSelectionChanged(DTreeSelectionEvent e)
    {
        Vector nodes = new Vector();
        DTreeRangeSet ranges = e.getNewSelectionRanges();
        // A null range set counts as an empty selection, so the dependency object gets an empty
        // vector.
        DTreeItem[] items = (ranges == null) ? new DTreeItem[0] : ranges.getItems();
        for (int i = 0; i < items.length; i++)
        {
            VtoxDependNode node = getNode(items[i]);
            if (node != null)
                nodes.addElement(node);
        }
        // Called on every change, including when nothing is selected.
        m_dependency.setSelectedNodes(nodes);
    }

    public void setWaitCursor()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void setDefCursor()
    {
        setCursor(Cursor.getDefaultCursor());
    }

    protected void cleanup()
    {
        if (m_tree != null)
            m_tree.removeSelectionListener(this);
        // Drops the item-to-node map so the nodes can be released.
        m_nodes.clear();
    }
}
