/*
 * Builds one multi-line text block per management-server job notification and writes it to the
 * trace. A failure to read the job's name, owner or execution number puts an error line in the
 * block rather than stopping it. The execution number appears only for status 9 or 11.
 */
package oracle.sysman.vto.vtoz;

import java.text.SimpleDateFormat;

import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.JobNotification;
import oracle.sysman.emSDK.client.omsClient.JobNotificationListener;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Receives the notifications of the management server about the jobs that run a plan's script
 * at a destination, and writes them to the trace.
 */
public class VtozJobNotificationListener extends JobNotificationListener
{
    protected void notify(JobNotification notification)
    {
        StringBuffer buf = new StringBuffer(">>> Change Management job notification >>>\n");
        // A new formatter for each notification, giving 12-hour time with AM/PM and zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy hh:mm:ss a zzz");
        try
        {
            // If getName succeeds but getOwner throws, the "name = ..." text already appended
            // stays in the buffer before the error line.
            buf.append("    name = ").append(notification.getName())
               .append(" owner = ").append(notification.getOwner()).append('\n');
        }
        catch (InternalException ie)
        {
            buf.append("    ERROR: Internal Error retrieving job id.\n");
        }
        buf.append("    Status = ").append(notification.getStatus()).append('\n');
        buf.append("    Node = ").append(notification.getNode()).append('\n');
        // The target line is omitted when the notification has no target.
        if (notification.getTarget() != null)
            buf.append("    Target = ").append(notification.getTarget().name).append('\n');
        buf.append("    Time Stamp = ").append(sdf.format(notification.getTimeStamp())).append('\n');
        // Only status 9 or 11 adds the execution number.
        if (notification.getStatus() == 9 || notification.getStatus() == 11)
        {
            try
            {
                buf.append("    Execution number = ").append(notification.getExecutionNumber()).append('\n');
            }
            catch (InternalException ie)
            {
                buf.append("    ERROR: Internal Error retrieving job execution number.\n");
            }
        }
        // One trace call for the whole block.
        VxxtTRACE.out(buf.toString());
    }
}
