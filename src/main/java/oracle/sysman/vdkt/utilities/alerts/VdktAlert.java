package oracle.sysman.vdkt.utilities.alerts;

import java.awt.Dialog;
import java.awt.Frame;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;

/**
 * Modal alert of the tuning tools: a message, optionally followed by detail
 * text such as the error of the database, with the severity and buttons of
 * an AppAlert. runAlert returns the button chosen.
 */
public class VdktAlert extends AppAlert
{
  public VdktAlert(Frame parent, String message, int severity, int options)
  {
    super(parent, message, severity, options);
  }

  public VdktAlert(Frame parent, String message, String detail, int severity, int options)
  {
    super(parent, withDetail(message, detail), severity, options);
  }

  public VdktAlert(Dialog parent, String message, String detail, int severity, int options)
  {
    super(parent, withDetail(message, detail), severity, options);
  }

  /**
   * @return the message, followed by the detail in a paragraph of its own when there is one
   */
  private static String withDetail(String message, String detail)
  {
    if (detail == null || detail.trim().length() == 0)
      return message;
    return message + "\n\n" + detail;
  }
}
