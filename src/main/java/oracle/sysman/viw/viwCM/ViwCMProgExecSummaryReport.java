package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

public class ViwCMProgExecSummaryReport extends ViwCMTreeObjReport
{
  /**
   * Constructor.
   */
  public ViwCMProgExecSummaryReport()
  {
    super("3008", "3009", "1001");
    // The view looks up the application and minimum-duration options. Without them it applies no
    // application filter and treats the minimum duration as 0.
    getOptions().add(new ViwCMOptionsApp());
    getOptions().add(new ViwCMOptionsMinDuration());
    getOptions().add(new ViwOptionsLimitRows());
  }

  /**
   * Create a view for the report, used for closer data examination.
   */
  public ViwReportView createReportView(String serviceName,
                                        LWContainer container)
  {
    return(new ViwCMProgExecSummaryView(serviceName, this, container));
  }

  /**
   * Get internal string identifying this report.
   */
  public String getInternalLabel()
  {
    return(ViwCMTreeObjReport.CM_PROG_EXEC_SUMMARY);
  }

}
