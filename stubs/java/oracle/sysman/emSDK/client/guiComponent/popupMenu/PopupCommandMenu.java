// Stand-in for the console SDK PopupCommandMenu of the management console.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

public class PopupCommandMenu 
{
}
