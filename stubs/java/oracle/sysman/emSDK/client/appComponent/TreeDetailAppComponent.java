// Stand-in for the console SDK TreeDetailAppComponent of the management console.
package oracle.sysman.emSDK.client.appComponent;

public class TreeDetailAppComponent 
{
}
