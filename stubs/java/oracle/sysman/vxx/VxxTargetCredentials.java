// Stand-in for the shared client library: the credentials of one database target (an IDL struct).
package oracle.sysman.vxx;

/**
 * The credentials of a target database: user, password, service (the target name), role
 * ("NORMAL", "SYSDBA", "SYSOPER") and the locale of the session ("en_US").
 */
public final class VxxTargetCredentials implements org.omg.CORBA.portable.IDLEntity
{
  public String username;
  public String password;
  public String service;
  public String role;
  public String strLocale;

  public VxxTargetCredentials()
  {
  }

  public VxxTargetCredentials(String username, String password, String service,
                              String role, String strLocale)
  {
    this.username = username;
    this.password = password;
    this.service = service;
    this.role = role;
    this.strLocale = strLocale;
  }

  public String toString()
  {
    return username + "@" + service + (role == null || role.length() == 0 ? "" : " as " + role);
  }
}
