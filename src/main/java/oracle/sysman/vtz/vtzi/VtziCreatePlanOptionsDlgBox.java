/*
 * Dialog that lets the user pick one of four ways to create a plan: quick change wizard, alter
 * wizard, propagate wizard, or a manually built plan. The four checkboxes share one
 * LWCheckboxGroup, so one option is chosen, with quick selected at start. OK or Cancel records the
 * choice in m_okpressed and disposes the dialog. windowClosed then calls createPlan only if OK was
 * pressed, and createPlan dispatches on whichever checkbox is selected. The manual path builds a
 * VtozPlan from the session, server and application passed in, then hands it to the VtoApp for
 * display.
 */
package oracle.sysman.vtz.vtzi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoErrorReporter;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtza.VtzaAlterWizard;
import oracle.sysman.vtz.vtzg.VtzgPropagateWizard;
import oracle.sysman.vtz.vtzq.VtzqQuickChangeWizard;

public class VtziCreatePlanOptionsDlgBox extends BufferedDialog  implements ActionListener, WindowListener, ItemListener{
   
   private PushButton m_cancelButton=null;
   private PushButton m_okButton=null;
   private VtxGBPanel m_ButtonPanel= null;
   /**
    * Initial dialog size in pixels; the constructor centres a box of this size on the screen.
    */
   static int WIDTH=620;
   static int HEIGHT=335;
   private VtzApplication m_theApp=null;
   private VdbIDLSession m_sess=null;
   private VboDBServer m_vboServer=null;
   
   //To hold the four plan option checkboxes
   private LWCheckbox    m_createPlanQuick;
   private LWCheckbox    m_createPlanManually;
   private LWCheckbox    m_createPlanUsingAlter;
   private LWCheckbox    m_createPlanUsingPropagate;
   
   private LWLabel       m_labelQuick;
   private LWLabel       m_labelAlter;
   private LWLabel       m_labelPropagate;
   private LWLabel       m_labelManually;
   
   private static MessageBundle m_vtzMsgBundle = MessageBundle.getMessageBundle("Vtz");
   private static MessageBundle m_vtkMsgBundle = MessageBundle.getMessageBundle("Vtk");
   private static MessageBundle m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");
   private VtxPSButtonPanel m_buttonPanel;
   private VtoApp    m_vtoApp = null;
   private boolean m_okpressed =false;
   private ImageCanvas m_imageComponent;
   private ImageBundle m_vtzImageBundle= null;
   private ImageLoader m_imgLoader=null;


   public VtziCreatePlanOptionsDlgBox(BufferedFrame i_owner,String title, 
                                      VdbIDLSession i_sess, VboDBServer i_vboServer,VtzApplication i_theApp,
                                      VtoApp i_vtoApp, ImageLoader imgLoader){
     super(i_owner, title, true);
     m_vtoApp = i_vtoApp;
     m_theApp=i_theApp;
     m_sess= i_sess;
     m_vboServer= i_vboServer;
     m_imgLoader= imgLoader; 
     setLayout(new BorderLayout());   
     setSize(WIDTH,HEIGHT);
     // On a 1280x1024 screen the dialog lands at x = 640 - 310 = 330 and y = 512 - 167 = 345,
     // using integer division.
     Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
     setBounds(d.width /2 - getSize().width/2, d.height/2 - getSize().height/2, 
               getSize().width, getSize().height);
     VtxGBPanel mainPanel = new VtxGBPanel();
    
     m_vtzImageBundle= new ImageBundle(m_imgLoader,"Vtz");
     Image cpImage=m_vtzImageBundle.getImage("2020");
     m_imageComponent =new ImageCanvas(cpImage);
     add(m_imageComponent,BorderLayout.WEST);

        // Add heading label and plan option controls
    LWLabel l_Label1 = new LWLabel(m_vtzMsgBundle.getMessage("10071", false));
    l_Label1.setAlignment(Label.CENTER);
    mainPanel.add(l_Label1,0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
                  1.0, 1.0, 20, 0,0, 0, 0,0); 
    mainPanel.add(createPlanOptionControls(), 0, 3, 1, 1, 0, GridBagConstraints.NORTHWEST,
                            1.0, 1.0, 0, 10, 5,10, 0, 0);
    this.add(mainPanel,BorderLayout.CENTER);
    VtxGBPanel buttonPanel = new VtxGBPanel();
    // Must run before the button panel is added and before m_okButton.requestFocus, since it
    // creates m_buttonPanel and m_okButton.
    createButtonPanel();

     // Add button panel
    buttonPanel.add(m_buttonPanel, 0, 0, 1, 1, 0, GridBagConstraints.EAST,
                    1.0, 0.0, 6, 0,0, 0);
    this.add(buttonPanel,BorderLayout.SOUTH);
    
    // Plan creation is driven from the window events, so this listener is what turns an OK press
    // into a new plan.
    addWindowListener(this);    
    // Default focus
    m_okButton.requestFocus();
    //attach help
     setHelpProvider(VtzApp.getAttachedHelpBookObject());

   }
   
   private void createButtonPanel()
   {
        String hintMessage = "";
        
        m_buttonPanel =  new VtxPSButtonPanel();
        
        // Add Ok button
        String okButtonLabel = m_vtkMsgBundle.getMessage("3000", false);
        m_okButton = m_buttonPanel.addButton(okButtonLabel);
        // OK is marked as the dialog's default button.
        m_okButton.setDefault(true);
        m_okButton.addActionListener(this);
       
    
        // Add Cancel Button
        String cancelButtonLabel = m_vtkMsgBundle.getMessage("3001", false);
        m_cancelButton = m_buttonPanel.addButton(cancelButtonLabel);
        m_cancelButton.addActionListener(this);
        
       
        
        // add Help button
        HelpButton helpButton = new HelpButton();
        setHelpBook("master");
        setHelpTopic("vtzCreate_Change_Plan_Options_dialog_box");
        m_buttonPanel.addHelpButton(helpButton);    
   }
   
   private EwtContainer createPlanOptionControls()
   {
       EwtContainer panel = new EwtContainer();
       // Eight rows hold four pairs, each a checkbox followed by its description label.
       panel.setLayout(new GridLayout(8,1));
       // Sharing this group makes the checkboxes mutually exclusive; m_createPlanQuick is created
       // selected.
       LWCheckboxGroup checkBoxGroup = new LWCheckboxGroup();
       m_createPlanQuick = new LWCheckbox(m_vtzMsgBundle.getMessage("10086", false), checkBoxGroup, true);
       m_createPlanQuick.addItemListener(this);
	   m_createPlanQuick.setFont(new Font("Times",Font.BOLD,12));
       panel.add(m_createPlanQuick);
       
       m_labelQuick=new LWLabel(m_vtzMsgBundle.getMessage("10087", false));
	   m_labelQuick.setAlignment(Label.CENTER);
       panel.add(m_labelQuick);
       
       m_createPlanUsingAlter = new LWCheckbox(m_vtzMsgBundle.getMessage("10074", false), checkBoxGroup, false);

       m_createPlanUsingAlter.addItemListener(this);
	   m_createPlanUsingAlter.setFont(new Font("Times",Font.BOLD,12));
       panel.add(m_createPlanUsingAlter);
       
       m_labelAlter=new LWLabel(m_vtzMsgBundle.getMessage("10089", false));
	   m_labelAlter.setAlignment(Label.CENTER);
       panel.add(m_labelAlter);
       
       m_createPlanUsingPropagate = new LWCheckbox(m_vtzMsgBundle.getMessage("10075", false), checkBoxGroup, false);
       m_createPlanUsingPropagate.addItemListener(this);
	   m_createPlanUsingPropagate.setFont(new Font("Times",Font.BOLD,12));
       panel.add(m_createPlanUsingPropagate);
       
       m_labelPropagate=new LWLabel(m_vtzMsgBundle.getMessage("10090", false));
	   m_labelPropagate.setAlignment(Label.CENTER);
       panel.add(m_labelPropagate);
       
       m_createPlanManually = new LWCheckbox(m_vtzMsgBundle.getMessage("10073", false), checkBoxGroup, false);
       m_createPlanManually.addItemListener(this);
	   m_createPlanManually.setFont(new Font("Times",Font.BOLD,12));
       panel.add(m_createPlanManually);
       
       m_labelManually=new LWLabel(m_vtzMsgBundle.getMessage("10088", false));
	   m_labelManually.setAlignment(Label.CENTER);
       panel.add(m_labelManually);
       
       return panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e) {
    
       // Only OK and Cancel are registered with this listener, so every call records the choice
       // and then closes the dialog.
       if(e.getSource()== m_cancelButton)
       {
           m_okpressed = false;
       }
       else if(e.getSource()== m_okButton)
       {
           m_okpressed = true;
       }
       onDismiss();
   }

	@Override
	public void windowActivated(WindowEvent e) {
		
		}

	@Override
	public void windowClosed(WindowEvent e) {
		// The plan is created only after the dialog has closed, and only when OK set the flag;
		// Cancel and the title-bar close both leave it false.
		if (m_okpressed == true)
		{
	      createPlan();	
		}
			
		}

	@Override
	public void windowClosing(WindowEvent e) {
		 // Closing from the window frame dismisses the dialog without setting m_okpressed, so no
		 // plan is created.
		 onDismiss();
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
			
		}

	@Override
	public void windowDeiconified(WindowEvent e) {
			
		}

	@Override
	public void windowIconified(WindowEvent e) {
			
		}

	@Override
	public void windowOpened(WindowEvent e) {
			
		}
	
	private void onDismiss()
    {
        // Hides the dialog and then releases it; the work for an OK press continues in
        // windowClosed.
        setVisible(false);
        dispose();
    }
	
	public void showDialogBox()
    	{
        	// Callers open the dialog through this; after that, button and window events drive
        	// everything.
        	super.setVisible( true );
    	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		
	}
	
	private void createPlan()
   {
    // Set the wait cursor.
    VtxWindowsUtil.setCursor (Frame.WAIT_CURSOR, this.getParent());
    // The order of the checks does not matter in practice, because the group allows only one
    // selected checkbox.
    if (m_createPlanQuick.getState())
    {
        createPlanQuick();
    }
    else if (m_createPlanManually.getState())
    {
        createPlanManually();
    }
    else if (m_createPlanUsingAlter.getState())
    {
     createPlanUsingAlter();   
    }
    else  if (m_createPlanUsingPropagate.getState())
    {
     createPlanUsingPropagate();
    }
    VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, this.getParent());
    }    
    private void createPlanManually()
    {
        // The session's service name is passed as the argument for message 3400.
        Object [] args = {m_sess.getService()};
        String title = m_vtoMsgBundle.getMessage("3400", false, args);
        VtozPlan plan = null;
        try
        {
            // With sysAdmin left empty, the else branch sets the active user name from
            // VtzApp.getDomainUser().
            String sysAdmin = "";
            plan = new VtozPlan(m_sess, m_vboServer, m_theApp);
            try
            {
                // VbozPlanHelper.narrow converts the plan's generic backend reference to the
                // VbozPlan interface so the user name can be set on it.
                VbozPlan vboplan = VbozPlanHelper.narrow(plan.getBackendObj());
                if (sysAdmin != null && sysAdmin.equals("") == false)
                {
                    vboplan.setCurrentActiveCMUserName(sysAdmin);
                }
                else
                    vboplan.setCurrentActiveCMUserName(VtzApp.getDomainUser());
            }
            catch (VboInsufficientInitException ex)
            {
                // The init failure is rewrapped so that the single outer catch reports every
                // creation problem.
                throw new VtoCreationFailureException(ex.getMessage());
            }
        }
        catch(VtoCreationFailureException e)
        {
            // Errors are shown against the parent because this dialog has been disposed; returning
            // skips the listener and display steps.
            VtoErrorReporter.report(this.getParent(), e.getMessage(), null, e);
            return;
        }
   
        // The listener is attached before the plan is shown, so the VtoApp's event adapter
        // receives the plan's events from the start.
        plan.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
        m_vtoApp.getVtoPSManager().show(plan);
    }
    
    private void createPlanUsingAlter()
    {
        // Only the alter wizard is constructed here; the reference is not kept.
        VtzaAlterWizard capAlter= new VtzaAlterWizard();
    }
    
    private void createPlanUsingPropagate()
    {
        // Only the propagate wizard is constructed here; the reference is not kept.
        VtzgPropagateWizard capPropagate= new VtzgPropagateWizard();
    }

    private void createPlanQuick()
    {
        // Only the quick change wizard is constructed here; the reference is not kept.
        VtzqQuickChangeWizard capQuick= new VtzqQuickChangeWizard();
    }
    
    
   

}
