package oracle.sysman.vbz.vbzt;

/** Class VbztWorkItemStats:  a container for statistical accounting of WorkItem generation.
 */
public class VbztWorkItemStats
{
   /**
    * Package-private, so only this package creates stats. All counters start at zero and are
    * public fields for direct increment.
    */
   VbztWorkItemStats()
   {
   }

   /** Number of items scheduled to be dropped.
    */
   public int totalDropped         = 0;

   /** Number of items scheduled to be altered.
    */
   public int totalAltered         = 0;

   /** Number of items scheduled to be dropped and created.
    */
   public int totalDropCreated     = 0;

   /** Number of items scheduled to be created.
    */
   public int totalCreated         = 0;

   /** Number of items scheduled to be altered and moved.
    */
   public int totalAlterMoved      = 0;

   /** Number of work Items scheduled for the plan
    */
   public int totalInPlan          = 0;

}
