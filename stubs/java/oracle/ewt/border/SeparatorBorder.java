// Stand-in for the UI toolkit class oracle.ewt.border.SeparatorBorder.
package oracle.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;
import oracle.ewt.graphics.separator.SeparatorPainter;

/**
 * A separator line along one or more edges (bits: LEFT 1, TOP 2, RIGHT 4, BOTTOM 8), set off by
 * a gap, around an inner border.
 */
public class SeparatorBorder implements Border
{
  public static final int LEFT = 1;
  public static final int TOP = 2;
  public static final int RIGHT = 4;
  public static final int BOTTOM = 8;
  private static final int THICKNESS = 2;

  private final int m_sides;
  private final SeparatorPainter m_painter;
  private final int m_gap;
  private final Border m_inner;

  public SeparatorBorder(int sides, SeparatorPainter painter, int gap, Border inner)
  {
    m_sides = sides;
    m_painter = painter;
    m_gap = gap;
    m_inner = inner;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
  {
    if ((m_sides & TOP) != 0)
      m_painter.paintSeparator(g, null, x, y, w, THICKNESS, true);
    if ((m_sides & BOTTOM) != 0)
      m_painter.paintSeparator(g, null, x, y + h - THICKNESS, w, THICKNESS, true);
    if ((m_sides & LEFT) != 0)
      m_painter.paintSeparator(g, null, x, y, h, THICKNESS, false);
    if ((m_sides & RIGHT) != 0)
      m_painter.paintSeparator(g, null, x + w - THICKNESS, y, h, THICKNESS, false);
  }

  public Insets getBorderInsets(Component c)
  {
    Insets in = m_inner == null ? new Insets(0, 0, 0, 0) : m_inner.getBorderInsets(c);
    int s = THICKNESS + m_gap;
    return new Insets(in.top + ((m_sides & TOP) != 0 ? s : 0), in.left + ((m_sides & LEFT) != 0 ? s : 0),
                      in.bottom + ((m_sides & BOTTOM) != 0 ? s : 0), in.right + ((m_sides & RIGHT) != 0 ? s : 0));
  }

  public boolean isBorderOpaque()
  {
    return false;
  }
}
