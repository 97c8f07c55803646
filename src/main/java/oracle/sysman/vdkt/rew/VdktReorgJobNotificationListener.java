/*
 * Receives job notifications for the reorganization wizard and writes each one to trace output as
 * an indented, multi-line text block. The array overload forwards each element, in order, to the
 * single-notification overload. That overload prints the job name and owner, a status label from
 * getStatusString, node, target, formatted time stamp and, for the completed and failed codes
 * only, the execution number. If a name or execution-number fetch throws InternalException, an
 * error text takes its place in the block instead of the notification being dropped.
 */
package oracle.sysman.vdkt.rew;

import java.text.SimpleDateFormat;

import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.JobNotification;
import oracle.sysman.emSDK.client.omsClient.JobNotificationListener;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This a Job notification listener for the Reorganization Wizard.
 *
 */
public class VdktReorgJobNotificationListener extends JobNotificationListener
{

   /**
    * Handle an array of Job Notifications
    */
   protected void notify(JobNotification notifyList[])
   {  
      // An empty array produces no output.
      for (int j = 0; j < notifyList.length; j++) 
      {
         notify(notifyList[j]);
      }
   }

    /**
    * This method receives the JobNotification objects and prints them.
    *
    * @param jobNotify the job notification
    */
   protected void notify(JobNotification jobNotify)
   {    
      StringBuffer buf = new StringBuffer();
      String msg = new String(">>> Reorganization Wizard Job Notification received >>>\n");
      String space = null;
      String dateStr = null;
      SimpleDateFormat sdf = null;
      String executionNumber = null;      

      buf.append(msg);

      space = new String("    ");
      // The pattern gives month.day.year, a 12-hour clock with an AM/PM marker, and the time-zone
      // name.
      sdf = new SimpleDateFormat("MM.dd.yyyy hh:mm:ss a zzz");
      dateStr = sdf.format(jobNotify.getTimeStamp());

      try {
          // 9 = completed, 11 = failed
          if (jobNotify.getStatus() == 9 || 
              jobNotify.getStatus() == 11) {
              // For any other status, executionNumber stays null and the execution line is left
              // out of the block.
              executionNumber = String.valueOf(jobNotify.getExecutionNumber());
          } 
      } catch (InternalException ie) {
          // The error text is still printed in the execution-number line, because the value is no
          // longer null.
          executionNumber = new String("ERROR: Internal Error retrieving job execution number.");
      }    
	  
	  try {
	      msg = "ID: name = " + jobNotify.getName() + " owner = " + jobNotify.getOwner() + "\n";
      } catch (InternalException ie) {
          // The block is still printed, with this text in place of the name and owner.
          msg = new String("ERROR: Internal Error retrieving job id.");
      }
      buf.append(space).append(msg);
      buf.append(space).append("Status = " +
                               getStatusString(jobNotify.getStatus()) + "\n");
      buf.append(space).append("Node = " + jobNotify.getNode() + "\n");
      buf.append(space).append("Target Name = " +
                               jobNotify.getTarget().name + "\n");
      buf.append(space).append("Target Type = " +
                               jobNotify.getTarget().type + "\n");
      buf.append(space).append("Time Stamp = " + dateStr + "\n");
      if (executionNumber != null) {
          buf.append(space).append("Execution number = \n" + executionNumber + "\n\n");
      }
      
      VxxtTRACE.out( "===============> notify="+buf.toString());
   }// end of job notify method.

   /**
    * This method is used to translate the status number to a String
    *
    * @return status value
    */
   private String getStatusString(int status)
   {
      String desc = new String();
      String result;
      // Codes without a case, such as 3 or 10, fall to "Unknown"; for example, status 11 yields
      // "Failed".
      switch (status)
      {
      case 0 : result = "None"; break;
      case 1 : result = "Submitted"; break;
      case 2 : result = "Scheduled"; break;
      case 4 : result = "Started"; break;
      case 6 : result = "Intermediate"; break;
      case 8 : result = "Suspended"; break;
      case 9 : result = "Completed"; break;
      case 11: result = "Failed"; break;
      case 14: result = "Deleted"; break;
      case 15: result = "Expired"; break;
      default: result = "Unknown"; break;
      }

      return(result);

   }// End of getStatusString
}
