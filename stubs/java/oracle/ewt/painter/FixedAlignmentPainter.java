// Stand-in for the UI toolkit class oracle.ewt.painter.FixedAlignmentPainter.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/** Paints another painter at its preferred size, centred in the space given. */
public class FixedAlignmentPainter implements Painter
{
  private final Painter m_painter;

  public FixedAlignmentPainter(Painter painter)
  {
    m_painter = painter;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return m_painter.getPreferredSize(context);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    if (context.getPaintBackground() != null)
    {
      g.setColor(context.getPaintBackground());
      g.fillRect(x, y, width, height);
    }
    Dimension d = m_painter.getPreferredSize(context);
    int w = Math.min(d.width, width);
    int h = Math.min(d.height, height);
    m_painter.paint(context, g, x + (width - w) / 2, y + (height - h) / 2, w, h);
  }
}
