/*
 * Lists requests longest wait first in a table report, taking its requests either from a list of
 * request ids or from a request subquery given as SQL text. The view builds its query from
 * separate select, from, where and order-by pieces, and each piece switches between a live
 * applications schema and a repository schema according to the view's metadata. The static
 * *FromOptions helpers hold that logic, so getQueryFromOptions can build the same text without a
 * view instance. The column order of the select clause fixes the indices that setAppearance and
 * doDrill use, which puts the request id at column 10. Drilling passes the selected request ids to
 * a request details report opened in a new frame.
 */
package oracle.sysman.viw.viwCM;

import java.math.BigDecimal;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.lwAWT.LWContainer;

public class ViwCMRequestWaitingView extends ViwCMReportView implements ViwDrillableView
{
/**
 * Constructor
 *
 * @param vRequests  Request ids to show
 * @param name  Name used for this view
 * @param report  Report used by this view
 * @param container  Container of this view
 */
        public ViwCMRequestWaitingView(Vector vRequests, String name,
                ViwCMTreeObjReport report, LWContainer container)
        {
                super(name, report, report.getCMOptions(), container);

                // The id list is stored before createControls and getData are called, so it is
                // already set during both calls; m_sReqQuery stays null, so the where clause uses
                // this list.
                m_vRequests = vRequests;

                createControls(container);
                getData();
        }
/**
 * Overloaded Constructor taking a request query
 *
 * @param sReqWhere  Request query that has been created
 * @param name  Name used for this view
 * @param report  Report used by this view
 * @param container  Container of this view
 */
        public ViwCMRequestWaitingView(String sReqWhere, String name,
                ViwCMTreeObjReport report, LWContainer container)
        {
                super(name, report, report.getCMOptions(), container);

                // With m_vRequests left null, the where clause embeds this text as a subquery
                // inside the request id IN (...) condition.
                m_sReqQuery = sReqWhere;

                createControls(container);
                getData();
        }
/**
 * Protected Constructor for Sub-Classes
 *
 * @param name  Name used for this view
 * @param report  Report used by this view
 * @param container  Container of this view
 */
        protected ViwCMRequestWaitingView(String name,
                ViwCMTreeObjReport report, LWContainer container)
        {
                // Unlike the public constructors, this one calls neither createControls nor
                // getData and sets neither request source, so a subclass has to provide them, for
                // example through setRequestIds.
                super(name, report, report.getCMOptions(), container);
        }
/**
 * Date and time format
 */
        private static String m_strDateTimeFmt = ViwCMUtil.getMessage("3058");
/**
 * Sets the requests ids to use in the WHERE clause of the query
 *
 * @param vRequests  Vector of request ids to use in the where clause
 */
        public void setRequestIds(Vector vRequests)
        {
                // The where clause uses this list instead of m_sReqQuery whenever the list is
                // non-null.
                m_vRequests = vRequests;
        }
/**
 * Custom method to set the look and feel
 */
        protected void setAppearance()
        {
                super.setAppearance();


                // Indices follow the select clause: 2 is the user name and 3 the queue name, and
                // both get the user name width; 4 to 6 are run-alone, priority and single-thread,
                // and 11 is the constrained flag.
                getTable().setColumnWidth(2, COL_WIDTH_USERNAME);
                getTable().setColumnWidth(3, COL_WIDTH_USERNAME);
                getTable().setColumnWidth(4, COL_WIDTH_SHORT_STRING);
                getTable().setColumnWidth(5, COL_WIDTH_SHORT_STRING);
                getTable().setColumnWidth(6, COL_WIDTH_SHORT_STRING);
                getTable().setColumnWidth(11, COL_WIDTH_SHORT_STRING);

                // Column 12 exists only with Apps11 metadata, where the select clause appends the
                // request limit column.
                if(getMetaData().isApps11())
                {
                        getTable().setColumnWidth(12,
                                COL_WIDTH_SHORT_STRING);
                }
        }
/**
 * Query data to assemble
 */
        private static String m_sqlFrom =
                "\n       " + ViwCMFnd.ProgTableTL().getFrom() +
                ",\n       " + ViwCMFnd.QueueTableTL().getFrom() +
                ",\n       " + ViwCMFnd.ProcTable().getFrom() +
                ",\n       " + ViwCMFnd.ProgTable().getFrom() +
                ",\n       " + ViwCMFnd.UserTable().getFrom() +
                ",\n       " + ViwCMFnd.ReqTable().getFrom();

        /**
         * Group by and period are empty strings, so getGroupByClause and getPeriodColumn return
         * empty text.
         */
        private static String m_sqlGroupBy = "";

        private static String m_sqlPeriod = "";

        /**
         * Sorts by the wait-length label descending and then by program name ascending, so the
         * longest-waiting requests come first; like the other static clauses, this string is built
         * once when the class loads.
         */
        private static String m_sqlOrderBy =
                "\n       " + ViwCMFnd.ReqTable(   ).WaitLenMinutes().getLabel() + " desc" +
                ",\n       " + ViwCMFnd.ProgTableTL().ProgName().getLabel() + " asc";
/**
 * Method to retrieve the SQL SELECT clause
 *
 * @return SQL Select Clause
 */
        public String getSelectClause()
        {
                // Delegates to the static helper, so the instance and getQueryFromOptions share
                // one definition of the column list.
                return getSelectClauseFromOptions(getMetaData());
        }

        private static String getSelectClauseFromOptions( ViwCMMetaData dbMetaData )
        {
                String sqlSelect;

                // The live schema reads the user name through the user table, while the repository
                // branch reads it from the request table, because the repository FROM clause has
                // no user table.
                if(dbMetaData.isLiveApps())
                {
                        sqlSelect =
                                "\n       " + ViwCMFnd.ProgTableTL().ProgName().getSelect() +
                                ",\n       " + ViwCMFnd.ReqTable(   ).WaitLenMinutes().getSelect() +
                                ",\n       " + ViwCMFnd.UserTable().UserName().getSelect() +
                                ",\n       " + ViwCMFnd.QueueTableTL().QueueName(dbMetaData).getSelect() +
                                ",\n       " + ViwCMFnd.ProgTable().RunAlone().getSelect() +
                                ",\n       " + ViwCMFnd.ReqTable().Priority().getSelect() +
                                ",\n       " + ViwCMFnd.ReqTable().SingleThread().getSelect() +
                                ",\n       " + ViwCMFnd.ReqTable().EarliestStart().getSelect() +
                                ",\n       " + ViwCMFnd.ReqTable().ActualStart().getSelect() +
                                ",\n       " + ViwCMFnd.ReqTable().ActualCompletion().getSelect() +
                                ",\n       " + ViwCMFnd.ReqTable().RequestID().getSelect() +
                                ",\n       " + ViwCMFnd.ReqTable().Constrained().getSelect();
                }
                else
                {
                        sqlSelect = getRepositorySelectClause(dbMetaData);
                }

                // Applied after either branch, so RequestLimit becomes column 12 in both schemas.
                if(dbMetaData.isApps11())
                {
                        sqlSelect +=
                                ",\n       " + ViwCMFnd.ReqTable().RequestLimit().getSelect();
                }

                return sqlSelect;
        }

        private static String getRepositorySelectClause( ViwCMMetaData dbMetaData )
        {
                // Uses the same column order as the live list, which keeps indices 0 to 11
                // identical for setAppearance and doDrill.
                String sqlSelect =
                        "\n       " + ViwCMFnd.ProgTableTL().ProgName().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().WaitLenMinutes().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().UserName().getSelect() +
                        ",\n       " + ViwCMFnd.QueueTableTL().QueueName(dbMetaData).getSelect() +
                        ",\n       " + ViwCMFnd.ProgTable().RunAlone().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().Priority().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().SingleThread().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().EarliestStart().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().ActualStart().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().ActualCompletion().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().RequestID().getSelect() +
                        ",\n       " + ViwCMFnd.ReqTable().Constrained().getSelect();

                return sqlSelect;
        }
/**
 * Method to retrieve the SQL FROM clause
 *
 * @return SQL From Clause
 */
        public String getFromClause()
        {
                return getFromClauseFromOptions(getMetaData());
        }

        private static String getFromClauseFromOptions( ViwCMMetaData dbMetaData )
        {
                String frmClause;

                // Live mode uses the prebuilt six-table m_sqlFrom, which includes the user and
                // process tables that the live where clause joins.
                if(dbMetaData.isLiveApps())
                {
                        frmClause = m_sqlFrom;
                }
                else
                {
                        frmClause = getRepositoryFromClause(dbMetaData);
                }

                return frmClause;
        }

        private static String getRepositoryFromClause( ViwCMMetaData dbMetaData )
        {
                // The schema text is concatenated directly before each table fragment with no
                // separator added; only four tables are listed, with no user or process table.
                String strRepositoryOwner = dbMetaData.getSchema();

                return
                        "\n       " + strRepositoryOwner + ViwCMFnd.ProgTableTL().getFrom() +
                        ",\n       " + strRepositoryOwner + ViwCMFnd.QueueTableTL().getFrom() +
                        ",\n       " + strRepositoryOwner + ViwCMFnd.ProgTable().getFrom() +
                        ",\n       " + strRepositoryOwner + ViwCMFnd.ReqTable().getFrom();
        }
/**
 * Method to retrieve the SQL WHERE clause
 *
 * @return SQL Where Clause
 */
        public String getWhereClause()
        {
                return getWhereClauseFromOptions(getMetaData(), m_vRequests,
                        m_sReqQuery);
        }

        private static String getWhereClauseFromOptions( ViwCMMetaData dbMetaData,
                Vector vRequests, String strReqQuery )
        {
                String strBaseWhere;

                if(dbMetaData.isLiveApps())
                {
                        // Opens an IN condition on the request id column; a newline and an open
                        // parenthesis come before the ids or the subquery.
                        strBaseWhere = ViwCMFnd.ReqTable().RequestID().getColumn() + " in " + "\n(\n";
                        // A non-null id list takes priority over the query text.
                        if(vRequests != null)
                        {
                                boolean bCondition = true;
                                // The outer loop writes the ids in chunks of at most 254 per IN
                                // list and joins the chunks with OR; i advances only inside the
                                // inner loop.
                                for(int i = 0; i < vRequests.size();)
                                {
                                        // On every pass after the first, bCondition is false
                                        // because the inner loop cleared it, so each later chunk
                                        // starts with " or <column> in (".
                                        if (bCondition)
                                        {
                                                bCondition = false;
                                        }
                                        else
                                        {
                                                strBaseWhere += " or " +
                                                        ViwCMFnd.ReqTable().RequestID().getColumn() + " in (";
                                        }

                                        bCondition = true;
                                        int j=0;
                                        // For 300 ids this produces "in (1,...,254) or <column> in
                                        // (255,...,300)", and the first chunk uses the parenthesis
                                        // opened above.
                                        for(; j < 254 && i < vRequests.size(); j++, i++)
                                        {
                                                if(bCondition)
                                                {
                                                        bCondition = false;
                                                }
                                                else
                                                {
                                                        strBaseWhere += ",";
                                                }

                                                strBaseWhere += vRequests.elementAt(i);
                                        }
                                        strBaseWhere += ")";
                                }

                                // When there is more than one chunk, the OR-ed lists are wrapped
                                // in parentheses so they stay grouped as one condition ahead of
                                // the join conditions appended below.
                                if(vRequests.size() > 254)
                                {
                                        strBaseWhere = "(" + strBaseWhere + ")";
                                }
                        }
                        else
                        {
                                // Inserts the query text as a subquery and closes the IN list.
                                strBaseWhere += strReqQuery + "\n)";
                        }

                        strBaseWhere = "\n       " + strBaseWhere;

                        // Joins the program TL, program, user and process tables to the request,
                        // and joins the queue TL table through the process table.
                        strBaseWhere +=
                                ViwCMFnd.ReqTable(   ).getProgTableTLWhere(dbMetaData) +
                                ViwCMFnd.ReqTable(   ).getProgTableWhere() +
                                ViwCMFnd.ReqTable(   ).getUserTableWhere() +
                                ViwCMFnd.ReqTable(   ).getProcTableWhere() +
                                ViwCMFnd.ProcTable().getQueueTableTLWhere(dbMetaData);
                }
                else
                {
                        strBaseWhere = getRepositoryWhereClause(dbMetaData,
                                vRequests, strReqQuery);
                }

                return strBaseWhere;
        }

        /**
         * Builds the same IN condition over ids or a subquery as the live branch, but joins the
         * queue TL table directly from the request table, because the repository FROM clause has
         * no process or user table.
         */
        private static String getRepositoryWhereClause( ViwCMMetaData dbMetaData,
                Vector vRequests, String strReqQuery )
        {
                String strBaseWhere = ViwCMFnd.ReqTable().RequestID().getColumn() + " in " + "\n(\n";

                if(vRequests != null)
                {
                        boolean bCondition = true;
                        for(int i = 0; i < vRequests.size();)
                        {
                                if (bCondition)
                                {
                                        bCondition = false;
                                }
                                else
                                {
                                        strBaseWhere += " or " +
                                                ViwCMFnd.ReqTable().RequestID().getColumn() + " in (";
                                }

                                bCondition = true;
                                int j=0;
                                for(; j < 254 && i < vRequests.size(); j++, i++)
                                {
                                        if(bCondition)
                                        {
                                                bCondition = false;
                                        }
                                        else
                                        {
                                                strBaseWhere += ",";
                                        }

                                        strBaseWhere += vRequests.elementAt(i);
                                }
                                strBaseWhere += ")";
                        }

                        if(vRequests.size() > 254)
                        {
                                strBaseWhere = "(" + strBaseWhere + ")";
                        }
                }
                else
                {
                        strBaseWhere += strReqQuery + "\n)";
                }

                strBaseWhere = "\n       " + strBaseWhere;

                strBaseWhere +=
                        ViwCMFnd.ReqTable(   ).getProgTableTLWhere(dbMetaData) +
                        ViwCMFnd.ReqTable(   ).getProgTableWhere() +
                        ViwCMFnd.ReqTable(   ).getQueueTableTLWhere(dbMetaData);

                return strBaseWhere;
        }
/**
 * Builds the exact query that would be executed with the current options and
 *  metadata
 *
 * @return SQL Query that would be executed
 */
        public static String getQueryFromOptions(ViwCMReportOptions rptOptions, ViwCMMetaData dbMetaData, Vector vRequests)
        {
                // Produces the full statement text: a leading comment, an ALL_ROWS hint and then
                // the clauses; the query text argument is passed as null here, so the id list is
                // the request source, and no group by or period piece is added.
                return
                        "/* OracleOEM */\n" +
                        "select /*+ ALL_ROWS */ " +
                        getSelectClauseFromOptions( dbMetaData ) +
                        "\n  from " + getFromClauseFromOptions( dbMetaData ) +
                        "\n where " + getWhereClauseFromOptions(
                                dbMetaData, vRequests, null) +
                        "\n order by " + m_sqlOrderBy;
        }
/**
 * Opens a request details report for the selected requests
 *
 * @throws ViwNoDrillSourceException
 */
  public void doDrill() throws ViwNoDrillSourceException
  {
                /*
                 *  Retrieve the selection from the table, and reset and repopulate the
                 *  vector of request IDs that were chosen for the drill.
                 */
                Vector vRequests = new Vector();
                BigDecimal bdRequest;
                TwoDDataSource dataSource = getDataSource();

                int iRowReq;
                Vector vSelection;
                // Each selected cell contributes the id in its row; several cells in the same row
                // give the same id, and the contains check keeps it only once.
                vSelection = getTable().getSelectedCells();
                for( int i = 0; i < vSelection.size(); i++)
                {
                        Cell c = (Cell)vSelection.elementAt(i);
                        iRowReq = c.row;

                        // column 10 holds the request id
                        bdRequest = (BigDecimal)dataSource.getData(
                                10, iRowReq);

                        if(!vRequests.contains(bdRequest))
                        {
                                vRequests.addElement(bdRequest);
                        }

                }

                // An empty selection is reported with this exception and no report is opened.
                if (vRequests.size() == 0)
                {
                        // NO DRILL SOURCE
                        throw new ViwNoDrillSourceException();
                }

                // The new report uses the drill options, while the frame's drill source records
                // this report's label and current options along with the same id list.
                ViwCMRequestDetailsReport report =
                        new ViwCMRequestDetailsReport(vRequests, getCMDrillOptions());

                ViwCMReportFrame frame =
                        new ViwCMReportFrame(getServiceName(), report, getApp());

                // Set up Drill Source
                frame.setDrillSource(getReport().getLabel(), getOptions(), vRequests);

                // Places the new frame relative to this view's frame.
                ViwCMUtil.positionChildWindow(getFrame(),frame);
  }


/**
 * Method to return the period column
 *
 * @return String  the period column
 */
        public String getPeriodColumn()
        {
                return m_sqlPeriod;
        }
/**
 * Method to determine the order by clause to use
 *
 * @return String  Order by clause
 */
        public String getOrderByClause()
        {
                return m_sqlOrderBy;
        }
/**
 * Method to determine the group by clause to use
 *
 * @return String  group by clause
 */
        public String getGroupByClause()
        {
                return m_sqlGroupBy;
        }
/**
 * Indicates that the view uses single selection
 * @return boolean true
 */
        public boolean isSingleSelect()
        {
                return true;
        }
/**
 * Preferred width of the view
 */
        protected int getPreferredWidth()
        {
                return 144;
        }
/**
 * Preferred height of the view
 */
        protected int getPreferredHeight()
        {
                return 40;
        }
/**
 * Finalize method will remove any variables held
 */
        protected void finalize()
                throws java.lang.Throwable
        {
                // Writes a trace line, then drops both request sources before the superclass
                // finalize runs.
                ViwUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");

                m_vRequests = null;
                m_sReqQuery = null;

                super.finalize();
        }
        /**
         * Field initialisers run after the superclass constructor returns and before the
         * constructor body, so these nulls do not overwrite the assignments made in the public
         * constructors.
         */
        Vector m_vRequests = null;
        String m_sReqQuery = null;

}
