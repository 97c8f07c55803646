/*
 * Shows a non-modal dialog where the user views and edits which alert and warning tests run on one
 * tablespace, and the numeric thresholds some of those tests use. The constructor reads the
 * tablespace's system, locality, read-only and allocation flags, and those flags decide which
 * checkbox rows the two tab pages build. initialize then loads the tablespace's current tests and
 * preferences into whatever controls exist. Checkbox item events enable or disable each paired
 * threshold field, and OK runs saveSettings, which validates the input, writes both objects back
 * to the tablespace and closes the dialog. Reset Defaults refills the controls without saving,
 * while Cancel or closing the window disposes the dialog and drops any edits.
 */
package oracle.sysman.vdkt.tem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Acts as its own listener for buttons, checkboxes, tab changes and window events, so every
 * handler tells events apart by comparing the event source with the fields below.
 */
public class vdktTEMAnalysisDialog extends BufferedDialog 
                                implements ActionListener, 
                                           ItemListener, 
                                           TabPanelListener,
                                           WindowListener {

    private BufferedFrame    m_parentFrame = null;

    private TabPanel         m_tabPanel = null;
    private TabPanelPage     m_alertPage = null;
    private TabPanelPage     m_warningPage = null;

    /**
     * Tablespace being configured; it supplies the current and default settings and receives the
     * saved ones.
     */
    private VbogTablespace   m_tablespace = null;
    private PushButton       m_ok = null;
    private PushButton       m_resetDefaults  = null;
    private PushButton       m_cancel     = null;
    private HelpButton       m_help    = null;
    
    /**
     * Alert-page controls. Any of these stays null when its row is not built for this tablespace,
     * and each threshold field exists exactly when its checkbox does, which the null checks
     * elsewhere rely on.
     */
    private LWCheckbox       m_AOverextCb = null;
    private LWCheckbox       m_AMaxextentsCb = null;
    private LWCheckbox       m_AFreeSpaceCb = null;
    private LWCheckbox       m_AIndexFragCb = null;
    private LWCheckbox       m_ARowChainCb = null;

    private NumberTextField  m_AOverextThresh = null;
    private NumberTextField  m_AMaxextentsThresh = null;
    private NumberTextField  m_ARowChainThresh = null;
    
    /**
     * Warning-page controls, built under the same rules; only the maxextents and row-chaining
     * boxes have threshold fields.
     */
    private LWCheckbox       m_WMaxextentsCb = null;
    private LWCheckbox       m_WRowChainCb = null;
    private LWCheckbox       m_WUserObjCb = null;
    private LWCheckbox       m_WPctincreaseCb = null;

    private NumberTextField  m_WMaxextentsThresh = null;
    private NumberTextField  m_WRowChainThresh = null;

    /**
     * Static, so it is shared by every instance of this dialog; initialize copies it from
     * vdktTEMApp before any control is labelled.
     */
    private static MessageBundle m_msgs = null;
    /**
     * Set once in the constructor and read only while the pages are built, so they fix which rows
     * exist for the life of the dialog.
     */
    private boolean          m_isSystem;
    private boolean          m_isDictionaryManaged;
    private boolean          m_isReadOnly;
    private boolean          m_isUniform;

    


    public vdktTEMAnalysisDialog(BufferedFrame frame, VbogTablespace tablespace) 
    {
        // Passing false makes the dialog non-modal, so the constructor returns once show is
        // called, and results are applied later by the OK handler.
        super (frame, false);

        m_parentFrame = frame;
        m_tablespace = tablespace;
        
        // If a tablespace call throws, flags set before it keep their values and the rest stay
        // false. With all four false, the alert page gets only the row-chaining and
        // index-fragmentation rows and the warning page only the row-chaining row.
        try {
            m_isSystem            = m_tablespace.getName ().equals ("SYSTEM");
            m_isDictionaryManaged = !m_tablespace.isLocal ();
            m_isReadOnly          = m_tablespace.isReadOnly ();
            // Uniform is taken from an exact match on the allocation code; any other code counts
            // as not uniform.
            m_isUniform           = m_tablespace.getAllocation () == 2;
        } catch (VboInsufficientInitException vboInsufficientInitException) { 
            VxxtTRACE.out ("VboInsufficientInitException: vdktTEMAnalysisDialog.vdktTEMAnalysisDialog(): " + vboInsufficientInitException.getMessage ());
        }

        // Controls are built before the window listener is added and the dialog is shown, so it is
        // fully populated when it first appears.
        initialize ();

        addWindowListener (this);
        setHelpProvider(frame.getHelpProvider());
        show ();
    }

    /**
     * Fixed floor of 100 by 100 pixels, whatever the content.
     */
    public Dimension getMinimumSize () 
    {
        return new Dimension (100, 100);
    }

    /**
     * Caps the dialog at the parent frame's size, or at the screen size when there is no parent.
     */
    public Dimension getMaximumSize () 
    {
        Dimension size = null;

        if (m_parentFrame != null) 
            size = m_parentFrame.getSize ();
        else
            size = getToolkit ().getScreenSize ();

        return size;
    }
    
    /**
     * Lays out the dialog and loads the tablespace's current settings. The message bundle must be
     * assigned first, since createTabPanel and createButtonPanel read it for every label, and the
     * pages must exist before the setup methods run because those only touch controls that were
     * built.
     */
    private void initialize () 
    {

        //Assign the resource bundle right away
        m_msgs = vdktTEMApp.s_msgBundle;

        String sDialogText = m_msgs.getMessage ("4120", false);
        
        //Set title of dialog and init our layout 
        setTitle (sDialogText);
        setLayout (new BorderLayout (0, 2)); 
            
        // Empty containers occupy the north, east and west regions around the tab panel; the south
        // region holds the buttons.
        add ("North", new LWContainer ());
        add ("East", new LWContainer ());
        add ("West", new LWContainer ());
        add ("Center", createTabPanel ());
        add ("South", createButtonPanel ());

        // If reading the current settings fails, the controls keep their freshly built state, the
        // centring, background and pack steps below are skipped, and the user sees an alert
        // instead.
        try {
            VbogTEMPerformTests tmps_tests = m_tablespace.getCurrentTests ();
            VbogTEMTestPrefs tmps_prefs = m_tablespace.getCurrentPrefs ();

            //Setup the state of our components
            setupAlertPage (tmps_tests, tmps_prefs);
            setupWarningPage (tmps_tests, tmps_prefs);
            centerDialog();
            setBackground (UIManager.getColor (LookAndFeel.DARK_LOOK));
            
            pack ();        
		} catch (VboInsufficientInitException e) {
            VxxtTRACE.out ("VboInsufficientInitException: vdktTEMSegList.getAnalysis(): " + e.getMessage ());
            MessageBundle msgBundle = MessageBundle.getMessageBundle("Vto");
            vdktTEMApp.showAlert (m_parentFrame,
                                  msgBundle.getMessage ("2013", true),
                                  0,
                                  1);

		}
    }

    
    /**
     * Builds the right-aligned button row. Each push button registers this dialog as its listener
     * so actionPerformed can tell them apart by identity, and setLeftmost and setRightmost mark
     * the two ends of the OK, Reset and Cancel group.
     */
    private LWContainer createButtonPanel () 
    {
        LWContainer buttonContainer = new LWContainer (new FlowLayout (FlowLayout.RIGHT));

        // Add the OK PushButton
        m_ok = new PushButton (m_msgs.getMessage ("4121", false));
        m_ok.addActionListener (this);
        m_ok.setLeftmost (true);
        buttonContainer.add (m_ok);

        // Add the Reset Defaults PushButton
        m_resetDefaults = new PushButton (m_msgs.getMessage ("4123", false));
        m_resetDefaults.addActionListener (this);
        buttonContainer.add (m_resetDefaults);

        // Add the Cancel PushButton
        m_cancel = new PushButton (m_msgs.getMessage ("4122", false));
        m_cancel.addActionListener (this);
        m_cancel.setRightmost (true);
        buttonContainer.add (m_cancel);

        // Add the Help PushButton
        m_help = new HelpButton ();
        // The help book and the alert topic are set on the dialog itself; tabPanelSelectionChanged
        // switches the topic later as pages change.
        setHelpBook ("vdkttem");
        setHelpTopic ("vdkttemalert_options");
        buttonContainer.add (m_help);

        return buttonContainer;
    }


    /**
     * Builds the two-page tab panel, alert page first. The page panels are created before they are
     * wrapped, so every control field that will exist has been assigned once this returns.
     */
    private TabPanel createTabPanel ()
    {
        // Lets create the tab panel, and register this dialog as the tabpanel listener
        m_tabPanel = new TabPanel();
        m_tabPanel.addTabPanelListener(this);

        // Now lets create the alert and warning tab pages
        m_alertPage = new TabPanelPage(createAlertPanel(), m_msgs.getMessage("4130", false));
        m_warningPage = new TabPanelPage(createWarningPanel(), m_msgs.getMessage("4135", false));

        m_tabPanel.addPage(m_alertPage);
        m_tabPanel.addPage(m_warningPage);

        return m_tabPanel;
    }

    /**
     * Builds the alert page as a vertical stack of checkbox rows inside a titled group box. Which
     * rows appear depends on the constructor's flags; row chaining and index fragmentation are
     * always present.
     */
    private LWContainer createAlertPanel()
    {
        GridBagConstraints gbc  = null;
        LWLabel            monitorLbl  = null;
        LWContainer        mainPanel = null;
        String             groupTitle = null;
        String             msg = null;
 
        monitorLbl = new LWLabel ("");
        groupTitle = m_msgs.getMessage ("4124", false);

        mainPanel = new LWContainer ();
        gbc = new GridBagConstraints ();
        mainPanel.setLayout (new GridBagLayout ());
        mainPanel.setBorderPainter (UIManager.createGroupBoxPainter (groupTitle));

        gbc.anchor = GridBagConstraints.NORTHWEST;
        // REMAINDER ends the grid row after each add, so every checkbox row sits on its own line;
        // the same constraints object is reused for all of them.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 100;
        gbc.weighty = 0;
        gbc.fill = gbc.BOTH;
        gbc.insets = new Insets (10, 5, 5, 0);

        // Overextension and maxextents rows are built only for writable, dictionary-managed
        // tablespaces.
        if (!m_isReadOnly                               && 
            m_isDictionaryManaged) {

            m_AOverextCb = new LWCheckbox ();
            m_AOverextCb.addItemListener (this);
            m_AOverextThresh = new NumberTextField (5);
            msg = m_msgs.getMessage ("4131", false);
            mainPanel.add (createCheckboxPanel (m_AOverextCb, msg, m_AOverextThresh, m_msgs.getMessage ("4132", false)), gbc);
            
            m_AMaxextentsCb = new LWCheckbox ();
            m_AMaxextentsCb.addItemListener (this);
            m_AMaxextentsThresh = new NumberTextField (5);
            mainPanel.add (createCheckboxPanel (m_AMaxextentsCb, m_msgs.getMessage ("4126", false), m_AMaxextentsThresh, m_msgs.getMessage ("4127", false)), gbc);
        }

        // Reduces to writable and either dictionary-managed or uniform; for example, a writable
        // locally managed tablespace with non-uniform allocation gets no free-space row.
        if (!m_isReadOnly                               &&
            (m_isDictionaryManaged                      ||
            (!m_isDictionaryManaged 	                &&
            m_isUniform))) {

            // This box gets no item listener because it has no threshold field to enable.
            m_AFreeSpaceCb = new LWCheckbox ();
            msg = m_msgs.getMessage ("4133", false);
            mainPanel.add (createCheckboxPanel (m_AFreeSpaceCb, msg, null, null), gbc);            
        }
        
        m_ARowChainCb = new LWCheckbox ();
        m_ARowChainCb.addItemListener (this);
        m_ARowChainThresh = new NumberTextField (5);
        msg = m_msgs.getMessage ("4128", false);
        mainPanel.add (createCheckboxPanel (m_ARowChainCb, msg, m_ARowChainThresh, m_msgs.getMessage ("4129", false)), gbc);  
        
        m_AIndexFragCb = new LWCheckbox ();
        msg = m_msgs.getMessage ("4134", false);
        mainPanel.add (createCheckboxPanel (m_AIndexFragCb, msg, null, null), gbc);      
           
        // The empty label takes the only vertical weight, so extra height collects below the rows
        // and keeps them at the top.
        gbc.weighty = 10;
        mainPanel.add (monitorLbl, gbc);

        // Threshold fields accept only unsigned whole numbers and start enabled only when their
        // box is ticked; the null checks match the conditional rows above.
        if (m_AOverextThresh != null) {
            m_AOverextThresh.setEnabled (m_AOverextCb.getState ());
            m_AOverextThresh.setSigned (false);
            m_AOverextThresh.setDecimal (false);
        }
        
        if (m_AMaxextentsThresh != null) {
            m_AMaxextentsThresh.setEnabled (m_AMaxextentsCb.getState ());
            m_AMaxextentsThresh.setSigned (false);
            m_AMaxextentsThresh.setDecimal (false);
        }
        
        m_ARowChainThresh.setEnabled (m_ARowChainCb.getState ());
        m_ARowChainThresh.setSigned (false);
        m_ARowChainThresh.setDecimal (false);

        return mainPanel;
    }

    /**
     * Builds the warning page like the alert page. The user-object row appears only for the SYSTEM
     * tablespace, the pctincrease and maxextents rows only for writable dictionary-managed ones,
     * and the row-chaining row always.
     */
    private LWContainer createWarningPanel()
    {
        GridBagConstraints gbc  = null;
        LWLabel            monitorLbl  = null;
        LWContainer        mainPanel = null;
        String             groupTitle = null;
        String             msg = null;
        
        monitorLbl = new LWLabel ("");
        groupTitle = m_msgs.getMessage ("4124", false);
        mainPanel = new LWContainer ();
        gbc = new GridBagConstraints ();
        mainPanel.setLayout (new GridBagLayout ());
        mainPanel.setBorderPainter (UIManager.createGroupBoxPainter (groupTitle));
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 100;
        gbc.weighty = 0;
        gbc.fill = gbc.BOTH;
        gbc.insets = new Insets (10, 5, 5, 0);

        if (m_isSystem) {
            m_WUserObjCb = new LWCheckbox ();
            msg = m_msgs.getMessage ("4136", false);
            mainPanel.add (createCheckboxPanel (m_WUserObjCb, msg, null, null), gbc);             
        }
        
        if (!m_isReadOnly                                                          &&
            m_isDictionaryManaged) {

            m_WPctincreaseCb = new LWCheckbox ();
            msg = m_msgs.getMessage ("4137", false);
            mainPanel.add (createCheckboxPanel (m_WPctincreaseCb, msg, null, null), gbc);             
            m_WMaxextentsCb = new LWCheckbox ();
            m_WMaxextentsCb.addItemListener (this);
            m_WMaxextentsThresh = new NumberTextField (5);
            mainPanel.add (createCheckboxPanel (m_WMaxextentsCb, m_msgs.getMessage ("4126", false), m_WMaxextentsThresh, m_msgs.getMessage ("4127", false)), gbc);
        }
        
        m_WRowChainCb = new LWCheckbox ();
        m_WRowChainCb.addItemListener (this);
        m_WRowChainThresh = new NumberTextField (5);
        mainPanel.add (createCheckboxPanel (m_WRowChainCb, m_msgs.getMessage ("4128", false), m_WRowChainThresh, m_msgs.getMessage ("4129", false)), gbc);             

        gbc.weighty = 10;
        mainPanel.add (monitorLbl, gbc);

        if (m_WMaxextentsThresh != null) {
            m_WMaxextentsThresh.setEnabled (m_WMaxextentsCb.getState ());
            m_WMaxextentsThresh.setSigned (false);
            m_WMaxextentsThresh.setDecimal (false);
        }
        
        m_WRowChainThresh.setEnabled (m_WRowChainCb.getState ());
        m_WRowChainThresh.setSigned (false);
        m_WRowChainThresh.setDecimal (false);

        return mainPanel;
    }

/**
 * Lays out one row left to right: checkbox, its label, then the threshold field and the text after
 * it when given. Passing null for either of the last two drops that piece, which is how boxes
 * without thresholds are built.
 */
private LWContainer createCheckboxPanel (LWCheckbox checkBox, 
				     String name,
				     NumberTextField textField,
				     String textFieldLbl)
    {
	LWContainer  checkboxPanel = new LWContainer ();    
	
	checkboxPanel.setLayout (new FlowLayout (FlowLayout.LEFT, 5, 0));
	checkboxPanel.add (checkBox);
	checkboxPanel.add(new LWLabel(name));
	
	if (textField != null)
	    checkboxPanel.add (textField);
	
	if (textFieldLbl != null) 
	    checkboxPanel.add (new LWLabel(textFieldLbl));

	return checkboxPanel;
    }


    /**
     * Disposes the window without writing anything back; only saveSettings stores values before
     * calling this.
     */
    private void closeDialog () 
    {
        dispose ();
    }

    /**
     * Centres the dialog over the parent frame, or over the screen when there is none. Example: a
     * 400 by 300 dialog over an 800 by 600 frame at screen point (100, 50) goes to (100 + 400 -
     * 200, 50 + 300 - 150) = (300, 200).
     */
    private void centerDialog () 
    {
        Dimension parentSize = null;
        Dimension size = getSize ();
        int originX = 0, originY = 0;

        if (m_parentFrame != null) {
            parentSize = m_parentFrame.getSize ();
            originX = m_parentFrame.getLocationOnScreen ().x;
            originY = m_parentFrame.getLocationOnScreen ().y;
        } else 
            parentSize = getToolkit ().getScreenSize ();
        setLocation (originX + (parentSize.width / 2 - size.width / 2), 
                     originY + (parentSize.height / 2 - size.height / 2));
    }


    /**
     * Copies a tests object into the alert checkboxes and a prefs object into the threshold
     * fields; the first parameter holds the on/off flags and the second the threshold values.
     * Called at startup with current settings and by Reset Defaults with default ones.
     */
    private void setupAlertPage (VbogTEMPerformTests prefs, VbogTEMTestPrefs prefsDetails)
    {
        if (m_AOverextCb != null)
            m_AOverextCb.setState (prefs.alert_manyextents);
        
        if (m_AMaxextentsCb != null)
            m_AMaxextentsCb.setState (prefs.alert_maxextent);
        
        if (m_AFreeSpaceCb != null)
            m_AFreeSpaceCb.setState (prefs.alert_cant_extend);
        
        if (m_AIndexFragCb != null)
            m_AIndexFragCb.setState (prefs.alert_indexfrag);
        
        if (m_ARowChainCb != null)
            m_ARowChainCb.setState (prefs.alert_rowchaining);
        
        // Each field's enabled state is set explicitly after its box state, so the two match
        // whether or not setState raises an item event.
        if (m_AOverextThresh != null) {
            m_AOverextThresh.setNumber (new Integer(prefsDetails.alert_manyextents_pref));
            m_AOverextThresh.setEnabled (m_AOverextCb.getState ());
        }
        
        if (m_AMaxextentsThresh != null) {
            m_AMaxextentsThresh.setNumber (new Integer (prefsDetails.alert_maxextent_pref));
            m_AMaxextentsThresh.setEnabled (m_AMaxextentsCb.getState ());
        }
        
        if (m_ARowChainThresh != null) {
            // The row-chaining preference is cast to int for display, so any fractional part is
            // dropped; saveSettings writes it back from that integer.
            m_ARowChainThresh.setNumber (new Integer ((int) prefsDetails.alert_rowchaining_pref));
            m_ARowChainThresh.setEnabled (m_ARowChainCb.getState ());
        }
    }

    /**
     * Same as setupAlertPage for the warning controls; rows not built for this tablespace are
     * skipped by the null checks.
     */
    private void setupWarningPage (VbogTEMPerformTests prefs, VbogTEMTestPrefs prefsDetails)
    {
        if (m_WMaxextentsCb != null) 
            m_WMaxextentsCb.setState (prefs.warning_maxextent);

        if (m_WRowChainCb != null)
            m_WRowChainCb.setState (prefs.warning_rowchaining);

        if (m_WUserObjCb != null)
            m_WUserObjCb.setState (prefs.warning_insystem);

        if (m_WPctincreaseCb != null)
            m_WPctincreaseCb.setState (prefs.warning_nonuniform);

        if (m_WMaxextentsThresh != null) {
            m_WMaxextentsThresh.setNumber (new Integer (prefsDetails.warning_maxextent_pref));
            m_WMaxextentsThresh.setEnabled (m_WMaxextentsCb.getState ());
        }

        if (m_WRowChainThresh != null) {
            m_WRowChainThresh.setNumber (new Integer ((int) prefsDetails.warning_rowchaining_pref));
            m_WRowChainThresh.setEnabled (m_WRowChainCb.getState ());
        }
    }

    /**
     * Gathers the control values into fresh tests and prefs objects, checks them, and either
     * stores both on the tablespace and closes, or shows an alert and leaves the dialog open for
     * correction.
     */
    private void saveSettings()
    {
        boolean         bSettingsValid = false;
        // A box that was never built counts as unticked, so tests hidden for this tablespace are
        // saved as off.
        VbogTEMPerformTests test = new VbogTEMPerformTests ();
        test.alert_manyextents = (m_AOverextCb != null) ? m_AOverextCb.getState(): false;
        test.alert_maxextent = (m_AMaxextentsCb != null) ? m_AMaxextentsCb.getState(): false;
        test.alert_cant_extend = (m_AFreeSpaceCb != null) ? m_AFreeSpaceCb.getState(): false;
        test.alert_indexfrag = (m_AIndexFragCb != null) ? m_AIndexFragCb.getState(): false;
        test.alert_rowchaining = (m_ARowChainCb != null) ? m_ARowChainCb.getState(): false;
        test.warning_maxextent = (m_WMaxextentsCb != null) ? m_WMaxextentsCb.getState(): false;
        test.warning_rowchaining = (m_WRowChainCb != null) ? m_WRowChainCb.getState(): false;
        test.warning_insystem = (m_WUserObjCb != null) ? m_WUserObjCb.getState(): false;
        test.warning_nonuniform = (m_WPctincreaseCb != null) ? m_WPctincreaseCb.getState(): false;

        // Thresholds are read only from fields that exist; the row-chaining values are stored
        // through floatValue.
        VbogTEMTestPrefs testPrefs = new VbogTEMTestPrefs ();
        if (m_AOverextThresh != null)
            testPrefs.alert_manyextents_pref = ((Integer) m_AOverextThresh.getNumber()).intValue();
        
        if (m_AMaxextentsThresh != null)
            testPrefs.alert_maxextent_pref = ((Integer) m_AMaxextentsThresh.getNumber()).intValue();

        if (m_ARowChainThresh != null) {
            Integer temp = (Integer) m_ARowChainThresh.getNumber();
            testPrefs.alert_rowchaining_pref = temp.floatValue();
        }        
        if (m_WMaxextentsThresh != null)
            testPrefs.warning_maxextent_pref = ((Integer) m_WMaxextentsThresh.getNumber()).intValue();

        if (m_WRowChainThresh != null) {
            Integer temp = (Integer) m_WRowChainThresh.getNumber();
            testPrefs.warning_rowchaining_pref = temp.floatValue();
        }
	
        final String spaceChar = " ";
        final String lineTerminator = "\n";
        final String colon = ": ";
        // Each ticked test whose threshold is zero or negative adds one line: page title, colon,
        // test label, the value and its trailing label. An unticked test is not checked, so any
        // value left in its disabled field is accepted.
        String errorMsg = "";

        // First check ALERT detection criteria

        if ((testPrefs.alert_manyextents_pref <= 0)
            && (test.alert_manyextents)) {
	    errorMsg += m_msgs.getMessage ("4130", false) + colon;
            errorMsg += m_msgs.getMessage ("4131", false) + spaceChar;
            errorMsg += testPrefs.alert_manyextents_pref +
                spaceChar;
            errorMsg += m_msgs.getMessage ("4132", false) +
                lineTerminator;
        }
  
        if ((testPrefs.alert_maxextent_pref <= 0) &&
                (test.alert_maxextent)) {

            errorMsg += m_msgs.getMessage ("4130", false) + colon;
            errorMsg += m_msgs.getMessage ("4126", false) + spaceChar;
            errorMsg += testPrefs.alert_maxextent_pref +
                spaceChar;
            errorMsg += m_msgs.getMessage ("4127", false) +
                lineTerminator;
        }

        if ((testPrefs.alert_rowchaining_pref <= 0) &&
                (test.alert_rowchaining)) {

            errorMsg += m_msgs.getMessage ("4130", false) + colon;
            errorMsg += m_msgs.getMessage ("4128", false) + spaceChar;
            // The float value prints in decimal form, so a threshold of 0 shows as 0.0 in the
            // message.
            errorMsg += testPrefs.alert_rowchaining_pref +
                spaceChar;
            // Only this line ends with two line terminators, leaving a blank line after the alert
            // row-chaining error.
            errorMsg +=  m_msgs.getMessage ("4129", false) +
                lineTerminator + lineTerminator;
        }

	
        // Now lets validate the WARNING detection criteria

        if ((testPrefs.warning_maxextent_pref <= 0) &&
                (test.warning_maxextent)) {

            errorMsg += m_msgs.getMessage ("4135", false) + colon;
            errorMsg += m_msgs.getMessage ("4126", false) + spaceChar;
            errorMsg += testPrefs.warning_maxextent_pref +
                spaceChar;
            errorMsg += m_msgs.getMessage ("4127", false) +
                lineTerminator;
        }

        if ((testPrefs.warning_rowchaining_pref <= 0) &&
                (test.warning_rowchaining)) {

            errorMsg += m_msgs.getMessage ("4135", false) + colon;
            errorMsg += m_msgs.getMessage ("4128", false) + spaceChar;
            errorMsg += testPrefs.warning_rowchaining_pref +
                spaceChar;
            errorMsg +=  m_msgs.getMessage ("4129", false) +
                lineTerminator;
        }
 
        // Prefix any collected errors with a header
        
        if (errorMsg.length() > 0) {
            // A header and a blank line go in front only when at least one error was collected.
            errorMsg = m_msgs.getMessage ("4138", false) +
                lineTerminator + lineTerminator + errorMsg;
        }


        //the settings are valid only if there are no errors and at least one test is checked;
        //if none of the tests have been checked, tell the user that no alert/warning tests are selected
        if (errorMsg.length() == 0    &&
            (test.alert_manyextents      ||
            test.alert_maxextent        ||
            test.alert_cant_extend      ||
            test.alert_indexfrag        ||
            test.alert_rowchaining      ||
            test.warning_maxextent      ||
            test.warning_rowchaining    ||
            test.warning_insystem       ||
            test.warning_nonuniform)) {

            // Valid means no threshold errors and at least one test ticked. With no errors but
            // every box unticked, the following else branch puts its own message into the empty
            // text, so the alert shown is never blank.
            bSettingsValid = true;

    }  else if (errorMsg.length() == 0)
            errorMsg = m_msgs.getMessage ("4139", false);
        // Tests are stored before prefs, and the dialog closes only after both calls return; if
        // either throws, it stays open and the user sees an alert.
        if (bSettingsValid) {
            try {
                m_tablespace.setCurrentTests (test);
                m_tablespace.setCurrentPrefs (testPrefs);
                closeDialog ();
            } catch (VboInsufficientInitException e) {
                 VxxtTRACE.out ("VboInsufficientInitException: vdktTEMSegList.getAnalysis(): " + e.getMessage ());
                 MessageBundle msgBundle = MessageBundle.getMessageBundle("Vto");
                 vdktTEMApp.showAlert (m_parentFrame,
                                       msgBundle.getMessage ("2013", true),
                                       0,
                                       1);
                                      
            }
        } else {
            vdktTEMApp.showAlert (m_parentFrame,
                                  errorMsg, 
                                  0,
                                  1);
        }
    } 

    /**
     * Keeps each threshold field enabled only while its box is ticked. Only boxes given this
     * listener can be the source, and each was built together with its field, so the field used
     * here exists.
     */
    public void itemStateChanged (ItemEvent itemEvent) 
    {
        Object source = itemEvent.getSource ();
        if (source == m_AOverextCb) 
            m_AOverextThresh.setEnabled (m_AOverextCb.getState ());
        else if (source == m_AMaxextentsCb) 
            m_AMaxextentsThresh.setEnabled (m_AMaxextentsCb.getState ());
        else if (source == m_ARowChainCb) 
            m_ARowChainThresh.setEnabled (m_ARowChainCb.getState ());
        else if (source == m_WMaxextentsCb) 
            m_WMaxextentsThresh.setEnabled (m_WMaxextentsCb.getState ());
        else if (source == m_WRowChainCb) 
            m_WRowChainThresh.setEnabled (m_WRowChainCb.getState ());    
    }

    /**
     * Dispatches on the button that fired. OK keeps the dialog open when validation fails, and
     * Reset Defaults only refills the controls, so nothing is saved until OK succeeds.
     */
    public void     actionPerformed (ActionEvent actionEvent) 
    {
        //Determine the event source
        
        if (actionEvent.getSource () == m_cancel) 
            closeDialog ();
        
        else if (actionEvent.getSource () == m_ok) 
            saveSettings ();
        
        else if (actionEvent.getSource () == m_resetDefaults) {
            // Both pages are refilled from the defaults, which also resets each threshold field's
            // enabled state to match its box.
            setupAlertPage (m_tablespace.getDefaultTests (), m_tablespace.getDefaultPrefs ());
            setupWarningPage (m_tablespace.getDefaultTests (), m_tablespace.getDefaultPrefs ());
        }
    }


    /**
     * Nothing needs doing before a page switch.
     */
    public void tabPanelSelectionChanging(TabPanelEvent tabPanelEvent)
    {
    }

    /**
     * Points help at the warning topic while the warning page is selected and at the alert topic
     * otherwise, matching the initial topic set with the buttons.
     */
    public void tabPanelSelectionChanged(TabPanelEvent tabPanelEvent)
    {
        if (m_tabPanel != null && m_tabPanel.getSelectedPage() == m_warningPage)
        {
            setHelpTopic ("vdkttemwarning_options");
        }
        else
            setHelpTopic ("vdkttemalert_options");
    }


    /**
     * Other window events need no handling; only windowClosing acts.
     */
    public void windowActivated (WindowEvent windowEvent)
    {
    }

    /**
     * Closing the window acts like Cancel: the dialog is disposed and edits are dropped.
     */
    public void windowClosing (WindowEvent windowEvent)
    {
        closeDialog();
    }

    public void windowClosed (WindowEvent windowEvent)
    {
    }

    public void windowDeactivated (WindowEvent windowEvent)
    {
    }

    public void windowDeiconified (WindowEvent windowEvent)
    {
    }

    public void windowIconified (WindowEvent windowEvent)
    {
    }

    public void windowOpened (WindowEvent windowEvent)
    {
    }

}
