/*
 * Tracks queue utilization over a grid of time periods inherited from ViwCMTimePeriodParent, plus
 * a second grid of the same size for process data. Capacity queries read the second grid. Request
 * matching reads the inherited grid's child ids.
 */
package oracle.sysman.viw.viwCM;

import java.util.Vector;

public class ViwCMUtilizationQueue extends ViwCMTimePeriodParent
{
  /**
   * A grid built with the same count and name as the inherited one. Only the process and capacity
   * methods touch it.
   */
  private ViwCMTimePeriodParent m_procTimePeriods = null;

  public ViwCMUtilizationQueue(int count, String name)
  {
    super(count, name);
    this.m_procTimePeriods = new ViwCMTimePeriodParent(count, name);
  }

  protected void finalize()
    throws Throwable
  {
    // Clears the child ids of both grids before the process grid reference is dropped.
    removeAllProcChildIDs();
    removeAllChildIDs();
    this.m_procTimePeriods = null;
    super.finalize();
  }

  public void incrProcData(int column, int row, int value, Integer childID)
  {
    // Updates only the process grid, never the inherited one.
    this.m_procTimePeriods.incrData(column, row, value, childID);
  }

  public double getCapacity(int column, int row)
  {
    return this.m_procTimePeriods.getDuration(column, row);
  }

  public double getTotalCapacity()
  {
    return this.m_procTimePeriods.getTotalDuration();
  }

  public void removeAllProcChildIDs()
  {
    this.m_procTimePeriods.removeAllChildIDs();
  }

  // Moves every id of requestIDs that appears among the children of the time period at column and
  // row into the result.
  public Vector getRequestsRun(int column, int row, Vector requestIDs)
  {
    Vector requestsRun = new Vector();
    Object timePeriod = null;
    Object spare = null;
    // Scans the one time period of the column and row.
    for (int i = row; i <= row; i++)
    {
      for (int j = column; j <= column; j++)
      {
        timePeriod = getTimePeriod(j, i);
        // A missing period or child list leaves requestIDs unchanged and the result empty.
        if (timePeriod == null)
          continue;
        Vector childIDs = ((ViwCMTimePeriod)timePeriod).getChildIDs();
        if (childIDs == null)
          continue;
        // k advances only when nothing is removed, because removeElementAt shifts later elements
        // down. With ids [5, 7] both present, k stays 0: first 5 is removed, then 7, which has
        // moved to index 0.
        for (int k = 0; k < requestIDs.size(); )
        {
          if (childIDs.contains(requestIDs.elementAt(k)))
          {
            requestsRun.addElement(requestIDs.elementAt(k));
            requestIDs.removeElementAt(k);
          }
          else
          {
            k++;
          }
        }
      }
    }
    return requestsRun;
  }
}
