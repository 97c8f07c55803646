// Stand-in for the console SDK TreeChildNode of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public class TreeChildNode 
{
}
