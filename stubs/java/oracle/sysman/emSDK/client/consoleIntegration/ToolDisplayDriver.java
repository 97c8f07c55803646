// Stand-in for the console SDK ToolDisplayDriver of the management console.
package oracle.sysman.emSDK.client.consoleIntegration;

public interface ToolDisplayDriver 
{
}
