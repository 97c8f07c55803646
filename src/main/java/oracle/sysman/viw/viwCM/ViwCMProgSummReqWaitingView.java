package oracle.sysman.viw.viwCM;

import java.math.BigDecimal;
import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Request View for waiting requests based on Program Summary parameters
 */
public class ViwCMProgSummReqWaitingView extends ViwCMRequestWaitingView {

   /**
    * Construct the table.
    */
   public ViwCMProgSummReqWaitingView(
      String strReqQuery,
      String strLabel,
      ViwCMTreeObjReport objPrgSummWaitRep,
      LWContainer iContainer)
   {
      // super() runs before this assignment, so m_strReqQuery is still null during the base
      // constructor. It is set before createControls() and getData().
      super(strLabel, objPrgSummWaitRep, iContainer);
      m_strReqQuery = strReqQuery;
      createControls(iContainer);
      getData();
   }

   /**
    * Retrieve the data for this view. In order to set up the request drill.
    */
   protected void createDataSources()
      throws VdbSQLException, VdbLostConnectionException,
             ViwOperationCancelledException, ViwNoDataException
   {
      // Runs the stored query once and collects the distinct request IDs from column 1 in
      // first-seen order. Cancellation is checked after the fetch and every getUpdateRate() rows,
      // so getUpdateRate() must not return zero.
      int nCount = 0;
      ViwResultSet viwResultSet = null;
      Vector vRequestIDs = new Vector();

      try
      {
         viwResultSet = new ViwResultSet(getSession(), m_strReqQuery);

         setBlocked(true);
         viwResultSet.getData();

         // if we've been cancelled we don't want to proceed

         if (getCancelled() == true)
         {
            throw new ViwOperationCancelledException();
         }

         // Build up a Vector of distinct Request IDs

         while (viwResultSet.next() == true)
         {
            BigDecimal rID = (BigDecimal)viwResultSet.objectFromResultSet(1);

            if (vRequestIDs.contains(rID) == false)
            {
               vRequestIDs.addElement(rID);
            }
            // nCount counts every row, duplicates included, not just distinct IDs.
            nCount++;
            if ((nCount % getUpdateRate()) == 0)
            {
               setStatusString(nCount);
               if (getCancelled() == true)
               {
                  throw new ViwOperationCancelledException();
               }
            }
         }
      }
      finally
      {
         // Reached on cancellation and errors as well as on success.
         viwResultSet.close();
      }


      // The ID list is handed over before the base implementation runs.
      setRequestIds(vRequestIDs);
      ((ViwReportFrame)getFrame()).setDrillSourceReqIds(vRequestIDs);
      super.createDataSources();

      // we no longer need the query

      viwResultSet = null;
      m_strReqQuery = null;
   }

   /**
    * Finalize
    */
   protected void finalize()
      throws Throwable
   {
      ViwUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");

      m_strReqQuery = null;

      super.finalize();
   }

   ///////////////////////////////////////////////////////////////////////////
   // Data Members
   ///////////////////////////////////////////////////////////////////////////

   private String m_strReqQuery = null;
}
