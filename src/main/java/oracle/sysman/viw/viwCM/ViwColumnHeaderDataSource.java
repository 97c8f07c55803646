package oracle.sysman.viw.viwCM;

/**
 * This class is used by Console applications to generate ViwHeader 
 * objects from database column information.
 */
public class ViwColumnHeaderDataSource extends ViwHeaderDataSource
{
  public ViwColumnHeaderDataSource(int number) 
  {
    super(number);
  }

  /**
   * One header per result set column. Result set columns are 1-based, while headers are 0-based,
   * so header i describes column i+1.
   */
  public ViwColumnHeaderDataSource(ViwResultSet rs)
  {
    super();
    ViwUtil.VERBOSE_TRACE(toString()+" - ResultSet="+rs);
    // Create the column header information necessary for the
    // ViwResultSet.
    int numberOfColumns = rs.getColumnCount();
    
    m_headers = new ViwHeader[numberOfColumns];
    
    // Grab each of the column headers.
    for (int i=0; i<numberOfColumns; i++) 
    {
		String headerName = rs.getColumnLabel(i+1);
		
		String fieldName  = rs.getColumnName(i+1);
		int jdbcType = rs.getColumnType(i+1);
		addHeader(i, headerName, fieldName, jdbcType);
    }    	// for
  }					// ViwColumnHeaderDataSource

  /**
   * index must lie within the header array sized by the constructor.
   */
  public void addHeader(int index, String columnName, String fieldName, int jdbcType)
  {
    ViwUtil.VERBOSE_TRACE(toString()+".addHeader() - "+columnName+":"+fieldName);
    ViwColumnHeader header = new ViwColumnHeader(columnName, fieldName, jdbcType);
    setData(index, header);
  }					// addHeader
}					// ViwColumnHeaderDataSource
