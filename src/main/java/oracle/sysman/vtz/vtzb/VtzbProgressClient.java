package oracle.sysman.vtz.vtzb;

/**
 * Task run by the VtzbProgress dialog.
 */
public interface VtzbProgressClient
{
  /**
   * Does the work, reporting to the dialog. Returns false to stop the run.
   */
  public boolean Execute(VtzbProgress p) throws Exception;

  /**
   * Called when the user asks to stop while Execute runs. Returns true to mark the run
   * cancelled.
   */
  public boolean Cancel(VtzbProgress p);

  /**
   * Called after a failed or cancelled Execute.
   */
  public void CancelCleanup(VtzbProgress p);
}
