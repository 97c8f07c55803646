// Stand-in for the management server's client API (User).
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

/**
 * A user of the management server, as handed out by the user manager until released.
 */
public class User
{
  private final String m_name;
  private boolean m_released = false;

  User(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  /** The user's preferred credential for <code>target</code>; without one kept, its user and password are null. */
  public PreferredCredential getPreferredCredential(Target target)
  {
    if (m_released)
      throw new IllegalStateException("user " + m_name + " has been released");
    String[] cred = OmsStandInServer.getPreferredCredential(target.name);
    // None stored: a credential without user and password, which the callers read as unset.
    return (cred == null) ? new PreferredCredential(null, null, null) : new PreferredCredential(cred[0], cred[1], cred[3]);
  }

  /** Gives the user object back to the server. */
  public void release()
  {
    m_released = true;
  }
}
