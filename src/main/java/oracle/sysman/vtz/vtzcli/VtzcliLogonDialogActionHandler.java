/*
 * Handles the OK and Cancel actions of a logon dialog and holds the EMClient left behind by a
 * successful logon. OK hands the dialog's LogonInfo to doLogon. doLogon creates the client on
 * first use, then either logs on to the management server or switches the client to alternate
 * login. On success it may record the login mode and closes the dialog; on failure it returns
 * focus to the dialog. Cancel drops the client and closes the dialog, and callers read the outcome
 * afterwards through getClient.
 */
package oracle.sysman.vtz.vtzcli;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonDialog;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonInfo;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.ClientException;
import oracle.sysman.emSDK.client.omsClient.EMApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.OMSLogonInfo;

class VtzcliLogonDialogActionHandler  implements ActionListener {

   // ================================================
   // ============= PRIVATE DATA MEMBERS =============
   // ================================================

    private EMClient              m_client        ;
    private BufferedFrame         frame           ;
    /**
     * When true, doLogon skips saving the login mode to the registry; the same flag is passed to
     * the EMClient constructor.
     */
    private boolean               isApplet        ;
    private String                emAppName       ;


    // ======================================================
    // ============= CONSTRUCTOR(S) AND LIFECYCLE ===========
    // ======================================================

    public VtzcliLogonDialogActionHandler(BufferedFrame frame, boolean applet,
                                          String emAppName, EMClient client) {
       // m_client may start null: doLogon then builds one from emAppName, and doExit resets it to
       // null, so getClient reports a cancelled logon as null.
       m_client       =client;
       this.frame     = frame;
       this.isApplet  = applet;
       this.emAppName = emAppName;
    }

    // ======================================================
    // ============= PUBLIC METHODS ========================
    // ======================================================

    @Override
    public void actionPerformed(ActionEvent evt) {
      // Only the CANCEL and OK commands are accepted and any other command throws; the event
      // source must be a LogonDialog for the casts to succeed.
      if ("CANCEL".equals(evt.getActionCommand()))
         doExit((LogonDialog)(evt.getSource()));
      else if ("OK".equals(evt.getActionCommand())) {
         LogonDialog dialog = (LogonDialog)evt.getSource();
         doLogon(dialog.getLogonInfo(), dialog);
      } else
         throw new RuntimeException("UKNOWN LOGON DIALOG COMMAND.");
    }

    // ======================================================
    // ============= PUBLIC ACCESSORS ========================
    // ======================================================

   public EMClient getClient() {
        return m_client;
   }

    // ======================================================
    // ============= PRIVATE METHODS ========================
    // ======================================================

    private void doLogon(LogonInfo info, LogonDialog dialog) {
        boolean  success = false;

        EMApplicationName emAppName = null;
        if (info != null) {
            Cursor prevCursor = dialog.getCursor();
            dialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // The client is built only once; a console name rejected by EMApplicationName becomes
            // an unchecked RuntimeException.
            if (m_client == null) {
                try {
                    emAppName = new EMApplicationName(this.emAppName);
                } catch(BadParameterException be) {
                     throw new RuntimeException("Bad parameter in console name");
                }
                m_client = new EMClient(emAppName, isApplet );
            }

            if(info instanceof OMSLogonInfo) {
                try {
                   m_client.silentLogon((OMSLogonInfo) info);
                   // success is set before checkForDefaultPassword, so if that check throws a
                   // ClientException the alert is shown but the dialog is still disposed as a
                   // successful logon.
                   success = true;

                   m_client.checkForDefaultPassword(frame);
                } catch (ClientException ex) {
                   // The wait cursor is restored only on this path; on success the dialog is
                   // disposed instead.
                   dialog.setCursor(prevCursor);
                   AppAlert aa = new AppAlert(dialog, ex.getMessage(), 0, 1);
                   aa.runAlert();
                }
            }
            // only the plain base LogonInfo selects the alternate (non-OMS) login
            else if(info.getClass().getName().equals(LogonInfo.class.getName())) {
              m_client.setAlternateLogin(true);
              success = true;
            }
        }

        // A null LogonInfo, a failed OMS logon, or a LogonInfo subclass other than OMSLogonInfo
        // leaves success false and returns focus to the dialog.
        if (success) {
            if(!isApplet)
              VtzcliLogonUtility.saveLoginModeToRegistry(info, dialog);
            if (dialog != null)
                dialog.dispose();
        }
        else
            dialog.setActiveFocus();
    }

   private void doExit(LogonDialog dialog)
    {
        m_client = null;
        dialog.dispose();
    }

}
