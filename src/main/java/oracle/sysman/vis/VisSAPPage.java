/*
 * Builds a property page that reports on a node's agent, its operating system and the state of
 * instances fetched by a background job. onCreatePage builds the fixed component tree once.
 * initializePage fills the node fields, shows a working indicator in the status area, and then
 * either reports a status at once or starts VisGetSAPInfoJob. updatePageWithSAPInfo takes one of
 * the SAP_PAGE_* codes and rebuilds the status area to match. The alreadyRefreshing flag is set in
 * initializePage and cleared only at the end of updatePageWithSAPInfo, so a second initializePage
 * in between returns early.
 */
package oracle.sysman.vis;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.AuthorizationException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.NodeStatusDetails;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.target.TargetInfo;
import oracle.sysman.vtcv.VtcvUserPrefCmdListener;
import oracle.sysman.vtd.VtdInstance;
import oracle.sysman.vtx.VtxImageCanvas;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Listens to its own two buttons. Most panels are created once and then emptied and refilled on
 * each update, so the same objects are re-laid out many times.
 */
public class VisSAPPage extends PropertyPage implements ActionListener {
  /**
   * Image and message bundles
   */
  private ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vis");
  /**
   * Static so the constructor can read the page title from it in the super call, before any
   * instance field is set.
   */
  private static MessageBundle m_msgBundle = MessageBundle
      .getMessageBundle("Vis");
  private ImageLoader m_imgLoader;
  private TreeItem m_item;

  private Image infoGif;
  private Image trafficRedImage;
  private Image trafficGreenImage;
  /**
   * Used only to seed SAPStateImageCanvas. Later updates swap the canvas image directly between
   * trafficGreenImage and trafficRedImage.
   */
  private Image SAPStateImage;
  private Image workingImage;

  private EwtContainer infoPanel;
  private EwtContainer agentInfoPanel;
  private EwtContainer agentNodeInfoContainerPanel;
  private EwtContainer osInfoPanel;
  private EwtContainer osMainPanel;
  private EwtContainer noOsInfoPanel;
  
  /**
   * SAPInfoContainerPanel holds SAPStatusPanel (traffic light plus labels) and SAPMainPanel.
   * SAPMainPanel holds either SAPInfoPanel (instance list) or noSAPInfoPanel (message and
   * buttons).
   */
  private EwtContainer SAPInfoContainerPanel;
  private EwtContainer SAPInfoPanel;
  private EwtContainer SAPMainPanel;
  private EwtContainer SAPStatusPanel;
  private EwtContainer SAPStatusLabelPanel;
  private EwtContainer noSAPInfoPanel;
  private EwtContainer imagePanel;
  private EwtContainer workingImagePanel;

  private ImageCanvas SAPStateImageCanvas;
  private ImageCanvas workingImageCanvas;
  
  private GridBagLayout gridBag;
  private LWLabel infoLabel;
  private LWLabel agentVersionLabel;
  private LWLabel agentVersionField;

  private LWLabel osNameLabel;
  private LWLabel osNameField;
  private LWLabel osVersionLabel;
  private LWLabel osVersionField;

  //virtual label that shows the down status
  private LWLabel downLabel;
  //virtual label that shows the up status
  private LWLabel upLabel;
  //virtual label for correct spacing of the status labels
  private LWLabel middleLabel;
   
  private MultiLineLabel osInfoErrorLabel;
  private MultiLineLabel SAPInfoErrorLabel;
  
  private LWButton detailsButton;
  private LWButton updateCredentialsButton;

  private TargetManager m_targetMgr;

  private ClientRuntime m_cltRT;

  private String m_targetName;

  private String m_targetType;

  private Target m_target;

  private Target m_node;

  /**
   * Guarded by synchronized(this) in initializePage when it is set, and reset to false at the end
   * of updatePageWithSAPInfo.
   */
  private boolean alreadyRefreshing = false;

  /**
   * Filled by layoutNoSAPInfoPanel only when an error text is supplied. It is read when the
   * details button is pressed.
   */
  private String m_messageInsidePopup = null;

  /**
   * Status codes for updatePageWithSAPInfo. Each code selects one message. Only SAP_PAGE_SAP_UP
   * with a non-null instance list leads to the instance layout.
   */
  public static final int SAP_PAGE_ERROR = 0;
  public static final int SAP_PAGE_SAP_UP = 1;
  public static final int SAP_PAGE_SAP_DOWN = 2;
  public static final int SAP_PAGE_AGENT_DOWN = 3;
  public static final int SAP_PAGE_WRONG_CREDENTIALS = 4;
  public static final int SAP_PAGE_OLD_AGENT_VERSION = 5;
  
  /**
   * Only stores the loader and tree item. All components are built later in onCreatePage, which
   * reads m_item for the target name, type and label.
   */
  public VisSAPPage(ImageLoader ldr, TreeItem item) {
    super(m_msgBundle.getMessage("71"));
    m_imgLoader = ldr;
    m_item = item;
  }

  protected void onCreatePage() {
    m_imgBundle = new ImageBundle(m_imgLoader, "Vis");

    trafficRedImage = m_imgBundle
        .getImage("10");
    trafficGreenImage = m_imgBundle
        .getImage("12");

    // The light starts green until the first status update picks a colour.
    SAPStateImage = trafficGreenImage;
    SAPStateImageCanvas = new VtxImageCanvas(SAPStateImage);
    
    // The page and agentInfoPanel share this same GridBagLayout instance. addComponent reads the
    // layout from the container, so constraints for both land in it.
    gridBag = new GridBagLayout();
    setLayout(gridBag);

    m_targetName = m_item.getID();
    m_targetType = m_item.getType();
    m_target = new Target(m_targetName, m_targetType);

    m_cltRT = ClientRuntime.getDefault();
    m_targetMgr = TargetManager.getInstance(m_cltRT);

    // If the node lookup fails, the error is only traced and m_node stays null. nodeName then
    // becomes empty, and initializePage later skips the target info and reports SAP_PAGE_ERROR.
    try {
      m_node = m_targetMgr.getNode(m_target);
    }
    catch (InternalException ex) {
      VxxtTRACE.out(ex);
    }
    String nodeName = (m_node != null) ? m_node.name : "";
    
    SAPInfoContainerPanel = new EwtContainer();
    SAPInfoContainerPanel.setLayout(new GridBagLayout());
    SAPInfoContainerPanel.setBorderPainter(UIManager
        .createGroupBoxPainter(m_msgBundle
            .getMessage("73")));  
    
    SAPMainPanel = new EwtContainer();
    SAPMainPanel.setLayout(new GridBagLayout());
    
    SAPStatusPanel = new EwtContainer();
    SAPStatusPanel.setLayout(new GridBagLayout());
    
    SAPStatusLabelPanel = new EwtContainer();
    SAPStatusLabelPanel.setLayout(new GridBagLayout());
    
    SAPInfoPanel = new EwtContainer();
    SAPInfoPanel.setLayout(new GridBagLayout());
    
    noSAPInfoPanel = new EwtContainer();
    noSAPInfoPanel.setLayout(new GridBagLayout());

    //create 3 virtual labels that has a capacity of 3 labels
    //to indicate the up general traffic, middle to space and down traffic
    
    //down label
    downLabel = new LWLabel(" ");
    // gridwidth 0 is GridBagConstraints.REMAINDER, so each of the three labels ends its row and
    // they stack vertically: down, middle, up. The outer two have weighty 1.0, which pushes them
    // apart, and the middle one has 0.0.
    addComponent(SAPStatusLabelPanel, downLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0,
        -1, -1, new Insets(5, 5, 5, 0), 0, 0, 1.0, 1.0);
    
    //middle label
    middleLabel = new LWLabel(" ");
    addComponent(SAPStatusLabelPanel, middleLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0,
        -1, -1, new Insets(5, 5, 5, 0), 0, 0, 1.0, 0.0);
    
    //up label
    upLabel = new LWLabel(" ");
    addComponent(SAPStatusLabelPanel, upLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0,
         -1, -1, new Insets(5, 5, 5, 0), 0, 0, 1.0, 1.0);
    
    imagePanel = new EwtContainer();
    imagePanel.setLayout(new BorderLayout());
    imagePanel.add(SAPStateImageCanvas);
    // imagePanel has gridwidth 1, so the label panel (gridwidth REMAINDER) is placed to the right
    // of the traffic light.
    addComponent(SAPStatusPanel, imagePanel, GridBagConstraints.WEST, GridBagConstraints.BOTH,
        1, 1, -1, -1, new Insets(5, 5, 0, 0), 0, 0, 0.0, 0.0);
    addComponent(SAPStatusPanel, SAPStatusLabelPanel, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 1, 0,
        -1, -1, new Insets(5, 5, 0, 0), 0, 0, 0.0, 0.0);

    // This first arrangement stays only until initializePage or updateSAPInfo clears
    // SAPInfoContainerPanel and adds its children again.
    addComponent(SAPInfoContainerPanel, SAPStatusPanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 1,
        -1, -1, new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);
    addComponent(SAPInfoContainerPanel, SAPMainPanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 1, -1,
        -1, new Insets(5, 30, 5, 5), 0, 0, 1.0, 0.0);

    // The page stacks three group panels as full-width rows: the status group, the info message,
    // then the agent/node group. Only the last has weighty 1.0, so it takes any extra vertical
    // space.
    addComponent(this, SAPInfoContainerPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
        new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);

    //buttons
    detailsButton = new LWButton(m_msgBundle
        .getMessage("69"));
    detailsButton.addActionListener(this);
    detailsButton.setDefault(true);

    updateCredentialsButton = new LWButton(m_msgBundle
        .getMessage("81"));
    updateCredentialsButton.addActionListener(this);
    updateCredentialsButton.setDefault(false);


    //message
    infoPanel = new EwtContainer();
    infoPanel.setLayout(new GridBagLayout());
    
    infoGif = m_imgBundle.getImage("9");
    ImageCanvas infoGifCanvas = new ImageCanvas(infoGif);
    addComponent(infoPanel, infoGifCanvas, GridBagConstraints.WEST,
        GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(10, 5, 5, 5), 0, 0, 0.0,
        0.0);

    // The message is formatted with the node name and the tree item label. The node name is empty
    // when the node lookup failed.
    infoLabel = new LWLabel(m_msgBundle.getMessage(
    "70", false, new Object[] { nodeName,m_item.getLabel() }));
    addComponent(infoPanel, infoLabel, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(10, 5, 5, 5), 0, 0,
        0.0, 0.0);

    addComponent(this, infoPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(
        5, 5, 5, 5), 0, 0, 1.0, 0.0);

    agentNodeInfoContainerPanel = new EwtContainer();
    agentNodeInfoContainerPanel.setLayout(new GridBagLayout());
    // The group box title includes the node name, so it is also formatted with an empty string
    // when the node lookup failed.
    agentNodeInfoContainerPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage(
        "61", false, new Object[] { nodeName})));
    
    //agent and node panel
    agentInfoPanel = new EwtContainer();
    agentInfoPanel.setLayout(gridBag);
    
    osMainPanel = new EwtContainer();
    osMainPanel.setLayout(new GridBagLayout());
    
    osInfoPanel = new EwtContainer();
    osInfoPanel.setLayout(new GridBagLayout());
    
    noOsInfoPanel = new EwtContainer();
    noOsInfoPanel.setLayout(new BorderLayout());
    
    agentVersionLabel = new LWLabel(m_msgBundle.getMessage("60"));
    addComponent(agentInfoPanel, agentVersionLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 1, 1, -1, -1,
        new Insets(0, 0, 0, 5), 0, 0, 0.0, 0.0);

    agentVersionField = new LWLabel("");
    addComponent(agentInfoPanel, agentVersionField, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1, 0, -1,
        -1, new Insets(0, 0, 0, 5), 0, 0, 1.0, 0.0);

    osNameLabel = new LWLabel(m_msgBundle.getMessage("62"));
    addComponent(osInfoPanel, osNameLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 1, 1, -1, -1,
        new Insets(0, 0, 5, 5), 0, 0, 0.0, 0.0);

    osNameField = new LWLabel("");
    addComponent(osInfoPanel, osNameField, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
        new Insets(0, 0, 5, 5), 0, 0, 1.0, 0.0);

    osVersionLabel = new LWLabel(m_msgBundle.getMessage("63"));
    addComponent(osInfoPanel, osVersionLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 1, 1, -1, -1,
        new Insets(0, 0, 5, 5), 0, 0, 0.0, 0.0);

    osVersionField = new LWLabel("");
    addComponent(osInfoPanel, osVersionField, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
        new Insets(0, 0, 5, 5), 0, 0, 1.0, 0.0);

    // Starts with a default text, which layoutNoOsInfoPanel overwrites depending on whether the
    // node is down.
    osInfoErrorLabel = new MultiLineLabel(m_msgBundle
        .getMessage("64"));
    // Word wrapping with a 10:1 preferred aspect ratio keeps the error text wide and short instead
    // of one tall column.
    osInfoErrorLabel.setPreferredAspectRatio(10.0f);
    osInfoErrorLabel.setTextWrapper(WordWrapper.getTextWrapper());
    osInfoErrorLabel.setFullJustification(true);
    noOsInfoPanel.add(osInfoErrorLabel,BorderLayout.CENTER);
    
    addComponent(agentNodeInfoContainerPanel, agentInfoPanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1,
        -1, new Insets(10, 15, 0, 10), 0, 0, 0.0, 0.0);
    // osMainPanel is empty at this point. initializePage fills it through layoutOsInfoPanel or
    // layoutNoOsInfoPanel.
    addComponent(agentNodeInfoContainerPanel, osMainPanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1,
        -1, new Insets(0, 10, 5, 5), 0, 0, 1.0, 0.0);

    addComponent(this, agentNodeInfoContainerPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
        new Insets(5, 5, 5, 5), 0, 0, 1.0, 1.0);
    
  }
  

  /**
   * Initializes the page with the information of all SAP targets and that of
   * the node.
   */
  protected void initializePage() {
    
    // Skip re-entrant initialization while a refresh is already running.
    VxxtTRACE.out("SAP: VisSAPPage: initializePage: alreadyRefreshing = " + alreadyRefreshing);
    // The check and set of the flag happen under one lock, so two callers cannot both see false
    // and both continue.
    synchronized(this)
    {
        if (alreadyRefreshing) 
        {
            VxxtTRACE.out("SAP: VisSAPPage: initializePage: EXITING as initialization is already in progress...");
            return;
        }
        alreadyRefreshing = true;
    }
    
    VxxtTRACE.out("SAP: VisSAPPage: initializePage: targetName = " + m_item.getID() + " targetType = " + m_targetType);
    
    String agentVersion = null;
    String osName = null;
    String osVersion = null;

    boolean nodeDown = false;

    //get basic info
    TargetInfo ti = (m_node != null) ? m_targetMgr.getTargetInfo(m_node) : null;

    // Without target info, all three values stay null. The version field then shows a fallback
    // message, and the node-state check below runs.
    if (ti != null) {
      agentVersion = ti.getNodeProperty("agentVersion");
      osName = ti.getNodeProperty("osName");
      osVersion = ti.getNodeProperty("osVersion");
    }
    VxxtTRACE.out("SAP: VisSAPPage: initializePage: agentVersion = " + agentVersion + " osName = " + osName + " osVersion = " + osVersion);

    if (agentVersion != null) 
    {
	    agentVersionField.setText(agentVersion);
    }
    else
    {
    	agentVersionField.setText(m_msgBundle.getMessage("67"));
    }

    // If either OS value is missing, the node state decides which explanation is shown. Any
    // failure or a null node leaves state at 0, which gives the generic "no OS info" text.
    if ((osName == null) || (osVersion == null)) {
      
      NodeStatusDetails nsd = null;
      int state = 0;

      try {
        if (m_node != null) {
          nsd = m_targetMgr.getNodeState(m_node);
        }
      }
      catch (AuthorizationException e) {
        // node state stays unknown
      }
      catch (InternalException e) {
        // node state stays unknown
      }
      if (nsd != null) {
        state = nsd.getNodeStatus();
      }

      // status 5 means the node is down
      if (state == 5) {
        nodeDown = true;
      }
      layoutNoOsInfoPanel(nodeDown);
    } else {
      layoutOsInfoPanel(osName, osVersion);
    }

    // Initialize the state of the SAPinfo panel.
    noSAPInfoPanel.removeAll();    
    
    workingImageCanvas = new VtxImageCanvas(m_imgBundle.getImage("13"));
    workingImagePanel = new EwtContainer();
    workingImagePanel.setLayout(new BorderLayout());
    workingImagePanel.add(workingImageCanvas);    
    
    SAPInfoErrorLabel = new MultiLineLabel();
    SAPInfoErrorLabel.setText(m_msgBundle.getMessage("74"));
    SAPInfoErrorLabel.setPreferredAspectRatio(10.0f);
    SAPInfoErrorLabel.setTextWrapper(WordWrapper.getTextWrapper());
    SAPInfoErrorLabel.setFullJustification(true);
    
    
    // Explicit gridx 0 and gridy 0 put the working image in the first cell. The message (gridx
    // RELATIVE) follows it to the right.
    addComponent(noSAPInfoPanel, workingImagePanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 1,
            0, 0, new Insets(5, 5, 5, 5), 0, 0, 0.0, 0.0);
    
    addComponent(noSAPInfoPanel, SAPInfoErrorLabel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0,
        -1, -1, new Insets(5, 5, 5, 5), 0, 0, 0.0, 0.0);    
    
      SAPMainPanel.removeAll();
    addComponent(SAPMainPanel, noSAPInfoPanel, GridBagConstraints.WEST, GridBagConstraints.BOTH, 1, 0,
          -1, -1, new Insets(0, 0, 5, 5), 0, 0, 1.0, 0.0);
      // SAPStatusPanel is left out here, so the traffic light is hidden until a status arrives.
      // The final validate makes the new tree visible before the job starts.
      SAPInfoContainerPanel.removeAll();
    addComponent(SAPInfoContainerPanel, SAPMainPanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0,
            -1, -1, new Insets(10, 10, 5, 5), 0, 0, 1.0, 0.0);
    
    this.validate();

    // If the node is 8.2 and above, spawn a job to get SAP information.
    if (ti == null) {
		updatePageWithSAPInfo(SAP_PAGE_ERROR, null, null);
    } else if (!ti.isPre82()) {
		new VisGetSAPInfoJob(this, m_targetName, 13,
					"oracle_sysman_sap", m_node.name).start();
    } else {
		updatePageWithSAPInfo(SAP_PAGE_OLD_AGENT_VERSION, null , null);
	}
  }

  /**
   * Sets the OS name and version fields and lays out the OS information panel.
   */
  private void layoutOsInfoPanel(String osName, String osVersion) {
    // Adds osInfoPanel to osMainPanel after the fields are set. The node-state path calls
    // layoutNoOsInfoPanel instead.
    osNameField.setText(osName);
    osVersionField.setText(osVersion);

    addComponent(osMainPanel, osInfoPanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
        new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);    
    
    this.validate();
  }

  /**
   * Says that either the OMS OS info is not available, or the node of the
   * agent is down.
   */
  private void layoutNoOsInfoPanel(boolean nodeDown) {
    
    // Picks one of two texts for the same label and then places noOsInfoPanel in osMainPanel.
    if (nodeDown) {
      osInfoErrorLabel.setText(m_msgBundle.getMessage("68"));
    } else {
      osInfoErrorLabel.setText(m_msgBundle.getMessage("64"));
    }
    
    addComponent(osMainPanel, noOsInfoPanel, GridBagConstraints.WEST, GridBagConstraints.BOTH, 1, 0, -1, -1,
        new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);
    
    this.validate();
  }

  /**
   * Generic way to add a component to a container for GridBagLayout.
   */
  private void addComponent(Container cont, Component comp, int anchor, int fill, int gridheight, int gridwidth,
      int gridx, int gridy, Insets insets, int ipadx, int ipady, double weightx, double weighty) {
    // The cast requires the container to have a GridBagLayout, or a ClassCastException is thrown.
    // A new constraints object is built for each call because setConstraints copies it per
    // component. In the calls on this page, gridwidth 0 means REMAINDER and -1 means RELATIVE.
    GridBagLayout gridBagLayout = (GridBagLayout) cont.getLayout();
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = anchor;
    c.fill = fill;
    c.gridheight = gridheight;
    c.gridwidth = gridwidth;
    c.gridx = gridx;
    c.gridy = gridy;
    c.insets = insets;
    c.ipadx = ipadx;
    c.ipady = ipady;
    c.weightx = weightx;
    c.weighty = weighty;
    gridBagLayout.setConstraints(comp, c);
    cont.add(comp);
  }

  /**
   * Updates this page according to the given SAP_PAGE_* status: lists the SAP
   * instances when SAP is up, otherwise shows the matching error message.
   */
  void updatePageWithSAPInfo(int status,Vector instances, String errorMessage) {
    
      VxxtTRACE.out("SAP: vis/VisSAPPAge: updatePageWithSAPInfo: ENTRY: status = " + status + ", message = '" + errorMessage + "'");
    
    switch (status) {
    case SAP_PAGE_ERROR:
        final String err = m_msgBundle.getMessage("72");
        layoutNoSAPInfoPanel(status, err, false, errorMessage);
        break;
    case SAP_PAGE_SAP_UP:
        // An "up" status with no instance list is shown with the same message as SAP_PAGE_ERROR.
        if(instances == null)
        {
            layoutNoSAPInfoPanel(status, m_msgBundle.getMessage("72"), false, errorMessage);
        }
        else layoutSAPInfoPanel(instances);        
        break;
    case SAP_PAGE_SAP_DOWN:        
        // Only SAP_PAGE_SAP_DOWN passes true, so only that error keeps the traffic light and
        // status labels visible. The other error codes show the message alone.
        layoutNoSAPInfoPanel(status, m_msgBundle.getMessage("79"), true, errorMessage);
        break;
    case SAP_PAGE_AGENT_DOWN:        
        layoutNoSAPInfoPanel(status, m_msgBundle.getMessage("78"), false, errorMessage);
        break;
    case SAP_PAGE_WRONG_CREDENTIALS:        
        layoutNoSAPInfoPanel(status, m_msgBundle.getMessage("77"), false, errorMessage);
        break;
    case SAP_PAGE_OLD_AGENT_VERSION:
        layoutNoSAPInfoPanel(status, m_msgBundle.getMessage("76"), false, errorMessage);
        break;
    }
    
    // The flag is cleared after every status, including unknown ones, so the next initializePage
    // can run.
    alreadyRefreshing = false;
  }

  /**
   * Shows the SAP status as up and lists the SAP instances.
   *  
   */
  private void layoutSAPInfoPanel(Vector instances) {
    
    int n = instances.size();   
    
    // Green light with text only in upLabel. The other two labels are blanked so an earlier "down"
    // text does not stay on screen.
    SAPStateImageCanvas.setImage(trafficGreenImage);
    upLabel.setText(m_msgBundle.getMessage("66"));
    downLabel.setText(" ");
    middleLabel.setText(" ");
    SAPInfoPanel.removeAll();
    
    // Labels are built only when there are exactly two instances, each with its own message. For
    // any other size, SAPInfoPanel stays empty while the light still shows green.
    if(n == 2)
    {
    	// Add a label for each of the two instances
    	LWLabel[] labels = {
    			new LWLabel(m_msgBundle.getMessage(
    				    "82",false, new Object[] { ((VtdInstance)instances.elementAt(0)).getLabel()} )),
    			new LWLabel(m_msgBundle.getMessage(
    				    "83",false, new Object[] { ((VtdInstance)instances.elementAt(1)).getLabel()} ))
    			};
    	
    	for(int i = 0; i < n; i++)
    	{
            VxxtTRACE.out("SAP: VisSAPPage: layoutSAPInfoPanel: labels[" + i + "] is '" + labels[i] + "'");
            // gridwidth REMAINDER puts each instance label on its own row.
            addComponent(SAPInfoPanel, labels[i], GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
                new Insets(0, 0, 5, 5), 0, 0, 0.0, 0.0);
    	}
    	
    }
    	
    SAPMainPanel.removeAll();
    addComponent(SAPMainPanel, SAPInfoPanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0,
                -1, -1, new Insets(0, 0, 5, 5), 0, 0, 1.0, 0.0);        
    // The status panel is shown with the instance list beneath it in SAPMainPanel.
    updateSAPInfo(true);
  }

  /**
   * Clears the SAP information panel and shows the given message, with
   * buttons for updating credentials or showing error details where needed.
   *  
   */
  private void layoutNoSAPInfoPanel(int status, String message, boolean showSAPStatusPanel, String errorMessage) {    
    
    VxxtTRACE.out("SAP: vis/VisSAPPAge: layoutNoSAPInfoPanel: ENTRY: error message: " + errorMessage);
    
    // Red light with text only in downLabel, the reverse of layoutSAPInfoPanel.
    SAPStateImageCanvas.setImage(trafficRedImage);
    upLabel.setText(" ");
    middleLabel.setText(" ");
    downLabel.setText(m_msgBundle.getMessage("65"));
    
    noSAPInfoPanel.removeAll();
    
    // A null message falls back to the same text used for SAP_PAGE_ERROR.
    if (message == null) {
      SAPInfoErrorLabel.setText(m_msgBundle.getMessage("72"));
    } else {
        VxxtTRACE.out("SAP: vis/VisSAPPAge: layoutNoSAPInfoPanel: error message: " + message);
      SAPInfoErrorLabel.setText(message);
    }
    
    addComponent(noSAPInfoPanel, SAPInfoErrorLabel, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 1, 0,
        -1, -1, new Insets(5, 5, 5, 5), 0, 0, 0.0, 0.0);

    // For wrong credentials, the update-credentials button is added and made the default, so
    // pressing Enter opens the credentials command.
    if(status == SAP_PAGE_WRONG_CREDENTIALS)
    {
	    addComponent(noSAPInfoPanel, updateCredentialsButton, GridBagConstraints.CENTER, GridBagConstraints.NONE, 1, 1,
	            -1, -1, new Insets(5, 5, 5, 5), 0, 0, 0.0, 0.0);

	    updateCredentialsButton.setDefault(true);
	    detailsButton.setDefault(false); 
	}    
    
    // Any error text adds the details button and stores the text for the popup. With wrong
    // credentials, both buttons appear and the credentials button stays the default.
    if (errorMessage != null) {
      m_messageInsidePopup = errorMessage;      
      addComponent(noSAPInfoPanel, detailsButton, GridBagConstraints.CENTER, GridBagConstraints.NONE, 1, 0, -1, 
          -1, new Insets(5, 5, 5, 5), 0, 0, 0.0, 0.0);
      if(status != SAP_PAGE_WRONG_CREDENTIALS)
          detailsButton.setDefault(true);
    }
    
      // The message panel replaces whatever SAPMainPanel held before, such as the instance list or
      // the working panel.
      SAPMainPanel.removeAll();
    addComponent(SAPMainPanel, noSAPInfoPanel, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 1, 0,
              -1, -1, new Insets(10, 5, 5, 5), 0, 0, 1.0, 0.0);
    updateSAPInfo(showSAPStatusPanel);

  }

    /**
     * Rebuilds the status group from scratch. For example, SAP_PAGE_SAP_DOWN passes true and gets
     * the red light above the message, while SAP_PAGE_AGENT_DOWN passes false and gets the message
     * alone. validate is needed after the child changes to lay them out again.
     */
    private void updateSAPInfo(boolean showSAPStatusPanel) 
    {
        SAPInfoContainerPanel.removeAll();
        if (showSAPStatusPanel) 
        {
          addComponent(SAPInfoContainerPanel, SAPStatusPanel, GridBagConstraints.WEST, GridBagConstraints.BOTH, 0, 1,
          -1, -1, new Insets(5, 5, 5, 5), 0, 0, 0.0, 0.0);
        }
        addComponent(SAPInfoContainerPanel, SAPMainPanel, GridBagConstraints.WEST, GridBagConstraints.BOTH, 1, 1,
        -1, -1, new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);
        this.validate();    
    }
  

  /**
   * The details popup joins a fixed prefix message with the stored error text. The credentials
   * button issues a fixed command event through VtcvUserPrefCmdListener, with this page as the
   * event source.
   */
  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource() == detailsButton) {
      AppAlert popup = new AppAlert(getFrame(), 
          m_msgBundle.getMessage("80") + 
          m_messageInsidePopup, 2, 1);
      popup.setDefaultButton(1);
      popup.runAlert();
      
    } else if (ae.getSource() == updateCredentialsButton) {
      new VtcvUserPrefCmdListener().commandIssued(new CommandEvent(this, 1431));
    }
  }
}
