/*
 * Describes a script subobject for the property sheet framework. It reports its type string, the
 * property sheet class to load, a localized display name and how many pages to show, and it builds
 * those pages on demand around the destination backend object. Each page it builds is also kept in
 * a field, so callers can fetch the most recently built page of each kind later. When constructed
 * with a translation wizard page, it offers only two pages and forwards generation status to that
 * wizard page. The remaining fields are plain holders that other code sets and reads back.
 */
package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzTranslationWizardPage;

public class VtozScript
  extends VtozSubobject
{
  private VtoObject m_parentObject = null;
  private static MessageBundle m_vtozMsgBundle   =
  VtozPropertySheet.m_vtozMsgBundle;

  private static final int SCRIPT_IMPACT_PAGE  = 0;
  private static final int SCRIPT_SCRIPT_PAGE  = 1;
  private static final int SCRIPT_OPTIONS_PAGE = 2;
  private static final int SCRIPT_ADVANCED_PAGE = 3;
  /**
   * With two pages the valid indices are 0 and 1, so a caller that stays below getNumPages reaches
   * only the impact and script pages.
   */
  private static final int WIZ_NUM_SCRIPT_PAGES = 2;
  private static final int NUM_SCRIPT_PAGES    = 4;

  private String objectName              = "";
  private VdbAutoCommitSession objectSession = null;
  private VTADetailPanel objectDetPanel = null;
  private WebApplication myContainer = null;

  private VtozScriptOptionsPage  m_optionsPage  = null;
  private VtozScriptImpactPage   m_impactPage   = null;
  private VtozScriptScriptPage   m_scriptPage   = null;
  private VtozScriptAdvancedPage m_advancedPage = null;
  /**
   * Left at 0 until setIsUserAllowedToUpdatePlan is called; the value is stored and returned
   * exactly as given and is not interpreted in this class.
   */
  private int                    m_isPlanUpdatable;

  // Set when the script is shown inside the translation wizard.
  private VtzTranslationWizardPage m_wizardPage = null;

  public
  VtozScript(VboDBServer dbServer, VtzApplication app)
    throws VtoCreationFailureException
  {
    super(dbServer, app);
  }

  public
  VtozScript(VboDBServer dbServer, VtzApplication app,
             VtzTranslationWizardPage wizardPage)
    throws VtoCreationFailureException
  {
    super(dbServer, app);

    m_wizardPage = wizardPage;
  }

  public String
  getType()
  {
    return "oracle_sysman_script";
  }

  public int
  getNumPages()
  {
    // When running on a wizard page, we need to only show two pages.
    if (m_wizardPage == null)
    {
      return NUM_SCRIPT_PAGES;
    }
    else
    {
      return WIZ_NUM_SCRIPT_PAGES;
    }
  }

  public int
  getNumBasicPages()
  {
    // Basic and advanced counts both equal the full page count, so both report 2 inside the wizard
    // and 4 otherwise.
    return getNumPages();
  }

  public int
  getNumAdvancedPages()
  {
    return getNumPages();
  }

  public String
  getPropertySheetClassName()
  {
    return "oracle.sysman.vto.vtoz.VtozScriptPropertySheet";
  }

  public String
  getDisplayName()
  {
    return m_vtozMsgBundle.getMessage("6020", false);
  }

  public VtoPropertyPage
  getPageAt(int pageNum)
  {
    // The backend object is narrowed to a destination once per call and passed to whichever page
    // gets built.
    VbozDestination destinationObj =
      VbozDestinationHelper.narrow(getBackendObj());

    // Each call builds a fresh page and replaces the cached reference for that kind, and an index
    // outside 0 to 3 returns null and caches nothing.
    switch (pageNum)
    {
      case SCRIPT_IMPACT_PAGE:
        m_impactPage = new VtozScriptImpactPage(destinationObj, getApp());
        return m_impactPage;

      case SCRIPT_SCRIPT_PAGE:
        m_scriptPage = new VtozScriptScriptPage(destinationObj, getApp());
        return m_scriptPage;

      case SCRIPT_OPTIONS_PAGE:
        m_optionsPage = new VtozScriptOptionsPage(destinationObj, getApp());
        return m_optionsPage;
  
      case SCRIPT_ADVANCED_PAGE:
      {
        m_advancedPage = new VtozScriptAdvancedPage(destinationObj, getApp());
        return m_advancedPage;
      }

      default:
        return null;
    }
  }

  /**
   * These getters return null until getPageAt has built a page of that kind, and afterwards they
   * return the latest one built.
   */
  public VtozScriptOptionsPage
  getOptionsPage()
  {
    return m_optionsPage;
  }

  public VtozScriptImpactPage
  getImpactPage()
  {
    return m_impactPage;
  }

  public VtozScriptScriptPage
  getScriptPage()
  {
    return m_scriptPage;
  }

  public VtozScriptAdvancedPage
  getAdvancedPage()
  {
    return m_advancedPage;
  }
   
  public void
  setObjectName(String name)
  {
    objectName = name;
  }

  public String
  getObjectName()
  {
    return objectName;
  }

  public void
  setSession(VdbAutoCommitSession session)
  {
    objectSession = session;
  }

  public VdbAutoCommitSession
  getSession()
  {
    return objectSession;
  }

  public void
  setDetPanel(VTADetailPanel detPanel)
  {
    objectDetPanel = detPanel;
  }

  public VTADetailPanel
  getDetPanel()
  {
    return objectDetPanel;
  }

  public void
  setContainer(WebApplication container)
  {
    myContainer = container;
  }

  public WebApplication
  getContainer()
  {
    return myContainer;
  }

  public VtoObject
  getParentObject()
  {
    return m_parentObject;
  }

  public void
  setParentObject(VtoObject parentObject)
  {
    m_parentObject = parentObject;
  }

  public void
  setIsUserAllowedToUpdatePlan(int isUserAllowedToUpdatePlan)
  {
    m_isPlanUpdatable = isUserAllowedToUpdatePlan;
  }
  
  public int
  isUserAllowedToUpdatePlan()
  {
    return m_isPlanUpdatable;
  }

  public void generationStatus(boolean status)
  {
    // Outside the wizard the status is dropped; inside it, the status is passed straight through
    // to the wizard page.
    if (null != m_wizardPage)
    {
      m_wizardPage.generationStatus(status);
    }
  }
}
