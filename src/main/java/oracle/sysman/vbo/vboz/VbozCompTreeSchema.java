package oracle.sysman.vbo.vboz;

import java.io.Serializable;
import java.util.Enumeration;

import oracle.sysman.vbz.vbzu.VbzuDBObjectId;

/**
 * A schema node sits under a type node. Its children are leaves, looked up by object name, so one
 * schema holds at most one leaf per name.
 */
class VbozCompTreeSchema extends VbozCompTreeNode
                            implements Serializable
{
    // *************************************************************************
    // MEMBERS

    /**
     * Serial version UID
     */
    static final long serialVersionUID = -1257330353768105944L;

    /**
     * Schema name of this schema node.
     */
    private String m_schema;

    /* ************************************************************************
    **                           PUBLIC METHODS                               *
    ************************************************************************* */

    /**
    * Construct a comparison tree schema node.
    */
    public VbozCompTreeSchema(VbozCompTreeType type, String schema)
    {
        super(type, 4);
        m_schema = schema;
    }

    /**
    * Dump contents onto stdout.
    * @param prefix prefix for each line displayed.
    */
    void dump(String prefix)
    {
        System.out.println(prefix + "Schema Node...");
        System.out.println(prefix + "  Schema: " + m_schema);
        super.dump(prefix);
    }

    /* **************************************************************************
    **                          PROTECTED METHODS                               *
    ************************************************************************** */

    /**
     * Find key for a child of this node.
     * @param keyType key type.
     * @return key.
     */
    protected String key(int keyType)
    {
        // Bit 2 is the same mask VbozCompTreeType sets on its child list for schema types, so that
        // list finds schema nodes by schema name. Any other key type gets an empty string.
        if ((keyType & 2) != 0)
            return m_schema;
        else
            return "";
    }

    /**
     * Find the node that contains the specified name and type.
     * @param type type of node to be found.
     * @param schema schema of node to be found.
     * @param name name of comparison object to be found.
     * @return tree object containing them - could be this (name not found).
     */
    VbozCompTreeObject findNode(int type, String schema,
                                       String name)
    {
        // Lookup here is by name alone. This node is returned when the name is empty or not found,
        // so the caller never gets null from a schema node.
        VbozCompTreeObject node = this;

        if (name.length() != 0)
        {
            int index;

            index = m_children.search(name);
            if (index != -1)
            {
                node = (VbozCompTreeObject)m_children.elementAt(index);
            }
        }

        return node;
    }
    
    /**
     * Get unknown leaf which is (or could be) visible - parents expanded.
     * @param visible consider only visible leaves?
     * @return leaf - null = none found.
     */
    VbozCompTreeLeaf getUnknownVisibleLeaf(boolean visible)
    {
        VbozCompTreeLeaf foundLeaf = null;

        // When visible is true, a collapsed schema hides all its leaves and nothing is returned.
        if (visible == false || m_expanded == true)
        {
            Enumeration elems;

            // The loop stops at the first leaf in child order whose state is STATE_UNKNOWN.
            for (elems = m_children.elements() ;
                 elems.hasMoreElements() && foundLeaf == null ; )
            {
                VbozCompTreeLeaf leaf;

                leaf = (VbozCompTreeLeaf)elems.nextElement();
                if (leaf.getState() == VbozComparison.STATE_UNKNOWN)
                    foundLeaf = leaf;
            }
        }
        return foundLeaf;
    }

    /**
     * Add a comparison leaf - or update if leaf is already there (with different
     * state).
     * @param objid object id of comparison leaf.
     * @param leafFlags leaf's flags (from VBOZ_CPL).
     * @param state comparison state of object.
     * @return leaf created (or updated).
     */
    public VbozCompTreeLeaf addOrUpdateLeaf(VbzuDBObjectId objid,
                                            int leafFlags, int state)
    {
        VbozCompTreeLeaf leaf = null;
        int index;

        /*
        ** if the item is already there, update in place. This is the error
        ** resistant approach used because otherwise you can have phase one
        ** adding an item to the tree while phase two is sending an update
        ** for that same item - weird timing problems ensue...
        */
        index = m_children.search(objid.getName());
        // An existing leaf keeps its original flags; only its state changes before it is handed
        // back to the parent's unknown-leaf pool.
        if (index != -1)
        {
            leaf = (VbozCompTreeLeaf)m_children.elementAt(index);
            leaf.setState(state);
            m_parent.addToUnknownLeafPool(leaf);
        }
        else
        {
            // A new leaf is built from the id and flags only and is registered in the parent's
            // leaf pool, not the unknown-leaf pool.
            leaf = new VbozCompTreeLeaf(this, objid, leafFlags);
            m_children.insertElement(leaf);
            m_parent.addToLeafPool(leaf);
        }
        return leaf;
    }
}
