/*
 * Builds a wizard page with a left shuttle, a column of action buttons and a right shuttle in one
 * GridBagLayout row, plus a hidden copy-data group box below them. The page both owns and listens
 * to one VtzShuttleObjectEventAdapter: the constructor registers the page on it, and
 * addDataControls hands it to both shuttles. Shuttle events therefore come back here, where they
 * switch the cursor, the button states and the wizard's Previous and Next controls. The buttons
 * start the shuttles' creation or deletion threads, and Stop cancels them. addControls and
 * saveWizard must both run before onSelection, which reloads both shuttles from the saved wizard.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.vtza.VtzaAlterWizard;
import oracle.sysman.vtz.vtzg.VtzgPropagateWizard;

public class VtzShuttlePage extends VtzBaseWizardPage implements ActionListener,
                                               VtzShuttleObjectListener, ItemListener
{
  private EwtContainer ewtp = null;
  private String m_title;
  /**
   * The three create*Panel methods reuse this single gbc, and each sees the values the one before
   * it left behind. A method must therefore set every field it depends on or accept the inherited
   * value.
   */
  GridBagLayout gbl = new GridBagLayout();
  GridBagConstraints gbc = new GridBagConstraints();
  ImageBundle m_vtzImgBundle = new ImageBundle("Vtz");
  private static MessageBundle m_vtzMsgBundle  = new MessageBundle("Vtz");
  private static MessageBundle m_vtozMsgBundle  = new MessageBundle("Vtoz");
  private PushButton addExButton = null;
  private PushButton addDirButton = null;
  private PushButton deleteButton = null;
  private PushButton stopButton;
  private LWCheckbox m_copyData;
  private GroupBoxContainer m_copyDataContainer;
  private VtzLeftShuttle m_lshuttle;
  private VtzRightShuttle m_rshuttle;
  private VtzShuttleWizardPageInterface mainWizard = null;
  private VtzChangeRequestsUpdateListener m_updateListener = null;
  private EwtContainer mainPanel = null;
  /**
   * Both shuttles share this adapter, but the page registers itself only on the instance created
   * in the constructor. An adapter set later through setVtzShuttleEventAdapter does not notify
   * this page, and once addDataControls has run it does not reach the shuttles either.
   */
  private VtzShuttleObjectEventAdapter m_eventAdapter=null;
  private Component         m_parentComponent = null;
  private VtzApplication    m_theApp;

  public VtzShuttlePage(EwtContainer ewtpage1, String title,
                        VtzBaseWizard wizard, VtzApplication app)
  {
    // Passes the wizard itself as the parent component.
    this(ewtpage1, title, wizard, app, wizard);
  }

  public VtzShuttlePage(EwtContainer ewtpage1, String title,
                        VtzBaseWizard wizard, VtzApplication app,
                        Component parentComponent)
  {
    super(ewtpage1, title, wizard);
    m_title = title;
    m_theApp  = app;
    m_parentComponent = parentComponent;
    m_eventAdapter  = new VtzShuttleObjectEventAdapter();
    setVtzShuttleEventAdapter (m_eventAdapter);
    m_eventAdapter.addVtzShuttleObjectListener(this);

  }

  public void setVtzShuttleEventAdapter (VtzShuttleObjectEventAdapter e)
  {
    m_eventAdapter = e;
  }
  public VtzShuttleObjectEventAdapter getVtzShuttleEventAdapter()
  {
    return m_eventAdapter;
  }

  protected Image loadPageImage()
  {
    return wiz.getImageBundle().getImage("2000");
  }

  public  void addControls()
  {
    Image image = null;
    ImageCanvas imageCanvas = null;
    EwtContainer ewtpage1 = null;

    // Without a wizard, no title-and-image panel is built, and wizardLayout receives null in its
    // place.
    if (wiz != null)
    {
      image    = loadPageImage();
      wiz.globalTracker.addImage(image, 1);
      imageCanvas  = new ImageCanvas(image);
      ewtpage1    = new EwtContainer();
      ewtpage1.setLayout(new BorderLayout());
      MultiLineLabel multilinelabeltitle = new MultiLineLabel(
                                WordWrapper.getTextWrapper(), m_title);
      multilinelabeltitle.setAlignment(3);
      Font font1 = new Font("Times", Font.BOLD, 16);
      multilinelabeltitle.setFont(font1);
      ewtpage1.add(multilinelabeltitle, "North");
      ewtpage1.add(imageCanvas);
    }

    // ewtp and mainPanel must exist before addDataControls runs, because that method fills both of
    // them.
    ewtp  = new EwtContainer();

    mainPanel  = new EwtContainer();
    wizardLayout(ewtpage1, addDataControls());
  }

  /**
    Stores the wizard that supplies the plan, sessions and server
    used to load the shuttles.
  */
  public void saveWizard(VtzShuttleWizardPageInterface wiz)
  {
    this.mainWizard = wiz;
  }
  protected GroupBoxContainer getCopyDataContainer()
  {
    return  m_copyDataContainer;
  }

  public void onSelection() throws VtzException
  {
    super.onSelection();
    // mainWizard comes from saveWizard and the shuttles from addControls; if either step has not
    // run, this call fails.
    mainWizard.displayTitle(this);
    loadDefaultInitialFields();
  }

  /**
   * Both shuttles load from the same plan id, repository session, source session and server. The
   * panels are then revalidated from the inside out, mainPanel, then ewtp, then the wizard, so the
   * new contents are laid out.
   */
  public void loadDefaultInitialFields()
  {
    //Now reset the shuttles
    m_lshuttle.loadLeftShuttle(mainWizard.getSPlanId(), mainWizard.getSReposSession(),
                               mainWizard.getSSourceSession(),
                               mainWizard.getSVboServer());
    m_rshuttle.loadRightShuttle(mainWizard.getSPlanId(), mainWizard.getSReposSession(),
                                mainWizard.getSSourceSession(),
                                mainWizard.getSVboServer());
    //Now reset the Panels
    mainPanel.validate();
    ewtp.validate();
    wiz.validate();
  }

  /**
   * Empty: the copy-data checkbox registers this page as its item listener, but toggling the box
   * triggers nothing here.
   */
  public void itemStateChanged(ItemEvent e)
  {

  }




  /**
   * Assembles mainPanel with the instruction label at the top, the three-column ewtp in the center
   * and the copy-data group box at the bottom. The group box is hidden here, and subclasses can
   * reach it through getCopyDataContainer.
   */
  private EwtContainer addDataControls()
  {
    ewtp.setLayout(gbl);
    mainPanel.setLayout(new BorderLayout());
    MultiLineLabel multilinelabel = new MultiLineLabel(
                                WordWrapper.getTextWrapper(), m_vtzMsgBundle.getMessage("9246", false));
    multilinelabel.setAlignment(1);
    float f = multilinelabel.getPreferredAspectRatio() * 2;
    multilinelabel.setPreferredAspectRatio(f);
    mainPanel.add(multilinelabel, "North");

    //Create the Left Panel
    createLeftPanel();
    // These calls must run in this order. Each one sets gridx (0, 1, then 2), and the right panel
    // relies on the anchor value the center panel left in the shared gbc.
    createCenterPanel();
    createRightPanel();

    mainPanel.add(ewtp, "Center");

    m_copyData = new LWCheckbox(m_vtozMsgBundle.getMessage("1003", false));
    m_copyData.addItemListener(this);

    EwtContainer ewtpage = new EwtContainer();
    ewtpage.setLayout(new BorderLayout());

    MultiLineLabel panelLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), 
                                 m_vtzMsgBundle.getMessage("10474", false));
    float x =panelLabel.getPreferredAspectRatio() * 2;
    panelLabel.setAlignment(1);
    panelLabel.setPreferredAspectRatio(x);
    ewtpage.add(panelLabel, "North");

    m_copyDataContainer = new GroupBoxContainer(m_copyData, ewtpage);
    mainPanel.add(m_copyDataContainer, "South");
    m_copyDataContainer.setVisible(false);

    //Set the shuttle Listeners so that Shuttles can communicate with
    //Objects in the others

    m_lshuttle.setShuttleListener(m_rshuttle);
    m_rshuttle.setShuttleListener(m_lshuttle);
    // Both shuttles report page-level events to the same adapter, which forwards them to this
    // page.
    m_lshuttle.setVtzShuttleEventAdapter (m_eventAdapter);
    m_rshuttle.setVtzShuttleEventAdapter (m_eventAdapter);


    return mainPanel;
  }

  protected void createLeftPanel()
  {

   //Create the Left Shuttle
    m_lshuttle = new VtzLeftShuttle(m_theApp);
    //add the border to the shuttle
    m_lshuttle.getLeftPanel().setBorderPainter(UIManager.createGroupBoxPainter(
                                     m_vtzMsgBundle.getMessage("9247", false)));
    m_lshuttle.getLeftPanel().getAccessibleContext()
                             .setAccessibleName(m_vtzMsgBundle.getMessage("9247", false));
    // Column 0 stretches in both directions. Anchor 18 is GridBagConstraints.NORTHWEST and fill 1
    // is BOTH, with a left inset of 5 and a bottom inset of 10.
    gbc.gridx     = 0;
    gbc.gridy     = 0;
    gbc.weighty   = 100D;
    gbc.weightx   = 1D;
    gbc.gridwidth   = 1;
    gbc.gridheight= 1;
    gbc.anchor    = 18;
    gbc.fill      = 1;
    gbc.insets    = new Insets(0, 5, 10, 0);

    gbl.setConstraints(m_lshuttle.getLeftPanel(), gbc);
    ewtp.add(m_lshuttle.getLeftPanel());

  }


  protected void createCenterPanel()
  {
    Object scrollpane = null;
    Object gave = null;
    Object gave1 = null;
    ImageCanvas   imagecanvas = null;
    //Create the Center Panel holding the Buttons
    Image addExImage = m_vtzImgBundle.getImage("1396");
    Image addDirImage = m_vtzImgBundle.getImage("1397");
    Image deleteImage = m_vtzImgBundle.getImage("1398");
    Image stopImage = m_vtzImgBundle.getImage("1399");

    EwtContainer ewtch = new EwtContainer();
    ewtch.setBorderPainter(new FixedBorderPainter(5, 0, 0, 0) );
    int numRows = 0;
    //Add Ex Button
    addExButton = new PushButton(addExImage);
    addExButton.setLabel(m_vtzMsgBundle.getMessage("9253", false));
    addExButton.setEnabled(false);
    addExButton.addActionListener(this);

    //Add Dir Button
    addDirButton = new PushButton(addDirImage);
    addDirButton.setLabel(m_vtzMsgBundle.getMessage("9254", false));
    addDirButton.setEnabled(false);
    addDirButton.addActionListener(this);

    //Determine whether the Extract or Alter Buttons get added

    if ((wiz instanceof VtzgPropagateWizard) || (wiz == null))
    {
      // Add Ex appears for a propagate wizard, Add Dir for an alter wizard, and both appear when
      // there is no wizard. With no wizard, numRows ends at 2 and the grid has 4 rows; a wizard of
      // neither type gets 0 add buttons and a 2-row grid.
      ewtch.add(addExButton);
      numRows++;
    }
    if ((wiz instanceof VtzaAlterWizard ) || (wiz == null))
    {
      ewtch.add(addDirButton);
      numRows++;
    }
    //One row per add button plus the delete and stop buttons
    ewtch.setLayout( new GridLayout( numRows + 2, 1 ) );
    
    //Delete Object
    deleteButton = new PushButton(deleteImage);
    deleteButton.setLabel(m_vtzMsgBundle.getMessage("9252", false));
    deleteButton.setEnabled(false);
    deleteButton.addActionListener(this);
    ewtch.add(deleteButton);

    //Stop Creating
    stopButton = new PushButton(stopImage);
    stopButton.setLabel(m_vtzMsgBundle.getMessage("9251", false));
    stopButton.setEnabled(false);
    stopButton.addActionListener(this);
    ewtch.add(stopButton);

    //Add the Center Panel
    gbc.gridx     = 1;
    gbc.gridy     = 0;
    gbc.weighty   = 100D;
    // A weightx of 0 and fill 0 (NONE) keep the button column at its preferred size, centered by
    // anchor 10 (CENTER). Any extra width therefore goes to the shuttles, and gridheight 1 is
    // inherited from the left panel.
    gbc.weightx   = 0D;
    gbc.gridwidth   = 1;
    gbc.anchor    = 10;
    gbc.fill      = 0;
    gbc.insets    = new Insets(0, 0, 10, 0);

    gbl.setConstraints(ewtch, gbc);
    ewtp.add(ewtch);
  }

  protected void createRightPanel()
  {
    //Create the Right Shuttle
    m_rshuttle  = new VtzRightShuttle(wiz);
    //add the border to the shuttle
    m_rshuttle.getRightPanel().setBorderPainter(UIManager.createGroupBoxPainter(
                                       m_vtzMsgBundle.getMessage("9248", false)));

    m_rshuttle.getRightPanel().getAccessibleContext()
                              .setAccessibleName(m_vtzMsgBundle.getMessage("9248", false));
    // Anchor and gridheight are not set here, so the right panel inherits anchor 10 from the
    // center panel and gridheight 1 from the left panel.
    gbc.gridx     = 2;
    gbc.gridy     = 0;
    gbc.weighty   = 100D;
    gbc.weightx   = 1D;
    gbc.gridwidth   = 1;
    gbc.fill      = 1;
    gbc.insets    = new Insets(0, 0, 10, 10);

    gbl.setConstraints(m_rshuttle.getRightPanel(), gbc);
    ewtp.add(m_rshuttle.getRightPanel());

  }

  /**
   * Handles the add, delete and stop buttons of the shuttle;
   * all other action events go to the superclass.
   * @param ae The action event to process.
   */
  public void actionPerformed(ActionEvent ae)
  {
    PushButton pushbutton = null;
    pushbutton = (PushButton)ae.getSource();
    if (pushbutton == addExButton)
    {
      // Add and Delete are disabled before the thread starts so a second click cannot launch
      // another run. The cancel flag is cleared first because a previous Stop left it set to true.
      deleteButton.setEnabled(false);
      addExButton.setEnabled(false);
      addDirButton.setEnabled(false);
      m_lshuttle.setCancelled(false);
      m_lshuttle.creationType(170);
      m_lshuttle.startCreationThread();
    }
    else if (pushbutton == addDirButton)
    {
      deleteButton.setEnabled(false);
      addExButton.setEnabled(false);
      addDirButton.setEnabled(false);
      m_lshuttle.setCancelled(false);
      m_lshuttle.creationType(171);
      m_lshuttle.startCreationThread();
    }
    else if (pushbutton == deleteButton)
    {
      addDirButton.setEnabled(false);
      addExButton.setEnabled(false);
      deleteButton.setEnabled(false);
      m_rshuttle.setCancelled(false);
      m_rshuttle.startDeletionThread();
    }
	else if (pushbutton == stopButton)
	{
	  // Stop sets the cancel flag on both shuttles, since either a creation or a deletion may be
	  // running, but only the left shuttle's creation thread is stopped directly.
	  m_lshuttle.setCancelled(true);
      m_rshuttle.setCancelled(true);	
      m_lshuttle.stopCreationThread();
	}
    else
    {
      super.actionPerformed(ae);
    }
  }

  /**
   * The given cursor goes on the parent component, while the stop button is given Cursor type 0
   * (DEFAULT_CURSOR) so it keeps the normal pointer during a wait.
   */
  private void setCursors ( int Cursor )
  {

    VtxWindowsUtil.setCursor(Cursor, m_parentComponent);
    
    stopButton.setCursor(new Cursor(0));
  }
  public void processStarted(VtzShuttleObjectEvent e)
  {
    setCursors(Cursor.WAIT_CURSOR);
    // These calls disable Add and Delete only because Stop is still disabled at this point. If
    // Stop were enabled first, both handlers would ignore the calls and the buttons would stay
    // enabled during the run.
    itemsSelectedOnLeftShuttle(e, false);
    itemsSelectedOnRightShuttle(e, false);
    //Enable the STOP BUTTON
    stopButton.setEnabled (true);
    if ( wiz != null )
    {
      //Disable Next and Previous
      setCanAdvance(false);
      setPrevButton(false);
    }
  }

  /**
   * Stop must be disabled before the shuttles recompute their button states, because
   * itemsSelectedOnLeftShuttle and itemsSelectedOnRightShuttle ignore every call while Stop is
   * enabled.
   */
  public void processDone(VtzShuttleObjectEvent e)
  {
    
    setCursors(Cursor.DEFAULT_CURSOR);
    //Disable the STOP BUTTON
    stopButton.setEnabled (false);
    //Tell Left Shuttle to reset ButtonState
    m_lshuttle.changeButtonStates();
    //Tell Right Shuttle to reset ButtonState
    m_rshuttle.changeButtonStates();

    // Restores the Previous and Next controls that processStarted turned off; without a wizard,
    // neither call is made.
    if ( wiz != null )
    {
      //Enable Next and Previous For multiple page
      setPrevButton(true);
      setCanAdvance(true);
    }


  }

  public VtzLeftShuttle getLeftShuttle()
  {
    return m_lshuttle;
  }

  public VtzRightShuttle getRightShuttle()
  {
    return m_rshuttle;
  }


  protected LWCheckbox getCopyDataCheckBox()
  {
    return m_copyData;
  }

  /**
    * Sets the "Previous" button visible or invisible
  */

public void setPrevButton(boolean visible)
{
  // Passes the flag and this page to the wizard's showHidePages, so a wizard is required;
  // processStarted and processDone check wiz before calling.
  wiz.showHidePages(this,visible);
}

/**
  Sets a listener that notifies the parent dialog of
  modifications to the Change Requests
*/
public void addUpdateChangeRequestListener(VtzChangeRequestsUpdateListener l)
{
  m_updateListener = l;
}

/**
 * Forwards only when there is no wizard and an update listener has been registered; inside a
 * wizard, modifications are not reported here.
 */
public void objectModified(VtzShuttleObjectEvent e)
{
  //Tell the update listener that modifications have been done
  if ((m_updateListener != null) && (wiz == null))
    m_updateListener.doChangeRequestModifiedAction();
}

/**
 * Both add buttons are set to itemsSelected. While Stop is enabled, the call has no effect.
 */
public void itemsSelectedOnLeftShuttle(VtzShuttleObjectEvent e,
                                       boolean itemsSelected)
{
  //Enable the Add Ex and Add Dir Buttons only
  //When STOP BUTTON is Disabled
 if (!stopButton.isEnabled())
 {
  addExButton.setEnabled(itemsSelected);
  addDirButton.setEnabled(itemsSelected);
 }


}
/**
 * Works like the left-side handler, but for the Delete button: while Stop is enabled the call is
 * ignored, so a running process keeps Delete disabled.
 */
public void itemsSelectedOnRightShuttle(VtzShuttleObjectEvent e,
                                        boolean itemsSelected)
{
  //Enable the Delete Button only
  //When STOP BUTTON is Disabled
 if (!stopButton.isEnabled())
 {
  deleteButton.setEnabled(itemsSelected);
 }

}

public void expansionStarted(VtzShuttleObjectEvent e)
{
}

public void expansionDone(VtzShuttleObjectEvent e)
{
}

  public VtzApplication getApp()
  {
    return m_theApp;
  }

  public VtzApp getVtzApp()
  {
    return m_theApp.getVtzApp();
  }

}               // end class
