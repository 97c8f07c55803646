// Stand-in for the UI toolkit class oracle.ewt.toolBar.ToolBarItem.
package oracle.ewt.toolBar;

import oracle.ewt.lwAWT.LWComponent;

/** An item of a tool bar, with an ID and help text shown as its tip. */
public class ToolBarItem extends LWComponent
{
  private int m_id;
  private String m_helpText;

  public ToolBarItem()
  {
  }

  public ToolBarItem(int id)
  {
    m_id = id;
  }

  public int getID()
  {
    return m_id;
  }

  public void setID(int id)
  {
    m_id = id;
  }

  public String getHelpText()
  {
    return m_helpText;
  }

  public void setHelpText(String text)
  {
    m_helpText = text;
    setToolTipText(text);
  }

  /** Tells the tool bar holding this item that it was pushed. */
  protected void fireAction()
  {
    if (getParent() instanceof ToolBar)
      ((ToolBar) getParent()).fireItemAction(this);
  }
}
