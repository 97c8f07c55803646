// Stand-in for the performance manager's window manager: shows a chart's collection in a window or panel.
package oracle.sysman.vtm;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import oracle.sysman.vtd.VtdBadDataException;
import oracle.sysman.vtd.VtdCallbackStatus;
import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdChartRuntime;
import oracle.sysman.vtd.VtdClient;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdLabelList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Shows a chart as a table that each sample of its collection refills: in a window of its own
 * (launch) or as panels for the caller to place (getChartPanels).
 */
public final class VtmWinMan
{
  private VtmWinMan()
  {
  }

  /** Opens a window with the chart and starts its collection. */
  public static void launch(Frame owner, VtdChart chart) throws VtdException
  {
    final JPanel panel = newChartPanel(chart);
    JFrame frame = new JFrame(chart.getLabel());
    frame.getContentPane().add(panel);
    frame.setSize(800, 400);
    frame.setLocationRelativeTo(owner);
    frame.setVisible(true);
  }

  /** The panels of the chart (one: its table), with the collection started. */
  public static Vector getChartPanels(Frame owner, VtdChart chart) throws VtdException
  {
    Vector v = new Vector();
    v.addElement(newChartPanel(chart));
    return v;
  }

  private static JPanel newChartPanel(VtdChart chart) throws VtdException
  {
    final DefaultTableModel model = new DefaultTableModel();
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    VtdChartRuntime runtime = chart.addRuntime();
    runtime.setChartClient(new TableClient(model));
    runtime.startCollection();
    return panel;
  }

  /** Fills a table model with each sample. */
  private static final class TableClient implements VtdClient
  {
    private final DefaultTableModel m_model;
    private final Vector m_sample = new Vector();
    private int m_count;
    private java.io.FileOutputStream m_file;

    TableClient(DefaultTableModel model)
    {
      m_model = model;
    }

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
    }

    public void OnEndVarData(int resourceId, long sequenceId)
    {
      final Object[][] rows = (Object[][]) m_sample.toArray(new Object[0][]);
      m_sample.removeAllElements();
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          m_model.setRowCount(0);
          for (int i = 0; i < rows.length; i++)
            m_model.addRow(rows[i]);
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
