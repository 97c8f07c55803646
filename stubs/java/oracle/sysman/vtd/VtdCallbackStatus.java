// Stand-in for the performance data gatherer library: the state of a collection, told to its client.
package oracle.sysman.vtd;

/** The state of a collection: started, or stopped. */
public class VtdCallbackStatus
{
  public static final int STARTED = 1;
  public static final int STOPPED = 2;

  private final int m_status;

  public VtdCallbackStatus(int status)
  {
    m_status = status;
  }

  public int getStatus()
  {
    return m_status;
  }
}
