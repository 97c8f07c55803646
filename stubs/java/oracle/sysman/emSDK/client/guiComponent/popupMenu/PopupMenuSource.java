// Stand-in for the console SDK PopupMenuSource of the management console.
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

public interface PopupMenuSource 
{
}
