// Stand-in for the management server's user service (the back end's view of the users).
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;

/**
 * Hands out the back end's user objects to a logged-on session.
 */
public class BackendUserManager
{
  /** The user <code>name</code>, asked for with the key of a logged-on session. */
  public VdvUser getUser(VxxOEMKey key, String name) throws VxxInvalidOEMKeyException
  {
    if (!OmsStandInServer.isIssued(key))
      throw new VxxInvalidOEMKeyException();
    return new VdvUser(key, name.toUpperCase());
  }
}
