/*
 * Represents one database object in the comparison tree: its id, a comparison state, its diff
 * results and the two objects being compared. A state of 0 marks the leaf as not yet compared, and
 * both getUnknownVisibleLeaf and VbozCompTree's pool handling test for it. The id, together with
 * the parent's key, feeds key, which the sorted lists use to order and search leaves. The id,
 * state and results are serialized, but the two compared objects are not.
 */
package oracle.sysman.vbo.vboz;

import java.io.Serializable;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * This class is the leaf in a compTree. It represents a database object.
 **/
class VbozCompTreeLeaf
extends VbozCompTreeObject
implements Serializable
{
    //------------------------------------------------------------------------------
    // Public constants ------------------------------------------------------------

    /**
     * This constant can be used to test for possible compatibility problems
     * in a serialize/deserialize context.
     **/
	static final long serialVersionUID = -3283257386495479736L;

    //------------------------------------------------------------------------------
    // Private constants -----------------------------------------------------------
    //------------------------------------------------------------------------------
    // Protected data members ------------------------------------------------------
    //------------------------------------------------------------------------------
    // Private data members --------------------------------------------------------
	private int m_state = -1;
    /**
     * Diff collection set by callers through setCompResults; it stays null until then and is
     * serialized with the leaf.
     */
    private VbzuDiffCollection m_compResults = null;
	private VbzuDBObjectId m_dbObjId = null;
    /**
     * The compared objects; not serialized.
     */
    private transient VboDBObjectImpl m_leftVbo = null, m_rightVbo = null;
    
    //------------------------------------------------------------------------------
    // Construction ----------------------------------------------------------------

    /**
     * Constructs a new object for the object-id and state.
     **/
	public VbozCompTreeLeaf(VbozCompTreeNode parent, VbzuDBObjectId objectId, int state)
    //------------------------------------------------------------------------------
    {
        super(parent);
        // m_expanded is transient, so a deserialized leaf reads false here; getUnknownVisibleLeaf
        // at leaf level ignores the flag either way.
        m_expanded = true;
        // m_state starts at -1, so passing -1 leaves it unchanged and any other value is stored.
        setState(state);
        m_dbObjId = objectId;

    }

    //------------------------------------------------------------------------------
    // Inheritance-related methods -------------------------------------------------

    void dump(String prefix)
    //--------------------------------------------------------------------------
    {
        System.out.println(prefix + "Leaf Node...");
        // Throws NullPointerException if the leaf was constructed with a null object id.
        System.out.println(prefix + "  DBObjId: " + m_dbObjId.toString());
        System.out.println(prefix + "  State: " + m_state);
        super.dump(prefix);
    }

    //---------------------------------

    protected String key(int mask)
    //-----------------------------------------------------------------------------
    {
        // Parts are joined with dots in type, schema, object order, each only when its mask bit is
        // set. The schema part is the parent's key under the same mask. For example, with
        // ALL_MASKS, a type name of TABLE, a parent key of S1 and an object name of EMP give
        // TABLE.S1.EMP. With OBJECT_MASK alone the key is just EMP.
        String key = "";
        String delim = "";
        if ((mask & TYPE_MASK) != 0)
{
            key += VxxTypeConstants.typeIndextoName(m_dbObjId.getType());
            delim = ".";
        }
        if ((mask & SCHEMA_MASK) != 0)
{
            key += delim + m_parent.key(mask);
            delim = ".";
        }
        if ((mask & OBJECT_MASK) != 0)
{
            key += delim;
            key += m_dbObjId.getName();
        }
        return key;

    }

    //------------------------------------------------------
    // Factory methods -------------------------------------------------------------
    //------------------------------------------------------------------------------
    // Public methods --------------------------------------------------------------

    VbozCompTreeLeaf getUnknownVisibleLeaf(boolean visibleOnly)
    //---------------------------------------------------------------------------------------
    {
        // Only state 0 counts as unknown. visibleOnly plays no part at leaf level, so a leaf the
        // search reaches is returned whenever its state is 0.
        if (m_state == 0)
            return this;
        return null;

    }

    //------------------------------------------------------

    public VbzuDBObjectId getDbObjId()
    //--------------------------------------------------------
    {
        return m_dbObjId;
    }

    //------------------------------------------------------

	public int getType()
    //------------------------------------------------------
    {
        return m_dbObjId.getType();
    }

    //------------------------------------------------------

	public String getSchema()
    //------------------------------------------------------
    {
        return m_dbObjId.getSchema();
    }

    //------------------------------------------------------

	public String getName()
    //------------------------------------------------------
    {
        return m_dbObjId.getName();
    }

    //------------------------------------------------------

	public void setState(int state)
    //------------------------------------------------------
    {
        if (m_state == state)
            return;
        m_state = state; // no need to notify anyone
        
    }

    //------------------------------------------------------

	public int getState()
    //------------------------------------------------------
    {
        return m_state;
    }

    //------------------------------------------------------

	public void setCompResults(VbzuDiffCollection odiff)
    //--------------------------------------------------------------
    {
        m_compResults = odiff;
    }

    //------------------------------------------------------

	public VbzuDiffCollection getCompResults()
    //--------------------------------------------------------------
    {
        return m_compResults;
    }

	/**
	 * Both VBO fields are transient and read null after deserialization; in fast mode VbozCompTree
	 * only hands out a leaf when both are non-null.
	 */
	public void setLeftVbo(VboDBObjectImpl vbo)
	{
		m_leftVbo = vbo;
	}
	public void setRightVbo(VboDBObjectImpl vbo)
	{
		m_rightVbo = vbo;
	}
	public VboDBObjectImpl getLeftVbo()
	{
		return m_leftVbo;
	}
	public VboDBObjectImpl getRightVbo()
	{
		return m_rightVbo;
	}
} // end public class VbozCompTreeLeaf
