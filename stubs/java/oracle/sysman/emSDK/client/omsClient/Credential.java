// Stand-in for the management server's client API (Credential).
package oracle.sysman.emSDK.client.omsClient;

/**
 * The credential of a management-server logon: user, password and the server (domain) logged on to.
 */
public class Credential
{
  public String username;
  public String password;
  public String domain;

  public Credential(String username, String password, String domain)
  {
    this.username = username;
    this.password = password;
    this.domain = domain;
  }

  public String toString()
  {
    return username + "@" + domain;
  }
}
