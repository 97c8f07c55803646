/*
 * Defines the short-waiters request report. Its constructor registers application,
 * minimum-wait/maximum-run and row-limit options, and createReportView builds a
 * ViwCMReqShortWaitersView for this report in the given container.
 */
package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

public class ViwCMReqShortWaitersReport
  extends ViwCMTreeObjReport
{

  public ViwCMReqShortWaitersReport ()
  {
    super (
        "3126",
        "3127",
        "1001"
        );

    getOptions ().add (new ViwCMOptionsApp ());
    getOptions ().add (new ViwCMOptionsMinWaitMaxRun ());
    getOptions ().add (new ViwOptionsLimitRows ());
  }

  public ViwReportView createReportView (
      String name,
      LWContainer container)
  {
    return new ViwCMReqShortWaitersView (name, this, container);
  }

  public String getInternalLabel ()
  {
    return CM_REQ_SHORT_WAITERS;
  }

}
