// Stand-in for the UI toolkit class oracle.ewt.dTree.DTreeSelectionEvent.
package oracle.ewt.dTree;

import java.util.EventObject;

/** The selection of a tree is changing or has changed. */
public class DTreeSelectionEvent extends EventObject
{
  private final DTreeRangeSet m_old;
  private final DTreeRangeSet m_new;

  public DTreeSelectionEvent(DTree source, DTreeRangeSet oldRanges, DTreeRangeSet newRanges)
  {
    super(source);
    m_old = oldRanges;
    m_new = newRanges;
  }

  public DTreeRangeSet getOldSelectionRanges()
  {
    return m_old;
  }

  public DTreeRangeSet getNewSelectionRanges()
  {
    return m_new;
  }
}
