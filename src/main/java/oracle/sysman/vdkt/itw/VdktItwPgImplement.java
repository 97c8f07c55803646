/*
 * Builds and runs the implement page of a wizard, where three checkboxes let the user call
 * implementRecs on the ITW object, save an SQL script under a file name picked through a save
 * dialog, or save an expert tuning session under a typed name. onCreatePage builds the controls.
 * choicesEnabled runs on creation and on each show: it enables the options by whether
 * recommendations exist and whether xpui.exe is in the working directory, then ticks one save
 * option. Checkbox, button and focus events go through optionsEnabled and two stored name strings,
 * which keep the names while their fields are cleared. When the wizard validates the page,
 * wizardValidatePage checks the input, passes the choices to the ITW object and runs a progress
 * dialog whose steps come from that object.
 */
package oracle.sysman.vdkt.itw;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.itw.VdkbItwObjectImpl;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxProgressDialog;
import oracle.sysman.vtx.VtxProgressDialogStep;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * Registered as action listener on the browse button, focus listener on the session name field and
 * item listener on the three checkboxes. One instance holds every widget reference and the two
 * stored name strings.
 */
public class VdktItwPgImplement extends VtoWizardPage
	implements ActionListener, FocusListener
{

	//******************************************************************************
	//                             CONSTANTS
	//******************************************************************************

	// Option numbers.
	private static final int IMPL = 0;
	/**
	 * These option numbers pick the branch in optionsEnabled.
	 */
	private static final int SCRIPT = 1;
	private static final int EXPERT_TS = 2;
	private static final int NUMBER_OF_OPTIONS = 3;

	// File names.
	private static final String XP_EXECUTABLE_FILE = "xpui.exe";
	/**
	 * DEFAULT_FILE, DOT and SQL make the default script name itw.sql. SQL is also the extension
	 * that createBrowseDialog appends, and STAR, DOT and SQL together give the pattern *.sql.
	 */
	private static final String DEFAULT_FILE = "itw";
	private static final String SQL = "sql";
	private static final String DOT = ".";
	private static final String STAR = "*";

	//******************************************************************************
	//                             CONSTRUCTORS
	//******************************************************************************

    // VdktItwPgImplement
    // Constructs Implement page of ITW Wizard.
    //		@param		obj		ITW object
	public VdktItwPgImplement(VdkbItwObjectImpl obj)
    {
        // The title comes from the static bundle, which is set when the class loads, so it can be
        // read here before any instance field is assigned.
        super(m_msgBundle.getMessage("3141",false), null);
        this.m_obj = obj;
    }


	//******************************************************************************
	//                             CREATION METHODS
	//******************************************************************************

	protected void onCreatePage()
    {
		// The stored script name is temp.dir followed directly by itw.sql, with no separator put
		// between them; a temp.dir of /tmp/ gives /tmp/itw.sql.
		m_scriptNameText =
			new StringBuffer()
				.append(System.getProperty("temp.dir"))
				.append(DEFAULT_FILE)
				.append(DOT)
				.append(SQL)
				.toString();

        EwtContainer pnl = createTitledPanel();
		createPagePanel(getImgBundle().getImage("1002"), pnl);

        // Page panel contains label and options panel.
        EwtContainer panel = new EwtContainer();
        panel.setLayout(new BorderLayout(0, 10));
        pnl.add(panel, "Center");

        // Message label for page.
        VtxConstrainedMLLabel messageLabel = new VtxConstrainedMLLabel(
			WordWrapper.getTextWrapper(),
			m_msgBundle.getMessage("3142", false));
        panel.add(messageLabel, "North");

        // Options panel.
        EwtContainer optionsPanel = createOptionsPanel();
        // By now createOptionsPanel has made m_saveExpertTS, so the check below turns only on
        // whether choicesEnabled found xpui.exe. Only then is the stored session name taken from
        // the ITW object, and later optionsEnabled calls put it into the field.
        panel.add(optionsPanel, "Center");

        // Initialize expert tuning session name.
		if (this.m_saveExpertTS != null && this.m_saveExpertTS.isEnabled())
			this.m_expertTSNameText = this.m_obj.getTuneSessionName();
    }


    // createOptionsPanel
    private EwtContainer createOptionsPanel()
    {
        // Sub-panel of labels and inputs.
        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.NORTHWEST;


        // All three checkboxes start unticked, so each optionsEnabled call below starts its group
        // disabled and its field cleared, before choicesEnabled may tick one.
        this.m_implRec = new LWCheckbox(
            m_msgBundle.getMessage("3144", false), false);
        this.m_implRec.addItemListener(this);
		this.m_implRecDesc = new VtxConstrainedMLLabel(
			WordWrapper.getTextWrapper(),
			m_msgBundle.getMessage("3145",false));
		this.m_implRecDesc.setMinimumPreferred(true);
		optionsEnabled(IMPL, this.m_implRec.getState());

		this.m_saveScript = new LWCheckbox(
			m_msgBundle.getMessage("3146", false), false);
		this.m_saveScript.addItemListener(this);

		this.m_scriptLabel = new LWLabel(
			m_msgBundle.getMessage("3150", false));

		// Thirty-two columns wide. optionsEnabled keeps this field disabled, so its text is set
		// only from m_scriptNameText.
		this.m_scriptName = new LWTextField(32);
		this.m_scriptLabel.setLabelFor(this.m_scriptName);

        this.m_scriptButton = new LWButton(
            m_msgBundle.getMessage("3152", false));
        this.m_scriptButton.addActionListener(this);

		EwtContainer saveFilenamePanel = createSaveFilenamePanel(
			this.m_scriptLabel, this.m_scriptName, this.m_scriptButton);
		optionsEnabled(SCRIPT, this.m_saveScript.getState());


		this.m_saveExpertTS = new LWCheckbox(
			m_msgBundle.getMessage("3147", false), false);
		this.m_saveExpertTS.addItemListener(this);
		this.m_saveExpertTSDesc = new VtxConstrainedMLLabel(
			WordWrapper.getTextWrapper(),
			m_msgBundle.getMessage("3148",false));
		this.m_saveExpertTSDesc.setMinimumPreferred(true);

		this.m_expertTSLabel = new LWLabel(
			m_msgBundle.getMessage("3151", false));

		this.m_expertTSName = new LWTextField(32);
		this.m_expertTSLabel.setLabelFor(this.m_expertTSName);
		// On losing focus the typed name is copied into m_expertTSNameText; see focusLost.
		this.m_expertTSName.addFocusListener(this);

		EwtContainer saveNamePanel = createSaveNamePanel(
			this.m_expertTSLabel, this.m_expertTSName);
		optionsEnabled(EXPERT_TS, this.m_saveExpertTS.getState());

		// Runs only once every widget exists, because it touches all of them.
		choicesEnabled();


		// Every component takes a whole row (REMAINDER), which makes one column. A left inset of 1
		// puts checkboxes at the edge, and 17 indents the descriptions beneath them.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 100;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(10, 1, 0, 0);
		panel.add(this.m_implRec, constraints);

		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 100;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(10, 17, 0, 0);
		panel.add(this.m_implRecDesc, constraints);

		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(20, 1, 0, 0);
		panel.add(this.m_saveScript, constraints);

		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 100;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(0, 6, 0, 0);
		panel.add(saveFilenamePanel, constraints);

		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(15, 1, 0, 0);
		panel.add(this.m_saveExpertTS, constraints);

		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 100;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(10, 17, 0, 0);
		panel.add(this.m_saveExpertTSDesc, constraints);

		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 100;
		// Only this last row has weighty 1, so spare height goes to it and the rows above stay
		// packed at the top.
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(5, 7, 0, 0);
		panel.add(saveNamePanel, constraints);

        return panel;
    }


	// createSaveFilenamePanel
    private EwtContainer createSaveFilenamePanel(
		LWLabel label, LWTextField filename, LWButton button)
    {
        EwtContainer panel = new EwtContainer();
        // A left-aligned flow with 10-pixel gaps keeps label, field and button on one line in that
        // order.
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        panel.add(label);
		panel.add(filename);
		panel.add(button);

        return panel;
    }


	// createSaveNamePanel
    private EwtContainer createSaveNamePanel(
		LWLabel label, LWTextField name)
    {
        EwtContainer panel = new EwtContainer();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        panel.add(label);
		panel.add(name);

        return panel;
    }


	// onShow
	// Every time Implement page shown.
	protected void onShow()
	{
		// Re-runs the enablement before the superclass shows the page, so it follows the ITW
		// object's current recommendations each time.
		choicesEnabled();
		super.onShow();
	}


    // choicesEnabled
	// Enables options that are allowed on wizard panel.
	private void choicesEnabled()
	{
		Vector recommendations = this.m_obj.getRecommendations();
		boolean recommendationsPresent = false;
		int indx = 0;

		// Check if recommendations are present.
		if (recommendations != null && recommendations.size() > 0)
			recommendationsPresent = true;

		// A null or empty vector counts as no recommendations and disables the implement and
		// script groups.
		this.m_implRec.setEnabled(recommendationsPresent);
		this.m_implRecDesc.setEnabled(recommendationsPresent);
		this.m_saveScript.setEnabled(recommendationsPresent);
		this.m_scriptLabel.setEnabled(recommendationsPresent);
		// The name field is enabled here, but when the script option is enabled,
		// optionsEnabled(SCRIPT, ...) below disables it again. Either way the field ends this
		// method disabled.
		this.m_scriptName.setEnabled(recommendationsPresent);

		// Check if XP UI exists.
		File xpuiFile = new File(new StringBuffer()
			.append(System.getProperty("user.dir"))
			.append(File.separator)
			.append(XP_EXECUTABLE_FILE).toString());
		// The executable is looked for in the working directory; for example, "C:\app" gives
		// "C:\app\xpui.exe", "/app" gives "/app/xpui.exe".
		this.m_saveExpertTS.setEnabled(xpuiFile.exists());
		this.m_saveExpertTSDesc.setEnabled(xpuiFile.exists());

		// Preselect the first enabled save option.
		if (this.m_saveScript.isEnabled())
		{
			// This only ticks and never unticks, so a box ticked on an earlier show stays ticked
			// after it becomes disabled. For example, with recommendations present the script box
			// is ticked; with none but xpui.exe found, the session box is ticked; with neither,
			// nothing is ticked.
			this.m_saveScript.setState(true);
			optionsEnabled(SCRIPT, true);
		}
		else if (this.m_saveExpertTS.isEnabled())
		{
			this.m_saveExpertTS.setState(true);
			optionsEnabled(EXPERT_TS, true);
		}
	}


	// optionsEnabled
	// For each option, sets enabled state of related components and sets
	// contents of associated text field.
	//		@param	option	number of option
	//		@param	enabled	true if related components should be enabled
	private void optionsEnabled(int option, boolean enabled)
	{
		switch (option)
		{
			// Description of implement recommendations option.
			case IMPL:
				// IMPL only toggles the description. itemStateChanged passes isEnabled here, so
				// the description follows whether the checkbox is enabled, not whether it is
				// ticked.
				this.m_implRecDesc.setEnabled(enabled);
				break;

			// SQL file name for save recommended SQL script option.
			case SCRIPT:
				this.m_scriptLabel.setEnabled(enabled);
				// The field is disabled whatever enabled is, leaving the browse button as the only
				// way to change the name.
				this.m_scriptName.setEnabled(false);
				// Text is cleared only when disabling with the box unticked. Unticking the box
				// empties the field but keeps m_scriptNameText, so ticking it again restores the
				// previous name.
				this.m_scriptButton.setEnabled(enabled);

				// Clear input if nothing stored.
				if (!enabled && !this.m_saveScript.getState())
					this.m_scriptName.setText("");
				else
					this.m_scriptName.setText(this.m_scriptNameText);
				break;


			case EXPERT_TS:
					this.m_expertTSLabel.setEnabled(enabled);
					// Unlike the script field, the session name field becomes editable when
					// enabled.
					this.m_expertTSName.setEnabled(enabled);

					// Clear input if nothing stored.
					if (!enabled && !this.m_saveExpertTS.getState())
						this.m_expertTSName.setText("");
					else
						this.m_expertTSName.setText(this.m_expertTSNameText);
					break;
		}
	}


	// missingData
	// If user chose to generate a script or save the expert tuning session
	// input text must be non-empty.
	//		@return		true if required data is missing
	private boolean missingData()
	{
		// The script name is checked first. If it is filled, an empty session name still counts as
		// missing when that box is ticked, and unticked options are never checked.
		boolean missingValues = false;

		// Make sure user selected values.
		if (this.m_saveScript.getState() && emptyName(this.m_scriptName))
			missingValues = true;
		else if (this.m_saveExpertTS.getState() && emptyName(this.m_expertTSName))
			missingValues = true;

		return missingValues;
	}


	// emptyName
	//		@param		name	text field on panel
	//		@return		true if user did not supply a name
	private boolean emptyName(LWTextField name)
	{
		boolean empty = true;
		String inputName = name.getText();

		// Whitespace-only input such as three spaces trims to length 0 and counts as empty.
		inputName = inputName.trim();
		if (inputName.length() > 0)
			empty = false;

		return empty;
	}


	// optionSelected
	//		@return		true if at least one option selected
	private boolean optionSelected()
	{
		int indx = 0;
		boolean optionSelected = false;

		// Reads only the ticks, not whether the boxes are enabled.
		if (this.m_implRec.getState()
			|| this.m_saveScript.getState()
			|| this.m_saveExpertTS.getState())
			optionSelected = true;

		return optionSelected;
	}


	// setImplAndSave
	// Calls ITW object methods to implement recommendations, save SQL script,
	// and/or save expert tuning session.
	private void setImplAndSave()
	{
		// Get implementation and saving choices.
		if (this.m_implRec.getState() && this.m_implRec.isEnabled())
			this.m_obj.implementRecs(true, true);
		// As with the implement call, each option needs both a tick and an enabled box, so options
		// ticked earlier but now disabled are skipped. Names are trimmed before they are passed,
		// so " /tmp/a.sql " becomes "/tmp/a.sql".
		if (this.m_saveScript.getState() && this.m_saveScript.isEnabled())
		{
			String filename = this.m_scriptName.getText();
			this.m_obj.setExpertScriptName(filename.trim());
		}
		if (this.m_saveExpertTS.getState() && this.m_saveExpertTS.isEnabled())
		{
			String filename = this.m_expertTSName.getText();
			this.m_obj.setExpertTSName(filename.trim());
		}
	}


	// createBrowseDialog
	//		@return		full path of selected file
	private String createBrowseDialog(String fullpath, String filter)
	{
		// Wizard frame is parent.
		VtoWizardFrame wizFrame = this.getWizard().getWizFrame();
		StringBuffer fullpathname = new StringBuffer();
		String path = null;
		String filename = null;
		// Declare file dialog for save.
		FileDialog fd = new FileDialog(wizFrame);
		fd.setMode(FileDialog.SAVE);

		// Build fully-qualified file name based on settings.
		int index = fullpath.lastIndexOf(System.getProperty("file.separator"));
		path = (index >= 0) ? fullpath.substring(0, index) : null;
		filename = fullpath.substring(index+1, fullpath.length());

		// Set file dialog.
		if (filename != null)
			fd.setFile(filename);
		else
			fd.setFile(new StringBuffer().append(STAR).append(DOT)
				.append(filter).toString());
		// Without a path the dialog opens in temp.dir.
		if (path != null)
			fd.setDirectory(path);
		else
			fd.setDirectory(System.getProperty("temp.dir"));

		// AWT file dialogs are modal, so this returns only once the user closes the dialog.
		fd.setVisible(true);

		// Validate user input choice.
		String temp = fd.getFile();
		// Cancelling leaves getFile null, and the previous full path is returned unchanged.
		if (temp == null)
			fullpathname.append(fullpath);
		else
		{
			// Directory and file are joined as the dialog returns them, with no separator added. A
			// name without a dot gets the filter as its extension, so report in /home/u/ becomes
			// /home/u/report.sql, while report.txt is kept as typed.
			if (temp.indexOf(DOT) != -1)
			{
				fullpathname.append(fd.getDirectory());
				fullpathname.append(temp);
			}
			else
			{
				fullpathname.append(fd.getDirectory());
				fullpathname.append(temp);
				fullpathname.append(DOT);
				fullpathname.append(filter);
			}
		}

		return fullpathname.toString();
	}


	//******************************************************************************
	//                             ACTION HANDLING
	//******************************************************************************

  	public void actionPerformed( ActionEvent e )
	{
 	    // The browse result replaces both the stored name and the field text. A cancelled dialog
 	    // returns the old name, so nothing visibly changes.
 	    if ( e.getSource() ==  m_scriptButton)
		{ // file browse button
			this.m_scriptNameText = this.createBrowseDialog(
				this.m_scriptNameText, SQL);
			// Sets the checkbox label back to the same bundle text it was created with.
			this.m_saveScript.setLabel(
				m_msgBundle.getMessage("3146", false));
			this.m_scriptName.setText(this.m_scriptNameText);
		}
	}


	//******************************************************************************
	//                             FOCUS HANDLING
	//******************************************************************************

  	// focusGained
  	public void focusGained (FocusEvent e) {  }


	// focusLost
  	public void focusLost (FocusEvent e)
	{
		String temp;

		// Only a non-empty trimmed name replaces the stored one, so blanking the field and leaving
		// it keeps the previous name, which optionsEnabled and wizardValidatePage both read.
		temp = this.m_expertTSName.getText().trim();
		if (temp != null && temp.length() > 0)
			this.m_expertTSNameText = temp;
	}


    //******************************************************************************
	//                             STATE CHANGE HANDLING
	//******************************************************************************

	// itemStateChanged
    public void itemStateChanged(ItemEvent e)
    {
		Object checkbox = e.getSource();

		// Implement passes isEnabled while the other two pass the tick, so ticking the implement
		// box does not change its description's state.
		if (checkbox == this.m_implRec)
			optionsEnabled(IMPL, this.m_implRec.isEnabled());
		else if (checkbox == this.m_saveScript)
			optionsEnabled(SCRIPT, this.m_saveScript.getState());
		else if (checkbox == this.m_saveExpertTS)
			optionsEnabled(EXPERT_TS, this.m_saveExpertTS.getState());
    }


	//******************************************************************************
	//                      PROGRESS AND LAUNCH DIALOG CREATION
	//******************************************************************************

    private void createProgressDialog()
    {
    	// Set client with object.
        this.m_client = new VdktItwProgressClient(this.m_obj);

        // Build progress dialog title.
		String title = m_msgBundle.getMessage("3161", false);

        // The client and dialog are created before setImplAndSave passes the choices to the ITW
        // object, and before the step list is fetched from it.
        VtxProgressDialog progress =
       		new VtxProgressDialog(this.getWizard().getWizFrame(),
        		title, this.m_client);
       	this.m_client.setProgressDialog(progress);

       	// Set implementation options.
       	setImplAndSave();

		String[] steps = this.m_obj.getImplSteps();
		VtxProgressDialogStep[] implSteps = new VtxProgressDialogStep[steps.length];
		for (int i=0; i<implSteps.length; i++)
    	{
    		// Each step captures its own final copy of the description, and getBounds returns 0
    		// for every step.
    		final String desc = new String(steps[i]);
			implSteps[i] = new VtxProgressDialogStep()
			{
				public String getDescription() { return desc; }
				public int getBounds() { return 0; }
			};
    	}

    	// Set options selected.
    	int indx = 0;
    	// There is one slot per step, filled in the order script, implement, session, and the
    	// index guard stops once the slots run out. With script and implement ticked and three
    	// steps, the array is [script, implement, null] and the implement step number is 1.
    	LWCheckbox checkboxes[] = new LWCheckbox[implSteps.length];
    	if (this.m_saveScript.getState() && indx < implSteps.length)
			checkboxes[indx++] = this.m_saveScript;
    	if (this.m_implRec.getState() && indx < implSteps.length)
    	{
			checkboxes[indx] = this.m_implRec;
			this.m_client.setStepNumberOfImplementOption(new Integer(indx));
			indx++;
    	}
    	if (this.m_saveExpertTS.getState() && indx < implSteps.length)
			checkboxes[indx++] = this.m_saveExpertTS;
		// Set options with client.
		this.m_client.setSelectedOptions(checkboxes);

    	// wizardValidatePage reads the client state right after this method returns.
    	progress.create(true,
    		this.getImgBundle().getImage("1001"), null, implSteps);
        progress.setVisible(true);
    }

	//******************************************************************************
	//                             VALIDATION METHODS
	//******************************************************************************

	public void wizardValidatePage(WizardEvent event)
    {
		// The checks run in order and only the first that applies acts: missing names, no option
		// ticked, a session name that is too long, then the implementation run.
		if (missingData())
		{
			((Cancelable) event).cancel();
			String message = m_msgBundle.getMessage("5006", false);
			((VdktItwWizard)this.getWizard()).launchAlert(
				VdktItwWizard.TYPE_STOP, message, null);
		}
		else if (!optionSelected())
		{ // No option selected.

			String message = null;
			Object component = null;

			// The caution text depends on whether the implement box is enabled. The page move is
			// cancelled only when launchAlert returns false.
			if (this.m_implRec.isEnabled())
				message = m_msgBundle.getMessage("5015", false);
			else
				message = m_msgBundle.getMessage("5016", false);

			if (!((VdktItwWizard)this.getWizard()).launchAlert(
				VdktItwWizard.TYPE_CAUTION, message, null))
					((Cancelable)event).cancel();
		}
		else if (this.m_expertTSName.isEnabled() &&
			this.m_expertTSNameText.length() > 48)
		{
			((Cancelable) event).cancel();
			// The limit applies to the stored name, not the field text, and only while the field
			// is enabled. A 49-character name is rejected and a 48-character one passes.
			Object[] subst = {this.m_expertTSNameText};
			String message = m_msgBundle.getMessage("5018", false, subst);
			((VdktItwWizard)this.getWizard()).launchAlert(
				VdktItwWizard.TYPE_STOP, message, null);
		}
		else
		{
			// Any exception from the run cancels the page move and shows its message in a stop
			// alert.
			try
			{
				// A null or empty recommendations vector skips setImplementRecs, but the run still
				// starts.
				Vector recs = this.m_obj.getRecommendations();
				if (recs != null && recs.size() > 0)
					this.m_obj.setImplementRecs(recs);

				// This is real implementation process.
				createProgressDialog();
				// Only states 4 and 6 keep the wizard on this page; any other state lets the page
				// move go ahead.
				int state = this.m_client.getProgressState();
				if (state == 4
					|| state == 6)
				{ // Implementation completed.

					// Re-enable options
					optionsEnabled(IMPL, this.m_implRec.isEnabled());
					// Passing isEnabled refreshes each group: enabled groups show their stored
					// names again, and disabled, unticked ones are cleared.
					optionsEnabled(SCRIPT, this.m_saveScript.isEnabled());
					optionsEnabled(EXPERT_TS, this.m_saveExpertTS.isEnabled());

					// Stay on this page with the back button disabled.
					((VdktItwWizard)this.getWizard()).setEnableBackButton(false);
					((Cancelable)event).cancel();
				}
			}
			catch (Exception e)
			{
				((Cancelable)event).cancel();
				// Issue comment for unexpected exceptions.
				String message = m_msgBundle.getMessage("5013", false);
  				((VdktItwWizard)this.getWizard()).launchAlert(
					VdktItwWizard.TYPE_STOP, message, e.getMessage());
			}
		}
	}

	//******************************************************************************
	//                                 IMAGE BUNDLE
	//******************************************************************************

	private VxxnImage getImgBundle ()
	{
		// Built on first use and reused after that; onCreatePage makes the first call.
		if (this.m_imgBundle == null)
			this.m_imgBundle = new VxxnImage(getImageLoader(), "VdktItw");

		return this.m_imgBundle;
	}

    protected void setHelp()
	{
		setHelpBook(m_msgBundle.getMessage("6002", false));

        // The help book name comes from the bundle, but the topic is fixed.
        setHelpTopic("vdktitwFinish");
	}


    //******************************************************************************
	//                                 OVERRIDE IMPLEMENTATION
    //******************************************************************************

	public void setObject(VboObject obj)  {   }

	/**
	 * Like setObject above, this does nothing. The page works only on the ITW object given to its
	 * constructor.
	 */
	protected void initializePage() {  }

    //******************************************************************************
	//                                 ATTRIBUTES
    //******************************************************************************

 	/** Implement checkbox */
    private LWCheckbox m_implRec = null;

    /** Save script checkbox */
    private LWCheckbox m_saveScript = null;

    /** Save expert tuning session checkbox */
    private LWCheckbox m_saveExpertTS = null;

    /** Description of option to recommendations */
    private VtxConstrainedMLLabel m_implRecDesc = null;

    /** Description of expert TS notification */
    private VtxConstrainedMLLabel m_saveExpertTSDesc = null;

    /** Script file name prompt */
	private LWLabel m_scriptLabel = null;

    /** Expert TS name prompt */
	private LWLabel m_expertTSLabel = null;

	/** File name for save script */
    private LWTextField m_scriptName = null;

	/** Saved text from script text field */
    private String m_scriptNameText = null;

	/** Expert TS name text field */
    private LWTextField m_expertTSName = null;

	/** Saved text from Expert TS text field */
    private String m_expertTSNameText = null;

    /** Browse button for save script */
  	private LWButton m_scriptButton = null;

    /** Implementation client */
    private VdktItwProgressClient m_client = null;

    /** ITW object reference */
    private VdkbItwObjectImpl m_obj = null;

    /** Message bundle */
	private static MessageBundle m_msgBundle = new MessageBundle("VdktItw");

    /** Image bundle */
	private VxxnImage m_imgBundle;
}
