// Stand-in for the console SDK TreeDataSource of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public abstract class TreeDataSource 
{
}
