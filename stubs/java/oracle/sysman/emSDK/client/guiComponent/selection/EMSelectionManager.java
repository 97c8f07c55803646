// Stand-in for the console SDK EMSelectionManager of the management console.
package oracle.sysman.emSDK.client.guiComponent.selection;

public class EMSelectionManager 
{
}
