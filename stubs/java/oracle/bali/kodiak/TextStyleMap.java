// Stand-in for the UI toolkit class oracle.bali.kodiak.TextStyleMap.
package oracle.bali.kodiak;

import java.awt.Color;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/** The text styles of the code editor by kind of token. */
public class TextStyleMap
{
  public static final int PLAIN = 0;
  public static final int KEYWORD = 1;
  public static final int STRING = 2;
  public static final int COMMENT = 3;

  private static final TextStyleMap s_default = new TextStyleMap();
  private final SimpleAttributeSet[] m_styles = new SimpleAttributeSet[4];

  public TextStyleMap()
  {
    for (int i = 0; i < m_styles.length; i++)
      m_styles[i] = new SimpleAttributeSet();
    StyleConstants.setForeground(m_styles[PLAIN], Color.black);
    StyleConstants.setForeground(m_styles[KEYWORD], new Color(0, 0, 160));
    StyleConstants.setBold(m_styles[KEYWORD], true);
    StyleConstants.setForeground(m_styles[STRING], new Color(128, 0, 0));
    StyleConstants.setForeground(m_styles[COMMENT], new Color(0, 128, 0));
    StyleConstants.setItalic(m_styles[COMMENT], true);
  }

  public static TextStyleMap getDefault()
  {
    return s_default;
  }

  public SimpleAttributeSet getStyle(int kind)
  {
    return m_styles[kind];
  }
}
