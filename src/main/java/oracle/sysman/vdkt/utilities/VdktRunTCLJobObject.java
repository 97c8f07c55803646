package oracle.sysman.vdkt.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vdkb.rew.VdkbReorgObject;

/**
 * Submits the OraTcl script of a job object to the management server: with
 * its name, its parameters and its schedule, on each of its target
 * databases.
 */
public class VdktRunTCLJobObject
{
  /** Schedule token of a job that runs at once */
  public static final String SCHEDULE_IMMEDIATE = "IMMEDIATE";
  /** Format of the schedule token of a job that runs later */
  public static final String SCHEDULE_FORMAT = "yyyy-MM-dd HH:mm";

  /**
   * @param job the job: name, script, parameters, targets and schedule token
   * @param schedule the object the schedule was chosen for; the schedule
   *        itself is read from the job's schedule token
   * @param client the management server client that submits the job
   */
  public VdktRunTCLJobObject(VboDBJobObject job, VdktScheduleObjectInterface schedule, EMClient client)
  {
    m_job = job;
    m_client = client;
  }

  /**
   * Submits the job.
   * @param frame parent of the alerts
   * @param showAlerts whether failures are shown to the user
   * @return true when the job could not be submitted
   */
  public boolean CreateAndSubmitJob(BufferedFrame frame, boolean showAlerts)
  {
    try
    {
      String[] targets = m_job.getTargets();
      if ((targets == null || targets.length == 0) && m_job instanceof VdkbReorgObject)
        targets = new String[] { ((VdkbReorgObject) m_job).getTargetName() };
      if (targets == null || targets.length == 0)
        throw new IllegalStateException("The job has no target");

      Date start = getStartTime(m_job.getScheduleToken());
      for (int i = 0; i < targets.length; i++)
      {
        m_client.submitJob(m_job.getJobName(), new Target(targets[i], TARGET_TYPE),
                           m_job.getScript(), m_job.getParameters(), start);
      }
      return false;
    }
    catch (Exception e)
    {
      if (showAlerts)
        new AppAlert(frame, e.getMessage() == null ? e.toString() : e.getMessage(), 0, 1).runAlert();
      return true;
    }
  }

  /**
   * @return the start of the job, or null to run it at once
   */
  private static Date getStartTime(String token) throws ParseException
  {
    if (token == null || token.length() == 0 || token.equals(SCHEDULE_IMMEDIATE))
      return null;
    return new SimpleDateFormat(SCHEDULE_FORMAT).parse(token);
  }

  private static final String TARGET_TYPE = "oracle_sysman_database";

  private VboDBJobObject              m_job;
  private EMClient                    m_client;
}
