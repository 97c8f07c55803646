// Stand-in for the shared client library: runs clean-up of objects once they are unreachable.
package oracle.sysman.vxx;

/**
 * Registers objects whose doFinalization must run before the process ends. The registry holds
 * them weakly, so it keeps none alive; at exit those still alive are finalized.
 */
public final class VxxAuxFinalizer
{
  private static final java.util.Set s_registered =
    java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(new java.util.WeakHashMap()));

  static
  {
    Runtime.getRuntime().addShutdownHook(new Thread("VxxAuxFinalizer")
    {
      public void run()
      {
        Object[] alive;
        synchronized (s_registered)
        {
          alive = s_registered.toArray();
        }
        for (int i = 0; i < alive.length; i++)
          ((VxxAuxFinalizeable) alive[i]).doFinalization();
      }
    });
  }

  private VxxAuxFinalizer()
  {
  }

  /** Runs the object's doFinalization at exit if it is still alive then. */
  public static void addFinalizeable(VxxAuxFinalizeable object)
  {
    s_registered.add(object);
  }
}
