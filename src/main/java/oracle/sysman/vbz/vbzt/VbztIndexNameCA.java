/*
 * Diff rule that accepts a change to an index name only when the entry's subobject is a partition.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;

class VbztIndexNameCA extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    VbzuDiffSubobject so = entry.getSubObjectType();
    boolean rc = false;

    if( so.equals( VbzuDiffSubobject.PARTITION ) )
    {
      rc = true;
    }
    
    return( rc );
  }
}
