package oracle.sysman.vdkb.itw;

public interface VdkbItwThreadListener
{
  // called for each step of the worker thread
  public void procThreadStep() throws InterruptedException;

  // called with the message of an exception in the worker thread
  public void procThreadException(String message);

  // called when the worker thread completes
  public void procThreadComplete();

  // called when the worker thread is cancelled
  public void procThreadCancelled();

    /**
     * Called with a text message the worker thread reports, separate from exception messages.
     */
    public void procThreadMessage(String message);

}
