package oracle.sysman.viw.viwCM;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.textWrapper.WordWrapper;

//--------------------------------------------------------------------------
// NAME
//      ViwReportProperties.java
//
// DESCRIPTION
//      Report Properties Dialog window
//--------------------------------------------------------------------------

public class ViwReportProperties extends BufferedDialog implements ActionListener, WindowListener
{
	/**
	* 	Default Constructor for ReportProperties which takes parent frame.
	* 	@param	frame			The parent frame of this dialog
	**/
	public ViwReportProperties( Frame frame, ViwReportView view)
	{
		// Call base class constructor to initialize the dialog
		//
		super(frame, ViwUtil.getMessage("3506"), false);

		// Trace start
		ViwUtil.TRACE(toString() + "()");

		// Initialization
		m_view = view;

		// ---------------------------------------
		//       Set up Report Tab Page
		// ---------------------------------------
		EwtContainer cnt = new EwtContainer();
		// Relies on the report making its name field the second component of cnt. Any other order
		// breaks the cast below.
		m_view.getReport().addControls(cnt);
		m_nameField = (LWTextField) cnt.getComponents()[1];

		//---------------------------------------
		// Create the Report Text Tab Page
		//---------------------------------------
		m_textArea = new LWTextArea(m_view.getDisplaySQLString(m_view.getOptions()));
		// Read-only, word-wrapped display of the report's SQL.
		m_textArea.setEditable(false);
		m_textArea.setTextWrapper(WordWrapper.getTextWrapper());
		ScrollBox scrollBox = new ScrollBox(m_textArea, 0, 0);

		// Create button pane
		//
		m_refreshButton = new LWButton(ViwUtil.getMessage("3509"));
		m_closeButton = new LWButton(ViwUtil.getMessage("3109"));
		m_helpButton = new LWButton(ViwUtil.getMessage("3115"));
        ButtonBar buttonPane = new ButtonBar();
		buttonPane.add(m_refreshButton);
		buttonPane.add(m_closeButton);
		buttonPane.add(m_helpButton);
	
		// Init layout and setting up the tab pages
		//
		setLayout(new GridBagLayout());
		Insets ins = new Insets(5, 5, 5, 5);

		// Add Report Page
		//
		m_tabPanel = new TabPanel();
		// Tab order is Report, then Options if there are any, then Source if there is a drill
		// source, then the SQL text last.
		m_tabPanel.addPage(ViwUtil.getMessage("3013"), cnt);

		// Add Source Page if there is an drill source
		//
   	String str = m_view.getDrillSource();
   	Dimension dim = null;
   	
   	// Add Options Page if there are any options
		//
		if (!m_view.getOptions().isEmpty())
		{
			// Report Options Page
			//
			EwtContainer cnt2 = new EwtContainer();
			m_view.getOptions().addControls(cnt2);
			// Loads the controls from the options' current values after they have been built.
			m_view.getOptions().initControls(m_view.getMetaData());
			// When there is a drill source, the options are shown read-only.
			if ( str != null ) {
				m_view.getOptions().setEditable(false);
			}
			m_tabPanel.addPage(ViwUtil.getMessage("3014"), cnt2);

			// provide height
			dim = cnt2.getPreferredSize();
		}

      // Build source test area
		if ( str != null ) {
			LWTextArea srcArea = new LWTextArea(str);
			srcArea.setEditable(false);
			srcArea.setTextWrapper(WordWrapper.getTextWrapper());

			ScrollBox sc = new ScrollBox(srcArea, 0, 0);
			m_tabPanel.addPage(ViwUtil.getMessage("3015"), sc);
		}
		m_tabPanel.addPage(ViwUtil.getMessage("3016"), scrollBox);

		// Add all of the components
		//
		add(m_tabPanel, new ViwGridBagConstraints(0, 0, -1000, -1000, 1, 10, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ins, 0, 0));
		add(buttonPane, new ViwGridBagConstraints(0, 1, -1000, -1000, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, ins, 0, 0));
		
		// Set default button
		m_refreshButton.setDefault(true);
	
		// Add listeners:
		m_refreshButton.addActionListener(this);
		m_closeButton.addActionListener(this);
		m_helpButton.addActionListener(this);
		addWindowListener(this);

		// Init help feature
		initHelp();

		// Take care of the minimum size and setting the dialog centered
		int numLines = 36;
		// Uses one line per 10 pixels of the options' preferred height, but never fewer than 36
		// lines. For example, a height of 500 gives 50 lines.
		if (dim != null && (dim.height / 10) > numLines) {
			numLines = dim.height / 10;
		}
		ViwCMUtil.setWindowSize(this, 69, numLines, frame.getFontMetrics(frame.getFont()));
		ViwCMUtil.centerChildWindow(frame, this);
	}
	
	//----------------------------------------------------------------------
	// NAME
	//      initHelp
	// DESCRIPTION
	//      Initialize the helpset
	//----------------------------------------------------------------------
	protected void initHelp()
	{
	}

	/**
	* Run method used to listen for events.
	* @param evt - The event that triggered the action
	**/
	public void actionPerformed(ActionEvent evt)
	{
		if (evt.getSource() == m_closeButton)		// Close button selected
		{
			// update() is not called, so edits in the options tab are not stored into the options.
			dispose();
		}
		else if (evt.getSource() == m_refreshButton)       // Refresh button selected
		{
			ViwUtil.TRACE("Refresh button clicked!!!");
			ViwUtil.TRACE("Options = " + m_view.getOptions());
			// The options must be updated from their controls before doRefresh uses them.
			m_view.getOptions().update();
			ViwUtil.TRACE("Options = " + m_view.getOptions());
			dispose();
			m_view.doRefresh();
		}
		else if (evt.getSource() == m_helpButton)
		{
			showHelp();
		}
	}

    /**
    * Action to take when window is closing
    * @param   evt - The window event
    **/
	public void windowClosing(WindowEvent evt)
	{
	    // Closing the window behaves like Close: the dialog is disposed without storing option
	    // edits.
	    evt.getWindow().dispose();
	}

    /**
    * Action to take when window is opened
    * @param   evt - The window event
    **/
	public void windowOpened(WindowEvent evt)
	{
	}

    /**
    * Action to take when window is closed
    * @param   evt - The window event
    **/
	public void windowClosed(WindowEvent evt)
	{
	}

    /**
    * Action to take when window is iconified
    * @param   evt - The window event
    **/
	public void windowIconified(WindowEvent evt)
	{
	}

    /**
    * Action to take when window is deiconified
    * @param   evt - The window event
    **/
	public void windowDeiconified(WindowEvent evt)
	{
	}

    /**
    * Action to take when window is deactivated
    * @param   evt - The window event
    **/
	public void windowDeactivated(WindowEvent evt)
	{
	}

    /**
    * Action to take when window is activated
    * @param   evt - The window event
    **/
	public void windowActivated(WindowEvent evt)
	{
		// Set focus to Report Name
		m_nameField.requestFocus();
	}
	
	/**
	* Release any resources associated with this object
	*/
	protected void finalize() throws Throwable
	{
		ViwUtil.VERBOSE_TRACE(toString() + ".finalize()");
		m_closeButton = null;
		m_refreshButton = null;
		m_helpButton = null;
		m_textArea = null;
		m_tabPanel = null;
		m_nameField = null;
		m_view = null;
		m_opt = null;
		super.finalize();
	}

	// Data members
   //
	private LWButton m_closeButton = null;
	private LWButton m_refreshButton = null;
	private LWButton m_helpButton = null;
	private LWTextArea m_textArea = null;
	private LWTextField m_nameField = null;
	private TabPanel m_tabPanel = null;
	
	private ViwReportView m_view = null;
	private ViwReportOptions m_opt = null;
}
