// Stand-in for the console SDK's registration of a target (service) node type.
package oracle.sysman.emSDK.client.integration;

/**
 * A target type of the navigator: the classes that display it, act for it, and hold and show its
 * credentials.
 */
public class ServiceNodeInfo
{
  public String type;
  public int displayPolicy;
  public String displayDriverClassName;
  public String proxyClassName;
  public String credClassName;
  public String credDisplayClassName;
}
