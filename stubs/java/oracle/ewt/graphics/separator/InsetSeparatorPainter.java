// Stand-in for the UI toolkit class oracle.ewt.graphics.separator.InsetSeparatorPainter.
package oracle.ewt.graphics.separator;

import java.awt.Color;
import java.awt.Graphics;

/** An etched separator: a dark line with a light line beside it. */
public class InsetSeparatorPainter implements SeparatorPainter
{
  private static final InsetSeparatorPainter s_painter = new InsetSeparatorPainter();

  public static SeparatorPainter getSeparatorPainter()
  {
    return s_painter;
  }

  public void paintSeparator(Graphics g, Color color, int x, int y, int length, int thickness, boolean horizontal)
  {
    int half = Math.max(1, thickness / 2);
    g.setColor(Color.gray);
    if (horizontal)
      g.fillRect(x, y, length, half);
    else
      g.fillRect(x, y, half, length);
    g.setColor(Color.white);
    if (horizontal)
      g.fillRect(x, y + half, length, half);
    else
      g.fillRect(x + half, y, half, length);
  }
}
