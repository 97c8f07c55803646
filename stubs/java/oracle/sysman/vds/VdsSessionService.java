// Stand-in for the management server's session service: checks that the repository holds a product.
package oracle.sysman.vds;

import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The session service of the management server. validateProduct checks, in the repository of
 * the settings (<code>oms.repository</code>), that the repository user owns the tables of the
 * product (prefix <code>oms.product.&lt;PRODUCT&gt;.tablePrefix</code>, VBZ$ for OCM).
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

  public void validateProduct(VxxOEMKey key, String product, int version)
    throws VdsValidationFailedException, VxxInvalidOEMKeyException
  {
    if (key == null || key.perSessionToken == null)
      throw new VxxInvalidOEMKeyException("no management-server session");
    String prefix = VxxStandInSettings.get("oms.product." + product + ".tablePrefix",
                                           "OCM".equals(product) ? "VBZ$" : null);
    VxxTargetCredentials repo = getRepositoryCredentials();
    if (prefix == null || repo == null)
      throw new VdsValidationFailedException("The repository holds no schema of product " + product
                                             + " version " + version + ".");
    VdbAutoCommitSession session = null;
    try
    {
      session = new VdbAutoCommitSession(repo);
      VdbStatement stmt = session.createStatement(
        "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME LIKE ?");
      stmt.bindParameter(session.getUsername().toUpperCase());
      stmt.bindParameter(prefix.replace("_", "\\_").replace("$", "$") + "%");
      VdbResultSet rs = session.executeQuery(stmt);
      int count = rs.next() ? rs.getInt(1) : 0;
      stmt.close();
      if (count == 0)
        throw new VdsValidationFailedException("The repository of " + session.getUsername()
                                               + " holds no tables of product " + product + ".");
    }
    catch (VdsValidationFailedException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new VdsValidationFailedException("The repository cannot be checked: " + e.getMessage());
    }
    finally
    {
      if (session != null)
        session.closeQuietly();
    }
  }
}
