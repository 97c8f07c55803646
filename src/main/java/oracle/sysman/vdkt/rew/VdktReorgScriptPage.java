/*
 * Wizard page with two tabs, an impact report and a generated script, each with a generate button
 * that opens a progress dialog with this page as its client. The dialog calls execute, which
 * clears both tabs and starts generation through the wizard object's script generator. It then
 * polls every second for work-in-progress messages until the processing state leaves 0, and
 * finally fills the tabs from the generator. The message handling, dialog callbacks, cancellation
 * and page validation all share m_processingState and m_processingSuccessful, and validation reads
 * them to warn about the result or block leaving the page.
 */
package oracle.sysman.vdkt.rew;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGenerator;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage;
import oracle.sysman.vdkt.utilities.alerts.VdktAlert;
import oracle.sysman.vdkt.utilities.reports.VdktReportTab;
import oracle.sysman.vdkt.utilities.reports.VdktTextTab;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxProgressDialog;
import oracle.sysman.vtx.VtxProgressDialogClient;
import oracle.sysman.vtx.VtxProgressDialogStep;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgScriptPage extends VtoWizardPage
                                 implements ActionListener,
                                            VtxProgressDialogClient

//================================================================================
{

// Members
	private VdktReportTab m_impactPage = null;
	private VdktTextTab m_scriptPage = null;
	private VdktReorgWizardObject m_wizObj = null;
	private ImageBundle m_imgBundle = null;
	private PushButton m_impactGenerateButton = null;
	private PushButton m_scriptGenerateButton = null;
        /**
         * -1 means idle or cancelled and 0 means generation is running; other values arrive in
         * type 1 work-in-progress messages. A value of 4 makes execute throw, and any value above
         * 1 raises an alert during validation.
         */
        private short m_processingState = -1;
        /**
         * Only getProcessingDoneMessage sets this true. It is cleared when execute starts, on
         * failure, on cancel, and when onShow resets the tabs.
         */
        private boolean m_processingSuccessful = false;
	/**
	 * Stays null with the one-argument constructor, and execute then returns false after clearing
	 * the tabs.
	 */
	private VdktReorgScriptGenerator m_scriptGen = null;

	private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");


	public VdktReorgScriptPage(VdkbReorgObject obj)
	{
		super( m_msgBundle.getMessage("3075",false), obj);
	}

	public void setObject(VboObject obj)
	{
	}

	// Constructor
	public VdktReorgScriptPage(VdkbReorgObject obj,
			VdktReorgWizardObject wizObj)
	{
		// m_wizObj is dereferenced right away, so a null wizard object fails here.
		this(obj);
		m_wizObj = wizObj;
		m_scriptGen =  m_wizObj.getScriptGenerator();
	}

	// Utility methods
	private ImageBundle getImgBundle()
	{
		// Created lazily on first use, because it needs the page's image loader.
		if(m_imgBundle == null)
		{
			m_imgBundle = new ImageBundle(getImageLoader(), "VdktRew");
		}
		return m_imgBundle;
	}

	public Image getImage()
	{
		Image img = null;
		ImageBundle imgBnd = getImgBundle();
		if(imgBnd != null)
		{
			img = imgBnd.getImage("1000");
		}
		return img;
	}

	public String getTitle()
	{
		String title = "";
		if(m_msgBundle != null)
		{
			title = m_msgBundle.getMessage("3075",false);
		}
		return title;

	}

	public void doCleanup() {
		if (m_impactPage != null) {
			m_impactPage.doCleanup();
		}
	}

	protected void setHelp()
	{
		setHelpBook( "vdktrew" ) ;
		setHelpTopic( "vdktrewImpact_Summary_and_Script" ) ;
	}

	protected void onCreatePage()
	{
		EwtContainer titledPanel= createTitledPanel();
		createPagePanel(getImgBundle().getImage("1000"), titledPanel);
		EwtContainer infoPanel = new EwtContainer();
		infoPanel.setLayout( new BorderLayout( 0, 15 ) );
		titledPanel.add( infoPanel, BorderLayout.CENTER );

                VtxConstrainedMLLabel desc =
                  new VtxConstrainedMLLabel(
                      WordWrapper.getTextWrapper(),
                      m_msgBundle.getMessage("3191",false));
                infoPanel.add(desc, BorderLayout.NORTH); 

		infoPanel.add(createInfoPanel(), BorderLayout.CENTER);
	}

	private EwtContainer createInfoPanel()
	{
		// A 1x1 grid makes the tab panel fill the whole container.
		EwtContainer container = new EwtContainer(new GridLayout(1,1));
		TabPanel panel = new TabPanel();
		m_impactPage = new VdktReportTab(m_msgBundle.getMessage("3077", false));
		m_impactPage.setFileName(m_msgBundle.getMessage("3080",false));
		m_scriptPage = new VdktTextTab(m_msgBundle.getMessage("3078", false));
		m_scriptPage.setFileName(m_msgBundle.getMessage("3081",false));
		m_scriptPage.setPrintVisible(false);

		LWContainer impactButtonPanel = m_impactPage.getButtonPanel();
		m_impactGenerateButton =
                  new PushButton(m_msgBundle.getMessage("3079", false));
		// Both buttons share this page as listener and behave the same in actionPerformed.
		m_impactGenerateButton.addActionListener(this);
		impactButtonPanel.add(m_impactGenerateButton);

		LWContainer scriptButtonPanel = m_scriptPage.getButtonPanel();
		m_scriptGenerateButton =
                  new PushButton(m_msgBundle.getMessage("3079", false));
		m_scriptGenerateButton.addActionListener(this);
		scriptButtonPanel.add(m_scriptGenerateButton);

		panel.addPage( m_impactPage );
		panel.addPage( m_scriptPage );
		container.add(panel);
		return container;
	}


	public void actionPerformed(ActionEvent e)
	{

		Object src = e.getSource();
		if(src == m_impactGenerateButton || src == m_scriptGenerateButton)
		{
                  // The first run needs no prompt, but after a successful run the user must
                  // confirm, and only answer 1 regenerates.
                  if (!m_processingSuccessful)
                  {
		    createProgressDialog();
                  }
		  else
                  {
		      VdktAlert alert = new VdktAlert(this.getWizard().getWizFrame(), 
					m_msgBundle.getMessage("3197", false), null,
					1, 3);
		      alert.setTitle(m_msgBundle.getMessage("3001", false));
		      int answer = alert.runAlert();
                      if(answer == 1)
                      {
		        createProgressDialog();
                      }
		  }
		}
	}

	private void createProgressDialog()
	{
		String inProcessCap = m_msgBundle.getMessage("3085", false);
		VtxProgressDialog progDlg = null;
		// With a parent frame the dialog is owned by the wizard dialog; otherwise it is owned by
		// the wizard frame and made pseudo-modal.
		if( this.getWizard().getParentFrame() != null )
                {
                        progDlg = new VtxProgressDialog(this.getWizard().getWizDialog(), inProcessCap, this);
                }
                else {
			progDlg = new VtxProgressDialog(this.getWizard().getWizFrame(), inProcessCap, this );
                        progDlg.setPseudoModal(true);
                }
		progDlg.setHelpProvider(((VdktReorgWizard)getWizard()).getHelpProvider());
		progDlg.setHelpBook("vdktrew");

		// There is one step with bounds 0; progress is shown as text lines added from
		// work-in-progress messages.
		VtxProgressDialogStep[] steps = new VtxProgressDialogStep[1];
		steps[0] = new VtxProgressDialogStep()
			{
				public String getDescription()
				{
					return m_msgBundle.getMessage("3192", false);
				}
				public int getBounds()
				{
					return 0;
				}
			};
		Image runImg = getImgBundle().getImage("1004");
		progDlg.create(true, runImg, null, steps);
		progDlg.setVisible(true);
	}

	/**
	 * Synchronized because message handling, cancellation and validation read or write the state
	 * while execute polls it.
	 */
	public synchronized void setProcessingState(short state) {
	  m_processingState = state;
	}

	public synchronized short getProcessingState() {
	  return m_processingState;
	}

        public boolean execute(VtxProgressDialog progressDialog)
                        throws Exception
        {
		boolean status = true;
                // Reset first so that an earlier success cannot survive a run that later fails or
                // is cancelled.
                m_processingSuccessful = false;

		try {
		        // Setting 0 before starting generation keeps the polling loop below running until
		        // a state message or cancellation changes it.
		        setProcessingState((short) 0);
			// Clear contents of impact and script tabs 
		  	m_impactPage.htmlClear();
		  	m_scriptPage.textClear();

			if (m_scriptGen == null) {
                          return false;
                        }

			VdkbReorgScriptGenerator backEndScriptGen = m_scriptGen.getBackendScriptGen();
			VxxtTRACE.out("In VdktReorgScriptPage.execute: calling generateScript");

			// Shares its lock with cancelScriptGeneration in getCancellingMessage, so starting and
			// cancelling never overlap.
			synchronized (m_scriptGen)
			{
				m_scriptGen.generateScript(progressDialog, this, m_wizObj.getReorgOption());
			}
			VxxtTRACE.out("In VdktReorgScriptPage.execute: done generateScript");
			VxxtTRACE.out("In VdktReorgScriptPage.getProcessingState():1 = " + m_processingState);

			// polls until the processing is done 
			while(getProcessingState() == 0)
			{
				try {
				Thread.sleep(1000); // milliseconds

                                        ReorgWIPMessage[] messages =  backEndScriptGen.getWIPMessages();
					sendWipToDialog(messages, progressDialog);
				}
				catch (InterruptedException e) {}
			}

			VxxtTRACE.out("In VdktReorgScriptPage.getProcessingState():2 = " + m_processingState);

			// fill impact summary and script text
			m_impactPage.htmlAppend(m_scriptGen.getImpactReport());
			m_scriptPage.textAppend(m_scriptGen.getScriptLog());
			// Clearing the flag stops onShow from wiping these results when the page is shown
			// again.
			m_wizObj.setGenerateReport(false);

			// State 4 is reported as failure by throwing after the tabs are filled; the exception
			// passes unchanged to the progress dialog.
			if(getProcessingState() == 4) {
                                throw new Exception(m_msgBundle.getMessage("3193", false));
                        }
		}
		catch (Exception e)
		{
			throw e;
		}
		// Return result. So the Vto user can continue to the next page
		return status;
        }

        private void sendWipToDialog(ReorgWIPMessage[] wipMessages,
                                 VtxProgressDialog progressDialog)
        {
                // Messages are handled in array order, a type 3 message ends handling of the rest,
                // and other types are ignored. For example, [type 2 "a", type 1 state 2, type 2
                // "b"] shows "a" and "b" and sets state 2, which ends the polling loop.
                for(int i = 0; i < wipMessages.length; i++)
                {
                        ReorgWIPMessage wipMessage = wipMessages[i];
                        int msgType = wipMessage.message_type;

                        switch(msgType)
                        {
			case 1:
				// A state of 0 is skipped because it would only restate "running".
				if (wipMessage.state != 0) 
				{
					setProcessingState(wipMessage.state);
				}
				break;

                        case 2:
				progressDialog.addText(wipMessage.message);
				break;
				
			case 3:
				return;

                        }
                }
        }

       public void cancelCleanup(VtxProgressDialog dialog) 
       {
       }

	public String getProcessingDoneMessage()
	{
                // The dialog fetches this text when processing ends well, so calling it marks the
                // run successful.
                m_processingSuccessful = true;
		return m_msgBundle.getMessage("3088", false);
	}

	public String getProcessingFailedMessage()
	{
                m_processingSuccessful = false;
		return m_msgBundle.getMessage("3089", false);
	}

        private void processError(String status, VtxProgressDialog progressDialog)
        {
                m_processingSuccessful = false;
		progressDialog.addText(status);
        }

	public String getCancellingMessage()
	{
		if (m_scriptGen != null)
		{
			try
			{
				VxxtTRACE.out("In VdktReorgScriptPage.getCancellingMessage(). calling cancelScriptGeneration");
				synchronized (m_scriptGen)
				{
					m_scriptGen.cancelScriptGeneration();
				}
				VxxtTRACE.out("In  VdktReorgScriptPage.getCancellingMessage(). done cancelScriptGeneration");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				// This runs even if cancelling throws, so the state of -1 always ends the polling
				// loop in execute.
				m_processingSuccessful = false;
				setProcessingState((short) -1);
			}
		}

                return m_msgBundle.getMessage("3087", false);
	}

	public String getCancelledByUserMessage()
	{
                m_processingSuccessful = false;
		return m_msgBundle.getMessage("3090", false);
	}

	public String getForciblyTerminatedMessage()
	{
		return m_msgBundle.getMessage("3091", false);
	}

	public String[] getCancelCloseButtonLabels()
	{
		return new String[] {m_msgBundle.getMessage("3092", false), m_msgBundle.getMessage("3093", false)};
	}

	public String[] getShowHideDetailsButtonLabels()
	{
		return new String[] {m_msgBundle.getMessage("3094", false), m_msgBundle.getMessage("3095", false)};
        }


	public void wizardValidatePage( WizardEvent e )
	{

	  VdktAlert alert;
	  String messageL = null;

	  String message = m_msgBundle.getMessage("3001", false);

	  short processingState = getProcessingState();

	  // State 2 shows key 3194 in alert mode 2, state 3 shows 3195, and any other value above 1,
	  // such as 4, shows 3193. An answer of 2 cancels leaving the page; other answers let the
	  // wizard continue.
	  if (processingState > 1) {
	    int alertMode = 1;
	    int alertButtons = 3;

	    switch (processingState) {
              case 2:
		        messageL = m_msgBundle.getMessage("3194", false) + m_msgBundle.getMessage("5005", false);
                        alertMode = 2;
                        break;
	      case 3:
		        messageL = m_msgBundle.getMessage("3195", false) + m_msgBundle.getMessage("5005", false);
                        break;	
	      default:
                messageL = m_msgBundle.getMessage("3193", false) + m_msgBundle.getMessage("5005", false);
                break;
	    }

	    alert = new VdktAlert(this.getWizard().getWizFrame(), messageL, null, alertMode, alertButtons);
	    alert.setTitle(message);

	    int answer =  alert.runAlert();

	    if (answer == 2) {
	      ((Cancelable)e).cancel();
	    }

	  } else if (!m_processingSuccessful) {
			((Cancelable)e).cancel();
                        messageL = m_msgBundle.getMessage("3196", false);	

                        alert = new VdktAlert(this.getWizard().getWizFrame(), 
                                              messageL, 
                                              null, 
                                              2, 
                                              1);

        		alert.setTitle(message);

			alert.runAlert();
	  }


	}

	protected void initializePage()
	{

	}

	protected void onShow()
	{
		super.onShow();

		// The wizard object asks for regeneration, so old results and the success flag are cleared
		// and the user must generate again.
		if (m_wizObj.getGenerateReport()) {
		  // Clear contents of impact and script tabs 
		  m_impactPage.htmlClear();
		  m_scriptPage.textClear();
                  m_processingSuccessful = false;
                }

	}

}
