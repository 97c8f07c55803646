// Stand-in for the console SDK's standalone repository: the repository a client uses without the management server.
package oracle.sysman.emSDK.repository;

import java.util.Locale;

import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepUnavailException;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The connection of the standalone repository, from the settings: <code>console.repository</code>
 * = <code>user/password@service</code>, else the management server's <code>oms.repository</code>.
 */
public class StandaloneRepository
{
  private StandaloneRepository()
  {
  }

  /** The repository credentials for <code>product</code> of <code>version</code>. */
  public static VxxTargetCredentials getStandaloneReposInfo(String product, int version)
    throws StandaloneRepUnavailException
  {
    String value = VxxStandInSettings.get("console.repository",
                                          VxxStandInSettings.get("oms.repository", null));
    if (value == null)
      throw new StandaloneRepUnavailException("no standalone repository is set up for "
                                              + product + " " + version);
    String[] c = OmsStandInServer.parseConnect(value, null);
    if (c[2] == null)
      throw new StandaloneRepUnavailException("the repository connect string names no service: " + value);
    return new VxxTargetCredentials(c[0], c[1], c[2], c[3], Locale.getDefault().toString());
  }
}
