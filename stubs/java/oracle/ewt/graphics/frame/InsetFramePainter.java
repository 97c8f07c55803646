// Stand-in for the UI toolkit class oracle.ewt.graphics.frame.InsetFramePainter.
package oracle.ewt.graphics.frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;

/** Paints a two-pixel sunken frame. */
public class InsetFramePainter implements BorderPainter
{
  private static final InsetFramePainter s_painter = new InsetFramePainter();

  public static BorderPainter getFramePainter()
  {
    return s_painter;
  }

  public Insets getInsets(PaintContext context)
  {
    return new Insets(2, 2, 2, 2);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return new Dimension(4, 4);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int w, int h)
  {
    g.setColor(Color.gray);
    g.drawLine(x, y, x + w - 1, y);
    g.drawLine(x, y, x, y + h - 1);
    g.setColor(Color.white);
    g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
    g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
    g.setColor(Color.darkGray);
    g.drawLine(x + 1, y + 1, x + w - 2, y + 1);
    g.drawLine(x + 1, y + 1, x + 1, y + h - 2);
  }
}
