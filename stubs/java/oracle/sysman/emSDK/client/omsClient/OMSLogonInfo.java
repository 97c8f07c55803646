// Stand-in for the management server's client API (OMSLogonInfo).
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.client.guiComponent.logon.LogonInfo;

/**
 * A logon to the management server: user, password and the server's host.
 */
public class OMSLogonInfo extends LogonInfo
{
  public String username;
  public String password;
  public String host;

  public OMSLogonInfo(String username, String password, String host)
  {
    this.username = username;
    this.password = password;
    this.host = host;
  }
}
