// Stand-in for the console SDK's interface of how the console's tool menu shows an application.
package oracle.sysman.emSDK.client.consoleIntegration;

/**
 * Implemented by a class the console names in its registry and loads by name; it tells the
 * console how the console's tool menu shows an application.
 */
public interface ToolDisplayDriver
{
}
