package oracle.sysman.vtz;

import java.util.Vector;

/**
 * Vector of VtzBaselineObject entries. The typed helpers cast on read, so adding any other type
 * through the inherited Vector methods makes baselineObjectAtIndex throw ClassCastException.
 */
public class VtzBaselineList extends Vector implements Cloneable
{

    /**
     * method: createBaselineObject
     *
     * @return : a newly created VtzBaselineObject; it is not
     *           automatically added to this list,
     *           you MUST add it your self.
     *
     * @param  : Nothing
     *
     */
    public VtzBaselineObject createBaselineObject() {
      return new VtzBaselineObject();
    }
    
    /**
     * method: addBaselineObject
     *
     * @return : Nothing
     *
     * @param  : VtzBaselineObject addItem
     *
     */
    public void addBaselineObject( VtzBaselineObject addItem) {
      addElement( addItem);
    }
    
    /**
     * method: removebaselineObject
     *
     * remove a VtzBaselineObject from this list
     *
     * @return : Nothing
     *
     * @param  : short : the Index of the element to be removed
     *
     */
    public void removebaselineObject( short sIndex) {
      // Removes the first element equal to the one at sIndex. VtzBaselineObject keeps
      // Object.equals, so if one object was added twice, its earlier copy is removed. An
      // out-of-range index throws.
      removeElement( baselineObjectAtIndex( sIndex));
    }
    
    /**
     * method: baselineObjectAtIndex
     *
     * This function returns the element assoc with the index
     *
     * @return : VtzBaselineObject
     *
     * @param  : int
     *
     */
    public VtzBaselineObject baselineObjectAtIndex( int sIndex) {
      // Out-of-range indexes throw ArrayIndexOutOfBoundsException.
      return ( VtzBaselineObject)elementAt( sIndex);
    }
    
    /**
     * method: removeAllbaselineObjects
     *
     * remove all the VtzBaselineObjects from this list
     *
     * @return : Nothing
     *
     * @param  : Nothing
     *
     */
    public void removeAllbaselineObjects() {
      removeAllElements();
    }
  }
