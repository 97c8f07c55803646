// Stand-in for the console SDK's registration of a static navigator node (a folder).
package oracle.sysman.emSDK.client.integration;

/**
 * A folder node of the navigator: its id and type, and the classes that display it, act for it
 * and fill it.
 */
public class StaticNodeInfo
{
  public String id;
  public String type;
  public int displayPolicy;
  public String displayDriverClassName;
  public String proxyClassName;
  public String datasourceClassName;
}
