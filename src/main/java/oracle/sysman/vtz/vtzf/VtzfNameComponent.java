/*
 * Builds a three-column name picker. On the left is a tree shuttle of available objects with an
 * expression field, in the middle are add and remove buttons, and on the right is a two-column
 * table of chosen names, each with a case-sensitivity label. A name moves right either from the
 * typed expression or from the shuttle's selected nodes. After each add or remove, the table is
 * re-sorted, the shuttle is told the current names through getSelectedNames, and an optional
 * client receives the new row count. Each constructor gathers the application, the initial names
 * and a session, then calls create. Button enablement follows grid selection events, shuttle
 * callbacks and expression updates.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.border.FrameBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzGridPanel;
import oracle.sysman.vtz.VtzLeftShuttle;
import oracle.sysman.vtz.VtzShuttleListener;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Registers itself in create as the action listener of both buttons, as the row listener of the
 * selected grid, as the expression client and as the shuttle listener, so all user events come
 * back to the methods below.
 */
public class VtzfNameComponent extends VtzfBase
  implements GridRowSelectListener,
             VtzfExpressionClient,
             ComponentListener,
             ActionListener,
             VtzfShuttleNotify,
             VtzShuttleListener,
             VtzAppComponent
{
  private VtzApplication         m_theApp;
  private Frame                m_frame;

  private EMMultiColumnWidget  m_vtaMCWSelected;
  private EMDataSource         m_vtaDataSrcSelected;
  /**
   * Built by a field initializer before any constructor body runs. Column 0 holds the name and
   * column 1 the case label, and every data row in the table keeps that order.
   */
  private String[]             m_strMCWHeaderSelected = {getMessageBundle().getMessage("9737", false), getMessageBundle().getMessage("9727", false)};

  private VtzfExpression       m_vtzfExpression;

  /**
   * Encoded names that initNamesSelected decodes into table rows on first display.
   */
  private String[]             m_strSelectedNames;
  private VtzGridPanel         m_vtzMainPanel         = new VtzGridPanel();
  private VtzGridPanel         m_vtzButtonPanel       = new VtzGridPanel();
  private VtzGridPanel         m_vtzAvailablePanel    = new VtzGridPanel();
  private VtzGridPanel         m_vtzShuttlePanel      = new VtzGridPanel();
  private VtzGridPanel         m_vtzSelectedPanel     = new VtzGridPanel();
  /**
   * Only the first two constructors set this. When it is null they show an alert but still go on
   * to build the panel.
   */
  private VdbIDLSession        m_vdbIDLSessionSource  = null;
  /**
   * Only the diff constructor sets this. In the other paths it stays null and is passed as null to
   * loadLeftShuttle.
   */
  private VdbIDLSession        m_reposSession         = null;
  private ImageBundle          m_vtzImgBundle         = new ImageBundle("Vtz");
  /**
   * Filled lazily in create from the VtzApp when it has not been set yet.
   */
  private VboDBServer          m_VboDBServer;

  private VtzfComponent        m_vtzfComponent;
  private VtzfAdvComponent     m_vtzfAdvComponent;
  private VtzLeftShuttle       m_vtzLeftShuttle;
  private PushButton           m_buttonAdd;
  private PushButton           m_buttonRemove;
  Hashtable                    m_hashNameVectors = new Hashtable();

  /**
   * A non-null diff object makes create load the shuttle from baseline ids and database names
   * instead of from the sessions.
   */
  private VtzDiffWizardObject  m_diffObject;
  /**
   * Baseline ids are kept as strings and parsed to integers in create. An empty or non-numeric id
   * counts as no baseline.
   */
  private String               m_strRightBaselineID;
  private String               m_strLeftBaselineID;
  private String               m_strRightService;
  private String               m_strLeftService;
  
  /**
   * Null in the diff path, which is why notifyClient checks it before reporting.
   */
  private VtzfNamesClient m_client;

  /**
   * Constructor
   */
  public VtzfNameComponent(VtzfComponent vtzfComponent,VtzfNamesClient client)
  {
    m_client = client;
    m_vtzfComponent = vtzfComponent;
    // m_theApp must be set before getVtzApp is called below, because getVtzApp reads it.
    m_theApp = m_vtzfComponent.getApp();
    m_strSelectedNames =  m_vtzfComponent.getSelectedNames();
    m_vdbIDLSessionSource = m_vtzfComponent.getSessionSource();
    if (m_vdbIDLSessionSource==null) {
        // The alert receives an argument array whose single element is null.
        Object[] args = new Object[1];
        AppAlert dialog=getVtzApp().getEwtAlert(getMessageBundle().getMessage("0013",false,args),1,1);
        dialog.runAlert();
        dialog.dispose();
    }
    create();
  }

  /**
   * Constructor
   */
  public VtzfNameComponent(VtzfAdvComponent vtzfAdvComponent,VtzfNamesClient client)
  { 
    m_client = client;
    m_vtzfAdvComponent = vtzfAdvComponent;
    // The application and the source session are both reached through the advanced component's
    // parent data object.
    m_theApp = m_vtzfAdvComponent.getParent().getDataObject().getApp();
    m_strSelectedNames =  m_vtzfAdvComponent.getSelectedNames();
    m_vdbIDLSessionSource = m_vtzfAdvComponent.getParent().  getDataObject().getSessionSource();
    if (m_vdbIDLSessionSource==null) {
        Object[] args = new Object[1];
        AppAlert dialog=getVtzApp().getEwtAlert(getMessageBundle().getMessage("0013",false,args),1,1);
        dialog.runAlert();
        dialog.dispose();
    }
    create();
  }  
  
  /**
   * Constructor
   */
  public VtzfNameComponent(VtzDiffWizardObject diffObject, String[] selectedNames, VdbIDLSession reposSession) 
  {
    // This path has no client and no source session. The repository session alone feeds the
    // shuttle.
    m_client = null;
    m_diffObject = diffObject;
    m_theApp = m_diffObject.getApp();
    m_strRightBaselineID = m_diffObject.getRightBaselineId();
    m_strLeftBaselineID = m_diffObject.getLeftBaselineId();
    m_strRightService = m_diffObject.getRightDatabaseName();
    m_strLeftService  = m_diffObject.getLeftDatabaseName();
    m_strSelectedNames = selectedNames;
    m_reposSession = reposSession;
    create();
  }

 
  /**
   * The main panel is also the target of the wait and default cursor changes in actionPerformed.
   */
  public Container getContainer()
  {
    return m_vtzMainPanel;
  }

  /**
   * Creates the name component
   */
  private void create()
  {
    Image image    = m_vtzImgBundle.getImage("1396");
    Image reversed = m_vtzImgBundle.getImage("1398");

    m_vtzMainPanel.add(m_vtzAvailablePanel, 0,0,1,1,1,GridBagConstraints.NORTHWEST,1.0d,1.0d,0,0,5,0);

    // The shuttle reports its selection changes through itemsSelectedShuttle.
    m_vtzLeftShuttle = new VtzLeftShuttle(getApp());
    m_vtzLeftShuttle.setShuttleListener(this);

    if (m_VboDBServer == null)
    {
      m_VboDBServer = getVtzApp().getVboDBServer();
    }

    if (m_diffObject == null)
    {
      m_vtzLeftShuttle.loadLeftShuttle(-1, m_reposSession, m_vdbIDLSessionSource, m_VboDBServer);
    }
    else 
    {
      Vector ids = new Vector();
      Vector labels = new Vector();

      // -1 means no usable baseline. For example, "42" becomes 42 and is used as the baseline,
      // while "" or "abc" keeps -1 because the parse error is swallowed, so that side falls back
      // to its database name.
      Integer leftBID = new Integer(-1);
      Integer rightBID = new Integer(-1);
      if (m_strLeftBaselineID.length() > 0)
      {
        try
        {
          leftBID = Integer.valueOf(m_strLeftBaselineID);
        }
        catch(NumberFormatException e)
        {
          // Ignore exception
        }
      }

      if (m_strRightBaselineID.length() > 0)
      {
        try
        {
          rightBID = Integer.valueOf(m_strRightBaselineID);
        }
        catch(NumberFormatException e)
        {
          // Ignore exception
        }
      }

      // A baseline wins over a database name on each side. Each side adds at most one id together
      // with its matching label, so ids and labels stay parallel with zero to two entries.
      if (leftBID.intValue() != -1)
      {
        // Left Baseline
        ids.addElement(leftBID);
        labels.addElement(getMessageBundle().getMessage("9733", false));
      }
      else if (m_strLeftService.length() > 0)
      {
        // Left Service
        ids.addElement(m_strLeftService);
        labels.addElement(getMessageBundle().getMessage("9731", false));
      }

      if (rightBID.intValue() != -1)
      {
        // Right Baseline
        ids.addElement(rightBID);
        labels.addElement(getMessageBundle().getMessage("9734", false));
      }
      else if (m_strRightService.length() > 0)
      {
        // Right Service
        ids.addElement(m_strRightService);
        labels.addElement(getMessageBundle().getMessage("9732", false));
      }

      // A single source gets no label
      if (labels.size() == 1)
      {
        labels.setElementAt("", 0);
      }

      // The ids vector can mix Integer baseline ids and String database names, with labels at the
      // same indexes.
      m_vtzLeftShuttle.loadLeftShuttle(ids, labels, m_reposSession, m_VboDBServer);
    }

    m_vtzMainPanel.add(m_vtzShuttlePanel,1,0,1,1,1,GridBagConstraints.NORTHWEST,1.0d,1.0d,0,0,5,0);

    // Both buttons start disabled and are enabled only by selection and expression callbacks.
    m_buttonAdd = new PushButton(image);
    m_buttonAdd.setEnabled(false);
    // actionPerformed dispatches on this component name, so renaming it breaks the add action. The
    // same holds for "buttonRemove".
    m_buttonAdd.setName("buttonAdd");
    m_buttonAdd.addActionListener(this);
    m_vtzShuttlePanel.add(m_buttonAdd   ,0,0,1,1,0,GridBagConstraints.NORTHWEST,0.0d,0.0d,10,10,5,10);
    m_buttonAdd.setToolTipValue(getMessageBundle().getMessage("10470", false));

    m_buttonRemove = new PushButton(reversed);
    m_buttonRemove.setName("buttonRemove");
    m_buttonRemove.setEnabled(false);
    m_buttonRemove.addActionListener(this);
    m_vtzShuttlePanel.add(m_buttonRemove,0,1,1,1,0,GridBagConstraints.NORTHWEST,0.0d,0.0d,10,10,5,10);
    m_buttonRemove.setToolTipValue(getMessageBundle().getMessage("10471", false));

    m_vtzMainPanel.add(m_vtzSelectedPanel,2,0,1,1,1,GridBagConstraints.NORTHWEST,1.0d,1.0d,0,0,5,0);

    m_vtzSelectedPanel.add(new LWLabel(getMessageBundle().getMessage("9730", false)), 0,0,2,1,0,GridBagConstraints.NORTHWEST,0.0d,0.0d,0,0,3,0);
    m_vtzSelectedPanel.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9730", false));
    // Must run before the widget is added on the next lines, because on its first call it creates
    // m_vtaMCWSelected and m_vtaDataSrcSelected.
    initNamesSelected(m_strSelectedNames);

    m_vtzSelectedPanel.add(m_vtaMCWSelected ,0,1,2,1,1,GridBagConstraints.NORTHWEST,1.0d,1.0d,0,0,5,0);

    // Created after the table and the buttons, because its callbacks (expressionUpdated,
    // expressionAdded) touch both.
    m_vtzfExpression = new VtzfExpression(this);
    m_vtzfExpression.setMatchCase(false);

    m_vtzAvailablePanel.add(m_vtzfExpression,0,0,2,1,2,GridBagConstraints.NORTHWEST,1.0d,0.0d,0,0,5,0);

    // Lets the shuttle reflect the names that are already chosen when the panel first appears.
    Vector selected = getSelectedNames();
    m_vtzLeftShuttle.setSelectedItems(selected);
  }

  /** 
   * Initializes the selected names table
   */
  private void initNamesSelected(String[] strSelectedNames)
  {
     String[][] strData = null;
     int rows = 0;
     boolean zeroName = false;
     
     VxxtTRACE.out("Initializing Selected Names List...");
     // A null array gives a table with zero rows.
     if (strSelectedNames != null)
     {
       rows = strSelectedNames.length;
     }
     strData = new String[rows][2];

     for (int i = 0; i < rows; i++)
     {
       strData[i][0] = VbzuScopeSpec.getEncodedName(strSelectedNames[i]);
       // An encoded name of "0" leaves its case column null and sets zeroName. Otherwise column 1
       // gets the 9722 label for case-sensitive names and the 9723 label for all others.
       if (!strData[i][0].equals("0"))
       {
         if (VbzuScopeSpec.isEncodedNameCaseSensitive(strSelectedNames[i]))
         {
           strData[i][1] = getMessageBundle().getMessage("9722", false);
         }
         else
         {
           strData[i][1] = getMessageBundle().getMessage("9723", false);
         }
       }
       else 
       {
         zeroName = true;
       }
     }

     // When a data source already exists and no "0" name was seen, the existing source is refilled
     // in place and the widget is kept.
     if (m_vtaDataSrcSelected != null)
     {
       if (zeroName == false)
       {
         m_vtaDataSrcSelected.replaceDataSet( m_strMCWHeaderSelected, strData );
         return;
       }
     }
     else if (zeroName == true)
     {
       strData = new String[0][2];
     }

     m_vtaDataSrcSelected = new EMDataSource( m_strMCWHeaderSelected, strData );
     m_vtaMCWSelected = new EMMultiColumnWidget( m_vtaDataSrcSelected, m_vtzMainPanel );
     m_vtaMCWSelected.setHDisplayPolicy( 0 );
     m_vtaMCWSelected.setVDisplayPolicy( 0 );
     m_vtaMCWSelected.setBorder(new FrameBorder(2, InsetFramePainter.getFramePainter()) );

     // Rows are ordered by the name column. Every later add and remove re-sorts the same way, so
     // row indexes change after each edit.
     m_vtaDataSrcSelected.sort( 0, true);
     m_vtaMCWSelected.getTable().getGrid().setName("gridSelected");
     // Multiple-row selection lets one remove action delete several names at once. The grid name
     // set just above is what rowSelected and rowDeselected check.
     m_vtaMCWSelected.getTable().getGrid().setGridSelection(new MultipleRowSelection());
     m_vtaMCWSelected.getTable().setColumnHeaderVisible(true);
     m_vtaMCWSelected.getTable().getGrid().addRowSelectListener(this);
     // These widths hold until componentResized stretches column 0 to the widget's full width.
     m_vtaMCWSelected.getTable().setColumnWidth( 0, 180 );
     m_vtaMCWSelected.getTable().setColumnWidth( 1, 90 );
     VxxtTRACE.out("name list initialized"); 
     m_vtaMCWSelected.getTable().getGrid().getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9730", false));
  }

  /**
   * Adds the selected expression to the multi-col widget
   */
  private Vector addExpression()
  {
    String [] strData=new String[2];
    Vector added = new Vector();

    // The encoded expression is split into the plain name for column 0 and a case flag that picks
    // the label for column 1. getSelectedNames reverses this by comparing column 1 with the 9722
    // label.
    String expression = m_vtzfExpression.getEncodedExpression();
    strData[0] = VbzuScopeSpec.getEncodedName(expression);
    if (VbzuScopeSpec.isEncodedNameCaseSensitive(expression))
    {
      strData[1] = getMessageBundle().getMessage("9722", false);
    }
    else
    {
      strData[1] = getMessageBundle().getMessage("9723", false);
    }
    // The row is appended unsorted, so every caller sorts afterwards.
    m_vtaDataSrcSelected.addData(strData);

    Vector selected = getSelectedNames();

    // Returns the plain name so that actionPerformed can reselect the new row after sorting.
    added.addElement(strData[0]);

    m_vtzLeftShuttle.setSelectedItems(selected);

    m_vtzfExpression.setText("");
    return added;
  }

  public void actionPerformed(ActionEvent event)
  {
    String        strData[] = null;

    // The source is always one of the two buttons, told apart by the names set in create.
    String sourceName = ((Component)event.getSource()).getName();

    VxxtTRACE.out("ACTION EVENT: " + event);

    if (sourceName.equals("buttonAdd"))
    {
      Vector added = new Vector();
      Vector selectedBeforeAdd = new Vector();

      try
      {
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getContainer());

        // Names selected before the add are remembered by value, because sorting moves rows and
        // old indexes would point at the wrong names.
        int[] selectedRows = m_vtaMCWSelected.getTable().getGrid().getGridSelection().getSelectedRows();
        if (selectedRows!=null)
        {
          for(int i=(selectedRows.length)-1; i>=0; i--)
          {
            selectedBeforeAdd.addElement((String)m_vtaDataSrcSelected.getData(0, selectedRows[i]));
          }
        }
        // A non-empty expression takes priority, and the shuttle selection is ignored in that
        // case.
        if (m_vtzfExpression != null && m_vtzfExpression.getEncodedExpression().length() > 0)
        {
          added = addExpression();
        }
        else
        {
          // get all selected items
          Vector transferItems= m_vtzLeftShuttle.getSelectedItems(true, false);
          strData = new String[2];
          VxxtTRACE.out("Selected Items: " + transferItems.size());

          for(int i=0; i< transferItems.size(); i++)
          {
             strData[0] = ((VtzpNewPropTypeNode)transferItems.elementAt(i)).getObjectName();
             // Every name taken from the shuttle gets the 9722 case label, so getSelectedNames
             // encodes these names as case-sensitive.
             strData[1] = getMessageBundle().getMessage("9722", false);
             added.addElement(strData[0]);
             m_vtaDataSrcSelected.addData(strData);
          }

          Vector selected = getSelectedNames();
          m_vtzLeftShuttle.setSelectedItems(selected);

        }
      }
      finally
      {
        // This runs even if the add fails partway. Every row whose name was just added or was
        // already selected is reselected. For example, with "B" selected and "A" added, the sorted
        // rows A and B both end up selected, and so does every duplicate row with either name.
        m_vtaDataSrcSelected.sort(0, true);
        m_vtaMCWSelected.getTable().getGrid().getGridSelection().deselectAll();

        int count = m_vtaMCWSelected.getTable().getGrid().getRowCount();
        for (int row = 0; row< count; row++)
        {
          String name = (String)m_vtaDataSrcSelected.getData(0, row);
          if (added.contains(name) || selectedBeforeAdd.contains(name))
          {
            m_vtaMCWSelected.getTable().getGrid().getGridSelection().setRowSelected(row, true);
          }
        }
        // The add button is disabled after every add, and the client receives the new row count.
        m_buttonAdd.setEnabled(false);
        notifyClient();

        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getContainer());
      }
    }
    else if (sourceName.equals("buttonRemove"))
    {
      String objectName = null;
      try
      {
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getContainer());

        int[] selectedRows = m_vtaMCWSelected.getTable().getGrid().getGridSelection().getSelectedRows();
        if (selectedRows!=null)
        {
          // If getSelectedRows is ascending, going from the highest index down keeps the lower
          // indexes valid. For rows {1,3}, row 3 is removed first, whereas removing row 1 first
          // would shift the old row 3 to index 2.
          for(int i=(selectedRows.length)-1; i>=0; i--)
          {
            objectName = (String)m_vtaDataSrcSelected.getData(0, selectedRows[i]);
            m_vtaDataSrcSelected.removeDataAt(selectedRows[i]);
          }
        }
        // The shuttle is resynced with the remaining names, and the expression is cleared.
        Vector selected = getSelectedNames();
        m_vtzLeftShuttle.setSelectedItems(selected);
        m_vtzfExpression.setText("");
      }
      finally
      {
        m_vtaDataSrcSelected.sort(0, true);
        // Remove stays disabled until a row is selected again. Add comes back only if the shuttle
        // still has a selection.
        m_buttonRemove.setEnabled(false);
        if (m_vtzLeftShuttle.isSelectedItems())
        {
          m_buttonAdd.setEnabled(true);
        }
        notifyClient();
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getContainer());
      }
    }
  }

  public String getExpression()
  {
    return(m_vtzfExpression.getText());
  }
 
  /**
   * Returns a vector of encoded names currently on the right shuttle
   */
  public Vector getSelectedNames()
  {
    Vector selected = null;
    String name = null;
    boolean case_sensitive;
    int itemCount = 0;

    // The row count comes from the grid while the values come from the data source, so both must
    // hold the same rows.
    itemCount = m_vtaMCWSelected.getTable().getGrid().getRowCount();

    selected = new Vector(itemCount);

    for(int i=0; i<itemCount; i++)
    {
      name = (String)m_vtaDataSrcSelected.getData( 0, i);
      // A null or "0" name anywhere discards every name collected so far, and the method returns
      // an empty vector.
      if (name == null || name.equals("0"))
      {
        selected = new Vector();
        break;
      }
      else
      {
        // The label text in column 1 is the only place the case flag is stored, so changing
        // message 9722 changes how names are encoded.
        case_sensitive = ((String)m_vtaDataSrcSelected.getData( 1, i)).equals(getMessageBundle().getMessage("9722", false));
      }
      selected.addElement(VbzuScopeSpec.createEncodedName(name,case_sensitive));
    }
    return(selected);
  }

  /**
   * Called when the expression is updated
   */
  public void expressionUpdated(String expression)
  {
    // An empty expression disables add.
    if (expression == null || expression.length() == 0)
    {
      m_buttonAdd.setEnabled(false);
    }
    else
    {
      // Typing while the shuttle has a selection turns match-case off. The shuttle is then
      // deselected, so the enabled add button works on the typed expression.
      if (m_vtzLeftShuttle.isSelectedItems())
      {
        m_vtzfExpression.setMatchCase(false);
      }
      m_vtzLeftShuttle.deselectItems();

      m_buttonAdd.setEnabled(true);
    }
  }

  /**
   * Called when the expression is added
   */
  public void expressionAdded(String expression)
  {
    // The argument is ignored. addExpression reads the text from the field itself.
    if(m_vtzfExpression == null)
      return;
    // add the expression to the grid
    addExpression();
    // Unlike the add button, this path re-sorts and notifies without reselecting rows or disabling
    // add.
    m_vtaDataSrcSelected.sort(0, true);
    notifyClient();
  }

  private void resizeMCWColumn(EMMultiColumnWidget mcw)
  {
    // Column 0 takes the whole widget width, replacing the fixed 180 set in initNamesSelected.
    mcw.getTable().setColumnWidth( 0, mcw.getSize().width );
  }

  public void componentResized(ComponentEvent e)
  {
    if (e.getComponent() instanceof EMMultiColumnWidget)
    {
      resizeMCWColumn((EMMultiColumnWidget)e.getComponent());
    }
  }

  public void componentMoved(ComponentEvent e){}
  public void componentShown(ComponentEvent e){}
  public void componentHidden(ComponentEvent e){}

  /**
   * Grid row was selected
   */
  public void rowSelected(GridEvent e)
  {
    // Only the selected-names grid controls the remove button.
    if ( ((Component)e.getSource()).getName().equals("gridSelected") )
    {
      itemsSelected(2,true);
    }
  }

  /**
   * A row is about to be deselected
   */
  public void rowDeselecting(GridEvent e){}

  public void rowSelecting(GridEvent e){}

  /**
   * A row was deselected
   */
  public void rowDeselected(GridEvent e)
  {
    if ( ((Component)e.getSource()).getName().equals("gridSelected") )
    {
      // Remove is disabled only when no row is left selected, not on each single deselection.
      int[] arr=m_vtaMCWSelected.getTable().getGrid().getGridSelection().getSelectedRows();
      if (arr != null && arr.length > 0)
        return;
      itemsSelected(2,false);
    }
  }

  /**
   * Notification that some items were selected; 1 is the add button, 2 the remove button
   */
  public void itemsSelected(int button,boolean state)
  {
    switch (button)
    {
    case 1:
      m_buttonAdd.setEnabled(state);
      break;

    // Case 2 falls into the empty default, so it behaves like a break. Any other code changes
    // nothing.
    case 2:
      m_buttonRemove.setEnabled(state);
    default:
    }
  }

  /**
   * VtzShuttleListener - nothing to do here
   */
  public void setNodeDetails( int nodeType, String nodeName, String dbName, int propTypeId ) {}
  /**
   * VtzShuttleListener - called when shuttle Left side node is selected
   */
  public void itemsSelectedShuttle(boolean state )
  {
    // Add follows the shuttle state. A single non-folder node copies its name into the expression
    // with match-case turned on. Several nodes or a folder clear the expression. With nothing
    // selected, the text is left as it is.
    m_buttonAdd.setEnabled(state);
    boolean isSelectedItems = m_vtzLeftShuttle.isSelectedItems();
    boolean multipleSelected = m_vtzLeftShuttle.isMultipleSelectedItems();
    boolean isFolder = m_vtzLeftShuttle.isSelectedItemAFolder();
    
    // A single non-folder item is copied into the expression
    if (isSelectedItems && !multipleSelected && !isFolder)
    {
      Vector selection = m_vtzLeftShuttle.getSelectedItems(false,true);
      // Safe to index 0 here because the branch requires exactly one selected item.
      String objectName = ((VtzpNewPropTypeNode)selection.elementAt(0)).getObjectName();
      m_vtzfExpression.setText(objectName);
      m_vtzfExpression.enableMatchCase(true);
      m_vtzfExpression.setMatchCase(true);
    }
    else if (multipleSelected || isFolder)
    {
      m_vtzfExpression.setText("");
    }
  }
  
  private void notifyClient()
  {
    if (m_client != null)
    {
      // The client receives only the row count, not the names themselves.
      m_client.selectedItemCount(m_vtaMCWSelected.getTable().getGrid().getRowCount());
    }
  }
  

  /*
   * Added to support VtzAppComponent interface
   */
  public VtzApplication getApp()
  {
    return(m_theApp);
  }

  /*
   * Added to support VtzAppComponent interface
   */
  public VtzApp getVtzApp()
  {
    // Called by the constructors before create, so m_theApp must already be assigned.
    return(m_theApp.getVtzApp());
  }

  /**
   * Releases the sessions
  */
  public void releaseSessions()
  {
    // Releases only the shuttle's sessions. The session fields held by this class are left
    // untouched.
    m_vtzLeftShuttle.releaseSessions();
  }

}
