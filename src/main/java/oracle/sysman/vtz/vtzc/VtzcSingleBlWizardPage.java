package oracle.sysman.vtz.vtzc;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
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
import oracle.sysman.vtz.VtzSingleDbWizardPage;

/**
 * Page for choosing one baseline owner, one baseline and one of its versions. Advancing needs a
 * selected baseline, and validation needs at least one entry in the version list.
 */
public class VtzcSingleBlWizardPage extends VtzSingleDbWizardPage
    implements ItemListener, WizardValidateListener
{
  public VtzDiffWizardObject pageDiffObject;

  public VtzcDiffWiz diffwiz;

  String title = "";

  private VbozBaseline m_vbozBaseline = null;

  private VtozBaseline m_vtozBaseline = null;

  String curBLUser = "";

  public VtzcSingleBlWizardPage(EwtContainer compo, String title,
      String subtitle, VtzBaseWizard wiz) throws MalformedURLException
  {
    super(compo, title, wiz);
    this.title = title;
  }

  // Method to load page image (unique for each class)
  public Image loadPageImage()
  {
    return (wiz.getImageBundle().getImage("1706"));
  }

  // Save pointer to diffObject so it can be accessed
  // in canAdvance method to enable or disable the
  // Finish button as needed
  public void saveDiffObject(VtzDiffWizardObject diffO)
  {
    this.pageDiffObject = diffO;
  }

  // Save pointer to the Wizard to retrieve the
  // localized labels for this page
  public void saveWizard(VtzcDiffWiz diffwiz)
  {
    this.diffwiz = diffwiz;
  }

  // Add controls (unique for each class)
  public void addControls()
  {
    super.addControls();
    m_introLabel.setText(VtzcDiffWiz.getMessageBundle().getMessage("7041", false));
  }

  // Add the multiDB panel specific to this wizard page
  public void addCurrentPanel()
  {
    dbPanel = super.addBLControl();
  }

  // Load the default initial fields (e.g., all must have one
  // selection to advance)
  public void loadDefaultInitialFields()
  {
    diffwiz.setTitle(VtzcDiffWiz.getMessageBundle().getMessage("7009", false)
        + VtzcDiffWiz.getMessageBundle().getMessage("0007", false)
        + VtzcDiffWiz.getMessageBundle().getMessage("7040", false)
        + VtzcDiffWiz.getMessageBundle().getMessage("0006", false)
        + 2
        + VtzcDiffWiz.getMessageBundle().getMessage("0008", false)
        + 8);
    wiz.getVtzApp().setWaitCursor();

    m_versionChoice.removeAll();

    // Let the domain user be the default choice from which the
    // baseline versions/timestamps are displayed.
    if (curBLUser.equals(""))
    {
      curBLUser = VtzApp.getDomainUser();
    }

    pageDiffObject.setLeftBaselineUser(curBLUser);

    diffwiz.loadBaselineUsers(blOwnersChoice);

    if (blOwnersChoice.getItemCount() > 0)
    {
      diffwiz.selectBaselineUserChoiceItem(blOwnersChoice, null);
    }

    diffwiz.loadBaselines(dbnamesListBox, curBLUser, 0);

    if (dbnamesListBox.getItemCount() > 0)
    {
      diffwiz.selectItem(dbnamesListBox, null);

      // set the single baseline id based on the first selected item.
      diffwiz.setBaselineId(dbnamesListBox, 2);
    }

    // This runs before the versions load, so advancing depends only on the baseline list and not
    // on whether the version load succeeds.
    canAdvance();

    loadBaselineVersions();

    if (m_versionChoice.getItemCount() > 0)
    {
      diffwiz.selectBaselineVersionChoiceItem(m_versionChoice, null);
    }

    forceLayout();
    setFocus();
    wiz.getVtzApp().setDefaultCursor();
  }


  // ItemListener implementation
  // Determines when Finish button is enabled or not
  // based on whether atleast one selection is made
  public void itemStateChanged(ItemEvent ie)
  {
    if ((ie.getSource() == blOwnersChoice)
        && (ie.getStateChange() == ItemEvent.SELECTED))
    {
      m_versionChoice.removeAll();
      curBLUser = blOwnersChoice.getSelectedItem();

      diffwiz.loadBaselines(dbnamesListBox, curBLUser, 0);

      this.diffwiz.selectItem(dbnamesListBox, null);

      loadBaselineVersions();
    }

    if ((ie.getSource() == dbnamesListBox)
        && (ie.getStateChange() == ItemEvent.SELECTED))
    {
      m_versionChoice.removeAll();
      loadBaselineVersions();
    }

    canAdvance();
  }

  /**
   * Advancing needs a non-empty baseline list with a selection, because getSelectedIndex returns
   * -1 when nothing is selected.
   */
  private void canAdvance()
  {
    if ((dbnamesListBox.getItemCount() > 0)
        && dbnamesListBox.getSelectedIndex() != -1)
    {
      setCanAdvance(true);
    }

    else
    {
      setCanAdvance(false);
    }
  }

  public void enableOrDisableFinishButton()
  {
    // The three names must be non-null, because equals is called on each. An empty string means
    // the name has not been chosen yet.
    if (pageDiffObject.getLeftDatabaseName().equals("")
        || pageDiffObject.getLeftSchemaName().equals("")
        || pageDiffObject.getRightSchemaName().equals(""))
    {
      diffwiz.disableFinish();
    }

    else
    {
      diffwiz.enableFinish();
    }
  }

  // Method to check for valid input before allowing user to advance
  public void wizardValidatePage(WizardEvent we)
  {
    // showVersionNumbers always adds at least one entry for a non-null array. So an empty version
    // list means there were no baselines, the versions were null, or loading failed.
    if (m_versionChoice.getItemCount() == 0)
    {
      AppAlert alert = this.wiz.getVtzApp().getEwtAlert(
          VtzcDiffWiz.getMessageBundle().getMessage("10301", false),
          1, 4);

      alert.runAlert();
      alert.dispose();

      ((Cancelable) we).cancel();

      return;
    }

    else
    {
      // Set the baseline id corresponding to the selected baseline
      // (single baseline selection)
      diffwiz.setBaselineId(dbnamesListBox, 2);

      // Keep a pointer to VtozBaseLine m_vtozBaseline
      // the DiffWizard object
      diffwiz.setLVtozBaseline(m_vtozBaseline);

      // Keep a pointer to VbozBaseLine m_vbozBaseline
      // the DiffWizard object
      diffwiz.setLVbozBaseline(m_vbozBaseline);

      // Let the selected user, baseline and version be captured into the
      // Diffobject
      pageDiffObject.setLeftBaselineUser(blOwnersChoice.getSelectedItem());

      // This stores the text of the chosen entry, which can be one of the two leading message
      // entries rather than a version number.
      pageDiffObject.setLeftBaselineVersion(m_versionChoice.getSelectedItem());

      // Let the right baseline version number be same as the left baseline
      // vsn. number
      // to start with. Users have the choice of changing this to a different
      // vsn. number.
      pageDiffObject.setRightBaselineVersion(m_versionChoice.getSelectedItem());

      String right_version = diffwiz
          .convertLeftBlVersionNo(pageDiffObject.getLeftBaselineVersion());

      diffwiz.setShow_rightVersion(right_version);
    }
  }

  // Method to handle display of page-specific help
  public void onShow()
  {
    super.getParent().setHelpBook("master");
    super.getParent().setHelpTopic("vtzSelect_Baseline_Compare_Database_Objects");
  }

  /**
   * This depends on setBaselineId having just run, so getLeftBaselineId matches the selected list
   * item.
   */
  private void createBackendBaselineObject() throws VtoCreationFailureException
  {
    blOwnersChoice.getSelectedItem();

    String leftBlId = pageDiffObject.getLeftBaselineId();

    m_vtozBaseline = VtzcDiffWiz.getNewVtozBaseline(leftBlId, diffwiz
        .getRepIDLSession(), diffwiz.getVboServer(), wiz);
    m_vbozBaseline = VbozBaselineHelper.narrow(m_vtozBaseline.getBackendObj());
  }

  /**
   * The finally block also runs on the early return, so the cursor is always reset. It also ends
   * the wait cursor set by loadDefaultInitialFields. Every caller clears the version list first,
   * so on failure the list is left empty.
   */
  private void loadBaselineVersions()
  {
    try
    {
      if (dbnamesListBox.getItemCount() == 0)
      {
        // No baselines exist in the repository
        // for selected baseline user
        return;
      }

      wiz.getVtzApp().setWaitCursor();
      // set the single baseline id based on the first selected item.
      diffwiz.setBaselineId(dbnamesListBox, 2);

      createBackendBaselineObject();

      showVersionNumbers(m_vbozBaseline.getVersions());
    }

    catch (VtoCreationFailureException vtoEx)
    {
      AppAlert alert = this.wiz.getVtzApp().getEwtAlert(
          VtzcDiffWiz.getMessageBundle().getMessage("9059", false)
              + vtoEx.getMessage()
              + VtzcDiffWiz.getMessageBundle().getMessage("9008", false) + "  "
              + VtzcDiffWiz.getMessageBundle().getMessage("9060", false),
          1, 4);

      alert.runAlert();
      alert.dispose();
    }

    catch (VdbSQLException vdbEx)
    {
      AppAlert alert = this.wiz.getVtzApp().getEwtAlert(
          VtzcDiffWiz.getMessageBundle().getMessage("9059", false)
              + vdbEx.getMessage()
              + VtzcDiffWiz.getMessageBundle().getMessage("9008", false) + "  "
              + VtzcDiffWiz.getMessageBundle().getMessage("9060", false),
          1, 4);

      alert.runAlert();
      alert.dispose();
    }

    catch (VdbLostConnectionException vdbEx)
    {
      AppAlert alert = this.wiz.getVtzApp().getEwtAlert(
          VtzcDiffWiz.getMessageBundle().getMessage("9059", false)
              + vdbEx.getMessage()
              + VtzcDiffWiz.getMessageBundle().getMessage("9008", false) + "  "
              + VtzcDiffWiz.getMessageBundle().getMessage("9060", false),
          1, 4);

      alert.runAlert();
      alert.dispose();
    }

    finally
    {
      wiz.getVtzApp().setDefaultCursor();
    }
  }

  /**
   * The version list is rebuilt from column 0 of each row. For example, 3 rows give the 7266
   * entry, the 7267 entry, then the 3 versions, which is 5 items. 1 row gives 2 items, and 0 rows
   * give only the 7266 entry. A null array leaves the list empty.
   */
  private void showVersionNumbers(String pVsn[][])
  {
    m_versionChoice.removeAll();

    if (pVsn != null)
    {
      int s = pVsn.length;

      m_versionChoice
          .add(VtzcDiffWiz.getMessageBundle().getMessage("7266", false));
      if (s > 1)
      {
        m_versionChoice.add(VtzcDiffWiz.getMessageBundle().getMessage("7267", false));
      }

      for (int ii = 0; ii < s; ii++)
      {
        m_versionChoice.add(pVsn[ii][0]);
      }
    }

  }
}
