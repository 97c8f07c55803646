// Stand-in for the performance data gatherer library: the labels of the collected resources.
package oracle.sysman.vtd;

/** The labels of the resources a collection delivers, in the order of the row items. */
public class VtdLabelList
{
  private final String[] m_labels;

  public VtdLabelList(String[] labels)
  {
    m_labels = labels;
  }

  public int size()
  {
    return m_labels.length;
  }

  public String getLabel(int i)
  {
    return m_labels[i];
  }
}
