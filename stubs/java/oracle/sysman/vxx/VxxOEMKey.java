// Stand-in for the shared client library: the key of a logged-on management-server session.
package oracle.sysman.vxx;

/**
 * The key that a management-server logon hands out and that every later call presents. Only
 * the management server issues keys (at a logon); a key made any other way does not pass its
 * checks.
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
}
