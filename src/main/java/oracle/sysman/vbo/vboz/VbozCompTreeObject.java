package oracle.sysman.vbo.vboz;

import java.io.Serializable;

/**
 * <code>VbozCompTreeObject</code> represents either a parent or
 * child node in a compTree.
**/
abstract class VbozCompTreeObject  implements Serializable
{
    //---------------------------------------------------------------------------
    // Public constants ------------------------------------------------------------
    //---------------------------------------------------------------------------
    // Private constants -----------------------------------------------------------
    //---------------------------------------------------------------------------
    // Protected children ------------------------------------------------------

    protected VbozCompTreeNode m_parent;

    //---------------------------------------------------------------------------
    // Private children --------------------------------------------------------

    /**
     * Whether the node is expanded; not serialized.
     */
	protected transient boolean m_expanded = false;

    //---------------------------------------------------------------------------
    // Construction ----------------------------------------------------------------

    //------------------------------------------------------
    // Inheritance-related methods -------------------------------------------------

    void dump(String prefix)
    //------------------------------------------------------
    {
        // Subclasses call this last or first to add the expansion flag to their own output.
        System.out.println(prefix + "  m_expanded: " + m_expanded);

    }

    //---------------------------------------------------------------------------

    /**
     * Constructs a tree object with the given parent.
     * 
     **/
    VbozCompTreeObject(VbozCompTreeNode parent)
    //------------------------------------------------------
    {
        // The parent is null only for the tree root.
        m_parent = parent;

    }

    /**
     * Bit flags combined with |. ALL_MASKS is 0x7, which selects the type, schema and object parts
     * of a key.
     */
    public static final int TYPE_MASK = 0x1;
    public static final int SCHEMA_MASK = 0x2;
    public static final int OBJECT_MASK = 0x4;
    public static final int ALL_MASKS = TYPE_MASK | SCHEMA_MASK | OBJECT_MASK;

    //------------------------------------------------------
    // Static methods --------------------------------------------------------------

    //------------------------------------------------------
    // Public methods --------------------------------------------------------------

    abstract protected String key(int mask);

    //------------------------------------------------------
    
    /**
     * Returns an unknown leaf at or below this object, or null if there is none.
     * If visibleOnly is true, non-expanded nodes are not searched.
     */
    abstract VbozCompTreeLeaf getUnknownVisibleLeaf(boolean visibleOnly);

    //------------------------------------------------------
} // end public class VbozCompTreeObject
