// Stand-in for the UI toolkit class oracle.ewt.toolBar.ToolBarToolTip.
package oracle.ewt.toolBar;

import java.awt.Component;
import java.awt.Rectangle;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/** Shows the help text of the tool bar item under the pointer as its tip. */
public class ToolBarToolTip implements ToolTipClient
{
  private final ToolBar m_toolBar;

  public ToolBarToolTip(ToolBar toolBar)
  {
    m_toolBar = toolBar;
  }

  public ToolTipSite getToolTipSite(Component c, int x, int y)
  {
    Component item = m_toolBar.getComponentAt(x, y);
    if (!(item instanceof ToolBarItem) || ((ToolBarItem) item).getHelpText() == null)
      return null;
    return new ToolTipSite(((ToolBarItem) item).getHelpText(), new Rectangle(item.getBounds()), null, null);
  }
}
