// Stand-in for the performance manager's window manager: shows a chart's collection in a window or panel.
package oracle.sysman.vtm;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import oracle.sysman.vtd.VtdBadDataException;
import oracle.sysman.vtd.VtdCallbackStatus;
import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdChartRuntime;
import oracle.sysman.vtd.VtdClient;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdInstance;
import oracle.sysman.vtd.VtdLabelList;
import oracle.sysman.vtd.VtdResource;
import oracle.sysman.vtd.VtdService;
import oracle.sysman.vtd.VtdTool;
import oracle.sysman.vtd.guiUtil.VtdUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Shows a chart as a table that each sample of its collection refills: in a window of its own
 * (launch) or as panels for the caller to place (getChartPanels). The window's Tools menu holds
 * the tools given that can run on the chart's service; choosing one hands it the chart's
 * collection, the selected row (none when no row is selected), the selected cell's item and
 * resource, and the instance of the service, as the selection of the service.
 */
public final class VtmWinMan
{
  private VtmWinMan()
  {
  }

  /** Opens a window with the chart and starts its collection. */
  public static void launch(Frame owner, VtdChart chart) throws VtdException
  {
    launch(owner, chart, new Vector());
  }

  /** Opens a window with the chart, with the tools (VtdTool) on its menu, and starts its collection. */
  public static JFrame launch(Frame owner, VtdChart chart, Vector tools) throws VtdException
  {
    final VtdService service = chart.getClassV().getCartridge().getService();
    Vector instances = chart.getClassV().getInstances();
    final String instance = instances.isEmpty() ? null : ((VtdInstance) instances.elementAt(0)).getLabel();
    final TableClient client = new TableClient();
    final JTable table = new JTable(client.m_model);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    client.m_table = table;
    final VtdChartRuntime runtime = chart.addRuntime();
    runtime.setChartInstances(instances);
    runtime.setChartClient(client);

    JMenu menu = new JMenu("Tools");
    for (int i = 0; i < tools.size(); i++)
    {
      final VtdTool tool = (VtdTool) tools.elementAt(i);
      if (!tool.verifyExecutionEnvironment(service))
        continue;
      JMenuItem item = new JMenuItem(tool.getLabel());
      item.setToolTipText(tool.getDesc());
      item.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          int r = table.getSelectedRow();
          final VtdDataRow row = (r < 0) ? null : (VtdDataRow) client.m_rows.elementAt(r);
          final Vector items = new Vector();
          VtdResource resource = null;
          if (row != null)
          {
            int c = Math.max(0, table.getSelectedColumn());
            items.addElement(row.getDataItem(c));
            resource = (VtdResource) runtime.getChartResources().elementAt(c);
          }
          final VtdResource selectedResource = resource;
          service.setSelection(runtime.getChartResources(), row);
          new Thread("VtdTool-" + tool.getLabel())
          {
            public void run()
            {
              try
              {
                tool.execute(client, runtime, items, row, instance, selectedResource);
              }
              catch (VtdException x)
              {
                VtdUtil.displayErrorBox(x, tool.getLabel(), false);
              }
            }
          }.start();
        }
      });
      menu.add(item);
    }

    JFrame frame = new JFrame(chart.getLabel());
    if (menu.getItemCount() > 0)
    {
      JMenuBar bar = new JMenuBar();
      bar.add(menu);
      frame.setJMenuBar(bar);
    }
    frame.getContentPane().add(new JScrollPane(table));
    frame.setSize(800, 400);
    frame.setLocationRelativeTo(owner);
    frame.setVisible(true);
    runtime.startCollection();
    return frame;
  }

  /** The panels of the chart (one: its table), with the collection started. */
  public static Vector getChartPanels(Frame owner, VtdChart chart) throws VtdException
  {
    TableClient client = new TableClient();
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(new JScrollPane(new JTable(client.m_model)), BorderLayout.CENTER);
    VtdChartRuntime runtime = chart.addRuntime();
    runtime.setChartClient(client);
    runtime.startCollection();
    Vector v = new Vector();
    v.addElement(panel);
    return v;
  }

  /**
   * Fills a table model with each sample, and keeps its rows; the selected row stays selected
   * (by its first item) when a sample refills the table.
   */
  private static final class TableClient implements VtdClient
  {
    final DefaultTableModel m_model = new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    };
    /** The rows shown (VtdDataRow, in the order of the table). */
    final Vector m_rows = new Vector();
    JTable m_table;
    private final Vector m_sample = new Vector();
    private final Vector m_sampleRows = new Vector();
    private int m_count;
    private java.io.FileOutputStream m_file;

    public void OnVarLabel(final VtdLabelList labels)
    {
      final Object[] names = new Object[labels.size()];
      for (int i = 0; i < names.length; i++)
        names[i] = labels.getLabel(i);
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          m_model.setColumnIdentifiers(names);
        }
      });
    }

    public void OnVarData(VtdDataRow row, int resourceId)
    {
      Object[] values = new Object[row.size()];
      for (int i = 0; i < values.length; i++)
        values[i] = row.getDataItem(i).getString();
      m_sample.addElement(values);
      m_sampleRows.addElement(row);
    }

    public void OnEndVarData(int resourceId, long sequenceId)
    {
      final Object[][] rows = (Object[][]) m_sample.toArray(new Object[0][]);
      final Vector dataRows = new Vector(m_sampleRows);
      m_sample.removeAllElements();
      m_sampleRows.removeAllElements();
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          int selected = (m_table == null) ? -1 : m_table.getSelectedRow();
          Object key = (selected < 0) ? null : m_model.getValueAt(selected, 0);
          m_model.setRowCount(0);
          m_rows.removeAllElements();
          for (int i = 0; i < rows.length; i++)
          {
            m_model.addRow(rows[i]);
            m_rows.addElement(dataRows.elementAt(i));
            if (key != null && key.equals(rows[i][0]))
              m_table.setRowSelectionInterval(i, i);
          }
        }
      });
    }

    public void OnEndOfStream()
    {
      VxxtTRACE.out("VtmWinMan: the collection ended");
    }

    public void OnError(VtdException e)
    {
      VxxtTRACE.out("VtmWinMan: " + e.getMessage());
    }

    public void OnIntervalExceeded(int resourceId)
    {
      VxxtTRACE.out("VtmWinMan: a sample took longer than the interval");
    }

    public void OnBadData(VtdBadDataException e)
    {
      VxxtTRACE.out("VtmWinMan: " + e.getMessage());
    }

    public void OnCallbackStatus(VtdCallbackStatus status)
    {
      VxxtTRACE.out("VtmWinMan: collection status " + status.getStatus());
    }

    public void setResourceCount(int count)
    {
      m_count = count;
    }

    public int getResourceCount()
    {
      return m_count;
    }

    public java.io.FileOutputStream getFileStream()
    {
      return m_file;
    }

    public void setFileStream(java.io.FileOutputStream stream)
    {
      m_file = stream;
    }
  }
}
