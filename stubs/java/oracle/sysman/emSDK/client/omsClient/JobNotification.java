// Stand-in for the management server's client API (JobNotification).
package oracle.sysman.emSDK.client.omsClient;

import java.util.Date;

import oracle.sysman.emSDK.common.target.Target;

/**
 * A change of state of a submitted job, as the management server reports it to the listeners of
 * the client: 1 submitted, 4 started, 9 completed, 11 failed.
 */
public class JobNotification
{
  private final String m_name;
  private final String m_owner;
  private final String m_node;
  private final Target m_target;
  private final int m_status;
  private final int m_execution;
  private final Date m_timeStamp = new Date();

  public JobNotification(String name, String owner, String node, Target target, int status,
                         int execution)
  {
    m_name = name;
    m_owner = owner;
    m_node = node;
    m_target = target;
    m_status = status;
    m_execution = execution;
  }

  public String getName() throws InternalException
  {
    return m_name;
  }

  public String getOwner() throws InternalException
  {
    return m_owner;
  }

  public String getNode()
  {
    return m_node;
  }

  public Target getTarget()
  {
    return m_target;
  }

  public int getStatus()
  {
    return m_status;
  }

  /** The number of the job's execution; only a finished job has one. */
  public int getExecutionNumber() throws InternalException
  {
    if (m_status != OmsStandInServer.JOB_COMPLETED && m_status != OmsStandInServer.JOB_FAILED)
      throw new InternalException("VD-4510: job " + m_name + " has not finished");
    return m_execution;
  }

  public Date getTimeStamp()
  {
    return m_timeStamp;
  }
}
