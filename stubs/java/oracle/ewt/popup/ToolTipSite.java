// Stand-in for the UI toolkit class oracle.ewt.popup.ToolTipSite.
package oracle.ewt.popup;

import java.awt.Rectangle;

/** A tool tip: its value, the area it belongs to and the tip that shows it (alignments unused). */
public class ToolTipSite
{
  private final Object m_value;
  private final Rectangle m_bounds;
  private final Object m_toolTip;

  public ToolTipSite(Object value, Rectangle bounds, int[] alignments, Object toolTip)
  {
    m_value = value;
    m_bounds = bounds;
    m_toolTip = toolTip;
  }

  public Object getValue()
  {
    return m_value;
  }

  public Rectangle getBounds()
  {
    return m_bounds;
  }

  public Object getToolTip()
  {
    return m_toolTip;
  }
}
