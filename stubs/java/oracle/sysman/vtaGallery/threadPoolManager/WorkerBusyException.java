// Stand-in for the explorer framework's worker pool: the worker is still doing other work.
package oracle.sysman.vtaGallery.threadPoolManager;

/** Work was handed to a worker that has not finished its last piece. */
public class WorkerBusyException extends Exception
{
  public WorkerBusyException(String message)
  {
    super(message);
  }
}
