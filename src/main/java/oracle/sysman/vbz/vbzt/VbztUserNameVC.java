/*
 * Validity rule for a user name. It rejects the new name when a user of that name is found in
 * SYS.DBA_USERS or already has a user work item, and logs an impact; otherwise it accepts the
 * name.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

/**
 * User type User validity check.
 *
 */
class VbztUserNameVC extends VbztDiffRule
{
    public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem wi)
    {
        String usrName = ((VbzuStringDiffValue) diffEntry.getNewValue())
                .stringValue();
        boolean usrNameExists = true;

        // Either source is enough to reject; the work-item lookup runs only when the database
        // lookup returns false.
        if (wi.m_wist.isNonSchemaObjectInDB("SYS.DBA_USERS",
                "USERNAME", usrName, wi.getVxxObjectType(), wi
                        .getEntryKey())
                || (wi.m_wist
                        .findEntry("oracle.sysman.vbz.vbzt.VbztUserWorkItem",
                                usrName) != null))
        {
            // user exists
            usrNameExists = false;

            VbztComment errMsg = new VbztComment("2057", usrName);
            VbztComment recommendedAction = new VbztComment("1021");

            wi.m_wist.logImpact("0010",
                    "0002",
                    errMsg, recommendedAction, wi.getVxxObjectType(),
                    wi.getEntryKey());
        }

        return usrNameExists;
    }
}
