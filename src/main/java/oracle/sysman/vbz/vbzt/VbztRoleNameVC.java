package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

/**
 * Validate a new role name.
 */
class VbztRoleNameVC extends VbztDiffRule
{
    //-----------------------------------------------------------------------------
    // fire
    //
    // A VbzuStringDiffValue is expected.
    //-----------------------------------------------------------------------------
    public boolean fire(VbzuDiffEntry entry, VbztWorkItem workItem)
    {
        // A value that is not a VbzuStringDiffValue throws ClassCastException here.
        String rName = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();

        // If a db role or a role work item by that name already exists,
        // then we have a conflict.
        
        if(!workItem.m_wist.isNonSchemaObjectInDB(
            "SYS.DBA_ROLES", "ROLE", rName, workItem.getVxxObjectType(), workItem.getEntryKey())
        && workItem.m_wist.findEntry("oracle.sysman.vbz.vbzt.VbztRoleWorkItem", rName) == null)
        {
            return true; // Verifies correctly
        }
        
        // Passing requires the name to be absent both from SYS.DBA_ROLES and from the role work
        // items. Otherwise a conflict is logged and false is returned.
        workItem.m_wist.logImpact("0010", "0002", 
                new VbztComment("2051", rName),
                new VbztComment("1021"),
                workItem.getVxxObjectType(),
                workItem.getEntryKey());
        return false;
    }

}
