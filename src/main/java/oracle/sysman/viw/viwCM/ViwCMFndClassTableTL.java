package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndClassTableTL</p>
 * <p>Description: The translated FND release classes, for their descriptions in the session language.</p>
 *
 */

public class ViwCMFndClassTableTL extends ViwCMFndTable
{
   public ViwCMFndClassTableTL()
   {
      super("fnd_conc_release_classes_tl", "fcrct");
   }
}
