/*
 * Validity rule for a user's tablespace. An empty name passes at once; otherwise an impact is
 * logged when the tablespace is found neither in SYS.DBA_TABLESPACES nor among tablespace work
 * items.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

/**
 * User type Tablespace validity check.
 *
 */
class VbztUserTablespaceVC extends VbztDiffRule
{
    public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem wi)
    {
        String tbsp = ((VbzuStringDiffValue) diffEntry.getNewValue())
                .stringValue();

        // A zero length tablespace is valid.
        if (tbsp.length() == 0)
            return true;
        
        // The database is queried first, and the work-item lookup runs only when that query
        // returns false, so a tablespace created in the same plan counts as existing.
        if (!(wi.m_wist.isNonSchemaObjectInDB("SYS.DBA_TABLESPACES",
                "TABLESPACE_NAME", tbsp, wi.getVxxObjectType(),
                wi.getEntryKey()))
                && (wi.m_wist
                        .findEntry("oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem",
                                tbsp) == null))
        {
            // tblspace does not exist
            VbztComment errMsg = new VbztComment("2058", tbsp);
            VbztComment recommendedAction = new VbztComment("1021");

            wi.m_wist.logImpact("0010",
                                  "0002",
                                  errMsg, recommendedAction, wi.getVxxObjectType(),
                                  wi.getEntryKey());
                                  
        }

        // Always true, so a missing tablespace shows only in the report.
        return true;
    }
}
