package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Report that finds the hours in which requests waited on a concurrent
 * manager and gives tuning advice for them.
 */
public class ViwCMTuningAdvisorReport extends ViwCMTreeObjReport
{
  /**
   * Tuning advisor with the period, the wait range of the requests counted
   * and the tuning thresholds.
   */
  public ViwCMTuningAdvisorReport()
  {
    super("3027", "3028", "1017");
    getOptions().add(new ViwCMOptionsMinMaxWait());
    getOptions().add(new ViwCMOptionsTuningThreshold());
  }

  public ViwReportView createReportView(String name, LWContainer container)
  {
    return new ViwCMTuningAdvisorView(name, this, container);
  }

  public String getInternalLabel()
  {
    return CM_TUNING_ADVISOR;
  }
}
