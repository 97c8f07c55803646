// Stand-in for the console SDK TreeRootNode of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public class TreeRootNode 
{
}
