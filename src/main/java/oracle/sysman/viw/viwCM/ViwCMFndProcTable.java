package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndProcTable</p>
 * <p>Description: Contains an implemation of the FND Proc objects including related join
 *                 meta-data.</p>
 *
 */

public class ViwCMFndProcTable extends ViwCMFndTable
{
   private ViwCMFndItem m_QueueID = null;

   public ViwCMFndProcTable()
   {
      super("fnd_concurrent_processes", "fcproc");
      m_QueueID = new ViwCMFndItem(this, "fcproc.concurrent_queue_id", ViwCMUtil.getMessage("3041"));
   }



   /**
    * An get-accessor method for property <code>QueueID</code>.
    *
    * @return an ViwCMFndItem object representing a Link to the fnd_concurrent_queues table
    */
   public ViwCMFndItem QueueID()
   {
      return m_QueueID;
   }



   /**
    * Method to get the table join between ProcTable and QueueTable.
    *
    * @return a <code>String</code> - the where clause we need
    */
   public String getQueueTableWhere()
   {
      // Every predicate starts with "\n       and ", so the result must follow at least one
      // existing where predicate.
      String s = new String();

      // join the queuetable to this one

      s = s + ("\n       and " +
               ViwCMFnd.QueueTable().ConcurrentQueueID().getColumn()
               + " = " + ViwCMFnd.ProcTable().QueueID().getColumn());
      // The join matches on both application id and queue id. Without this line only the queue id
      // is compared.
      s = s + ("\n       and " +
               ViwCMFnd.QueueTable().getAlias() + ".application_id =" +
               ViwCMFnd.ProcTable().getAlias() +   ".queue_application_id" );

      // restrict to CM only queues

      s = s + ViwCMFnd.QueueTable().getQueueIDCMOnly();

      return s;
   }


   /**
    * Method to get the table join between ProcTable and QueueTableTL for the current repository.
    *
    * @return a <code>String</code> - the where clause we need
    */
   public String getQueueTableTLWhere( ViwCMMetaData metaData)
   {
      // Each predicate here also starts with "and", so the result must follow an existing
      // predicate. The language segment is appended verbatim, so it must already be valid SQL.
      String s = new String();

      // join the queuetableTL to this one

      s = s + ("\n       and " +
               ViwCMFnd.ProcTable().getAlias() +   ".queue_application_id = " +
               ViwCMFnd.QueueTableTL().getAlias() +   ".application_id" );

      // The second join column; both are needed to match a single queue.
      s = s + ("\n       and " +
               ViwCMFnd.ProcTable().getAlias() +   ".concurrent_queue_id = " +
               ViwCMFnd.QueueTableTL().getAlias() +   ".concurrent_queue_id" );

      // and on the current language

      s = s + ("\n       and " +
               ViwCMFnd.QueueTableTL().getAlias() +  ".language=" +
               metaData.getTLLanguageSegment());

      return s;
   }
}
