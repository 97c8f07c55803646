package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Drill-down report of the tuning advisor: the suggestions for one problem
 * hour of one concurrent manager.
 */
public class ViwCMTuningSuggestionReport extends ViwCMTreeObjReport
{
  /**
   * @param problem the problem to give suggestions for
   * @param utilizationDataSource utilization data the problem was found in
   * @param options options of the advisor, with the tuning thresholds
   */
  public ViwCMTuningSuggestionReport(ViwCMProblem problem,
                                     ViwCMUtilizationDataSource utilizationDataSource,
                                     ViwCMReportOptions options)
  {
    super("3146", "3147", "1017", options);
    m_problem = problem;
    m_utilizationDataSource = utilizationDataSource;
  }

  /**
   * @return the utilization data the problem was found in
   */
  public ViwCMUtilizationDataSource getUtilizationDataSource()
  {
    return m_utilizationDataSource;
  }

  public ViwReportView createReportView(String name, LWContainer container)
  {
    return new ViwCMTuningSuggestionView(name, this, container, m_problem);
  }

  public String getInternalLabel()
  {
    return CM_TUNING_SUGGESTION;
  }

  private ViwCMProblem               m_problem = null;
  private ViwCMUtilizationDataSource m_utilizationDataSource = null;
}
