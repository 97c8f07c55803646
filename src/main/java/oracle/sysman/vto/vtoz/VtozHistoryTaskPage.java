/*
 * Shows a task's execution history in a nine-column table and keeps the property sheet's page
 * button and Go To button in step with the row selection. onCreatePage builds the table with one
 * placeholder row and registers the page as a listener on the task object. Each activation, and
 * each removal event whose source is a VtozTask, disables the sheet's buttons, sets a wait cursor
 * and starts run on a new thread. run pulls rows from the backend task and replaces the table data
 * unless setInterrupted(true) was called, then restores the buttons and the cursor.
 */
package oracle.sysman.vto.vtoz;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozTask;
import oracle.sysman.vbo.vboz.VbozTaskHelper;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// This class displays the properties of execution history records of a task.

public class VtozHistoryTaskPage extends VtoDBPropertyPage implements GridRowSelectListener, VtoAdminObjectListener, Runnable
{
   private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

   // Column info
   private static final int      TYPE_COLUMN_WIDTH      = 65;
   private static final int      DATE_COLUMN_WIDTH      = 150;
   private static final int      NAME_COLUMN_WIDTH      = 125;
   private static final int      OPERATION_COLUMN_WIDTH = 100;
   private static final int      TARGET_COLUMN_WIDTH    = 125;
   private static final int      STATUS_COLUMN_WIDTH    = 135;
   private static final int      VERSION_COLUMN_WIDTH   = 50;

   /**
    * Column indexes in the nine-column table; the header arrays built in onCreatePage and run must
    * keep their order matching these positions, and index 8 holds the history id, which is hidden.
    */
   public static final int       STATUS_COL_POS    = 5;
   public static final int       START_DATE_COL_POS    = 6;
   public static final int       VERSION_COL_POS    = 7;
   public static final int       HISTORY_ID_COL_POS    = 8;


   private EMMultiColumnWidget   m_mcw       = null;
   private EMDataSource          m_dts       = null;
   private EwtContainer          m_info      = null;
   private VtozTask              m_taskObj   = null;

   /**
    * Backend task that supplies the history rows and the schedule date; setObject replaces it, and
    * it must be set before setInterrupted or run is called, since both dereference it.
    */
   VbozTask   m_backObj = null;

   // Boolean variable to indicate whether the user clicked "Back" or "Close" during the thread execution.
   private boolean m_interrupted = false;

   public VtozHistoryTaskPage(String title, VbozTask backObj)
   {
      super(title);
      m_backObj = backObj;
   }

   public EMMultiColumnWidget getMCW()
   {
      return m_mcw;
   }


   /**
    * Sets the flag that run checks and passes the same value on to the backend task, so both sides
    * see the request to stop.
    */
   public void setInterrupted(boolean interrupt)
   {
      m_interrupted = interrupt;
      m_backObj.setInterrupted(interrupt);
   }

   protected void onCreatePage()
   {
      GridBagLayout gridBagLayout    = new GridBagLayout();
      GridBagConstraints gbc         = new GridBagConstraints();

      setLayout(gridBagLayout);

      // Lay out the stuff
      gbc.gridy = 1;
      gbc.weightx = 100;
      gbc.weighty = 100;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = GridBagConstraints.BOTH;

      // A one-by-one grid holds only the table, so the table fills the whole area the grid bag
      // constraints give the container.
      m_info   = new EwtContainer();
      m_info.setLayout(new GridLayout(1, 1));

      // History tasks table first

      // Create a column header and a dummy record.
      String[] columns = { m_vtozMsgBundle.getMessage("9023", false),
                           m_vtozMsgBundle.getMessage("9048", false),
                           m_vtozMsgBundle.getMessage("9049", false),
                           m_vtozMsgBundle.getMessage("9024", false),
                           m_vtozMsgBundle.getMessage("9062", false),
                           m_vtozMsgBundle.getMessage("9047", false),
                           m_vtozMsgBundle.getMessage("9025", false),
                           m_vtozMsgBundle.getMessage("9093", false),
                           "" };

      // Placeholder row shown until run replaces the data set; it has one entry per header, so the
      // widths and the hidden column apply from the start.
      String[][] rows   = { { m_vtozMsgBundle.getMessage("9104", false), "", "", "", "", "", "", "", "" } };

      // Create a data source and a multicolumn widget.
      m_dts = new EMDataSource(columns, rows);
      m_mcw = new EMMultiColumnWidget(m_dts, m_info);
      // Multiple row selection lets several history records be picked; the selection count drives
      // the Go To button and the owner check drives the page button.
      m_mcw.getTable().getGrid().setGridSelection(new MultipleRowSelection());
      m_mcw.getTable().getGrid().addRowSelectListener(this);

      // Set column widths.
      m_mcw.getTable().setColumnWidth(0, NAME_COLUMN_WIDTH);
      m_mcw.getTable().setColumnWidth(1, TYPE_COLUMN_WIDTH);
      m_mcw.getTable().setColumnWidth(2, TYPE_COLUMN_WIDTH);
      m_mcw.getTable().setColumnWidth(3, OPERATION_COLUMN_WIDTH);
      m_mcw.getTable().setColumnWidth(4, TARGET_COLUMN_WIDTH);
      m_mcw.getTable().setColumnWidth(STATUS_COL_POS, STATUS_COLUMN_WIDTH);
      m_mcw.getTable().setColumnWidth(START_DATE_COL_POS, DATE_COLUMN_WIDTH);
      m_mcw.getTable().setColumnWidth(VERSION_COL_POS, VERSION_COLUMN_WIDTH);

      // hide history id column
      m_mcw.getTable().setColumnVisible(HISTORY_ID_COL_POS, false);


      // Minimum grid size. 2 columns by 4 rows.
      m_mcw.getTable().getGrid().setPreferredColumnsOnScreen(2);
      m_mcw.getTable().getGrid().setPreferredRowsOnScreen(4);

      m_info.add(m_mcw);

      gridBagLayout.setConstraints(m_info, gbc);
      add(m_info);

      // The property sheet must be a VtozTaskPropertySheet; its task object supplies the cursor
      // calls and is the event source this page listens to.
      m_taskObj = ((VtozTaskPropertySheet)getPS()).getTaskObj();

      // Add this page as an admin listener
      m_taskObj.addVtoAdminObjectListener(this);
   }


   // Overridden so that when the page is brought forward the table is refreshed.
   public void onSetActive()
   {
      // Loads only while the page is shown; buttons disabled here are restored by setButtons at
      // the end of run, so the two calls come as a pair.
      if (isDisplayed())
      {
         ((VtozTaskPropertySheet)getPS()).disableButtons();
         m_taskObj.getVtzApplication().getVtzApp().setWaitCursor();
         (new Thread(this)).start();
      }
   }


   // Overides the default to do some casting.
   public void setObject(VboObject obj)
   {
      // Narrowing lets getHistoryTasks and getDate be called on the stored object.
      m_backObj = VbozTaskHelper.narrow(obj);
   }


   // Overides the default to do return a generic object.
   public VboObject getObject()
   {
      return m_backObj;
   }


   protected void initializePage() throws VtoException
   {
   }


    public void rowDeselected(GridEvent be)
    {
       setRemoveButton();
       setGoToButton();
    }


    public void rowDeselecting(GridEvent be)
    {
    }


    public void rowSelected(GridEvent be)
    {
       setRemoveButton();
       setGoToButton();
    }

    public void rowSelecting(GridEvent be)
    {
    }


    /**
     * Enables the page button only if every selected row's column 2 equals the domain user; the
     * first row that differs disables it and ends the loop. With two rows owned by the user and a
     * third owned by someone else, the button ends disabled. An empty or null selection leaves the
     * button as it was.
     */
    private void setRemoveButton()
    {
       int[] rows = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();

       if (rows != null && rows.length > 0)
       {
          for (int i = 0; i < rows.length; i++)
          {
             // The user should be able to remove only those plans that he/she has created.
             if (! ( ( (String)m_dts.getData( 2, rows[i]) ).equals(VtzApp.getDomainUser()) ) )
             {
                ((VtozTaskPropertySheet)getPS()).setPageButton(false);
                return;
             }
             else
                ((VtozTaskPropertySheet)getPS()).setPageButton(true);
          }
       }
    }


    private void setGoToButton()
    {
       // Exactly one selected row enables Go To; zero or several rows disable it, and a null
       // selection array leaves it unchanged.
       int[] rows = m_mcw.getTable().getGrid().getGridSelection().getSelectedRows();

       if (rows != null)
       {
          if (rows.length == 1)
             ((VtozTaskPropertySheet)getPS()).setGoToButton(true);
          else
             ((VtozTaskPropertySheet)getPS()).setGoToButton(false);
       }
    }


    // Implement VtoAdminObjectListener
    public void objectCreated(VtoAdminObjectEvent event)
    {
    }

    public void objectModified(VtoAdminObjectEvent event)
    {
    }

    public void objectRemoved(VtoAdminObjectEvent event)
    {
        // Only removals whose source is a task trigger a reload; other sources, and the create and
        // modify events, are ignored.
        if (event.getSource() instanceof VtozTask)
        {
           // Same as onSetActive.
           onSetActive();
        }
    }

   /* Method to get execution history records associated with the task. Implemented as a separate thread in case the
      database is not performing well.
    */
   public void run()
   {
      VxxtTRACE.out("Starting thread to retrieve History records.");

      String[] columns = { m_vtozMsgBundle.getMessage("9023", false),
                           m_vtozMsgBundle.getMessage("9048", false),
                           m_vtozMsgBundle.getMessage("9049", false),
                           m_vtozMsgBundle.getMessage("9024", false),
                           m_vtozMsgBundle.getMessage("9062", false),
                           m_vtozMsgBundle.getMessage("9047", false),
                           m_vtozMsgBundle.getMessage("9025", false),
                           m_vtozMsgBundle.getMessage("9093", false),
                           "" };

      // This fetch runs off the event thread; the interrupt flag is checked only after it returns,
      // so an interrupt stops the table update but not the call itself.
      String[][] rowData = m_backObj.getHistoryTasks();

      if (! m_interrupted) // If "Back" or "Close" is not clicked.
      {
                  // Headers are passed again with the rows because replaceDataSet takes both; this
                  // array has to stay identical to the one in onCreatePage.
                  m_dts.replaceDataSet(columns, rowData);
                  String schedTimeStr = m_backObj.getDate();
                  ((VtozTaskPropertySheet)getPS()).getLabel().setText(m_vtozMsgBundle.getMessage("9027", false) + schedTimeStr);
      }

      ((VtozTaskPropertySheet)getPS()).setButtons();
      // setButtons and the cursor reset run even after an interrupt, undoing what onSetActive set
      // up.
      m_taskObj.getVtzApplication().getVtzApp().setDefaultCursor();
   }
}
