/*
 * Collects logon credentials in a dialog with two logon modes, chosen by a pair of radio buttons.
 * The repository card asks for username, password, service and connect-as role. The OMS card asks
 * for username, password and OMS domain. The constructor builds both cards into one card layout,
 * and itemStateChanged switches between them. OK or Enter copies the shown card's fields into the
 * string fields through getPeerStrings, splits a combined user/password@service entry in
 * parseStrings, then calls the owning VTAApp's logonCallback, which reads the results through the
 * accessor methods. Cancel or Escape clears the OK flag and makes the same callback before the
 * dialog is disposed.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.NamelessCardLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaDbApp.VTAApp;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzLogonDialog
extends BufferedDialog
implements ActionListener,
KeyListener,
WindowListener,
ItemListener
{
    /**
     * Source of the field labels and the OK and Cancel button captions.
     */
    private static MessageBundle m_msgBundle =
        new MessageBundle("Vtk");
    /**
     * Used only to compare the caption with Vtz message 0055 when choosing the help topic.
     */
    private static MessageBundle m_vtzMsgBundle =
        new MessageBundle("Vtz");
    /**
     * Owner whose logonCallback is invoked on OK and Cancel, so it must be set before either
     * button is used.
     */
    VTAApp      m_parent = null;
    /**
     * Set true only in okButton_Clicked and false only in cancelButton_Clicked; closing the window
     * from its frame changes neither.
     */
    boolean             m_ok;

    private final int DIALOG_WIDTH = 450;
    private final int DIALOG_HEIGHT = 300;

    private String m_username = null;
    private String m_password = null;
    private String m_service  = null;
    /**
     * Starts as an empty string rather than null, so Role() returns a string even before OK; after
     * OK it holds the selected connect-as item or the repository role.
     */
    private String m_role     = "";

    /**
     * Filled only when OK is pressed in OMS logon mode; in repository mode these keep their
     * earlier values, which are null the first time.
     */
    private String m_EMUsername = null;
    private String m_EMPassword = null;
    private String m_OMSDomain  = null;

    private LWTextField m_usernameField;
    private LWPasswordField m_passwordField;
    private LWTextField m_usernameField2;
    private LWPasswordField m_passwordField2;

    private LWTextField m_serviceField;
    private PushButton m_okButton;
    private PushButton m_cancelButton;
    private LWChoice m_connectAsChoice;

    private LWTextField m_OMSDomainField;

    private LWCheckbox m_repLogon;
    private LWCheckbox m_omsLogon;
    private LWCheckboxGroup m_logonTypeCheckboxGroup;

    private EwtContainer constrainingPanel;
    private EwtContainer v1DisplayPanel;
    private EwtContainer v2DisplayPanel;

    /**
     * Holds the two cards, with 5 pixel horizontal and vertical gaps.
     */
    private CardLayout m_cardLayout = new CardLayout(5,5);

    public String Username()
    {
        return m_username;
    }

    public String Password()
    {
        return m_password;
    }

    public String Service()
    {
        return m_service;
    }

    public String Role()
    {
        return m_role;
    }

    public boolean OK()
    {
        return m_ok;
    }

    public String  EMUsername()
    {
        return m_EMUsername;
    }

    public String   EMPassword()
    {
        return m_EMPassword;
    }

    public String   OMSDomain()
    {
        return m_OMSDomain;
    }

    /**
     * Reads the radio button directly, so the answer follows the card shown now rather than the
     * state at the last OK.
     */
    public boolean isOMSLogon()
    {
        return (m_omsLogon.getState());
    }

    /**
     * Modal and modeless dialogs both collect and parse the values before the owner is notified,
     * so the owner always sees the parsed strings.
     */
    void okButton_Clicked()
    {
        m_ok = true;
        // Must come before parseStrings, which splits whatever value has ended up in m_username,
        // including a repository username taken from VtzApp.
        getPeerStrings();
        parseStrings();
        if(!super.isModal() && m_parent.logonCallback())
        {
            ;
        }
        // In modal mode finishDialog makes the only logonCallback call and then disposes. A
        // modeless dialog stays open after OK with only the one callback.
        if(super.isModal() == true)
        {
            finishDialog();
        }
    }

    void getPeerStrings()
    {
        // The wait cursor stays on while the OMS fields are read and the repository credentials
        // are fetched.
        if(isOMSLogon())
        {
            VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,this);
            m_EMUsername = m_usernameField2.getText();
            m_EMPassword = m_passwordField2.getText();
            m_OMSDomain = m_OMSDomainField.getText();

            // The repository credentials are not entered in this mode,
            // so take them from our VtzApp class.

            VxxTargetCredentials trgt = VtzApp.getRepositoryCredentials();

            m_username = trgt.username;
            m_password = trgt.password;
            m_service = trgt.service;
            m_role = trgt.role;

            VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,this);
        }
        else
        {
            m_username = m_usernameField.getText();
            m_password = m_passwordField.getText();
            m_service = m_serviceField.getText();
            // The role is the item text itself: Normal, SYSOPER or SYSDBA.
            m_role = m_connectAsChoice.getSelectedItem();
        }
    }

    // Splits a user entry of the form user/password@service into its parts
    private void parseStrings()
    {
        // Example: "u/p@svc" gives user u, password p and service svc; "u/p" keeps the service
        // already read; "u@svc" keeps the password already read; with neither separator nothing
        // changes.
        if (m_username != null )
        {
            String strUser = m_username ;
            int slashIndex = strUser.indexOf('/');
            int atIndex = strUser.indexOf('@');

            if (slashIndex != -1 && atIndex != -1)
            {
                m_username = strUser.substring(0,slashIndex)  ;
                // For "u/@svc" the slash comes right before the at sign, so the password read from
                // its own field is kept instead of being replaced by an empty string.
                if (slashIndex + 1 < atIndex)
                {
                    m_password = strUser.substring(slashIndex + 1, atIndex) ;
                }
                m_service = strUser.substring(atIndex + 1) ;
            }
            else  if (slashIndex != -1 && atIndex == -1)
            {
                m_username = strUser.substring(0,slashIndex) ;
                m_password = strUser.substring(slashIndex + 1);
            }
            else if (slashIndex == -1 && atIndex != -1)
            {
                m_username = strUser.substring(0,atIndex);
                m_service = strUser.substring(atIndex + 1);
            }
        }
    }

    void cancelButton_Clicked()
    {
        m_ok = false;
        finishDialog();
    }

    /**
     * Shared ending for Cancel and for OK in modal mode: it notifies the owner through
     * logonCallback, ignores the returned value, then disposes the dialog.
     */
    void finishDialog()
    {
        // leave the clean up to the caller Class
        if(m_parent.logonCallback())
        {
            ;
        }
        // The callback runs first, so the owner is notified while the dialog is still displayed.
        dispose();
    }

    /**
     * This constructor is used In the situation where we need
     * to disable the service field and have the given
     * service name set in its place.
     *
     * @param f
     * @param parentVTAApp
     * @param title
     * @param modal
     * @param caption
     * @param serviceName
     */
    public VtzLogonDialog(BufferedFrame f, VTAApp parentVTAApp, String title,
                          boolean modal, String caption ,String serviceName)
    {
        // The full dialog is built first, because the service field must exist before it can be
        // disabled and filled.
        this(f,parentVTAApp,title,modal,caption);
        disableServiceField();
        // Also stores the name in m_service, although OK later overwrites m_service from the field
        // text, or from the repository credentials in OMS mode.
        setServiceField(serviceName);

    }

    /**
     * Links the dialog to the help book object kept by VtzApp; the constructor calls this before
     * building any content.
     */
    public void attachHelp()
    {
        setHelpProvider(VtzApp.getAttachedHelpBookObject());
    }


    public VtzLogonDialog(BufferedFrame f, VTAApp parentVTAApp, String title,
                          boolean modal, String caption)
    {
        super(f, title,modal);

        attachHelp();

        m_parent = parentVTAApp;

        // A single-cell grid makes the main panel's content fill the panel, and the border painter
        // gives it a fixed inset.
        EwtContainer mainPanel = new EwtContainer(new GridLayout(1,1));
        mainPanel.setBorderPainter(new FixedBorderPainter(0, 180, 0, 0));
        this.add(mainPanel);
        // The dialog listens to its own window events so it can handle closing and restore focus.
        addWindowListener(this);

        // Show the background image if one is available
        boolean imageShown = false;
        try {
            if (parentVTAApp != null)
            {
                // The cast throws ClassCastException when the owner is not also an ImageLoader;
                // the catch below only traces, and the dialog is built without the image.
                ImageBundle imb = new ImageBundle((ImageLoader)parentVTAApp,"Vtk");
                Image sysImage = null;
                sysImage = imb.getImage("1000");

                // When the image is missing, the dialog's layout is left as it is and no canvas is
                // added.
                if (sysImage != null)
                {
                    ImageCanvas canvas = new ImageCanvas(sysImage);
                    this.setLayout(NamelessCardLayout.getLayoutManager());
                    this.add(canvas);
                    imageShown = true;
                }
            }
        }
        catch (ClassCastException cce)
        {
            VxxtTRACE.out("Unable to load background image");
        }

        // Main container panel uses card-layout to allow us to show the dialog rep or rep-oms version
        //

        v1DisplayPanel = new EwtContainer(new GridLayout(0,1,5,5));
        v1DisplayPanel.setBorderPainter(new FixedBorderPainter (0, 0, 0 ,10));

        v2DisplayPanel = new EwtContainer(new GridLayout(0,1,5,5));
        v2DisplayPanel.setBorderPainter(new FixedBorderPainter (0, 0, 0 ,10));

        EwtContainer interimPanel = new EwtContainer(new BorderLayout(5, 5));
        constrainingPanel = new EwtContainer(m_cardLayout);

        // Add radiobuttons at the top of the dialog to select repository logon or repository-oms logon
        //
        MessageBundle localMsgBundle = new MessageBundle("Vtz");

        // Both checkboxes share one group, so they act as radio buttons. OMS logon starts
        // selected, which matches the OMS card being shown first.
        m_logonTypeCheckboxGroup = new LWCheckboxGroup();
        m_repLogon = new LWCheckbox(localMsgBundle.getMessage("0056", false), false, m_logonTypeCheckboxGroup);
        m_repLogon.addItemListener(this);
        m_omsLogon = new LWCheckbox(localMsgBundle.getMessage("0057", false), true, m_logonTypeCheckboxGroup);
        m_omsLogon.addItemListener(this);

        EwtContainer logonSelectionPanel = new EwtContainer(new GridLayout(2,1,5,5));

        logonSelectionPanel.add(m_repLogon);
        logonSelectionPanel.add(m_omsLogon);

        EwtContainer interPanel = new EwtContainer(new GridLayout(0,1,5,5));
        // An empty container fills the first grid row as spacing above the radio buttons.
        interPanel.add(new EwtContainer());
        interPanel.add(logonSelectionPanel);
        interimPanel.add(interPanel, BorderLayout.NORTH);

        // create static text string
        // V1
        String captionStr = localMsgBundle.getMessage("0010", false);
        LWLabel u1Caption = new LWLabel(captionStr);
        u1Caption.setFont(new Font("BufferedDialog", Font.ITALIC, 16));

        EwtContainer p2 = new EwtContainer(new GridLayout(1,1,5,5));
        p2.add(u1Caption);

        v1DisplayPanel.add(p2);

        // V2
        String captionStr2 = localMsgBundle.getMessage("0058", false);
        LWLabel u2Caption = new LWLabel(captionStr2);
        u2Caption.setFont(new Font("BufferedDialog", Font.ITALIC, 16));

        EwtContainer p3 = new EwtContainer(new GridLayout(1,1,5,5));
        p3.add(u2Caption);

        v2DisplayPanel.add(p3);

        // Username fields
        // -------------------------------------------------------------//
        // V1
        captionStr = m_msgBundle.getMessage("3014",false);
        LWLabel usernameLabel = new LWLabel(captionStr);

        m_usernameField = new LWTextField();
        // Both username fields request focus while they are built, but setVisible and
        // windowActivated set focus on the right one once the dialog is shown.
        m_usernameField.requestFocus();
        m_usernameField.addKeyListener(this);

        EwtContainer p = new EwtContainer(new GridLayout(1,2,5,5));
        p.add(usernameLabel);
        p.add(m_usernameField);

        v1DisplayPanel.add(p);

        // V2
        LWLabel usernameLabel2 = new LWLabel(captionStr);

        m_usernameField2 = new LWTextField();
        m_usernameField2.requestFocus();
        m_usernameField2.addKeyListener(this);

        EwtContainer p4 = new EwtContainer(new GridLayout(1,2,5,5));
        p4.add(usernameLabel2);
        p4.add(m_usernameField2);

        v2DisplayPanel.add(p4);

        // Password fields
        // -------------------------------------------------------------//
        // V1
        captionStr = m_msgBundle.getMessage("3015",false);
        LWLabel passwordLabel = new LWLabel(captionStr);

        m_passwordField = new LWPasswordField();
        m_passwordField.addKeyListener(this);

        p = new EwtContainer(new GridLayout(1,2,5,5));
        p.add(passwordLabel);
        p.add(m_passwordField);

        v1DisplayPanel.add(p);

        // V2
        LWLabel passwordLabel2 = new LWLabel(captionStr);

        m_passwordField2 = new LWPasswordField();
        m_passwordField2.addKeyListener(this);

        p4 = new EwtContainer(new GridLayout(1,2,5,5));
        p4.add(passwordLabel2);
        p4.add(m_passwordField2);

        v2DisplayPanel.add(p4);

        // Service field, only on the repository logon card
        // -------------------------------------------------------------//
        captionStr = m_msgBundle.getMessage("3009",false);
        LWLabel serviceLabel = new LWLabel(captionStr);

        m_serviceField = new LWTextField();
        m_serviceField.addKeyListener(this);

        p = new EwtContainer(new GridLayout(1,2,5,5));
        p.add(serviceLabel);
        p.add(m_serviceField);

        v1DisplayPanel.add(p);

        // V2
        // OMS domain field, only on the OMS logon card
        LWLabel omsdomainLabel = new LWLabel(localMsgBundle.getMessage("0059", false));

        m_OMSDomainField = new LWTextField();
        m_OMSDomainField.addKeyListener(this);

        p2 = new EwtContainer(new GridLayout(1,2,5,5));
        p2.add(omsdomainLabel);
        p2.add(m_OMSDomainField);

        v2DisplayPanel.add(p2);
        // --------------------------------------------------------------

        // Add a choice                                                //
        // -------------------------------------------------------------//
        captionStr = m_msgBundle.getMessage("3010",false);
        LWLabel connectLabel = new LWLabel(captionStr);

        m_connectAsChoice = new LWChoice();
        // These item texts are the exact strings that Role() later returns to the owner.
        m_connectAsChoice.addItem("Normal");
        m_connectAsChoice.addItem("SYSOPER");
        m_connectAsChoice.addItem("SYSDBA");
        m_connectAsChoice.addKeyListener(this);

        p = new EwtContainer(new GridLayout(1,2,5,5));
        p.add(connectLabel);
        p.add(m_connectAsChoice);

        v1DisplayPanel.add(p);


        EwtContainer p5 = new EwtContainer(new BorderLayout(5,5));
        // Placed at NORTH, the card panel keeps its preferred height instead of stretching to fill
        // the centre.
        p5.add(constrainingPanel,BorderLayout.NORTH);
        interimPanel.add(p5,BorderLayout.CENTER);

        mainPanel.add(interimPanel);

        //Add the panels we have created into the cardlayout(constrainingPanel)
        constrainingPanel.add(v2DisplayPanel,"v2DisplayPanel");
        // Order matters: v2DisplayPanel, added just above, is the first card, and CardLayout shows
        // its first card at the start, so the OMS card is visible, in line with the preselected
        // OMS button.
        constrainingPanel.add(v1DisplayPanel,"v1DisplayPanel");

        // The last panel holds the button bar and the help button.
        VtxGBPanel buttonPanel = new VtxGBPanel();
        buttonPanel.add(createButtonPanel(), 
                0, 0, 1, 1, 2, 15, 1.0, 0.0, 
                6, 0, 0, 0);

        String helpBook;
        String helpTopic;
        HelpButton helpButton = new HelpButton();
        helpButton.setLeftmost(false);
        helpButton.setRightmost(true);
        helpBook = "master";
        this.setHelpBook(helpBook);
        // The caption decides the help topic: a caption equal to Vtz message 0055 gets the logon
        // topic, and every other caption gets the repository topic. Because equals is called on
        // it, caption must not be null.
        if( caption.equals(m_vtzMsgBundle.getMessage("0055",false)))
        {
           helpTopic = "vtzLogin_Information_dialog_box";
        }
        else
        {
           helpTopic = "repository_login_information_dialog_box";
        }
        this.setHelpTopic(helpTopic);
        buttonPanel.add(helpButton, 
                2, 0, 1, 1, 2, 15, 1.0, 0.0,
                5, 0, 0, 0);


        interimPanel.add(buttonPanel, BorderLayout.SOUTH);


        // The size is fixed at 450 by 300, and setResizable(false) stops the user from changing
        // it.
        setSize(DIALOG_WIDTH , DIALOG_HEIGHT );

        // Set the dialog non-resizable
        setResizable(false);

        // f is dereferenced, so the parent frame must not be null. Example: an 800 by 600 parent
        // places the dialog at (280, 240); a 300 by 200 parent gives (100, 100) because both raw
        // values fall below 100. setVisible(true) later centres the dialog on the screen and
        // replaces this position.
        Dimension psize = f.getSize();                        // parent size

        // Move the dialog towards the middle of the parent,
        // but make sure the coordinates are not < 100
        this.setLocation(Math.max(psize.width/2 - 120,100),
                Math.max(psize.height/2 - 60,100));
    }

    /**
     * Creates the OK and Cancel buttons. Each reports clicks to actionPerformed and keys to
     * keyPressed, and OK is marked as the default button.
     */
    private ButtonBar createButtonPanel()
    {
        ButtonBar p = new ButtonBar();

        String captionStr = m_msgBundle.getMessage("3000",false);
        m_okButton = new PushButton(captionStr);
        m_okButton.setDefault(true);
        m_okButton.setDefault(true);
        m_okButton.addActionListener(this);
        m_okButton.addKeyListener(this);


        captionStr = m_msgBundle.getMessage("3001",false);
        m_cancelButton = new PushButton(captionStr);
        m_cancelButton.addActionListener(this);
        m_cancelButton.addKeyListener(this);


        p.add(m_okButton);
        p.add(m_cancelButton);
        return p;
    }

    /**
     * Fires for both checkboxes on every change. The card shown depends only on the OMS button's
     * current state, so repeated events show the same card.
     */
    public void itemStateChanged(ItemEvent event)
    {
        if(m_omsLogon.getState() == true)
        {
            m_cardLayout.show(constrainingPanel, "v2DisplayPanel");
        }
        else
        {
            m_cardLayout.show(constrainingPanel, "v1DisplayPanel");
        }

    }

    public void setVisible(boolean visible)
    {
        // Centring happens before showing so the dialog first appears in its final place. Focus
        // goes to the username field of the card that is shown.
        if(visible)
        {
            center();
            if(isOMSLogon())
            {
                m_usernameField2.requestFocus();
            }
            else
            {
                m_usernameField.requestFocus();
            }
        }
        super.setVisible(visible);
    }

    /**
     * Example: a 1024 by 768 screen and the 450 by 300 dialog give (287, 234). It uses the current
     * size, so it gives the intended position only after setSize.
     */
    void center()
    {
        Dimension windowSize = getSize();
        Dimension screenSize = getToolkit().getScreenSize();
        int x = screenSize.width/2 - windowSize.width/2;
        int y = screenSize.height/2 - windowSize.height/2;

        this.setLocation(new Point(x, y));
    }

    /**
     * Routes each click by its source; at most one of the two checks can match.
     */
    public void actionPerformed(ActionEvent event)
    {
        Object obj = event.getSource();
        if ( obj == m_okButton )
        {
            okButton_Clicked();
        }
        if ( obj == m_cancelButton )
        {
            cancelButton_Clicked();
        }
    }

    /**
     * Enter on a text field or on the role choice also counts as OK; only Enter on Cancel cancels.
     * Escape cancels from any component this dialog listens to.
     */
    public void keyPressed(KeyEvent key)
    {
        if ( key.getKeyCode() == KeyEvent.VK_ENTER )
        {
            Object obj = key.getSource();
            if ( obj == m_okButton )
            {
                okButton_Clicked();
            }
            else if ( obj == m_cancelButton )
            {
                cancelButton_Clicked();
            }
            else
            {
                okButton_Clicked();
            }
        }

        if ( key.getKeyCode() == KeyEvent.VK_ESCAPE )
        {
            cancelButton_Clicked();
        }
    }

    public void keyReleased(KeyEvent key)
    {
    }

    public void keyTyped(KeyEvent key)
    {
    }

    /**
     * Only the repository card has a service field. Disabling it keeps any text already in the
     * field.
     */
    public void disableServiceField()
    {
        m_serviceField.setEnabled(false);
    }
    public void setServiceField(String serviceName)
    {
        m_service = serviceName;
        m_serviceField.setText(m_service);
    }

    /**
     * Closing from the window frame disposes the window and, when that window is this dialog, ends
     * the process through System.exit. This path never calls logonCallback or changes m_ok.
     */
    public void windowClosing(WindowEvent event)
    {
        Window    w = event.getWindow();
        w.dispose();

        if (w == this)
        {
            System.exit(0);
        }
    }

    public void windowOpened(WindowEvent event)
    {
    }
    public void windowClosed(WindowEvent event)
    {
    }
    public void windowIconified(WindowEvent event)
    {
    }
    public void windowDeiconified(WindowEvent event)
    {
    }
    public void windowDeactivated(WindowEvent event)
    {
    }
    /**
     * Each time the dialog is activated, for example when the user returns from another window,
     * focus goes back to the username field of the visible card.
     */
    public void windowActivated(WindowEvent event)
    {
        if(isOMSLogon())
        {
            m_usernameField2.requestFocus();
        }
        else
        {
            m_usernameField.requestFocus();
        }
    }
}
