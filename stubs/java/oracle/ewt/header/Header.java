// Stand-in for the UI toolkit class oracle.ewt.header.Header.
package oracle.ewt.header;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TruncatingTextPainter;

/**
 * A row (horizontal) or column of labelled items from a one-dimensional data source, as the
 * column or row headings of a table. The mouse events of items go to the item input handler
 * (which by default selects the item); item edges can be dragged to resize items.
 */
public class Header extends LWComponent
{
  /**
   * Lays items end to end along one axis, each at its stored size or the default, and when the
   * default is 0 (as for vertical headers) at the font height plus 6. A press within 3 pixels of
   * an item's far edge starts a resize, which fires a resizing event on each drag and a resized
   * event on release. Other mouse events go to the item input handler, and keys go to the key
   * handler. selectItem updates the HeaderSelection and tells the select observer.
   */
  private OneDDataSource m_ds;
  private final boolean m_horizontal;
  private final Map<Integer, Integer> m_sizes = new HashMap<Integer, Integer>();
  private int m_defaultSize;
  private HeaderSelection m_selection = new MultipleItemSelection();
  private HeaderItemInputHandler m_handler;
  private StandardHeaderKeyHandler m_keyHandler = new StandardHeaderKeyHandler();
  private boolean m_canResize = true;
  private boolean m_canMove;
  private int m_focusItem;
  private final Painter m_painter = new TruncatingTextPainter();
  private SelectObserver m_selectObserver;

  /** Told when the user selects or deselects an item (the table holding the header). */
  public interface SelectObserver
  {
    void itemSelected(Header header, int item, boolean selected);
  }

  public void setSelectObserver(SelectObserver observer)
  {
    m_selectObserver = observer;
  }

  private final OneDDataSourceListener m_dsListener = new OneDDataSourceListener()
  {
    public void itemsAdded(OneDDataSourceEvent e)
    {
      revalidate();
      repaint();
    }

    public void itemsRemoved(OneDDataSourceEvent e)
    {
      revalidate();
      repaint();
    }

    public void invalidateItems(OneDDataSourceEvent e)
    {
      repaint();
    }
  };

  public Header(OneDDataSource ds, boolean horizontal)
  {
    m_horizontal = horizontal;
    m_defaultSize = horizontal ? 100 : 0;
    setOpaque(true);
    setFocusable(true);
    setDataSource(ds);
    MouseAdapter mouse = new MouseAdapter()
    {
      private int m_resizing = -1;
      private int m_start;
      private int m_startSize;
      private int m_over = -1;

      private int along(MouseEvent e)
      {
        return m_horizontal ? e.getX() : e.getY();
      }

      /** The item whose far edge is under the pointer, or -1. */
      private int edgeAt(MouseEvent e)
      {
        if (!m_canResize)
          return -1;
        int pos = along(e);
        for (int i = 0; i < getItemCount(); i++)
        {
          int end = getItemPosition(i) + getItemSize(i);
          if (Math.abs(pos - end) <= 3 && getItemSize(i) > 0)
            return i;
        }
        return -1;
      }

      private int itemAt(MouseEvent e)
      {
        return getItemAt(e.getX(), e.getY());
      }

      public void mousePressed(MouseEvent e)
      {
        requestFocusInWindow();
        m_resizing = edgeAt(e);
        if (m_resizing >= 0)
        {
          m_start = along(e);
          m_startSize = getItemSize(m_resizing);
          return;
        }
        int item = itemAt(e);
        if (item >= 0)
        {
          m_focusItem = item;
          getHandler().mousePressed(e, Header.this, item);
          repaint();
        }
      }

      public void mouseReleased(MouseEvent e)
      {
        if (m_resizing >= 0)
        {
          fireResize(m_resizing, false);
          m_resizing = -1;
          return;
        }
        int item = itemAt(e);
        getHandler().mouseReleased(e, Header.this, item);
      }

      public void mouseClicked(MouseEvent e)
      {
        int item = itemAt(e);
        if (item >= 0)
          getHandler().mouseClicked(e, Header.this, item);
      }

      public void mouseDragged(MouseEvent e)
      {
        if (m_resizing >= 0)
        {
          setItemSize(m_resizing, Math.max(4, m_startSize + along(e) - m_start));
          fireResize(m_resizing, true);
          return;
        }
        getHandler().mouseDragged(e, Header.this, itemAt(e));
      }

      public void mouseMoved(MouseEvent e)
      {
        setCursor(edgeAt(e) >= 0 ? Cursor.getPredefinedCursor(m_horizontal ? Cursor.E_RESIZE_CURSOR : Cursor.S_RESIZE_CURSOR)
                                 : Cursor.getDefaultCursor());
        int item = itemAt(e);
        if (item != m_over)
        {
          if (m_over >= 0)
            getHandler().mouseExited(e, Header.this, m_over);
          if (item >= 0)
            getHandler().mouseEntered(e, Header.this, item);
          m_over = item;
        }
        if (item >= 0)
          getHandler().mouseMoved(e, Header.this, item);
      }

      public void mouseExited(MouseEvent e)
      {
        if (m_over >= 0)
          getHandler().mouseExited(e, Header.this, m_over);
        m_over = -1;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (m_keyHandler != null)
          m_keyHandler.handleKeyEvent(Header.this, e);
      }
    });
  }

  private HeaderItemInputHandler getHandler()
  {
    return m_handler != null ? m_handler : m_defaultHandler;
  }

  /** Without an item input handler, a press selects the item (control adds it). */
  private final HeaderItemInputHandler m_defaultHandler = new NullInputHandler()
  {
    public void mousePressed(MouseEvent e, Header header, int item)
    {
      selectItem(item, e.isControlDown());
    }
  };

  /** Selects the item (with add, keeping the others) and tells the table holding the header. */
  void selectItem(int item, boolean add)
  {
    if (!add)
      for (int i = 0; i < getItemCount(); i++)
        if (i != item && m_selection.isItemSelected(i))
        {
          m_selection.setItemSelected(i, false);
          if (m_selectObserver != null)
            m_selectObserver.itemSelected(this, i, false);
        }
    boolean sel = !(add && m_selection.isItemSelected(item));
    m_selection.setItemSelected(item, sel);
    if (m_selectObserver != null && m_selection.isItemSelected(item) == sel)
      m_selectObserver.itemSelected(this, item, sel);
    repaint();
  }

  public OneDDataSource getDataSource()
  {
    return m_ds;
  }

  public void setDataSource(OneDDataSource ds)
  {
    if (m_ds != null)
      m_ds.removeOneDDataSourceListener(m_dsListener);
    m_ds = ds;
    if (ds != null)
      ds.addOneDDataSourceListener(m_dsListener);
    revalidate();
    repaint();
  }

  private int getItemCount()
  {
    return m_ds == null ? 0 : m_ds.getItemCount();
  }

  public boolean isHorizontal()
  {
    return m_horizontal;
  }

  /** The item's width (horizontal header) or height. */
  public int getItemSize(int item)
  {
    Integer s = m_sizes.get(item);
    if (s != null)
      return s;
    return m_defaultSize > 0 ? m_defaultSize : crossSize();
  }

  public void setItemSize(int item, int size)
  {
    m_sizes.put(item, size);
    revalidate();
    repaint();
  }

  public void setDefaultItemSize(int size)
  {
    m_defaultSize = size;
    revalidate();
    repaint();
  }

  /** The item's start along the header. */
  public int getItemPosition(int item)
  {
    int p = 0;
    for (int i = 0; i < item; i++)
      p += getItemSize(i);
    return p;
  }

  /** The item at the point, or -1. */
  public int getItemAt(int x, int y)
  {
    int pos = m_horizontal ? x : y;
    for (int i = 0, p = 0; i < getItemCount(); i++)
    {
      p += getItemSize(i);
      if (pos < p)
        return i;
    }
    return -1;
  }

  /** The header draws its items from its own origin: canvas and outer points are the same. */
  public Point convertOuterToCanvas(int x, int y)
  {
    return new Point(x, y);
  }

  public Point convertCanvasToOuter(int x, int y)
  {
    return new Point(x, y);
  }

  private int crossSize()
  {
    Font f = getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12);
    return getFontMetrics(f).getHeight() + 6;
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    int along = getItemPosition(getItemCount());
    return m_horizontal ? new Dimension(along, crossSize()) : new Dimension(crossSize() * 2, along);
  }

  public Painter getPainter(int item)
  {
    return m_painter;
  }

  public PaintContext getItemPaintContext(int item)
  {
    Object data = m_ds == null ? null : m_ds.getData(item);
    return new PaintContext(this, data, isEnabled(), m_selection.isItemSelected(item))
    {
      public int getHorizontalJustify()
      {
        return m_horizontal ? 1 : 0;
      }
    };
  }

  public int getFocusItem()
  {
    return m_focusItem;
  }

  public void setFocusItem(int item)
  {
    m_focusItem = item;
    repaint();
  }

  public HeaderSelection getHeaderSelection()
  {
    return m_selection;
  }

  public void setHeaderSelection(HeaderSelection selection)
  {
    m_selection = selection;
    repaint();
  }

  public void setItemInputHandler(HeaderItemInputHandler handler)
  {
    m_handler = handler;
  }

  public void setHeaderKeyHandler(StandardHeaderKeyHandler handler)
  {
    m_keyHandler = handler;
  }

  public void setCanResizeItems(boolean canResize)
  {
    m_canResize = canResize;
  }

  /** Whether items may be dragged to new places (this header never reorders its items). */
  public void setCanMoveItems(boolean canMove)
  {
    m_canMove = canMove;
  }

  public void addHeaderResizeListener(HeaderResizeListener l)
  {
    listenerList.add(HeaderResizeListener.class, l);
  }

  public void removeHeaderResizeListener(HeaderResizeListener l)
  {
    listenerList.remove(HeaderResizeListener.class, l);
  }

  private void fireResize(int item, boolean resizing)
  {
    HeaderEvent e = new HeaderEvent(this, item);
    for (HeaderResizeListener l : listenerList.getListeners(HeaderResizeListener.class))
      if (resizing)
        l.itemResizing(e);
      else
        l.itemResized(e);
  }

  protected void paintComponent(Graphics g)
  {
    Color bg = getBackground() != null ? getBackground() : Color.lightGray;
    g.setColor(bg);
    g.fillRect(0, 0, getWidth(), getHeight());
    for (int i = 0; i < getItemCount(); i++)
    {
      int pos = getItemPosition(i), size = getItemSize(i);
      if (size <= 0)
        continue;
      int x = m_horizontal ? pos : 0, y = m_horizontal ? 0 : pos;
      int w = m_horizontal ? size : getWidth(), h = m_horizontal ? getHeight() : size;
      Graphics ig = g.create(x, y, w, h);
      try
      {
        getPainter(i).paint(getItemPaintContext(i), ig, 1, 1, w - 2, h - 2);
      }
      finally
      {
        ig.dispose();
      }
      g.setColor(Color.white);
      g.drawLine(x, y, x + w - 1, y);
      g.drawLine(x, y, x, y + h - 1);
      g.setColor(Color.gray);
      g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
      g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
    }
  }
}
