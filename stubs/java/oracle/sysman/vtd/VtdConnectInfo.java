// Stand-in for the performance data gatherer library: the credentials a service connects with.
package oracle.sysman.vtd;

import java.util.Vector;

/** The credentials of a service in order (for a database: user, password, service). */
public class VtdConnectInfo
{
  private final Vector m_credentials = new Vector();

  public void setCredential(String value)
  {
    m_credentials.addElement(value);
  }

  public Vector getCredentials()
  {
    return m_credentials;
  }
}
