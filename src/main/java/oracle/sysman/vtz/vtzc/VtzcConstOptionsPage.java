package oracle.sysman.vtz.vtzc;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzException;

/**
 Wizard page to determine Other Options for comparisons.
 */

public class VtzcConstOptionsPage extends VtzBaseWizardPage implements WizardValidateListener, ItemListener {

  public VtzDiffWizardObject pageDiffObject;
  public VtzcDiffWiz diffwiz;
  public VtzcConstOptionsPage(EwtContainer container, String title,
                                VtzcDiffWiz wiz) {
    super(container, title, wiz);
    this.diffwiz = wiz;
    buildMainPanel();
  }

  /**
   * Put values in fields when page is visited for first time
   */

  public void loadDefaultInitialFields() {
     // Requires saveDiffObject to have run first, since pageDiffObject is dereferenced here.
     // Because the left operand is already a String, the numeric literals are appended as digits
     // rather than added. This branch shows 6 and 8, the other shows 9 and 11.
     if ( pageDiffObject.getDbOrBlGroupSelected() ) {
        diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false) + diffwiz.getMessageBundle().getMessage("0007", false) 
                              + diffwiz.getMessageBundle().getMessage("7051", false) + diffwiz.getMessageBundle().getMessage("0006", false)
                              + 6 + diffwiz.getMessageBundle().getMessage("0008", false)+ 8 );
     }
     else {
        diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false) + diffwiz.getMessageBundle().getMessage("0007", false) 
                                + diffwiz.getMessageBundle().getMessage("7051", false) + diffwiz.getMessageBundle().getMessage("0006", false)
                                + 9 + diffwiz.getMessageBundle().getMessage("0008", false) + 11);
     }
  }



  /**
   * Called when this page is selected.
   *
   @throws VtzException
   */

  public void onSelection() throws VtzException {
    super.onSelection();
  }



 /**
   Set the local reference to the diffObject for use in the page.

   @param diffObject  VtzObjectSelectDiffWizardObject that contains information about users
   choices in symbols options page.

   @see oracle.sysman.vtz.VtzDiffWizardObject

   @return void
 */
 public void saveDiffObject(VtzDiffWizardObject diffObject) {
   // Only the reference is stored. loadDefaultInitialFields reads it, so this must be called
   // before the page is first loaded.
   pageDiffObject = diffObject;
 }

 /**
   Set the local reference to the diffWiz for checking on title changes.

   @param diffWiz  VtzcDiffWiz that contains information about users
   choices in object options page.

   @see oracle.sysman.vtz.VtzcDiffWiz

   @return void
 */
 public void saveWizard(VtzcDiffWiz diffwiz) {
    // This wizard supplies the message bundle for every label on the page and receives the title
    // set in loadDefaultInitialFields.
    this.diffwiz = diffwiz;
 }

 /**
   Input page to collect information on options for comparing database objects
 */
 private LWCheckbox m_ignPhys;
 private LWCheckbox m_ignTblspc;
 private LWCheckbox m_matchConsByDef;
 private LWCheckbox m_matchConsByName;
 private LWCheckbox m_ignrNameDiff;
 private boolean m_stateIgnrNameDiff;
 private LWCheckbox m_logicalSQLCompare;
 private LWCheckbox m_compareStatistics;
 private void buildMainPanel() {

   // Registers this page so wizardValidatePage runs on validation. That is where the
   // constraint-name checkbox state is captured.
   addWizardValidateListener(this);

   // Put a title message at the top, with the vvt logo next to it.
   TextWrapper tw              = WordWrapper.getTextWrapper();
   MultiLineLabel titleMessage =
     new MultiLineLabel(tw, wiz.getMessageBundle().getMessage("7051", false));
   titleMessage.setFont(wiz.theFont);
   titleMessage.setAlignment(1);

   //Retrieve image from Image Bundle
   Image image = this.wiz.getImageBundle().getImage("1700");
   wiz.globalTracker.addImage(image, 0);

   //WestImage holds an image at the left of the page
   ImageCanvas westImage = new ImageCanvas(image);

   //Panel that forms the center of the page
   EwtContainer leftPanel = new EwtContainer();
   leftPanel.setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));
   leftPanel.setLayout(new GridLayout(1, 1));

   // Panel to hold object criteria selection fields
   EwtContainer OptionsPanel = new EwtContainer();

   // One GridBagConstraints is reused for every row. GridBagLayout.setConstraints stores a copy,
   // so each row resets every field it relies on before calling setConstraints.
   GridBagLayout gbl               = new GridBagLayout();
   GridBagConstraints gbc          = new GridBagConstraints();
   OptionsPanel.setLayout(gbl);

   /* The following few lines are to set options for ignoring
      differences in storage and tablespace attributes between
      otherwise-identical objects. */
   //Set up the label that the two check boxes appear under.
   LWLabel ignoreLabel = new LWLabel(diffwiz.getMessageBundle().getMessage("7068", false));
   gbc.gridx           = 0;
   gbc.gridy           = 0;
   // REMAINDER ends the row after each component, so the page stacks one component per row in
   // column 0.
   gbc.gridwidth       = GridBagConstraints.REMAINDER;
   gbc.insets          = new Insets(0, 0, 10, 10);
   gbc.weightx         = 1.0;
   // Every row uses the same weighty, so extra vertical space is shared evenly between rows.
   gbc.weighty         = .4;
   gbc.anchor          = GridBagConstraints.NORTHWEST;
   gbc.fill            = GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(ignoreLabel, gbc);
   OptionsPanel.add(ignoreLabel);

   // Set up the check box for ignoring differences in storage attributes.
   m_ignPhys = new LWCheckbox(diffwiz.getMessageBundle().getMessage("7055", false));

   // Set up the check box for ignoring differences in tablespace attributes.
   m_ignTblspc = new LWCheckbox(diffwiz.getMessageBundle().getMessage("7056", false));

   //Add the label placed directly above the two check boxes
   LWLabel ignoreAttrsLabel = new LWLabel(diffwiz.getMessageBundle().getMessage("7057", false));
   gbc.gridx     = 0;
   gbc.gridy     = 1;
   gbc.gridwidth = GridBagConstraints.REMAINDER;
   gbc.weightx   = 1.0;
   gbc.weighty   = .4;
   gbc.insets    = new Insets(0, 0, 0, 0);
   gbc.anchor    = GridBagConstraints.NORTHWEST;
   gbc.fill      = GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(ignoreAttrsLabel, gbc);
   OptionsPanel.add(ignoreAttrsLabel);

   //Add the Ignore storage attributes checkbox to the panel
   gbc.gridx     = 0;
   gbc.gridy     = 2;
   gbc.gridwidth = GridBagConstraints.REMAINDER;
   gbc.weightx   = 1.0;
   gbc.weighty   = .4;
   // The 30-pixel left inset indents the checkbox under its label.
   gbc.insets    = new Insets(0, 30, 0, 0);
   gbc.anchor    = GridBagConstraints.NORTHWEST;
   gbc.fill      = GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(m_ignPhys, gbc);
   OptionsPanel.add(m_ignPhys);

   //Add the Ignore Tablespace differences checkbox to the panel
   gbc.gridx     = 0;
   gbc.gridy     = 3;
   gbc.gridwidth = GridBagConstraints.REMAINDER;
   gbc.weightx   = 1.0;
   gbc.weighty   = .4;
   // The bottom and right insets of 10 separate this group from the constraint-matching group
   // below.
   gbc.insets    = new Insets(0, 30, 10, 10);
   gbc.anchor    = GridBagConstraints.NORTHWEST;
   gbc.fill      = GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(m_ignTblspc, gbc);
   OptionsPanel.add(m_ignTblspc);

   //The following are to set fields regarding matching constraints.
   //Set up the label for the two radio buttons
   LWLabel matchConsLabel =
     new LWLabel(diffwiz.getMessageBundle().getMessage("7058", false));
   gbc.gridx          = 0;
   gbc.gridy          = 4;
   gbc.gridwidth      = GridBagConstraints.REMAINDER;
   gbc.weightx        = 1.0;
   gbc.weighty        = .4;
   gbc.insets         = new Insets(0, 0, 0, 0);
   gbc.anchor         = GridBagConstraints.NORTHWEST;
   gbc.fill           = GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(matchConsLabel, gbc);
   OptionsPanel.add(matchConsLabel);

   //Label for the radio buttons
   LWLabel matchByLabel =
     new LWLabel(diffwiz.getMessageBundle().getMessage("7059", false));

   //Set up the two radio buttons
   LWCheckboxGroup matchByGroup =
     new LWCheckboxGroup();  //need a common group

   // Both buttons share matchByGroup, so they are mutually exclusive. By-definition starts
   // selected, which is why the constraint-name box starts enabled.
   m_matchConsByDef =
     new LWCheckbox(diffwiz.getMessageBundle().getMessage("7060", false), matchByGroup, true);

   m_matchConsByName =
     new LWCheckbox(diffwiz.getMessageBundle().getMessage("7061", false), matchByGroup, false);

   //add item listeners
   m_matchConsByDef.addItemListener(this); // When state of check box is changed, this listener is invoked.
   m_matchConsByName.addItemListener(this);

   EwtContainer rightPanel = new EwtContainer();
   // Puts the label and the two radio buttons side by side in three equal cells.
   rightPanel.setLayout(new GridLayout(1,3));
   rightPanel.add(matchByLabel);
   rightPanel.add(m_matchConsByDef);
   rightPanel.add(m_matchConsByName);


   //Add the components for matching constraints
   gbc.gridx     = 0;
   gbc.gridy     = 5;
   gbc.gridwidth = GridBagConstraints.REMAINDER;
   gbc.weightx   = 1.0;
   gbc.weighty   = .4;
   gbc.insets    = new Insets(0, 30, 0, 0);
   gbc.anchor    = GridBagConstraints.NORTHWEST;
   // NONE keeps this row at its preferred width, unlike the other rows, which stretch
   // horizontally.
   gbc.fill      = GridBagConstraints.NONE;
   gbl.setConstraints(rightPanel, gbc);
   OptionsPanel.add(rightPanel);

  //Set up the final check box whether to ignore differences in constraint names.
   m_ignrNameDiff =
     new LWCheckbox(diffwiz.getMessageBundle().getMessage("7062", false), true);
   // The box starts checked, but the saved state starts false. getIgnoreConstraintNameDiffsFlag
   // reports the saved state, which only follows the box after wizardValidatePage or a switch to
   // by-name.
   m_stateIgnrNameDiff = false;//default. User can change
   m_ignrNameDiff.setEnabled(true);

   //Add the final check box whether to ignore differences in constraint names.
   gbc.gridx     = 0;
   gbc.gridy     = 6;
   gbc.gridwidth = GridBagConstraints.REMAINDER;
   gbc.weightx   = 1.0;
   gbc.weighty   = .4;
   gbc.insets    = new Insets(0, 45, 10, 10); //must indent more than previous group
   gbc.anchor    = GridBagConstraints.NORTHWEST;
   gbc.fill      = GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(m_ignrNameDiff, gbc);
   OptionsPanel.add(m_ignrNameDiff);

   //Set up the label that the next two check boxes appear under.
   LWLabel sqlOptLabel = new LWLabel(diffwiz.getMessageBundle().getMessage("10414", false));
   gbc.gridx           = 0;
   gbc.gridy           = 7;
   gbc.gridwidth       = GridBagConstraints.REMAINDER;
   gbc.weightx         = 1.0;
   gbc.weighty         = .4;
   gbc.insets          = new Insets(0, 0, 0, 0);
   gbc.anchor          = GridBagConstraints.NORTHWEST;
   gbc.fill            = GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(sqlOptLabel, gbc);
   OptionsPanel.add(sqlOptLabel);

   // Put the next two check boxes in this container.
   EwtContainer boxContainer = new EwtContainer();
   // Stacks the two option checkboxes vertically in equal-height cells.
   boxContainer.setLayout(new GridLayout(2, 1));

     // Set up the check box for doing logical viewtext comparisons.
   m_logicalSQLCompare = new LWCheckbox(diffwiz.getMessageBundle().getMessage("10413", false), true);  // default
   /* Add an itemListener. When state of check box is changed, this listener is invoked. */
   m_logicalSQLCompare.addItemListener(this);
   boxContainer.add(m_logicalSQLCompare);

   // Set up the check box for comparing statistics.
   m_compareStatistics = new LWCheckbox(diffwiz.getMessageBundle().getMessage("7072", false));
   // itemStateChanged acts only on the two match buttons, so events from this box and the
   // logical-SQL box change nothing.
   m_compareStatistics.addItemListener(this);
   boxContainer.add(m_compareStatistics);

   //Add the two check boxes to the panel
   gbc.gridx     = 0;
   gbc.gridy     = 8;
   gbc.gridwidth = GridBagConstraints.REMAINDER;
   gbc.weightx   = 1.0;
   gbc.weighty   = .4;
   gbc.insets    = new Insets(0, 30, 0, 0);
   gbc.anchor    = GridBagConstraints.NORTHWEST;
   gbc.fill      = GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(boxContainer, gbc);
   OptionsPanel.add(boxContainer);

   //This panel will hold the title and the center section of the panel
   EwtContainer titlePanel = new EwtContainer();
   titlePanel.setLayout(new BorderLayout());

   // The message sits above, and the image fills the remaining space of the left column.
   titlePanel.add(titleMessage, "North");
   titlePanel.add(westImage, "Center");

   EwtContainer mainPanel = new EwtContainer();
   mainPanel.setLayout(new BorderLayout());                       // build main panel
   // Placing the options at North keeps them at their preferred height at the top instead of
   // stretching to fill the panel.
   mainPanel.add(OptionsPanel, "North");

   wizardLayout
     (titlePanel,                  // Left
      mainPanel);                  // Right
 }



 /**
   Logic to be performed on the page when it is validated

   @param  WizardEvent object
   @see   oracle.ewt.wizard.WizardEvent

   @return void
 */
 public void wizardValidatePage(WizardEvent event) {
   /* Retain the state of the ignore constraint name differences check box,
      even though we may disable it, in case the user reselects it later. */
   if (m_matchConsByDef.getState() == true) {
     // The state is saved only in by-definition mode. In by-name mode the box is forced to false,
     // and its real value was already saved when the user switched, so saving now would lose it.
     m_stateIgnrNameDiff = m_ignrNameDiff.getState();
   }
}


 /**
   Handle changes in the state of the check boxes.

   @param  event ItemEvent event

   @return void
 */
 public void itemStateChanged(ItemEvent event) {
   /* Lock up the "Ignore differences in constraint names" check box accordingly;
      when matching "by name," this option is ignored. */
   if (event.getSource() == m_matchConsByDef) {
     /* When we change state from "by name" to "by definition," restore state of
        "Ignore differences in constraint names" check box to what it was the last
        time it was used. */
     if (m_matchConsByDef.getState() == true) {
       // Reached only when by-definition becomes selected; the getState check skips the deselect
       // event the group also sends.
       m_ignrNameDiff.setState(m_stateIgnrNameDiff);  //restore state from variable
       m_ignrNameDiff.setEnabled(true);
     }
   }
   else if (event.getSource() == m_matchConsByName) {
     // The getState check ignores the event for this button losing its selection. Only a switch to
     // by-name saves and locks the box.
     if (m_matchConsByName.getState() == true) {
       /* When we disable the "Ignore differences in constraint names" check box,
          always save its state so that we won't miss any state changes. */
       m_stateIgnrNameDiff = m_ignrNameDiff.getState(); //Save state in variable
       m_ignrNameDiff.setState(false);  //LWCheckbox's state is unimportant when disabled
       m_ignrNameDiff.setEnabled(false);
     }
   }
 }


 /**
   Logic performed upon page shows.
   Sets help book and helpTopic based on current page

   @return void
 */
 public void onShow() {
   // Reset on every show, so the help topic always matches this page.
   getParent().setHelpBook("master");
   getParent().setHelpTopic("vtzComparison_Options_page_Compare_Database_Objects");
 }



 /**
   Method for accessing the check box for ignoring differences
   in tablespace attributes, when one wants to ignore tablespace attributes as well.

   @return boolean value from the check box on the page.
 */
 public boolean getIgnoreTableSpaceFlag() {
   // Reads the live checkbox state at call time.
   return m_ignTblspc.getState();
 }

 /**
   Method for accessing the check box for ignoring differences
   in storage and tablespace attributes, when one wants to ignore storage attributes as well.

   @return boolean value from the check box on the page.
 */
 public boolean getIgnoreStorageAttrsFlag() {
   return m_ignPhys.getState();
 }


 /**
   Method for accessing the radio button that corresponds to matching
   constraints by name.

   @return boolean value from the check box on the page.
 */
 public boolean getMatchConstraintsByNameFlag() {
   // True means match by name. Because of the group, false means match by definition.
   return m_matchConsByName.getState();
 }


 /**
   Method for accessing the check box for certain constraint names
   in the source database while still matching those constraints by definition.

   @return boolean value from the check box on the page.
 */
 public boolean getIgnoreConstraintNameDiffsFlag() {
   /* Return the state of the persistent check box variable. When going forward,
      the corresponding check box may be locked up, but it represents the state
      it had when the page was last closed. When going backward, the variable
      stores the state that was never applied, but this doesn't matter because
      comparisons weren't done backward. */
   return m_stateIgnrNameDiff;
 }

 /**
   Method for accessing the check box for doing logical-SQL comparisons.

   @return boolean value from the check box on the page.
 */
 public boolean getLogicalSQLCompareFlag() {
   return m_logicalSQLCompare.getState();
 }


 /**
   Method for accessing the check box for compare database statistics.

   @return boolean value from the check box on the page.
 */
 public boolean getCompareStatisticsFlag() {
   return m_compareStatistics.getState();
 }


} // End VtzcConstOptionsPage
