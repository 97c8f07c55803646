/*
 * Builds the SQL for a table of concurrent requests that waited at least a minimum number of
 * minutes and ran no longer than a maximum, and lets the user drill from selected rows into a
 * request details window. Each clause getter checks getMetaData().isLiveApps(). Live data gets the
 * ViwCMFnd fragments as they are. Other data gets repository variants, whose FROM list is
 * schema-prefixed and has no process or user tables. The wait, run and application limits are read
 * from getCMOptions() each time the WHERE clause is built. The SELECT column order is shared with
 * setAppearance and doDrill, which address columns by index.
 */
package oracle.sysman.viw.viwCM;

import java.math.BigDecimal;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.lwAWT.LWContainer;

/**
 * The ViwDrillableView part is doDrill and isSingleSelect, which turn selected rows into a request
 * details report.
 */
public class ViwCMReqShortWaitersView extends ViwCMReportView implements ViwDrillableView
{
  // Requests that waited at least a minimum time and ran no longer than a maximum time.
  
  // Constructor.
  public ViwCMReqShortWaitersView(String sLabel, ViwCMTreeObjReport rpt, LWContainer parent)
  {
    super(sLabel, rpt, rpt.getCMOptions(), parent);
    // Only the container form builds its controls before fetching. The ViwApp form goes straight
    // to getData().
    createControls(parent);
    getData();
  }
  
  public ViwCMReqShortWaitersView(String sLabel, ViwCMTreeObjReport rpt, ViwCMReportOptions rptOpts, ViwApp app)
  {
    super(sLabel, rpt, rptOpts, app);
    getData();
  }
  
  protected void setAppearance()
  {
    super.setAppearance();
    // Set extra column widths.
    getTable().setColumnWidth(4, COL_WIDTH_SHORT_STRING); // Status
    getTable().setColumnWidth(5, COL_WIDTH_SHORT_STRING); // Phase
    getTable().setColumnWidth(7, COL_WIDTH_USERNAME); // Requestor
    getTable().setColumnWidth(8, COL_WIDTH_USERNAME); // PE
  }
  
  // Built-in SQL statement components.
  private static String sqlFrom = 
    "\n       "+ViwCMFnd.ReqTable().getFrom()+",\n       "+
                ViwCMFnd.LookupTable().getFromMeaningPhaseAlias()+",\n       "+
                ViwCMFnd.LookupTable().getFromMeaningStatusAlias()+",\n       "+
                ViwCMFnd.QueueTableTL().getFrom()+",\n       "+
                ViwCMFnd.ProcTable().getFrom()+",\n       "+
                ViwCMFnd.ProgTableTL().getFrom()+",\n       "+
                ViwCMFnd.UserTable().getFrom();
  /**
   * Empty, so no grouping is applied and each row is one request.
   */
  private static String sqlGroupBy = "";
  private static String sqlPeriod = "";
    /**
     * Orders by column labels rather than expressions: longest wait first, then program name A to
     * Z among equal waits.
     */
    private static String sqlOrderBy = "\n       "+
                                       ViwCMFnd.ReqTable().WaitLenMinutes().getLabel()+" desc"+",\n       "+
                                       ViwCMFnd.ProgTableTL().ProgName().getLabel()+" asc";
  /**
   * The nine columns keep one order in both branches, with the request ID at index 3. The live
   * form takes the user name from the user table. The repository form reads it from the request
   * table, because that table's FROM list has no user table.
   */
  public String getSelectClause()
  {
    if (!getMetaData().isLiveApps())
      return getRepositorySelectClause();
    else
      return "\n       "+ViwCMFnd.ProgTableTL().ProgName().getSelect()+",\n       "
                       +ViwCMFnd.ReqTable().WaitLenMinutes().getSelect()+",\n       "
                       +ViwCMFnd.ReqTable().DurationMin().getSelect()+",\n       "
                       +ViwCMFnd.ReqTable().RequestID().getSelect()+",\n       "
                       +ViwCMFnd.LookupTable().MeaningStatus().getSelect()+",\n       "
                       +ViwCMFnd.LookupTable().MeaningPhase().getSelect()+",\n       "
                       +ViwCMFnd.ReqTable().EarliestStart().getSelect()+",\n       "
                       +ViwCMFnd.UserTable().UserName().getSelect()+",\n       "
                       +ViwCMFnd.QueueTableTL().QueueName(getMetaData()).getSelect();
  }

  private String getRepositorySelectClause()
  {
    return "\n       "+ViwCMFnd.ProgTableTL().ProgName().getSelect()+",\n       "
                     +ViwCMFnd.ReqTable().WaitLenMinutes().getSelect()+",\n       "
                     +ViwCMFnd.ReqTable().DurationMin().getSelect()+",\n       "
                     +ViwCMFnd.ReqTable().RequestID().getSelect()+",\n       "
                     +ViwCMFnd.LookupTable().MeaningStatus().getSelect()+",\n       "
                     +ViwCMFnd.LookupTable().MeaningPhase().getSelect()+",\n       "
                     +ViwCMFnd.ReqTable().EarliestStart().getSelect()+",\n       "
                     +ViwCMFnd.ReqTable().UserName().getSelect()+",\n       "
                     +ViwCMFnd.QueueTableTL().QueueName(getMetaData()).getSelect();
  }

  public String getFromClause()
  {
    // The live FROM list is the static sqlFrom, built once when the class loads. The repository
    // list is rebuilt on each call so the current schema prefix is used.
    return getMetaData().isLiveApps() ? sqlFrom : getRepositoryFromClause();
  }

  private String getRepositoryFromClause()
  {
    // The schema string is put directly before every table fragment, so it must carry its own
    // separator if one is needed.
    String sSchema = getMetaData().getSchema();
    return "\n       "+sSchema+ViwCMFnd.ReqTable().getFrom()+",\n       "+
                       sSchema+ViwCMFnd.LookupTable().getFromMeaningPhaseAlias()+",\n       "+
                       sSchema+ViwCMFnd.LookupTable().getFromMeaningStatusAlias()+",\n       "+
                       sSchema+ViwCMFnd.QueueTableTL().getFrom()+",\n       "+
                       sSchema+ViwCMFnd.ProgTableTL().getFrom();
  }

  public String getWhereClause()
  {
    // Repository sources return before the live-only joins to the process and user tables are
    // added.
    if (!getMetaData().isLiveApps())
      return getRepositoryWhereClause();

   // Default wait and duration limits in minutes, replaced by the selected options.
   long waitOpt = 5l; // minutes
   long durOpt = 5l; // minutes
   // Without a min-wait/max-run option, both limits stay at 5 minutes.
   ViwCMOptionsMinWaitMaxRun optWaitDur = getCMOptions().findOptionsMinWaitMaxRun();
   if (optWaitDur != null)
   {
     waitOpt = optWaitDur.getMinWait();
     durOpt = optWaitDur.getMaxRun();
   }
   String sqlWhere;		       
   String sqlValidRunRequest = ViwCMFnd.ReqTable().getValidRunRequestWhere(false);

   // Joins the request to its process, queue, program, user and both lookup rows, after the
   // valid-run request filter.
   sqlWhere = sqlValidRunRequest+
              ViwCMFnd.ReqTable().getProcTableWhere()+
              ViwCMFnd.ProcTable().getQueueTableTLWhere(getMetaData())+
              ViwCMFnd.ReqTable().getProgTableTLWhere(getMetaData())+
              ViwCMFnd.ReqTable().getUserTableWhere()+
              ViwCMFnd.ReqTable().getLookupStatusWhere(getMetaData())+
              ViwCMFnd.ReqTable().getLookupPhaseWhere(getMetaData());

   // Limits are in minutes but are compared with day-based date arithmetic. A wait of 10 gives ">=
   // 10/(24*60)", that is 10/1440 of a day. A limit of zero or less adds no condition.
   if (waitOpt>0) // only positive limits apply.
        sqlWhere+="\n       and ("+ViwCMFnd.ReqTable().getReleasedRequestWaitTimeString()+") >= "+waitOpt+"/(24*60)";
   if (durOpt>0)
        sqlWhere += "\n       and "+ViwCMFnd.ReqTable().getDurationString()+" <= "+durOpt+"/(24*60)"; // user minutes converted to days.
  
   // Include application filtering.
   ViwCMOptionsApp optApp = getCMOptions().findOptionsApp();
   // Filters by application only when the option exists and isValid accepts the ID it resolves.
   if (optApp != null)
   {
     int iAppID = optApp.getApplicationID(getMetaData());
     if (optApp.isValid(iAppID))
     {
       sqlWhere += "\n       and "+
                    ViwCMFnd.ReqTable().getAlias()+".program_application_id = "+
                    iAppID+"";
     }
   }
   return sqlWhere;			   
  }

  /**
   * Same limits and application filter as the live form, but the joins are only to the program,
   * queue and lookup tables that the repository FROM list names.
   */
  private String getRepositoryWhereClause()
  {
    long waitOpt = 5l; // minutes
    long durOpt = 5l; // minutes
    ViwCMOptionsMinWaitMaxRun optWaitDur = getCMOptions().findOptionsMinWaitMaxRun();
    if (optWaitDur != null)
    {
      waitOpt = optWaitDur.getMinWait();
      durOpt = optWaitDur.getMaxRun();
    }
    String sqlWhere;                   
    sqlWhere = ViwCMFnd.ReqTable().getProgTableTLWhere(getMetaData(), false)+
               ViwCMFnd.ReqTable().getQueueTableTLWhere(getMetaData())+
               ViwCMFnd.ReqTable().getLookupStatusWhere(getMetaData())+
               ViwCMFnd.ReqTable().getLookupPhaseWhere(getMetaData());
    if (waitOpt>0) // only positive limits apply.
        sqlWhere+="\n       and ("+ViwCMFnd.ReqTable().getReleasedRequestWaitTimeString()+") >= "+waitOpt+"/(24*60)";
    if (durOpt>0)
        sqlWhere += "\n       and "+ViwCMFnd.ReqTable().getDurationString()+" <= "+durOpt+"/(24*60)"; // user minutes converted to days.
    ViwCMOptionsApp optApp = getCMOptions().findOptionsApp();
    if (optApp != null)
    {
      int iAppID = optApp.getApplicationID(getMetaData());
      if (optApp.isValid(iAppID))
        sqlWhere += "\n       and "+ViwCMFnd.ReqTable().getAlias()+".program_application_id = "+iAppID+"";
    }
    return sqlWhere;
  }

  // ViwDrillableView Implementation
  public void doDrill() throws ViwNoDrillSourceException
  {
    // Collects distinct request IDs from the selected cells of the table's data source.
    Vector vRequests = new Vector(); // Request IDs
    TwoDDataSource rbdsReqWaiters = this.getDataSource(); // request waiters

    // For each selected row, get the request ID (3), and check if
    // already inserted in vector, and if not, add to vector.
    BigDecimal bigDecNewReqID; // Selected request ID.
    Vector vSelCells = getTable().getSelectedCells();
    for (int i = 0; i < vSelCells.size(); i ++)
    {
      // Column 3 is the request ID in the SELECT order, read as a BigDecimal from the row of the
      // selected cell.
      bigDecNewReqID = ((BigDecimal)rbdsReqWaiters.getData(3, ((Cell)vSelCells.elementAt(i)).row));
      // Selecting several cells of one row gives that row's ID once. Three cells in row 2 add one
      // entry.
      if (!vRequests.contains(bigDecNewReqID))
        vRequests.addElement(bigDecNewReqID);
    }

    // With no selected cells, the vector stays empty and the drill is refused.
    if (vRequests.size() == 0) throw new ViwNoDrillSourceException();

    // Display the request details, as a level under Request Waiters.
    ViwCMRequestDetailsReport rptReqDetails = new ViwCMRequestDetailsReport(vRequests, getCMDrillOptions());
    // The details frame is created for the same service and application as this view.
    ViwCMReportFrame fReqDetails = new ViwCMReportFrame(getServiceName(), rptReqDetails, getApp()); 
    // Records this report's label, its options and the request IDs as the source of the drill.
    fReqDetails.setDrillSource(getReport().getLabel(), getOptions(), vRequests);
    // Places the new frame relative to the frame that holds this view.
    ViwCMUtil.positionChildWindow(this.getFrame(), fReqDetails);
  }

  public boolean isSingleSelect()
  {
    // Reports single selection, although doDrill still handles several selected cells.
    return true;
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
  private final static int   PREFERRED_WIDTH = 122;
  
  /**
   * Fixed preferred width of 122 for this view.
   */
  protected int    getPreferredWidth()   { return PREFERRED_WIDTH;  };
}
