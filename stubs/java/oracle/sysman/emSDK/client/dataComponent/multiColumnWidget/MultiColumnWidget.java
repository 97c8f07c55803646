// Stand-in for the console SDK MultiColumnWidget of the management console.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

public class MultiColumnWidget 
{
}
