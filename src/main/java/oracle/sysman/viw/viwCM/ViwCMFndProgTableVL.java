package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndProgTableVL</p>
 * <p>Description: The FND concurrent program view, joined for the program names of requests.</p>
 *
 */

public class ViwCMFndProgTableVL extends ViwCMFndTable
{
   public ViwCMFndProgTableVL()
   {
      super("fnd_concurrent_programs_vl", "fcpv");
   }
}
