package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Drill-down report of a tuning suggestion: the utilization grid of one
 * queue, shown from the data the advisor already retrieved.
 */
public class ViwCMTuningUtilizationReport extends ViwCMTreeObjReport
{
  /**
   * @param dataSource utilization data, with the queue to show selected
   */
  public ViwCMTuningUtilizationReport(ViwCMUtilizationDataSource dataSource)
  {
    super("3155", "3156", "1002");
    m_dataSource = dataSource;
  }

  /**
   * @return the utilization data shown by the view
   */
  public ViwCMUtilizationDataSource getDataSource()
  {
    return m_dataSource;
  }

  public ViwReportView createReportView(String name, LWContainer container)
  {
    return new ViwCMTuningUtilizationView(name, this, container);
  }

  public String getInternalLabel()
  {
    return CM_TUNING_UTILIZATION;
  }

  private ViwCMUtilizationDataSource m_dataSource = null;
}
