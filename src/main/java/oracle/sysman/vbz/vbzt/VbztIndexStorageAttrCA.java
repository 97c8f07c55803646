package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;

class VbztIndexStorageAttrCA extends VbztDiffRule
{

  /*************************************************************************
   * If this is a partitioned index, we must look at the subobject and
   * the attribute being changed: only partition-level changes and a
   * tablespace change at the index level are accepted.
   *************************************************************************/

  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    VbosIndexImpl ix = (VbosIndexImpl)item.getVboDBObjectImpl();
    boolean rc = true;
    VbzuDiffSubobject so;
    
    // A non-partitioned index, or a missing stored index object, accepts every storage change.
    if(ix != null && ix.asmIsPartitioned())
    {
      so = entry.getSubObjectType();

      // For a partitioned index, only a tablespace change at index level or any change on a
      // partition is accepted.
      if(so.equals(VbzuDiffSubobject.NONE) && 
         entry.getAttributeType().equals(VbzuDiffAttribute.TABLESPACE))
      {
        rc = true;
      }
      else if(!so.equals(VbzuDiffSubobject.PARTITION))
      { 
        /* if we didn't change a partition and this is a partitioned index,
         * then they must have used some index-level attribute. */
        rc = false; 
      }
    }
    
    return( rc );
  }
}
