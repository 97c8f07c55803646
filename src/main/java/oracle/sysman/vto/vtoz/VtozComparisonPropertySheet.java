package oracle.sysman.vto.vtoz;

import java.awt.Cursor;
import java.awt.event.WindowEvent;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.vtzc.VtzcCompareBoxListener;

/**
 *
 *  Creating a new Property Sheet that deals with comparison boxes.
 */
public class VtozComparisonPropertySheet extends VtozASMPropertySheet
{
  private VtzcCompareBoxListener m_compareBoxListener  = null;
  private boolean                m_showButtons         = true;

  /**
   * Buttons are hidden by default, so a sheet built this way gets only the Help button from
   * addButtons.
   */
  public VtozComparisonPropertySheet(ImageLoader a_imageLoader)
  {
    this(a_imageLoader, false);
  }

  public VtozComparisonPropertySheet(ImageLoader a_imageLoader, boolean a_showButtons)
  {
    super(a_imageLoader);
    m_showButtons = a_showButtons;
  }

  public void addCompareBoxListener(VtzcCompareBoxListener a_listener)
  {
    m_compareBoxListener = a_listener;
  }

  /**
   * Handles clicking the OK button
   */
  public void onOK()
  {
    super.onOK();
  } // onOK

  /**
   * Close the dialog
   */
    public void onCancel()
  {
    if (m_compareBoxListener != null)
      m_compareBoxListener.cancelButton_Clicked();
    if (m_dialog != null)
    m_dialog.setVisible(false);
  }

  public void setComparisonName(String a_name)
  {
    if (m_compareBoxListener != null)
      m_compareBoxListener.setComparisonName(a_name);
  }

  public void setDescription(String a_description)
  {
    if (m_compareBoxListener != null)
      m_compareBoxListener.setDescription(a_description);
  }

  /**
   * Adds the standard buttons, or only the Help button when buttons are hidden.
   */
  protected void addButtons()
  {
    if (m_showButtons)
    {
      super.addButtons();
    }
    else
    {
      addHelpButton();
    }
  }

  /** Overriding the WindowClosing()
   * @param winEv
   */
  public void windowClosing( WindowEvent winEv)
  {
    // Closing the window goes through onCancel, so the listener hears about it just as it does for
    // the Cancel button.
    onCancel();
  }

  /**
   * Updates the object and notifies the compare box listener.
   */
  protected boolean updateDataSource(boolean a_doubleCheck)
  {
    boolean ret = super.updateDataSource(a_doubleCheck);

    // updateObject and the listener run only after the superclass update has succeeded.
    if (ret)
    {
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      try
      {
        updateObject();
      }
      catch (VtoException e)
      {
        ret = false;
        reportError(m_vtozMsgBundle.getMessage("9041", false),
	              null, null);
      }

      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,frame);
      if (ret && m_compareBoxListener != null)
        ret = !m_compareBoxListener.okButton_Clicked();
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,frame);
    }

    return ret;
  }

  /**
   * Only hides the dialog; the backend object is kept.
   */
  protected void cleanup()
  {
    if (m_dialog != null) {
      m_dialog.setVisible(false);
    }
  }

  public void destroyBackendObject()
  {
    // Runs the superclass cleanup that this class's own cleanup override skips.
    super.cleanup();
  }
}
