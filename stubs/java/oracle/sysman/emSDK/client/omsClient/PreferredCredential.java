// Stand-in for the management server's client API (PreferredCredential).
package oracle.sysman.emSDK.client.omsClient;

/**
 * The preferred credential a user keeps for a target: user, password and the target data (for a
 * database, the role to connect as).
 */
public class PreferredCredential
{
  private final String m_username;
  private final String m_password;
  private final String m_targetData;

  public PreferredCredential(String username, String password, String targetData)
  {
    m_username = username;
    m_password = password;
    m_targetData = targetData;
  }

  public String getUsername()
  {
    return m_username;
  }

  public String getPassword()
  {
    return m_password;
  }

  public String getTargetData()
  {
    return m_targetData;
  }
}
