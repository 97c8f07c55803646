package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Report class to get Program Summary information
 *
 */
public class ViwCMProgSummReqWaitingReport extends ViwCMRequestWaitingReport
{
   /**
    * Construct the report object.
    */
   public ViwCMProgSummReqWaitingReport(
         String strReqQuery,
         ViwCMReportOptions dropOptions)
   {
      super(dropOptions);
      m_strReqQuery = strReqQuery;
   }

   /**
    * Create the report view to be associated with this
    * report object.
    */
   public ViwReportView createReportView(
            String label,
            LWContainer parent
   )
   {
      return new ViwCMProgSummReqWaitingView(
         m_strReqQuery,
         label,
         this,
         parent
      );
   }

   /**
    * Finalize
    */
   protected void finalize()
      throws Throwable
   {
      m_strReqQuery = null;
      super.finalize();
   }

   ///////////////////////////////////////////////////////////////////////////
   // Data Members
   ///////////////////////////////////////////////////////////////////////////

   private String m_strReqQuery = null;
}
