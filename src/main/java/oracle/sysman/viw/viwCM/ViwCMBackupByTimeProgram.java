/*
 * Extends the time-period parent with the program's application id, which the constructor sets
 * once and getAppID returns.
 */
package oracle.sysman.viw.viwCM;

public class ViwCMBackupByTimeProgram extends ViwCMTimePeriodParent
{
    public ViwCMBackupByTimeProgram(int id, int appID, String name)
    {
        super(id, name);
        m_appID = appID;
    }

    public int getAppID()
    {
        return m_appID;
    }

    protected void finalize() throws Throwable
    {
        super.finalize();
    }

    // Application ID of the program
    int m_appID = 0;
}
