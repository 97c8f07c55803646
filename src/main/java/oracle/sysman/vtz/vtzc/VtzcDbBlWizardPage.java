package oracle.sysman.vtz.vtzc;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.event.Cancelable;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzDualSourceWizardPage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard page pairing a live database on the left with a stored baseline on the right. It reloads
 * dependent lists on selection changes and opens the session before the wizard moves on.
 */
public class VtzcDbBlWizardPage extends VtzDualSourceWizardPage implements ItemListener, WizardValidateListener
{
    public VtzDiffWizardObject pageDiffObject;
    public VtzcDiffWiz diffwiz;
    private String title;
    private Target[] m_serviceList = null;
    private String m_defaultDB = "";
    private VbozBaseline m_vbozBaseline = null;
    private VtozBaseline m_vtozBaseline = null;
    /**************************
     * current value
     **************************/
    String curBLUser = "";
    
    public VtzcDbBlWizardPage(EwtContainer prdGroup, String title, String headerText,VtzBaseWizard wizard)throws MalformedURLException
    {
        super(prdGroup, title, "", wizard);
        this.title = title;
    }

    public void saveDiffObject(VtzDiffWizardObject VtzDiffWizObj)
    {
         pageDiffObject = VtzDiffWizObj;
    }
    public void saveWizard(VtzcDiffWiz wizard)
    {
         diffwiz = wizard;
    }

    public Image loadPageImage()
    {
        return wiz.getImageBundle().getImage("1710");
    }
    public void addControls()
    {
        super.addControls();
        m_introLabel.setText(diffwiz.getMessageBundle().getMessage("7044", false));
        
        leftDatabasePanel.setBorderPainter(UIManager.createGroupBoxPainter(diffwiz.getMessageBundle().getMessage("7036", false)));
        rightDatabasePanel.setBorderPainter(UIManager.createGroupBoxPainter(diffwiz.getMessageBundle().getMessage("7046", false)));
    }

    public void addCurrentPanels()
    {
        leftDatabasePanel = super.addDBControl(true);
        rightDatabasePanel = super.addBLControl(false);
    }
    
    
    /**
     * A new owner reloads that owner's baseline names, selects the first and reloads its versions.
     * A new baseline name only reloads versions. The Next state is recomputed after every item
     * event, including deselections.
     */
    public void itemStateChanged(ItemEvent e)
    {
            if (e.getSource() == rblOwnersChoice && e.getStateChange() == ItemEvent.SELECTED)
        {
             // Remembered so a later loadDefaultInitialFields keeps this owner instead of falling
             // back to the domain user.
             curBLUser = rblOwnersChoice.getSelectedItem();
             //***********************
             // Get Baseline names
             //***********************
             diffwiz.loadBaselines(rdbnamesListBox, curBLUser, 1);
             // select the first object so it won't be blank
             diffwiz.selectItem(null,rdbnamesListBox);
             // show versions
             loadBaselineVersions();
        }
        // Baseline section
        if (e.getSource() == rdbnamesListBox && e.getStateChange() == ItemEvent.SELECTED)
        {
             loadBaselineVersions();
        }
        canAdvance();
    } 
    
    /**
     * Refills every list in a fixed order. The owner comes before the baseline names, which are
     * loaded for curBLUser. The names come before the baseline id and versions, which read the
     * selected name.
     */
    public void loadDefaultInitialFields()
    {

        diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false)+
                       diffwiz.getMessageBundle().getMessage("0007", false)+
                       diffwiz.getMessageBundle().getMessage("7043", false)+
                       diffwiz.getMessageBundle().getMessage("0006", false)+
                       2+
                       diffwiz.getMessageBundle().getMessage("0008", false)+
                       11);            

        wiz.getVtzApp().setWaitCursor();
        
        //***********************
        //load databases
        //***********************
        m_serviceList = diffwiz.loadDatabases(ldbnamesListBox);
        
        //***********************
        //clear the previous versions
        //***********************
        m_rversionChoice.removeAll(); 
        
        //***********************
        // Load Baseline users
        //***********************
        
        if (curBLUser.equals(""))
            curBLUser = VtzApp.getDomainUser();

        // This is stored before the owner choice is loaded, so it holds curBLUser. The baselines
        // loaded below use the owner that ends up selected in the owner choice.
        pageDiffObject.setRightBaselineUser(curBLUser);
        
        diffwiz.loadBaselineUsers(rblOwnersChoice);
        
        // select curBLUser, else default to the first in the list, if nonempty
        if (rblOwnersChoice.getItemCount() > 0)
        {
              diffwiz.selectBaselineUserChoiceItem(null,rblOwnersChoice);
              curBLUser = rblOwnersChoice.getSelectedItem();
        }

        //***********************
        // Get Baseline names
        //***********************
        diffwiz.loadBaselines(rdbnamesListBox, curBLUser, 1);
        
        
        // default to the first in the list, if nonempty
        if (ldbnamesListBox.getItemCount() > 0)
        {
             // Select the first database. On first display, when no left name is stored yet, the
             // default context replaces that selection if the list contains it. The final
             // selection is then stored.
             diffwiz.selectItem(ldbnamesListBox, null);
             if (pageDiffObject.getLeftDatabaseName().equals(""))
                 this.setDefaultDB(this.getDefaultContext());
             pageDiffObject.setLeftDatabaseName(ldbnamesListBox.getSelectedItem());
        }
        
        // default to the first in the list, if nonempty
        if (rdbnamesListBox.getItemCount() > 0)
        {
             diffwiz.selectItem(null, rdbnamesListBox);
	     // get the baseline id
             diffwiz.setBaselineId(rdbnamesListBox, 1);
        }

        //*****************************
        // Get Baseline Version Nos.
        //*****************************
        loadBaselineVersions();
        
        // default to the first in the list, if nonempty
        if (m_rversionChoice.getItemCount() > 0)    
              diffwiz.selectBaselineVersionChoiceItem(null,m_rversionChoice);
        

        wiz.getVtzApp().setDefaultCursor();

        super.forceLayout();
        super.setFocus();

        // update the Next button state
        canAdvance();
    }
    
    
    /**
     * Selects the first list entry equal to name. With no match or an empty list, the current
     * selection stays as it is. When no match is found, i ends equal to the item count.
     */
    public void setDefaultDB(String name)
    {
        if (ldbnamesListBox.getItemCount() > 0)
        {
            int i=0;
            // Loop thru the list to see if there is a match
            for (i=0; i < ldbnamesListBox.getItemCount(); i++)
            {
                if (ldbnamesListBox.getItem(i).equals(name)) break;
            }

            //****************************************************************
            // If we find the item, make it the default, else do nothing
            //****************************************************************
            if (i < ldbnamesListBox.getItemCount())
            {
                ldbnamesListBox.select(i);
            }
        }
    }
    
    /**
     * The database name setDefaultDB tries on the page's first display.
     */
    public void setDefaultContext(String defcontext)
    {
        m_defaultDB = defcontext;
    }
    
    public String getDefaultContext()
    {
        return m_defaultDB;
    }
    
    /**********************************************************************
    * Validate multiple db/baseline params. If problems (defined as
    * non-recoverable errors) then exit. The hour glass is displayed while
    * the session is opened.
    *
    * @return boolean  - true if problems. false if everything ok
    **********************************************************************/
    public boolean validateMultiDatabaseParams()
    {

        String pageTitle = diffwiz.getMessageBundle().getMessage("7053",false);
        String appTitle = diffwiz.getMessageBundle().getMessage("7054",false);
        boolean exit = false;

        // Incomplete selections fail at once without touching the session. canAdvance also
        // refreshes the Next button state.
        if (!canAdvance())
        {
            exit = true;
            return exit;
        }

        // Prevent back-to-back calls
        setCanAdvance(false);

        wiz.getVtzApp().setWaitCursor();

        // Any earlier session is closed before a new one is created. A null result from
        // createSession1 counts as failure, not as an exception.
        try
        {
            // the connection to the baseline IS the baseline session.
            if (pageDiffObject.getSession1() != null)
                pageDiffObject.getSession1().close();

            pageDiffObject.createSession1();

            if (pageDiffObject.getSession1() == null) 
            {
                exit = true;
            }
            // There is no finally block here, so the success path and each catch reset the cursor
            // themselves. Any new exit path must do the same.
            wiz.getVtzApp().setDefaultCursor();
            return exit;
        }
        catch (VdbSQLException e)
        {
            pageTitle = pageTitle + pageDiffObject.getLeftDatabaseName() + ".";

            // set title to reason of why unable to open service and ...
            pageTitle = pageTitle + e.reason + ".";

            // A failed session open ends the application with code 1. The message is the page
            // text, the left database name, the exception reason and the application text, with a
            // period after the name and after the reason.
            wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, pageTitle + appTitle);
            exit = true;
            wiz.getVtzApp().setDefaultCursor();
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            return exit;
        }
        catch (VdbLostConnectionException e)
        {
            pageTitle = pageTitle + pageDiffObject.getLeftDatabaseName() + ".";

            // set title to reason of why unable to open service and ...
            pageTitle = pageTitle + e.reason + ".";

            wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, pageTitle + appTitle);
            exit = true;
            wiz.getVtzApp().setDefaultCursor();
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            return exit;
        }

    }

    public void wizardValidatePage (WizardEvent wizEvent)
    {

        // An empty version list leaves nothing to compare the database against. The alert shows
        // and the page change is cancelled before any selection is copied into the wizard object.
        if (m_rversionChoice.getItemCount() == 0)
        {
                AppAlert pAlert = wiz.getVtzApp().getEwtAlert(diffwiz.getMessageBundle().
                           getMessage("10301", false),1,4);
                pAlert.runAlert();
                pAlert.dispose();
                ((Cancelable)wizEvent).cancel();
                return;
        }

        // get id associated with the selected name in the right baseline list box
        diffwiz.setBaselineId(rdbnamesListBox, 1);
        
        //Assign names from GUI controls to wizard object
        pageDiffObject.setLeftDatabaseName(ldbnamesListBox.getSelectedItem());
        // The right side is a baseline. Its owner comes from the owner choice, and its name is
        // stored as the right database name.
        pageDiffObject.setRightBaselineUser(rblOwnersChoice.getSelectedItem());
        pageDiffObject.setRightDatabaseName(rdbnamesListBox.getSelectedItem());
        
        boolean exit = validateMultiDatabaseParams();
    
        // Validation reports true on failure. The page change is then cancelled, the remembered
        // names are cleared and Next is enabled again, because the validation step had disabled it
        // to block back-to-back calls.
        if (exit ==  true)
        {
            // if user entered bogus input, don't allow them to advance
             ((Cancelable)wizEvent).cancel();
             pageDiffObject.setOldLeftDatabaseName("");
             pageDiffObject.setOldRightDatabaseName("");
             setCanAdvance(true);
        }
        
        if (exit == false)
        {
               pageDiffObject.setOldLeftDatabaseName(pageDiffObject.getLeftDatabaseName());
               pageDiffObject.setOldRightDatabaseName(pageDiffObject.getRightDatabaseName());
        }
        
        // save this here for later use
        diffwiz.setRVtozBaseline(m_vtozBaseline);
        // These are the objects built by the most recent successful loadBaselineVersions. If
        // creating them failed, they still hold the objects from the previous load.
        diffwiz.setRVbozBaseline(m_vbozBaseline);
        
        //***********
        // Save right baseline version number
        //***********
        pageDiffObject.setRightBaselineVersion(m_rversionChoice.getSelectedItem());
        // The stored version is the displayed choice text, which may be one of the two labelled
        // entries rather than a number. It is handed to convertRightBlVersionNo unchanged.
        diffwiz.convertRightBlVersionNo(pageDiffObject.getRightBaselineVersion());
    }
   
    /**********************************************************************
    * 
    * @return  true if should advance. false otherwise
    **********************************************************************/
    private boolean canAdvance()
    {

        // check for db and baseline sources
        boolean state = true;

        // Next is allowed only when both lists have entries and each has a selected row. The
        // version choice is not checked here; wizardValidatePage enforces it.
        if ( (ldbnamesListBox.getItemCount() > 0 &&
              ldbnamesListBox.getSelectedIndex() != -1) &&
             (rdbnamesListBox.getItemCount() > 0 &&
                 rdbnamesListBox.getSelectedIndex() != -1))
               state = true;
        else
               state = false;

        setCanAdvance(state);

        return state;
    }

    public void onShow()
    {
        getParent().setHelpBook("master");
        getParent().setHelpTopic("vtzSelect_Database_and_Baseline_Compare_Database_Objects");
    }

    /**
     * Sets the baseline id from the selected name, builds the backend baseline and fills the
     * version choice. On a creation or database error an alert is shown and the version choice
     * is left empty.
     */
    private void  loadBaselineVersions()
    {

        // Nothing to load if there are no baseline names
        try
        {
            // Returning here still runs the finally block, which restores the default cursor.
            if ((rdbnamesListBox.getItemCount() == 0))
                return;
            
            wiz.getVtzApp().setWaitCursor();
            m_rversionChoice.removeAll();
            
	    // get the baseline id
            diffwiz.setBaselineId(rdbnamesListBox, 1);
            
            //***********************************************************************
            // Manually create a ORB VtozBaseline object for this baseline.
            // Then query for the versions
            //***********************************************************************
            createBackendBaselineObject();
            showVersionNumbers(m_vbozBaseline.getVersions());
            
        }
        catch (VtoCreationFailureException oe)
        {
                AppAlert pAlert = wiz.getVtzApp().getEwtAlert(diffwiz.getMessageBundle().
                      getMessage("9059", false)+
                      oe.getMessage() + diffwiz.getMessageBundle().
                      getMessage("9008", false)+"  "+
                      diffwiz.getMessageBundle().getMessage("9060", false),1,4);
                pAlert.runAlert();
                pAlert.dispose();
            return;
        }   
        catch (VdbSQLException dbe)
        {
                AppAlert pAlert = wiz.getVtzApp().getEwtAlert(diffwiz.getMessageBundle().
                      getMessage("9059", false)+
                      dbe.getMessage() + diffwiz.getMessageBundle().
                      getMessage("9008", false)+"  "+
                      diffwiz.getMessageBundle().getMessage("9060", false),1,4);
                pAlert.runAlert();
                pAlert.dispose();
            return;
        }
        catch (VdbLostConnectionException dbe)
        {
                AppAlert pAlert = wiz.getVtzApp().getEwtAlert(diffwiz.getMessageBundle().
                      getMessage("9059", false)+
                      dbe.getMessage() + diffwiz.getMessageBundle().
                      getMessage("9008", false)+"  "+
                      diffwiz.getMessageBundle().getMessage("9060", false),1,4);
                pAlert.runAlert();
                pAlert.dispose();
            return;
        }
        finally
        {
            wiz.getVtzApp().setDefaultCursor();
        }
    }
    
    /**
     * Builds a new baseline object for the right baseline id, which setBaselineId must already
     * have stored, then narrows its backend object. Both fields change only if getNewVtozBaseline
     * returns without throwing.
     */
    private void createBackendBaselineObject() throws VtoCreationFailureException
    {
         rblOwnersChoice.getSelectedItem();
         String baselineId = pageDiffObject.getRightBaselineId();
         m_vtozBaseline = diffwiz.getNewVtozBaseline(baselineId,
                                      diffwiz.getRepIDLSession(),
                                      diffwiz.getVboServer(),
                                      wiz);
         m_vbozBaseline = VbozBaselineHelper.narrow(m_vtozBaseline.getBackendObj());
    }
    
    /**********************************************************************
    * Given a string/2-D matrix of the version numbers for this baseline,
    * display these in the choice lists.
    *
    * @param  vnoStr - 2D matrix with first col==version no.
    *************************************************************************/
    private void showVersionNumbers(String[][] vnoStr)
    {
        // Clear first so repeated loads do not pile up entries. A null matrix leaves the choice
        // empty, and wizardValidatePage then refuses to advance.
        m_rversionChoice.removeAll();

        if (vnoStr == null)
        {
                return;
        }

        int n = vnoStr.length;

        // if there is only 1 version number, don't need to manually
        // display current and previous versions. there is just current version.
        // if there are > 1, there is current as well as prev vers.
        m_rversionChoice.add(diffwiz.getMessageBundle().getMessage("7266", false));

        // With more than one version, a second labelled entry goes before the numbers. For
        // example, three rows give five items: two labels, then three numbers. One row gives two
        // items, and an empty matrix still gives the first label, so the choice is not empty.
        if (n > 1)
        {
            m_rversionChoice.add(diffwiz.getMessageBundle().getMessage("7267", false));
        }

        for (int i = 0; i < n; i++)
        {
           // Only the first column of each row is shown.
           m_rversionChoice.add(vnoStr[i][0]);
        }
    }
        
    
}
