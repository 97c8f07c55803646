/*
 * A wizard page where the user picks a baseline (owner, baseline name, version) on the left and a
 * database on the right for a comparison. saveDiffObject and saveWizard must run before
 * addControls, loadDefaultInitialFields or any event, because those dereference pageDiffObject and
 * diffwiz. loadDefaultInitialFields fills the owner, baseline, database and version lists through
 * diffwiz, and itemStateChanged reloads baselines and versions as the owner or baseline changes.
 * wizardValidatePage copies the selections into pageDiffObject, opens a session to the right
 * database through validateMultiDatabaseParams, and cancels the page move on failure.
 */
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
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.target.Target;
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
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Class for Baseline and DB version selection
 * 
 */

public class VtzcBlDbWizardPage extends VtzDualSourceWizardPage implements ItemListener, WizardValidateListener
{
  /**
   * Shared exchange object: receives the left baseline user, name and version and the right
   * database name, and holds the second session.
   */
  public VtzDiffWizardObject pageDiffObject;

  public VtzcDiffWiz diffwiz;

  private String title;

  /**
   * Targets returned when the right database list is filled.
   */
  private Target[] m_serviceList = null;

  /**
   * Set by setDefaultContext; preselects a right database only when pageDiffObject has no right
   * database name yet.
   */
  private String m_defaultDB = "";

  /**
   * Narrowed from m_vtozBaseline's backend object; both are rebuilt each time versions load and
   * are handed to diffwiz on validation.
   */
  private VbozBaseline m_vbozBaseline = null;

  private VtozBaseline m_vtozBaseline = null;

  /**
   * Current baseline owner; empty means not chosen yet, so loadDefaultInitialFields falls back to
   * the domain user.
   */
  String curBLUser = "";

  public VtzcBlDbWizardPage(EwtContainer parent, String name, String func, VtzBaseWizard wiz) throws MalformedURLException
  {
    super(parent, name, "", wiz);
    this.title = name;
  }

  /**
   * Save wizard object which is used for in memory data exchange page by page. Instead of base wizard, use database diff wizard object.
   * 
   * @param object
   */
  public void saveDiffObject(VtzDiffWizardObject object)
  {
    this.pageDiffObject = object;
  }

  /**
   * saves a reference to wizard.
   * 
   * @param object
   */
  public void saveWizard(VtzcDiffWiz object)
  {
    this.diffwiz = object;
  }

  public Image loadPageImage()
  {
    return (wiz.getImageBundle().getImage("1708"));
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.vtz.VtzDualSourceWizardPage#addControls()
   */
  public void addControls()
  {
    super.addControls();
    // Texts come from diffwiz's message bundle, so saveWizard must have been called first.
    m_introLabel.setText(diffwiz.getMessageBundle().getMessage("7047", false));
    leftDatabasePanel.setBorderPainter(UIManager.createGroupBoxPainter(diffwiz.getMessageBundle().getMessage("7045", false)));
    rightDatabasePanel.setBorderPainter(UIManager.createGroupBoxPainter(diffwiz.getMessageBundle().getMessage("7037", false)));
  }

  /**
   * Adds the baseline selection group box on the left and the database selection group box on the right of the dual panel
   * 
   */
  public void addCurrentPanels()
  {
    leftDatabasePanel = super.addBLControl(true);
    rightDatabasePanel = super.addDBControl(false);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Only SELECTED events act, so a deselect/select pair does not reload twice; an owner change
    // reloads that owner's baselines, selects one and refreshes versions.
    if ((e.getSource() == lblOwnersChoice) && (e.getStateChange() == ItemEvent.SELECTED))
    {
      curBLUser = lblOwnersChoice.getSelectedItem();
      diffwiz.loadBaselines(ldbnamesListBox, curBLUser, 0);
      diffwiz.selectItem(ldbnamesListBox, null);
      loadBaselineVersions();
    }
    if ((e.getSource() == ldbnamesListBox) && (e.getStateChange() == ItemEvent.SELECTED))
    {
      loadBaselineVersions();
    }
    // Runs for every event, deselections included, so the Next state always follows the current
    // selections.
    canAdvance();
  }

  /**
   * Initial Loading of page fields. load baselines, version and db names through loadbaselines loadversions and loaddatabases
   * functions
   */
  public void loadDefaultInitialFields()
  {

    // The title is joined from several message texts, with the integers 2 and 11 appended as text.
    diffwiz.setTitle(diffwiz.getMessageBundle().getMessage("7009", false) + diffwiz.getMessageBundle().getMessage("0007", false)
        + diffwiz.getMessageBundle().getMessage("7048", false) + diffwiz.getMessageBundle().getMessage("0006", false) + 2
        + diffwiz.getMessageBundle().getMessage("0008", false) + 11);

    wiz.getVtzApp().setWaitCursor();

    // Cleared first because loadBaselineVersions returns without clearing when no baseline exists;
    // an empty version list then makes wizardValidatePage refuse to advance.
    m_lversionChoice.removeAll();

    if (curBLUser.equals(""))
    {
      curBLUser = (VtzApp.getDomainUser());
    }
    pageDiffObject.setLeftBaselineUser(curBLUser);
    diffwiz.loadBaselineUsers(lblOwnersChoice);
    if (lblOwnersChoice.getItemCount() > 0)
    {
      diffwiz.selectBaselineUserChoiceItem(lblOwnersChoice, null);
    }

    // Baselines load for curBLUser, which on revisits keeps the owner chosen earlier in
    // itemStateChanged.
    diffwiz.loadBaselines(ldbnamesListBox, curBLUser, 0);
    m_serviceList = diffwiz.loadDatabases(rdbnamesListBox);

    if (ldbnamesListBox.getItemCount() > 0)
    {
      diffwiz.selectItem(ldbnamesListBox, null);
      diffwiz.setBaselineId(ldbnamesListBox, 0);
    }

    if (rdbnamesListBox.getItemCount() > 0)
    {
      diffwiz.selectItem(null, rdbnamesListBox);
      // The default database is applied only on a first visit; the selected item is then written
      // back so pageDiffObject matches the list.
      if (pageDiffObject.getRightDatabaseName().equals(""))
      {
        setDefaultDB(getDefaultContext());
      }
      pageDiffObject.setRightDatabaseName(rdbnamesListBox.getSelectedItem());
    }
    loadBaselineVersions();
    if (m_lversionChoice.getItemCount() > 0)
    {
      diffwiz.selectBaselineVersionChoiceItem(m_lversionChoice, null);
    }

    wiz.getVtzApp().setDefaultCursor();
    super.forceLayout();
    super.setFocus();
    // Called last so Next reflects the final list selections.
    canAdvance();
  }

  /**
   * @param defaultDB
   */
  public void setDefaultDB(String defaultDB)
  {
    if (rdbnamesListBox.getItemCount() > 0)
    {
      int i;
      // Linear scan for an exact match: with items A, B, C and defaultDB "B", i stops at 1 and
      // item 1 is selected; with "D", i reaches 3 and the selection is left unchanged.
      for (i = 0; // start search from the beginning
      (i < rdbnamesListBox.getItemCount()) && (!(rdbnamesListBox.getItem(i).equals(defaultDB))); // if current item equals the
                                                                                                 // specified one stop
          i++)
      {
        // only need to increment index
      }
      if (i < rdbnamesListBox.getItemCount())
      {
        rdbnamesListBox.select(i);
      }
    }
  }

  /**
   * @param defaultDB
   */
  public void setDefaultContext(String defaultDB)
  {
    m_defaultDB = defaultDB;
  }

  /**
   * @return the default database
   */
  public String getDefaultContext()
  {
    return m_defaultDB;
  }

  /**
   * Validation - checks that a session to the right database can be created.
   * 
   * @return true if the page must not advance
   */
  public boolean validateMultiDatabaseParams()
  {
    // The result is inverted: true means the page must not advance.
    boolean status = true;

    String message = null;

    String errorMessage = null;

    message = diffwiz.getMessageBundle().getMessage("7053", false);

    errorMessage = diffwiz.getMessageBundle().getMessage("7054", false);

    // With a selection missing, true is returned at once and no session is touched.
    if (!canAdvance())
    {
      return status;
    }

    // Next stays disabled after success; on every failure path wizardValidatePage re-enables it.
    setCanAdvance(false);

    wiz.getVtzApp().setWaitCursor();
    try
    {
      // Any earlier session is closed first, so repeated validation replaces the session instead
      // of leaving another one open.
      if (pageDiffObject.getSession2() != null)
      {
        pageDiffObject.getSession2().close();
      }
      pageDiffObject.createSession2();
      // A null session counts as failure but shows no message.
      if (pageDiffObject.getSession2() == null)
      {
        status = true;
        wiz.getVtzApp().setDefaultCursor();
        return status;
      }
    }
    catch (VdbSQLException e)
    {
      // The text is message, database name, ".", reason, ".", then errorMessage, passed to exitApp
      // with EXIT_USERS_DISCRETION.
      String errMsg = message + pageDiffObject.getRightDatabaseName() + "." + e.reason + ".";
      errMsg = errMsg + errorMessage;
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errMsg);
      wiz.getVtzApp().setDefaultCursor();

      status = true;
      VxxtTRACE.out(e.reason);
      VxxtTRACE.stackTrace(e);
      return status;
    }
    catch (VdbLostConnectionException e)
    {
      String errMsg = message + pageDiffObject.getRightDatabaseName() + "." + e.reason + ".";
      errMsg = errMsg + errorMessage;
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errMsg);
      wiz.getVtzApp().setDefaultCursor();

      status = true;

      VxxtTRACE.out(e.reason);
      VxxtTRACE.stackTrace(e);
      return status;
    }
    wiz.getVtzApp().setDefaultCursor();
    status = false;
    return status;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.ewt.wizard.WizardValidateListener#wizardValidatePage(oracle.ewt.wizard.WizardEvent)
   */
  public void wizardValidatePage(WizardEvent ve)
  {
    // With no versions the event is cancelled before any selection is written into pageDiffObject.
    if (m_lversionChoice.getItemCount() == 0)
    {
      AppAlert alert = wiz.getVtzApp().getEwtAlert(diffwiz.getMessageBundle().getMessage("10301", false), 1, 4);
      alert.runAlert();
      alert.dispose();
      ((Cancelable) ve).cancel();
      return;
    }

    // The baseline id is refreshed from the current list before the selections are copied.
    diffwiz.setBaselineId(ldbnamesListBox, 0);
    pageDiffObject.setLeftBaselineUser(lblOwnersChoice.getSelectedItem());
    pageDiffObject.setLeftDatabaseName(ldbnamesListBox.getSelectedItem());
    pageDiffObject.setRightDatabaseName(rdbnamesListBox.getSelectedItem());
    boolean cancel = validateMultiDatabaseParams();
    if (cancel)
    {
      ((Cancelable) ve).cancel();
      // On failure the old names are cleared; on success the current names are recorded as old.
      pageDiffObject.setOldLeftDatabaseName("");
      pageDiffObject.setOldRightDatabaseName("");
      setCanAdvance(true);
    }
    if (!cancel)
    {
      pageDiffObject.setOldLeftDatabaseName(pageDiffObject.getLeftDatabaseName());
      pageDiffObject.setOldRightDatabaseName(pageDiffObject.getRightDatabaseName());
    }
    // Runs whether or not the move was cancelled, so the baseline objects and version are always
    // handed to diffwiz.
    diffwiz.setLVtozBaseline(m_vtozBaseline);
    diffwiz.setLVbozBaseline(m_vbozBaseline);
    pageDiffObject.setLeftBaselineVersion(m_lversionChoice.getSelectedItem());
    diffwiz.convertLeftBlVersionNo(pageDiffObject.getLeftBaselineVersion());
  }

  /**
   * Enables advancing to the next page when both a baseline and a database are selected
   * 
   * @return
   */
  private boolean canAdvance()
  {

    // Both lists must be non-empty and have a selection; -1 means nothing is selected.
    if (ldbnamesListBox.getItemCount() > 0 && ldbnamesListBox.getSelectedIndex() != -1 && rdbnamesListBox.getItemCount() > 0
        && rdbnamesListBox.getSelectedIndex() != -1)
    {
      setCanAdvance(true);
      return true;
    }

    setCanAdvance(false);
    return false;
  }

  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzSelect_Baseline_and_Database_Compare_Database_Objects");
  }

  private void loadBaselineVersions()
  {
    try
    {
      // An empty baseline list returns early, and the finally block still restores the cursor.
      if (ldbnamesListBox.getItemCount() == 0)
      {
        return;
      }
      wiz.getVtzApp().setWaitCursor();
      m_lversionChoice.removeAll();
      diffwiz.setBaselineId(ldbnamesListBox, 0);
      createBackendBaselineObject();
      showVersionNumbers(m_vbozBaseline.getVersions());
    }
    catch (VtoCreationFailureException e)
    {
      // All three failures show the same alert with the exception message; the version list stays
      // empty because it was cleared before the failing call.
      AppAlert alert = wiz.getVtzApp().getEwtAlert(diffwiz.getMessageBundle().getMessage("9059", false) + e.getMessage()
          + diffwiz.getMessageBundle().getMessage("9008", false) + "  " + diffwiz.getMessageBundle().getMessage("9060", false), 1, 4);
      alert.runAlert();
      alert.dispose();
    }
    // catch exception for vbozBaseLine.getVersions()
    catch (VdbSQLException e)
    {
      AppAlert alert = wiz.getVtzApp().getEwtAlert(diffwiz.getMessageBundle().getMessage("9059", false) + e.getMessage()
          + diffwiz.getMessageBundle().getMessage("9008", false) + "  " + diffwiz.getMessageBundle().getMessage("9060", false), 1, 4);
      alert.runAlert();
      alert.dispose();
    }
    catch (VdbLostConnectionException e)
    {
      AppAlert alert = wiz.getVtzApp().getEwtAlert(diffwiz.getMessageBundle().getMessage("9059", false) + e.getMessage()
          + diffwiz.getMessageBundle().getMessage("9008", false) + "  " + diffwiz.getMessageBundle().getMessage("9060", false), 1, 4);
      alert.runAlert();
      alert.dispose();
    }
    finally
    {
      wiz.getVtzApp().setDefaultCursor();
    }
  }

  private void createBackendBaselineObject() throws VtoCreationFailureException
  {
    lblOwnersChoice.getSelectedItem();
    // The id is read from pageDiffObject after setBaselineId has run in loadBaselineVersions.
    String id = pageDiffObject.getLeftBaselineId();
    m_vtozBaseline = diffwiz.getNewVtozBaseline(id, diffwiz.getRepIDLSession(), diffwiz.getVboServer(), wiz);
    m_vbozBaseline = VbozBaselineHelper.narrow(m_vtozBaseline.getBackendObj());
  }

  private void showVersionNumbers(String[][] vs)
  {
    int length;

    // A null array leaves the list empty.
    this.m_lversionChoice.removeAll();
    if (vs != null)
    {
      length = vs.length;

      // the first entry is always added, the second one only for several baseline versions

      m_lversionChoice.add(diffwiz.getMessageBundle().getMessage("7266", false));

      // Three rows give five items (message 7266, message 7267, then column 0 of rows 0 to 2); one
      // row gives two.
      if (length > 1)
      {
        m_lversionChoice.add(diffwiz.getMessageBundle().getMessage("7267", false));
      }
      // load the baseline versions into the list

      for (int i = 0; i < length; i++)
      {
        m_lversionChoice.add(vs[i][0]);
      }
    }
  }
}
