package oracle.sysman.vtz.vtzc;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.event.Cancelable;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzDualSourceWizardPage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Page where the user picks the left and right databases. On validation it opens a session to each
 * before the wizard may move on.
 */
public class VtzcDatabasesWizardPage extends VtzDualSourceWizardPage
                                  implements  ItemListener,
                                              WizardValidateListener {

  private String title;
  private Target[] m_lserviceList = null;
  private Target[] m_rserviceList = null;
  /**
   * When setDefaultContext is never called, getDefaultContext returns this empty string.
   * setDefaultDB then selects nothing unless a listbox item equals it.
   */
  private String   m_defaultDB = "";

  public VtzDiffWizardObject pageDiffObject;
  public VtzcDiffWiz diffwiz;
  public VtzcDatabasesWizardPage(EwtContainer container, String title,
                                   String image, VtzBaseWizard wiz)
                               throws MalformedURLException {
    super(container, title, "", wiz);
    this.title = title;
  }

 /**
   Set the local reference to the diffObject for use in the page.

   @param diffObject  VtzObjectSelectDiffWizardObject that contains information about users
   choices in symbols options page.

   @see oracle.sysman.vtz.VtzDiffWizardObject

   @return void
 */
 public void saveDiffObject(VtzDiffWizardObject diffObject) {
   pageDiffObject = diffObject;
 }

 /**
   Set the local reference to the diffWiz for checking on title changes.

   @param diffWiz  VtzcDiffWiz that contains information about users
   choices in databases page.

   @see oracle.sysman.vtz.VtzcDiffWiz

   @return void
 */
 public void saveWizard(VtzcDiffWiz diffwiz) {
    this.diffwiz = diffwiz;
 }

 /**
   Loads the image associated with the page.

   @return imagebuffer with the image associated with this page.
 */
 public  Image loadPageImage() {
   return wiz.getImageBundle().getImage("1711");
 }


 /**
   Page-unique extra method to add the controls to the page

   @return void
 */
 public void addControls() {

   // Runs the base setup before the inherited intro label and group panels get their texts and
   // borders below.
   super.addControls();

   // Set the text of intro message for the page.
   m_introLabel.setText(diffwiz.getMessageBundle().getMessage("7035", false));

   // Set the title for the first Group Panel.
   leftDatabasePanel.setBorderPainter
     (UIManager.createGroupBoxPainter(diffwiz.getMessageBundle().getMessage("7036", false)));

   // Set the title for the second Group Panel.
   rightDatabasePanel.setBorderPainter
     (UIManager.createGroupBoxPainter(diffwiz.getMessageBundle().getMessage("7037", false)));
}

 /**
   Page-unique extra methods to add the current panels to the page

   @return void
 */
 public void  addCurrentPanels() {
   super.addCurrentPanels();
 }

 /**
  * Required by ItemListener; item changes on this page trigger no action here.
  */
 public void itemStateChanged(ItemEvent event) {
 } // end itemStateChanged


/**
 * Method defining tasks to be performed upon entering the page.
 *
 * @return void
 **/

 public void loadDefaultInitialFields(){
    /* user is bringing up a fresh page. */

    diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false) + diffwiz.getMessageBundle().getMessage("0007", false) 
                                + diffwiz.getMessageBundle().getMessage("7038", false) 
                                + diffwiz.getMessageBundle().getMessage("0006", false) + 2 + diffwiz.getMessageBundle().getMessage("0008", false) + 11);
    
      String defaultDB = null;


      // The wait cursor is reset at the end, on both the populated and the empty-list path.
      wiz.getVtzApp().setWaitCursor();

      // Load the list of available databases into the listboxes.
      m_lserviceList = diffwiz.loadDatabases(ldbnamesListBox);
      m_rserviceList = diffwiz.loadDatabases(rdbnamesListBox);

      // Both lists must hold at least one database; otherwise Next stays disabled.
      if ((ldbnamesListBox.getItemCount() > 0) &&
           (rdbnamesListBox.getItemCount() > 0)) {
         // select the items in the repository
         diffwiz.selectItem(ldbnamesListBox, rdbnamesListBox);

         // The default context is applied only when no names were chosen before, so a revisit
         // keeps the earlier choice. Both names must be non-null here.
         if (pageDiffObject.getLeftDatabaseName().equals("") &&
              pageDiffObject.getRightDatabaseName().equals("")) {
              defaultDB = this.getDefaultContext();
              setDefaultDB(defaultDB);
         }

         // update the info with the current selections
         pageDiffObject.setLeftDatabaseName(ldbnamesListBox.getSelectedItem());
         pageDiffObject.setRightDatabaseName(rdbnamesListBox.getSelectedItem());
         // Used for its side effect of enabling or disabling Next; the return value is ignored.
         canAdvance();
      }
      else  {
         setCanAdvance(false);
      }
      wiz.getVtzApp().setDefaultCursor();

      super.forceLayout();

      // Make the Selection List initially visible to the user
      // when the page is brought up for the first time.
      super.setFocus();

      return;
 }

/**
 * Sets the default values in the listbox
 *
 * @param defaultDb represents the default Database value in the listboxes
 * @return void
 **/

 public void setDefaultDB(String defaultDB) {

      // Declared outside the loops so its value after a loop tells whether a match was found. It
      // equals the item count when there was none.
      int i;

      if (ldbnamesListBox.getItemCount() > 0)
      {
        // Set the default context
        for (i=0; i<ldbnamesListBox.getItemCount(); i++)
        {
           // equals returns false for a null defaultDB, so null matches no item.
           if (ldbnamesListBox.getItem(i).equals(defaultDB) )
              break;   //found match
        }
        // For example, with 3 items and no match, i ends at 3 and the current selection is left
        // unchanged.
        if (i < ldbnamesListBox.getItemCount())
           // a default set for the listbox
           ldbnamesListBox.select(i);
      }

      if (rdbnamesListBox.getItemCount() > 0)
      {
        // Set the default context
        for (i=0; i<rdbnamesListBox.getItemCount(); i++)
        {
           if (rdbnamesListBox.getItem(i).equals(defaultDB) )
              break;   //found match
        }
        if (i < rdbnamesListBox.getItemCount())
           // a default set for the listbox
           rdbnamesListBox.select(i);
      }
      return;
 }

 /**
 * Sets the default context
 *
 * @param defaultDb the default context
 * @return void
 **/

 public void setDefaultContext(String s) {
   // Read by loadDefaultInitialFields only when both database names are still empty.
   m_defaultDB = s;
 }


 /**
 * Gets the default context
 *
 * @return the default context
 **/

 public String getDefaultContext() {
   return (m_defaultDB);
 }




/**
 * Validate objects' parameters
 *
 * @return boolean if errors have occurred in creating sessions
 *         on selected source and target service names
 **/

 public boolean validateMultiDatabaseParams() {

  // Returns true to make the caller cancel the page: Next not allowed, a session not created, or
  // an exception while connecting. Returns false only when both sessions exist.
  String errMsg = "";
  String warningMessage1 = (diffwiz.getMessageBundle().getMessage("7053", false));
  String warningMessage2 = (diffwiz.getMessageBundle().getMessage("7054", false));

  // If cannot advance, end, this is an invalid validation
  if (!canAdvance() )
    return true;

  // Disable the next button.
  setCanAdvance(false);

   // Load Wait Cursor
   wiz.getVtzApp().setWaitCursor();


   // Remember the current selections.
   pageDiffObject.setOldLeftDatabaseName(ldbnamesListBox.getSelectedItem());
   // These are cleared by the caller on cancel and overwritten with the validated names on
   // success.
   pageDiffObject.setOldRightDatabaseName(rdbnamesListBox.getSelectedItem());

   // make the connection for the left side database
   // Database base Left Side, Create Source Session.
   try {
      // Any session from an earlier visit is closed before a new one is created, so revisiting
      // does not leave the old connection open.
      if ((pageDiffObject.getSession1()) != null)
         (pageDiffObject.getSession1()).close();

      (pageDiffObject).createSession1();

      // A null session without an exception cancels the page silently, leaving the user on it to
      // change the selection.
      if ((pageDiffObject).getSession1() == null) {
        // User entered bad information, allow them to fix it by not
        // bringing up an error message, just reset cursor and exit.
        wiz.getVtzApp().setDefaultCursor();
        return true;
      }
   } catch (VdbSQLException eConnectError1) {
      // The message is warning 7053, the database name and ".", the exception reason and ".", then
      // warning 7054. It is passed to exitApp with code 1.
      errMsg += (warningMessage1) + (pageDiffObject.getLeftDatabaseName()) + ".";
      errMsg += (eConnectError1.reason)+".";
      errMsg += (warningMessage2);
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errMsg);
      wiz.getVtzApp().setDefaultCursor();
      VxxtTRACE.out(eConnectError1.reason);
      VxxtTRACE.stackTrace(eConnectError1);
      return true;
   } catch (VdbLostConnectionException eConnectError2) {
      errMsg += (warningMessage1) + (pageDiffObject.getLeftDatabaseName()) + ".";
      errMsg += (eConnectError2.reason)+".";
      errMsg += (warningMessage2);
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errMsg);
      wiz.getVtzApp().setDefaultCursor();
      VxxtTRACE.out(eConnectError2.reason);
      VxxtTRACE.stackTrace(eConnectError2);
      return true;
   }

   // make the connection for the right side database
   // Database base Target Side, Create Target Session.
   try {
      // If the right side fails, the left session created above stays open until the next attempt
      // closes it.
      if ((pageDiffObject.getSession2()) != null)
         (pageDiffObject.getSession2()).close();

      (pageDiffObject).createSession2();

      if ((pageDiffObject).getSession2() == null) {
   // User entered bad information, allow them to fix it by not
   // bringing up an error message, just reset cursor and exit.
        wiz.getVtzApp().setDefaultCursor();
        return true;
     }
   } catch (VdbSQLException eConnectError1) {
      errMsg += (warningMessage1) + (pageDiffObject.getRightDatabaseName()) + ".";
      errMsg += (eConnectError1.reason)+".";
      errMsg += (warningMessage2);
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errMsg);
      VxxtTRACE.out(eConnectError1.reason);
      VxxtTRACE.stackTrace(eConnectError1);
      return true;
    } catch (VdbLostConnectionException eConnectError2) {
      errMsg += (warningMessage1) + (pageDiffObject.getRightDatabaseName()) + ".";
      errMsg += (eConnectError2.reason)+".";
      errMsg += (warningMessage2);
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errMsg);
      wiz.getVtzApp().setDefaultCursor();
      VxxtTRACE.out(eConnectError2.reason);
      VxxtTRACE.stackTrace(eConnectError2);
      return true;
    }

   // Return Cursor and Return
   wiz.getVtzApp().setDefaultCursor();
   // Both sessions now exist; the caller records the names as validated.
   return false;   // both sessions were created
 }



 /**
   Overridden method to provide new functionality to cancel

   @param eventObj  the associated WizardEvent that has been cancelled.
   @return void
 */
 public void wizardValidatePage(WizardEvent eventObj) {
   // Store the current selections in the diff object.
   pageDiffObject.setLeftDatabaseName(ldbnamesListBox.getSelectedItem());
   // Stored before validation so the connection attempt and any error text use the current
   // selections.
   pageDiffObject.setRightDatabaseName(rdbnamesListBox.getSelectedItem());


    // True means cancel. The event is then cast to Cancelable, so it must implement that
    // interface.
    boolean cancelFlag = validateMultiDatabaseParams();
   // if it cannot verify valid parameters, cancel out of the page and return.
   if (cancelFlag) {
      ((Cancelable) eventObj).cancel();
      // cancel any settings
      pageDiffObject.setOldLeftDatabaseName("");
      // The old names are cleared so no selection counts as validated after a failed attempt.
      pageDiffObject.setOldRightDatabaseName("");
      // validateMultiDatabaseParams disabled Next; it is re-enabled so the user can retry.
      setCanAdvance(true);  // re-enable the button
      return;
   }

   // connection has been verified, save the selected names
   if (cancelFlag == false) {
      // After success the old names match the names just validated.
      pageDiffObject.setOldLeftDatabaseName(pageDiffObject.getLeftDatabaseName());
      pageDiffObject.setOldRightDatabaseName(pageDiffObject.getRightDatabaseName());
   }

   return;
 }


 /**
   Enables the next button only when both databases are selected.
   @return boolean
 */
 public boolean canAdvance() {

   // An empty name means no database was chosen. Both sides are required, and neither name may be
   // null.
   if (!pageDiffObject.getLeftDatabaseName().equals("") &&
       !pageDiffObject.getRightDatabaseName().equals("") ) {
     setCanAdvance(true);
     return true;
   }
   else {
     setCanAdvance(false);
     return false;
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
   getParent().setHelpTopic("vtzSelect_Databases_page_Compare_Database_Objects");
 }

} // End VtzcDatabasesWizardPage
