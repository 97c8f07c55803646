// Stand-in for the console SDK TreeNodeSelectionListener of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public interface TreeNodeSelectionListener 
{
}
