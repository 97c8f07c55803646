/*
 * Builds the SQL behind a grid of wait statistics grouped by application and program, and drills
 * from selected rows to the individual waiting requests. Each clause comes from its own source
 * choice. Live metadata, or any nonzero min/max wait option, leads to per-request columns and
 * filters on the request table. Otherwise the clauses come from the program wait summary table.
 * Static *FromOptions variants hold the logic, so getQueryFromOptions and
 * getRequestIDSQLFromOptions can build the same SQL without a view instance. Drill queries always
 * use the request-table FROM and WHERE, whichever source filled the grid.
 */
package oracle.sysman.viw.viwCM;

import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.lwAWT.LWContainer;

/**
 * View for Program Summary for Waits information
 */
public class ViwCMProgWaitSummaryView
   extends ViwCMProgSummaryView
   implements ViwDrillableView
{
   /**
    * Construct the view within a container.
    */
   public ViwCMProgWaitSummaryView(
      String      strLabel,
      ViwCMTreeObjReport report,
      LWContainer iContainer)
   {
      // This constructor calls createControls on the container before getData; the app-scoped
      // constructor below calls only getData.
      super(strLabel, report, iContainer);
      createControls(iContainer);
      getData();
   }


   /**
    * Construct the view within the scope of an app.
    */
   public ViwCMProgWaitSummaryView(String strLabel,
      ViwCMTreeObjReport rep,
      ViwCMReportOptions iOptions,
      ViwApp iApp)
   {
      super(strLabel, rep, iOptions, iApp);
      getData();
   }

   /**
    * SQL for Program Summary for Waits
    */
   private static final String m_sqlSelect =
      "\n       " + ViwCMFnd.AppTableTL().AppName().getSelect() + "," +
      "\n       " + ViwCMFnd.ProgTableTL().ProgName().getSelect() + "," +
      "\n       " + ViwCMFnd.ReqTable().TotWait().getSelect() + "," +
      "\n       " + ViwCMFnd.ReqTable().AveWait().getSelect() + "," +
      "\n       " + ViwCMFnd.ReqTable().MinWait().getSelect() + "," +
      "\n       " + ViwCMFnd.ReqTable().MaxWait().getSelect() + "," +
      "\n       " + ViwCMFnd.ProgTableTL().TimesRun().getSelect();

    /**
     * Selects the same seven values in the same order as m_sqlSelect, from the wait summary table.
     * Grid columns 0 and 1, which getAppColumn and getProgColumn read, therefore hold application
     * and program name in both modes.
     */
    private static final String m_sqlSelect_Repository =
       "\n       " + ViwCMFnd.AppTableTL().AppName().getSelect() + "," +
       "\n       " + ViwCMFnd.ProgTableTL().ProgName().getSelect() + "," +
       "\n       " + ViwCMFnd.ProgWaitSummTable().TotWait().getSelect() + "," +
       "\n       " + ViwCMFnd.ProgWaitSummTable().AveWait().getSelect() + "," +
       "\n       " + ViwCMFnd.ProgWaitSummTable().MinWait().getSelect() + "," +
       "\n       " + ViwCMFnd.ProgWaitSummTable().MaxWait().getSelect() + "," +
       "\n       " + ViwCMFnd.ProgWaitSummTable().TimesRun().getSelect();


   /**
    * Carries no schema prefix and is returned only when the metadata reports live apps; the
    * non-live paths prefix each table with the schema.
    */
   private static final String m_sqlFrom =
      "\n       " + ViwCMFnd.ProgTableTL().getFrom() + "," +
      "\n       " + ViwCMFnd.AppTableTL().getFrom() + "," +
      "\n       " + ViwCMFnd.ReqTable().getFrom();

   /**
    * Get the SELECT clause
    */
   public String getSelectClause()
   {
      return getSelectClauseFromOptions(getCMOptions(), getMetaData());
   }

   private static String getSelectClauseFromOptions(
      ViwCMReportOptions iReport, ViwCMMetaData iData)
   {
      // Zero defaults mean that a missing min/max option counts the same as an option with both
      // values zero.
      long lMinActive = 0;
      long lMaxActive = 0;

      ViwCMOptionsMinMaxWait objMinMaxWait =
         iReport.findOptionsMinMaxWait();

      if (objMinMaxWait != null) {
         lMinActive = objMinMaxWait.getMinWait();
         lMaxActive = objMinMaxWait.getMaxWait();
      }

      // The same test appears in getWhereClauseFromOptions, so select and where always come from
      // the same source. Example: not live, min 5, max 0 gives request-table columns; not live,
      // min 0, max 0 gives the summary table.
      if (iData.isLiveApps() || (lMinActive != 0) || (lMaxActive != 0))
      {
         return m_sqlSelect;
      } else
      {
         return m_sqlSelect_Repository;
      }
   }

   /**
    * Get the FROM clause
    */
   public String getFromClause()
   {
      return getFromClauseFromOptions(getCMOptions(), getMetaData());
   }

   private static String getFromClauseFromOptions(
      ViwCMReportOptions iReport, ViwCMMetaData iData)
   {
      // Three outcomes. Live returns the unprefixed request tables. Not live with a nonzero min or
      // max returns the schema-prefixed request tables. Not live with both zero returns the
      // schema-prefixed summary table.
      if (iData.isLiveApps() == true)
      {
         return m_sqlFrom;
      } else
      {
         long lMinActive = 0;
         long lMaxActive = 0;

         ViwCMOptionsMinMaxWait objMinMaxWait =
            iReport.findOptionsMinMaxWait();

         if (objMinMaxWait != null) {
            lMinActive = objMinMaxWait.getMinWait();
            lMaxActive = objMinMaxWait.getMaxWait();
         }

         if ((lMinActive != 0) || (lMaxActive != 0))
         {
            return getFndTablesFromClauseFromOptions(iData);
         } else
         {
            return getRepositoryFromClauseFromOptions(iData);
         }
      }
   }

   private String getFndTablesFromClause()
   {
      return getFndTablesFromClauseFromOptions(getMetaData());
   }

   private static String getFndTablesFromClauseFromOptions(
      ViwCMMetaData iData)
   {
      String strSchema = iData.getSchema();

      // The schema string is joined directly in front of each table's FROM text, with nothing
      // placed between them.
      return "\n       " + strSchema + ViwCMFnd.ProgTableTL().getFrom() + "," +
             "\n       " + strSchema + ViwCMFnd.AppTableTL().getFrom() + "," +
             "\n       " + strSchema + ViwCMFnd.ReqTable().getFrom();
   }

   private String getRepositoryFromClause()
   {
      return getRepositoryFromClauseFromOptions(getMetaData());
   }

   private static String getRepositoryFromClauseFromOptions(
      ViwCMMetaData iData)
   {
      String strSchema = iData.getSchema();

      return "\n       " + strSchema + ViwCMFnd.ProgTableTL().getFrom() + "," +
             "\n       " + strSchema + ViwCMFnd.AppTableTL().getFrom() + "," +
             "\n       " + strSchema + ViwCMFnd.ProgWaitSummTable().getFrom();
   }

   /**
    * Returns the from clause for the Request IDs query.
    */
   protected String getFromClauseForReqIDs()
   {
      // Drill queries select ReqTable().RequestID, so they need the request tables even when the
      // grid was filled from the summary table.
      return getFndTablesFromClause();
   }

   /**
    * Get the WHERE clause
    */
   public String getWhereClause()
   {
      // A null wait-request vector adds no request_id IN restriction.
      return getWhereClauseFromOptions(getCMOptions(), getMetaData(), null);
   }

   private static String getWhereClauseFromOptions(
      ViwCMReportOptions iReport, ViwCMMetaData iData, Vector iWaitRequests)
   {
      long lMinActive = 0;
      long lMaxActive = 0;

      ViwCMOptionsMinMaxWait objMinMaxWait =
         iReport.findOptionsMinMaxWait();

      if (objMinMaxWait != null) {
         lMinActive = objMinMaxWait.getMinWait();
         lMaxActive = objMinMaxWait.getMaxWait();
      }

      if (iData.isLiveApps() || (lMinActive != 0) || (lMaxActive != 0))
      {
         return getFndTablesWhereClauseFromOptions(iReport, iData, iWaitRequests);
      } else
      {
         return getRepositoryWhereClauseFromOptions(iReport, iData);
      }
   }

   private String getFndTablesWhereClause()
   {
      return getFndTablesWhereClauseFromOptions(
         getCMOptions(), getMetaData(), null);
   }

   private static String getFndTablesWhereClauseFromOptions(
      ViwCMReportOptions iReport, ViwCMMetaData iData, Vector iWaitRequests)
   {

      String strWhere = "";
      boolean bLiveReqs = false;
      // In live mode, a valid-wait-request predicate starts the clause, and bLiveReqs tells the
      // program join which form to use.
      if (iData.isLiveApps()) {
         strWhere += ViwCMFnd.ReqTable().getValidWaitRequestWhere(false);
         bLiveReqs = true;
      }

      strWhere += ViwCMFnd.ReqTable().getProgTableTLWhere(iData, bLiveReqs);

      // The default 10080 is 7*24*60 minutes. If an option is present, both of its values replace
      // both defaults, including values of zero.
      long lMin = 1;          // default to everything with wait times >= 1 minute
      long lMax = 10080;      // default lMax to 1 week

      {
         ViwCMOptionsMinMaxWait objMinMxWait = iReport.findOptionsMinMaxWait();
         if (objMinMxWait != null)
         {
            lMin = objMinMxWait.getMinWait();
            lMax = objMinMxWait.getMaxWait();
         }
      }

      // Wait is compared in days, so minutes are divided by 24*60. Example: min 5, max 60 gives
      // "between 5/(24*60) and 60/(24*60)". A max of zero or less keeps only the lower bound.
      if (lMax > 0)
         strWhere += "\n       and (" + ViwCMFnd.ReqTable().getReleasedRequestWaitTimeString()
                 + ") between " + lMin + "/(24*60) and " + lMax + "/(24*60)";
      else
         strWhere += "\n       and (" + ViwCMFnd.ReqTable().getReleasedRequestWaitTimeString()
                 + ") >= " + lMin + "/(24*60)";

      ViwCMOptionsApp objApp = iReport.findOptionsApp();

      if (objApp != null)
      {
         // The application filter is added only when the option is present and isValid accepts the
         // ID it resolves.
         int nAppID = objApp.getApplicationID(iData);
         if (objApp.isValid(nAppID) == true)
            strWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() +
                        ".program_application_id = " + nAppID + "";
      }

      strWhere += ViwCMFnd.ReqTable().getAppTableTLWhere(iData);

      // The IN list is added only for a non-null, non-empty vector; ViwUtil.assembleSqlIN builds
      // it on the request_id column.
      if ((iWaitRequests != null) && (iWaitRequests.size() != 0))
      {
         strWhere += "\n       and " + ViwUtil.assembleSqlIN(
            ViwCMFnd.ReqTable().getAlias() + ".request_id", iWaitRequests);
      }

      return strWhere;
   }

   private String getRepositoryWhereClause()
   {
      return getRepositoryWhereClauseFromOptions(getCMOptions(), getMetaData());
   }

   private static String getRepositoryWhereClauseFromOptions(
      ViwCMReportOptions iReport, ViwCMMetaData iData)
   {
      String strWhere = "";

      // The summary-table path has no wait-time range and no request-ID list. It only joins
      // programs and applications and applies the optional application filter.
      strWhere += ViwCMFnd.ProgWaitSummTable().getProgTableTLWhere(iData, false);

      ViwCMOptionsApp objApp =
         iReport.findOptionsApp();

      if (objApp != null)
      {
         int nAppID = objApp.getApplicationID(iData);
         if (objApp.isValid(nAppID) == true)
            strWhere += "\n       and " + ViwCMFnd.ProgWaitSummTable().getAlias() +
                        ".program_application_id = " + nAppID + "";
      }

      strWhere += ViwCMFnd.ProgWaitSummTable().getAppTableTLWhere(iData);

      return strWhere;
   }

   /**
    * Returns the where clause for the Request IDs query.
    */
   protected String getWhereClauseForReqIDs()
   {
      return getFndTablesWhereClause() ;
   }

   /**
    * Utility method to allow the assembly of the query to this report's
    * specifications.
    */
   public static String getQueryFromOptions(
         ViwCMReportOptions iReport, ViwCMMetaData iData, Vector iWaitRequests)
   {
      // Joins the three source-dependent clauses. GROUP BY and ORDER BY are fixed constants used
      // in every mode.
      String strSQL =
         "/* OracleOEM */\n" +
         "select /*+ ALL_ROWS */ " +
         getSelectClauseFromOptions(iReport, iData) +
         "\n  from " +
         getFromClauseFromOptions(iReport, iData) +
         "\n where " +
         getWhereClauseFromOptions(iReport, iData, iWaitRequests);

      strSQL += "\n group by " + m_sqlGroupBy;

      strSQL += "\n order by " + m_sqlOrderBy;

      return strSQL;
   }

   /**
    * ORDER BY clause
    */
   private static final String m_sqlOrderBy =
      "\n       " + ViwCMFnd.ReqTable().TotWait().getLabel() +
      " desc";

   /**
    * Period filtering always uses the request table's actual start column, so it fits only the
    * request-table drill queries.
    */
   public String getPeriodColumn()
   {
      return getPeriodColumnFromOptions();
   }

   /**
    * ORDER BY clause
    */
   public String getOrderByClause()
   {
      return m_sqlOrderBy;
   }

   /**
    * GROUP BY clause
    */
   private static final String m_sqlGroupBy =
      "\n       " + ViwCMFnd.ProgTableTL().ProgName().getColumn() +
      ",\n       " + ViwCMFnd.AppTableTL().AppName().getColumn();

   /**
    * GROUP BY clause
    */
   public String getGroupByClause()
   {
      return m_sqlGroupBy;
   }

   private static String getPeriodColumnFromOptions()
   {
      return ViwCMFnd.ReqTable().ActualStart().getColumn();
   }

   /**
    * Try to get a reasonable width for this type of view.
    */
   protected int getPreferredWidth()
   {
      return 120;
   }

   ///////////////////////////////////////////////////////////////////////////
   //                         Drill Down
   ///////////////////////////////////////////////////////////////////////////

   /**
    * From a specific wait, drill to the individual requests involved.
    */
   public void doDrill()
      throws ViwNoDrillSourceException
   {
      // An empty string means no cells were selected, and that is reported as having no drill
      // source.
      String strSQL = getRequestIDSQL();
      if (strSQL.length() == 0)
         throw new ViwNoDrillSourceException();

      // The drilled report runs the request-ID SQL with the drill options in a new frame, placed
      // as a child of this view's frame.
      ViwCMRequestWaitingReport objRep =
         new ViwCMRequestWaitingReport(strSQL, getCMDrillOptions());

      ViwCMReportFrame objFrame =
         new ViwCMReportFrame(getServiceName(), objRep, getApp());

      // The frame records the summary report's label and options as the drill source; the third
      // argument is passed as null.
      objFrame.setDrillSource(getReport().getLabel(), getOptions(), null);

      ViwCMUtil.positionChildWindow(getFrame(), objFrame);
   }

   /**
    * Returns the appropriate SQL given the currently selected cells in
    * the data-driven grid.
    */
   public static String getRequestIDSQLFromOptions(
      ViwSpreadTable iGrid, ViwCMReportOptions iReport,
      ViwCMMetaData iData, Vector iWaitRequests)
   {
      // Mirrors the inherited getRequestIDSQL, but takes the grid and options as arguments and can
      // also restrict the query to iWaitRequests.
      String strSQL = "";
      Vector vSelected = iGrid.getSelectedCells();

      // if no cells are selected then return an empty string. Additionally
      // it is possible to trap for no selection prior to drilling.

      if (vSelected.size() == 0)
      {
         return strSQL;
      }

      // Header applies quite obviously to this type of query that it also
      // yields maximum performance from.

      strSQL = "/* OracleOEM */\n" +
               "select /*+ ALL_ROWS */ distinct " +
               ViwCMFnd.ReqTable().RequestID().getSelect() + "\n";
      strSQL += " from " + getFndTablesFromClauseFromOptions(iData) + "\n";
      strSQL += " where " + getFndTablesWhereClauseFromOptions(iReport, iData, iWaitRequests);

      // We now build up our `OR' list of cell-specific WHERE clauses.

      boolean bFirst = true;
      // Each selected cell adds one disjunct. Example: two cells give "and ((cellA) or (cellB))";
      // the closing parenthesis is added only if at least one cell was seen.
      for (int i = 0; i < vSelected.size(); i++)
      {
         if (bFirst == true)
         {
            bFirst = false;
            strSQL += "\n       and (";
         }
         else
         {
            strSQL += "\n               or ";
         }

         strSQL += getCellWhereFromOptions((Cell)(vSelected.elementAt(i)),
                                           iGrid.getGrid().getDataSource());
      }
      if (bFirst == false)
         strSQL += ")";


      // If a period is in force then we can constrain the list.
      ViwCMOptionsPeriod objPeriod = iReport.findOptionsPeriod();
      // A period option with an empty date clause adds nothing.
      if (objPeriod != null)
      {
         String strDateWhere =
            objPeriod.getDateWhereClause(getPeriodColumnFromOptions());
         if (strDateWhere.length() > 0)
            strSQL += "\n       and " + strDateWhere;
      }

      return strSQL;
   }

   /**
    * Returns a predicate describing which group of requests is represented
    * by this cell.
    */
   protected String getCellWhere(Cell iCell)
   {
      return getCellWhereFromOptions(iCell, getDataSource());
   }

   /**
    * Returns a predicate describing which group of requests is represented
    * by this cell.
    */
   public static String getCellWhereFromOptions(Cell iCell, TwoDDataSource iDS)
   {
      String strStatName = "", strCriteriaName = "";
      // Only the cell's row is used, so any selected cell in a row names the same application and
      // program, and duplicate rows give repeated disjuncts.
      strStatName     = (String)iDS.getData(getAppColumn(), iCell.row);
      strCriteriaName = (String)iDS.getData(getProgColumn(), iCell.row);

      // Example: application "GL" and program "Month's Close" give (appname='GL' and
      // progname='Month''s Close'), with column names taken from ViwCMFnd.
      String strWhere =
         "(" + ViwCMFnd.AppTableTL().AppName().getColumn() + "=" +
         "'" + escapeQuotes(strStatName) +
         "' and " + ViwCMFnd.ProgTableTL().ProgName().getColumn() + "=" +
         "'" + escapeQuotes(strCriteriaName) + "'" +
         ")";
      return strWhere;
   }

   /**
    * Doubles single quotes so the value can be used inside a SQL literal.
    */
   private static String escapeQuotes(String strValue)
   {
      // Each single quote becomes two, so a value cannot end the SQL literal early; null is
      // returned unchanged.
      return (strValue == null) ? null : strValue.replace("'", "''");
   }

   protected static int getAppColumn()
   {
      // Matches the position of AppName, the first column in both select lists.
      return 0;
   }

   protected static int getProgColumn()
   {
      // Matches the position of ProgName, the second column in both select lists.
      return 1;
   }
}
