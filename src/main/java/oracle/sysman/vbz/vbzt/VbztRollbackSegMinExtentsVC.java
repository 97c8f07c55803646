package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztRollbackSegMinExtentsVC extends VbztDiffRule
{
  /**
   * For SYSTEM the check always fails with an impact, and the shared MINEXTENTS rule is never
   * consulted.
   */
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem workItem)
  {
    // Circumvent check if dealing with SYSTEM rollback segment.
    if (workItem.getObjectName().equals("SYSTEM"))
    {
      workItem.m_wist.logImpact("0010", "0002",
        new VbztComment("2075"), new VbztComment("1021"),
        workItem.getVxxObjectType(), workItem.getEntryKey());
      return false;
    }

    // Default to the base class impl for MINEXTENTS.
    return VbztDiffRule.MinExtentsVC.fire(diffEntry, workItem);

  } // End of fire()
}
