/*
 * Lists requests whose duration reaches an optional minimum, longest first, and lets the user
 * drill into one of them. The clause methods build SQL from ViwCMFnd fragments. They use live
 * tables when getMetaData().isLiveApps() is true and schema-qualified repository tables otherwise,
 * and both paths read the application and minimum-duration options from getCMOptions(). The select
 * column order is shared with setAppearance, which sizes columns by index, and with doDrill, which
 * reads the request id from column 2.
 */
package oracle.sysman.viw.viwCM;

import java.math.BigDecimal;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.lwAWT.LWContainer;

/**
 *   view of requests which have been running longer than a specified time
 *
 *<pre>
 * static FROM   - public String getFromClause
 * static WHERE  - public String getWhereClause
 * static GROUP  - public String getGroupByClause
 * static ORDER  - public String getOrderByClause
 * live PERIOD   - public String getPeriodColumn
 *</pre>
 */
public class ViwCMReqLongRunningView
  extends ViwCMReportView
  implements ViwDrillableView
{
  /**
   * Creates the controls in the container, then runs the first query; the app-based constructor
   * below only runs the query.
   */
  public ViwCMReqLongRunningView (
        String name,
        ViwCMTreeObjReport report,
        LWContainer container)
  {
    super (name, report, report.getCMOptions (), container);

    createControls (container);

    getData ();
  }

  public ViwCMReqLongRunningView (
      String name,
      ViwCMTreeObjReport report,
      ViwCMReportOptions options,
      ViwApp app)
  {
    super (name, report, options, app);

    getData ();
  }

  /**
   * set the apperance of the report view
   */
  protected void setAppearance ()
  {
      super.setAppearance ();

      // Indexes follow the select list: 3 is the user name, 4 the queue name and 6 the status
      // meaning.
      getTable ().setColumnWidth (3, COL_WIDTH_USERNAME);
      getTable ().setColumnWidth (4, COL_WIDTH_USERNAME);
      getTable ().setColumnWidth (6, COL_WIDTH_SHORT_STRING);

      // Apps 11 adds the request limit column at index 8, which pushes the arguments column from 8
      // to 9.
      if ( getMetaData ().isApps11 () )
      {
        getTable ().setColumnWidth (8, COL_WIDTH_SHORT_STRING);
        getTable ().setColumnWidth (9, COL_WIDTH_ARGUMENTS);
      }
      else
      {
        getTable ().setColumnWidth (8, COL_WIDTH_ARGUMENTS);
      }
  }

  /**
   * Allow only one to be selected
   */
  public boolean isSingleSelect ()
  {
      // doDrill still drops duplicate ids, so several selected cells of one row yield a single id.
      return true;
  }

  /**
   * Live FROM list, built once when the class loads; the lookup table enters under its
   * status-meaning alias.
   */
  private static String m_sqlFrom =
      "\n       " + ViwCMFnd.ProgTableTL ().getFrom () +
      ",\n       " + ViwCMFnd.UserTable ().getFrom () +
      ",\n       " + ViwCMFnd.QueueTableTL ().getFrom () +
      ",\n       " + ViwCMFnd.ProcTable ().getFrom () +
      ",\n       " + ViwCMFnd.LookupTable ().getFromMeaningStatusAlias () +
      ",\n       " + ViwCMFnd.ReqTable ().getFrom ();

  /**
   * Empty, so no grouping columns are supplied.
   */
  private static String m_sqlGroupBy = "";

  private static String m_sqlPeriod = "";

  /**
   * Longest duration comes first; requests with equal duration sort by program name.
   */
  private static String m_sqlOrderBy =
      "\n       " + ViwCMFnd.ReqTable ().DurationMin ().getLabel () + " desc,"
      + "\n       " + ViwCMFnd.ProgTableTL ().ProgName ().getLabel ()  + " asc";

  public String getSelectClause ()
  {
    if (!getMetaData ().isLiveApps ())
    {
      return getRepositorySelectClause ();
    }

    // This column order fixes the indexes used by setAppearance and doDrill, so inserting a column
    // means updating both.
    String select =
        "\n       " + ViwCMFnd.ProgTableTL ().ProgName ().getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().DurationMin ().getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().RequestID ().getSelect () +
        ",\n       " + ViwCMFnd.UserTable ().UserName ().getSelect () +
        ",\n       " + ViwCMFnd.QueueTableTL ().QueueName (getMetaData ()).getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().ActualStart ().getSelect () +
        ",\n       " + ViwCMFnd.LookupTable ().MeaningStatus ().getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().Priority ().getSelect ();

    // The request limit column appears only for Apps 11 and sits just before the arguments, which
    // stay last.
    if(getMetaData().isApps11())
        select += ",\n       " + ViwCMFnd.ReqTable ().RequestLimit ().getSelect ();

    select += ",\n       " + ViwCMFnd.ReqTable ().Arguments ().getSelect ();

    return select;
  }

  private String getRepositorySelectClause ()
  {
    // Same columns as the live list, but the user name comes from the request table because the
    // repository FROM has no user table.
    String select =
        "\n       " + ViwCMFnd.ProgTableTL ().ProgName ().getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().DurationMin ().getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().RequestID ().getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().UserName ().getSelect () +
        ",\n       " + ViwCMFnd.QueueTableTL ().QueueName (getMetaData ()).getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().ActualStart ().getSelect () +
        ",\n       " + ViwCMFnd.LookupTable ().MeaningStatus ().getSelect () +
        ",\n       " + ViwCMFnd.ReqTable ().Priority ().getSelect ();

    if(getMetaData().isApps11())
        select += ",\n       " + ViwCMFnd.ReqTable ().RequestLimit ().getSelect ();

    select += ",\n       " + ViwCMFnd.ReqTable ().Arguments ().getSelect ();

    return select;
  }

  public String getFromClause ()
  {
    return getMetaData ().isLiveApps () ? m_sqlFrom : getRepositoryFromClause ();
  }

  private String getRepositoryFromClause ()
  {
    // Repository queries use four tables, each with the schema joined directly in front of its
    // FROM text; there is no user or process table.
    String schema = getMetaData ().getSchema ();

    return
      "\n       " + schema + ViwCMFnd.ProgTableTL ().getFrom () +
      ",\n       " + schema + ViwCMFnd.QueueTableTL ().getFrom () +
      ",\n       " + schema + ViwCMFnd.LookupTable ().getFromMeaningStatusAlias () +
      ",\n       " + schema + ViwCMFnd.ReqTable ().getFrom ();
  }

  public String getWhereClause ()
  {
    if (!getMetaData ().isLiveApps ())
    {
      return getRepositoryWhereClause ();
    }

    // Starts from the valid-run-request condition, then joins requests to users and to translated
    // program names.
    String where = ViwCMFnd.ReqTable ().getValidRunRequestWhere (false);

    where += ViwCMFnd.ReqTable ().getUserTableWhere ();
    where += ViwCMFnd.ReqTable ().getProgTableTLWhere (getMetaData ());

    // The duration filter is added only for a value above zero. For example, 30 appends 'and
    // <duration expression> >= 30', while 0 or a missing option lets every duration through.
    ViwCMOptionsMinDuration oDur = getCMOptions ().findOptionsMinDuration ();

    if (oDur != null)
    {
      long lDuration = oDur.getMinDuration ();

      if (lDuration > 0)
      {
        where +=
            "\n       and " + ViwCMFnd.ReqTable ().getDurationMinWhere ()
            + " >= " + lDuration;
      }
    }

    where += ViwCMFnd.ReqTable ().getProcTableWhere ();
    where += ViwCMFnd.ProcTable ().getQueueTableTLWhere (getMetaData ());
    where += ViwCMFnd.ReqTable ().getLookupStatusWhere (getMetaData ());

    // Filters on the request's program_application_id only when an application option exists and
    // isValid accepts its id.
    ViwCMOptionsApp oApp = getCMOptions ().findOptionsApp ();

    if (oApp != null)
    {
      int applicationId = oApp.getApplicationID (getMetaData ());

      if (oApp.isValid (applicationId))
      {
        where +=
            "\n       and " + ViwCMFnd.ReqTable ().getAlias ()
            + ".program_application_id = " + applicationId + "";
      }
    }

    return where;
  }

  /**
   * Unlike the live path, queue names join straight from the request table, and there is no user
   * or process join.
   */
  private String getRepositoryWhereClause ()
  {
    String where = "";

    where += ViwCMFnd.ReqTable ().getProgTableTLWhere (getMetaData (), false);

    ViwCMOptionsMinDuration oDur = getCMOptions ().findOptionsMinDuration ();

    if (oDur != null)
    {
      long lDuration = oDur.getMinDuration ();

      if (lDuration > 0)
      {
        where +=
            "\n       and " + ViwCMFnd.ReqTable ().getDurationMinWhere ()
            + " >= " + lDuration;
      }
    }

    where += ViwCMFnd.ReqTable ().getQueueTableTLWhere (getMetaData ());
    where += ViwCMFnd.ReqTable ().getLookupStatusWhere (getMetaData ());

    ViwCMOptionsApp oApp = getCMOptions ().findOptionsApp ();

    if (oApp != null)
    {
      int applicationId = oApp.getApplicationID (getMetaData ());

      if (oApp.isValid (applicationId))
      {
        where +=
            "\n       and " + ViwCMFnd.ReqTable ().getAlias ()
            + ".program_application_id = " + applicationId + "";
      }
    }

    return where;
  }

  /**
   * show the request details of the selected requests
   * @throws ViwNoDrillSourceException
   */
  public void doDrill () throws ViwNoDrillSourceException
  {
    // collect up the selected reqids
    Vector reqids = new Vector ();
    // Each selected cell contributes the request id from column 2 of its row; an id already
    // collected is skipped, so the list keeps one entry per row in selection order.
    TwoDDataSource table = getDataSource ();
    Vector vCell = getTable ().getSelectedCells ();

    for ( int ii = 0; ii < vCell.size (); ii++ )
    {
      // reqid is third column
      BigDecimal reqid = (BigDecimal) table.getData (2, ((Cell) vCell.elementAt(ii)).row);

      if ( !reqids.contains (reqid))
      {
        reqids.addElement(reqid);
      }
    }

    // An empty selection has nothing to drill into and is reported with ViwNoDrillSourceException.
    if ( reqids.size () == 0 )
    {
      throw new ViwNoDrillSourceException ();
    }
    else
    {
      // The details report gets the drill options, which are this view's options without the row
      // limit.
      ViwCMRequestDetailsReport report = new ViwCMRequestDetailsReport (reqids,
                                                                    getCMDrillOptions ());
      ViwCMReportFrame frame = new ViwCMReportFrame ( getServiceName (),
                                                    report,
                                                    getApp ());
      // Records this report's label, its options and the ids as the drill source of the new frame,
      // which is then placed relative to this view's frame.
      frame.setDrillSource (getReport ().getLabel (), getOptions (), reqids);
      ViwCMUtil.positionChildWindow (getFrame (), frame);
    }
  }

  public String getPeriodColumn ()
  {
    // The base view's getWhereOptions applies the period date filter to the request's actual start
    // column.
    return ViwCMFnd.ReqTable ().ActualStart ().getColumn ();
  }

  public String getOrderByClause ()
  {
    return m_sqlOrderBy;
  }

  public String getGroupByClause ()
  {
    return m_sqlGroupBy;
  }

  protected int getPreferredWidth ()
  {
    return 122;
  }

}
