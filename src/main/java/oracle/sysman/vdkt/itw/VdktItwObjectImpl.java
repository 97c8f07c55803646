package oracle.sysman.vdkt.itw;

import java.awt.Dimension;
import java.util.Properties;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.StandaloneRepository;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vdkb.itw.VdkbItwObjectImpl;
import oracle.sysman.vdkb.itw.VdkbItwReposException;
import oracle.sysman.vto.VtoWizardObject;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxVersion;

/**
 * Wizard object of the index tuning wizard. Contains definitions of pages and
 * the backend object used by them.
 *
 */
public class VdktItwObjectImpl extends VtoWizardObject{

//  Member data
   private static  MessageBundle m_msgBundle = new MessageBundle("VdktItw");

   /**
    * One backend instance is created in the constructor and shared by every page.
    */
   private VdkbItwObjectImpl m_backendObject;

   // Route used when the wizard starts.
   public static final int INITIAL_ROUTE = 0;

   // Wizard UI defined pages
   private static final int WELCOME_PAGE    = 0;
   /**
    * These indices select the m_pages slots and the cases in getPageAt; they must stay below
    * PAGE_COUNT.
    */
   private static final int APP_TYPE_PAGE   = 1;
   private static final int EVAL_FOC_PAGE   = 2;
   private static final int REC_PAGE        = 3;
   private static final int REPORTS_PAGE    = 4;
   private static final int IMPL_PAGE       = 5;

   /**
    * This sizes m_pages and is the count returned by getNumPages.
    */
   private static final int PAGE_COUNT      = 6;

   private VtoWizardPage[] m_pages          = new VtoWizardPage[PAGE_COUNT];
   private int m_numPages                   = PAGE_COUNT;

   /**
    * testPages overwrites this before setRoute reads it.
    */
   private boolean m_welcomeNeeded         = true;

 /**
    * Constructor. Creates the common objects.
    * @param vboServer Reference to server object maintaining all the backend data
    */
   public VdktItwObjectImpl(VboServer vboServer) throws Exception {
      super(vboServer);

      // If RPT_USERNAME is already set, the standalone lookup is skipped and whatever RPT_PASSWORD
      // and RPT_SERVICE are present are used as they stand.
      String username = System.getProperty("RPT_USERNAME") ;

      // Take the repository connection from the standalone repository
      // when it is not already set in the system properties.
      if (username == null) {
         VxxTargetCredentials credentials;

         credentials = StandaloneRepository.getStandaloneReposInfo("EXPERT", 4);
         // The credentials are written into the JVM-wide system properties, so they are visible to
         // all code in the process.
         Properties props = System.getProperties();
         props.put("RPT_USERNAME", credentials.username);
         props.put("RPT_PASSWORD", credentials.password);
         props.put("RPT_SERVICE",  credentials.service);
         System.setProperties(props);
      }

      // Nothing assigns m_backendObject before this point, so this block always runs during
      // construction.
      if (m_backendObject == null){
         m_backendObject = new VdkbItwObjectImpl();
         m_backendObject.initBackend();

         // Instantiate the Expert RuleEngine
         VdktItwApp.setProgress(m_msgBundle.getMessage("3169", false));
         m_backendObject.initExpertRuleEng();

         VdktItwApp.setProgress(m_msgBundle.getMessage("3166", false));
         // Validate Expert Server Database Connection
         m_backendObject.connectXpReposDB();
         m_backendObject.disconnectXpReposDB();

         // Validate Target Database Connection
         Object[] params = getTargetDB();
         VdktItwApp.setProgress(m_msgBundle.getMessage("3168", false,params));

         m_backendObject.connectTargetDB();
         m_backendObject.disconnectTargetDB();
      }

   }

   /**
    * Returns the number of pages.
    * @return Integer indicating the number of pages.
    */
   public int getNumPages(){
      return m_numPages;
   }

   /**
    * Return the human-readable name of this object.
    * @return The name of the wizard.
    */
   public String getDisplayName(){
   // externalize string
      String wizTitle = m_msgBundle.getMessage("3001", false);
      // For example, a title "T" and version "1.0" give "T 1.0".
      return wizTitle + " " + VxxVersion.getProductVersion();
   }

    /**
    * Returns true if pages can be resized otherwise false.
    * @return  Returns true if pages can be resized otherwise false.
    */
   public boolean arePagesResizable(){
      return true;
   }

    /**
    * Returns minimum dimensions for the wizard.
    * @return  Returns minimum dimensions for the wizard.
    */
   public Dimension getMinimumPageSize(){
      return new Dimension(380, 450);
   }

    /**
    * Returns maximum dimensions for the wizard.
    * @return  Returns maximum dimensions for the wizard.
    */
   public Dimension getMaximumPageSize(){
      return super.getMaximumPageSize();
   }

    /**
    * Get the specified page.
    * @param pageNum Page number for the page.
    * @return PageNum The page.
    */
   public VtoWizardPage getPageAt(int pageNum){
      // Pages are built on first request and then cached; a pageNum outside 0 to 5 throws
      // ArrayIndexOutOfBoundsException.
      VtoWizardPage page = m_pages[pageNum];
      if (page == null){
         switch (pageNum){
            case WELCOME_PAGE:
               page = new VdktItwPgWelcome(m_backendObject);
            break;

            case APP_TYPE_PAGE:
               page = new VdktItwPgAppType(m_backendObject);
            break;

           case EVAL_FOC_PAGE:
               page = new VdktItwPgEvalFoc(m_backendObject);
            break;

            case REC_PAGE:
               page = new VdktItwPgRec(m_backendObject);
            break;

            case REPORTS_PAGE:
               page = new VdktItwPgReports(m_backendObject);
            break;

           case IMPL_PAGE:
               page = new VdktItwPgImplement(m_backendObject);
            break;
         }
         m_pages[pageNum] = page;
      }
      return page;
   }

   /**
    * Executed after the pages have been added to the wizard.
    */
   public boolean onAllPagesAdded(){
      // Force the reports page to be created.
      m_pages[REPORTS_PAGE].createPage();
      // This relies on getPageAt having already filled the reports slot.
      return super.onAllPagesAdded();
   }

   /**
     * Test whether the welcome page is needed.
     */

   public void testPages()
      throws VdkbItwReposException
   {

      // This can throw VdkbItwReposException, which ends startup in VdktItwApp.
      m_welcomeNeeded  = m_backendObject.getWelcomePgNeeded();
   }

   /**
    * Show the appropriate pages depending on the current status of the app.
    * Show the welcome page if necessary. Show the next page only if welcome
    * page is not displayed.
    *
    */
   public void setRoute(int route){

      // Only INITIAL_ROUTE enables pages; any other value only refreshes the title of the selected
      // page.
      switch(route){

         case INITIAL_ROUTE:

            displayWelcomePage(m_welcomeNeeded);

            m_pages[APP_TYPE_PAGE].setEnabled(true);
            m_pages[EVAL_FOC_PAGE].setEnabled(true);
            m_pages[REC_PAGE].setEnabled(true);
            m_pages[REPORTS_PAGE].setEnabled(true);
            m_pages[IMPL_PAGE].setEnabled(true);

         break;

      }

      // Set the standard (wizard) title for the current page.
      // Note that the title of the first page will need to be set here.
      VtoWizardPage currentPage = (VtoWizardPage) getWizard().getSelectedPage();
      // No page may be selected yet, so null is skipped.
      if (currentPage != null) currentPage.setStandardTitle();
   }

   protected boolean isCancelAllowed(){
      // Get confirmation from the user
      String msgText   =  m_msgBundle.getMessage("5000", false);
      String dialogTitle =  m_msgBundle.getMessage("3002", false);

      AppAlert dialog = new AppAlert(getWizard().getWizFrame(), msgText, 1, 3);
      dialog.setTitle(dialogTitle);

      int alertRet     = dialog.runAlert();

      // Cancel goes ahead only when the alert returns 1.
      return alertRet == 1;
   }


   /**
   * Enable welcome page.  If it is not needed, move the user to the
   * application type page.
   */
   private void displayWelcomePage(boolean isWelcomeNeeded)
   {
      // Display welcome page
      m_pages[WELCOME_PAGE].setEnabled(true);
      if (!isWelcomeNeeded){
         // Skipping the welcome page keeps it enabled but starts the user on the application type
         // page.
         getWizard().selectPage(m_pages[APP_TYPE_PAGE]);
      }
  }

   public void setWelcomePgNeeded(){
      // The welcome page is validated with a null event.
      m_pages[WELCOME_PAGE].wizardValidatePage(null);
   }

   /**
    * Clean up the backend.
    */
   public void cleanupBackend(){
      m_backendObject.cleanupBackend();
   }

   public void updateDataSource() {
   }

   public void restart() {
   }

   /**
    * Return Target DB String
    */
   public Object[] getTargetDB()
   {
     // This is a one-element argument array for message formatting; a null service becomes an
     // empty string.
     Object[] targetDB = new Object[1];
     String temp = m_backendObject.getTargetService();
     if (temp == null) temp = "";
     targetDB[0] = temp;
     return targetDB;
   }

}
