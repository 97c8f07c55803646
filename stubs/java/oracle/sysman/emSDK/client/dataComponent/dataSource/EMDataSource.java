// Stand-in for the console SDK EMDataSource of the management console.
package oracle.sysman.emSDK.client.dataComponent.dataSource;

public class EMDataSource extends DataSource
{
}
