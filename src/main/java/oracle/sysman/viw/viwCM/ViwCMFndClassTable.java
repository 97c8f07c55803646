package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndClassTable</p>
 * <p>Description: The FND release classes of repeating and scheduled requests.</p>
 *
 */

public class ViwCMFndClassTable extends ViwCMFndTable
{
   public ViwCMFndClassTable()
   {
      super("fnd_conc_release_classes", "fcrc");
   }
}
