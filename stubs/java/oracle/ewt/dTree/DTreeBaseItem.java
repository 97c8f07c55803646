// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeBaseItem.
package oracle.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TreeUI;

/**
 * Base of tree items: label, icon, parent, expansion, painting through the tree's item painter,
 * and the mouse and key events the tree hands to the item under the pointer or with the focus.
 */
public abstract class DTreeBaseItem implements DTreeItem
{
  private String m_label;
  private Image m_icon;
  private DTreeItem m_parent;
  private boolean m_expanded;
  private String m_accessibleType;
  private Image m_stateIcon;
  DTree m_tree;

  protected DTreeBaseItem(String label, Image icon)
  {
    m_label = label;
    m_icon = icon;
  }

  public DTreeItem getParent()
  {
    return m_parent;
  }

  void setParent(DTreeItem parent)
  {
    m_parent = parent;
  }

  public int getIndex()
  {
    if (m_parent == null)
      return -1;
    for (int i = 0; i < m_parent.getItemCount(); i++)
      if (m_parent.getItem(i) == this)
        return i;
    return -1;
  }

  /** The tree showing this item, found through the root; null when not in a tree. */
  public DTree getTree()
  {
    DTreeItem it = this;
    while (it != null)
    {
      if (it instanceof DTreeBaseItem && ((DTreeBaseItem) it).m_tree != null)
        return ((DTreeBaseItem) it).m_tree;
      it = it.getParent();
    }
    return null;
  }

  public String getLabel()
  {
    return m_label;
  }

  public void setLabel(String label)
  {
    m_label = label;
    changed();
  }

  public Image getIcon()
  {
    return m_icon;
  }

  public void setIcon(Image icon)
  {
    m_icon = icon;
    changed();
  }

  /** The icon showing the item's state, drawn in front of the item. */
  public Image getStateIcon()
  {
    return m_stateIcon;
  }

  public void setStateIcon(Image icon)
  {
    m_stateIcon = icon;
    changed();
  }

  /** Tells the tree this item's look changed. */
  protected void changed()
  {
    DTree t = getTree();
    if (t != null)
      t.itemChanged(this);
  }

  public int getItemCount()
  {
    return 0;
  }

  public DTreeItem getItem(int index)
  {
    throw new IndexOutOfBoundsException("no children");
  }

  public void removeItems(int start, int count)
  {
    throw new IndexOutOfBoundsException("no children");
  }

  public boolean isExpandable()
  {
    return false;
  }

  public boolean isExpanded()
  {
    return m_expanded;
  }

  /** Expands or collapses the item, telling the tree's expansion listeners before and after. */
  public void setExpanded(boolean expanded)
  {
    if (expanded == m_expanded)
      return;
    DTree t = getTree();
    if (t != null)
      t.fireExpansion(this, expanded, true);
    m_expanded = expanded;
    if (t != null)
    {
      t.expansionChanged(this);
      t.fireExpansion(this, expanded, false);
    }
  }

  public boolean isVisible()
  {
    return true;
  }

  public Dimension getSize()
  {
    DTree t = getTree();
    if (t == null)
      return new Dimension(0, 0);
    Dimension d = ((TreeUI) t.getUI()).getItemPainter(t, this).getPreferredSize(getPaintContext());
    if (m_stateIcon != null)
    {
      d.width += m_stateIcon.getWidth(t);
      d.height = Math.max(d.height, m_stateIcon.getHeight(t));
    }
    return d;
  }

  public void paint(Graphics g, boolean selected, boolean focus, int width, int height)
  {
    DTree t = getTree();
    if (t == null)
      return;
    Painter p = ((TreeUI) t.getUI()).getItemPainter(t, this);
    int x = 0;
    if (m_stateIcon != null)
    {
      g.drawImage(m_stateIcon, 0, (height - m_stateIcon.getHeight(t)) / 2, t);
      x = m_stateIcon.getWidth(t);
    }
    p.paint(getPaintContext(selected, focus), g, x, 0, width - x, height);
  }

  public PaintContext getPaintContext()
  {
    return getPaintContext(false, false);
  }

  /** What the item painter draws: the label and icon, in the tree's font, selected or not. */
  public PaintContext getPaintContext(boolean selected, boolean focus)
  {
    return new PaintContext(getTree(), m_label, getTree() == null || getTree().isEnabled(), selected, m_icon);
  }

  /** The item's left edge in the tree. */
  public int getX()
  {
    DTree t = getTree();
    java.awt.Rectangle r = t == null ? null : t.getItemBounds(this);
    return r == null ? 0 : r.x;
  }

  /** The item's top edge in the tree. */
  public int getY()
  {
    DTree t = getTree();
    java.awt.Rectangle r = t == null ? null : t.getItemBounds(this);
    return r == null ? 0 : r.y;
  }

  /** Called with a mouse press on the item, in the item's coordinates. */
  protected void mousePressed(MouseEvent e)
  {
  }

  /** Called with a key press while the item has the focus. */
  protected void keyPressed(KeyEvent e)
  {
  }

  void dispatchMousePressed(MouseEvent e)
  {
    mousePressed(e);
  }

  void dispatchKeyPressed(KeyEvent e)
  {
    keyPressed(e);
  }

  /** The kind of item told to assistive technologies with its label. */
  public void setAccessibleType(String type)
  {
    m_accessibleType = type;
  }

  public AccessibleContext getAccessibleContext()
  {
    return new AccessibleContext()
    {
      {
        setAccessibleName(m_label);
        setAccessibleDescription(m_accessibleType);
      }

      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.LABEL;
      }

      public javax.accessibility.AccessibleStateSet getAccessibleStateSet()
      {
        return new javax.accessibility.AccessibleStateSet();
      }

      public int getAccessibleIndexInParent()
      {
        return getIndex();
      }

      public int getAccessibleChildrenCount()
      {
        return getItemCount();
      }

      public javax.accessibility.Accessible getAccessibleChild(int i)
      {
        return null;
      }

      public java.util.Locale getLocale()
      {
        return java.util.Locale.getDefault();
      }
    };
  }

  public String toString()
  {
    return m_label == null ? "" : m_label;
  }
}
