// Stand-in for the console SDK TreeSimpleNode of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public class TreeSimpleNode 
{
}
