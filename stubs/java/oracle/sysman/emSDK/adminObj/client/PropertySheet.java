// Stand-in for the console SDK PropertySheet of the management console.
package oracle.sysman.emSDK.adminObj.client;

public class PropertySheet 
{
}
