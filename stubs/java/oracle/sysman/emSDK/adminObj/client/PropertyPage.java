// Stand-in for the console SDK PropertyPage of the management console.
package oracle.sysman.emSDK.adminObj.client;

public class PropertyPage 
{
}
