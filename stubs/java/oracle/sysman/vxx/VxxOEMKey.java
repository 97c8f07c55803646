// Stand-in for the shared client library: the key of a logged-on management-server session.
package oracle.sysman.vxx;

/**
 * The key that a management-server logon hands out and that every later call presents. A new
 * logon gives a new per-session token (a new time stamp).
 */
public final class VxxOEMKey implements org.omg.CORBA.portable.IDLEntity
{
  public VxxSessionToken perSessionToken;
  /** The locale of the session ("en_US"). */
  public String locale;

  public VxxOEMKey()
  {
  }

  public VxxOEMKey(VxxSessionToken perSessionToken, String locale)
  {
    this.perSessionToken = perSessionToken;
    this.locale = locale;
  }

  /** A key for a session of the user that starts now. */
  public static VxxOEMKey newSessionKey(String userName)
  {
    return new VxxOEMKey(new VxxSessionToken(userName, System.currentTimeMillis()),
                         java.util.Locale.getDefault().toString());
  }
}
