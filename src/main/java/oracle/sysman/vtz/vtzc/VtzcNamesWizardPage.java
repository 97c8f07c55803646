/*
 * Builds the wizard page where the user chooses between comparing every object name or only chosen
 * names, and records that choice on the diff object reached through the wizard passed to
 * saveWizard. addControls lays out the left image pane and calls addDataControls for the banner
 * and the two radio buttons; loadDefaultInitialFields sets the wizard title and rebuilds the
 * name-selection panel only when the left or right source has changed since the last build.
 * itemStateChanged and onShow hide or show that panel from the radio state. wizardValidatePage
 * reads the name component built by loadDefaultInitialFields and either copies the chosen names
 * into the diff object or marks it to match any name, cancelling the page change when nothing is
 * chosen or the expression warning is declined. saveWizard must run before
 * loadDefaultInitialFields or wizardValidatePage, since both dereference the saved wizard.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.util.Vector;

import javax.accessibility.AccessibleContext;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzGridPanel;
import oracle.sysman.vtz.vtzf.VtzfNameComponent;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The Names Wizard Page for the Comparison Wizard.
 */
public class VtzcNamesWizardPage extends VtzBaseWizardPage 
    implements ItemListener, WizardValidateListener
{
    /**
     * Right-pane container: addDataControls puts the radio panel in its North slot, and
     * loadDefaultInitialFields swaps the scope panel in and out of its Center slot.
     */
    private EwtContainer m_containerMain;
    private EwtContainer info;
    /**
     * Set only by saveWizard; every read of the diff object and the wizard title goes through it.
     */
    private VtzcDiffWiz m_vtzcDiffWiz;

    private MultiLineLabel m_labelBanner = null;
    private String m_strTitle = "";

    /**
     * Names handed to the name component; when a default context is set it is replaced by a
     * one-element array holding that context.
     */
    private String[] m_strSelectedNames;
    private VtzfNameComponent  m_vtzfNameComponent;
    /**
     * Group box around the name component; null until the first rebuild, then recreated whenever
     * the sources change.
     */
    private EwtContainer m_containerScope;
    private int m_nDiffType;
    /**
     * Left and right sources the panel was last built for; comparing against them lets
     * loadDefaultInitialFields skip a rebuild, and an empty right source marks the single-source
     * diff types 0 and 1.
     */
    private String m_strLeftSource;
    private String m_strRightSource;
    /**
     * Fetched again on each rebuild and passed to the name component.
     */
    private VdbIDLSession  m_vdbIDLSessionRepository;

    /**
     * Empty means no preset name; any other value becomes the only preselected name on the next
     * rebuild.
     */
    private String m_defaultObj = "";
    
    private ImageBundle m_vtzcImgBundle = null;

    // yes or no to show all names
    private LWCheckboxGroup  yesNoNamesGroup;
    /**
     * Both boxes share yesNoNamesGroup, so selecting one clears the other.
     */
    private LWCheckbox allNames;
    private LWCheckbox someNames;

    /**
     * Keeps the title for the banner label that addControls builds.
     */
    public VtzcNamesWizardPage(EwtContainer baseContainer, 
                                String strTitle,
                                String name, VtzBaseWizard wiz) 
        throws MalformedURLException
    {
        super(baseContainer, strTitle, wiz);  
        m_strTitle = strTitle;
    }

    /**
    *Save reference to Diff Wizard.
    */
    public void saveWizard(VtzcDiffWiz diffWiz)
    {
        m_vtzcDiffWiz = diffWiz;
    }

    public void addControls()
    {
        // Registers this page so wizardValidatePage runs when the user leaves it.
        addWizardValidateListener(this);

        EwtContainer containerLeft = null;
        
        // The left pane is built only when a wizard is present; otherwise containerLeft stays null
        // when it reaches wizardLayout.
        if (wiz != null)
        {	
	    Image img = wiz.getImageBundle().getImage("1702");
	    wiz.globalTracker.addImage(img,1);
	    ImageCanvas top = new ImageCanvas(img);

            containerLeft = new EwtContainer();
            containerLeft.setLayout(new BorderLayout());
    
            MultiLineLabel label = new MultiLineLabel(
                WordWrapper.getTextWrapper(), m_strTitle);
            label.setAlignment(3);
            label.setFont(new Font("Times", Font.BOLD, 16));
            containerLeft.add(label, "North");
            containerLeft.add(top);
        }

        // Must exist before addDataControls, which adds the radio panel to it and returns it.
        m_containerMain = new EwtContainer();
        m_containerMain.setLayout(new BorderLayout());

        info = addDataControls();

        // Add the controls to the left and right panes.
        wizardLayout(containerLeft, info);
    }

    public EwtContainer addDataControls()
    {
        m_labelBanner = new MultiLineLabel(
            WordWrapper.getTextWrapper(),
            wiz.getMessageBundle().getMessage("7069", false));
        m_labelBanner.setAlignment(1);

        VtzGridPanel panel = new VtzGridPanel();
        panel.add(m_labelBanner, 0, 0, 0, 1, 
                  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 
                  1.0, 1.0, 5, 0, 0, 5);

	//Yes no options

	yesNoNamesGroup = new LWCheckboxGroup();

	// Created with state true, so the page opens in all-names mode; its label text is reused as
	// the accessible name.
	allNames =  new LWCheckbox(wiz.getMessageBundle().getMessage("10408", false), yesNoNamesGroup, true); 
	allNames.addItemListener(this);
	allNames.setBounds(10,1,150,24);
        AccessibleContext ac = allNames.getAccessibleContext();
        ac.setAccessibleName(wiz.getMessageBundle().getMessage("10408", false));

	someNames =  new LWCheckbox(wiz.getMessageBundle().getMessage("10407", false), yesNoNamesGroup, false); 
	someNames.addItemListener(this);
	someNames.setBounds(10,1,150,24);
        ac = someNames.getAccessibleContext();
        ac.setAccessibleName(wiz.getMessageBundle().getMessage("10407", false));

        //add to panel	
        panel.add(allNames, 0, 1, 1, 1, 
                  0, GridBagConstraints.NORTHWEST, 
                  0, 0, 0, 20, 0, 0);	 

        // Placed on the row below allNames in the same column.
        panel.add(someNames, 0, 2, 1, 1,
                  0, GridBagConstraints.NORTHWEST, 
                  0, 0, 2, 20, 20, 0);	 

        m_containerMain.add(panel, "North");

        return m_containerMain;
    }

    /**
    *Called every time the wizard is traversed to.  The text sections that
    *are dependent upon what and how we need to compare are changed.
    */
    public void loadDefaultInitialFields()
    {
        // Step numbers shown in the title: diff types 0 and 1 give 5 and 8, every other type gives
        // 8 and 11.
        int nBaseType;
        int nPage21Type;

        int nDiffType = m_vtzcDiffWiz.getDiffObject().getDiffType();

        if ((nDiffType == 0)
            || (nDiffType == 1))
        {
                nBaseType = 5;
                nPage21Type = nBaseType + 3;
        } else
        {
                nBaseType = 8;
                nPage21Type = nBaseType + 3;
        }

        // The title joins message texts, the literal label and the two step numbers; for diff type
        // 3 the numbers are 8 and 11.
        m_vtzcDiffWiz.setTitle(m_vtzcDiffWiz.getMessageBundle()
                               .getMessage("7009", false) + 
                               m_vtzcDiffWiz.getMessageBundle()
                                   .getMessage("0007", false) +
                               "Object Names" +
                               m_vtzcDiffWiz.getMessageBundle()
                                   .getMessage("0006", false) + 
                               nBaseType + 
                               m_vtzcDiffWiz.getMessageBundle()
                                   .getMessage("0008", false) +
                               nPage21Type);

        String strLeftDatabaseName 
                = m_vtzcDiffWiz.getDiffObject().getLeftDatabaseName();
        String strRightDatabaseName 
                = m_vtzcDiffWiz.getDiffObject().getRightDatabaseName();
        String strLeftSnapId 
               = m_vtzcDiffWiz.getDiffObject().getLeftBaselineId();
        String strRightSnapId 
               = m_vtzcDiffWiz.getDiffObject().getRightBaselineId();

        // Picks the source pair for the diff type (database name or baseline id on each side) and
        // returns early when it equals the last pair built, leaving the existing panel as it is.
        switch(nDiffType)
        {
        // Clears both sources and then rebuilds; a type not listed in the switch also rebuilds,
        // with the stored sources unchanged.
        case -1:
            m_strLeftSource = "";
            m_strRightSource = "";

            break;

        case 0:
            if (strLeftDatabaseName.equals(m_strLeftSource) && 
                m_strRightSource.equals(""))
            {
                return;
            }
            m_strLeftSource = strLeftDatabaseName;
            m_strRightSource = "";
            
            break;

        case 1:
            if (strLeftSnapId.equals(m_strLeftSource) && 
                m_strRightSource.equals(""))
            {
                return;
            }
            m_strLeftSource = strLeftSnapId;
            m_strRightSource = "";

            break;

        case 2:
            if (strLeftDatabaseName.equals(m_strLeftSource) 
                && strRightDatabaseName.equals(m_strRightSource))
            {
                return;
            }
            m_strLeftSource = strLeftDatabaseName;
            m_strRightSource = strRightDatabaseName;
            
            break;

	case 3:
            if (strLeftDatabaseName.equals(m_strLeftSource) && 
                strRightSnapId.equals(m_strRightSource))
            {
                return;
            }
            m_strLeftSource = strLeftDatabaseName;
            m_strRightSource = strRightSnapId;
                    
            break;

        case 4:
            if (strLeftSnapId.equals(m_strLeftSource) && 
                strRightDatabaseName.equals(m_strRightSource))
            {
                return;
            }
            m_strLeftSource = strLeftSnapId;
            m_strRightSource = strRightDatabaseName;

            break;

        case 5:
            if (strLeftSnapId.equals(m_strLeftSource) && 
                strRightSnapId.equals(m_strRightSource))
            {
                return;
            }
            m_strLeftSource = strLeftSnapId;
            m_strRightSource = strRightSnapId;

            break;
        }

        // The finally block unfreezes repaints and restores the cursor even if the rebuild throws.
        try
        {
            VtzApp app = wiz.getVtzApp();
            app.setWaitCursor();
            m_vtzcDiffWiz.getDiffObject().createNamesVector();
            // Repaints stay frozen while the old scope panel is removed and the new one is added.
            m_containerMain.freezeRepaints();
            // The old panel is removed first so the Center slot holds only the new one.
            if (m_containerScope != null)
            {
                m_containerScope.removeAll();
                m_containerMain.remove(m_containerScope);
            }

            m_containerScope= new EwtContainer(
                                      new BorderLayout(20,20));

            try
            {
                m_vdbIDLSessionRepository
                            = wiz.getVtzApp().getVboRepositorySession();
            }
            catch (VdbSQLException vdbsqle)
            {
                VxxtTRACE.out(vdbsqle.reason);
                // On failure the reason is traced and passed to exitApp, and the field keeps its
                // previous session.
                wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, 
                                        vdbsqle.reason);
            }

            // With no default context the current selection array is passed as is; otherwise it is
            // replaced by the single default name.
            if (m_defaultObj.equals(""))
            {
                m_vtzfNameComponent = new VtzfNameComponent(
                    m_vtzcDiffWiz.getDiffObject(), 
                    m_strSelectedNames, m_vdbIDLSessionRepository);
            }
            else
            {
                m_strSelectedNames = new String[1];
                m_strSelectedNames[0] = new String(getDefaultContext());

                m_vtzfNameComponent = new VtzfNameComponent(
                    m_vtzcDiffWiz.getDiffObject(), 
                    m_strSelectedNames, m_vdbIDLSessionRepository);
            }
	
            m_containerScope.setBorderPainter(UIManager.createGroupBoxPainter
                (wiz.getMessageBundle().getMessage("10411", false)));

            VtzGridPanel panel = new VtzGridPanel();
            // The name component spans rows 0 and 1 and stretches both ways; the hint label below
            // it takes row 3 without stretching.
            panel.add(m_vtzfNameComponent.getContainer(), 0, 0, 1, 2,
                      GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                      1.0, 1.0, 15, 35, 15, 35);

            MultiLineLabel label = new MultiLineLabel(
                WordWrapper.getTextWrapper(),
                wiz.getMessageBundle().getMessage("10410", false));
            label.setAlignment(1);

            panel.add(label, 0, 3, 1, 1,
                      GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                      0.0, 0.0, 20, 35, 0, 25);

            m_containerScope.add(panel, BorderLayout.CENTER);
            m_containerMain.add(m_containerScope, BorderLayout.CENTER);
  
            // Lays out, invalidates, validates and repaints so the new Center panel is sized and
            // drawn.
            getContent().doLayout();
            getContent().invalidate();
            getContent().validate();
            getContent().repaint();
        }
        finally
        {
            m_containerMain.unfreezeRepaints();
            wiz.getVtzApp().setDefaultCursor();
        }
    }
    
    /**
     * Shows the names panel only when the 'Some Names' radio button
     * is selected and hides it when 'All Names' is selected.
     */
    public void itemStateChanged(ItemEvent e)
        {
        // allNames is checked first; if neither box is selected, visibility stays as it was.
        if (allNames.getState())
        {
            m_containerScope.setVisible(false);
        } else if (someNames.getState())
            m_containerScope.setVisible(true);
    }

    /**
    * Update the comparison template accordingly and checks
    * whether names were chosen if selection mode is checked
    */
    public void wizardValidatePage(WizardEvent e)
    {
        m_vtzcImgBundle = new ImageBundle("Vtzc");
        // if I am choosing individual names then save the
	// names selected in the object
        if (allNames.getState() ==false)
        {
            Vector vectTmp = m_vtzfNameComponent.getSelectedNames();

            //Prompt user warning that we cannot go on
            if (vectTmp.size() == 0)
            {
                VtzApp app = wiz.getVtzApp();
                AppAlert appAlert = app.getEwtAlert(
                                    wiz.getMessageBundle().getMessage("10409", false), 
                                    1, 1);
                appAlert.runAlert();
                appAlert.dispose();
                ((Cancelable)e).cancel(); 
                return;
            }
            else
            {
                m_vtzcDiffWiz.getDiffObject().createNamesVector();
                for (int i=0; i<vectTmp.size(); i++)
                {
                    // Runs at least once here, because the empty case returned above, so the diff
                    // object is always switched out of any-name mode.
                    m_vtzcDiffWiz.getDiffObject().setAnyName(false);

                    m_vtzcDiffWiz.getDiffObject().addNameToNamesVector(
                        (String)vectTmp.elementAt(i));
                }

                //At this point we check for expressions and inform user
                String s = m_vtzfNameComponent.getExpression();
                if (!s.equals(""))
                {
                    String warningAboutExpression
		            = wiz.getMessageBundle().getMessage("10096", false, 
                                           new Object[]{s});

                    AppAlert appAlert = new AppAlert
                           ((BufferedFrame)wiz.getParent(), 1, 3);
                    appAlert.setTitle(wiz.getMessageBundle().getMessage("1064", false));
                    appAlert.setMessage(warningAboutExpression);
                    appAlert.setIcon(m_vtzcImgBundle.getImage("1030"));
                    int nCancel = appAlert.runAlert();

                    if (nCancel == 1)
                    {
                        ((Cancelable)e).cancel(); 
                        appAlert.dispose();
                        return;
                    }
                    appAlert.dispose();
                }

            }
        }
	else if (allNames.getState() ==true)
        {
            //Compare all names
	    m_vtzcDiffWiz.getDiffObject().setAnyName(true);
        }
    }

    /**
    *Override the onShow method to restore the names panel visibility
    *and set the help topic.
    */
    public void onShow()
    {
	// Before the first rebuild the scope panel is null, so only the help settings apply.
	if (m_containerScope != null )
	{
		if (allNames.getState() == true)
		{
		  m_containerScope.setVisible(false);
		}
		else if (someNames.getState() == true)
		{
		  m_containerScope.setVisible(true);
		}
	}

    	getParent().setHelpBook("master");
    	getParent().setHelpTopic("vtzObject_Names_page_Compare_Database_Objects");    }

    /**
     * Does nothing if the name component was never built.
     */
    public void releaseSessions()
    {
        if (m_vtzfNameComponent != null)
        {
            m_vtzfNameComponent.releaseSessions();
        }
    }
    
    /**
     * Read on the next rebuild; a rebuild happens only when the source pair differs from the one
     * last built.
     */
    public void setDefaultContext( String s)
    {
        m_defaultObj=s;
    }
    
    public String getDefaultContext()
    {
        return m_defaultObj;
    }
}
