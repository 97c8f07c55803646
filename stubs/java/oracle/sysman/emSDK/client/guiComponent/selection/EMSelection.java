// Stand-in for the console SDK EMSelection of the management console.
package oracle.sysman.emSDK.client.guiComponent.selection;

public class EMSelection implements Selection
{
}
