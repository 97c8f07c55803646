// Stand-in for the console SDK TreeProxy of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public class TreeProxy 
{
}
