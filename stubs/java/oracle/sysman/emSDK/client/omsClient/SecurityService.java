// Stand-in for the management server's security service.
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;

/**
 * Answers what a user may do on the management server.
 */
public class SecurityService
{
  /** The rights of <code>user</code>, asked for with the key of a logged-on session. */
  public PrincipalDetails getPrincipalDetails(VxxOEMKey key, String user)
    throws VxxInvalidOEMKeyException
  {
    if (!OmsStandInServer.isIssued(key))
      throw new VxxInvalidOEMKeyException();
    String name = user.toUpperCase();
    return new PrincipalDetails(name, OmsStandInServer.hasJobAccess(name));
  }
}
