/*
 * Holds a table name and alias; getFrom joins them with a space, so "fnd_concurrent_requests" and
 * "fcr" give "fnd_concurrent_requests fcr".
 */
package oracle.sysman.viw.viwCM;

public class ViwCMFndTable
{
    private String m_strName;
    private String m_strAlias;

    public ViwCMFndTable(String strName, String strAlias)
    {
        m_strName = strName;
        m_strAlias = strAlias;
    }

    public String getFrom()
    {
        return getName() + " " + getAlias();
    }

    public String getName()
    {
        return m_strName;
    }

    public String getAlias()
    {
        return m_strAlias;
    }
}
