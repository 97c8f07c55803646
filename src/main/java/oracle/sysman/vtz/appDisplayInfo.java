/*
 * Holds an internal name, a display name key and a display icon key, set once in the constructor
 * and returned unchanged through package-private accessors.
 */
package oracle.sysman.vtz;

/**
 * package private helper class  that tracks display information
 * for registered applications.
*/

class appDisplayInfo
{
  private String strInternalName = null;
  private String strDisplayNameKey = null;
  private String strDisplayIconKey = null;

  appDisplayInfo(String intName, String dspName, String dspIcon)
  {
    strInternalName = intName;
    strDisplayNameKey = dspName;
    strDisplayIconKey = dspIcon;
  }

  String internalName()
  {
    return strInternalName;
  }

  /**
   * Returns the key passed as dspName; no message lookup happens here.
   */
  String displayName()
  {
    return strDisplayNameKey;
  }
  String displayIcon()
  {
    return strDisplayIconKey;
  }
}
