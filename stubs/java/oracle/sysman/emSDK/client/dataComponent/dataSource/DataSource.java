// Stand-in for the console SDK DataSource of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataSource;

public class DataSource 
{
}
