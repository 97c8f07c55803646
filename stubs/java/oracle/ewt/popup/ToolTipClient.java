// Stand-in for the UI toolkit class oracle.ewt.popup.ToolTipClient.
package oracle.ewt.popup;

import java.awt.Component;

/** Supplies the tool tip of a component for a pointer position. */
public interface ToolTipClient
{
  /** The tip at x, y of the component, or null for none. */
  ToolTipSite getToolTipSite(Component c, int x, int y);
}
