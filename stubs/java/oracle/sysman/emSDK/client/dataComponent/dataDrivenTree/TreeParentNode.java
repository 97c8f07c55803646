// Stand-in for the console SDK TreeParentNode of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public class TreeParentNode 
{
}
