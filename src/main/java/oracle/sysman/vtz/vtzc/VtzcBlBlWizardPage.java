/*
 * Wizard page where the user picks a left and a right baseline, each by owner, name and version,
 * for comparison. loadDefaultInitialFields fills both sides, and owners that are still empty
 * default to the domain user. itemStateChanged reloads the lists that depend on a changed owner or
 * name. Each side's versions come from a backend baseline object built from the id the wizard
 * keeps in the shared diff object. wizardValidatePage blocks advancing while either version list
 * is empty; otherwise it copies the selections and baseline objects into the diff object and the
 * wizard. saveDiffObject and saveWizard must be called before controls are added or fields are
 * loaded, since both fields are used there.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzDualSourceWizardPage;

/**
 * This is the Baseline to Baseline page of Compare Baselines wizard
 */

public class VtzcBlBlWizardPage extends VtzDualSourceWizardPage  implements ItemListener, WizardValidateListener{

   /**
    * Shared with the wizard: receives the chosen owners, names and versions, and supplies the
    * baseline ids that the backend objects are built from.
    */
   public VtzDiffWizardObject pageDiffObject;
   public VtzcDiffWiz diffwiz;
   private String title;

   /**
    * Each side keeps a pair: the tier object and its narrowed backend baseline. The pair is
    * replaced on every version load and passed to the wizard on validation.
    */
   private VbozBaseline m_lvbozBaseline=null;
   private VtozBaseline m_lvtozBaseline = null;

   private VbozBaseline m_rvbozBaseline=null;
   private VtozBaseline m_rvtozBaseline = null;

   /**
    * Owner currently chosen per side. It stays empty until the first load or owner selection, so
    * the domain-user default applies only once.
    */
   String lcurBLUser = "";
   String rcurBLUser = "";


   /**
    * introStr is not passed on: the parent gets an empty intro, and addControls sets the intro
    * label text from the message bundle.
    */
   public VtzcBlBlWizardPage(
         EwtContainer parent,
         String headerStr,
         String introStr,
         VtzBaseWizard wiz) throws MalformedURLException {
      super(parent,headerStr,"",wiz);
      title = headerStr;
   }

   public void saveDiffObject (VtzDiffWizardObject dwo) {
      pageDiffObject = dwo;
   }
   
   public void saveWizard (VtzcDiffWiz w) {
      diffwiz = w;
   }

   public Image loadPageImage () {

      StringBuffer imagePath = new StringBuffer();

      imagePath.append("1707");

      return this.wiz.getImageBundle().getImage(imagePath.toString());
   }

   public void addControls() {

      // Uses diffwiz, so saveWizard must have been called first.
      super.addControls();
      m_introLabel.setText(diffwiz.getMessageBundle().getMessage("7050",false));
      leftDatabasePanel.setBorderPainter(UIManager.createGroupBoxPainter(diffwiz.getMessageBundle().getMessage("7045",false)));
      rightDatabasePanel.setBorderPainter(UIManager.createGroupBoxPainter(diffwiz.getMessageBundle().getMessage("7046",false)));
   }

   public void addCurrentPanels() {

      // The boolean picks the side: true builds the left panel, false the right.
      leftDatabasePanel = super.addBLControl(true);
      rightDatabasePanel = super.addBLControl(false);

   }

   /**
    * Only SELECTED events do anything. An owner change reloads that side's names, selects one and
    * reloads its versions. A name change reloads only the versions. canAdvance runs for every
    * event, deselections included.
    */
   public void itemStateChanged (ItemEvent ie) {
      if (ie.getSource() == lblOwnersChoice) {
         if (ie.getStateChange() == ItemEvent.SELECTED)  {
            String cURUser = ((LWChoice)ie.getSource()).getSelectedItem();
            lcurBLUser = cURUser;
            // The last argument picks the side, 0 for left and 1 for right, as with setBaselineId.
            diffwiz.loadBaselines(ldbnamesListBox,lcurBLUser, 0);
            diffwiz.selectItem(ldbnamesListBox, null);
            loadLeftBaselineVersions();
         }
      }
      if (ie.getSource() == rblOwnersChoice) {
         if (ie.getStateChange() == ItemEvent.SELECTED)  {
            String cURUser = ((LWChoice)ie.getSource()).getSelectedItem();
            rcurBLUser = cURUser;
            diffwiz.loadBaselines(rdbnamesListBox,rcurBLUser, 1);
            diffwiz.selectItem(null,rdbnamesListBox);
            loadRightBaselineVersions();
         }
      }
      if (ie.getSource() == ldbnamesListBox) {
         if (ie.getStateChange() == ItemEvent.SELECTED)  {
            loadLeftBaselineVersions();
         }
      }
      if (ie.getSource() == rdbnamesListBox) {
         if (ie.getStateChange() == ItemEvent.SELECTED)  {
            loadRightBaselineVersions();
         }
      }
      canAdvance();
   }

   public void loadDefaultInitialFields() {
      diffwiz.setTitle(
      diffwiz.getMessageBundle().getMessage("7009",false) +
      diffwiz.getMessageBundle().getMessage("0007",false) +
      diffwiz.getMessageBundle().getMessage("7049",false) +
      diffwiz.getMessageBundle().getMessage("0006",false) +
      2 +
      diffwiz.getMessageBundle().getMessage("0008",false) +
      11 );
      wiz.getVtzApp().setWaitCursor();
      // Versions are cleared here because loadLeftBaselineVersions returns early on an empty name
      // list without clearing. A side with no names then ends with no versions, and validation
      // fails.
      m_lversionChoice.removeAll();
      // Initialize the baseline users

      if (lcurBLUser.equals("")) {
         lcurBLUser = VtzApp.getDomainUser();
      }
      pageDiffObject.setLeftBaselineUser(lcurBLUser);

      m_rversionChoice.removeAll();

      if (rcurBLUser.equals("")) {
         rcurBLUser = VtzApp.getDomainUser();
      }
      pageDiffObject.setRightBaselineUser(rcurBLUser);

      diffwiz.loadBaselineUsers(lblOwnersChoice);
      diffwiz.loadBaselineUsers(rblOwnersChoice);
      // Owner items are selected only when both choices have entries.
      if (lblOwnersChoice.getItemCount() >0 && rblOwnersChoice.getItemCount() > 0){
         diffwiz.selectBaselineUserChoiceItem(lblOwnersChoice,rblOwnersChoice);
      }
      diffwiz.loadBaselines(ldbnamesListBox, lcurBLUser, 0);
      diffwiz.loadBaselines(rdbnamesListBox, rcurBLUser, 1);

      // Each side gets a selected name and a stored baseline id only when its list has entries;
      // otherwise the id from an earlier visit stays.
      if (ldbnamesListBox.getItemCount() > 0) {
         diffwiz.selectItem(ldbnamesListBox, null);
         diffwiz.setBaselineId(ldbnamesListBox, 0);
      }
      if (rdbnamesListBox.getItemCount() > 0){
         diffwiz.selectItem(null,rdbnamesListBox);
         diffwiz.setBaselineId(rdbnamesListBox, 1);
      }
      // Each load returns early if its name list is empty, leaving the cleared version choice
      // empty.
      loadLeftBaselineVersions();
      loadRightBaselineVersions();

      if (m_lversionChoice.getItemCount() >0 && m_rversionChoice.getItemCount() > 0){
         diffwiz.selectBaselineVersionChoiceItem(m_lversionChoice,m_rversionChoice);
      }
      wiz.getVtzApp().setDefaultCursor();
      forceLayout();
      setFocus();
      canAdvance();
   }

   /**
    * If either version list is empty, an alert is shown, the event is canceled and nothing is
    * stored. Otherwise the ids are set first, then owners, names, baseline objects and versions
    * are copied per side.
    */
   public void wizardValidatePage(WizardEvent we) {
      if (m_lversionChoice.getItemCount() ==0 || m_rversionChoice.getItemCount() == 0){
         VtzApp vtzapp = wiz.getVtzApp();
         AppAlert alert = vtzapp.getEwtAlert(diffwiz.getMessageBundle().getMessage("10301",false), 1, 4);
         alert.runAlert();
         alert.dispose();
         ((Cancelable)we).cancel();
         return;
      }
      diffwiz.setBaselineId(ldbnamesListBox,0);
      diffwiz.setBaselineId(rdbnamesListBox,1);
      pageDiffObject.setLeftBaselineUser(lblOwnersChoice.getSelectedItem());
      pageDiffObject.setLeftDatabaseName(ldbnamesListBox.getSelectedItem());
      pageDiffObject.setRightBaselineUser(rblOwnersChoice.getSelectedItem());
      pageDiffObject.setRightDatabaseName(rdbnamesListBox.getSelectedItem());
      diffwiz.setLVtozBaseline(m_lvtozBaseline);
      diffwiz.setLVbozBaseline(m_lvbozBaseline);
      pageDiffObject.setLeftBaselineVersion(m_lversionChoice.getSelectedItem());
      // Reads the version back from the diff object, so the setLeftBaselineVersion call above must
      // come first.
      diffwiz.convertLeftBlVersionNo(pageDiffObject.getLeftBaselineVersion());
      diffwiz.setRVtozBaseline(m_rvtozBaseline);
      diffwiz.setRVbozBaseline(m_rvbozBaseline);
      pageDiffObject.setRightBaselineVersion(m_rversionChoice.getSelectedItem());
      diffwiz.convertRightBlVersionNo(pageDiffObject.getRightBaselineVersion());
   }

   /**
    * Advancing needs both name lists non-empty with a selection (index other than -1). Version
    * lists are only checked later, in wizardValidatePage.
    */
   private void canAdvance() {
      if (ldbnamesListBox.getItemCount() > 0 && ldbnamesListBox.getSelectedIndex() != -1
            && rdbnamesListBox.getItemCount() > 0 && rdbnamesListBox.getSelectedIndex() != -1) {
         setCanAdvance(true);
      } else {
         setCanAdvance(false);
      }
   }

   // help
   public void onShow() {
      // Selects the help book and topic shown for this page.
      getParent().setHelpBook("master");
      getParent().setHelpTopic("vtzSelect_Baselines_Compare_Database_Objects");
   }

   /**
    * An empty name list returns early and leaves the current version entries in place. If any of
    * the three errors occurs, an alert is shown, the version choice is left empty and the
    * baseline fields keep their previous contents. The cursor is reset in every case.
    */
   private void loadLeftBaselineVersions() {
      try {
         int dbnamesCnt = ldbnamesListBox.getItemCount();
         if ( dbnamesCnt == 0)
         {
            return;
         }
         wiz.getVtzApp().setWaitCursor();
         m_lversionChoice.removeAll();
         // Must come before createLeftBackendBaselineObject, which reads the left baseline id from
         // the diff object.
         diffwiz.setBaselineId( ldbnamesListBox, 0);
         createLeftBackendBaselineObject();
         showLeftVersionNumbers(m_lvbozBaseline.getVersions());
      }catch (VtoCreationFailureException vtocfe) {
         VtzApp vtzapp = wiz.getVtzApp();
         // The three handlers build the same alert: message pieces around the exception's own
         // text. None of them rethrows.
         AppAlert alert = vtzapp.getEwtAlert(diffwiz.getMessageBundle().getMessage("9059",false)+ vtocfe.getMessage() +
            diffwiz.getMessageBundle().getMessage("9008",false)+ "  " + diffwiz.getMessageBundle().getMessage("9060",false),  1,4);
         alert.runAlert();
         alert.dispose();
      } catch (VdbSQLException vdbsqle) {
         VtzApp vtzapp = wiz.getVtzApp();
         AppAlert alert = vtzapp.getEwtAlert(diffwiz.getMessageBundle().getMessage("9059",false)+ vdbsqle.getMessage() +
            diffwiz.getMessageBundle().getMessage("9008",false)+ "  " + diffwiz.getMessageBundle().getMessage("9060",false),  1,4);
         alert.runAlert();
         alert.dispose();
      } catch (VdbLostConnectionException vdblce){
         VtzApp vtzapp = wiz.getVtzApp();
         AppAlert alert = vtzapp.getEwtAlert(diffwiz.getMessageBundle().getMessage("9059",false)+ vdblce.getMessage() +
            diffwiz.getMessageBundle().getMessage("9008",false)+ "  " + diffwiz.getMessageBundle().getMessage("9060",false),  1,4);
         alert.runAlert();
         alert.dispose();
      } finally {
         wiz.getVtzApp().setDefaultCursor();
      }
   }

   /**
    * Builds the tier baseline from the stored id with the wizard's session and server, then
    * narrows its backend object to a VbozBaseline. The owner read into curUser takes no part in
    * this.
    */
   private void createLeftBackendBaselineObject() throws VtoCreationFailureException{
      /* Create the Backend VtozBaseline and VbozBaseline object from
      the baseline ID.  */
      String curUser = this.lblOwnersChoice.getSelectedItem();
      String blid = pageDiffObject.getLeftBaselineId();
      m_lvtozBaseline = diffwiz.getNewVtozBaseline(blid,
                                                    diffwiz.getRepIDLSession(),
                                                    diffwiz.getVboServer(),
                                                    wiz);

      m_lvbozBaseline = VbozBaselineHelper.narrow(m_lvtozBaseline.getBackendObj());
   }

   /**
    * A null array leaves the choice empty. Otherwise entry 7266 always comes first, 7267 follows
    * only when there is more than one version, and then comes the first column of each row. Three
    * rows give 5 entries and one row gives 2. An empty array still gives 1 entry, which is enough
    * to pass validation.
    */
   private void showLeftVersionNumbers(String[][] versionNumbers)
   {
      this.m_lversionChoice.removeAll();

      if (versionNumbers != null) {
         int numVnumber = versionNumbers.length;
         // Leading option entries, followed by the version numbers
         this.m_lversionChoice.add(diffwiz.getMessageBundle().getMessage("7266",false));

         if (numVnumber > 1)
            this.m_lversionChoice.add(diffwiz.getMessageBundle().getMessage("7267",false));

         for (int i = 0; i < numVnumber; i++)
            this.m_lversionChoice.add(versionNumbers[i][0]);

      }
   }

   /**
    * Mirrors loadLeftBaselineVersions for the right side, using side index 1 and the right
    * controls and fields.
    */
   private void loadRightBaselineVersions() {
      try{

         int dbnamesCnt = rdbnamesListBox.getItemCount();
         if ( dbnamesCnt == 0)
         {
            return;
         }
         wiz.getVtzApp().setWaitCursor();
         m_rversionChoice.removeAll();
         diffwiz.setBaselineId( rdbnamesListBox, 1);
         createRightBackendBaselineObject();
         showRightVersionNumbers(m_rvbozBaseline.getVersions());
      }catch (VtoCreationFailureException vtocfe) {
         VtzApp vtzapp = wiz.getVtzApp();
         AppAlert alert = vtzapp.getEwtAlert(diffwiz.getMessageBundle().getMessage("9059",false)+ vtocfe.getMessage() +
            diffwiz.getMessageBundle().getMessage("9008",false)+ "  " + diffwiz.getMessageBundle().getMessage("9060",false),  1,4);
         alert.runAlert();
         alert.dispose();
      } catch (VdbSQLException vdbsqle) {
         VtzApp vtzapp = wiz.getVtzApp();
         AppAlert alert = vtzapp.getEwtAlert(diffwiz.getMessageBundle().getMessage("9059",false)+ vdbsqle.getMessage() +
            diffwiz.getMessageBundle().getMessage("9008",false)+ "  " + diffwiz.getMessageBundle().getMessage("9060",false),  1,4);
         alert.runAlert();
         alert.dispose();
      } catch (VdbLostConnectionException vdblce){
         VtzApp vtzapp = wiz.getVtzApp();
         AppAlert alert = vtzapp.getEwtAlert(diffwiz.getMessageBundle().getMessage("9059",false)+ vdblce.getMessage() +
            diffwiz.getMessageBundle().getMessage("9008",false)+ "  " + diffwiz.getMessageBundle().getMessage("9060",false),  1,4);
         alert.runAlert();
         alert.dispose();
      } finally {
         wiz.getVtzApp().setDefaultCursor();
      }
   }
   /**
    * Same as createLeftBackendBaselineObject, but for the right baseline id and fields.
    */
   private void createRightBackendBaselineObject() throws VtoCreationFailureException{
      /* Create the Backend VtozBaseline and VbozBaseline object from
      the baseline ID..  */
      String curUser = this.rblOwnersChoice.getSelectedItem();
      String blid = pageDiffObject.getRightBaselineId();
      m_rvtozBaseline = diffwiz.getNewVtozBaseline(blid,
                                                    diffwiz.getRepIDLSession(),
                                                    diffwiz.getVboServer(),
                                                    wiz);
      m_rvbozBaseline = VbozBaselineHelper.narrow(m_rvtozBaseline.getBackendObj());
   }
   /**
    * Same rules as showLeftVersionNumbers, applied to the right version choice.
    */
   private void showRightVersionNumbers(String[][] versionNumbers)
   {
      this.m_rversionChoice.removeAll();
      if (versionNumbers != null) {
         int numVnumber = versionNumbers.length;
         // Leading option entries, followed by the version numbers
         this.m_rversionChoice.add(diffwiz.getMessageBundle().getMessage("7266",false));
         if (numVnumber > 1)
            this.m_rversionChoice.add(diffwiz.getMessageBundle().getMessage("7267",false));
         for (int i = 0; i < numVnumber; i++)
            this.m_rversionChoice.add(versionNumbers[i][0]);
      }
   }
}
