// Stand-in for the console SDK's palette registry: which console applications are installed.
package oracle.sysman.emSDK.common.registry;

import java.util.StringTokenizer;

import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The applications of the console's palette. The installed ones are listed, comma separated, in
 * the setting <code>console.installed</code>.
 */
public class PaletteApplication
{
  private PaletteApplication()
  {
  }

  /** Whether the application <code>id</code> is installed. */
  public static boolean isApplicationInstalled(String id)
  {
    StringTokenizer tokens = new StringTokenizer(VxxStandInSettings.get("console.installed", ""), ", ");
    while (tokens.hasMoreTokens())
      if (tokens.nextToken().equals(id))
        return true;
    return false;
  }
}
