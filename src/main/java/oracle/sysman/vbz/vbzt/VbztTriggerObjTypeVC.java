/*
 * Validity rule for a trigger's object type. The new type value from the diff entry is accepted
 * outright when it is TABLE; any other value is checked against the database version of the
 * trigger's object. An impact is logged for every rejection, and the result says whether the type
 * is valid.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.vbos.VbosTriggerImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Trigger object type validity check.
 * 
 */
class VbztTriggerObjTypeVC extends VbztDiffRule
{
    public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem wi)
    {
        // When no impl object is attached, a type other than TABLE is never checked and is
        // rejected.
        VbosTriggerImpl impl = null;
        String objType = ((VbzuStringDiffValue) diffEntry.getNewValue())
                .stringValue();
        // TABLE needs no database check; any other value starts out invalid.
        boolean isValid = (objType.equals("TABLE") ? true : false);

        // this work item's Vbo impl object
        impl = (VbosTriggerImpl) (wi.getVboDBObjectImpl());

        // only consult the database when the type is not TABLE
        if (!isValid && impl != null)
        {
            try
            {
                // Get the trigger's db version and validate object type.
                if (objType.equals("VIEW"))
                {
                    // VIEW needs a version that compares at or above 8.0.
                    isValid = (impl.compareDBVersionTo("8.0") >= 0) ? true
                            : false;
                }
                else if (objType.equals("SCHEMA") || objType.equals("DATABASE"))
                {
                    // SCHEMA and DATABASE need 8.1 or later; any other type matches no branch and
                    // stays invalid.
                    isValid = (impl.compareDBVersionTo("8.1") >= 0) ? true
                            : false;
                }
            }
            catch (VdbSQLException e)
            {
                // A failed version check leaves isValid false, so this error impact is followed by
                // the invalid-type impact below.
                VbztComment errMsg = new VbztComment("2011", e.reason);
                VbztComment recommendedAction = new VbztComment("1065");

                wi.m_wist
                        .logImpact("0009",
                                "0002",
                                errMsg, recommendedAction, wi.getVxxObjectType(),
                                wi.getEntryKey());

                VxxtTRACE.stackTrace(e);
            }
            catch (VdbLostConnectionException e)
            {
                // Handled the same way as the SQL failure, but without a stack trace.
                VbztComment errMsg = new VbztComment("2012",
                        e.reason);
                VbztComment recommendedAction = new VbztComment("1065");

                wi.m_wist
                        .logImpact("0009",
                                "0002",
                                errMsg, recommendedAction, wi.getVxxObjectType(),
                                wi.getEntryKey());
            }
        }

        // output error message to impact report
        if (!isValid)
        {
            VbztComment errMsg = new VbztComment("2208", objType);
            VbztComment recommendedAction = new VbztComment("1065");

            // Logged for every rejected type, including types whose check failed above.
            wi.m_wist.logImpact("0010",
                    "0002",
                    errMsg, recommendedAction, wi.getVxxObjectType(), wi
                            .getEntryKey());
        }

        return isValid;
    }
}
