/*
 * Shows a non-modal dialog listing the stored versions of one plan, baseline or comparison, chosen
 * by the fully qualified class name passed as vtoType. The constructor builds a label row, a
 * two-column grid and a button column, then populateMCW loads the versions through the matching
 * backend object, and readNames reuses that same object to fetch the owner and object name.
 * Selecting or deselecting rows recomputes which buttons are enabled. View, or a double click,
 * opens the single selected version in the explorer, and Remove deletes every selected version
 * after confirmation and reloads the grid. show() only displays the dialog when versions were
 * found.
 */
package oracle.sysman.vtz.vtzi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vto.vtoz.VtozComparison;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;

/**
 * The dialog is its own listener for its buttons, its window events, grid row selection and mouse
 * clicks on the grid.
 */
public class VtziShowVersionsDlgBox extends BufferedDialog implements 
                                            ActionListener,
                                            WindowListener,
                                            GridRowSelectListener,
                                            MouseListener


{
 //Application Components

  private HelpButton     m_helpButton = null;
  private PushButton     m_closeButton = null;
  private PushButton     m_viewButton = null;
  /**
   * Hidden in the constructor unless the domain user matches the object's owner name read from the
   * backend.
   */
  private PushButton     m_removeButton = null;

  private VtxGBPanel     m_ButtonPanel = null;

  /**
   * Front-end objects, created lazily by the show*Versions methods and reused on every later
   * reload; only the one matching m_vtoType is ever set.
   */
  private VtozComparison    m_vtozComparison = null;
  private VtozBaseline      m_vtozBaseline   = null;
  private VtozPlan          m_vtozPlan       = null;

  /**
   * Backend handles narrowed from the front-end objects; readNames, onView and onRemove call
   * through them, so they must be set by populateMCW first.
   */
  private VbozComparison    m_vbozComparison = null;
  private VbozBaseline      m_vbozBaseline   = null;
  private VbozPlan          m_vbozPlan       = null;

  private EMMultiColumnWidget m_mcw = null;
  /**
   * Backs the grid; loadGrid swaps its contents with replaceDataSet instead of rebuilding the
   * widget.
   */
  private EMDataSource        m_dts = null;

  static int                 WIDTH = 400;
  static int                HEIGHT = 400;

  private String                m_vtoType = "";
  private VtzApplication        m_theApp  = null;
  private VdbIDLSession   m_reposSession  = null;
  private VboDBServer         m_vboServer = null;
  /**
   * Set by populateMCW and read by show(), which dismisses the dialog instead of displaying it
   * while this is false.
   */
  private boolean        m_versionsavail  = false;

  /**
   * Shows the number of rows returned by the last non-null version load.
   */
  private LWLabel         m_versionsLabel = null;
  private String              m_objectName = "";
 
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  /**
   * The second header entry is left blank here and filled in by createMCW according to the object
   * type.
   */
  private String      []                m_header = new String [] {
                                                          m_vtzMsgBundle.getMessage("10010",false),
								       ""
                                                                                                };


  /**
   * Owner name from readNames, compared with the domain user to decide whether Remove is shown;
   * stays empty if m_vtoType matches none of the three types.
   */
  String m_username="";
  private VtziExplorerApp m_explorerApp = null;
  /**
   * Kept as a string for the front-end constructors and parsed with Integer.parseInt in readNames.
   */
  private String m_cpid="";

  /** 
   * Constructor for the dialog
   */
  public VtziShowVersionsDlgBox (BufferedFrame frame, 
				 String title, 
				 String cpid,
				 String vtoType, 
				 VdbIDLSession reposSession,
				 VboDBServer vboServer,
				 VtzApplication theApp,
				 VtziExplorerApp explorer)
  {
    // The title is left empty here because the object name is only known after readNames; it is
    // set at the end of the constructor.
    super(frame, "", false);

    m_vtoType     = vtoType;
    m_theApp      = theApp;
    m_reposSession= reposSession;
    m_vboServer   = vboServer;
    m_explorerApp = explorer;
    m_cpid        = cpid;

    super.setLayout(new BorderLayout());
    super.setSize(WIDTH, HEIGHT);

    // Centres the dialog and shifts it 25 pixels right and down, e.g. on a 1024x768 screen a
    // 400x400 dialog lands at x = 512 - 200 + 25 = 337, y = 384 - 200 + 25 = 209.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds(screenSize.width/2 - getSize().width/2 + 25, 
	      screenSize.height/2 - getSize().height/2 + 25,
	      getSize().width, 
	      getSize().height);

    VtxGBPanel outerPanel = new VtxGBPanel();
    EwtContainer labelPanel = new EwtContainer();
    labelPanel.setLayout(new FlowLayout());

    LWLabel cpName = new LWLabel(m_vtzMsgBundle.getMessage("10012",false));
    cpName.setAlignment(1);
    labelPanel.add(cpName);

    m_versionsLabel = new LWLabel(""); 
    m_versionsLabel.setAlignment(1);
    labelPanel.add(m_versionsLabel);

    outerPanel.add(labelPanel, 0,0,1,1,0,18,1.0,1.0,0,0,5,0,0,0);

    super.add(outerPanel, BorderLayout.NORTH);
   
    super.add(createMCW(), BorderLayout.CENTER);

    VtxGBPanel eastPanel = new VtxGBPanel();

    m_ButtonPanel = new VtxGBPanel();

    m_viewButton = new PushButton(m_vtzMsgBundle.getMessage("10013",false));
    // At this point the grid still holds only the blank placeholder row from createMCW, so the
    // button states are computed against that row.
    setViewButton();
    m_ButtonPanel.add(m_viewButton,  0, 0, 1, 1, 2, 10, 1, 1,  0, 0, 5, 0, 0, 0);

    m_removeButton = new PushButton(m_vtzMsgBundle.getMessage("10014",false));
    m_ButtonPanel.add(m_removeButton,  0, 1, 1, 1, 2, 10, 1, 1,  0, 0, 5, 0, 0, 0);
    setRemoveButton();

    m_closeButton = new PushButton(m_vtzMsgBundle.getMessage("7335",false));
    m_ButtonPanel.add(m_closeButton, 0, 2, 1, 1, 2, 10, 1, 1,  0, 0, 5, 0, 0, 0);

    m_helpButton = new HelpButton();
    setHelpBook("master");
    setHelpTopic("vtzVersions_dialog_box");
    m_ButtonPanel.add(m_helpButton, 0, 3, 1, 1, 2, 10, 1, 1,   0, 0, 0, 0, 0, 0);

    eastPanel.add( m_ButtonPanel, 1, 0, 1, 1, 3, 13, 0, 0,   0, 5, 0, 0, 0, 0);

    super.add(eastPanel, BorderLayout.EAST);

    m_closeButton.addActionListener (this);
    m_viewButton.addActionListener (this);
    m_removeButton.addActionListener (this);

    addWindowListener(this);

    // Must run before readNames, because loading the versions is what creates and narrows the
    // backend object that readNames queries.
    populateMCW();

    readNames();

    // Remove is only offered to the user whose name matches the object's owner.
    if(!isUserAllowedToUpdateObject() )
    {
      m_removeButton.setVisible(false);
    }
    else
      m_removeButton.setVisible(true);

    Object[] titleArgs = new Object[1];
    titleArgs[0] = m_objectName;
    setTitle(m_vtzMsgBundle.getMessage("10011",false,titleArgs));

  }

  /**
   * Asks the backend object for the current type for its minimal details, then builds the title
   * name as owner.name. A non-numeric cpid or any backend failure lands in the generic catch and
   * exits the application.
   */
  private void readNames()
  {
    try 
    {
      if(isPlan())
      {
	m_vbozPlan.getMinDetails(Integer.parseInt(m_cpid));
	m_username = m_vbozPlan.getCurrentActiveCMUserName();
	m_objectName = m_vbozPlan.getCurrentActiveCMUserName() + "." + m_vbozPlan.getObjectName();
      }
      else
	if(isBaseline())
        {
          m_vbozBaseline.getMinDetails(Integer.parseInt(m_cpid));
	  m_username = m_vbozBaseline.getCurrentActiveCMUserName();
	  m_objectName = 
	   (m_vbozBaseline.getCurrentActiveCMUserName() + "." +
	    m_vbozBaseline.getObjectName());
        }
        else
	  if(isComparison())
          {
	    m_vbozComparison.getMinDetails(Integer.parseInt(m_cpid));
   	    m_username = m_vbozComparison.getCurrentActiveCMUserName();
	    m_objectName = 
	    (m_vbozComparison.getCurrentActiveCMUserName() + "." +
	     m_vbozComparison.getComparisonName());
          }
    }
    catch (Exception e)
    {
      m_theApp.getVtzApp().exitApp(1,true, e.getMessage());
    }

  }

  private boolean isPlan()
  {
    // Matching is by exact fully qualified class name, so any other string makes all three type
    // checks false.
    if( m_vtoType.equals("oracle.sysman.vto.vtoz.VtozPlan")) 
    {
      return true;
    }
    else
      return false;
  }

  private boolean isBaseline()
  {
    if( m_vtoType.equals("oracle.sysman.vto.vtoz.VtozBaseline")) 
    {
      return true;
    }
    else
      return false;
  }

  private boolean isComparison()
  {
    if( m_vtoType.equals("oracle.sysman.vto.vtoz.VtozComparison")) 
    {
      return true;
    }
    else
      return false;
  }

  /** 
   * Create the Container using EM Multi Column Widget
   */

  private EwtContainer createMCW()
  {
    // A 1x1 GridLayout makes the widget fill the whole centre area of the dialog.
    EwtContainer mcwContainer = new EwtContainer();
    mcwContainer.setLayout(new GridLayout(1, 1));

    // Fill in the second header column according to the object type
    if(isPlan())
    {
      m_header[1] = m_vtzMsgBundle.getMessage("10061",false);
    }
    else
      if(isBaseline())
      {
	m_header[1] = m_vtzMsgBundle.getMessage("10015",false);
      }
      else
        if(isComparison())
        {
	  m_header[1] = m_vtzMsgBundle.getMessage("10016",false);
        }


    // A single row of empty strings gives the widget something to show before populateMCW runs,
    // and the empty version number keeps View and Remove disabled.
    String [][] data = new String[1][ m_header.length];
    data[0][ 0] = "";
    data[0][ 1] = "";

    // Fill the EMMultiColumnWidget with header and data array
    m_dts = new EMDataSource(m_header, data);
    m_mcw = new EMMultiColumnWidget(m_dts, mcwContainer);
    // Multiple-row selection lets Remove delete several versions at once, while View requires
    // exactly one selected row.
    m_mcw.getTable().getGrid().setGridSelection(new MultipleRowSelection());
    m_mcw.getTable().getGrid().addRowSelectListener(this);
    m_mcw.getTable().getGrid().addMouseListener(this);
    // Two 150-pixel columns fit inside the 400-pixel dialog alongside the button column.
    m_mcw.getTable().setColumnWidth(0,150);
    m_mcw.getTable().setColumnWidth(1,150);
    mcwContainer.add(m_mcw);

    return mcwContainer;
  }

  /**
   * Loads the versions for the current type and records whether any exist. When none are found, it
   * shows a type-specific alert. A creation, SQL or lost-connection failure exits the application
   * and clears the flag. It is also called after a removal to reload the grid.
   */
  private void populateMCW()
  {
    try 
    {
      if(isBaseline())
      {
	m_versionsavail = showBaselineVersions();
      }
      else if(isComparison())
      {
	m_versionsavail = showComparisonVersions();
      }
      else if(isPlan())
      {
	m_versionsavail = showPlanVersions();
      }

      // Versions were found, so no alert is needed.
      if(m_versionsavail)
        return;

      String str = "";
      if(isBaseline())
        str = m_vtzMsgBundle.getMessage("10099", false);
      else
        if(isPlan())
          str = m_vtzMsgBundle.getMessage("10100",false);
        else
          if(isComparison())
           str = m_vtzMsgBundle.getMessage("10101",false);

      // Runs the alert to completion and disposes it before returning.
      AppAlert alert = m_theApp.getVtzApp().getEwtAlert(str,1,1);
      alert.runAlert();
      alert.dispose();
    }
    catch (VtoCreationFailureException e)
    {
      m_theApp.getVtzApp().exitApp(1,true, e.getMessage());
      m_versionsavail = false;
    }
    catch (VdbSQLException e)
    {
      m_theApp.getVtzApp().exitApp(1,true, e.getMessage());
      m_versionsavail = false;
    }
    catch (VdbLostConnectionException e)
    {
      m_theApp.getVtzApp().exitApp(1,true, e.getMessage());
      m_versionsavail = false;
    }
    
  }

  private boolean showPlanVersions() throws VtoCreationFailureException,
                                            VdbSQLException,
                                            VdbLostConnectionException
  {
    // The front-end object is created only on the first call, so a reload after removal reuses the
    // existing backend handle.
    if (m_vtozPlan == null) 
    {
      m_vtozPlan = new VtozPlan(m_cpid, m_reposSession, 1,
                                           m_vboServer, m_theApp);
      m_vbozPlan = VbozPlanHelper.narrow(m_vtozPlan.getBackendObj());
    }
    return(loadGrid(m_vbozPlan.getVersions()));
  }

  private boolean showBaselineVersions() throws VtoCreationFailureException,
                                                VdbSQLException,
                                                VdbLostConnectionException
  {
    if (m_vtozBaseline == null) 
    {
      m_vtozBaseline = new VtozBaseline(m_cpid, m_reposSession, 1,
				               m_vboServer, m_theApp);
      m_vbozBaseline = VbozBaselineHelper.narrow(m_vtozBaseline.getBackendObj());
    }
    return(loadGrid(m_vbozBaseline.getVersions()));
  }
  
  private boolean showComparisonVersions() throws VtoCreationFailureException,
                                                  VdbSQLException,
                                                  VdbLostConnectionException
  {
    if (m_vtozComparison == null) 
    {
      // Unlike the plan and baseline objects, the comparison front-end object is built without the
      // application argument.
      m_vtozComparison = new VtozComparison(m_cpid, m_reposSession, 1,
					                       m_vboServer);
      m_vbozComparison = VbozComparisonHelper.narrow(m_vtozComparison.getBackendObj());
    }
     
    return(loadGrid(m_vbozComparison.getVersions()));

  }
  /**
   * Returns true when the backend returned an array, including an empty one, and puts its rows
   * into the grid with the row count in the label. A null array means no versions: the grid is
   * reset to one blank row, the label is left unchanged, and the method returns false.
   */
  private boolean loadGrid(String data[][])
  {
    if(data != null)
    {
      int len = data.length;
      m_versionsLabel.setText(Integer.toString(len));

      m_dts.replaceDataSet(m_header, data);
      return true;
    }
    else
    {
      String [][] blankdata = new String[1][ m_header.length];
      blankdata[0][ 0] = "";
      blankdata[0][ 1] ="";
      m_dts.replaceDataSet(m_header, blankdata);
      return false;
    }
  }

  /**
   * Handles the actionPerformed method
   */
  public void actionPerformed(ActionEvent e)
  {
    // Dispatches by comparing the event source with each button by identity.
    if (e.getSource() == m_closeButton)
    {
      onDismiss();
    }
    else
    if(e.getSource() == m_viewButton)
    {
      onView();
    }
    else
    if(e.getSource() == m_removeButton)
    {
      onRemove();
    }

  }
  
  /**
   * Opens the version in column 0 of the selected row, but only when exactly one row is selected;
   * otherwise it just toggles the busy cursor. Plans and baselines open in the explorer, and
   * comparisons open in the comparison viewer.
   */
  public void onView()
  { 
    try 
    {
      // Sets the busy cursor, which is restored at the end of the try block.
      VtxWindowsUtil.setCursor(3, this);

      int selectedRowNo[] = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();
      int rowCount = selectedRowNo.length;
      String versionNo = "";

      if(rowCount == 1)
      {
	versionNo = (String)m_dts.getData(0, selectedRowNo[0]);
	if(isPlan())
	{
	  String cmObjectName =  m_vbozPlan.getObjectName();
	  String cmUserName = m_vbozPlan.getCurrentActiveCMUserName();

	  String inputVersion = versionNo;
	  try 
	  {
	    // When the backend reports that this row stands for the latest version, the concrete
	    // current version number from getCurrentVersionNo is passed instead of the row's text.
	    if(m_vbozPlan.showLatestVersion(versionNo))
	    {
	      inputVersion = Integer.toString(m_vbozPlan.getCurrentVersionNo());
	    }
	  }
	  catch (VboInsufficientInitException e)
	  {
	    // These failures exit the application, but execution still continues to showApp with the
	    // row's own version text.
	    m_theApp.getVtzApp().exitApp(1,true, e.getMessage());
	  }
	  catch (VdbSQLException e)
	  {
	    m_theApp.getVtzApp().exitApp(1,true, e.getMessage());
	  }
	  catch (VdbLostConnectionException e)
	  {
	    m_theApp.getVtzApp().exitApp(1,true, e.getMessage());
	  }
	  m_explorerApp.showApp(inputVersion,
				cmUserName,
				m_cpid,
				cmObjectName,
				VttziCommandHandler.PLAN,
				m_reposSession);
	}
	else
          if(isBaseline())
          {
	    String cmObjectName =  m_vbozBaseline.getObjectName();
	    String cmUserName = m_vbozBaseline.getCurrentActiveCMUserName();
            m_explorerApp.showApp(versionNo,
		     	    cmUserName,
   			    m_cpid,
			    cmObjectName,
			    VttziCommandHandler.BASELINE,
			    m_reposSession);
          }
      else
        if(isComparison())
        { 
     	  String cmObjectName =  m_vbozComparison.getComparisonName();
	  String cmUserName = m_vbozComparison.getCurrentActiveCMUserName();
	  m_explorerApp.showComparisonViewer(versionNo,
					     cmUserName,
					     m_cpid,
					     cmObjectName,
					     false);
        }
      }
      VtxWindowsUtil.setCursor(0, this);
    }
    catch(VboInsufficientInitException e)
    {
      m_theApp.getVtzApp().exitApp(1,true, e.getMessage());
    }

  }

  /**
   * Asks for confirmation with button 2 as the default. On button 1 it removes every selected
   * version, reloads the grid, refreshes both buttons and reports success. Nothing happens when no
   * row is selected.
   */
  public void onRemove()
  { 
    
    VtxWindowsUtil.setCursor(3, this);

    try
    {
     int selectedRowNo[] = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();
     int rowCount = selectedRowNo.length;
     String versionNo = "";
     if(rowCount > 0)
     {
       // A separate frame owns the confirmation alert and is disposed with it in the inner
       // finally.
       BufferedFrame alertFrame = new BufferedFrame();
       AppAlert alert = new AppAlert(alertFrame, 
                                          m_vtzMsgBundle.getMessage("10019",false),
				       1, 3);
       try
       {
       alert.setDefaultButton(2);
       int alertReturn = alert.runAlert();

           switch (alertReturn) {
            case 1:
              // confirmed: remove every selected version
              String vtoName = new String("");

              // Versions are removed one at a time. If one removal throws, the earlier ones stay
              // removed and the grid is not reloaded.
              for( int rowIndex = 0; rowIndex < rowCount; rowIndex++)
              {
               versionNo = (String)m_dts.getData(0, selectedRowNo[rowIndex]);
	       if(isPlan())
	         m_vbozPlan.removeVersion(versionNo);
               else
                 if(isBaseline())
	           m_vbozBaseline.removeVersion(versionNo);
	         else
	           if(isComparison())
		     m_vbozComparison.removeVersion(versionNo);
              }
    	          // Reloads from the backend; if no versions remain, populateMCW shows its
    	          // no-versions alert and show() will no longer display the dialog.
    	          populateMCW();
		  setViewButton();
	          setRemoveButton();

       
              alert.dispose();

              AppAlert alert1 = 
		      m_theApp.getVtzApp().getEwtAlert(m_vtzMsgBundle.getMessage("10018",false),
						       2,
						       1);
              alert1.runAlert();
	      alert1.dispose();
              break;
          case 2:
	    alert.dispose();
            break;
          }
       }
       finally
       {
         alert.dispose();
         alertFrame.dispose();
       }
       }
    }
    catch (VboDataSourceUpdateException e) 
    {
      // Reports the backend's reason text for a failed update in an alert instead of closing the
      // application.
      AppAlert alert1 =
         m_theApp.getVtzApp().getEwtAlert(e.reason,
                                          1,
                                          1);
      alert1.runAlert();
      alert1.dispose();
      return;
    }
    finally
    { 
      // Restores the normal cursor on every exit path, including the early return from the catch.
      VtxWindowsUtil.setCursor(0, this);
    }
  }
  
  public void windowActivated(WindowEvent e)
  {
  }   
                    
  public void windowClosed(WindowEvent e)
  {
  }     
                    
  public void windowClosing(WindowEvent e)
  {
    // Closing the window behaves the same as pressing Close.
    onDismiss();
  }        
                    
  public void windowDeactivated(WindowEvent e)
  {
  }       
                    
  public void windowDeiconified(WindowEvent e)
  {
  }      
                    
  public void windowIconified(WindowEvent e)
  {
  }       
                    
  public void windowOpened(WindowEvent e)
  {
  }         

  /**
   * Dismiss the dialog
   */
  private void onDismiss()
  {
    setVisible(false);
    dispose();
  }

  /**
   * Enables View only when exactly one row is selected and its version text in column 0 is
   * non-empty, so the blank placeholder row never enables it.
   */
  private void setViewButton()
  {  
    int selectedRowNo[] = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();
    if(selectedRowNo != null )
    {
      String versionNo = (String)m_dts.getData(0, selectedRowNo[0] );
      if ( (selectedRowNo.length == 1) && !versionNo.equals("") &&
	   !versionNo.equals(""))
      {
	m_viewButton.setEnabled(true);
	return;
      }
    }
  
    m_viewButton.setEnabled(false);
  }

  /**
   * Enables Remove when the first selected row has a non-empty version; any number of selected
   * rows is allowed.
   */
  private void setRemoveButton()
  {
    int selectedRowNo[] = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();

    if(selectedRowNo != null )
    {
      String versionNo = (String)m_dts.getData(0, selectedRowNo[0] );

      if ( !versionNo.equals("") ) {
	m_removeButton.setEnabled(true);
	return;
      }
    }
    m_removeButton.setEnabled(false);

  }

  /**
   * Both button states are recomputed after each selection change, because View depends on the
   * selection count and both depend on the row content.
   */
  public void rowDeselected(GridEvent e)
  { 
    setViewButton();
    setRemoveButton();
  }
  public void rowDeselecting(GridEvent e)
  { 
  }
  public void rowSelected(GridEvent e)
  { 
    setViewButton();
    setRemoveButton();
  }
  public void rowSelecting(GridEvent e)
  {
  }

  /**
   * Overrides show so that a dialog with no versions is disposed instead of displayed.
   */
  public void show() 
  {     
      if(m_versionsavail)  
      {
        super.show();
      }
      else
	onDismiss();
  }


  public void mouseClicked(MouseEvent e)
  {
    // A double click goes through onView, which still requires exactly one selected row.
    if (e.getClickCount() == 2) 
    {
      onView();
    }
    else
      return;
  }

  public void mouseEntered(MouseEvent e){}
  public void mouseExited(MouseEvent e) {}
  public void mousePressed(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}
  public void mouseMoved(MouseEvent e) {}
  public void mouseDragged(MouseEvent e) {}

  private boolean isUserAllowedToUpdateObject()
  {
    // Exact, case-sensitive string equality with the logged-in domain user.
    if(VtzApp.getDomainUser().equals(m_username))
    {
      return true;
    }
    else
      return false;
  }

}
