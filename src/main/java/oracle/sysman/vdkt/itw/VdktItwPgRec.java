/*
 * A wizard page that runs recommendation generation through a VdkbItwObjectImpl, shows a progress
 * log while it runs, and then shows the results as a tree of table records with their
 * recommendations. The int m_genState drives which buttons are enabled, whether the wizard is
 * enabled, and which card (tree or text) fills the centre. Work advances through listener
 * callbacks: generateRecommendations registers the page for REC_THREAD, and procThreadComplete
 * then reads the recommendations and starts report generation under REPORT_THREAD. A later
 * completion in the reports state rewrites the report file, loads the report and script into the
 * next page and marks success. wizardValidatePage lets the user leave only after success, and on
 * Next it regenerates and reloads the script if the tree selection changed since the last load.
 */
package oracle.sysman.vdkt.itw;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeActivateListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.itw.VdkbItwObjectImpl;
import oracle.sysman.vdkb.itw.VdkbItwRecTable;
import oracle.sysman.vdkb.itw.VdkbItwRecommendation;
import oracle.sysman.vdkb.itw.VdkbItwReposException;
import oracle.sysman.vdkb.itw.VdkbItwThreadListener;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class VdktItwPgRec extends VtoWizardPage implements DTreeSelectionListener, DTreeActivateListener, ActionListener, VdkbItwThreadListener
{

	/**
	 * The page title comes from message 3071. The stored object is the target of every generation,
	 * report and listener call on this page.
	 */
	public VdktItwPgRec(VdkbItwObjectImpl obj)
	    {   
		 super(m_msgBundle.getMessage("3071",false),null);
		 m_obj = obj;
	 }

	 /**
	  * Order matters here: setGenerateState(INITIAL_STATE) at the end touches all three buttons
	  * and calls buildText, which fills m_textPanel. So the buttons and panels must exist first.
	  * getImgBundle is also called here before populateTree reads m_imgBundle directly.
	  */
	 protected void onCreatePage()
	 {
		 EwtContainer panel = createTitledPanel();
		 Image  img = getImgBundle().getImage("1002");
		 createPagePanel(img, panel);

		 EwtContainer outerPanel = new EwtContainer();
		 outerPanel.setLayout(new BorderLayout(10, 10));

		 panel.add(outerPanel,"Center");

		 VtxConstrainedMLLabel description = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), m_msgBundle.getMessage("3072", false));
		 outerPanel.add(description,"North");

		 EwtContainer generatePanel = createGeneratePanel();
		 outerPanel.add(generatePanel,"West");

		 m_treeTextPanel = new EwtContainer();
		 m_treeTextPanel.setLayout(new CardLayout());
		 
		 m_treePanel = new EwtContainer();
		 m_treePanel.setLayout(new BorderLayout());
		 m_treeTextPanel.add(m_treePanel,"TreePanel");
		 
		 m_textPanel = new EwtContainer();
		 m_textPanel.setLayout(new BorderLayout());
		 m_treeTextPanel.add(m_textPanel,"TextPanel");
		 
		 outerPanel.add(m_treeTextPanel,"Center");


		 EwtContainer  buttonPanel = createDetailsButtonPanel();
		 outerPanel.add(buttonPanel,"South");

		 setGenerateState(INITIAL_STATE);
	 }
								   
	 /**
	  * A fresh DTree is built on each call, and the tree panel's contents are replaced. If
	  * m_tableVector is null, populateTree sets no root and the new tree stays empty.
	  */
	 public void buildTree() {
	 	m_tree = new DTree();
	 	m_tree.addSelectionListener(this);
	 	m_tree.addActivateListener(this);

	 	// Populate the tree
	 	populateTree();

	 	//wrap it in a scroll box and add it to the panel
	 	ScrollBox scrollBox = new ScrollBox(m_tree, 0, 0);
		scrollBox.setSize(m_tree.getPreferredSize());
	 	m_treePanel.removeAll();
	 	m_treePanel.add(scrollBox);
        m_treePanel.validate();
	 }


	 /**
	  * Each VdkbItwRecTable becomes an expanded parent node, and each VdkbItwRecommendation in its
	  * getChildRecs() becomes a child node under it.
	  */
	 private void populateTree()
	 {
	 	if ( m_tableVector == null )
	 		return;

	 	DTreeSimpleRoot root = new DTreeSimpleRoot();
	 	m_tree.setRoot(root);

	 	//Initalize icons
	 	Image imgRoot = m_imgBundle.getImage("1003");
	 	Image imgParent = m_imgBundle.getImage("1004");
	 	Image imgChild = m_imgBundle.getImage("1005");

	 	//each table record is a parent
	 	Enumeration e = m_tableVector.elements();
	 	while ( e.hasMoreElements() )
	 	{
	 		VdkbItwRecTable table = (VdkbItwRecTable)e.nextElement();
	 		VdktItwTreeRecParent parent = new VdktItwTreeRecParent( table.getDisplayText(), table, imgRoot, imgParent, imgChild);

	 		//each rec record is a child
	 		Enumeration c = table.getChildRecs().elements();
	 		while ( c.hasMoreElements() )
	 		{
	 			VdkbItwRecommendation rec = (VdkbItwRecommendation)c.nextElement();
				// r is 1 when the recommendation's getImplementRec() is true and 0 otherwise. It
				// is passed as the child node's last argument.
				int r = (rec.getImplementRec()) ? 1 : 0;
				parent.addChild( new VdktItwTreeRecChild(rec.getDisplayText(), rec, imgRoot, imgParent, r) );
			}			

	 		parent.setExpanded(true);
	 		root.addItem(parent);
	 	}
	}

	/**
	 * In the STOP and ERROR states the existing text area is kept, so the progress log written so
	 * far stays readable. In every other state the text area is replaced by a fresh one holding
	 * that state's message. This relies on onCreatePage having built m_scrollBox before any STOP
	 * or ERROR call.
	 */
	public void buildText() 
	{	
		if (!((m_genState == GENERATE_STOP) || (m_genState == GENERATE_ERROR))) {
			String message;
			if (m_genState == INITIAL_STATE)
				message = m_msgBundle.getMessage("3076", false);
			else if (m_genState == GENERATE_SUCCESSFUL) 
			{
				message = m_msgBundle.getMessage("3077", false);
				// This clears the setMustFinish(true) that actionPerformed sets when generation is
				// requested.
				getWizard().setMustFinish(false);
			}
			else if (m_genState == GENERATE_RECS_STARTED) 
				message = m_msgBundle.getMessage("3078", false);
			else
				message = ""; // Just so we are initialized.
			
			// Rebuild the  LWTextArea text so we start with a clean slate
			m_text = new LWTextArea(message);
			m_text.setEditable(false);
			
			m_scrollBox = new ScrollBox(m_text, 2, 2);
			m_scrollBox.setSize(m_text.getPreferredSize());
			m_textPanel.removeAll();
			m_textPanel.add(m_scrollBox);

			// Relayout the panel, so it displays the new content.
			m_textPanel.validate();
		} else {
			// The scroll box already holds the log, so only its horizontal and vertical display
			// policies change here.
			m_scrollBox.setHDisplayPolicy(1);
			m_scrollBox.setVDisplayPolicy(1);
		}
	}

	/**
	 * The generate button sits above the stop button with a 10-pixel gap. The stop button's
	 * weighty of 1.0 takes the spare height, so with the NORTHWEST anchor both buttons stay at the
	 * top. Stop starts disabled until a run begins.
	 */
	private EwtContainer createGeneratePanel() 
	{
		EwtContainer generatePanel = new EwtContainer();
		generatePanel.setLayout( new GridBagLayout() );

		GridBagConstraints generateConstraints = new GridBagConstraints();
		generateConstraints.anchor = GridBagConstraints.NORTHWEST;

		m_generateButton = new LWButton(m_msgBundle.getMessage("3073", false));
		m_generateButton.addActionListener(this);
		m_stopButton = new LWButton(m_msgBundle.getMessage("4004", false));
		MnemonicUtils.processMnemonic(m_stopButton);
		m_stopButton.addActionListener(this);
		m_stopButton.setEnabled(false);

		// Generate button
		generateConstraints.gridwidth = GridBagConstraints.REMAINDER;
		generateConstraints.weightx = 0.0;
		generateConstraints.weighty = 0.0;
		generateConstraints.fill = GridBagConstraints.HORIZONTAL;
		generateConstraints.insets=new Insets(0, 0, 0, 0);
		generatePanel.add(m_generateButton, generateConstraints);

		// Stop button		
		generateConstraints.gridwidth = GridBagConstraints.REMAINDER;
		generateConstraints.weighty = 1.0;
		generateConstraints.weightx = 1.0;
		generateConstraints.fill = GridBagConstraints.HORIZONTAL;
		generateConstraints.insets=new Insets(10, 0, 0, 0);
		generatePanel.add(m_stopButton, generateConstraints);

		return generatePanel;
	}

	/**
	 * The details button stays disabled until a child recommendation is selected in the tree.
	 */
	private EwtContainer createDetailsButtonPanel()
	{
		EwtContainer detailsButtonPanel = new EwtContainer();
		detailsButtonPanel.setLayout( new FlowLayout(FlowLayout.RIGHT,0,0) );

		m_detailsButton = new LWButton(m_msgBundle.getMessage("3075", false));
		m_detailsButton.addActionListener(this);
		m_detailsButton.setEnabled(false);
		detailsButtonPanel.add(m_detailsButton);

		return detailsButtonPanel;
	}

	/**
	 * Every call disables details and clears the selection, even for a value that matches no
	 * branch; such a value leaves m_genState unchanged. The states fall into three groups: start,
	 * terminal (ERROR, SUCCESSFUL, INITIAL, STOP), and intermediate.
	 */
	private void setGenerateState(int newState) 
	{
		//Initialize
		m_detailsButton.setEnabled(false);
		m_selectedRec = null;

		// if we are in the generateRecs thread, set m_genState and resort to some default behavior for any unimportant states.
		if (newState == GENERATE_RECS_STARTED) 
		{
			m_genState = newState;

			// Disable the generate button and the wizard.
			m_generateButton.setEnabled(false);
			m_stopButton.setEnabled(true);
			m_stopButton.requestFocus();
			getWizard().setEnabled(false);

			buildText();
			((CardLayout)m_treeTextPanel.getLayout()).show(m_treeTextPanel,"TextPanel");

			// The previous cursor is saved so that the terminal branch can restore it on the log
			// text.
			m_savedCursor= VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), m_text);
		} 
		else if ((newState == GENERATE_ERROR) || 
				(newState == GENERATE_SUCCESSFUL) ||
				(newState == INITIAL_STATE) || 
				(newState == GENERATE_STOP)) 
		{
			m_genState = newState;

			// The saved cursor is null on the first INITIAL_STATE call from onCreatePage, because
			// no wait cursor has been set yet.
			if (m_savedCursor != null) 
				VtxWindowsUtil.setCursor(m_savedCursor, m_text);

			// Re-enable the generate button.
			m_generateButton.setEnabled(true);
			m_stopButton.setEnabled(false);

			// Enable the wizard again.
			getWizard().setEnabled(true);
			
			// A successful run with an empty or null table vector shows message 3077 as text
			// rather than an empty tree.
			if ((newState == GENERATE_SUCCESSFUL) && (m_tableVector != null) && (m_tableVector.size() > 0) ) {
				buildTree();
				((CardLayout)m_treeTextPanel.getLayout()).show(m_treeTextPanel,"TreePanel");
			} else {
				buildText();
				((CardLayout)m_treeTextPanel.getLayout()).show(m_treeTextPanel,"TextPanel");
			}

			// Undoes the addThreadListener(this, REC_THREAD) made in generateRecommendations.
			m_obj.addThreadListener(null, VdkbItwObjectImpl.REC_THREAD); // Remove thread listener.
		} 
		else if ((newState == GENERATE_RECS_DONE) || (newState == GENERATE_REPORTS_STARTED)) 
		{
			// The intermediate states only record progress. The wizard stays disabled and the stop
			// button stays enabled.
			m_genState = newState;
		}
	}

	/**
	 * The UI is disabled and the log card shown before the listener is registered and the work
	 * begins. m_refreshScript is set because any new result needs a script load. If
	 * genRecommendations throws, the ERROR state re-enables the UI and removes the listener.
	 */
	private void generateRecommendations() 
	{ 
		setGenerateState(GENERATE_RECS_STARTED);

		m_refreshScript= true;

		m_obj.addThreadListener(this, VdkbItwObjectImpl.REC_THREAD);
		try 
		{
			m_obj.genRecommendations(); 
		} catch (Exception ex) {
			String errMessage = m_msgBundle.getMessage("5012", false);
			((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_STOP, errMessage, ex.getMessage());
			setGenerateState(GENERATE_ERROR);
		}

	}
	
	/**
	 * Cancelling only asks the object to stop. The page changes state when procThreadCancelled is
	 * called back.
	 */
	private void cancelGenerate() { m_obj.cancelGenerate(); }

	/**
	 * This does nothing unless a child recommendation node is selected.
	 */
	public void detailsDialog() 
	{
		if (m_selectedRec != null)
		{
			VtoWizardFrame parentFrame= getWizard().getWizFrame();
			VdktItwDialogDetails detailsDlg= new VdktItwDialogDetails(parentFrame, m_selectedRec);

			detailsDlg.show();
		}
	}
	
	
	


	/**
	 * The source checks are independent if statements, so each button's action is matched on its
	 * own.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if (e.getSource() == m_detailsButton) {
			detailsDialog();
		}
		//user clicks Start button to initiate generation of recommendations
		if (e.getSource() == m_generateButton)
		{
			boolean doit= true;
			
			// If we are reentrant, confirm that user really wants to do this again.
			if (m_genState == GENERATE_SUCCESSFUL) {
				String message = m_msgBundle.getMessage("3079", false);
				doit= ((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_CAUTION, message, null);
			}
			
			if (doit) {
				getWizard().setMustFinish(true);
				generateRecommendations();
			}
		}
		//user clicks stop button
		if (e.getSource() == m_stopButton)
		{
			cancelGenerate();
		}
	}


	/**
	 * Both threads report completion here, and m_genState tells which one finished. After the
	 * recommendation thread, the method reads the results, moves through RECS_DONE to
	 * REPORTS_STARTED, and starts report generation with the REPORT_THREAD listener registered
	 * only for the generateReports call.
	 */
	public void procThreadComplete() 
	{
		if (m_genState == GENERATE_RECS_STARTED) 
		{
			try {
				m_tableVector= m_obj.readRecommendations();
				// Both calls only record state, and they also clear any tree selection. Moving
				// into REPORTS_STARTED makes the next completion take the second branch.
				setGenerateState(GENERATE_RECS_DONE);
				setGenerateState(GENERATE_REPORTS_STARTED);

				String Message = "\n"+m_msgBundle.getMessage("3080", false);

				procThreadMessage(Message);

				m_obj.addThreadListener(this, VdkbItwObjectImpl.REPORT_THREAD);

				m_obj.generateReports(true,true);

				m_obj.addThreadListener(null, VdkbItwObjectImpl.REPORT_THREAD); // Remove thread listener.


			} catch (VdkbItwReposException reposEx) {
				// Repository failures use message 5010, and any other exception uses 5012. Both go
				// to ERROR, which restores the UI and removes the REC_THREAD listener.
				String alertMessage = m_msgBundle.getMessage("5010", false);
				((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_STOP, alertMessage, reposEx.getMessage());
				setGenerateState(GENERATE_ERROR);

			} catch (Exception ex) {
				String alertMessage = m_msgBundle.getMessage("5012", false);
				((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_STOP, alertMessage, ex.getMessage());
				setGenerateState(GENERATE_ERROR);
			}
		} 
		else if (m_genState == GENERATE_REPORTS_STARTED) 
		{

			// The report file is rewritten on disk before loadReport reads it below.
			replaceReturnCharWithHtmlTag(m_obj.getReportName());
	
			String Message = "\n"+m_msgBundle.getMessage("3081", false);

			procThreadMessage(Message);

			// Load the report and script files for the reports page.
			VdktItwPgReports reportsPage= (VdktItwPgReports)getWizard().getNextPage(this);
			reportsPage.loadReport(m_obj.getReportName(), m_msgBundle.getMessage("3091", false), m_msgBundle.getMessage("3097", false), reportsPage.getReportPage());
			reportsPage.loadReport(m_obj.getScriptName(), m_msgBundle.getMessage("3093", false), m_msgBundle.getMessage("3096", false), reportsPage.getScriptPage());
	
			// The script was just loaded, so no reload is needed on Next until the tree selection
			// changes.
			m_refreshScript= false;
			// These messages must be appended before the state becomes SUCCESSFUL, because
			// procThreadMessage ignores messages in that state.
			Message = m_msgBundle.getMessage("3082", false);
			procThreadMessage(Message);
			setGenerateState(GENERATE_SUCCESSFUL);
		}
	}

	/**
	 * STOP keeps the log text visible and restores the buttons, cursor and wizard.
	 */
	public void procThreadCancelled() 
	{
		setGenerateState(GENERATE_STOP);
	}

	/**
	 * Messages are dropped after success, when the log is no longer the active result. Each
	 * message starts on a new line. Example: with a content height of 500 and a visible height of
	 * 200, the view scrolls to 500 - 200 + 6 = 306, just past the bottom.
	 */
	public void procThreadMessage(String msg) 
	{
		if (m_genState != GENERATE_SUCCESSFUL) {
			String Message = "\n"+msg;
			m_text.append(Message);
			
			// Scroll to the end when the content is taller than the visible area.
			int heightFullContent= m_scrollBox.getContentSize().height;
			int heightVisibleContent= m_scrollBox.getSize().height;
			if (heightFullContent > heightVisibleContent) {
				m_scrollBox.setScrollPosition(0, heightFullContent-heightVisibleContent+6);
			}
		
		}
	}

	public void procThreadStep() 
	{
	}


	/**
	 * ERROR is set before the alert so that the UI is already re-enabled when the alert shows.
	 * Exceptions that arrive after success are ignored.
	 */
	public void procThreadException(String msg) 
	{
		if (m_genState != GENERATE_SUCCESSFUL) {
			setGenerateState(GENERATE_ERROR);

			String alertMessage = m_msgBundle.getMessage("5012", false);
			((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_STOP, alertMessage, msg);
		}
	}



	public void dTreeSelectionChanging(DTreeSelectionEvent event) 
	{
	}


	/**
	 * Only the first selected item counts. A parent node disables details, and a child node
	 * enables them and becomes m_selectedRec. Any non-empty selection marks the script for reload
	 * on Next. An empty selection changes nothing.
	 */
	public void dTreeSelectionChanged(DTreeSelectionEvent event) 
	{
		DTreeItem firstItem = m_tree.getSelection().getSelectionRanges().getFirstItem();
		if (firstItem != null)
		{
			m_refreshScript= true;
			
			if (firstItem instanceof VdktItwTreeRecParent)
			{
				m_detailsButton.setEnabled(false);
				m_selectedRec = null;
			}
			else if (firstItem instanceof VdktItwTreeRecChild)
			{
				m_detailsButton.setEnabled(true);
				m_selectedRec = (VdktItwTreeRecChild)firstItem;
			}
		}

	}


	/**
	 * Activating a node opens details only when the current selection is a child recommendation.
	 */
	public void dTreeItemActivate(DTreeItemEvent event) 
	{
		if (m_selectedRec != null)
			detailsDialog();
	}

	/**
	 * Leaving the page is allowed only in the SUCCESSFUL state. Any other state cancels the event
	 * and shows message 5004 after an error, or 5003 otherwise.
	 */
	public void wizardValidatePage(WizardEvent event)  
	{
		if (m_genState == GENERATE_SUCCESSFUL) 
		{
			VdktItwWizard wizD= (VdktItwWizard)getWizard();
			
			// if we are pressing the next button, go fetch the script page if needed.
			if ( ((VdktItwWizard)getWizard()).getButtonPressed() == 4) {
				// The script is regenerated only when the selection changed or no script has been
				// loaded since the last run.
				if (m_refreshScript) {
					
					Cursor oldCursor= null;
					VtoWizardFrame parentFrame= getWizard().getWizFrame();
					
					try {
						// The wait cursor goes on the whole wizard frame, and finally restores the
						// previous cursor.
						oldCursor= VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), parentFrame);
						
						m_obj.addThreadListener(this, VdkbItwObjectImpl.REPORT_THREAD);
						// This uses a different first flag from the generateReports(true, true)
						// call made after the recommendations were read.
						m_obj.generateReports(false,true);
						m_obj.addThreadListener(null, VdkbItwObjectImpl.REPORT_THREAD); // Remove thread listener.
						
						// Load the script file for the reports page.
						VdktItwPgReports reportsPage= (VdktItwPgReports)getWizard().getNextPage(this);						
						reportsPage.loadReport(m_obj.getScriptName(), m_msgBundle.getMessage("3093", false), m_msgBundle.getMessage("3096", false), reportsPage.getScriptPage());

						m_refreshScript= false;
					} catch (VdkbItwReposException e)  {
						((Cancelable)event).cancel();
						
						String alertMessage = m_msgBundle.getMessage("5010", false);
						String alertDetails = e.getMessage();
						((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_STOP, alertMessage, alertDetails);						
						
					} catch (InterruptedException e) {
						((Cancelable)event).cancel();
						
						String alertMessage = m_msgBundle.getMessage("5010", false);
						String alertDetails = e.getMessage();
						((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_STOP, alertMessage, alertDetails);						
						
					} finally {	

						VtxWindowsUtil.setCursor(oldCursor, parentFrame);
												
						// Unselect the last selected recommendation.
						DTreeItem firstItem = m_tree.getSelection().getSelectionRanges().getFirstItem();
						
						if (firstItem != null) {
							// Deselect
							m_tree.getSelection().toggleItem(firstItem);
							m_detailsButton.setEnabled(false);
							m_selectedRec = null;						
						}
					}
				}
			// if we are not pressing the next button, assume a finish is pending.
			} else {
				// Any button other than Next needs confirmation through message 5016. If it is
				// declined, the event is cancelled and the page stays.
				String confirmMsg = m_msgBundle.getMessage("5016", false);
				if (!((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_CAUTION, confirmMsg, null)) {
						((Cancelable)event).cancel();
				}
			}
			
			
		} else 
		{
			((Cancelable)event).cancel();
			
			String alertMessage = null;
			if (m_genState == GENERATE_ERROR) 
				alertMessage = m_msgBundle.getMessage("5004", false);
			 else 
				alertMessage = m_msgBundle.getMessage("5003", false);
			((VdktItwWizard)getWizard()).launchAlert(VdktItwWizard.TYPE_STOP, alertMessage, null);
		}
	}
	
	/**
	 * The image bundle is created on first use and reused after that.
	 */
	private VxxnImage getImgBundle()
	{
		if (m_imgBundle == null)
			m_imgBundle = new VxxnImage(getImageLoader(),"VdktItw");
		return m_imgBundle;
	}

	protected void setHelp()
	{
		setHelpBook(m_msgBundle.getMessage("6002", false));
		setHelpTopic("vdktitwIndex_Recommendations");
	}

	protected void initializePage() 
	{ 
	}

	public void setObject(VboObject object) 
	{
	}

	/*
	 * Rewrites the report file in place: the line following a blank line
	 * is prefixed with a <br> tag, and lines starting with two spaces or
	 * "Recommended" are prefixed with </b>.
	 */
	private void replaceReturnCharWithHtmlTag(String reportFileName)
	{
		// Everything up to and including the first '/' is dropped. For example, "a/b/r.html"
		// becomes "b/r.html", which is then resolved against the working directory.
		int len = reportFileName.indexOf('/');
		if ( len != -1 )
			reportFileName = reportFileName.substring(len + 1);
		// The property value is joined to "tmp.html" as is, with no separator added.
		String tmpFileName = System.getProperty("temp.dir") + "tmp.html";

		File reportFile = new File(reportFileName);
		// Anything that is not an existing, readable and writable regular file is left alone, and
		// the method returns without changes.
		if (!(reportFile.exists() && reportFile.isFile() && reportFile.canRead() && reportFile.canWrite()))
			return;

		BufferedReader bufReader = null;
		BufferedWriter bufWriter = null;

		String line;
		boolean newLine = false;
		boolean rewritten = false;
		try
		{
			bufReader = new BufferedReader(new FileReader(reportFileName));
			bufWriter = new BufferedWriter(new FileWriter(tmpFileName));

			// Trace: the lines "A", "", "  C", "", "", "Recommended x" become "A", "</b>  C",
			// "<br>", "Recommended x". A blank line is dropped and sets the flag, and the next
			// line gets "<br>" instead of any "</b>" prefix.
			while ((line = bufReader.readLine()) != null)
			{
				if (newLine)
				{
					bufWriter.write("<br>" + line);
					bufWriter.newLine();
					newLine = false;
				}
				else
				{
					if (line.length() == 0)
					{
						newLine = true;
					}
					else 
					{
						line = (line.startsWith("  ") || line.startsWith("Recommended")) ? "</b>" + line : line;
						bufWriter.write(line);
						bufWriter.newLine();
						newLine = false;
					}
				}
			}
			// The streams are closed inside the try, so rewritten becomes true only after the
			// writer has flushed and closed without error.
			bufReader.close();
			bufWriter.close();
			rewritten = true;
		}
		catch (IOException ex1) { }
		finally
		{
			try { if (bufReader != null) bufReader.close(); } catch (IOException ex3) { }
			try { if (bufWriter != null) bufWriter.close(); } catch (IOException ex3) { }
			try
			{
				// Once fully rewritten, the original file is replaced by the temporary file.
				if (rewritten)
				{
					// The original is deleted first so the rename can take its name, since
					// File.renameTo onto an existing file fails on some platforms.
					reportFile.delete();
					new File(tmpFileName).renameTo(reportFile);
				}
			}
			catch (SecurityException ex2) { }
		}
	}
	
	/**
	 * This holds the cursor that was in place before the wait cursor was set on the log text.
	 */
	private Cursor 							m_savedCursor		= null;
	private DTree							m_tree				= null;
	private LWTextArea						m_text				= null;
	private ScrollBox						m_scrollBox			= null;
	/**
	 * This holds the VdkbItwRecTable records from readRecommendations. It is null until the first
	 * successful read.
	 */
	private Vector 							m_tableVector		= null;
	/**
	 * This is non-null only while a child recommendation node is selected. Every setGenerateState
	 * call clears it.
	 */
	private VdktItwTreeRecChild				m_selectedRec 		= null;
	// This contains the Tree and the Text.  The layout will switch between them as appropriate.
	private EwtContainer					m_treeTextPanel		= null;  
	private EwtContainer					m_treePanel			= null;
	private EwtContainer					m_textPanel 		= null;
	private LWButton						m_detailsButton		= null;
	private LWButton 						m_generateButton 	= null;
	private LWButton						m_stopButton		= null; 
	/**
	 * When true, Next regenerates and reloads the script before leaving the page.
	 */
	private boolean							m_refreshScript		= false;

	/**
	 * These states are compared only by equality. A normal run goes INITIAL, RECS_STARTED,
	 * RECS_DONE, REPORTS_STARTED, SUCCESSFUL, with ERROR and STOP as early exits.
	 */
	private static final int				INITIAL_STATE			= 0;
	private static final int				GENERATE_RECS_STARTED	= 1;
	private static final int				GENERATE_ERROR			= 2;
	private static final int				GENERATE_STOP			= 3;
	private static final int				GENERATE_RECS_DONE		= 4;
	private static final int				GENERATE_REPORTS_STARTED	= 5;
	private static final int				GENERATE_SUCCESSFUL		= 6;

	private int								m_genState = INITIAL_STATE;
	private VdkbItwObjectImpl 				m_obj;
	/**
	 * The bundle is static because the constructor uses it in the super call, where instance
	 * fields are not yet usable.
	 */
	private static MessageBundle			m_msgBundle			= new MessageBundle("VdktItw");
	private VxxnImage						m_imgBundle;
}
