// Stand-in for the UI toolkit class oracle.ewt.UIManager.
package oracle.ewt;

import java.awt.Color;
import javax.swing.UIDefaults;
import oracle.ewt.border.GroupBoxBorder;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.painter.BorderPainter;

/** The toolkit's look-and-feel defaults: named colours and group box painters. */
public class UIManager
{
  private static final UIDefaults s_defaults = new UIDefaults();

  static
  {
    Color control = javax.swing.UIManager.getColor("control");
    if (control == null)
      control = new Color(0xcc, 0xcc, 0xcc);
    s_defaults.put(LookAndFeel.DIALOG, control);
    s_defaults.put(LookAndFeel.LIGHT_INTENSITY, control);
    s_defaults.put(LookAndFeel.DARK_LOOK, control.darker());
    s_defaults.put(LookAndFeel.LIGHT_LOOK, control.brighter());
    s_defaults.put(LookAndFeel.TEXT_TEXT, Color.black);
    s_defaults.put(LookAndFeel.TEXT_INACTIVE_TEXT, Color.gray);
  }

  /** The defaults table holding the named colours. */
  public static UIDefaults getDefaults()
  {
    return s_defaults;
  }

  public static Color getColor(Object key)
  {
    return s_defaults.getColor(key);
  }

  /** A border painter drawing an etched frame with the title in its top edge. */
  public static BorderPainter createGroupBoxPainter(String title)
  {
    return new GroupBoxBorder(title, InsetFramePainter.getFramePainter(), 2);
  }
}
