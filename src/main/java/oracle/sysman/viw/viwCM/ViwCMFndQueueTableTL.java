package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndQueueTableTL</p>
 * <p>Description: The translated FND concurrent queues, for queue names in the session language.</p>
 *
 */

public class ViwCMFndQueueTableTL extends ViwCMFndTable
{
   private ViwCMFndItem m_QueueName = null;

   public ViwCMFndQueueTableTL()
   {
      super("fnd_concurrent_queues_tl", "fcqt");
      m_QueueName = new ViwCMFndItem(this, "fcqt.user_concurrent_queue_name", ViwCMUtil.getMessage("3059"));
   }

   /**
    * The translated queue name; the table holds it in every release the
    * metadata accepts.
    * @param metaData metadata of the connected schema
    * @return the queue name item
    */
   public ViwCMFndItem QueueName(ViwCMMetaData metaData)
   {
      return m_QueueName;
   }
}
