/*
 * Lists the current domain user's baselines from the repository in a multi-column grid and,
 * depending on the wizard mode, either loads the chosen baseline into the wizard for a create-like
 * flow or deletes the selected baselines under a progress dialog. The constructor builds the
 * static layout through Create. On each entry, CreateEx sets the title and then either redirects
 * an initialized like-mode page to initForCreateLikeEx or reloads the grid through initControls
 * and initMCW. Row selection fills the description box and enables Next or the delete button. In
 * delete mode the shared wizard button or the Delete key starts initDeleteBaselines, which
 * confirms and opens a VtzbProgress with this page as client; Execute deletes and reloads, while
 * Cancel sets a flag that the delete loop checks between rows.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.graphics.separator.PlainSeparatorPainter;
import oracle.ewt.graphics.separator.Separator;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VtzbBaselinePage is used in creating, viewing and deleting baselines
 *
 */
public class VtzbBaselinePage extends VtzBaseWizardPage2 implements
                                                       ItemListener,
                                                       GridRowSelectListener,
                                                       ActionListener,
                                                       KeyListener,
                                                       VtzbProgressClient
{
   //---------------------------------------------------------------------------
   // Fields
   //--------------------------------------------------------------------------

   private String                       m_strIntroBanner;
   /**
    * Built by setTitleEx from the application name plus a mode-specific message; for modes other
    * than 2, 4 and 5 it keeps whatever it held before, which is null if it was never set.
    */
   private String                       m_strTitle;
   /**
    * Text for the brief description label, chosen by setLabelDesc from the wizard mode each time
    * the label is rebuilt.
    */
   private String                       m_strDescription;
   //selected name
   private String                       m_strBaseline = "";   

   /**
    * A new dialog is created for each delete run in initDeleteBaselines; this page is passed to it
    * as its only progress client.
    */
   private VtzbProgress                 m_dialogProgress = null; //progress dialog showing

   //used for Multi Column Widget
   private EMMultiColumnWidget          m_vtaMCW = null;
   /**
    * Created once by initMCW and later refilled with replaceDataSet, so the widget keeps the same
    * source; rows are read back by index: column 0 for the name, 3 for the description and 4 for
    * the id.
    */
   private EMDataSource                 m_vtaDataSrc = null;
   /**
    * Five headers in the same order as the columns of the select in initMCW; the last two are
    * blank because those columns are hidden. Java evaluates field initializers after the
    * superclass constructor returns, so getMessageBundle runs once the base page exists.
    */
   private String[]                     m_strMCWHeader = { getMessageBundle().getMessage("9003", false), // name
                                                           getMessageBundle().getMessage("9006", false), // source database
                                                           getMessageBundle().getMessage("9004", false), // creation date
                                                           "",  // description: sizeless
                                                           ""}; // id: sizeless

   /**
    * Root content panel handed to super.Create; its North slot holds the description label, which
    * initControls swaps out, and its Center holds the baselines group.
    */
   private EwtContainer                 m_panelRight = null;
   /**
    * The grid goes in Center (added by initControls) and the description help box in South, so the
    * grid takes the remaining height.
    */
   private EwtContainer                 m_panelBaselinesGroup = null;
   /**
    * Read-only; rowSelected shows the hidden description column here only when exactly one row is
    * selected and clears it otherwise.
    */
   private LWTextArea                   m_textAreaDesc = null;
   /**
    * A new label object is made on each setLabelDesc call, so the previous one has to be removed
    * from m_panelRight before the new one is added.
    */
   private MultiLineLabel               m_labelDesc = null;
   /**
    * Set by Cancel and read before each row in deleteSelectedRows; cleared when CreateEx runs in
    * delete mode and after Execute finishes, so one cancelled run does not stop the next.
    */
   private boolean                      m_bCancelledByUser = false;

   /**
    * Only the static layout is built here; the grid itself is created later by initControls when
    * CreateEx runs.
    */
   public VtzbBaselinePage(EwtContainer delegate,
                          String name,
                          VtzBaseWizard2 wiz) throws MalformedURLException
   {

      super(delegate, name, wiz, 1);

      // Runs after super(...) so the base page and the message bundle are ready when the layout is
      // built.
      Create();
   }

   /**
    * Creates the page
    */
   private void Create()
   {
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();

      m_panelRight = new EwtContainer();
      m_panelRight.setLayout(new BorderLayout(0,0));
      m_panelRight.setBorderPainter(new FixedBorderPainter(0, 10, 0, 0)); 

      // Must run before the add below and before super.Create, because it creates m_labelDesc and
      // sets m_strIntroBanner used as the intro banner.
      setLabelDesc();
      m_panelRight.add("North", m_labelDesc);

      //baselines group div
      m_panelBaselinesGroup = new EwtContainer();
      m_panelBaselinesGroup.setLayout(new BorderLayout(5,5));
      // Center placement lets the baselines group, and the grid later put inside it, stretch to
      // fill the panel.
      m_panelRight.add("Center", m_panelBaselinesGroup);

      EwtContainer            panelHelp = new EwtContainer(new BorderLayout());
      EwtContainer            panelHelp1 = new EwtContainer(new BorderLayout());
      // A titled group box frames the description area below the grid.
      panelHelp1.setBorderPainter(UIManager.createGroupBoxPainter(getMessageBundle().getMessage("9012", false)));
      panelHelp.add("Center", panelHelp1);

      m_textAreaDesc = new LWTextArea();
      m_textAreaDesc.setEditable(false);
      // Two visible rows; the ScrollBox wrapping it lets longer descriptions scroll instead of
      // growing the box.
      m_textAreaDesc.setRows(2);         
      ScrollBox            areaSB = new ScrollBox(m_textAreaDesc, 0, 0);
      EwtContainer            panelRightHelp = new EwtContainer(new BorderLayout());
      panelRightHelp.setBorderPainter(new FixedBorderPainter(5, 5, 5,5)); 
      panelRightHelp.add("Center", areaSB);
      panelHelp1.add("Center", panelRightHelp);
      
      // Help box sits at South; initControls later puts the grid at Center of the same group
      // panel.
      m_panelBaselinesGroup.add("South", panelHelp);

      m_panelBaselinesGroup.setBorderPainter(new FixedBorderPainter(5, 0, 10, 10));

      // Hands the banner, the fixed key "1409", the current title and the assembled right panel to
      // the base page.
      super.Create(m_strIntroBanner, "1409", m_strTitle, m_panelRight);
   }
   /**
    * Handle page initialization here
    */
   protected void CreateEx()
   {
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();

      // Recomputed on every entry because the wizard mode can change between visits, for example
      // when wizardValidatePage switches between modes 2 and 7.
      setTitleEx();

      // delete mode
      if (wiz.getWizardMode() == 5)
      {
         // Delete mode reuses the wizard's shared button as the delete trigger; onPreviousPage and
         // wizardFinished remove this listener so entries and exits stay paired.
         wiz.getSQLDetailsButton().addActionListener(this);      

         // Clears any cancel left over from a previous delete run before new deletions can start.
         setCancelledByUser(false);
      }

      //if Baseline page is initialized and we're in one of the like modes
      if (isInitialized() && 
         ((wiz.getWizardMode() == 2) || (wiz.getWizardMode() == 7)))
      {
         // Used only as the exit message if initForCreateLikeEx throws.
         String            strTitle = getMessageBundle().getMessage("9108", false);

         // On re-entry in a like mode, the page clears the selected name and hands control to
         // initForCreateLikeEx, returning before initControls so the grid is not rebuilt.
         try
         {         
            //reset the selected baseline name
            m_strBaseline = "";

            //initialize current page to next like page
            wiz.initForCreateLikeEx();
            return;
         }
         catch (MalformedURLException e)
         {
            // A failed create-like setup ends the application with EXIT_NORMALLY rather than
            // continuing on this page.
            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_NORMALLY, true, strTitle);
            VxxtTRACE.stackTrace(e);
            return;
         }
      }
      // First entry or any mode other than 2 and 7 rebuilds the label and refreshes the grid.
      initControls();
   }

   /***********************************************************
     * Initializes brief description and MCW
     **********************************************************/
   private void initControls()
   {
      // Removes the current label first because setLabelDesc replaces m_labelDesc with a new
      // object; otherwise the old one would stay a child of the panel.
      m_panelRight.remove(m_labelDesc);
      setLabelDesc();
      m_panelRight.add("North", m_labelDesc);
      // Creates the widget on the first call and only refreshes its data on later calls.
      initMCW();

      m_panelBaselinesGroup.add("Center", m_vtaMCW);
      // Next starts disabled; rowSelected turns it on once at least one row is selected outside
      // delete mode.
      setCanAdvance(false);
   }

   /***************************************************
    * set the brief description label depending on 
    * the wizard mode
    **************************************************/
   private void setLabelDesc()
   {
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();
      // Mode 2 and mode 5 each get their own banner and description pair; every other mode falls
      // to the default pair.
      switch (wiz.getWizardMode())
      {
      case 2:
         m_strIntroBanner = getMessageBundle().getMessage("9013", false);
         m_strDescription = getMessageBundle().getMessage("9014", false);
         m_labelDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), m_strDescription);
         break;
      case 5:
         m_strIntroBanner = getMessageBundle().getMessage("9015", false);
         m_strDescription = getMessageBundle().getMessage("9016", false);
         m_labelDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), m_strDescription);
         break;
      default:
         m_strIntroBanner = getMessageBundle().getMessage("9017", false);
         m_strDescription = getMessageBundle().getMessage("9018", false);
         m_labelDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), m_strDescription);
         break;
      }
   }
   /**
    * Listener method for item state changes
    * @param evt ItemEvent
    */
   public void itemStateChanged(ItemEvent evt)
   {
   }

   public void wizardSelectionChanged(WizardEvent event)
   {
      // No page-specific handling; the base class behaviour is kept.
      super.wizardSelectionChanged(event);
   }

   String getName()
   {
      // Empty until wizardValidatePage stores a selection, and reset to empty when a like-mode
      // page is re-entered.
      return m_strBaseline;
   }
   /**
    * Returns true if name equal specified
    *
    */
   boolean getNameEqual(String strName)
   {
      // Case-sensitive comparison; strName must not be null because equals is called on it.
      return strName.equals(m_strBaseline);      
   }


   /************************************************************************
     * Initialalize multicolumn widget with values
     ***********************************************************************/

   void initMCW()
   {
      VtzbDBCaptureWizard                 wiz = (VtzbDBCaptureWizard) getWizard();
      VdbIDLSession session = null;
      
      // String[][] to populate data source
      String[][]                           strBaselinesInfo = null;
      String[][]                           strResultsInfo = null;

      String                               strSlctBaselines = "";

      String                               strBaseName = "";
      String                               strSrcDbName = "";
      String                               strCreationDate = "";
      String                               strDescription = "";
      String                               strBaseId = "";
       
      // Prefix for connection and SQL error messages built below.
      String                               strTitle = getMessageBundle().getMessage("9005", false);         

      // delete mode
      if (wiz.getWizardMode() == 5)
      {
         // In delete mode the shared wizard button is shown but disabled and relabelled;
         // rowSelected enables it once rows are selected.
         PushButton sqlDetailsButton = wiz.getSQLDetailsButton();
         sqlDetailsButton.setVisible(true);
         sqlDetailsButton.setEnabled(false);
         sqlDetailsButton.setLabel(getMessageBundle().getMessage("9007", false));
      }
      try
      {
         // Any failure to get the repository session ends the application and returns before the
         // grid is touched.
         session = wiz.getRepSession();
      }
      catch (VdbLostConnectionException e)
      {
         String nstrTitle = strTitle;
         if (session != null)
         {
            nstrTitle += session.getService() + 
                 getMessageBundle().getMessage("9008", false) + "  ";
         }
         // Exits with EXIT_USERS_DISCRETION and a message starting with the code "0011 "; the
         // trace calls follow the exit request.
         m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "0011 " + nstrTitle);
         VxxtTRACE.out(e.reason);
         VxxtTRACE.stackTrace(e);
         return;
      }

      if (session != null)
      {
         // quotes in the user name are doubled to keep the SQL literal intact
         strSlctBaselines = "Select cp_name, cp_source_db, TO_CHAR(cp_create_date, " + 
                    "'MM-DD-YYYY, HH:MI A.M.'), " + 
                    "cp_description, cp_id " + 
                    "from vbz$change_plans where cp_type = 1 AND cp_user_name = '" +
                    String.valueOf(VtzApp.getDomainUser()).replace("'", "''") + 
                    "' order by UPPER(cp_name)";
         try
         {
            // Each result row holds five strings in select order: name, source database, formatted
            // creation date, description and id; only rows with cp_type 1 owned by the current
            // domain user come back, sorted by name ignoring case.
            strResultsInfo = session.executeQuery(strSlctBaselines);           
         }
         catch (VdbLostConnectionException e)
         {
            // Same handling as a failed session lookup: report the service if known, exit and
            // leave the grid as it was.
            String nstrTitle = strTitle;
            if (session != null)
            {
               nstrTitle += session.getService() + 
                            getMessageBundle().getMessage("9008", false) + "  ";
            }
            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "0011 " + nstrTitle);
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            return;
         }         
         catch (VdbSQLException e)
         {
            // SQL failures add the exception's reason to the message before exiting.
            String nstrTitle = strTitle;
            if (session != null)
            {
               nstrTitle += session.getService() + 
                          getMessageBundle().getMessage("9008", false) + "  ";
            }
            nstrTitle += e.reason + 
                     getMessageBundle().getMessage("9008", false) + "  ";
                      
            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "0011 " + nstrTitle);
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            return;
         }
      }

       
      // An empty result becomes a zero-size array, so the data source ends up with no rows.
      if (strResultsInfo.length != 0)
      {
         // Wraps the raw array so cells can be read by row and column index.
         VdbStringResultSet              vrsResults = new VdbStringResultSet(strResultsInfo);
         int                             intRows = vrsResults.getNumRows(); 
         //Temporary String Array to hold the results
         strBaselinesInfo = new String[intRows][5];

         // Copies each result row into the five-column layout expected by m_strMCWHeader.
         for (int intI = 0; intI < intRows; intI++)
         {
            strBaseName = vrsResults.getItem(intI, 0);
            strSrcDbName = vrsResults.getItem(intI, 1);
            strCreationDate = vrsResults.getItem(intI, 2);
            strDescription = vrsResults.getItem(intI, 3);
            strBaseId = vrsResults.getItem(intI, 4);

            strBaselinesInfo[intI][0] = strBaseName;
            // Only the two displayed middle columns get a leading space, for example a source
            // database "DB1" becomes " DB1"; name and id are kept as returned because later code
            // reads them back with getData and passes the id to VtozBaseline.
            strBaselinesInfo[intI][1] = " " + strSrcDbName;
            strBaselinesInfo[intI][2] = " " + strCreationDate;
            strBaselinesInfo[intI][3] = strDescription;
            strBaselinesInfo[intI][4] = strBaseId;
         }
      }
      else
      {
         // Zero rows and zero columns; the header array still defines the five columns.
         strBaselinesInfo = new String[0][0];
      }
         
      // Later calls keep the existing data source and widget and only swap the data, so the
      // listeners, hidden columns and widths set below stay in place.
      if (m_vtaDataSrc != null)
      {
         m_vtaDataSrc.replaceDataSet(m_strMCWHeader, strBaselinesInfo);
      }
      else
      {
         m_vtaDataSrc = new EMDataSource(m_strMCWHeader, strBaselinesInfo);
         // The widget and its table settings are configured only on this first call, using the
         // wizard mode current at that moment.
         m_vtaMCW = new EMMultiColumnWidget(m_vtaDataSrc, m_panelBaselinesGroup);
         m_vtaMCW.setHDisplayPolicy(0);
         m_vtaMCW.setVDisplayPolicy(0);
         m_vtaMCW.setBorder(new FrameBorder(2, InsetFramePainter.getFramePainter()));

         // delete mode
         if (wiz.getWizardMode() == 5)
         {
            //set the selection mode to multiple
            m_vtaMCW.getTable().getGrid().setGridSelection(new MultipleRowSelection());
            // Lets the Delete key start a deletion; removed again in onPreviousPage and
            // wizardFinished.
            m_vtaMCW.getTable().getGrid().addKeyListener(this);
         }

         // One light gray separator object is shared by the vertical and horizontal grid lines.
         Separator            vsep = new Separator(PlainSeparatorPainter.getSeparatorPainter(), 
                                                           Color.lightGray, 1);
         m_vtaMCW.getTable().setVerticalSeparator(vsep);
         m_vtaMCW.getTable().setVerticalSeparatorsVisible(true);
         m_vtaMCW.getTable().setHorizontalSeparator(vsep);
         m_vtaMCW.getTable().setHorizontalSeparatorsVisible(true);

         //description and id are not displayed to the user
         m_vtaMCW.getTable().setColumnVisible(3, false);
         // Hidden columns 3 and 4 stay in the data source, so getData can still read the
         // description and id by row.
         m_vtaMCW.getTable().setColumnVisible(4, false);
         // Registered once, together with the widget, so selection changes reach rowSelected.
         m_vtaMCW.getTable().getGrid().addRowSelectListener(this);         

         //initializing column widths
         m_vtaMCW.getTable().setColumnWidth(0, 220);
         // Fixed starting widths for the three visible columns: name 220, source database 160,
         // creation date 160.
         m_vtaMCW.getTable().setColumnWidth(1, 160);
         m_vtaMCW.getTable().setColumnWidth(2, 160);
      }
   }
   /**
    * Listener method which is being called upon clicking on Next button
    * @param event WizardEvent
    */         
   public void wizardValidatePage(WizardEvent event)
   {
      // Runs when the user presses Next; returning without cancelling lets the wizard advance, and
      // each error path cancels the event to stay on this page.
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();

      //do nothing if in delete mode

      if (wiz.getWizardMode() == 5)
         return;

      // The finally block restores the default cursor on every return path below.
      m_Wiz.getVtzApp().setWaitCursor();

      String                          strTitle = "", strID = "";      
      VtozBaseline                    vtzBaseline = null;      
      VbozBaseline                    vbzBaseline = null;
      // Row indices of the current grid selection.
      int[]                           aiSelectedRows = m_vtaMCW.getTable().getGrid().getGridSelection().getSelectedRows();
      VxxTargetCredentials            vxxTargetCreds = null;
      VdbIDLSession session = null;
      VdbIDLSession sourceSession = null;
      
      strTitle  = getMessageBundle().getMessage("9005", false);

      try
      {
         //if no selection is made (view or like mode)
         if ((aiSelectedRows == null) || ((aiSelectedRows.length == 0) &&
                                          ((wiz.getWizardMode() == 4) ||
                                           (wiz.getWizardMode() == 2))))
         {
            // With no selection, an alert is shown and the event is cancelled so the wizard stays
            // on this page.
            AppAlert ewtAlert = m_Wiz.getVtzApp().getEwtAlert(getMessageBundle().getMessage("9009", false), 
                                                               1, 
                                                               1);
            ewtAlert.runAlert();
            ewtAlert.dispose();
            ((Cancelable)event).cancel();
            return;
         }

         //only the first selected row is used
         m_strBaseline = (String)(m_vtaDataSrc.getData(0,aiSelectedRows[0]));
         // The id from hidden column 4 of the first selected row identifies the baseline to load,
         // and its name from column 0 becomes m_strBaseline.
         strID = (String) (m_vtaDataSrc.getData(4, aiSelectedRows[0]));

         try
         {
            session = wiz.getRepSession();

            // set vbozBaseline
            vtzBaseline = new VtozBaseline(strID, session, -1, 
                                           wiz.getVboDBServer(),wiz);
            // Opens the baseline read-only, since this page only reads it.
            vtzBaseline.setReadOnlyMode(true);            
         }
         catch (VtoCreationFailureException e)
         {           
            // A baseline that cannot be built ends the application with a message carrying the
            // code "9001" and the baseline name.
            String            nstrTitle = getMessageBundle().getMessage("9010", false) + 
                                          " " + m_strBaseline + 
                                          getMessageBundle().getMessage("9008", false) + "  ";
           
            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, 
                                      "9001" + nstrTitle);
            VxxtTRACE.stackTrace(e);
            ((Cancelable)event).cancel();
            return;
         }
         catch (VdbLostConnectionException e)
         {
            // A lost repository connection exits with the "0011 " code, naming the service when a
            // session is known.
            String            nstrTitle = strTitle;

            if (session != null)
            {
               nstrTitle += session.getService() + getMessageBundle().getMessage("9008", false) + "  ";
            }

            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, 
                                      "0011 " + nstrTitle);
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            ((Cancelable)event).cancel();
            return;
         }

         // Stores both the wrapper and its narrowed backend object on the wizard; the like-mode
         // steps below read plan id, source database and scope spec back through
         // wiz.getVbozBaseline().
         wiz.setVtozBaseline(vtzBaseline);
         vbzBaseline = VbozBaselineHelper.narrow(vtzBaseline.getBackendObj());
         wiz.setVbozBaseline(vbzBaseline);

         //return unless in one of the like modes
         if ((wiz.getWizardMode() != 2) &&
            (wiz.getWizardMode() != 7))
         {           
            // Outside modes 2 and 7 the stored baseline is all that is needed and the wizard may
            // advance.
            return;
         }

         //begin like mode
         try
         {
            // The service name comes from the repository for this baseline's plan id; without a
            // session for that service, the advance is cancelled.
            String strServiceName = VtozBaseline.getServiceName(wiz.getRepSession(),
                                                         wiz.getVbozBaseline().getPlanId());
            sourceSession = m_Wiz.getVtzApp().getServiceSession(strServiceName);
            if (sourceSession == null)
            {
               ((Cancelable)event).cancel();
               return;
            }
            // Source session, selected database and credentials are all set from the same service
            // name.
            wiz.setSourceSession(sourceSession);

            //Set source database
            wiz.getDatabasePage().setSelectedDB(strServiceName);

            //Get credentials
            vxxTargetCreds = VtzApp.getServiceCredentials(
                                     VtozBaseline.getServiceName(wiz.getRepSession(),wiz.getVbozBaseline().getPlanId()));

            // Stored even when null; a null value cancels the advance in the else branch below.
            wiz.setSourceCredentials(vxxTargetCreds);

            if (vxxTargetCreds != null)
            {
               //Set source database name
               wiz.setSourceDB(wiz.getVbozBaseline().getSourceDb());

               // Set ANY schema/name flags
               VbzuScopeSpec            vtzuScopeSpec = null;
               // The scope spec is stored on the baseline as bytes and decoded here; its ANY
               // schema and ANY name flags are copied onto the wizard.
               vtzuScopeSpec = VbzuScopeSpec.fromByteArray(wiz.getVbozBaseline().getScopeSpec());
               wiz.setAnySchema(vtzuScopeSpec.getAnySchema());
               wiz.setAnyName(vtzuScopeSpec.getAnyName());
               
               // The decoded advanced flag picks the mode, so a baseline chosen in mode 2 can move
               // the wizard to mode 7 and the reverse.
               if (vtzuScopeSpec.getAdvanced())
               {
                  VxxtTRACE.out("Advanced Mode CreateLike of Baseline " + m_strBaseline);
                  // Advanced scope: database and scope pages stay enabled, schema and object type
                  // pages are disabled.
                  wiz.setWizardMode(7);
                  //Set source database
                  wiz.getDatabasePage().setEnabled(true);
                  //Set schema(s)
                  wiz.getSchemasPage().setEnabled(false);
                  //Set object type
                  wiz.getObjectTypesPage().setEnabled(false);
                  //Set scope spec
                  wiz.getScopePage().setEnabled(true);
                  return;
               }
               else //simple objects
               {
                  // Simple scope: database, schema and object type pages are enabled and the scope
                  // page disabled; the schemas page gets an explicit onShow call after being
                  // enabled.
                  wiz.setWizardMode(2);

                  VxxtTRACE.out("CreateLike of Baseline " + m_strBaseline);
                  //Set source database
                  wiz.getDatabasePage().setEnabled(true);
                  //Set schema(s)
                  wiz.getSchemasPage().setEnabled(true);
                  wiz.getSchemasPage().onShow();
                  //Set object type
                  wiz.getObjectTypesPage().setEnabled(true);
                  //Set scope spec
                  wiz.getScopePage().setEnabled(false);
                  return;
               }
            }
            else
               ((Cancelable)event).cancel();
         }
         catch (VboInsufficientInitException e)
         {
            // Insufficient initialisation of the backend object ends the application with the
            // "9001" code.
            String            nstrTitle = getMessageBundle().getMessage("9010", false);

            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "9001" + nstrTitle);
            VxxtTRACE.stackTrace(e);
            ((Cancelable)event).cancel();
            return;
         }
         catch (VdbLostConnectionException e)
         {
            String            nstrTitle = strTitle;

            // Here the service name comes from the credentials, since they are set only after the
            // source session was obtained.
            if (vxxTargetCreds != null)
            {
               nstrTitle += vxxTargetCreds.service + getMessageBundle().getMessage("9008", false) + "  ";
            }
            
            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "0011 " + nstrTitle);
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            ((Cancelable)event).cancel();
            return;
         }
         catch (VdbSQLException e)
         {
            String            nstrTitle = strTitle;

            // Names the source session's service when one was obtained, then the SQL reason.
            if (sourceSession != null)
            {
               nstrTitle += sourceSession.getService() + getMessageBundle().getMessage("9008", false) + "  ";
            }
            nstrTitle += e.reason + getMessageBundle().getMessage("9008", false) + "  ";
            
            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "0011 " + nstrTitle);
            VxxtTRACE.out(e.reason);
            VxxtTRACE.stackTrace(e);
            ((Cancelable)event).cancel();
            return;
         }
         catch (Exception e)
         {
            // Any other exception from the like-mode block ends the application with the "9001"
            // code and cancels the advance.
            String           nstrTitle = getMessageBundle().getMessage("9010", false);
            m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "9001" + nstrTitle);
            VxxtTRACE.stackTrace(e);
            ((Cancelable)event).cancel();
            return;
         }
      }
      finally
      {
         // Runs for every return and exception above, so the wait cursor never stays on.
         m_Wiz.getVtzApp().setDefaultCursor();
      }
   }

   /**
    * Deletes selected baselines, reporting to the progress dialog
    */
   void deleteSelectedRows(VtzbProgress pDialog)
   {
      // The finally block resets the cursor even if a runtime exception escapes or the loop
      // returns on cancel.
      try
      {
         VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();

         m_Wiz.getVtzApp().setWaitCursor();
         pDialog.addText(getMessageBundle().getMessage("9002", false));
         // Progress budget: 20 at start, 80 split evenly over the rows with integer division, then
         // forced to 100. With 3 rows each adds 80/3 = 26, giving 98 before setValue(100); with no
         // rows the loop body, and its division, never runs.
         pDialog.Increment(20);

         String                           strBaselineName = "";      
         VtozBaseline                     vtzBaseline = null;
         VbozBaseline                     vbzBaseline = null;
         // Selection is read when the deletion runs, not when it was confirmed.
         int[]                            aiSelectedRows = m_vtaMCW.getTable().getGrid().getGridSelection().getSelectedRows();

         for (int i = 0; i < aiSelectedRows.length; i++)
         {
            strBaselineName = (String)(m_vtaDataSrc.getData(0, aiSelectedRows[i]));
            String                            strID = "";
            // Name from column 0 is only used in messages; the id from hidden column 4 is what
            // identifies the baseline.
            strID = (String)(m_vtaDataSrc.getData(4, aiSelectedRows[i]));

            try
            {
               // If a baseline cannot be built, an error line is added for it and the loop moves
               // on to the next row.
               vtzBaseline = new VtozBaseline(strID, wiz.getRepSession(),-1, wiz.getVboDBServer(), wiz);
               vbzBaseline = VbozBaselineHelper.narrow(vtzBaseline.getBackendObj());
            }
            catch (VtoCreationFailureException e)
            {
               pDialog.addText(getMessageBundle().getMessage("9019", false) + " " + strBaselineName);
               VxxtTRACE.stackTrace(e);
               //don't exit, but continue                
               continue;
            }
            catch (VdbLostConnectionException e)
            {
               // A lost connection on one row is reported with its name and the loop still tries
               // the remaining rows.
               pDialog.addText(getMessageBundle().getMessage("9019", false) + " " + 
                              strBaselineName + getMessageBundle().getMessage("9008", false) + 
                              "  " + getMessageBundle().getMessage("9020", false) + 
                              getMessageBundle().getMessage("9008", false));
               VxxtTRACE.out(e.reason);
               VxxtTRACE.stackTrace(e);
               //don't exit, but continue
               continue;
            }

            try
            {
               // Checked before each removal, after the row's baseline object is built; returning
               // skips the remaining rows and the final setValue(100), while rows already removed
               // stay removed.
               if (getCancelledByUser())
               {
                  VxxtTRACE.out(getMessageBundle().getMessage("9021", false));
                  return;
               }

               pDialog.addText(getMessageBundle().getMessage("9023", false) + " " +
                              strBaselineName + getMessageBundle().getMessage("9022", false));

               VxxtTRACE.out("Deleting Baseline [" + (i+1) + " of " + aiSelectedRows.length + "]: " + 
                           strBaselineName + "...");
               // The actual removal from the repository for this row.
               vbzBaseline.removeFromDataSource();

               // Adds this row's share of the 80 units reserved for removals.
               pDialog.Increment(80/aiSelectedRows.length);               
               pDialog.addText(getMessageBundle().getMessage("9003", false) + " " + strBaselineName + " " +
                              getMessageBundle().getMessage("9024", false) + " " +
                              getMessageBundle().getMessage("9008", false));
               VxxtTRACE.out("Baseline [" + (i+1) + " of " + aiSelectedRows.length + "]: " + 
                           strBaselineName + " Deleted.");
            }
            catch (VboDataSourceUpdateException e)
            {
               //don't exit : continue                
               pDialog.addText(getMessageBundle().getMessage("9025", false) + " " + strBaselineName + " " +
                              getMessageBundle().getMessage("9026", false) + " " + e.reason);
               // A failed removal is reported with its reason and does not stop the other rows.
               VxxtTRACE.out(e.reason);
               VxxtTRACE.stackTrace(e);
            }
         }//endfor(i)
         // Fills the bar to 100 so integer division remainders still end at the maximum.
         pDialog.setValue(100);   
      }
      finally
      {
         m_Wiz.getVtzApp().setDefaultCursor();
      }
   }
   /**
    * Sets the title for the page based on the wizard mode
    */
   private void setTitleEx()
   {
      VtzbDBCaptureWizard              wiz = (VtzbDBCaptureWizard) getWizard();

      // Modes 4 and 5 share message 9028, mode 2 uses 9038; other modes keep the previous
      // m_strTitle, which is still passed to setTitle.
      switch (wiz.getWizardMode())
      {
      case 4:
         m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage("9028", false);
         break;
      case 5:
         m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage("9028", false);
         break;
      case 2:
         m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage("9038", false);
         break;
      default:
         break;
      }        
      getWizard().setTitle(m_strTitle);
   }

   public void onShow()
   {
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();

      // The help book is always "master"; only the topic varies by mode.
      getParent().setHelpBook("master");  

      // Modes other than 2, 4 and 5 leave the help topic the parent already had.
      switch (wiz.getWizardMode())
      {
      case 2:         
         getParent().setHelpTopic("vtzLike_an_Existing_Baseline_page_Create_Baseline");
         break;
      case 4:
         getParent().setHelpTopic("view_baseline_page_db_capture");
         break;
      case 5:
         getParent().setHelpTopic("delete_baseline_page_db_capture");
         break;
      default:
         break;
      }        
   }
   /**
    * Listener method when a row in baseline page table is about to be selected
    * @param event GridEvent
    */
   public void rowSelecting(GridEvent event) {}

   /**
    * Listener method when a row in baseline page table is selected
    * @param event GridEvent
    */
   public void rowSelected(GridEvent event)
   {
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();

      String                               strDesc = "";

      int[]                                aiSelectedRows = null;

      // Reads the full selection because in delete mode more than one row can be selected.
      aiSelectedRows = m_vtaMCW.getTable().getGrid().getGridSelection().getSelectedRows();

      // The description box shows a row only when exactly one is selected; with none or several it
      // is cleared.
      if ((aiSelectedRows == null) || (aiSelectedRows.length != 1))
      {
         m_textAreaDesc.setText("");
      }
      else
      {
         // Reads hidden column 3 at the event's row.
         strDesc = (String)(m_vtaDataSrc.getData(3,event.getRow()));
         m_textAreaDesc.setText(strDesc);
      }

      // Delete mode drives the shared button from the selection; every other mode drives the Next
      // button instead.
      PushButton delBaselineButton = wiz.getSQLDetailsButton();
      if ((aiSelectedRows == null) || (aiSelectedRows.length == 0))
      {
         if (wiz.getWizardMode() == 5)
         {
            delBaselineButton.setEnabled(false);
         }
         else
         {
            setCanAdvance(false);
         }
      }
      else
      {
         if (wiz.getWizardMode() == 5)
         {
            delBaselineButton.setEnabled(true);
         }
         else
         {
            setCanAdvance(true);
         }
      }
   }

   /**
    * Listener method when a row in baseline page table is about to be deselected
    * @param event GridEvent
    */
   public void rowDeselecting(GridEvent event) {}

   /**
    * Listener method when a row in baseline page table is deselected
    * @param event GridEvent
    */
   public void rowDeselected(GridEvent event){}


   /**
    * Listener on previous page
    */
   public void onPreviousPage()
   {
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();

      // Leaving in delete mode undoes what delete mode set up: the button listener from CreateEx,
      // the button's visibility and the grid key listener from initMCW.
      if (wiz.getWizardMode() == 5)
      {
         PushButton delBaselineButton = wiz.getSQLDetailsButton();
         delBaselineButton.removeActionListener(this);  
         delBaselineButton.setVisible(false);

         m_vtaMCW.getTable().getGrid().removeKeyListener(this);
      }
   }
   /**
    * Listener method called when Finish button on wizard is clicked
    * @param event WizardEvent
    */                   
   public void wizardFinished(WizardEvent event)
   {
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();
      // Same cleanup as onPreviousPage, so the shared button and grid no longer call back into
      // this page.
      if (wiz.getWizardMode() == 5)
      {
         PushButton delBaselineButton = wiz.getSQLDetailsButton();
         delBaselineButton.setVisible(false);                                                 
         delBaselineButton.removeActionListener(this);  

         m_vtaMCW.getTable().getGrid().removeKeyListener(this);
      }
      // After the cleanup the wizard jumps to the intro page and the finish event is cancelled.
      wiz.selectPage(wiz.getIntroPage());
      ((Cancelable)event).cancel();
   }

   /************************************************************************
     * VBO Progress Client
     ***********************************************************************/
    /**
     * execute the delete action
     */
    public boolean Execute(VtzbProgress dialogProgress) throws Exception
    {
       // Deletes first, then reloads the grid from the repository so removed baselines disappear;
       // the flag is cleared for the next run. Returns true unless an exception propagates.
       deleteSelectedRows(dialogProgress);
       initMCW();
       setCancelledByUser(false);
       return true;
    }

   /**
     * Cancel the delete action
     */
   public boolean Cancel(VtzbProgress dialogProgress)
   {
      // Only sets the flag; deleteSelectedRows sees it before starting the next row, so a removal
      // already in progress is not interrupted.
      setCancelledByUser(true);
      dialogProgress.addText(getMessageBundle().getMessage("9031", false));
      dialogProgress.addText(getMessageBundle().getMessage("9125", false));
      return true;
  }

   /**
     * Perform cleanup, if any, after Cancel
     */
    public void CancelCleanup(VtzbProgress dialogProgress)
    {
       // No state to undo here; only a closing message is written to the dialog.
       dialogProgress.addText(getMessageBundle().getMessage("9126", false));
    }

  //---------------------------------------------------------------------
  //Subroutine: initDeleteBaselines
  //Parameters: none
  //Description: Confirms and deletes the selected baselines
  //---------------------------------------------------------------------
   private void initDeleteBaselines()
   {
      VtzbDBCaptureWizard                  wiz = (VtzbDBCaptureWizard) getWizard();

      int[]                             aiSelectedRows = null;

      // Uses the grid's current selection, which can hold several rows in delete mode.
      aiSelectedRows = m_vtaMCW.getTable().getGrid().getGridSelection().getSelectedRows();

      // With no selection an information alert is shown and nothing is deleted.
      if ((aiSelectedRows == null) || (aiSelectedRows.length == 0))
      {
         AppAlert ewtAlert = m_Wiz.getVtzApp().getEwtAlert(getMessageBundle().getMessage("9032", false), 
                                                            1, 
                                                            1);
         ewtAlert.runAlert();
         ewtAlert.dispose();
         return;
      }

      // Confirmation prompt before any deletion.
      AppAlert ewtAlert2 = m_Wiz.getVtzApp().getEwtAlert(getMessageBundle().getMessage("9033", false), 
                                                        1, 
                                                        5);

      // A result of 4 returns focus to the grid and stops without opening the progress dialog.
      int nAlertResult = ewtAlert2.runAlert();
      ewtAlert2.dispose();
      if (nAlertResult == 4)
      {
         m_vtaMCW.getTable().getGrid().requestFocus();                        
         return;
      }

      // This page is the only progress client, so the dialog calls back into its Execute, Cancel
      // and CancelCleanup.
      VtzbProgressClient theClient[] = { this };
      // The 0 to 100 range matches the 20 plus 80 split used in deleteSelectedRows.
      m_dialogProgress = new VtzbProgress( wiz.getFrame(),
                                            getMessageBundle().getMessage("9011", false),
                                            theClient,
                                            0, 100,
                                            getMessageBundle(), m_Wiz);
      // A false result is only traced; the grid reload happens in Execute, not here.
      if( ! m_dialogProgress.showProgress() )
      {
         VxxtTRACE.out("Baseline Delete Failed.");
         return;
      }
   }

  //---------------------------------------------------------------------
  //Subroutine: actionPerformed
  //Parameters: ActionEvent event
  //Description: Responds to the user's actions
  //---------------------------------------------------------------------
   public void actionPerformed(ActionEvent event)
   {
      PushButton sqlDetailsButton = ((VtzbDBCaptureWizard) getWizard()).getSQLDetailsButton();

      // Identity check against the shared wizard button; events from other sources are ignored.
      if((PushButton) event.getSource() == sqlDetailsButton)
      {
         initDeleteBaselines();
      }
   }

  //---------------------------------------------------------------------
  //Subroutine: setCancelledByUser
  //Parameters: boolean
  //Description: Sets the m_bCancelledByUser variable to true or false
  //---------------------------------------------------------------------
   void setCancelledByUser(boolean cancelled)
   {
      // Written by Cancel and CreateEx, read in deleteSelectedRows.
      m_bCancelledByUser = cancelled;
   }

  //---------------------------------------------------------------------
  //Subroutine: getCancelledByUser
  //Parameters: none
  //Description: Returns true or false depending on the value of the class variable
  //---------------------------------------------------------------------
   boolean getCancelledByUser()
   {
      // Read before each row removal in deleteSelectedRows.
      return m_bCancelledByUser;
   }

  //---------------------------------------------------------------------
  //Subroutine: keyTyped
  //Parameters: KeyEvent event
  //Description: Required by KeyListener
  //---------------------------------------------------------------------   
   public void keyTyped(KeyEvent evt)
   {
   }
  //---------------------------------------------------------------------
  //Subroutine: keyPressed
  //Parameters: KeyEvent event
  //Description: Starts the delete when the Delete key is pressed
  //---------------------------------------------------------------------
   public void keyPressed(KeyEvent evt)
   {
      // Grid key events reach this page only in delete mode, since the grid key listener is added
      // only then.
      if(evt.getKeyCode() == KeyEvent.VK_DELETE) //KeyEvent.VK_DELETE has a numerical value of 127.
      {
         // Same path as the button: an empty selection shows an alert, otherwise a confirmation
         // comes before any deletion.
         initDeleteBaselines();      
      }
   }
  //---------------------------------------------------------------------
  //Subroutine: keyReleased
  //Parameters: KeyEvent event
  //Description: Required by KeyListener
  //---------------------------------------------------------------------
   public void keyReleased(KeyEvent e)
   {
   }
}
