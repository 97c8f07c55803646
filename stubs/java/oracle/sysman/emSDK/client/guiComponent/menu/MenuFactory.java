// Stand-in for the console SDK MenuFactory of the management console.
package oracle.sysman.emSDK.client.guiComponent.menu;

public class MenuFactory 
{
}
