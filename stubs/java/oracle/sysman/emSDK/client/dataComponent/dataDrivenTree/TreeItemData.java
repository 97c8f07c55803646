// Stand-in for the console SDK TreeItemData of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public class TreeItemData 
{
}
