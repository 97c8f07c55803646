/*
 * Shows a directive's attribute page together with a View Changes dialog that lists pending
 * modifications. The dialog's data comes from two diff collections: the backend object's
 * modifications, decoded from a byte array, and the parent directive's exception diffs. The dialog
 * is held in m_dlg. It is rebuilt when the sheet is modified, reset or reinitialised, and this
 * sheet, as its window listener, clears the field when it closes. On update the two collections
 * are merged and stored on the parent backend object before that object updates its data source.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozDirectiveHelper;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Class implementing the Directive Attributes property sheet for ADMINCLNT.
 *
 * The basic difference between the Directive Attributes page and the standard
 * property sheets is that it allowes to see the differences in the definition
 * table and the system tables.
 *
 */
public class VtozDirAttsPropertySheet extends VtozPropertySheet implements WindowListener
{
  /** The View Changes dialog, or null if it is not open.  */
  protected VtozViewChangesDialog m_dlg = null;

  /**
   * Creates a new property sheet.
   */
  public VtozDirAttsPropertySheet(ImageLoader loader)
  {
    super(loader);
  }

  public VtozDirAttsPropertySheet(VtozDirective vtozDirective, ImageLoader loader)
  {
    super(vtozDirective, loader);
  }


  protected void addButtons()
  {
    // OK and Cancel are added only while the object is being created; Show SQL is added in every
    // case, before the base class buttons.
    if (getObject().isCreating())
    {
      addOKButton(m_vtozMsgBundle.getMessage("1", false));
      addCancelButton();
    }
     addShowSQLButton(m_vtozMsgBundle.getMessage("3000", false));
    super.addButtons();
  }

  public void dispose()
  {
      // Disposes the open changes dialog along with the sheet.
      if (m_dlg != null)
      {
          m_dlg.dispose();
      }
      super.dispose();
  }

  /** 
   * Gets the View Changes dialog.  It is not necessarily being shown.
   */
  public VtozViewChangesDialog getChangesDlg()
  {
      return m_dlg;
  }

  /**
   * Returns true if changes were made to the directive object, false otherwise.
   */
  public boolean anyChangesMade()
  {
      // The result is true when the data source built from the current modifications plus the
      // parent's exception diffs has at least one row.
      VbzuDiffCollection currentDiffs = VbzuDiffCollection.fromByteArray(getObject().getBackendObj().getObjectMods());
      VtozDiffsDataSource diffsDS = VtozDirective.getChangesDataSource(currentDiffs, ((VtozDirective)getParentObject()).getExceptionDiffs());

      if (diffsDS.getRowCount() > 0)
          return true;
      else
          return false;
  }

  public void onShowSQL()
  {
      String[][] versions = null;
      VbozDirective vbozDir = VbozDirectiveHelper.narrow(getParentObject().getBackendObj());

      try
      {
          // If fetching versions fails, versions stays null and the dialog still opens; only the
          // list of versions to compare against is affected.
          versions = vbozDir.getVersions();
      }
      catch ( VdbSQLException ex )
      {
          // swallow the error since this would only affect listing the versions to compare to
          VxxtTRACE.out("Error attempting to get version lists." );
          VxxtTRACE.stackTrace( ex );
      }
      catch ( VdbLostConnectionException ex )
      {
          // swallow the error since this would only affect listing the versions to compare to
          VxxtTRACE.out("Error attempting to get version lists." );
          VxxtTRACE.stackTrace( ex );
      }

      VbzuDiffCollection currentDiffs = VbzuDiffCollection.fromByteArray(getObject().getBackendObj().getObjectMods());
      VtozDiffsDataSource diffsDS = VtozDirective.getChangesDataSource(currentDiffs, ((VtozDirective)getParentObject()).getExceptionDiffs());

      Dimension size = null;
      int x = 0;
      int y = 0;
      Point location = null;
      // Size and location are computed only when no dialog is tracked. For a sheet at screen (100,
      // 50) that is 600 by 400, the dialog is 600 by 200 at (100, 450), just below the sheet. When
      // an open dialog is refreshed, both are passed as null.
      if (m_dlg == null)
      {
          size = new Dimension(getSize().width, 200);

          y = getLocationOnScreen().y + getSize().height;
          location = new Point(getLocationOnScreen().x,y);
      }
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // Dialog mode 2 takes its frame from the parent panel; any other mode uses the parent frame.
      if (getDialogMode() == 2)
      {
          BufferedFrame parentFrame = VtxWindowsUtil.getFrame(getParentPanel());
          m_dlg = VtozViewChangesDialog.displayChangesDialog(parentFrame, 
                                                             diffsDS, size, location, 
                                                             versions, (VtozDirective)getParentObject(), currentDiffs);
      }
      else
          m_dlg = VtozViewChangesDialog.displayChangesDialog(getParentFrame(), 
                                                             diffsDS, size, location,
                                                             versions, (VtozDirective)getParentObject(), currentDiffs);
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

      // Registering this sheet lets windowClosed restore the button label and drop the dialog
      // reference.
      m_dlg.addWindowListener(this);
      // The button shows message 3013 while the dialog is open; windowClosed puts back 3000.
      changeSQLButtonLabel(m_vtozMsgBundle.getMessage("3013", false));
  }

  public void changeSQLButtonLabel(String newLabel)
  {
      setShowSQLButtonLabel(newLabel);
  }

  protected void updateModified()
  {
      super.updateModified();
      // The dialog is refreshed only when the update left the sheet modified.
      if (isModified())
      {
          refreshChangesDlg();
      }
  }

  protected void resetModified()
  {
      super.resetModified();
      // A reset always refreshes, so an open dialog stops showing discarded changes.
      refreshChangesDlg();
  }

  public boolean reinit(VtoObject obj)
  {
      boolean result = super.reinit(obj);
      // The refresh runs after the base reinit so the dialog reflects the new object.
      refreshChangesDlg();
      return result;
  }

  public void refreshChangesDlg()
  {
      // A refresh never opens a dialog on its own; it re-runs onShowSQL only for a tracked dialog
      // that is visible.
      if ((m_dlg != null) && (m_dlg.isVisible()))
      {
          onShowSQL();
      }
  }

  protected boolean updateDataSource(boolean fAllowPrompts)
  {
    BufferedFrame frame = VtxWindowsUtil.getFrame(this);

    try
    {
      // UI values are pushed into the object first; if that fails, the error is reported and false
      // is returned before the cursor changes.
      updateObject();
    }
    catch(VtoException e)
    {
      VxxtTRACE.out("Error attempting to update a directive definition.");
      VxxtTRACE.stackTrace(e);
      reportError( m_vtozMsgBundle.getMessage("9040", false), null, null );
      return false;
    }

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, frame);
    int totalDiffs = 0;
    VbzuDiffEntryEnum enNext = null;
    String strValue = "";
    VbzuDiffEntry diffEntry = null;

    VbzuDiffCollection currentDiffs = VbzuDiffCollection.fromByteArray(getObject().getBackendObj().getObjectMods());
    VbzuDiffCollection exDiffs = ((VtozDirective)getParentObject()).getExceptionDiffs();

    VbzuDiffCollection allDiffs = new VbzuDiffCollection();

    enNext = currentDiffs.elements();
    diffEntry = null;
    // The current modifications are inserted first, so they take precedence in the merged
    // collection.
    while ((diffEntry = enNext.nextEntry()) != null)
    {
        try
        {
          allDiffs.insert(diffEntry);
        }
        catch(VbzuUniquenessException ue)
        {
          // Should never happen
        }
    }

    enNext = exDiffs.elements();
    diffEntry = null;
    // Exception diffs are added second; any entry that insert rejects with VbzuUniquenessException
    // is skipped.
    while ((diffEntry = enNext.nextEntry()) != null)
    {
        try
        {
          allDiffs.insert(diffEntry);
        }
        catch(VbzuUniquenessException ue)
        {
          // Skip it.
        }
    }

    // The merged collection is serialized and set on the parent directive's backend so that the
    // following data source update sees both sets of changes.
    VbozDirectiveHelper.narrow(getParentObject().getBackendObj()).setDiffCollection(allDiffs.toByteArray());

    try
    {
      // Each of the three caught exceptions reports message 9040 and returns false; the finally
      // block restores the default cursor on every path out of this try.
      getParentObject().getBackendObj().updateDataSource(fAllowPrompts);
    }
    catch(VboDataSourceUpdateException e)
    {
      VxxtTRACE.out("Error attempting to update a directive definition.");
      VxxtTRACE.stackTrace(e);
      reportError( m_vtozMsgBundle.getMessage("9040", false), null, null );
      return false;
    }
    catch(VboValidateException ve)
    {
      VxxtTRACE.out("Error attempting to update a directive definition.");
      VxxtTRACE.stackTrace(ve);
      reportError( m_vtozMsgBundle.getMessage("9040", false), null, null );
      return false;
    }
    catch(VboInsufficientInitException ie)
    {
      VxxtTRACE.out("Error attempting to update a directive definition.");
      VxxtTRACE.stackTrace(ie);
      reportError( m_vtozMsgBundle.getMessage("9040", false), null, null );
      return false;
    }
    finally
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);
    }

    return true;
  }

  /**
   * WindowEvent handlers
   */

  public void windowOpened(WindowEvent e)
  {
  }

  public void windowClosing(WindowEvent e)
  {
  }

  public void windowClosed(WindowEvent e)
  {
      changeSQLButtonLabel(m_vtozMsgBundle.getMessage("3000", false));
      // The label is reset on any close, but m_dlg is cleared only when the closed window is the
      // tracked dialog.
      if (e.getSource() == m_dlg)
    {
          m_dlg = null;
    }
  }

  public void windowIconified(WindowEvent e)
  {
  }

  public void windowDeiconified(WindowEvent e)
  {
  }

  public void windowActivated(WindowEvent e)
  {
  }

  public void windowDeactivated(WindowEvent e)
  {
  }
}
