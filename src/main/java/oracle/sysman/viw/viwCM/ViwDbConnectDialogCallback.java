/*
 * Passes the logon dialog's Ok and Cancel actions back to the dialog's own button handlers. Ok
 * returns the dialog's result.
 */
package oracle.sysman.viw.viwCM;

/**
 Logon dialog Ok/Cancel callback.

*/
class ViwDbConnectDialogCallback
{
  public boolean onConnectDialogOk(ViwLogonDialog dialog)
  {
    return dialog.okButton_Clicked();
  }

  public void onConnectDialogCancel(ViwLogonDialog dialog) 
  {
    dialog.cancelButton_Clicked();
  }
  

}
