// Stand-in for the UI toolkit class oracle.ewt.border.GroupBoxBorder.
package oracle.ewt.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;

/** A frame with a title set into its top edge, usable as a Swing border and a border painter. */
public class GroupBoxBorder implements Border, BorderPainter
{
  private final String m_title;
  private final BorderPainter m_frame;
  private final int m_padding;

  public GroupBoxBorder(String title, BorderPainter frame, int padding)
  {
    m_title = title;
    m_frame = frame;
    m_padding = padding;
  }

  public Insets getInsets(PaintContext context)
  {
    FontMetrics fm = context.getFontMetrics(context.getPaintFont());
    Insets in = m_frame.getInsets(context);
    return new Insets(Math.max(in.top, fm.getHeight()) + m_padding, in.left + m_padding + 4,
                      in.bottom + m_padding + 2, in.right + m_padding + 4);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    Insets in = getInsets(context);
    FontMetrics fm = context.getFontMetrics(context.getPaintFont());
    return new Dimension(in.left + in.right + fm.stringWidth(m_title == null ? "" : m_title) + 16,
                         in.top + in.bottom);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int w, int h)
  {
    g.setFont(context.getPaintFont());
    FontMetrics fm = g.getFontMetrics();
    int top = y + fm.getHeight() / 2;
    m_frame.paint(context, g, x, top, w, h - (top - y));
    if (m_title != null && m_title.length() > 0)
    {
      Component c = context.getComponent();
      g.setColor(c != null && c.getBackground() != null ? c.getBackground() : Color.lightGray);
      g.fillRect(x + 6, y, fm.stringWidth(m_title) + 4, fm.getHeight());
      g.setColor(context.getPaintForeground());
      g.drawString(m_title, x + 8, y + fm.getAscent());
    }
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    paint(new PaintContext(c, null, c.isEnabled(), false), g, x, y, width, height);
  }

  public Insets getBorderInsets(Component c)
  {
    return getInsets(new PaintContext(c, null, c.isEnabled(), false));
  }

  public boolean isBorderOpaque()
  {
    return false;
  }
}
