/*
 * A Vector of VtzDestDbDetailObject entries with typed wrappers for creating, adding, inserting,
 * replacing, finding and removing entries. Creating an object does not add it to the list.
 */
package oracle.sysman.vtz;

import java.util.Vector;

public class VtzDestDbDetailList extends Vector implements Cloneable
{
    public VtzDestDbDetailObject createADestDbDetailObject()
    {
      return new VtzDestDbDetailObject();
    }
    
    public void adddestDbDetailObject( VtzDestDbDetailObject addItem)
    {
      addElement( addItem);
    }
    
    public void removedestDbDetailObject( short sIndex)
    {
      // Removes the element at sIndex, even when the same object also appears elsewhere.
      removeElementAt( sIndex);
    }
    
    public VtzDestDbDetailObject destDbDetailObjectAtIndex( int sIndex)
    {
      return (VtzDestDbDetailObject)elementAt( sIndex);
    }
    
    // Returns the index of the object with the given database name, or -1.
    public short finddestDbDetailObjectIndex(String s){
       short sIndex = -1;
       // Both the loop counter and the result are shorts, so the search covers at most 32767
       // entries. When names repeat, the first match wins, and the comparison is case-sensitive.
       for (short i = 0; i < size(); i++)
       {
           VtzDestDbDetailObject obj = destDbDetailObjectAtIndex(i);
           // Each stored name is compared against s, so a null s never matches and the method
           // returns -1.
           if (obj.getdbName().equals(s))
           {
             sIndex = i;
             break;
           }
       }
       return sIndex;
    }
    
    public void insertdestDbDetailObjectAt(VtzDestDbDetailObject addItem, int sIndex){
       insertElementAt(addItem,sIndex);
    }
    public void setdestDbDetailObjectAt(VtzDestDbDetailObject addItem, int sIndex){
       setElementAt(addItem,sIndex);
    }
    
    public void removedestDbDetailObjectAt(int sIndex){
    removeElementAt(sIndex);
    }

    public void removeAlldestDbDetailObjects(){
    removeAllElements();
    }

}
