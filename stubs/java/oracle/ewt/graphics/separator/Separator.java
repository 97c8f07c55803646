// Stand-in for the UI toolkit class oracle.ewt.graphics.separator.Separator.
package oracle.ewt.graphics.separator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import oracle.ewt.lwAWT.LWComponent;

/** A separator line; as a component it draws horizontally when wider than high. */
public class Separator extends LWComponent
{
  private final SeparatorPainter m_painter;
  private final Color m_color;
  private final int m_thickness;

  public Separator(SeparatorPainter painter, Color color, int thickness)
  {
    m_painter = painter;
    m_color = color;
    m_thickness = thickness;
  }

  public Color getColor()
  {
    return m_color;
  }

  /** Draws the line at the given place. */
  public void paintSeparator(Graphics g, int x, int y, int length, boolean horizontal)
  {
    m_painter.paintSeparator(g, m_color, x, y, length, m_thickness, horizontal);
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(m_thickness, m_thickness);
  }

  protected void paintComponent(Graphics g)
  {
    boolean h = getWidth() >= getHeight();
    paintSeparator(g, 0, h ? (getHeight() - m_thickness) / 2 : 0, h ? getWidth() : getHeight(), h);
  }
}
