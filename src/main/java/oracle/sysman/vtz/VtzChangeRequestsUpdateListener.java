package oracle.sysman.vtz;

/**
 * Told by a shuttle page outside a wizard that the change requests of its plan were modified.
 */
public interface VtzChangeRequestsUpdateListener
{
  public void doChangeRequestModifiedAction();
}
