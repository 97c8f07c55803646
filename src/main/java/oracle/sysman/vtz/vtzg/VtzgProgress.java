package oracle.sysman.vtz.vtzg;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Date;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzb.VtzbPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/*
 Dialog showing the run-time progress of executing tasks.
 */

public class VtzgProgress extends BufferedDialog implements ActionListener,
		WindowListener, Runnable, VtzAppComponent

{

	/**
	 * Content pane for the dialog; never read in this class.
	 */
	private VtzbPanel m_dialogPanel = new VtzbPanel();

	private ProgressBar m_meterProgress = null;

	private LWTextArea m_textProgress = null;

	private PushButton m_buttonClose = null;

	private HelpButton m_buttonHelp = null;

	private Thread m_threadProgress = null;

	private BoundedRangeModelImpl m_modelMeter = null;

	private int m_nValue = 0;

	private int m_nMax = 100;

	private BufferedFrame m_frame = null;

	/**
	 * Set only in the finally block of run, so it is true after success, failure, cancel or
	 * exception alike.
	 */
	private boolean m_bProcessingComplete = false; // set to true if

	// processing completes
	// either successfully
	// or unsuccessfully

	private boolean m_bClientSuccess = false; // true if the processing of a

	// client completes
	// successfully

	private VtzgProgressClient[] m_clients = null;

	/**
	 * -1 until run starts. It then walks 0..clients.length, and after a cancel or failure it
	 * counts down to -1.
	 */
	private int m_nActiveClient = -1;

	private volatile boolean m_bProcessingCancelled = false;

	private oracle.sysman.emSDK.common.nls.MessageBundle m_messageBundle = null;

	private oracle.sysman.emSDK.common.nls.MessageBundle getMessageBundle() {
		return m_messageBundle;
	}

	private static int WIDTH = 375;

	private static int HEIGHT = 225;

	String m_title;

	private VtzApplication m_theApp;

	// Constructor
	// requires arguments:
	// parent frame,
	// title,
	// array of clients, and
	// current value and maximum value of meter
	VtzgProgress(BufferedFrame f, String title,
			VtzgProgressClient[] clients, int current, int max,
			MessageBundle messageBundle, VtzApplication theApp) {
		// The dialog's parent frame and title come straight from the caller.
		super(f, title, true);
		m_theApp = theApp;

		m_messageBundle = messageBundle;
		m_clients = clients; // Processing Clients
		m_frame = f;

		// m_nValue mirrors the model value so Increment can add to it without reading the model
		// back.
		m_modelMeter = new BoundedRangeModelImpl(current, max, 0);
		m_nValue = current; // Initialize Meter Value
		m_nMax = max; // Initialize Meter Maximum
		m_title = title;

		Create();
	}

	public int getNumClients() {
		if (m_clients == null) {
			return 0;
		}

		return m_clients.length;
	}

	// add text to Text Area
	void addText(String m_string) {
		m_textProgress.append(m_string + "\n");
	}

	public void paint(Graphics g) {
		super.paint(g);
	}

	// Create
	// Add all controls to the panel, and init the layout
	void Create() {
		// The null layout below places every control at a fixed pixel position inside this 375x225
		// size.
		setSize(new Dimension(WIDTH, HEIGHT));
		setLayout(null);
		setResizable(false);

		m_meterProgress = new ProgressBar();
		m_meterProgress.setModel(m_modelMeter);

		m_meterProgress.setBounds(75, 35, 200, 33);
		add(m_meterProgress);

		m_textProgress = new LWTextArea();
		m_textProgress.setEditable(false);

		m_buttonClose = new PushButton(getMessageBundle().getMessage("9102",
				false));
		m_buttonHelp = new HelpButton();
		m_buttonHelp.setHelpBook("master");
		// The help topic is chosen by matching the title against message 9011, so callers must
		// pass that exact text to get the delete topic.
		if(m_title.equals(getMessageBundle().getMessage("9011", false))){
			m_buttonHelp.setHelpTopic("delete_baseline_progress_db_capture");
		}else{
			m_buttonHelp.setHelpTopic("vtzCapture_Baseline_Progress_Create_Baseline");
		}		

		m_buttonClose.setBounds(300, 30, 64, 25);
		add(m_buttonClose);
		m_buttonClose.addActionListener(this);

		m_buttonHelp.setBounds(300, 60, 64, 25);
		add(m_buttonHelp);

		LWLabel label1 = new LWLabel(getMessageBundle().getMessage("9103",
				false));
		label1.setBounds(10, 40, 60, 25);
		add(label1);

		LWLabel label2 = new LWLabel(getMessageBundle().getMessage("9104",
				false));
		label2.setBounds(10, 75, 100, 25);
		add(label2);

		ScrollBox scrollBox1 = new ScrollBox(m_textProgress, 0, 0);
		scrollBox1.setBounds(10, 100, 350, 100);
		add(scrollBox1);
		label2.setLabelFor(m_textProgress);

		addWindowListener(this);
	}

	// centerWindow
	// Center the dialog on the screen
	public void centerWindow() {
		// Example: on a 1024x768 screen, x = 512 - 187 = 325 and y = 384 - 112 = 272, using
		// integer division.
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension dim = toolkit.getScreenSize();
		setBounds(dim.width / 2 - WIDTH / 2, dim.height / 2 - HEIGHT / 2,
				this.getSize().width, this.getSize().height);
	}

	// isProcessingCancelled
	// Indicate if procesing was cancelled
	public boolean isProcessingCancelled() {
		return m_bProcessingCancelled;
	}

	// actionPerformed
	// Called for Push Buttons
	public void actionPerformed(ActionEvent e) {
		PushButton source = (PushButton) e.getSource();
		if (source == m_buttonClose) { // if user clicked [Close]
			// setFinished also reaches this branch, on the progress thread itself. The stop below
			// then targets the running thread, and the empty catch lets dispose still run.
			if (m_bProcessingComplete == true) // if processing was finished
			{
				if (m_threadProgress != null) {
					if (m_threadProgress.isAlive() == true) {
						try {
							m_threadProgress.stop();
						} catch (ThreadDeath t) // sometimes this can cause
												// ThreadDeath
						{
						}
					}
				}

				dispose(); // In this case window can close
			} else // if processing is going on
			{
				// Cancel runs while the current client is still executing. run only sees the flag
				// after that client's Execute returns, so a cancel takes effect between clients.
				if (m_bProcessingComplete == false) {
					VxxtTRACE.out("Processing Cancelled By User: "
							+ new java.util.Date());

					int nClient = m_nActiveClient;
					if (nClient >= 0 && nClient < m_clients.length
							&& (m_clients[nClient].Cancel(this)) == true) // if
																		   // clean
																		   // up
																		   // goes
																		   // well
					{
						m_bProcessingCancelled = true;
					}
				}
			}
		}
	}

	public void windowOpened(WindowEvent e) {
		// Work starts only once the window is open, so progress calls always land on a visible
		// dialog.
		m_threadProgress = new Thread(this);
		m_threadProgress.start();
	}

	public void windowClosing(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
		// After every client succeeds, m_nActiveClient equals clients.length, so this refreshes
		// the last client.
		if (m_nActiveClient > 0) {
			m_clients[m_nActiveClient - 1].Refresh(this);
		}
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	// showProgress
	// Center and show progress dialog
	public boolean showProgress() {
		centerWindow();
		super.show();

		// This is the result of the last client executed. It stays false if the client array is
		// empty or any client failed.
		return m_bClientSuccess;
	}

	/******************************************************************************/
	/*** */
	/*** Thread Members */
	/*** */
	/******************************************************************************/

	// run
	// This is the thread function.
	// It actually processes the work.

	public void run() {
		Cursor cr = getCursor();
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_textProgress);
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_meterProgress);

		try {
			m_nActiveClient = 0;

			while ((m_nActiveClient < m_clients.length)) {
				m_bClientSuccess = false;
				// The flag is reset first, so an exception from Execute leaves it false.
				m_bClientSuccess = m_clients[m_nActiveClient].Execute(this);

				if (m_bClientSuccess == false) {
					VxxtTRACE.out("Processing Terminated Abnormally: "
							+ new java.util.Date());
				}

				// if this client failed, or processing was canceled...
				if ((m_bClientSuccess == false)
						|| (m_bProcessingCancelled == true)) {
					// Cleanup runs in reverse order, from the failing or cancelled client back to
					// the first, and includes the failing client. The finally block still runs
					// after this return.
					for (; m_nActiveClient >= 0; m_nActiveClient--) {
						m_clients[m_nActiveClient].CancelCleanup(this);
					}

					dispose();
					return;
				} else {
					m_nActiveClient++; // This client was successful, go to
									   // next.
				}
			} // end while
		} catch (Exception e) // Thread not able to complete procesing
		{
			// An exception reports the message, then cleans up as a failed client does.
			VxxtTRACE.out("Processing Terminated Abnormally: "
					+ new java.util.Date());
			AppAlert alert = getVtzApp().getEwtAlert(
					getMessageBundle().getMessage("9105", true) + "  "
							+ e.getMessage(), 1, 4);
			VxxtTRACE.stackTrace(e);
			alert.runAlert();
			alert.dispose();
			for (; m_nActiveClient >= 0; m_nActiveClient--) {
				m_clients[m_nActiveClient].CancelCleanup(this);
			}
			return;
		} finally {
			VtxWindowsUtil.setCursor(cr, this);
			VtxWindowsUtil.setCursor(cr, m_textProgress);
			VtxWindowsUtil.setCursor(cr, m_meterProgress);

			// This must be set before setFinished, which checks it and then triggers the Close
			// path.
			m_bProcessingComplete = true;
			setFinished();
		}

		return;
	}

	// Meter Sychronization Members

	// Get minumum meter value
	public int getMinimum() {
		return m_modelMeter.getMinimum();
	}

	// Get maximum meter value
	public int getMaximum() {
		return m_modelMeter.getMaximum();
	}

	// Get Current Meter value
	public int getValue() {
		return m_modelMeter.getValue();
	}

	public void setValue(int n) {
		// This keeps m_nValue in step with the model so a later Increment continues from n.
		m_modelMeter.setValue(n);
		m_meterProgress.repaint();
		m_nValue = n;
	}

	// Increment
	// Increment the meter by one
	public void Increment() {
		m_nValue++;
		m_modelMeter.setValue(m_nValue);
		m_meterProgress.repaint();
	}

	// Increment
	// Increment the meter by the given amount
	public void Increment(int n) {
		m_nValue = m_nValue + n;
		m_modelMeter.setValue(m_nValue);
		m_meterProgress.repaint();
	}

	// Set the Progress display as complete
	void setFinished() {
		if (m_bProcessingComplete == true) {
			m_buttonClose.setLabel(getMessageBundle().getMessage("9106", false));
			addText(getMessageBundle().getMessage("9107", false));
			actionPerformed(new ActionEvent(m_buttonClose, 0, null));
		}
	}

	public VtzApplication getApp()
	{
		return m_theApp;
	}
	public VtzApp getVtzApp()
	{
		return m_theApp.getVtzApp();
	}
}
