// Stand-in for the console SDK DataDrivenTree of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

public class DataDrivenTree 
{
}
