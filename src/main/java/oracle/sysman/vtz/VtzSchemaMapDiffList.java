/*
 * Keeps an ordered, growable list of schema map diff objects on top of Vector, adding wrappers
 * that cast elements to VtzSchemaMapDiffObject and lookups by left or right schema name.
 * createASchemaMapDiffObject only builds an empty object; the caller fills it in, then adds or
 * inserts it, and later finds it again by name or index.
 */
package oracle.sysman.vtz;

import java.util.Vector;

public class VtzSchemaMapDiffList extends Vector implements Cloneable
{
    public  VtzSchemaMapDiffObject createASchemaMapDiffObject()
    {
       return new VtzSchemaMapDiffObject();
    }

    public void addSchemaMapObject(VtzSchemaMapDiffObject a)
    {
       addElement(a);
    }

    /**
     * Fetches the element at index and then removes the first element equal to it; an index out of
     * range throws from elementAt before anything is removed.
     */
    public void removeSchemaMapObject(short index)
    {
       removeElement(schemaMapObjectAtIndex(index));
    }

    public VtzSchemaMapDiffObject schemaMapObjectAtIndex(int index)
    {
        return (VtzSchemaMapDiffObject)elementAt(index);
    }

    /**
     * Scans from index 0 and returns the first index whose left name equals name, or -1 when none
     * does; with left names A, B, A and name A the result is 0.
     */
    public short findLSchemaMapObjectIndex(String name)
    {
       short index = -1;
       VtzSchemaMapDiffObject mapObject;
       for(short l = 0; l < size(); l++)
       {
             mapObject = schemaMapObjectAtIndex(l);
             if(mapObject.getLeftSchemaName().equals(name))
             {
                 index = l;
                 break;
             }
       }
       return index;
    }

    /**
     * Same scan as findLSchemaMapObjectIndex, but compares right schema names.
     */
    public short findRSchemaMapObjectIndex(String name)
    {
       short index = -1;
       VtzSchemaMapDiffObject mapObject;
       for(short l = 0; l < size(); l++)
       {
             mapObject = schemaMapObjectAtIndex(l);
             if(mapObject.getRightSchemaName().equals(name))
             {
                 index = l;
                 break;
             }
       }
       return index;
    }


    public void insertSchemaMapObjectAt(VtzSchemaMapDiffObject a, int index)
    {
       insertElementAt(a, index);
    }

    public void setSchemaMapObjectAt(VtzSchemaMapDiffObject a, int index)
    {
       setElementAt(a, index);
    }

    public void removeSchemaMapObjectAt(int index)
    {
       removeElementAt(index);
    }

    public void removeAllSchemaMapObjects()
    {
       removeAllElements();
    }
}
