// Stand-in for the console SDK's proxy of the targets folders of the console's navigator.
package oracle.sysman.emSDK.client.consoleIntegration;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;

/**
 * The proxy of a folder of targets in the console's navigator; integrations override the detail
 * it shows.
 */
public class TargetsProxy extends TreeProxy
{
  public TargetsProxy()
  {
    super();
  }
}
