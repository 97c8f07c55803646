package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztRollbackSegOnlineVC extends VbztDiffRule
{
  /**
   * SYSTEM is not rejected up front here. Any segment going offline fails, and SYSTEM only changes
   * whether an impact is logged.
   */
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem workItem)
  {
    // Get the new value. If FALSE, fail the check. TRUE is OK.
    boolean newValue = 
      ((VbzuBoolDiffValue)diffEntry.getNewValue()).booleanValue();
    if (!newValue)
    {
      // Impact is only logged for the SYSTEM rollback segment.
      if (workItem.getObjectName().equals("SYSTEM"))
       workItem.m_wist.logImpact("0010", "0002",
          new VbztComment("2074"), new VbztComment("1021"),
          workItem.getVxxObjectType(), workItem.getEntryKey());
      return false;
    }

    // Pass VC now.
    return (true);

  } // End of fire()
}
