// Stand-in for the report writer library: a field of a report style.
package oracle.sysman.vdk;

/**
 * A field of a style: its column (1 = first), width in columns (0 = as wide as its value), line
 * (-1 = the current line), bold, and its current value.
 */
public abstract class VdkReportField
{
  private final String m_id;
  int m_line = -1;
  int m_column = 1;
  int m_width;
  boolean m_bold;
  String m_value = "";

  protected VdkReportField(String id)
  {
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  public void setLine(int line)
  {
    m_line = line;
  }

  public void setColumn(int column)
  {
    m_column = column;
  }

  public void setWidth(int width)
  {
    m_width = width;
  }

  public void setBold(boolean bold)
  {
    m_bold = bold;
  }

  /** The value as it is (it may hold HTML made by the writer's format methods). */
  public void setValue(String value)
  {
    m_value = (value == null) ? "" : value;
  }

  public void setValue(int value)
  {
    m_value = Integer.toString(value);
  }

  /** The cell of the field in HTML. */
  abstract String toHtml();
}
