package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztRollbackSegNameVC extends VbztDiffRule
{
  /**
   * Renaming the SYSTEM segment always fails. Any other new name is checked for collisions before
   * it passes.
   */
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem workItem)
  {
    // Circumvent check if dealing with SYSTEM rollback segment.
    if (workItem.getObjectName().equals("SYSTEM"))
    {
      workItem.m_wist.logImpact("0010", "0002",
        new VbztComment("2071"), new VbztComment("1021"),
        workItem.getVxxObjectType(), workItem.getEntryKey());
      return false;
    }

    // Get the new value for the NAME attribute.
    String newValue = ((VbzuStringDiffValue)diffEntry.getNewValue()).stringValue();

    // Is a rollback segment with the new name already in the DB or
    // among the work items?
    if ((workItem.m_wist.isNonSchemaObjectInDB("SYS.DBA_ROLLBACK_SEGS",
         "SEGMENT_NAME", newValue, workItem.getVxxObjectType(), workItem.getEntryKey())) ||
         (workItem.m_wist.findEntry("oracle.sysman.vbz.vbzt.VbztRollbackSegWorkItem", newValue) != null))
    { 
      // The name is taken if it is already in DBA_ROLLBACK_SEGS or used by another rollback
      // segment work item. Either case logs the same impact and fails.
      workItem.m_wist.logImpact("0010", "0002",
        new VbztComment("2072"), new VbztComment("1021"),
        workItem.getVxxObjectType(), workItem.getEntryKey());
        return false;
    }
    else
      return true;

  } // End of fire()
}
