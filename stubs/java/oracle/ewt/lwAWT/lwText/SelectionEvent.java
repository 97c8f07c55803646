// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwText.SelectionEvent.
package oracle.ewt.lwAWT.lwText;

import java.util.EventObject;

/** A change of the text selection: its new start and end. */
public class SelectionEvent extends EventObject
{
  private final int m_start;
  private final int m_end;

  public SelectionEvent(Object source, int start, int end)
  {
    super(source);
    m_start = start;
    m_end = end;
  }

  public int getStart()
  {
    return m_start;
  }

  public int getEnd()
  {
    return m_end;
  }

  public boolean isSelectionEmpty()
  {
    return m_start == m_end;
  }
}
