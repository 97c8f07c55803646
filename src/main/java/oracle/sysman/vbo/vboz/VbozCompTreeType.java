package oracle.sysman.vbo.vboz;

import java.io.Serializable;
import java.util.Enumeration;

import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * For schema types, a type node's children are schema nodes keyed by schema name. For other types,
 * its children are leaves keyed by object name.
 */
class VbozCompTreeType extends VbozCompTreeNode
                           implements Serializable
{
    // *************************************************************************
    // MEMBERS

    /**
     * Serial version UID
     */
    static final long serialVersionUID = -6420561475924173517L;

    /**
     * Type of this type node.
     */
    private int m_type;

    /* ************************************************************************
    **                           PUBLIC METHODS                               *
    ************************************************************************* */

    /**
     * Construct a comparison tree type node.
     */
    public VbozCompTreeType(VbozCompTreeNode parent, int type)
    {
        super(parent, 4);
        // This mask must agree with the schema node's key(). Without it, search(schema) in
        // findNode and addOrUpdateLeaf would not match schema nodes.
        if (VxxTypeConstants.isSchemaType(type))
            m_children.setMask(2);
        m_type = type;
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
        // Bit 1 yields the type's display name, so this level contributes the type to a child's
        // key.
        if ((keyType & 1) != 0)
            return VxxTypeConstants.typeIndextoName(m_type);
        else
            return "";
    }

    /**
     * Dump contents onto stdout.
     * @param prefix prefix for each line displayed.
     */
    void dump(String prefix)
    {
        System.out.println(prefix + "Type Node...");
        System.out.println(prefix + "  Type: " +
                           VxxTypeConstants.typeIndextoName(m_type));
        super.dump(prefix);
    }

    /**
    * Find the node that contains the specified name and type.
    * Search finds schema if necessary with the type node.
    * @param type type of node to be found.
    * @param schema schema of node to be found.
    * @param name name of comparison object to be found.
    * @return tree object containing them - could be this (name not found).
    */
    VbozCompTreeObject findNode(int type, String schema,
                                       String name)
    {
        // The type argument, not m_type, chooses the path. A schema-type call returns this when
        // schema is null, empty or unknown. Otherwise it returns whatever the schema node finds,
        // which may be the schema node itself.
        VbozCompTreeObject node = this;

        if (VxxTypeConstants.isSchemaType(type))
        {
            if (schema != null && schema.length() != 0)
            {
                int index;

                index = m_children.search(schema);
                if (index != -1)
                {
                    VbozCompTreeNode schemaNode;

                    schemaNode = (VbozCompTreeNode)m_children.elementAt(index);
                    node = schemaNode.findNode(type, schema, name);
                }
            }
        }
        else
        {
            // For non-schema types, an empty name returns this, but a name that is not found
            // returns null. Callers must handle both results.
            if (name.length() != 0)
            {
                int index;

                index = m_children.search(name);
                if (index != -1)
                    node = (VbozCompTreeLeaf)m_children.elementAt(index);
                else
                    node = null;
            }
        }
        return node;
    }
    
    /**
     * Add a comparison leaf - or update if leaf is already there (with different
     * state).
     * @param objid object id of comparison leaf to add or update.
     * @param leafFlags type of the leaf (from VBOZ_CPL).
     * @param state comparison state of object.
     * @param schema items might have schemas and go underneath them.
     * @return leaf created (or updated).
     */
    public VbozCompTreeLeaf addOrUpdateLeaf(VbzuDBObjectId objid,
                                            int leafFlags, int state,
                                            String schema)
    {
        VbozCompTreeLeaf leaf = null;

        // Schema-type objects go one level deeper. The schema node is created on first use and
        // inserted before the leaf is added to it.
        if (VxxTypeConstants.isSchemaType(objid.getType()))
        {
            VbozCompTreeSchema snode = null;
            int index;

            index = m_children.search(schema);
            if (index != -1)
                snode = (VbozCompTreeSchema)m_children.elementAt(index);
            else
            {
                snode = new VbozCompTreeSchema(this, schema);
                m_children.insertElement(snode);
            }
            leaf = snode.addOrUpdateLeaf(objid, leafFlags, state);
        }
        else
        {
            // For non-schema types the leaf is kept directly under the type node, with the same
            // update-in-place rule the schema node applies.
            int index;

            /*
            **  if the item is already there, update in place. This is the error
            **  resistant approach used because otherwise you can have phase one
            **  adding an item to the tree while phase two is sending an update
            **  for that same item - weird timing problems ensue...
            */
            index = m_children.search(objid.getName());
            if (index != -1)
            {
                leaf = (VbozCompTreeLeaf)m_children.elementAt(index);
                leaf.setState(state);
                m_parent.addToUnknownLeafPool(leaf);
            }
            else
            {
                leaf = new VbozCompTreeLeaf(this, objid, leafFlags);
                m_children.insertElement(leaf);
                m_parent.addToLeafPool(leaf);
            }
        }
        return leaf;
    }

    /**
     * Get unknown leaf which is (or could be) visible - parents expanded.
     * @param visible consider only visible leaves?
     * @return leaf - null = none found.
     */
    VbozCompTreeLeaf getUnknownVisibleLeaf(boolean visible)
    {
        VbozCompTreeLeaf foundLeaf = null;

        if (visible == false || m_expanded == true)
        {
            Enumeration elems;

            for (elems = m_children.elements() ;
                 elems.hasMoreElements() && foundLeaf == null ; )
            {
                VbozCompTreeLeaf leaf;

                // For schema types every child is a schema node. The search recurses with the same
                // visible flag, so collapsed schemas are skipped. A null result moves on to the
                // next schema.
                if (VxxTypeConstants.isSchemaType(m_type) == true)
                {
                    leaf = ((VbozCompTreeNode)elems.nextElement()).
                           getUnknownVisibleLeaf(visible);
                    foundLeaf = leaf;
                }
                else
                {
                    leaf = (VbozCompTreeLeaf)elems.nextElement();
                    if (leaf.getState() == VbozComparison.STATE_UNKNOWN)
                        foundLeaf = leaf;
                }
            }
        }
        return foundLeaf;
    }
}
