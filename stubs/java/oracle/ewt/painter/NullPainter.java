// Stand-in for the UI toolkit class oracle.ewt.painter.NullPainter.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/** Paints nothing and takes no space. */
public class NullPainter implements BorderPainter
{
  public Dimension getPreferredSize(PaintContext context)
  {
    return new Dimension(0, 0);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
  }

  public Insets getInsets(PaintContext context)
  {
    return new Insets(0, 0, 0, 0);
  }
}
