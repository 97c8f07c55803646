// Stand-in for the UI toolkit class oracle.ewt.toolBar.ToolBarSeparator.
package oracle.ewt.toolBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/** A gap with an etched line between groups of tool bar items. */
public class ToolBarSeparator extends ToolBarItem
{
  public Dimension getPreferredSize()
  {
    return new Dimension(8, 8);
  }

  protected void paintComponent(Graphics g)
  {
    boolean vertical = getHeight() >= getWidth();
    g.setColor(Color.gray);
    if (vertical)
      g.drawLine(getWidth() / 2 - 1, 2, getWidth() / 2 - 1, getHeight() - 3);
    else
      g.drawLine(2, getHeight() / 2 - 1, getWidth() - 3, getHeight() / 2 - 1);
    g.setColor(Color.white);
    if (vertical)
      g.drawLine(getWidth() / 2, 2, getWidth() / 2, getHeight() - 3);
    else
      g.drawLine(2, getHeight() / 2, getWidth() - 3, getHeight() / 2);
  }
}
