/*
 * Builds, drills from and exports a report view for one ViwCMProblem. The view has a summary pane
 * of read-only fields and a detail pane. The detail pane shows the waiting-requests table and,
 * unless the status is LOW_UTIL_MANY_WAITING, two radio buttons that swap that table for a tab
 * panel of suggestion pages. createDataSources runs the queries for the main table and for
 * m_table4, while populateControls lays out both panes and builds m_table2 and m_table3 from the
 * problem's own data; populateControls reads m_table4, so it has to run after createDataSources.
 * doDrill opens a new report frame from whichever panel and rows are selected, and the item and
 * tab listeners keep the visible panel and the help topic in step. writeHTMLReport and
 * saveAsFormattedText write the same content to files, and resetViewControls clears the optional
 * tables and controls so the view can be rebuilt.
 */
package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.share.sort.DateComparator;
import oracle.bali.share.sort.NumberComparator;
import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Listens to the two radio buttons as an ItemListener and to the suggestion tabs as a
 * TabPanelListener; both sources exist only when populateControls took the branch for statuses
 * other than LOW_UTIL_MANY_WAITING.
 */
public class ViwCMTuningSuggestionView extends ViwCMReportView implements ViwDrillableView, ItemListener, TabPanelListener
{
  /**
   * m_problem is assigned before createControls and getData run, so any of this class's methods
   * those calls reach already see the problem they describe.
   */
  public ViwCMTuningSuggestionView(String caption, ViwCMTreeObjReport report, LWContainer container, ViwCMProblem problem)
  {
    super(caption, report, report.getOptions(), container);
    m_problem = problem;
    createControls(container);
    getData();
  }
  /**
   * Builds only the two-pane skeleton: m_general (inside a ScrollBox) and m_detail are joined by a
   * Splitter, and their children are added later by populateControls.
   */
  protected void createControls(LWContainer container)
  {
    container.setLayout(new GridBagLayout());

    m_general = new LWContainer(new GridBagLayout());
    m_general.setBackground( UIManager.getColor(LookAndFeel.DIALOG) );

    m_detail = new LWContainer(new GridBagLayout());
    m_detail.setBackground( UIManager.getColor(LookAndFeel.DIALOG) );

    Splitter splitter = new Splitter(new ScrollBox(m_general, 2, 2), m_detail, true);
    splitter.setSizeRatio(0.3);
    // The splitter is the container's only child and has weight 1.0 in both directions, so it
    // takes all extra space when the frame is resized.
    container.add( splitter, 
                   new ViwGridBagConstraints( 0, 0, 1, 1, 1.0, 1.0, 
                                              GridBagConstraints.NORTHWEST, 
                                              GridBagConstraints.BOTH, 
                                              new Insets(5, 5, 5, 5), 
                                              0, 0));
    // Positions the report frame relative to the application window once the skeleton exists.
    ViwUtil.centerChildWindow(getViwCMFrame().getApp(), getFrame());
  }
  /**
   * Runs up to two queries. The first loads the problem's waiting requests into the main table.
   * The second, for m_table4, runs only when the status is not LOW_UTIL_MANY_WAITING and
   * non-repeating request IDs exist. Cancellation is checked before and after each fetch, so a
   * cancel is honoured as soon as a fetch returns, by throwing ViwOperationCancelledException.
   */
  protected void createDataSources() throws VdbSQLException, VdbLostConnectionException, ViwOperationCancelledException, ViwNoDataException
  {
    Vector reqIDs = m_problem.getWaitingReqIDs();
    // The SQL comes from ViwCMRequestWaitingView for the waiting IDs, so the main table has that
    // view's column layout; setAppearance sizes columns by index and doDrill reads the request ID
    // from column 10, so both depend on that layout.
    String query = ViwCMRequestWaitingView.getQueryFromOptions(getCMOptions(), getMetaData(), reqIDs);
    ViwResultSet rs = new ViwResultSet(getSession(), query);

    // check cancelled
    if( getCancelled() )
      throw new ViwOperationCancelledException();

    // setBlocked brackets only the fetch itself; the cancellation checks sit outside it.
    setBlocked(true);
    rs.getData();
    setBlocked(false);

    // check cancelled
    if( getCancelled() )
      throw new ViwOperationCancelledException();

    // No row header source is used, so the main table shows column headers only.
    setColumnHeaderDataSource( new ViwColumnHeaderDataSource(rs) );
    setTwoDDataSource( new ViwTwoDDataSource(rs, this) );
    setRowHeaderDataSource( null );

    // populate table
    m_table.setDataSources(getColumnSource(),
                           getRowSource(),
                           getDataSource());
    // Selection is enabled because doDrill reads the selected cells of this table when the
    // requests panel is showing.
    getTable().enableSelection( true );

    // set header tool tip for table
    m_table.getColumnHeader().setToolTipValue( ViwHeaderToolTipClient.getToolTipClient() );

    // enable sort mechanism
    if (getDataSource() instanceof ViwTwoDDataSource)
    {
      // populateData fills the data source the table already holds, and a sort handler bound to
      // that same source is then attached to the column header for both mouse and key input.
      ViwTwoDDataSource ds = (ViwTwoDDataSource) getDataSource();
      ds.populateData(rs, this);
      Header header = m_table.getColumnHeader();
  
      // add header click listener
      ViwSortInputHandler sortInputHandler = new ViwSortInputHandler(ds);
      header.setItemInputHandler(sortInputHandler);
      header.setHeaderKeyHandler(sortInputHandler);
    }

    // create table4
    int status = m_problem.getProblemStatus( ((ViwCMReportOptions)getOptions()).findOptionsTuningThreshold() );
    // For LOW_UTIL_MANY_WAITING no suggestion pages are built, so m_table4 stays null and every
    // later use of it is skipped by a null check.
    if (status == ViwCMProblem.LOW_UTIL_MANY_WAITING)
      return;
    // With no non-repeating IDs there is nothing to summarize; m_table4 stays null, and
    // populateControls skips the fourth page by the same emptiness test.
    Vector reqIDs2 = m_problem.getNonRepeatingReqIDs();
    if (reqIDs2 == null || reqIDs2.size() <= 0)
      return;

    // The second query comes from ViwCMProgWaitSummaryView and is restricted to the non-repeating
    // request IDs.
    query = ViwCMProgWaitSummaryView.getQueryFromOptions(getCMOptions(), getMetaData(), reqIDs2);
    ViwResultSet rs2 = new ViwResultSet(getSession(), query);

    // check cancelled
    if( getCancelled() )
      throw new ViwOperationCancelledException();

    setBlocked(true);
    rs2.getData();
    setBlocked(false);

    // check cancelled
    if( getCancelled() )
      throw new ViwOperationCancelledException();

    // Create a multiple row select table
    m_table4 = new ViwSpreadTable(this);
    // Unlike m_table2 and m_table3, m_table4 allows several rows to be selected; doDrill turns
    // that whole selection into one drill query through getRequestIDSQLFromOptions.
    m_table4.enableSelection( true );
    // Set row select grid
    m_table4.getGrid().setGridSelection( new MultipleRowSelection() );
    m_table4.getGrid().setName("spreadTable");
    // let the frame handle mouse events on the grid
    m_table4.getGrid().addMouseListener(getViwCMFrame());

    // Copies the result set cell by cell into a SortableTwoDDataSource sized by column count and
    // getNumRows; data column col reads result column col + 1 because result set columns are
    // numbered from 1.
    int numCol = rs2.getColumnCount();
    SortableTwoDDataSource twoDDS = new SortableTwoDDataSource(numCol, rs2.getNumRows());

    int row = 0;
    while( rs2.next() )
    {
      for (int col = 0; col < numCol; col++)
        twoDDS.setData(col, row, rs2.objectFromResultSet(col + 1) );
      row++;
    }

    // set column comparators
    twoDDS.setColumnComparator(2, NumberComparator.getComparator());
    twoDDS.setColumnComparator(3, NumberComparator.getComparator());
    twoDDS.setColumnComparator(4, NumberComparator.getComparator());
    twoDDS.setColumnComparator(5, NumberComparator.getComparator());
    twoDDS.setColumnComparator(6, NumberComparator.getComparator());

    // Header labels come from the second result set's metadata; no row header source is given.
    m_table4.setDataSources(new ViwColumnHeaderDataSource(rs2), null, twoDDS);

    // enable sort mechanism
    ViwSortInputHandler sortInputHandler = new ViwSortInputHandler(twoDDS);
    Header header = m_table4.getColumnHeader();
    header.setItemInputHandler(sortInputHandler);
    header.setHeaderKeyHandler(sortInputHandler);

    // set header tool tip for table4
    m_table4.getColumnHeader().setToolTipValue( ViwHeaderToolTipClient.getToolTipClient() );
  }
  /**
   * Fills m_general with a four-column grid: rows 0 to 2 hold label and read-only field pairs,
   * followed by the status heading and its description. It then fills m_detail. For
   * LOW_UTIL_MANY_WAITING that is a heading and the main table. Otherwise it is two radio buttons,
   * the main table, and a tab panel with one fixed page plus up to three pages that depend on the
   * problem data; the tab panel is laid out only when the second button is chosen.
   */
  protected void populateControls()
  {
    // Utilization
    NumberFormat percentFormat = NumberFormat.getPercentInstance();
    double utilization = 0;

    // Capacity
    NumberFormat doubleFormat = NumberFormat.getNumberInstance();
    // Capacity is shown with no fraction digits, so 12.6 is displayed as 13.
    doubleFormat.setMaximumFractionDigits(0);

    // shared constraints, adjusted before each add
    LWLabel label;
    String labelStr;
    LWTextField textField;
    String textFieldStr;
    int gridy = 0;

    // One constraints object is reused for every add and changed in place, so each block must
    // reset every field it depends on. GridBagLayout keeps its own copy of the constraints at each
    // add, so later changes do not move components already placed.
    ViwGridBagConstraints gbc =
       new ViwGridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,   // gridx, gridy
                                1, 1, 0.0, 0.0,        // grid width/height/weightx/weighty
                                GridBagConstraints.NORTHWEST,     // anchor
                                GridBagConstraints.HORIZONTAL,    // fill
                                new Insets(8, 6, 3, 3), 0, 0);    // insets padding in pixels: top, left, bottom, right

    // Row 0: columns 0 and 2 hold labels with weightx 0, and columns 1 and 3 hold fields with
    // weightx 50, so the two fields share extra width equally.
    labelStr = ViwCMUtil.getMessage("3038");
    label = new LWLabel(labelStr, 1);
    gbc.gridx = 0;      // place component on the grid
    gbc.gridy = gridy;
    m_general.add( label, gbc );

    textFieldStr = m_problem.getCMName();
    textField = new LWTextField( textFieldStr );
    // Fields are read-only but still register this view as a selection listener; every field and
    // text area in this method follows the same pattern.
    textField.setEditable( false );
    textField.addSelectionListener( this );
    label.setLabelFor(textField);
    gbc.gridx = 1;
    gbc.weightx = 50;
    gbc.gridwidth = 1;
    // A field has no left inset so it sits against its label, and the right inset of 10 after
    // column 1 separates the first pair from the second.
    gbc.insets.left = 0;
    gbc.insets.right = 10;
    m_general.add( textField, gbc );

    labelStr = ViwCMUtil.getMessage("3012");
    label = new LWLabel(labelStr, 1);
    gbc.gridx = 2;
    gbc.gridwidth = 1;
    gbc.gridy = gridy;
    gbc.weightx = 0;
    gbc.insets.left = 0;
    gbc.insets.right = 3;
    m_general.add( label, gbc );

    // The period text is the day name from getStringDay, a space, then the problem's time period
    // text.
    textFieldStr = ViwCMUtil.getStringDay(m_problem.getDay()) + " " + m_problem.getTimePeriod();
    textField = new LWTextField(textFieldStr);
    textField.setEditable(false);
    textField.addSelectionListener(this);
    label.setLabelFor(textField);
    gbc.gridx = 3;
    gbc.gridwidth = 1;
    gbc.weightx = 50;
    gbc.insets.right = 6;
    m_general.add( textField, gbc );

    gridy++;
    labelStr = ViwCMUtil.getMessage("3013");
    label = new LWLabel(labelStr, 1);
    gbc.gridx = 0;
    gbc.gridy = gridy;
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    // From row 1 on the top inset drops from 8 to 0, so only the first row has extra space above
    // it.
    gbc.insets.top = 0;
    gbc.insets.left = 6;
    gbc.insets.right = 3;
    m_general.add( label, gbc );

    // Utilization above 1 is clamped to 1, so the field never shows more than 100% (1.25 is shown
    // as 100%); both exports repeat the same clamp.
    utilization = m_problem.getUtilization();
    if( utilization > 1 )
      utilization = 1;
    textFieldStr = percentFormat.format(utilization);
    textField = new LWTextField(textFieldStr);
    textField.setEditable(false);
    textField.addSelectionListener(this);
    label.setLabelFor(textField);
    gbc.gridx = 1;
    gbc.gridwidth = 1;
    gbc.weightx = 50;
    gbc.insets.left = 0;
    gbc.insets.right = 10;
    m_general.add( textField, gbc );

    labelStr = ViwCMUtil.getMessage("3014");
    label = new LWLabel(labelStr, 1);
    gbc.gridx = 2;
    gbc.weightx = 0;
    gbc.insets.right = 3;
    m_general.add( label, gbc );

    textFieldStr = doubleFormat.format(m_problem.getCapacity());
    textField = new LWTextField(textFieldStr);
    textField.setEditable(false);
    textField.addSelectionListener(this);
    label.setLabelFor(textField);
    gbc.gridx = 3;
    gbc.gridwidth = 1;
    gbc.weightx = 50;
    gbc.insets.right = 6;
    m_general.add(textField, gbc);

    gridy++;
    labelStr = ViwCMUtil.getMessage("3029");
    label = new LWLabel(labelStr, 1);
    gbc.gridx = 0;
    gbc.gridy = gridy;
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.insets.left = 6;
    gbc.insets.right = 3;
    m_general.add( label, gbc );

    // The running and waiting fields show how many IDs each list holds, not the IDs themselves.
    textFieldStr = m_problem.getRunningReqIDs().size() + "";
    textField = new LWTextField(textFieldStr);
    textField.setEditable(false);
    textField.addSelectionListener(this);
    label.setLabelFor(textField);
    gbc.gridx = 1;
    gbc.weightx = 50;
    gbc.insets.left = 0;
    gbc.insets.right = 10;
    m_general.add( textField, gbc );

    labelStr = ViwCMUtil.getMessage("3030");
    label = new LWLabel(labelStr, 1);
    gbc.gridx = 2;
    gbc.weightx = 0;
    gbc.insets.right = 3;
    m_general.add( label, gbc );

    textFieldStr = m_problem.getWaitingReqIDs().size() + "";
    textField = new LWTextField(textFieldStr);
    textField.setEditable(false);
    textField.addSelectionListener(this);
    label.setLabelFor(textField);
    gbc.gridx = 3;
    gbc.gridwidth = 1;
    gbc.weightx = 50;
    gbc.insets.right = 6;
    m_general.add(textField, gbc);

    gridy++;
    labelStr = ViwCMUtil.getMessage("3031");
    label = new LWLabel(labelStr, 1);
    gbc.gridx = 0;
    gbc.gridy = gridy;
    // The status heading spans all four columns, and weighty 1 gives this row a small share of
    // extra height.
    gbc.gridwidth = 4;
    gbc.weightx = 0;
    gbc.weighty = 1;
    gbc.insets.left = 6;
    gbc.insets.right = 6;
    gbc.insets.bottom = 0;
    m_general.add(label, gbc);

    // Chooses the description message by status: NONE_CAPACITY_MANY_WAITING, LOW_UTIL_MANY_WAITING
    // and HIGH_UTIL_MANY_WAITING each have their own text.
    int status = m_problem.getProblemStatus( ((ViwCMReportOptions)getOptions()).findOptionsTuningThreshold() );
    if( status == ViwCMProblem.NONE_CAPACITY_MANY_WAITING )
      textFieldStr = ViwCMUtil.getMessage("3206");
    else if( status == ViwCMProblem.LOW_UTIL_MANY_WAITING )
      textFieldStr = ViwCMUtil.getMessage("3208");
    else if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
      textFieldStr = ViwCMUtil.getMessage("3207");

    // The description is word-wrapped and placed in a ScrollBox below the heading with weighty 20,
    // so it takes most of m_general's extra height.
    LWTextArea textArea = new LWTextArea(textFieldStr);
    textArea.setEditable(false);
    textArea.addSelectionListener( this );
    textArea.setTextWrapper(WordWrapper.getTextWrapper());
    label.setLabelFor( textArea );

    gridy++;
    gbc.gridx = 0;
    gbc.gridy = gridy;
    gbc.gridwidth = 4;
    gbc.weightx = 100;
    gbc.weighty = 20;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.top = 3;
    gbc.insets.bottom = 6;
    m_general.add( new ScrollBox(textArea, 2, 0), gbc );

    // Resets the shared constraints for m_detail: grid row 0 for the heading or radio buttons,
    // horizontal fill, no side insets.
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.top = 0;
    gbc.insets.left = 0;
    gbc.insets.right = 0;
    gbc.insets.bottom = 3;

    // In the LOW_UTIL_MANY_WAITING branch no radio buttons, tab panel, m_table2 or m_table3 are
    // made; doDrill and resetViewControls rely on those fields staying null.
    if( status == ViwCMProblem.LOW_UTIL_MANY_WAITING )
    {
      labelStr = ViwCMUtil.getMessage("3016");
      label = new LWLabel(labelStr, 1);
      m_detail.add( label, gbc );
      // set m_table into scrollBox
      m_detail.add( m_tableScrollBox, new ViwGridBagConstraints( 0, 1, 1, 1, 100, 100,
                                                  GridBagConstraints.CENTER, 
                                                  GridBagConstraints.BOTH, 
                                                  new Insets(0, 0, 0, 0), 0, 0));
      label.setLabelFor( m_table.getGrid() );
    }
    else
    {
      // set checkbox group
      m_checkboxGroup = new LWCheckboxGroup();

      // set all requests radio button
      m_checkboxRequests = new LWCheckbox(ViwCMUtil.getMessage("3016"), true, m_checkboxGroup);
      m_checkboxRequests.addItemListener( this );
      gbc.insets.right = 0;
      m_detail.add( m_checkboxRequests, gbc );

      // set suggestion radio button
      m_checkboxSuggestion = new LWCheckbox(ViwCMUtil.getMessage("3032"), false, m_checkboxGroup);
      m_checkboxSuggestion.addItemListener( this );
      // The suggestion button sits in column 1, with a left inset of 20 to separate it from the
      // first button.
      gbc.gridx = 1;
      gbc.weightx = 0;
      gbc.insets.left = 20;
      gbc.insets.right = 0;
      gbc.insets.bottom = 0;
      m_detail.add( m_checkboxSuggestion, gbc );

      // set m_table into scrollBox
      gbc.gridx = 0;
      gbc.gridy = 1;
      // The table spans both button columns; itemStateChanged uses the same cell and span of two
      // when it swaps components.
      gbc.gridwidth = 2;
      gbc.weightx = 100;
      gbc.weighty = 100;
      gbc.insets.left = 0;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.fill = GridBagConstraints.BOTH;
      // A new Insets object replaces the shared one, so the inset fields set just above are
      // discarded and every inset becomes 0 for the table.
      gbc.insets = new Insets( 0, 0, 0, 0 );
      m_detail.add( m_tableScrollBox, gbc );

      // Tab Panel
      m_tabPanel = new TabPanel();
      m_tabPanel.addTabPanelListener( this );

      // 1st Page
      EwtContainer pageContainer = new EwtContainer();
      pageContainer.setLayout(new GridBagLayout());

      // label 1
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.weightx = 100;
      gbc.weighty = 0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets.top = 3;
      gbc.insets.left = 3;
      gbc.insets.right = 3;
      gbc.insets.bottom = 0;
      label = new LWLabel(ViwCMUtil.getMessage("3032"));
      pageContainer.add( label, gbc );

      // text 1
      gbc.gridy = 1;
      gbc.weighty = 30;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets.top = 3;
      gbc.insets.bottom = 0;
      // init text
      String text;
      // HIGH_UTIL_MANY_WAITING gets one message and any other status reaching this branch gets the
      // other; every page text below is split the same way.
      if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
        text = ViwCMUtil.getMessage("3209");
      else
        text = ViwCMUtil.getMessage("3210");
      textArea = new LWTextArea(text);
      textArea.setEditable(false);
      textArea.addSelectionListener( this );
      textArea.setTextWrapper(WordWrapper.getTextWrapper());
      // set label
      label.setLabelFor( textArea );
      pageContainer.add( textArea, gbc );

      // label 2
      gbc.gridy = 2;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets.top = 3;
      gbc.insets.bottom = 0;
      label = new LWLabel(ViwCMUtil.getMessage("3033"));
      pageContainer.add( label, gbc );

      // text 2
      gbc.gridy = 3;
      gbc.weighty = 70;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets.top = 3;
      gbc.insets.right = 3;
      gbc.insets.bottom = 3;
      // init text
      if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
        text = ViwCMUtil.getMessage("3214");
      else
        text = ViwCMUtil.getMessage("3215");
      textArea = new LWTextArea(text);
      textArea.setEditable(false);
      textArea.addSelectionListener( this );
      textArea.setTextWrapper(WordWrapper.getTextWrapper());
      // set label
      label.setLabelFor( textArea );
      pageContainer.add( new ScrollBox(textArea, 2, 0), gbc );

      int tabIndex = 1;
      m_tabPanel.addPage(ViwCMUtil.getMessage("3231"), pageContainer);

      // Prepare table2
      Vector lowCMs = m_problem.getLowCMs();
      if( lowCMs != null && lowCMs.size() > 0 )
      {
        // Three columns: queue name, average capacity, and utilization as a whole percentage,
        // which is why the last header gets a " (%)" suffix.
        String[] table2Headers = {ViwCMUtil.getMessage("3038"), ViwCMUtil.getMessage("3014"), ViwCMUtil.getMessage("3013") + " (%)"};
        SortableTwoDDataSource twoDDS = new SortableTwoDDataSource(table2Headers.length, lowCMs.size());
        for( int i = 0; i < lowCMs.size(); i ++ )
        {
          ViwCMUtilizationQueue queue = (ViwCMUtilizationQueue)lowCMs.elementAt(i);
          // Capacity and duration are summed over the period's slots, starting at the problem's
          // time on the problem's day. Example: period 2 with capacities 4 and 6 and durations 3
          // and 3 gives capacity (int)(10/2) = 5 and utilization (int)(100*6/10) = 60; both values
          // are truncated toward zero.
          double capacity = 0;
          double duration = 0;
          int day = m_problem.getDay();
          int time = m_problem.getTime();
          int period = m_problem.getPeriod();
          // calculate avg capacity and utilization
          for( int j = 0; j < period; j ++)
          {
            capacity += queue.getCapacity(day, time + j);
            duration += queue.getDuration(day, time + j);
          }
          // Insert Queue_Name
          String qName = queue.getName();
          // A name starting with "*" loses its first two characters, so "* Q1" becomes "Q1";
          // doDrill compares against both forms when it looks the queue up again.
          if( qName.startsWith("*") )
            qName = qName.substring(2);
          twoDDS.setData(0, i, qName);
          // Insert Capacity
          twoDDS.setData(1, i, new Integer( (int)(capacity / period) ));
          // Insert Utilization
          twoDDS.setData( 2, i, new Integer( (int)(100 * duration / capacity) ) );
        }

        // set column comparators
        twoDDS.setColumnComparator(1, NumberComparator.getComparator());
        twoDDS.setColumnComparator(2, NumberComparator.getComparator());

        // Create a single select table
        m_table2 = new ViwSpreadTable(this);
        m_table2.enableSelection( true );
        // Set row select grid
        m_table2.getGrid().setGridSelection( new SingleRowSelection() );
        m_table2.getGrid().setName("spreadTable");
        // let the frame handle mouse events on the grid
        m_table2.getGrid().addMouseListener(getViwCMFrame());

        // Headers come from the fixed array above instead of result set metadata, because this
        // table is computed in memory and not queried.
        m_table2.setDataSources(new ArrayOneDDataSource(table2Headers), null, twoDDS);

        // enable sort mechanism
        ViwSortInputHandler sortInputHandler = new ViwSortInputHandler(twoDDS);
        Header header = m_table2.getColumnHeader();
        header.setItemInputHandler(sortInputHandler);
        header.setHeaderKeyHandler(sortInputHandler);

        // set header tool tip
        header.setToolTipValue( ViwHeaderToolTipClient.getToolTipClient() );

        ScrollBox sb = new ScrollBox(m_table2, 0, 0);

        // Page 2 layout, top to bottom: label, short text (weighty 10), table (weighty 40), label,
        // scrolled text (weighty 50). Pages 3 and 4 use the same shape with their own weights.
        EwtContainer pageContainer2 = new EwtContainer();
        pageContainer2.setLayout(new GridBagLayout());

        // label 1
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.weightx = 100;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 3;
        gbc.insets.left = 3;
        gbc.insets.right = 3;
        gbc.insets.bottom = 3;
        label = new LWLabel(ViwCMUtil.getMessage("3032"));
        pageContainer2.add( label, gbc );

        // text 1
        gbc.gridy = 1;
        gbc.weighty = 10;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 0;
        // init text
        text = ViwCMUtil.getMessage("3211");
        textArea = new LWTextArea(text);
        textArea.setEditable(false);
        textArea.addSelectionListener( this );
        textArea.setTextWrapper(WordWrapper.getTextWrapper());
        // set label
        label.setLabelFor( textArea );
        pageContainer2.add( textArea, gbc );

        // set table
        gbc.gridy = 2;
        gbc.weighty = 40;
        gbc.insets.bottom = 3;
        pageContainer2.add( sb, gbc );

        // label 2
        gbc.gridy = 3;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 0;
        label = new LWLabel(ViwCMUtil.getMessage("3033"));
        pageContainer2.add( label, gbc );

        // text 2
        gbc.gridy = 4;
        gbc.weighty = 50;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.bottom = 3;
        // init text
        if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
          text = ViwCMUtil.getMessage("3216");
        else
          text = ViwCMUtil.getMessage("3217");
        textArea = new LWTextArea(text);
        textArea.setEditable(false);
        textArea.addSelectionListener( this );
        textArea.setTextWrapper(WordWrapper.getTextWrapper());
        // set label
        label.setLabelFor( textArea );
        pageContainer2.add( new ScrollBox(textArea, 2, 0), gbc );

        tabIndex ++;
        m_tabPanel.addPage(ViwCMUtil.getMessage("3232"), pageContainer2);
      }

      // Prepare table3
      Vector reqIDs3 = m_problem.getRepeatingReqIDs();
      if( reqIDs3 != null && reqIDs3.size() > 0 )
      {
        // Headers come from the static ViwCMProblem.s_repeatingRequestsHeader, and the data source
        // width is taken from it; the loop below fills columns 0 to 5, so the array needs at least
        // six entries.
        String[] table3Headers = ViwCMProblem.s_repeatingRequestsHeader;
        SortableTwoDDataSource twoDDS = new SortableTwoDDataSource(table3Headers.length, reqIDs3.size());

        Hashtable repeatInfo = m_problem.getRepeatInfo();
        for( int i = 0; i < reqIDs3.size(); i ++ )
        {
          Integer reqID = (Integer)reqIDs3.elementAt(i);
          // Each info array is read as BigDecimal, String, String, String and Date in that order.
          // A value of another type throws ClassCastException, and an ID absent from the map gives
          // null info and a NullPointerException.
          Object[] info = (Object[])repeatInfo.get(reqID);
          twoDDS.setData(0, i, reqID);
          twoDDS.setData(1, i, (BigDecimal)info[0]);
          twoDDS.setData(2, i, (String)info[1]);
          twoDDS.setData(3, i, (String)info[2]);
          twoDDS.setData(4, i, (String)info[3]);
          twoDDS.setData(5, i, (Date)info[4]);
        }

        // set column comparators
        twoDDS.setColumnComparator(0, NumberComparator.getComparator());
        twoDDS.setColumnComparator(1, NumberComparator.getComparator());
        twoDDS.setColumnComparator(5, DateComparator.getComparator());

        // Create a single select table
        m_table3 = new ViwSpreadTable(this);
        m_table3.enableSelection( true );
        // Set row select grid
        m_table3.getGrid().setGridSelection( new SingleRowSelection() );
        m_table3.getGrid().setName("spreadTable");
        // let the frame handle mouse events on the grid
        m_table3.getGrid().addMouseListener(getViwCMFrame());

        m_table3.setDataSources(new ArrayOneDDataSource(table3Headers), null, twoDDS);

        ViwSortInputHandler sortInputHandler = new ViwSortInputHandler(twoDDS);
        Header header = m_table3.getColumnHeader();
        header.setItemInputHandler(sortInputHandler);
        header.setHeaderKeyHandler(sortInputHandler);

        // set header tool tip
        header.setToolTipValue( ViwHeaderToolTipClient.getToolTipClient() );

        ScrollBox sb = new ScrollBox(m_table3, 0, 0);

        EwtContainer pageContainer3 = new EwtContainer();
        pageContainer3.setLayout(new GridBagLayout());

        // label 1
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.weightx = 100;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 3;
        gbc.insets.left = 3;
        gbc.insets.right = 3;
        gbc.insets.bottom = 3;
        label = new LWLabel(ViwCMUtil.getMessage("3032"));
        pageContainer3.add( label, gbc );

        // text 1
        gbc.gridy = 1;
        gbc.weighty = 10;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 0;
        // init text
        text = ViwCMUtil.getMessage("3212");
        textArea = new LWTextArea(text);
        textArea.setEditable(false);
        textArea.addSelectionListener( this );
        textArea.setTextWrapper(WordWrapper.getTextWrapper());
        // set label
        label.setLabelFor( textArea );
        pageContainer3.add( textArea, gbc );

        // set table
        gbc.gridy = 2;
        // On this page the table gets weighty 20 and the second text gets 70, unlike the 40/50
        // split on pages 2 and 4.
        gbc.weighty = 20;
        pageContainer3.add( sb, gbc );

        // label 2
        gbc.gridy = 3;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 0;
        label = new LWLabel(ViwCMUtil.getMessage("3033"));
        pageContainer3.add( label, gbc );

        // text 2
        gbc.gridy = 4;
        gbc.weighty = 70;
        gbc.fill = GridBagConstraints.BOTH;
        // init text
        if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
          text = ViwCMUtil.getMessage("3218");
        else
          text = ViwCMUtil.getMessage("3219");
        textArea = new LWTextArea(text);
        textArea.setEditable(false);
        textArea.addSelectionListener( this );
        textArea.setTextWrapper(WordWrapper.getTextWrapper());
        // set label
        label.setLabelFor( textArea );
        pageContainer3.add( new ScrollBox(textArea, 2, 0), gbc );

        tabIndex ++;
        m_tabPanel.addPage(ViwCMUtil.getMessage("3233"), pageContainer3);
      }

      // Page 4 shows m_table4, which createDataSources built under the same non-empty test; both
      // also exclude LOW_UTIL_MANY_WAITING, so m_table4 exists whenever this block runs.
      Vector noneRepeatIDs = m_problem.getNonRepeatingReqIDs();
      if( noneRepeatIDs != null && noneRepeatIDs.size() > 0 )
      {
        ScrollBox sb = new ScrollBox(m_table4, 0, 0);

        EwtContainer pageContainer4 = new EwtContainer();
        pageContainer4.setLayout(new GridBagLayout());

        // label 1
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.weightx = 100;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 3;
        gbc.insets.left = 3;
        gbc.insets.right = 3;
        gbc.insets.bottom = 3;
        label = new LWLabel(ViwCMUtil.getMessage("3032"));
        pageContainer4.add( label, gbc );

        // text 1
        gbc.gridy = 1;
        gbc.weighty = 10;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 0;
        // init text
        text = ViwCMUtil.getMessage("3213");
        textArea = new LWTextArea(text);
        textArea.setEditable(false);
        textArea.addSelectionListener( this );
        textArea.setTextWrapper(WordWrapper.getTextWrapper());
        // set label
        label.setLabelFor( textArea );
        pageContainer4.add( textArea, gbc );

        // set table
        gbc.gridy = 2;
        gbc.weighty = 40;
        pageContainer4.add( sb, gbc );

        // label 2
        gbc.gridy = 3;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 0;
        label = new LWLabel(ViwCMUtil.getMessage("3033"));
        pageContainer4.add( label, gbc );

        // text 2
        gbc.gridy = 4;
        gbc.weighty = 50;
        gbc.fill = GridBagConstraints.BOTH;
        // init text
        if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
          text = ViwCMUtil.getMessage("3220");
        else
          text = ViwCMUtil.getMessage("3221");
        textArea = new LWTextArea(text);
        textArea.setEditable(false);
        textArea.addSelectionListener( this );
        textArea.setTextWrapper(WordWrapper.getTextWrapper());
        // set label
        label.setLabelFor( textArea );
        pageContainer4.add( new ScrollBox(textArea, 2, 0), gbc );

        tabIndex ++;
        m_tabPanel.addPage(ViwCMUtil.getMessage("3234"), pageContainer4);
      }
    }

    // Once filled, m_detail switches from the dialog background set in createControls to the dark
    // look colour.
    m_detail.setBackground( UIManager.getColor(LookAndFeel.DARK_LOOK) );

    // The inherited initSelection runs only after every table in this view has been built.
    initSelection();
  }
  /**
   * After the inherited setup, sets main-table column widths by index, which match the
   * request-waiting query layout. It then sizes each optional table only if it was built, and sets
   * the frame's help topic from the problem status.
   */
  protected void setAppearance()
  {
    super.setAppearance();

    getTable().setColumnWidth(2, COL_WIDTH_USERNAME);
    getTable().setColumnWidth(3, COL_WIDTH_USERNAME);
    getTable().setColumnWidth(4, COL_WIDTH_SHORT_STRING);
    getTable().setColumnWidth(5, COL_WIDTH_SHORT_STRING);
    getTable().setColumnWidth(6, COL_WIDTH_SHORT_STRING);
    getTable().setColumnWidth(11, COL_WIDTH_SHORT_STRING);
    if( getMetaData().isApps11() )
      getTable().setColumnWidth(12, COL_WIDTH_SHORT_STRING);
    if( m_table2 != null )
    {
      m_table2.setColumnWidth(0, COL_WIDTH_STRING);
      m_table2.setColumnWidth(1, COL_WIDTH_STRING);
      m_table2.setColumnWidth(2, COL_WIDTH_STRING);
    }
    if( m_table3 != null )
    {
      // Sizing of m_table3 starts at column 1, so the request ID column keeps its default width.
      m_table3.setColumnWidth(1, COL_WIDTH_DATE);
      m_table3.setColumnWidth(2, COL_WIDTH_DATE);
      m_table3.setColumnWidth(3, COL_WIDTH_DATE);
      m_table3.setColumnWidth(4, COL_WIDTH_DATE);
      m_table3.setColumnWidth(5, COL_WIDTH_DATE);
    }
    if( m_table4 != null )
    {
      m_table4.setColumnWidth(0, COL_WIDTH_STRING);
      m_table4.setColumnWidth(1, COL_WIDTH_STRING);
    }

    // Uses the status-based topic from getHelpTopic, the same one itemStateChanged restores when
    // the requests button is chosen.
    getViwCMFrame().setHelpTopic(getHelpTopic());
  }
  public boolean showStatusField()
  {
    return false;
  }
  /**
   * Chooses the drill target from what is visible. If the suggestion button is selected, the
   * selected tab decides: page 2 opens a utilization report for the chosen queue, page 3 a details
   * report for the chosen request, and page 4 a request-waiting report from the m_table4
   * selection. Otherwise the selected rows of the main table supply the request IDs. Throws
   * ViwNoDrillSourceException when nothing usable is selected.
   */
  public void doDrill() throws ViwNoDrillSourceException
  {
    // collect request IDs from the selected rows
    Vector reqIds = new Vector();
    EwtContainer selectedPage = null;
    // m_checkboxSuggestion is null for LOW_UTIL_MANY_WAITING, so that case always takes the
    // main-table path.
    if ((m_checkboxSuggestion != null) && (m_checkboxSuggestion.getState() == true))
    {
      selectedPage = (EwtContainer) m_tabPanel.getSelectedPage().getContent();
    }
    // Main-table path: column 10 holds the request ID as a BigDecimal, and duplicates are skipped,
    // so selecting two cells of the same row adds that row's ID once.
    if (selectedPage == null) {
      TwoDDataSource twoDDS = getDataSource();
      Vector vSelection = getTable().getSelectedCells();
      for (int i=0; i<vSelection.size(); i++)
      {
        Cell cell = (Cell)vSelection.elementAt(i);
        BigDecimal reqId = (BigDecimal)twoDDS.getData(10, cell.row);
        if (!reqIds.contains(reqId))
          reqIds.addElement(reqId);
      }
    }
    else {
      // isAncestorOf tells which page is showing by testing which table lies inside the page's
      // container.
      if ((m_table2 != null) && (selectedPage.isAncestorOf(m_table2)))
      {
        Vector vSelection2 = m_table2.getSelectedCells();
        if( vSelection2 == null || vSelection2.size() == 0 )
          throw new ViwNoDrillSourceException();
        Cell cell = (Cell)vSelection2.elementAt(0);
        TwoDDataSource twoDDS2 = m_table2.getGrid().getDataSource();
        // Column 0 holds the queue name with any "* " prefix already removed, so the loop below
        // accepts either the plain name or "* " followed by it.
        String queueName = (String)twoDDS2.getData(0, cell.row);
        ViwCMUtilizationDataSource utilizationDataSource 
          = ((ViwCMTuningSuggestionReport)getReport()).getUtilizationDataSource();
        ViwCMUtilizationQueue q = null;
        Vector queues = utilizationDataSource.getQueues();
        // The loop stops at the first queue whose name matches; that queue then becomes the
        // current queue of the report's utilization data source before the new report is created
        // from that source.
        for (int i=0; i<queues.size(); i++)
        {
          q = (ViwCMUtilizationQueue)queues.elementAt(i);
          if (q.getName().equals(queueName) ||
              q.getName().equals("* " + queueName))
            break;
        }
        utilizationDataSource.setCurrentQueue(q);
        ViwCMTuningUtilizationReport report = new ViwCMTuningUtilizationReport(utilizationDataSource);
        ViwCMReportFrame frame = new ViwCMReportFrame(getServiceName(), report, getApp());
        // The queue drill passes null instead of request IDs to setDrillSource, because its target
        // is a queue and not a set of requests.
        frame.setDrillSource(getReport().getLabel(), getOptions(), null);
        ViwCMUtil.positionChildWindow(getFrame(), frame);
        return;
      }
      else if ((m_table3 != null) && (selectedPage.isAncestorOf(m_table3)))
      {
        Vector vSelection3 = m_table3.getSelectedCells();
        if( vSelection3 == null || vSelection3.size() <= 0 )
          throw new ViwNoDrillSourceException();
        Cell cell = (Cell)vSelection3.elementAt(0);
        TwoDDataSource twoDDS3 = m_table3.getGrid().getDataSource();
        // m_table3 stores request IDs as Integer; each is converted to BigDecimal to match the
        // main table's IDs before the shared details drill at the end.
        Integer reqIdTmp = (Integer)twoDDS3.getData(0, cell.row);
        BigDecimal reqID = new BigDecimal((double)reqIdTmp.intValue());
        reqIds.addElement(reqID);
      }
      else if ((m_table4 != null) && (selectedPage.isAncestorOf(m_table4)))
      {
        // Builds a SQL fragment for the request IDs of the rows chosen in m_table4; an empty
        // string means the selection gave no IDs and is treated as no drill source.
        String reqIDSQL = ViwCMProgWaitSummaryView.getRequestIDSQLFromOptions(m_table4, getCMOptions(), getMetaData(), m_problem.getNonRepeatingReqIDs());
        if( reqIDSQL.length() == 0 )
          throw new ViwNoDrillSourceException();
        ViwCMRequestWaitingReport drillTopicsReport 
          = new ViwCMRequestWaitingReport(reqIDSQL, getCMDrillOptions());
        ViwCMReportFrame drillFrame = new ViwCMReportFrame(getServiceName(), drillTopicsReport, getApp());
        drillFrame.setDrillSource(getReport().getLabel(), getOptions(), null); 
        ViwCMUtil.positionChildWindow(getFrame(), drillFrame);
        return;
      }
      else
      {
        // Page 1 holds no table and arrives here with reqIds still empty, so the check below
        // throws ViwNoDrillSourceException.
        ViwUtil.TRACE("doDrill() nothing");
      }
    }

    // The main-table path and page 3 both end here with BigDecimal request IDs; the list opens a
    // details report and is also passed to setDrillSource.
    if (reqIds.size() == 0)
      throw new ViwNoDrillSourceException();
    ViwCMRequestDetailsReport drillReport = new ViwCMRequestDetailsReport(reqIds, getCMDrillOptions());
    ViwCMReportFrame drillFrame = new ViwCMReportFrame(getServiceName(), drillReport, getApp());
    drillFrame.setDrillSource(getReport().getLabel(), getOptions(), reqIds); 
    ViwCMUtil.positionChildWindow(getFrame(), drillFrame);
  }
  /**
   * Puts the main table or the tab panel into grid cell (0,1) of m_detail, spanning two columns,
   * according to the selected radio button, and sets the help topic to match.
   */
  public void itemStateChanged(ItemEvent e)
  {
    // only react to selections
    if( e.getStateChange() == ItemEvent.DESELECTED )
      return;

    if( m_checkboxGroup.getSelectedCheckbox() == m_checkboxRequests )
    {
      // The outgoing component is removed before the other is added to the same cell, so only one
      // of the two is laid out in m_detail at a time.
      m_detail.remove(m_tabPanel);
      m_detail.add( m_tableScrollBox, new ViwGridBagConstraints( 0, 1, 2, 1, 100, 100,
                                                  GridBagConstraints.CENTER, 
                                                  GridBagConstraints.BOTH, 
                                                  new Insets(0, 0, 0, 0), 0, 0));
      getViwCMFrame().setHelpTopic(getHelpTopic());
    }
    else
    {
      m_detail.remove(m_tableScrollBox);
      m_detail.add( m_tabPanel, new ViwGridBagConstraints( 0, 1, 2, 1, 100, 100,
                                                  GridBagConstraints.CENTER, 
                                                  GridBagConstraints.BOTH, 
                                                  new Insets(0, 0, 0, 0), 0, 0));
      // While the tab panel is shown, the help topic follows the current page instead of the
      // status-based topic.
      setHelpForPage( m_tabPanel.getSelectedPage() );
    }

    // refresh m_detail
    m_detail.validate();
  }
  /**
   * TabPanelListener requires this method; nothing needs to happen before a page changes.
   */
  public void tabPanelSelectionChanging( TabPanelEvent evt )
  {
  }
  /**
   * Keeps the help topic in step with the page the user switches to.
   */
  public void tabPanelSelectionChanged( TabPanelEvent evt )
  {
    setHelpForPage( evt.getPage() );
  }
  /**
   * Maps a page to its help topic by which optional table it contains; page 1 holds none and keeps
   * the first topic. A null page leaves the current topic unchanged.
   */
  private void setHelpForPage( TabPanelPage selectedPage )
  {
    if( selectedPage == null )
      return;
    EwtContainer ewtContainer = (EwtContainer)selectedPage.getContent();
    String helpTopic = "ViwTuningSuggestion1";
    if( m_table2 != null && ewtContainer.isAncestorOf(m_table2) )
      helpTopic = "ViwTuningSuggestion2";
    else if( m_table3 != null && ewtContainer.isAncestorOf(m_table3) )
      helpTopic = "ViwTuningSuggestion3";
    else if( m_table4 != null && ewtContainer.isAncestorOf(m_table4) )
      helpTopic = "ViwTuningSuggestion4";
    getViwCMFrame().setHelpTopic(helpTopic);
  }
  /**
   * Writes the summary as a six-column HTML table, then the main table through the inherited
   * writer, then the suggestion pages as a list. Each label cell spans one column and each value
   * cell two, so two pairs fill a row. The suggestion list is written only for
   * HIGH_UTIL_MANY_WAITING and NONE_CAPACITY_MANY_WAITING; other statuses end after the main
   * table.
   */
  protected void writeHTMLReport(FileWriter writer)
  throws IOException
  {
    // Uses the platform line separator, or "\n" when that property is not set.
    String nl = System.getProperty("line.separator", "\n");   // new line

    // information table
    writer.write("<center>" + nl);
    writer.write("<table width=650 border=1 cellpadding=0>" + nl);

    // row 1
    writer.write("<tr>" + nl);
    writer.write("<td nowrap colspan=1><b>" + ViwCMUtil.getMessage("3038") + "</b></td>" + nl);
    writer.write("<td nowrap colspan=2>" + m_problem.getCMName() + "</td>" + nl);
    writer.write("<td nowrap colspan=1><b>" + ViwCMUtil.getMessage("3012") + "</b></td>" + nl);
    writer.write("<td nowrap colspan=2>" + ViwCMUtil.getStringDay(m_problem.getDay()) + " " + m_problem.getTimePeriod() + "</td>" + nl);
    writer.write("</tr>" + nl);

    // row 2
    writer.write("<tr>" + nl);
    writer.write("<td nowrap colspan=1><b>" + ViwCMUtil.getMessage("3013") + "</b></td>" + nl);
    // The formats and the clamp to 100% are rebuilt with the same settings as populateControls, so
    // the file shows the same numbers as the screen.
    double utilization = m_problem.getUtilization();
    if( utilization > 1 )
      utilization = 1;
    // Utilization
    NumberFormat percentFormat = NumberFormat.getPercentInstance();
    // Capacity
    NumberFormat doubleFormat = NumberFormat.getNumberInstance();
    doubleFormat.setMaximumFractionDigits(0);
    writer.write("<td nowrap colspan=2>" + percentFormat.format(utilization) + "</td>" + nl);
    writer.write("<td nowrap colspan=1><b>" + ViwCMUtil.getMessage("3014") + "</b></td>" + nl);
    writer.write("<td nowrap colspan=2>" + doubleFormat.format(m_problem.getCapacity()) + "</td>" + nl);
    writer.write("</tr>" + nl);

    // row 3
    writer.write("<tr>" + nl);
    writer.write("<td nowrap colspan=1><b>" + ViwCMUtil.getMessage("3029") + "</b></td>" + nl);
    writer.write("<td nowrap colspan=2>" + m_problem.getRunningReqIDs().size() + "</td>" + nl);
    writer.write("<td nowrap colspan=1><b>" + ViwCMUtil.getMessage("3030") + "</b></td>" + nl);
    writer.write("<td nowrap colspan=2>" + m_problem.getWaitingReqIDs().size() + "</td>" + nl);
    writer.write("</tr>" + nl);

    // row 4 & 5
    writer.write("<tr>" + nl);
    writer.write("<td nowrap colspan=6><b>" + ViwCMUtil.getMessage("3031") + "</b></td>" + nl);
    writer.write("</tr>" + nl);
    writer.write("<tr>" + nl);

    String text = "";
    int status = m_problem.getProblemStatus( ((ViwCMReportOptions)getOptions()).findOptionsTuningThreshold() );
    if( status == ViwCMProblem.NONE_CAPACITY_MANY_WAITING )
      text = ViwCMUtil.getMessage("3206");
    else if( status == ViwCMProblem.LOW_UTIL_MANY_WAITING )
      text = ViwCMUtil.getMessage("3208");
    else if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
      text = ViwCMUtil.getMessage("3207");
    // Newlines in message text become <br> so line breaks survive in HTML; message and value text
    // is otherwise written as it is.
    text = replaceStrings(text, "\n", "<br>");
    writer.write("<td colspan=6>" + text + "</td>" + nl);
    writer.write("</tr>" + nl);
    writer.write("</table>" + nl);
    writer.write("</center>" + nl);

    writer.write("<h3>" + ViwCMUtil.getMessage("3016") + "</h3>" + nl);

    super.writeHTMLReport(writer);

    if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING ||
        status == ViwCMProblem.NONE_CAPACITY_MANY_WAITING
        )
    {
      // suggestion section
      writer.write("<h3>" + ViwCMUtil.getMessage("3032") + "</h3>" + nl);
      writer.write("<ul>" + nl);

      // suggestion & user action: page 1
      writer.write("<li><b>" + ViwCMUtil.getMessage("3231") + "</b><p>" + nl);
      writer.write("<b><i>" + ViwCMUtil.getMessage("3032") + ": </i></b> " + nl);
      if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
        text = ViwCMUtil.getMessage("3209");
      else
        text = ViwCMUtil.getMessage("3210");
      text = replaceStrings(text, "\n", "<br>");
      writer.write( text + "<p>" + nl);
      writer.write("<b><i>" + ViwCMUtil.getMessage("3033") + ": </i></b> " + nl);
      if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
        text = ViwCMUtil.getMessage("3214");
      else
        text = ViwCMUtil.getMessage("3215");
      text = replaceStrings(text, "\n", "<br>");
      writer.write( text + "<p>" + nl);

      // Pages 2 to 4 are written only for tables that were built, each as heading, suggestion
      // text, an HTML copy of the table, and user-action text.
      if( m_table2 != null )
      {
        writer.write("<li><b>" + ViwCMUtil.getMessage("3232") + "</b><p>" + nl);
        // write suggestion and user action
        writer.write("<b><i>" + ViwCMUtil.getMessage("3032") + ": </i></b> " + nl);
        writer.write( ViwCMUtil.getMessage("3211") + nl);
        // table
        writer.write("<table width=650 border=1 cellpadding=0>" + nl);
        // The header row comes from the table's column header data source, and each cell is the
        // string form of the grid value at that column and row.
        OneDDataSource columnSource = m_table2.getColumnHeader().getDataSource();
        TwoDDataSource taskSource = m_table2.getGrid().getDataSource();
        // write header
        writer.write("<tr>" + nl);
        for( int i = 0; i < columnSource.getItemCount(); i ++ )
          writer.write("<td nowrap><b>" + columnSource.getData(i)  + "</b></td>" + nl);
        writer.write("</tr>" + nl);

        // write all rows
        for( int row = 0; row < taskSource.getRowCount(); row ++ )
        {
          // write contents
          writer.write("<tr>" + nl);
          for( int i = 0; i < taskSource.getColumnCount(); i ++ )
            writer.write("<td nowrap>" + taskSource.getData(i, row) + "</td>" + nl);

          writer.write("</tr>" + nl);
        }
        writer.write("</table><p>" + nl);

        writer.write("<b><i>" + ViwCMUtil.getMessage("3033") + ": </i></b> " + nl);
        if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
          text = ViwCMUtil.getMessage("3216");
        else
          text = ViwCMUtil.getMessage("3217");
        text = replaceStrings(text, "\n", "<br>");
        writer.write( text + "<p>" + nl);
      }

      if( m_table3 != null )
      {
        writer.write("<li><b>" + ViwCMUtil.getMessage("3233") + "</b><p>" + nl);
        // write suggestion and user action
        writer.write("<b><i>" + ViwCMUtil.getMessage("3032") + ": </i></b> " + nl);
        writer.write( ViwCMUtil.getMessage("3212") + nl);
        // table
        writer.write("<table width=650 border=1 cellpadding=0>" + nl);
        OneDDataSource columnSource = m_table3.getColumnHeader().getDataSource();
        TwoDDataSource taskSource = m_table3.getGrid().getDataSource();
        // write header
        writer.write("<tr>" + nl);
        for( int i = 0; i < columnSource.getItemCount(); i ++ )
          writer.write("<td nowrap><b>" + columnSource.getData(i)  + "</b></td>" + nl);
        writer.write("</tr>" + nl);

        // write all rows
        for( int row = 0; row < taskSource.getRowCount(); row ++ )
        {
          // write contents
          writer.write("<tr>" + nl);
          for( int i = 0; i < taskSource.getColumnCount(); i ++ )
            writer.write("<td nowrap>" + taskSource.getData(i, row) + "</td>" + nl);

          writer.write("</tr>" + nl);
        }
        writer.write("</table><p>" + nl);

        writer.write("<b><i>" + ViwCMUtil.getMessage("3033") + ": </i></b> " + nl);
        if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
          text = ViwCMUtil.getMessage("3218");
        else
          text = ViwCMUtil.getMessage("3219");
        text = replaceStrings(text, "\n", "<br>");
        writer.write( text + "<p>" + nl);
      }

      if( m_table4 != null )
      {
        writer.write("<li><b>" + ViwCMUtil.getMessage("3234") + "</b><p>" + nl);
        // write suggestion and user action
        writer.write("<b><i>" + ViwCMUtil.getMessage("3032") + ": </i></b> " + nl);
        writer.write( ViwCMUtil.getMessage("3213") + nl);
        // table
        writer.write("<table width=650 border=1 cellpadding=0>" + nl);
        OneDDataSource columnSource = m_table4.getColumnHeader().getDataSource();
        TwoDDataSource taskSource = m_table4.getGrid().getDataSource();
        // write header
        writer.write("<tr>" + nl);
        for( int i = 0; i < columnSource.getItemCount(); i ++ )
          writer.write("<td nowrap><b>" + columnSource.getData(i)  + "</b></td>" + nl);
        writer.write("</tr>" + nl);

        // write all rows
        for( int row = 0; row < taskSource.getRowCount(); row ++ )
        {
          // write contents
          writer.write("<tr>" + nl);
          for( int i = 0; i < taskSource.getColumnCount(); i ++ )
            writer.write("<td nowrap>" + taskSource.getData(i, row) + "</td>" + nl);

          writer.write("</tr>" + nl);
        }
        writer.write("</table><p>" + nl);

        writer.write("<b><i>" + ViwCMUtil.getMessage("3033") + ": </i></b> " + nl);
        if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
          text = ViwCMUtil.getMessage("3220");
        else
          text = ViwCMUtil.getMessage("3221");
        text = replaceStrings(text, "\n", "<br>");
        writer.write( text + "<p>" + nl);
      }
      writer.write("</ul>" + nl);
    }
  }
  protected void saveAsText(File file)
    throws IOException
  {
    // Text export uses two spaces as the column separator and ":" as the label suffix.
    saveAsFormattedText(file, "  ", ":");
  }
  protected void saveAsCSV(File file)
    throws IOException
  {
    // CSV export uses a comma as the separator and an empty label suffix.
    saveAsFormattedText(file, ",", "");
  }
  /**
   * Writes the same content as writeHTMLReport in delimited form: a title, one line per summary
   * pair, the status description, the main table and, for HIGH_UTIL_MANY_WAITING or
   * NONE_CAPACITY_MANY_WAITING, the suggestion pages. The finally block closes the writer even
   * when a write throws, and the IOException then reaches the caller.
   */
  protected void saveAsFormattedText(File file, String columnSeperator, String labelSuffix)
    throws IOException
  {
    String nl = System.getProperty( "line.separator", "\n" );
    FileWriter writer = null;
    try
    {
      // create writer
      writer = new FileWriter( file );
      // write title
      writer.write( ViwCMUtil.getMessage("3198") + nl );

      // Each summary line starts with the separator, so in CSV the label lands in the second
      // column and the value in the third.
      writer.write( columnSeperator + ViwCMUtil.getMessage("3038") + columnSeperator );
      writer.write( m_problem.getCMName() + nl );

      writer.write( columnSeperator + ViwCMUtil.getMessage("3012") + columnSeperator );
      writer.write( ViwCMUtil.getStringDay( m_problem.getDay() ) + " " + m_problem.getTimePeriod() );
      writer.write(nl);

      writer.write( columnSeperator + ViwCMUtil.getMessage("3013") + columnSeperator );

      double utilization = m_problem.getUtilization();
      if( utilization > 1 )
        utilization = 1;
      // Utilization
      NumberFormat percentFormat = NumberFormat.getPercentInstance();
      // Capacity
      NumberFormat doubleFormat = NumberFormat.getNumberInstance();
      doubleFormat.setMaximumFractionDigits(0);

      writer.write( percentFormat.format(utilization) + nl );

      writer.write( columnSeperator + ViwCMUtil.getMessage("3014") + columnSeperator );
      // Capacity and the counts are quoted so a grouping separator in a formatted number, such as
      // "1,234", stays one CSV field.
      writer.write( "\"" + doubleFormat.format(m_problem.getCapacity()) + "\"" + nl );

      writer.write( columnSeperator + ViwCMUtil.getMessage("3029") + columnSeperator );
      writer.write( "\"" + m_problem.getRunningReqIDs().size() + "\"" + nl );

      writer.write( columnSeperator + ViwCMUtil.getMessage("3030") + columnSeperator );
      writer.write( "\"" + m_problem.getWaitingReqIDs().size() + "\"" + nl );

      writer.write( ViwCMUtil.getMessage("3031") + nl );

      String text = "";
      int status = m_problem.getProblemStatus( ((ViwCMReportOptions)getOptions()).findOptionsTuningThreshold() );
      if( status == ViwCMProblem.NONE_CAPACITY_MANY_WAITING )
        text = ViwCMUtil.getMessage("3206");
      else if( status == ViwCMProblem.LOW_UTIL_MANY_WAITING )
        text = ViwCMUtil.getMessage("3208");
      else if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
        text = ViwCMUtil.getMessage("3207");
      // Paragraph breaks ("\n\n") close the current quoted field and open a new one on the next
      // line. For example "A\n\nB" is written as "A", then a line separator, then "B", because the
      // write below also adds the outer quotes.
      String suffix = "\",";
      suffix += nl;
      suffix += "\"";
      text = replaceStrings(text, "\n\n", suffix);
      writer.write( columnSeperator + "\"" + text + "\"" + nl + nl );

      writer.write( ViwCMUtil.getMessage("3016") + nl );

      //-- write ColumnDataSource
      OneDDataSource columnSource = getColumnSource();

      // get DataSource
      TwoDDataSource taskSource = getDataSource();

      // write header
      for( int i = 0; i < columnSource.getItemCount(); i ++ )
      {
        // Main-table header names are written unquoted, with separators only between them and none
        // after the last.
        writer.write(columnSource.getData(i).toString());
        if( i != columnSource.getItemCount() - 1 )    // if not last one then separator
          writer.write(columnSeperator);

      }
      writer.write(nl);

      // write all rows
      for( int row = 0; row < taskSource.getRowCount(); row ++ )
      {
        // write contents
        for( int column = 0; column < taskSource.getColumnCount(); column ++ )
        {
          // Each cell's text comes from the inherited getSaveAsCSVData; the separator goes only
          // between cells, matching the header row.
          writer.write(getSaveAsCSVData(taskSource, column, row));
          if( column != taskSource.getColumnCount() - 1 )  // if not last column then separator
            writer.write(columnSeperator);
        }
        writer.write(nl);
      }
      writer.write(nl);//-- end write TaskDataSource

      // Uses the same status test as writeHTMLReport, so both exports contain the same suggestion
      // pages.
      if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING ||
          status == ViwCMProblem.NONE_CAPACITY_MANY_WAITING
          )
      {
        writer.write( ViwCMUtil.getMessage("3032") + nl );

        writer.write(columnSeperator + ViwCMUtil.getMessage("3231") + nl);

        writer.write(columnSeperator + ViwCMUtil.getMessage("3032") + nl);

        if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
          text = ViwCMUtil.getMessage("3209");
        else
          text = ViwCMUtil.getMessage("3210");
        text = replaceStrings(text, "\n\n", "\"," + nl + "\"");
        writer.write("\"" + text + "\"" + nl);

        writer.write( columnSeperator + ViwCMUtil.getMessage("3033") + nl );

        if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
          text = ViwCMUtil.getMessage("3214");
        else
          text = ViwCMUtil.getMessage("3215");
        text = replaceStrings(text, "\n\n", "\"," + nl + "\"");
        writer.write("\"" + text + "\"" + nl + nl);

        // Optional-table rows start with a separator and write one after every cell, so each row
        // ends with a trailing separator; m_table2 cells and headers are quoted, while m_table3
        // and m_table4 cells are not.
        if( m_table2 != null )
        {
          writer.write(columnSeperator + ViwCMUtil.getMessage("3232") + nl);

          writer.write(columnSeperator + ViwCMUtil.getMessage("3032") + nl);
          writer.write("\"" + ViwCMUtil.getMessage("3211") + "\"" + nl);

          //-- write ColumnDataSource
          OneDDataSource columnSource2 = m_table2.getColumnHeader().getDataSource();

          // get DataSource
          TwoDDataSource dataSource2 = m_table2.getGrid().getDataSource();

          // write header
          writer.write(columnSeperator);
          for( int i = 0; i < columnSource2.getItemCount(); i ++ )
          {
            // Header names of m_table2 are quoted like its cells.
            writer.write("\"" + columnSource2.getData(i) + "\"" + columnSeperator);
          }
          writer.write(nl);

          // write all rows
          for( int row = 0; row < dataSource2.getRowCount(); row ++ )
          {
            // write contents
            writer.write(columnSeperator);
            for( int column = 0; column < dataSource2.getColumnCount(); column ++ )
              writer.write("\"" + getSaveAsCSVData(dataSource2, column, row) + "\"" + columnSeperator);
            writer.write(nl);
          }
          writer.write(nl);//-- end write TaskDataSource

          writer.write( columnSeperator + ViwCMUtil.getMessage("3033") + nl );

          if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
            text = ViwCMUtil.getMessage("3216");
          else
            text = ViwCMUtil.getMessage("3217");
          text = replaceStrings(text, "\n\n", "\"," + nl + "\"");
          writer.write("\"" + text + "\"" + nl + nl);
        }

        if( m_table3 != null )
        {
          writer.write(columnSeperator + ViwCMUtil.getMessage("3233") + nl);

          writer.write(columnSeperator + ViwCMUtil.getMessage("3032") + nl);
          writer.write("\"" + ViwCMUtil.getMessage("3212") + "\"" + nl);

          //-- write ColumnDataSource
          OneDDataSource columnSource3 = m_table3.getColumnHeader().getDataSource();

          // get DataSource
          TwoDDataSource dataSource3 = m_table3.getGrid().getDataSource();

          // write header
          writer.write(columnSeperator);
          for( int i = 0; i < columnSource3.getItemCount(); i ++ )
          {
            // m_table3 header names are written unquoted.
            writer.write(columnSource3.getData(i) + columnSeperator);
          }
          writer.write(nl);

          // write all rows
          for( int row = 0; row < dataSource3.getRowCount(); row ++ )
          {
            // write contents
            writer.write(columnSeperator);
            for( int column = 0; column < dataSource3.getColumnCount(); column ++ )
              writer.write(getSaveAsCSVData(dataSource3, column, row) + columnSeperator);
            writer.write(nl);
          }
          writer.write(nl);//-- end write TaskDataSource

          writer.write( columnSeperator + ViwCMUtil.getMessage("3033") + nl );

          if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
            text = ViwCMUtil.getMessage("3218");
          else
            text = ViwCMUtil.getMessage("3219");
          text = replaceStrings(text, "\n\n", "\"," + nl + "\"");
          writer.write("\"" + text + "\"" + nl + nl);
        }

        if( m_table4 != null )
        {
          writer.write(columnSeperator + ViwCMUtil.getMessage("3234") + nl);

          writer.write(columnSeperator + ViwCMUtil.getMessage("3032") + nl);
          writer.write("\"" + ViwCMUtil.getMessage("3213") + "\"" + nl);

          //-- write ColumnDataSource
          OneDDataSource columnSource4 = m_table4.getColumnHeader().getDataSource();

          // get DataSource
          TwoDDataSource dataSource4 = m_table4.getGrid().getDataSource();

          // write header
          writer.write(columnSeperator);
          for( int i = 0; i < columnSource4.getItemCount(); i ++ )
          {
            // m_table4 header names are written unquoted, like its cells below.
            writer.write(columnSource4.getData(i) + columnSeperator);
          }
          writer.write(nl);

          // write all rows
          for( int row = 0; row < dataSource4.getRowCount(); row ++ )
          {
            // write contents
            writer.write(columnSeperator);
            for( int column = 0; column < dataSource4.getColumnCount(); column ++ )
              writer.write(getSaveAsCSVData(dataSource4, column, row) + columnSeperator);
            writer.write(nl);
          }
          writer.write(nl);//-- end write TaskDataSource

          writer.write( columnSeperator + ViwCMUtil.getMessage("3033") + nl );

          if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
            text = ViwCMUtil.getMessage("3220");
          else
            text = ViwCMUtil.getMessage("3221");
          text = replaceStrings(text, "\n\n", "\"," + nl + "\"");
          writer.write("\"" + text + "\"" + nl + nl);
        }
      }
    }
    finally
    {
      // close writer
      if (writer != null)
        writer.close();
    }
  }
  /**
   * Replaces every occurrence of toFind, rescanning from the start after each replacement. The
   * text is returned unchanged when it is null or empty, when toFind is null or empty, or when
   * replace contains toFind, since the rescan would then find the inserted text again and never
   * stop. Example: "a\nb\nc" with "\n" to "<br>" becomes "a<br>b<br>c" after two passes.
   */
  private static String replaceStrings(String text, String toFind, String replace)
  {
    if( text == null || text.length() == 0 || toFind == null || toFind.length() == 0 || replace == null || replace.indexOf(toFind) != -1 )
      return text;
    
    // find toFind
    int startIndex = text.indexOf(toFind);
    
    // if found, replace it with replace
    while( startIndex != -1 )
    {
      // Each pass rebuilds the string from the part before the match, the replacement and the
      // rest, so the work grows with the number of matches times the text length.
      text = text.substring(0, startIndex) + replace + text.substring(startIndex + toFind.length());
      startIndex = text.indexOf(toFind);   
    }
    return text;
  }
  /**
   * Clears both panes and drops the optional tables, so the null checks in setAppearance, doDrill
   * and the exports treat them as absent until populateControls builds them again. Listeners are
   * removed before the references are dropped, so the old checkboxes and tab panel no longer call
   * into this view.
   */
  public void resetViewControls()
  {
    super.resetViewControls();

    m_general.removeAll();
    m_detail.removeAll();

    m_table2 = null;
    m_table3 = null;
    m_table4 = null;

    // The radio buttons, their group and the tab panel are created together only outside the
    // LOW_UTIL_MANY_WAITING branch, so m_checkboxGroup being non-null is the test for all of them.
    if( m_checkboxGroup != null )
    {
      m_checkboxRequests.removeItemListener(this);
      m_checkboxSuggestion.removeItemListener(this);
      m_checkboxSuggestion = null;
      m_checkboxRequests = null;
      m_checkboxGroup = null;

      m_tabPanel.removeTabPanelListener(this);
      m_tabPanel.removeAll();
      m_tabPanel = null;
    }
  }
  /**
   * Maps the problem status to a help topic; any status other than the three named ones gets the
   * generic view topic.
   */
  public String getHelpTopic()
  {
    int status = m_problem.getProblemStatus( ((ViwCMReportOptions)getOptions()).findOptionsTuningThreshold() );
    if( status == ViwCMProblem.HIGH_UTIL_MANY_WAITING )
      return "ViwHighUtilizationReport";
    else if( status == ViwCMProblem.LOW_UTIL_MANY_WAITING )
      return "ViwLowUtilizationReport";
    else if( status == ViwCMProblem.NONE_CAPACITY_MANY_WAITING )
      return "ViwNoneCapacityReport";
    else
      return "ViwTuningSuggestionView";
  }
  /**
   * Builds display text that lists the SQL behind each shown table, each under its page heading
   * and followed by a blank line. Table 2 has no entry because its rows are computed in memory
   * from queue data and not queried.
   */
  public String getDisplaySQLString(ViwReportOptions options)
  {
    // sql for all requests
    StringBuffer sql = new StringBuffer();
    sql.append(ViwCMUtil.getMessage("3016") + "\n");
    // Regenerates the same query createDataSources ran for the main table, from the current
    // options and the waiting IDs.
    sql.append(ViwCMRequestWaitingView.getQueryFromOptions(getCMOptions(), getMetaData(), m_problem.getWaitingReqIDs()));
    sql.append("\n\n");

    if (m_table3 != null)
    {
      // table 3 sql
      sql.append(ViwCMUtil.getMessage("3233"));
      sql.append("\n");
      // The page 3 rows come from getRepeatInfo, and this SQL is built from that same map together
      // with the schema name.
      sql.append(ViwCMTuningAdvisorView.getSQLForAllRepeatingReqs(getMetaData().getSchema(), m_problem.getRepeatInfo()));
      sql.append("\n\n");
    }
    if (m_table4 != null)
    {
      // table 4 sql
      sql.append(ViwCMUtil.getMessage("3234"));
      sql.append("\n");
      sql.append(ViwCMProgWaitSummaryView.getQueryFromOptions(getCMOptions(), getMetaData(), m_problem.getNonRepeatingReqIDs()));
      sql.append("\n\n");
    }

    return sql.toString();
  }
  public boolean isSingleSelect()
  {
    return true;
  }

  protected int getPreferredWidth()
  {
    return 120;
  }

  protected int getPreferredHeight()
  {
    return 45;
  }
  /**
   * The select, from and where clauses are empty strings; the queries in this view are built whole
   * by the getQueryFromOptions helpers instead.
   */
  public String getSelectClause()
  {
    return "";
  }
  public String getFromClause()
  {
    return "";
  }
  public String getWhereClause()
  {
    return "";
  }

  /*
  |--------------------------------------------------------------------------------------------------------
  | Private Member Data
  |--------------------------------------------------------------------------------------------------------
  */
  private ViwCMProblem m_problem = null;
  /**
   * Tab panel of suggestion pages; null for LOW_UTIL_MANY_WAITING and after resetViewControls.
   */
  private TabPanel m_tabPanel = null;
  /**
   * Summary pane holding the label and field grid and the status description.
   */
  private LWContainer m_general = null;
  /**
   * Detail pane: the heading or radio buttons sit in row 0, and either the main table or
   * m_tabPanel sits in row 1.
   */
  private LWContainer m_detail = null;
  /**
   * Queue table on page 2, built by populateControls only when getLowCMs is non-empty.
   */
  private ViwSpreadTable m_table2 = null;
  /**
   * Repeating-request table on page 3, built only when repeating request IDs exist.
   */
  private ViwSpreadTable m_table3 = null;
  /**
   * Page 4 table; unlike m_table2 and m_table3 it is built in createDataSources, because its rows
   * come from a query.
   */
  private ViwSpreadTable m_table4 = null;
  /**
   * Groups the two radio buttons; its selected checkbox decides what itemStateChanged puts into
   * m_detail.
   */
  private LWCheckboxGroup m_checkboxGroup = null;
  private LWCheckbox m_checkboxRequests = null;
  private LWCheckbox m_checkboxSuggestion = null;
}
