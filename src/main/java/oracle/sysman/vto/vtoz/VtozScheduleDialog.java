package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.vtzo.VtzoScheduleWizardPage;

/**
 * The dialog class used for scheduling a task
 */
public class VtozScheduleDialog extends BufferedDialog implements ActionListener, WindowListener
{
    private static MessageBundle m_vdktMsgBundle = MessageBundle.getMessageBundle("VdktRew");
    private static MessageBundle m_vtozMsgBundle = MessageBundle.getMessageBundle("Vtoz");
	private PushButton        m_submitButton = null;
	private PushButton        m_cancelButton = null;
	private HelpButton        m_helpButton = null;
	private VtxGBPanel		  m_ButtonPanel = null;
	private VtozDestination	  m_vtDest = null;
	private BufferedFrame	  m_frame = null;     
	private VtzoScheduleWizardPage 		m_page = null;
    /**
     * Starts true. Only a submit that passes validation overwrites it, with the result of
     * CreateAndSubmitJob. Cancel, Escape and closing the window leave it true.
     */
    private boolean			  m_jobfailed = true;

    /**
     * VtozScheduleDialog constructor
     */
    public VtozScheduleDialog (final BufferedFrame f, String argTitle, VtozDestination vtDest, VboDBJobObject job)
    {
        // The third argument requests a modal dialog.
        super(f, argTitle, true);

		m_frame = f;
		m_vtDest = vtDest;
        m_page = new VtzoScheduleWizardPage(new EwtContainer(), m_vdktMsgBundle.getMessage("3100", false), "", vtDest, job);
        // Controls are added to the page before the intro text is set and before its content is
        // placed in the dialog.
        m_page.addControlsToDataArea();
		m_page.setIntroText(m_vdktMsgBundle.getMessage("3113",false));
		setLayout(new BorderLayout());
		add("Center", m_page.getContent());
		
		m_ButtonPanel = new VtxGBPanel();
		ButtonBar buttons = createButtonPanel();
		m_ButtonPanel.add(buttons,0,0,1,1,0,
                   13,1.0,.0,
                   6, 0,0,0);
		add(m_ButtonPanel, "South");
        // Width 650, height 400 pixels. The size is set before centering so the final dimensions
        // are used.
        setSize(650, 400);

        WindowUtils.centerWindow(this, f);
		addWindowListener(this);
    }

    /**
     * createButtonPanel - creates the submit, cancel and help buttons
     * @return the button bar holding the buttons
     */
    private ButtonBar createButtonPanel()
    {
    	ButtonBar buttons = new ButtonBar();

		// Submit
		m_submitButton = new PushButton(m_vtozMsgBundle.getMessage("9115", false));
		m_submitButton.addActionListener(this);
    
		// Cancel
		m_cancelButton = new PushButton(m_vtozMsgBundle.getMessage("5009", false));
		m_cancelButton.addActionListener(this);
    
		// Help
		m_helpButton = new HelpButton();
    
		// Add the buttons to the button bar
		buttons.add(m_submitButton);
		buttons.add(m_cancelButton);
		buttons.add(m_helpButton);

		return buttons;
    }

    /**
     * actionPerformed - called when an action is activated
     */
    public void actionPerformed (ActionEvent evt)
    {
	    // The wait cursor covers validation and job submission and is restored at the end.
	    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
    	if (evt.getSource() == m_cancelButton)
    	{
    		onDismiss();
    	}
    	else if (evt.getSource() == m_submitButton)
    	{
			// If validation fails, the dialog stays open and m_jobfailed is unchanged.
			if (m_page.validateSchedulePage())
			{
				// The dialog closes whatever the outcome. The result is kept for isJobFailed.
				m_jobfailed = m_vtDest.CreateAndSubmitJob(m_frame);
    			onDismiss();
			}
    	}
	    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }

    /**
     * windowActivated - empty method overriding the WindowListener classes
     */
    public void windowActivated(WindowEvent evt) { }

    /**
     * windowClosed - empty method overriding the WindowListener classes
     */
    public void windowClosed(WindowEvent evt) { }

    /**
     * windowClosing - overriding the WindowListener class method when a
     *                 window is closing, which is invoking the onDismiss method
     */
    public void windowClosing(WindowEvent evt)
    {
        // Closing the window is handled like Cancel.
        onDismiss();
    }

    /**
     * windowDeactivated - empty method overriding the Windowlistener classes
     */
    public void windowDeactivated(WindowEvent evt) { }

    /**
     * windowDeiconified - empty method overriding the Windowlistener classes
     */
    public void windowDeiconified(WindowEvent evt) { }

    /**
     * windowIconified - empty method overriding the Windowlistener classes
     */
    public void windowIconified(WindowEvent evt) { }

    /**
     * windowOpened - overriding the WindowListener class method when a
     *                window is opening, which is requesting focus on the
     *                cancel button
     */
    public void windowOpened(WindowEvent evt)
    {
        m_cancelButton.requestFocus();
    }

    /**
     * onDismiss - hiding the dialog and disposing the window
     */
    private void onDismiss()
    {
        setVisible(false);
        dispose();
    }
    
    public boolean isJobFailed()
    {
    	return (m_jobfailed);
    }

    public void postProcessKey(KeyEvent e)
	{
		super.postProcessKey(e);  
		// Only an Escape press not consumed by the base handling is treated as pressing Cancel.
		if (!e.isConsumed())
		{
        	int id = e.getID();
        	if (id == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ESCAPE)
        		m_cancelButton.simulatePush();
		}
	}

}
