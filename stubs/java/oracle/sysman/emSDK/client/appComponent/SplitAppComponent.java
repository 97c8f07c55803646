// Stand-in for the console SDK SplitAppComponent of the management console.
package oracle.sysman.emSDK.client.appComponent;

public class SplitAppComponent 
{
}
