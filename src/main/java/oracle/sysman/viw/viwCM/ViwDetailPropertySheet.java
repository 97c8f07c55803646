package oracle.sysman.viw.viwCM;

import java.awt.Container;
import java.awt.Cursor;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.adminObj.client.GuiException;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Detail sheet whose apply button shows the report. The selected tab is kept in a static index so
 * the next sheet opens on the same page.
 */
public class ViwDetailPropertySheet extends PropertySheet
{

  public ViwDetailPropertySheet(ImageLoader imgLoader)
  {
    super(imgLoader);

    // m_app stays null when the loader is not a ViwApp. Then no help topic is set and apply sends
    // no command.
    if (imgLoader instanceof ViwApp)
      { m_app = (ViwApp) imgLoader; }

    // start on the page selected last
    m_selPageIndexInstance = m_selPageIndex;

    if (m_app != null)
      { setHelpTopic(m_app.getAppHelpTopic()); }  
  }

  protected void addButtons()
  {
      m_buttonShowReport = addApplyButton(ViwUtil.getMessage("3010"));
      m_buttonShowReport.setDefault(true);
      addHelpButton();
  }

  /**
   * The saved page index is applied only after the superclass has created the embedded pages.
   */
  public void createEmbedded(GuiObject guiObject, Container container)
  {
    super.createEmbedded(guiObject, container);

    // restore the page selected last
    selectPage(m_selPageIndexInstance);
  }

  public void onApply()
  {
    ViwUtil.VERBOSE_TRACE("ViwDetailPropertySheet.onApply()");

    updateAndDisplay();
  }

  private void updateAndDisplay()
  {
    boolean bCommitResult = commit(true);
  }

  /**
   * Updates the pages first. A GuiException stops the commit and returns false. Its message is
   * shown only if non-empty; otherwise it fails silently.
   */
  private boolean commit(boolean showAlertOnError)
  {
    // cache the frame
    BufferedFrame frame = VtxWindowsUtil.getFrame(this);
    try
    {
      updateObject();
    }
    // the update can throw a GuiException if one of the controls
    // contains invalid data
    catch (GuiException guie)
    {
      // get error message
      String msg = guie.getMessage();

      // if the message is not null or empty put up an alert
      if(msg != null && !msg.equals(""))
      {
        // create alert
        AppAlert alert =
          new AppAlert(frame,
                       0,
                       1);

        // set the message
        alert.setMessage(msg);

        alert.runAlert();
      }
      return false;
    }

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

    Exception    emException = null;
    boolean      bCommitReturn = true;
    String       emMessage = "";

    // notify the application
    if (m_app != null)
    {
      // Command 15001 is dispatched directly through the app's command adapter while the wait
      // cursor is shown.
      m_app.getCommandAdapter().commandIssued(new CommandEvent(m_app, 15001));
    }

    //  check for an error
    if(emException != null)
    {
      // save off error message
      emMessage = emException.getMessage();
      bCommitReturn = false;
    }
    
    if (!bCommitReturn)
    {
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);

        // create the alert
        AppAlert alert = new AppAlert(VtxWindowsUtil.getFrame(this),
                                      0,
                                      1);

        // set the message and run it and return
        alert.setMessage(emMessage);
        alert.runAlert();

        // returned a failure
        return false;
    }

    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
 
    return true;
  }



  // need to know what page is selected so we can remember it between
  // object property sheets.
  public void tabPanelSelectionChanged(TabPanelEvent e)
  {
    super.tabPanelSelectionChanged(e);
    // Writing the static index is what makes the next sheet open on this page.
    m_selPageIndex = e.getPage().getIndex();
  }


  // select a page
  protected void selectPage(int iIndex)
  {
    // Does nothing when the page is already selected.
    TabPanelPage page = getTabPanel().getPage(iIndex);
    if (!page.isSelected())
    {
      selectPage((PropertyPage) page.getContent());
    }
  }

  // return application
  public ViwApp getApp()
  {
    return m_app;
  }
    
  // break any connections 
  protected void finalize()
  {
      ViwUtil.VERBOSE_TRACE(toString()+".finalize()");
      m_app = null;
      m_buttonShowReport      = null;
      super.finalize();
  } 

  private ViwApp                m_app                   = null;
  private PushButton            m_buttonShowReport;
 

  // to remember the page selected between metadata
  static int m_selPageIndex = 0; 
  /**
   * Copied from the static index at construction, so later tab changes in other sheets do not move
   * the page this sheet restores.
   */
  int m_selPageIndexInstance = 0; 

    
}
