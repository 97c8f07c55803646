// Stand-in for the performance data gatherer library: a class of data (its query and resources).
package oracle.sysman.vtd;

import java.util.Vector;

/**
 * A class of a cartridge: the query that collects it and the labels of its resources. The query
 * of a class that drills down from a selected row (.drilldown in the catalog: labels of that
 * row's resources) takes their values for its ? markers.
 */
public class VtdClass
{
  private final VtdCartridge m_cartridge;
  private final int m_id;

  VtdClass(VtdCartridge cartridge, int id)
  {
    m_cartridge = cartridge;
    m_id = id;
  }

  public int getId()
  {
    return m_id;
  }

  public VtdCartridge getCartridge()
  {
    return m_cartridge;
  }

  String key()
  {
    return m_cartridge.getId() + "." + m_id;
  }

  String getLabel() throws VtdException
  {
    return VtdCatalog.get(key() + ".label");
  }

  String getQuery() throws VtdException
  {
    return VtdCatalog.get(key() + ".sql");
  }

  /** The values of the query's ? markers (none for a class that does not drill down). */
  String[] getQueryBinds() throws VtdException
  {
    String keys = VtdCatalog.get(key() + ".drilldown");
    if (keys == null)
      return new String[0];
    return m_cartridge.getService().getSelectedValues(keys.split(","), getLabel());
  }

  String[] getResourceLabels() throws VtdException
  {
    return VtdCatalog.get(key() + ".resources").split(",");
  }

  /** The instances the class has data of: the instance of the service's database (an SAP R/3 system's own). */
  public Vector getInstances() throws VtdException
  {
    if (m_cartridge.getService().getServiceType().isSapSystem())
      return VtdSapSystem.getInstances(m_cartridge.getService().getLabel());
    Vector v = new Vector();
    try
    {
      String[][] rows = m_cartridge.getService().getDatabaseSession().executeQuery("SELECT INSTANCE_NAME FROM SYS.V$INSTANCE");
      for (int i = 0; i < rows.length; i++)
        v.addElement(new VtdInstance(rows[i][0]));
    }
    catch (Exception e)
    {
      throw new VtdException("VTD-1004: " + e.getMessage());
    }
    return v;
  }
}
