// Stand-in for the console SDK's multi-column widget: a scrollable spread table of a data source.
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;

/**
 * A table of rows and columns in a scroll box; the callers place it in its parent container.
 * Its rows can be extracted to a text file.
 */
public class MultiColumnWidget extends JPanel
{
  /** Scroll bar policies: as needed, always, never. */
  public static final int DISPLAY_AS_NEEDED = 0;
  public static final int DISPLAY_ALWAYS = 1;
  public static final int DISPLAY_NEVER = 2;

  private final ExtractableSpreadTable m_table = new ExtractableSpreadTable();
  private final JScrollPane m_scroll = new JScrollPane(m_table);
  private TwoDDataSource m_cells = null;

  public MultiColumnWidget()
  {
    super(new BorderLayout());
    add(m_scroll, BorderLayout.CENTER);
  }

  /** A widget showing <code>data</code> (cells and headers), for <code>parent</code>. */
  public MultiColumnWidget(DataSource data, Container parent)
  {
    this(data, data, null, parent);
  }

  /** A widget showing the cells, column and row headers given, for <code>parent</code>. */
  public MultiColumnWidget(TwoDDataSource cells, OneDDataSource columnNames, OneDDataSource rowNames,
                           Container parent)
  {
    this();
    setDataSources(cells, columnNames, rowNames);
  }

  /** Shows other cells and headers. */
  public void setDataSources(TwoDDataSource cells, OneDDataSource columnNames, OneDDataSource rowNames)
  {
    m_cells = cells;
    m_table.setDataSources(cells, columnNames, rowNames);
    m_table.setRowHeaderVisible(rowNames != null);
  }

  public ExtractableSpreadTable getTable()
  {
    return m_table;
  }

  public Grid getGrid()
  {
    return m_table.getGrid();
  }

  /** The data source of the cells when it is a DataSource, else null. */
  public DataSource getDataSource()
  {
    return (m_cells instanceof DataSource) ? (DataSource) m_cells : null;
  }

  /** The component showing the rows. */
  public Container getContent()
  {
    return m_table;
  }

  /** Aligns the cells of <code>column</code>: 0 left, 1 center, 2 right (and top, middle, bottom). */
  public void alignColumn(int column, final int horizontal, final int vertical)
  {
    getGrid().setColumnCellPainter(column, new Painter()
    {
      public Dimension getPreferredSize(PaintContext context)
      {
        Object data = context.getPaintData(PaintContext.LABEL_KEY);
        java.awt.FontMetrics fm = context.getComponent().getFontMetrics(context.getPaintFont());
        return new Dimension(fm.stringWidth(data == null ? "" : data.toString()) + 4, fm.getHeight());
      }

      public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
      {
        Object data = context.getPaintData(PaintContext.LABEL_KEY);
        String text = (data == null) ? "" : data.toString();
        g.setFont(context.getPaintFont());
        g.setColor(context.getPaintForeground());
        java.awt.FontMetrics fm = g.getFontMetrics();
        int tx = x + 2;
        if (horizontal == 1)
          tx = x + (width - fm.stringWidth(text)) / 2;
        else if (horizontal == 2)
          tx = x + width - fm.stringWidth(text) - 2;
        int ty = y + fm.getAscent();
        if (vertical == 1)
          ty = y + (height - fm.getHeight()) / 2 + fm.getAscent();
        else if (vertical == 2)
          ty = y + height - fm.getDescent();
        g.drawString(text, tx, ty);
      }
    });
  }

  /** Repaints the rows. */
  public void invalidateCanvas()
  {
    getGrid().repaint();
    m_table.repaint();
  }

  public void setHDisplayPolicy(int policy)
  {
    m_scroll.setHorizontalScrollBarPolicy(policy == DISPLAY_ALWAYS ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS
      : policy == DISPLAY_NEVER ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
      : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  }

  public void setVDisplayPolicy(int policy)
  {
    m_scroll.setVerticalScrollBarPolicy(policy == DISPLAY_ALWAYS ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
      : policy == DISPLAY_NEVER ? ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER
      : ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
  }

  /** Scrolls so that the point (<code>x</code>, <code>y</code>) of the rows is at the top left. */
  public void setScrollPosition(int x, int y)
  {
    m_scroll.getViewport().setViewPosition(new Point(x, y));
  }

  public void setScrollPosition(Point position)
  {
    setScrollPosition(position.x, position.y);
  }

  /** Asks for a file and writes the rows to it: as HTML to a .htm(l) file, else tab-separated. */
  public void doExtract(Frame frame)
  {
    FileDialog dialog = new FileDialog(frame, "Extract", FileDialog.SAVE);
    dialog.setVisible(true);
    if (dialog.getFile() == null)
      return;
    java.io.File file = new java.io.File(dialog.getDirectory(), dialog.getFile());
    try
    {
      Writer out = new FileWriter(file);
      try
      {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".htm") || name.endsWith(".html"))
          m_table.extractHTML(out);
        else
          m_table.extract(out);
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      JOptionPane.showMessageDialog(frame, e.getMessage(), "Extract", JOptionPane.ERROR_MESSAGE);
    }
  }
}
