// Stand-in for the performance data gatherer library: a running collection of a chart.
package oracle.sysman.vtd;

import java.util.Vector;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * Collects a chart every interval on a thread of its own: runs its class's query on the
 * service's database and hands each row (the items of the chosen resources, in their order) to
 * the client, then the end of the sample. endCollection stops it.
 */
public class VtdChartRuntime
{
  private final VtdChart m_chart;
  private int m_interval = 60;
  private Vector m_resources;
  private Vector m_instances = new Vector();
  private VtdClient m_client;
  private Thread m_thread;
  private volatile boolean m_running;

  VtdChartRuntime(VtdChart chart) throws VtdException
  {
    m_chart = chart;
    String[] labels = chart.getClassV().getResourceLabels();
    m_resources = new Vector();
    for (int i = 0; i < labels.length; i++)
      m_resources.addElement(new VtdResource(i, labels[i].trim()));
  }

  public VtdChart getChart()
  {
    return m_chart;
  }

  /** Seconds between two samples. */
  public void setChartInterval(int seconds)
  {
    m_interval = seconds;
  }

  /** The resources (VtdResource, by column number) each row carries. */
  public void setChartResources(Vector resources) throws VtdException
  {
    String[] labels = m_chart.getClassV().getResourceLabels();
    for (int i = 0; i < resources.size(); i++)
    {
      VtdResource r = (VtdResource) resources.elementAt(i);
      if (r.getId() < 0 || r.getId() >= labels.length)
        throw new VtdException("VTD-1008: the chart has no resource " + r.getId());
      r.setLabel(labels[r.getId()].trim());
    }
    m_resources = resources;
  }

  public Vector getChartResources()
  {
    return m_resources;
  }

  /** The instances (VtdInstance) to collect; the service has the one of its database. */
  public void setChartInstances(Vector instances)
  {
    m_instances = instances;
  }

  public void setChartClient(VtdClient client)
  {
    m_client = client;
  }

  public synchronized void startCollection() throws VtdException
  {
    if (m_client == null)
      throw new VtdException("VTD-1009: the collection has no client");
    final VdbAutoCommitSession db = m_chart.getClassV().getCartridge().getService().getDatabaseSession();
    final String sql = m_chart.getClassV().getQuery();
    final String[] binds = m_chart.getClassV().getQueryBinds();
    String[] labels = new String[m_resources.size()];
    for (int i = 0; i < labels.length; i++)
      labels[i] = ((VtdResource) m_resources.elementAt(i)).getLabel();
    m_client.setResourceCount(labels.length);
    m_client.OnVarLabel(new VtdLabelList(labels));
    m_running = true;
    m_thread = new Thread("VtdCollection-" + m_chart.getLabel())
    {
      public void run()
      {
        collect(db, sql, binds);
      }
    };
    m_thread.setDaemon(true);
    m_thread.start();
    m_client.OnCallbackStatus(new VtdCallbackStatus(VtdCallbackStatus.STARTED));
  }

  private void collect(VdbAutoCommitSession db, String sql, String[] binds)
  {
    long sequence = 0;
    while (m_running)
    {
      long start = System.currentTimeMillis();
      try
      {
        String[][] rows = db.executeQueryWithBinds(sql, binds);
        for (int r = 0; r < rows.length && m_running; r++)
        {
          VtdDataItem[] items = new VtdDataItem[m_resources.size()];
          for (int i = 0; i < items.length; i++)
            items[i] = new VtdDataItem(rows[r][((VtdResource) m_resources.elementAt(i)).getId()]);
          m_client.OnVarData(new VtdDataRow(items), ((VtdResource) m_resources.elementAt(0)).getId());
        }
        m_client.OnEndVarData(((VtdResource) m_resources.elementAt(0)).getId(), sequence++);
      }
      catch (Exception e)
      {
        m_client.OnError(new VtdException(e.getMessage()));
        m_running = false;
        break;
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > m_interval * 1000L)
        m_client.OnIntervalExceeded(((VtdResource) m_resources.elementAt(0)).getId());
      try
      {
        Thread.sleep(Math.max(0, m_interval * 1000L - elapsed));
      }
      catch (InterruptedException e)
      {
        break;
      }
    }
    m_client.OnEndOfStream();
  }

  /** Stops the collection. */
  public synchronized void endCollection()
  {
    m_running = false;
    if (m_thread != null)
      m_thread.interrupt();
    if (m_client != null)
      m_client.OnCallbackStatus(new VtdCallbackStatus(VtdCallbackStatus.STOPPED));
  }
}
