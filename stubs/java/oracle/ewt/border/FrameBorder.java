// Stand-in for the UI toolkit class oracle.ewt.border.FrameBorder.
package oracle.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;

/** A border drawn by a frame painter, with a padding inside the frame. */
public class FrameBorder implements Border
{
  private final int m_padding;
  private final BorderPainter m_painter;

  public FrameBorder(int padding, BorderPainter painter)
  {
    m_padding = padding;
    m_painter = painter;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    m_painter.paint(new PaintContext(c, null, c.isEnabled(), false), g, x, y, width, height);
  }

  public Insets getBorderInsets(Component c)
  {
    Insets in = m_painter.getInsets(new PaintContext(c, null, c.isEnabled(), false));
    return new Insets(in.top + m_padding, in.left + m_padding, in.bottom + m_padding, in.right + m_padding);
  }

  public boolean isBorderOpaque()
  {
    return false;
  }
}
