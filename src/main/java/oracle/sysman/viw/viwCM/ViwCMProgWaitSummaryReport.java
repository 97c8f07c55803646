package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Class to get Program Summary for Waits information
 */
public class ViwCMProgWaitSummaryReport extends ViwCMTreeObjReport
{
   /**
    * Construct the report object.
    */
   public ViwCMProgWaitSummaryReport()
   {
      // The view reads these options: the app filter, the min/max wait (which also switches the
      // view between request and summary tables), and the row limit.
      super("3067", "3068", "1001");
      getOptions().add(new ViwCMOptionsApp());
      getOptions().add(new ViwCMOptionsMinMaxWait());
      getOptions().add(new ViwOptionsLimitRows());
   }

   /**
    * Create the report view to be associated with this
    * report object.
    */
   public ViwReportView createReportView(
      String      strLabel,
      LWContainer iContainer
   )
   {
      return new ViwCMProgWaitSummaryView(strLabel, this, iContainer);
   }

   /**
    * Query-independent identifier of the report - subclasses to
    * override
    */
   public String getInternalLabel()
   {
      return CM_PROG_WAIT_SUMMARY;
   }
}
