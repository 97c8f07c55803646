/*
 * Wizard page where a scratch tablespace is always used and the user only picks which one.
 * onCreatePage lays out a description and a group box holding a single tablespace choice. On every
 * visit onShow clears and refills that choice from a SQL query, leaving out any name equal to one
 * of the wizard's selected object names. It then reselects the reorg object's stored scratch
 * tablespace, and if no names remain it shows an alert and steps the wizard back a page.
 * wizardValidatePage flags the report for regeneration when the selection differs from the one
 * recorded on entry, and always sets scratch use to true with the chosen name. onCreatePage must
 * run before onShow, which uses the choice it creates.
 */
package oracle.sysman.vdkt.rew;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vto.VtoDBWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *  Page for choosing the scratch tablespace; a scratch tablespace is always used.
 */
public class VdktReorgScratchForTbspPage extends VtoDBWizardPage
{
    /**
     * Holds the scratch flag and name; onShow also reads the stored name back to restore the
     * selection.
     */
    private VdkbReorgObject           m_obj;
    /**
     * Set only by the two-argument constructor; supplies the selected object names, the script
     * generator and the report flag.
     */
    private VdktReorgWizardObject     m_wizObj;

    /**
    * Ctr.
    */
    public VdktReorgScratchForTbspPage(VdkbReorgObject obj)
    {
        // The static bundle supplies the title before the superclass constructor runs.
        super(m_msgBundle.getMessage("3055", false),obj);
        m_obj = obj;
    }

    /**
    *  Creates the page for the given reorg object and wizard object.
    *  @param obj
    *  @param wizObj
    */
    public VdktReorgScratchForTbspPage(VdkbReorgObject obj, VdktReorgWizardObject wizObj)
    {
        // Delegates for the title and reorg object, then keeps the wizard object.
        this(obj);
        m_wizObj = wizObj;
    }

    /**
     * Ignored; m_obj stays the object given at construction.
     */
    public void setObject( VboObject object )
    {}

    /**
     * Banner image for the page panel, from the cached bundle.
     */
    public Image getImage()
    {
        Image image = null;
        ImageBundle imgBundle = getImgBundle();
        if (imgBundle != null) image = imgBundle.getImage("1001");
        return image;
    }

    public String getTitle()
    {
        String title = "";
        // Same key as the constructor's title, with an empty-string fallback.
        if (m_msgBundle != null) title = m_msgBundle.getMessage("3055", false);
        return title;
    }

    protected void setHelp()
    {
        setHelpBook("vdktrew");
        setHelpTopic("vdktrewScratch_Tablespace");
    }

    public void wizardValidatePage(WizardEvent event)
    {
        // get the selection
        String selection = m_tablespaces.getSelectedItem();
        // Unlike the other scratch pages, this returns before the regeneration check, so without a
        // generator no report flag is set.
        VdktReorgScriptGenerator scriptGen = m_wizObj.getScriptGenerator();
        if (scriptGen == null)
            return;

        // A null entry snapshot never flags; otherwise any change of name does, for example
        // entering with A and leaving with B.
        if (m_curTablespace != null &&
            !m_curTablespace.equals(m_tablespaces.getSelectedItem()))
            m_wizObj.setGenerateReport(true);

        try {
            // always use the scratch tablespace
            scriptGen.bUsingScratchTS(true);
            // Scratch use is forced on for both the generator and the reorg object, whatever was
            // stored before.
            m_obj.setUsingScratchTS(true);

            // The selected name is passed on as is, even if the choice has no selection.
            scriptGen.useScratchTS(selection);
            m_obj.setScratchTS(selection);
        }
        catch (VboInsufficientInitException ie) {
            VxxtTRACE.out("VboInsufficientInitException: VdktReorgScratchOnlyTablespacePage.wizardValidatePage: " + ie.necessaryInit);
            ie.printStackTrace();
        }
        catch (VboDataSourceUpdateException de) {
            VxxtTRACE.out("VboDataSourceUpdateException: VdktReorgScratchOnlyTablespacePage.wizardValidatePage: " + de.reason);
            de.printStackTrace();
        }
        catch (VboValidateException ve) {
            VxxtTRACE.out("VboValidateException: VdktReorgScratchOnlyTablespacePage.wizardValidatePage: " + ve.reason);
            ve.printStackTrace();
        }
    }

    protected void onCreatePage()
    {
        EwtContainer  c = createTitledPanel();
        createPagePanel(getImage(),c);
        // Description goes in NORTH and the options in CENTER, 10 pixels apart.
        EwtContainer  contentPanel = new EwtContainer();
        contentPanel.setLayout(new BorderLayout(0,10));
        c.add(contentPanel,BorderLayout.CENTER);

        contentPanel.add(new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),
                                          m_msgBundle.getMessage("3057", false)),
               BorderLayout.NORTH);

        // The choice is created empty here; onShow fills it on each visit.
        EwtContainer optionsPanel = createOptionsPanel();
        contentPanel.add(createFixedBorderPanel(optionsPanel), BorderLayout.CENTER);
    }

    /**
     * Private no-argument version that builds a group box holding only the tablespace choice, with
     * no options.
     */
    private EwtContainer createOptionsPanel()
    {
        EwtContainer optionsPanel = new EwtContainer();
        optionsPanel.setLayout(new GridBagLayout());
        optionsPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3059", false)));

        m_tablespaces = new LWChoice();
        m_tablespaces.addItemListener(this);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.weightx = 100;
        constraints.weighty=0;
        constraints.fill=GridBagConstraints.BOTH;
        // Only the last fill value applies, so the choice stretches horizontally on its own row
        // inside 10-pixel top and left insets.
        constraints.insets = new Insets(10, 10, 5,5);
        constraints.fill=GridBagConstraints.HORIZONTAL;
        optionsPanel.add(m_tablespaces,constraints);
        return optionsPanel;
    }

    protected void onShow()
    {
        super.onShow();
        // store the state of the radios when we are first switched to;
        m_curTablespace = m_tablespaces.getSelectedItem();
        m_tablespaces.removeAll();
        // populate the list of tablespaces
        VdktReorgSQLList sqlList = new VdktReorgSQLList();
        try {
            // get all object names from wizard object;
            String[] objNames = m_wizObj.getSelectedObjectNames();

            // Refilled on each visit, so changes to the selected objects since the last visit are
            // reflected.
            VdbStringResultSet result = doSQLQuery(sqlList.getSQLItem("GetScratchTablespaceNames"));
            for (int i = 0; i < result.getNumRows(); ++i) {
                String name = result.getItem(i, 0);
                // check if this name matches any of the object name selected.
                boolean isObjectName = false;
                // Exact, case-sensitive match: if the selected objects are USERS and the query
                // returns USERS and TEMP1, only TEMP1 is offered.
                for (int j = 0; j < objNames.length; ++j) {
                    if (name.equals(objNames[j])) {
                        isObjectName = true;
                        break;
                    }
                }
                if (!isObjectName)
                    m_tablespaces.addItem(name);
            }
            // Make last scratch TS to be the selected one.
            String lastScratchTS = m_obj.getScratchTS();
            m_tablespaces.select(lastScratchTS);
        }
        catch(VdbLostConnectionException e) {
            VxxtTRACE.out("Exception: VdktReorgScratchOnlyTablespacePage.onCreatePage: " + e.reason);
            e.printStackTrace();
        }
        catch(VdbSQLException e) {
            VxxtTRACE.out("Exception: VdktReorgScratchOnlyTablespacePage.onCreatePage: " + e.reason);
            e.printStackTrace();
        }
        catch(VboInsufficientInitException e) {
            VxxtTRACE.out("Exception: VdktReorgScratchOnlyTablespacePage.onCreatePage: " + e.necessaryInit);
            e.printStackTrace();
        }

        // Reached after a failed query too, so an empty list from either a failure or filtering
        // leads to the alert.
        if (m_tablespaces.getItemCount() == 0) {
            // there should be at least one scratch tablespace to choose from
            BufferedFrame frame = VtxWindowsUtil.getFrame(getContent());
            AppAlert aa = new AppAlert(frame, 2, 1);
            aa.setMessage(m_msgBundle.getMessage("5008", false));
            WindowUtils.centerWindow(aa, frame);
            aa.runAlert();
            // Steps back instead of staying on a page with nothing to choose.
            getWizard().gotoPreviousPage(this, false);
            return;
        }
    }

    protected void initializePage()
    {}

    /**
     * No enablement depends on the choice here, so its events need no handling.
     */
    public void itemStateChanged(ItemEvent e)
    {}

    private ImageBundle getImgBundle()
    {
        // Created on first use and cached.
        if (m_imgBundle == null) {
            m_imgBundle = new ImageBundle(getImageLoader(), "VdktRew");
        }
        return m_imgBundle;
    }

    private ImageBundle              m_imgBundle          = null;
    /**
     * Cleared and refilled in onShow on every visit.
     */
    private LWChoice                 m_tablespaces        = null;
    // current selection in the list of scratch tablespaces
    private String                   m_curTablespace      = null;
    /**
     * Static so constructors can use it before instance fields are set.
     */
    private static MessageBundle     m_msgBundle          = new MessageBundle("VdktRew");
}
