// Stand-in for the console SDK's database credentials.
package oracle.sysman.emSDK.common.credentials;

/**
 * User, password and role (NORMAL, SYSDBA, SYSOPER) to connect to a database.
 */
public class DatabaseCredentials
{
  private final String m_username;
  private final String m_password;
  private final String m_role;

  public DatabaseCredentials(String username, String password, String role)
  {
    m_username = username;
    m_password = password;
    m_role = role;
  }

  public String getUsername()
  {
    return m_username;
  }

  public String getPassword()
  {
    return m_password;
  }

  public String getRole()
  {
    return m_role;
  }
}
