/*
 * Validity rule for a partition high values entry that never rejects the change; it only adds an
 * impact under the condition checked below.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;

// Logs an impact for a partition whose existence is not in the right diffs,
// when partitioning is supported.
class VbztPartitionHighvaluesVC extends VbztDiffRule
{
  public boolean fire(VbzuDiffEntry e, VbztWorkItem w)
  {
    String partname = e.getSubObjectIdName();
    VbzuDiffEntry newSubObjectEntry =
      VbzuDiffCollection.getScalarSubObjectEntry(w.getRightDiffs(),
                                                 VbzuDiffSubobject.PARTITION,
                                                 e.getSubObjectId(),
                                                 VbzuDiffAttribute.EXISTENCE);

    // The partition support rule is consulted only when the same partition, matched by its
    // subobject id, has no existence entry. An existence entry suppresses the impact.
    if (newSubObjectEntry == null)
      if (VbztDiffRule.CheckPartitionSupportVC.fire(e, w))
      {
        w.m_wist.logImpact("0009", "0003", new VbztComment("2204", partname),
                           new VbztComment("1052"),
                           w.getVxxObjectType(), w.getEntryKey());

      }

    // Returns true on every path, so this rule reports but never blocks.
    return true;
  }
}
