/*
 * Job holder for an ordinary job, which may be tied to one execution history record. Its single
 * page is a job page built from the stored history id, the backend destination and a false
 * immediate flag. Besides the VtozJobHolder fields, it keeps a parent object and a plan update
 * privilege that callers set. It builds the dialog title from a message prefix followed by the
 * object name.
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

/**
 *
 * This class is used to define a regular VtozJob class
 */
public class VtozJob extends VtozSubobject implements VtozJobHolder
{
   private VtoObject m_parentObject = null;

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


   // Private Fields.
   private VtozJobOptionsPage m_optionsPage = null;
   private VtozJobJobPage  m_jobPage = null;
   /**
    * -1 means no history record; the two-argument constructor keeps that value, and the
    * three-argument one stores the given id.
    */
   private int m_historyId = -1;
   /**
    * Privilege value stored as given; it stays 0 until setIsUserAllowedToUpdatePlan is called.
    */
   private int m_isPlanUpdatable;

   public VtozJob(VboDBServer server, VtzApplication app) throws VtoCreationFailureException
   {
      super(server, app);
      objectName = "";
      objectSession = null;
      objectDetPanel = null;
      myContainer = null;
      m_historyId = -1;
   }


   public VtozJob(int historyId, VboDBServer server, VtzApplication app) throws VtoCreationFailureException
   {
      super(server, app);
      objectName = "";
      objectSession = null;
      objectDetPanel = null;
      myContainer = null;
      m_historyId = historyId;
   }

   public String getType() { return "oracle_sysman_job"; }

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
    * Index 0 builds a fresh page on every call and records it for getJobPage; any other index
    * yields null.
    */
   public VtoPropertyPage getPageAt(int iIndex)
   {
      VbozDestination dest = VbozDestinationHelper.narrow( getBackendObj());
      switch (iIndex)
      {
         case JOB_JOB_PAGE:
                m_jobPage = new VtozJobJobPage( m_historyId, dest, false, getApp());  // third parm = immediate
                return m_jobPage;
         default:
            return null;
      }
   }

   /**
    * Returns whatever the field holds; nothing shown here assigns it, so it stays null.
    */
   public VtozJobOptionsPage getOptionsPage()
   {
      return m_optionsPage;
   }

   public  VtozJobJobPage getJobPage()
   {
      return m_jobPage;
   }


   /**
    * Implements methods from VtozJobHolder.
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


   /**
    * Null unless setParentObject has been called.
    */
   public VtoObject getParentObject()
   {
      return m_parentObject;
   }

   public void setParentObject(VtoObject parent) { m_parentObject = parent; }

   /**
    * The sheet class is named as a fully qualified string, so moving or renaming
    * VtozJobPropertySheet means changing this text as well.
    */
   public String getPropertySheetClassName()
   {
      return    "oracle.sysman.vto.vtoz.VtozJobPropertySheet";
   }

  /**
     * Used to set the user permission for this plan.
     */
   public void setIsUserAllowedToUpdatePlan(int privilege)
   {
      m_isPlanUpdatable = privilege;
   }


    /** Gets the user privilege to update this plan. */
   public int isUserAllowedToUpdatePlan()
   {
      return m_isPlanUpdatable;
   }

   /**
    * Message 9102 followed by the object name; before setObjectName is called the name is empty,
    * so the title is only the prefix.
    */
   public String getPropertySheetDialogTitle()
   {
      String title = null;

      StringBuffer propSheetName = new StringBuffer().append(m_vtozMsgBundle.getMessage("9102", false));
      propSheetName.append(objectName);
      title = propSheetName.toString();
      return new String(title);
   }
}
