package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztRollbackSegPublicVC extends VbztDiffRule
{
  /**
   * Only SYSTEM is blocked. The new PUBLIC value itself is never examined.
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

    // Any other rollback segment may change its PUBLIC setting.

    return (true);

  } // End of fire()
}
