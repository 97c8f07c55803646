// Stand-in for the management server's session service: checks that the repository holds a product.
package oracle.sysman.vds;

import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.emSDK.repository.repmgr.EMRepositoryManager;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The session service of the management server: the repository of the settings
 * (<code>oms.repository</code>) and the product check of a session.
 */
public class VdsSessionService
{
  public VdsSessionService()
  {
  }

  /** The repository of the management server (setting <code>oms.repository</code>), or null. */
  public static VxxTargetCredentials getRepositoryCredentials()
  {
    String value = VxxStandInSettings.get("oms.repository", null);
    if (value == null || value.trim().length() == 0)
      return null;
    String[] c = OmsStandInServer.parseConnect(value.trim(), null);
    return new VxxTargetCredentials(c[0], c[1], c[2], c[3], java.util.Locale.getDefault().toString());
  }

  /**
   * Checks that <code>key</code> is the key of a session the management server logged on, and
   * that the server's repository holds <code>product</code> at <code>version</code> (see
   * {@link EMRepositoryManager#checkRepository}).
   */
  public void validateProduct(VxxOEMKey key, String product, int version)
    throws VdsValidationFailedException, VxxInvalidOEMKeyException
  {
    if (!OmsStandInServer.isIssued(key))
      throw new VxxInvalidOEMKeyException("The key is not that of a management-server session.");
    String problem = EMRepositoryManager.checkRepository(getRepositoryCredentials(), product, version);
    if (problem != null)
      throw new VdsValidationFailedException(problem);
  }
}
