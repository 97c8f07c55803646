/*
 * Diff rule that fails when the item's partitioned storage impl says the database lacks partition
 * support, logging an impact first; a null impl passes.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.vbos.VbosPartitionedStorageImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztCheckPartitionSupportVC extends VbztDiffRule
{
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem item)
  {
    // The cast expects the item's impl to be partitioned storage; any other impl type throws
    // ClassCastException here.
    VbosPartitionedStorageImpl partitionImpl = (VbosPartitionedStorageImpl) item.getVboDBObjectImpl();
    if (partitionImpl != null && !partitionImpl.isPartitionSupportedByDB())
    {
      item.m_wist.logImpact("0010", "0003",
            new VbztComment("2110"), new VbztComment("1042"),
                            item.getVxxObjectType(), item.getEntryKey());
      return false; // generate an impact for this rule
    }
    return true; // rule passes
  }
}
