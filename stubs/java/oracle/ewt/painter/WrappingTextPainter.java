// Stand-in for the UI toolkit class oracle.ewt.painter.WrappingTextPainter.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import oracle.ewt.textWrapper.TextWrapper;

/** Paints the data as text broken into lines by a text wrapper. */
public class WrappingTextPainter implements Painter
{
  private final TextWrapper m_wrapper;

  public WrappingTextPainter(TextWrapper wrapper)
  {
    m_wrapper = wrapper;
  }

  private String text(PaintContext context)
  {
    Object o = context.getPaintData(PaintContext.LABEL_KEY);
    return o == null ? "" : o.toString();
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    FontMetrics fm = context.getFontMetrics(context.getPaintFont());
    String[] lines = m_wrapper.wrap(text(context), fm, Integer.MAX_VALUE);
    int w = 0;
    for (String l : lines)
      w = Math.max(w, fm.stringWidth(l));
    return new Dimension(w + 4, lines.length * fm.getHeight() + 2);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    if (context.getPaintBackground() != null)
    {
      g.setColor(context.getPaintBackground());
      g.fillRect(x, y, width, height);
    }
    g.setFont(context.getPaintFont());
    g.setColor(context.getPaintForeground());
    FontMetrics fm = g.getFontMetrics();
    int ly = y + 1 + fm.getAscent();
    for (String l : m_wrapper.wrap(text(context), fm, width - 4))
    {
      g.drawString(l, x + 2, ly);
      ly += fm.getHeight();
    }
  }
}
