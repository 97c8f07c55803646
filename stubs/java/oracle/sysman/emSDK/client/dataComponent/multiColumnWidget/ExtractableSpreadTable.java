// Stand-in for the console SDK ExtractableSpreadTable of the management console.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

public class ExtractableSpreadTable 
{
}
