package oracle.sysman.viw.viwCM;

import oracle.sysman.emSDK.client.guiComponent.logon.LogonInfo;

/**
 * Logon data of a direct database login: user name, password and service.
 */
public class ViwLogonInfo extends LogonInfo
{
  public ViwLogonInfo(String username, String password, String service)
  {
    this.username = username;
    this.password = password;
    this.service  = service;
  }

  public String username;
  public String password;
  public String service;
}
