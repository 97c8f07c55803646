package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndConcPPActionsTable</p>
 * <p>Description: The FND post-processing actions of requests: print and notification actions.</p>
 *
 */

public class ViwCMFndConcPPActionsTable extends ViwCMFndTable
{
   private ViwCMFndItem m_Arguments = null;
   private ViwCMFndItem m_Copies = null;

   public ViwCMFndConcPPActionsTable()
   {
      super("fnd_conc_pp_actions", "fcppa");
      m_Arguments = new ViwCMFndItem(this, "arguments", ViwCMUtil.getMessage("3192"));
      m_Copies = new ViwCMFndItem(this, "number_of_copies", ViwCMUtil.getMessage("3188"));
   }

   /**
    * @return the arguments of the action; for a print action the printer
    */
   public ViwCMFndItem Arguments()
   {
      return m_Arguments;
   }

   /**
    * @return the number of copies of a print action
    */
   public ViwCMFndItem Copies()
   {
      return m_Copies;
   }
}
