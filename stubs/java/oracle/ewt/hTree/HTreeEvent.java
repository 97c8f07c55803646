// Stand-in for the UI toolkit class oracle.ewt.hTree.HTreeEvent.
package oracle.ewt.hTree;

import java.util.EventObject;

/** An item of an HTree expands, collapses or is (de)selected. */
public class HTreeEvent extends EventObject
{
  public static final int ITEM_EXPANDED = 2001;
  public static final int ITEM_EXPANDING = 2002;
  public static final int ITEM_COLLAPSED = 2003;
  public static final int ITEM_COLLAPSING = 2004;
  public static final int SELECTION_CHANGING = 2005;
  public static final int SELECTION_CHANGED = 2006;

  private final int m_id;
  private final HTreeItem m_item;

  public HTreeEvent(HTree source, int id, HTreeItem item)
  {
    super(source);
    m_id = id;
    m_item = item;
  }

  public int getID()
  {
    return m_id;
  }

  public HTreeItem getItem()
  {
    return m_item;
  }
}
