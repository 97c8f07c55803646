package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndProgTableTL</p>
 * <p>Description: The translated FND concurrent programs, for program names in the session language.</p>
 *
 */

public class ViwCMFndProgTableTL extends ViwCMFndTable
{
   private ViwCMFndItem m_ProgName = null;
   private ViwCMFndItem m_TimesRun = null;

   public ViwCMFndProgTableTL()
   {
      super("fnd_concurrent_programs_tl", "fcpt");
      m_ProgName = new ViwCMFndItem(this, "fcpt.user_concurrent_program_name", ViwCMUtil.getMessage("3039"));
      // count(*) counts joined rows, so this item needs a group by.
      m_TimesRun = new ViwCMFndItem(this, "count(*)", ViwCMUtil.getMessage("3040"));
   }

   /**
    * @return the translated program name
    */
   public ViwCMFndItem ProgName()
   {
      return m_ProgName;
   }

   /**
    * @return the number of times the program was run
    */
   public ViwCMFndItem TimesRun()
   {
      return m_TimesRun;
   }
}
