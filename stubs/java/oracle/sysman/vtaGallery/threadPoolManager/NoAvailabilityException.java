// Stand-in for the explorer framework's worker pool: no worker may be handed out now.
package oracle.sysman.vtaGallery.threadPoolManager;

/** The pool has no free worker and may not start another. */
public class NoAvailabilityException extends Exception
{
  public NoAvailabilityException(String message)
  {
    super(message);
  }
}
