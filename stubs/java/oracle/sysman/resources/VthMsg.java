// Stand-in for the Vth message bundle of the shared client libraries (English).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vth messages the callers load by key. */
public class VthMsg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "1000", "Database Manager" },
    { "3151", "vthLogon_dialog" },
    { "3152", "The preferred credentials could not be saved." }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
