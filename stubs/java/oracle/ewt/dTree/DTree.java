// Stand-in for the UI toolkit class oracle.ewt.dTree.DTree.
package oracle.ewt.dTree;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * A tree of DTreeItems under a root that is not shown. Items paint themselves (by default with
 * the tree UI's item painter); expanding and collapsing, selecting (through the tree's selection
 * object) and activating items are told to the listeners; mouse presses and key presses go on to
 * the item concerned.
 */
public class DTree extends JTree
{
  private DTreeItem m_root;
  private DTreeSelection m_selection;
  private final Model m_model = new Model();
  private final EventListenerList m_listeners = new EventListenerList();
  private final Set<Object> m_watchedSources = new HashSet<Object>();
  private boolean m_syncing;

  public DTree()
  {
    setModel(m_model);
    setRootVisible(false);
    setShowsRootHandles(true);
    setRowHeight(0);
    setCellRenderer((tree, value, sel, expanded, leaf, row, focus) -> new ItemView((DTreeItem) value, sel, focus));
    setSelection(new DTreeSingleSelection());
    addTreeWillExpandListener(new TreeWillExpandListener()
    {
      public void treeWillExpand(TreeExpansionEvent e)
      {
        setItemExpanded((DTreeItem) e.getPath().getLastPathComponent(), true);
      }

      public void treeWillCollapse(TreeExpansionEvent e)
      {
        setItemExpanded((DTreeItem) e.getPath().getLastPathComponent(), false);
      }
    });
    addTreeSelectionListener(e -> {
      if (m_syncing)
        return;
      List<DTreeItem> items = new ArrayList<DTreeItem>();
      TreePath[] paths = getSelectionPaths();
      if (paths != null)
        for (TreePath p : paths)
          items.add((DTreeItem) p.getLastPathComponent());
      applySelection(items, false);
    });
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        DTreeItem item = getItemAt(e.getX(), e.getY());
        if (item instanceof DTreeBaseItem)
        {
          Rectangle r = getItemBounds(item);
          ((DTreeBaseItem) item).dispatchMousePressed(new MouseEvent(DTree.this, e.getID(), e.getWhen(), e.getModifiersEx(),
            e.getX() - r.x, e.getY() - r.y, e.getClickCount(), e.isPopupTrigger(), e.getButton()));
        }
      }

      public void mouseClicked(MouseEvent e)
      {
        DTreeItem item = getItemAt(e.getX(), e.getY());
        if (item != null && e.getClickCount() == 2)
          fireActivate(item);
      }
    });
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        TreePath lead = getLeadSelectionPath();
        DTreeItem item = lead == null ? null : (DTreeItem) lead.getLastPathComponent();
        if (item == null)
          return;
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
          fireActivate(item);
        if (item instanceof DTreeBaseItem)
          ((DTreeBaseItem) item).dispatchKeyPressed(e);
      }
    });
  }

  private String m_helpBook;
  private String m_helpTopic;

  public String getHelpBook()
  {
    return m_helpBook;
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
    putClientProperty(oracle.ewt.lwAWT.BufferedFrame.HELP_BOOK, book);
  }

  public String getHelpTopic()
  {
    return m_helpTopic;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
    putClientProperty(oracle.ewt.lwAWT.BufferedFrame.HELP_TOPIC, topic);
  }

  public void updateUI()
  {
    setUI(new DTreeUI());
  }

  public DTreeItem getRoot()
  {
    return m_root;
  }

  public void setRoot(DTreeItem root)
  {
    if (m_root instanceof DTreeBaseItem)
      ((DTreeBaseItem) m_root).m_tree = null;
    m_root = root;
    if (root instanceof DTreeBaseItem)
      ((DTreeBaseItem) root).m_tree = this;
    if (m_selection != null)
      m_selection.m_items = new ArrayList<DTreeItem>();
    m_model.fire(0, root == null ? null : new TreeModelEvent(this, new Object[] { root }));
    if (root != null)
    {
      if (!root.isExpanded())
        root.setExpanded(true);
      expandPath(new TreePath(root));
    }
  }

  public DTreeSelection getSelection()
  {
    return m_selection;
  }

  /** Takes the selection object; the selection listeners hear of it when it selects other items. */
  public void setSelection(DTreeSelection selection)
  {
    List<DTreeItem> old = (m_selection == null) ? new ArrayList<DTreeItem>() : m_selection.m_items;
    if (m_selection != null)
      m_selection.m_tree = null;
    m_selection = selection;
    selection.m_tree = this;
    getSelectionModel().setSelectionMode(selection.isMultiple()
      ? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : TreeSelectionModel.SINGLE_TREE_SELECTION);
    if (!selection.m_items.equals(old))
      changeSelection(selection, new ArrayList<DTreeItem>(selection.m_items));
  }

  /** Selects the items through the selection object, telling the selection listeners. */
  void changeSelection(DTreeSelection sel, List<DTreeItem> items)
  {
    if (sel != m_selection)
    {
      sel.m_items = items;
      return;
    }
    applySelection(items, true);
  }

  private void applySelection(List<DTreeItem> items, boolean showInTree)
  {
    DTreeSelectionEvent e = new DTreeSelectionEvent(this, m_selection.getSelectionRanges(), new DTreeRangeSet(items));
    for (DTreeSelectionListener l : m_listeners.getListeners(DTreeSelectionListener.class))
      l.dTreeSelectionChanging(e);
    m_selection.m_items = items;
    if (showInTree)
    {
      m_syncing = true;
      try
      {
        List<TreePath> paths = new ArrayList<TreePath>();
        for (DTreeItem it : items)
          paths.add(pathOf(it));
        setSelectionPaths(paths.toArray(new TreePath[0]));
      }
      finally
      {
        m_syncing = false;
      }
    }
    for (DTreeSelectionListener l : m_listeners.getListeners(DTreeSelectionListener.class))
      l.dTreeSelectionChanged(e);
  }

  private TreePath pathOf(DTreeItem item)
  {
    List<Object> l = new ArrayList<Object>();
    for (DTreeItem it = item; it != null; it = it.getParent())
      l.add(0, it);
    return new TreePath(l.toArray());
  }

  /** Expands the items above the item and scrolls it into view. */
  public void makeVisible(DTreeItem item)
  {
    for (DTreeItem p = item.getParent(); p != null; p = p.getParent())
      if (!p.isExpanded())
        p.setExpanded(true);
    TreePath path = pathOf(item);
    makeVisible(path);
    scrollPathToVisible(path);
  }

  /** Whether the item is shown, i.e. all the items above it are expanded. */
  public static boolean isItemVisible(DTreeItem item)
  {
    // an item's own isVisible may ask this, so only the items above it are asked
    if (item == null)
      return false;
    for (DTreeItem p = item.getParent(); p != null; p = p.getParent())
      if (!p.isExpanded())
        return false;
    return true;
  }

  /** The item at the point, or null. */
  public DTreeItem getItemAt(int x, int y)
  {
    int row = getRowForLocation(x, y);
    if (row < 0)
      row = getClosestRowForLocation(x, y);
    TreePath p = row < 0 ? null : getPathForRow(row);
    if (p == null)
      return null;
    Rectangle r = getPathBounds(p);
    return (r != null && y >= r.y && y < r.y + r.height) ? (DTreeItem) p.getLastPathComponent() : null;
  }

  /** The item's place in the tree, or null when not shown. */
  public Rectangle getItemBounds(DTreeItem item)
  {
    return getPathBounds(pathOf(item));
  }

  private int m_layoutFreeze;

  /** Holds back laying out and painting the items while many are changed. */
  public void freezeLayouts()
  {
    m_layoutFreeze++;
  }

  /** Ends a freezeLayouts(); the last one lays out and repaints all items. */
  public void unfreezeLayouts()
  {
    if (m_layoutFreeze > 0 && --m_layoutFreeze == 0)
      invalidateCanvas();
  }

  public void repaint(long tm, int x, int y, int width, int height)
  {
    if (m_layoutFreeze == 0)
      super.repaint(tm, x, y, width, height);
  }

  /** Lays out and repaints all items again. */
  public void invalidateCanvas()
  {
    treeDidChange();
    repaint();
  }

  public void addSelectionListener(DTreeSelectionListener l)
  {
    m_listeners.add(DTreeSelectionListener.class, l);
  }

  public void removeSelectionListener(DTreeSelectionListener l)
  {
    m_listeners.remove(DTreeSelectionListener.class, l);
  }

  public void addExpansionListener(DTreeExpansionListener l)
  {
    m_listeners.add(DTreeExpansionListener.class, l);
  }

  public void removeExpansionListener(DTreeExpansionListener l)
  {
    m_listeners.remove(DTreeExpansionListener.class, l);
  }

  public void addActivateListener(DTreeActivateListener l)
  {
    m_listeners.add(DTreeActivateListener.class, l);
  }

  public void removeActivateListener(DTreeActivateListener l)
  {
    m_listeners.remove(DTreeActivateListener.class, l);
  }

  void fireActivate(DTreeItem item)
  {
    DTreeItemEvent e = new DTreeItemEvent(this, item);
    for (DTreeActivateListener l : m_listeners.getListeners(DTreeActivateListener.class))
      l.dTreeItemActivate(e);
  }

  void fireExpansion(DTreeItem item, boolean expanded, boolean before)
  {
    DTreeItemEvent e = new DTreeItemEvent(this, item);
    for (DTreeExpansionListener l : m_listeners.getListeners(DTreeExpansionListener.class))
      if (expanded)
      {
        if (before)
          l.dTreeItemExpanding(e);
        else
          l.dTreeItemExpanded(e);
      }
      else if (before)
        l.dTreeItemCollapsing(e);
      else
        l.dTreeItemCollapsed(e);
  }

  /** The user opened or closed the item in the tree. */
  private void setItemExpanded(DTreeItem item, boolean expanded)
  {
    if (m_syncing)
      return;
    m_syncing = true;
    try
    {
      if (item.isExpanded() != expanded)
        item.setExpanded(expanded);
      if (expanded)
        watch(item);
    }
    finally
    {
      m_syncing = false;
    }
  }

  /** Follows the data source of a deferring parent, so new rows show as new children. */
  private void watch(final DTreeItem item)
  {
    if (!(item instanceof DTreeDeferringParent))
      return;
    Object ds = ((DTreeDeferringParent) item).getDataSource();
    if (ds == null || !m_watchedSources.add(ds))
      return;
    ((DTreeDeferringParent) item).getDataSource().addOneDDataSourceListener(new OneDDataSourceListener()
    {
      public void itemsAdded(OneDDataSourceEvent e)
      {
        itemStructureChanged(item);
      }

      public void itemsRemoved(OneDDataSourceEvent e)
      {
        itemStructureChanged(item);
      }

      public void invalidateItems(OneDDataSourceEvent e)
      {
        itemStructureChanged(item);
      }
    });
  }

  /** The item's expansion was changed by code: the tree follows. */
  void expansionChanged(DTreeItem item)
  {
    if (m_syncing || !isItemVisible(item))
      return;
    m_syncing = true;
    try
    {
      if (item.isExpanded())
      {
        expandPath(pathOf(item));
        watch(item);
      }
      else
        collapsePath(pathOf(item));
    }
    finally
    {
      m_syncing = false;
    }
  }

  void itemChanged(DTreeItem item)
  {
    if (item == m_root)
      return;
    DTreeItem parent = item.getParent();
    if (parent == null)
      return;
    m_model.fire(1, new TreeModelEvent(this, pathOf(parent), new int[] { item.getIndex() }, new Object[] { item }));
  }

  /** Repaints count children of the parent from start, whose look changed. */
  public void itemsInvalidated(DTreeItem parent, int start, int count)
  {
    int[] idx = new int[count];
    Object[] kids = new Object[count];
    for (int i = 0; i < count; i++)
    {
      idx[i] = start + i;
      kids[i] = parent.getItem(start + i);
    }
    m_model.fire(1, new TreeModelEvent(this, pathOf(parent), idx, kids));
    repaint();
  }

  void itemStructureChanged(DTreeItem item)
  {
    m_model.fire(0, new TreeModelEvent(this, pathOf(item)));
  }

  void itemsAdded(DTreeItem parent, int index, int count)
  {
    int[] idx = new int[count];
    Object[] kids = new Object[count];
    for (int i = 0; i < count; i++)
    {
      idx[i] = index + i;
      kids[i] = parent.getItem(index + i);
    }
    m_model.fire(2, new TreeModelEvent(this, pathOf(parent), idx, kids));
    if (parent == m_root)
      expandPath(new TreePath(m_root));
    for (Object kid : kids)
      showExpanded((DTreeItem) kid);
  }

  /** An item added already expanded shows expanded, and so do its expanded items. */
  private void showExpanded(DTreeItem item)
  {
    if (!item.isExpanded())
      return;
    expansionChanged(item);
    for (int i = 0; i < item.getItemCount(); i++)
      showExpanded(item.getItem(i));
  }

  void itemsRemoving(DTreeItem parent, List<DTreeItem> gone)
  {
    if (m_selection == null)
      return;
    List<DTreeItem> keep = new ArrayList<DTreeItem>();
    for (DTreeItem it : m_selection.m_items)
    {
      boolean under = false;
      for (DTreeItem p = it; p != null && !under; p = p.getParent())
        under = gone.contains(p);
      if (!under)
        keep.add(it);
    }
    if (keep.size() != m_selection.m_items.size())
      applySelection(keep, true);
  }

  void itemsRemoved(DTreeItem parent, int start, List<DTreeItem> gone)
  {
    int[] idx = new int[gone.size()];
    for (int i = 0; i < idx.length; i++)
      idx[i] = start + i;
    m_model.fire(3, new TreeModelEvent(this, pathOf(parent), idx, gone.toArray()));
  }

  /** The tree model over the items. */
  private class Model implements TreeModel
  {
    private final List<TreeModelListener> m_ls = new ArrayList<TreeModelListener>();

    public Object getRoot()
    {
      return m_root;
    }

    public Object getChild(Object parent, int index)
    {
      return ((DTreeItem) parent).getItem(index);
    }

    public int getChildCount(Object parent)
    {
      return ((DTreeItem) parent).getItemCount();
    }

    public boolean isLeaf(Object node)
    {
      return !((DTreeItem) node).isExpandable();
    }

    public void valueForPathChanged(TreePath path, Object newValue)
    {
    }

    public int getIndexOfChild(Object parent, Object child)
    {
      return ((DTreeItem) child).getIndex();
    }

    public void addTreeModelListener(TreeModelListener l)
    {
      m_ls.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
      m_ls.remove(l);
    }

    /** kind: 0 structure, 1 changed, 2 inserted, 3 removed. */
    void fire(int kind, TreeModelEvent e)
    {
      for (TreeModelListener l : new ArrayList<TreeModelListener>(m_ls))
      {
        if (e == null || kind == 0)
          l.treeStructureChanged(e == null ? new TreeModelEvent(DTree.this, (TreePath) null) : e);
        else if (kind == 1)
          l.treeNodesChanged(e);
        else if (kind == 2)
          l.treeNodesInserted(e);
        else
          l.treeNodesRemoved(e);
      }
    }
  }

  /** Shows one item: sized and painted by the item itself. */
  private static class ItemView extends JComponent
  {
    private final DTreeItem m_item;
    private final boolean m_selected;
    private final boolean m_focus;

    ItemView(DTreeItem item, boolean selected, boolean focus)
    {
      m_item = item;
      m_selected = selected;
      m_focus = focus;
    }

    public Dimension getPreferredSize()
    {
      return m_item == null ? new Dimension(0, 0) : m_item.getSize();
    }

    protected void paintComponent(Graphics g)
    {
      if (m_item != null)
        m_item.paint(g, m_selected, m_focus, getWidth(), getHeight());
    }
  }

  /** The tree's look: the item painter draws an item's icon and label. */
  private static class DTreeUI extends BasicTreeUI implements oracle.ewt.plaf.TreeUI
  {
    private static final Painter s_itemPainter = new Painter()
    {
      public Dimension getPreferredSize(PaintContext c)
      {
        FontMetrics fm = c.getFontMetrics(c.getPaintFont());
        Image im = (Image) c.getPaintData(PaintContext.IMAGE_KEY);
        Object label = c.getPaintData(PaintContext.LABEL_KEY);
        int iw = im == null ? 0 : Math.max(0, im.getWidth(null)) + 3;
        int ih = im == null ? 0 : Math.max(0, im.getHeight(null));
        return new Dimension(iw + fm.stringWidth(label == null ? "" : label.toString()) + 4,
                             Math.max(ih, fm.getHeight()) + 2);
      }

      public void paint(PaintContext c, Graphics g, int x, int y, int w, int h)
      {
        Image im = (Image) c.getPaintData(PaintContext.IMAGE_KEY);
        Component comp = c.getComponent();
        if (im != null)
        {
          g.drawImage(im, x, y + (h - im.getHeight(null)) / 2, comp);
          x += im.getWidth(null) + 3;
          w -= im.getWidth(null) + 3;
        }
        Object label = c.getPaintData(PaintContext.LABEL_KEY);
        String s = label == null ? "" : label.toString();
        g.setFont(c.getPaintFont());
        FontMetrics fm = g.getFontMetrics();
        if (c.getPaintBackground() != null)
        {
          g.setColor(c.getPaintBackground());
          g.fillRect(x, y, Math.min(w, fm.stringWidth(s) + 4), h);
        }
        g.setColor(c.getPaintForeground());
        g.drawString(s, x + 2, y + (h - fm.getHeight()) / 2 + fm.getAscent());
      }
    };

    public Painter getItemPainter(DTree tree, DTreeItem item)
    {
      return s_itemPainter;
    }
  }
}
