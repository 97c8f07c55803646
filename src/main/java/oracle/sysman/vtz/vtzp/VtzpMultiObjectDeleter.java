/*
 * Runnable whose constructor ignores its component and whose run does nothing.
 */
package oracle.sysman.vtz.vtzp;

public class VtzpMultiObjectDeleter
  implements Runnable
{
   public VtzpMultiObjectDeleter(VtzpDbComponent dbComp)
   {
   }


   public void run()
   {
   }

}
