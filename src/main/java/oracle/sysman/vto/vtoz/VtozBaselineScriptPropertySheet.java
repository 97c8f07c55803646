/*
 * Manages script generation for a baseline through one backend destination, created lazily from
 * the baseline's plan id and current version number and reused for every later call.
 * initializeTransStatus reads the destination's current history id and last stored status, then
 * chooses the progress and status texts. The generate button either starts a translation,
 * registering a new status object in m_activeTranslations under the returned history id, or stops
 * the running one and removes that entry. Status changes are passed to the script page, and
 * displayLogs has the page redraw the script lines from the same cached destination.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozBaselineScriptPropertySheet extends VtozScriptPropertySheet
{
  /**
   * initializeTransStatus sets this to the sheet that last called it, even when the destination
   * lookup failed, and dispose sets it back to null.
   */
  public static VtozBaselineScriptPropertySheet m_scriptPropertySheet = null;

  /**
   * Stays null until addPages runs, and translationStatus and displayLogs do nothing while it is
   * null.
   */
  private VtozBaselineSQLScriptPage m_scriptPage = null;

  /* This object will be used fro all subsequent calls to destination APIs. */
  private VbozDestination  m_vbozDestination   = null;

  public VtozBaselineScriptPropertySheet(ImageLoader iloader)
  {
    super(iloader, true /*m_isBaselineTranslation*/);
  }

  protected void addPages()
  {
    super.addPages();

    // The edited object must be a VtozBaselineSQL, or this cast throws ClassCastException.
    m_scriptPage = ((VtozBaselineSQL) getObject()).getScriptPage();
  }

  public void initializeTransStatus()
  {
    Object args1[];
    String statusText;
    VbozDestination vboz_dest = null;

    // Both values are reset to -1 so that, when the destination or its history cannot be read, the
    // switch below takes the -1 branch.
    m_historyId = -1;

    m_transStatus = -1;

    try
    {
      // Each failure below is reported and logged, and execution goes on with vboz_dest still
      // null.
      vboz_dest = getVbozDestination();
    }
    catch (VboInsufficientInitException e1)
    {
      reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
      VxxtTRACE.out("Error attempting to perform this operation.");
      VxxtTRACE.stackTrace(e1);
    }
    catch (VboInitFailureException e1)
    {
      reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
      VxxtTRACE.out("Error attempting to perform this operation.");
      VxxtTRACE.stackTrace(e1);
    }
    catch (VdbSQLException e1)
    {
      reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
      VxxtTRACE.out("Error attempting to perform this operation.");
      VxxtTRACE.stackTrace(e1);
    }
    catch (VtoCreationFailureException e1)
    {
      reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
      VxxtTRACE.out("Error attempting to perform this operation.");
      VxxtTRACE.stackTrace(e1);
    }

    m_scriptPropertySheet = this;

    VtozBaselineTranslationStatus status = null;

    // the destination is unavailable when its creation failed above.
    if (vboz_dest != null)
    {
      try
      {
        m_historyId = vboz_dest.getCurrentHistoryId();

        // The stored status is read only when a current history exists, so with no history
        // m_transStatus stays -1.
        if(m_historyId != -1)
          m_transStatus = vboz_dest.getLastStoredStatus();

      }
      catch (VboInsufficientInitException e)
      {
        reportError(m_vtozMsgBundle.getMessage("9072", false /*noID*/), null, null);
        VxxtTRACE.out("Error attempting to determine destination status.");
        VxxtTRACE.stackTrace(e);
      }
      catch (VbozDestinationException e)
      {
        reportError(m_vtozMsgBundle.getMessage("9072", false /*noID*/) + e.reason, null, null);
        VxxtTRACE.out("Error attempting to determine destination status.");
        VxxtTRACE.stackTrace(e);
      }
    }

    // Generating is cleared first; only case 0 with a registered status object sets it back to
    // true.
    setGenerating(false);

    switch (m_transStatus)
    {
    case -1:
    {
      showStatusText(m_vtozMsgBundle.getMessage("6002", false /*noID*/));
      break;
    }

    // Status 0 with an entry in m_activeTranslations for this history id shows that entry's text
    // and progress. For example, progress 40 puts "40" into message 6003. With no entry, generic
    // messages are shown and generating stays false.
    case 0:
    {
        // fetch translation status from m_activetranslations list.
        status = (VtozBaselineTranslationStatus) m_activeTranslations.get(new Integer(m_historyId));
        args1 = new Object[1];

        if (status != null)
        {
            statusText = status.m_statusText;
            args1[0] = Integer.toString(status.m_progress);
            setGenerating(true);
        }
        else
        {//translation probably failed, so display a generic message
            args1[0] = m_vtozMsgBundle.getMessage("6004", false /*noID*/);
            statusText = m_vtozMsgBundle.getMessage("6005", false /*noID*/);
        }
        m_progressLabel.setText(m_vtozMsgBundle.getMessage("6003", false /*noID*/, args1));
        showStatusText(statusText);
      break;
    }

    case 2:
    {
      m_progressLabel.setText(m_vtozMsgBundle.getMessage("6043", false /*noID*/));
      showStatusText(m_vtozMsgBundle.getMessage("6044", false /*noID*/));
      break;
    }

    case 3:
    {
      m_progressLabel.setText(m_vtozMsgBundle.getMessage("6045", false /*noID*/));
      showStatusText(m_vtozMsgBundle.getMessage("6046", false /*noID*/));
      break;
    }

    case 4:
    {
      m_progressLabel.setText(m_vtozMsgBundle.getMessage("6006", false /*noID*/));
      showStatusText(m_vtozMsgBundle.getMessage("6007", false /*noID*/));
      break;
    }
    default:
    {
      m_progressLabel.setText(m_vtozMsgBundle.getMessage("6008", false /*noID*/));
      showStatusText(m_vtozMsgBundle.getMessage("6009", false /*noID*/));
    } //default
    }//switch

    this.validate();

  } // intializeTransStatus

  /**
   * Cached: the first call builds the destination, and every later call returns the same object.
   * The version name joins the plan id, the current version number and "NULL" with dots, so plan
   * 12, version 3 gives "12.3.NULL".
   */
  VbozDestination getVbozDestination() throws VboInitFailureException, VdbSQLException, VtoCreationFailureException, VboInsufficientInitException
  {
    if (m_vbozDestination == null)
    {
      VtozBaselineSQL myObj   = (VtozBaselineSQL)getObject();
      VbozBaseline baseline = VbozBaselineHelper.narrow(myObj.getBackendObj());

      String versionName = new StringBuffer().append(baseline.getPlanId()).append(".").append(
           baseline.getCurrentVersionNo()).append(".").append("NULL").toString();

      VdbIDLSession vdbIDL = myObj.getVtzApp().getVboRepositorySession();

      VtozDestination vtozDestRep = new VtozDestination(versionName, vdbIDL, 0, VtzApp.getVboDBServer(), myObj.getApp());
      vtozDestRep.setPlanId(baseline.getPlanId());

      m_vbozDestination = VbozDestinationHelper.narrow(vtozDestRep.getBackendObj());
      // init(-1) runs once, right after the destination is created.
      m_vbozDestination.init(-1);
    }
    return m_vbozDestination;
  }

  public void actionPerformed(ActionEvent aEvt)
  {
      Object source = aEvt.getSource();

      Component awtApp = (Component) this.getImageLoader();

      if (source == m_generateButton)
      {

          try
          {
              // getVbozDestination already caches, so this check only skips the call.
              if (m_vbozDestination == null)
              {
                  m_vbozDestination = getVbozDestination();
              }

              // The flag chooses the action: while a translation is running the button stops it,
              // otherwise it starts one.
              if (m_generating)
              {
                  //Disable the button for a while
                  this.m_generateButton.setEnabled(false);
                  // Repaints now so the disabled button shows before the blocking backend call.
                  this.m_generateButton.paintImmediate();

                  awtApp.setCursor(Cursor.getPredefinedCursor(
                      Cursor.WAIT_CURSOR));

                  // The backend is stopped before the status entry is removed and the flag is
                  // flipped, so a failed stop leaves both unchanged.
                  m_vbozDestination.stopTranslation();

                  // stop the translation in the destination and delete the status.
                  m_activeTranslations.remove(new Integer(m_historyId));

                  setGenerating(!this.m_generating);

                  awtApp.setCursor(Cursor.getPredefinedCursor(
                      Cursor.DEFAULT_CURSOR));

                  System.gc();

                  enableGenerateButton();

              }
              else
              { //Start the translation when the generate button is hit

                  //Disable the button for a while
                  this.m_generateButton.setEnabled(false);
                  this.m_generateButton.paintImmediate();

                  //For the given baseline, update m_baseline with the attribute values
                  //from the various pages of the property sheet
                  this.updateDataSource(false);

                  // Start the hour glass.
                  awtApp.setCursor(Cursor.getPredefinedCursor(
                      Cursor.WAIT_CURSOR));

                  // The new status object starts at zero. Its tie object is passed to the backend,
                  // and the returned history id becomes its key in m_activeTranslations, which
                  // initializeTransStatus later uses to find it.
                  VtozBaselineTranslationStatus status = new VtozBaselineTranslationStatus(
                      0, "", (short) 0);
                  m_historyId = m_vbozDestination.startTranslation(status.
                      getTieObject(), VtzApp.getDomainUser());

                  //put this object the list of activetranslations.
                  m_activeTranslations.put(new Integer(m_historyId), status);
                  setGenerating(!this.m_generating);

                  // Restore the default cursor.
                  awtApp.setCursor(Cursor.getPredefinedCursor(
                      Cursor.DEFAULT_CURSOR));

                  // update the UI with the latest.
                  translationStatus((short) 0);

                  enableGenerateButton();

              } //else

          }
          catch (VboInsufficientInitException e1)
          {
              reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
              VxxtTRACE.out("Error attempting to perform this operation.");
              VxxtTRACE.stackTrace(e1);
          }
          catch (VboInitFailureException e1)
          {
              reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
              VxxtTRACE.out("Error attempting to perform this operation.");
              VxxtTRACE.stackTrace(e1);
          }
          catch (VdbSQLException e1)
          {
              reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
              VxxtTRACE.out("Error attempting to perform this operation.");
              VxxtTRACE.stackTrace(e1);
          }
          catch (VtoCreationFailureException e1)
          {
              reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
              VxxtTRACE.out("Error attempting to perform this operation.");
              VxxtTRACE.stackTrace(e1);
          }
          catch (VbozDestinationException e1)
          {
              reportError(VtozPropertySheet.m_vtozMsgBundle.getMessage("9029", false /*noID*/), null, null);
              VxxtTRACE.out("Error attempting to perform this operation.");
              VxxtTRACE.stackTrace(e1);
          }
          finally
          {
              // Runs on every path, including exceptions thrown after the button was disabled, so
              // the cursor and button are always restored.
              awtApp.setCursor(Cursor.getPredefinedCursor(
                  Cursor.DEFAULT_CURSOR));
              enableGenerateButton();
          }

      }
      else
      {
          // Any other source is left to the superclass handler.
          super.actionPerformed(aEvt);
      }

  } // actionPerformed

  public void dispose()
  {
    // Clears the static reference before the superclass releases the sheet.
    m_scriptPropertySheet = null;
    super.dispose();
  }

  public void translationStatus(short aStatus)
  {
    if (m_scriptPage != null)
    {
      // Passes the sheet's current history id along with the status.
      m_scriptPage.translationStatus(m_historyId, aStatus);
    }
  } // translationStatus()

  public void displayLogs()
  {
    if (m_scriptPage != null)
    {
      // Uses the cached field directly rather than getVbozDestination, so it relies on the
      // destination having been created by an earlier call.
      m_scriptPage.outputScriptLines(m_vbozDestination);
    }
  }

  public PushButton getGenerateButton()
  {
    // Exposed so the script page can hide the button, for example when no access is allowed or a
    // script already exists.
    return this.m_generateButton;
  }
}
