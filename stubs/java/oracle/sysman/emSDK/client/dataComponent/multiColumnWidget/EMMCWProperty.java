// Stand-in for the console SDK EMMCWProperty of the management console.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

public class EMMCWProperty 
{
}
