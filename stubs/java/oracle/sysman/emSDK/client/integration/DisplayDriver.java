// Stand-in for the console SDK's display driver interface of the navigator nodes.
package oracle.sysman.emSDK.client.integration;

/**
 * Tells the console how to show the nodes of a type; registered by class name.
 */
public interface DisplayDriver
{
}
