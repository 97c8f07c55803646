/*
 * Validates index name entries: partition entries pass only if the shared partition-support rule
 * passes, and every other subobject passes unchecked.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;

class VbztIndexNameVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    boolean rc = true;
    VbzuDiffSubobject so = entry.getSubObjectType();

    if (so.equals(VbzuDiffSubobject.PARTITION))
    {
      rc = VbztDiffRule.CheckPartitionSupportVC.fire(entry, item);
    }

    return rc;
  }
}
