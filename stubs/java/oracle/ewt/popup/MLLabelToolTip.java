// Stand-in for the UI toolkit class oracle.ewt.popup.MLLabelToolTip.
package oracle.ewt.popup;

/** The tool tip that shows its value as multi-line text. */
public class MLLabelToolTip
{
  private static final MLLabelToolTip s_toolTip = new MLLabelToolTip();

  public static MLLabelToolTip getToolTip()
  {
    return s_toolTip;
  }

  /** The tip text in HTML, one line per line of the value. */
  public String format(Object value)
  {
    String s = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;");
    return "<html>" + s.replace("\n", "<br>") + "</html>";
  }
}
