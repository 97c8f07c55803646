package oracle.sysman.viw.viwCM;

import java.math.BigDecimal;
import java.util.Vector;

import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Request View for running requests based on Program Summary parameters
 */
public class ViwCMProgSummReqRunningView extends ViwCMRequestRunningView {

   /**
    * Construct the table.
    */
   public ViwCMProgSummReqRunningView(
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
      // first-seen order. Cancellation is checked before the query, after the fetch, and every
      // getUpdateRate() rows, so getUpdateRate() must not return zero.
      int nCount = 0;
      ViwResultSet viwResultSet = null;
      Vector vRequestIDs = new Vector();

      try
      {
         viwResultSet = new ViwResultSet(getSession(), m_strReqQuery);

         if (getCancelled() == true)
         {
            throw new ViwOperationCancelledException();
         }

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
            // nCount counts every row, duplicates included, so status updates follow rows read
            // rather than distinct IDs.
            BigDecimal rID = (BigDecimal)viwResultSet.objectFromResultSet(1);

            if (vRequestIDs.contains(rID) == false)
            {
               vRequestIDs.addElement(rID);
            }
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
         // Reached on cancellation and errors as well as on success, so the result set is closed
         // on every path.
         viwResultSet.close();
      }


      // The ID list is handed to the view and the frame before the base implementation runs.
      setRequestIds(vRequestIDs);
      ((ViwReportFrame)getFrame()).setDrillSourceReqIds(vRequestIDs);
      super.createDataSources();

      // we no longer need the query

      viwResultSet = null;
      // After one full pass the query field is null.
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
