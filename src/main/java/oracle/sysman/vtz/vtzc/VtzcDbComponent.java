/*
 * Runs a comparison between two schema sources, each a live database or a stored baseline, inside
 * the compare application window: it builds the menus and toolbar, gathers criteria from a wizard,
 * then starts the backend comparison on a background thread and hands it the tie object from
 * getTieObject. The backend reports progress and results through the boolean callback methods,
 * each of which returns m_haltFlag so the caller can see a stop request made by haltComparison.
 * Results fill a VtzcTree on the left; selecting a node shows either a leaf-state table or an
 * attribute-difference table on the right. A saved comparison can be reopened in view mode and
 * refreshed, and the m_compareMode bits plus the two saved flags decide which save path, menu
 * items and exit prompts apply. Filters, viewers, the text diff viewer, the synchronization
 * wizard, reports and printing all work from the shared selection, schema maps, sources and option
 * bits kept in the fields.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.dTree.DTreeSingleSelection;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.ewt.toolBar.ToolBarToolTip;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandToggleButton;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonException;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vbo.vboz.VbozComparisonStatusCallback;
import oracle.sysman.vbo.vboz.VbozComparisonStatusCallbackOperations;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz._tie_VbozComparisonStatusCallback;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vt.dbapp.DbappComponent;
import oracle.sysman.vtaDbApp.VTADbClientComponent;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoErrorReporter;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozComparison;
import oracle.sysman.vto.vtoz.VtozComparisonPropertySheet;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vtt.VttMenuFactoryUtil;
import oracle.sysman.vtt.vttz.VttzAttributesProxy;
import oracle.sysman.vtt.vttz.VttzcCommandHandler;
import oracle.sysman.vtt.vttz.VttzcMenuFactory;
import oracle.sysman.vtx.VtxAudio;
import oracle.sysman.vtx.VtxVtaIconInitializer;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzVersion;
import oracle.sysman.vtz.vtzd.VtzdDiffBufferedFrame;
import oracle.sysman.vtz.vtzd.VtzdDiffViewer;
import oracle.sysman.vtz.vtzd.VtzdFileInfo;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vtz.vtzp.VtzpPropagulePayload;
import oracle.sysman.vtz.vtzs.VtzsSyncWizard;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxVersion;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  * <p><b>Purpose: </b>Performs a compare between two database schemas.</p>
  */

public class VtzcDbComponent  extends DbappComponent                                      
implements CommandListener, Runnable,       
           TableCellSelectListener, GridRowSelectListener, 
           VtzcSynchWizInterface, DTreeSelectionListener,                         
           DTreeExpansionListener, VbozComparisonStatusCallbackOperations,
           VtzcCompareBoxListener, PopupMenuSource, MouseListener
{

  /**
   * Starting values for the four filter flags, assigned in generateMenus; all true means every
   * category of result is shown at first.
   */
  public static final boolean SAME_FILTER_INITIAL_STATE = true;
  public static final boolean LEFT_FILTER_INITIAL_STATE = true;
  public static final boolean RIGHT_FILTER_INITIAL_STATE = true;
  public static final boolean DIFFERENT_FILTER_INITIAL_STATE = true;

  /**
   * Largest share of the detail panel's inner width that the attribute-name column may take in
   * ObjectNodeSelected; with a 600-pixel panel the column is capped at 396 pixels.
   */
  static final double MAX_ATTR_COL_WIDTH = 0.66;

  /**
   * Owning compare application; nearly every dialog, status message, cursor change, session lookup
   * and exit request goes through it, so both constructors set it before anything else uses it.
   */
  VtzcCompareApp  myContainer    = null;
  VtzcTree        m_tree;
  
  /**
   * Background thread that runs runCompare through run; performComparison replaces it for each new
   * run.
   */
  Thread          m_comparisonThread = null;
  /**
   * Thread used for loading saved results and for applying filters; performComparison waits for it
   * to finish, and isViewingComparison reports whether it is still alive.
   */
  ViewCompareThread m_viewThread = null;
  /**
   * Progress dialog, created lazily by createStatusBox and reused across runs, loads and filters;
   * the status callbacks write straight into it, so they need it to exist.
   */
  VtzcStatusDibox m_statusDibox  = null;
  /**
   * Schema map from the scope spec, used as is in ObjectNodeSelected; m_cleanSchemaMap is the same
   * map after cleanMap removes system-assigned and identical pairs, and it is the one the tree,
   * viewers and tables use.
   */
  VbzuSchemaMap   m_schemaMap    = null;
  VbzuSchemaMap   m_cleanSchemaMap = null;
  /**
   * Lock held while a filter thread is created and started, so two filter commands cannot run that
   * block at the same moment.
   */
  Object          m_filterSemaphor = new Object();

  /**
   * Criteria wizard; null when the comparison was reopened from the repository, in which case
   * sources, owners, versions and options come from the fields set by setNames, setOptions and
   * setScopeSpec instead.
   */
  VtzcDiffWiz        m_wiz       = null;	
  /**
   * Audio switch set by setAudioOn; every play or stop helper checks it first.
   */
  boolean         m_audioIsOn        = false;

  boolean         m_comparisonInProgress = false;  // if doing compare operation
  boolean         m_haltFlag         = false;      // i.e. if user stops compare
                                                   // operation.
  VbzuScopeSpec   m_scopeSpec        = null;
  /**
   * Option bits sent to the backend, as assembled in runCompare: 1 ignore tablespace, 2 ignore
   * storage attributes, 4 match constraints by name, 8 ignore constraint name differences, 0x10
   * logical SQL compare, 0x20 compare statistics.
   */
  int             m_options;
  EMSelection  m_defaultContext = null;	
  boolean 			  m_newCompareFlag = false;

  /**
   * Source names: a database name for a live side, a baseline name for a baseline side; in a
   * single-source compare left and right both hold m_intraSource.
   */
  String          m_leftSource = "";
  String          m_rightSource = "";
  String          m_intraSource = "";
  /**
   * Baseline names, where an empty string means that side is a live database. They stay null until
   * runCompare reads them from the wizard or setNames sets them, and runCompare calls length() on
   * them, so one of those must come first.
   */
  String          m_leftBaseline = null;
  String          m_rightBaseline = null;
  /**
   * Derived from whether the matching baseline name is non-empty; they steer session setup,
   * credentials, synchronization enabling and the display names.
   */
  boolean         m_leftIsBaseline;
  boolean         m_rightIsBaseline;
  /**
   * Column and title labels; for a baseline side they read owner.baseline;version, for example
   * OWNER.BL1;3, otherwise the source or schema name.
   */
  String          m_rightDisplayName = "";
  String          m_leftDisplayName = "";		
  /**
   * Baseline version numbers. runCompare first stores the values sent to the backend, which may be
   * -1 or -2 from convertBlVersionNoToInt, then overwrites them with the display versions that the
   * report, launchViewers and launchSynchWiz later use.
   */
  int             m_lVersion = 0;
  int             m_rVersion = 0;


  /**
   * Shared server handle, fetched once by setVboServer and reused by every later backend object.
   */
  VboDBServer     m_vboServer = null;
  /**
   * Session to the left live source, and below it the right one; null for a baseline side or when
   * no connection could be had. In a single-source compare without a wizard the right session is
   * the same object as the left.
   */
  VdbIDLSession m_idlSession1 = null;
  VdbIDLSession m_idlSession2 = null;

  /**
   * Toolbar buttons; several are created only in some modes (new compare, full access, outside GB
   * pack mode), so code that enables them checks for null.
   */
  ToolBarCommandButton m_synchWizButton = null;   
  ToolBarCommandButton m_viewersButton = null;    
  ToolBarCommandButton m_refreshButton = null;    
  ToolBarCommandButton m_newCompareButton = null;    
  ToolBarCommandButton m_reportButton = null;    
  ToolBarCommandButton m_diffViewerButton = null;

  /**
   * Menu items paired with the buttons above; m_synchWizMenuItem, m_newCompareMenuItem and
   * m_refreshMenuItem may stay null for the same reasons.
   */
  MenuCommandItem   m_synchWizMenuItem;
  MenuCommandItem   m_viewersMenuItem;
  MenuCommandItem   m_refreshMenuItem;
  MenuCommandItem   m_newCompareMenuItem;
  MenuCommandItem   m_reportMenuItem;
  MenuCommandItem   m_saveMenuItem;  
  MenuCommandItem   m_diffViewerMenuItem;

  /**
   * Toggle buttons for the four result filters; updateFilterControls keeps their state equal to
   * the checkbox menu items and the four flags below.
   */
  ToolBarCommandToggleButton m_showSameButton = null;  
  ToolBarCommandToggleButton m_showDifferentButton = null;  
  ToolBarCommandToggleButton m_showLeftOnlyButton = null;  
  ToolBarCommandToggleButton m_showRightOnlyButton = null; 

  CheckboxMenuCommandItem m_sameMenuItem;
  CheckboxMenuCommandItem m_leftMenuItem;
  CheckboxMenuCommandItem m_rightMenuItem;
  CheckboxMenuCommandItem m_differentMenuItem;

  /**
   * Filter flags flipped by commands 0 to 3; true means that category of result is shown.
   */
  boolean                 m_sameFilterState;
  boolean                 m_leftFilterState;
  boolean                 m_rightFilterState; 
  boolean                 m_differentFilterState;

  /**
   * Separator placed with the save item in the File menu; both are shown or hidden together.
   */
  private LWMenuSeparator m_compareSep = null;
  /**
   * Attribute-difference table and leaf-state table, each built once and then refilled; m_MCW
   * points to whichever was shown last and is what doExtract exports.
   */
  EMMultiColumnWidget      m_AttributeMCW = null;  
  EMMultiColumnWidget      m_StateMCW = null;
  EMMultiColumnWidget      m_MCW = null;
  /**
   * Left and right cell values of the attribute row last checked by hasMultiline; the diff viewer
   * command and the double-click handler read them.
   */
  String      m_leftString = "";  
  String      m_rightString = "";                       

  /**
   * Column widths carried between refills of each table: before a refill the current widths are
   * read back, so a width the user dragged is kept, except the attribute-name column, which is
   * recomputed each time.
   */
  int m_AttributeColWidths[] = { 164, 80, 80 };
  int m_StateColWidths[] = { 50, 100, 100, 200 };

  /**
   * Set after the first fill of each table, so the source-based widths are computed only once per
   * window.
   */
  boolean bAttributeMCWSet = false;
  boolean bStateMCWSet = false;

  /**
   * Static, so one icon array is shared by all instances; the index is the comparison state,
   * filled by loadStateIcons.
   */
  static Image[]  m_stateIcons = new Image[9];

  static  Locale          m_locale = Locale.getDefault();  
  ImageBundle   m_vtzcImgBundle;
  ImageBundle   m_vtozImgBundle;
  ImageBundle   m_vtaImgBundle;
  ImageBundle   m_vtxImgBundle;
  ImageBundle   m_vtzImgBundle = null;

  /**
   * Access bit flags from the caller, tested against VtziExplorerApp.FULL_ACCESS for the refresh
   * and synchronization controls and against NO_ACCESS for the alert after loading saved results.
   */
  private int     m_isComparisonUpdatable;            

  public static  MessageBundle m_msgBundle = 
    new MessageBundle("Vtz");
  private static  MessageBundle m_vtaMsgBundle = null; 

  /**
   * Static, so the last title set by any instance is what getFrameTitle returns.
   */
  static String m_Frametitle = "" ; 

  // Comparison metadata
  private VbozComparison        m_compareImpl = null;
  /**
   * Client-side wrapper of the backend comparison; m_compareImpl above is its backend object
   * narrowed to the comparison interface, and the two are replaced together.
   */
  private VtozComparison        m_vtComparison = null;
  /**
   * Backend comparison id; -1 until a backend object is created or a saved comparison's id is
   * passed in.
   */
  private int                   m_comparisonId = -1;

  /**
   * Default name prefix; with id 42 an unnamed comparison becomes COMPARISON_42.
   */
  private static String m_compNamePrefix = "COMPARISON_";
  private String                m_leftOwner = "";
  private String                m_rightOwner = "";
  /**
   * Owner used on both sides of a single-source compare.
   */
  private String                m_intraOwner = "";

  /**
   * Credentials last passed to the backend, set in runCompare.
   */
  private VxxTargetCredentials    m_leftCred = null;
  private VxxTargetCredentials    m_rightCred = null;

  /**
   * Owner of the left baseline in a single-source compare; also handed to the report writer when
   * the left side is a baseline.
   */
  private String                  m_ownerName = "";
  /**
   * Key under which the window is registered with VtziExplorerApp, in the form
   * version.owner.id.name, for example -1.OWNER.42.COMPARISON_42 for a new comparison; destroy
   * removes it by the same key.
   */
  private String                  m_fullQualifiedName = "";
  private String                  m_comparisonName = "";

  private VboServer                m_server = null;

  /**
   * Bit set of the mode constants below. A new comparison starts at NEW_COMPARE (0x02) and a
   * reopened one at VIEW_COMPARE (0x04); each run ORs in NEW_VERSION_COMPARE (0x08), giving 0x0A
   * or 0x0C, and the is...Only helpers test these exact values.
   */
  private int                     m_compareMode = 0;
  private static int              NEW_COMPARE  = 0x02;
  private static int              VIEW_COMPARE = 0x04;
  private static int              NEW_VERSION_COMPARE = 0x08;

  /**
   * Whether the first results of a new comparison, and the latest refreshed results, have been
   * written to the repository; together with the mode they pick the save path and the exit prompt.
   */
  private boolean                 m_comparisonSaved = false;
  private boolean                 m_refreshComparisonSaved = false;

  /**
   * Saved comparison version and owner from the view constructor; -1 and empty for a new
   * comparison.
   */
  private int                     m_versionno = -1;
  private String                  m_cmusername = "";

  /**
   * Set when the save property sheet is cancelled and cleared when it is confirmed; isExitAllowed
   * reads it after saveComparison returns to decide whether to stay open.
   */
  private boolean                 m_cancelCreate = false;

   // Statistics gathered from the tree
  private int                    m_totalLeftCount = 0;
  /**
   * Leaf totals computed by generateTreeStatistics and shown in the status dialog.
   */
  private int                    m_totalRightCount = 0;

  /**
   * Menu factory created on first use by getMenuFactory; the command handler below is built in
   * init.
   */
  protected VttzcMenuFactory m_menuSource = null;
  protected VttzcCommandHandler  m_commandHandler = null;

  /**
   * Sets up a window for a new comparison: no backend object yet (performComparison creates it),
   * mode NEW_COMPARE, nothing saved and an empty registry key until okButton_Clicked builds it.
   */
  public VtzcDbComponent(VtzcCompareApp container, int isComparisonUpdatable)
  {
    
    super(container);
    m_client = (VTADbClientComponent) VtzApp.getEMClient();
    myContainer = container;

    createImageBundles(container);

    m_isComparisonUpdatable = isComparisonUpdatable;
    m_compareMode = NEW_COMPARE;
    m_comparisonSaved = false;  
    m_fullQualifiedName = "";
  }

  /**
   * Replaces any existing backend comparison with a fresh one in the repository and records its
   * id. Any failure is only traced, so m_compareImpl may be left null after destroyObjects, and
   * callers must allow for that.
   */
  private void createNewComparison()
  {
    try
    {
      VdbIDLSession reposSession = myContainer.getVtzApp().getVboRepositorySession();
      setVboServer();
      
      destroyObjects();

      m_vtComparison = new VtozComparison(reposSession, m_vboServer, myContainer);
      m_compareImpl = VbozComparisonHelper.narrow(m_vtComparison.getBackendObj());
      m_comparisonId = m_compareImpl.getComparisonId();
  
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
    }

  }

  /**
   * Reopens the comparison whose id is already in m_comparisonId, for a refresh; the wrapper is
   * put in ASM mode and the id is read back from the backend. Failures are only traced, as in
   * createNewComparison.
   */
  private void loadExistingComparison()
  {
    try
    {
      VdbIDLSession reposSession = myContainer.getVtzApp().getVboRepositorySession();
      setVboServer();

      destroyObjects();

      m_vtComparison = new VtozComparison(Integer.toString(m_comparisonId), reposSession, -1, m_vboServer);
      m_vtComparison.setASMMode(true);
      m_compareImpl = VbozComparisonHelper.narrow(m_vtComparison.getBackendObj());
      m_comparisonId = m_compareImpl.getComparisonId();
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
    }
  }

  /**
   * Releases the backend comparison through its cleanUp before both references are dropped; does
   * nothing when none exists.
   */
  private void destroyObjects()
  {
    if (m_compareImpl != null)
    {
      m_compareImpl.cleanUp();
      m_compareImpl = null;
      m_vtComparison = null;
    }
  }

  /**
   * Creates the menu factory on the first call and returns the same one afterwards; the tables,
   * popup menus and right-click items all share it.
   */
  public VtaMenuFactory getMenuFactory()
  {
    if (m_menuSource == null )
    {
      m_menuSource = new VttzcMenuFactory(this);
    }
    return (VtaMenuFactory) m_menuSource;
  }

  /**
   * Refreshes a popup menu for the first current selection: its type name and id go to the
   * factory, with the name blanked for folder nodes and both left empty when nothing is selected.
   * The context passed is always null here.
   */
  protected void updatePopupMenu( LWPopupMenu menu )
  {
    if (menu == null)
      return;

    EMSelection[] selected = getSelectionManager().getAllSelections();
    String           selection = "";
    String           name = "";

    Object context = null;
    if ( selected.length > 0 )
    {
      selection = VxxTypeConstants.typeIndextoName( selected[0].getVxxType() );
      name      = selected[0].getID();

      if ( selected[0].isNodeTypeFolder() )
        name = "";
    }

    getMenuFactory().updateMenu( selection, name, context, menu );
  }

  /**
   * Constructor for View Comparisons
   *
   */

   public VtzcDbComponent( VtzcCompareApp container, int versionno, String cmusername, int comparisonid,
                    String comparisonName, int isComparisonUpdatable )
  {
    // Sets up a window that views a saved comparison version: mode VIEW_COMPARE with
    // m_comparisonSaved true, and the registry key built from version, owner, id and name, for
    // example 3.OWNER.42.MYCOMP. A backend wrapper is created and the given id kept for loading;
    // any failure is only traced.
    super(container);
    m_client = (VTADbClientComponent) VtzApp.getEMClient();

    myContainer = container;    

    createImageBundles(container);

    m_isComparisonUpdatable = isComparisonUpdatable;

    try
    {
      m_compareMode = VIEW_COMPARE;
      m_comparisonSaved = true;

      m_versionno = versionno;
      m_cmusername = cmusername;

      m_fullQualifiedName = m_versionno + "." + m_cmusername + "." + comparisonid + "." + comparisonName;

      VdbIDLSession reposSession = myContainer.getVtzApp().getVboRepositorySession();      
      setVboServer();

      m_vtComparison = new VtozComparison(reposSession, m_vboServer, myContainer);
      m_compareImpl = VbozComparisonHelper.narrow(m_vtComparison.getBackendObj());
      m_comparisonId = comparisonid;
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
    }
  }

  /**
   * Loads the five image bundles the window draws from and resets the cancel flag; both
   * constructors call it.
   */
  private void createImageBundles(VtzcCompareApp container)
  {
    m_vtzcImgBundle = new ImageBundle(container, "Vtzc");
    m_vtozImgBundle = new ImageBundle(container, "Vtoz");
    m_vtaImgBundle = new ImageBundle(container, "Vta");
    m_vtxImgBundle = new ImageBundle(container, "Vtx");
    m_vtzImgBundle = new ImageBundle(container, "Vtz");

    m_cancelCreate = false;
  }
  /**
   * Loads saved results on a separate view thread in populate mode, so the caller does not wait;
   * c2Flag is handed to that thread unchanged.
   */
  public void showSavedComparisonResults(boolean c2Flag)
  {
    m_viewThread = new ViewCompareThread(this , c2Flag );
    m_viewThread.setPopulate();
    m_viewThread.start();
  }

  /**
   * Pushes each of the four filter flags to its checkbox menu item and toggle button, and picks
   * one of two help texts by the flag. All eight controls are used without null checks, so
   * generateMenus and generateToolBar must both have run; generateToolBar calls this only after
   * its last toggle button exists.
   */
  private void updateFilterControls()
  {
    m_sameMenuItem.setState(m_sameFilterState);
    m_showSameButton.setState(m_sameFilterState);
   
    if(m_sameFilterState)
      m_showSameButton.setHelpText(getMsg("7286")); 
    else
      m_showSameButton.setHelpText(getMsg("7276")); 

    m_differentMenuItem.setState(m_differentFilterState);
    m_showDifferentButton.setState(m_differentFilterState);
  
    if(m_differentFilterState)
      m_showDifferentButton.setHelpText(getMsg("7287")); 
    else
      m_showDifferentButton.setHelpText(getMsg("7277")); 

    m_leftMenuItem.setState(m_leftFilterState);
    m_showLeftOnlyButton.setState(m_leftFilterState);
 
    if(m_leftFilterState)
      m_showLeftOnlyButton.setHelpText(getMsg("7288")); 
    else
      m_showLeftOnlyButton.setHelpText(getMsg("7278")); 
 
    m_rightMenuItem.setState(m_rightFilterState);
    m_showRightOnlyButton.setState(m_rightFilterState);

    if(m_rightFilterState)
      m_showRightOnlyButton.setHelpText(getMsg("7289")); 
    else
      m_showRightOnlyButton.setHelpText(getMsg("7279")); 
  }


  /**
   * Dispatches menu and toolbar commands by id. Ids 0 to 3 flip one filter flag and refilter, 4
   * refreshes and 5 starts a new comparison; 6 and 7 first check that both participants still
   * exist and, in pure view mode, ask for confirmation. Ids 13, 14 and 15 leave the switch with
   * break and continue into the report section below, every other handled id returns, and unknown
   * ids go to the superclass.
   */
  public void commandIssued(CommandEvent e)
  {
    switch(e.getCommandId())
    {
    case 0: // show same
      // Flip first so updateFilterControls shows the new state, then refilter; the flag passed
      // only picks the filter-in or filter-out sound.
      m_sameFilterState = !m_sameFilterState;
      updateFilterControls();
      doDiffFilter(m_sameFilterState);
      return;
    case 1: // show different
      m_differentFilterState = !m_differentFilterState;
      updateFilterControls();
      doDiffFilter(m_differentFilterState);
      return;
    case 2: // show left only
      m_leftFilterState = !m_leftFilterState;
      updateFilterControls();
      doDiffFilter(m_leftFilterState);
      return;
    case 3: // show right only
      m_rightFilterState = !m_rightFilterState;
      updateFilterControls();
      doDiffFilter(m_rightFilterState);
      return;
    case 4: // compare again
      performComparison(e.getCommandId());
      return;
    case 5: // new comparison
      // Compare controls are disabled while the wizard runs; comparisonDone, haltComparison or
      // synchWizCancelledOrFinished enable them again.
      comparisonSetEnabled(false);
      getContainer().showStatus(getMsg("7202"));
      myContainer.invalidate();
      getCriteriaAndCompare();
      getContainer().showStatus("");
      return;
    case 6: // synch wizard
      // Stops here if the backend reports that a source or baseline is gone; participantsOK shows
      // the alert itself.
      if (!participantsOK())
        return;
      else if (isCompareInViewModeOnly()) // view comparison mode
      {
       if (!isProceed())
         return;
      }
     
      getContainer().showStatus(getMsg("7205", getMsg("7204")));     
      launchSynchWiz();
      getContainer().showStatus("");
      return;
    case 7: // viewers
      if (!participantsOK())
        return;
      else if (isCompareInViewModeOnly()) // view comparison mode
      {
       if (!isProceed())
         return;
      }
      
      launchViewers();
      return;
    case 8: // help about
      {
        // Builds the about text from the product version and build info and shows it in a dialog
        // owned by the window's frame.
        Object args[] = new Object[1];
        args[0] = VxxVersion.getProductVersion();
        String aboutStr =  m_msgBundle.getMessage("1039", false, args) + "\n\n";
        VtzVersion aboutVersionMsg = new VtzVersion();
        aboutStr += aboutVersionMsg.getBuildInfo();

        AppAlert aboutAlert = new AppAlert((BufferedFrame)myContainer.getParent(), 2, 1);
        aboutAlert.setTitle(m_msgBundle.getMessage("1038", false));
        aboutAlert.setMessage(aboutStr);
        aboutAlert.setIcon(m_vtzcImgBundle.getImage("1030"));
        aboutAlert.runAlert();
        return;
      }
    case 9: // status dialog
      // Shows the progress dialog again only if a run, load or filter has created it.
      if (m_statusDibox != null)
        m_statusDibox.setVisible(true);
      return;
    case 11: // help
      getContainer().showStatus(getMsg("7203"));
      myContainer.setHelpBook("master");
      myContainer.setHelpTopic("vtzComparison_Viewer");
      myContainer.showHelp();        
      getContainer().showStatus("");
      return;
    case 12: // extract
      // Exports the leaf-state table, which exists only after a container node has been shown.
      m_StateMCW.doExtract((BufferedFrame)myContainer.getParent());
      return;             
    case 13: // print results
      // Prints the status dialog first; when a detail component exists it also prints its display
      // and the whole container, then breaks out to the report dialog. Without a detail component
      // only the status dialog is printed and the report step is skipped.
      doPrint(m_statusDibox);
      if (getDetailComponent() != null)
      {
        doPrint(getDetailComponent().getDisplay());
        doPrint(myContainer);
        break;
      }
      return;
    case 14: // print setup
      // Prints the container, then continues to the report dialog below.
      doPrint(myContainer);
      break;
    case 15: // report wizard
      break;
    case 16: // save
      getContainer().showStatus(m_msgBundle.getMessage("10032", false));
      saveComparison();
      getContainer().showStatus("");
      return;
    case 17: // diff viewer
      // Uses the cell values cached by the last hasMultiline call.
      launchDiffViewer(m_leftString, m_rightString);
      return;
    default:
      super.commandIssued(e);
      VxxtTRACE.out("*** Unrecognized Vtzc command");
      return;
    }

    // The print and report commands continue with the report wizard.
    VtzcReportOptionsDialog reportOptions =
      new VtzcReportOptionsDialog((BufferedFrame)myContainer.getFrame());
    // Report section, reached only by ids 13, 14 and 15. Nothing is written if the options dialog
    // is cancelled or no destination is chosen.
    reportOptions.setVisible(true);
    if (!reportOptions.wasCancelled())
    {
      VtzcReportWriter writer = new VtzcReportWriter(m_tree, myContainer, this);
      writer.setShowTree(reportOptions.showTreeOption());
      writer.setShowFullTree(reportOptions.showFullTreeOption());
      writer.setShowDetail(reportOptions.showDetailOption());
      if (writer.selectDestination(getMsg("7409")) )
      {
        // In a single-source compare with a left baseline the owner passed is m_ownerName, the
        // baseline's owner; in every other case it is m_leftOwner.
        if (!m_scopeSpec.getDualSourceFlag())
        {
          if (m_leftIsBaseline)
            writer.setSources(m_leftDisplayName, m_leftIsBaseline,
                              m_rightDisplayName, m_rightIsBaseline, 
                              m_ownerName, m_leftSource, m_lVersion);
          else
          writer.setSources(m_leftDisplayName, m_leftIsBaseline,
                            m_rightDisplayName, m_rightIsBaseline, 
                            m_leftOwner, m_leftSource, m_lVersion);
        }
        else
        {
          writer.setSources(m_leftDisplayName, m_leftIsBaseline,
                            m_rightDisplayName, m_rightIsBaseline, 
                            m_leftOwner, m_leftSource, m_lVersion);
          
        }

        // m_scopeSpec must already be set here, by runCompare or setScopeSpec.
        writer.setComparisonSpec(m_scopeSpec);
        // Option flags come from the wizard when it exists, else from bits 1, 2, 4 and 8 of
        // m_options; for example m_options 5 yields true, false, true, false.
        if (m_wiz != null)
          writer.setComparisonOptions(m_wiz.getIgnoreTableSpaceFlag(),
                                      m_wiz.getIgnoreStorageAttrsFlag(),
                                      m_wiz.getMatchConstraintsByNameFlag(),
                                      m_wiz.getIgnoreConstraintNameDiffsFlag());
        else
          writer.setComparisonOptions((m_options&1)!=0,
                                      (m_options&2)!=0,
                                      (m_options&4)!=0,
                                      (m_options&8)!=0);

        writer.generate();
      }
    }
  }

  /**
   * True when the detail panel currently shows a grid rather than a banner, decided from the panel
   * type string.
   */
  public boolean isMCWPanelVisible()
  {
    if (getDetailPanel().getPanelType() == "GridPanel")
      return true;

    return false;
  }

  /**
   * Exports the table last shown (m_MCW); with a banner showing, an alert is shown instead. When
   * something is selected the HTML title gets the current time in the default date format.
   */
  protected void doExtract()
  {
    if ( !isMCWPanelVisible() )   
    {
      String        msg = getVtaMsg().getMessage( "2013", false );
      AppAlert  ea  = new AppAlert( (BufferedFrame) this.myContainer.getFrame(), 0, 1 );

      ea.setMessage(msg);
      ea.runAlert();

      return;
    }

    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), myContainer);
    if (m_MCW != null)
    {
      // Add the comment which contains the DateTime at the HTML output
      
      EMSelection[] selected = getSelectionManager().getAllSelections();

      if ( selected != null && selected.length > 0 )
      {
        SimpleDateFormat sdt = new SimpleDateFormat();
        String currentTime = sdt.format( (new Date() ) );

        m_MCW.getTable().setHTMLTitle( m_msgBundle.getMessage("7543", false) + currentTime );

      }       	  
      m_MCW.doExtract((BufferedFrame)myContainer.getParent());
    }    
    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);
  }

  /**
   * Prints the canvas interior across as many pages as its height needs: for page n the graphics
   * are shifted up by n page heights and clipped to that band. With a canvas 2500 high and pages
   * 1000 high, n runs 0, 1 and 2, and stops at 3 since 3000 is not below 2500.
   */
  private void printLWComponent(LWComponent that)
  {
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    if (toolkit != null)
    {
      PrintJob pj = toolkit.getPrintJob(myContainer.getFrame(), "", (Properties)null);
      if (pj != null)
      {
        Dimension pageDim = pj.getPageDimension();
        Dimension canvasDim = getCanvasSize();
        int pageCount = 0;
        while ((pageCount*pageDim.height) < canvasDim.height)
        {
          Graphics g = pj.getGraphics();
          try
          {
            g.setFont(getFont());
            g.translate(0, -pageCount*pageDim.height);
            g.clipRect(0, pageCount*pageDim.height, pageDim.width, pageDim.height);
            paintCanvasInterior(g);
            pageCount++;
          }
          finally
          {
            // Each page's graphics is disposed even if painting throws, which ends that page of
            // the job.
            g.dispose();
          }
        }
        // Finishes the job after the last page; a null job, as from a cancelled print dialog,
        // prints nothing and only writes a trace.
        pj.end();
      }
      else
        VxxtTRACE.out("*** pj is null");
    }
  }

  /**
   * Prints one component on a single page through the platform print dialog, with this component's
   * name as job name; a null job only writes a trace.
   */
  private void doPrint(Component that)
  {

    Toolkit toolkit = Toolkit.getDefaultToolkit();
    if (toolkit != null)
    {
      String jobName = this.getName();
      PrintJob pj = toolkit.getPrintJob(myContainer.getFrame(), jobName, (Properties)null);
      if (pj != null)
      {
        Graphics g = pj.getGraphics();
        if (g != null)
        {
          that.printAll(g);
          g.dispose();
        }
        pj.end();
      }
      else
        VxxtTRACE.out("*** pj is null");
    }
  }

  /**
   * Stores the audio switch and at once starts or stops the looping processing sound to match.
   */
  public void setAudioOn(boolean isOn)
  {
    m_audioIsOn = isOn;
    updateProcessingAudio();
  }

  /**
   * Loops the processing sound only while audio is on and a comparison is running; any other
   * combination stops it. Playback errors are reported, not thrown.
   */
  private void updateProcessingAudio()
  {
    try
    {
      if (m_audioIsOn && m_comparisonInProgress)
      {
        VtxAudio.playAudioContinuous(getClass().getResource("audio/processing.au"));
      }
      else
        VtxAudio.stopAudioContinuous();
    }
    catch (Exception ex) {  reportAndLogError(getMsg("7301"),null, ex);}
  }

  /**
   * Plays the filter-in or filter-out sound when audio is on; errors are reported, not thrown.
   */
  private void playFilterAudio(boolean isFilterIn)
  {
    try
    {
      if (m_audioIsOn)
      {
        if (isFilterIn)
          playIfEnabled(getClass().getResource("audio/filterIn.au"),"");
        else
          playIfEnabled(getClass().getResource("audio/filterOut.au"),"");
      }
    }
    catch (Exception ex) {  reportAndLogError(getMsg("7301"),null, ex);}
  }

  /**
   * Plays a clip once when audio is on; unlike the other audio helpers it catches nothing itself.
   */
  private void playIfEnabled(URL url, String errorMsg)
  {
    if (m_audioIsOn)
      VtxAudio.play(url);
  }

  /**
   * Starts a looping clip when audio is on, reporting any failure instead of throwing.
   */
  private void playAudioContinuousIfEnabled(URL url, String errorMsg)
  {
    try
    {
      if (m_audioIsOn)
        VtxAudio.playAudioContinuous(url);
    }
    catch (Exception ex) {  reportAndLogError(getMsg("7301"),null, ex);}
  }

  /**
   * Stops the looping clip when audio is on; if audio was turned off mid-run, setAudioOn has
   * already stopped it.
   */
  private void stopAudioContinuousIfEnabled()
  {
    try
    {
      if (m_audioIsOn)
      {
        VtxAudio.stopAudioContinuous();}
    }
    catch (Exception ex) {  reportAndLogError(getMsg("7301"),null, ex);}
  }

  // generateMenus
  //
  // Adds the comparison specific items to the File, View, Tools and Help menus.

  protected LWMenu[] generateMenus()
  {
    // Builds the View and Tools menus it returns and inserts the comparison items into the shared
    // File and Help menus. Because File items are inserted at index 0 one after another, the last
    // inserted ends on top: with full access in new-compare mode the top of the File menu reads
    // refresh, status, new comparison, report, separator, save, separator, extract, separator. The
    // four filter flags are initialized here, so this must run before generateToolBar calls
    // updateFilterControls.
    LWMenu[] menus = new LWMenu[2];

    // -- File Menu

    LWMenu fileMenu = getContainer().getFileMenu();

    fileMenu.getSubMenu().add(new LWMenuSeparator(), 0);

    fileMenu.getSubMenu().add(super.newExtractMenuItem(), 0);

    // -- View Menu

    menus[0] = new LWMenu(getMsg("7250"), new LWPopupMenu());

    // -- Tools Menu

    menus[1] = new LWMenu(getMsg("7251"), new LWPopupMenu());

    // --View Menu Items

    m_sameMenuItem = new 
      CheckboxMenuCommandItem(0, 
                              getMsg("7252"));
        
    
    m_differentMenuItem = new 
      CheckboxMenuCommandItem(1, 
                              getMsg("7253"));

    
    m_leftMenuItem = new 
      CheckboxMenuCommandItem(2, 
                              getMsg("7254"));
    
    
    m_rightMenuItem = new  
      CheckboxMenuCommandItem(3, 
                              getMsg("7255"));
    
    // Start values for the flags; the checkbox items themselves are set from them later by
    // updateFilterControls.
    m_sameFilterState = SAME_FILTER_INITIAL_STATE;
    m_differentFilterState = DIFFERENT_FILTER_INITIAL_STATE;
    m_leftFilterState = LEFT_FILTER_INITIAL_STATE;
    m_rightFilterState = RIGHT_FILTER_INITIAL_STATE;
        
    menus[0].getSubMenu().add(m_sameMenuItem);
    menus[0].getSubMenu().add(m_differentMenuItem);
    menus[0].getSubMenu().add(m_leftMenuItem);
    menus[0].getSubMenu().add(m_rightMenuItem);

    // If GB.vbo copy, synchronization is disabled - not allowed.
    if (((m_isComparisonUpdatable & VtziExplorerApp.FULL_ACCESS) != 0) && 
      !VtzApp.isUserRunningInGBPackMode())
    {
      // Outside full access or in GB pack mode m_synchWizMenuItem stays null, which
      // synchWizLaunchSetEnabled allows for.
      m_synchWizMenuItem = new MenuCommandItem(6, getMsg("7262"));
      menus[1].getSubMenu().add(m_synchWizMenuItem);  
    }
    
    // invoke viewers
    
    m_viewersMenuItem = new MenuCommandItem(7, getMsg("7256"));
    
    // invoke diff viewer from menu
    
    m_diffViewerMenuItem = new MenuCommandItem(17, getMsg("7265")); 
    m_diffViewerMenuItem.setEnabled(false); //Disabled by Default
    
    menus[1].getSubMenu().add(m_viewersMenuItem);
    menus[1].getSubMenu().add(m_diffViewerMenuItem);

    // separator
    
    m_compareSep = new LWMenuSeparator();

    // Inserted at the top, so every item added later ends above it.
    fileMenu.getSubMenu().add(m_compareSep, 0);

    
    // save comparison
    m_saveMenuItem = new MenuCommandItem(16,
                                         m_msgBundle.getMessage("10033", false) );
    
    fileMenu.getSubMenu().add(m_saveMenuItem, 0);

    // some menus don't display when in view comparison mode
    
    if (m_compareMode == NEW_COMPARE)
    {
      // In view mode the save entry starts hidden; performComparison shows it once a refresh
      // produces unsaved results, and a successful save hides it again.
      m_compareSep.setVisible(true);
      m_saveMenuItem.setVisible(true);
    }
    else // view comparison mode
    {
      m_compareSep.setVisible(false);
      m_saveMenuItem.setVisible(false);
    }
    
    // another separator
    
    fileMenu.getSubMenu().add(new LWMenuSeparator(), 0);
  
    // Generate a report
    m_reportMenuItem = new MenuCommandItem(15,
                                           getMsg("7261")); 
    
    fileMenu.getSubMenu().add(m_reportMenuItem, 0);
    
    // new comparison
    
    if (m_compareMode == NEW_COMPARE)
    {
      // New comparison is offered only when this window was opened for a new comparison; in view
      // mode m_newCompareMenuItem stays null.
      m_newCompareMenuItem = 
        new MenuCommandItem(5,
                            getMsg("7257")); 
      
      fileMenu.getSubMenu().add(m_newCompareMenuItem, 0);
    }
    
    // refresh comparison
    
    if ((m_isComparisonUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
    {    
      // Refresh needs full access; otherwise m_refreshMenuItem stays null.
      m_refreshMenuItem = 
        new MenuCommandItem(4,
                            getMsg("7258")); 
      
      fileMenu.getSubMenu().add(m_refreshMenuItem, 0);
    }

    // The status-dialog item goes to index 1, just below whatever item is now on top.
    fileMenu.getSubMenu().add(
         new MenuCommandItem(9,
                                getMsg("7259")), 1);        

    // -- Help Menu


    LWMenu helpMenu = getContainer().getHelpMenu();
    // Help items also go to index 0, so the final order from the top is help, separator, about.
    helpMenu.getSubMenu().add(
          new MenuCommandItem(8,
                                m_msgBundle.getMessage("1038", false)+"..."),0);

    helpMenu.getSubMenu().add(new LWMenuSeparator(), 0);
    helpMenu.getSubMenu().add(
                  new MenuCommandItem(11,
                        getMsg("7260")),0);
    
    getContainer().setHelpProvider(VtzApp.getAttachedHelpBookObject());

    getCommandAdapter().checkStandardMenus();

    return menus;

  }

  /**
   * Builds the toolbar left to right: status, new comparison (new-compare mode only), refresh
   * (full access only), report, the four filter toggles, synchronization (full access outside GB
   * pack mode), viewers, diff viewer and help. Each button carries the same command id as its menu
   * item, so both routes reach commandIssued. It calls updateFilterControls, so generateMenus must
   * already have run.
   */
  protected ToolBar generateToolBar() 
  {
    ToolBar toolBar = new ToolBar();
    
    Image compareAgainImg = m_vtzcImgBundle.getImage("1023");
    ImageStrip compareAgainStrip = 
      new ImageStrip(compareAgainImg, 17);

    Image reportImg = m_vtzcImgBundle.getImage("1024");
    ImageStrip reportStrip = 
      new ImageStrip(reportImg, 17);

    Image helpImg = m_vtxImgBundle.getImage("1010");
    ImageStrip helpStrip = 
      new ImageStrip(helpImg, 16);
    
    Image diffViewerImg = m_vtzcImgBundle.getImage("1031");
    ImageStrip diffViewerStrip = 
      new ImageStrip(diffViewerImg, 17);

    Image statusImg  =  m_vtzcImgBundle.getImage("1022");
    ImageStrip statusStrip =
      new ImageStrip(statusImg, 17);
    
    ToolBarCommandButton statusButton =
      new ToolBarCommandButton(9, statusStrip);
    statusButton.setHelpText(getMsg("7263"));
    toolBar.addItem(statusButton);

    if (m_compareMode == NEW_COMPARE)
    {
      m_newCompareButton = 
        new ToolBarCommandButton(5, compareAgainStrip); 
      m_newCompareButton.setHelpText(getMsg("7275"));
      toolBar.addItem(m_newCompareButton);  
    }
    if ((m_isComparisonUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)
    {
      Image refreshAgainImg = m_vtzImgBundle.getImage("2008");
      ImageStrip refreshAgainStrip =
        new ImageStrip(refreshAgainImg, 17);

      m_refreshButton =
        new ToolBarCommandButton(4, refreshAgainStrip);
      m_refreshButton.setHelpText(getMsg("7264"));
      toolBar.addItem(m_refreshButton);
    }
        
    m_reportButton = new ToolBarCommandButton(15, reportStrip);
    m_reportButton.setHelpText(getMsg("7285"));
    toolBar.addItem(m_reportButton); 

    toolBar.addItem(new ToolBarSeparator());
                
    Image img  =  m_vtzcImgBundle.getImage("1001");
    ImageStrip strip =
      new ImageStrip(img, 17);

    m_showSameButton =
      new ToolBarCommandToggleButton(0, strip);
    toolBar.addItem(m_showSameButton);
    
    img  =  m_vtzcImgBundle.getImage("1003");
    strip =
      new ImageStrip(img, 17);

    m_showDifferentButton =
      new ToolBarCommandToggleButton(1, strip);
    toolBar.addItem(m_showDifferentButton);

    img  =  m_vtzcImgBundle.getImage("1005");
    strip =
      new ImageStrip(img, 17);

    m_showLeftOnlyButton =
      new ToolBarCommandToggleButton(2, strip);
    toolBar.addItem(m_showLeftOnlyButton);

    img  =  m_vtzcImgBundle.getImage("1007");
    strip =
      new ImageStrip(img, 17);

    m_showRightOnlyButton =
      new ToolBarCommandToggleButton(3, strip);
    toolBar.addItem(m_showRightOnlyButton);
    // All four toggles now exist; this sets their state and help text from the flags and also
    // updates the menu checkboxes.
    updateFilterControls();
        
    toolBar.addItem(new ToolBarSeparator());

    // If GB.vbo copy, synchronization is disabled - not allowed.

    if (((m_isComparisonUpdatable & VtziExplorerApp.FULL_ACCESS) != 0)&&        
       !VtzApp.isUserRunningInGBPackMode())
    {
      img =  m_vtzcImgBundle.getImage("1008");
      strip = new ImageStrip(img, 17);
      m_synchWizButton =
        new ToolBarCommandButton(6, strip);
      m_synchWizButton.setHelpText(getMsg("7280")); 
      toolBar.addItem(m_synchWizButton);
    }
    
    // invoke viewers
    
    img =  m_vtzcImgBundle.getImage("1021");
    strip = new ImageStrip(img, 17);
    m_viewersButton =
      new ToolBarCommandButton(7, strip);
    m_viewersButton.setHelpText(getMsg("7281")); 
    toolBar.addItem(m_viewersButton);
    
    toolBar.addItem(new ToolBarSeparator());

    // invoke diff viewer from button
    
    m_diffViewerButton = new ToolBarCommandButton(17, diffViewerStrip);
    m_diffViewerButton.setHelpText(getMsg("7290"));
    toolBar.addItem(m_diffViewerButton);
    m_diffViewerButton.setEnabled(false); //Disabled by Default
    toolBar.addItem(new ToolBarSeparator());
    
    // help
    
    ToolBarCommandButton helpButton =
      new ToolBarCommandButton(11, helpStrip);
    
    helpButton.setHelpText(getMsg("7282")); 
    toolBar.addItem(helpButton);

    toolBar.setToolTipValue(new ToolBarToolTip(toolBar));
    toolBar.setBackground(Color.lightGray);
            
    return toolBar;
  }

  // Icons indexed by comparison state.
  public void loadStateIcons()
  {
    // Fills the shared state-indexed array with nine images and gives the same array to VtzcItem
    // for both leaf and folder icons; entry i is the image for a node in state i.
    m_stateIcons[0] = m_vtzcImgBundle.getImage("1009");
    m_stateIcons[1] = m_vtzcImgBundle.getImage("1017");
    m_stateIcons[2] = m_vtzcImgBundle.getImage("1013");
    m_stateIcons[3] = m_vtzcImgBundle.getImage("1012");
    m_stateIcons[4] = m_vtzcImgBundle.getImage("1013");
    m_stateIcons[5] = m_vtzcImgBundle.getImage("1011");
    m_stateIcons[6] = m_vtzcImgBundle.getImage("1010");
    m_stateIcons[7] = m_vtzcImgBundle.getImage("1019");
    m_stateIcons[8] = m_vtzcImgBundle.getImage("1018");

    VtzcItem.setStateIconMap(m_stateIcons);                
    VtzcItem.setFolderStateIconMap(m_stateIcons);          
  }

  /**
   * Loads the tree icons through the same shared initializer that init uses.
   */
  public void loadTreeIcons()
  {
    VxxtTRACE.out("*** Never gets called ***");
    VtxVtaIconInitializer.staticLoadTreeIcons(this);
  }

  /**
   * Finishes window setup after the superclass init: frame title and icon, icon maps, detail
   * image, help settings and the command handler. m_tree must be set by populateTree by the time
   * this runs, since help settings are put on it.
   */
  public void init()                                            
  {
    super.init(false);                  
    
    myContainer.getFrame().setTitle(m_msgBundle.getMessage("7212", false));
    
    Image icon = m_vtzImgBundle.getImage("1602");
    if ( icon != null )
      myContainer.getFrame().setIconImage( icon );
    else
      VxxtTRACE.out( "Icon Image for Application Not Found. ID: 1602");

    VtzcItem.loadStateIconMap(this, null);
    VtzcItem.loadFolderStateIconMap(this, null);                            

    VtxVtaIconInitializer.staticLoadTreeIcons( this );   

    setDetailImage(m_vtzcImgBundle.getImage("1020"));
    Dimension frameSize = myContainer.getFrame().getSize();
    // The right-hand panel starts at 60 percent of the frame width; a 1000-pixel frame gives 600.
    rhsPanel.setSize((int)(frameSize.width*0.6), 0);

    m_tree.setHelpBook("master");
    m_tree.setHelpTopic("vtzComparison_Viewer");

    // The handler receives this component in several roles and the container twice, and is then
    // tied to the same command adapter the menus use.
    m_commandHandler = new VttzcCommandHandler((BufferedFrame)myContainer.getParent(), 
                                               this, getSelectionManager(), getDbSessionManager(), 
                                               this, getObjectServer(), 
                                               myContainer, myContainer);

    m_commandHandler.setAdapter( getCommandAdapter() );
  }

  /**
   * Plays the filter sound and starts a fresh view thread in filter mode. m_viewThread is
   * replaced, so isViewingComparison and performComparison then follow the newest thread.
   */
  protected void doDiffFilter(boolean isFilterIn)
  {
    synchronized(m_filterSemaphor)
    {
      playFilterAudio(isFilterIn);

      m_viewThread = new ViewCompareThread(this, false);
      m_viewThread.setFilter();
      m_viewThread.start();
    }
  }

  /**
   * Applies the four filter states to the tree and keeps the selection if it survived. The states
   * are read from the checkbox menu items, which updateFilterControls keeps equal to the flags.
   * setFilterStart disables the controls and shows the status dialog for the duration, and
   * setFilterDone recounts and re-enables them.
   */
  void doDiffFilter()
  {
    m_haltFlag = false;
    setFilterStart();
    getContainer().showStatus(getMsg("7206"));
    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), myContainer);

    // remember the selected item
    VtzcItem selected = null;
    // The selected item is captured before filtering, since filtering may remove it from the tree.
    DTreeSingleSelection selectedRanges =
      (DTreeSingleSelection) m_tree.getSelection();
    
    if (selectedRanges.getHasSelection())
      selected = (VtzcItem) selectedRanges.getSelectionRanges().getFirstItem();
    
    m_tree.setFilterState(m_sameMenuItem.getState(),
                          m_differentMenuItem.getState(),
                          m_leftMenuItem.getState(),
                          m_rightMenuItem.getState());

    VtzcItem root = m_tree.getFirstRootChild();
    Enumeration e =  m_tree.getEnumeration(root);
    VtzcItem candidate = null;
    // Walks the tree after filtering; the old selection is found only if it is still in the
    // enumeration.
    while (e.hasMoreElements())
    {
      candidate = (VtzcItem) e.nextElement();
      if (candidate == selected)
        break;
    }
    
    // Found: reselect it and rebuild the right-hand view. Not found because it was filtered out:
    // fall back to the visible root and its overview.
    if( candidate == selected )
    {
      m_tree.setSelectedItem(candidate);
      refreshRHS();
    }
    else
    {
      m_tree.setSelectedItem(root);
      RootNodeSelected();
    }
    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);
    getContainer().showStatus(getMsg("7207"));   
    setFilterDone();
  }

  /**
   * Rebuilds the right-hand side for the current tree selection: the visible root gets the
   * overview, a node with children the leaf-state table, and a leaf its banner or attribute table.
   * With no selection it falls back to the root view.
   */
  private void refreshRHS()
  {
    DTreeSingleSelection selectedRanges = 
      (DTreeSingleSelection) m_tree.getSelection();
    if (selectedRanges.getHasSelection())
    {
      VtzcItem selectedItem =
        m_tree.getSelectedItem();

      if(selectedItem.isVisibleRoot())
      {
        RootNodeSelected();
      }
      else if(selectedItem.getItemCount() > 0) // container node
      {
        ContainerNodeSelected(selectedItem);
      }
      else // leaf node
      {
        ObjectNodeSelected(selectedItem);
      }
    }
    else
    {
      VxxtTRACE.out("No node selected.  Should not occur.");
      RootNodeSelected();
    }
  }

  /**
   * Takes the tree made by generateLhsTree, gives it an empty invisible root and listens for its
   * selection and expansion changes; the visible root item is added only when a comparison or load
   * starts.
   */
  public void populateTree(VtaEmTree emtree) 
  {
    m_tree = (VtzcTree) emtree;

    DTreeSimpleRoot fakeRoot = new DTreeSimpleRoot();
    m_tree.setRoot(fakeRoot);

    m_tree.addSelectionListener(this);
    m_tree.addExpansionListener(this);
  }

  /**
   * Sets the tree font and background, then opens the criteria wizard for the first comparison.
   */
  public void startDBDiff()
  {
    Font f = new Font("sansserif", Font.PLAIN, 11);
    m_tree.setFont(f);
    m_tree.setBackground(Color.white);
    getCriteriaAndCompare();
  }


  /**
   * Creates the criteria wizard once and reuses it for later new comparisons; the default context
   * is handed over each time before it runs.
   */
  private void getCriteriaAndCompare()
  {
    if( m_wiz == null )
    {
      m_wiz = new VtzcDiffWiz();
    }

    m_wiz.setDefaultContext( getDefaultContext() );

    m_wiz.runDiffWizard();
  }

  /**
   * Starts a comparison run. Profile 5, the new-comparison id, gets a fresh backend object and
   * resets the mode to NEW_COMPARE; any other value, such as 4 for refresh, reopens the saved
   * comparison by id. After the participant check it resets the result tree to one visible root,
   * disables every control that touches results, and hands the work to a new thread that runs
   * runCompare. Backend setup failures are reported and re-enable the compare controls.
   */
  public void performComparison(int profile)
  {
    // Wait until the view compare thread is done before entering this compare thread.
    while ((m_viewThread != null) && m_viewThread.isAlive())
    {
    }

    if (profile == 5)
    {
      m_comparisonSaved = false;
      m_compareMode = NEW_COMPARE;  // a new compare, not viewing an old one
      m_newCompareFlag = true;  
      createNewComparison();
    }
    else //If this is a refresh of an existing comparison
    {
      loadExistingComparison();
    }

    // Stops before touching the tree if a participant no longer exists; the controls are left as
    // they were.
    if ( !participantsOK() )
      return;

    m_refreshComparisonSaved = false; // New results are obtained that weren't saved yet.
    
    m_compareMode |= NEW_VERSION_COMPARE;     // This is either a new comparison or a refresh of an old saved comparison.

    comparisonSetEnabled(false);

    getContainer().showStatus(getMsg("7201"));

    myContainer.invalidate();

    try
    {
      // A new comparison never saved (mode now 0x0A) takes the first branch, which makes a fresh
      // backend object through createNewComparison; a refreshed one (0x0A after a save, or 0x0C)
      // only relabels the save item. Either way the save entry and its separator become visible.
      if (isNewComparisonNotYetSaved())
      { // If it's a new comparison and have not yet been saved to the repository yet
        m_saveMenuItem.setLabel(m_msgBundle.getMessage("10033", false));          
        createNewComparison();
      }
      else if (isCompareInRefreshModeOnly())  
        m_saveMenuItem.setLabel(m_msgBundle.getMessage("10034", false));

      m_compareSep.setVisible(true);
      m_saveMenuItem.setVisible(true);

      m_compareImpl.createNewTree(); // Start over with a new result tree.
    }
    catch(Exception sqle)
    {
      reportAndLogError(getMsg("7305", sqle.getMessage()), null, sqle);
      comparisonSetEnabled(true);
      return;
    }

    // From here until comparisonDone or haltComparison, result-dependent controls stay disabled.
    m_haltFlag = false;     
    filterOpsSetEnabled(false);
    viewersLaunchSetEnabled(false);
    synchWizLaunchSetEnabled(false);
    comparisonSetEnabled(false);
    reportSetEnabled(false);
    diffViewerLaunchSetEnabled(false);
    setDetailImage(m_vtzcImgBundle.getImage("1020"));

    getDetailPanel().showBannerPanel();
    // The invisible root holds one visible item. If it exists it is stripped of children and
    // reused with a reset label and state 0; otherwise a new one is made with object type 167 and
    // an empty schema.
    DTreeSimpleRoot fakeRoot = (DTreeSimpleRoot) m_tree.getRoot();
    if (fakeRoot.getItemCount() > 0)
      m_tree.removeAllButVisibleRoot();
    VtzcItem candidate = null;
    VTATreeNodeBase.setContainer(myContainer);
    m_tree.initForPhase1();
    if (fakeRoot.getItemCount() == 0)
    {
      candidate = new VtzcItem(new VbzuDBObjectId(167, "", 
                                                    getMsg("7209")), 0, true, myContainer, null);
      ((DTreeSimpleRoot)m_tree.getRoot()).addItem(candidate);
    }                        
    else
    {
      candidate = m_tree.getFirstRootChild();
      candidate.setLabel(getMsg("7209"));
      candidate.setState(0);
    }    
    if (candidate != null)
    {
      candidate.setExpanded(true);
      m_tree.getSelection().selectItem(candidate);
      ContainerNodeSelected(candidate);
    }

    // Any previous comparison thread is stopped before a new one starts on this component's run
    // method.
    if (m_comparisonThread != null)
      m_comparisonThread.stop();

    m_comparisonThread = new Thread(this);
    m_comparisonThread.start();
  }

  /**
   * Rebuilds the result tree from a saved comparison instead of running one: controls are enabled
   * up front, the visible root is reset as in performComparison, and the backend is handed the tie
   * object with m_comparisonId and m_versionno to report the stored results. Afterwards an alert
   * is shown for NO_ACCESS or, when not refreshing, for an empty result set.
   * VbozComparisonException from the backend reaches the caller.
   */
  public void performPersistentComparison( boolean isCompareRefresh ) throws VbozComparisonException
  {
    m_haltFlag = false;
    filterOpsSetEnabled(true);
    viewersLaunchSetEnabled(true);
    comparisonSetEnabled(true);
    reportSetEnabled(true);
    getDetailPanel().showBannerPanel();
    DTreeSimpleRoot fakeRoot = (DTreeSimpleRoot) m_tree.getRoot();
    if (fakeRoot.getItemCount() > 0)
      m_tree.removeAllButVisibleRoot();
    VtzcItem candidate = null;
    VTATreeNodeBase.setContainer(myContainer);
    m_tree.initForPhase1();
    if (fakeRoot.getItemCount() == 0)
    {
      candidate = new VtzcItem(new VbzuDBObjectId(167, "", 
                                                    getMsg("7209")), 0, true, myContainer, null);
      ((DTreeSimpleRoot) m_tree.getRoot()).addItem(candidate);
    }
    else
    {
      candidate = m_tree.getFirstRootChild();
      candidate.setLabel(
         m_msgBundle.getMessage("7209", false));
      candidate.setState(0);                               
    }
    
    m_compareImpl.showSavedComparisonResults(getTieObject(), m_comparisonId, m_versionno, isCompareRefresh );
    
    if (candidate != null)
    {
      candidate.setExpanded(true) ;
      m_tree.getSelection().selectItem(candidate);
      ContainerNodeSelected(candidate);       
    }
    
    if ((m_isComparisonUpdatable & VtziExplorerApp.NO_ACCESS) != 0)
    {
      
      AppAlert ewtAlert = myContainer.getVtzApp().getEwtAlert(
                                           m_msgBundle.getMessage("10083", false), 1, 1);
      ewtAlert.runAlert();
      ewtAlert.dispose();
    }         
    else if (!isCompareRefresh && m_compareImpl != null && m_compareImpl.comparisonResultCount() == 0)
    {
      String errorMsg = m_msgBundle.getMessage("10084", false);
      AppAlert ewtAlert = myContainer.getVtzApp().getEwtAlert(errorMsg, 1, 1);
      ewtAlert.runAlert();
      ewtAlert.dispose();
    }

    synchWizLaunchSetEnabled( true );

  }

  // create status box but defer display until later
  public void createStatusBox(boolean visible)
  {
    // Creates the progress dialog once and reuses it; each call resets it and sets panel
    // visibility, and a visible call also restores its original size. The looping processing sound
    // starts here if audio is on.
    if(m_statusDibox == null)
    m_statusDibox = 
      new VtzcStatusDibox((BufferedFrame)myContainer.getFrame(), this);

    if (visible)
        m_statusDibox.setOriginalSize();
    
    m_statusDibox.reset();  

    m_statusDibox.setPanelVisibility(visible);

    playAudioContinuousIfEnabled(getClass().getResource("audio/processing.au"), "");
  }

  /**
   * Thread entry point for the comparison thread started in performComparison.
   */
  public void run()
  {
    runCompare();
  }

  /**
   * Runs on the comparison thread: gathers sources, baselines, sessions, credentials, options and
   * names from the wizard, or from the fields when reopened without one, sends them to the backend
   * with setComparisonInfo and starts the backend comparison, which reports back through the tie
   * object. A missing session halts the run; backend update, init and I/O failures ask the
   * application to exit.
   */
  public void runCompare()
  {
    
    // versions used for display; the fields get the versions passed to the comparison
    int lDisplayVersion = m_lVersion;
    int rDisplayVersion = m_rVersion;
    // Marked in progress before the dialog opens, so isExitAllowed and the processing sound see a
    // running comparison; comparisonDone and haltComparison clear it.
    m_comparisonInProgress = true;

     createStatusBox(true);      
    m_statusDibox.setModal(false);
    m_statusDibox.setVisible(true);

    // An unnamed comparison gets the prefix plus the id, for example COMPARISON_42.
    if (m_comparisonName.equals(""))
        m_comparisonName = m_compNamePrefix + m_comparisonId;
    // set the baseline names if either of the sources should be a baseline
    if (m_wiz != null)
    { 
      m_leftBaseline = m_wiz.getLeftBaselineName();
      m_rightBaseline = m_wiz.getRightBaselineName();
    }
    // An empty baseline name means a live source; a null one here throws, so the wizard or
    // setNames must have set both names.
    m_leftIsBaseline = m_leftBaseline.length() != 0;
    m_rightIsBaseline = m_rightBaseline.length() != 0;
    // initialize the versions used in the comparison
    if (m_leftIsBaseline && m_wiz != null)
    {
    	// The version sent to the backend may be the sentinel -1 or -2; the display version
    	// replaces those with the number the wizard shows. Without a wizard the values from
    	// setNames are kept for both.
    	m_lVersion = convertBlVersionNoToInt(m_wiz.getDiffObject().getLeftBaselineVersion());
    	lDisplayVersion = convertLeftBlVersionForDisplay(m_wiz, m_lVersion);
    }
    if (m_rightIsBaseline && m_wiz != null)
    {
    	m_rVersion = convertBlVersionNoToInt(m_wiz.getDiffObject().getRightBaselineVersion());
    	rDisplayVersion = convertRightBlVersionForDisplay(m_wiz, m_rVersion);
    }
    // if we are comparing baselines, no need to connect to the wizard to get a session
    connectLeftSource();
    // A live side without a session cannot be compared: the run is halted, the dialog closed and
    // the reason shown in the status bar and the root label. A baseline side needs no session.
    if (m_idlSession1 == null && !m_leftIsBaseline)
    {
      haltComparison();
      m_statusDibox.dispose();
      updateStatus(getMsg("10475"));
      return;
    }       
    connectRightSource(); 
    if (m_idlSession2 == null && !m_rightIsBaseline)
    {
      haltComparison();
      m_statusDibox.dispose();
      updateStatus(getMsg("10475"));
      return;
    }      
    setVboServer();

    String leftOwnerName = "";
    String rightOwnerName = "";

    String leftBaselineUser = "";
    String rightBaselineUser = "";

    VxxTargetCredentials leftcred = null;
    VxxTargetCredentials rightcred = null;
    
    // Live sides use the service credentials for their database name; baseline sides use the
    // repository credentials.
    if(!m_leftIsBaseline)
    {
      if(m_wiz != null)
      {
        leftcred = myContainer.getVtzApp().getServiceCredentials(m_wiz.getDiffObject().getLeftDatabaseName());
      }
      else
      {
        leftcred = myContainer.getVtzApp().getServiceCredentials(m_leftSource);
      }
    }
    else
    {
      leftcred = VtzApp.getRepositoryCredentials();
    }

    if(!m_rightIsBaseline)
    {
      if(m_wiz != null)
      {
        rightcred = myContainer.getVtzApp().getServiceCredentials(m_wiz.getDiffObject().getRightDatabaseName());
      }
      else
      {
        rightcred = myContainer.getVtzApp().getServiceCredentials(m_rightSource);
      }
    }
    else
    {
      rightcred = VtzApp.getRepositoryCredentials();
    }

    m_leftCred = leftcred;
    m_rightCred = rightcred;
    try
    {
      if (m_wiz != null)
        m_scopeSpec = m_wiz.getScopeSpec();

      // Without a scope spec nothing is sent to the backend; an error dialog is shown instead.
      if(m_scopeSpec != null)
      {
        // Option bits are rebuilt from the wizard's checkboxes; for example, ignoring tablespace
        // and matching constraints by name gives 1 | 4 = 5. When reopened without a wizard the
        // saved m_options is used unchanged.
        int options = 0;
        if (m_wiz != null)
        { // do not try to get the options from the wizard if the wizard was never used
          if (m_wiz.getIgnoreTableSpaceFlag())
            options |= 1;
          if (m_wiz.getIgnoreConstraintNameDiffsFlag())
            options |= 8;
          if (m_wiz.getIgnoreStorageAttrsFlag())
            options |= 2;
          if (m_wiz.getMatchConstraintsByNameFlag())
            options |= 4;
          if (m_wiz.getLogicalSQLCompareFlag())
            options |= 0x10;
          if( m_wiz.getCompareStatisticsFlag())
            options |= 0x20;
        }
        else 
          options = m_options;

        String baselineTitlePrefix = ""; 
        String compareOwner = "";
        String schemaName = "";
        String baselineOwner = "";
         // compare baselines
        if (m_wiz != null)
        {
          leftBaselineUser = m_wiz.getDiffObject().getLeftBaselineUser();
          rightBaselineUser = m_wiz.getDiffObject().getRightBaselineUser();
        }
        else
        {
          leftBaselineUser = m_leftOwner;
          rightBaselineUser = m_rightOwner;
        }
        
        // Dual source: each side is its own database or baseline and keeps its own name, owner,
        // credentials and version. The owner is the baseline user for a baseline side and stays
        // empty for a live one.
        if(m_scopeSpec.getDualSourceFlag())
        { // connect to the left or right sources only if not baselines

          if (!m_leftIsBaseline)
          { // left is not a baseline so get the database names set in the wizard
            if (m_wiz != null)
              m_leftSource = m_wiz.getDiffObject().getLeftDatabaseName();
          }
          else
          { // left is a baseline
            m_leftSource = m_leftBaseline;
            leftOwnerName = leftBaselineUser;
          }

          if (!m_rightIsBaseline)
          { // right is not a baseline so get the database names set in the wizard
            if (m_wiz != null)
              m_rightSource = m_wiz.getDiffObject().getRightDatabaseName();
          }
          else
          { // right is a baseline
            m_rightSource = m_rightBaseline;
            rightOwnerName = rightBaselineUser;
          } 

          m_leftOwner = leftOwnerName;
          m_rightOwner = rightOwnerName;
           
          m_options = options;
          
          // Baseline display names read owner.baseline;version with the display version, for
          // example OWNER.BL1;3; live sides show just the database name.
          if (m_leftIsBaseline)
            m_leftDisplayName = m_leftOwner + "." + m_leftSource + ";" + lDisplayVersion;
          else
            m_leftDisplayName = m_leftSource;
          if (m_rightIsBaseline)
            m_rightDisplayName = m_rightOwner + "." + m_rightSource + ";" + rDisplayVersion;
          else
            m_rightDisplayName = m_rightSource;
           
          // The comparison versions, not the display versions, go to the backend here.
          m_compareImpl.setComparisonInfo(getCompareOwner(),
                                          m_comparisonName,
                                          m_leftSource,
                                          m_leftOwner,
                                          m_rightSource,
                                          m_rightOwner,
                                          m_options,
                                          m_scopeSpec.toByteArray(),
                                          false,
                                          leftcred,
                                          rightcred,
                                          m_lVersion,
                                          m_rVersion);
        } // end DualSourceFlag=true
        else
        { // cross-schema
          // Single source: schemas of one source are compared. Owners and display names start as
          // the first left and right entries of the schema map; a non-empty baseline user from the
          // wizard then replaces both owners, while the display names keep the schema names.
          schemaName = m_scopeSpec.getSchemaMap().getLeftAt(0);
          m_leftOwner = schemaName;
          m_rightOwner = m_scopeSpec.getSchemaMap().getRightAt(0);
          m_leftDisplayName = m_leftOwner;
          m_rightDisplayName = m_rightOwner;
          String leftOwner;
          leftOwnerName = "";

          if (m_wiz != null)
          {
            leftOwner = m_wiz.getDiffObject().getLeftBaselineUser();
            m_ownerName = leftOwner;
            if( m_ownerName != null && m_ownerName != "" )
            {
              m_leftOwner = m_ownerName;
              m_rightOwner = m_ownerName;
            }
          }
          else
          {
            leftOwner = m_ownerName;
            m_leftOwner = m_ownerName;
            m_rightOwner = m_ownerName;
          }

          // Left and right source are the same: the left database, or the left baseline, in which
          // case the title gets an owner.baseline;version prefix.
          if (!m_leftIsBaseline)
          { // left is not a baseline so get the database names set in the wizard
            if (m_wiz != null)
            {
              String schemaLeftDbName = m_wiz.getDiffObject().getLeftDatabaseName();
              m_intraSource = schemaLeftDbName;
              m_rightSource = m_intraSource;
              m_leftSource = m_intraSource;
            }
          }
          else
          {
            m_intraSource = m_leftBaseline;
            m_rightSource = m_intraSource;
            m_leftSource = m_intraSource;
            leftOwnerName = leftOwner;
            baselineTitlePrefix = m_ownerName + "." + m_leftBaseline + ";" + lDisplayVersion + "  ";
          }
          
          // For a live single source the intra owner stays empty; for a baseline it is the
          // baseline user. The backend then gets the same source, owner, credentials and left
          // version on both sides.
          m_intraOwner = leftOwnerName;
          m_ownerName = m_intraOwner;
          m_options = options;
          // For within schema compare it is right schema = left schema
          m_compareImpl.setComparisonInfo(getCompareOwner(), m_comparisonName, m_intraSource,
                                          m_intraOwner, m_intraSource, m_intraOwner, m_options,
                                          m_scopeSpec.toByteArray(), false, leftcred, leftcred,
                                          m_lVersion, m_lVersion );
        }

        // From here the version fields hold display versions, which the report, viewers and
        // synchronization wizard then use.
        m_lVersion = lDisplayVersion;
        m_rVersion = rDisplayVersion;
        // add descriptive text for frame title if this is a comparison for checking differences between baseline versions
        String title = getMsg("7212", baselineTitlePrefix + m_leftDisplayName, m_rightDisplayName);

        m_Frametitle = title;
        myContainer.getFrame().setTitle(title);

        // The clean map, without system-assigned or identical pairs, goes to the tree for matching
        // objects across schemas.
        m_schemaMap = m_scopeSpec.getSchemaMap();
        m_cleanSchemaMap = cleanMap(m_schemaMap);
        m_tree.setSchemaMap(m_cleanSchemaMap);
        
        new VbzuSchemaMap(m_cleanSchemaMap).reverseMap();

        m_statusDibox.setLeftSource(m_leftDisplayName);
        m_statusDibox.setRightSource(m_rightDisplayName);

        // Starts the backend run; progress and results come back through the callback methods of
        // this class.
        m_compareImpl.startComparison(getTieObject(), getCompareOwner());

      }
      else
        new VtoErrorReporter((BufferedFrame)myContainer.getFrame(), getMsg("7307"),null,null);
      
    }
    catch (VboDataSourceUpdateException vdse)
    {
      // Backend or I/O failures at this point end the application through exitApp with the failure
      // text.
      VxxtTRACE.out(vdse);
      myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, getMsg("7305", vdse.reason));
    }
    catch (VboInsufficientInitException viie)
    {
      VxxtTRACE.out(viie);
      myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, getMsg("7305", viie.getMessage()));
    }
    catch (IOException ioe)
    {
      VxxtTRACE.out(ioe);
      
      myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, getMsg("7305", ioe.getMessage()));
    }
  }

  /**
   * Maps a baseline version string to the number sent to the backend: the two special labels from
   * the message bundle become -1 and -2, anything else is parsed, so a non-numeric string throws
   * NumberFormatException. For example "3" gives 3.
   */
  private int convertBlVersionNoToInt(String leftRightBaselineVersion)
  {
	  
	  int version;
	  
	  if (leftRightBaselineVersion.equals(getMsg("7266")))
		  version = -1;
	  else if (leftRightBaselineVersion.equals(getMsg("7267")))
		  version = -2;
	  else 
		  version = Integer.parseInt(leftRightBaselineVersion);
	 
	  return version; 
  }
  
  
  /**
   * Display version for the left side: the sentinels -1 and -2 are replaced by the version the
   * wizard shows, any other number is kept, and 0 is returned without a wizard.
   */
  private int convertLeftBlVersionForDisplay(VtzcDiffWiz wiz, int lVersion)
  {
	  if (wiz == null) // just return 0
		  return 0;
	  
	  if (lVersion == -1 || lVersion == -2) // then replace with the show version number
		  return wiz.getshow_leftVersion();  
	  else
		  return lVersion; // return lVersion unchanged
  }
  
  /**
   * Same rule as convertLeftBlVersionForDisplay, using the wizard's right-side version.
   */
  private int convertRightBlVersionForDisplay(VtzcDiffWiz wiz, int rVersion)
  {
	  if (wiz == null) // just return 0
		  return 0;
	  
	  if (rVersion == -1 || rVersion == -2) // then replace with the show version number
		  return wiz.getshow_rightVersion();  
	  else
		  return rVersion; // return rVersion unchanged
  }
  
  /**
   * This method will handle the case where the left schema will be compared to a baseline if a baseline has 
   * been selected.  If a baseline was not selected (meaning a database was selected by the user in the 
   * wizard) the session for the left database is taken from the wizard, or from the application when
   * there is no wizard.
   */
  private VdbIDLSession connectLeftSource()                             
  {                                                                   
    // Shows a status message and returns the left session; for a baseline side the field is left
    // untouched.
    updateStatus(getMsg("7210"));
    
    if (!m_leftIsBaseline) // left not a baseline
    {                                                                 
      if (m_wiz != null)
        m_idlSession1 = m_wiz.getSession1();
      else 
        m_idlSession1 = myContainer.getVtzApp().getServiceSession(m_leftSource);        
    }

    return m_idlSession1;                                         
  }

  /**
   * This method will handle the case where the right schema will be compared to a baseline if a baseline 
   * has been selected.  If a baseline was not selected (meaning a database was selected by the user in the 
   * wizard) the session for the right database is taken from the wizard, or from the application when
   * there is no wizard.
   */
  private VdbIDLSession connectRightSource()
  {                                
    // In a single-source compare without a wizard the right side reuses the left session, so
    // connectLeftSource must have run first.
    updateStatus(getMsg("7211"));
    if (!m_rightIsBaseline) // right not a baseline
    {                                            
      if (m_wiz != null)
        m_idlSession2 = m_wiz.getSession2();
      else
      {  
        if(m_scopeSpec.getDualSourceFlag()) 
          m_idlSession2 = myContainer.getVtzApp().getServiceSession(m_rightSource);
        else                
          m_idlSession2 = m_idlSession1; // same service
      }
    }
    return m_idlSession2;
  }

  /**
   * Fetches the shared server once; later calls keep the first one. A failure is traced and
   * reported, and m_vboServer stays null.
   */
  public void setVboServer()
  {
    try
    {
      if (m_vboServer == null)
        m_vboServer = VtzApp.getVboDBServer();
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
      reportAndLogError(getMsg("7302"), getMsg("7304"), null); 
    }
  }

  /**
   * Backend error path: asks the application to exit with the given message.
   */
  public void reportException(String msg)
  {
    myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, msg);
  }

  /**
   * End of a run: stops the processing sound, re-enables filter, synchronization, report and
   * compare controls, marks the dialog complete and clears the in-progress flag. If the visible
   * root has no children an alert says so.
   */
  public void comparisonDone()
  {
    stopAudioContinuousIfEnabled();
    filterOpsSetEnabled(true);
    synchWizLaunchSetEnabled( true );           
    m_statusDibox.setComparisonComplete();
    reportSetEnabled(true);
    comparisonSetEnabled(true);
    m_comparisonInProgress = false;
    if (m_tree.getFirstRootChild().getItemCount() == 0)
    {
      String errorMsg = m_msgBundle.getMessage("10094", false);
      AppAlert alert = new AppAlert((BufferedFrame)myContainer.getParent(), 2, 1);
      alert.setTitle(m_msgBundle.getMessage("1064", false));
      alert.setMessage(errorMsg);
      alert.setIcon(m_vtzcImgBundle.getImage("1030"));
      alert.runAlert();
      alert.dispose();
            
    }     
  }

  /**
   * Closes both source sessions, drops the backend reference, closes the repository session and
   * logs the client out; destroy calls it.
   */
  private void cleanUp()
  {
    // close the sessions
    myContainer.getVtzApp().closeSession(m_idlSession1);    
    myContainer.getVtzApp().closeSession(m_idlSession2);   

    m_compareImpl = null;
    
    myContainer.closeRepositorySession();
    myContainer.getVtzApp().cleanUpSessions();    
    myContainer.getVtzApp().logoutClient();
    
    System.gc();
  }

  /**
   * Enables or disables, as one group, the filter, compare, report and synchronization controls
   * during loads and filters.
   */
  private void disableButtonsForLoadOrFilter(boolean b)
  {
    filterOpsSetEnabled(b);
    comparisonSetEnabled(b);
    reportSetEnabled(b);
    synchWizLaunchSetEnabled( b );    
  }

  /**
   * Start of loading saved results: controls off, status dialog shown non-modal in read mode with
   * its panel hidden.
   */
  public void setReadStart()
  {
    disableButtonsForLoadOrFilter(false);     
    createStatusBox(false);     
    m_statusDibox.setModal(false);
    m_statusDibox.setReadStart();     
    m_statusDibox.setVisible(true);
  }

  /**
   * Start of filtering: same as setReadStart but with the dialog in filter mode.
   */
  public void setFilterStart()
  {
    disableButtonsForLoadOrFilter(false);       
    createStatusBox(false);     
    m_statusDibox.setModal(false);     
    m_statusDibox.setFilterStart();       
    m_statusDibox.setVisible(true);
  }

  /**
   * End of loading: recounts leaves, fills the dialog with sources and totals, and re-enables the
   * controls.
   */
  public void setReadDone()
  {
    generateTreeStatistics();
    m_statusDibox.setLeftSource(m_leftSource);     
    m_statusDibox.setRightSource(m_rightSource);     
    setP1DBLeftCount(m_totalLeftCount);
    setP1DBRightCount(m_totalRightCount);
    setP1Status(getMsg("7219"));
    m_statusDibox.setTitle(getMsg("7340"));
    m_statusDibox.setReadDone();
    disableButtonsForLoadOrFilter(true);
  }

  /**
   * Same as setReadDone for filtering, and also stops the processing sound.
   */
  public void setFilterDone()
  {
    generateTreeStatistics();
    m_statusDibox.setLeftSource(m_leftSource);    
    m_statusDibox.setRightSource(m_rightSource);     
    setP1DBLeftCount(m_totalLeftCount);
    setP1DBRightCount(m_totalRightCount);
    setP1Status(getMsg("7219"));    
    m_statusDibox.setTitle(getMsg("7340"));
    m_statusDibox.setFilterDone();
    stopAudioContinuousIfEnabled();
    disableButtonsForLoadOrFilter(true);
  }

  /**
   * Status callbacks: each writes into the progress dialog and returns m_haltFlag, so the caller
   * learns whether haltComparison was requested. The dialog must exist, created by
   * createStatusBox.
   */
  public boolean setP1DBMessageArea(final String msg)
  {
    m_statusDibox.setMessageArea(msg);
    return m_haltFlag;
  } 

  public boolean setP1DBLeftCount(final int count)
  {
    m_statusDibox.setLeftCount(count);
    return m_haltFlag;
  }

  public boolean setP1DBRightCount(final int count)
  {
    m_statusDibox.setRightCount(count);
    return m_haltFlag;
  }

  /**
   * Status-bar variant of the callbacks above.
   */
  public boolean showContainerStatus( final String msg) 
  {
    getContainer().showStatus(msg);
    return m_haltFlag;
  }

  public boolean setP1Status(final String msg)
  {
    m_statusDibox.setPhase1Status(msg);
    return m_haltFlag;
  }


  /**
   * Adds a leaf for the object, or updates it, with the modification counts from both sides;
   * returns the halt flag.
   */
  public boolean treeAddOrUpdateLeaf(int vboType, String schema, String name, 
                                     int lwmModCount, int rwmModCount)
  {
    m_tree.addOrUpdateLeaf(new VbzuDBObjectId(vboType, schema, name), 
                           lwmModCount,
                           rwmModCount);
    return m_haltFlag;
  }

  /**
   * Sets the state of an existing leaf and plays the equal sound for state 6 or the different
   * sound for any other state. A leaf not found in the tree's pool gets an alert and no change.
   */
  public boolean treeSetState(int vboType, String schema, String name,
                              int state)
  {
    VtzcItem leaf = getItem(vboType, schema, name);
    if (leaf == null)
    {
      AppAlert ewtAlert = myContainer.getVtzApp().getEwtAlert("Internal error: comparison tree structure corrupt", 0, 1);
      ewtAlert.runAlert();
      ewtAlert.dispose();
      return m_haltFlag;
    }

    leaf.setState(state);

    if (state == 6)
      playIfEnabled(getClass().getResource("audio/equal.au"),"");
    else
      playIfEnabled(getClass().getResource("audio/different.au"),"");
    return m_haltFlag;
  }

  public  void reportError(String msg)
  {
    new VtoErrorReporter((BufferedFrame)myContainer.getFrame(), msg, null, null);
  }

  public boolean treeSort()
  {
    m_tree.sort();
    return m_haltFlag;
  }

  /**
   * Ends the first phase of tree building in the tree.
   */
  public boolean phase1Finished()
  {
    m_tree.finishPhase1();
    return m_haltFlag;
  }

 
  public boolean setP2Status(final String msg)
  {
    m_statusDibox.setPhase2Status(msg);
    return m_haltFlag;
  }

  
  /**
   * Sets the phase-two range on the dialog and, for a positive count, resizes the tree's leaf
   * lookup table for that many leaves.
   */
  public boolean setPhase2Maximum(int count)
  {
    m_statusDibox.setPhase2Maximum(count);
    if (m_tree != null)
    {
      if (count > 0)
        m_tree.rehashLeafTable(count);
    }
    return m_haltFlag;
  }

  
  public boolean setPhase2Current(int count)
  {
    m_statusDibox.setPhase2Current(count);
    return m_haltFlag;
  }

  /**
   * Copies the map and removes pairs whose left or right name starts with <System_Assigned, or
   * whose two names are equal. A removal shifts later entries down and the loop then steps past
   * one of them, so passes repeat until one removes nothing. Example: [(A,A), (B,B), (C,D)]: pass
   * one removes (A,A) and skips (B,B), pass two removes (B,B), pass three removes nothing, giving
   * [(C,D)].
   */
  private VbzuSchemaMap cleanMap(VbzuSchemaMap schemaMap)
  {
    VbzuSchemaMap toClean = new VbzuSchemaMap(schemaMap);
    boolean needsClean = true;
    while (needsClean)
    {
      needsClean = false;
      for (int i = 0; i < toClean.getCount(); i++)
        if ((toClean.getLeftAt(i).startsWith("<System_Assigned")) ||
            (toClean.getRightAt(i).startsWith("<System_Assigned")) ||
            (toClean.getLeftAt(i).equals(toClean.getRightAt(i))) )
        {
          toClean.removeAt(i);
          needsClean = true;
        }
    }
    return toClean;
    
  }

  /**
   * Shows the message in the status bar when the frame exists, and always as the visible root's
   * label, so the tree must have its visible root by then.
   */
  public boolean updateStatus(String msg)
  {
    // update status bar whenever a new update arrives 
    if(getContainer().getFrame() != null)
      getContainer().showStatus(msg);     
    m_tree.getFirstRootChild().setLabel(msg);
    return m_haltFlag;
  }

  /**
   * No null checks: the toolbar and menus must be built first.
   */
  private void filterOpsSetEnabled(boolean isEnabled)
  {
    m_showSameButton.setEnabled(isEnabled);
    m_showDifferentButton.setEnabled(isEnabled);
    m_showLeftOnlyButton.setEnabled(isEnabled);
    m_showRightOnlyButton.setEnabled(isEnabled);
    m_sameMenuItem.setEnabled(isEnabled);
    m_leftMenuItem.setEnabled(isEnabled);
    m_rightMenuItem.setEnabled(isEnabled);
    m_differentMenuItem.setEnabled(isEnabled);
  }

  /**
   * Viewer controls are always created, so no null checks are needed.
   */
  private void viewersLaunchSetEnabled(boolean isEnabled)
  {
    m_viewersButton.setEnabled(isEnabled);
    m_viewersMenuItem.setEnabled(isEnabled);    
  }

  private void reportSetEnabled(boolean isEnabled)
  {
    m_reportMenuItem.setEnabled(isEnabled);
    m_reportButton.setEnabled(isEnabled); 
  }

  // enable/disable of the synch wizard controls
  private void synchWizLaunchSetEnabled (boolean enabled)
  {
    // Disabling always applies. Enabling is refused in GB pack mode and forced to disabled when
    // both sides are baselines. Does nothing when the synchronization controls were not created.
    if (m_synchWizButton == null || m_synchWizMenuItem == null)
      return;
    
    if (enabled == false)
    {
      m_synchWizButton.setEnabled(enabled);
      m_synchWizMenuItem.setEnabled(enabled);
    }
    else
    {

      // If GB.vbo copy, synchronization is disabled - not allowed.
      if (VtzApp.isUserRunningInGBPackMode())
        return;

      // For baseline sources, disable synchronization button and not allow synch to launch
      if (m_leftIsBaseline && m_rightIsBaseline )
      {
        m_synchWizButton.setEnabled( false );
        m_synchWizMenuItem.setEnabled( false );
        return;
      }
      m_synchWizButton.setEnabled(enabled);
      m_synchWizMenuItem.setEnabled(enabled);  
    } 
  }

  private void diffViewerLaunchSetEnabled(boolean isEnabled)
  {
    m_diffViewerButton.setEnabled(isEnabled);
    m_diffViewerMenuItem.setEnabled(isEnabled); 
  }
  
  // Whether the synch wizard can be launched; false when there is no synch wizard button.
  public boolean synchWizEnabled()
  {
    if ( m_synchWizButton != null )
    {
      return m_synchWizButton.isEnabled();
    }
    else
      return false;
  }

  /**
   * New and refresh controls each exist only in some modes, so each is checked for null.
   */
  private void comparisonSetEnabled(boolean isEnabled)
  {
    if( m_newCompareButton != null )
    {
      m_newCompareButton.setEnabled(isEnabled); 
    }

    if( m_newCompareMenuItem != null)
    {
      m_newCompareMenuItem.setEnabled(isEnabled);
    }

    if( m_refreshButton != null )
    {
      m_refreshButton.setEnabled(isEnabled);
    }

    if( m_refreshMenuItem != null )
    {
      m_refreshMenuItem.setEnabled(isEnabled);
    }
  }

  /**
   * Looks up a leaf by type, schema and name in the tree's pool; null when absent.
   */
  private VtzcItem getItem(int vboType, final String schema, final String name)
  {
    return m_tree.locateLeafInPool(new VbzuDBObjectId(vboType, schema, name));
  }

  /**
   * Re-applies the current filter to one leaf.
   */
  public boolean treeApplyFilterToItem(final int vboType, final String schema, final String name)
  {
    m_tree.applyFilterToItem(getItem(vboType, schema, name));
    return m_haltFlag;
  }

  /**
   * Rebuilds the right-hand view only when the changed leaf is the selected item or lies below it,
   * so updates elsewhere in the tree do not redraw the table.
   */
  public  boolean refreshDetailViewIfNeeded(final int vboType, final String schema, final String name)
  { 
    DTreeSingleSelection selectedRanges = 
      (DTreeSingleSelection) m_tree.getSelection();
    if (selectedRanges.getHasSelection())
    {
      VtzcItem item =
        (VtzcItem) selectedRanges.getSelectionRanges().getFirstItem();           
      if (descendantOf(getItem(vboType, schema, name), item))
        refreshRHS();       
    }
    return m_haltFlag;
  }

  /**
   * Sets the flag every callback returns and re-enables the controls; clearing
   * m_comparisonInProgress stops isExitAllowed from asking about a running compare.
   */
  public void haltComparison()
  {
    m_haltFlag = true;
    stopAudioContinuousIfEnabled(); 
    synchWizLaunchSetEnabled( true );
    reportSetEnabled(true);
    comparisonSetEnabled(true);
    filterOpsSetEnabled(true);     
    m_comparisonInProgress = false;
  }

  /**
   * Walks up non-root parents from candidate until it meets ancestor (true) or runs out (false); a
   * leaf whose parent is the given folder gives true after one step.
   */
  private boolean descendantOf(VtzcItem candidate, VtzcItem ancestor)
  {
    if (candidate == ancestor)
      return true;

    VtzcItem parent = candidate.getNonRootParent();
    if (parent == null)
      return false;
    else
      return descendantOf(parent, ancestor);
  }
  
  /**
   * Builds a read-only object for a baseline version: a repository exemplar is initialized from
   * the baseline, owner, type, schema, name and version, and its backend object is put into an
   * empty, read-only, ASM-mode VtoObject of the same name and type.
   */
  private VtoObject initFromBaseline(Locale locale,
                                     VdbIDLSession reposSession,
                                     String baseline,
                                     String user,
                                     VbzuDBObjectId id,
                                     int roverVersionNo,
                                     int master_rollback_version)
    throws VtoCreationFailureException,
           VboInitFailureException,
           VboInsufficientInitException
  {
    VbozExemplar  exemplar = new VtozExemplar(reposSession, m_vboServer,
                                              myContainer).getBackendExemplarObj();

    exemplar.setSourceSession(null);  // because the source service is not connected.

    exemplar.initFromBaseline(baseline, user,id.getType(), id.getSchema(),
                              id.getName(), roverVersionNo);

    VtoObject vo = VttzAttributesProxy.getEmptyVtoObject(id.getName(), reposSession,
                                             m_vboServer, Integer.toString(id.getType()),id.getSchema());
    vo.setASMMode(true);
    vo.setReadOnlyMode(true);  // set up as read only
    vo.setBackendObj( exemplar.getVboObject() );  

    return vo;
  }

  /**
   * Opens the object viewer dialog for the selected leaf with up to two read-only objects: the
   * left one for states 3, 0, 5 and 6, the right for 4, 0, 5 and 6, each loaded live through its
   * session or from its baseline. A missing session ends quietly; creation, SQL and init failures
   * show an alert. The finally block restores the cursor on every exit.
   */
  private void launchViewers()
  {
    try
    {
      VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), myContainer );   // update cursor

      setVboServer();

      VtzcItem selection = m_tree.getSelectedItem();
      int state = selection.getState();
      boolean loadLeft = 
      (state == 3 ||
       state == 0 ||
       state == 5 ||
       state == 6 );

      boolean loadRight =
      (state == 4 ||
       state == 0 ||
       state == 5 ||
       state == 6 );

      VtoObject left = null;
      VtoObject right = null;
      boolean leftBaseline = false;
      boolean rightBaseline = false;
      
      VbzuDBObjectId id = null;
      // The unmapped id gives the left-side schema and name; the right side uses names mapped
      // through the clean schema map.
      id = selection.getDbObjId();
      id = id.getUnmappedObjId();

      String rightObjName = id.getName();
      String rightSchemaName = "";

      // Views are looked up on the right side under their mapped name.
      if (id.getType() == 16 )
        rightObjName = m_cleanSchemaMap.applyMap(id.getName());

      int master_rollback_version = -1;
      try {
        if (loadLeft)
        {
          connectLeftSource();
          // An empty baseline name means the left side is a live database, loaded through its
          // session.
          if (m_leftBaseline.length() == 0)
          {
            if (m_idlSession1 == null)
              return;
            left = VtzpPropagulePayload.getVtoForExisting(m_idlSession1, -1, m_vboServer,
                                                  id.getType(), 
                                                  id.getSchema(), 
                                                  id.getName()
                                                  );
          }
          else
          {
            VdbIDLSession reposSession = myContainer.getVtzApp().getVboRepositorySession();
            left = initFromBaseline(m_locale, reposSession, m_leftBaseline, m_leftOwner,  
                                    id, m_lVersion, master_rollback_version);
            leftBaseline = true;
          }
        }

      if (loadRight)
      {
        // Objects marked as not mapped keep their own schema on the right; others take the mapped
        // schema.
        if (id.getOther() == "not mapped")
          rightSchemaName = id.getSchema();
        else
          rightSchemaName = m_cleanSchemaMap.applyMap(id.getSchema()); 
        
        connectRightSource(); 
        if (m_rightBaseline.length() == 0)
        {
          if (m_idlSession2 == null)
            return;
          right = VtzpPropagulePayload.getVtoForExisting(m_idlSession2, -1, m_vboServer,
                                                 id.getType(), 
                                                 rightSchemaName, 
                                                 rightObjName
                                                 );
        }
        else
        {
          // initFromBaseline reads schema and name from the id, so the right-side values are
          // written into it first.
          id.setSchema(rightSchemaName);
          id.setName(rightObjName);
          VdbIDLSession reposSession = myContainer.getVtzApp().getVboRepositorySession();
          right = initFromBaseline(m_locale, reposSession, m_rightBaseline, m_rightOwner,  
                                   id, m_rVersion, master_rollback_version);
          rightBaseline = true;
        }
      }
      }
      catch (VtoCreationFailureException vtce)
      {
        String msg;
        // The message names the left side when no left object was produced, otherwise the right
        // side with its mapped schema.
        if (left == null)
          msg = 
            getMsg("10403", 
        VxxTypeConstants.typeIndextoDisplayName(id.getType()),
        id.getQualifiedName(),
        m_leftDisplayName);
        else 
          msg = 
            getMsg("10403",
        VxxTypeConstants.typeIndextoDisplayName(id.getType()),
        (rightSchemaName + "." + id.getName()),
        m_rightDisplayName);
        
        AppAlert ewtAlert = myContainer.getVtzApp().getEwtAlert(msg, 0, 4);
        ewtAlert.setTitle(getMsg("10404"));
        ewtAlert.runAlert();
        ewtAlert.dispose();
        return;
      }
      catch (VdbSQLException vdbe)
      {
        AppAlert ewtAlert = myContainer.getVtzApp().getEwtAlert(vdbe.getMessage(),
                                                                0, 4);
        ewtAlert.setTitle(getMsg("10404"));
        ewtAlert.runAlert();
        ewtAlert.dispose();
        return;
      }
      catch (VboInsufficientInitException viie)
      {
        AppAlert ewtAlert = myContainer.getVtzApp().getEwtAlert(viie.getMessage(),
                                                                0, 4);
        ewtAlert.setTitle(getMsg("10404"));
        ewtAlert.runAlert();
        ewtAlert.dispose();
        return;
      }
      catch (VboInitFailureException vife)
      {
        AppAlert ewtAlert = myContainer.getVtzApp().getEwtAlert(vife.getMessage(),
                                                                0, 4);
        ewtAlert.setTitle(getMsg("10404"));
        ewtAlert.runAlert();
        ewtAlert.dispose();
        return;
      }

      // Both objects are put in read-only mode before display.
      if (left != null)
        left.setReadOnlyMode(true);

      if (right != null)
        right.setReadOnlyMode(true);

      VtzcCompareObjDialog viewerDialog = 
        new VtzcCompareObjDialog((BufferedFrame)myContainer.getFrame(), this,  
                                 left,  leftBaseline, right, rightBaseline
                                 );
      viewerDialog.setVisible(true);
    }
    finally
    {
      VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);  // reset the cursor
    }   
  }
  
  /**
   * Starts the synchronization wizard with the live sessions, sources, baseline flags, candidate
   * lists from the tree, the clean map, owners and one version. Each live side must have a
   * session, else it returns without changing anything. Compare and synchronization controls stay
   * disabled until synchWizCancelledOrFinished.
   */
  private void launchSynchWiz()
  {
    connectLeftSource();
    if (!m_leftIsBaseline && m_idlSession1 == null)
      return;
    connectRightSource();
    if (!m_rightIsBaseline && m_idlSession2 == null)
      return;
    
    VtzsSyncWizard wiz = new VtzsSyncWizard();
    
    // disable
    
    comparisonSetEnabled(false);
    synchWizLaunchSetEnabled(false);

    wiz.setInterface(this);

    Vector vLeft = new Vector(100, 100); // 100 initial capacity with 100 increment
    Vector vRight = new Vector(100, 100);
    // The tree fills the two lists with the objects to synchronize on each side.
    m_tree.getSynchCandidates(vLeft, vRight);

    if (m_wiz != null)
    {
      wiz.setIgnoreTableSpaceFlag(m_wiz.getIgnoreTableSpaceFlag());
      wiz.setIgnoreStorageAttrsFlag(m_wiz.getIgnoreStorageAttrsFlag());
      wiz.setMatchConstraintsByNameFlag(m_wiz.getMatchConstraintsByNameFlag());
      wiz.setIgnoreConstraintNameDiffsFlag(m_wiz.getIgnoreConstraintNameDiffsFlag());
      m_wiz.getRepIDLSession();
    }
    else
    {
      // Without a wizard the flags come from option bits 1, 2, 4 and 8.
      wiz.setIgnoreTableSpaceFlag( (m_options & 1) != 0);
      wiz.setIgnoreStorageAttrsFlag( (m_options & 2) != 0);
      wiz.setMatchConstraintsByNameFlag((m_options & 4) != 0);
      wiz.setIgnoreConstraintNameDiffsFlag((m_options & 8) != 0);
    }

    int mrollbackversion = -1;
    int rversion = 0;
    // Only one version is passed: the left one when the left is a baseline, else the right one.
    if (m_leftIsBaseline)
      rversion = m_lVersion;
    else
      rversion = m_rVersion;
    
    new VtzcRunSynchWizThread(myContainer.getFrame(), 
                              wiz, m_idlSession1, m_idlSession2,
                              m_leftSource, m_rightSource, m_leftIsBaseline, m_rightIsBaseline, vLeft, vRight,
                              m_cleanSchemaMap, m_leftOwner, m_rightOwner, rversion);           
  }

  //methods to implement the abstract class

  protected void  GetVboDBConnection()
  {
    // Required by the abstract superclass; only writes a trace.
    VxxtTRACE.out("GetVboDBConnection");
  }

  
  protected void  getDBConnection()
    {
      
    }

  
  /**
   * Returns null; this component opens no session here.
   */
  protected Object getDBSession(VxxTargetCredentials defaultService)
  {
    return null;
  }

  
  protected String getBannerText(String banner)
    {
      return "Banner text inapplicable";
    }

  // populate tree
  
  public VtaEmTree generateLhsTree()
  {
    // Supplies the tree that populateTree later receives.
    return new VtzcTree(this);
  }

  
  /**
   * Tells the backend that nothing specific is selected (type -1), then shows the leaf table for
   * the whole result or, before any results, the banner. Viewer and diff controls are disabled
   * since no single object is selected.
   */
  public void RootNodeSelected()
  {
    VtzcItem root = m_tree.getFirstRootChild();
    if (m_compareImpl != null)
      m_compareImpl.selectNode(-1, "", "");
    if (root.hasChildren())
    {
      ContainerNodeSelected(root);
    }
    else
    {
      getDetailPanel().showBannerPanel();
    }
    viewersLaunchSetEnabled(false);
    diffViewerLaunchSetEnabled(false);
  }

  /**
   * Single-source compares name each side by schema owner, dual-source ones by source; used in the
   * one-sided banners.
   */
  private String getLeftName()
  {
    String name;
    if (m_scopeSpec.getDualSourceFlag())
      name = m_leftSource;
    else
      name = m_leftOwner;
    return name;
  }

  private String getRightName()
  {
    String name;
    if (m_scopeSpec.getDualSourceFlag())
      name = m_rightSource;
    else
      name = m_rightOwner;
    return name;
  }

  // Shows the banner for the selected object, or its attribute differences in a table.
  
  public void ObjectNodeSelected(VtzcItem selected)
  {
    // Shows a selected leaf. For any state but 5 it sets an image, accessible name and banner on
    // the detail panel: state 6 says identical, 1 and 3 name the right side, 2 and 4 the left, 7
    // and 0 show the id, and any other state reports an error. For state 5 it decodes the leaf's
    // difference collection into a three-column table of attribute, left value and right value,
    // and sizes the columns. The backend is told which node is selected.
    VTADetailPanel panel = (VTADetailPanel) getDetailPanel();
    viewersLaunchSetEnabled(true);

    diffViewerLaunchSetEnabled(false);
    
    int state = selected.getState();
    VtzcItem foundObj = selected;
    Image     theImg;
    VbzuDBObjectId dbObjId = foundObj.getDbObjId();
    int vboType = dbObjId.getType();

    if (m_compareImpl != null)
      m_compareImpl.selectNode(vboType, dbObjId.getSchema(), dbObjId.getName());  

    if (state != 5)
    {
      if (state == 6)
      {
        theImg = m_vtzcImgBundle.getImage("1016");

        // statedesc
        
        foundObj.getAccessibleContext().setAccessibleName(foundObj.getName() 
                                                          + " " +   m_msgBundle.getMessage("7410", false));

        panel.setImage(theImg);
  
        panel.setBanner(new StringBuffer(VxxTypeConstants.typeIndextoName(vboType)).
                        append(" ").append(m_leftSource).
                        append(".").append(foundObj.getName()).
                        append(" is Identical ").append("to ").
                        append(m_rightSource).append(".").append(foundObj.getName()).toString());
  
        
        panel.setBanner(getMsg("7226",
                               VxxTypeConstants.typeIndextoDisplayName(vboType),
                               dbObjId.getName()));
        
        panel.validate();

        m_viewersMenuItem.setLabel(getMsg("7284"));
      }
      else if (state == 1 || state == 3)
      {
        theImg = m_vtzcImgBundle.getImage("1014");

        // statedesc
        
        foundObj.getAccessibleContext().setAccessibleName(foundObj.getName() 
                                                          + " " +   m_msgBundle.getMessage("7412", false));
        
        panel.setImage(theImg);

        // objectlabel
        panel.setBanner(getMsg("7225", 
                               VxxTypeConstants.typeIndextoDisplayName(vboType), 
                               dbObjId.getQualifiedName(), getRightName()));

        panel.validate();
        
        m_viewersMenuItem.setLabel(getMsg("7283"));
      }
      else if (state == 2 || state == 4)
      {
        theImg = m_vtzcImgBundle.getImage("1015");

        // statedesc
        
        foundObj.getAccessibleContext().setAccessibleName(foundObj.getName() 
                                                          + " " +   m_msgBundle.getMessage("7413", false));
      
        panel.setImage(theImg);
       
        // The schema is passed through m_schemaMap before the qualified name for the banner is
        // built.
        String mappedSchema = m_schemaMap.applyMap(dbObjId.getSchema());
        dbObjId.setSchema(mappedSchema); // set for new dblabel

        // objectlabel
        
        panel.setBanner(getMsg("7225",
                               VxxTypeConstants.typeIndextoDisplayName(vboType),
                               dbObjId.getQualifiedName(), getLeftName()));
        panel.validate();

        m_viewersMenuItem.setLabel(getMsg("7283"));
      }
      else if (state == 7 || state == 0)
      {
        theImg = m_vtzcImgBundle.getImage("1020");

        // statedesc
        
        foundObj.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("7414", false));

        panel.setImage(theImg);

        // objectlabel        
        panel.setBanner(getMsg("7227", dbObjId.toString()));   
        panel.validate();        
        m_viewersMenuItem.setLabel(getMsg("7284"));
      }
      else
      {
        new VtoErrorReporter((BufferedFrame)myContainer.getFrame(), getMsg("7320", " " + state), null, null);
      }
      panel.showBannerPanel();
      return;
    }

    // Different: show the attribute differences in a table.

    m_viewersMenuItem.setLabel(getMsg("7284"));
    foundObj.getAccessibleContext().setAccessibleName(foundObj.getName() 
                                                      + " " +   m_msgBundle.getMessage("7411", false));

    // State 5: headers are the attribute title and the two display names.
    String[] headers = { getMsg("7400"), m_leftDisplayName, m_rightDisplayName };
    VbzuDiffCollection dc = getCompResults(foundObj);
    boolean matchByName = false;
    // With match by name (bit 4) the label texts that wrap sub-object ids are left out of the
    // table.
    if ((m_options & 4) != 0)
      matchByName = true;
    String[][] values = dcToValues(dc, !matchByName);
    // No collection means no table: the panel stays as it was.
    if (values == null)
      return;

    rhsPanel.getLayout();

    // Keeps the widths the user gave the previous table before refilling it.
    if (m_AttributeMCW != null)
    {
      for (int col = 0; col < m_AttributeColWidths.length; col++)
      {
        m_AttributeColWidths[col] = m_AttributeMCW.getTable().getColumnWidth(col);
      }
    }

    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), myContainer);

    // Tracks the longest trimmed attribute name, starting from the header, to size the first
    // column.
    int maxLength = headers[0].length();
    String maxLenString = headers[0];
    int rowCount = values.length;
    for (int row = 0; row < rowCount; row++)
    {
      if (values[row][0].trim().length() >= maxLength)
      {
        maxLength = values[row][0].trim().length();
        maxLenString = values[row][0].trim();
      }
    }

    EMDataSource dataSrc = new EMDataSource(headers, values);
    NullOneDDataSource rowHeaderSrc = new NullOneDDataSource(rowCount);

    super.getMCW();

    EMMCWProperty mcwProperty = new EMMCWProperty(null, null);

    if (m_AttributeMCW == null)
    {
      // The grid is built once, with this component listening for clicks and row selection; later
      // calls only swap its data sources.
      m_AttributeMCW = new EMMultiColumnWidget(dataSrc, dataSrc, rowHeaderSrc, this);
      m_AttributeMCW.getGrid().addMouseListener(this);
      m_AttributeMCW.getGrid().addRowSelectListener(this);
    }
    else
    {
      m_AttributeMCW.setDataSources(dataSrc, dataSrc, rowHeaderSrc, true);
    }
    m_MCW = m_AttributeMCW;
    mcwProperty.type = VxxTypeConstants.typeIndextoName(vboType);
    m_AttributeMCW.setProperty(mcwProperty);
    m_AttributeMCW.setMenuFactory(getMenuFactory());
    m_AttributeMCW.setCommandAdapter(getCommandAdapter());
    m_AttributeMCW.getTable().setRowHeaderVisible(false);
    m_AttributeMCW.getGrid().setVerticalSeparatorsVisible(true);
    m_AttributeMCW.getGrid().setHorizontalSeparatorsVisible(true);
    m_AttributeMCW.getGrid().setGridSelection(new MultipleRowSelection());

    Font dFont = new Font("sansserif", Font.PLAIN, 11);
    m_AttributeMCW.setFont(dFont);
    Font attrFont = m_AttributeMCW.getFont();
    FontMetrics attrFM = m_AttributeMCW.getFontMetrics(attrFont);

    // The attribute name column is at most a fixed fraction of the panel width.
    m_AttributeColWidths[0] = attrFM.stringWidth(maxLenString + "     ");
    if (m_AttributeColWidths[0] > panel.getInnerBounds().width * MAX_ATTR_COL_WIDTH)
      m_AttributeColWidths[0] = (int) (panel.getInnerBounds().width * MAX_ATTR_COL_WIDTH);

    // On the first table only, the value columns get the width of their source name plus a space,
    // at least 120 pixels; later tables keep the carried widths.
    if (!bAttributeMCWSet)
    {
      bAttributeMCWSet = true;
      m_AttributeColWidths[1] = attrFM.stringWidth(m_leftSource + " ");
      if (m_AttributeColWidths[1] < 120)
        m_AttributeColWidths[1] = 120;
      m_AttributeColWidths[2] = attrFM.stringWidth(m_rightSource + " ");
      if (m_AttributeColWidths[2] < 120)
        m_AttributeColWidths[2] = 120;
    }

    for (int col = 0; col < m_AttributeColWidths.length; col++)
    {
      m_AttributeMCW.getTable().setColumnWidth(col, m_AttributeColWidths[col]);
    }

    panel.showMCW(m_AttributeMCW);

    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);
  }

  /**
   * Fetches and decodes the difference collection for one leaf. The schema sent is the leaf's own,
   * or the label of its non-root parent when it has one. An insufficient-init failure asks the
   * application to exit.
   */
  VbzuDiffCollection getCompResults(VtzcItem nodeItem)
  {      
    VbzuDiffCollection dc = null;    
    VtzcItem nonRootParent = nodeItem.getNonRootParent();
    VbzuDBObjectId nodeDbObj = nodeItem.getDbObjId();
        
    String nodeParentName = nodeDbObj.getSchema();   

    // for nodes below a parent, the parent's label is used as the schema

    if (nonRootParent != null)
      nodeParentName = nonRootParent.getLabel();

    byte[] bytes = null;
      
    try
    {
      if (m_compareImpl != null)
      {
        bytes = m_compareImpl.getDiffCollection(nodeDbObj.getType(), 
                                            nodeParentName,
                                            nodeDbObj.getName());
      }
    }
    catch(VboInsufficientInitException viie)
    {
      VxxtTRACE.out(viie);
      myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, getMsg("7305", viie.getMessage()));
    }

    dc = VbzuDiffCollection.fromByteArray(bytes);
    return dc;
  }

   /**
    * Enables the diff viewer when the selected row has a multi-line value on either side;
    * hasMultiline also caches both values for the viewer.
    */
   public void cellSelected(TableEvent tableEvent)
  {
    int row = tableEvent.getRow();         // row in subframe result panel
 
    if(hasMultiline(row))    {
       diffViewerLaunchSetEnabled(true);}
    else{
      diffViewerLaunchSetEnabled(false);
      }

  }

  public void cellSelecting(TableEvent tableEvent)
  {
  }
    
  public void cellDeselected(TableEvent tableEvent)
  {
  }
    
  public void cellDeselecting(TableEvent tableEvent)
  {
  }

  /**
   * Same check for grid row selection, but only when exactly one row is selected; with several
   * rows the diff controls keep their state.
   */
  public void rowSelected(GridEvent e)
  {
    int[] rows = m_AttributeMCW.getTable().getGrid().getGridSelection().getSelectedRows();
    
    if( rows != null )
    {
      if( rows.length == 1 )
      {
        if( hasMultiline( e.getRow() ) )
          diffViewerLaunchSetEnabled(true);
        else
          diffViewerLaunchSetEnabled(false);
      }
    }

  }

  public void rowSelecting(GridEvent e){}
  public void rowDeselected(GridEvent e){}
  public void rowDeselecting(GridEvent e){}

 
  /**
   * Reads columns 1 and 2 of row r from the attribute table into m_leftString and m_rightString,
   * then tests them; the attribute table must exist.
   */
  public boolean hasMultiline(int r)
  {
    
      EMDataSource ds = (EMDataSource) m_AttributeMCW.getTable().getGrid().getDataSource();
      m_leftString = (String) ds.getData(1, r);
      m_rightString = (String) ds.getData(2, r);

      return isMultiLineText(m_leftString,m_rightString);
  }

  /**
   * Tests the pair cached by the last hasMultiline call.
   */
  public boolean isMultiLineText()
  {
    return isMultiLineText(m_leftString,m_rightString);
  }

  /**
   * True when either value contains a line break; for example a two-line left value with a
   * one-line right value gives true, two one-line values give false.
   */
  private static boolean isMultiLineText(String left,String right)
  {
    String eol = new String("\n");
    int iLeft = left.indexOf(eol);
    int iRight = right.indexOf(eol);
    
    if((iLeft == -1) && (iRight == -1))
        return false;
    else 
        return true;
  }
  
  /**
   * Opens an 800 by 600 text diff window for the two strings, passing option bit 0x10 (logical SQL
   * compare) to the viewer. Side labels with the left schema and the mapped right schema are set
   * only when the selected object exists on both sides, states 0, 5 and 6.
   */
  public void launchDiffViewer(String left, String right)
  {    
    // begin wait cursor (tied to this component)
    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), myContainer);
      
    VtzdDiffBufferedFrame bf = new VtzdDiffBufferedFrame();
    VtzdDiffViewer viewer = new VtzdDiffViewer(bf);
    viewer.startTextDiff(left, right, VtzdFileInfo.COMPARE_STRINGBUFFERS, (m_options & 0x10) != 0, false);
    bf.setDiffDialog(viewer);
    bf.setSize(800,600);
    bf.setTitle(m_msgBundle.getMessage("10035", false) + " " + m_leftSource + "/" + m_rightSource); 

    VtzApp.centerWindow( bf );

    VtzcItem selection = m_tree.getSelectedItem();
    int state = selection.getState();
    boolean loadLeft =
    (state == 3 ||
     state == 0 ||
     state == 5 ||
     state == 6 );
    
    boolean loadRight =
    (state == 4 ||
     state == 0 ||
     state == 5 ||
     state == 6 );
    
    VbzuDBObjectId dbObj = selection.getDbObjId();
    String type = VxxTypeConstants.typeIndextoDisplayName(dbObj.getType());
    String objectName = type + " " + dbObj.getSchema() + "." + dbObj.getName();
   
    if((loadLeft == true) && (loadRight == true))
    {
      viewer.setObjectInfo(objectName);
      String leftStr = objectName;
      String rightSchemaName = m_cleanSchemaMap.applyMap(dbObj.getSchema());
      viewer.setLabels(leftStr, 
              type +
              " " +
              rightSchemaName 
              + "." +
              dbObj.getName());
    }

    bf.show();

    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);  // reset the cursor
  }

  /**
   * Turns a difference collection into rows of attribute, old value and new value. The array
   * starts at the collection's size and is cut to the rows kept; i is the last row written, and a
   * branch that drops an entry steps i back so the next entry overwrites it. A null collection
   * gives null.
   */
  public static String [][] dcToValues(VbzuDiffCollection coll, boolean displayLabels)
  {
    String[][] attrStringArray = null;
    int i = -1;

    String oS = "";                    // open text items
    String cS = "";                    // close text items
    
    // Label texts that wrap sub-object ids; empty when labels are off.
    if (displayLabels)
    {
      oS = m_msgBundle.getMessage("7401", false);                   // open text items
      cS = m_msgBundle.getMessage("7402", false);                   // close text items
    }
    
    if (coll == null) return null;

    attrStringArray = new String[coll.getSize()][3];
    VbzuDiffEntryEnum dee = coll.elements();
    VbzuDiffEntry d = null;
    VbzuDiffSubobject lastSubObjType = null;
    String            lastSubObjId = "";
    boolean           haveHitOverflow = false;
    
    while ((d = dee.nextEntry()) != null)
    {
      // Ignore child atoms when a complex attribute changes as they'll all have the same subObjType
      if (lastSubObjType == null ||
          lastSubObjType.compareTo(d.getSubObjectType()) !=0 ||
          !lastSubObjId.equals(d.getSubObjectId().toString()))
      {
        // A new row opens unless the entry has the same sub-object type and id as the last
        // EXISTENCE row. Example: attribute A, EXISTENCE of sub-object X, a child of X, attribute
        // B gives three rows, A, X with the child folded in, and B, since B's different sub-object
        // type ends the fold.
        i++;
        VbzuDiffAttribute id = d.getAttributeType();

        // Rows for a sub-object read type, wrapped id and attribute; plain attributes use the
        // attribute name, or a fixed message when either value spans lines.
        if (d.getSubObjectType().compareTo(VbzuDiffSubobject.NONE) != 0) 
          attrStringArray[i][0] = new StringBuffer().append(d.getSubObjectType()).append(" ").append(oS).
                                  append(d.getSubObjectId().toString()).append(cS).append(" ").
                                  append(id.toString()).toString();
        else
          if (isMultiLineText(String.valueOf(d.getOldValue()),d.getNewValue().toString()))
             attrStringArray[i][0] = m_msgBundle.getMessage("10416", false); 
          else
             attrStringArray[i][0] = id.toString();
        // A null old value leaves the left cell null.
        if (d.getOldValue() != null)
          attrStringArray[i][1] = d.getOldValue().toString(); 
        attrStringArray[i][2] = d.getNewValue().toString();

// attribute comparisons

        if ((id.compareTo(VbzuDiffAttribute.EXISTENCE) == 0) || (id.compareTo(VbzuDiffAttribute.OVERFLOW) == 0))  // new or deleted object, so all attributes are different
        {
          // OVERFLOW rows keep their label and set the overflow flag; EXISTENCE rows start a fold
          // and show just the sub-object. Both show dashes, replaced by a marker on the right when
          // the new value is true, otherwise on the left.
          if (id.compareTo(VbzuDiffAttribute.OVERFLOW) == 0)
            haveHitOverflow = true;
          else
          {
            lastSubObjType = d.getSubObjectType();
            lastSubObjId = d.getSubObjectId().toString();
            attrStringArray[i][0] = new StringBuffer().append(lastSubObjType).append(" ").
                                    append(oS).append(lastSubObjId).append(cS).toString();
          }
          attrStringArray[i][1] = "  --  ";
          attrStringArray[i][2] = "  --  ";
          if (d.getNewValue().toString().equals("true"))
            attrStringArray[i][2] = m_msgBundle.getMessage("7403", false);
          else
            attrStringArray[i][1] = m_msgBundle.getMessage("7403", false);
        }
        else if (haveHitOverflow &&
                 d.getSubObjectType() != null &&
                 d.getSubObjectType().toString().equals(VbzuDiffSubobject.subObjectIntToString(24)))
        {
          // Skip entries of this sub object type once an overflow was hit.
          i--;
        }
        else if (id.compareTo(VbzuDiffAttribute.CLUSTER) == 0 && 
                 d.getOldValue().toString().equals("***INVALID CLUSTER STRUCT***"))
          i--; // Ignore "***INVALID CLUSTER STRUCT***" results
        else
        {
          // Any other kept entry ends the fold.
          lastSubObjType = null;
          lastSubObjId = "";
        }
      }
    }

    // Copies out the rows kept, i + 1 of them, which is zero when nothing was kept.
    String[][] newArray = new String[i+1][3];
    for (int j = 0; j <= i; j++)
      newArray[j] = attrStringArray[j];
    return newArray;
  }

  // Shows the state, type, schema and name of all leaves below the selected container node.
  
  public void ContainerNodeSelected(VtzcItem selected)
  {
    // Shows a four-column table of every leaf below the selected node: state (painted by the cell
    // painter), type, schema and name. Leaves are counted in one pass and filled in a second,
    // which stops at the count in case the tree changed between passes. Columns are hidden by
    // depth, widths carried over, and the row height taken from an icon.
    String[] HeadingX;
    String[][] attrStringArray;
   
    VbzuDBObjectId stateNode = selected.getDbObjId();
    int vboType = stateNode.getType();

    String parentName = "";
    // For type 168 nodes the backend is told the parent's type, with this node's name as the
    // parent name.
    if (vboType == 168)
    {
      vboType = selected.getNonRootParent().getDbObjId().getType();
      parentName = stateNode.getName();
    }

    if (m_compareImpl != null)
      m_compareImpl.selectNode(vboType, parentName, "");

    HeadingX = new String[4];
    HeadingX[0] = getMsg("7404");        
    HeadingX[1] = getMsg("7405");
    HeadingX[2] = getMsg("7406");
    HeadingX[3] = getMsg("7407");

    String [][] attribute = {{"","","",""}};

    // Get the number of leaves (items who have no children)
    Enumeration e = m_tree.getEnumeration(selected);
    int count = 0;
    while (e.hasMoreElements())
    {
      VtzcItem thisItem = (VtzcItem) e.nextElement();
      if (isLeafNode(thisItem))
        count++;
    }
    attrStringArray = new String[count][4];
    int maxLength = HeadingX[1].length();
    String maxLenString = HeadingX[1];
    // Build up the attrStringArray values (2D java array)
    e =  m_tree.getEnumeration(selected);
    int index = 0;
    while (e.hasMoreElements())
    {
      VtzcItem candidate = (VtzcItem) e.nextElement();
      if (!isLeafNode(candidate))
        continue;
      if (index >= count)  // Just in case - might occur during a filter
        break;
      
      VbzuDBObjectId dbObjId = candidate.getDbObjId();
      // The state number plus a space; VtzcStateCellPainter paints column 0.
      attrStringArray[index][0] = new StringBuffer().append(candidate.getState()).append(" ").toString();
      attrStringArray[index][1] = VxxTypeConstants.typeIndextoName(dbObjId.getType());
      String left_name = dbObjId.getSchema();
      // Unless the object is marked not mapped, the schema is shown in its full left form from the
      // clean map.
      if ((m_cleanSchemaMap != null) &&
          (dbObjId.getOther() != "not mapped"))
        left_name = m_cleanSchemaMap.fullFromLeftName(dbObjId.getSchema());
      attrStringArray[index][2] = left_name;
      attrStringArray[index][3] = candidate.getLabel();

      if (attrStringArray[index][1].trim().length() >= maxLength)
      {
        maxLength = attrStringArray[index][1].trim().length();
        maxLenString = attrStringArray[index][1].trim();
      }
      index++;
    }

    if (m_StateMCW != null)
    {
      for (int col = 0; col < m_StateColWidths.length; col++)
      {
        m_StateColWidths[col] = m_StateMCW.getTable().getColumnWidth(col);
      }
    }
    
    rhsPanel.getLayout();

    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), myContainer );   // update cursor

    EMDataSource dataSrc = new EMDataSource(HeadingX, attrStringArray);
    
    super.getMCW();

    EMMCWProperty mcwProperty = new EMMCWProperty(null, null);

    if (m_StateMCW == null)    
    {
      m_StateMCW = new EMMultiColumnWidget(dataSrc, this);
    }
    else
    {
      m_StateMCW.setDataSources(
                               dataSrc,
                               dataSrc,
                               null,
                               true);
    }
    m_MCW = m_StateMCW;
    m_StateMCW.setProperty(mcwProperty);
    m_StateMCW.getGrid().setGridSelection(new MultipleRowSelection());
    m_StateMCW.getGrid().setToolTipValue((ToolTipClient) null);
    m_StateMCW.setMenuFactory(getMenuFactory());
    m_StateMCW.setCommandAdapter( this.getCommandAdapter() );    

    // Set the state table font.
    Font dFont = new Font("sansserif", Font.PLAIN, 11);
    m_StateMCW.setFont(dFont);    

    // Set the painter for column A to the painter for this container.
    m_StateMCW.getTable().getGrid().setColumnCellPainter(0, new VtzcStateCellPainter(myContainer));

    // Get the icon height so we can make the default row height large enough to accommodate the
    // icon and leave a little white space. (+6 gives 3 pixel border).
    int rh =  m_vtzcImgBundle.getImage("1018").getHeight(myContainer) + 6;
    m_StateMCW.getTable().getGrid().setDefaultRowHeight(rh);

    // Hide left and right columns for children
    if (selected.getDepth() == 2)
    {
      m_StateMCW.getTable().setColumnVisible(1, false);
      m_StateMCW.getTable().setColumnVisible(2, false);
    }
    else if (selected.getDepth() == 1)
    {
      // Hide left column
      m_StateMCW.getTable().setColumnVisible(1, false);
      
      // Hide right column if other than schema type
      if (!VxxTypeConstants.isSchemaType(selected.getDbObjId().getType()))
        m_StateMCW.getTable().setColumnVisible(2, false);
    }


    // On the first table only, the type column widens to the longest type name and the compare
    // column to left source, separator and right source; these widths only grow here.
    if (!bStateMCWSet)
    {
      bStateMCWSet = true;
      Font compFont = m_StateMCW.getFont();
      FontMetrics compFM = m_StateMCW.getFontMetrics(compFont);     
      int compColWidth = compFM.stringWidth(maxLenString + "  ");
      if( compColWidth > m_StateColWidths[1])
        m_StateColWidths[1] = compColWidth;

      // Now base the compare column width on that of the 
      // compare string because that is both left and right.

      String compString = m_leftSource + getMsg("7408") + m_rightSource;
      int compLen = compFM.stringWidth(compString + " ");

      if(compLen > m_StateColWidths[2])
        m_StateColWidths[2] = compLen;
    }

    for (int col = 0; col < m_StateColWidths.length; col++)
    {
      m_StateMCW.getTable().setColumnWidth(col, m_StateColWidths[col]);
    }

    getDetailPanel().showMCW(m_StateMCW);

    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);

    // default to disabled
    viewersLaunchSetEnabled( false );

    diffViewerLaunchSetEnabled(false);
  }

  /**
   * Null, depth-0 items and items with children are not leaves.
   */
  private boolean isLeafNode(VtzcItem item)
  {
    if (item == null ||
        item.getDepth() == 0 ||
        item.hasChildren())
      return false;

    return true;
  }

   public VtzcDiffWiz getDiffWizard()
  {
    return m_wiz;
  }

  /**
   * Traces the message, optional description and stack, then shows an error reporter owned by the
   * parent frame.
   */
  private void reportAndLogError(String errMsg, String errDesc, Exception e)
  {
    VxxtTRACE.out(errMsg);
    if (errDesc != null)
      VxxtTRACE.out(errDesc);
    VxxtTRACE.stackTrace(e);
    
    BufferedFrame parent = (BufferedFrame)myContainer.getParent();
    new VtoErrorReporter(parent, errMsg,  errDesc, e);
  }

  /**
   * Traces like reportAndLogError, then asks the application to exit with the message.
   */
  private void reportLogAndExit(String errMsg, String errDesc, Exception e)
  {
    VxxtTRACE.out(errMsg);
    if (errDesc != null)
      VxxtTRACE.out(errDesc);
    VxxtTRACE.stackTrace(e);
    
    myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errMsg);
  }

  /**
   * Re-enables compare and synchronization controls after either wizard closes.
   */
  public void synchWizCancelledOrFinished()
  {
    comparisonSetEnabled(true);
    synchWizLaunchSetEnabled(true);
  }

  private String getMsg(String resId)
  {
    return m_msgBundle.getMessage(resId, false);
  }
  /**
   * Null parameters become the text <null> so the message still formats; the two- and
   * three-argument forms do the same.
   */
  private String getMsg(String resId, String param)
  {
    if (param == null)
      param = "<null>";
    Object args[] = new Object[1];
    args[0] = param;
    return m_msgBundle.getMessage(resId, false, args);
  }
  private String getMsg(String resId, String param1, String param2)
  {
    if (param1 == null)
      param1 = "<null>";
    if (param2 == null)
      param2 = "<null>";

    Object args[] = new Object[2];
    args[0] = param1;
    args[1] = param2;
    
    return m_msgBundle.getMessage(resId, false, args);
  }
  private String getMsg(String resId, String param1, String param2, String param3)
  {
    if (param1 == null)
      param1 = "<null>";
    if (param2 == null)
      param2 = "<null>";
    if (param3 == null)
      param3 = "<null>";
    Object args[] = new Object[3];
    args[0] = param1;
    args[1] = param2;
    args[2] = param3;
    return m_msgBundle.getMessage(resId, false, args);
  }

  /**
   * Returns the static title, last set by runCompare or setNames in any instance.
   */
  public String getFrameTitle()
  {
    return m_Frametitle;  
  }

  /**
   * Sets the frame title only when container and frame exist; m_Frametitle is not changed.
   */
  public void setFrameTitle(String title)
  {
    if(myContainer != null)
    {   
      if(myContainer.getFrame() != null)    
        myContainer.getFrame().setTitle(title);
    }
  }

  /**
   * Unregisters the window by its qualified name, then closes sessions and logs out through
   * cleanUp.
   */
  public void destroy()
  {
    VtziExplorerApp.removeApp(m_fullQualifiedName);
    cleanUp();
  }

  /*************************************************************
   * This method is called when a selection is made in the tree
   * and calls methods to change the RHS such that the selected
   * node is displayed in full
   * <p>
   **************************************************************/

  public void dTreeSelectionChanged(DTreeSelectionEvent e)
  {
    refreshRHS();
  }

  public void dTreeSelectionChanging(DTreeSelectionEvent e)
  {
  }

  public void setDefaultContext(EMSelection defaultContext)
  {
    m_defaultContext = defaultContext;
  }

  public EMSelection getDefaultContext()
  {
    return m_defaultContext;
  }

  public void setDiffWizard(VtzcDiffWiz wiz)
  {
    m_wiz = wiz;
  }

  public void diffWizCancelledOrFinished()
  {
    synchWizCancelledOrFinished();
  }

  /**
   * Wraps this component in a new tie object on each call, which is passed to startComparison and
   * showSavedComparisonResults so the backend can reach the callback methods.
   */
  public VbozComparisonStatusCallback getTieObject()
  {
    return (VbozComparisonStatusCallback) new _tie_VbozComparisonStatusCallback(this);
  }

  /***************************************************************
   * This method is used to signal tree refresh engine that this
   * tree node has been collapsed.
   * <br>
   ****************************************************************/
  
  public void dTreeItemCollapsing(DTreeItemEvent e)
  {
  }

  /**
   * Reports the collapse to the backend, turning type 168 nodes into their parent's type with
   * their own name as parent name, as in ContainerNodeSelected.
   */
  public void dTreeItemCollapsed(DTreeItemEvent e)
  {
    VtzcItem collapsedItem = (VtzcItem) e.getItem();
    VbzuDBObjectId dbObj = collapsedItem.getDbObjId();
    int vboType = dbObj.getType();
    String parentName = "";
    if (vboType == 168)
    {
      vboType = collapsedItem.getNonRootParent().getDbObjId().getType();
      parentName = dbObj.getName();
    }

    if (m_compareImpl != null)
      m_compareImpl.setExpanded(vboType, parentName, "", false);
  }

  public void dTreeItemExpanding(DTreeItemEvent e)
  {
  }

  /**************************************************************
   * This method is used to signal tree refresh engine that this
   * tree node has been expanded.
   * <br>
   ***************************************************************/

  public void dTreeItemExpanded(DTreeItemEvent e)
  {
    // Same translation as on collapse, reporting the expansion.
    VtzcItem expandedItem = (VtzcItem) e.getItem();
    VbzuDBObjectId dbObj = expandedItem.getDbObjId();
    int vboType = dbObj.getType();
    String parentName = "";
    if (vboType == 168)
    {
      vboType = expandedItem.getNonRootParent().getDbObjId().getType();
      parentName = dbObj.getName();
    }

    if (m_compareImpl != null)
      m_compareImpl.setExpanded(vboType, parentName, "", true);
  }

  /**
   * Decodes the saved scope spec and sets both schema maps and the tree's map. Any failure,
   * including a tree not yet populated, is only traced. setNames needs this to have run first.
   */
  public void setScopeSpec(byte[] spec)
  {
    try
    {
      m_scopeSpec = VbzuScopeSpec.fromByteArray(spec);
      m_schemaMap = m_scopeSpec.getSchemaMap();
      m_cleanSchemaMap = cleanMap(m_schemaMap);
      m_tree.setSchemaMap(m_cleanSchemaMap);
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
    }
  }

  public void setOptions(int options)
  {
    m_options = options;
  }

  /**
   * Restores names for a reopened comparison. A side counts as a baseline when its owner is
   * non-empty, and its baseline name is then its source. Display names and title follow the
   * runCompare rules; the frame title also gets the comparison name, domain user and either a
   * latest mark or the version number. Needs m_scopeSpec from setScopeSpec.
   */
  public void setNames(String ownerName, String compName, String intraSource,
                       String leftOwner, String rightSource,
                       String rightOwner,
                       int lVersion, int rVersion)
  {
    m_intraSource = intraSource;
    // The intra source doubles as the left source.
    m_leftSource = intraSource;
    m_rightSource = rightSource;
    m_leftOwner = leftOwner;
    m_rightOwner = rightOwner;
    m_lVersion = lVersion;
    m_rVersion = rVersion;
    
    if (m_leftOwner == null || m_leftOwner.equals(""))
      m_leftBaseline = "";
    else
      m_leftBaseline = intraSource;
    
    if (m_rightOwner == null || m_rightOwner.equals(""))
      m_rightBaseline = "";
    else
      m_rightBaseline = rightSource;
    // set boolean
    
    m_leftIsBaseline = m_leftBaseline.length() != 0;
    m_rightIsBaseline = m_rightBaseline.length() != 0;
    
    String baselineTitlePrefix = ""; 
    if(m_scopeSpec.getDualSourceFlag())
    {
      if (m_leftIsBaseline)
        m_leftDisplayName = m_leftOwner + "." + intraSource + ";" + m_lVersion;
      else
        m_leftDisplayName = m_leftSource;
      if (m_rightIsBaseline)
        m_rightDisplayName = m_rightOwner + "." + rightSource + ";" + m_rVersion;
      else
        m_rightDisplayName = m_rightSource;
    } // end DualSourceFlag=true
    else
    { // cross-schema
      m_leftOwner = m_scopeSpec.getSchemaMap().getLeftAt(0);
      m_leftDisplayName = m_leftOwner;
      m_rightOwner = m_scopeSpec.getSchemaMap().getRightAt(0);
      m_rightDisplayName = m_rightOwner;
      if (m_leftIsBaseline)
      {
        baselineTitlePrefix = ownerName + "." + m_leftBaseline + ";" + m_lVersion + "  ";
        m_ownerName = ownerName;
        m_leftOwner = m_ownerName;
        m_rightOwner = m_ownerName;
      } 
    }

    m_Frametitle = getMsg("7212", baselineTitlePrefix + m_leftDisplayName, m_rightDisplayName); 

    String slash = m_msgBundle.getMessage("0007", false);

    String title = m_Frametitle + slash + 
      compName + slash + 
      VtzApp.getDomainUserPlusDomainName();

    // The title says latest only when this window's version equals the container's latest;
    // otherwise the version number is shown.
    int latestCompareVersion = myContainer.getLatestCompareVersion();

    if( latestCompareVersion == m_versionno ) //Latest comparison version
    {
      title = title + slash + getMsg("10078");
    }
    else
    {
        title = title + slash + getMsg("10038", Integer.toString(m_versionno));
    }


    myContainer.getFrame().setTitle(title);
    m_comparisonName = compName;
  }

  /**
   * Called when the save sheet is confirmed: the qualified name is built now that owner and name
   * are known, the window registered under it, and the results saved. Returns true when the save
   * failed and an exit was requested.
   */
  public boolean okButton_Clicked()
  {
    // Delay adding app to VtziExplorerApp until name and owner is known
    
    m_cancelCreate = false;
    m_fullQualifiedName = m_versionno + "." + getCompareOwner() + "." + 
      m_comparisonId + "." + m_comparisonName;
   
    VtziExplorerApp.saveApp(m_fullQualifiedName, myContainer);

    return saveComparison(NEW_COMPARE);
  }

  /**
   * Marks the save sheet as cancelled for isExitAllowed.
   */
  public void cancelButton_Clicked()
  {
    m_cancelCreate = true;
  }

  /**
   * Owner is the wizard's current user, or the saved owner when reopened without a wizard.
   */
  private String getCompareOwner()
  {
    String owner = "";

    if (m_wiz != null)
      owner = m_wiz.getCurrentCMUsername();
    else 
      owner = m_cmusername;
    return owner;
  }

  /**
   * Saves by mode: a new comparison never saved opens the modal property sheet, registering the
   * wizard's listener if any, whose OK leads to saveComparison(NEW_COMPARE); unsaved refreshed
   * results are saved directly as a new version. Otherwise nothing happens. Repository errors show
   * an alert.
   */
  public void saveComparison()
  {
  // check for new or newVersion compare
    if (isNewComparisonNotYetSaved())
    {
      try
      {
        VdbIDLSession reposSession = null;
        reposSession = myContainer.getVtzApp().getVboRepositorySession();

        if(m_wiz != null && m_wiz.getVtoApp() != null)
        {
          m_vtComparison.addVtoAdminObjectListener(m_wiz.getVtoApp().getVtoEventAdapter());
        }

        // Use the newly created comparison
        VtozComparisonPropertySheet compSheet = new VtozComparisonPropertySheet(myContainer.getImageLoader(), true);

        // okButton_Clicked() will call saveComparison(NEW_COMPARE) for save and register.

        compSheet.addCompareBoxListener(this);
      
        compSheet.createModal(m_vtComparison, (BufferedFrame) myContainer.getParent(),
                              getMsg("7071", m_leftDisplayName, m_rightDisplayName));
      }
      catch (VdbSQLException se)
      {
        VxxtTRACE.out("Caught SQLException trying to get repository session.");
        VxxtTRACE.stackTrace(se);

        AppAlert ewtAlert = new AppAlert((BufferedFrame) myContainer.getParent(),
                                                                    0, 1);
        ewtAlert.setTitle(getMsg("10043"));
        ewtAlert.setMessage(getMsg("10039"));
        ewtAlert.runAlert();
        return;
      }
      catch (Exception e)
      {
        AppAlert ewtAlert = 
          new AppAlert((BufferedFrame) myContainer.getParent(), 0, 1);
        ewtAlert.setTitle(getMsg("10043"));
        ewtAlert.setMessage(getMsg("10040"));
        ewtAlert.runAlert();
        return;
      }
    }
    else if (isRefreshComparisonNotYetSaved())
    {
      saveComparison(NEW_VERSION_COMPARE);
    }

  }

  /**
   * Writes the results to the repository through the backend when a scope spec exists, marks both
   * saved flags and hides the save entry. Returns false after success or when nothing was done; on
   * any failure restores the cursor, asks the application to exit and returns true.
   */
  public boolean saveComparison(int compareMode)
  {
    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), myContainer);

   
    try
    {      
      // We are saving the newly created comparison.
      
      if (m_scopeSpec != null)
      {                
        if(compareMode == NEW_COMPARE)
        {
          if (m_compareImpl != null)
          {
            m_compareImpl.saveComparisonResult();    
          }          
        }        
        else if(compareMode == NEW_VERSION_COMPARE)
        {
          m_compareImpl.saveComparisonResult();    
        }

        m_comparisonSaved = true; // We've saved the results at this point in time
        m_refreshComparisonSaved = true;  // The refreshed results have been saved now too

        // No need for save and refresh results buttons now
        m_compareSep.setVisible(false);
        m_saveMenuItem.setVisible(false);        
      } // end m_scopeSpec   
    }
    catch(VboDataSourceUpdateException vdse)
    {
      VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);
      VxxtTRACE.out(vdse);
      myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, getMsg("7305", vdse.reason));
      return true;
    }
    catch(VboInsufficientInitException viie)
    {
      VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);
      VxxtTRACE.out(viie);
      myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, getMsg("7305", viie.getMessage()));
      return true;
    }
    catch(Exception e)  // Catch-all for everything else that occurred during save.
    {
      VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);
      VxxtTRACE.out(e);
      myContainer.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, getMsg("7305", e.getMessage()));
      return true;
    }

    VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), myContainer);  // reset the cursor
    return false;
  }

  /**
   * Passes the description on when a backend object exists.
   */
  public void setDescription(String description)
  {
    if( m_compareImpl != null)
      m_compareImpl.setDescription(description);
  }

  /**
   * Stores the name and sets both backend name fields when a backend object exists.
   */
  public void setComparisonName( String compareName)
  {
    m_comparisonName = compareName;

    if( m_compareImpl != null )
    {
      m_compareImpl.setComparisonName( compareName );
      m_compareImpl.setName( compareName );
    }
  }

  /**
   * Asks the backend whether both sides still exist; a missing one, a SQL error or a lost
   * connection shows an alert and gives false. With no backend object it gives true.
   */
  private boolean participantsOK()
  {
    // verify both participants exist
    try
    {
      if(this.m_compareImpl != null && ! this.m_compareImpl.doParticipantsExist())
      {
        AppAlert ewtAlert = new AppAlert((BufferedFrame)myContainer.getParent(),
                                         2,
                                         4);
        ewtAlert.setTitle(getMsg("10400"));
        ewtAlert.setMessage(getMsg("10401"));  
        ewtAlert.setIcon( m_vtzcImgBundle.getImage("1030"));
        ewtAlert.runAlert();
        return false;
      }
    }
    catch (VdbSQLException se)
    {
      VxxtTRACE.out("Caught SQLException trying to check for baseline existence..");
      VxxtTRACE.stackTrace(se);

      AppAlert ewtAlert = new AppAlert((BufferedFrame) myContainer.getParent(),
                                       0, 1);
      ewtAlert.setTitle(getMsg("7304"));
      ewtAlert.setMessage(getMsg("10402"));
      ewtAlert.runAlert();
      return false;
    }
    catch (VdbLostConnectionException sce)
    {
      VxxtTRACE.out("Caught LostConnectionException trying to check for baseline existence..");
      VxxtTRACE.stackTrace(sce);

      AppAlert ewtAlert = new AppAlert((BufferedFrame) myContainer.getParent(),
                                       0, 1);
      ewtAlert.setTitle(getMsg("7304"));
      ewtAlert.setMessage(getMsg("10402"));
      ewtAlert.runAlert();
      return false;
    }
    return true;
  }

  /**
   * Asks for confirmation; only button result 1 counts as yes.
   */
  private boolean isProceed()
  {
    AppAlert ewtAlert = new AppAlert((BufferedFrame)myContainer.getParent(),
                                     1,
                                     3);
    ewtAlert.setTitle(getMsg("10041"));
    ewtAlert.setMessage(getMsg("10042"));  
    ewtAlert.setIcon( m_vtzcImgBundle.getImage("1030"));
    int confirm = ewtAlert.runAlert();
    if (confirm == 1)
      return true;
    return false;
  }

  /**
   * True for a new comparison (mode 0x02 or 0x0A) not yet saved.
   */
  private boolean isNewComparisonNotYetSaved()
  {
    if ((m_comparisonSaved == false) && isCompareInNewCompareModeOnly())
      return true;
    return false;
  }

  /**
   * True for refreshed results (mode 0x0A or 0x0C) not yet saved.
   */
  private boolean isRefreshComparisonNotYetSaved()
  {
    if (m_refreshComparisonSaved == false && isCompareInRefreshModeOnly())
      return true;
    return false;
  }

  /**
   * Exact matches only, so 0x0C never counts as new.
   */
  private boolean isCompareInNewCompareModeOnly()
  {
    if((m_compareMode == NEW_COMPARE) ||
       (m_compareMode == (NEW_COMPARE | NEW_VERSION_COMPARE)))
      return true;

    return false;
  }

  private boolean isCompareInRefreshModeOnly()
  {
    if((m_compareMode == (NEW_COMPARE | NEW_VERSION_COMPARE)) ||
       (m_compareMode == (VIEW_COMPARE | NEW_VERSION_COMPARE)))
      return true;

    return false;
  }
  
  /**
   * Only the untouched view mode 0x04; after a refresh it is 0x0C and this is false.
   */
  private boolean isCompareInViewModeOnly()
  {
    if((m_compareMode == VIEW_COMPARE))
      return true;

    return false;
  }
  
  /**
   * Decides whether the window may close. Forced exits always pass. A running comparison asks
   * first: answer 2 keeps the window, 1 halts the run and defers to the superclass, anything else
   * goes on to the save check. Unsaved results then ask again: 1 saves and stays open if the sheet
   * was cancelled, 4 keeps the window, other answers go on to the superclass check without saving.
   */
  public boolean isExitAllowed()
  {            
     if (myContainer.isForceExit()) return true;

    // if comparison in progress and the user exit the app
    // present an alert to the user.

    if(m_comparisonInProgress)
    {
      AppAlert ea = myContainer.getVtzApp().getEwtAlert(m_msgBundle.getMessage("10103", false), 
            0, 3 );

      ea.setDefaultButton(2);

      switch( ea.runAlert() )
      {
        case 2:
          ea.dispose();
          return false;
        case 1:
          ea.dispose();
          haltComparison();
          return super.isExitAllowed();
        default:
          break;
        }
    }

    if (isNewComparisonNotYetSaved() || isRefreshComparisonNotYetSaved())
    {            
      AppAlert alert = new AppAlert((BufferedFrame)myContainer.getParent(),
                                    1,
                                    7);
      alert.setTitle(m_msgBundle.getMessage("10036", false));
      alert.setMessage(m_msgBundle.getMessage("10037", false)); 
      alert.setIcon( m_vtzcImgBundle.getImage("1030"));
      int confirm = alert.runAlert();
      switch (confirm)
      {
      case 1:
        saveComparison();
        if (m_cancelCreate)
          return false;// save was cancelled
        break;
      case 4:
        return false;
      default:
        break;
      }        
    }    
    return super.isExitAllowed();
  }
  /***********************************************************************
   * Calculates statistics from the tree structure: the number of leaf
   * objects on the left and on the right, which are passed to the
   * status dialog. It is private
   *
   ************************************************************************/
  private void generateTreeStatistics()
  {        
    // Leaves are counted per state and the totals derived as left = different (5) + left only (3)
    // + same (6) and right = different + right only (4) + same. With 4 different, 2 left only, 3
    // right only and 10 same, left is 16 and right is 17.
    int unknownCount = 0;
    int differentCount = 0;
    int sameCount = 0;
    int leftOnlyCount = 0;
    int rightOnlyCount = 0;
    int otherCount = 0;

    VtzcItem root = m_tree.getFirstRootChild();
    Enumeration e = m_tree.getEnumerationForReportWriter(root);
    VtzcItem candidate;
    int totalCount = 0;
    while (e.hasMoreElements())
    {
      candidate = (VtzcItem) e.nextElement();
      if (!candidate.hasChildren() )
      {
        // Then it is a leaf node so add it to the count for that state
        if( candidate.getState() == 0)
           unknownCount++;
         if( candidate.getState() == 5 )
           differentCount ++;  
         if( candidate.getState() == 6 ) 
           sameCount ++;   
         if( candidate.getState() == 3 )
           leftOnlyCount ++; 
         if( candidate.getState() == 4 ) 
           rightOnlyCount++;  
       }
       totalCount = unknownCount + differentCount + sameCount + leftOnlyCount + rightOnlyCount;  
    }
    
    m_totalLeftCount = differentCount+leftOnlyCount+sameCount;
    m_totalRightCount = differentCount+rightOnlyCount+sameCount;          
    
  }
  
  /* 
     PopupMenuSource method implementation
  */
  public Vector getRMenuCommandItems(TreeItem item)
  {
    // Builds right-click items for type 58 from the menu factory, using a repository session when
    // one can be had, else null. Returns null when getMenuFactory has not yet created the factory.
    // MenuItem entries are also copied into a popup menu, which the factory then updates.
    VdbIDLSession session = null;
    
    int type = 58;
    String selection = VxxTypeConstants.typeIndextoName(type);
    String name      = "";

    try
    {
      session   = myContainer.getVtzApp().getVboRepositorySession();
    }
    catch (Exception ex)
    {
    }

    VttMenuFactoryUtil.getMenuFactory( type );

    Vector menuCommandItems = null;

    if ( m_menuSource != null )
    {
      menuCommandItems = m_menuSource.getRMMenuCommandItems( selection, name, session );
    }

    if ( menuCommandItems != null && menuCommandItems.size() > 0 )
    {
      PopupCommandMenu rMenu = new PopupCommandMenu(); 

      int size = menuCommandItems.size();

      for (int i = 0; i < size; i++)
      {
        if (menuCommandItems.elementAt(i) instanceof MenuItem)
          rMenu.add((MenuItem)menuCommandItems.elementAt(i));
      }
      
      m_menuSource.updateMenu(selection, name, session, rMenu);

      if( size > 0 )
      {
        int increment = 1;
      }
    }
    return menuCommandItems;
  }

// Implement MouseListener methods 
  
  public void mouseClicked(MouseEvent e)
  {
    // A double-click opens the diff viewer when the values cached by the last hasMultiline call
    // span lines.
    if ((e.getClickCount()==2) && isMultiLineText(m_leftString, m_rightString))
    {
      launchDiffViewer(m_leftString, m_rightString);
    }
  }
  
  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

  public VtzcCompareApp getMyContainer()
  {
    return myContainer;
  }
  /**
   * True while the last view or filter thread is still running.
   */
  public boolean isViewingComparison() {

    if ((m_viewThread != null) && m_viewThread.isAlive())
      return true;
    else
      return false;
  }

}
