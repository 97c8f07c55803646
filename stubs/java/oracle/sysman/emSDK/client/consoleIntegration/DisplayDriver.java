// Stand-in for the console SDK DisplayDriver of the management console.
package oracle.sysman.emSDK.client.consoleIntegration;

public interface DisplayDriver 
{
}
