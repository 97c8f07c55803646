// Stand-in for the console's report generator: where reports are written.
package oracle.sysman.vt.reports;

import java.io.File;

import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The report folder: the setting <code>console.reportDir</code>, default <code>reports</code>
 * under the user's home; it is made when missing.
 */
public final class ReportGenerator
{
  private ReportGenerator()
  {
  }

  public static String getFullReportDirectory()
  {
    File dir = new File(VxxStandInSettings.get("console.reportDir",
                                               new File(System.getProperty("user.home"), "reports").getPath()));
    dir.mkdirs();
    return dir.getAbsolutePath();
  }
}
