// Stand-in for the console SDK's resource provider interface.
package oracle.sysman.emSDK.client.integration;

/**
 * A part that offers resources to the console by name.
 */
public interface ResourceProvider
{
  Object getResource(String name);
}
