package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/*
  Top-level report for the CM Request Summary.
*/

public class ViwCMReqSummaryReport extends ViwCMTreeObjReport
{
  // Constructors

  public ViwCMReqSummaryReport()
  {
    super("3158",
          "3159",
          "1001",
          new ViwCMReportOptions());
    // Set default options.
    getOptions().add(new ViwCMOptionsPeriod(4));
    getOptions().add(new ViwCMOptionsApp());
    // A default minimum duration of 0 lets non-live views read the aggregated summary table; see
    // accessAggregatedTables.
    getOptions().add(new ViwCMOptionsMinDuration(0l));
  }
 
  // Operations
  
 public ViwReportView createReportView(String sLabel, LWContainer parent)
 {
   return new ViwCMReqSummaryView(sLabel, this, parent);
 }
 
 // ViwTreeObject implementation
 public String getInternalLabel() { return CM_REQ_SUMMARY; }

}
