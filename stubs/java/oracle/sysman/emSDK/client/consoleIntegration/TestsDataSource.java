// Stand-in for the console SDK's interface of the event tests, tasks and folders an integration registers.
package oracle.sysman.emSDK.client.consoleIntegration;

/**
 * Implemented by a class the console names in its registry and loads by name; it tells the
 * console the event tests, tasks and folders an integration registers.
 */
public interface TestsDataSource
{
}
