// Stand-in for the performance data gatherer library: a class of data (its query and resources).
package oracle.sysman.vtd;

import java.util.Vector;

/** A class of a cartridge: the query that collects it and the labels of its resources. */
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

  String[] getResourceLabels() throws VtdException
  {
    return VtdCatalog.get(key() + ".resources").split(",");
  }

  /** The instances the class has data of: the instance of the service's database. */
  public Vector getInstances() throws VtdException
  {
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
