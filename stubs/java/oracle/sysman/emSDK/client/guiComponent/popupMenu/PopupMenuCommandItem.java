// Stand-in for the console SDK PopupMenuCommandItem of the management console.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

public class PopupMenuCommandItem 
{
}
