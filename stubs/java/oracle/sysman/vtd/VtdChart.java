// Stand-in for the performance data gatherer library: a chart of a class of data.
package oracle.sysman.vtd;

import java.util.Vector;

/**
 * A chart, named by cartridge, class and chart number. getExtChartHeader reads its title and
 * loadAncestors finds its class through the service; addRuntime starts a collection of it.
 */
public class VtdChart
{
  private String m_cartridgeId;
  private int m_classId;
  private int m_id;
  private String m_label;
  private VtdClass m_class;

  public VtdChart()
  {
  }

  public void setExtCartridge(String cartridgeId)
  {
    m_cartridgeId = cartridgeId;
  }

  public void setExtClass(int classId)
  {
    m_classId = classId;
  }

  public void setId(int id)
  {
    m_id = id;
  }

  public int getId()
  {
    return m_id;
  }

  /** The title of the chart (that of its class), read by getExtChartHeader. */
  public String getLabel()
  {
    return m_label;
  }

  /** Reads the chart's title from the service's catalog. */
  public void getExtChartHeader(VtdService service) throws VtdException
  {
    m_label = VtdCatalog.get(m_cartridgeId + "." + m_classId + ".label");
    if (m_label == null)
      throw new VtdException("VTD-1005: no chart " + m_cartridgeId + "/" + m_classId + "/" + m_id);
  }

  /** Finds the chart's cartridge and class among those of the service. */
  public void loadAncestors(VtdService service) throws VtdException
  {
    Vector cartridges = service.getCartridges();
    for (int i = 0; i < cartridges.size(); i++)
    {
      VtdCartridge c = (VtdCartridge) cartridges.elementAt(i);
      if (c.getId().equals(m_cartridgeId))
      {
        m_class = c.lookupClass(m_classId);
        if (m_label == null)
          m_label = m_class.getLabel();
        return;
      }
    }
    throw new VtdException("VTD-1006: service " + service.getLabel() + " has no cartridge " + m_cartridgeId);
  }

  public VtdClass getClassV()
  {
    return m_class;
  }

  /** A new collection of the chart (its resources are all the class's, until set). */
  public VtdChartRuntime addRuntime() throws VtdException
  {
    if (m_class == null)
      throw new VtdException("VTD-1007: the chart's class is not loaded");
    return new VtdChartRuntime(this);
  }
}
