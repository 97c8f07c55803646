package oracle.sysman.viw.viwCM;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Class to contain data for an single Concurrent Manager instance 
 * during a single time period (de facto an hour).
 * The problems available fields are:
 * <ul>
 *  <li>Day: the day the problem occurred.
 *  <li>Time: the time the problem occurred.
 *  <li>Period: the time period the problem spanned, in hours.
 *  <li>CMName: the Concurrent Manager who experienced the problem.
 *  <li>Utilization: the utilization of the CM during the problem time.
 *  <li>Capacity: the available capacity of the CM during the problem time.
 *  <li>RunningReqIDs: IDs of the requests that were running during this time.
 *  <li>WaitingReqIDs: IDs of the requests that were waiting during this time.
 *  <li>RepeatingReqIDs: IDs of the requests that were repeating in this time.
 *  <li>LowCMs: list of other CMs with low utilization at time
 *      when this CM had capacity = 0.
 * <ul>
 */
public class ViwCMProblem
{
  /**
   * Constructor with day, time, CM info.
   */
  public ViwCMProblem(int day,
                      int time,
                      String CMName,
                      double utilization,
                      double capacity,
                      Vector runningReqIDs,
                      Vector waitingReqIDs,
                      Vector repeatingReqIDs,
                      Vector lowCMs)
  {
    // Without an explicit period, a problem spans one hour.
    this(day, time, 1, CMName, utilization, capacity, runningReqIDs,
         waitingReqIDs, repeatingReqIDs, lowCMs);
  }

  /**
   * Constructor with day, time, CM info.
   */
  public ViwCMProblem(int day,
                      int time,
                      int period,
                      String CMName,
                      double utilization,
                      double capacity,
                      Vector runningReqIDs,
                      Vector waitingReqIDs,
                      Vector repeatingReqIDs,
                      Vector lowCMs)
  {
    m_day = day;
    m_time = time;
    m_period = period;
    m_CMName = CMName;
    m_utilization = utilization;
    m_capacity = capacity;
    // The Vectors are stored by reference, so later changes by the caller show through the
    // getters.
    m_runningReqIDs = runningReqIDs;
    m_waitingReqIDs = waitingReqIDs;
    m_repeatingReqIDs = repeatingReqIDs;
    m_lowCMs = lowCMs;
  }

  public int getDay()
  {
    return(m_day);
  }

  public int getTime()
  {
    return(m_time);
  }

  public int getPeriod()
  {
    return(m_period);
  }

  public String getCMName()
  {
    return(m_CMName);
  }

  public double getUtilization()
  {
    return(m_utilization);
  }

  public double getCapacity()
  {
    return(m_capacity);
  }

  public Vector getRunningReqIDs()
  {
    return(m_runningReqIDs);
  }

  public Vector getWaitingReqIDs()
  {
    return(m_waitingReqIDs);
  }

  public Vector getRepeatingReqIDs()
  {
    return(m_repeatingReqIDs);
  }

  public Vector getLowCMs()
  {
    return(m_lowCMs);
  }

  public Hashtable getRepeatInfo()
  {
    return(m_repeatInfo);
  }

  /**
   * Get the waiting and running request IDs that are not repeating.
   */
  public Vector getNonRepeatingReqIDs()
  {
    // Waiting IDs come first, then running IDs. An ID found in both lists appears twice. Elements
    // must be Integer, or the cast throws ClassCastException.
    Vector v = new Vector();
    Integer reqID = null;
    if (m_waitingReqIDs != null)
    {
      // add each request ID if it's non-repeating or if we're
      // not using repeat info
      for (int i = 0; i < m_waitingReqIDs.size(); i++)
      {
        reqID = (Integer) m_waitingReqIDs.elementAt(i);
        // A null repeating list means every waiting ID is kept. contains() compares by equals, so
        // Integer values match by value.
        if ((m_repeatingReqIDs == null) ||
            !m_repeatingReqIDs.contains(reqID))
          v.addElement(reqID);
      }
    }
    if (m_runningReqIDs != null)
    {
      // add each request ID if it's non-repeating or if we're
      // not using repeat info
      for (int i = 0; i < m_runningReqIDs.size(); i++)
      {
        reqID = (Integer) m_runningReqIDs.elementAt(i);
        // The same rule applies to running IDs. A null list here just adds nothing.
        if ((m_repeatingReqIDs == null) ||
            !m_repeatingReqIDs.contains(reqID))
          v.addElement(reqID);
      }
    }
    return(v);
  }

  /**
   * Get the status of the problem.
   */
  public int getProblemStatus(ViwCMOptionsTuningThreshold options)
  {
    // determine which set of rules to use based on comparison with
    // capacity and utilization quotas
    if (m_capacity == 0)
      return(NONE_CAPACITY_MANY_WAITING);
    // Utilization is a fraction while the threshold is a percentage. With a threshold of 90, a
    // utilization of 0.9 or more is high. Zero capacity is checked first and takes precedence. In
    // that case options is never read and may be null.
    if (m_utilization >= ((double) options.getHighUtil()/100))
      return(HIGH_UTIL_MANY_WAITING);
    else 
      return(LOW_UTIL_MANY_WAITING);
  }

  public String getTimePeriod()
  {
    // Time 9 with period 3 gives "9:00-12:00". Hours are neither padded nor wrapped.
    return (m_time + ":00-" + (m_time+m_period) + ":00");
  }

  /**
   * Set the repeating request info.
   */
  public void setRepeatInfo(Hashtable info)
  {
    // With no repeating IDs, any previously set table is left in place.
    if ((m_repeatingReqIDs == null) || (m_repeatingReqIDs.size() == 0))
      return;
    m_repeatInfo = new Hashtable();
    for (int i = 0; i < m_repeatingReqIDs.size(); i++)
    {
      // Keeps only the entries for this problem's repeating IDs. Hashtable rejects null values, so
      // info must hold an entry for every repeating ID.
      Integer reqID = (Integer) m_repeatingReqIDs.elementAt(i);
      m_repeatInfo.put(reqID, info.get(reqID));
    }
  }

  // Repeating request table
  ////////////////////////////

  public static final String[] s_repeatingRequestsHeader =
    { ViwCMUtil.getMessage("3055"),      // name
      ViwCMUtil.getMessage("3109"),      // count
      ViwCMUtil.getMessage("3110"),      // avg
      ViwCMUtil.getMessage("3111"),      // max
      ViwCMUtil.getMessage("3112"),      // stddev
      ViwCMUtil.getMessage("3113") };    // cycle           

  // Helper data for a problem
  /////////////////////////////

  public final static int HIGH_UTIL_MANY_WAITING = 1;
  /**
   * These are the values returned by getProblemStatus().
   */
  public final static int LOW_UTIL_MANY_WAITING = 2;
  public final static int NONE_CAPACITY_MANY_WAITING = 3;

  // Member data
  //////////////////

  // basic problem data
  private int m_day = 0;
  private int m_time = 0;
  private int m_period = 0;
  private double m_utilization;
  private double m_capacity;
  private String m_CMName = null;

  // problem data from closer analysis
  private Vector m_runningReqIDs = null;
  private Vector m_waitingReqIDs = null;
  private Vector m_repeatingReqIDs = null;
  private Vector m_lowCMs = null;
  private Hashtable m_repeatInfo = null;
}
