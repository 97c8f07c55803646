/*
 * Builds and runs the general property page for a baseline. The page shows a name field, a service
 * name field, a date label, a scrolling description area and an HTML view of the baseline
 * definition. The constructor narrows the backend object into m_vbozBaseline, which onCreatePage
 * reads before it builds any component. initializePage copies backend values into the components
 * that onCreatePage created, so it needs onCreatePage to have run first. The listener methods
 * write edits straight back to m_vbozBaseline as they happen and mark the page modified. cleanup
 * releases the HTML browser.
 */
package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxWeightedGridLayout;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozBaselineGenPage extends VtoDBPropertyPage implements FocusListener, KeyListener, TextListener {

    /**
     * Shares the property sheet's bundle, while the separate "Vtz" bundle below supplies only the
     * single-quote alert text.
     */
    private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
    private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

    // the image
    private ImageCanvas m_image = null;

    // labels and text fields
    private LWTextField m_textBaselineName = null;
    private LWTextField m_textServiceName = null;
    private LWTextArea m_textDescription = null;

    // Backend object
    private VbozBaseline m_vbozBaseline = null;

    // Text area for nicely formatted HTML
    private IceBrowserComponent m_iceBrowser = null;

    /**
     * The same viewport name is used to build the browser and to reconfigure it each time the page
     * is initialized.
     */
    private String m_viewPortName = "cmbaselinegenpage";
    /**
     * Filled from the baseline's getModifiedDate value in initializePage.
     */
    private LWLabel m_labelCreateDate = null;

    /**
     * The page title comes from message key "2", and setObject must run here because onCreatePage
     * reads m_vbozBaseline straight away.
     */
    public VtozBaselineGenPage(VbozBaseline a_vbozBaseline) {
        super(m_vtozMsgBundle.getMessage("2", false));
        setObject(a_vbozBaseline);
    }

    public void onSetActive() {
        getPS().setHelpBook("master");
        getPS().setHelpTopic("vtzGeneral_page_Baseline");
        super.onSetActive();
    }

    /**
     * Every other method works on the narrowed VbozBaseline held in m_vbozBaseline rather than on
     * the generic VboObject.
     */
    public void setObject(VboObject backendObject) {
        m_vbozBaseline = VbozBaselineHelper.narrow(backendObject);
    }

    protected VboObject getObject() {
        return m_vbozBaseline;
    }

    protected void onCreatePage() {
        // Read before any component is built; it decides at the end whether the service name stays
        // editable.
        boolean isCreating = m_vbozBaseline.isCreating();

        // create the Baseline and Database Service name fields and labels

    	EwtContainer fnlPnlTextFields = new EwtContainer();
    	int layoutWeights[] = { 1, 2 };
    	// The three rows match the three label/value pairs added below, so adding another pair
    	// means raising the row count.
    	fnlPnlTextFields.setLayout(new VtxWeightedGridLayout(3, 2, layoutWeights));
    	fnlPnlTextFields.setBorderPainter(new FixedBorderPainter(0, 10,0,0));

    	LWLabel jLabelBaselineName = new LWLabel(m_vtozMsgBundle.getMessage("9001", false),1);
    	fnlPnlTextFields.add(jLabelBaselineName);
        m_textBaselineName = new LWTextField();
        // Only the name field gets focus, key and text listeners, so pressing Enter in this field
        // commits the name and presses OK.
        m_textBaselineName.addFocusListener(this);
        m_textBaselineName.addKeyListener(this);
        m_textBaselineName.addTextListener(this);
        fnlPnlTextFields.add(m_textBaselineName);
        jLabelBaselineName.setLabelFor(m_textBaselineName);

    	LWLabel jLabelServiceName = new LWLabel(m_vtozMsgBundle.getMessage("9002", false),1);
    	fnlPnlTextFields.add(jLabelServiceName);
        m_textServiceName = new LWTextField();
        // The service name has only a text listener, so it is written back on every change and
        // never through focus loss.
        m_textServiceName.addTextListener(this);
        fnlPnlTextFields.add(m_textServiceName);
        jLabelServiceName.setLabelFor(m_textServiceName);

        //Create date label
        LWLabel lblBlnCreateDat =new LWLabel(m_vtozMsgBundle.getMessage("9003", false),1);
        fnlPnlTextFields.add(lblBlnCreateDat);
        m_labelCreateDate = new LWLabel();
        fnlPnlTextFields.add(m_labelCreateDate);

        //Image to the west, fnlPnlTextFields to the center
    	EwtContainer jPanelNameAndImage = new EwtContainer();
    	jPanelNameAndImage.setLayout(new BorderLayout());
    	ImageBundle  imgBndlUndo = new ImageBundle(getImageLoader(), "Vtoz");
    	m_image = new ImageCanvas(imgBndlUndo.getImage("1000"));
    	jPanelNameAndImage.add(BorderLayout.WEST,m_image);//image to west
    	jPanelNameAndImage.add(BorderLayout.CENTER,fnlPnlTextFields);//fnlPnlTextFields to center

        // create the plan details fields and labels
    	EwtContainer jPanelDetails = new EwtContainer();
    	jPanelDetails.setLayout(new BorderLayout());

    	LWLabel jLabelDetails = new LWLabel(m_vtozMsgBundle.getMessage("9004", false),1);

    	m_textDescription = new LWTextArea("");
    	m_textDescription.setRows(5);
    	// There is no key listener here, so Enter in the description does not trigger OK, and
    	// changes are marked modified through the text listener instead.
    	m_textDescription.addFocusListener(this);
    	m_textDescription.addTextListener(this);

        // automatically handle text wrapping and scrolling
        ScrollBox scrollingDescription = new ScrollBox(m_textDescription,
                0,
                0);
        //label to north, scrolling text area to center
    	jPanelDetails.add(BorderLayout.NORTH,jLabelDetails);
    	jPanelDetails.add(BorderLayout.CENTER,scrollingDescription);
        jLabelDetails.setLabelFor(m_textDescription);

        // create the baseline definition detail and labels
    	EwtContainer jPnlBaseDescription = new EwtContainer();
    	jPnlBaseDescription.setLayout(new BorderLayout());

        LWLabel jLblbaselineSpec = new LWLabel(m_vtozMsgBundle.getMessage("9005", false),1);
     	m_iceBrowser = new IceBrowserComponent(m_viewPortName);//created with viewport name

        //label to north, iceBrowser panel to center
       	jPnlBaseDescription.add(BorderLayout.NORTH,jLblbaselineSpec);
       	jPnlBaseDescription.add(BorderLayout.CENTER,m_iceBrowser.getICEBrowserPanel());

    	// Now put all the previously created labels and fields into one GridBagLayout
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);

        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1;
        // The weights 0.4, 0 and 4 send almost all extra height to the HTML panel (4 of 4.4), and
        // none to the description panel.
        c.weighty = .4;        
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(jPanelNameAndImage, c);
        add(jPanelNameAndImage);
        // Set after the first panel is placed, so only the description and definition panels get
        // the 10-pixel bottom and right gaps.
        c.insets = new Insets(0,0,10,10);

        c.gridy = 1;
        c.weighty = 0;
        gridbag.setConstraints(jPanelDetails, c);
        add(jPanelDetails);        

        c.gridy = 2;        
    	c.weighty = 4;
        // Only the definition panel fills both directions; the two panels above stretch
        // horizontally only.
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(jPnlBaseDescription, c);
        add(jPnlBaseDescription);
        // The page itself also listens for keys, so Enter reaching the page goes through
        // keyPressed as well.
        addKeyListener(this);

        // An existing baseline keeps its source database; the name can only be entered while the
        // baseline is being created.
        if (!isCreating) {
            m_textServiceName.setEnabled(false);
        }
    }

    /**
     * If the backend is not fully initialized, every component is removed and error 9028 is
     * reported, leaving an empty page instead of throwing.
     */
    protected void initializePage() throws VtoException {
        try {
            m_textBaselineName.setText(m_vbozBaseline.getObjectName());
            m_textServiceName.setText(m_vbozBaseline.getSourceDb());
            m_textDescription.setText(m_vbozBaseline.getDescription());

            // Clear the text area
            m_iceBrowser.closeViewport();

            // Set the viewport
            m_iceBrowser.configureViewPort(m_viewPortName);

            // Add the the text to the text area
            m_iceBrowser.htmlAppend(m_vbozBaseline.getBaselineSpecInHTML());

            m_labelCreateDate.setText(m_vbozBaseline.getModifiedDate());

        }
        catch (VboInsufficientInitException e) {
            removeAll();
            VxxtTRACE.out("Error attempting to get information for this plan.");
            VxxtTRACE.stackTrace(e);
            reportError(m_vtozMsgBundle.getMessage("9028", false), null, null);
        }
    }

    /**
     * Nothing is needed here, because the listeners have already pushed each edit into
     * m_vbozBaseline.
     */
    protected void updateObject() {
        // do nothing for now
    }

    public void focusGained(FocusEvent f) {

    }

    /**
     * Commits the field that lost focus, which is either the name or the description.
     */
    public void focusLost(FocusEvent f) {

        if (f.getComponent() == m_textBaselineName) {
            lostFocusBaselineName();
        }
        else if (f.getComponent() == m_textDescription) {
            lostFocusDescriptionText();
        }

    }

    public void keyPressed(KeyEvent k) {

        // The name is committed before onOK, so the sheet sees the text as typed even if focus
        // never left the field.
        if (k.getKeyCode() == KeyEvent.VK_ENTER) {
            lostFocusBaselineName();
            getPS().onOK();
        }
    }

    public void keyReleased(KeyEvent k) {
    }

    public void keyTyped(KeyEvent k) {

        // Any typed key marks the page modified, even one that does not change the text.
        setModified(true);

    }

    private void lostFocusBaselineName() {
        try {
            // The trimmed text is stored as both the object name and the name, so "  b1 " becomes
            // "b1" in both.
            m_vbozBaseline.setObjectName(m_textBaselineName.getText().trim());
            m_vbozBaseline.setName(m_textBaselineName.getText().trim());
            setModified(true);
        }
        catch (VboInsufficientInitException e) {
            reportError(m_vtozMsgBundle.getMessage("9063", false), null, null);
            VxxtTRACE.out("Error attempting to set the plan name.");
            VxxtTRACE.stackTrace(e);
        }
    }

    private void lostFocusDescriptionText() {

        try {
            // Unlike the name, the description is stored untrimmed.
            m_vbozBaseline.setDescription(m_textDescription.getText());
            setModified(true);
        }
        catch (VboInsufficientInitException e) {
            reportError(m_vtozMsgBundle.getMessage("9065", false), null, null);
            VxxtTRACE.out("Error attempting to set the plan description.");
            VxxtTRACE.stackTrace(e);
        }
    }

    /**
     * Fires on every text change, so the backend stays in step keystroke by keystroke and not only
     * when focus is lost.
     */
    public void textValueChanged(TextEvent e) {

        if(e.getSource() == m_textDescription) {
            lostFocusDescriptionText();
        }
        else if(e.getSource() == m_textBaselineName) {

            // single quotes are not allowed in the baseline name
            if (m_textBaselineName.getText().trim().indexOf("'") != -1) {

               // A throwaway Frame owns the alert and is disposed together with it after runAlert
               // returns.
               Frame alertFrame = new Frame();
               AppAlert alert = new AppAlert(alertFrame, m_vtzMsgBundle.getMessage("10079", false), 1, 1);

               alert.runAlert();
               alert.dispose();
               alertFrame.dispose();

               m_textBaselineName.setText("");
               m_textBaselineName.requestFocus();
               return;
            }

            lostFocusBaselineName();
        }
        else if(e.getSource() == m_textServiceName) {

            try {
                // The service name is trimmed before storing, like the baseline name.
                m_vbozBaseline.setSourceDb(m_textServiceName.getText().trim());
                setModified(true);
            }
            catch (VboInsufficientInitException x) {
                reportError(m_vtozMsgBundle.getMessage("9064", false), null, null);
                VxxtTRACE.out("Error attempting to set the source database name.");
                VxxtTRACE.stackTrace(x);
            }
        }
    }

    protected void cleanup() {

        super.cleanup();
        // The browser exists only if onCreatePage ran, so the null check covers a page that was
        // never built.
        if (m_iceBrowser != null) {
            m_iceBrowser.disposeICEBrowser();
        }
    }

}
