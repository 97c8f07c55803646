// Stand-in for the UI toolkit class oracle.ewt.painter.BorderPainter.
package oracle.ewt.painter;

import java.awt.Insets;

/** A painter that draws a border and reserves space for it. */
public interface BorderPainter extends Painter
{
  Insets getInsets(PaintContext context);
}
