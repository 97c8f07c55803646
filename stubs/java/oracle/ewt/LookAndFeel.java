// Stand-in for the UI toolkit class oracle.ewt.LookAndFeel.
package oracle.ewt;

/** Names of the colours of the look and feel; UIManager.getColor maps them to colours. */
public class LookAndFeel
{
  public static final String DARK_LOOK = "darkLook";
  public static final String LIGHT_LOOK = "lightLook";
  public static final String LIGHT_INTENSITY = "lightIntensity";
  public static final String DIALOG = "dialog";
  public static final String TEXT_TEXT = "textText";
  public static final String TEXT_INACTIVE_TEXT = "textInactiveText";
}
