// Stand-in for the management server's client API (UserManager).
package oracle.sysman.emSDK.client.omsClient;

/**
 * Hands out the users of the server to a logged-on client.
 */
public class UserManager
{
  private final EMClient m_client;

  UserManager(EMClient client)
  {
    m_client = client;
  }

  /**
   * The user the client is logged on as; after an alternate logon (to a standalone repository,
   * no management server) the repository's user.
   */
  public User getCurrentUser() throws InitException
  {
    if (m_client.getSessionUsername() == null && m_client.wasAlternateLogin()
        && oracle.sysman.vds.VdsSessionService.getRepositoryCredentials() != null)
      return new User(oracle.sysman.vds.VdsSessionService.getRepositoryCredentials().username.toUpperCase());
    if (m_client.getSessionUsername() == null)
      throw new InitException("VD-4003: not logged on to the management server");
    return new User(m_client.getSessionUsername());
  }
}
