/*
 * Builds a week-by-hour grid of concurrent manager queue utilization from database queries and
 * serves its cells to a report view. A queue query first fills m_vQueues. Then, depending on
 * parent.accessAggregatedTables(), either process rows (capacity) and request rows (running time)
 * are spread across hourly cells by the private setData, or pre-aggregated hourly rows are added
 * per cell by setAggregatedData. postPopulateData then drops queues without capacity, marks queues
 * without running time, and computes the average, maximum and minimum utilization. The display
 * getters sum over every queue, or over m_currentQueue alone when one is selected, so they give
 * meaningful values only after a populate method has run.
 */
package oracle.sysman.viw.viwCM;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Data source for the concurrent manager utilization report.
 *
 * We keep a Vector of queues, (m_vQueues), each holding per-hour
 * running and process time for the week. The utilization of an hour
 * is its duration divided by its capacity.
 */
public class ViwCMUtilizationDataSource extends ViwCMByTimeDataSource
{

  /**
   * The queue list starts empty and is filled by populateDataWithQuery or
   * populateDataWithReposQuery.
   */
  public ViwCMUtilizationDataSource(ViwCMReportView parent)
    throws ViwOperationCancelledException,ViwNoDataException
  {
    super(parent);
    m_vQueues = new Vector();
  }

  /**
   * Only a ViwCMUtilizationView can supply the queue, process and request SQL. Any other view
   * type, or a null view (instanceof is false for null), ends in ViwNoDataException before any
   * query runs.
   */
  public void populateData(ViwCMReportView reportView)
    throws VdbSQLException, VdbLostConnectionException,
           ViwOperationCancelledException, ViwNoDataException
  {
    ViwCMUtilizationView CPMParent = null;
    if (reportView instanceof ViwCMUtilizationView)
      CPMParent = (ViwCMUtilizationView)reportView;

    if (CPMParent == null)
    {
      throw new ViwNoDataException();
    }
    populateDataWithQuery(CPMParent, CPMParent.getMetaDataSQL(), CPMParent.getProcessesSQL(),
                          CPMParent.getQueryString(CPMParent.getOptions()));
  }

  /**
   * Runs up to three queries in order: queues, then process capacity, then running requests. Each
   * phase checks for cancellation before reading rows, so a cancel stops the load between phases
   * as well as within them.
   */
  public void populateDataWithQuery(ViwCMReportView parent, String metaDataSQL,
                                    String processSQL, String queryString)
    throws VdbSQLException, VdbLostConnectionException,
           ViwOperationCancelledException, ViwNoDataException
  {

    // The aggregated branch uses only metaDataSQL and queryString; processSQL is not read on that
    // path.
    if (parent.accessAggregatedTables())
      populateDataWithReposQuery(parent,metaDataSQL,queryString);
    else
    {
    // POPULATE QUEUES
    // just populate queue_name, and queue_id
    ViwResultSet resultSet1 = null;
    // rowCount is not reset between the queue and process phases. The no-data check after the
    // process phase therefore throws only when both queries returned no rows.
    int rowCount = 0;

    //
    // Prepare and execute SQL
    //
    parent.setStatusString(ViwCMUtil.getMessage("3139"));
    // Every row of the result is fetched before the loop begins, with the view marked blocked for
    // the length of the fetch.
    try
    {
      resultSet1 = new ViwResultSet(parent.getSession(), metaDataSQL);

      //
      // Do a blocking retrieval of the entire set of data at once.
      //
      parent.setBlocked(true);
      resultSet1.getData();
      parent.setBlocked(false);

      //
      // Flush this status message to the screen
      //
      parent.updateProgress();

      // This checks for a cancel that was requested while the blocking fetch was running.
      if ( parent.getCancelled() )
      {
        throw new ViwOperationCancelledException();
      }

      //
      // Iterate through queues
      //
      while (resultSet1.next())
      {
        String name        = (String)resultSet1.objectFromResultSet(q1_col_queue_name);
        int    ID          = resultSet1.intFromResultSet(q1_col_queue_id);

        ViwCMUtilizationQueue queue = new ViwCMUtilizationQueue(ID, name);
        // contains relies on ViwCMUtilizationQueue.equals, so whether a repeated queue row is
        // skipped depends on how that method compares queues.
        if(! m_vQueues.contains(queue) )
          m_vQueues.addElement(queue);

        ++rowCount;
      }

    }
    catch(Throwable t)
    {
      // On any failure the result set is closed before the throwable is rethrown. The normal path
      // closes it after the try block.
      if (resultSet1 != null)
        resultSet1.close();
      resultSet1 = null;
      throw t;
    }
    // normal
    resultSet1.close();
    resultSet1 = null;

    ViwResultSet resultSet2 = null;


    //
    // POPULATE QUEUE DATA
    if ( parent.getCancelled() )
    {
      throw new ViwOperationCancelledException();
    }

    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               ViwCMUtil.getMessage("3140") );

    parent.setStatusString(ViwCMUtil.getMessage("3140"));
    // A tuning advisor view advances one progress step for each phase.
    if (parent instanceof ViwCMTuningAdvisorView)
    {
      ((ViwCMTuningAdvisorView)parent).nextStep();
    }

    try
    {
      resultSet2 = new ViwResultSet(parent.getSession(), processSQL);

      //
      // Do a blocking retrieval of the entire set of data at once.
      //
      parent.setBlocked(true);
      resultSet2.getData();
      parent.setBlocked(false);


      //
      // Flush this status message to the screen
      //
      parent.updateProgress();

      if ( parent.getCancelled() )
      {
        throw new ViwOperationCancelledException();
      }

      //
      // Iterate through PROC
      //
      while (resultSet2.next())
      {

        int ID   = resultSet2.intFromResultSet(q2_col_queue_id);
        int proc = resultSet2.intFromResultSet(q2_col_proc_id);

        int day     = resultSet2.intFromResultSet(q2_col_proc_start_day);
        int hour    = resultSet2.intFromResultSet(q2_col_proc_start_hour);
        int min     = resultSet2.intFromResultSet(q2_col_proc_start_min);
        int sec     = resultSet2.intFromResultSet(q2_col_proc_start_sec);
        int seconds = resultSet2.intFromResultSet(q2_col_proc_duration_sec);

        ViwCMUtilizationQueue queue = null;

        // The queue is found by a linear search on ID. Rows for queues that are not in m_vQueues
        // are still counted but store nothing.
        for (int i = 0; i < m_vQueues.size(); i++ )
        {
          queue = (ViwCMUtilizationQueue)m_vQueues.elementAt(i);
          if (queue.getID() == ID)
          {
            // Rows with zero or negative duration are skipped. Request ID 0 is passed so that
            // setData records the seconds as process capacity rather than running time.
            if (seconds > 0)
              setData(day, hour,min,sec,seconds,proc,0, queue);
            break;
          }
        }

        rowCount++;

        // getUpdateRate() must be nonzero, or the modulo throws ArithmeticException. The status
        // text is refreshed and a cancel is checked every getUpdateRate() rows, counting the queue
        // rows from the first phase.
        if (rowCount % parent.getUpdateRate() == 0)
        {
          //
          // Flush this status message to the screen
          //
          parent.setStatusString(rowCount);
          if ( parent.getCancelled() )
          {
            throw new ViwOperationCancelledException();
          }
        }

      }
    }
    catch(Throwable t)
    {
      if (resultSet2 != null)
        resultSet2.close();
      resultSet2 = null;
      // The status shows the count reached even when the phase fails.
      parent.setStatusString(rowCount);
      throw t;
    }
    // normal
    // want to clear message
    resultSet2.close();
    resultSet2 = null;
    parent.setStatusString(rowCount);

    // if no rows found, then throw exception.
    if (rowCount == 0)
    {
      // This throws only when both the queue query and the process query produced no rows.
      throw new ViwNoDataException();
    }

    //populate Data with requests.
    parent.setStatusString(ViwCMUtil.getMessage("3141"));
    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               ViwCMUtil.getMessage("3141") );
    if (parent instanceof ViwCMTuningAdvisorView)
    {
      ((ViwCMTuningAdvisorView)parent).nextStep();
    }

    // From here, rowCount counts only request rows that were actually stored. This count feeds
    // setNumRowsRetrieved and the final no-data check.
    rowCount = 0;

    ViwResultSet resultSet = null;

    java.util.Date dateBegin = new java.util.Date(System.currentTimeMillis());

    try
    {
      resultSet = new ViwResultSet(parent.getSession(), queryString);

      //
      // Do a blocking retrieval of the entire set of data at once.
      //
      parent.setBlocked(true);
      resultSet.getData();
      parent.setBlocked(false);

      //
      // Flush this status message to the screen
      //
      parent.updateProgress();

      if ( parent.getCancelled() )
      {
        throw new ViwOperationCancelledException();
      }

      // With no limit option, limitRows stays false and every row is read.
      boolean limitRows = false;
      long maxNumRows = 0;
      ViwOptionsLimitRows limitRowOptions =
        parent.getOptions().findOptionsLimitRows();

      if (limitRowOptions != null)
      {
        limitRows    = limitRowOptions.limitRows();
        maxNumRows   = limitRowOptions.maxNumRows();
      }

      //
      // Iterate through running requests.
      //
      while ( resultSet.next() )
      {
        // The limit compares getRowCount() of this data source with maxNumRows, not the local
        // rowCount of stored requests.
        if (limitRows && (getRowCount() >= maxNumRows))
        {
          break;
        }

        int ID = 0;
        int day     = resultSet.intFromResultSet(col_actual_start_day);
        int hour    = resultSet.intFromResultSet(col_actual_start_hour);
        int min     = resultSet.intFromResultSet(col_actual_start_min);
        int sec     = resultSet.intFromResultSet(col_actual_start_sec);
        int seconds = resultSet.intFromResultSet(col_duration_seconds);

        int requestID  = resultSet.intFromResultSet(col_request_id);
        int proc = resultSet.intFromResultSet(col_controlling_manager_proc);
        ID = resultSet.intFromResultSet(col_queue);

        ViwCMUtilizationQueue queue = null;

        for (int i = 0; i < m_vQueues.size(); i++ )
        {
          queue = (ViwCMUtilizationQueue)m_vQueues.elementAt(i);
          // Only rows whose queue is known and whose duration is positive are stored and counted.
          if ((queue.getID() == ID) && (seconds > 0))
          {
            rowCount++;
            setData(day,hour, min,sec,seconds, proc, requestID, queue);
            break;
          }
        }

        // rowCount advances only when a row is stored. While it is 0, or stays at a multiple of
        // the rate because rows are skipped, every row refreshes the status and checks for a
        // cancel.
        if (rowCount % parent.getUpdateRate() == 0)
        {
          //
          // Flush this status message to the screen
          //
          parent.setStatusString(rowCount);
          if ( parent.getCancelled() )
          {
            throw new ViwOperationCancelledException();
          }
        }
      }
    }
    catch (ViwOperationCancelledException cancelledEx)
    {
      //
      // If sufficient rows have been retrieved, the report will
      // still be displayed but with the partial data message and
      // a subset of the requests that would normally be retrieved.
      //
      if ((parent instanceof ViwCMUtilizationView) && (rowCount > 0))
      {
        // On a utilization view that already holds stored requests, the partial grid is cleaned
        // and its statistics are computed before the exception is rethrown.
        parent.setPartialData(true);
        postPopulateData();
      }

      //
      // Rethrow the exception to cause the report window to be closed.
      //
      throw cancelledEx;
    }
    finally
    {
      if (resultSet != null)
        resultSet.close();
      resultSet = null;

      // setNumRowsRetrieved runs on success, on cancel and on any other failure, always with the
      // count of stored requests.
      parent.setNumRowsRetrieved(rowCount);
    }

    java.util.Date dateEnd = new java.util.Date(System.currentTimeMillis());

    // Calculate elapsed time
    long dateDiff = dateEnd.getTime() - dateBegin.getTime();
    // Converts milliseconds to seconds; for example, a dateDiff of 2500 gives 2.5.
    float elapsedSeconds= ((float)dateDiff) / 1000;

    ViwCMUtil.TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                       "Running Requests Retrieved:  " + rowCount );
    ViwCMUtil.TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                       "Running Requests Elapsed Time:  " +
                       elapsedSeconds + " seconds");
    dateBegin = null;
    dateEnd   = null;

    // Process capacity alone does not make a report; at least one request row must have been
    // stored.
    if (rowCount == 0)
    {
      throw new ViwNoDataException();
    }
    postPopulateData();

    // Trace the collected totals
    ViwCMUtil.VERBOSE_TRACE("-----------------------------------------");
    // The seconds tally is integer-divided by 60, so 7250 seconds is traced as 120.
    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               "run sec tally"  + (m_test_sum_run_secs/60) );

    // The compound assignment narrows to int on each addition, so fractional seconds in any cell
    // are dropped. Columns index the day argument and rows index the hour argument.
    int totalDuration = 0;
    for (int i = 0; i < getRowCount(); i++ )
      for (int j = 0; j < getColumnCount(); j++ )
        totalDuration += getDuration(j,i);

    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               "run min queues " + totalDuration);
    ViwCMUtil.VERBOSE_TRACE("-----------------------------------------");
    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               "proc sec tally " + (m_test_sum_proc_secs/60) );

    int totalCapacity = 0;
    for (int i = 0; i < getRowCount(); i++ )
      for (int j = 0; j < getColumnCount(); j++ )
        totalCapacity += getCapacity(j,i);

    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               "proc min queues " + totalCapacity);
    ViwCMUtil.VERBOSE_TRACE("-----------------------------------------");
  }}


  /**
   * Same queue phase as the direct path, followed by a single query of pre-aggregated hourly rows
   * that each carry both running time and process time. No process query runs.
   */
  public void populateDataWithReposQuery(ViwCMReportView parent,
                                         String metaDataSQL, String queryString)
    throws VdbSQLException, VdbLostConnectionException,
           ViwOperationCancelledException, ViwNoDataException
  {
    // POPULATE QUEUES
    // just populate queue_name, and queue_id
    ViwResultSet resultSet1 = null;
    int rowCount = 0;

    //
    // Prepare and execute SQL
    //
    parent.setStatusString(ViwCMUtil.getMessage("3139"));
    // The catch below closes resultSet1 and rethrows, as the direct path does.
    try
    {
      resultSet1 = new ViwResultSet(parent.getSession(), metaDataSQL);

      //
      // Do a blocking retrieval of the entire set of data at once.
      //
      parent.setBlocked(true);
      resultSet1.getData();
      parent.setBlocked(false);

      //
      // Flush this status message to the screen
      //
      parent.updateProgress();

      if ( parent.getCancelled() )
      {
        throw new ViwOperationCancelledException();
      }

      //
      // Iterate through queues
      //
      while (resultSet1.next())
      {
        String name        = (String)resultSet1.objectFromResultSet(q1_col_queue_name);
        int    ID          = resultSet1.intFromResultSet(q1_col_queue_id);

        ViwCMUtilizationQueue queue = new ViwCMUtilizationQueue(ID, name);
        if(! m_vQueues.contains(queue) )
          m_vQueues.addElement(queue);

        ++rowCount;
      }

    }
    catch(Throwable t)
    {
      resultSet1.close();
      resultSet1 = null;
      throw t;
    }
    // normal
    resultSet1.close();
    resultSet1 = null;

    ViwResultSet resultSet = null;

    // rowCount is reset after this check, so the final no-data test counts only stored hourly rows
    // and ignores queue rows.
    if ( parent.getCancelled() )
    {
      throw new ViwOperationCancelledException();
    }

    // populate Data with requests.
    rowCount = 0;
    parent.setStatusString(ViwCMUtil.getMessage("3141"));
    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithReposQuery() - " +
                               ViwCMUtil.getMessage("3141") );

    if (parent instanceof ViwCMTuningAdvisorView)
    {
      ((ViwCMTuningAdvisorView)parent).nextStep();
    }

    java.util.Date dateBegin = new java.util.Date(System.currentTimeMillis());

    try
    {
      resultSet = new ViwResultSet(parent.getSession(), queryString);

      //
      // Do a blocking retrieval of the entire set of data at once.
      //
      parent.setBlocked(true);
      resultSet.getData();
      parent.setBlocked(false);

      //
      // Flush this status message to the screen
      //
      parent.updateProgress();

      if ( parent.getCancelled() )
      {
        throw new ViwOperationCancelledException();
      }

      boolean limitRows = false;
      long maxNumRows = 0;
      ViwOptionsLimitRows limitRowOptions =
        parent.getOptions().findOptionsLimitRows();

      if (limitRowOptions != null)
      {
        limitRows    = limitRowOptions.limitRows();
        maxNumRows   = limitRowOptions.maxNumRows();
      }

      //
      // Iterate through aggregated hourly rows.
      //
      while ( resultSet.next() )
      {
        // As on the direct path, the limit compares getRowCount() with maxNumRows.
        if (limitRows && (getRowCount() >= maxNumRows))
        {
          break;
        }

        int ID = 0;
        int day        = resultSet.intFromResultSet(col_actual_start_day);
        int hour       = resultSet.intFromResultSet(col_actual_start_hour);
        // The aggregated query is read by position: column 3 is running seconds, 4 is process
        // seconds, 5 is the request ID and 6 is the queue ID. Day and hour reuse positions 1 and
        // 2.
        int dur_run    = resultSet.intFromResultSet(3);
        int dur_proc   = resultSet.intFromResultSet(4);
        int requestID  = resultSet.intFromResultSet(5);
        ID             = resultSet.intFromResultSet(6);

        ViwCMUtilizationQueue queue = null;

        for (int i = 0; i < m_vQueues.size(); i++ )
        {
          queue = (ViwCMUtilizationQueue)m_vQueues.elementAt(i);

          // A row is stored only if its queue is known and it has positive process time. A row
          // with running time but no process time is dropped.
          if ((queue.getID() == ID) && (dur_proc > 0))
          {
            rowCount++;

            setAggregatedData(day, hour, dur_run, dur_proc, requestID, queue);
            break;
          }
        }

        // update the status every getUpdateRate() rows
        if (rowCount % parent.getUpdateRate() == 0)
        {
          //
          // Flush this status message to the screen
          //
          parent.setStatusString(rowCount);
          // As on the direct path, a cancel here either keeps the partial grid for a utilization
          // view or discards it.
          if ( parent.getCancelled() )
          {
            throw new ViwOperationCancelledException();
          }
        }
      }
    }
    catch (ViwOperationCancelledException cancelledEx)
    {
      //
      // If sufficient rows have been retrieved, the report will
      // still be displayed but with the partial data message and
      // a subset of the requests that would normally be retrieved.
      //
      if ((parent instanceof ViwCMUtilizationView) && (rowCount > 0))
      {
        // Rows stored before the cancel are cleaned up and used for the statistics before the
        // exception leaves this method.
        parent.setPartialData(true);
        postPopulateData();
      }

      //
      // Rethrow the exception to cause the report window to be closed.
      //
      throw cancelledEx;
    }
      finally
    {
      if (resultSet != null)
        resultSet.close();
      resultSet = null;

      parent.setNumRowsRetrieved(rowCount);
    }


    java.util.Date dateEnd = new java.util.Date(System.currentTimeMillis());

    // Calculate elapsed time
    long dateDiff = dateEnd.getTime() - dateBegin.getTime();
    float elapsedSeconds= ((float)dateDiff) / 1000;

    ViwCMUtil.TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                       "Running Requests Retrieved:  " + rowCount );
    ViwCMUtil.TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                       "Running Requests Elapsed Time:  " +
                       elapsedSeconds + " seconds");
    dateBegin = null;
    dateEnd   = null;

    // Queue rows alone do not count; this throws when no hourly row was stored.
    if (rowCount == 0)
    {
      throw new ViwNoDataException();
    }

    postPopulateData();

    // Trace the collected totals
    ViwCMUtil.VERBOSE_TRACE("-----------------------------------------");
    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               "run sec tally"  + (m_test_sum_run_secs/60) );
    // As above, each addition truncates the running total to int.
    int totalDuration = 0;
    for (int i = 0; i < getRowCount(); i++ )
      for (int j = 0; j < getColumnCount(); j++ )
        totalDuration += getDuration(j,i);

    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               "run min queues " + totalDuration);
    ViwCMUtil.VERBOSE_TRACE("-----------------------------------------");
    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               "proc sec tally " + (m_test_sum_proc_secs/60) );

    int totalCapacity = 0;
    for (int i = 0; i < getRowCount(); i++ )
      for (int j = 0; j < getColumnCount(); j++ )
        totalCapacity += getCapacity(j,i);

    ViwCMUtil.VERBOSE_TRACE("ViwCMUtilizationDataSource.populateDataWithQuery() - " +
                               "proc min queues " + totalCapacity);
    ViwCMUtil.VERBOSE_TRACE("-----------------------------------------");

  }

  /**
   * Finishes a load: it removes queues without capacity, marks queues without running time, then
   * computes the statistics. Removals are collected first and applied in a second pass so the
   * vector is not changed while it is being indexed.
   */
  private void postPopulateData()
  {
    // Clean Up
    // if myQueue.getTotalCapacity() == 0 then remove it
    Vector removeList = new Vector();
    for (int i = 0; i< getQueues().size(); i++)
    {
      ViwCMUtilizationQueue queue = (ViwCMUtilizationQueue)getQueues().elementAt(i);
      // A queue with zero total capacity is dropped even if it has running time, so its requests
      // no longer appear in any total.
      if (queue.getTotalCapacity() == 0)
        removeList.addElement(queue);
    }

    for (int i = 0; i < removeList.size(); i++)
    {
      ViwCMUtilizationQueue queue = (ViwCMUtilizationQueue)removeList.elementAt(i);
      getQueues().removeElement(queue);
    }
    removeList.removeAllElements();
    removeList = null;

    // Clean Up
    // Put the * for queues with no duration
    for (int i = 0; i < getQueues().size(); i++)
    {
      ViwCMUtilizationQueue queue = (ViwCMUtilizationQueue)getQueues().elementAt(i);
      // The "* " prefix marks queues that have capacity but no running time. Running this method
      // again on the same queues would add a second prefix.
      if (queue.getTotalDuration() == 0)
        queue.setName("* " + queue.getName());
    }

    // Statistics are computed after the removals so that dropped queues do not affect them.
    calcUtilization();
    setStaleCache(true);
  }

  /**
   * Stores the sum, maximum and minimum of cell utilization over the whole grid. Zero-capacity
   * cells count as 0 utilization and so pull the minimum to 0.
   */
  protected void calcUtilization()
  {
    double total = 0;

    //Calc the average
    //Calc Min and Max
    m_nMaxUtil = 0.0;
    // This sentinel stays as the minimum if the grid has no cells.
    m_nMinUtil = 999999999.0;
    for (int i = 0; i < getRowCount(); i++)
      for (int j = 0; j < getColumnCount(); j++)
      {
        double util = getUtilization(j,i);
        total += util;
        if (util > m_nMaxUtil) m_nMaxUtil = util;
        if (util < m_nMinUtil) m_nMinUtil = util;
      }

    // The divisor is fixed at 168 hours rather than the number of cells. For example, 168 cells at
    // 0.5 each give a total of 84 and an average of 0.5.
    m_nAveUtil = total / (24.0 * 7.0);
  }

  /**
   * Has no effect. Cells are filled through the private setData overload and setAggregatedData.
   */
  public void setData(int node, int row, Object value)
  {
  }

  public Vector getQueues()
  {
    return m_vQueues;
  }

  /**
   * null selects all queues. The field is assigned before calcUtilization because getUtilization
   * reads m_currentQueue.
   */
  public void setCurrentQueue(ViwCMUtilizationQueue newQueue)
  {
    m_currentQueue = newQueue;
    setStaleCache(true);
    calcUtilization();
  }

  public ViwCMUtilizationQueue getCurrentQueue()
  {
    return m_currentQueue;
  }

  /**
   * Sums running seconds for one cell over every queue when none is selected, otherwise over the
   * selected queue alone.
   */
  public double getDuration(int day, int hour)
  {
    double duration = 0;
    if (m_currentQueue == null)
    {
      for (int i = 0; i < m_vQueues.size(); i++ )
      {
        ViwCMUtilizationQueue queue = (ViwCMUtilizationQueue)m_vQueues.elementAt(i);
        duration += queue.getDuration(day,hour);
      }
    }
    else
    {
      duration += m_currentQueue.getDuration(day, hour);
    }
    return duration;
  }

  /**
   * Sums capacity for one cell the same way getDuration sums running seconds.
   */
  public double getCapacity(int day, int hour)
  {
    double capacity = 0;
    if (m_currentQueue == null)
    {
      for (int i = 0; i < m_vQueues.size(); i++ )
      {
        ViwCMUtilizationQueue queue = (ViwCMUtilizationQueue)m_vQueues.elementAt(i);
        capacity += queue.getCapacity(day,hour);
      }
    }
    else
    {
      capacity += m_currentQueue.getCapacity(day, hour);
    }
    return capacity;
  }

  /**
   * Number of requests in the given hour, over all queues or the current queue.
   */
  public int getNumRequests(int day, int hour)
  {
    // Adds the per-queue counts from getNumChildIDs for the cell.
    int num = 0;
    if (m_currentQueue == null)
    {
      for (int i = 0; i < m_vQueues.size(); i++)
      {
        ViwCMUtilizationQueue queue =(ViwCMUtilizationQueue) m_vQueues.elementAt(i);
        num += queue.getNumChildIDs(day,hour);
      }
    }
    else
    {
      num += m_currentQueue.getNumChildIDs(day, hour);
    }
    return num;
  }

  /**
   * The result is the ratio of summed duration to summed capacity, not the mean of per-queue
   * ratios. For example, queue A with 1800/3600 and queue B with 0/3600 give 1800/7200 = 0.25. The
   * result can exceed 1.0 when duration is greater than capacity.
   */
  public double getUtilization(int day, int hour)
  {
    double num = getDuration(day,hour);
    double den = getCapacity(day,hour);
    // A cell with no capacity reports 0 instead of dividing by zero.
    if (den == 0)
      return 0;
    else
      return num / den;
  }

  /**
   * Spreads one interval over consecutive time cells, starting at the cell for day and hour:min. A
   * nonzero requestID records running time for that request; ID 0 records process capacity.
   */
  private void setData(int day, int hour, int min, int sec,
                       int duration, int proc, int requestID, ViwCMUtilizationQueue queue)
  {
    int secsPerPeriod = 0;
    int startDayIndex = dayToIndex(day);
    int startTimeIndex = timeToIndex(hour, min);

    int durationSeconds = duration;

    // Callers pass a queue found in m_vQueues, so this guard returns only when a null queue is
    // passed directly.
    if (queue == null)
      return;

    //lets calc the seconds left in the time period
    secsPerPeriod = getSecsPerPeriod() - (min * 60)  - sec;

    // Example with a 3600-second period, a start at 10:45:00 and a duration of 2700: this leaves
    // 900 seconds in the first cell.
    Integer requestIDInt = new Integer(requestID);

    int theDay = startDayIndex;
    int theTime = startTimeIndex;

    // We need to loop over days and hours
    while (durationSeconds > 0)
    {
      // After the last time cell of a day, theTime returns to 0 and the next day continues. After
      // the last day, the outer loop resets theDay to 0, so an interval that runs past the end of
      // the week wraps to the first day.
      for (int i = theDay; i < m_nDayPeriods && durationSeconds > 0; i++)
      {
        for (int j = theTime; j < m_nTimePeriods && durationSeconds > 0; j++)
        {
          int secsToUse = 0;
          // Continuing the 2700-second example: the first cell takes min(2700, 900) = 900, and the
          // remaining 1800 then fills the next cell.
          if (secsPerPeriod > 0)
          {
            secsToUse =
              (durationSeconds < secsPerPeriod ? durationSeconds : secsPerPeriod);
          }
          else
          {
            // fresh period: use the whole period
            secsToUse = getSecsPerPeriod();
          }

          // All process rows reach here with requestID 0, so a request whose ID is 0 would also be
          // recorded as capacity.
          if (requestID != 0)
          {
            m_test_sum_run_secs += secsToUse;
            queue.incrData(i, j, secsToUse, requestIDInt);
          }
          else
          {
            m_test_sum_proc_secs += secsToUse;
            queue.incrProcData(i, j, secsToUse, null);
          }
          durationSeconds -= secsToUse;

          // lets check if we should use a fresh hour,
          if (durationSeconds > getSecsPerPeriod())
          {
            secsPerPeriod = 0;
          }
          else
          {
            secsPerPeriod = durationSeconds;
          }
        }
        // now typically start with 0th hour. of each day.
        theTime = 0;
      }
      theDay = 0;
    }

    requestIDInt = null;
  }

  /**
   * Pre-aggregated hourly values go into a single cell without spreading. Minutes are taken as 0,
   * so the cell is chosen from day and hour alone.
   */
  private void setAggregatedData(int day, int hour,
                                  int durationRun, int durationProc,
                                  int requestID, ViwCMUtilizationQueue queue)
  {
    int startDayIndex = dayToIndex(day);
    int startTimeIndex = timeToIndex(hour, 0);

    if (queue == null)
      return;

    queue.incrData(startDayIndex, startTimeIndex,
                   durationRun, requestID);

    queue.incrProcData(startDayIndex, startTimeIndex,
                       durationProc, null);
  }

  /**
   * Formats one cell for the chosen show type using the default-locale NumberFormat. Whole numbers
   * are used everywhere except the utilization view, which allows up to four fraction digits.
   */
  protected Object getCurrentData(int day, int hour)
  {
    Object cellData = null;
    NumberFormat format = NumberFormat.getNumberInstance();
    format.setMaximumFractionDigits(0);
    switch (m_nShowType)
    {
      case SHOW_NUM_REQUESTS:
        cellData = (new Integer(getNumRequests(day, hour)));
        break;
      case SHOW_DURATION:
        cellData = format.format(getDuration(day,hour));
        break;
      case SHOW_CAPACITY:
        cellData = format.format(getCapacity(day,hour));
        break;
      case SHOW_FRACTION:
        cellData = new String(format.format(getDuration(day,hour)) + " / " +
                         format.format(getCapacity(day,hour)));
        break;
      case SHOW_UTILIZATION:
        double util = getUtilization(day, hour);
        format.setMaximumFractionDigits(4);
        cellData = format.format(util);
        break;

      case SHOW_PERCENTAGE:
      default:
        // Utilization above 1.0 is capped for display; for example, 1.25 shows as the 100% text
        // followed by " *".
        double utilization = getUtilization(day, hour);
        if (utilization <= 1.0)
          cellData = NumberFormat.getPercentInstance().format(utilization);
        else
          cellData = new String(NumberFormat.getPercentInstance().format(1) + " *");
    }

    return cellData;
  }

  /**
   * Collects the distinct, non-null time period objects of one cell into the caller's vector.
   * Distinctness depends on the period objects' equals method.
   */
  public void addTimePeriods(Vector timePeriods,  int day, int hour)
  {
    if (m_currentQueue == null)
    {
      for (int i = 0; i < m_vQueues.size(); i++ )
      {
        ViwCMUtilizationQueue queue = (ViwCMUtilizationQueue)m_vQueues.elementAt(i);
        if ((queue.getTimePeriod(day, hour) != null)
            &&
            !(timePeriods.contains( queue.getTimePeriod(day, hour) ) ))
          timePeriods.addElement( queue.getTimePeriod(day, hour) );
      }
    }
    else
    {
      if ((m_currentQueue.getTimePeriod(day, hour) != null) &&
          !(timePeriods.contains( m_currentQueue.getTimePeriod(day, hour))))
        timePeriods.addElement( m_currentQueue.getTimePeriod(day, hour) );
    }
  }


  /**
   * Builds the WHERE text that selects request IDs for hourly cells. The first branch creates the
   * base query, adds an optional queue filter and opens "and ((day and hour))". Each later call
   * removes the final ")" and appends "or (day and hour))", so the outer group is closed again;
   * for example, "and ((A))" becomes "and ((A) or (B))".
   */
  public String addTimePeriods(String queryWhere, int day, int hour)
  {
    String buffer;
    // Grid indices are converted back to the day and hour values stored in the hourly request
    // table.
    int indexToDay = indexToDay(day);
    int indexToTime = indexToTime(hour);
    ViwCMReportView rv = getView();

    if (queryWhere == "")
    {
      buffer = ViwCMUtilizationView.getRequestIdsQuery(
                 rv.getCMOptions(), rv.getMetaData());


      // With a queue selected, only that queue's requests are matched.
      if (null != m_currentQueue)
      {
        buffer += "\n                 and " + ViwCMFnd.ConcMgrHourReqTable().getAlias() +
          ".concurrent_queue_id = " + m_currentQueue.getID() + "";
      }

      buffer += "\n                 and (    (" +
        ViwCMFnd.ConcMgrHourReqTable().getStartDayString() + " = " + indexToDay  +"\n                 " +
        "          and " +  ViwCMFnd.ConcMgrHourReqTable().getStartHourString() + " = " + indexToTime + "))";
      return buffer;
    }
    else
    {
      // drop the closing parenthesis and append another period
      buffer = queryWhere.substring(0, queryWhere.length()-1);
      buffer +=  "\n                       or (" +
        ViwCMFnd.ConcMgrHourReqTable().getStartDayString() + " = " + indexToDay + "\n" +
        "                           and " + ViwCMFnd.ConcMgrHourReqTable().getStartHourString() + " = " + indexToTime + "))";
      return buffer;
    }
  }

  /**
   * Rounds the average utilization to a whole percent; for example, 0.4237 gives 42.37 + 0.5 =
   * 42.87, which truncates to 42.
   */
  public long getAverage()
  {
    return (long)(m_nAveUtil*100.0+0.5);
  }

  /**
   * The scale is fixed at 0 to 100 whatever the data contains.
   */
  public long getMax()
  {
    return 100l;
  }

  public long getMin()
  {
    return 0l;
  }

  public Object getMaxDisplay()
  {
  Object display = null;
  // The " *" marker shows that some cell's utilization is above 100%.
  if (m_nMaxUtil <= 1.0)
    display = NumberFormat.getPercentInstance().format(1);
  else
    display = new String(NumberFormat.getPercentInstance().format(1) + " *");
  return display;
  }

  public Object getMinDisplay()
  {
    return NumberFormat.getPercentInstance().format(0);
  }

  /**
   * Uses the same rounding as getAverage. It is not capped, so a utilization of 1.3 gives 130.
   */
  public long getValue(int day, int hour)
  {
    return (long)(getUtilization(day, hour)*100.0 + 0.5);
  }

  public int getShowType()
  {
    return m_nShowType;
  }

  public void setShowType(int showType)
  {
    switch (showType)
    {
      case SHOW_PERCENTAGE:
      case SHOW_DURATION:
      case SHOW_FRACTION:
      case SHOW_CAPACITY:
      case SHOW_NUM_REQUESTS:
      case SHOW_UTILIZATION:
        m_nShowType = showType;
        break;
      // Any unknown show type falls back to percentage.
      default:
        m_nShowType = SHOW_PERCENTAGE;
    }
    setStaleCache(true);
  }

  /**
   * Empties the queue list but leaves m_currentQueue set.
   */
  public void doClose()
  {
    m_vQueues.removeAllElements();
  }

  protected void finalize() throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(this.toString() + ".finalize()");
    doClose();
    m_vQueues = null;
    m_currentQueue = null;
    super.finalize();
  }

  /**
   * Holds ViwCMUtilizationQueue elements; it is emptied by doClose.
   */
  Vector                         m_vQueues              = null;
  /**
   * Statistics from calcUtilization, stored as fractions where 1.0 means fully used.
   */
  double                         m_nAveUtil             = 0;
  double                         m_nMaxUtil             = 0;
  double                         m_nMinUtil             = 0;

  /**
   * null means every queue in m_vQueues is summed.
   */
  ViwCMUtilizationQueue          m_currentQueue         = null;
  int                            m_nShowType            = SHOW_PERCENTAGE;


  //activity list column constants
  static final int col_actual_start_day = 1;
  /**
   * These are 1-based column positions in the request query, so its select list must keep this
   * order.
   */
  static final int col_actual_start_hour = 2;
  static final int col_actual_start_min = 3;
  static final int col_actual_start_sec = 4;
  static final int col_duration_seconds = 5;

  static final int col_request_id = 6;
  static final int col_controlling_manager_proc = 7;
  static final int col_queue  = 8;

  //queue list column constants
  static final int q1_col_queue_id = 1;
  /**
   * 1-based column positions in the queue query.
   */
  static final int q1_col_queue_name = 2;

  //proc list column constants.
  static final int q2_col_queue_id = 1;
  /**
   * 1-based column positions in the process query; it has no request ID column.
   */
  static final int q2_col_proc_id = 2;

  static final int q2_col_proc_start_day = 3;
  static final int q2_col_proc_start_hour = 4;
  static final int q2_col_proc_start_min = 5;
  static final int q2_col_proc_start_sec = 6;
  static final int q2_col_proc_duration_sec = 7;
  //end column constants

  // running and process seconds tallies, for tracing
  int m_test_sum_run_secs = 0;
  /**
   * These tallies gather seconds from every setData call, and nothing in this class resets them,
   * so repeated loads keep adding to them.
   */
  int m_test_sum_proc_secs  = 0;

  /** The <code>SHOW_DURATION</code> constant indicates that hourly cell data
      is to be the duration of the hour*/
  static final int SHOW_DURATION = 0;

  /** The <code>SHOW_NUM_REQUESTS</code> constant indicates that hourly cell data
      is to be the number of requests of the hour*/
  static final int SHOW_NUM_REQUESTS = 1;

  /** The <code>SHOW_CAPACITY</code> constant indicates that hourly cell data
      is to be the capacity of the hour*/
  static final int SHOW_CAPACITY = 2;

  /** The <code>SHOW_PERCENTAGE</code> constant indicates that hourly cell data
      is to be the percentage utilization of the hour = duration/capacity */
  static final int SHOW_PERCENTAGE  = 3;

  /** The <code>SHOW_UTILIZATION</code> constant indicates that hourly cell data
      is to be the utilization of the hour = duration/capacity */
  static final int SHOW_UTILIZATION  = 4;

  /** The <code>SHOW_FRACTION</code> constant indicates that hourly cell data
      is to be the fraction "duration / capacity" of the hour */
  static final int SHOW_FRACTION  = 5;
}
