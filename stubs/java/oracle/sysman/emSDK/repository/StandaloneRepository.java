// Stand-in for the console SDK's standalone repository: the repository a client uses without the management server.
package oracle.sysman.emSDK.repository;

import java.util.Locale;

import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.emSDK.repository.repmgr.EMRepositoryManager;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepUnavailException;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The standalone repository: the one of the logon typed in this process (in the logon dialog's
 * page "Connect directly to a repository"), else the repository of the settings, <code>oms.repository</code> =
 * <code>user/password@service</code>. It is handed out for a product only when it holds that
 * product at the version asked ({@link EMRepositoryManager#checkRepository}).
 */
public class StandaloneRepository
{
  private static VxxTargetCredentials s_logon = null;
  /** The repository last handed out, after its check; null before. */
  private static VxxTargetCredentials s_checked = null;

  private StandaloneRepository()
  {
  }

  /** Makes the repository of <code>logon</code> the standalone repository of this process. */
  public static synchronized void setLogon(VxxTargetCredentials logon)
  {
    s_logon = logon;
    s_checked = null;
  }

  /**
   * The standalone repository last handed out by {@link #getStandaloneReposInfo} (so it held the
   * product asked for), or null when none has been.
   */
  public static synchronized VxxTargetCredentials getCheckedLogon()
  {
    return s_checked;
  }

  private static synchronized VxxTargetCredentials getLogon() throws StandaloneRepUnavailException
  {
    if (s_logon != null)
      return s_logon;
    String value = VxxStandInSettings.get("oms.repository", null);
    if (value == null || value.trim().length() == 0)
      throw new StandaloneRepUnavailException("No standalone repository is set up (setting oms.repository).");
    String[] c = OmsStandInServer.parseConnect(value, null);
    if (c[2] == null)
      throw new StandaloneRepUnavailException("The repository connect string names no service: " + value);
    return new VxxTargetCredentials(c[0], c[1], c[2], c[3], Locale.getDefault().toString());
  }

  /**
   * The credentials of the standalone repository when it holds <code>product</code> at
   * <code>version</code> (a null <code>product</code>: any product whose schema is installed, at
   * the version the schema records).
   *
   * @exception StandaloneRepUnavailException, saying why, when there is no such repository
   */
  public static VxxTargetCredentials getStandaloneReposInfo(String product, int version)
    throws StandaloneRepUnavailException
  {
    VxxTargetCredentials logon = getLogon();
    String problem = EMRepositoryManager.checkRepository(logon, product, version);
    if (problem != null)
      throw new StandaloneRepUnavailException(problem);
    synchronized (StandaloneRepository.class)
    {
      s_checked = logon;
    }
    return logon;
  }
}
