/*
 * Sorted list of comparison tree objects, ordered by each object's key under a bit mask. setMask
 * stores one mask in both the keyMask and compareMask fields of VxxSortedList. Because
 * compareWithMask accepts a plain String on either side, a caller can search the list with a bare
 * key such as a type name.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vxx.VxxSortedList;

/**
 * <code>VbozCompTreeObjList</code> implements a sorted list of
 * DBObject objects for use by comparison tree nodes
**/
public class VbozCompTreeObjList
	extends VxxSortedList
{
    //------------------------------------------------------------------------------
    // Public constants ------------------------------------------------------------
    //------------------------------------------------------------------------------
    // Private constants -----------------------------------------------------------
    //------------------------------------------------------------------------------
    // Protected data members ------------------------------------------------------
    //------------------------------------------------------------------------------
    // Private data members --------------------------------------------------------
    //------------------------------------------------------------------------------
    // Construction ----------------------------------------------------------------

    //---------------------------------------------------------------------------
    /**
     * Constructs an empty list with the given default capacity.
     **/
    public VbozCompTreeObjList(int defaultCapacity)
      //---------------------------------------------------------------------------
    {
        super(defaultCapacity);

    }

    //------------------------------------------------------
    // Inheritance-related methods -------------------------------------------------

    public int compareWithMask(Object o1, Object o2, int mask)
    //---------------------------------------------------------
    {
        // Each side is either a String, taken as the key itself, or a VbozCompTreeObject whose
        // key(mask) is used; any other type throws ClassCastException. The comparison uses
        // String.compareTo, which is case-sensitive and goes by UTF-16 code unit, so TABLE.A sorts
        // before TABLE.B and uppercase letters sort before lowercase.
        String key1 = "";
        String key2 = "";
        if (o1 instanceof String)
            key1 = (String) o1;
        else
            key1 = ((VbozCompTreeObject) o1).key(mask);

        if (o2 instanceof String)
            key2 = (String) o2;
        else
            key2 = ((VbozCompTreeObject) o2).key(mask);

        return key1.compareTo(key2);
    }

    //------------------------------------------------------

    public void checkInstanceOf(Object o1) throws ClassCastException
    //------------------------------------------------------
    {
        // The cast alone does the check, throwing ClassCastException for any object that is not a
        // VbozCompTreeObject.
        VbozCompTreeObject temp = (VbozCompTreeObject) o1;

    }

    //------------------------------------------------------

    protected void setMask(int mask)
    //------------------------------------------------------
    {
        // Keying and comparison always share one mask, for example TYPE_MASK for the root's
        // children and ALL_MASKS for the leaf pools.
        keyMask = mask;
        compareMask = mask;
    }

} // end public class VbozCompTreeObjList
