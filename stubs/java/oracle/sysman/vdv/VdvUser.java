// Stand-in for the management server's user service: one user of the server.
package oracle.sysman.vdv;

import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * A user of the management server, as the session of a key sees it. Preferred credentials are
 * the settings <code>oms.prefcreds.&lt;TARGET&gt;</code> (see OmsStandInServer); users the
 * settings <code>oms.user.&lt;USER&gt;.password</code>.
 */
public class VdvUser
{
  private final VxxOEMKey m_key;
  private final String m_name;

  public VdvUser(VxxOEMKey key, String name)
  {
    m_key = key;
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * Only the session the user object was made for may use it, while it is logged on, and only
   * the user it stands for may read it.
   */
  private void check(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException
  {
    if (key != m_key || !OmsStandInServer.isIssued(key))
      throw new VxxInvalidOEMKeyException("the key is not the key of this session");
    if (!m_name.equalsIgnoreCase(key.perSessionToken.userName))
      throw new VxxIllegalAccessException(key.perSessionToken.userName + " may not read the data of " + m_name);
    if (VxxStandInSettings.get("oms.user." + m_name.toUpperCase() + ".password", null) == null)
      throw new VdvNoSuchUserException("no user " + m_name);
  }

  /**
   * The preferred credential of a target: <code>user/password</code> encrypted for the session,
   * and the service. A target without one gives an empty credential and the target's name; a
   * target the server does not know is not the user's to see (VxxIllegalAccessException).
   */
  public VdvPreferredCredential getPreferredCredential(VxxOEMKey key, String target, String targetType)
    throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException,
           VxxdCryptoSessionException, VxxCryptoException
  {
    check(key);
    if (!OmsStandInServer.isKnown(new oracle.sysman.emSDK.common.target.Target(target, targetType))
        && !OmsStandInServer.isKnown(new oracle.sysman.emSDK.common.target.Target(target, OmsStandInServer.DATABASE_TYPE)))
      throw new VxxIllegalAccessException("no target " + target + " of type " + targetType);
    String[] cred = OmsStandInServer.getPreferredCredential(target);
    String clear = (cred == null) ? "" : cred[0] + "/" + cred[1];
    byte[] encrypted = new VxxdClientCryptoContext(key).encrypt(clear.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    return new VdvPreferredCredential(VxxxString.byteArrayToAsciiString(encrypted),
                                      cred == null ? target : cred[2]);
  }

  /** The user's locale: that of the session. */
  public VdvLocale getUserLocale(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException
  {
    check(key);
    String[] parts = (key.locale == null ? "" : key.locale).split("_", 3);
    return new VdvLocale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
  }
}
