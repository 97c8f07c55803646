/*
 * Shows the source database's schemas in a one-column, multi-select grid and records which of them
 * the capture should cover. On the first display, or after an earlier page reports a change,
 * CreateEx queries the source session for the names and fills the grid. In mode 2 it preselects
 * rows that match schemas in the diff object's first scope spec, and it falls back to selecting
 * row 0. The checkbox pair, the row-selection callbacks and the resize callback keep the Next
 * state, the grid's enabled state and the column width in step. Validation copies the selected
 * rows, as encoded names, into the diff object's schema vector.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.BorderLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.vtzp.VtzpNewPropSQLList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard page for choosing the schemas of the source database.
 */
public class VtzbSchemaPage
  extends VtzBaseWizardPage2
  implements ItemListener, GridRowSelectListener, ComponentListener
{
  private String              m_strBanner;
  private String              m_strTitle;
  private String              m_strDescription;

  /**
   * Empty container that receives the grid only the first time initSchemasList runs.
   */
  private VtzbPanel           m_panelSchemas = null;
  /**
   * Created once by the first initSchemasList call; later calls swap its data set instead of
   * building a new widget.
   */
  private EMDataSource        m_vtaDataSrc = null;
  private EMMultiColumnWidget m_vtaMCW = null;
  /**
   * Single column, so each row holds one schema name; the header itself is hidden.
   */
  private String[]            m_strMCWHeader = { getMessageBundle().getMessage("9095",false) };

  /**
   * Both checkboxes share one LWCheckboxGroup; m_checkBoxAll stands for choosing every schema, and
   * m_checkBoxSchemas for picking rows by hand.
   */
  private LWCheckbox          m_checkBoxAll = null;
  private LWCheckbox          m_checkBoxSchemas = null;

  /**
   * Set to true at the start of initSchemasList, so a failed or empty query still counts as
   * initialized.
   */
  private boolean m_bSchemaListIntialized = false;

  /**
   * Constructor
   * @param container the parent of the page
   * @param name name of this page
   * @param wizard reference to VtzbDBCaptureWizard
   * @see VtzbDBCaptureWizard
   */
  public VtzbSchemaPage(EwtContainer container, String name, VtzBaseWizard2 wizard)
    throws MalformedURLException
  {
    super(container, name, wizard, 1);
    Create();
  }

  private void Create()
  {
    EwtContainer container;

    m_strBanner = getMessageBundle().getMessage("9093",false);
    m_strDescription = getMessageBundle().getMessage("9094",false);

    // In mode 2 Next is enabled at once; in other modes it stays disabled until a row is selected
    // or the "all" box is checked.
    if (((VtzbDBCaptureWizard)getWizard()).getWizardMode() == 2)
    {
      setCanAdvance(true);
    }
    else
    {
      setCanAdvance(false);
    }

    ((VtzbDBCaptureWizard)getWizard()).setAnySchema(false);

    container = new EwtContainer();
    container.setLayout(new BorderLayout());
    container.setBorderPainter(new FixedBorderPainter(0,5,0,0));

    MultiLineLabel strDescripLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), m_strDescription);
    strDescripLabel.setAlignment(1);
    container.add("North", strDescripLabel);

    VtzbPanel panelMain = new VtzbPanel();
    container.add("Center", panelMain);

    panelMain.add(new LWLabel(getMessageBundle().getMessage("9096",false)),0, 0,1, 1,  0, 18, 0.0, 0.0, 0, 0, 5, 0);

    LWCheckboxGroup group = new LWCheckboxGroup();

    m_checkBoxAll = new LWCheckbox(getMessageBundle().getMessage("9097",false), group, false);
    m_checkBoxAll.setBounds(34,40,150,19);

    m_checkBoxAll.addItemListener(this);

    panelMain.add(m_checkBoxAll,        0, 1, 1, 1,  0, 18, 0.0, 0.0, 5, 20, 0, 0);

    // Created checked, so the page opens in pick-by-hand mode.
    m_checkBoxSchemas = new LWCheckbox(getMessageBundle().getMessage("9098",false), group, true);
    m_checkBoxSchemas.setBounds(10, 1, 150, 24);

    m_checkBoxSchemas.addItemListener(this);

    panelMain.add(m_checkBoxSchemas,    0, 2, 1, 1,  0, 18, 0.0, 0.0, 5, 20, 10, 0);

    m_panelSchemas = new VtzbPanel();

    panelMain.add(m_panelSchemas,       0, 3, 1, 1,  1, 18, 1.0, 1.0, 0, 30, 10, 10);


    super.Create(m_strBanner, "1411", m_strTitle, container);

    VxxtTRACE.out("Created VtzbSchemaPage");
  }

  /**
   * Runs each time the page is prepared; it rebuilds the list only when one of the three
   * conditions below holds.
   */
  protected void CreateEx()
  {
    VtzbDBCaptureWizard wizard = (VtzbDBCaptureWizard) getWizard();

    setTitleEx();

    if (!m_checkBoxAll.getState())
    {
      m_checkBoxSchemas.requestFocus();
    }

    // The list is rebuilt on the first visit, when the base page reports a modification, or when
    // the wizard's database page flag is set.
    if(  (m_bSchemaListIntialized==false)   // if it was never intialized
         || (getBaselinePageModified()==true)  // if any previous page was modified
         || (wizard.getDatabasePageModified()==true) // if the source has changed
      )
    {
      // The flag is cleared before rebuilding, so the next visit skips the query unless the
      // database page changes again.
      wizard.setDatabasePageModified(false);
      initSchemasList();
      resizeSchemaColumn();

      // After a rebuild the page returns to pick-by-hand mode, with the grid enabled and the
      // any-schema flag off in both the wizard and the diff object.
      m_checkBoxSchemas.setState(true);
      m_vtaMCW.setEnabled(true);
      wizard.setAnySchema(false);
      wizard.getDiffObject().setAnySchema(false);
      m_checkBoxSchemas.requestFocus();
    }

  }

  /**
   * Intializes schemas list (for selection) using the "GetUsersPlusPublic" query.
   *
   */
  private void initSchemasList()
  {
    VtzbDBCaptureWizard wizard = (VtzbDBCaptureWizard) getWizard();
    boolean anySchema = wizard.getAnySchema();

    String[][] arrayResults = null;
    int numSchemas = 0;
    String strQueryErrPrefix = getMessageBundle().getMessage("7053",false);
    String strQueryErrSuffix = getMessageBundle().getMessage("7054",false);

    VxxtTRACE.out("Initializing Schema List...");

        VtzpNewPropSQLList propSQLList = new VtzpNewPropSQLList();

    // Marked before the query runs, so an error below does not cause a retry on the next visit.
    m_bSchemaListIntialized = true;

    VdbIDLSession vdbSession = wizard.getSourceSession();
    VdbStringResultSet listSchemas = null;
    arrayResults = null;

    // With no session, arrayResults stays null and the grid gets an empty data set.
    if (vdbSession != null)
    {
        String sql= (propSQLList.getSQLItem("GetUsersPlusPublic")).getStatement();
        try
        {
          arrayResults = vdbSession.executeQuery(sql);
        }
        catch (VdbLostConnectionException lce)
        {
          // The message is the prefix, the service name, a separator, the error reason, another
          // separator and the suffix, passed to exitApp with a "0011 " code in front.
          String strMsg = strQueryErrPrefix;
          if (vdbSession != null)
          {
            strMsg += vdbSession.getService() + getMessageBundle().getMessage("9008",false);
          }
          strMsg += lce.reason + getMessageBundle().getMessage("9008",false) + strQueryErrSuffix;
          m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "0011 " + strMsg);

          VxxtTRACE.out(lce.reason);
          VxxtTRACE.stackTrace(lce);
          // Returning here leaves the grid and the data source unchanged.
          return;
        }
        catch (VdbSQLException sqle)
        {
          String strMsg = strQueryErrPrefix;
          if (vdbSession != null)
          {
            strMsg += vdbSession.getService() + getMessageBundle().getMessage("9008",false);
          }
          strMsg += sqle.reason + getMessageBundle().getMessage("9008",false) + strQueryErrSuffix;
          m_Wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, "0011 " + strMsg);

          VxxtTRACE.out(sqle.reason);
          VxxtTRACE.stackTrace(sqle);
          return;
        }
    }

    if (arrayResults != null && arrayResults.length != 0)
    {
      // Keeps only column 0 of each result row in a fresh N×1 array; for example, 3 result rows
      // become a 3×1 array of schema names.
      listSchemas = new VdbStringResultSet(arrayResults);
      numSchemas = listSchemas.getNumRows();

      arrayResults = new String[numSchemas][1];

      for (int row=0; row < numSchemas; row++)
      {
          String temp = listSchemas.getItem(row, 0);
          arrayResults[row][0] = temp;
      }
    }
    else
    {
      // A 0×0 array gives the data source an empty set rather than null.
      arrayResults = new String[0][0];
    }


    // On later calls the existing widget is reused: the data is replaced, the old selection is
    // cleared and row 0 is reselected. Scope-spec preselection and listener registration happen
    // only on the first call, so the listeners are never added twice.
    if (m_vtaDataSrc != null)
    {
      m_vtaDataSrc.replaceDataSet(m_strMCWHeader, arrayResults);
      m_vtaMCW.getTable().getGrid().getGridSelection().deselectAll();
      selectFirstRowIfNecessary(numSchemas);
      return;
    }


    m_vtaDataSrc = new EMDataSource (m_strMCWHeader, arrayResults);
    m_vtaMCW = new EMMultiColumnWidget(m_vtaDataSrc, m_panelSchemas);

    m_vtaMCW.setHDisplayPolicy(0);
    m_vtaMCW.setVDisplayPolicy(0);
    m_vtaMCW.setBorder(new FrameBorder(2, InsetFramePainter.getFramePainter()));

    // Lets several schemas be selected at once.
    m_vtaMCW.getTable().getGrid().setGridSelection(new MultipleRowSelection());

    // hide the column header
    m_vtaMCW.getTable().setColumnHeaderVisible(false);

    // add a component listener to the table in order to resize the column width when the wizard is resized
    m_vtaMCW.addComponentListener(this);

    // Preselection runs only in mode 2. With any-schema set, every row is selected. Otherwise each
    // row name is compared with every schema in the diff object's scope spec 0, and each match
    // selects that row and enables Next.
    for (int i=0; i < numSchemas; i++)
    {
      String strSchemaName;
      strSchemaName = arrayResults[i][0];
      VxxtTRACE.out("Schema["+i+"] = " + strSchemaName);

      if (wizard.getWizardMode() == 2)
      {
        if (anySchema)
        {
          m_vtaMCW.getTable().getGrid().getGridSelection().selectAll();
          setCanAdvance(true);
        }
        else
        {
          VbzuScopeSpec specScope = wizard.getDiffObject().getScopeSpec(0);
          if (specScope != null)
          {
            Vector vectScopeSpec = specScope.getSchemas();

            for (int j=0; j < vectScopeSpec.size(); j++)
            {
              // The raw query name is compared with the encoded form of the stored scope-spec
              // entry.
              if (strSchemaName.equals(VbzuScopeSpec.getEncodedName((String)vectScopeSpec.elementAt(j))))
              {
                setCanAdvance(true);
                m_vtaMCW.getTable().getGrid().getGridSelection().setRowSelected(i, true);
              }
            }
          }
          else
          {
            VxxtTRACE.out("Source Baseline has no Scope Spec");
          }
        }
      }
    }

    // The "all" box is made to match the wizard's any-schema flag, which was read at the start of
    // this method.
    m_checkBoxAll.setState(wizard.getAnySchema());


    // add a row select listener to be able to activate the next button whenever a row is selected
    m_vtaMCW.getTable().getGrid().addRowSelectListener(this);

    // In case nothing was selected, select the first row
    selectFirstRowIfNecessary(numSchemas);

    // The grid is added to the panel only here, on the first call.
    m_panelSchemas.add(m_vtaMCW,     0, 1, 1, 1,  1, 18, 1.0, 1.0, 0, 5, 5, 5);

  }

  /**
   * Selects the first row of the schema list.
   * This is invoked in case nothing in the schema list has been selected.
   */
  private void selectFirstRowIfNecessary(int numSchemas)
  {
    // With zero schemas nothing is selected, so an empty grid never gets a row 0 selection.
    if (numSchemas>0)
    {
      if (!m_vtaMCW.getTable().getGrid().getGridSelection().isSomethingSelected())
      {
        m_vtaMCW.getTable().getGrid().getGridSelection().setRowSelected(0, true);
      }
    }
  }


  /**
   * Resizes the schema column in the schema list
   */
  private void resizeSchemaColumn()
  {
    // Makes the single column as wide as the enclosing panel; CreateEx calls this after every
    // rebuild, and componentResized calls it on every resize.
    int nColumnWidth = m_panelSchemas.getSize().width;
    m_vtaMCW.getTable().setColumnWidth(0, nColumnWidth);
  }

  /**
   * Only delegates to the base page.
   */
  public void wizardSelectionChanged(WizardEvent event)
  {
    super.wizardSelectionChanged(event);
  }

  public void wizardValidatePage(WizardEvent event)
  {
    // Runs when the page is validated; it rebuilds the diff object's schema list from the current
    // grid selection.
    VtzbDBCaptureWizard wizard = (VtzbDBCaptureWizard) getWizard();
    m_Wiz.getVtzApp().setWaitCursor();

    VtzDiffWizardObject diffObject = wizard.getDiffObject();

    // The vector is cleared first, so validating again replaces the earlier picks instead of
    // adding to them.
    diffObject.cleanSchemaVector();

    // When the "all" box is checked every row is already selected, so all of the names are added
    // below.
    int[] selectedSchemas = m_vtaMCW.getTable().getGrid().getGridSelection().getSelectedRows();

    // error handling:  if "all schemas" is not checked and no row is selected in the schema list
    // then display an error message
    if ((selectedSchemas.length == 0) && ((!m_checkBoxAll.getState())))
    {
      AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(getMessageBundle().getMessage("9099",false), 1, 1);
      alert.runAlert();
      alert.dispose();

      m_vtaMCW.requestFocus();
      m_Wiz.getVtzApp().setDefaultCursor();

      ((Cancelable)event).cancel();
      return;
    }

    for (int i=0; i < selectedSchemas.length; i++)
    {
      // getData takes the column (0) first and then the row index; for selected rows {0, 2}, two
      // encoded names are added in that order.
      String strVtzSchemaName = VbzuScopeSpec.createEncodedName((String)m_vtaDataSrc.getData(0, selectedSchemas[i]), true);
      diffObject.addSchemaToSchemaVector(strVtzSchemaName);
    }

    m_Wiz.getVtzApp().setDefaultCursor();
  }

  /**
   * Handles all checkbox events
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Runs for events from either checkbox; the diff object's any-schema flag is copied from the
    // "all" box each time.
    VtzbDBCaptureWizard wizard = (VtzbDBCaptureWizard) getWizard();
    wizard.getDiffObject().setAnySchema(m_checkBoxAll.getState());

    // Choosing "all" selects every row, enables Next, sets the wizard flag and disables the grid
    // so the selection cannot be changed by hand.
    if (e.getSource() == m_checkBoxAll)
    {
      if (m_checkBoxAll.getState())
      {
        m_vtaMCW.getTable().getGrid().getGridSelection().selectAll();
      }
      setCanAdvance(true);
      wizard.setAnySchema(m_checkBoxAll.getState());
      m_vtaMCW.setEnabled(false);
    }
    else if (e.getSource() == m_checkBoxSchemas)
    {
      // Switching to pick-by-hand clears the selection and disables Next; rowSelected enables it
      // again when a row is picked.
      if (m_checkBoxSchemas.getState())
      {
        m_vtaMCW.getTable().getGrid().getGridSelection().deselectAll();
      }
      setCanAdvance(false);
      m_vtaMCW.setEnabled(true);
    }
  }

  private void setTitleEx()
  {
    // For modes other than 1 and 2, m_strTitle keeps its earlier value.
    switch(((VtzbDBCaptureWizard)getWizard()).getWizardMode())
    {
      case 1:
        m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage("9115",false);
        break;
      case 2:
        m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage("10098",false);
        break;
    }

    getWizard().setTitle(m_strTitle);
  }
  /**
   * Points the wizard's help at this page's topic whenever the page is shown.
   */
  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzSchemas_page_Create_Baseline");
  }

   /* overriden methods from GridRowSelectListener */
  public void rowSelecting(GridEvent event) {}

  /**
   * Any row selection is enough to move on.
   */
  public void rowSelected(GridEvent event)
  {
    setCanAdvance(true);
  }

  /**
   * While the "all" box is checked, deselection is cancelled so the full selection stays in place.
   */
  public void rowDeselecting(GridEvent event)
  {
    if(m_checkBoxAll.getState())
    {
      ((Cancelable)event).cancel();
    }
  }

  /**
   * Next stays enabled only while at least one row remains selected; a null array is treated like
   * an empty one.
   */
  public void rowDeselected(GridEvent event)
  {
    int [] rows = m_vtaMCW.getTable().getGrid().getGridSelection().getSelectedRows();
    if ((rows==null) || (rows.length==0))
    {
      // if nothing has been selected, then do not allow to advance
      // to the next page
      setCanAdvance(false);
    }
    else
    {
      setCanAdvance(true);
    }
  }

  /* overriden methods from ComponentListener */
  public void componentResized(ComponentEvent e)
  {
    // Keeps the single column as wide as the panel when the wizard is resized.
    resizeSchemaColumn();
  }
  /**
   * Only resizing affects the grid, so these callbacks do nothing.
   */
  public void componentMoved(ComponentEvent e) {}
  public void componentShown(ComponentEvent e) {}
  public void componentHidden(ComponentEvent e) {}

}
