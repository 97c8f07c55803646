package oracle.sysman.vtz.vtzo;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzDestDbDetailList;
import oracle.sysman.vtz.VtzDestDbDetailObject;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzSingleDbWizardPage;
import oracle.sysman.vtz.vtzp.VtzpDestinationsSQLList;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard page that lists the destination databases for the deploy plan. It merges the plan's
 * stored destinations with the services known to VtzApp. Selecting a row records the destination
 * name on the deploy object. Validation opens the destination session and binds a backend
 * destination to the deploy wizard.
 */
public class VtzoDestinationDbWizardPage extends VtzSingleDbWizardPage
        implements WizardValidateListener, GridRowSelectListener, ItemListener
{

    public VtzDeployWizardObject pageDeployObject;
    public VtzDeployWizInterface depwiz;
    EMMultiColumnWidget mcw = null;
    private EMDataSource _dts = null;
    private EwtContainer ewtPanel = null, ewtp;
    private EwtContainer mcwPanel = null;
    /**
     * Field initializers run after the superclass constructor returns, so wiz must already be set
     * by then.
     */
    String[] headers = new String[] { this.wiz.getMessageBundle().getMessage("6001", false), //$NON-NLS-1$
            this.wiz.getMessageBundle().getMessage("6010", false) //$NON-NLS-1$
    };
    /**
     * Single blank row so the grid has something to show before loadDefaultInitialFields replaces
     * this array with one row per destination.
     */
    String[][] values = new String[][] { { " ", " " } }; //$NON-NLS-1$ //$NON-NLS-2$

    private Target[] serviceList = null;
    private VtzDestDbDetailList destList = null;
    // row in the multi column widget that's currently selected
    private int row = -1;

    private VtzBaseWizard baseWizard = null;

    /* Label above the destination list */
    MultiLineLabel ml = null;
    private static MessageBundle m_vbozMsgBundle = new MessageBundle("Vboz"); //$NON-NLS-1$




    public VtzoDestinationDbWizardPage(EwtContainer parent, String title,
            String hInfo, VtzBaseWizard wizard) {
        // call the parent class
        super(parent, title, wizard);

        baseWizard = wizard;

        ewtPanel = null;
    }

    public void saveWizard(VtzDeployWizInterface pWiz)
    {
        depwiz = pWiz;
    }

    public void saveDeployObject(VtzDeployWizardObject pageObj)
    {
        pageDeployObject = pageObj;
    }

    /**
     * Adds the GUI panel of this page onto the wizard.
     */
    public void addControlsToDataArea()
    {
        // register for events
        addWizardValidateListener(this);

        // construct the side container from the image and a title label
        Image img;
        EwtContainer sidePanel = null;

        // Construct the image panel on the side of the wizard
        if (wiz != null)
        {

            img = baseWizard.getImageBundle().getImage("1500"); //$NON-NLS-1$

            // now we are going to instantiate an Image Canvas object
            // with this image
            wiz.globalTracker.addImage(img, 0);
            ImageCanvas imagePanel = new ImageCanvas(img);

            // we will put this inside another EwtContainer called
            // sidePanel
            sidePanel = new EwtContainer();
            sidePanel.setLayout(new BorderLayout());

            TextWrapper textWrapper = WordWrapper.getTextWrapper();
            // This local label is only the side-panel title and shadows the field ml. The field is
            // the one set in addDataControls and used as the table's accessible label.
            MultiLineLabel ml = new MultiLineLabel(textWrapper, this.wiz.getMessageBundle().getMessage("6001", false)); //$NON-NLS-1$
            ml.setAlignment(3);
            ml.setFont(new Font("Times", Font.BOLD, 16)); //$NON-NLS-1$
            sidePanel.add(ml, BorderLayout.NORTH);

            sidePanel.add(imagePanel);
        }

        // now we will add to ewtContainer, a panel that has all the
        // GUI controls for this wizard page
        ewtp = new EwtContainer();
        // addDataControls calls setLayout on ewtp, so ewtp must be non-null before this call; the
        // container created above is the one filled and returned.
        ewtp = this.addDataControls();

        // mcwPanel is only created inside addDataControls, so this must come after it.
        mcwPanel.removeAll();
        mcw = constructMCW();
        mcw.getTable().setDefaultColumnWidth(81);
        mcwPanel.add(mcw);

        wizardLayout(sidePanel, ewtp);

        return;
    }

    /**
     * Builds a fresh data source from the current headers and values, so values must be sized
     * before each call. Each call registers this page as row-select listener on the new grid. The
     * field ml must already exist for the accessibility link.
     */
    private EMMultiColumnWidget constructMCW()
    {
        _dts = new EMDataSource(headers, values);

        EMMultiColumnWidget w = new EMMultiColumnWidget(_dts, mcwPanel);

        w.getTable().setColumnWidth(0, 200);
        w.getTable().setColumnWidth(1, 250);

        Grid grid = w.getTable().getGrid();

        // set the rows on screen
        grid.setPreferredRowsOnScreen(5);

        // add listener to grid
        grid.addRowSelectListener(this);
        // Associate database label with mcw for Accessibility
        AccessibleUtils.setLabeledBy(w.getTable().getGrid(), ml);
        return (w);
    }

    /**
     * All the GUI controls are added onto the EWT container which is
     * returned to the caller. It will be added directly to the DataArea
     * EwtPanel.
     *
     * @return the container holding the controls
     */
    public EwtContainer addDataControls()
    {
        // Layout manager
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        ml = new MultiLineLabel(this.wiz.getMessageBundle().getMessage("6008", false)); //$NON-NLS-1$
        ml.setAlignment(1);

        // set the layout manager
        ewtp.setLayout(gbl);
        // Needs depwiz set through saveWizard first; for example, a panel width of 800 gives a
        // container width of 600.
        if (wiz != null)
            ewtp.setSize(3 * depwiz.getPanelWidth() / 4, depwiz
                    .getPanelHeight());

        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // GridBagLayout.setConstraints copies the constraints, so gbc can be changed and reused
        // for the next component. The label spans two columns.
        gbc.gridwidth = 2;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weighty = 1.0;
        gbc.weightx = 1.0;

        // multiline label
        gbl.setConstraints(ml, gbc);
        gbc.gridwidth = 1;
        ewtp.add(ml);

        // Let's create a EwtPanel for Multi Column Widget
        mcwPanel = new EwtContainer();
        mcwPanel.setLayout(new GridLayout(1, 1));

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1.0;
        // Against the label's weighty of 1.0, the table gets about 100/101 of any extra vertical
        // space.
        gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;
        gbl.setConstraints(mcwPanel, gbc);
        ewtp.add(mcwPanel);

        return ewtp;
    }

    public void onSelection() throws VtzException
    {
        // first call the parent class
        super.onSelection();

        // next, load the defaults from the appropriate location
        loadDefaultInitialFields();

        // second, validate
        ewtp.validate();

        return;
    }

    /**
     * Loads the destination list of the plan together with the known services
     * and selects the destination to use.
     */
    public void loadDefaultInitialFields()
    {
        depwiz.displayTitle(this);


        // Capture the destination names registered for the plan
        destList = getDestinationNames(depwiz.getRepositorySession(),
                                    depwiz.getPlanId());

        String message = null;

        // ask the VtzApp class for the points to the list of services
        wiz.getVtzApp().setWaitCursor();

        // A service not already in the plan list is appended with the default detail text, while
        // an existing entry just gets its Target attached. Matching is case-insensitive, so "ORCL"
        // and "orcl" count as one entry.
        serviceList = VtzApp.getServices();

        if (serviceList != null)
        {
            for (int itr = 0; itr < serviceList.length; itr++) {
                Target serviceName = serviceList[itr];
                String s = serviceList[itr].name;

                // insert names into the list which are not present already
                int iIdx = searchInList(s, destList);
                if (iIdx == -1)
                {
                    VtzDestDbDetailObject obj = destList.createADestDbDetailObject();
                    obj.setdbName(s);
                    obj.setService(serviceName);

                    obj
                            .setdbDetail(wiz.getMessageBundle().getMessage(
                                    "6009", false)); //$NON-NLS-1$
                    destList.adddestDbDetailObject(obj);
                }
                else
                {
                    VtzDestDbDetailObject obj = destList.destDbDetailObjectAtIndex(iIdx);
                    obj.setService(serviceName); // save the schedulable targets instances, for using later
                }
            }
        }
        wiz.getVtzApp().setDefaultCursor();


        // The count includes the appended services, and values must be resized before constructMCW
        // reads it.
        int rows = destList.size();

        // clear the _dts and put default values
        values = new String[rows][headers.length];


        // construct the grid again
        mcwPanel.removeAll();
        mcw = constructMCW();
        mcwPanel.add(mcw);
        mcwPanel.validate();

        // fill in data
        EMDataSource dds = (EMDataSource) mcw.getTable().getGrid()
                                    .getDataSource();

        // by default lets take the context target name
        String destName = null;

        // A destination name saved in the plan overrides the context service. Matching below uses
        // exact case, unlike searchInList.
        destName = VtzApp.getContextDBService();

        // If we have a destination name from the values saved in the plan, lets use that
        if (! pageDeployObject.getDestinationDatabaseName().equals(""))
        {
            destName = pageDeployObject.getDestinationDatabaseName();
        }
        // destIndex stores the destination index that we need to selected. If there is no destination
        // specified by the user then we will select context
        int destIndex = -1;

        // Next stays disabled unless a row matches destName; otherwise the user has to pick a row.
        setCanAdvance(false);

        int nSize = destList.size();

        for (int idx = 0; idx < nSize; idx++)
        {
            VtzDestDbDetailObject obj = destList.destDbDetailObjectAtIndex(idx);

            // first, assign it into the display values
            populateDisplayRow(values[idx], obj);

            dds.setData(0, idx, obj.getdbName());
            dds.setData(1, idx, obj.getdbDetail());

            // remember the row to select
            if (obj.getdbName().equals(destName))
            {
                destIndex = idx; // match
            }
        }

        //if i got good index then lets select it
        if (destIndex != -1)
        {
            ((SingleRowSelection) mcw.getTable().getGrid().getGridSelection())
            .setRowSelected(destIndex, true);
            setCanAdvance(true);
        }

        // Tells the grid that rows 0 to rows changed, after all setData calls.
        dds.rowChangeNotify(0, rows);
    }

    /**
     * Case-insensitive lookup by database name. Returns the index of the first match, or -1 when
     * none matches or the list is empty.
     */
    private int searchInList(String name, VtzDestDbDetailList list)
    {
        VtzDestDbDetailObject obj = null;
        for (int i = 0; i < list.size(); i++)
        {
            obj = list.destDbDetailObjectAtIndex(i);
            if ((obj.getdbName().toLowerCase()).compareTo(name.toLowerCase()) == 0)
                return (i);
        }
        return (-1);
    }

    private void populateDisplayRow(String[] data, VtzDestDbDetailObject obj)
    {
        data[0] = obj.getdbName();
        data[1] = obj.getdbDetail();
    }

    public void enableOrDisableFinishButton()
    {

        if (! pageDeployObject.getDestinationDatabaseName().equals("")){
            depwiz.enableFinish();
        }
        else{
            depwiz.disableFinish();
        }
        return;
    }


    /**
     * Validates the selected destination and prepares the destination
     * objects before advancing to the next page.
     */
    public void wizardValidatePage(WizardEvent e)
    {
        // Next is disabled while validating. If the session cannot be opened, the page change is
        // cancelled and Next is re-enabled so the user can retry.
        setCanAdvance(false);

        wiz.getVtzApp().setWaitCursor();

        String dbName = pageDeployObject.getDestinationDatabaseName();
        VtzDestDbDetailObject obj = null;
        // When no entry matches, obj stays null.
        int iIdx = searchInList(dbName, destList);
        if(iIdx == -1) {
            VxxtTRACE.out("VtzoDestDbWizard Page wizardValidatePage Error. Should have not come here.!"); //$NON-NLS-1$
        }
        else
        {
            obj = destList.destDbDetailObjectAtIndex(iIdx);
        }

        // The destination session must exist before the backend destination is built, because it
        // is passed to the wizard's VtozDestination below.
        pageDeployObject.createDestinationSession();

        if (pageDeployObject.getDestSession() == null) {
            wiz.getVtzApp().setDefaultCursor();
            ((Cancelable) e).cancel();
            setCanAdvance(true);
            return;
        }

        VbozDestination backendDestObj = null;

        try
        {
            // get the backend destination obj
            backendDestObj = getBackendDestinationObj(row);

            VxxTargetCredentials destService = VtzApp.getServiceCredentials(dbName);
            obj.setdbCred(destService);
            depwiz.getVtozDest().setDestSession(pageDeployObject.getDestSession());

            // A null state text leads to a new VbozDestination, built with the credentials of the
            // grid row recorded by rowSelected. Otherwise the existing backend object is reused,
            // with its source and destination credentials refreshed.
            if(backendDestObj.getStateText() == null) {
                // create a new VbozDestination
                VbozDestination newVbDest = VtzBaseWizard.getNewVbozDestination(depwiz.getVtozDest(),
                        destList.destDbDetailObjectAtIndex(row).getdbCred(), depwiz
                                .getPlanId(), pageDeployObject
                                .getDestinationDatabaseName(), depwiz.getSourceCred());
                depwiz.setVbozDest(newVbDest);
                depwiz.setHistoryId(backendDestObj.getCurrentHistoryId());
            }
            else {
                // wake this one up
                backendDestObj.executing(backendDestObj.getCurrentHistoryId());

                backendDestObj.setSourceCredentials(depwiz.getSourceCred());

                VxxTargetCredentials destService2 = VtzApp
                        .getServiceCredentials(pageDeployObject.getDestinationDatabaseName());
                backendDestObj.setDestinationCredentials(destService2);

                depwiz.setVbozDest(backendDestObj);
                // store the history id
                depwiz.setHistoryId(backendDestObj.getCurrentHistoryId());
            }
        }
        catch(VboDataSourceUpdateException ex)
        {
            // Every backend failure here ends the application with status 2 and message 0026
            // followed by the reason.
            VxxtTRACE.out("VboDataSourceUpdateException " + ex.reason); //$NON-NLS-1$
            wiz.getVtzApp().exitApp (
                    2, true,
                    wiz.getMessageBundle().getMessage("0026", false) + ex.reason); //$NON-NLS-1$
        }
        catch(VtoCreationFailureException ex)
        {
            VxxtTRACE.out("VtoCreationFailureException " + ex); //$NON-NLS-1$
            wiz.getVtzApp().exitApp (
                    2, true,
                    wiz.getMessageBundle().getMessage("0026", false) + ex.getMessage()); //$NON-NLS-1$
        }
        catch(VboInsufficientInitException ex)
        {
            VxxtTRACE.out("VboInsufficientInitException "); //$NON-NLS-1$
            wiz.getVtzApp().exitApp (
                    2, true,
                    wiz.getMessageBundle().getMessage("0026", false) //$NON-NLS-1$
                    + "VboInsufficientInitException"); //$NON-NLS-1$
        }
        catch(VbozDestinationException ex)
        {
            VxxtTRACE.stackTrace(ex);
            wiz.getVtzApp().exitApp (
                    2, true,
                    wiz.getMessageBundle().getMessage("0026", false) + ex.reason); //$NON-NLS-1$
        }

        // Set cursor to default
        wiz.getVtzApp().setDefaultCursor();

        return;
    }

    public void rowDeselected(GridEvent gridEvent)
    {
    }

    public void rowDeselecting(GridEvent gridEvent)
    {
    }

    public void rowSelected(GridEvent gridEvent)
    {
        // Keeps the grid row for wizardValidatePage. An empty name disables Next and clears the
        // recorded destination.
        row = gridEvent.getRow();

        // a row without a database name disables Next
        EMDataSource dds = (EMDataSource) mcw.getTable().getGrid().getDataSource();
        String selectedDb = (String) dds.getData(0, row);
        if (selectedDb.compareTo("") == 0) //$NON-NLS-1$
        {
            setCanAdvance(false);
            pageDeployObject.setDestinationDatabaseName("");
            return;
        }
        else
        {
            setCanAdvance(true);
            // Clearing the backend destination makes validation bind a new one. The impact-script
            // page reloads whenever this pointer differs from the one it cached.
            depwiz.setVbozDest(null);
        }

        pageDeployObject.setDestinationDatabaseName (selectedDb);
    }

    public void rowSelecting(GridEvent gridEvent)
    {
    }

    /**
     * Runs the GetDestinations_MCW query for the plan. Column 0 holds the name and column 1 the
     * detail. Each entry gets default credentials, with its database name as the service and the
     * default locale. An empty result gives an empty list. SQL or connection errors exit the
     * application with status 2.
     */
    public VtzDestDbDetailList getDestinationNames(VdbIDLSession connObj,
            int planId)
    {
        VtzDestDbDetailList destList = new VtzDestDbDetailList();
        String[][] values = null;

        try
        {
            // get the query
            VdbSQLItem sqlObj = null;
            sqlObj = VtzpDestinationsSQLList.sqlList
                    .getSQLItem("GetDestinations_MCW"); //$NON-NLS-1$

            // prep the query
            VdbParamList plist = new VdbParamList();
            plist.addItem(Integer.toString(planId));

            // now send the query to the server
            values = connObj.executeQuery(sqlObj.doSubs(plist));

            // return
            if (values.length != 0) {

                VdbStringResultSet result = new VdbStringResultSet(values);
                VtzDestDbDetailObject obj;
                for (int i = 0; i < result.getNumRows(); i++) {
                    obj = destList.createADestDbDetailObject();
                    obj.setdbName(result.getItem(i, 0));
                    obj.setdbDetail(result.getItem(i, 1));
                    VxxTargetCredentials cred =
                        new VxxTargetCredentials(
                                VtzDestDbDetailObject.defaultName,
                                VtzDestDbDetailObject.defaultPassword, result
                                        .getItem(i, 0),
                                VtzDestDbDetailObject.defaultRole, Locale
                                        .getDefault().toString());
                        obj.setdbCred(cred);

                        destList.adddestDbDetailObject(obj);
                    }
            }
        }
        catch (VdbSQLException e)
        {
            String msg = "SQL exception getting service name in VtozPlan.getServiceName()"; //$NON-NLS-1$
            VxxtTRACE.out(msg);
            wiz.getVtzApp().exitApp (
                    2, true,
                    wiz.getMessageBundle().getMessage("0026", false) + e.reason); //$NON-NLS-1$
        }
        catch (VdbLostConnectionException e)
        {
            String msg = "Lost connection exception getting service name in VtozPlan.getServiceName()"; //$NON-NLS-1$
            VxxtTRACE.out(msg);
            wiz.getVtzApp().exitApp (
                    2, true,
                    wiz.getMessageBundle().getMessage("0026", false) + e.reason); //$NON-NLS-1$
        }
        return (destList);
    }

    public void itemStateChanged(ItemEvent ie)
    {
    }

    /**
     * Replaces the wizard's VtozDestination with one keyed "planId.historyId.destName"; for
     * example, plan 12, history 3 and ORCL give "12.3.ORCL". The history id stays -1 when the base
     * wizard is not a VtzoDeployWiz, giving "12.-1.ORCL". Returns null if creation throws.
     */
    private VbozDestination getBackendDestinationObj(int row)
    {
        VbozDestination backendDestObj = null;
        int histId = -1;
        try {
            if(baseWizard instanceof VtzoDeployWiz)
            {
                histId = ((VtzoDeployWiz) baseWizard).getHistoryId();
            }
            depwiz.setVtozDest(VtzBaseWizard.getNewVtozDestination(
                    depwiz.getPlanId() + "." + histId + "."
                    + pageDeployObject.getDestinationDatabaseName(),
                    depwiz.getRepositorySession(), depwiz.getWizVboServer(), wiz));
            depwiz.getVtozDest().setPlanId(depwiz.getPlanId());
            depwiz.getVtozDest().setDestName(pageDeployObject.getDestinationDatabaseName());
            backendDestObj =VbozDestinationHelper.narrow(depwiz.getVtozDest().getBackendObj());
        }
        catch(VtoCreationFailureException ex)
        {
            VxxtTRACE.out("VtoCreationFailureException " + ex); //$NON-NLS-1$
            wiz.getVtzApp().exitApp (
                    2, true,
                    wiz.getMessageBundle().getMessage("0026", false) + ex.getMessage()); //$NON-NLS-1$
        }
        return backendDestObj;
    }
    /**
     * Points the help system at this page's topic each time the page is shown.
     */
    public void onShow(){
        this.getParent().setHelpBook("master"); //$NON-NLS-1$
        this.getParent().setHelpTopic("vtzDestination_Database_page"); //$NON-NLS-1$
     }
}
