// Stand-in for the console SDK BaseAppComponent of the management console.
package oracle.sysman.emSDK.client.appComponent;

public class BaseAppComponent 
{
}
