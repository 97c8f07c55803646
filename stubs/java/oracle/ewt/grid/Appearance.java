// Stand-in for the UI toolkit class oracle.ewt.grid.Appearance.
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Font;

/** The look of a cell, a row or a whole grid; unset values (null) fall back to the grid's. */
public class Appearance implements oracle.ewt.graphics.Appearance
{
  private Color m_background;
  private Color m_foreground;
  private Font m_font;
  private int m_justify;

  public Appearance()
  {
  }

  /** A copy of another appearance. */
  public Appearance(oracle.ewt.graphics.Appearance a)
  {
    if (a != null)
    {
      m_background = a.getBackground();
      m_foreground = a.getForeground();
      m_font = a.getFont();
      m_justify = a.getHorizontalJustify();
    }
  }

  public Color getBackground()
  {
    return m_background;
  }

  public void setBackground(Color color)
  {
    m_background = color;
  }

  public Color getForeground()
  {
    return m_foreground;
  }

  public void setForeground(Color color)
  {
    m_foreground = color;
  }

  public Font getFont()
  {
    return m_font;
  }

  public void setFont(Font font)
  {
    m_font = font;
  }

  public int getHorizontalJustify()
  {
    return m_justify;
  }

  public void setHorizontalJustify(int justify)
  {
    m_justify = justify;
  }
}
