// Stand-in for the UI toolkit class oracle.ewt.graphics.separator.SeparatorPainter.
package oracle.ewt.graphics.separator;

import java.awt.Color;
import java.awt.Graphics;

/** Paints a separator line of a given thickness. */
public interface SeparatorPainter
{
  void paintSeparator(Graphics g, Color color, int x, int y, int length, int thickness, boolean horizontal);
}
