package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndQueueTable</p>
 * <p>Description: Contains an implemation of the FND Queue objects including related join
 *                 meta-data.</p>
 *
 */

public class ViwCMFndQueueTable extends ViwCMFndTable
{
   private ViwCMFndItem m_NodeName = null;
   private ViwCMFndItem m_ManagerType = null;
   private ViwCMFndItem m_ConcurrentQueueID = null;
   

   public ViwCMFndQueueTable()
   {
      super( "fnd_concurrent_queues", "fcq");
      m_NodeName = new ViwCMFndItem( this, "fcq.node_name", ViwCMUtil.getMessage("3046"));
      m_ManagerType = new ViwCMFndItem( this, "fcq.manager_type", ViwCMUtil.getMessage("3047"));      
      // The label is a fixed string, not a message lookup. ViwCMFndProcTable uses this item for
      // its column in the queue join.
      m_ConcurrentQueueID = new ViwCMFndItem(this, "fcq.concurrent_queue_id", "XXXCONCURRENTQUEUEID");
   }


   /**
    * Method to return the join predicate for queue_IDs if
    * we consider only CM queues ie manager_type = 1.
    *
    * @return a <code>String</code> -- the where predicate to join to only include CM system data
    *
    */
   public String getQueueIDCMOnly()
   {
      // The clause starts with "and", so it is only valid after an existing predicate. The alias
      // comes from ViwCMFnd.QueueTable(), not from this instance.
      return new StringBuffer()
         .append("\n       and ").append(ViwCMFnd.QueueTable().getAlias()).append(".manager_type  = 1")
                                 .toString();                                   
   }


   /**
    * An get-accessor method for property <code>NodeName</code>.
    *
    * @return an ViwCMFndItem object representing Node Name
    */
   ViwCMFndItem NodeName()
   {
      return m_NodeName;
   }


   /**
    * An get-accessor method for property <code>ManagerType</code>.
    *
    * @return an ViwCMFndItem object representing Manager Type
    */
   ViwCMFndItem ManagerType()
   {
      return m_ManagerType;
   }


   /**
    * An get-accessor method for property <code>ConcurrentQueueID</code>.
    *
    * @return an ViwCMFndItem object representing ConcurrentQueueID
    */
   ViwCMFndItem ConcurrentQueueID()
   {
      return m_ConcurrentQueueID;
   }

   /**
    * Cleanup method
    *
    * @exception Throwable if an error occurs
    */
   protected void finalize()
      throws Throwable
   {
      // The item references are cleared before the superclass finalizer runs.
      ViwCMUtil.VERBOSE_TRACE(toString() + ".finalize()");

      m_NodeName= null;
      m_ManagerType= null;
      m_ConcurrentQueueID= null;

      super.finalize();
   }


}
