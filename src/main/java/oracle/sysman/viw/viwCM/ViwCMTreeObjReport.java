package oracle.sysman.viw.viwCM;

/**
 * Base class of every concurrent manager report. Label, description and icon
 * are given as keys of the ViwCM bundles; the internal labels below are the
 * locale independent names of the reports, used for preference and test keys.
 */
public abstract class ViwCMTreeObjReport extends ViwTreeObjReport
{
  /**
   * Report with the default options, which hold the period.
   * @param labelKey message key of the label
   * @param descKey message key of the description
   * @param iconKey image key of the tree icon
   */
  public ViwCMTreeObjReport(String labelKey, String descKey, String iconKey)
  {
    this(labelKey, descKey, iconKey, createDefaultOptions());
  }

  /**
   * Report with the given options.
   * @param labelKey message key of the label
   * @param descKey message key of the description
   * @param iconKey image key of the tree icon
   * @param options the report options, kept as given
   */
  public ViwCMTreeObjReport(String labelKey, String descKey, String iconKey,
                            ViwCMReportOptions options)
  {
    super(ViwCMUtil.getMessage(labelKey), ViwCMUtil.getImage(iconKey),
          ViwCMUtil.getMessage(descKey));
    setOptions(options);
  }

  /**
   * @return the options of this report as concurrent manager options
   */
  public ViwCMReportOptions getCMOptions()
  {
    return (ViwCMReportOptions) getOptions();
  }

  /**
   * Internal labels of the reports a service node offers, in the order of the
   * tree: the tuning advisor, the queue reports, the request reports and the
   * program reports.
   * @return internal labels of the available reports
   */
  public static String[] availableReports()
  {
    return new String[] { CM_TUNING_ADVISOR,
                          CM_UTILIZATION,
                          CM_QUEUE_USAGE,
                          CM_REQ_BACKUP_BY_TIME,
                          CM_REQ_LONG_RUNNING,
                          CM_REQ_SHORT_WAITERS,
                          CM_REQ_SUMMARY,
                          CM_PROG_EXEC_SUMMARY,
                          CM_PROG_WAIT_SUMMARY };
  }

  /**
   * Default options of a report: the reporting period.
   */
  private static ViwCMReportOptions createDefaultOptions()
  {
    ViwCMReportOptions options = new ViwCMReportOptions();
    options.add(new ViwCMOptionsPeriod());
    return options;
  }

  /** Internal labels of the reports */
  public static final String CM_TUNING_ADVISOR      = "Tuning Advisor";
  public static final String CM_TUNING_SUGGESTION   = "Tuning Suggestion";
  public static final String CM_TUNING_UTILIZATION  = "Tuning Utilization";
  public static final String CM_UTILIZATION         = "Utilization";
  public static final String CM_QUEUE_USAGE         = "Queue Usage";
  public static final String CM_REQ_BACKUP_BY_TIME  = "Requests Waiting By Time";
  public static final String CM_REQ_LONG_RUNNING    = "Long Running Requests";
  public static final String CM_REQ_SHORT_WAITERS   = "Short Running Requests Waiting";
  public static final String CM_REQ_SUMMARY         = "Request Summary";
  public static final String CM_PROG_EXEC_SUMMARY   = "Program Execution Summary";
  public static final String CM_PROG_WAIT_SUMMARY   = "Program Wait Summary";
  public static final String CM_REQ_RUNNING         = "Requests Running";
  public static final String CM_REQ_WAITING         = "Requests Waiting";
  public static final String CM_REQ_DETAILS         = "Request Details";
}
