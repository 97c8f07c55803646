package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;

public class VtozDiffsDataSource extends EMDataSource
{
  /**
   * Stays -1 when the two-argument constructor is used, meaning no exception row was given.
   */
  private int m_firstExRow = -1;

  /**
   * Creates the data source.
   *
   * @param columns column headers.
   * @param elements array of rows.
   * @param firstExRow first exception row.
   */
  public VtozDiffsDataSource(String[] columns, String[][] elements, int firstExRow)
  {
    super(columns, elements);
    m_firstExRow = firstExRow;
  }

  public VtozDiffsDataSource(String[] columns, String[][] elements)
  {
    super(columns, elements);
  }

  public int getFirstExceptionRow()
  {
    return m_firstExRow;
  }

}
