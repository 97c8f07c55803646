package oracle.sysman.viw.viwCM;

/**
 * Header of a result set column: the column label shown, the column name
 * (kept as help text) and the JDBC type of the column.
 */
public class ViwColumnHeader extends ViwHeader
{
  public ViwColumnHeader(String label, String fieldName, int jdbcType)
  {
    super(label, fieldName);
    m_jdbcType = jdbcType;
  }

  private int m_jdbcType;
}
