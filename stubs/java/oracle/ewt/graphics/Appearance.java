// Stand-in for the UI toolkit class oracle.ewt.graphics.Appearance.
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

/** How a cell or row looks: colours, font and horizontal justification. */
public interface Appearance
{
  Color getBackground();

  void setBackground(Color color);

  Color getForeground();

  void setForeground(Color color);

  Font getFont();

  void setFont(Font font);

  /** 0 left (default), 1 centre, 2 right. */
  int getHorizontalJustify();

  void setHorizontalJustify(int justify);
}
