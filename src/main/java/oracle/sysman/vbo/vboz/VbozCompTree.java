package oracle.sysman.vbo.vboz;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.Enumeration;

import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * <code>VbozCompTree</code> organizes DBObjects into a representation that facilitates comparison. Leaf nodes represent database object instantiations. Internal nodes represent object type and schema containers. The root node represents the tree itself.
**/
class VbozCompTree
extends VbozCompTreeNode
implements Serializable
{
    //------------------------------------------------------------------------------
    // Public constants ------------------------------------------------------------

    /**
     * This constant can be used to test for possible compatibility problems
     * in a serialize/deserialize context.
     **/
	static final long serialVersionUID = 587329322474125431L;

    //------------------------------------------------------------------------------
    // Private constants -----------------------------------------------------------
    //------------------------------------------------------------------------------
    // Protected data members ------------------------------------------------------
    //------------------------------------------------------------------------------
    // Private data members --------------------------------------------------------

	private transient int m_unknownCount = 0;

    /**
     * Sorted list of unknown (ie not compared) leaf objects. Sorted by key(ALL_MASKS).
     **/
	private transient VbozCompTreeObjList m_unknownLeafPool;

    /**
     * May be null if no explicit selection. Otherwise, points to type or schema node selected by user. Only set as a
     * hint to compareEngine, to help it decide which leaf needs comparing next. But it's just a hint.
     **/
	private transient VbozCompTreeObject m_selectedNode = null;

    /**
     * Guards additions to the children list.
     **/
	private transient Object m_addOrUpdateLock = new Object();
	
	/**
	 * Only this pool, the children lists and the parent links are serialized. After fromByteArray,
	 * readObject rebuilds the lock and the unknown-leaf pool; other transient fields hold null,
	 * false or 0, not their initializer values, because no constructor runs.
	 */
	private VbozCompTreeObjList m_leafPool;

	private transient Enumeration m_unknownLeafEnum = null;
	/**
	 * Controls whether to optimize for object size (if VBOs are returned from database lazily), or speed (if VBOs are cached).
	 * If true, then don't return a leaf to compare if either left or right is null. This'll leave more leaves to compare later,
	 * but less objects are in limbo; (however, we'll cache the VBO for the other side). The default is to optimize for size.
	 */
	private transient boolean m_fastMode = false; 

    //------------------------------------------------------------------------------
    // Construction ----------------------------------------------------------------

    /**
     * Constructs an empty tree.
     **/
	public VbozCompTree()
    //---------------------------------------------------------------------------------
    {
        // The root has no parent. Its children are type nodes, and their list grows by 1.
        super(null, 1);
        m_unknownLeafPool = new VbozCompTreeObjList(7);
        m_leafPool = new VbozCompTreeObjList(7);
        m_children.setMask(TYPE_MASK);
        m_unknownLeafPool.setMask(ALL_MASKS);
        m_leafPool.setMask(ALL_MASKS);
        // The root starts expanded so that visible-only searches descend into the type nodes.
        m_expanded = true;
    }

    //------------------------------------------------------------------------------
    // Inheritance-related methods -------------------------------------------------

	@SuppressWarnings("rawtypes")
	void dump()
    //-----------------------------------------------------------------------
    {
        System.out.println("******DUMPING COMPARISON TREE***********");
        System.out.println("ROOT NODE");
        super.dump("");
        System.out.println("******Dumping the unknown leaf pool, count = " + m_unknownCount);
        for (Enumeration e = m_unknownLeafPool.elements(); e.hasMoreElements();)
{
            ((VbozCompTreeObject) e.nextElement()).dump("\t");
	    }
    }

    //---------------------------------

    protected String key(int mask)
    //----------------------------------------------------------------------------
    {
        // The root adds nothing to keys.
        return "";
    }

    //------------------------------------------------------------------------------
    // Factory methods ---------------------------------------------------------------
    //------------------------------------------------------------------------------
    // Public methods --------------------------------------------------------------

    public void setSpeed(boolean fastMode)
    //-----------------------------------------------------------------------------------------
    {
    	m_fastMode = fastMode;
    }
    
	public void selectNode(int type, String owner, String name)
    //----------------------------------------------------------------------------
    {
        // findNode returns the root when the type has no node. getItemForComparison treats a root
        // selection the same as no selection.
        m_selectedNode = findNode(type, owner, name);
    }

    //------------------------------------------------------

	public void setExpanded(int type, String owner, String name, boolean expanded)
    //-----------------------------------------------------------
    {
        // The name argument is not used. Passing "" makes findNode target a container node rather
        // than a leaf.
        findNode(type, owner, "").m_expanded = expanded;
    }

    //------------------------------------------------------

    /**
     * Returns any unknown leaf, regardless of selection, or null if there is none.
     **/
	private VbozCompTreeLeaf getAnyUnknownItemForComparison()
    //----------------------------------------------------------------------------
    {
        // The pool is scanned in key order, so the first qualifying leaf in sort order wins.
        for (int i = 0; i < m_unknownLeafPool.size(); i++)
{
            VbozCompTreeLeaf leaf = (VbozCompTreeLeaf) m_unknownLeafPool.elementAt(i);
            // State 0 means not yet compared. In fast mode a leaf is skipped until both its left
            // and right VBOs are loaded; otherwise any unknown leaf qualifies.
            if (leaf.getState() == 0 && ((m_fastMode && leaf.getLeftVbo() != null &&
            		leaf.getRightVbo() != null) || !m_fastMode))
                return leaf;
		    }
        return null;

    }

    //------------------------------------------------------

    /**
     * Returns an unknown leaf for comparison. If a node is selected, an unknown leaf below it is preferred;
     * otherwise an unknown visible leaf, and failing that any unknown leaf is returned. When no unknown leaf
     * is left, null is returned.
     **/
	public VbozCompTreeLeaf getItemForComparison()
    //---------------------------------------------------------------------------
    {
        // Order of preference: unknown leaf under the selection (collapsed nodes included), then a
        // visible unknown leaf, then any unknown leaf from the pool.
        VbozCompTreeLeaf lanpa = null;

        //
        // If no node is selected, try to get any unknown visible leaf.

        if (m_selectedNode == null || m_selectedNode == this)
            lanpa = getUnknownVisibleLeaf(true);
        else
{

            //
            // A node is selected. If the subtree has any unknown leaves,
            // return one. Else, return any visible unknown leaf.

            lanpa = m_selectedNode.getUnknownVisibleLeaf(false);
            if (lanpa == null)
                lanpa = getUnknownVisibleLeaf(true);
        }
        // This is the only step that ignores expansion and applies the fast-mode filter. The tree
        // searches above return any state-0 leaf.
        if (lanpa == null)
            lanpa = getAnyUnknownItemForComparison();
        return lanpa;

    }

    //------------------------------------------------------

    /**
     * Finds the tree node having the specified key values. Specifying name=="" finds the type node; specifying
     * name==parent indicates that a schema node was requested. 
     * @param type -1 specifies the root node, otherwise, it searches for a match on (type,schema,name) 
     **/
    VbozCompTreeObject findNode(int type, String schema, String name)
    //-------------------------------------------------------------------------------
    {
        int index;
        VbozCompTreeNode child;
        VbozCompTreeObject node;

        node = this;
        // Type -1, or a type with no child node, returns the root itself.
        if (type != -1)
{
            // Type nodes are looked up by type name. A String argument is compared directly
            // against each child's key.
            index = m_children.search(VxxTypeConstants.typeIndextoName(type));
            if (index != -1)
{
                child = (VbozCompTreeNode) m_children.elementAt(index);
                node = child.findNode(type, schema, name);

			    }

		    }
        return node;

    }

    //------------------------------------------------------

    /**
     * Adds the item to the tree at the appropriate schema/type location.
     **/
	public VbozCompTreeLeaf addOrUpdateLeaf(VbzuDBObjectId objectId, int state, int mod,
                                               String parentKey)
    //-----------------------------------------------------------------------------
    {
        VbozCompTreeType type;
        int index;

        // The lock makes lookup-then-insert atomic, so two callers cannot create two nodes for one
        // type. The leaf add below also runs under it.
        synchronized (m_addOrUpdateLock)
{
            index = m_children.search(VxxTypeConstants.typeIndextoName(objectId.getType()));
            type = null;
            if (index != -1)
                type = (VbozCompTreeType) m_children.elementAt(index);
            else
{
                type = new VbozCompTreeType(this, objectId.getType());
                m_children.insertElement(type);

			    }
            return type.addOrUpdateLeaf(objectId, state, mod, parentKey);

		    }
    }

    //------------------------------------------------------

	public int getUnknownCount()
    //------------------------------------------------------
    {
        return m_unknownLeafPool.size();
    }

    //------------------------------------------------------

    /* package */
	void addToUnknownLeafPool(VbozCompTreeLeaf leaf)
    //-----------------------------------------------------------------------
    {
        // insertElement keeps the pool sorted, which the in-order scan in
        // getAnyUnknownItemForComparison relies on.
        m_unknownLeafPool.insertElement(leaf);
    }
	
    //------------------------------------------------------

    /* package */
	void addToLeafPool(VbozCompTreeLeaf leaf)
    //-----------------------------------------------------------------------
    {
        m_leafPool.insertElement(leaf);
    }
	
    //------------------------------------------------------
	public VbozCompTreeObjList getLeafPool()
    //------------------------------------------------------
	{
		return this.m_leafPool;
	}

    //------------------------------------------------------

    /**
     * Returns an unknown leaf below "this" if one exists, or null if none found. If visibleOnly is
     * true, doesn't search below non-expanded nodes.
     *                                    
     **/
    VbozCompTreeLeaf getUnknownVisibleLeaf(boolean visibleOnly)
    //-------------------------------------------------------------------------------
    {
        VbozCompTreeLeaf lanpa = null;
        VbozCompTreeNode child;

        // With visibleOnly, a collapsed node hides its whole subtree. The loop stops at the first
        // match in child sort order.
        if (!visibleOnly || m_expanded)
{
            for (Enumeration e = m_children.elements(); e.hasMoreElements() && lanpa == null;)
{
                child = (VbozCompTreeNode) e.nextElement();
                lanpa = child.getUnknownVisibleLeaf(visibleOnly);
			    }
		    }
        return lanpa;

    }

    //---------------------------------

    /**
     * Serializes this tree into a byte array.
     *  
     **/
	public byte[] toByteArray()
		throws IOException
    //-----------------------------------------------------------------------
    {
    	// Writes the whole reachable graph: children, parent links, the leaf pool, object ids and
    	// comparison results. VBOs and expansion flags are transient and are dropped.
    	ByteArrayOutputStream outByteStream = new ByteArrayOutputStream();
    	ObjectOutputStream out = new ObjectOutputStream(outByteStream);
    	out.writeObject(this);
    	out.flush();
    	out.close();
    	return outByteStream.toByteArray();
    }

    //------------------------------------------------------

	@SuppressWarnings("rawtypes")
	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
    //-----------------------------------------------------------------------
    {
    	in.defaultReadObject();
    	m_addOrUpdateLock = new Object();
    	m_unknownLeafPool = new VbozCompTreeObjList(7);
    	m_unknownLeafPool.setMask(ALL_MASKS);
    	for (Enumeration e = m_leafPool.elements(); e.hasMoreElements();)
    	{
    		VbozCompTreeLeaf leaf = (VbozCompTreeLeaf) e.nextElement();
    		if (leaf.getState() == 0)
    			m_unknownLeafPool.insertElement(leaf);
    	}
    }
    
    //------------------------------------------------------

    /**
     * See method toByteArray.
     *                                
     * @exception OptionalDataException
     * @exception ClassNotFoundException
     * @exception StreamCorruptedException
     * @exception IOException
     **/
    public static VbozCompTree fromByteArray(byte[] b)
    	throws ClassNotFoundException, OptionalDataException, StreamCorruptedException, IOException
    //----------------------------------------------------------------------------
    {
    	VbozCompTree compTree = null;
    	
    	// A null array gives a null tree rather than an exception.
    	if (b != null)
    	{
	    	ByteArrayInputStream inWriteStream = new ByteArrayInputStream(b);
	    	ObjectInputStream in = new ObjectInputStream(inWriteStream);
	    	in.close();
	    	compTree = (VbozCompTree)in.readObject();
    	}
    	
    	return compTree;
    }
} // end public class VbozCompTree
