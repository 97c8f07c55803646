// Stand-in for the Vtc message bundle of the shared client libraries (English).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vtc messages the callers load by key. */
public class VtcMsg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "1341", "The management server domain could not be found. Check the management server name and log on again." },
    { "1345", "The management server could not be reached." },
    { "1500", "Extract..." },
    { "3202", "Quick Tour" },
    { "3502", "Username:" },
    { "3503", "Password:" },
    { "3508", "connected to " },
    { "6800", "User: " },
    { "9106", "Change Management Pack" },
    { "9107", "Change Manager" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
