// Stand-in for the UI toolkit class oracle.ewt.painter.LinePainter.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/** Paints a one-pixel line across the middle of the space, horizontal or vertical. */
public class LinePainter implements Painter
{
  private final boolean m_horizontal;
  private final boolean m_raised;

  public LinePainter(boolean horizontal, boolean raised)
  {
    m_horizontal = horizontal;
    m_raised = raised;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return m_horizontal ? new Dimension(0, 2) : new Dimension(2, 0);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    g.setColor(m_raised ? Color.white : Color.gray);
    if (m_horizontal)
      g.drawLine(x, y + height / 2, x + width - 1, y + height / 2);
    else
      g.drawLine(x + width / 2, y, x + width / 2, y + height - 1);
  }
}
