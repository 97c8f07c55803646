package oracle.sysman.vtz.vtzb;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozCaptureCallback;
import oracle.sysman.vbo.vboz.VbozCaptureCallbackOperations;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vbo.vboz._tie_VbozCaptureCallback;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vtz.VtzGridPanel;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Capture wizard page where the user names and describes the new baseline. When the wizard
 * finishes, the run-when page either only creates the baseline (createNewBaseline) or starts the
 * capture behind a progress page (launchProgressPage, preCaptureInit, showProgressPage). In the
 * second case this page is the progress page's client and, through getTieObject, the capture
 * callback: the baseline is created and its capture started when the progress page runs.
 */
public class VtzbOutputPage extends VtzBaseWizardPage2
  implements VtzbProgressPageClient, VbozCaptureCallbackOperations
{
  private String m_strTitle;
  private EwtContainer m_panelRight = null;
  private LWTextField m_textName = null;
  private LWTextArea m_textDescription = null;

  /**
   * Name and description as validated when the user left the page.
   */
  private String m_strName = "";
  private String m_strDescription = "";

  private VtzbProgressPage m_vtzbProgressPage = null;
  private VtozBaseline m_vtozBaseline = null;
  private VbozBaseline m_vbozBaseline = null;

  public VtzbOutputPage(EwtContainer parent, String name, VtzBaseWizard2 wiz)
  {
    super(parent, name, wiz, 1);
    Create();
  }

  private void Create()
  {
    m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage("10097", false);

    m_panelRight = new EwtContainer();
    m_panelRight.setLayout(new BorderLayout());
    m_panelRight.setBorderPainter(new FixedBorderPainter(0, 5, 0, 0));

    MultiLineLabel labelDescription = new MultiLineLabel(WordWrapper.getTextWrapper(),
        getMessageBundle().getMessage("9055", false));
    labelDescription.setAlignment(1);
    m_panelRight.add(BorderLayout.NORTH, labelDescription);

    VtzGridPanel fields = new VtzGridPanel();

    LWLabel labelName = new LWLabel(getMessageBundle().getMessage("9056", false));
    fields.add(labelName, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
               0.0, 0.0, 15, 0, 5, 0);
    m_textName = new LWTextField();
    fields.add(m_textName, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL,
               GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 0, 10, 0);
    labelName.setLabelFor(m_textName);

    LWLabel labelDesc = new LWLabel(getMessageBundle().getMessage("9057", false));
    fields.add(labelDesc, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
               0.0, 0.0, 5, 0, 5, 0);
    m_textDescription = new LWTextArea();
    ScrollBox scrollDescription = new ScrollBox(m_textDescription, 0, 0);
    fields.add(scrollDescription, 0, 3, 1, 1, GridBagConstraints.BOTH,
               GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 5, 0);
    labelDesc.setLabelFor(m_textDescription);

    m_panelRight.add(BorderLayout.CENTER, fields);

    super.Create(getMessageBundle().getMessage("9054", false), "1413", m_strTitle, m_panelRight);
    VxxtTRACE.out("Created VtzbOutputPage");
  }

  /**
   * Sets the wizard title for the current wizard mode when the page is shown.
   */
  protected void CreateEx()
  {
    String step = null;
    switch (((VtzbDBCaptureWizard) getWizard()).getWizardMode())
    {
      case VtzbDBCaptureWizard.MODE_CREATING:
        step = "9101";
        break;
      case VtzbDBCaptureWizard.MODE_CREATING_LIKE:
      case VtzbDBCaptureWizard.MODE_CREATING_LIKE_ADVANCED:
        step = "9118";
        break;
      case VtzbDBCaptureWizard.MODE_CREATING_ADVANCED:
        step = "10097";
        break;
    }
    if (step != null)
      m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage(step, false);

    getWizard().setTitle(m_strTitle);
    m_textName.requestFocus();
  }

  /**
   * Leaving the page needs a name without apostrophes that no plan, baseline or comparison of the
   * user has yet.
   */
  public void wizardValidatePage(WizardEvent event)
  {
    String name = m_textName.getText().trim();

    if (name.length() == 0)
    {
      showAlert(getMessageBundle().getMessage("9058", false), 1);
      m_textName.requestFocus();
      ((Cancelable) event).cancel();
      return;
    }

    if (name.indexOf('\'') != -1)
    {
      showAlert(getMessageBundle().getMessage("10079", false), 1);
      m_textName.requestFocus();
      ((Cancelable) event).cancel();
      return;
    }

    int existingId;
    m_Wiz.getVtzApp().setWaitCursor();
    try
    {
      existingId = getPlanId(VtzApp.getDomainUser(), name);
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
      showAlert(getMessageBundle().getMessage("0026", false) + " " + e.getMessage(), 4);
      ((Cancelable) event).cancel();
      return;
    }
    finally
    {
      m_Wiz.getVtzApp().setDefaultCursor();
    }

    if (existingId > 0)
    {
      showAlert(getMessageBundle().getMessage("9061", false), 1);
      m_textName.requestFocus();
      ((Cancelable) event).cancel();
      return;
    }

    m_strName = name;
    m_strDescription = m_textDescription.getText();
  }

  /**
   * Id of the repository object with this owner and name, as the back end reports it.
   */
  private int getPlanId(String owner, String name) throws Exception
  {
    VbozPlan plan = null;
    try
    {
      plan = VbozPlanHelper.narrow(VtzApp.getVboDBServer().getObjectForCreate(
          "oracle.sysman.vbo.vboz.VbozPlan", VtzApp.getRepositoryCredentials()));
      return plan.getPlanIdGivenOwnerandName(owner, name);
    }
    finally
    {
      if (plan != null)
        plan.cleanUp();
    }
  }

  private void showAlert(String message, int icon)
  {
    AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(message, 1, icon);
    alert.runAlert();
    alert.dispose();
  }

  /**
   * Writes the new baseline to the repository: owner, name, description, source database and the
   * scope chosen on the earlier pages, and tells the explorer that started the wizard (its tree
   * shows and selects the baseline). Failures are shown to the user; returns false then.
   */
  public boolean createNewBaseline()
  {
    VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();
    String reason = null;

    try
    {
      m_vtozBaseline = new VtozBaseline(wiz.getRepSession(), wiz.getVboDBServer(), wiz);
      // started from the explorer: its tree hears of the new baseline, as of a new comparison
      if (wiz.getExplorerApp() != null && wiz.getVtoApp() != null)
        m_vtozBaseline.addVtoAdminObjectListener(wiz.getVtoApp().getVtoEventAdapter());
      m_vbozBaseline = VbozBaselineHelper.narrow(m_vtozBaseline.getBackendObj());

      m_vbozBaseline.setCurrentActiveCMUserName(VtzApp.getDomainUser());
      m_vbozBaseline.setObjectName(m_strName);
      m_vbozBaseline.setDescription(m_strDescription);
      m_vbozBaseline.setSourceDb(wiz.getDatabasePage().getSelectedDB());

      VbzuScopeSpec scopeSpec = wiz.getDiffObject().getScopeSpec(0);
      // Advanced captures are recreated through the scope page by "create like".
      int mode = wiz.getWizardMode();
      scopeSpec.setAdvanced(mode == VtzbDBCaptureWizard.MODE_CREATING_ADVANCED
                            || mode == VtzbDBCaptureWizard.MODE_CREATING_LIKE_ADVANCED);
      m_vbozBaseline.setScopeSpec(scopeSpec.toByteArray());

      m_vbozBaseline.addToDataSource();

      wiz.setVtozBaseline(m_vtozBaseline);
      wiz.setVbozBaseline(m_vbozBaseline);
      VxxtTRACE.out("Created baseline " + m_strName + ": " + m_vbozBaseline.getPlanId());
      m_vtozBaseline.objectCreated();
      return true;
    }
    catch (VboDataSourceUpdateException e)
    {
      reason = e.reason;
      VxxtTRACE.stackTrace(e);
    }
    catch (VboInsufficientInitException e)
    {
      reason = e.reason;
      VxxtTRACE.stackTrace(e);
    }
    catch (VdbLostConnectionException e)
    {
      reason = e.reason;
      VxxtTRACE.stackTrace(e);
    }
    catch (Exception e)
    {
      reason = e.getMessage();
      VxxtTRACE.stackTrace(e);
    }

    m_vbozBaseline = null;
    m_vtozBaseline = null;
    showAlert(getMessageBundle().getMessage("9059", false) + reason
              + getMessageBundle().getMessage("9008", false) + "  "
              + getMessageBundle().getMessage("9060", false), 4);
    return false;
  }

  /**
   * Builds the progress page the capture runs in.
   */
  public void launchProgressPage()
  {
    VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard) getWizard();
    // owned by a frame of its own, as the wizard's frame is hidden once the capture starts
    m_vtzbProgressPage = new VtzbProgressPage(new BufferedFrame(),
                                              getMessageBundle().getMessage("10054", false),
                                              false, wiz, wiz.getExplorerApp());
    m_vtzbProgressPage.setFullQualifiedName(VtzApp.getDomainUser() + "." + m_strName);
  }

  /**
   * Makes this page the progress page's only client, over a range of 0 to 100.
   */
  public void preCaptureInit()
  {
    m_vtzbProgressPage.init(this, null, 0, 100,
                            getMessageBundle().getMessage("9133", false),
                            getMessageBundle().getMessage("10419", false),
                            getMessageBundle().getMessage("9132", false,
                                                          new Object[] { m_strName }),
                            getMessageBundle().getMessage("9127", false));
  }

  /**
   * Shows the progress page; the capture starts when it opens.
   */
  public void showProgressPage()
  {
    m_vtzbProgressPage.show();
  }

  public VbozCaptureCallback getTieObject()
  {
    return new _tie_VbozCaptureCallback(this);
  }

  //--------------------------------------------------------------------
  // VtzbProgressPageClient
  //--------------------------------------------------------------------

  /**
   * Creates the baseline (once) and starts its capture with this page as callback. Returns true,
   * meaning failure, when the baseline cannot be created or no credentials are known for the
   * source database.
   */
  public boolean Execute(VtzbProgressPage pPage) throws Exception
  {
    m_vtzbProgressPage = pPage;
    pPage.addText(getMessageBundle().getMessage("9063", false) + " " + m_strName
                  + getMessageBundle().getMessage("9022", false));

    if (m_vbozBaseline == null && !createNewBaseline())
      return true;

    VxxTargetCredentials sourceCreds = ((VtzbDBCaptureWizard) getWizard()).getSourceCredentials();
    if (sourceCreds == null)
      return true;

    m_vbozBaseline.startCapture(getTieObject(), VtzApp.getDomainUser(), sourceCreds);
    return false;
  }

  public boolean Cancel(VtzbProgressPage pPage)
  {
    return Cancel(pPage, false);
  }

  /**
   * With close set, the capture is stopped without asking.
   */
  public boolean Cancel(VtzbProgressPage pPage, boolean close)
  {
    if (!close)
    {
      AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(
          getMessageBundle().getMessage("9068", false), 1, 5);
      int answer = alert.runAlert();
      alert.dispose();
      if (answer == 4)
        return false;
    }

    pPage.addText(getMessageBundle().getMessage("9069", false));
    if (!close)
      pPage.resetDescription();
    if (m_vbozBaseline != null)
      m_vbozBaseline.stopCapture();
    return true;
  }

  /**
   * Removes the incompletely captured baseline, so its name can be used again.
   */
  public void CancelCleanup(VtzbProgressPage pPage)
  {
    if (m_vbozBaseline == null || m_vbozBaseline.isCreating())
      return;

    try
    {
      pPage.addText(getMessageBundle().getMessage("9070", false));
      m_vbozBaseline.removeFromDataSource();
      m_vbozBaseline = null;
      m_vtozBaseline = null;
      ((VtzbDBCaptureWizard) getWizard()).setVbozBaseline(null);
      ((VtzbDBCaptureWizard) getWizard()).setVtozBaseline(null);
      pPage.setEnableGenerateButton(true);
    }
    catch (VboDataSourceUpdateException e)
    {
      VxxtTRACE.stackTrace(e);
      showAlert(getMessageBundle().getMessage("9071", false) + e.reason, 1);
    }
  }

  /**
   * One row of {version, owner, id, name} of the captured baseline.
   */
  public String[][] getNewFullBaselineName(VtzbProgressPage pPage)
  {
    String[][] fullname = new String[1][4];
    try
    {
      int planId = m_vbozBaseline.getPlanId();
      fullname[0][0] = Integer.toString(m_vbozBaseline.getVersionNo(planId));
      fullname[0][1] = VtzApp.getDomainUser();
      fullname[0][2] = Integer.toString(planId);
      fullname[0][3] = m_strName;
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
      showAlert(getMessageBundle().getMessage("9105", true) + "  " + e.getMessage(), 4);
    }
    return fullname;
  }

  /**
   * The capture wizard is done: its sessions are released and its windows closed. Called when the
   * progress page closes, or with null after a baseline was only created.
   */
  public void cleanUp(VtzbProgressPage pPage)
  {
    if (pPage != null)
      pPage.getOwner().dispose();
    ((VtzbDBCaptureWizard) getWizard()).disposeWizard();
  }

  //--------------------------------------------------------------------
  // VbozCaptureCallbackOperations
  //--------------------------------------------------------------------

  public void captureDone(int vendorCode)
  {
    m_vtzbProgressPage.setValue(100 / m_vtzbProgressPage.getNumClients());
    m_vtzbProgressPage.addText(getMessageBundle().getMessage("9066", false) + " " + vendorCode
                               + " " + getMessageBundle().getMessage("9067", false));
    m_vtzbProgressPage.setProcessingComplete(true);
    m_vtzbProgressPage.setFinished();
    m_vtzbProgressPage.resetDescription();
  }

  public void reportException(String errorDescription)
  {
    m_vtzbProgressPage.setClientFailed(true);
    m_vtzbProgressPage.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, errorDescription);
  }

  /**
   * Returns true when the user cancelled, which tells the capture to stop.
   */
  public boolean setProgressPageText(String text)
  {
    m_vtzbProgressPage.addText(text);
    return m_vtzbProgressPage.isProcessingCancelled();
  }

  public boolean setProgress(int progress)
  {
    m_vtzbProgressPage.setValue(progress / m_vtzbProgressPage.getNumClients());
    return m_vtzbProgressPage.isProcessingCancelled();
  }

  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzCapture_Baseline_page_Create_Baseline");
  }
}
