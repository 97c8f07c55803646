// Stand-in for the management server's client API (UserManager).
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.repository.StandaloneRepository;
import oracle.sysman.vds.VdsSessionService;
import oracle.sysman.vxx.VxxTargetCredentials;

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
   * no management server) the user of the standalone repository handed out after its check, else
   * of the management server's repository (<code>oms.repository</code>).
   */
  public User getCurrentUser() throws InitException
  {
    VxxTargetCredentials repository = StandaloneRepository.getCheckedLogon();
    if (repository == null)
      repository = VdsSessionService.getRepositoryCredentials();
    if (m_client.getSessionUsername() == null && m_client.wasAlternateLogin() && repository != null)
      return new User(repository.username.toUpperCase());
    if (m_client.getSessionUsername() == null)
      throw new InitException("VD-4003: not logged on to the management server");
    return new User(m_client.getSessionUsername());
  }
}
