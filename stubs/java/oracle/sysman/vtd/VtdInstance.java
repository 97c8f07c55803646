// Stand-in for the performance data gatherer library: an instance a chart collects data of.
package oracle.sysman.vtd;

/** An instance of a class (a database instance, a host), by its label. */
public class VtdInstance
{
  private final String m_label;

  public VtdInstance(String label)
  {
    m_label = label;
  }

  public String getLabel()
  {
    return m_label;
  }
}
