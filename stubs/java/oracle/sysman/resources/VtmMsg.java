// Stand-in for the Vtm message bundle of the shared client libraries (English).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vtm messages the callers load by key. */
public class VtmMsg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "5005", "Performance Manager" },
    { "5006", "Capacity Planner" },
    { "5008", "Performance Overview" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
