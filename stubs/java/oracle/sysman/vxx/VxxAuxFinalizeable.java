// Stand-in for the shared client library: an object with clean-up work for the auxiliary finalizer.
package oracle.sysman.vxx;

/** Clean-up the auxiliary finalizer runs once the object is no longer reachable. */
public interface VxxAuxFinalizeable
{
  void doFinalization();
}
