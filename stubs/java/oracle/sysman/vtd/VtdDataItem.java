// Stand-in for the performance data gatherer library: one collected value.
package oracle.sysman.vtd;

/** A collected value, as text (null for no value). */
public class VtdDataItem
{
  private final String m_value;

  public VtdDataItem(String value)
  {
    m_value = value;
  }

  public String getString()
  {
    return m_value;
  }

  public String toString()
  {
    return (m_value == null) ? "" : m_value;
  }

  /** The value as a number (null for no value; NumberFormatException for a value that is none). */
  public Float getFloat()
  {
    return (m_value == null) ? null : Float.valueOf(m_value.trim());
  }
}
