// Stand-in for the Vtk message bundle of the shared client libraries (English).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vtk messages the callers load by key. */
public class VtkMsg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "3000", "OK" },
    { "3001", "Cancel" },
    { "3009", "Service:" },
    { "3010", "Help" },
    { "3014", "Connect as:" },
    { "3015", "Normal" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
