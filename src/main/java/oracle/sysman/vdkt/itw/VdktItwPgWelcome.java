package oracle.sysman.vdkt.itw;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.itw.VdkbItwObjectImpl;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * First wizard page. Its checkbox mirrors the object's welcome-page-needed flag, which is read
 * when the page is created and written back on validation.
 */
public class VdktItwPgWelcome extends VtoWizardPage
{
    VdkbItwObjectImpl m_obj;
    LWCheckbox m_displayWelcome;

    private static MessageBundle m_msgBundle = new MessageBundle("VdktItw");
    private VxxnImage m_imgBundle;

    public VdktItwPgWelcome(VdkbItwObjectImpl objPar)
    {
        super(m_msgBundle.getMessage("3006", false), null);

        // set the object for this page
        m_obj = objPar;
    }



    protected void onCreatePage()
   {
        EwtContainer pagePanel = createTitledPanel();

        // Place page panel in the rootPanel
        createPagePanel(getImgBundle().getImage("1002"), pagePanel);

        /* Create container then specify border layout to place page description in
               north and info panel in center */
        EwtContainer contentPanel = new EwtContainer();
        // This leaves a 15-pixel vertical gap between the page description and the info panel.
        contentPanel.setLayout(new BorderLayout(0,15));
        pagePanel.add(contentPanel, BorderLayout.CENTER);

        String pszPageDescription  = m_msgBundle.getMessage("3007", false);
        contentPanel.add(new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), pszPageDescription), BorderLayout.NORTH);
        contentPanel.add(createInfoPanel(), BorderLayout.CENTER);

       // Create Welcome checkbox display checkbox
        String pszDisplayWelcome  = m_msgBundle.getMessage("3012", false);
        // getDisplayWelcome and setDisplayWelcome both dereference this checkbox, so neither may
        // run before onCreatePage.
        m_displayWelcome = new LWCheckbox(pszDisplayWelcome);
        contentPanel.add(m_displayWelcome, BorderLayout.SOUTH);
        setDisplayWelcome();
    }



    private EwtContainer createInfoPanel()
    {
        EwtContainer infoPanel = new EwtContainer();
        infoPanel.setLayout(new BorderLayout(0,0));

        // Place points in the north
        infoPanel.add(createIntroPointsPanel(), BorderLayout.NORTH);
        // Add description to the center
        String pszDescription = m_msgBundle.getMessage("3011", false);
        VtxConstrainedMLLabel  pgIntroDescription = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), pszDescription);
        pgIntroDescription.setMinimumPreferred(true);
        infoPanel.add(pgIntroDescription, BorderLayout.CENTER);

        return infoPanel;
    }



    /**
     * One constraints object is reused for all three points. GridBagLayout copies it on add, so
     * each change affects only later points, and point 3 keeps weightx 1 and gridwidth REMAINDER
     * from before. Spare height is split 1 : 2.2 : 2.2, which is about 19%, 41% and 41%.
     */
    private EwtContainer createIntroPointsPanel()
    {
        EwtContainer pointPanel = new EwtContainer();
        pointPanel.setLayout(new GridBagLayout());
        GridBagConstraints frameGbc = new GridBagConstraints();

        frameGbc.anchor = GridBagConstraints.NORTHWEST;
        String pszPoint1 = m_msgBundle.getMessage("3008", false);
        VtxConstrainedMLLabel  pgIntroPoint1 = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), pszPoint1);
        pgIntroPoint1.setMinimumPreferred(true);
        frameGbc.weightx = 1;
        frameGbc.weighty = 1;
        frameGbc.gridwidth = GridBagConstraints.REMAINDER;
        frameGbc.fill = GridBagConstraints.BOTH;
        // The 25-pixel left inset indents every point. Later points add a 15-pixel top gap, and
        // the last one also gets 15 pixels below it.
        frameGbc.insets = new Insets(0,25,0,0);
        pointPanel.add(pgIntroPoint1, frameGbc);

        String pszPoint2 = m_msgBundle.getMessage("3009", false);
        VtxConstrainedMLLabel  pgIntroPoint2 = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), pszPoint2);
        pgIntroPoint2.setMinimumPreferred(true);
        frameGbc.gridwidth = GridBagConstraints.REMAINDER;
        frameGbc.weighty = 2.2;
        frameGbc.fill = GridBagConstraints.BOTH;
        frameGbc.insets = new Insets(15,25,0,0);
        pointPanel.add(pgIntroPoint2, frameGbc);


        String pszPoint3 = m_msgBundle.getMessage("3010", false);
        VtxConstrainedMLLabel  pgIntroPoint3 = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), pszPoint3);
        pgIntroPoint3.setMinimumPreferred(true);
        frameGbc.weighty = 2.2;
        frameGbc.fill = GridBagConstraints.BOTH;
        frameGbc.insets = new Insets(15,25,15,0);
        pointPanel.add(pgIntroPoint3, frameGbc);

        return pointPanel;
    }


    // ---------------------------------------------------------------------------
    //  SUMMARY:
    //           This function will read the display welcome checkbox
    //           and return the result.
    //
    //  Return:
    //          true - if the checkbox was checked
    //          false - otherwise.
    //
    public boolean  getDisplayWelcome()
    {
          return m_displayWelcome.getState();

    }
        //
   // ---------------------------------------------------------------------------




    // @method setDisplayWelcome - check to see if welcome page needs to be displayed
    // If checked,  welcome page is displayed.
    public void setDisplayWelcome() {

             boolean blnWelcomePg = m_obj.getWelcomePgNeeded();
             m_displayWelcome.setState(blnWelcomePg);
    }


    /**
     * This never cancels the event. It only copies the checkbox state into the object each time
     * the page is validated.
     */
    public void wizardValidatePage(WizardEvent e) {
        // set in object to be saved
        m_obj.setWelcomePgNeeded(this.getDisplayWelcome());
    }

    /**
     * Get reference to a mutable bundle for images.
     * <p>
     * The reference is initialized the first time the method is called.
     *
     * @return reference to a mutable bundle for images.
     */
    private VxxnImage getImgBundle() {
        if (m_imgBundle == null) {
            m_imgBundle = new VxxnImage(getImageLoader(), "VdktItw");
        }
        return m_imgBundle;
    }


    protected void setHelp()
    {
        setHelpBook(m_msgBundle.getMessage("6002", false));    // get the help book
        setHelpTopic("vdktitwWelcome");
    }


    public void setObject(VboObject model)
    {
    }// --- end setObject()


    protected void initializePage()
    {
    }// --- end initializePage()

}
