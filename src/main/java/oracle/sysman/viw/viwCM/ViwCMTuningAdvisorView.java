package oracle.sysman.viw.viwCM;

import java.awt.Color;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.grid.Appearance;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The tuning advisor: shows the utilization of the concurrent managers and
 * finds the hours in which a manager had at least the threshold number of
 * requests waiting. Each such hour of a manager is a ViwCMProblem; its cell is
 * marked in the grid, and drilling on the cell opens the tuning suggestions
 * for it.
 */
public class ViwCMTuningAdvisorView extends ViwCMUtilizationView
{
  public ViwCMTuningAdvisorView(String name, ViwCMTreeObjReport report, LWContainer container)
  {
    super(name, report, container);
  }

  public ViwCMTuningAdvisorView(String name, ViwCMTreeObjReport report,
                                ViwCMReportOptions options, ViwApp app)
  {
    super(name, report, options, app);
  }

  /**
   * Loads the utilization, then the waiting requests per manager and hour,
   * then the statistics of the repeating ones, and finds the problems.
   */
  protected void createDataSources()
    throws VdbSQLException, VdbLostConnectionException,
           ViwOperationCancelledException, ViwNoDataException
  {
    m_nStep = 0;
    m_problems = new Vector();

    nextStep();
    super.createDataSources();

    nextStep();
    setStatusString(ViwCMUtil.getMessage("3223"));
    Hashtable waiting = new Hashtable();
    Hashtable repeating = new Hashtable();
    loadWaitingRequests(waiting, repeating);

    if (getCancelled())
      throw new ViwOperationCancelledException();

    nextStep();
    setStatusString(ViwCMUtil.getMessage("3224"));
    Hashtable repeatInfo = new Hashtable();
    if (repeating.size() > 0)
      loadRepeatInfo(repeating, repeatInfo);

    if (getCancelled())
      throw new ViwOperationCancelledException();

    findProblems(waiting, repeatInfo);
  }

  /**
   * Advances the step shown in the status of the frame.
   */
  public void nextStep()
  {
    m_nStep++;
  }

  /**
   * @return the status prefixed with the step of the analysis
   */
  public String getStatusString()
  {
    if (m_nStep == 0)
      return super.getStatusString();

    Object[] args = { "" + m_nStep, "" + STEPS };
    String status = super.getStatusString();
    return ViwCMUtil.getMessage("3222", args) + ((status == null) ? "" : status);
  }

  /**
   * @return the problems found, one per manager and hour
   */
  public Vector getProblems()
  {
    return m_problems;
  }

  /**
   * Reads the waiting requests: for each manager queue and each cell of the
   * week the ids of the requests that waited in it; repeating requests are
   * also put into repeating.
   */
  private void loadWaitingRequests(Hashtable waiting, Hashtable repeating)
    throws VdbSQLException, VdbLostConnectionException, ViwOperationCancelledException
  {
    ViwCMUtilizationDataSource ds = getUtilDataSourceForAdvice();
    ViwResultSet rs = new ViwResultSet(getSession(), getWaitingRequestsSQL(getCMOptions(), getMetaData()));
    int rowCount = 0;
    try
    {
      setBlocked(true);
      rs.getData();
      setBlocked(false);

      if (getCancelled())
        throw new ViwOperationCancelledException();

      while (rs.next())
      {
        int day     = rs.intFromResultSet(1);
        int hour    = rs.intFromResultSet(2);
        int min     = rs.intFromResultSet(3);
        int sec     = rs.intFromResultSet(4);
        int seconds = rs.intFromResultSet(5);
        Integer requestID = new Integer(rs.intFromResultSet(6));
        Integer queueID = new Integer(rs.intFromResultSet(7));

        if (rs.intFromResultSet(8) != 0)
          repeating.put(requestID, requestID);

        Vector[][] cells = (Vector[][]) waiting.get(queueID);
        if (cells == null)
        {
          cells = new Vector[ds.getColumnCount()][ds.getRowCount()];
          waiting.put(queueID, cells);
        }

        // The request waits in its start hour and in every later hour its
        // wait reaches, wrapping from the last hour of the week to the first.
        int column = ds.dayToIndex(day);
        int row = ds.timeToIndex(hour, min);
        int secsLeft = ds.getSecsPerPeriod() - (min * 60) - sec;
        int cellsDone = 0;
        while (seconds > 0 && cellsDone < ds.getColumnCount() * ds.getRowCount())
        {
          if (cells[column][row] == null)
            cells[column][row] = new Vector();
          if (!cells[column][row].contains(requestID))
            cells[column][row].addElement(requestID);

          seconds -= (secsLeft > 0) ? secsLeft : ds.getSecsPerPeriod();
          secsLeft = ds.getSecsPerPeriod();
          cellsDone++;
          if (++row == ds.getRowCount())
          {
            row = 0;
            column = (column + 1) % ds.getColumnCount();
          }
        }

        if (++rowCount % getUpdateRate() == 0)
        {
          setStatusString(rowCount);
          if (getCancelled())
            throw new ViwOperationCancelledException();
        }
      }
    }
    finally
    {
      rs.close();
    }
  }

  /**
   * Reads the run statistics of the repeating requests into repeatInfo:
   * request id to {count, average, maximum, standard deviation, last start}.
   */
  private void loadRepeatInfo(Hashtable repeating, Hashtable repeatInfo)
    throws VdbSQLException, VdbLostConnectionException
  {
    ViwResultSet rs = new ViwResultSet(getSession(),
                        getSQLForAllRepeatingReqs(getMetaData().getSchema(), repeating));
    try
    {
      setBlocked(true);
      rs.getData();
      setBlocked(false);

      while (rs.next())
      {
        Object count = rs.objectFromResultSet(2);
        Object last = rs.objectFromResultSet(6);
        Object[] info = new Object[5];
        info[0] = (count instanceof BigDecimal) ? count : new BigDecimal(String.valueOf(count));
        info[1] = (String) rs.objectFromResultSet(3);
        info[2] = (String) rs.objectFromResultSet(4);
        info[3] = (String) rs.objectFromResultSet(5);
        info[4] = (last instanceof Date) ? last : null;
        repeatInfo.put(new Integer(rs.intFromResultSet(1)), info);
      }
    }
    finally
    {
      rs.close();
    }
  }

  /**
   * Makes a problem of every manager hour with at least the threshold number
   * of waiting requests.
   */
  private void findProblems(Hashtable waiting, Hashtable repeatInfo)
  {
    ViwCMUtilizationDataSource ds = getUtilDataSourceForAdvice();
    ViwCMOptionsTuningThreshold threshold = getCMOptions().findOptionsTuningThreshold();
    if (threshold == null)
      threshold = new ViwCMOptionsTuningThreshold();
    long minWaiting = Math.max(1, threshold.getWait());
    Vector queues = ds.getQueues();

    for (int q = 0; q < queues.size(); q++)
    {
      ViwCMUtilizationQueue queue = (ViwCMUtilizationQueue) queues.elementAt(q);
      Vector[][] cells = (Vector[][]) waiting.get(new Integer(queue.getID()));
      if (cells == null)
        continue;

      for (int day = 0; day < ds.getColumnCount(); day++)
      {
        for (int hour = 0; hour < ds.getRowCount(); hour++)
        {
          Vector waitingIDs = cells[day][hour];
          if (waitingIDs == null || waitingIDs.size() < minWaiting)
            continue;

          double capacity = queue.getCapacity(day, hour);
          double utilization = (capacity == 0) ? 0 : queue.getDuration(day, hour) / capacity;

          Vector runningIDs = new Vector();
          ViwCMTimePeriod period = queue.getTimePeriod(day, hour);
          if (period != null)
            runningIDs.addAll(period.getChildIDs());

          Vector repeatingIDs = new Vector();
          for (int i = 0; i < waitingIDs.size(); i++)
            if (repeatInfo.containsKey(waitingIDs.elementAt(i)))
              repeatingIDs.addElement(waitingIDs.elementAt(i));

          // other managers that had capacity to spare in the same hour
          Vector lowCMs = new Vector();
          for (int o = 0; o < queues.size(); o++)
          {
            ViwCMUtilizationQueue other = (ViwCMUtilizationQueue) queues.elementAt(o);
            double otherCapacity = other.getCapacity(day, hour);
            if (other != queue && otherCapacity > 0 &&
                100 * other.getDuration(day, hour) / otherCapacity < threshold.getLowUtil())
              lowCMs.addElement(other);
          }

          ViwCMProblem problem = new ViwCMProblem(day, hour, queue.getName(), utilization,
                                                  capacity, runningIDs, waitingIDs,
                                                  repeatingIDs, lowCMs);
          problem.setRepeatInfo(repeatInfo);
          m_problems.addElement(problem);
        }
      }
    }
  }

  /**
   * Marks the cells with problems after the threshold colors are set.
   */
  protected void updateThreshold(int threshold)
  {
    super.updateThreshold(threshold);

    if (m_problems == null)
      return;

    ComplexAppearanceManager cam =
      (ComplexAppearanceManager) getTable().getGrid().getAppearanceManager();
    for (int i = 0; i < m_problems.size(); i++)
    {
      ViwCMProblem problem = (ViwCMProblem) m_problems.elementAt(i);
      if (!isShown(problem))
        continue;
      Appearance appearance = cam.getCellAppearance(problem.getDay(), problem.getTime());
      appearance.setForeground(Color.blue);
      cam.setCellAppearance(problem.getDay(), problem.getTime(), appearance);
    }
    getTable().getGrid().repaint();
  }

  /**
   * Opens the tuning suggestions of the problems in the selected cells.
   */
  public void doDrill() throws ViwNoDrillSourceException
  {
    Vector selectedCells = getTable().getSelectedCells();
    int opened = 0;

    for (int c = 0; m_problems != null && c < selectedCells.size(); c++)
    {
      Cell cell = (Cell) selectedCells.elementAt(c);
      for (int i = 0; i < m_problems.size(); i++)
      {
        ViwCMProblem problem = (ViwCMProblem) m_problems.elementAt(i);
        if (problem.getDay() != cell.column || problem.getTime() != cell.row || !isShown(problem))
          continue;

        ViwCMTuningSuggestionReport report =
          new ViwCMTuningSuggestionReport(problem, getUtilDataSourceForAdvice(), getCMDrillOptions());
        ViwCMReportFrame frame = new ViwCMReportFrame(getServiceName(), report, getApp());
        frame.setDrillSource(getReport().getLabel(), getOptions(), null);
        ViwCMUtil.positionChildWindow(getFrame(), ++opened, frame);
      }
    }

    if (opened == 0)
      throw new ViwNoDrillSourceException();
  }

  /**
   * Adds the list of problems below the utilization grid.
   */
  protected void writeHTMLReport(FileWriter out) throws IOException
  {
    super.writeHTMLReport(out);

    String nl = System.getProperty("line.separator", "\n");
    NumberFormat percent = NumberFormat.getPercentInstance();
    NumberFormat number = NumberFormat.getNumberInstance();
    number.setMaximumFractionDigits(0);

    out.write("<p><center><b>" + ViwCMUtil.getMessage("3225") + "</b>" + nl);
    out.write("<table width=650 border=1 cellpadding=0>" + nl + "<tr>");
    out.write("<td><b>" + ViwCMUtil.getMessage("3038") + "</b></td>");
    out.write("<td><b>" + ViwCMUtil.getMessage("3012") + "</b></td>");
    out.write("<td><b>" + ViwCMUtil.getMessage("3013") + "</b></td>");
    out.write("<td><b>" + ViwCMUtil.getMessage("3014") + "</b></td>");
    out.write("<td><b>" + ViwCMUtil.getMessage("3030") + "</b></td></tr>" + nl);
    for (int i = 0; m_problems != null && i < m_problems.size(); i++)
    {
      ViwCMProblem p = (ViwCMProblem) m_problems.elementAt(i);
      out.write("<tr><td nowrap>" + p.getCMName() + "</td>");
      out.write("<td nowrap>" + ViwCMUtil.getStringDay(p.getDay()) + " " + p.getTimePeriod() + "</td>");
      out.write("<td>" + percent.format(Math.min(p.getUtilization(), 1)) + "</td>");
      out.write("<td>" + number.format(p.getCapacity()) + "</td>");
      out.write("<td>" + p.getWaitingReqIDs().size() + "</td></tr>" + nl);
    }
    out.write("</table></center>" + nl);
  }

  public String getHelpTopic()
  {
    return "ViwTuningAdvisorReport";
  }

  /**
   * The SQL of the waiting requests of each manager: start of the wait in
   * the period (day, hour, minute, second), its length in seconds, the
   * request, the queue of its manager and whether the request repeats.
   */
  public static String getWaitingRequestsSQL(ViwCMReportOptions options, ViwCMMetaData metaData)
  {
    String schema = metaData.getSchema();
    String minDate = null;
    String maxDate = null;
    ViwCMOptionsPeriod period = options.findOptionsPeriod();
    if (period != null)
    {
      minDate = period.getMinDate();
      maxDate = period.getMaxDate();
    }

    long minWait = 1;
    long maxWait = 10080;
    ViwCMOptionsMinMaxWait wait = options.findOptionsMinMaxWait();
    if (wait != null)
    {
      minWait = wait.getMinWait();
      maxWait = wait.getMaxWait();
    }

    String sql = "/* OracleOEM */\nselect /*+ ALL_ROWS */ " +
      "\n       " + ViwCMFnd.ReqTable().getWaitStartDayString(minDate) + "," +
      "\n       " + ViwCMFnd.ReqTable().getWaitStartHourString(minDate) + "," +
      "\n       " + ViwCMFnd.ReqTable().getWaitStartMinString(minDate) + "," +
      "\n       " + ViwCMFnd.ReqTable().getWaitStartSecString(minDate) + "," +
      "\n       " + ViwCMFnd.ReqTable().getWaitLenSecString(minDate, maxDate) + "," +
      "\n       " + ViwCMFnd.ReqTable().RequestID().getSelect() + "," +
      "\n       " + ViwCMFnd.ProcTable().QueueID().getSelect() + "," +
      "\n       decode(" + ViwCMFnd.ReqTable().getAlias() + ".resubmit_interval, null, 0, 1)" +
      "\n  from " +
      "\n       " + schema + ViwCMFnd.ReqTable().getFrom() + "," +
      "\n       " + schema + ViwCMFnd.ProcTable().getFrom() +
      "\n where " +
      "\n       " + ViwCMFnd.ReqTable().EarliestStart().getColumn() + " is not null" +
      "\n       and (" + ViwCMFnd.ReqTable().getReleasedRequestWaitTimeString() + ") >= " +
      minWait + "/(24*60)";
    if (maxWait > 0)
      sql += "\n       and (" + ViwCMFnd.ReqTable().getReleasedRequestWaitTimeString() + ") <= " +
             maxWait + "/(24*60)";
    sql += ViwCMFnd.ReqTable().getValidWaitRequestWhere(true) +
           ViwCMFnd.ReqTable().getProcTableWhere();
    if (period != null)
      sql += "\n       and " + ViwCMFnd.ReqTable().getEarliestStartString() + " <= trunc(" + maxDate + ")+1" +
             "\n       and actual_start_date >= trunc(" + minDate + ")";
    return sql;
  }

  /**
   * The SQL of the run statistics of repeating requests: for each request id
   * (the keys of repeatInfo) the number of completed runs of the same program
   * with the same resubmission interval, their average, maximum and standard
   * deviation of run minutes, and the start of the last run.
   */
  public static String getSQLForAllRepeatingReqs(String schema, Hashtable repeatInfo)
  {
    StringBuffer ids = new StringBuffer();
    int n = 0;
    for (Enumeration e = repeatInfo.keys(); e.hasMoreElements(); )
    {
      ids.append(e.nextElement());
      if (e.hasMoreElements())
        ids.append((++n % 1000 == 0) ? ") or req.request_id in (" : ", ");
    }

    String minutes = "(runs.actual_completion_date - runs.actual_start_date)*24*60";
    return "/* OracleOEM */\nselect /*+ ALL_ROWS */ " +
      "\n       req.request_id," +
      "\n       count(*)," +
      "\n       to_char(round(avg(" + minutes + "), 2))," +
      "\n       to_char(round(max(" + minutes + "), 2))," +
      "\n       to_char(round(stddev(" + minutes + "), 2))," +
      "\n       max(runs.actual_start_date)" +
      "\n  from " +
      "\n       " + schema + "fnd_concurrent_requests req," +
      "\n       " + schema + "fnd_concurrent_requests runs" +
      "\n where " +
      "\n       (req.request_id in (" + ids + "))" +
      "\n       and runs.concurrent_program_id = req.concurrent_program_id" +
      "\n       and runs.program_application_id = req.program_application_id" +
      "\n       and runs.resubmit_interval = req.resubmit_interval" +
      "\n       and runs.resubmit_interval_unit_code = req.resubmit_interval_unit_code" +
      "\n       and runs.phase_code = 'C'" +
      "\n       and runs.actual_start_date is not null" +
      "\n       and runs.actual_completion_date is not null" +
      "\n group by req.request_id";
  }

  public String getDisplaySQLString(ViwReportOptions options)
  {
    return super.getDisplaySQLString(options) + "\n\n" +
           ViwCMUtil.getMessage("3223") + "\n" +
           getWaitingRequestsSQL(getCMOptions(), getMetaData());
  }

  /**
   * @return whether the problem belongs to the queue shown, or all queues are shown
   */
  private boolean isShown(ViwCMProblem problem)
  {
    ViwCMUtilizationQueue current = getUtilDataSourceForAdvice().getCurrentQueue();
    return current == null || current.getName().equals(problem.getCMName());
  }

  private ViwCMUtilizationDataSource getUtilDataSourceForAdvice()
  {
    return (ViwCMUtilizationDataSource) getDataSource();
  }

  /** Steps of the analysis: queues, processes, running requests, waiting requests, repeating requests */
  private static final int STEPS = 5;

  private int    m_nStep;
  private Vector m_problems;
}
