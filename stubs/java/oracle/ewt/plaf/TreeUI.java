// Stand-in for the UI toolkit class oracle.ewt.plaf.TreeUI.
package oracle.ewt.plaf;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.painter.Painter;

/** The look of a tree: the painter of its items. */
public interface TreeUI
{
  Painter getItemPainter(DTree tree, DTreeItem item);
}
