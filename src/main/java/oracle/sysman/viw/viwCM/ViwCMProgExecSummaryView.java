package oracle.sysman.viw.viwCM;

import oracle.ewt.grid.Cell;
import oracle.ewt.lwAWT.LWContainer;

/**
 * Report showing details about each program executed.
 *
 * All execution data for a program is shown.
 * Parents & children of particular program provide specific data.
 * For instance, if a parent is a single application, there should
 * be only one entry per program.
 * If a parent is a single manager, any program run by that manager
 * should appear, possibly multiple times for a single application name.
 *
 * The data fields are:
 * <ul>
 *   <li>Application Name
 *   <li>Program Name
 *   <li>Total Duration
 *   <li>Average Runtime
 *   <li>MinRuntime
 *   <li>MaxRuntime
 *   <li>NumRuns
 *   <li>Status
 * <ul>
 */
public class ViwCMProgExecSummaryView extends ViwCMProgSummaryView
  implements ViwDrillableView
{
  /**
   * Constructor that creates the controls in the given container.
   * @param serviceName Which top-level service summary data is from.
   * @param report report that's displaying this view
   * @param parent container for the controls
   */
  public ViwCMProgExecSummaryView(String serviceName,
                                  ViwCMTreeObjReport report,
                                  LWContainer parent)
  {
    // Controls must exist before getData() fills them.
    super(serviceName, report, parent);
    createControls(parent);
    getData();
  }

  /**
   * Create a view with the given options, without creating controls.
   */
  public ViwCMProgExecSummaryView(String serviceName, ViwCMTreeObjReport report,
                               ViwCMReportOptions options, ViwApp viwApp)
  {
    // This form skips createControls() and only loads data.
    super(serviceName, report, options, viwApp);
    getData();
  }
  
  /**
   * The column order is fixed. getAppColumn(), getProgColumn() and getStatusColumn() index into it
   * as 0, 1 and 7.
   */
  private final static String m_sqlSelect = new StringBuffer()
    .append("\n       ")
    .append(ViwCMFnd.AppTableTL().AppName().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ProgTableTL().ProgName().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ReqTable().TotRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ReqTable().AveRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ReqTable().MinRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ReqTable().MaxRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ProgTableTL().TimesRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.LookupTable().MeaningStatus().getSelect())
    .toString();

  /**
   * Same order as m_sqlSelect, but the timing columns come from the program summary table that
   * getRepositoryFromClause() joins.
   */
  private final static String m_sqlSelect_Repository = new StringBuffer()
    .append("\n       ")
    .append(ViwCMFnd.AppTableTL().AppName().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ProgTableTL().ProgName().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ProgSummTable().TotRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ProgSummTable().AveRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ProgSummTable().MinRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ProgSummTable().MaxRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.ProgSummTable().TimesRun().getSelect()).append(",\n       ")
    .append(ViwCMFnd.LookupTable().MeaningStatus().getSelect())
    .toString();

  private final static String m_sqlFrom = new StringBuffer()
    .append("\n       ")
    .append(ViwCMFnd.ProgTableTL().getFrom()).append(",\n       ")
    .append(ViwCMFnd.AppTableTL().getFrom()).append(",\n       ")
    .append(ViwCMFnd.LookupTable().getFromMeaningStatusAlias())
    .append(",\n       ")
    .append(ViwCMFnd.ReqTable().getFrom())
    .toString();

  /**
   * Grouping gives one row for each combination of program, status and application.
   */
  private static final String m_sqlGroupBy = new StringBuffer()
    .append("\n       ")
    .append(ViwCMFnd.ProgTableTL().ProgName().getColumn()).append(",\n       ")
    .append(ViwCMFnd.LookupTable().MeaningStatus().getColumn()).append(",\n       ")
    .append(ViwCMFnd.AppTableTL().AppName().getColumn())
    .toString();

  private static final String m_sqlOrderBy = new StringBuffer()
    .append("\n       ")
    .append(ViwCMFnd.ReqTable().TotRun().getLabel()).append(" desc")
    .toString();

  /**
   * Display proper select columns depending on options selected.
   */
  public String getSelectClause()
  {
    // determine minimum duration, if applicable
    long minDuration = 0;
    // A missing min-duration option counts as 0. The select, from and where clauses all use this
    // same test, so they stay consistent with each other.
    ViwCMOptionsMinDuration options =
      getCMOptions().findOptionsMinDuration();
    if (options != null)
      minDuration = options.getMinDuration();
    // The summary table is used only for a non-live service with no minimum duration.
    if (!getMetaData().isLiveApps() && (minDuration == 0))
      return(m_sqlSelect_Repository);
    return(m_sqlSelect);
  }



  /**
   * Display proper FROM tables depending on options selected.
   * The tables have to match the select columns
   */
  public String getFromClause()
  {
    // use the summary table in repository mode only
    // Decision based on:
    //   non-live service & default min duration
    if (getMetaData().isLiveApps())
      return(m_sqlFrom);
    long minDuration = 0;
    ViwCMOptionsMinDuration options =
        getCMOptions().findOptionsMinDuration();
    if (options != null)
    {
      minDuration = options.getMinDuration();
    }
    if (minDuration == 0)
    {
      // Here the table names carry the schema prefix, while live mode uses the unqualified
      // m_sqlFrom.
      return(getRepositoryFromClause());
    }
    else
      return(getFndTablesFromClause());
  }

  private String getFndTablesFromClause()
  {
   String schema = getMetaData().getSchema();
   return(new StringBuffer()
          .append("\n       ")
          .append(schema).append(ViwCMFnd.ProgTableTL().getFrom())
          .append(",\n       ")
          .append(schema).append(ViwCMFnd.AppTableTL().getFrom())
          .append(",\n       ")
          .append(schema).append(ViwCMFnd.LookupTable().getFromMeaningStatusAlias())
          .append(",\n       ")
          .append(schema).append(ViwCMFnd.ReqTable().getFrom())
          .toString());

  }

  private String getRepositoryFromClause()
  {
   String schema = getMetaData().getSchema();
   return(new StringBuffer()
          .append("\n       ")
          .append(schema).append(ViwCMFnd.ProgTableTL().getFrom())
          .append(",\n       ")
          .append(schema).append(ViwCMFnd.AppTableTL().getFrom())
          .append(",\n       ")
          .append(schema).append(ViwCMFnd.LookupTable().getFromMeaningStatusAlias())
          .append(",\n       ")
          .append(schema).append(ViwCMFnd.ProgSummTable().getFrom())
          .toString());

  }

  /**
   * Request IDs always come through the request table joins, whatever source the main query uses.
   */
  protected String getFromClauseForReqIDs()
  {
    return (getFndTablesFromClause());
  }

  /**
   * Display proper WHERE clause depending on options selected.
   */
  public String getWhereClause()
  {
    // use the summary table in repository mode only
    // Decision based on:
    //   non-live service & default min duration
    long minDuration = 0;
    ViwCMOptionsMinDuration options =
     getCMOptions().findOptionsMinDuration();
    if (options != null)
    {
      minDuration = options.getMinDuration();
    }
    if (!getMetaData().isLiveApps() && (minDuration == 0))
      return(getRepositoryWhereClause());
      else
       return(getFndTablesWhereClause());
  }
  private String getFndTablesWhereClause()
  {

    String sql = "";
    boolean liveApps = false;
    // Only live mode starts with the valid-run request filter. The joins are appended in both
    // cases.
    if (getMetaData().isLiveApps())
    {
      sql = ViwCMFnd.ReqTable().getValidRunRequestWhere(false);
      liveApps = true;
    }
    sql = new StringBuffer()
          .append(sql)
          .append(ViwCMFnd.ReqTable().getProgTableTLWhere(getMetaData(),liveApps))
          .toString();
    ViwCMOptionsApp optionsApp = getCMOptions().findOptionsApp();
    if (optionsApp != null)
    {
      int appID = optionsApp.getApplicationID(getMetaData());
      // The application filter is added only for an ID that optionsApp accepts as valid.
      if (optionsApp.isValid(appID))
      {
        sql = new StringBuffer()
              .append(sql)
              .append("\n       and ")
              .append(ViwCMFnd.ReqTable().getAlias())
              .append(".program_application_id = ")
              .append(appID).append("")
              .toString();
      }
    }

    // add where clause for min duration
    ViwCMOptionsMinDuration optionsMDur =
      getCMOptions().findOptionsMinDuration();
    if (optionsMDur != null)
    {
      long minDuration = optionsMDur.getMinDuration();
      // A minimum duration of 0 or less adds no filter.
      if (minDuration > 0)
        sql = new StringBuffer()
              .append(sql)
              .append("\n       and ")
              .append(ViwCMFnd.ReqTable().getDurationMinWhere())
              .append(" >= ")
              .append(minDuration)
              .toString();
    }
    sql = new StringBuffer()
          .append(sql)
          .append(ViwCMFnd.ReqTable().getAppTableTLWhere(getMetaData()))
          .toString();
    // The lookup status join comes last, after the application table join.
    return (new StringBuffer()
            .append(sql )
            .append(ViwCMFnd.ReqTable().getLookupStatusWhere(getMetaData()))
            .toString());

  }

  private String getRepositoryWhereClause()
  {
    String sql = "";
    sql = (new StringBuffer()
            .append(sql)
            .append(ViwCMFnd.ProgSummTable().getProgTableTLWhere(getMetaData(),
                                                                  false))
            .toString());
    ViwCMOptionsApp optionsApp = getCMOptions().findOptionsApp();
    if (optionsApp != null)
    {
      int appID = optionsApp.getApplicationID(getMetaData());
      if (optionsApp.isValid(appID))
        sql = new StringBuffer()
              .append(sql)
              .append("\n       and ")
              .append(ViwCMFnd.ProgSummTable().getAlias())
              .append(".program_application_id = ")
              .append(appID).append("")
              .toString();
    }

    // add where clause for min duration, for repository mode
    ViwCMOptionsMinDuration options =
      getCMOptions().findOptionsMinDuration();
    if (options != null)
    {
      long minDuration = options.getMinDuration();
      // This filter uses the request table's duration expression, even though the other filters
      // here use the summary table.
      if (minDuration > 0)
        sql = new StringBuffer()
              .append(sql)
              .append("\n       and ")
              .append(ViwCMFnd.ReqTable().getDurationMinWhere())
              .append(" >= ")
              .append(minDuration)
              .toString();
    }
    sql = new StringBuffer()
          .append(sql)
          .append(ViwCMFnd.ProgSummTable().getAppTableTLWhere(getMetaData()))
          .toString();
    return(new StringBuffer()
            .append(sql)
            .append(ViwCMFnd.ProgSummTable().getLookupStatusWhere(getMetaData()))
            .toString());
  }

  protected String getWhereClauseForReqIDs()
  {
    return (getFndTablesWhereClause());
  }
  /**
   * Where clause matching the application, program and status
   * of the given cell's row.
   */
  protected String getCellWhere(Cell cell)
  {
    // Reads the row through the fixed select positions, which give the application, program and
    // status columns.
    String appName = (String) getDataSource().getData(getAppColumn(), cell.row);
    String progName = (String) getDataSource().getData(getProgColumn(), cell.row);
    String status = (String) getDataSource().getData(getStatusColumn(), cell.row);
    // The result looks like (APP='A' and PROG='P' and STATUS='S'), with each literal escaped.
    String sql = new StringBuffer()
                 .append("(")
                 .append(ViwCMFnd.AppTableTL().AppName().getColumn()).append("=")
                 .toString();
    sql = new StringBuffer()
          .append(sql)
          .append("'").append(escapeLiteral(appName)).append("'")
          .toString();
    sql = new StringBuffer()
          .append(sql)
          .append(" and ")
          .append(ViwCMFnd.ProgTableTL().ProgName().getColumn()).append("=")
          .toString();
    sql = new StringBuffer()
          .append(sql)
          .append("'").append(escapeLiteral(progName)).append("'")
          .toString();
    sql = new StringBuffer()
          .append(sql)
          .append(" and ")
          .append(ViwCMFnd.LookupTable().MeaningStatus().getColumn()).append("=")
          .toString();
    sql = new StringBuffer()
          .append(sql)
          .append("'").append(escapeLiteral(status)).append("'")
          .toString();
    sql = new StringBuffer()
          .append(sql)
          .append(")")
          .toString();
    return(sql);
  }

  /**
   * Double single quotes so the value can be used inside a SQL literal.
   */
  private static String escapeLiteral(String value)
  {
    // O'Brien becomes O''Brien. A null value stays null.
    return (value == null ? null : value.replace("'", "''"));
  }

  /**
   * Get the name of the period column.
   * This is used to restrict data user can drill into with where
   * clause on this column in parent date.
   */
  public String getPeriodColumn()
  {
    // Drill-down from a parent restricts rows on the request start column.
    return(ViwCMFnd.ReqTable().ActualStart().getColumn());
  }

  /**
   * Order by total run time, largest first.
   */
  public String getOrderByClause() { return (m_sqlOrderBy); }

  public String getGroupByClause() { return(m_sqlGroupBy); }

  protected int getPreferredWidth()
  {
    return(120);
  }

  // Drilling support
  //////////////////////

  /**
   * Call this from the report view.
   * Prerequisites: the current cell has been made valid.
   */
  public void doDrill() throws ViwNoDrillSourceException
  {
    String sqlIDs = getRequestIDSQL();
    // An empty ID query means there is nothing to drill into, so the new report is never opened.
    if (sqlIDs.length() == 0)
      throw (new ViwNoDrillSourceException());
    ViwCMRequestRunningReport requestReport =
      new ViwCMRequestRunningReport(sqlIDs, getCMDrillOptions());
    ViwCMReportFrame reportFrame =
      new ViwCMReportFrame(getServiceName(), requestReport, getApp());
    // The new report records this report's label and options as the place it was drilled from.
    reportFrame.setDrillSource(getReport().getLabel(), getOptions(), null);
    ViwCMUtil.positionChildWindow(getFrame(), reportFrame);
  }

  /**
   * These positions must match the order of m_sqlSelect and m_sqlSelect_Repository.
   */
  protected int getAppColumn() { return (0); }
  protected int getProgColumn() { return (1); }
  protected int getStatusColumn() { return(7); }

}
