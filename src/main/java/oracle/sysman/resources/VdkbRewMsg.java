/*
 * Supplies the base English texts for the reorganization job: its name and description under 3000
 * and 3001, and labels under 3002 to 3009 explaining how each object is treated in the plan and
 * the script.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Messages for REW jobs.
 */
public class VdkbRewMsg extends ListResourceBundle implements VdkbRewMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The locale classes in this package use these same eight keys. getBundle falls back to this
     * class as the root parent when no locale-specific class matches.
     */
    static final Object[][] contents =
    {
        { "3000", "Reorganize"},
        { "3001", "This job performs the reorganization of objects in the database."},

        { "3002", "Explict: The object was explicitly included in the plan."},
        { "3003", "Explict"},

        { "3006", "Alter: The object is modified by one or more ALTER statements, and/or has privileges and roles granted to it or revoked from it."},
        { "3007", "Drop-Recreate: The object is dropped and recreated because of a change that cannot be carried out with an ALTER statement."},
        { "3008", "Rebuilt: The object is rebuilt by one or more statements.  (For example, rebuilding an entire tablespace.)"},
        { "3009", "None: The object does not appear in the script."},
    };
}
