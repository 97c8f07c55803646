// Stand-in for the UI toolkit class oracle.ewt.painter.Painter.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/** Paints a piece of data (a cell, an item, a border) described by a paint context. */
public interface Painter
{
  Dimension getPreferredSize(PaintContext context);

  void paint(PaintContext context, Graphics g, int x, int y, int width, int height);
}
