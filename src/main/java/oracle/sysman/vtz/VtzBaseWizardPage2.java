package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.ComponentListener;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.ewt.wizard.WizardPage;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Base class for Version Manager wizard pages.
 */
public abstract class VtzBaseWizardPage2
                                                                                                                                                                                                                                                                                                                                                            extends WizardPage
                                                                                                                                                                                                                                                                                                                                            implements WindowListener, WizardValidateListener, WizardListener, ComponentListener{

  /** The Version Organizer wizard object that implements this page. */
  protected VtzBaseWizard2 m_Wiz = null;

  /** Panel for the Version Organizer wizard page. */
  protected EwtContainer m_panelWizardPage = null;

  /** The title of the Version Organizer wizard page. */
  private String m_strTitle = null;

  /** Flag indicating whether this page has been initialized. */
  protected boolean m_bInitialized = false;

  /** Tracker ID. */
  private int m_nTrackerID = 0;

  /** Input baseline name. */
  private String m_strInputBaselineName = "";

  /**
   * Left-hand column of the page. Create builds it, and wizardSelectionChanged validates it, so
   * Create must run before the page is first selected.
   */
  private EwtContainer m_panelLeft = null;
  private MultiLineLabel m_labelBanner = null;
  /**
   * Last text passed to setBanner. The label built in Create uses its own argument, not this
   * field.
   */
  private String m_strBanner;

  /**
   * Constructor.
   * @param panelWizardPage The panel that this wizard page is to display.
   * @param strTitle The title of this wizard page.
   * @param Wiz The VersionOrganizerWizard2 object implementing this wizard.
   * @param nTrackerID The media tracker ID used for the banner image.
   */
  public VtzBaseWizardPage2(EwtContainer panelWizardPage, String strTitle, VtzBaseWizard2 Wiz, int nTrackerID)
  {
    // The page is registered with the panel it displays. Later layout calls add the left and
    // display panels into that same panel.
    super(panelWizardPage, strTitle);

    m_Wiz = Wiz;
    m_panelWizardPage = panelWizardPage;
    m_nTrackerID = nTrackerID;

    // Add a component listener so when this component is shown,
    // the startup process can begin.
    getContent().addComponentListener(this);
  }

  /**
   * Returns whatever bundle the owning wizard holds.
   */
  public MessageBundle getMessageBundle() {
    VtzBaseWizard2 wizard = getWizard();
    return wizard.getMessageBundle();
}

  /**
   * Stores the text and, once Create has built the label, shows it at once. Before Create, or
   * after the Create variant given a null container, only the field changes.
   */
  public void setBanner( String s)
  {
     m_strBanner = s;
     if (m_labelBanner != null) {
        m_labelBanner.setText( s);
        m_labelBanner.repaint();
     }
  }
  /**
   * Creates all of the controls for the display panel for this wizard page.
   */
  protected void Create(String strBannerText, String strBannerImage, String strTitle, EwtContainer displayPanel)
  {
    // Listen for WizardValidateEvent.
    addWizardValidateListener(this);

    // Only recorded here. No shown method reads it back.
    m_strTitle = strTitle;

    // Create a label that contains the banner text.
    m_labelBanner = new MultiLineLabel(WordWrapper.getTextWrapper(), strBannerText);
    // Font and color are shared with the container-based Create below, so both page styles show
    // the same banner.
    m_labelBanner.setFont(getWizard().getBannerFont());
    m_labelBanner.setAlignment(1);

    // RGB (0, 0, 128), a dark blue. The same value is used in the other Create.
    m_labelBanner.setForeground(new Color(0, 0, 128));

    // Get the banner image.
    Image i = getWizard().getImageBundle().getImage(strBannerImage);
    getWizard().getMediaTracker().addImage(i, m_nTrackerID);

    // Create an image canvas to display the banner image.
    ImageCanvas imgCanvas = new ImageCanvas(i);

    // Create the panel for the left side of the wizard.
    m_panelLeft = new EwtContainer();

    // The 5-pixel gaps separate the banner text from the image beneath it.
    m_panelLeft.setLayout(new BorderLayout(5, 5));
    m_panelLeft.add(m_labelBanner, BorderLayout.NORTH);
    m_panelLeft.add(imgCanvas, BorderLayout.CENTER);

    // Callers pass the panel for the right-hand side. The left panel built here goes to WEST.
    wizardLayout(m_panelLeft, displayPanel);
  }

  /**
   * Variant that shows a caller-supplied component instead of a banner image. When container is
   * null, the left panel stays empty and no banner label is created.
   */
  protected void Create(String strBannerText, String strTitle, Component container, EwtContainer displayPanel){

    // Listen for WizardValidateEvent.
    addWizardValidateListener(this);
    m_strTitle = strTitle;

    m_panelLeft = new EwtContainer();
    // No gaps here, unlike the image variant's BorderLayout(5, 5).
    m_panelLeft.setLayout(new BorderLayout());    
    if(container != null) {
       // Create a label that contains the banner text
       m_labelBanner = new MultiLineLabel(WordWrapper.getTextWrapper(), strBannerText);
       m_labelBanner.setFont(getWizard().getBannerFont());
       m_labelBanner.setAlignment(1);       
       m_labelBanner.setForeground(new Color(0, 0, 128));
       m_panelLeft.add(m_labelBanner, BorderLayout.NORTH);
       m_panelLeft.add(container,BorderLayout.CENTER);
    }    
    
    // Runs even when container is null, so an empty left panel still takes the WEST slot.
    wizardLayout(m_panelLeft, displayPanel);
   }
  /**
   * Set the layout.
   * @param panelLeft The panel of the wizard page that is to be displayed on the left side.
   * @param displayPanel The panel of the wizard page that is to be displayed on the right side.
   */
  public void wizardLayout(EwtContainer panelLeft, EwtContainer displayPanel)
  {
    // Each call adds both panels again to m_panelWizardPage. Call it once per page.
    m_panelWizardPage.setLayout(new BorderLayout(5, 5));
    m_panelWizardPage.add(panelLeft, BorderLayout.WEST);
    m_panelWizardPage.add(displayPanel, BorderLayout.CENTER);
  }

  /**
   * Checks to see if the input baseline selected on this page is the same
   * whatever was on it before the last time.
   * @return <code>true</code> if the input baseline selection has changed;
   * <code>false</code> if the input baseline selection has not changed.
   */
  public boolean getBaselinePageModified()
  {
    // Compares against the name recorded at the last wizardSelectionChanged. Before the first
    // selection the recorded name is "", so any other wizard value counts as modified. A null
    // wizard name throws NullPointerException.
    boolean bInputBaselineModified = false;

    if (getWizard().getInputBaselineName().equals(m_strInputBaselineName) == false)
      bInputBaselineModified = true;

    return bInputBaselineModified;
  }

  /**
   * Return The VersionOrganizerWizard object implementing this wizard.
   * @return The VersionOrganizerWizard object implementing this wizard.
   */
  protected VtzBaseWizard2 getWizard()
  {
    // Returns the wizard passed to the constructor, not the one WizardPage itself tracks.
    return m_Wiz;
  }

  /**
   * Validates that user input is correct (ex: a selection was made).
   * Performed on a page by page basis.
   * @return <code>true</code> if validation is successful; <code>false</code> if not.
   */
  public boolean validatePageEx()
  {
    // Public entry point for the wizard to run the inherited validatePage().
    return validatePage();
  }
  
  /**
   * Enables or disables this page if changes were made to the prior page.
   * Default implementation does nothing.
   */
  public void onPreviousPage()
  {
  }
  
  /**
   * Creates controls that are specific to this wizard page.
   * This method is called by <code>wizardSelectionChanged</code>.
   */
  protected void CreateEx()
  {
  }

  /**
   * Return whether this page has been initialized or not.
   * @return <code>true</code> if this page has been initialized; <code>false</code> if not.
   */
  public boolean isInitialized()
  {
    // Stays false until the first wizardSelectionChanged finishes CreateEx. While CreateEx runs
    // for the first time it still reads false.
    return m_bInitialized;
  }
  
  
  /**
   * Called when the wizard is created or the page is selected.
   * @param we   Event which caused the page selection.
   */
  public void wizardSelectionChanged(WizardEvent we)
  {
    // Indicate hourglass cursor.
    getWizard().getVtzApp().setWaitCursor();

    // Create the necessary controls.
    CreateEx();

    // Indicate that the page has been initialized.
    m_bInitialized = true;

    // Tell the panel for this wizard page, the wizard and left side
    // panels to layout whatever changes are necessary.
    m_panelWizardPage.validate();
    // Page panel, wizard and left panel are revalidated after CreateEx so newly added controls get
    // laid out. m_panelLeft must already exist from Create.
    getWizard().validate();
    m_panelLeft.validate();

    // Recorded after CreateEx, so getBaselinePageModified reports changes made since this page was
    // last shown.
    m_strInputBaselineName = getWizard().getInputBaselineName();
    
    // Turn off the hourglass cursor.
    getWizard().getVtzApp().setDefaultCursor();
  }

  /**
   * Called when the wizard's Previous or Next buttons are pressed.
   * @param we   Event which caused the state to be applied.
   */
  public void wizardApplyState(WizardEvent we)
  {
  }
  
  /**
   * Called when the wizard's Cancel button is pressed.
   * @param we   Event which caused the wizard to be cancelled.
   */
  public void wizardCanceled(WizardEvent we)
  {
  }
  
  /**
   * Called when the wizard's Finish button is pressed.
   * @param we   Event which caused the wizard to be finished.
   */
  public void wizardFinished(WizardEvent we)
  {
  }


  /**
   * Invoked when a window is in the process of being closed.
   * @param we A window event.
   */
  public void windowClosing(java.awt.event.WindowEvent we)
  {
  }

  /**
   * Invoked when a window is activated.
   * @param we A window event.
   */
  public void windowActivated(java.awt.event.WindowEvent we)
  {
  }

  /**
   * Invoked when a window has been closed.
   * @param we A window event.
   */
  public void windowClosed(java.awt.event.WindowEvent we)
  {
  }

  /**
   * Invoked when a window is deactivated.
   * @param we A window event.
   */
  public void windowDeactivated(java.awt.event.WindowEvent we)
  {
  }

  /**
   * Invoked when a window is de-iconified.
   * @param we A window event.
   */
  public void windowDeiconified(java.awt.event.WindowEvent we)
  {
  }

  /**
   * Invoked when a window is iconified.
   * @param we A window event.
   */
  public void windowIconified(java.awt.event.WindowEvent we)
  {
  }

  /**
   * Invoked the first time a window is made visible.
   * @param we A window event.
   */
  public void windowOpened(java.awt.event.WindowEvent we)
  {
  }

  //==================================
  // ComponentListener methods.
  //==================================

  /**
   * Invoked when the component has been made invisible.
   * @param ce A component event.
   */
  public void componentHidden(java.awt.event.ComponentEvent ce)
  {
  }

  /**
   * Invoked when the component's position changes.
   * @param ce A component event.
   */
  public void componentMoved(java.awt.event.ComponentEvent ce)
  {
  }

  /**
   * Invoked when the component's size changes.
   * @param ce A component event.
   */
  public void componentResized(java.awt.event.ComponentEvent ce)
  {
  }

  /**
   * Invoked when the component has been made visible.
   * @param ce A component event.
   */
  public void componentShown(java.awt.event.ComponentEvent ce)
  {
    // Registered in the constructor on getContent(), so this fires each time the page content
    // becomes visible.
    onShow();
  }
  
  /**
   * Invoked when the wizard page has been made visible.
   */
  protected void onShow()
  {
  }
  
}
