package oracle.sysman.viw.viwCM;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.LinePainter;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

public class ViwLogonDialog extends BufferedDialog
    implements ActionListener, WindowListener, ItemListener
{
    private ViwDbConnectDialogCallback m_callback	= null;

    private BufferedFrame	m_frame;

    private VdbIDLSession	m_session;
    private VdbIDLSessionFactory m_sqlEngine;
    private VtaDbSessionManager m_dbSessManager;
    private VdvUser		m_user		= null;

    private String m_username		= "";
    private String m_password		= "";
    private String m_service		= "";

    private VxxTargetCredentials[] m_availableCredentials = null;

    /**
     * When null, OK adds a new session; otherwise this names the session to replace.
     */
    private String m_oldTargetName      = null;

    private VtxGBPanel basePanel;
    private VtxGBPanel displayPanel;

    private LWTextField m_usernameTF;
    private LWPasswordField m_passwordTF;
    private LWTextField m_serviceField;
    private ComboBox m_serviceComboBox;

    private PushButton m_okButton;
    private PushButton m_cancelButton;
    private LWCheckbox m_addPCCheckBox			= null;

    private VxxOEMKey m_key;

    private ImageLoader         m_imgLoader     = null;
    private ImageBundle         vtkImgBundle    = null;

    private final int DIALOG_WIDTH  = 485;
    private final int DIALOG_HEIGHT = 300;

    private String m_serviceType = "oracle_sysman_cmanager";


    /**
      Constructs new connection dialog.
    * @param frame Parent frame object
    * @param imgLoader Image loader object
    * @param factory database connection factory
    * @param manager Session manager
    */
    public ViwLogonDialog(BufferedFrame frame, ImageLoader imgLoader, 
                          VdbIDLSessionFactory factory,
                          VtaDbSessionManager manager)
    {
        super(frame, false);
        vtkImgBundle = new ImageBundle(imgLoader, "Vtk");
        setTitle (ViwCMUtil.getMessage ("3244"));
        m_frame		= frame;
        m_sqlEngine 	= factory;
        m_dbSessManager	= manager;
        m_imgLoader     = imgLoader;
        _layoutDialog();
        addWindowListener(this);
        // Dialogs built with a factory get a default callback; the hint constructors take the
        // caller's.
        m_callback        = new ViwDbConnectDialogCallback();
    }

    
    /**
     * Constructs new login dialog
     * @param frame Parent frame object
     * @param imgLoader Image loader object
     * @param factory Database connection factory
     * @param manager Session manager to be used
     * @param credential VxxTargetCredentials to be filled into the dialog, usually used for reconnection
     */
    public ViwLogonDialog(BufferedFrame frame, ImageLoader imgLoader, 
                          VdbIDLSessionFactory factory,
                          VtaDbSessionManager manager,
                          VxxTargetCredentials credential)
    {
        this(frame, imgLoader, factory, manager);
        // Applied after the main constructor so that the fields exist to be filled.
        _setDefaultCredential(credential);
    }



    /**
     * Constructs a "Log on" dialog with a pre-set list of credential hints for the user to
     * pick from.
     *
     * @param frame Parent frame object
     * @param imgLoader Image loader object
     * @param callback Callback to ViwLogonDialog
     * @param vxx Available list of credential hints for the user to pick from
     * @param credential VxxTargetCredentials to be filled into the dialog, usually used for reconnection.
     *      This has higher precedence than the list of available credentials.
     */
    public ViwLogonDialog(BufferedFrame frame, ImageLoader imgLoader, 
                          ViwDbConnectDialogCallback callback,
                          VxxTargetCredentials[] vxx,
                          VxxTargetCredentials credential)
    {
        super(frame, false);
        m_callback = callback;
        m_availableCredentials = vxx;
        setTitle (ViwCMUtil.getMessage ("3244"));
        vtkImgBundle = new ImageBundle(imgLoader, "Vtk");
        m_frame   = frame;
        m_imgLoader = imgLoader;
        m_sqlEngine   = null;
        m_dbSessManager = null;
        _layoutDialog();
        addWindowListener(this);
        if(m_availableCredentials!=null)
        {
            for(int i=0;i<m_availableCredentials.length;i++)
            {
                VxxTargetCredentials cred = m_availableCredentials[i];
                this.m_serviceComboBox.addItem(cred.service);                        
            }
            // Fills the username and password from the hint the combo box shows first.
            onSelectionServiceComboBox();
        }
        // Applied after the hint list so that a preset credential overrides the hint selected
        // first.
        _setDefaultCredential(credential);
    }

    
   
    /**
     * Constructs new login dialog
     * @param frame Parent frame object
     * @param imgLoader Image loader object
     * @param factory Database connection factory
     * @param manager Session manager to be used
     * @param user VdvUser for this session
     * @param key VxxOEMKey for this session
     * @param service Service identifier for this session
     */
    public ViwLogonDialog(BufferedFrame frame, ImageLoader imgLoader, 
                          VdbIDLSessionFactory factory,
                          VtaDbSessionManager manager,
                          VdvUser user,
                          VxxOEMKey key,
                          String service)
    {
        this(frame, imgLoader, factory, manager);
        m_user		  = user;
        m_key		  = key;

        // A given service is fixed; allowModifyService re-enables the field.
        if ((service != null) && (!service.equals("")))
        {
            m_serviceField.setText(service);
            m_serviceField.setEnabled(false);
        }
    }



    /**
    * Constructs a modal "Log on" dialog with a pre-set list of credential hints for the user to
    * pick from.
    *
    * @param frame Parent frame object
    * @param imgLoader Image loader object
    * @param callback Callback
    * @param credentials Available list of credential hints for the user to pick from
    * @param defaultCredential VxxTargetCredentials to be filled into the dialog, usually used for reconnection.
    *      This has higher precedence than the list of available credentials.
    * @param _addPCCheckBox unused
    * @param enableLaunch unused
    * @param preferCred unused
    */
    public ViwLogonDialog(BufferedFrame frame, ImageLoader imgLoader,
                          ViwDbConnectDialogCallback callback,
                          VxxTargetCredentials[] credentials,
                          VxxTargetCredentials defaultCredential,
			  boolean _addPCCheckBox, boolean enableLaunch,
			  String preferCred)
    {
        // Modal, unlike the other constructors.
        super(frame, true);

        m_callback = callback;
        m_availableCredentials = credentials;
        
        setTitle (ViwCMUtil.getMessage ("3244"));

        vtkImgBundle = new ImageBundle(imgLoader, "Vtk");

        m_frame	     = frame;
	m_imgLoader  = imgLoader;
        m_sqlEngine   = null;
        m_dbSessManager = null;
	
	_layoutDialog();
        addWindowListener(this);

	// Pre-fill in the credential selection box
        if (m_availableCredentials != null) {
            for (int i = 0; i < m_availableCredentials.length; i++) {
                VxxTargetCredentials cred = m_availableCredentials[i];
                m_serviceComboBox.addItem(cred.service);
            }

            onSelectionServiceComboBox();
        }

        // Or, with highest priority, a pre-set credential to pick...
        _setDefaultCredential(defaultCredential);


	// Size and center the dialog.
        pack();
        
	// pack may give a smaller size. Each side is raised to its minimum separately, so 400x320
	// becomes 485x320. The modal dialog sizes and centers itself here; the others do it in
	// doLogon.
	Dimension cur_size = this.getSize();
        if (cur_size.width < DIALOG_WIDTH)
            cur_size.width = DIALOG_WIDTH;

        if (cur_size.height < DIALOG_HEIGHT)
            cur_size.height = DIALOG_HEIGHT;

        setSize(cur_size);
        center();
    }


    /**
      Sets default login credential
    * @param credential VxxTargetCredentials to fill in the fields
    */
    private void _setDefaultCredential(VxxTargetCredentials credential)
    {
        if (credential == null)
            return;

        // Fills whichever service control _layoutDialog created. A preset service in the text
        // field is locked against editing.
        if (m_availableCredentials == null) {
            m_usernameTF.setText(credential.username);
            m_passwordTF.setText(credential.password);
            m_serviceField.setText(credential.service);

            if (credential.service != null && !credential.service.equals("")) {
                m_serviceField.setEnabled(false);
            }
        } else {

            // With a combo box only the service is selected; the username and password come from
            // the matching hint.
            this.m_serviceComboBox.select(credential.service);
            
            onSelectionServiceComboBox();
        }
    }



    public void setServiceType(String serviceID) {
        this.m_serviceType = serviceID;
    }
    
    
    
    private void _layoutDialog()
    {
        // The layout is built only once; a second call would add every component again.
        if (displayPanel != null) {
            return;
        }
        
	setLayout(new GridBagLayout());
        
	//  Now layout the UI components...
        Image logoImage = vtkImgBundle.getImage("1000");
        if (logoImage != null) {
            LWLabel imageLabel = new LWLabel();
            imageLabel.setImage(logoImage);
            GridBagConstraints c = new GridBagConstraints();
            c.gridheight = GridBagConstraints.REMAINDER;
            add(imageLabel, c);
        }
        
	displayPanel = new VtxGBPanel();
        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth  = GridBagConstraints.REMAINDER;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.fill       = GridBagConstraints.BOTH;
        c.weightx    = 1.0;
        c.weighty    = 1.0;
        add(displayPanel, c);

        MessageBundle mb  = MessageBundle.getMessageBundle("Vtk");
        MessageBundle mb1 = MessageBundle.getMessageBundle("Vtc");
	
        displayPanel.add(new LWLabel(ViwCMUtil.getMessage("3134")),
                         GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                         0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
                         1.0, 0, 30, 10, 0, 0);
	
	EwtComponent sep = new EwtComponent();
        sep.setForeground(new Color(0.4f, 0.6f, 0.6f));
        sep.setFill(new LinePainter(true,false));
        displayPanel.add(sep,GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                         0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
                         1.0, 0,
                         10, 10, 30, 5);
	
        // Username
        LWLabel ul = new LWLabel(mb1.getMessage("3502"));
        displayPanel.add(ul,
                         GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                         1, 1,
                         0, GridBagConstraints.WEST,
                         0, 0, 5, 20, 0, 0);
	
        m_usernameTF = new LWTextField();
        ul.setLabelFor(m_usernameTF);
        displayPanel.add(m_usernameTF,
                         GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                         0, 1,
                         GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                         1.0, 0, 5, 5, 0, 5);
	
        // Password
        LWLabel pl = new LWLabel(mb1.getMessage("3503"));
        displayPanel.add(pl,
                         GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                         1, 1,
                         0, GridBagConstraints.WEST,
                         0, 0, 5, 20, 0, 0);
	
        m_passwordTF = new LWPasswordField();
        pl.setLabelFor(m_passwordTF);
        displayPanel.add(m_passwordTF,
                         GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                         0, 1,
                         GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                         1.0, 0, 5, 5, 0, 5);
	
        // Service
        LWLabel sl = new LWLabel(mb.getMessage("3009"));
        displayPanel.add(sl,
                         GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                         1, 1,
                         0, GridBagConstraints.WEST,
                         0, 0, 5, 20, 0, 0);
	
         // The service control depends on m_availableCredentials at layout time: a free text field
         // when there are no hints, a combo box when there are. Exactly one of m_serviceField and
         // m_serviceComboBox is created, so constructors must set the hint list before calling
         // this.
         if (m_availableCredentials == null) {
            m_serviceField = new LWTextField();
            sl.setLabelFor(m_serviceField);
            displayPanel.add(m_serviceField,
                             GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                             0, 1,
                             GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                             1.0, 0, 5, 5, 0, 5);
        } else {

            m_serviceComboBox = new ComboBox();
            m_serviceComboBox.addItemListener(this);

            sl.setLabelFor(m_serviceComboBox);
            displayPanel.add(m_serviceComboBox,
                             GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                             0, 1,
                             GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                             1.0, 0, 5, 5, 0, 5);
	}
	
        // Now the buttons...
        VtxGBPanel baseP = new VtxGBPanel();
        displayPanel.add(baseP,
                         GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                         0, 1,
                         GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH,
                         1.0, 1.0, 5, 5, 10, 5);
	
        baseP.add (createButtonPanel(),
                   GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                   1, 1,
                   GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
                   1.0, 0, 5, 5, 0, 0);
	
        HelpButton helpButton = new HelpButton();
        helpButton.setLeftmost(true);
        helpButton.setRightmost(true);
        setHelpBook("master");
        setHelpTopic("ViwLogonDialog");
        baseP.add(helpButton,
                  GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                  0, 1,
                  GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
                  1.0, 0, 5, 5, 0, 5);
	
        MnemonicUtils.processMnemonic (this);
    }

    private ButtonBar createButtonPanel()
    {
        ButtonBar buttonPanel = new ButtonBar();        

        MessageBundle mb = MessageBundle.getMessageBundle("Vtk");
        String label = mb.getMessage("3000");
	
        m_okButton = new PushButton(label);
        m_okButton.setDefault(true);
        m_okButton.addActionListener(this);
        label = mb.getMessage("3001");
        m_cancelButton = new PushButton(label);
        // Escape key triggers Cancel
        this.addKeyListener(new ButtonKeyListener(27, m_cancelButton));
        m_cancelButton.addActionListener(this);
        buttonPanel.add(m_okButton);
        buttonPanel.add(m_cancelButton);
        return buttonPanel;
    }


    /**
      Returns user name
    * @return user name
    */
    public String getUsername() { return m_username; }


    
    /**
      Returns password
    * @return Password
    */
    public  String getPassword() { return m_password; }


    /**
      Returns service name
    * @return Service name
    */
    public String getService() { return m_service; }


    
    boolean okButton_Clicked()
    {
        // Needs a session manager. A null m_oldTargetName adds the new session; otherwise it
        // replaces the session with that name.
        if (getConnection())
        {
	  //  Add this database connection to the session manager.

	  if (m_oldTargetName == null)
	    m_dbSessManager.addVdbSession(getSession());
	  else
	    m_dbSessManager.replaceVdbSession(getSession(), m_oldTargetName);

            return true;
        }
        else
            return false;
    }

    void cancelButton_Clicked()
    {
        // Needs a session manager, which only the constructors taking a factory and manager set.
        m_dbSessManager.setConnectingToDB(false);
        return;
    }



    /**
     * Requires a hint list. Every hint with the selected service overwrites the username and
     * password, so with duplicate services the last hint wins. A selection with no match leaves
     * the fields as they are.
     */
    private void onSelectionServiceComboBox() {
        String service = this.m_serviceComboBox.getSelectedItem();
        for (int i = 0; i < m_availableCredentials.length; i++) {
            VxxTargetCredentials cred = m_availableCredentials[i];

            if (cred.service.equals(service)) {
                m_usernameTF.setText(cred.username);
                m_passwordTF.setText(cred.password);
            }
        }
    }




    private String getServiceFromUI() {
        if (m_serviceComboBox == null) {
            return m_serviceField.getText();
        } else {
           return m_serviceComboBox.getSelectedItem();
        }
    }




   /**
    * Updates the dialog's internal user/pass/service data from what's on the GUI.
    */
    private void _updateDataFromUI()
    {
        // These values are what getUsername, getPassword and getService return. They stay empty
        // until OK or Cancel is handled.
        m_username = m_usernameTF.getText();
        m_password = m_passwordTF.getText();
        m_service  = getServiceFromUI();
    }



   private boolean _validateData()
   {
       _updateDataFromUI();
       return ParseUserString();
   }     
    


   /**
    * Attempts a login based on the current username, password and service.
    */
   private boolean getConnection()
   {
     // Show hourglass
       VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

       // Stays true unless a privilege check or a caught exception marks the attempt as failed.
       boolean conn = true;

       //  Get the credentials
       String password = null;

       try
       {
	 if (m_key != null)
	 {
           // With a key, the password is encrypted from its UTF-8 bytes and passed on as an ASCII
           // string. Without a key it goes through as typed.
           byte[] bstr = EMClient.getClientCryptoContext(m_key).encrypt(m_password.getBytes("UTF8"));
           password = VxxxString.byteArrayToAsciiString(bstr);
	 }
	 else
	 {
	   password = m_password;
	 }
       }
       catch (VxxdCryptoSessionException cse)
       {
	 // Crypto and encoding failures are traced and rethrown as unchecked exceptions, so they never
	 // show up as a false return.
	 cse.printStackTrace();
	 String msg =
	   "ViwLogonDialog.java::getConnection() " + cse.getMessage();
         VxxtTRACE.out(msg, 16);
	 throw new RuntimeException(msg);
       }
       catch (UnsupportedEncodingException uee)
       {
	 uee.printStackTrace();
	 String msg =
	   "ViwLogonDialog.java::getConnection() " + uee.getMessage();
         VxxtTRACE.out(msg, 16);
	 throw new RuntimeException(msg);
       }
       
       // Credentials always use the NORMAL role and this JVM's default locale, in the form
       // "en_US".
       VxxTargetCredentials credentials = 
	 new VxxTargetCredentials(m_username,
				  password,
				  m_service,
				  "NORMAL",
				  Locale.getDefault().toString());
						  
        
       //  Do the actual database connection here.
       try
       {           
             m_session      = null;
             m_session      = new VdbIDLSession(m_sqlEngine.getManagedSession(m_key, credentials));

             // Check for the required system privileges
             if (m_dbSessManager.getCheckSysPrivs() && !m_session.checkSysPrivs())
             {
                 // A session without the required system privileges counts as a failed attempt.
                 // The user is alerted and the session is closed.
                 conn = false;
                 MessageBundle mbDB = MessageBundle.getMessageBundle("VtaDB");
                 AppAlert alert = new AppAlert(m_frame, 0, 9);
                 alert.setMessage(mbDB.getMessage("1000", true));
                 alert.runAlert();
                 m_session.close();
             }
             // Only a ViwSessionManager gets meta-data and a tree node for the new session here.
             // add meta-data
             if(conn && m_dbSessManager instanceof ViwSessionManager)
             {
                 ((ViwSessionManager)m_dbSessManager).createMetaDataForSession(m_session);                // add the node to the tree
                 ((ViwSessionManager)m_dbSessManager).getClientComponent().getApp().getTreeDetailComponent().addNode(m_session.getService());
             }
           }
           catch (VdbSQLException e)
           {
               // Both connection errors show the exception and report failure.
               conn = handleNoSessionException(credentials,e,e.oracleError);
           }
           catch (VdbLostConnectionException e1)
           {
               conn = handleNoSessionException(credentials,e1,e1.oracleError);
           }
           catch(ViwInvalidSchemaException  e)
           {
               String str =  ViwCMUtil.getMessage("1001");
               new ExceptionAlert(m_frame, e, str, 0, 1).runAlert();
               conn = false;
           }
           catch(ViwNoAppsPatchException  e)
           {
               String str =  ViwCMUtil.getMessage("2004");
               new ExceptionAlert(m_frame, e, str, 0, 1).runAlert();
               conn = false;
           }

           // Reset hourglass
           VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);

           return conn;
    }



    /**
     * Handles a failed session attempt in getConnection() by showing the exception.
     * @param credentials Credentials used for the attempt
     * @param linkedException Exception that was raised
     * @param oracleCode Oracle return code
     * @return always false
     */
    boolean handleNoSessionException(VxxTargetCredentials credentials, 
            Exception linkedException,
            long oracleCode) 
    {
        // Cleared so that getSession returns null after a failed attempt.
        _closeSession();
        m_session = null;            
        new ExceptionAlert(m_frame, linkedException).runAlert();

        return false;
    }

    private void _closeSession()
    {
        if (m_session == null)
            return;
        try
        {
            m_session.close();
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
        }
    }



   /**
    * Parse the user string, extract the username, service, etc.
    */
   private boolean ParseUserString()
   { 
     String tempUser = null;

     //  Initialize
     m_username = m_username.trim();
     m_password.trim();
     m_service = m_service.trim();

     //  Check for the valid string
     tempUser = m_username;
     // A '/' in the username means it carries its own password, so a non-empty Password field is
     // refused with an alert and parsing stops.
     int slash = m_username.indexOf((int)'/');
     if ((slash != -1) && (m_password.length() != 0))
     {
       MessageBundle mb = MessageBundle.getMessageBundle("VtaDB");
       AppAlert alert = new AppAlert(m_frame, 0, 4);
       alert.setMessage(mb.getMessage ("3003", true));
       alert.runAlert();
       return false;
     }
     // Likewise an '@' in the username carries its own service, so a non-empty Service field is
     // refused.
     int at = m_username.indexOf((int)'@');
     if ((at != -1) && (m_service.length() != 0))
     {
       MessageBundle mb = MessageBundle.getMessageBundle("VtaDB");
       AppAlert alert = new AppAlert(m_frame, 0, 4);
       alert.setMessage(mb.getMessage ("3004", true));
       alert.runAlert();
       return false;
     }

     boolean	nameStart = false;
     String[]	token = new String[2];
     String	buff = "";
     String	buff2 = "";
     String 	tok = "";
     // A leading '/' means no username was given: "/@orcl" ends with an empty username, an empty
     // password and service "orcl".
     if (m_username.startsWith("/"))
       nameStart = true;
     // Splits a combined "user/password@service" string. Each pass removes at least one character
     // from tempUser, so the loop always ends. Example: "scott/tiger@orcl" gives username "scott",
     // then "/" gives password "tiger", then "@" gives service "orcl", and the empty remainder
     // makes GetTokenStart return null.
     while (token != null)
     {
       token = GetTokenStart(tempUser);
       if (token == null)
         break;
       buff = token[0];
       tok = token[1];
       if (tok.compareTo("/") == 0)
       {
         if (nameStart)
         {
	   m_username = "";
         }
         token = GetNextToken(buff);
         tempUser = token[0];
         m_password = token[1];        
       }
       else if (tok.compareTo("@") == 0)
       {
         token = GetNextToken(buff);
         tempUser = token[0];
         m_service = token[1];         
       }
       else
       {
         // With no leading separator, the run of characters up to the first space, '/' or '@'
         // becomes the username.
         token = GetNextToken(buff);
         tempUser = token[0];
         m_username = token[1];        
       }
     }
     return true;
   } 


    // Utility method to facilitate string parsing for ParseUserString
    String[] GetNextToken(String userBuff)
    {
    // Returns {rest, word}. The word is the text before the first space, '@' or '/', and rest
    // starts at that stop character, which leaves the separator for GetTokenStart to read.
    // "tiger@orcl" gives {"@orcl", "tiger"}.
    String[] token = new String[2];
    token[0] = "";
    token[1] = "";
    int i = 0;
    while ((i < userBuff.length()) && (userBuff.substring(i, i+1).compareTo(" ") != 0) && (userBuff.substring(i, i+1).compareTo("@") != 0) && (userBuff.substring(i, i+1).compareTo("/") != 0) )
      i++;
    String word = userBuff.substring(0, i);
    userBuff = userBuff.substring(i);
    if (userBuff == null)
      token[0] = "";
    else
      token[0] = userBuff;
    token[1] = word;
    return token;
    }


    /**
    * Another username/password string parsing utility method: splits off the leading
    * separator character, or returns null when nothing is left.
    */
    String[] GetTokenStart(String userBuff)
    {
        // Returns null once only whitespace is left. Otherwise token[1] is the first character. A
        // leading '/' or '@' is also stripped from token[0]. Any other character stays in token[0]
        // and marks a plain word. "/tiger@orcl" gives {"tiger@orcl", "/"}.
        String[] token = new String[2];
        token[0] = "";
        token[1] = "";
        userBuff = userBuff.trim();
        if (userBuff.length() == 0)
            return null;
        String firstChar = userBuff.substring(0, 1);
        if ((firstChar.compareTo("/") == 0) || (firstChar.compareTo("@") == 0))
            userBuff = userBuff.substring(1);
        userBuff = userBuff.trim();
        if (userBuff == null)
            token[0] = "";
        else
            token[0] = userBuff;
        token[1] = firstChar;
        return token;
    }


    /**
     * Sizes, centers and shows the dialog.
     */
    public synchronized void doLogon()
    {
        pack();

        //  Center the window
        Dimension cur_size = this.getSize();
        // Same minimum as in the modal constructor: a packed 300x200 dialog is shown at 485x300.
        if (cur_size.width < DIALOG_WIDTH)
            cur_size.width = DIALOG_WIDTH;

        if (cur_size.height < DIALOG_HEIGHT)
            cur_size.height = DIALOG_HEIGHT;

        setSize(cur_size);

        center();

        setVisible(true);
    }



    /**
     * Centers the dialog on the screen.
     */
    void center()
    {
        Dimension size = getSize();
        Dimension screenSize = getToolkit().getScreenSize();
        // A 485x300 dialog on a 1280x1024 screen goes to (398, 362). The position is negative when
        // the dialog is larger than the screen.
        int x = (screenSize.width/2) - (size.width/2);
        int y = (screenSize.height/2) - (size.height/2);
        setLocation(new Point(x, y));
    }




    /**
     * Handles the OK and Cancel buttons.
     *
     * @param e Button action event
     */
    public void _actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        // Order matters here. _validateData parses the fields before the callback sees them. The
        // dialog closes only when both succeed; otherwise it stays open for another try.
        if ((source == m_okButton) && _validateData() && m_callback.onConnectDialogOk(this)) {
            dispose();

            if (m_dbSessManager != null) {
                // Don't wait any more, iff we're to notify some manager...
                m_dbSessManager.setConnectingToDB(false);
            }
        }

        if (source == m_cancelButton)
        {
            // The data is refreshed first so that getService reports the service shown in the
            // dialog when the manager is told to cancel.
            _updateDataFromUI();

            if (m_dbSessManager != null) {
                // Don't wait any more if we've got a manager to notify...
                m_dbSessManager.cancelConnectingToDB(getService());
            }
            
            m_callback.onConnectDialogCancel(this);
            dispose();
        }
    }



    /**
    * Called upon button clicked; hands the action to the worker.
    */
    public void actionPerformed (ActionEvent event)
    {
        try
        {
            // The click is queued on the worker instead of being handled here. A failure to queue
            // it is only traced, and the click is dropped.
            VTADbComponent.setResourceConservationPolicy(75);
            
            VTADbComponent.getWorker().setWork(new ViwDbConnectDialogExecutor(this, event));
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return;
        }
    }



    /**
      Returns the session created by the last connection attempt
    */
    public VdbIDLSession getSession()
    {
        return m_session;
    }
    
    public void allowModifyService() {
        // Only the text field can be unlocked; with a combo box this does nothing.
        if (m_serviceField != null) m_serviceField.setEnabled(true);
    }
    
    /**
     * Sets the session name of the connection to replace when launching from a node
     * as opposed to the navigator.
     *
     * @param oldSessionName Name of the session to replace
     */
    public void setOldTargetName(String oldSessionName) { this.m_oldTargetName = oldSessionName; }
    
    public void windowClosing   ( WindowEvent e )    {}
    public void windowClosed    ( WindowEvent e )    {}
    public void windowIconified ( WindowEvent e )    {}
    public void windowDeiconified ( WindowEvent e )  {}
    public void windowActivated ( WindowEvent e )    {}
    public void windowDeactivated ( WindowEvent e )  {}

    public void windowOpened    ( WindowEvent e )
    {
        m_usernameTF.requestFocus();
        m_usernameTF.selectAll();
        // The listener is removed after the first opening, so focus moves to the username only the
        // first time the dialog is shown.
        removeWindowListener(this);
    }

    public void itemStateChanged(ItemEvent ie)
    {
        if (ie.getSource() == this.m_serviceComboBox) {

	  onSelectionServiceComboBox();
	}
    }



    /**
     * Returns whether a particular credential hint is SYSDBA.
     *
     * @param credentials Credential to check
     * @return true if SYSDBA, false otherwise
     */
    private boolean isSYSDBA(VxxTargetCredentials credentials) {
        // SYSOPER counts as well, and the user "internal" counts regardless of role; names and
        // roles compare without regard to case.
        if (     credentials.username.equalsIgnoreCase("internal")
              || credentials.role.equalsIgnoreCase("SYSDBA")
              || credentials.role.equalsIgnoreCase("SYSOPER")) {
            return true;
        }

        return false;
    }



   
    public void setOEMKey(VxxOEMKey key)
    {
      m_key = key;
    }
}
