// Stand-in for the explorer framework: who is told when the database logon dialog is answered.
package oracle.sysman.vtaGallery.dbConnect;

/** Told of OK (may refuse by returning false, keeping the dialog open) and of Cancel. */
public interface VtaDbConnectDialogCallback
{
  boolean onConnectDialogOk(VtaDbConnectDialog dialog);

  void onConnectDialogCancel(VtaDbConnectDialog dialog);
}
