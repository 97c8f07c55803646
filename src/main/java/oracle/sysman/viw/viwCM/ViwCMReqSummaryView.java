/*
 * Builds the SQL for a monthly summary of concurrent requests: start month, total run, average run
 * and request count, grouped by the month of actual start and ordered by its label.
 * accessAggregatedTables picks the source. The pre-summarised program table is used when the data
 * is not live and no minimum duration is set. Otherwise the base request table is used. The
 * SELECT, FROM and WHERE getters each ask accessAggregatedTables separately, so all three follow
 * the same source as long as the options don't change between calls.
 */
package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/*
  Table displaying the monthly summary of concurrent requests.
*/

public class ViwCMReqSummaryView extends ViwCMReportView
{

  // Constructors
  public ViwCMReqSummaryView(String sLabel, ViwCMTreeObjReport rpt,
			  LWContainer parent)
  {
    // ViwCMReportView
    super(sLabel, rpt, rpt.getCMOptions(), parent);
    // Only the container form builds its controls before fetching.
    createControls(parent);
    getData();
  }

  public ViwCMReqSummaryView(String sLabel, ViwCMTreeObjReport rpt, ViwCMReportOptions rptOpts,
			  ViwApp app)
  {
    super(sLabel, rpt, rptOpts, app);
    getData();
  }
  
  protected void setAppearance()
  {
    super.setAppearance();
    // Widths follow the four SELECT columns in order.
    getTable().setColumnWidth(0, COL_WIDTH_USERNAME); // Month
    getTable().setColumnWidth(1, COL_WIDTH_USERNAME); // Total Run
    getTable().setColumnWidth(2, COL_WIDTH_USERNAME); // Average Run
    getTable().setColumnWidth(3, COL_WIDTH_STRING); // Number of Requests
  }

  // SQL - Constant parts
  private static String sqlGroupBy = "\n       "+ViwCMFnd.ReqTable().ActualStartMonthYear().getColumn();
  /**
   * Grouping uses the month column expression, while ordering uses its label.
   */
  private static String sqlOrderBy = "\n       "+ViwCMFnd.ReqTable().ActualStartMonthYear().getLabel();
  
  public String getSelectClause()
  { 
    String sqlSelect;	       
    // Both branches select the same four measures in the same order, so the column widths fit
    // either source.
    if (accessAggregatedTables())
    {
      // access request summary table, select appropriate columns.
      sqlSelect = "\n       "+ 
                  ViwCMFnd.ProgSummTable().ActualStartMonthYear().getSelect()+",\n       "+
                  ViwCMFnd.ProgSummTable().TotRun().getSelect()+",\n       "+ 
                  ViwCMFnd.ProgSummTable().AveRun().getSelect()+",\n       "+ 
                  ViwCMFnd.ProgSummTable().NumRequests().getSelect(); 
    }
    else
    {
      // access base request table, select appropriate columns.
      sqlSelect = "\n       "+
                  ViwCMFnd.ReqTable().ActualStartMonthYear().getSelect()+",\n       "+
                  ViwCMFnd.ReqTable().TotRun().getSelect()+",\n       "+
                  ViwCMFnd.ReqTable().AveRun().getSelect()+",\n       "+
                  ViwCMFnd.ReqTable().NumRequests().getSelect();
    }
    return sqlSelect;
  }

  public String getFromClause()
  {
    String sqlFrom;  
    // The schema prefix is added in both branches, for live data as well as repository data.
    String sz = getMetaData().getSchema();       

    if (accessAggregatedTables())
    {
      // access request summary table.
      sqlFrom = "\n       "+sz+ViwCMFnd.ProgSummTable().getFrom();
    }
    else
    {
      // access request table.
      sqlFrom = "\n       "+sz+ViwCMFnd.ReqTable().getFrom();
    }
    return sqlFrom;
  }
  
  public String     getWhereClause() 
  { 
    // The summary table only supports the application filter.
    if (accessAggregatedTables())
      return getRepositoryWhereClause();

    String sWhere="";
    // Tracks whether a condition has already been written, so that later ones get "and". For live
    // data with a minimum duration of 10 and a valid application N, the result is the valid-run
    // filter, then "and ... >= 10", then "and ...program_application_id = N".
    boolean bContinue = false;
    // Valid programs only
    if (getMetaData().isLiveApps()) {
       sWhere =ViwCMFnd.ReqTable().getValidRunRequestWhere(false);
      bContinue = true;
    }

    // Minimum Duration
    ViwCMOptionsMinDuration optMinDur = getCMOptions().findOptionsMinDuration();
    if (optMinDur != null)
    {
      long dur = optMinDur.getMinDuration();
      // A minimum duration of zero or less adds nothing.
      if (dur > 0)
      {
        sWhere += (bContinue?"\n       and ":"\n       ");
        sWhere += ViwCMFnd.ReqTable().getDurationMinWhere()+
                  " >= "+
                  dur; 
        bContinue = true;
      }
    }

    // Include application filtering.
    ViwCMOptionsApp optApp = getCMOptions().findOptionsApp();
    if (optApp != null)
    {
      int iAppID = optApp.getApplicationID(getMetaData());
      if (optApp.isValid(iAppID))
      {
        sWhere += (bContinue?"\n       and ":"\n       ");
        sWhere += ViwCMFnd.ReqTable().getAlias()+".program_application_id = "+
                   iAppID;
      }
    }

    // May be empty when the data is not live and no filter applies.
    return sWhere;
  }
 
  private String getRepositoryWhereClause()
  {
    String sWhere="";

    // Include application filtering.
    ViwCMOptionsApp optApp = getCMOptions().findOptionsApp();
    if (optApp != null)
    {
      int iAppID = optApp.getApplicationID(getMetaData());
      if (optApp.isValid(iAppID))
      {
        // The only possible condition, so it takes no leading "and".
        sWhere += "\n       "+ViwCMFnd.ProgSummTable().getAlias()+".program_application_id = "+
                   iAppID;
      }
    }

    return sWhere;
  }

  // Only select from aggregated tables if the apps is not-live, and the
  // min duration option is set such that aggregation does not cause loss of data.
  protected boolean accessAggregatedTables()
  {
    // A missing option counts as 0. Non-live data then uses the summary table, while a minimum of
    // 5 forces the base request table.
    long minDur = 0;
    ViwCMOptionsMinDuration optMinDur = getCMOptions().findOptionsMinDuration();
    if (optMinDur != null)
      minDur = optMinDur.getMinDuration();

    return (!getMetaData().isLiveApps() && minDur==0);
  }
  
  // Abstract methods.
  public String getPeriodColumn()
  { 
    // Period filtering uses the request's actual start column.
    return ViwCMFnd.ReqTable().ActualStart().getColumn();
  }
  public String getOrderByClause() { return sqlOrderBy; }
  public String getGroupByClause() { return sqlGroupBy; }
  
  // constants
  protected int       getPreferredWidth()   { return PREFERRED_WIDTH;   };
  /**
   * Fixed preferred size of 79 by 23.
   */
  protected int       getPreferredHeight()  { return PREFERRED_HEIGHT;  };
  private final static int       PREFERRED_WIDTH = 79;
  private final static int       PREFERRED_HEIGHT = 23;

} // ViwCMReqSummaryView
