// Stand-in for the UI toolkit class oracle.ewt.hTree.HTreeItem.
package oracle.ewt.hTree;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A node of an HTree, a component painting its icon and label (paintInterior), with child
 * items shown under it while it is expanded.
 */
public class HTreeItem extends LWComponent
{
  private String m_label;
  private Image m_icon;
  private final List<HTreeItem> m_children = new ArrayList<HTreeItem>();
  private HTreeItem m_parentItem;
  private boolean m_expanded;
  private boolean m_expandable = true;
  private boolean m_selected;
  HTree m_tree;

  public HTreeItem()
  {
    this("", null);
  }

  public HTreeItem(String label, Image icon)
  {
    m_label = label;
    m_icon = icon;
  }

  public String getLabel()
  {
    return m_label;
  }

  public void setLabel(String label)
  {
    m_label = label;
    relayout();
  }

  public Image getIcon()
  {
    return m_icon;
  }

  public void setIcon(Image icon)
  {
    m_icon = icon;
    relayout();
  }

  public HTreeItem getParentItem()
  {
    return m_parentItem;
  }

  public HTreeItem[] getChildren()
  {
    return m_children.toArray(new HTreeItem[0]);
  }

  public void addChild(HTreeItem child)
  {
    child.m_parentItem = this;
    m_children.add(child);
    if (m_tree != null)
      m_tree.attach(child);
    relayout();
  }

  public boolean isExpandable()
  {
    return m_expandable;
  }

  public void setExpandable(boolean expandable)
  {
    m_expandable = expandable;
    relayout();
  }

  public boolean isExpanded()
  {
    return m_expanded;
  }

  /** Expands or collapses, telling the tree's expansion listeners before and after. */
  public void setExpanded(boolean expanded)
  {
    if (expanded == m_expanded)
      return;
    if (m_tree != null)
      m_tree.fireExpansion(this, expanded, true);
    m_expanded = expanded;
    if (m_tree != null)
      m_tree.fireExpansion(this, expanded, false);
    relayout();
  }

  public boolean isSelected()
  {
    return m_selected;
  }

  /** Selects or deselects the item, telling the tree's selection listeners. */
  public void setSelected(boolean selected)
  {
    if (selected == m_selected)
      return;
    if (m_tree != null)
      m_tree.changeSelection(this, selected);
    else
      m_selected = selected;
  }

  void setSelectedState(boolean selected)
  {
    m_selected = selected;
    repaint();
  }

  private void relayout()
  {
    if (m_tree != null)
    {
      m_tree.revalidate();
      m_tree.repaint();
    }
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", 0, 12));
    int iw = m_icon == null ? 0 : Math.max(0, m_icon.getWidth(null)) + 3;
    int ih = m_icon == null ? 0 : Math.max(0, m_icon.getHeight(null));
    return new Dimension(iw + fm.stringWidth(m_label == null ? "" : m_label) + 6, Math.max(ih, fm.getHeight()) + 2);
  }

  public void paint(Graphics g)
  {
    paintInterior(g);
  }

  /** Paints the icon and the label, highlighted when selected. */
  public void paintInterior(Graphics g)
  {
    int x = 0;
    if (m_icon != null)
    {
      g.drawImage(m_icon, 0, (getHeight() - m_icon.getHeight(null)) / 2, this);
      x = m_icon.getWidth(null) + 3;
    }
    FontMetrics fm = g.getFontMetrics();
    String s = m_label == null ? "" : m_label;
    if (m_selected)
    {
      g.setColor(new Color(0x31, 0x6a, 0xc5));
      g.fillRect(x, 0, fm.stringWidth(s) + 4, getHeight());
      g.setColor(Color.white);
    }
    else
      g.setColor(getForeground() != null ? getForeground() : Color.black);
    g.drawString(s, x + 2, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
  }
}
