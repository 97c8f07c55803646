// Stand-in for the UI toolkit class oracle.ewt.hTree.HTree.
package oracle.ewt.hTree;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A tree of HTreeItems drawn one under the other, indented by depth, with the children of
 * expanded items shown. Clicking an item's button expands or collapses it; clicking the item
 * selects it. Line style 0 draws no lines; button style 0 draws no buttons.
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
    setOpaque(true);
    setBackground(Color.white);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  /** Adds the item under the parent item, or at the top when the parent is null. */
  public void addItem(HTreeItem parent, HTreeItem item)
  {
    if (parent != null)
      parent.addChild(item);
    else
    {
      m_roots.add(item);
      item.setTree(this);
      revalidate();
      repaint();
    }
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
    for (HTreeItem r : m_roots)
      collectSelected(r, out);
    return out.toArray(new HTreeItem[0]);
  }

  private void collectSelected(HTreeItem item, List<HTreeItem> out)
  {
    if (item.isSelected())
      out.add(item);
    for (HTreeItem c : item.getChildren())
      collectSelected(c, out);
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
    repaint();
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

  public void addExpansionListener(HTreeExpansionListener l)
  {
    listenerList.add(HTreeExpansionListener.class, l);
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

  private static int depth(HTreeItem item)
  {
    int d = 0;
    for (HTreeItem p = item.getParent(); p != null; p = p.getParent())
      d++;
    return d;
  }

  private FontMetrics metrics()
  {
    return getFontMetrics(getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12));
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Insets in = getInsets();
    FontMetrics fm = metrics();
    int w = 0, h = 0;
    for (HTreeItem it : visibleItems())
    {
      Dimension d = it.getSize(fm);
      w = Math.max(w, (depth(it) + 1) * INDENT + d.width);
      h += d.height;
    }
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      Insets in = getInsets();
      FontMetrics fm = metrics();
      int y = in.top;
      for (HTreeItem it : visibleItems())
      {
        int h = it.getSize(fm).height;
        if (e.getY() >= y && e.getY() < y + h)
        {
          int x = in.left + (depth(it) + 1) * INDENT;
          if (e.getX() < x)
          {
            if (it.isExpandable() && e.getX() >= x - INDENT)
              it.setExpanded(!it.isExpanded());
          }
          else if (!m_multiple || !e.isControlDown())
          {
            for (HTreeItem s : getSelectedItems())
              if (s != it)
                s.setSelected(false);
            it.setSelected(true);
          }
          else
            it.setSelected(!it.isSelected());
          break;
        }
        y += h;
      }
    }
    super.processMouseEvent(e);
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    Insets in = getInsets();
    g.setFont(getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12));
    FontMetrics fm = g.getFontMetrics();
    List<HTreeItem> vis = visibleItems();
    int[] ys = new int[vis.size()];
    int y = in.top;
    for (int i = 0; i < vis.size(); i++)
    {
      HTreeItem it = vis.get(i);
      Dimension d = it.getSize(fm);
      ys[i] = y;
      int x = in.left + (depth(it) + 1) * INDENT, cx = x - INDENT / 2, cy = y + d.height / 2;
      g.setColor(Color.gray);
      if (m_lineStyle != 0)
      {
        g.drawLine(cx, cy, x - 2, cy);
        HTreeItem p = it.getParent();
        if (p != null)
          g.drawLine(cx - INDENT, ys[vis.indexOf(p)] + p.getSize(fm).height, cx - INDENT, cy);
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
      }
      Graphics ig = g.create(x, y, Math.max(0, getWidth() - x), d.height);
      try
      {
        if (it.isSelected())
        {
          ig.setColor(new Color(0x31, 0x6a, 0xc5));
          ig.fillRect(0, 0, d.width, d.height);
          ig.setColor(Color.white);
        }
        else
          ig.setColor(getForeground() != null ? getForeground() : Color.black);
        it.paintInterior(ig);
      }
      finally
      {
        ig.dispose();
      }
      y += d.height;
    }
  }
}
