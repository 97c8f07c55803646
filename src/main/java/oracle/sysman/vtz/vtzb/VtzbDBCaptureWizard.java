/*
 * Drives a multi-page wizard that captures a database baseline, choosing which pages appear from a
 * mode value and holding the state those pages share. Create adds the intro and baseline pages and
 * a hidden SQL details button, and builds an SQL page that it does not add. initPages then
 * dispatches on the mode set through setWizardMode: it trims the page list with reinitPages, adds
 * the pages for that mode and runs the wizard. Each page is constructed with this wizard, and the
 * getters and setters here carry the shared state: source credentials, the diff object with its
 * left-side session, the source session, the baselines and the any-type, any-schema and any-name
 * flags. Sessions are closed when they are replaced, when pages are rebuilt and in
 * releaseSessions.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.Image;
import java.net.MalformedURLException;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.client.appContainer.EMACHelp;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzbDBCaptureWizard extends VtzBaseWizard2 {
  /**
   * Null until set through the accessors below; m_sessionSource is closed whenever it is replaced.
   */
  protected Target m_currService = null;
  protected VdbIDLSession m_sessionSource = null;
  protected VxxTargetCredentials m_credSource;
  protected VtozBaseline m_vtozBaseline = null;
  protected VbozBaseline m_vbozBaseline = null;
  protected String []m_strSchemas = null;

  /**
   * initPages builds pages only for modes 1, 2, 4, 5 and 6, so modes 0, 3 and 7 run the wizard
   * with whatever pages remain. reinitPages(int) also reads a mode as a count of leading pages to
   * keep, e.g. MODE_CREATING_LIKE keeps two.
   */
  static final int MODE_UNDEFINED = 0;
  public static final int MODE_CREATING = 1;
  static final int MODE_CREATING_LIKE = 2;
  static final int MODE_CREATING_VERSION = 3;
  static final int MODE_VIEWING = 4;
  static final int MODE_DELETING = 5;
  static final int MODE_CREATING_ADVANCED = 6;
  static final int MODE_CREATING_LIKE_ADVANCED = 7;
  private int m_nWizardMode = MODE_UNDEFINED;
  /**
   * Any-name starts true while any-type and any-schema start false.
   */
  private boolean m_bAnyType = false;
  private boolean m_bAnySchema = false;
  private boolean m_bAnyName = true;
  /**
   * Panel size passed to the base constructor by all four constructors.
   */
  public static final int panelWidth = 760;
  public static final int panelHeight = 570;

  /**
   * No initializer, as m_credSource: the base constructor runs the modal wizard, which sets both,
   * and an initializer, run after it, would clear them before the capture reads them.
   */
  protected VtzDiffWizardObject m_diffObject;

  /**
   * The init methods reassign these fields; reinitPages removes pages from the wizard but never
   * clears the fields.
   */
  private VtzbSQLPage m_vtzbSQLPage;
  private VtzbOutputPage m_vtzbOutputPage;
  private VtzbBaselinePage m_vtzbBaselinePage;
  private VtzbSchemaPage m_vtzbSchemaPage;
  private VtzbDatabasePage m_vtzbDatabasePage;
  private VtzbObjectTypesPage m_vtzbObjectTypesPage;
  private VtzbIntroPage m_vtzbIntroPage;
  private VtzbProgressPage m_vtzbSQLProgressPage;
  private VtzbProgressPage m_vtzbBaselineProgressPage;
  private VtzbScopePage m_vtzbScopePage;
  private VtzbRunWhenWizardPage m_vtzbRunWhenPage;
  private VtziExplorerApp m_explorerApp = null;
  /**
   * Created hidden in Create and handed to pages through getSQLDetailsButton.
   */
  private PushButton m_buttonShowSQL_Details = null;
  /**
   * Starts empty; only the two constructors that take an EMSelection fill it from
   * VtzApp.getDomainUser.
   */
  private String m_cmusername = "";    // the current CM user name
  /**
   * Selection passed by the EMSelection constructors; initForCreateAdvanced uses it to preset the
   * database and scope pages.
   */
  private EMSelection m_defaultContext = null;

  /**
   * Standalone entry where the no-argument constructor does the work; any exception is traced and
   * the application exits with message 9108, a space and the exception text.
   */
  public static void main(String []args) {
    String title = getMessageBundle().getMessage("9108", false) + " ";

    try {
      new VtzbDBCaptureWizard();
    }
    catch(Exception e) {
      VxxtTRACE.stackTrace(e);
      String sMsg = title + e.getMessage();
      VtzApp.getMainApp().exitApp(VtzApp.EXIT_NORMALLY, true, sMsg);
    }
  }

  /**
   * Keeps the opener but leaves the CM user name empty and the default context null, so
   * initForCreateAdvanced presets nothing.
   */
  public VtzbDBCaptureWizard(VtoWizardFrame wizardFrame, boolean isModal, VtziExplorerApp opener) throws MalformedURLException,
  VdbLostConnectionException, VdbSQLException {
    super(panelWidth, panelHeight, wizardFrame, isModal);
    this.m_explorerApp = opener;
  }

  /**
   * Passes only the panel size; opener, context and CM user name keep their defaults.
   */
  public VtzbDBCaptureWizard() throws MalformedURLException, VdbLostConnectionException, VdbSQLException {
    super(panelWidth, panelHeight);

  }

  /**
   * Adds a launch context, given both to the base constructor and to the explorer app. Because
   * getExplorerApp creates an app when opener is null, the context always reaches some explorer
   * app.
   */
  public VtzbDBCaptureWizard(VtoWizardFrame wizardFrame, boolean isModal, VtziExplorerApp opener, LaunchContext lc, EMSelection context) throws MalformedURLException, VdbLostConnectionException, VdbSQLException {
    super(panelWidth, panelHeight, wizardFrame, isModal, lc);
    setCurrentCMUsername(VtzApp.getDomainUser());
    this.m_explorerApp = opener;
    this.m_defaultContext = context;
    this.getExplorerApp().setLaunchContext(lc);
  }

  /**
   * Like the launch-context form, but no context goes to the base or the explorer app, and a null
   * opener is not replaced until getExplorerApp is first called.
   */
  public VtzbDBCaptureWizard(VtoWizardFrame wizardFrame, boolean isModal, VtziExplorerApp opener, EMSelection context) throws MalformedURLException, VdbLostConnectionException, VdbSQLException {
    super(panelWidth,
        panelHeight,
        wizardFrame,
        isModal);
    setCurrentCMUsername(VtzApp.getDomainUser());
    this.m_explorerApp = opener;
    this.m_defaultContext = context;
  }

  protected void finalize() throws Throwable {
  }

  /**
   * Builds the pages every mode starts from: a hidden SQL details button, the intro page at index
   * 0 and the baseline page at index 1, which reinitPages(MODE_CREATING_LIKE) later keeps. If
   * there is no EM client it returns right after super.Create, leaving all page fields null. Help
   * comes from the help provider of the frame stored as the EMSDK_APP_FRM_RSC client resource.
   */
  public void Create(VtoWizardFrame wizardFrame) throws MalformedURLException, VdbLostConnectionException {
    super.Create(wizardFrame);
    getVtzApp();
    if(VtzApp.getEMClient() == null) {
      return;
    }
    Image imageIcon = getImageBundle().getImage("1601");
    if (imageIcon != null)
      getApplicationFrame().setIconImage(imageIcon);
    else
      VxxtTRACE.out("Icon Image for Application Not Found. ID: 1601");

    m_buttonShowSQL_Details = new PushButton(getMessageBundle().getMessage("9110", false));
    m_buttonShowSQL_Details.setVisible(false);
    addCustomButton(m_buttonShowSQL_Details);
    m_vtzbIntroPage = new VtzbIntroPage(new EwtContainer(), "Intro", this);
    addPage(m_vtzbIntroPage);
    m_vtzbBaselinePage = new VtzbBaselinePage(new EwtContainer(), "Baseline", this);
    addPage(m_vtzbBaselinePage);

    m_vtzbSQLPage = new VtzbSQLPage(new EwtContainer(), "SQL", this);
    setCanApply(false);
    setHelpAvailable(true);
    setHelpProvider((EMACHelp)((BufferedFrame) ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC")).getHelpProvider()); 
    
    getIntroPage().setTitleEx();
  }

  /**
   * Same setup as Create(VtoWizardFrame), except that help comes from VtzApp's attached help book.
   */
  public void Create() throws MalformedURLException, VdbLostConnectionException {
    super.Create();
    getVtzApp();
    if(VtzApp.getEMClient() == null) {
      return;
    }
    Image imageIcon = getImageBundle().getImage("1601");
    if (imageIcon != null)
      getApplicationFrame().setIconImage(imageIcon);
    else
      VxxtTRACE.out("Icon Image for Application Not Found. ID: 1601");

    m_buttonShowSQL_Details = new PushButton(getMessageBundle().getMessage("9110", false));
    m_buttonShowSQL_Details.setVisible(false);
    addCustomButton(m_buttonShowSQL_Details);
    m_vtzbIntroPage = new VtzbIntroPage(new EwtContainer(), "Intro", this);
    addPage(m_vtzbIntroPage);
    m_vtzbBaselinePage = new VtzbBaselinePage(new EwtContainer(), "Baseline", this);
    addPage(m_vtzbBaselinePage);

    m_vtzbSQLPage = new VtzbSQLPage(new EwtContainer(), "SQL", this);
    setCanApply(false);
    setHelpAvailable(true);
    setHelpProvider(VtzApp.getAttachedHelpBookObject());

    getIntroPage().setTitleEx();
  }

  PushButton getSQLDetailsButton() {
    return m_buttonShowSQL_Details;
  }

  /**
   * Rebuilds the page list for the current mode and then runs the wizard through super.run. A
   * MalformedURLException from the mode's init method exits the application with message 9108 and
   * returns before the wizard runs.
   */
  void initPages(){
      String title = getMessageBundle().getMessage("9108", false);
      try {
        switch(getWizardMode()) {
          case MODE_CREATING:
            initForCreate();
            break;
          case MODE_CREATING_LIKE:
            initForCreateLike();
            break;
          case MODE_VIEWING:
            initForView();
            break;
          case MODE_DELETING:
            initForDelete();
            break;
          case MODE_CREATING_ADVANCED:
            initForCreateAdvanced();
            break;
        }
      }
      catch(MalformedURLException except) {
        getVtzApp().exitApp(VtzApp.EXIT_NORMALLY, true, title);
        VxxtTRACE.stackTrace(except);
        return;
      }
      super.run();
  }
  
  /**
   * Keeps only the intro page, since reinitPages uses MODE_CREATING, which is 1. It then adds
   * seven pages: a new baseline page that replaces the field, followed by database, scope, types,
   * schema, output and run-when. The scope page is disabled after it is added.
   */
  void initForCreateLike() throws MalformedURLException {
    reinitPages();

    m_vtzbBaselinePage = new VtzbBaselinePage(new EwtContainer(), "Baseline", this);
    addPage(m_vtzbBaselinePage);

    m_vtzbDatabasePage = new VtzbDatabasePage(new EwtContainer(), "Database", this);
    addPage(m_vtzbDatabasePage);

    m_vtzbScopePage = new VtzbScopePage(new EwtContainer(), "Scope", this);
    addPage(m_vtzbScopePage);

    m_vtzbObjectTypesPage = new VtzbObjectTypesPage(new EwtContainer(), "Types", this);
    addPage(m_vtzbObjectTypesPage);

    m_vtzbSchemaPage = new VtzbSchemaPage(new EwtContainer(), "Schema", this);
    addPage(m_vtzbSchemaPage);

    m_vtzbOutputPage = new VtzbOutputPage(new EwtContainer(), "Output", this);
    addPage(m_vtzbOutputPage);

    m_vtzbRunWhenPage = new VtzbRunWhenWizardPage(new EwtContainer(), "Run When?", this);
    addPage(m_vtzbRunWhenPage);
    m_vtzbScopePage.setEnabled(false);

  }

  /**
   * One database page is added after the intro and baseline pages, and the field keeps it.
   */
  public void initForCreateLikeEx() throws MalformedURLException {
    // keep the first two pages (intro and baseline)
    reinitPages(VtzbDBCaptureWizard.MODE_CREATING_LIKE);

    // Two pages are kept, so the existing baseline page stays and its field still refers to it.
    // The six pages added here match what initForCreateLike adds after its baseline page.
    m_vtzbDatabasePage = new VtzbDatabasePage(new EwtContainer(), "Database", this);
    addPage(m_vtzbDatabasePage);

    m_vtzbScopePage = new VtzbScopePage(new EwtContainer(), "Scope", this);
    addPage(m_vtzbScopePage);

    m_vtzbObjectTypesPage = new VtzbObjectTypesPage(new EwtContainer(), "Types", this);
    addPage(m_vtzbObjectTypesPage);

    m_vtzbSchemaPage = new VtzbSchemaPage(new EwtContainer(), "Schema", this);
    addPage(m_vtzbSchemaPage);

    m_vtzbOutputPage = new VtzbOutputPage(new EwtContainer(), "Output", this);
    addPage(m_vtzbOutputPage);

    m_vtzbRunWhenPage = new VtzbRunWhenWizardPage(new EwtContainer(), "Run When?", this);
    addPage(m_vtzbRunWhenPage);
    m_vtzbScopePage.setEnabled(false);
  }

  /**
   * Keeps the intro page only, then adds database, types, schema, output and run-when. No scope
   * page is built, so getScopePage still returns the previous, removed scope page if one existed.
   */
  void initForCreate() throws MalformedURLException {
    reinitPages();

    m_vtzbDatabasePage = new VtzbDatabasePage(new EwtContainer(), "Database", this);
    addPage(m_vtzbDatabasePage);

    m_vtzbObjectTypesPage = new VtzbObjectTypesPage(new EwtContainer(), "Types", this);
    addPage(m_vtzbObjectTypesPage);

    m_vtzbSchemaPage = new VtzbSchemaPage(new EwtContainer(), "Schema", this);
    addPage(m_vtzbSchemaPage);

    m_vtzbOutputPage = new VtzbOutputPage(new EwtContainer(), "Output", this);
    addPage(m_vtzbOutputPage);

    m_vtzbRunWhenPage = new VtzbRunWhenWizardPage(new EwtContainer(), "Run When?", this);
    addPage(m_vtzbRunWhenPage);
  }
  
  /**
   * Advanced creation uses a scope page in place of the types and schema pages, giving four pages
   * after the intro. When a default context was passed, its target name presets the database and
   * the scope page receives the whole context.
   */
  void initForCreateAdvanced() throws MalformedURLException {
    reinitPages();

    m_vtzbDatabasePage = new VtzbDatabasePage(new EwtContainer(), "Database", this);
    if (m_defaultContext != null) {
      m_vtzbDatabasePage.setSelectedDB(m_defaultContext.getTargetName());
    }
    addPage(m_vtzbDatabasePage);
    m_vtzbScopePage = new VtzbScopePage(new EwtContainer(), "Scope", this);
    if (m_defaultContext != null) {
      m_vtzbScopePage.setDefaultContext(m_defaultContext);
    }
    addPage(m_vtzbScopePage);
    
    m_vtzbOutputPage = new VtzbOutputPage(new EwtContainer(), "Output", this);
    addPage(m_vtzbOutputPage);

    m_vtzbRunWhenPage = new VtzbRunWhenWizardPage(new EwtContainer(), "Run When?", this);
    addPage(m_vtzbRunWhenPage);
  }
  
  /**
   * Returns the baseline page's getNameEqual result for sName; it dereferences the baseline page,
   * which is null if Create returned early.
   */
  boolean getBaselinePageModified(String sName){
    return m_vtzbBaselinePage.getNameEqual(sName);
  }

  /**
   * Gives an empty string instead of failing when no baseline page exists.
   */
  protected String getInputBaselineName(){
    String sName = "";
    if( m_vtzbBaselinePage != null){
      sName = m_vtzbBaselinePage.getName();
    }
    return sName;
  }

  /**
   * Keeps the intro page and adds a new baseline page, the only other page in delete mode.
   */
  void initForDelete() throws MalformedURLException{
    reinitPages();

    m_vtzbBaselinePage = new VtzbBaselinePage(new EwtContainer(), "Baseline", this);
    addPage(m_vtzbBaselinePage);
  }

  /**
   * View mode shows a baseline page and a disabled scope page after the intro.
   */
  void initForView() throws MalformedURLException{
    reinitPages();

    m_vtzbBaselinePage = new VtzbBaselinePage(new EwtContainer(), "Baseline", this);
    addPage(m_vtzbBaselinePage);

    m_vtzbScopePage = new VtzbScopePage(new EwtContainer(), "Scope", this);
    addPage(m_vtzbScopePage);
    m_vtzbScopePage.setEnabled(false);
  }

  /**
   * Disables each of the eight page fields that is non-null; the intro, SQL and SQL progress pages
   * are left alone. Fields for pages already removed by reinitPages are disabled too, since those
   * fields are not cleared.
   */
  void initForPropertiesOnly(){
    if( m_vtzbBaselinePage != null ){
      m_vtzbBaselinePage.setEnabled(false);
    }
    if( m_vtzbDatabasePage != null ){
      m_vtzbDatabasePage.setEnabled(false);
    }
    if( m_vtzbSchemaPage != null ){
      m_vtzbSchemaPage.setEnabled(false);
    }
    if( m_vtzbObjectTypesPage != null ){
      m_vtzbObjectTypesPage.setEnabled(false);
    }
    if( m_vtzbOutputPage != null ){
      m_vtzbOutputPage.setEnabled(false);
    }
    if( m_vtzbRunWhenPage != null ){
      m_vtzbRunWhenPage.setEnabled(false);
    }
    if( m_vtzbBaselineProgressPage != null ){
      m_vtzbBaselineProgressPage.setEnabled(false);
    }
    if( m_vtzbScopePage != null ){
      m_vtzbScopePage.setEnabled(false);
    }
  }

  /**
   * Walks pages by index and disables each enabled page other than excludedPage. The returned
   * Vector holds only the pages this call changed: with five pages, one excluded and one already
   * disabled, it holds three.
   */
  Vector disablePages(WizardPage excludedPage){
    WizardPage page = null;
    Vector pageList = new Vector();

    for(int i=0; i<this.getPageCount(); i++){
      page = getPageAt(i);
      if( page != null && page != excludedPage && page.isEnabled()){
        page.setEnabled(false);
        pageList.addElement(page);
        VxxtTRACE.out("Disabled Wizard Page: " + page + ":" + page.getLabel());
      }
    }
    return pageList;
  }

  /**
   * The default trim keeps one page, because MODE_CREATING is 1.
   */
  void reinitPages(){
    reinitPages(MODE_CREATING);
  }

  // removes all pages after the first 'mode' pages
  void reinitPages(int mode) {
      // The source session is closed first on every page rebuild; m_sessionSource is not cleared,
      // so it refers to the closed session until setSourceSession replaces it.
      closeSourceSession();

      WizardPage wizardPage = null;

      // Removes from the end so the indices below i stay valid. With seven pages and mode 2, i
      // runs from 7 down to 3 and removes indices 6 to 2, leaving the intro and baseline pages; a
      // mode at or above the page count removes nothing.
      for (int i = getPageCount() ; i > mode ; i--) {
        wizardPage = getPageAt(i-1);
        if (wizardPage != null) {
          // Scope pages get cleanUp before removal; no other page type gets any cleanup here.
          if(wizardPage instanceof VtzbScopePage)
            ((VtzbScopePage)wizardPage).cleanUp();


          removePage(wizardPage);
          wizardPage = null;
        }
      }
  }

  void setAnyType(boolean any) {
    m_bAnyType = any;
  }

  void setAnySchema(boolean any) {
    m_bAnySchema = any;
  }

  boolean getAnySchema() {
    return m_bAnySchema;
  }

  boolean getAnyName() {
    return m_bAnyName;
  }

  void setAnyName(boolean any) {
    m_bAnyName = any;
  }

  int getWizardMode() {
    return m_nWizardMode;
  }

  void setWizardMode(int nMode) {
    m_nWizardMode = nMode;
  }

  VtzbDatabasePage getDatabasePage() {
    return m_vtzbDatabasePage;
  }

  VtzbObjectTypesPage getObjectTypesPage() {
    return m_vtzbObjectTypesPage;
  }

  VtzbSchemaPage getSchemasPage() {
    return m_vtzbSchemaPage;
  }

  VtzbScopePage getScopePage(){
    return m_vtzbScopePage;
  }

  VtzbOutputPage getOutputPage() {
    return m_vtzbOutputPage;
  }

  VtzbRunWhenWizardPage getRunWhenPage() {
    return m_vtzbRunWhenPage;
  }

  VtzbIntroPage getIntroPage() {
    return m_vtzbIntroPage;
  }

  VtzbBaselinePage getBaselinePage() {
    return m_vtzbBaselinePage;
  }

  VtzbSQLPage getSQLPage() {
    return m_vtzbSQLPage;
  }

  VtzbProgressPage getBaselineProgressPage() {
    return m_vtzbBaselineProgressPage;
  }

  VtzbProgressPage getSQLProgressPage() {
    return m_vtzbSQLProgressPage;
  }

  VtzDiffWizardObject getDiffObject() {
    return m_diffObject;
  }

  /**
   * Closes session 1 of the current diff object before replacing it. A close failure is traced and
   * shown as alert 9111, but the replacement still happens. Passing the current object closes its
   * session and keeps the object.
   */
  void setDiffObject(VtzDiffWizardObject diffObj) {
    if(m_diffObject != null) {
      VdbIDLSession sess1 = m_diffObject.getSession1();

      if(sess1 != null) {
        try {
          sess1.close();
          VxxtTRACE.out("Closed Diff Object Session: " + sess1.getService());
        }
        catch(VdbSQLException e) {
          VxxtTRACE.out(e.reason);
          VxxtTRACE.stackTrace(e);
          String strMessage = getMessageBundle().getMessage("9111", false);
          AppAlert ewtAlert = getVtzApp().getEwtAlert(strMessage, 0, 4);
          ewtAlert.runAlert();
          ewtAlert.dispose();
        }
        catch(VdbLostConnectionException e) {
          VxxtTRACE.out(e.reason);
          VxxtTRACE.stackTrace(e);
          String strMessage = getMessageBundle().getMessage("9111", false);
          AppAlert ewtAlert = getVtzApp().getEwtAlert(strMessage, 0, 4);
          ewtAlert.runAlert();
          ewtAlert.dispose();
        }
      }
    }
    m_diffObject = diffObj;
  }

  /**
   * Requires a diff object set by setSourceDB or setDiffObject; otherwise this dereferences null.
   */
  String getSourceDB() {
    return m_diffObject.getLeftService();
  }

  /**
   * Discards any current diff object after closing its session 1, then builds a new one for
   * strService from the source credentials, so setSourceCredentials must come first. If
   * createSession1 throws, the new object is already stored in m_diffObject when the exception
   * propagates.
   */
  void setSourceDB(String strService) throws VdbSQLException, VdbLostConnectionException {
    if(m_diffObject != null) {
      m_diffObject.closeSession1();
      m_diffObject = null;
    }
    m_diffObject = new VtzDiffWizardObject(this);
    m_diffObject.setLeftService(strService);
    m_diffObject.setLeftUserName(getSourceCredentials().username);
    m_diffObject.setLeftPassword(getSourceCredentials().password);
    m_diffObject.createSession1();
  }

  public VxxTargetCredentials getSourceCredentials() {
    return m_credSource;
  }

  void setSourceCredentials(VxxTargetCredentials cred) {
    m_credSource = cred;
  }

  public VdbIDLSession getSourceSession() {
    return m_sessionSource;
  }

  /**
   * Close failures are traced and reported with alert 9111 rather than thrown, so callers such as
   * reinitPages and setSourceSession carry on.
   */
  private void closeSourceSession() {
    if(m_sessionSource != null) {
      try {
        m_sessionSource.close();
        VxxtTRACE.out("Closed Source Session: " + m_sessionSource.getService());
      }
      catch(VdbSQLException e) {
        VxxtTRACE.out(e.reason);
        VxxtTRACE.stackTrace(e);
        String strMessage = getMessageBundle().getMessage("9111", false);
        AppAlert ewtAlert = getVtzApp().getEwtAlert(strMessage, 0, 4);
        ewtAlert.runAlert();
        ewtAlert.dispose();
      }
      catch(VdbLostConnectionException e) {
        VxxtTRACE.out(e.reason);
        VxxtTRACE.stackTrace(e);
        String strMessage = getMessageBundle().getMessage("9111", false);
        AppAlert ewtAlert = getVtzApp().getEwtAlert(strMessage, 0, 4);
        ewtAlert.runAlert();
        ewtAlert.dispose();
      }
    }
  }

  /**
   * The previous source session is closed before it is replaced, even when sess is that same
   * session.
   */
  public void setSourceSession(VdbIDLSession sess) {
    closeSourceSession();
    m_sessionSource = sess;
  }

  public VtozBaseline getVtozBaseline() {
    return m_vtozBaseline;
  }

  public VbozBaseline getVbozBaseline() {
    return m_vbozBaseline;
  }

  void setVtozBaseline(VtozBaseline baseline) {
    m_vtozBaseline = baseline;
  }

  void setVbozBaseline(VbozBaseline baseline) {
    m_vbozBaseline = baseline;
  }

  /**
   * Always true for this wizard.
   */
  public boolean getMustFinish() {
    return true;
  }

  public void setCurrentCMUsername(String name) {
    m_cmusername = name;
  }

  public String getCurrentCMUsername() {
    return m_cmusername;
  }

  /**
   * Creates an explorer app on first use when none was passed in, and keeps it for later calls.
   */
  public VtziExplorerApp getExplorerApp() {
    if(m_explorerApp == null)
      m_explorerApp = new VtziExplorerApp();

    return m_explorerApp;
  }

  /**
   * Closes the diff object's session 1, then hands the source session, which may be null, to the
   * application to close and lets the application clean up its remaining sessions. The page fields
   * and m_sessionSource are left unchanged.
   */
  public void releaseSessions() {
    if(m_diffObject != null)
      m_diffObject.closeSession1();

    getVtzApp().closeSession(getSourceSession());
    getVtzApp().cleanUpSessions();
  }
}
