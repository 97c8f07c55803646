// Stand-in for the UI toolkit class oracle.ewt.toolBar.ToolBarEvent.
package oracle.ewt.toolBar;

import java.util.EventObject;

/** An item of a tool bar was pushed. */
public class ToolBarEvent extends EventObject
{
  private final ToolBarItem m_item;

  public ToolBarEvent(ToolBar source, ToolBarItem item)
  {
    super(source);
    m_item = item;
  }

  public ToolBarItem getItem()
  {
    return m_item;
  }
}
