/*
 * Builds and runs a modal dialog for picking schemas. Each constructor takes the application, the
 * source session and the component's current schemas, then calls create(), which lays out the two
 * lists and queries the source database for the left one. Row selections in either grid go to
 * updateButtons, which turns Add and Remove on or off. Button clicks reach actionPerformed, which
 * dispatches on the component name. Callers must let showEx() return before reading
 * getSelectedSchemas(), which rebuilds encoded names from the right list's name and case columns.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.MarginBorder;
import oracle.ewt.border.SeparatorBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.separator.InsetSeparatorPainter;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzGridPanel;
import oracle.sysman.vtz.vtzp.VtzpNewPropSQLList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Modal dialog for choosing schemas: the schemas of the source database on the left, the chosen
 * ones on the right, moved with Add and Remove. It starts with the schemas the calling component
 * already holds. Callers open it with showEx() and read the outcome from its return value and
 * getSelectedSchemas().
 */
class VtzfSchema extends BufferedDialog
  implements WindowListener, ActionListener, GridRowSelectListener
{
  /**
   * Static, so it is ready when the header field initializers below call it.
   */
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  private ImageBundle m_vtzImgBundle = new ImageBundle("Vtz");

  /**
   * Starting size only; create() makes the dialog resizable.
   */
  private static final int WIDTH = 600;
  private static final int HEIGHT = 450;

  private Frame m_frame;
  private VtzApp m_vtzApp;
  private VdbIDLSession m_session;
  /**
   * Encoded names from the calling component; create() reads its length, so it must not be null.
   */
  private String[] m_strCurrentSchemas;

  private EMDataSource m_vtaDataSrcAvailable;
  private EMMultiColumnWidget m_vtaMCWAvailable;
  /**
   * One column, matching the one-column rows that queryAvailableSchemas returns.
   */
  private String[] m_strMCWHeaderAvailable = { m_vtzMsgBundle.getMessage("9737", false) };

  private EMDataSource m_vtaDataSrcSelected;
  private EMMultiColumnWidget m_vtaMCWSelected;
  /**
   * Column 0 holds the bare name and column 1 the case label; getSelectedSchemas reads both back.
   */
  private String[] m_strMCWHeaderSelected = { m_vtzMsgBundle.getMessage("9737", false),
                                              m_vtzMsgBundle.getMessage("9727", false) };

  private PushButton m_buttonAdd;
  private PushButton m_buttonRemove;
  private LWButton m_buttonOK;

  /**
   * Outer panel; createMCW also hands it to each multi-column widget.
   */
  private VtzGridPanel m_vtzDialogPanel = new VtzGridPanel();
  private EwtContainer m_containerButtons = new EwtContainer(new EqualRowLayout(5, 2, 2));

  /**
   * Outcome of the dialog: 1 after OK, 4 after Cancel or closing the window.
   */
  private int m_nReturnStatus = 4;

  /**
   * Both the session and the current schemas must be set before create(), which uses them.
   */
  VtzfSchema(VtzfComponent component, Frame frame)
  {
    super(frame, "", true);
    m_frame = frame;
    m_vtzApp = component.getVtzApp();
    m_session = component.getSessionSource();
    m_strCurrentSchemas = component.getSelectedSchemas();
    create();
  }

  /**
   * Same as the other constructor, but reaches the application and session through the parent's
   * data object.
   */
  VtzfSchema(VtzfAdvComponent component, Frame frame)
  {
    super(frame, "", true);
    m_frame = frame;
    m_vtzApp = component.getParent().getDataObject().getVtzApp();
    m_session = component.getParent().getDataObject().getSessionSource();
    m_strCurrentSchemas = component.getSelectedSchemas();
    create();
  }

  private void create()
  {
    setTitle(m_vtzMsgBundle.getMessage("9744", false));
    setLayout(new BorderLayout());
    setSize(WIDTH, HEIGHT);
    setResizable(true);
    add("Center", m_vtzDialogPanel);

    VtzGridPanel lists = new VtzGridPanel();

    // Available schemas
    VtzGridPanel available = new VtzGridPanel();
    available.add(new LWLabel(m_vtzMsgBundle.getMessage("9745", false)), 0, 0, 1, 1, 0,
                  GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 3, 0);
    // The query runs while the dialog is being built, so any failure alert appears before the
    // dialog is shown.
    m_vtaDataSrcAvailable = new EMDataSource(m_strMCWHeaderAvailable, queryAvailableSchemas());
    m_vtaMCWAvailable = createMCW(m_vtaDataSrcAvailable, "gridAvailable");
    available.add(m_vtaMCWAvailable, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                  1.0, 1.0, 0, 0, 5, 0);
    lists.add(available, 0, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 5, 0);

    // Add and Remove
    VtzGridPanel shuttle = new VtzGridPanel();
    m_buttonAdd = new PushButton(m_vtzImgBundle.getImage("1396"));
    // actionPerformed dispatches on this name, so it must match the string tested there.
    m_buttonAdd.setName("buttonAdd");
    // Stays disabled until updateButtons sees a selected row in the left grid.
    m_buttonAdd.setEnabled(false);
    m_buttonAdd.addActionListener(this);
    m_buttonAdd.setToolTipValue(m_vtzMsgBundle.getMessage("10470", false));
    shuttle.add(m_buttonAdd, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
                0.0, 0.0, 10, 10, 5, 10);
    m_buttonRemove = new PushButton(m_vtzImgBundle.getImage("1398"));
    m_buttonRemove.setName("buttonRemove");
    m_buttonRemove.setEnabled(false);
    m_buttonRemove.addActionListener(this);
    m_buttonRemove.setToolTipValue(m_vtzMsgBundle.getMessage("10471", false));
    shuttle.add(m_buttonRemove, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                0.0, 0.0, 10, 10, 5, 10);
    lists.add(shuttle, 1, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, 0.0, 1.0, 0, 0, 5, 0);

    // Selected schemas, starting with those the component holds
    VtzGridPanel selected = new VtzGridPanel();
    selected.add(new LWLabel(m_vtzMsgBundle.getMessage("9746", false)), 0, 0, 1, 1, 0,
                 GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 3, 0);
    // Each encoded entry is split into its bare name and the label for its case flag;
    // getSelectedSchemas turns the pair back into an encoded name.
    String[][] rows = new String[m_strCurrentSchemas.length][2];
    for (int i = 0; i < rows.length; i++)
    {
      rows[i][0] = VbzuScopeSpec.getEncodedName(m_strCurrentSchemas[i]);
      rows[i][1] = caseLabel(VbzuScopeSpec.isEncodedNameCaseSensitive(m_strCurrentSchemas[i]));
    }
    m_vtaDataSrcSelected = new EMDataSource(m_strMCWHeaderSelected, rows);
    // Sorted by name on open, and addSelectedSchemas sorts again after each add.
    m_vtaDataSrcSelected.sort(0, true);
    m_vtaMCWSelected = createMCW(m_vtaDataSrcSelected, "gridSelected");
    m_vtaMCWSelected.getTable().setColumnWidth(0, 150);
    m_vtaMCWSelected.getTable().setColumnWidth(1, 90);
    selected.add(m_vtaMCWSelected, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                 1.0, 1.0, 0, 0, 5, 0);
    lists.add(selected, 2, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 5, 0);

    m_vtzDialogPanel.add(lists, 0, 0, 1, 1, 1, 18, 1.0, 1.0, 15, 10, 5, 10);

    // OK, Cancel and Help
    m_buttonOK = new LWButton(m_vtzMsgBundle.getMessage("9724", false));
    m_buttonOK.setName("buttonOK");
    m_buttonOK.addActionListener(this);
    m_containerButtons.add(m_buttonOK);

    LWButton buttonCancel = new LWButton(m_vtzMsgBundle.getMessage("9725", false));
    buttonCancel.setName("buttonCancel");
    buttonCancel.addActionListener(this);
    m_containerButtons.add(buttonCancel);

    HelpButton helpButton = new HelpButton();
    helpButton.setHelpBook("master");
    helpButton.setHelpTopic("vtzSelect_Schemas_dialog_box");
    m_containerButtons.add(helpButton);

    EwtContainer container = new EwtContainer(new BorderLayout());
    container.add("Center", m_containerButtons);
    container.setBorder(new SeparatorBorder(2, InsetSeparatorPainter.getSeparatorPainter(), 0,
                                            new MarginBorder(5, 0, 5, 0)));
    m_vtzDialogPanel.add(container, 0, 1, 1, 1, 2, 13, 1.0, 0.0, 0, 10, 0, 10);

    addWindowListener(this);

    ((BufferedFrame) m_frame).setHelpBook("master");
    ((BufferedFrame) m_frame).setHelpTopic("vtzSelect_Schemas_dialog_box");
  }

  /**
   * Both grids report row selections to this dialog. The name given here is how updateButtons
   * tells them apart, and multiple-row selection lets several schemas move at once.
   */
  private EMMultiColumnWidget createMCW(EMDataSource dataSrc, String name)
  {
    EMMultiColumnWidget mcw = new EMMultiColumnWidget(dataSrc, m_vtzDialogPanel);
    mcw.setHDisplayPolicy(0);
    mcw.setVDisplayPolicy(0);
    mcw.getTable().getGrid().setName(name);
    mcw.getTable().getGrid().setGridSelection(new MultipleRowSelection());
    mcw.getTable().setColumnHeaderVisible(true);
    mcw.getTable().getGrid().addRowSelectListener(this);
    return mcw;
  }

  /**
   * The schemas of the source database (users and PUBLIC), one per row. A failed query is
   * reported and leaves the list empty.
   */
  private String[][] queryAvailableSchemas()
  {
    // Stays null when there is no session or the query throws, and then becomes an empty list.
    String[][] result = null;
    if (m_session != null)
    {
      String sql = new VtzpNewPropSQLList().getSQLItem("GetUsersPlusPublic").getStatement();
      String reason = null;
      try
      {
        result = m_session.executeQuery(sql);
      }
      catch (VdbLostConnectionException e)
      {
        // Both exception types are handled alike: the reason is kept for the alert and the stack
        // is traced.
        reason = e.reason;
        VxxtTRACE.stackTrace(e);
      }
      catch (VdbSQLException e)
      {
        reason = e.reason;
        VxxtTRACE.stackTrace(e);
      }
      // An alert appears only when the query failed; a missing session just leaves the list empty.
      if (reason != null)
      {
        AppAlert alert = m_vtzApp.getEwtAlert(
            m_vtzMsgBundle.getMessage("7053", false) + m_session.getService()
            + m_vtzMsgBundle.getMessage("9008", false) + reason
            + m_vtzMsgBundle.getMessage("9008", false) + "  "
            + m_vtzMsgBundle.getMessage("7054", false), 1, 4);
        alert.runAlert();
        alert.dispose();
      }
    }

    if (result == null)
      return new String[0][1];

    // Only the first column of each result row is kept.
    String[][] rows = new String[result.length][1];
    for (int i = 0; i < result.length; i++)
      rows[i][0] = result[i][0];
    return rows;
  }

  private String caseLabel(boolean caseSensitive)
  {
    // getSelectedSchemas treats a row as case sensitive only if its column 1 equals this text for
    // true.
    return m_vtzMsgBundle.getMessage(caseSensitive ? "9722" : "9723", false);
  }

  /**
   * Shows the dialog; it is modal, so this returns once OK or Cancel closed it.
   */
  public int showEx()
  {
    VtzApp.centerWindow(this);
    // The dialog was built modal, so this blocks until actionPerformed or windowClosing disposes
    // it.
    super.show();
    // Stays 4 unless OK was pressed.
    return m_nReturnStatus;
  }

  /**
   * The chosen schemas, encoded with their case flag as VbzuScopeSpec.createEncodedName does.
   */
  public Vector getSelectedSchemas()
  {
    // The row count comes from the grid but the values from the data source; both hold the same
    // rows.
    int count = m_vtaMCWSelected.getTable().getGrid().getRowCount();
    Vector selected = new Vector(count);
    for (int i = 0; i < count; i++)
    {
      String name = (String) m_vtaDataSrcSelected.getData(0, i);
      // For example, the row ["SCOTT", caseLabel(true)] yields createEncodedName("SCOTT", true);
      // any other label yields false.
      boolean caseSensitive = caseLabel(true).equals(m_vtaDataSrcSelected.getData(1, i));
      selected.addElement(VbzuScopeSpec.createEncodedName(name, caseSensitive));
    }
    return selected;
  }

  public void actionPerformed(ActionEvent event)
  {
    // Add, Remove, OK and Cancel are the only components with this dialog as action listener, and
    // each has a name set in create().
    String name = ((Component) event.getSource()).getName();

    if (name.equals("buttonOK"))
    {
      m_nReturnStatus = 1;
      // Disposing ends the modal show, so showEx returns the status just set.
      dispose();
    }
    else if (name.equals("buttonCancel"))
    {
      m_nReturnStatus = 4;
      dispose();
    }
    else if (name.equals("buttonAdd"))
    {
      addSelectedSchemas();
    }
    else if (name.equals("buttonRemove"))
    {
      removeSelectedSchemas();
    }
  }

  /**
   * Copies the schemas selected on the left to the right, as exact (case sensitive) names;
   * names already there are not added again.
   */
  private void addSelectedSchemas()
  {
    // Null when nothing is selected, so there is nothing to add.
    int[] rows = m_vtaMCWAvailable.getTable().getGrid().getGridSelection().getSelectedRows();
    if (rows == null)
      return;

    // Duplicates are checked by name only: if SCOTT is already on the right with the insensitive
    // label, selecting SCOTT again adds nothing.
    int count = m_vtaMCWSelected.getTable().getGrid().getRowCount();
    Vector present = new Vector(count);
    for (int i = 0; i < count; i++)
      present.addElement(m_vtaDataSrcSelected.getData(0, i));

    for (int i = 0; i < rows.length; i++)
    {
      String schema = (String) m_vtaDataSrcAvailable.getData(0, rows[i]);
      if (!present.contains(schema))
      {
        m_vtaDataSrcSelected.addData(new String[] { schema, caseLabel(true) });
        // Recorded at once, so a name selected twice in one batch is added only once.
        present.addElement(schema);
      }
    }
    m_vtaDataSrcSelected.sort(0, true);
    // Clearing the selection leaves Add with nothing to act on, so it is disabled here directly.
    m_vtaMCWAvailable.getTable().getGrid().getGridSelection().deselectAll();
    m_buttonAdd.setEnabled(false);
  }

  private void removeSelectedSchemas()
  {
    int[] rows = m_vtaMCWSelected.getTable().getGrid().getGridSelection().getSelectedRows();
    if (rows != null)
    {
      // From the end, so removing a row does not shift the rows still to be removed.
      for (int i = rows.length - 1; i >= 0; i--)
        m_vtaDataSrcSelected.removeDataAt(rows[i]);
    }
    // Selection is cleared and Remove is disabled, mirroring addSelectedSchemas.
    m_vtaMCWSelected.getTable().getGrid().getGridSelection().deselectAll();
    m_buttonRemove.setEnabled(false);
  }

  /**
   * Selecting and deselecting a row both recompute the buttons from the grid's whole selection,
   * not just this event.
   */
  public void rowSelected(GridEvent e)
  {
    updateButtons(e);
  }

  public void rowDeselected(GridEvent e)
  {
    updateButtons(e);
  }

  /**
   * Selection changes still in progress are ignored; only completed ones update the buttons.
   */
  public void rowSelecting(GridEvent e) {}
  public void rowDeselecting(GridEvent e) {}

  /**
   * Add is enabled while a schema on the left is selected, Remove while one on the right is.
   */
  private void updateButtons(GridEvent e)
  {
    // This is the grid name set in createMCW; events from any other source change nothing.
    String grid = ((Component) e.getSource()).getName();
    if ("gridAvailable".equals(grid))
    {
      int[] rows = m_vtaMCWAvailable.getTable().getGrid().getGridSelection().getSelectedRows();
      m_buttonAdd.setEnabled(rows != null && rows.length > 0);
    }
    else if ("gridSelected".equals(grid))
    {
      int[] rows = m_vtaMCWSelected.getTable().getGrid().getGridSelection().getSelectedRows();
      m_buttonRemove.setEnabled(rows != null && rows.length > 0);
    }
  }

  /**
   * Closing the window counts as Cancel.
   */
  public void windowClosing(WindowEvent event)
  {
    m_nReturnStatus = 4;
    dispose();
  }

  public void windowOpened(WindowEvent evt) {}
  public void windowClosed(WindowEvent evt) {}
  public void windowIconified(WindowEvent evt) {}
  public void windowDeiconified(WindowEvent evt) {}
  public void windowActivated(WindowEvent evt) {}
  public void windowDeactivated(WindowEvent evt) {}
}
