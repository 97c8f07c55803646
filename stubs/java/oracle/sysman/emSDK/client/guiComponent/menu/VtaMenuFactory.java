// Stand-in for the console SDK VtaMenuFactory of the management console.
package oracle.sysman.emSDK.client.guiComponent.menu;

public interface VtaMenuFactory 
{
}
