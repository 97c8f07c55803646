package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

/**
 * Report class to get Program Summary information
 *
 */
public class ViwCMProgSummReqRunningReport extends ViwCMRequestRunningReport
{
   /**
    * Construct the report object.
    */
   public ViwCMProgSummReqRunningReport(
         String strReqQuery,
         ViwCMReportOptions dropOptions)
   {
      // The drop options go to the base report. The query string is kept only to hand to each view
      // this report creates.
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
      // Each call builds a new view over the same stored query.
      return new ViwCMProgSummReqRunningView(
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
