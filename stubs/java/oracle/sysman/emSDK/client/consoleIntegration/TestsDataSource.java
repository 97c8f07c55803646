// Stand-in for the console SDK TestsDataSource of the management console.
package oracle.sysman.emSDK.client.consoleIntegration;

public interface TestsDataSource 
{
}
