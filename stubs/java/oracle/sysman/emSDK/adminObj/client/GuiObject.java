// Stand-in for the console SDK GuiObject of the management console.
package oracle.sysman.emSDK.adminObj.client;

public abstract class GuiObject 
{
}
