package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndApplicationTableTL</p>
 * <p>Description: The translated FND applications, for application names in the session language.</p>
 *
 */

public class ViwCMFndApplicationTableTL extends ViwCMFndTable
{
   private ViwCMFndItem m_AppName = null;

   public ViwCMFndApplicationTableTL()
   {
      super("fnd_application_tl", "fat");
      m_AppName = new ViwCMFndItem(this, "fat.application_name", ViwCMUtil.getMessage("3060"));
   }

   /**
    * @return the application name item
    */
   public ViwCMFndItem AppName()
   {
      return m_AppName;
   }
}
