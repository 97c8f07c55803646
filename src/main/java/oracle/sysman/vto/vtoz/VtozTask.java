package oracle.sysman.vto.vtoz;

import java.awt.Dimension;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.vboz.VbozTask;
import oracle.sysman.vbo.vboz.VbozTaskHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Task object behind the task property sheet. It has two pages, pending and history, sharing one
 * VbozTask backend object. Each widget action checks the type of the selected page to decide what
 * to do.
 */
public class VtozTask extends VtozObject 
{
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  private static MessageBundle m_vbozMessage = MessageBundle.getMessageBundle("Vboz");	

  private VtozTaskPropertySheet 	m_taskPS = null;
  private VbozTask 		    	m_taskBackObj = null;
  private VtzApplication	   	m_theApp = null;
  private VdbIDLSession	m_session = null;
  private VboDBServer m_server = null;
  private VtziExplorerApp m_explorerApp = null;
  

/**
 * Constructor method for VtozTask object
 * @param session - current VdbIDLSession object
 * @param theServer current VBoDBServer object
 * @param theApp - singleton VtzApplication object
 * @param explorer - explorer application used to show plans, baselines and comparisons
 * @throws VtoCreationFailureException
 */
  public VtozTask (VdbIDLSession session, VboDBServer theServer,
               VtzApplication theApp, VtziExplorerApp explorer) throws VtoCreationFailureException
  {
    // The backend class name given here is the type that the backend object is narrowed to below.
    super ("oracle.sysman.vbo.vboz.VbozTask", session, theServer, theApp);
    try
    {     
      // Any failure to narrow is rethrown as VtoCreationFailureException carrying only the
      // message, so no fields below are set.
      m_taskBackObj = VbozTaskHelper.narrow(getBackendObj());
    }
    catch(Exception e)
    {
      throw new VtoCreationFailureException(e.getMessage());
    }
    
    // The cast relies on getPS() returning the VtozTaskPropertySheet for this object.
    m_taskPS = (VtozTaskPropertySheet) getPS();    
    m_theApp = theApp;
    m_session= session;
    m_server =theServer;
    m_explorerApp = explorer;
  }
  
  
  /**
   * This method returns the VtoProperty Sheet object's title
   * @returns String title
   */
  public String getPropertySheetDialogTitle() 
  {
    // The title is null unless the object is being created. It uses the same message key as
    // getDisplayName().
    String title = null;

    if ( isCreating() ) 
      title = new String(m_vtozMsgBundle.getMessage ("9077", false)); // task

    return title;
  }
  
  public VtzApplication getVtzApplication() {
	 return m_theApp;
 }
 
 /**
   * This method returns true if pages are resizable
   * @returns boolean true/false
   */
    public boolean arePagesResizable()
    {
        return true;
    }



  /**
   * This method returns preferred size of the property sheet
   * @returns Dimension preferred size
   */
    public Dimension getPreferredPageSize()
    {
        // The width is 150 and the height is 400.
        return new Dimension(150, 400);
    }

  
  /**
   * This method returns the VtoProperty Sheet object's type
   * @returns String type
   */
  public String getType()
  {
    return "oracle_sysman_task";
  }
  
  /**
   * This method returns the Total number of pages of this object
   * @returns int number of pages
   */
  public int getNumPages() 
  {
    // This count must match the cases in getPageAt(). Indexes 0 and 1 are the only ones that build
    // a page.
    return 2;
  }
  
  /**
   * This method returns the basic number of pages of this object
   * @returns int number of page
   */
  public int getNumBasicPages()
  {
    return 2;
  }
  
 
 
  /**
   * This method returns the name of this object
   * @returns String name
   */
  public String getDisplayName() 
  {
    return new String(m_vtozMsgBundle.getMessage ("9077", false)); 
  }
  
  
  /**
   * This method returns the VtoProperty Sheet page object
   * @param index - int index
   * @returns VtoPropertyPage page
   */
  public VtoPropertyPage getPageAt( int index )
  {
    // Each call builds a new page, and both pages are handed the same backend object.
    switch( index )
    {
      case 0: 	
	return new VtozPendingTaskPage( m_vtozMsgBundle.getMessage ("9079", false) ,  
	                 m_taskBackObj);
      case 1: 
	return new VtozHistoryTaskPage( m_vtozMsgBundle.getMessage ("9080", false),  
	                 m_taskBackObj);
    }
    // An index outside 0 and 1 yields null.
    return null;
  }
  
  
  /**
 * This method returns the class name of the property sheet for this object
 * @returns String class name
 */
public String getPropertySheetClassName()
{
  return "oracle.sysman.vto.vtoz.VtozTaskPropertySheet";
}






//----- action methods -----//
  
  /**
   * This method implements the parents keep abstractmethod
   * by delegating to onGoTo()
   * @param None
   * @returns void
   */
  public void onKeep() 
  {
      // Keep behaves exactly like Go To.
      onGoTo();
  }
  
  /**
   * This method implements the Extract action of the Multi Column Widget
   * The method gets the Multi column widget object
   * references the contained Table object, sets title and write the contents of table to the selected file
   * @param None
   * @returns void
   */
  public void onExtract() 
  {
    // Each page type gets its own HTML title before the table is written out. The active page gets
    // an empty title, and any other page type does nothing.
    VtoPropertyPage ps = this.getPS().getSelectedPage();
		if(ps instanceof VtozActiveTaskPage){
			((VtozActiveTaskPage)ps).getMCW().getTable().setHTMLTitle("");
			((VtozActiveTaskPage)ps).getMCW().doExtract(new BufferedFrame());
		}
		else if(ps instanceof VtozPendingTaskPage){
			((VtozPendingTaskPage)ps).getMCW().getTable().setHTMLTitle(m_vtozMsgBundle.getMessage ("9098", false));
			((VtozPendingTaskPage)ps).getMCW().doExtract(new BufferedFrame());
		}
        else if(ps instanceof VtozHistoryTaskPage){
			((VtozHistoryTaskPage)ps).getMCW().getTable().setHTMLTitle(m_vtozMsgBundle.getMessage ("9099", false));
			((VtozHistoryTaskPage)ps).getMCW().doExtract(new BufferedFrame());
	    }

  }
  
  /**
   * This method implements the Undo action of the Multi Column Widget
   * Undo is not supported
   * @param None
   * @returns void
   */
  public void onUndo() 
  {
     
  }
  
  /**
   * This method implements the Purge action of the Multi Column Widget
   * The method gets the Multi column widget object
   * Get the selected row and calls purgeActiveRecords() on the task backend object with selected rows id
   * @param None
   * @returns void
   */
  public void onPurge() 
  {
    String msg = null;
    VtoPropertyPage ps = this.getPS().getSelectedPage();
    
    //Get multi-column widget object
    EMMultiColumnWidget multiCol = null;
    //Selected row numbers
    int[] selectedRows = null;
    // Column that holds the task id: 5 on the active page and 3 on the pending page. Any page that
    // is not an active page is treated as a pending page.
    int idColNum = -1;
    if (ps instanceof VtozActiveTaskPage){
    	multiCol = ((VtozActiveTaskPage)ps).getMCW();
    	msg = "9096";
	    idColNum = 5;	    
    }
    else {
    	multiCol = ((VtozPendingTaskPage)ps).getMCW();
    	msg = "9100";
	    idColNum = 3;	    
        }


    selectedRows = multiCol.getTable().getGrid().getGridSelection().getSelectedRows();
    
    // A null selection shows the "9083" alert. An empty array skips both branches and nothing is
    // shown.
    if (selectedRows != null)
    {
      if (selectedRows.length > 0) {
        // The confirmation alert defaults to button 2, so pressing Enter cancels. Only a result of
        // 1 purges, and 2 closes the alert.
        AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage (msg, false), 
            1, 3);
        appAlert.setDefaultButton(2);
        switch(appAlert.runAlert()) {
        case  1:
	  m_theApp.getVtzApp().setWaitCursor();
        DataSource dataSource = multiCol.getDataSource();
        // The ids are joined with a leading comma, then cut after the first comma. For ids "7" and
        // "9" this builds ",7,9" and sends "7,9".
        String id = new String(""); 
        for (int i=0; i<selectedRows.length; i++)
        {
           String taskId =(String) dataSource.getData(idColNum, selectedRows[i]);
           id = id + "," + taskId;
        }        
        String taskIds = id.substring(id.indexOf(",") + 1);
	VxxtTRACE.out("Ids to be purged are: " +taskIds);
	// A failed update is traced and reported. objectRemoved() runs only on success, but the alert is
	// closed, the cursor restored and the page refreshed either way.
	try {	
		m_taskBackObj.purgeActiveRecords(taskIds);
		objectRemoved();
	} catch(VboDataSourceUpdateException e) {
		VxxtTRACE.out("Sql statement failed" + e.reason);
		AppAlert errAlert = m_theApp.getVtzApp().getEwtAlert(e.reason, 0, 1);
		errAlert.runAlert();
		errAlert.dispose();
	}	
        appAlert.dispose();
        m_theApp.getVtzApp().setDefaultCursor();	
	// Reactivating the selected page reloads its rows after the purge.
	onRefresh();
	break;
        case 2:
        appAlert.dispose();	
        break;
        default:
        }
      }
    }
    else {
        AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage ("9083", false), 
             0, 4);
        appAlert.runAlert();
        appAlert.dispose();
    }
  }  

  /**
   * This method implements the Remove action of the Multi Column Widget
   * The method gets the Multi column widget object
   * Get the selected row and calls removeHistoryRecords() on the task backend object with selected rows id
   * @param None
   * @returns void
   */
  public void onRemove() 
  {
    // The selected page is assumed to be the history page, whose task id is in column 8.
    VtoPropertyPage ps = this.getPS().getSelectedPage();
    // Get multi-column widget object
    EMMultiColumnWidget multiCol = ((VtozHistoryTaskPage)ps).getMCW();
    //Get selected row numbers
    int[] selectedRows = multiCol.getTable().getGrid().getGridSelection().getSelectedRows();
    if (selectedRows != null)
    {
    	if (selectedRows.length > 0)
    	{
			// This confirmation is parented to a new BufferedFrame instead of coming from
			// getEwtAlert(). It also defaults to button 2, which cancels.
			BufferedFrame bufferedFrame = new BufferedFrame();
   			AppAlert appAlert = new AppAlert(bufferedFrame, 
   							m_vtozMsgBundle.getMessage ("9081", false), 
   							1, 3);
			appAlert.setDefaultButton(2);
			
			switch(appAlert.runAlert())
			{
			case  1:
				m_theApp.getVtzApp().setWaitCursor();
  			
        		DataSource dataSource = multiCol.getDataSource();
        		//Concatenate number key, which is fed to removeHistoryRecords()
        		StringBuffer taskIdBuffer = new StringBuffer();
        		// This builds "7,9," for ids "7" and "9", then drops the last character to give
        		// "7,9". At least one row is selected here, so a trailing comma always exists to
        		// drop.
        		for (int i=0; i<selectedRows.length; i++)
        		{
           			String taskId = (String) dataSource.getData(VtozHistoryTaskPage.HISTORY_ID_COL_POS, selectedRows[i]);
           			taskIdBuffer = taskIdBuffer.append(taskId);
           			taskIdBuffer.append(",");
    			}        
        		//Delete the last ","
        		String taskIds = (taskIdBuffer.toString()).substring(0, (taskIdBuffer.toString()).length()-1);
				VxxtTRACE.out("Ids to be removed are: " +taskIds);
				try 
				{	
					m_taskBackObj.removeHistoryRecords(taskIds);
					objectRemoved();
				} 
				catch(VboDataSourceUpdateException e) 
				{
					// A failed update is traced and reported, and the completion alert below is skipped.
					VxxtTRACE.out("Sql statement failed" + e.reason);
					appAlert.dispose();
					bufferedFrame.dispose();
					m_theApp.getVtzApp().setDefaultCursor();
					AppAlert errAlert = m_theApp.getVtzApp().getEwtAlert(e.reason, 0, 1);
					errAlert.runAlert();
					errAlert.dispose();
					break;
				}
				appAlert.dispose();
				m_theApp.getVtzApp().setDefaultCursor();
   	   	   		AppAlert appAlert1 = m_theApp.getVtzApp().getEwtAlert(
			       		m_vtozMsgBundle.getMessage ("9082", false),
			        	2, 1);
			   	appAlert1.runAlert();
			    appAlert1.dispose();
				bufferedFrame.dispose();
				break;
			case 2:
				appAlert.dispose();	
				bufferedFrame.dispose();
				break;
			}			
    	}
    }
    else 
    {
   		AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage ("9083", false), 
     			                                             0, 4);
   		appAlert.runAlert();
    	appAlert.dispose();
    }
  }

  
  /**
   * This method implements the Interrupt method of the widget, 
   * not supported in Task PS
   * @param None
   * @returns void
   */
  public void onInterrupt() 
  {
    
  }
  
  /**
   * This method implements the Refresh method of the widget
   * Reactivates the selected page
   * @param None
   * @returns void
   */
  public void onRefresh() 
  {
    // The wait cursor covers the reload. Page types not listed only toggle the cursor.
    m_theApp.getVtzApp().setWaitCursor(); 
    VtoPropertyPage ps = this.getPS().getSelectedPage();
    if(ps instanceof VtozActiveTaskPage){
      ((VtozActiveTaskPage)ps).onSetActive();
    }
    else if(ps instanceof VtozPendingTaskPage){
      ((VtozPendingTaskPage)ps).onSetActive();
    }
    else if(ps instanceof VtozHistoryTaskPage){
      ((VtozHistoryTaskPage)ps).onSetActive();
    }
    m_theApp.getVtzApp().setDefaultCursor();
  }
  
  
  /**
   * This method implements the "Goto"/"Keep" action of the widget
   * Opens the job property sheet or the explorer view for the selected task
   * @param None
   * @returns void
   */
  public void onGoTo() 
  {
   VtoPropertyPage ps = this.getPS().getSelectedPage();

   // Go To has no action on the active page.
   if ( ps instanceof VtozActiveTaskPage) {
   }
   else if (ps instanceof VtozPendingTaskPage) {
    EMMultiColumnWidget mcw = ((VtozPendingTaskPage)ps).getMCW();
    int[] selectedRows = mcw.getTable().getGrid().getGridSelection().getSelectedRows();
    
    // Exactly one row must be selected. More than one shows "9084"; none or a null selection shows
    // "9083".
    if (selectedRows != null && selectedRows.length != 0){
    	if(selectedRows.length == 1){
			m_theApp.getVtzApp().setWaitCursor();
         	DataSource dataSource = mcw.getDataSource();
        	// Pending page columns used here: 0 is the task name, 3 the schedule id and 5 the
        	// retry count.
        	String taskName = (String) dataSource.getData(0, selectedRows[0]);
         	String taskType = (String)dataSource.getData(4, selectedRows[0]);
         	String schedId = (String)dataSource.getData(3, selectedRows[0]);
         	String retryCount = (String)dataSource.getData(5, selectedRows[0]);
         	String destId = "";
         	// The retry count must parse as an int. Only a value of exactly 1 leads to a job sheet
         	// being opened.
         	if((Integer.parseInt(retryCount))==1){
             	destId = m_taskBackObj.getDestinationId(schedId);
             	// When getDestinationId() returns the "6030" message text, there is no destination
             	// to open, and the "9094" alert is shown.
             	if(!destId.equals(m_vbozMessage.getMessage("6030",false))){
					try {
						VtozDestination destination = new VtozDestination(destId,m_session,
											-1,m_server, m_theApp);
						// The schedule id must parse as an int, because it is used as the job id.
						int jobId = Integer.parseInt(schedId);
						VtozJob vtozJob = new VtozJob(jobId,m_server,m_theApp);
						// The node suffix starts at the first "." and includes it. For example,
						// "a.b" gives ".b", so the job is named taskName + ".b". An id without a
						// dot makes substring throw.
						String nodeName = destId.substring(destId.indexOf("."));
						vtozJob.setObjectName(taskName+nodeName);
						vtozJob.setParentObject(destination);
						VtozJobPropertySheet vtozJobPS = new VtozJobPropertySheet(destination,
							  jobId, getPS().getImageLoader());
						// The job uses the destination's backend object.
						vtozJob.setBackendObj(destination.getBackendObj());
						vtozJobPS.createModeless(vtozJob, new BufferedFrame());
					} catch (VtoCreationFailureException ec){
						VxxtTRACE.out(" destination object creation failed" + ec.reason);
						AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(
						m_vtozMsgBundle.getMessage ("9094", false), 
						0, 1);
						appAlert.runAlert();
						appAlert.dispose();
					}
             		m_theApp.getVtzApp().setDefaultCursor();
             	}
            	else {
              		m_theApp.getVtzApp().setDefaultCursor();
             	 	AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage ("9094", false), 
                 	0, 1);
                 	appAlert.runAlert();
                 	appAlert.dispose();
             	}	
         	}
         	else {
         		m_theApp.getVtzApp().setDefaultCursor();
         	}
    	}
    	else if(selectedRows.length > 1) {
         	AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage ("9084", false), 
                 	0, 1);
         	appAlert.runAlert();
         	appAlert.dispose();
   		}
	}
    else {
     	AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage ("9083", false), 
             0, 1);
     	appAlert.runAlert();
     	appAlert.dispose();        	
     }

   }
   else if (ps instanceof VtozHistoryTaskPage) {
    EMMultiColumnWidget mcw = ((VtozHistoryTaskPage)ps).getMCW();
    int[] selectedRows = mcw.getTable().getGrid().getGridSelection().getSelectedRows();
    
    if (selectedRows != null && selectedRows.length != 0){
    	if(selectedRows.length == 1){
			m_theApp.getVtzApp().setWaitCursor();
         	DataSource dataSource = mcw.getDataSource();
        	// History page columns used here: 0 is the name, 1 the type, 2 the object name and 8
        	// the task id. Column 3 holds the schedule id for plans.
        	String taskName = (String) dataSource.getData(0, selectedRows[0]);
        	String taskType = (String)dataSource.getData(1, selectedRows[0]);
        	String objName = (String)dataSource.getData(2, selectedRows[0]);
        	String taskId = (String)dataSource.getData(VtozHistoryTaskPage.HISTORY_ID_COL_POS, selectedRows[0]);
        	String destId = "";
        	
        	// The task type is matched against the literal strings "Plan", "Comparison" and
        	// "Baseline". Any other type opens nothing.
        	if(taskType.equals("Plan"))
         	{
             	String schedId = (String)dataSource.getData(3, selectedRows[0]);
             	// A schedule equal to the "6000" message opens the plan in the explorer. The
             	// "6001" to "6003" messages open a job sheet instead.
             	if (schedId.equals(m_vbozMessage.getMessage("6000",false)))
            	{
             		// Mode 0 looks up the plan launch ids. Only the first row is used, and its
             		// four columns are passed in order.
             		String[][] dbIdMgtPlanId = m_taskBackObj.getCpLaunchId(taskId,0);
             		if(dbIdMgtPlanId != null)
             		{
                 		m_explorerApp.showApp(dbIdMgtPlanId[0][0],dbIdMgtPlanId[0][1],dbIdMgtPlanId[0][2],
                 	  	dbIdMgtPlanId[0][3],VttziCommandHandler.PLAN, m_session);
                 		m_theApp.getVtzApp().setDefaultCursor();
             		}
             		else
             		{
                 		// Message saying Goto object Failed
                 		m_theApp.getVtzApp().setDefaultCursor();
                 		AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(
                 		m_vtozMsgBundle.getMessage ("9094", false), 
                 		0, 1);
                 		appAlert.runAlert();
                 		appAlert.dispose();
             		}	
               	}
        		else if (schedId.equals(m_vbozMessage.getMessage("6001",false)) ||
								schedId.equals(m_vbozMessage.getMessage("6002",false))||
								schedId.equals(m_vbozMessage.getMessage("6003",false)))
        		{
            		// On this page the destination is looked up by task id, and the task id also
            		// serves as the job id.
            		destId = m_taskBackObj.getDestinationId(taskId);
            		if(!destId.equals(m_vbozMessage.getMessage("6030",false)))
            		{
						try
						{
				 			VtozDestination destination = new VtozDestination(destId,m_session,
						 										-1,m_server, m_theApp);
							int jobId = Integer.parseInt(taskId);
				 			VtozJob vtozJob = new VtozJob(jobId,m_server,m_theApp);
				 			String nodeName = destId.substring(destId.indexOf("."));
				 			vtozJob.setObjectName(taskName+nodeName);
				 			vtozJob.setParentObject(destination);
				 			VtozJobPropertySheet vtozJobPS = new VtozJobPropertySheet(destination,
							  										jobId, getPS().getImageLoader());
				 			vtozJob.setBackendObj(destination.getBackendObj());
				 			vtozJobPS.createModeless(vtozJob, new BufferedFrame());
				 			m_theApp.getVtzApp().setDefaultCursor();
						} catch (VtoCreationFailureException ex){
							VxxtTRACE.out(" destination object creation failed" + ex.reason);
							m_theApp.getVtzApp().setDefaultCursor();
							AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(
							m_vtozMsgBundle.getMessage ("9094", false), 
							0, 1);
							appAlert.runAlert();
							appAlert.dispose();
						}
            		}
            		else 
            		{
                		m_theApp.getVtzApp().setDefaultCursor();
                		AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(
                 		m_vtozMsgBundle.getMessage ("9094", false), 
                 		0, 1);
                		appAlert.runAlert();
                		appAlert.dispose();
            		}	
         		}   

        		else
        		{
        			m_theApp.getVtzApp().setDefaultCursor();
        		}
        	}
        	else if (taskType.equals("Comparison"))
        	{
               	// A null result shows the "9094" alert. Otherwise the first row's four values open
               	// the comparison viewer.
               	String[][] baseline = m_taskBackObj.getDiffLaunchId(taskId);
               	if(baseline != null)
               	{
                  	m_explorerApp.showComparisonViewer(baseline[0][0], baseline[0][1],
                   		baseline[0][2], baseline[0][3], false);
                  	m_theApp.getVtzApp().setDefaultCursor();
               	}
                else
                {
                	m_theApp.getVtzApp().setDefaultCursor();
                	AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(
                                    m_vtozMsgBundle.getMessage ("9094", false), 
                                     0, 1);
                    appAlert.runAlert();
                    appAlert.dispose();
			    }    
            }	
            else if(taskType.equals("Baseline"))
            {
               	// Mode 1 looks up the baseline launch ids. The first row is then shown in the
               	// explorer as a baseline.
               	String[][] plan =  m_taskBackObj.getCpLaunchId(taskId,1);
               	if(plan != null)
               	{
                   	m_explorerApp.showApp(plan[0][0], plan[0][1], plan[0][2],
                   		plan[0][3], VttziCommandHandler.BASELINE, m_session);
                   	m_theApp.getVtzApp().setDefaultCursor();
               	}
                else
                {
                	m_theApp.getVtzApp().setDefaultCursor();
                	AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(
                                 	m_vtozMsgBundle.getMessage ("9094", false), 
                                 	0, 1);
                	appAlert.runAlert();
                	appAlert.dispose();
                }
			}
		}
     	else if(selectedRows.length > 1) {
         	AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage ("9084", false), 
                                 0, 1);
         	appAlert.runAlert();
         	appAlert.dispose();
     	}
		}
     	else {
          	AppAlert appAlert = m_theApp.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage ("9083", false), 
                              0, 1);
          	appAlert.runAlert();
          	appAlert.dispose();
     	}
	  }
   }
}
