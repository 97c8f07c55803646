/*
 * Defines the long-running requests report. Its constructor registers application,
 * minimum-duration and row-limit options, and createReportView builds a ViwCMReqLongRunningView
 * over this report in the given container.
 */
package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

public class ViwCMReqLongRunningReport
  extends ViwCMTreeObjReport
{

  public ViwCMReqLongRunningReport ()
  {
    super (
        "3063",
        "3064",
        "1001" );

    getOptions ().add (new ViwCMOptionsApp ());
    getOptions ().add (new ViwCMOptionsMinDuration ());
    getOptions ().add (new ViwOptionsLimitRows ());
  }

  public ViwReportView createReportView (
      String name,
      LWContainer container)
  {
    return new ViwCMReqLongRunningView (name, this, container);
  }

  public String getInternalLabel ()
  {
    return CM_REQ_LONG_RUNNING;
  }

}
