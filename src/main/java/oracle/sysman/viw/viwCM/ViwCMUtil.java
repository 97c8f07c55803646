/*
 * Gives static access to the ViwCM message and image bundles, which are loaded once when the class
 * initializes. It also turns a day index into its localized name.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Image;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class ViwCMUtil extends ViwUtil
{
  static MessageBundle m_msgBundle = null;
  static VxxnImage m_imgBundle = null;

  /**
   * Runs once at class load, so every getter below can use both bundles without a null check.
   */
  static
  {
    m_msgBundle = new MessageBundle("ViwCM");
    m_imgBundle = new VxxnImage("ViwCM");
  }

  public static String getMessage(String key)
  {
    return m_msgBundle.getMessage(key, false);
  }

  public static String getMessage(String key, Object[] args)
  {
    return m_msgBundle.getMessage(key, false, args);
  }

  public static Image getImage(String name)
  {
    return m_imgBundle.getImage(name);
  }

  /**
   * Maps indexes 0 to 6 onto fixed message keys. Any other value, such as 7 or -1, comes back as
   * its plain decimal text, for example "7".
   */
  public static String getStringDay(int day)
  {
    if (day == 0)
      return getMessage("3082");
    if (day == 1)
      return getMessage("3083");
    if (day == 2)
      return getMessage("3084");
    if (day == 3)
      return getMessage("3085");
    if (day == 4)
      return getMessage("3086");
    if (day == 5)
      return getMessage("3087");
    if (day == 6)
      return getMessage("3088");
    return day + "";
  }
}
