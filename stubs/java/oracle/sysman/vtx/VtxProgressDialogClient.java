// Stand-in for the shared GUI library: the task a progress dialog runs and the texts it shows.
package oracle.sysman.vtx;

/**
 * The work of a VtxProgressDialog: it runs execute on a thread of its own and shows the client's
 * messages.
 */
public interface VtxProgressDialogClient
{
  /** Does the work, moving the dialog through its steps; false when it did not complete. */
  boolean execute(VtxProgressDialog dialog) throws Exception;

  /** Undoes what a cancelled execute left. */
  void cancelCleanup(VtxProgressDialog dialog);

  String getProcessingDoneMessage();

  String getProcessingFailedMessage();

  String getCancellingMessage();

  String getCancelledByUserMessage();

  String getForciblyTerminatedMessage();

  /** Labels of the Cancel and Close button. */
  String[] getCancelCloseButtonLabels();

  /** Labels of the Show Details and Hide Details button. */
  String[] getShowHideDetailsButtonLabels();
}
