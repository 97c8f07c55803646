// Stand-in for the UI toolkit class oracle.ewt.hTree.HTree.
package oracle.ewt.hTree;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A tree of HTreeItem components laid out one under the other, indented by depth, with the
 * children of expanded items shown. Clicking an item's button expands or collapses it; clicking
 * the item selects it. Line style 0 draws no lines; button style 0 draws no buttons.
 */
public class HTree extends LWComponent
{
  private static final int INDENT = 18;
  private final List<HTreeItem> m_roots = new ArrayList<HTreeItem>();
  private boolean m_multiple;
  private int m_lineStyle = 1;
  private int m_buttonStyle = 1;

  public HTree()
  {
    setLayout(null);
    setOpaque(true);
    setBackground(Color.white);
    enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK);
  }

  /** Adds the item under the parent item, or at the top when the parent is null. */
  public void addItem(HTreeItem parent, HTreeItem item)
  {
    if (parent != null)
      parent.addChild(item);
    else
    {
      m_roots.add(item);
      attach(item);
      revalidate();
      repaint();
    }
  }

  void attach(HTreeItem item)
  {
    item.m_tree = this;
    add(item);
    final HTreeItem it = item;
    if (item.getMouseListeners().length == 0)
      item.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          select(it, e.isControlDown());
        }
      });
    for (HTreeItem c : item.getChildren())
      attach(c);
  }

  public void setMultipleMode(boolean multiple)
  {
    m_multiple = multiple;
  }

  public void setLineStyle(int style)
  {
    m_lineStyle = style;
    repaint();
  }

  public void setButtonStyle(int style)
  {
    m_buttonStyle = style;
    repaint();
  }

  public HTreeItem[] getSelectedItems()
  {
    List<HTreeItem> out = new ArrayList<HTreeItem>();
    for (HTreeItem it : visibleItems())
      if (it.isSelected())
        out.add(it);
    return out.toArray(new HTreeItem[0]);
  }

  private void select(HTreeItem item, boolean add)
  {
    if (!add || !m_multiple)
      for (HTreeItem it : getSelectedItems())
        if (it != item)
          it.setSelected(false);
    item.setSelected(add ? !item.isSelected() : true);
  }

  void changeSelection(HTreeItem item, boolean selected)
  {
    HTreeEvent before = new HTreeEvent(this, HTreeEvent.SELECTION_CHANGING, item);
    for (HTreeSelectionListener l : listenerList.getListeners(HTreeSelectionListener.class))
      l.hTreeSelectionChanging(before);
    if (selected && !m_multiple)
      for (HTreeItem it : getSelectedItems())
        if (it != item)
          it.setSelectedState(false);
    item.setSelectedState(selected);
    HTreeEvent after = new HTreeEvent(this, HTreeEvent.SELECTION_CHANGED, item);
    for (HTreeSelectionListener l : listenerList.getListeners(HTreeSelectionListener.class))
      l.hTreeSelectionChanged(after);
  }

  void fireExpansion(HTreeItem item, boolean expanded, boolean before)
  {
    int id = expanded ? (before ? HTreeEvent.ITEM_EXPANDING : HTreeEvent.ITEM_EXPANDED)
                      : (before ? HTreeEvent.ITEM_COLLAPSING : HTreeEvent.ITEM_COLLAPSED);
    HTreeEvent e = new HTreeEvent(this, id, item);
    for (HTreeExpansionListener l : listenerList.getListeners(HTreeExpansionListener.class))
      switch (id)
      {
        case HTreeEvent.ITEM_EXPANDING:
          l.hTreeItemExpanding(e);
          break;
        case HTreeEvent.ITEM_EXPANDED:
          l.hTreeItemExpanded(e);
          break;
        case HTreeEvent.ITEM_COLLAPSING:
          l.hTreeItemCollapsing(e);
          break;
        default:
          l.hTreeItemCollapsed(e);
      }
  }

  public void addSelectionListener(HTreeSelectionListener l)
  {
    listenerList.add(HTreeSelectionListener.class, l);
  }

  public void removeSelectionListener(HTreeSelectionListener l)
  {
    listenerList.remove(HTreeSelectionListener.class, l);
  }

  public void addExpansionListener(HTreeExpansionListener l)
  {
    listenerList.add(HTreeExpansionListener.class, l);
  }

  public void removeExpansionListener(HTreeExpansionListener l)
  {
    listenerList.remove(HTreeExpansionListener.class, l);
  }

  /** The items shown, top to bottom. */
  private List<HTreeItem> visibleItems()
  {
    List<HTreeItem> out = new ArrayList<HTreeItem>();
    for (HTreeItem r : m_roots)
      collect(r, out);
    return out;
  }

  private void collect(HTreeItem item, List<HTreeItem> out)
  {
    out.add(item);
    if (item.isExpanded())
      for (HTreeItem c : item.getChildren())
        collect(c, out);
  }

  private int depth(HTreeItem item)
  {
    int d = 0;
    for (HTreeItem p = item.getParentItem(); p != null; p = p.getParentItem())
      d++;
    return d;
  }

  public void doLayout()
  {
    List<HTreeItem> vis = visibleItems();
    for (java.awt.Component c : getComponents())
      c.setVisible(vis.contains(c));
    Insets in = getInsets();
    int y = in.top;
    for (HTreeItem it : vis)
    {
      Dimension d = it.getPreferredSize();
      it.setBounds(in.left + (depth(it) + 1) * INDENT, y, d.width, d.height);
      y += d.height;
    }
  }

  public Dimension getPreferredSize()
  {
    Insets in = getInsets();
    int w = 0, h = 0;
    for (HTreeItem it : visibleItems())
    {
      Dimension d = it.getPreferredSize();
      w = Math.max(w, (depth(it) + 1) * INDENT + d.width);
      h += d.height;
    }
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
      for (HTreeItem it : visibleItems())
      {
        Rectangle b = it.getBounds();
        if (it.isExpandable() && e.getY() >= b.y && e.getY() < b.y + b.height
            && e.getX() >= b.x - INDENT && e.getX() < b.x)
        {
          it.setExpanded(!it.isExpanded());
          break;
        }
      }
    super.processMouseEvent(e);
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(Color.gray);
    for (HTreeItem it : visibleItems())
    {
      Rectangle b = it.getBounds();
      int cx = b.x - INDENT / 2, cy = b.y + b.height / 2;
      if (m_lineStyle != 0)
      {
        g.drawLine(cx, cy, b.x - 2, cy);
        if (it.getParentItem() != null)
        {
          Rectangle pb = it.getParentItem().getBounds();
          g.drawLine(cx - INDENT, pb.y + pb.height, cx - INDENT, cy);
          g.drawLine(cx - INDENT, cy, cx, cy);
        }
      }
      if (m_buttonStyle != 0 && it.isExpandable())
      {
        g.setColor(Color.white);
        g.fillRect(cx - 4, cy - 4, 8, 8);
        g.setColor(Color.gray);
        g.drawRect(cx - 4, cy - 4, 8, 8);
        g.setColor(Color.black);
        g.drawLine(cx - 2, cy, cx + 2, cy);
        if (!it.isExpanded())
          g.drawLine(cx, cy - 2, cx, cy + 2);
        g.setColor(Color.gray);
      }
    }
  }
}
