package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndConcMgrHourReqTable</p>
 * <p>Description: The repository table of the requests run by each concurrent manager in each hour.</p>
 *
 */

public class ViwCMFndConcMgrHourReqTable extends ViwCMFndTable
{
   public ViwCMFndConcMgrHourReqTable()
   {
      super("cpta_conc_mgr_hour_req", "cmhourreq");
   }

   public String getStartDayString()
   {
      // Day-of-week number, whose base depends on the NLS territory as in the hour table.
      return "to_number(to_char(" + getAlias() + ".date_and_hour, 'D'))";
   }

   public String getStartHourString()
   {
      return "to_number(to_char(" + getAlias() + ".date_and_hour, 'HH24'))";
   }
}
