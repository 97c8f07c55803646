package oracle.sysman.vbo.vboz;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * <code>VbozCompTreeNode</code> represents the parent node in a
 * compTree. Its parent is either a compTree or another compTreeNode.
**/
abstract class VbozCompTreeNode 
	extends VbozCompTreeObject
	  implements Serializable
{
    //------------------------------------------------------------------------------
    // Public constants ------------------------------------------------------------
    public static final long serialVersionUID = -7287014531139099484L;

    //------------------------------------------------------------------------------
    // Private constants -----------------------------------------------------------
    //------------------------------------------------------------------------------
    // Protected data children ------------------------------------------------------

    /**
     * Sorted list of child objects
     **/
    protected VbozCompTreeObjList m_children;
    
    //------------------------------------------------------------------------------
    // Private data children --------------------------------------------------------
    //------------------------------------------------------------------------------
    // Construction ----------------------------------------------------------------

    //------------------------------------------------------------------------------
    // Inheritance-related methods -------------------------------------------------

	void dump(String prefix)
    //--------------------------------------------------------------------------
    {
        // Prints the inherited fields first, then recurses into each child with one more tab of
        // indent.
        super.dump(prefix);
        System.out.println(prefix + "  m_children...");
        for (Enumeration e = m_children.elements(); e.hasMoreElements();)
{
            ((VbozCompTreeObject) e.nextElement()).dump(prefix + "\t");
		    }
    }

    //---------------------------------

    /* package */
	VbozCompTreeNode(VbozCompTreeNode parent, int growSize)
    //----------------------------------------------------------------------------
    {
        super(parent);
        // growSize is passed on as the children list's capacity argument.
        m_children = new VbozCompTreeObjList(growSize);
        // children are found by their name; the root and the schema-type nodes set their own key
        m_children.setMask(OBJECT_MASK);

    }

    //------------------------------------------------------
    // Factory methods -------------------------------------------------------------
    //------------------------------------------------------
    // Methods ---------------------------------------------------------------------

    /* 
     * abstract 
     * Finds the tree node having the specified key values. Specifying
     * name=="" finds the type node; specifying name==parent indicates
     * that a schema node was requested.
     * 
     * @param type -1 specifies the root node
     */
    abstract VbozCompTreeObject findNode(int type, String schema, String name);

    //------------------------------------------------------

    /* package - let only children access this method */
	void addToUnknownLeafPool(VbozCompTreeLeaf leaf)
    //-----------------------------------------------------------------------
    {
        // Registrations climb the parent chain until VbozCompTree, which overrides this to hold
        // the pool. Every node's parent chain must therefore end at a tree.
        m_parent.addToUnknownLeafPool(leaf);
    }

    //------------------------------------------------------

    /* package - let only children access this method */
	void addToLeafPool(VbozCompTreeLeaf leaf)
    //-----------------------------------------------------------------------
    {
        // Climbs to the tree root the same way as the unknown pool.
        m_parent.addToLeafPool(leaf);
    }
} // end public class VbozCompTreeNode
