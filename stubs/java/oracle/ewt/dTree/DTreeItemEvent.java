// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeItemEvent.
package oracle.ewt.dTree;

import java.util.EventObject;

/** An item of a tree is expanding, expanded, collapsing, collapsed or activated. */
public class DTreeItemEvent extends EventObject
{
  private final DTreeItem m_item;

  public DTreeItemEvent(DTree source, DTreeItem item)
  {
    super(source);
    m_item = item;
  }

  public DTreeItem getItem()
  {
    return m_item;
  }
}
