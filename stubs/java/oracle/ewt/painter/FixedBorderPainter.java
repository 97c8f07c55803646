// Stand-in for the UI toolkit class oracle.ewt.painter.FixedBorderPainter.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/** An empty border of fixed widths: top, left, bottom, right. */
public class FixedBorderPainter implements BorderPainter
{
  private final Insets m_insets;

  public FixedBorderPainter(int top, int left, int bottom, int right)
  {
    m_insets = new Insets(top, left, bottom, right);
  }

  public Insets getInsets(PaintContext context)
  {
    return (Insets) m_insets.clone();
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return new Dimension(m_insets.left + m_insets.right, m_insets.top + m_insets.bottom);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
  }
}
