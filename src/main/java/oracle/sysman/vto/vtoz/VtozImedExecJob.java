/*
 * Job holder whose property sheet has a single page, built around the backend object narrowed to a
 * destination. The name, session, detail panel and container set through VtozJobHolder are stored
 * and handed back unchanged, and isCreating reports false on every call.
 * VtozImedExecJobPropertySheet reads the built page back through getJobPage once its pages have
 * been added.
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
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApplication;

// This class is used to override the default VtozJob class. It would need access to the job and the details page in this case.
public class VtozImedExecJob extends VtozSubobject implements VtozJobHolder
{
   private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

   // Page values.
   private static final int      JOB_JOB_PAGE           = 0;
   private static final int      NUM_JOB_PAGES          = 1;

      /**
    * VtzJobHolder fields.
    */
   private String objectName;
   private VdbAutoCommitSession objectSession;
   private VTADetailPanel objectDetPanel;
   private WebApplication myContainer;

   private VtozJobJobPage m_jobPage = null;

   /**
    * Holder fields start empty; callers fill them through the setters.
    */
   public VtozImedExecJob(VboDBServer server, VtzApplication app) throws VtoCreationFailureException
   {
      super(server, app);
      objectName = "";
      objectSession = null;
      objectDetPanel = null;
      myContainer = null;
   }

   /**
    * Basic and advanced views both report this single page.
    */
   public int getNumPages()
   {
      return NUM_JOB_PAGES;
   }

   public int getNumBasicPages()
   {
      return getNumPages();
   }

   public int getNumAdvancedPages()
   {
      return getNumPages();
   }

   public String getDisplayName()
   {
      return m_vtozMsgBundle.getMessage("5016", false);
   }

   /**
    * Index 0 builds a new job page on every call, passing true where VtozJob passes false, and
    * records it for getJobPage; any other index yields null.
    */
   public VtoPropertyPage getPageAt(int iIndex)
   {
      VbozDestination dest = VbozDestinationHelper.narrow( getBackendObj());
      switch (iIndex)
      {
         case JOB_JOB_PAGE:
            m_jobPage = new VtozJobJobPage(dest, true, getApp());
            return m_jobPage;
         default:
            return null;
      }
   }

   /**
    * Null until getPageAt(0) has run; after that it is the most recently built page.
    */
   public VtozJobJobPage getJobPage()
   {
      return m_jobPage;
   }


   /**
    * Impements methods from VtozJobHolder.
    *
    */
   public void setObjectName(String name) { objectName = name;}
   public String getObjectName() { return objectName; }

   public void setSession(VdbAutoCommitSession sess) { objectSession = sess;}
   public VdbAutoCommitSession getSession() { return objectSession;}

   public void setDetPanel(VTADetailPanel panel) { objectDetPanel = panel;}
   public VTADetailPanel getDetPanel() { return objectDetPanel; }

   public void setContainer(WebApplication container) { myContainer = container;}
   public WebApplication getContainer() { return myContainer; }

   public boolean isCreating() { return false; }
}
