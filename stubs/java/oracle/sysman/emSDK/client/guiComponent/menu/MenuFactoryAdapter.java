// Stand-in for the console SDK MenuFactoryAdapter of the management console.
package oracle.sysman.emSDK.client.guiComponent.menu;

public class MenuFactoryAdapter 
{
}
