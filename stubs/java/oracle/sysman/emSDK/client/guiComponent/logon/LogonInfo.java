// Stand-in for the console SDK's logon data; the plain base stands for a logon without the management server.
package oracle.sysman.emSDK.client.guiComponent.logon;

/**
 * What a logon panel collects. A plain LogonInfo (no subclass) selects the logon that works
 * without the management server; subclasses carry the fields of their panel.
 */
public class LogonInfo
{
  public LogonInfo()
  {
  }
}
