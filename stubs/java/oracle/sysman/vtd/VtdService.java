// Stand-in for the performance data gatherer library: a service (database, node) the gatherer collects from.
package oracle.sysman.vtd;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * A service of the gatherer. A database connects with the credentials of its connect info (user,
 * password, service), else with its preferred credentials; a node is reachable when it is the
 * node of the management server; an SAP R/3 system (VtdSapSystem) when it answers, and then offers
 * its cartridge. A connected database offers the cartridges of the catalog, and
 * keeps the statistics of its statements (V$SQLAREA) for the gatherer. The row a user selected in
 * a chart of the service is its selection: the charts that drill down from it take their keys
 * from it.
 */
public class VtdService
{
  private final VtdSession m_session;
  private final String m_label;
  private final VtdServiceType m_type;
  private final VtdConnectInfo m_connectInfo = new VtdConnectInfo();
  private VdbAutoCommitSession m_db;
  private boolean m_connected;
  private Vector m_selectedResources;
  private VtdDataRow m_selectedRow;

  public VtdService(VtdSession session, String label, VtdServiceType type)
  {
    m_session = session;
    m_label = label;
    m_type = type;
  }

  public String getLabel()
  {
    return m_label;
  }

  public VtdServiceType getServiceType()
  {
    return m_type;
  }

  public VtdConnectInfo getConnectInfo()
  {
    return m_connectInfo;
  }

  public boolean connectToService() throws VtdException
  {
    return connectToService(false);
  }

  /** Connects; with ping only checks that the service answers. */
  public boolean connectToService(boolean ping) throws VtdException
  {
    if (m_type.isSapSystem())
    {
      VtdSapSystem.connect(m_label);
      m_connected = true;
      return true;
    }
    if (!m_type.isDatabase())
    {
      m_connected = m_label.equalsIgnoreCase(OmsStandInServer.getNodeName());
      return m_connected;
    }
    Vector c = m_connectInfo.getCredentials();
    String[] cred;
    if (c.size() >= 3)
      cred = new String[] { (String) c.elementAt(0), (String) c.elementAt(1), (String) c.elementAt(2), "NORMAL" };
    else
      cred = OmsStandInServer.getPreferredCredential(m_label);
    if (cred == null)
      throw new VtdException("VTD-1001: no credentials for service " + m_label);
    if (c.isEmpty())
      for (int i = 0; i < 3; i++)
        m_connectInfo.setCredential(cred[i]);
    try
    {
      m_db = new VdbAutoCommitSession(new VxxTargetCredentials(cred[0], cred[1], cred[2], cred[3],
                                                               Locale.getDefault().toString()));
      if (ping)
      {
        m_db.closeQuietly();
        m_db = null;
      }
      else
        m_db.executeDDL("SET QUERY_STATISTICS TRUE");
      m_connected = true;
      return true;
    }
    catch (Exception e)
    {
      throw new VtdException("VTD-1002: cannot connect to " + m_label + ": " + e.getMessage());
    }
  }

  public void disconnect() throws VtdException
  {
    m_connected = false;
    if (m_db == null)
      return;
    try
    {
      m_db.close();
    }
    catch (Exception e)
    {
      throw new VtdException("VTD-1011: disconnecting from " + m_label + ": " + e.getMessage());
    }
    finally
    {
      m_db = null;
    }
  }

  /** The cartridges of the service (for a connected database, those of the catalog). */
  public Vector getCartridges() throws VtdException
  {
    Vector v = new Vector();
    if (m_connected && m_type.isSapSystem())
      v.addElement(new VtdCartridge(this, VtdSapSystem.CARTRIDGE));
    if (!m_connected || !m_type.isDatabase())
      return v;
    String[] ids = VtdCatalog.get("cartridges").split(",");
    for (int i = 0; i < ids.length; i++)
      v.addElement(new VtdCartridge(this, ids[i].trim()));
    return v;
  }

  /** The row selected in a chart of the service (null: none) and that chart's resources. */
  public synchronized void setSelection(Vector resources, VtdDataRow row)
  {
    m_selectedResources = resources;
    m_selectedRow = row;
  }

  /** The values of the selected row of the resources of those labels, for a chart drilling down from it. */
  synchronized String[] getSelectedValues(String[] labels, String chart) throws VtdException
  {
    if (m_selectedRow == null)
      throw new VtdException("VTD-1012: the chart " + chart + " shows the data of a selected row; no row is selected");
    String[] values = new String[labels.length];
    for (int i = 0; i < labels.length; i++)
    {
      int j = 0;
      while (j < m_selectedResources.size()
             && !((VtdResource) m_selectedResources.elementAt(j)).getLabel().equals(labels[i].trim()))
        j++;
      if (j == m_selectedResources.size())
        throw new VtdException("VTD-1013: the selected row has no " + labels[i].trim() + " for the chart " + chart);
      values[i] = m_selectedRow.getDataItem(j).getString();
    }
    return values;
  }

  VdbAutoCommitSession getDatabaseSession() throws VtdException
  {
    if (m_db == null)
      connectToService(false);
    return m_db;
  }

  VtdSession getSession()
  {
    return m_session;
  }
}
