// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeItem.
package oracle.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;

/** An item of a tree: its place among its parent's children, its children and its look. */
public interface DTreeItem
{
  DTreeItem getParent();

  /** The position among the parent's children. */
  int getIndex();

  int getItemCount();

  DTreeItem getItem(int index);

  void removeItems(int start, int count);

  boolean isExpandable();

  boolean isExpanded();

  void setExpanded(boolean expanded);

  boolean isVisible();

  String getLabel();

  Dimension getSize();

  void paint(Graphics g, boolean selected, boolean focus, int width, int height);
}
