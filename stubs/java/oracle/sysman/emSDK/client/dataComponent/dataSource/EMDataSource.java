// Stand-in for the console SDK's data source of the multi-column widgets.
package oracle.sysman.emSDK.client.dataComponent.dataSource;

/**
 * The table of an EMMultiColumnWidget: headers and rows of strings.
 */
public class EMDataSource extends DataSource
{
  public EMDataSource(String[] headers, String[][] data)
  {
    super(headers, data);
  }
}
