// Stand-in for the console SDK TreeItem of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public interface TreeItem 
{
}
