/*
 * Report properties dialog for Apps views; initHelp points its help at the master book's
 * ViwReportProperties topic.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Frame;

/**
 *   properties dlgt
 */
public class ViwCMReportProperties extends ViwReportProperties
{


  public ViwCMReportProperties (Frame owner, ViwReportView view)
  {
    super (owner, view);
  }


  /**
   * initHelp
   **/
  protected void initHelp()
  {
    setHelpBook("master");
    setHelpTopic("ViwReportProperties");
  }


}
