/*
 * Validity rule for a user's profile. It logs an impact when the named profile is found neither in
 * SYS.DBA_PROFILES nor among profile work items, yet it always accepts the change.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

/**
 * User type Profile validity check.
 *
 */
class VbztUserProfileVC extends VbztDiffRule
{
    public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem wi)
    {
        String profile = ((VbzuStringDiffValue) diffEntry.getNewValue())
                .stringValue();

        // Both lookups must fail before anything is logged, so a profile created in the same plan
        // counts as existing.
        if (!(wi.m_wist.isNonSchemaObjectInDB("SYS.DBA_PROFILES",
                "PROFILE", profile, wi.getVxxObjectType(), wi
                        .getEntryKey()))
                && (wi.m_wist
                        .findEntry("oracle.sysman.vbz.vbzt.VbztProfileWorkItem",
                                profile) == null))
        {
            // profile does not exist
            VbztComment errMsg = new VbztComment("2059", profile);
            VbztComment recommendedAction = new VbztComment("1021");

            wi.m_wist.logImpact("0010",
                    "0002",
                    errMsg, recommendedAction, wi.getVxxObjectType(),
                    wi.getEntryKey());
                                  
        }

        // A missing profile only produces a report entry; this rule never rejects.
        return true;
    }
}
