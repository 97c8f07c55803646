/*
 * Wizard page that lets the user decide whether schema objects are reorganized through a scratch
 * tablespace and which tablespace to use. onCreatePage lays out a description, a two-option group
 * and a tablespace choice filled once from a SQL query. itemStateChanged keeps the choice enabled
 * only while the scratch option is checked. onShow snapshots the option state and selection on
 * entry; wizardValidatePage compares that snapshot with the current values to request a new
 * report, then writes the setting to the script generator and reorg object. The components exist
 * only after onCreatePage, so it has to run before the other callbacks.
 */
package oracle.sysman.vdkt.rew;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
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
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *  Page with options for using scratch tablespace for schema objects.
 */
public class VdktReorgScratchForSchemaPage extends VtoDBWizardPage
{
    /**
     * Receives the scratch flag and tablespace name when the page validates.
     */
    private VdkbReorgObject           m_obj;
    /**
     * Only the two-argument constructor sets this; validation uses it for the report flag and the
     * script generator.
     */
    private VdktReorgWizardObject     m_wizObj;

    /**
    * Ctr.
    */
    public VdktReorgScratchForSchemaPage(VdkbReorgObject obj)
    {
        // The title comes from the static bundle, which is ready before any instance is
        // constructed.
        super(m_msgBundle.getMessage("3055", false),obj);
        m_obj = obj;
    }

    /**
    *  Creates the page for the given reorg object and wizard object.
    *  @param obj
    *  @param wizObj
    */
    public VdktReorgScratchForSchemaPage(VdkbReorgObject obj, VdktReorgWizardObject wizObj)
    {
        // Reuses the one-argument constructor for the title and reorg object.
        this(obj);
        m_wizObj = wizObj;
    }

    /**
     * Ignored; the page keeps the reorg object from its constructor.
     */
    public void setObject( VboObject object )
    {}

    /**
     * Image for the page panel, from the lazily created bundle.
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
        // Uses the same key as the constructor's title; returns an empty string if the bundle is
        // missing.
        if (m_msgBundle != null) title = m_msgBundle.getMessage("3055", false);
        return title;
    }

    protected void setHelp()
    {
        setHelpBook("vdktrew");
        setHelpTopic("vdktrewScratch_Tablespace");
    }

    protected void onCreatePage()
    {
        // The titled panel sits beside the banner image; the content panel holds the description
        // above the options with a 10-pixel gap.
        EwtContainer  c = createTitledPanel();
        createPagePanel(getImage(),c);
        EwtContainer contentPanel = new EwtContainer();
        contentPanel.setLayout(new BorderLayout(0,10));
        c.add(contentPanel,BorderLayout.CENTER);

        contentPanel.add(new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),
                                          m_msgBundle.getMessage("3056", false)),
               BorderLayout.NORTH);


        // createOptionsPanel fills these out-parameter arrays with the two options it creates from
        // the matching names and info entries.
        LWCheckboxGroup[] group = new LWCheckboxGroup[1];
        LWCheckbox[]  checkbox = new LWCheckbox[2];
        String[] names =new String[2];
        names[0] = m_msgBundle.getMessage("3060", false);
        names[1] = m_msgBundle.getMessage("3055", false);
        String[] info = new String[2];
        info[0] = m_msgBundle.getMessage("3061", false);
        info[1] = m_msgBundle.getMessage("3063", false);
        EwtContainer optionsPanel= createOptionsPanel(true,
                                       m_msgBundle.getMessage("3059", false),
                                       2, checkbox,names, info, group);

        // Index 1 is the scratch option, sharing its label with the page title; its state is what
        // validation records.
        m_scratchTablespace = checkbox[1];
        m_tablespaces = new LWChoice();
        // Choice events also arrive at itemStateChanged, where the LWCheckbox test filters them
        // out.
        m_tablespaces.addItemListener(this);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.weightx = 100;
        constraints.weighty=0;
        constraints.fill=GridBagConstraints.BOTH;
        constraints.insets = new Insets(5, 25, 5,0);
        // The later fill and weighty values override the earlier ones: one full row, horizontal
        // stretch, 25-pixel left indent.
        constraints.fill=GridBagConstraints.HORIZONTAL;
        constraints.weighty=10;
        optionsPanel.add(m_tablespaces,constraints);

        // populate the list of tablespaces
        VdktReorgSQLList sqlList = new VdktReorgSQLList();
        // The list starts disabled and follows the scratch checkbox from then on, whether or not
        // the query succeeds.
        m_tablespaces.setEnabled(false);
        try {
            // Each result row contributes its first column as one choice item; no rows means an
            // empty choice.
            VdbStringResultSet result = doSQLQuery(sqlList.getSQLItem("GetScratchTablespaceNames"));
            for (int i = 0; i < result.getNumRows(); ++i)
                m_tablespaces.addItem(result.getItem(i, 0));
        }
        catch(VdbLostConnectionException e) {
            VxxtTRACE.out("Exception: VdktReorgScratchTablespacePage.onCreatePage: " + e.reason);
            e.printStackTrace();
        }
        catch(VdbSQLException e) {
            VxxtTRACE.out("Exception: VdktReorgScratchTablespacePage.onCreatePage: " + e.reason + ":" + e.sqlStmt);
            e.printStackTrace();
        }

        // Added after the query so the options show even with no tablespaces.
        contentPanel.add(createFixedBorderPanel(optionsPanel), BorderLayout.CENTER);
    }

    public void itemStateChanged(ItemEvent e)
    {
        Object o = e.getSource();
        if (o instanceof LWCheckbox)
            m_tablespaces.setEnabled(m_scratchTablespace.getState());
    }

    public void wizardValidatePage(WizardEvent event)
    {
        boolean state = m_scratchTablespace.getState();
        String selection = m_tablespaces.getSelectedItem();
        // Example: entering with scratch off and leaving with it on flags a new report; with
        // scratch on both times, switching from A to B flags it, while keeping A does not. A null
        // recorded selection is handled by the ternary instead of equals.
        if (m_scratchSelected != state || (state && (m_curTablespace == null ? selection != null : !m_curTablespace.equals(selection))))
            m_wizObj.setGenerateReport(true);

        VdktReorgScriptGenerator scriptGen = m_wizObj.getScriptGenerator();
        // If the wizard has no generator yet, nothing is written, though the report flag may
        // already be set.
        if (scriptGen == null)
            return;

        try {
            // The flag always goes to both the generator and the reorg object; the name goes only
            // when scratch is on.
            scriptGen.bUsingScratchTS(state);
            m_obj.setUsingScratchTS(state);

            if (state) {
                scriptGen.useScratchTS(selection);
                m_obj.setScratchTS(selection);
            }
        }
        catch (VboInsufficientInitException ie) {
            VxxtTRACE.out("VboInsufficientInitException: VdktReorgScratchTablespacePage.wizardValidatePage: " + ie.necessaryInit);
            ie.printStackTrace();
        }
        catch (VboDataSourceUpdateException de) {
            VxxtTRACE.out("VboDataSourceUpdateException: VdktReorgScratchTablespacePage.wizardValidatePage: " + de.reason);
            de.printStackTrace();
        }
        catch (VboValidateException ve) {
            VxxtTRACE.out("VboValidateException: VdktReorgScratchTablespacePage.wizardValidatePage: " + ve.reason);
            ve.printStackTrace();
        }
    }

    protected void initializePage()
    {}

    private ImageBundle getImgBundle()
    {
        // Built on first call and reused afterwards.
        if (m_imgBundle == null) {
            m_imgBundle = new ImageBundle(getImageLoader(), "VdktRew");
        }
        return m_imgBundle;
    }

    protected void onShow()
    {
        super.onShow();
        // Snapshot refreshed on every visit, giving validation the values the user started from.
        m_scratchSelected = m_scratchTablespace.getState();
        // store the state of the radios when we are first switched to;
        m_curTablespace = m_tablespaces.getSelectedItem();
    }

    private ImageBundle              m_imgBundle          = null;
    /**
     * Null until onCreatePage assigns option index 1.
     */
    private LWCheckbox               m_scratchTablespace  = null;
    /**
     * Filled once during onCreatePage.
     */
    private LWChoice                 m_tablespaces        = null;
    // current selection in the list of scratch tablespaces
    private String                   m_curTablespace      = null;
    // current state of the 'use scratch tablespace' checkbox
    private boolean                  m_scratchSelected    = false;
    /**
     * Static, so the constructors can use it before instance fields exist.
     */
    private static MessageBundle     m_msgBundle          = new MessageBundle("VdktRew");
}
