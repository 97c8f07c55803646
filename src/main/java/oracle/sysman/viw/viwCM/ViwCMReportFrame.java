package oracle.sysman.viw.viwCM;

import java.awt.Image;

/**
 * frame to hold report views
 */
public class ViwCMReportFrame extends ViwReportFrame
{

  /**
   * create the frame with the specified report and Apps connection
   */
  public ViwCMReportFrame (String name, ViwCMTreeObjReport report, ViwApp app)
  {
    super (name, report, app);
  }

  /**
   * get the application image
   * @return the application image
   */
  protected Image getApplicationImage ()
  {
    // Loads the frame icon through ViwCMUtil by its key.
    return ViwCMUtil.getImage ("0001");
  }

  /**
   * show the help contents
   */
  protected void doShowHelp ()
  {
    // Help opens the app's contents page rather than a specific topic.
    getApp ().showHelpContents ();
  }

  /**
   * gc
   **/
  protected void finalize () throws Throwable
  {
    super.finalize ();
  }

}
