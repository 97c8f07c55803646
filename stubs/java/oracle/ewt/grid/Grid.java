// Stand-in for the UI toolkit class oracle.ewt.grid.Grid.
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TruncatingTextPainter;

/**
 * The cells of a two-dimensional data source, painted by column painters in the looks of an
 * appearance manager. A click selects rows through the grid selection and moves the focus cell;
 * cell input handlers get the cell's mouse, key and focus events and edit cells with an edit
 * control placed over the cell, whose value is written back to the data source.
 */
public class Grid extends LWComponent
{
  private TwoDDataSource m_ds;
  private final Listener m_dsListener = new Listener();
  private GridSelection m_selection = new SingleRowSelection();
  private ComplexAppearanceManager m_appearances;
  private Painter m_defaultPainter = new TruncatingTextPainter();
  private final Map<Integer, Painter> m_columnPainters = new HashMap<Integer, Painter>();
  private CellInputHandler m_defaultHandler;
  private final Map<Integer, CellInputHandler> m_columnHandlers = new HashMap<Integer, CellInputHandler>();
  private final Map<Integer, Integer> m_widths = new HashMap<Integer, Integer>();
  private final Set<Integer> m_hiddenColumns = new HashSet<Integer>();
  private final Set<Integer> m_hiddenRows = new HashSet<Integer>();
  private int m_defaultWidth = 100;
  private int m_rowHeight;
  private int m_rowsOnScreen = 10;
  private int m_columnsOnScreen = 4;
  private boolean m_hSeparators = true;
  private boolean m_vSeparators = true;
  private Color m_separatorColor = Color.lightGray;
  private boolean m_drawFocus;
  private final Cell m_focus = new Cell(0, 0);
  private Cell m_editing;
  private Component m_editControl;
  private CellInputHandler m_editHandler;
  private EditObserver m_editObserver;

  /** Asked before a cell edit starts (false stops it), told when it is committed. */
  public interface EditObserver
  {
    boolean cellEditing(int column, int row);

    void cellEdited(int column, int row);
  }

  public void setEditObserver(EditObserver observer)
  {
    m_editObserver = observer;
  }

  public Grid()
  {
    setLayout(null);
    setOpaque(true);
    setBackground(Color.white);
    setFocusable(true);
    m_selection.m_grid = this;
    MouseAdapter mouse = new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        requestFocusInWindow();
        Point c = getCellAt(e.getX(), e.getY());
        if (c == null)
          return;
        if (m_editing != null && (m_editing.column != c.x || m_editing.row != c.y))
          commitCellEdit();
        setFocusCell(c.x, c.y);
        selectRow(c.y, e.isControlDown(), e.isShiftDown());
        CellInputHandler h = getCellInputHandler(c.x);
        if (h != null && isEnabled())
          h.mousePressed(e, Grid.this, c.x, c.y);
      }
    };
    addMouseListener(mouse);
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        int col = m_focus.column, row = m_focus.row;
        switch (e.getKeyCode())
        {
          case KeyEvent.VK_UP:
            row--;
            break;
          case KeyEvent.VK_DOWN:
            row++;
            break;
          case KeyEvent.VK_LEFT:
            col--;
            break;
          case KeyEvent.VK_RIGHT:
            col++;
            break;
          default:
            return;
        }
        if (row >= 0 && row < getRowCount() && col >= 0 && col < getColumnCount())
        {
          setFocusCell(col, row);
          if (row != m_focus.row || e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
            selectRow(row, false, e.isShiftDown());
        }
        e.consume();
      }

      public void keyTyped(KeyEvent e)
      {
        CellInputHandler h = getCellInputHandler(m_focus.column);
        if (h != null && isEnabled() && m_focus.row < getRowCount())
          h.keyTyped(e, Grid.this, m_focus.column, m_focus.row);
      }
    });
    addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        CellInputHandler h = getCellInputHandler(m_focus.column);
        if (h != null && m_focus.row < getRowCount())
          h.focusGained(e, Grid.this, m_focus.column, m_focus.row);
        repaint();
      }
    });
  }

  // ---- data

  public TwoDDataSource getDataSource()
  {
    return m_ds;
  }

  public void setDataSource(TwoDDataSource ds)
  {
    cancelCellEdit();
    if (m_ds != null)
      m_ds.removeTwoDDataSourceListener(m_dsListener);
    m_ds = ds;
    if (ds != null)
      ds.addTwoDDataSourceListener(m_dsListener);
    m_selection.m_rows.clear();
    revalidate();
    repaint();
  }

  public int getColumnCount()
  {
    return m_ds == null ? 0 : m_ds.getColumnCount();
  }

  public int getRowCount()
  {
    return m_ds == null ? 0 : m_ds.getRowCount();
  }

  // ---- geometry

  public int getColumnWidth(int column)
  {
    if (m_hiddenColumns.contains(column))
      return 0;
    Integer w = m_widths.get(column);
    return w == null ? m_defaultWidth : w;
  }

  public void setColumnWidth(int column, int width)
  {
    m_widths.put(column, Math.max(0, width));
    revalidate();
    repaint();
  }

  public void setDefaultColumnWidth(int width)
  {
    m_defaultWidth = width;
    revalidate();
    repaint();
  }

  public void setColumnVisible(int column, boolean visible)
  {
    if (visible)
      m_hiddenColumns.remove(column);
    else
      m_hiddenColumns.add(column);
    revalidate();
    repaint();
  }

  public void setRowVisible(int row, boolean visible)
  {
    if (visible)
      m_hiddenRows.remove(row);
    else
      m_hiddenRows.add(row);
    revalidate();
    repaint();
  }

  public int getRowHeight(int row)
  {
    return m_hiddenRows.contains(row) ? 0 : baseRowHeight();
  }

  /** The height set, but never less than a line of text needs (as without a height set). */
  private int baseRowHeight()
  {
    Font f = getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12);
    return Math.max(m_rowHeight, getFontMetrics(f).getHeight() + 4);
  }

  public void setDefaultRowHeight(int height)
  {
    m_rowHeight = height;
    revalidate();
    repaint();
  }

  int getColumnX(int column)
  {
    int x = 0;
    for (int c = 0; c < column; c++)
      x += getColumnWidth(c);
    return x;
  }

  int getRowY(int row)
  {
    if (m_hiddenRows.isEmpty())
      return row * baseRowHeight();
    int y = 0;
    for (int r = 0; r < row; r++)
      y += getRowHeight(r);
    return y;
  }

  public Rectangle getCellBounds(int column, int row)
  {
    return new Rectangle(getColumnX(column), getRowY(row), getColumnWidth(column), getRowHeight(row));
  }

  /** The cell (x column, y row) at the point, or null. */
  public Point getCellAt(int x, int y)
  {
    int col = -1;
    for (int c = 0, cx = 0; c < getColumnCount(); c++)
    {
      cx += getColumnWidth(c);
      if (x < cx)
      {
        col = c;
        break;
      }
    }
    int row = -1;
    for (int r = 0, ry = 0; r < getRowCount(); r++)
    {
      ry += getRowHeight(r);
      if (y < ry)
      {
        row = r;
        break;
      }
    }
    return (col < 0 || row < 0) ? null : new Point(col, row);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    return new Dimension(getColumnX(getColumnCount()), getRowY(getRowCount()));
  }

  /** The size showing the preferred numbers of rows and columns. */
  public Dimension getPreferredOnScreenSize()
  {
    return new Dimension(Math.min(getPreferredSize().width, m_columnsOnScreen * m_defaultWidth),
                         m_rowsOnScreen * baseRowHeight());
  }

  public void setPreferredRowsOnScreen(int rows)
  {
    m_rowsOnScreen = rows;
    revalidate();
  }

  public void setPreferredColumnsOnScreen(int columns)
  {
    m_columnsOnScreen = columns;
    revalidate();
  }

  /** Scrolls so that the row is the first one shown. */
  public void setFirstRowOnScreen(int row)
  {
    Rectangle vis = getVisibleRect();
    scrollRectToVisible(new Rectangle(vis.x, getRowY(row), Math.max(1, vis.width), Math.max(1, vis.height)));
  }

  public boolean isRowOnScreen(int row)
  {
    return getVisibleRect().intersects(new Rectangle(0, getRowY(row), Math.max(1, getWidth()), getRowHeight(row)));
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    m_hSeparators = visible;
    repaint();
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    m_vSeparators = visible;
    repaint();
  }

  public void setSeparatorColor(Color color)
  {
    m_separatorColor = color;
    repaint();
  }

  // ---- looks

  public ComplexAppearanceManager getAppearanceManager()
  {
    return m_appearances;
  }

  public void setAppearanceManager(ComplexAppearanceManager manager)
  {
    m_appearances = manager;
    repaint();
  }

  public void setDefaultPainter(Painter painter)
  {
    m_defaultPainter = painter;
    repaint();
  }

  public void setColumnPainter(int column, Painter painter)
  {
    m_columnPainters.put(column, painter);
    repaint();
  }

  public void setColumnCellPainter(int column, Painter painter)
  {
    setColumnPainter(column, painter);
  }

  public Painter getCellPainter(int column)
  {
    Painter p = m_columnPainters.get(column);
    return p != null ? p : m_defaultPainter;
  }

  public void setDrawFocusCellHighlite(boolean draw)
  {
    m_drawFocus = draw;
    repaint();
  }

  /** What the cell's painter draws: its data in the cell's appearance, selected or not. */
  public PaintContext getCellPaintContext(int column, int row)
  {
    final Appearance a = m_appearances == null ? null : m_appearances.getEffectiveAppearance(column, row);
    final boolean selected = m_selection.isRowSelected(row);
    Object data = m_ds == null ? null : m_ds.getData(column, row);
    return new PaintContext(this, data, isEnabled(), selected)
    {
      public Font getPaintFont()
      {
        return (a != null && a.getFont() != null) ? a.getFont() : super.getPaintFont();
      }

      public Color getPaintForeground()
      {
        if (!selected && isEnabled() && a != null && a.getForeground() != null)
          return a.getForeground();
        return super.getPaintForeground();
      }

      public Color getPaintBackground()
      {
        if (!selected && a != null && a.getBackground() != null)
          return a.getBackground();
        return super.getPaintBackground();
      }

      public int getHorizontalJustify()
      {
        return a == null ? 0 : a.getHorizontalJustify();
      }
    };
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    if (m_ds == null)
      return;
    Rectangle clip = g.getClipBounds();
    if (clip == null)
      clip = new Rectangle(0, 0, getWidth(), getHeight());
    int rows = getRowCount(), cols = getColumnCount();
    int y = 0;
    for (int r = 0; r < rows && y < clip.y + clip.height; r++)
    {
      int h = getRowHeight(r);
      if (h > 0 && y + h > clip.y)
      {
        int x = 0;
        for (int c = 0; c < cols && x < clip.x + clip.width; c++)
        {
          int w = getColumnWidth(c);
          if (w > 0 && x + w > clip.x)
          {
            PaintContext pc = getCellPaintContext(c, r);
            if (pc.getPaintBackground() != null)
            {
              g.setColor(pc.getPaintBackground());
              g.fillRect(x, y, w, h);
            }
            Graphics cg = g.create(x, y, w, h);
            try
            {
              getCellPainter(c).paint(pc, cg, 0, 0, w, h);
            }
            finally
            {
              cg.dispose();
            }
            g.setColor(m_separatorColor);
            if (m_vSeparators)
              g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
            if (m_hSeparators)
              g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
          }
          x += w;
        }
      }
      y += h;
    }
    if (m_drawFocus && hasFocus() && m_focus.row < rows && m_focus.column < cols)
    {
      Rectangle f = getCellBounds(m_focus.column, m_focus.row);
      g.setColor(Color.black);
      g.drawRect(f.x, f.y, f.width - 2, f.height - 2);
    }
  }

  // ---- selection

  public GridSelection getGridSelection()
  {
    return m_selection;
  }

  public void setGridSelection(GridSelection selection)
  {
    m_selection.m_grid = null;
    m_selection = selection;
    selection.m_grid = this;
    repaint();
  }

  /** A click on the row: only it, or added (control), or the run from the focus row (shift). */
  private void selectRow(int row, boolean toggle, boolean extend)
  {
    if (!isEnabled())
      return;
    if (toggle && m_selection.isMultiple())
      m_selection.setRowSelected(row, !m_selection.isRowSelected(row));
    else if (extend && m_selection.isMultiple() && !m_selection.m_rows.isEmpty())
    {
      int from = m_selection.m_rows.first();
      for (int r = Math.min(from, row); r <= Math.max(from, row); r++)
        m_selection.setRowSelected(r, true);
    }
    else
    {
      for (int r : m_selection.m_rows.toArray(new Integer[0]))
        if (r != row)
          m_selection.setRowSelected(r, false);
      m_selection.setRowSelected(row, true);
    }
  }

  public void addRowSelectListener(GridRowSelectListener l)
  {
    listenerList.add(GridRowSelectListener.class, l);
  }

  public void removeRowSelectListener(GridRowSelectListener l)
  {
    listenerList.remove(GridRowSelectListener.class, l);
  }

  void fireRowSelect(int row, boolean selected, boolean before)
  {
    int id = selected ? (before ? GridEvent.ROW_SELECTING : GridEvent.ROW_SELECTED)
                      : (before ? GridEvent.ROW_DESELECTING : GridEvent.ROW_DESELECTED);
    GridEvent e = new GridEvent(this, id, m_focus.column, row);
    for (GridRowSelectListener l : listenerList.getListeners(GridRowSelectListener.class))
      switch (id)
      {
        case GridEvent.ROW_SELECTING:
          l.rowSelecting(e);
          break;
        case GridEvent.ROW_SELECTED:
          l.rowSelected(e);
          break;
        case GridEvent.ROW_DESELECTING:
          l.rowDeselecting(e);
          break;
        default:
          l.rowDeselected(e);
      }
  }

  // ---- focus cell and editing

  public Cell getFocusCell()
  {
    return new Cell(m_focus.column, m_focus.row);
  }

  public void setFocusCell(int column, int row)
  {
    m_focus.column = column;
    m_focus.row = row;
    scrollRectToVisible(getCellBounds(column, row));
    repaint();
  }

  public CellInputHandler getDefaultInputHandler()
  {
    return m_defaultHandler;
  }

  public void setDefaultInputHandler(CellInputHandler handler)
  {
    m_defaultHandler = handler;
  }

  public void setColumnCellInputHandler(int column, CellInputHandler handler)
  {
    m_columnHandlers.put(column, handler);
  }

  public CellInputHandler getCellInputHandler(int column)
  {
    CellInputHandler h = m_columnHandlers.get(column);
    return h != null ? h : m_defaultHandler;
  }

  public boolean isEditing()
  {
    return m_editing != null;
  }

  /** Starts editing the cell with its input handler: its edit control goes over the cell. */
  public void startCellEdit(int column, int row)
  {
    if (m_editing != null)
    {
      if (m_editing.column == column && m_editing.row == row)
        return;
      commitCellEdit();
    }
    CellInputHandler h = getCellInputHandler(column);
    if (h == null || m_ds == null || row >= getRowCount())
      return;
    if (m_editObserver != null && !m_editObserver.cellEditing(column, row))
      return;
    m_editing = new Cell(column, row);
    m_editHandler = h;
    m_editControl = h.getEditControl(this, column, row);
    if (m_editControl != null)
    {
      m_editControl.setBounds(getCellBounds(column, row));
      add(m_editControl);
      m_editControl.addFocusListener(m_editFocus);
      validate();
    }
    h.startEdit(this, column, row, m_ds.getData(column, row));
    repaint();
  }

  private final FocusAdapter m_editFocus = new FocusAdapter()
  {
    public void focusLost(FocusEvent e)
    {
      if (m_editing != null && !e.isTemporary())
        m_editHandler.focusLost(e, Grid.this, m_editing.column, m_editing.row);
    }
  };

  /** Ends the edit, writing the handler's value into the data source. */
  public void commitCellEdit()
  {
    if (m_editing == null)
      return;
    Cell c = m_editing;
    Object value = m_editHandler.commitEdit(this, c.column, c.row);
    endEdit();
    if (c.row < getRowCount())
    {
      Object old = m_ds.getData(c.column, c.row);
      if (value != old && (value == null || !value.equals(old)))
        m_ds.setData(c.column, c.row, value);
    }
    if (m_editObserver != null)
      m_editObserver.cellEdited(c.column, c.row);
  }

  /** Ends the edit, leaving the cell as it was. */
  public void cancelCellEdit()
  {
    if (m_editing == null)
      return;
    m_editHandler.cancelEdit(this, m_editing.column, m_editing.row);
    endEdit();
  }

  private void endEdit()
  {
    m_editing = null;
    if (m_editControl != null)
    {
      m_editControl.removeFocusListener(m_editFocus);
      remove(m_editControl);
      m_editControl = null;
    }
    m_editHandler = null;
    repaint();
  }

  /** Follows the data source: rows and columns come and go, cells change. */
  private class Listener implements TwoDDataSourceListener
  {
    private void changed()
    {
      revalidate();
      repaint();
    }

    public void rowsAdded(TwoDDataSourceEvent e)
    {
      changed();
    }

    public void rowsRemoved(TwoDDataSourceEvent e)
    {
      cancelCellEdit();
      for (int r : m_selection.m_rows.toArray(new Integer[0]))
        if (r >= getRowCount())
          m_selection.m_rows.remove(r);
      changed();
    }

    public void columnsAdded(TwoDDataSourceEvent e)
    {
      changed();
    }

    public void columnsRemoved(TwoDDataSourceEvent e)
    {
      cancelCellEdit();
      changed();
    }

    public void invalidateRows(TwoDDataSourceEvent e)
    {
      repaint();
    }

    public void invalidateColumns(TwoDDataSourceEvent e)
    {
      repaint();
    }

    public void invalidateCells(TwoDDataSourceEvent e)
    {
      repaint();
    }
  }
}
