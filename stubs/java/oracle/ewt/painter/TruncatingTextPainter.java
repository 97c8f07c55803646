// Stand-in for the UI toolkit class oracle.ewt.painter.TruncatingTextPainter.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Paints the data as one line of text, cut and ended with "..." where it is wider than the space.
 * Also the default painter of cells and items.
 */
public class TruncatingTextPainter implements Painter
{
  protected String getText(PaintContext context)
  {
    Object o = context.getPaintData(PaintContext.LABEL_KEY);
    return o == null ? "" : o.toString();
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    FontMetrics fm = context.getFontMetrics(context.getPaintFont());
    return new Dimension(fm.stringWidth(getText(context)) + 4, fm.getHeight() + 2);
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
    String s = getText(context);
    if (fm.stringWidth(s) > width - 4)
    {
      int n = s.length();
      while (n > 0 && fm.stringWidth(s.substring(0, n) + "...") > width - 4)
        n--;
      s = s.substring(0, n) + "...";
    }
    int tx = x + 2;
    if (context.getHorizontalJustify() == 1)
      tx = x + (width - fm.stringWidth(s)) / 2;
    else if (context.getHorizontalJustify() == 2)
      tx = x + width - 2 - fm.stringWidth(s);
    g.drawString(s, tx, y + (height - fm.getHeight()) / 2 + fm.getAscent());
  }
}
