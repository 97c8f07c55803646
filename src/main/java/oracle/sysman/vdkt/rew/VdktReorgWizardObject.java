/*
 * Drives a multi-page database reorganization wizard. It wraps a backend reorg object, builds its
 * pages lazily, enables the pages that fit the chosen route, shows a summary, and submits the
 * generated Tcl script as a job. The constructor calls init to bind the backend object and create
 * the script generator. When the wizard is launched on tree-node items, the constructor records
 * each item both in the script generator and in a three-column table, which becomes the selected
 * objects. onAllPagesAdded, setRoute and displayIntroPage block on the m_pages monitor until
 * getPageAt has built the schedule page. On finish, preUpdateDataSource runs the summary dialog
 * and hides the wizard, then updateDataSource submits the job before the superclass update runs.
 */
package oracle.sysman.vdkt.rew;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.wizard.WizardDialog;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgObjectHelper;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorException;
import oracle.sysman.vdkt.utilities.VdktRunTCLJobObject;
import oracle.sysman.vdkt.utilities.VdktScheduleObjectInterface;
import oracle.sysman.vdkt.utilities.VdktSchedulePage;
import oracle.sysman.vdkt.utilities.reports.VdktSummaryDialog;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBWizardObject;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard model that also serves as the schedule object for the shared schedule page, which reads
 * and writes the schedule-later flag, date and time through the accessors below.
 */
public class VdktReorgWizardObject extends VtoDBWizardObject
                                   implements VdktScheduleObjectInterface {   
    /**
     * The session must be non-null, because getService is called on it before init runs. The
     * session, server, client and database name are stored first because init reads them. obj
     * holds VdktReorgWizardSelectedItem elements, or is null when the wizard starts from its menu
     * item.
     */
    public VdktReorgWizardObject(VdbIDLSession session, VboDBServer server,
                                 EMClient client, Vector obj)
                           throws VtoCreationFailureException {
        //Explicitly pass in the backend object
        super("oracle.sysman.vdkb.rew.VdkbReorgObject", session, server);
        m_session = session;
        m_server = server;
        m_client = client;
        m_dbname = m_session.getService();
        // Must run before anything touches m_obj or m_scriptGen, because init narrows the backend
        // object and creates the script generator.
        init();
        try {
            if(obj == null) { // The wizard is being launched from its menu item
                m_inContext = false;
                // With no preselected items the option stays unknown until the options page picks
                // one, and m_selectedObjects stays null.
                m_obj.setReorgOption(ReorgOptionType.REORG_OPTION_UNKNOWN);
            } else { // The wizard is being launched from a tree node
                m_inContext = true;
                String selType = null;
                int    type = -1;
                String selName = null;
                String schemaName = null;
                // Table layout: column 0 is the object name, column 1 is the type name and column
                // 2 is the schema. There is one row per selected item, in the same order as obj.
                ArrayTwoDDataSource data =
                      new ArrayTwoDDataSource(3, obj.size()); 
                // Determine reorg option and set selected objects
                for(int i=0; i<obj.size(); i++) {
                    // Each row overwrites the reorg option, so the last item's type decides it.
                    // For example, a table followed by a tablespace leaves REORG_OPTION_TBSP.
                    VdktReorgWizardSelectedItem selItem =
                                    (VdktReorgWizardSelectedItem)obj.elementAt(i);
                    selName = selItem.getName();
                    type = selItem.getType();
                    // 14 is the tablespace type index
                    if(type == 14) {
                        m_obj.setReorgOption(
                                ReorgOptionType.REORG_OPTION_TBSP);
                        // A tablespace goes to the script generator by name and type only. Its
                        // schema cell is null, which getSelectedObjectNames relies on to print the
                        // bare name.
                        m_scriptGen.addObjectToScript(selName, type);
                        data.setData(0, i, selName);
                        data.setData(1, i, 
                                     VxxTypeConstants.typeIndextoVxxName(type));
                        data.setData(2, i, null);
                    } else {
                        StringBuffer objectBuffer = new StringBuffer();
                        StringBuffer schemaBuffer = new StringBuffer();
                        // Splits "SCOTT.EMP" into schema "SCOTT" and object "EMP", so the schema
                        // and the object name go to separate arguments and table columns.
                        parseSelName(selName, objectBuffer, schemaBuffer);
                        m_obj.setReorgOption(
                                ReorgOptionType.REORG_OPTION_SCHEMA);
                        m_scriptGen.addObjectToScript(schemaBuffer.toString(),
                                                      objectBuffer.toString(),
                                                      type);
                        data.setData(0, i, objectBuffer.toString());
                        data.setData(1, i, 
                                     VxxTypeConstants.typeIndextoVxxName(type));
                        data.setData(2, i, schemaBuffer.toString());
                    }
                }
                // The whole table travels as one transferable. hasSelectedObjects,
                // getSelectedObjectNames and isTableSelected read it back through
                // arraySourceFlavor and only ever look at element 0.
                VdktReorgDTreeTransfer selObjects[] =
                new VdktReorgDTreeTransfer[1];
                selObjects[0] = new VdktReorgDTreeTransfer(data);
                setSelectedObjects(selObjects);
            }
        } catch(VboInsufficientInitException e) {
            VxxtTRACE.out("VboInsufficientInitException: VdktReorgWizardObject: " +
                          e.necessaryInit);
            e.printStackTrace();
            throw new VtoCreationFailureException(
                        "VdktReorgWizardObject VboInsufficientInitException: " +
                         e);
        } catch(VdkbReorgScriptGeneratorException e) {
            VxxtTRACE.out("VdkbReorgScriptGeneratorException: VdktReorgWizardObject " +
                          e.reason);
            e.printStackTrace();
            throw new VtoCreationFailureException(
                        "VdktReorgWizardObject VdkbReorgScriptGeneratorException: " +
                        e);
        } catch (VboDataSourceUpdateException vdsue) {
            VxxtTRACE.out("VboDataSourceUpdateException: VdktReorgWizardObject: " +
                          vdsue.reason);
            vdsue.printStackTrace();
            throw new VtoCreationFailureException(
                        "VdktReorgWizardObject" +
                        " VboDataSourceUpdateException: " +
                        vdsue);
        }
    }

    /**
     * Holds a table for other callers. It is kept apart from the table built in the constructor,
     * which lives only inside m_selectedObjects.
     */
    public void setData(ArrayTwoDDataSource data)
    {
        m_data = data;
    }

    public ArrayTwoDDataSource getData()
    {
        return m_data;
    }
    
    /**
     * Sets the version flags, then binds and initializes the backend object and creates a fresh
     * script generator. Any backend failure is turned into VtoCreationFailureException.
     */
    public void init()
      throws VtoCreationFailureException {

        // With a null session both version flags keep their false defaults. That hides the reorg
        // method page and the online-method page in the routes and leaves out the online line in
        // the summary.
        if(m_session != null ) {
            try {
                // The comparison returns zero or more for a database at or above the given
                // version. For example, a 9.2 database sets both flags to true, and an 8.1.7
                // database sets only the 8.1 flag.
                if(m_session.compareDatabaseProductVersionTo("8.1") >= 0)
                    m_bDB81OrAbove = true;
                else
                    m_bDB81OrAbove = false;
                if(m_session.compareDatabaseProductVersionTo("9.2") >= 0)
                    m_bDB92OrAbove = true;
                else
                    m_bDB92OrAbove = false;
            } catch(VdbLostConnectionException lce) {
                m_bDB81OrAbove = false;
                m_bDB92OrAbove = false;
            } catch(VdbSQLException sqle) {
                m_bDB81OrAbove = false;
                m_bDB92OrAbove = false;
            }
        }
        
        //Init the backend object
        try {
            // The backend object may already have been narrowed by setTargetType or getPageAt, so
            // it is narrowed only when still missing.
            if(m_obj == null) {
                m_obj = VdkbReorgObjectHelper.narrow(getBackendObj());
            }
            m_obj.init(1);
            m_obj.setTargetName(m_dbname);
            // A summary report is generated by default. This runs on every init call, so
            // re-initializing turns the flag back on.
            setGenerateReport(true);
            // A new generator is created each time init runs, replacing any earlier one together
            // with the objects added to it.
            m_scriptGen =
                new VdktReorgScriptGenerator(m_session, m_server, m_client);
        } catch(VboInitFailureException e) {
            VxxtTRACE.out("VboInitFailureException: " +
                          "VdktReorgWizardObject.init: " + e.reason);
            e.printStackTrace();
            throw new VtoCreationFailureException(
                         "VdktReorgWizardObject.init() VboInitFailureException: " +
                         e);
        } catch(VboInsufficientInitException e) {
            VxxtTRACE.out("VboInsufficientInitException: " +
                          "VdktReorgWizardObject.init: " + e.necessaryInit);
            e.printStackTrace();
            throw new VtoCreationFailureException(
                         "VdktReorgWizardObject.init() VboInsufficientInitException: " +
                         e);
        } catch (VboDataSourceUpdateException vdsue) {
            VxxtTRACE.out("VboDataSourceUpdateException: VdktReorgWizardObject.init: " +
                          vdsue.reason);
            vdsue.printStackTrace();
            throw new VtoCreationFailureException(
                        "VdktReorgWizardObject.init()" +
                        " VboDataSourceUpdateException: " +
                        vdsue);
        }
    }

    public boolean getGenerateReport() {
        return m_generateReport;
    }

    public void setGenerateReport(boolean generateReport) {
        m_generateReport = generateReport;
    }

    public VboDBServer getServer() {
        return m_server;
    }

    public VdbIDLSession getSession() {
        return m_session;
    }

    public EMClient getClientComponent() {
        return m_client;
    }
   
    public VdktReorgScriptGenerator getScriptGenerator() {
        return m_scriptGen;
    }

    /**
     * The wizard framework uses this count to request page indexes 0 through 10 from getPageAt.
     */
    public int getNumPages() {
        return PAGE_COUNT;
    }
  
    public String getDisplayName() {
        // The title comes from the shared message bundle. displayIntroPage also passes it to the
        // backend to decide whether the intro page is shown.
        return m_msgBundle.getMessage("3002", false);
    }

    /**
     * Reads the option straight from the backend object, so it reflects whatever the constructor
     * or the options page last set.
     */
    protected ReorgOptionType getReorgOption()
                             throws VboInsufficientInitException{
        return m_obj.getReorgOption();
    }

    public boolean arePagesResizable() {
        return false;
    }
    
    public Dimension getPreferredPageSize()
    {
        return new Dimension(600, 400);
    }
    
    public Dimension getMinimumPageSize()
    {
        return new Dimension(380, 450);
    }
    
    public Dimension getMaximumPageSize()
    {
        return super.getMaximumPageSize();
    }
            
    /**
     * Builds each page the first time its index is requested and caches it in m_pages. Later calls
     * return the same instance. The array index must lie between 0 and PAGE_COUNT - 1, or the
     * array access throws.
     */
    public VtoWizardPage getPageAt(int index) {
        synchronized (m_pages) {
            VtoWizardPage page = m_pages[index];
    
            if(page == null) {
                switch(index) {
                case REORG_INTRO_PAGE:
                    // The intro page can be the first thing requested, so the backend object is
                    // narrowed here if init has not done it. Every page receives m_obj when it is
                    // constructed.
                    if(m_obj == null) {
                        m_obj = VdkbReorgObjectHelper.narrow(getBackendObj());
                    }
                    page = new VdktReorgIntroPage(m_obj, this, m_inContext);
                    break;
                case REORG_OPTIONS_PAGE:
                    page = new VdktReorgOptionsPage(m_obj, this);
                    break;
                case REORG_OBJECT_SELECTION_PAGE:
                    page = new VdktReorgObjectSelPage(m_obj,this);
                    break;
                case REORG_OBJECT_ATTRIBUTES_PAGE:
                    page = new VdktReorgObjectAttrPage(m_obj,this);
                    break;
                case REORG_METHOD_PAGE:
                    page = new VdktReorgMethodPage(m_obj,this);
                    break;
                case REORG_ONLINE_METHOD_PAGE:
                    page = new VdktReorgOnlineMethodPage(m_obj,this);
                    break;
                case REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE:
                    page = new VdktReorgScratchForSchemaPage(m_obj, this);
                    break;
                case REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE:
                    page = new VdktReorgScratchForMigratedPage(m_obj, this);
                    break;
                case REORG_SCRATCH_TBSP_FOR_TBSP_PAGE:
                    page = new VdktReorgScratchForTbspPage(m_obj, this);
                    break;
                case REORG_SCRIPT_PAGE:
                    page = new VdktReorgScriptPage(m_obj,this);
                    break;
                case REORG_SCHEDULE_PAGE:
                    page = new VdktSchedulePage(m_obj,this);
                    break;
                // An unknown index leaves page null, so null is cached and returned, and the next
                // call tries again.
                default:
                    break;
                }
    
                m_pages[index] = page;
            }
    
            // The schedule page has the highest index, so requesting it signals the threads
            // waiting in onAllPagesAdded, setRoute or displayIntroPage that every page slot they
            // touch can now be filled. notify wakes only one waiting thread.
            if (index >= REORG_SCHEDULE_PAGE)
                m_pages.notify();            
    
            return page;
        }
    }

    /**
     * Blocks until the schedule page exists, then applies the initial route while still holding
     * the monitor. The nested setRoute and displayIntroPage calls reacquire the same lock, which
     * Java allows, and their wait loops exit at once.
     */
    public boolean onAllPagesAdded() {
        VxxtTRACE.out("In VdktReorgWizardObject.onAllPagesAdded");
        synchronized (m_pages) {
            while (m_pages[REORG_SCHEDULE_PAGE] == null) {
                try {
                    m_pages.wait();
                }
                catch (InterruptedException ie) {
                }
            }
            setRoute(INITIAL_ROUTE);
        }
        return true;
    }

    /**
     * Enables or disables each page for one of the route constants. Every branch expects the pages
     * it touches to be non-null, which the wait for the schedule page is meant to guarantee. An
     * unrecognized route changes nothing.
     */
    public void setRoute(int nRouteType) {
        synchronized (m_pages) {
            while (m_pages[REORG_SCHEDULE_PAGE] == null) {
                try {
                    m_pages.wait();
                }
                catch (InterruptedException ie) {
                }
            }
            // If the backend is not ready the option stays unknown, and the initial route then
            // takes the non-tablespace branch.
            ReorgOptionType reorgOption = ReorgOptionType.REORG_OPTION_UNKNOWN;
            try {
                reorgOption = m_obj.getReorgOption();
            } catch(VboInsufficientInitException e) {
                VxxtTRACE.out("VboInsufficientInitException: " +
                              "VdktReorgWizardObject.setRoute: " +
                              e.necessaryInit);
            }
            switch (nRouteType) {
            case INITIAL_ROUTE: //The route with which the wizard starts
                // A launch on tree nodes has already fixed the selection, so the options and
                // object-selection pages are disabled.
                if(m_inContext) { //If launched from tree node
                   displayIntroPage();
                   m_pages[REORG_OPTIONS_PAGE].setEnabled(false);
                   m_pages[REORG_OBJECT_SELECTION_PAGE].setEnabled(false);
                   // For tablespaces only the tablespace scratch page, the script page and the
                   // schedule page follow the intro page. Schema objects get the attributes page,
                   // the schema scratch page, and the method page only on 8.1 or later.
                   if(reorgOption == ReorgOptionType.REORG_OPTION_TBSP) {
                       m_pages[REORG_OBJECT_ATTRIBUTES_PAGE].setEnabled(false);                
                       m_pages[REORG_METHOD_PAGE].setEnabled(false);
                       m_pages[REORG_ONLINE_METHOD_PAGE].setEnabled(false);                
                       m_pages[REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE].setEnabled(false); 
                       m_pages[REORG_SCRATCH_TBSP_FOR_TBSP_PAGE].setEnabled(true);                
                       m_pages[REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE].setEnabled(false); 
                   } else {
                       m_pages[REORG_OBJECT_ATTRIBUTES_PAGE].setEnabled(true);
                       if(m_bDB81OrAbove) {
                           m_pages[REORG_METHOD_PAGE].setEnabled(true);
                       } else {
                           m_pages[REORG_METHOD_PAGE].setEnabled(false);
                       }
                       m_pages[REORG_ONLINE_METHOD_PAGE].setEnabled(false);                
                       m_pages[REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE].setEnabled(true); 
                       m_pages[REORG_SCRATCH_TBSP_FOR_TBSP_PAGE].setEnabled(false); 
                       m_pages[REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE].setEnabled(false); 
                   }
                   m_pages[REORG_SCRIPT_PAGE].setEnabled(true);
                   m_pages[REORG_SCHEDULE_PAGE].setEnabled(true);
                } else {
                    displayIntroPage(); 
                    m_pages[REORG_OPTIONS_PAGE].setEnabled(true);
                    m_pages[REORG_OBJECT_SELECTION_PAGE].setEnabled(true);
                    m_pages[REORG_OBJECT_ATTRIBUTES_PAGE].setEnabled(true);                
                    if(m_bDB81OrAbove) {
                        m_pages[REORG_METHOD_PAGE].setEnabled(true);
                    } else {
                        m_pages[REORG_METHOD_PAGE].setEnabled(false);
                    }
                    m_pages[REORG_ONLINE_METHOD_PAGE].setEnabled(false);                
                    m_pages[REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE].setEnabled(true); 
                    m_pages[REORG_SCRATCH_TBSP_FOR_TBSP_PAGE].setEnabled(false); 
                    m_pages[REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE].setEnabled(false); 
                    m_pages[REORG_SCRIPT_PAGE].setEnabled(true);
                    m_pages[REORG_SCHEDULE_PAGE].setEnabled(true);
                }
                break;
            // Called when the schema option is chosen. The online-method page stays disabled here,
            // and SCHEMA_ONLINE_ROUTE is the only route that can turn it on.
            case SCHEMA_ROUTE: //When schema option is chosen on options page
                m_pages[REORG_INTRO_PAGE].setEnabled(true);
                m_pages[REORG_OPTIONS_PAGE].setEnabled(true);
                m_pages[REORG_OBJECT_SELECTION_PAGE].setEnabled(true);
                m_pages[REORG_OBJECT_ATTRIBUTES_PAGE].setEnabled(true);
                if(m_bDB81OrAbove) {
                        m_pages[REORG_METHOD_PAGE].setEnabled(true);
                } else {
                        m_pages[REORG_METHOD_PAGE].setEnabled(false);
                }
                m_pages[REORG_ONLINE_METHOD_PAGE].setEnabled(false);                
                m_pages[REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE].setEnabled(true);
                m_pages[REORG_SCRATCH_TBSP_FOR_TBSP_PAGE].setEnabled(false); 
                m_pages[REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE].setEnabled(false); 
                m_pages[REORG_SCRIPT_PAGE].setEnabled(true);
                m_pages[REORG_SCHEDULE_PAGE].setEnabled(true);
                break;
            // The tablespace route skips the attribute and method pages and offers only the
            // tablespace scratch page.
            case TABLESPACE_ROUTE: //When tablespace option is chosen on options page
                m_pages[REORG_INTRO_PAGE].setEnabled(true);
                m_pages[REORG_OPTIONS_PAGE].setEnabled(true);
                m_pages[REORG_OBJECT_SELECTION_PAGE].setEnabled(true);
                m_pages[REORG_OBJECT_ATTRIBUTES_PAGE].setEnabled(false);                
                m_pages[REORG_METHOD_PAGE].setEnabled(false);
                m_pages[REORG_ONLINE_METHOD_PAGE].setEnabled(false);                
                m_pages[REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE].setEnabled(false);
                m_pages[REORG_SCRATCH_TBSP_FOR_TBSP_PAGE].setEnabled(true); 
                m_pages[REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE].setEnabled(false); 
                m_pages[REORG_SCRIPT_PAGE].setEnabled(true);
                m_pages[REORG_SCHEDULE_PAGE].setEnabled(true);
                break;
            // The migrated-rows route offers only the scratch page for migrated rows among the
            // option-specific pages.
            case MIGRATED_ROW_ROUTE: //When migrated rows option is chosen on options page
                m_pages[REORG_INTRO_PAGE].setEnabled(true);
                m_pages[REORG_OPTIONS_PAGE].setEnabled(true);
                m_pages[REORG_OBJECT_SELECTION_PAGE].setEnabled(true);
                m_pages[REORG_OBJECT_ATTRIBUTES_PAGE].setEnabled(false);                
                m_pages[REORG_METHOD_PAGE].setEnabled(false);
                m_pages[REORG_ONLINE_METHOD_PAGE].setEnabled(false);                
                m_pages[REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE].setEnabled(false);
                m_pages[REORG_SCRATCH_TBSP_FOR_TBSP_PAGE].setEnabled(false); 
                m_pages[REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE].setEnabled(true); 
                m_pages[REORG_SCRIPT_PAGE].setEnabled(true);
                m_pages[REORG_SCHEDULE_PAGE].setEnabled(true);
                break;
            // Unlike SCHEMA_ROUTE, this route enables the method page without the 8.1 check.
            case SCHEMA_ONLINE_ROUTE: // When schema option is selected on Options page
                m_pages[REORG_INTRO_PAGE].setEnabled(true);
                m_pages[REORG_OPTIONS_PAGE].setEnabled(true);
                m_pages[REORG_OBJECT_SELECTION_PAGE].setEnabled(true);
                m_pages[REORG_OBJECT_ATTRIBUTES_PAGE].setEnabled(true);
                m_pages[REORG_METHOD_PAGE].setEnabled(true);
                // The online-method page needs both a 9.2 or later database and at least one table
                // or table partition row in the selection.
                if(m_bDB92OrAbove && isTableSelected()) // DB92 or above and a table is selected
                    m_pages[REORG_ONLINE_METHOD_PAGE].setEnabled(true);                            
                else  
                    m_pages[REORG_ONLINE_METHOD_PAGE].setEnabled(false);                            
                m_pages[REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE].setEnabled(true);
                m_pages[REORG_SCRATCH_TBSP_FOR_TBSP_PAGE].setEnabled(false); 
                m_pages[REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE].setEnabled(false); 
                m_pages[REORG_SCRIPT_PAGE].setEnabled(true);
                m_pages[REORG_SCHEDULE_PAGE].setEnabled(true);
                break;
            default:
                break;
            }
        }
    }
    
    public boolean isLaunchedFromConsole() {
        return m_isLaunchedFromConsole;
    }

    public void setLaunchedFromConsole(boolean launchedFromConsole) {
        m_isLaunchedFromConsole = launchedFromConsole;
    }
    
    /**
     * Returning false when the summary dialog returns false or fails keeps the wizard open.
     * Otherwise the wizard is hidden before the data source update submits the job.
     */
    public boolean preUpdateDataSource(boolean launchedByWizard) {
        if(!launchSummaryDialog()) {
            return false;
        }
        hideWizardOnFinish();
        return true;
    }
   
    /**
     * The job is created and submitted before the superclass update runs. CreateAndSubmitJob
     * handles its own failures, so it never stops the superclass call.
     */
    public void updateDataSource()
      throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException {
        CreateAndSubmitJob();
        super.updateDataSource();
    }

    /**
     * Callers pass an array whose first element supports arraySourceFlavor. The readers below use
     * only element 0 and expect the array to be non-null and non-empty.
     */
    public void setSelectedObjects(Transferable[] objs) {
        m_selectedObjects = objs;
    } 

    public Transferable[] getSelectedObjects(){
        return m_selectedObjects;
    }

    public Vector getScriptObjects() {
        return m_scriptObjects;
    }

    public void setScriptObjects(Vector scriptObjects) {
        m_scriptObjects = scriptObjects;
    }
    
    /**
     * Returns true only when the first transferable supports the array flavor and its table has at
     * least one row. An unsupported flavor, an I/O error or an empty table gives false.
     */
    public boolean hasSelectedObjects() {
        try {
            if(m_selectedObjects[0].isDataFlavorSupported(
                                        VdktReorgDTreeTransfer.arraySourceFlavor)) {
    
                ArrayTwoDDataSource data = (ArrayTwoDDataSource)
                     m_selectedObjects[0].getTransferData(
                                            VdktReorgDTreeTransfer.arraySourceFlavor);
                if(data.getRowCount() > 0)
                    return true;
            }
        } catch(UnsupportedFlavorException fe) {
            VxxtTRACE.out("UnsupportedFlavorException: VdktReorgWizardObject.hasSelectedObjects: " +
                          fe.getMessage());
            fe.printStackTrace();
            return false;
        } catch(IOException ioe) {
            VxxtTRACE.out("UnsupportedFlavorException: VdktReorgWizardObject.hasSelectedObjects: " +
                          ioe.getMessage());
            VxxtTRACE.stackTrace(ioe);
            return false;
        }
        return false;
    }

    public void setScheduleLater(boolean schedule) {
        m_scheduleLater = schedule;
    }

    public boolean getScheduleLater() {
        return m_scheduleLater;
    }

    public void setScheduleDate(String schedStartDate) {
        m_scheduleDate = schedStartDate;
    }

    public String getScheduleDate() {
        return m_scheduleDate;
    }

    public void setScheduleTime(String schedStartTime) {
        m_scheduleTime = schedStartTime;
    }

    public String getScheduleTime() {
        return m_scheduleTime;
    }

    /**
     * Builds the summary in three categories: reorganization settings, job details and selected
     * objects. It returns the dialog's result, and any exception is traced and gives false.
     */
    public boolean launchSummaryDialog() {
        VdktSummaryDialog summaryDialog = null;
        boolean proceed = false;
        // Unused.
        BufferedFrame parent = getWizard().getParentFrame();
        String selectedObjects[] = null;
        try {
            summaryDialog = 
                 new VdktSummaryDialog(getWizard().getWizFrame(), 
                                       m_msgBundle.getMessage("3140", false),
                                       true);

            summaryDialog.addCategory(m_msgBundle.getMessage("3141", false));
            // The option chooses one of three value texts. Any option other than tablespace or
            // migrated rows, including unknown, shows the schema text.
            ReorgOptionType reorgOption = m_obj.getReorgOption();
            if(reorgOption == ReorgOptionType.REORG_OPTION_TBSP) {
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3142", false),
                                            m_msgBundle.getMessage("3143", false));
            } else if(reorgOption == ReorgOptionType.REORG_OPTION_MIGRATED) {
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3142", false),
                                            m_msgBundle.getMessage("3145", false));
            } else {
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3142", false),
                                            m_msgBundle.getMessage("3144", false));
            }
            // Without a scratch tablespace a fixed message is shown in place of a name.
            if(!m_obj.isUsingScratchTS())
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3150", false),
                                            m_msgBundle.getMessage("3151", false));
            else
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3150", false),
                                            m_obj.getScratchTS());            
            // The online or offline line appears only for a schema reorg on an 8.1 or later
            // database, matching when the routes can enable the method page.
            if(m_bDB81OrAbove && reorgOption == ReorgOptionType.REORG_OPTION_SCHEMA) {
                if(!getScriptGenerator().isOnlineReorgEnabled())
                    summaryDialog.addLabelValue(m_msgBundle.getMessage("3146", false),
                                                m_msgBundle.getMessage("3147", false));
                else
                    summaryDialog.addLabelValue(m_msgBundle.getMessage("3146", false),
                                                m_msgBundle.getMessage("3148", false));
            }
            summaryDialog.addCategory(m_msgBundle.getMessage("3152", false));
    
            summaryDialog.addLabelValue(m_msgBundle.getMessage("3153", false),
                    m_obj.getJobName());
    
            summaryDialog.addLabelValue(m_msgBundle.getMessage("3154", false),
                    m_obj.getJobDescription());

            summaryDialog.addLabelValue(m_msgBundle.getMessage("3149", false),
                                        m_obj.getTargetName());
    
            // A later schedule adds date and time rows taken as stored strings from the schedule
            // page. Running now adds only a single row.
            if (getScheduleLater()) {
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3155", false),
                                            m_msgBundle.getMessage("3157", false));
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3158", false),
                                            getScheduleDate());
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3159", false),
                                            getScheduleTime());
            }
            else {
                summaryDialog.addLabelValue(m_msgBundle.getMessage("3155", false),
                                            m_msgBundle.getMessage("3156", false));
            }
    
            summaryDialog.addCategory(m_msgBundle.getMessage("3160", false));
            
            // This can return null if the selection cannot be read, and the loop below would then
            // throw. The catch-all turns that into a false result.
            selectedObjects = getSelectedObjectNames();
    
            for(int i = 0; i < selectedObjects.length; i++) {
                summaryDialog.addValue(selectedObjects[i]);
            }
            summaryDialog.setHelpProvider(((VdktReorgWizard)
                                              getWizard()).getHelpProvider());
            summaryDialog.setHelpBook("vdktrew");
            summaryDialog.setHelpTopic("vdktrewReorg_Wizard_Summary");
            
            proceed = summaryDialog.runSummaryDialog();
        } catch( Exception e ) {
            VxxtTRACE.out("Exception: " +
                          "VdktReorgWizardObject.launchSummaryDialog: " +
                          e.getMessage());
            e.printStackTrace();           
        }
        return proceed;
    }
    
    /**
     * Formats each row of the selected-objects table as a display name. The result is null when
     * the first transferable lacks the array flavor or reading it fails.
     */
    public String[] getSelectedObjectNames() {
        String selectedObjects[] = null;
        try {
            if(m_selectedObjects[0].isDataFlavorSupported(
                                        VdktReorgDTreeTransfer.arraySourceFlavor)) {
                
                ArrayTwoDDataSource data = (ArrayTwoDDataSource)
                    m_selectedObjects[0].getTransferData(
                                           VdktReorgDTreeTransfer.arraySourceFlavor);                    
                int rowCount = data.getRowCount();
                selectedObjects = new String[rowCount];
                for(int i = 0; i < rowCount; i++) {
                    // Schema is column 2 and name is column 0. The name is split at its first dot
                    // into object and partition. For example, schema "SCOTT" and name "EMP.P1"
                    // give "SCOTT.EMP.P1", and schema "SCOTT" with "EMP" gives "SCOTT.EMP".
                    String schema = (String) data.getData(2,i);
                    String name = (String) data.getData(0,i);
                    int indexOfDot;
                    String objName = null;
                    String partName = null;
                    indexOfDot = name.indexOf('.');
                    if(indexOfDot != -1) {
                        objName = name.substring(0, indexOfDot);
                        partName = name.substring((indexOfDot + 1));
                    } else
                        objName = name;

                    // Rows with a null schema, which the constructor writes for tablespaces, show
                    // only the part before the first dot. For example, "USERS" stays "USERS".
                    if(schema == null)
                        selectedObjects[i] = objName;                            
                    else {
                        if(partName == null)
                            selectedObjects[i] = 
                                        new StringBuffer().append(schema).append(".").
                                                  append(objName).toString();  
                        else
                            selectedObjects[i] = 
                                        new StringBuffer().append(schema).append(".").
                                                  append(objName).append(".").
                                                  append(partName).toString(); 
                    }   
                }
            }
        } catch(UnsupportedFlavorException fe) {
            VxxtTRACE.out("UnsupportedFlavorException: VdktReorgWizardObject.getSelectedObjectNames: " +
                           fe.getMessage());
            fe.printStackTrace();           
        } catch(IOException ioe) {
            VxxtTRACE.out("UnsupportedFlavorException: VdktReorgWizardObject.getSelectedObjectNames: " +
                          ioe.getMessage());
             VxxtTRACE.stackTrace(ioe);
        }
        return selectedObjects ;
    }
    
    /**
     * Passes arguments and the generated script to the backend object, then hands it to a new
     * VdktRunTCLJobObject to create and submit the job. Every failure is traced rather than
     * thrown, so updateDataSource always goes on.
     */
    private void CreateAndSubmitJob() {
        if(m_obj == null) {
            VxxtTRACE.out("VdktReorgWizardObject.CreateAndSubmitJob: invalid backend object");
            return;
        }
        try {
            String role = m_session.getRole();
            // For example, a session role of <role> gives the argument string "agent false
            // proceed_and_cleanup <role>".
            String parameters = new StringBuffer().append("agent false").
                                     append(" proceed_and_cleanup ").
                                     append(role).toString();
            //Argv parameters passed to backend object
            m_obj.setParameters(parameters);
            m_obj.setCommitMode(0);
        } catch (VboInsufficientInitException vie) {
            VxxtTRACE.out("VdktReorgWizardObject.CreateAndSubmitJob.VboInsufficientInitException: " +
                          vie.necessaryInit);
            vie.printStackTrace();
        }
        
        VdktReorgScriptGenerator scriptGen = getScriptGenerator();
        // This check comes before the wait cursor is set, so an early return leaves the cursor
        // unchanged.
        if(scriptGen == null) {
            VxxtTRACE.out("VdktReorgWizardObject.CreateAndSubmitJob: invalid script generator object");
            return;
        }

        VtoWizardFrame frmWizard = getWizard().getWizFrame();
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, frmWizard);

        try {
            m_obj.setScript(scriptGen.getTclScript());
            // The notification listener is registered only once and is reused across submissions.
            // doCleanup and finalize remove it.
            if(m_jobListener == null) {
                m_jobListener = new VdktReorgJobNotificationListener();
                m_client.addNotificationListener(m_jobListener);
            }
            // A new job object is built for each submission and replaces the previous one in
            // m_jobObject.
            m_jobObject = new VdktRunTCLJobObject(m_obj, this, m_client);
            m_jobObject.CreateAndSubmitJob(getFrame(), true);
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frmWizard);
        } catch(VboInsufficientInitException vie) {
            VxxtTRACE.out("VdktReorgWizardObject.CreateAndSubmitJob() exception: " +
                          vie.necessaryInit);
            vie.printStackTrace();
            // The default cursor is restored on both the success path and this failure path.
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frmWizard);
        }
    }
    
    /**
     * Waits for the schedule page, enables the intro page, then asks the backend whether it should
     * be shown for this wizard title and the session user. If not, the options page is selected
     * directly.
     */
    public void displayIntroPage() {
        synchronized (m_pages) {
            while (m_pages[REORG_SCHEDULE_PAGE] == null) {
                try {
                    m_pages.wait();
                }
                catch (InterruptedException ie) {
                }
            }
            m_pages[REORG_INTRO_PAGE].setEnabled(true);
            
            try {
                if (!m_obj.isShowIntroPage(getDisplayName(),
                                           getClientComponent().getSessionUsername())) {
                    getWizard().selectPage(m_pages[REORG_OPTIONS_PAGE]);
                }
            } catch(VboInsufficientInitException vie) {
                VxxtTRACE.out("VboInsufficientInitException: " +
                          "VdktReorgWizardObject.displayIntroPage: " +
                          vie.necessaryInit);
                vie.printStackTrace();
            }
        }
    }
    
    /**
     * Each cleanup step is guarded by a null check, so this is safe to call before pages or the
     * job listener exist. Exceptions from the script generator or backend are printed and
     * swallowed, so the listener removal and the page cleanup still run.
     */
    public void doCleanup() {
        VxxtTRACE.out("In VdktReorgWizardObject.doCleanup");

        try {
            if(m_scriptGen != null)
                m_scriptGen.doCleanup();
            if (m_obj != null)
                m_obj.cleanUp();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        if(m_jobListener != null) {
            m_client.removeNotificationListener(m_jobListener);
            // Clearing the reference keeps a later doCleanup or finalize from removing the
            // listener a second time.
            m_jobListener = null;
        }
        
        // The script page is cleaned up only if getPageAt ever created it.
        if(m_pages[REORG_SCRIPT_PAGE] != null)
            ((VdktReorgScriptPage)m_pages[REORG_SCRIPT_PAGE]).doCleanup();
        
        super.doCleanup();
    }
    
    /**
     * Repeats the doCleanup steps for an object that is collected without doCleanup having been
     * called, then defers to the superclass finalizer.
     */
    protected void finalize ()
       throws Throwable {
         
        VxxtTRACE.out("In VdktReorgWizardObject.finalize");
        
        try {
           if(m_scriptGen != null)
              m_scriptGen.doCleanup();
           
           if (m_obj != null)
              m_obj.cleanUp();
           
        }
        catch (Exception e) {
           e.printStackTrace();
        }

        if(m_jobListener != null) {
           m_client.removeNotificationListener(m_jobListener);
           m_jobListener = null;
        }
        
        if(m_pages[REORG_SCRIPT_PAGE] != null)
           ((VdktReorgScriptPage)m_pages[REORG_SCRIPT_PAGE]).doCleanup();
        
        super.finalize();
        
    }


    /**
     * Splits at the first dot only. "SCOTT.EMP.P1" gives schema "SCOTT" and object "EMP.P1", and a
     * name without a dot fills only objectBuffer. Both buffers are appended to, so callers pass
     * new, empty buffers.
     */
    private void parseSelName(String selName,
                              StringBuffer objectBuffer,
                              StringBuffer schemaBuffer) {
        int indexOfDot = selName.indexOf('.');
        if(indexOfDot != -1) {
            schemaBuffer.append(selName.substring(0, indexOfDot)); 
            objectBuffer.append(selName.substring(indexOfDot + 1));
        } else
            objectBuffer.append(selName);
    }
    
    /**
     * Chooses the job dialog's parent: the wizard frame for a console launch, otherwise the frame
     * found from the wizard dialog.
     */
    private BufferedFrame getFrame() {
        if(isLaunchedFromConsole())
            return getWizard().getWizFrame();
        else
            return VtxWindowsUtil.getFrame(getWizard().getWizDialog());
    }

    /**
     * Does nothing when the wizard has no dialog. Otherwise it resets the parent's cursor before
     * hiding the dialog.
     */
    private void hideWizardOnFinish() {
        WizardDialog wizDialog = getWizard().getWizDialog();
        BufferedFrame parent = getWizard().getParentFrame();
        if(wizDialog != null) {
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,
                                     parent);
            wizDialog.setVisible(false);
        }  
    }
    
    /**
     * Sets the type on the superclass first, then sends it to the backend as a one-element array.
     * This may be called before init, so the backend object is narrowed here when missing.
     */
    public void setTargetType(String targetType) {
        super.setTargetType(targetType);
        if(m_obj == null) {
            m_obj = VdkbReorgObjectHelper.narrow(getBackendObj());
        }
        try {
            String[] targetTypes = new String[1];
            targetTypes[0] = targetType;
            m_obj.setTargetTypes(targetTypes);
        }catch(VboInsufficientInitException vie) {
            VxxtTRACE.out("VdktReorgWizardObject.setTargetType() exception: " +
                          vie.necessaryInit);
            vie.printStackTrace();
        }
    }
    
    /**
     * Scans column 1, the type name, of each row and returns true at the first row that is one of
     * the two table type names. It returns false when no row matches or the selection cannot be
     * read.
     */
    public boolean isTableSelected()
    {
        try {
            if(m_selectedObjects[0].isDataFlavorSupported(
                                        VdktReorgDTreeTransfer.arraySourceFlavor)) {

                ArrayTwoDDataSource data = (ArrayTwoDDataSource)
                     m_selectedObjects[0].getTransferData(
                                            VdktReorgDTreeTransfer.arraySourceFlavor);
                int rowCount = data.getRowCount();
                String selType=null;
                for(int i = 0; i < rowCount; i++) {
                    selType = (String)data.getData(1,i);
                    if(selType == "oracle_sysman_table" ||
                            selType == "oracle_sysman_tablePartition") {
                        return true;
                    }
                }
            }
        } catch(UnsupportedFlavorException fe) {
            VxxtTRACE.out("UnsupportedFlavorException: VdktReorgWizardObject.isTableSelected: " +
                           fe.getMessage());
            fe.printStackTrace();           
        } catch(IOException ioe) {
            VxxtTRACE.out("UnsupportedFlavorException: VdktReorgWizardObject.isTableSelected: " +
                          ioe.getMessage());
             VxxtTRACE.stackTrace(ioe);
        }
        return false;
    }
    
    /**
     * One message bundle shared by every wizard instance. Each text is looked up by its numeric
     * message id.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");
    /**
     * Indexed by the REORG_*_PAGE constants. Slots stay null until getPageAt builds them, and the
     * array doubles as the monitor for page creation and routing.
     */
    private VtoWizardPage[] m_pages = new VtoWizardPage[PAGE_COUNT];
    /**
     * Narrowed backend reorg object that the pages share. It is set by init, getPageAt or
     * setTargetType, whichever runs first.
     */
    private VdkbReorgObject m_obj = null;
    
    private ArrayTwoDDataSource m_data = null;
    private VdktReorgScriptGenerator m_scriptGen = null;
    /**
     * Database version flags set in init. They decide whether the method page and the
     * online-method page can be enabled.
     */
    private boolean m_bDB81OrAbove = false;
    private boolean m_bDB92OrAbove = false;
    
    private boolean m_generateReport = false;
    private String m_dbname = null;
    private VdbIDLSession m_session = null;
    private VboDBServer m_server = null;
    private EMClient m_client = null;
    
    /**
     * True when the constructor received preselected tree items. It changes the initial route and
     * is passed to the intro page.
     */
    private boolean m_inContext = false;
    private boolean m_isLaunchedFromConsole = false;
    private boolean m_scheduleLater = false;
    private String m_scheduleDate = null;
    private String m_scheduleTime = null;
    private BufferedFrame m_frame = null;
    private VdktRunTCLJobObject m_jobObject = null;
    /**
     * One-element array holding the selection table. It stays null after a menu launch until
     * setSelectedObjects is called.
     */
    private Transferable m_selectedObjects[] = null;
    private Vector m_scriptObjects = null;
    
    private VdktReorgJobNotificationListener m_jobListener = null;

    /**
     * Route types accepted by setRoute.
     */
    public static final int INITIAL_ROUTE       = 0;
    public static final int SCHEMA_ROUTE        = 1;
    public static final int TABLESPACE_ROUTE    = 2;
    public static final int MIGRATED_ROW_ROUTE  = 3;
    public static final int SCHEMA_ONLINE_ROUTE = 4;

    /**
     * Page indexes into m_pages. The schedule page must keep the highest index, because
     * getPageAt's notify and the wait loops depend on it, and PAGE_COUNT must stay one past it.
     */
    public static final int REORG_INTRO_PAGE                      = 0;
    public static final int REORG_OPTIONS_PAGE                    = 1;
    public static final int REORG_OBJECT_SELECTION_PAGE           = 2;
    public static final int REORG_OBJECT_ATTRIBUTES_PAGE          = 3;
    public static final int REORG_METHOD_PAGE                     = 4;
    public static final int REORG_ONLINE_METHOD_PAGE              = 5;
    public static final int REORG_SCRATCH_TBSP_FOR_SCHEMA_PAGE    = 6;
    public static final int REORG_SCRATCH_TBSP_FOR_MIGRATED_PAGE  = 7;
    public static final int REORG_SCRATCH_TBSP_FOR_TBSP_PAGE      = 8;
    public static final int REORG_SCRIPT_PAGE                     = 9;
    public static final int REORG_SCHEDULE_PAGE                   = 10;
    public static final int PAGE_COUNT                            = 11;
}
