package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndUserTable</p>
 * <p>Description: The FND users, for the names of the users who submitted requests.</p>
 *
 */

public class ViwCMFndUserTable extends ViwCMFndTable
{
   private ViwCMFndItem m_UserName = null;

   public ViwCMFndUserTable()
   {
      super("fnd_user", "fu");
      m_UserName = new ViwCMFndItem(this, "fu.user_name", ViwCMUtil.getMessage("3049"));
   }

   /**
    * @return the user name item
    */
   public ViwCMFndItem UserName()
   {
      return m_UserName;
   }
}
