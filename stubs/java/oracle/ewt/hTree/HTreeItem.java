// Stand-in for the UI toolkit class oracle.ewt.hTree.HTreeItem.
package oracle.ewt.hTree;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of an HTree: an icon and a label, child items shown under it while it is expanded.
 * The tree draws it with paintInterior(Graphics), in the graphics' colour and font.
 */
public class HTreeItem
{
  private String m_label;
  private Image m_icon;
  private final List<HTreeItem> m_children = new ArrayList<HTreeItem>();
  private HTreeItem m_parent;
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

  /** The item this one is a child of, or null at the top. */
  public HTreeItem getParent()
  {
    return m_parent;
  }

  public HTreeItem[] getChildren()
  {
    return m_children.toArray(new HTreeItem[0]);
  }

  public void addChild(HTreeItem child)
  {
    child.m_parent = this;
    child.setTree(m_tree);
    m_children.add(child);
    relayout();
  }

  void setTree(HTree tree)
  {
    m_tree = tree;
    for (HTreeItem c : m_children)
      c.setTree(tree);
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
  }

  private void relayout()
  {
    if (m_tree != null)
    {
      m_tree.revalidate();
      m_tree.repaint();
    }
  }

  /** The size the item needs with the font of the metrics. */
  public Dimension getSize(FontMetrics fm)
  {
    int iw = m_icon == null ? 0 : Math.max(0, m_icon.getWidth(null)) + 3;
    int ih = m_icon == null ? 0 : Math.max(0, m_icon.getHeight(null));
    return new Dimension(iw + fm.stringWidth(m_label == null ? "" : m_label) + 4, Math.max(ih, fm.getHeight()) + 2);
  }

  /** Draws the icon and the label from the top left, the label in the graphics' colour. */
  public void paint(Graphics g)
  {
    int x = 0;
    FontMetrics fm = g.getFontMetrics();
    int h = getSize(fm).height;
    if (m_icon != null)
    {
      g.drawImage(m_icon, 0, (h - m_icon.getHeight(null)) / 2, null);
      x = m_icon.getWidth(null) + 3;
    }
    g.drawString(m_label == null ? "" : m_label, x + 2, (h - fm.getHeight()) / 2 + fm.getAscent());
  }

  /** What the tree calls to draw the item; by default paint(Graphics). */
  public void paintInterior(Graphics g)
  {
    paint(g);
  }
}
