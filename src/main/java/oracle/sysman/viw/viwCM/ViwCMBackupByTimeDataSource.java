package oracle.sysman.viw.viwCM;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Builds a 7-day by 24-hour grid of request wait time per program, filled either from raw
 * waiting-request rows or from pre-aggregated rows.
 */
public class ViwCMBackupByTimeDataSource extends ViwCMByTimeDataSource
{
    // Constructor
    public ViwCMBackupByTimeDataSource(ViwCMReportView rptView)
            throws ViwOperationCancelledException, ViwNoDataException
    {
        super(rptView);
        ViwCMUtil.VERBOSE_TRACE("ViwCMBackupByTimeDataSource()");

        // One entry per distinct program id, filled by the private setData and setAggregatedData
        // and summed by getWait and getNumRequests.
        m_vPrograms = new Vector();
    }

    // Virtual function implementation for populating data
    public void populateData(ViwCMReportView rptView)
      throws VdbSQLException, VdbLostConnectionException,
            ViwOperationCancelledException, ViwNoDataException
    {
        populateDataWithQuery(rptView, rptView.getQueryString(rptView.getOptions()));
    }

    /**
     * Raw path: each row is one waiting request, and its wait is spread over the hourly slots it
     * covers. Throws ViwNoDataException when no row is read.
     */
    public void populateDataWithQuery(ViwCMReportView rptView, String qry)
      throws VdbSQLException, VdbLostConnectionException,
            ViwOperationCancelledException, ViwNoDataException
    {
        // If this report is used to access aggregated data
        if (rptView.accessAggregatedTables())
        {
            // Aggregated tables use a different column layout (day, hour, secs, count, ...), so
            // those rows go through a separate loader.
            populateDataWithReposQuery(rptView, qry);
            return;
        }

        ViwCMUtil.VERBOSE_TRACE("ViwCMBackupByTimeDataSource.populateDataWithQuery()");
        ViwResultSet rs = null;
        Date tTime = new Date(System.currentTimeMillis());

        // Initialize statistics and status
        int countRows = 0;
        // getUpdateRate() must not be zero, because the row counter below is taken modulo it.
        rptView.setStatusString(ViwCMUtil.getMessage("3135"));


        try
        {
            // Open the query
            rs = new ViwResultSet(rptView.getSession(), qry);


            // Get data from query
            rptView.setBlocked(true);
            rs.getData();
            rptView.setBlocked(false);

            // Update progress
            rptView.updateProgress();

            // Check against cancel
            if (rptView.getCancelled())
                throw new ViwOperationCancelledException();

            // Get user option for limiting the number of rows retrieved
            boolean limitRows = false;
            // The row cap applies only when a limit-rows option exists and is switched on. It is
            // compared with countRows, the number of rows read so far.
            long maxNumRows = 0;
            ViwOptionsLimitRows op = rptView.getOptions().findOptionsLimitRows();
            if (op != null)
            {
                limitRows = op.limitRows();
                maxNumRows = op.maxNumRows();
            }

            int wait_start_day, wait_start_hour, wait_start_min, wait_start_sec,
                wait_len_in_seconds;
            int request_id, program_id, application_id;
            String program_name;

            // While data is retrieved from the query
            while (rs.next() && (!limitRows || countRows < maxNumRows))
            {
                // Get the data
                wait_start_day = rs.intFromResultSet(col_wait_start_day);
                wait_start_hour = rs.intFromResultSet(col_wait_start_hour);
                wait_start_min = rs.intFromResultSet(col_wait_start_min);
                wait_start_sec = rs.intFromResultSet(col_wait_start_sec);
                wait_len_in_seconds = rs.intFromResultSet(col_wait_len_in_seconds);
                request_id = rs.intFromResultSet(col_request_id);
                program_id = rs.intFromResultSet(col_program_id);
                application_id = rs.intFromResultSet(col_application_id);
                program_name = (String)rs.objectFromResultSet(col_program_name);

                // Counted before the cancel check, so a cancel thrown here leaves countRows
                // including the row that was read but not stored.
                ++countRows;

                // Check rate for updating/checking with user.
                if (countRows%rptView.getUpdateRate() == 0)
                {
                    // Update status and check if user wants to cancel
                    rptView.setStatusString(countRows);
                    if (rptView.getCancelled())
                        throw new ViwOperationCancelledException();
                }

                setData(wait_start_day, wait_start_hour, wait_start_min, wait_start_sec,
                        wait_len_in_seconds, request_id,
                        program_id, application_id, program_name);
            }
        }
        catch (ViwOperationCancelledException e)
        {
            // If this is a backup report then we will allow partial data to be populated
            // otherwise throw the exception and let the caller handle it.
            if (rptView instanceof ViwCMBackupByTimeView && countRows > 0)
            {
                // Mark partial data and populate data.
                rptView.setPartialData(true);
                // On cancel, a backup view that has at least one row keeps what was loaded and
                // gets its statistics. The exception is still rethrown so the caller knows the
                // load stopped.
                postPopulateData();
            }
            throw e;
        }
        finally
        {
            if (rs != null)
                rs.close();

            // Runs on success, cancel and error alike, so the view always shows how many rows were
            // read.
            rptView.setStatusString(countRows);
            rptView.setNumRowsRetrieved(countRows);
        }

        // Check to see if we got anything
        if (countRows == 0)
            throw new ViwNoDataException();

        Date cTime = new Date(System.currentTimeMillis());
        // Milliseconds to seconds. For example, 2500 ms gives 2.5.
        float elapsedTime = ((float)(cTime.getTime() - tTime.getTime()))/1000;

        // Output some statistics
        ViwCMUtil.TRACE(
          "ViwCMBackupByTimeDataSource.populateDataWithQuery() - Waiting Requests Retrieved:  " +
            countRows);

        ViwCMUtil.TRACE(
            "ViwCMBackupByTimeDataSource.populateDataWithQuery() - Waiting Requests Elapsed Time:  " +
              elapsedTime + " seconds");


        rptView.setStatusString(ViwCMUtil.getMessage("3137"));

        // Statistics and the stale-cache flag are set only after a complete, non-empty load.
        postPopulateData();
    }

    /**
     * Aggregated path: each row already holds the total seconds and request count for one program,
     * day and hour.
     */
    public void populateDataWithReposQuery(ViwCMReportView rptView, String qry)
            throws VdbSQLException, VdbLostConnectionException,
                ViwOperationCancelledException, ViwNoDataException
    {
        ViwCMUtil.VERBOSE_TRACE("ViwCMBackupByTimeDataSource.populateDataWithQuery()");
        ViwResultSet rs = null;
        Date tTime = new Date(System.currentTimeMillis());

        // Initialize statistics and status
        int countRows = 0;
        rptView.setStatusString(ViwCMUtil.getMessage("3135"));


        try
        {
            // Open the query
            rs = new ViwResultSet(rptView.getSession(), qry);

            // Get data from query
            rptView.setBlocked(true);
            rs.getData();
            rptView.setBlocked(false);

            // Update progress
            rptView.updateProgress();

            // Check against cancel
            if (rptView.getCancelled())
                throw new ViwOperationCancelledException();

            // Get user option for limiting the number of rows retrieved
            boolean limitRows = false;
            long maxNumRows = 0;
            ViwOptionsLimitRows op = rptView.getOptions().
                                     findOptionsLimitRows();
            if (op != null)
            {
                limitRows = op.limitRows();
                maxNumRows = op.maxNumRows();
            }

            // Columns are read by fixed position 1 to 7 and must match the select order of the
            // aggregated query.
            int day, hour, secs, count, application_id, program_id;
            String program_name;

            // While data is retrieved from the query
            while (rs.next() && (!limitRows || countRows < maxNumRows))
            {
                // Get the data
                day = rs.intFromResultSet(1);
                hour = rs.intFromResultSet(2);
                secs = rs.intFromResultSet(3);
                count = rs.intFromResultSet(4);
                program_id = rs.intFromResultSet(5);
                application_id = rs.intFromResultSet(6);
                program_name = (String)rs.objectFromResultSet(7);

                ++countRows;

                // Check rate for updating/checking with user.
                if (countRows%rptView.getUpdateRate() == 0)
                {
                    // Update status and check if user wants to cancel
                    rptView.setStatusString(countRows);
                    if (rptView.getCancelled())
                        throw new ViwOperationCancelledException();
                }

                setAggregatedData(day, hour, secs, count, program_id, application_id, program_name);
            }
        }
        catch (ViwOperationCancelledException e)
        {
            // If this is a backup report then we will allow partial data to be populated
            // otherwise throw the exception and let the caller handle it.
            if (rptView instanceof ViwCMBackupByTimeView && countRows > 0)
            {
                // Mark partial data and populate data.
                rptView.setPartialData(true);
                postPopulateData();
            }
            throw e;
        }
        finally
        {
            if (rs != null)
                rs.close();

            rptView.setStatusString(countRows);
            rptView.setNumRowsRetrieved(countRows);
        }

        // Check to see if we got anything
        if (countRows == 0)
            throw new ViwNoDataException();

        Date cTime = new Date(System.currentTimeMillis());
        float elapsedTime = ((float)(cTime.getTime() - tTime.getTime()))/1000;

        // Output some statistics
        ViwCMUtil.TRACE(
          "ViwCMBackupByTimeDataSource.populateDataWithQuery() - Waiting Requests Retrieved:  " +
            countRows);

        ViwCMUtil.TRACE(
            "ViwCMBackupByTimeDataSource.populateDataWithQuery() - Waiting Requests Elapsed Time:  " +
              elapsedTime + " seconds");

        rptView.setStatusString(ViwCMUtil.getMessage("3137"));

        postPopulateData();
    }

    /**
     * Must run after the grid is filled, because calcWaitTime reads every cell through getWait.
     */
    private void postPopulateData()
    {
        // Mark that the cache is stale
        setStaleCache(true);

        // Calculate wait time statistics
        calcWaitTime();
    }

    // Calculate the max, min, and average wait time
    protected void calcWaitTime()
    {
        // Uses getWait, so the statistics cover only m_currentProgram when one is selected and all
        // programs otherwise.
        ViwCMUtil.VERBOSE_TRACE("ViwCMBackupByTimeDataSource.calcWaitTime()");

        // The average divides the whole-grid sum by 168 slots (7 days times 24 hours), after
        // truncating it to long. For example, a sum of 3360 gives 20.
        double val = 0.0, sum = 0.0;
        m_nMaxWait = 0;
        // Start value for the minimum. It is kept when the grid has no cells.
        m_nMinWait = 999999999;

        for (int i=0; i<getRowCount(); i++)
            for (int j=0; j<getColumnCount(); j++)
            {
                val = getWait(j,i);
                sum += val;
                if (val > m_nMaxWait)
                    m_nMaxWait = (long)val;
                if (val < m_nMinWait)
                    m_nMinWait = (long)val;
            }
        // By weeks
        m_nAveWait = (long)sum / (m_nDayPeriods*m_nTimePeriods);

    }

    // Virtual function implementation for setting data at a given location (col, row)
    public void setData(int col, int row, Object o)
    {
    }

    // Virtual function implementation for getting data at a given location (col, row)
    protected Object getCurrentData(int col, int row)
    {
        // Unknown show types fall through to wait times. The wait is formatted with no fraction
        // digits and default-locale grouping, so 12345 becomes "12,345" in a US locale.
        Object o = null;

        switch (m_nShowType)
        {
            case SHOW_WAIT_TIMES:
            default:
                // Get the cumulative wait time from the programs
                NumberFormat num = NumberFormat.getNumberInstance();
                num.setMinimumFractionDigits(0);
                num.setMaximumFractionDigits(0);
                o = new String(num.format(getWait(col, row)));
                break;

            case SHOW_NUM_WAITERS:
                // Get the cumulative number of waiting requests
                o = new Integer(getNumRequests(col, row));
                break;
        }
        return o;
    }

    // Get the current wait in seconds for a given time slot.  If a program is
    // selected then only get the status from the selected program.
    // Otherwise sum up all of the programs
    public long getWait(int col, int row)
    {
        // A null m_currentProgram means all programs are summed. Fractions are dropped by the cast
        // to long.
        double sum = 0;
        ViwCMBackupByTimeProgram byp = null;
        if (m_currentProgram == null)
        {
            for (int i=0; i<m_vPrograms.size(); i++)
            {
                byp = (ViwCMBackupByTimeProgram)m_vPrograms.elementAt(i);
                sum += byp.getDuration(col,row);
            }
        }
        else
            sum += m_currentProgram.getDuration(col,row);

        return (long)sum;
    }

    // Get the number of waiting requests for a given time slot
    public int getNumRequests(int col, int row)
    {
        int sum = 0;
        ViwCMBackupByTimeProgram byp = null;
        if (m_currentProgram == null)
        {
            for (int i=0; i<m_vPrograms.size(); i++)
            {
                byp = (ViwCMBackupByTimeProgram)m_vPrograms.elementAt(i);
                sum += byp.getNumChildIDs(col,row);
            }
        }
        else
            sum += m_currentProgram.getNumChildIDs(col,row);

        return sum;
    }


    // Add the child time periods at the given (col,row)
    public void addTimePeriods(Vector v, int col, int row)
    {
        if (m_currentProgram == null)
        {
            for (int i=0; i<m_vPrograms.size(); i++)
            {
                ViwCMBackupByTimeProgram byp = (ViwCMBackupByTimeProgram)m_vPrograms.elementAt(i);
                // Periods are added only once, so repeated calls for several cells do not
                // duplicate entries in v.
                if (byp.getTimePeriod(col,row) != null)
                {
                    if (!v.contains(byp.getTimePeriod(col,row)))
                        v.addElement(byp.getTimePeriod(col,row));
                }
            }
        }
        else
        {
            if (m_currentProgram.getTimePeriod(col,row) != null)
            {
                if (!v.contains(m_currentProgram.getTimePeriod(col,row)))
                   v.addElement(m_currentProgram.getTimePeriod(col,row));
            }
        }
    }

    // Add to the query string in order to pull the request ids for the given time
    // period determined by (col,row)
    public String addTimePeriods(String s, int col, int row)
    {
        // Pass "" on the first call to get the full request-id query. On later calls, pass the
        // string returned by the previous call. The last character, the ")" closing the outer
        // group, is cut off and another "or (day and hour)" term plus "))" is appended. For
        // example, "...and ( (d = 2 and h = 5))" becomes "...and ( (d = 2 and h = 5)\n or (d = 3
        // and h = 6))".
        int day = indexToDay(col);
        int hour = indexToTime(row);

        // Add the condition into the query string
        if ("".equals(s))
        {
            ViwCMReportView repView = getView();
            s = ViwCMBackupByTimeView.getRequestIdsQuery(repView.getCMOptions(),
                     repView.getMetaData());

            // The program filter is added only once, on the first call, so later calls keep the
            // filter in force for the program that was current then.
            if (m_currentProgram != null)
                s += "\n                 and " +
                     ViwCMFnd.WaitReqHourTable().getAlias() + ".concurrent_program_id = " +
                     m_currentProgram.getID() + "";

            s += "\n                 and (    (" + ViwCMFnd.WaitReqHourTable().getWaitStartDayString() + " = " +
                  day +
                 "\n                           and " + ViwCMFnd.WaitReqHourTable().getWaitStartHourString() +
                  " = " + hour +
                 "))";
        }
        else
            s = s.substring(0,s.length() - 1) +
                "\n                       or (" + ViwCMFnd.WaitReqHourTable().getWaitStartDayString() + " = " +
                 day +
                "\n                           and " +
                 ViwCMFnd.WaitReqHourTable().getWaitStartHourString() + " = " + hour +
                "))";

        return s;
    }


    // Set a row of data
    private void setData(int wait_start_day, int wait_start_hour, int wait_start_min,
                         int wait_start_sec, int wait_len_in_seconds, int request_id,
                         int program_id, int application_id, String program_name)
    {
        // If several entries share the id, the last match wins. A new entry is created even when
        // the wait is zero or negative and nothing gets recorded.
        ViwCMBackupByTimeProgram byp = null;
        // Loop through programs to determine if we need to add it.
        for (int i=0; i<m_vPrograms.size(); i++)
        {
            ViwCMBackupByTimeProgram temp = (ViwCMBackupByTimeProgram)m_vPrograms.elementAt(i);
            if (temp.getID() == program_id)
                byp = temp;
        }

        // Create the new program if one doesn't exist
        if (byp == null)
        {
            byp = new ViwCMBackupByTimeProgram(program_id, application_id, program_name);
            if (!m_vPrograms.contains(byp))
                m_vPrograms.addElement(byp);
        }

        // Set data into row.  Break into days and hourly times if necessary.
        int day = dayToIndex(wait_start_day);
        int time = timeToIndex(wait_start_hour, wait_start_min);
        int secs = wait_len_in_seconds;
        // The first slot gets only the rest of the starting hour. For example, with a 3600-second
        // period, a start at 10:50:00 leaves 3600 - 3000 = 600 seconds.
        int secs_per_period = getSecsPerPeriod() - (wait_start_min*60) - wait_start_sec;

        // Build a wait request id
        Integer id = new Integer(request_id);
        // Keep adding until we have accounted for all the time span
        while (secs > 0)
        {
            // Walks forward through the hours and days. After hour 23 the walk moves to hour 0 of
            // the next day, and after day 6 the outer while wraps to day 0. The same request id is
            // recorded in every slot it touches.
            for (int i=day; i<m_nDayPeriods && secs > 0; i++)
            {
                for (int j=time; j<m_nTimePeriods && secs > 0; j++)
                {
                    // If the seconds to track is still greater than zero then we know that
                    // the time we need to track this period is the minimum of the time
                    // left in the hour or the seconds left to process
                    int incr_size = 0;
                    // A non-positive value means either "full period" or a start offset at or past
                    // the period length. Either way the whole period is taken.
                    if (secs_per_period > 0)
                        incr_size = secs < secs_per_period ? secs : secs_per_period;
                    else
                        incr_size = getSecsPerPeriod(); // Capture full hour

                    // Now let's increment the wait time
                    byp.incrData(i, j, incr_size, id);

                    // Subtract the secs we tracked from secs left and figure out the
                    // secs left in the time period.
                    secs -= incr_size;
                    // Continuing the example: a 1500-second wait books 600 seconds into hour 10
                    // and leaves 900. Since 900 is not more than the period, hour 11 gets 900 and
                    // the loop ends.
                    if (secs > getSecsPerPeriod())
                        secs_per_period = 0;
                    else
                        secs_per_period = secs;
                }
                // Only the first day starts mid-day. Every later day starts at hour 0.
                time = 0;
            }
            day = 0;
        }
        String s = null;
    }

    // Set a row of data with aggregated data
    private void setAggregatedData(int day, int hour, int secs, int count, int program_id,
                                   int application_id, String program_name)
    {
        ViwCMBackupByTimeProgram byp = null;
        // Loop through programs to determine if we need to add it.
        for (int i=0; i<m_vPrograms.size(); i++)
        {
            ViwCMBackupByTimeProgram temp = (ViwCMBackupByTimeProgram)m_vPrograms.elementAt(i);
            if (temp.getID() == program_id)
                byp = temp;
        }

        // Create the new program if one doesn't exist
        if (byp == null)
        {
            byp = new ViwCMBackupByTimeProgram(program_id, application_id, program_name);
            if (!m_vPrograms.contains(byp))
                m_vPrograms.addElement(byp);
        }

        // Aggregated rows carry only the hour, so minute 0 is used to pick the slot.
        int idx_day = dayToIndex(day);
        int idx_time = timeToIndex(hour, 0);

        // Set data into row
        byp.incrData(idx_day, idx_time, secs, count);
    }

    // Set the type of contents to show in a particular cell
    public void setShowType(int type)
    {
        // Unrecognised types are coerced to wait times, so m_nShowType always holds one of the two
        // known values.
        switch (type)
        {
            case SHOW_WAIT_TIMES:
            case SHOW_NUM_WAITERS:
                m_nShowType = type;
                break;

            default:
                m_nShowType = SHOW_WAIT_TIMES;
                break;
        }

        // Mark the cache as being stale
        setStaleCache(true);
    }

    // Set the current program.  By selecting the program, data will
    // become driven by only this program.
    public void setCurrentProgram(ViwCMBackupByTimeProgram byp)
    {
        // Set the program
        m_currentProgram = byp;

        // Determine wait statistics for this program
        calcWaitTime();

        // Mark as stale
        setStaleCache(true);
    }

    // Return an array of all of the waiting request ids at the given time frame
    // driven by (col,row)
    public Vector getWaitingReqIDs(int col, int row)
    {
        // Ids are merged across programs without duplicates. An empty vector is returned when the
        // cell has no period or no ids.
        Vector v = new Vector();
        Vector childIDs = null;
        ViwCMTimePeriod tp = null;
        if (m_currentProgram == null)
        {
            // Cycle through programs and add in any unique requests to our list
            for (int i=0; i<m_vPrograms.size(); i++)
            {
                tp = ((ViwCMBackupByTimeProgram)m_vPrograms.elementAt(i)).getTimePeriod(col,row);
                if (tp != null)
                {
                    childIDs = tp.getChildIDs();
                    if (childIDs != null)
                    {
                        for (int j=0; j<childIDs.size(); j++)
                            if (!v.contains(childIDs.elementAt(j)))
                                v.addElement(new Integer(childIDs.elementAt(j).toString()));
                    }
                }
            }
        }
        else
        {
            tp = m_currentProgram.getTimePeriod(col,row);
            if (tp == null)
            {
                return v;
            }


            childIDs = tp.getChildIDs();
            if (childIDs == null)
            {
                return v;
            }


            for (int j=0; j<childIDs.size(); j++)
            {
                if (!v.contains(childIDs.elementAt(j)))
                    v.addElement(new Integer(childIDs.elementAt(j).toString()));
            }
        }
        return v;
    }

    public long getValue(int col, int row)
    {
        return getWait(col,row);
    }

    public long getAverage()
    {
        return m_nAveWait;
    }

    public long getMax()
    {
        return m_nMaxWait;
    }

    public long getMin()
    {
        return m_nMinWait;
    }

    public int getShowType()
    {
        return m_nShowType;
    }

    public Vector getPrograms()
    {
        return m_vPrograms;
    }

    public ViwCMBackupByTimeProgram getCurrentProgram()
    {
        return m_currentProgram;
    }

    /**
     * Drops references to the program list and selection before the superclass finalizer runs.
     */
    protected void finalize() throws Throwable
    {
        ViwCMUtil.VERBOSE_TRACE("ViwCMBackupByTimeDataSource.finalize() - " + toString());
        m_vPrograms=null;
        m_currentProgram=null;
        super.finalize();
    }

    // Hourly Programs
    Vector m_vPrograms = null;

    // Current Program
    ViwCMBackupByTimeProgram m_currentProgram = null;

    // Type to show within cells of report.
    int m_nShowType = SHOW_WAIT_TIMES;

    // Wait Time Statistics
    long m_nAveWait = 0;
    /**
     * All three are recomputed together by calcWaitTime.
     */
    long m_nMaxWait = 0;
    long m_nMinWait = 0;


    // Column Constants
    static final int col_wait_start_day = 1;
    static final int col_wait_start_hour = 2;
    static final int col_wait_start_min = 3;
    static final int col_wait_start_sec = 4;
    static final int col_wait_len_in_seconds = 5;
    static final int col_request_id = 6;
    static final int col_program_id = 7;
    static final int col_application_id = 8;
    static final int col_program_name = 9;

    // Show Type
    static final int SHOW_WAIT_TIMES = 0;
    static final int SHOW_NUM_WAITERS = 1;

}
