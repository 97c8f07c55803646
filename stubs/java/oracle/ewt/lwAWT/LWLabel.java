// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWLabel.
package oracle.ewt.lwAWT;

import java.awt.Image;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** A text (and image) label. Alignments: 0 centre, 1 left, 2 right, 3 leading. */
public class LWLabel extends JLabel
{
  public LWLabel()
  {
    this("", 1);
  }

  public LWLabel(String text)
  {
    this(text, 1);
  }

  public LWLabel(String text, int alignment)
  {
    super(text);
    setAlignment(alignment);
  }

  public void setAlignment(int alignment)
  {
    setHorizontalAlignment(toSwing(alignment));
  }

  static int toSwing(int alignment)
  {
    switch (alignment)
    {
      case 0:
        return SwingConstants.CENTER;
      case 2:
        return SwingConstants.RIGHT;
      case 3:
        return SwingConstants.LEADING;
      default:
        return SwingConstants.LEFT;
    }
  }

  public void setImage(Image image)
  {
    setIcon(image == null ? null : new ImageIcon(image));
  }

  public void setToolTipValue(Object value)
  {
    setToolTipText(value == null ? null : value.toString());
  }
}
