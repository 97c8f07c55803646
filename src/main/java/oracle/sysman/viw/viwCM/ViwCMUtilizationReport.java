package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Report of the utilization of the concurrent manager queues, hour by hour
 * over the week.
 */
public class ViwCMUtilizationReport extends ViwCMTreeObjReport
{
  /**
   * Utilization report with the default options, the period.
   */
  public ViwCMUtilizationReport()
  {
    super("3018", "3019", "1002");
  }

  public ViwReportView createReportView(String name, LWContainer container)
  {
    return new ViwCMUtilizationView(name, this, container);
  }

  public String getInternalLabel()
  {
    return CM_UTILIZATION;
  }
}
