package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztRollbackSegTablespaceVC extends VbztDiffRule
{
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem workItem)
  {
    // Circumvent check if dealing with SYSTEM rollback segment.
    if (workItem.getObjectName().equals("SYSTEM"))
    {
      workItem.m_wist.logImpact("0010", "0002",
        new VbztComment("2073"), new VbztComment("1021"),
        workItem.getVxxObjectType(), workItem.getEntryKey());
      return false;
    }

    // Get the new value for the TABLESPACE attribute.
    String newValue = ((VbzuStringDiffValue)diffEntry.getNewValue()).stringValue();
    // An empty new tablespace passes without any lookup.
    if (newValue.length() == 0)
      return true;

    // Possible that new tablespace is not in database and not among
    // the work items.
    if (!(workItem.m_wist.isNonSchemaObjectInDB("SYS.DBA_TABLESPACES",
          "TABLESPACE_NAME", newValue, workItem.getVxxObjectType(), workItem.getEntryKey())))
    {
      // A tablespace found neither in the database nor among the work items only logs an impact.
      // The check still returns true.
      if (workItem.m_wist.findEntry("oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem", newValue) == null)
        // Not in database and not among the work items.
        workItem.m_wist.logImpact("0010", "0002",
          new VbztComment("2058",newValue),
          new VbztComment("1021"),
          workItem.getVxxObjectType(), workItem.getEntryKey());
    }
    return true;

  } // End of fire()
}
