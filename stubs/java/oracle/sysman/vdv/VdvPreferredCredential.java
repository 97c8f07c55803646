// Stand-in for the management server's user service: a user's preferred credential of a target (an IDL struct).
package oracle.sysman.vdv;

/**
 * The credential (<code>user/password</code>, encrypted for the session as the server sends it)
 * and the database service of a target.
 */
public final class VdvPreferredCredential implements org.omg.CORBA.portable.IDLEntity
{
  public String credential;
  public String serviceName;

  public VdvPreferredCredential(String credential, String serviceName)
  {
    this.credential = credential;
    this.serviceName = serviceName;
  }
}
