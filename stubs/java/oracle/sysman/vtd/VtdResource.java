// Stand-in for the performance data gatherer library: one resource (column) of a chart.
package oracle.sysman.vtd;

/** A resource of a chart by its number (the column of the chart's class); its label once known. */
public class VtdResource
{
  private final int m_id;
  private String m_label;

  public VtdResource(int id)
  {
    m_id = id;
  }

  VtdResource(int id, String label)
  {
    m_id = id;
    m_label = label;
  }

  public int getId()
  {
    return m_id;
  }

  public String getLabel()
  {
    return (m_label == null) ? "#" + m_id : m_label;
  }

  void setLabel(String label)
  {
    m_label = label;
  }
}
