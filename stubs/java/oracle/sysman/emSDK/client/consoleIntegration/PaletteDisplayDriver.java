// Stand-in for the console SDK's interface of how the console's palette shows an application.
package oracle.sysman.emSDK.client.consoleIntegration;

/**
 * Implemented by a class the console names in its registry and loads by name; it tells the
 * console how the console's palette shows an application.
 */
public interface PaletteDisplayDriver
{
}
