package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Class to get Queue Usage information
 */
public class ViwCMQueueUsageReport extends ViwCMTreeObjReport
{
   /**
    * Construct the report object.
    */
   public ViwCMQueueUsageReport()
   {
      // Registers only the app filter and the row limit. This report has no min/max wait option.
      super("3006", "3007", "1001");
      getOptions().add(new ViwCMOptionsApp());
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
      return new ViwCMQueueUsageView(strLabel, this, iContainer);
   }

   /**
    * Query-independent identifier of the report - subclasses to
    * override
    */
   public String getInternalLabel()
   {
      return CM_QUEUE_USAGE;
   }
}
