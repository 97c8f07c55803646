package oracle.sysman.vdkt.rew;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorException;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Property sheet inside the reorg wizard. Edits are pushed into the wizard's script generator
 * rather than straight to the database.
 */
public class VdktReorgPropertySheet extends VtoPropertySheet 
{

  static MessageBundle m_MsgBundle = new MessageBundle("VdktRew");
  private VdktReorgWizardObject m_wizObj = null;
  
  /**
   * <i>VdktReorgPropertySheet</i> constructor
   * 
   * @param imageLoader 
   */
  public VdktReorgPropertySheet (ImageLoader imageLoader)
  {
    super(imageLoader);
  }

  /**
   * Returns the wizard object
   * 
   */
  public VdktReorgWizardObject getReorgWizardObject()
  {
    return m_wizObj;
  }

  /**
   * Sets the wizard object
   * 
   */
  public void setReorgWizardObject(VdktReorgWizardObject wizObject) 
  { 
    m_wizObj = wizObject;
  }

  /**
   * Initializes the property page with a new object
   *
   * @param object  object that this property page should show
   */
  public boolean reinit(VtoObject object)
    {
    return super.reinit(object);
  } 

  /**
   * Inherited method to add buttons to the lower portion of the properties
   * dialog. Only a help button is added.
   */
  protected void addButtons()
  {
    // Only a help button is added. Saving happens through saveContents and interruptAlert.
    addHelpButton();
  } 
 
  
  /**
   * If the data source for this sheet has been modified, update the data
   * source with the changes.  If changes are successfully applied,
   * get the modified data from the data source and use it to update the display.
   *  If changes are not successfully applied, put up an error dialog.
   */
  private void updateAndDisplay()
  {
    VxxtTRACE.out ("In VdktReorgPropertySheet.updateAndDisplay");
    int confirmResult = 0;

    // Buttons stay disabled while updating and are re-enabled on both the failure and success
    // paths. The display is refreshed only on success.
    setAllButtonsEnabled(false);

    if (!updateDataSource (true))
    {
      setAllButtonsEnabled(true);
      return;
    }

    updateDisplay();
    setAllButtonsEnabled(true);
  }

  /**
   *  Called when the user dismisses the alert with the system's frame-close option.
   */
  protected int interruptAlert()
  {
    VxxtTRACE.out ("In VdktReorgPropertySheet.interruptAlert");
    // Returns 1 after saving without a root alert when a wizard object exists, otherwise 2. The
    // update result is ignored, and the modified flag is cleared either way.
    int result = 2;
    if (m_wizObj != null)
    {
        m_wizObj.setGenerateReport(true);
        updateDataSource(false);
        resetModified();
        result = 1;
    }
    return result;
  }


  /**
   * Updates the data source if the contents have been modified.
   *
   * @return true if nothing needed updating or the update succeeded
   */
  public boolean saveContents()
  {
    VxxtTRACE.out ("In VdktReorgPropertySheet.saveContents");
    boolean updated = true;
    
    // Pending edits must be recorded before isModified is checked. The flag is cleared only on
    // success, so a failed save can be retried.
    updateModified();
    if (isModified())
      updated = updateDataSource (true);
    if (updated)
      resetModified();
    return updated;
  }


  /**
   * Cleanup method called by our super class before the alert is closed or
   * the frame is destroyed.
   */
  protected void cleanup()
  {
    super.cleanup();
  }

  
  /**
   * updates the <i>VtoObject</i> set for this property sheet
   * 
   * @return true if update of data source succeed
   */
  protected boolean updateDataSource (boolean showRootAlert)
  {
    VxxtTRACE.out("In VdktReorgPropertySheet.updateDataSource");
    boolean success = true;

    VdkbReorgScriptGeneratorException scriptException = null;
    VdktReorgScriptGenerator generator = null;

    // The wait cursor set below is restored on every return path.
    BufferedFrame parent = VtxWindowsUtil.getFrame(this);

    // set cursor to busy
    changeCursor(java.awt.Frame.WAIT_CURSOR);

    try
    {
      // The sheet's edits must reach the object before that object is handed to the generator.
      updateObject(); // update the object that this sheet is displaying
    }
    catch (VtoException exception)
    {
      ((AppAlert) new ExceptionAlert(parent, exception)).runAlert();

      // reset cursor to normal
      changeCursor(java.awt.Frame.DEFAULT_CURSOR);
      return false;
    }

    if (m_wizObj != null)
       generator = m_wizObj.getScriptGenerator();

    // With no wizard object or no generator, false is returned without any dialog.
    if (generator == null)
    {
       success = false;
    }
    else
    {
      try 
      {
        generator.updateObjectInScript(getObject());
        success = true;
        VxxtTRACE.out("  updateObjectInScript succeeded");
      }
      catch (VdkbReorgScriptGeneratorException vdkbse)
      {
        VxxtTRACE.out("VdktReorgScriptGeneratorException: " +
                      "VdktReorgPropertySheet.updateAndDisplay: " +
                       vdkbse.reason);
        vdkbse.printStackTrace();
        scriptException = vdkbse;
      }    
    }

    // Show error dialog (for reorg script generator errors)
    if (scriptException != null)
    {
      showUpdateErrorDlg(scriptException);
      success = false;
    }

    // reset cursor to normal
    changeCursor(java.awt.Frame.DEFAULT_CURSOR);

    return success;
  }

}
