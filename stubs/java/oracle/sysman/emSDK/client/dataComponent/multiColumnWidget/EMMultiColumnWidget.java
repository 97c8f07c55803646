// Stand-in for the console SDK EMMultiColumnWidget of the management console.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

public class EMMultiColumnWidget 
{
}
