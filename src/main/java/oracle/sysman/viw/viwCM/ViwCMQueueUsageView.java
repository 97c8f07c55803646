/*
 * Builds the SQL for a report of run statistics per queue and program: total, average, minimum and
 * maximum run time and times run. Each clause method checks getMetaData().isLiveApps(). Live
 * connections join the request, program, process and queue tables; others read a usage table with
 * the repository schema in front. getWhereOptions in the base view filters the getPeriodColumn
 * column by the chosen period.
 */
package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * queue usage report view
 *<pre>
 * static FROM   public String getFromClause
 * static WHERE  public String getWhereClause
 * static ORDER  public String getOrderByClause
 * static GROUP  public String getGroupByClause
 *</pre>
 */
public class ViwCMQueueUsageView extends ViwCMReportView
{
  /**
   * Creates the controls in the container, then runs the first query; the app-based constructor
   * below only runs the query.
   */
  public ViwCMQueueUsageView (
      String name,
      ViwCMTreeObjReport report,
      LWContainer container)
  {
    super (name, report, report.getCMOptions (), container);

    createControls (container);

    getData ();
  }

  public ViwCMQueueUsageView (
      String name,
      ViwCMTreeObjReport report,
      ViwCMReportOptions options,
      ViwApp app)
  {
    super (name, report, options, app);

    getData ();
  }

  /**
   * Live FROM list of six tables, built once when the class loads.
   */
  static private final String m_sqlFrom =
    "\n       " + ViwCMFnd.ProgTable ().getFrom () +
    ",\n       " + ViwCMFnd.ProgTableTL ().getFrom () +
    ",\n       " + ViwCMFnd.ProcTable ().getFrom () +
    ",\n       " + ViwCMFnd.QueueTableTL ().getFrom () +
    ",\n       " + ViwCMFnd.QueueTable ().getFrom () +
    ",\n       " + ViwCMFnd.ReqTable ().getFrom ();

  public String getSelectClause ()
  {
    // Repository connections take the run statistics from usage table columns rather than from the
    // request and program tables.
    if (!getMetaData ().isLiveApps ())
    {
      return getRepositorySelectClause ();
    }

    return
      "\n       " + ViwCMFnd.QueueTableTL ().QueueName (getMetaData ()).getSelect () +
      ",\n       " + ViwCMFnd.ProgTableTL ().ProgName ().getSelect () +
      ",\n       " + ViwCMFnd.ReqTable ().TotRun ().getSelect () +
      ",\n       " + ViwCMFnd.ReqTable ().AveRun ().getSelect () +
      ",\n       " + ViwCMFnd.ReqTable ().MinRun ().getSelect () +
      ",\n       " + ViwCMFnd.ReqTable ().MaxRun ().getSelect () +
      ",\n       " + ViwCMFnd.ProgTable ().TimesRun ().getSelect ();
  }

  private String getRepositorySelectClause ()
  {
    return
      "\n       " + ViwCMFnd.QueueTableTL ().QueueName (getMetaData ()).getSelect () +
      ",\n       " + ViwCMFnd.ProgTableTL ().ProgName ().getSelect () +
      ",\n       " + ViwCMFnd.UsageTable ().TotRun ().getSelect () +
      ",\n       " + ViwCMFnd.UsageTable ().AveRun ().getSelect () +
      ",\n       " + ViwCMFnd.UsageTable ().MinRun ().getSelect () +
      ",\n       " + ViwCMFnd.UsageTable ().MaxRun ().getSelect () +
      ",\n       " + ViwCMFnd.UsageTable ().TimesRun ().getSelect ();
  }

  public String getFromClause ()
  {
    return getMetaData ().isLiveApps () ? m_sqlFrom : getRepositoryFromClause ();
  }

  private String getRepositoryFromClause ()
  {
    // The schema is joined to each FROM text with nothing between them.
    String schema = getMetaData ().getSchema ();

    return
      "\n       " + schema + ViwCMFnd.UsageTable ().getFrom () +
      ",\n       " + schema + ViwCMFnd.ProgTableTL ().getFrom () +
      ",\n       " + schema + ViwCMFnd.QueueTableTL ().getFrom ();
  }

  public String getWhereClause ()
  {
    if (!getMetaData ().isLiveApps ())
    {
      return getRepositoryWhereClause ();
    }

    // Starts from the valid-run-request condition, then appends the joins from requests to
    // processes, programs and translated program names, and from processes to queues and
    // translated queue names.
    String where = ViwCMFnd.ReqTable ().getValidRunRequestWhere (false);

    where += ViwCMFnd.ProcTable ().getQueueTableWhere ();
    where += ViwCMFnd.ReqTable ().getProcTableWhere ();
    where += ViwCMFnd.ReqTable ().getProgTableWhere ();

    where += ViwCMFnd.ReqTable ().getProgTableTLWhere (getMetaData ());
    where += ViwCMFnd.ProcTable ().getQueueTableTLWhere (getMetaData ());

    // The application filter is added only when the option exists and isValid accepts the id; an
    // id of 200 appends 'and <program alias>.application_id = 200'.
    ViwCMOptionsApp oApp = getCMOptions ().findOptionsApp ();

    if (oApp != null)
    {
      int applicationId = oApp.getApplicationID (getMetaData ());

      if (oApp.isValid (applicationId))
      {
        where +=
            "\n       and " + ViwCMFnd.ProgTable ().getAlias () +
            ".application_id = " + applicationId + "";
      }
    }

    return where;
  }

  public String getRepositoryWhereClause ()
  {
    // Joins the usage table only to the translated program and queue names, and filters the
    // application on the usage table's program_application_id.
    String where = "";

    where += ViwCMFnd.UsageTable ().getProgTableTLWhere (getMetaData (), false);
    where += ViwCMFnd.UsageTable ().getQueueTableTLWhere (getMetaData ());

    ViwCMOptionsApp oApp = getCMOptions ().findOptionsApp ();

    if (oApp != null)
    {
      int applicationId = oApp.getApplicationID (getMetaData ());

      if (oApp.isValid (applicationId))
      {
        where +=
            "\n       and " + ViwCMFnd.UsageTable ().getAlias () +
            ".program_application_id = " + applicationId + "";
      }
    }

    return where;
  }

  public String getPeriodColumn ()
  {
    // Column name handed to the period option by getWhereOptions in the base view.
    return "actual_start_date";
  }

  public String getOrderByClause ()
  {
    // Highest total run comes first, with ties ordered by queue name; the request table's label is
    // used in both modes.
    return
      "\n       " + ViwCMFnd.ReqTable ().TotRun ().getLabel () + " desc" +
      ",\n       " + ViwCMFnd.QueueTableTL ().QueueName (getMetaData ()).getLabel () + " asc ";
  }

  public String getGroupByClause ()
  {
      // Groups on the queue and program name columns, the first two entries of the select list.
      return
      "\n       " + ViwCMFnd.QueueTableTL ().QueueName (getMetaData ()).getColumn () +
      ",\n       " + ViwCMFnd.ProgTableTL ().ProgName ().getColumn ();
  }

  protected int getPreferredWidth ()
  {
    return 114;
  }
}
