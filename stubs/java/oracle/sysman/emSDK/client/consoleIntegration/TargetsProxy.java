// Stand-in for the console SDK TargetsProxy of the management console.
package oracle.sysman.emSDK.client.consoleIntegration;

public class TargetsProxy 
{
}
