// Stand-in for the UI toolkit class oracle.ewt.border.MarginBorder.
package oracle.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;

/** An empty border of fixed widths: top, left, bottom, right. */
public class MarginBorder implements Border
{
  private final Insets m_insets;

  public MarginBorder(int top, int left, int bottom, int right)
  {
    m_insets = new Insets(top, left, bottom, right);
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
  }

  public Insets getBorderInsets(Component c)
  {
    return (Insets) m_insets.clone();
  }

  public boolean isBorderOpaque()
  {
    return false;
  }
}
