// Stand-in for the UI toolkit class oracle.ewt.graphics.separator.PlainSeparatorPainter.
package oracle.ewt.graphics.separator;

import java.awt.Color;
import java.awt.Graphics;

/** A flat separator line in the given colour. */
public class PlainSeparatorPainter implements SeparatorPainter
{
  private static final PlainSeparatorPainter s_painter = new PlainSeparatorPainter();

  public static SeparatorPainter getSeparatorPainter()
  {
    return s_painter;
  }

  public void paintSeparator(Graphics g, Color color, int x, int y, int length, int thickness, boolean horizontal)
  {
    g.setColor(color == null ? Color.gray : color);
    if (horizontal)
      g.fillRect(x, y, length, thickness);
    else
      g.fillRect(x, y, thickness, length);
  }
}
