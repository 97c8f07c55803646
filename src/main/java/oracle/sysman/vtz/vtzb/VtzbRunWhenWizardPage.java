/*
 * Wizard page that asks whether to run the baseline capture now or later, and acts on that choice
 * when the wizard finishes. Create lays out a label, two grouped radio buttons and a description
 * in a grid, and registers the page as its own validate listener; CreateEx retitles the wizard
 * according to its mode. wizardFinished runs once per page instance. For "later" it creates the
 * baseline and shows a confirmation; otherwise it starts the capture through the wizard's output
 * page and hides the wizard.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vtz.VtzGridPanel;

public class VtzbRunWhenWizardPage extends VtzBaseWizardPage2 implements  ItemListener,
                                                                         WizardValidateListener                                                                        
{
  private MultiLineLabel ml;
  protected LWCheckboxGroup nowLaterGroup;
  protected LWCheckbox nowRadioButton;
  protected LWCheckbox laterRadioButton;

  protected MultiLineLabel laterDescLabel;
  private String m_strTitle;
  private boolean m_wizardFinished = false;

  protected VtzGridPanel ewtp;
  protected  EwtContainer info;

  public VtzbRunWhenWizardPage(EwtContainer parent, String name, VtzBaseWizard2 wiz)
  {
    super(parent, name, wiz, 1);

    Create();
  }

  /**
   * Create the panel
   */
  private void Create()
  {
    // Registering this page is what routes the wizard's finish event to wizardFinished below.
    addWizardValidateListener(this);

    ewtp = new VtzGridPanel();
    info = addDataControls();


    // The initial title uses the same message as mode 6 in setTitleEx.
    m_strTitle = m_Wiz.getApplicationName();
    m_strTitle = m_strTitle + getMessageBundle().getMessage("9131", false);
    super.Create(getMessageBundle().getMessage("9039", false),
                 "2007",
                 m_strTitle,
                 info);
  }


  /**
   * Set the wizard title for the current wizard mode
   */
  private void setTitleEx()
  {
    // Only modes 1, 2, 6 and 7 change the title, and modes 2 and 7 share a message; any other mode
    // sets the title built earlier again.
    switch (((VtzbDBCaptureWizard)getWizard()).getWizardMode())
    {
      case 1:
        m_strTitle = m_Wiz.getApplicationName();
        m_strTitle = m_strTitle + getMessageBundle().getMessage("9073", false);
        break;
      case 2:      
        m_strTitle = m_Wiz.getApplicationName();
        m_strTitle = m_strTitle + getMessageBundle().getMessage("9119", false);
        break;
      case 6:
        m_strTitle = m_Wiz.getApplicationName();
        m_strTitle = m_strTitle + getMessageBundle().getMessage("9131", false);
        break;
      case 7:
        m_strTitle = m_Wiz.getApplicationName();
        m_strTitle = m_strTitle + getMessageBundle().getMessage("9119", false);
    }

    getWizard().setTitle(m_strTitle);
  }

  /**
   * Set the wizard title when the page is shown
   */
  protected void CreateEx()
  {
    setTitleEx();
  }


  public EwtContainer addDataControls()
  {
    ml = new MultiLineLabel(WordWrapper.getTextWrapper(),
                            getMessageBundle().getMessage("10024",false));
    ml.setAlignment(1);

    ewtp.setBorderPainter(new FixedBorderPainter(0, 0, 0, 0));
    // The controls go in rows 0, 2, 4 and 6; each radio button spans two rows.
    ewtp.add(ml, 0, 0, 1, 1, 2,
              18, 0.0, 0.0, 0, 0, 0, 0);


    nowLaterGroup = new LWCheckboxGroup();

    // "Now" is selected by default, and the shared group keeps the two buttons mutually exclusive.
    nowRadioButton = new LWCheckbox(getMessageBundle().getMessage("10025",false), nowLaterGroup, true);
    nowRadioButton.addItemListener(this);
    ewtp.add(nowRadioButton, 0, 2, 1, 2, 2,
              18, 0.0, 0.0, 10, 0, 0, 0);
    nowRadioButton.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("10025",false));
    laterRadioButton = new LWCheckbox(getMessageBundle().getMessage("10026",false), nowLaterGroup, false);
    laterRadioButton.addItemListener(this);

    ewtp.add(laterRadioButton, 0, 4, 1, 2, 2,
              18, 0.0, 0.0, 20, 0, 0, 0);
    
    String laterMsg = getMessageBundle().getMessage("10027",false);
    laterDescLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), laterMsg);
    laterDescLabel.setAlignment(1);
    ewtp.add(laterDescLabel, 0, 6, 1, 1, 2,
              18, 4.0, 10.0, 10, 10, 0, 0);
    
    laterRadioButton.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("10026",false));
    return ewtp;
  }

  public void loadDefaultInitialFields()
  {
  }


  /**
   * itemStateChanged
   *
   * @param e ItemEvent
   */
  public void itemStateChanged(ItemEvent e)
  {
  }

  public void wizardValidatePage(WizardEvent e)
  {
  }

  public void wizardFinished(WizardEvent e)
  {
    // The flag stops a repeated finish event from creating a second baseline or launching a second
    // capture.
    if (m_wizardFinished)
      return;
    m_wizardFinished = true;


    VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard)getWizard();
    VtzbOutputPage outputPage = wiz.getOutputPage();
    try
    {
      VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), wiz);

      // The "later" path creates the baseline without a progress page, confirms it to the user,
      // cleans up the output page and returns; the finally block still restores the cursor.
      if (laterRadioButton.getState())
      {
        outputPage.createNewBaseline();
        String message = getMessageBundle().getMessage("10028",false);
        AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(message, 1,
                                                       1);
        alert.runAlert();
        alert.dispose();
        outputPage.cleanUp(null);
        return;
      }

      // Same launch, init and show order as a recapture, because the page must exist before init
      // and must be initialised before it is shown.
      outputPage.launchProgressPage();
      outputPage.preCaptureInit();
      outputPage.showProgressPage();

      wiz.getFrame().setVisible(false);
      wiz.setVisible(false);
    }
    finally
    {
      // Runs on the early return and on exceptions, so the wait cursor never stays set.
      VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), wiz);
    }

  }

  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzCapture_Baseline_page_Create_Baseline");
  }
}
