/*
 * A wizard page where the user chooses the source database service from a list of targets. Create
 * builds the fixed layout once. CreateEx sets the title by wizard mode and rebuilds the list on
 * the first visit, or when the baseline page reports a change. initDBList fills the list from the
 * wizard's services and preselects an entry: in mode 2 it uses the wizard's source DB, and in
 * other modes the last accepted service; a match enables Next. Validation opens a session and
 * fetches credentials for a newly chosen service, and stores both on the wizard with the name.
 * m_strSelectedService remembers the last accepted name, so choosing it again leaves earlier
 * results in place.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzbDatabasePage extends VtzBaseWizardPage2 implements
        ItemListener {

    private String m_strIntroBanner;

    private String m_strTitle;

    private String m_strDescription;

    private boolean m_bLogonDone = false;

    /**
     * Created on the first initDBList and reused afterwards; each rebuild takes it out of the
     * panel and adds it back.
     */
    private LWDataSourceList m_listDB = null;

    /**
     * Together with getBaselinePageModified, this decides whether CreateEx rebuilds the list.
     */
    private boolean m_bDatabaseListInitialized = false;

    /**
     * The last service name the page accepted; "" means none. It is reset to "" when the session
     * or credentials lookup fails, so the next attempt is treated as a new choice.
     */
    private String m_strSelectedService = "";
    /**
     * Grid panel that holds the prompt label in the first cell and the database list in the cell
     * below it.
     */
    private VtzbPanel m_panelGroup;

    public VtzbDatabasePage(EwtContainer Wiz, String pageName, VtzBaseWizard2 Parent)
            throws MalformedURLException {
        super(Wiz, pageName, Parent, 1);
        Create();
    }

    // VtzbDatabasePage.Create
    private void Create() {
        m_strIntroBanner = getMessageBundle().getMessage("9006", false)
                + getMessageBundle().getMessage("9022", false);
        m_strDescription = getMessageBundle().getMessage("9035", false);
        m_strTitle = m_Wiz.getApplicationName()
                + getMessageBundle().getMessage("9130", false);

        // In mode 2 the source database is already known, so Next starts enabled; other modes wait
        // for a selection.
        if (((VtzbDBCaptureWizard) getWizard()).getWizardMode() == 2)
            setCanAdvance(true);
        else
            setCanAdvance(false);

        EwtContainer crt = new EwtContainer();
        crt.setLayout(new BorderLayout());
        crt.setBorderPainter(new FixedBorderPainter(0, 5, 0, 0));

        MultiLineLabel mlLabel = new MultiLineLabel(WordWrapper
                .getTextWrapper(), m_strDescription);

        mlLabel.setAlignment(Label.CENTER);
        crt.add("North", mlLabel);

        m_panelGroup = new VtzbPanel();
        crt.add("Center", m_panelGroup);

        // The prompt sits at grid cell (0, 0); initDBList places the list at (0, 1) beneath it.
        m_panelGroup.add(new LWLabel(getMessageBundle().getMessage("9036",
                false)), 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, 0, 0, 0, 0, 5,
                10);

        super.Create(m_strIntroBanner, "1410", m_strTitle, crt);
    } // VtzbDatabasePage.Create end

    protected void CreateEx()
    {
        VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();

        setTitleEx(); 
        // On later visits with no baseline change, the list and its selection stay as they were.
        if(!m_bDatabaseListInitialized || getBaselinePageModified())
        {   
                initDBList();
        }
    }

    void initDBList() {
        VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();

        // Marked before filling, so later CreateEx calls skip the rebuild unless the baseline page
        // changes.
        m_bDatabaseListInitialized = true;

        // The listener is registered only when the list is created, so a rebuild does not add a
        // second registration.
        if(m_listDB == null)
        {
            m_listDB = new LWDataSourceList(new ArrayOneDDataSource(null));
            m_listDB.setBackground(Color.white);
            m_listDB.addItemListener(this);
        }
        else
        {   
            // The list is removed here and re-added at the end, so the panel holds it only once.
            m_panelGroup.remove(m_listDB);
        }

        VxxtTRACE.out("Wizard Mode: " + wiz.getWizardMode());
        String source = null;
        // source is read only in mode 2 and stays null in every other mode.
        if(wiz.getWizardMode() == 2)
        {
            source = wiz.getSourceDB();
            VxxtTRACE.out("Input Source DB: " + source);
        }

        ArrayOneDDataSource items = (ArrayOneDDataSource) m_listDB
                .getDataSource();
        // Clears every existing entry before the targets are reloaded.
        items.removeItems(0, m_listDB.getItemCount());
        // Holds the last accepted service, or "" if none has been validated yet.
        String dbSelected = getSelectedDB();
        // List Databases.
        Target[] listDBCS = wiz.getDBServices();

        int listItemCount = 0;
        int changeIndex = -1;

        if (listDBCS != null) {
            // Sized to the target count; slots past the current index are still null while the
            // loop runs.
            String listNames[] = new String[listDBCS.length];
            for (int t = 0; t < listDBCS.length; t++) {
                String strListName = listDBCS[t].name;
                listNames[listItemCount] = strListName;
                // The data source is reloaded from the array on each pass. After the last pass it
                // holds every name in target order, so list index t matches listDBCS[t], which is
                // what changeIndex relies on.
                items.removeItems(0, listNames.length);
                items.addItems(0, listNames);
                listItemCount++;
                if(wiz.getWizardMode() == 2)
                {
                    // Exact, case-sensitive match with the wizard's source DB; if several targets
                    // match, the last one wins.
                    if (source.equals(strListName))
                    {
                        changeIndex = t;
                        setCanAdvance(true);
                    }
                }
                else if ((dbSelected != null) && (dbSelected.length() > 0)) 
                {
                    VxxtTRACE.out("DB Context: " + dbSelected);
                    if (strListName.equalsIgnoreCase(dbSelected)) {
                        m_listDB.select(m_listDB.getItemCount() - 1);
                        changeIndex = t;
                        setCanAdvance(true);
                    }                 
                    
                }
                // Dont Change selection
                else if((wiz.getDatabasePage().getSelectedDB() != null) && (wiz.getDatabasePage().getSelectedDB().length() > 0)) {
                    if(strListName.equals(wiz.getDatabasePage().getSelectedDB())) {
                        changeIndex = t;
                        setCanAdvance(true);
                    }
                }
                else if(m_listDB.getItemCount() > 0) {
                    m_listDB.select(0);
                    setCanAdvance(true);
                }           
            }
        }

        // The remembered index is applied only after the list is fully loaded.
        if (changeIndex != -1) {
            m_listDB.select(changeIndex);
        }

        // The list goes back below the prompt at (0, 1) with weights of 1.0, so it takes up the
        // spare space.
        m_panelGroup.add(m_listDB, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                1.0, 1.0, 0, 0, 10, 10);
    } // VtzbDatabasePage.initDBList end

    // VtzbDatabasePage.itemStateChanged begin
    public void itemStateChanged(ItemEvent evt) {

        Object eventSource;

        eventSource = evt.getSource();

        // Only events from the list are handled; Next is enabled exactly when an item is selected.
        if (eventSource == m_listDB) {
            if (m_listDB.getSelectedItem() == null) {
                setCanAdvance(false);
            } else {
                setCanAdvance(true);
            }
        }

    } // VtzbDatabasePage.itemStateChanged end
    
    public void wizardSelectionChanged(WizardEvent evt)
    {
		super.wizardSelectionChanged(evt);
    }
    

    // VtzbDatabasePage.wizardValidatePage begin
    public void wizardValidatePage(WizardEvent evt) {
        // Checks the selection, then for a newly chosen service gets a session and credentials and
        // stores them on the wizard. Any failure cancels the event so the wizard stays on this
        // page.
        VdbIDLSession SessionCS = null;
        VxxTargetCredentials credCS = null;
        String strSelected;
        String msg_preLost;
        String msg_postLost;
        String strMsg = "";
        VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();
        
        msg_preLost = getMessageBundle().getMessage("7053", false);
        msg_postLost = getMessageBundle().getMessage("7054", false);
        
        strSelected = m_listDB.getSelectedItem();

        // With no selection, the user is alerted and the page change is cancelled before the wait
        // cursor is set.
        if(strSelected == null) {
            AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(
                    getMessageBundle().getMessage("9037", false),
                    1, 1);

            alert.runAlert();
            alert.dispose();

            ((Cancelable) evt).cancel();

            return;
        }

        // The finally block restores the default cursor on every exit, including the early
        // returns.
        m_Wiz.getVtzApp().setWaitCursor();
        
        try {
            // The same name as last time keeps the stored session and credentials and marks the
            // page unmodified, so later pages keep their results.
            if (!m_strSelectedService.equals(strSelected)) 
            {      
                // Set before the lookups, so the flag stays true even if the session or
                // credentials lookup fails.
                wiz.setDatabasePageModified(true);
                // Recorded up front; each failure branch below resets it to "".
                m_strSelectedService = strSelected;
                
                // User selected a different database, so get a session for it.
                SessionCS = m_Wiz.getVtzApp().getServiceSession(strSelected); 
                
                // No session: the choice is forgotten and the page change is cancelled.
                if (SessionCS == null) {
                    m_strSelectedService = "";
                    ((Cancelable) evt).cancel();
                    return;
                }
                
                // Get Credentials.
                credCS = m_Wiz.getVtzApp().getServiceCredentials(strSelected);
                
                ((VtzbDBCaptureWizard) getWizard()).setSourceCredentials(credCS);
                            
                // The credentials are already stored on the wizard, even when null, before this
                // check runs.
                if (credCS == null) {
                    m_strSelectedService = "";
                    ((Cancelable) evt).cancel();
                    return;
                }
                ((VtzbDBCaptureWizard) getWizard()).setSourceDB(strSelected);
                ((VtzbDBCaptureWizard) getWizard()).setSourceSession(SessionCS);
            }
            else //User selected the same DB. Dont wipe out the results.
            {
                wiz.setDatabasePageModified(false);
            }
        }
        catch (VdbLostConnectionException e)
        {
            // The message is the pre-text, then the service and separator if a session exists,
            // then the reason and separator, then the post-text. It is passed to exitApp behind a
            // "0011 " prefix.
            strMsg = msg_preLost;
            if(SessionCS != null)
                strMsg = strMsg + SessionCS.getService() + getMessageBundle().getMessage("9008", false);
            strMsg += e.reason + getMessageBundle().getMessage("9008", false);
            strMsg += msg_postLost;

            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION,
                    true, "0011 " + strMsg);
            ((Cancelable) evt).cancel();
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            return;
        }
        catch (VdbSQLException e)
        {
            // SQL errors build the same message and end the same way as a lost connection.
            strMsg = msg_preLost;
            if(SessionCS != null)
                strMsg = strMsg + SessionCS.getService() + getMessageBundle().getMessage("9008", false);
            strMsg += e.reason + getMessageBundle().getMessage("9008", false);
            strMsg += msg_postLost;

            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION,
                    true, "0011 " + strMsg);
            ((Cancelable) evt).cancel();
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            return;
        }
        finally
        {
            m_Wiz.getVtzApp().setDefaultCursor();
        }
    }

    // VtzbDatabasePage.setTitleEx begin
    private void setTitleEx() {
        // Targets to Capture.
        switch (((VtzbDBCaptureWizard) getWizard()).getWizardMode()) {
        // Modes 1, 2 and 7 pick their own title; any other mode, such as 6, keeps the current
        // m_strTitle, which starts as the one set in Create.
        case 1:
            m_strTitle = m_Wiz.getApplicationName()
                    + getMessageBundle().getMessage("9029", false);
            break;
        case 2:
            m_strTitle = m_Wiz.getApplicationName()
                    + getMessageBundle().getMessage("9114", false);
            break;
        case 7:
            m_strTitle = m_Wiz.getApplicationName()
                    + getMessageBundle().getMessage("9114", false);
            break;
        }

        // Applied in every mode, including those the switch does not handle.
        getWizard().setTitle(m_strTitle);
    } // VtzbDatabasePage.setTitleEx end
    
    // VtzbDatabasePage.logonCallback begin
    public boolean logonCallback() {
        // Records that logon finished and always reports success.
        m_bLogonDone = true;
        return true;
    } // VtzbDatabasePage.logonCallback end

    public void onShow()
    {
        // set Help Path.
        getParent().setHelpBook("master");
        getParent().setHelpTopic("vtzDatabase_page_Create_Baseline");
    }
    /**
     * Returns "" until a service is accepted, unless setSelectedDB has stored something else.
     */
    public String getSelectedDB() {
        return m_strSelectedService;
    }

    public void setSelectedDB(String m_strSelectedService) {
        this.m_strSelectedService = m_strSelectedService;
    }
}
