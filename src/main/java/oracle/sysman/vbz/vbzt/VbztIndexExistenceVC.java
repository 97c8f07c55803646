/*
 * Validates an index existence entry by accepting only partition and partition-column subobjects
 * that also pass the shared partition-support rule. When a partition entry passes, it logs an
 * impact if a partition is being added. It logs another if the index is local, and a pending
 * LOCAL_PARTITION change takes precedence over the stored index's setting. A failure to read the
 * stored index is logged as an impact instead of being thrown.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VbztIndexExistenceVC extends VbztDiffRule
{
  /**
   * Only partition and partition column changes are accepted, and only
   * where partitioning is supported. Adding a partition and changing the
   * partitions of a local index are reported as impacts.
   */
    
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    boolean rc;
    
    String partname = entry.getSubObjectIdName();
    VbzuDiffSubobject so = entry.getSubObjectType();

    // Any other subobject, including NONE, is rejected before partition support is consulted.
    if(!so.equals(VbzuDiffSubobject.PARTITION_COLUMN_NAME) &&
       !so.equals(VbzuDiffSubobject.PARTITION))
      return false;

    rc = VbztDiffRule.CheckPartitionSupportVC.fire(entry, item);

    if (rc && so.equals(VbzuDiffSubobject.PARTITION))
    {
      /* a partition is being added */
      if( ((VbzuBoolDiffValue)entry.getNewValue()).booleanValue() )
        item.m_wist.logImpact( "0009", 
                               "0003", 
                               new VbztComment( "2201", partname ), 
                               new VbztComment( "1052" ),
                               item.getVxxObjectType(), item.getEntryKey() );

      try 
      {
        /* find out if the index is local */
        boolean isLocal = ((VbosIndexImpl)item.getVboDBObjectImpl()).isLocalIndex();

        // A LOCAL_PARTITION diff in the work item's right diffs wins, so an index being made local
        // in the same change set counts as local.
        VbzuDiffValue islocal = VbzuDiffCollection.getScalarAttribute(item.getRightDiffs(), VbzuDiffAttribute.LOCAL_PARTITION);
        if( islocal != null )
          isLocal = ((VbzuBoolDiffValue)islocal).booleanValue();
        
        if( isLocal )
        {
          item.m_wist.logImpact( "0010", 
                                 "0003", 
                                 new VbztComment( "2203" ), 
                                 new VbztComment( "1082" ),
                                 item.getVxxObjectType(), item.getEntryKey() );
        }
      }
      catch( VboInsufficientInitException vooint )
      {
        // The impact is logged and the trace printed, but rc keeps the partition-support result.
        item.m_wist.logImpact( "0009", 
                               "0002", 
                               new VbztComment( "0008", "2123" ), 
                               new VbztComment( "1019" ),
                               item.getVxxObjectType(), item.getEntryKey() );
        VxxtTRACE.stackTrace( vooint );
      }
    }

    return( rc );
  }
}
