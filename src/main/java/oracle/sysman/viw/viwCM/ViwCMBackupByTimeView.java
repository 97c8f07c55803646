/*
 * Shows a report table of request wait data with two choices above it, one for the program (with
 * an all-programs entry at the end) and one for the display type, plus slider controls below, and
 * builds the SQL that feeds it. The frame constructor lays out the controls and then loads data;
 * populateControls fills the choices from the program list held by ViwCMBackupByTimeDataSource,
 * and itemStateChanged writes each new selection back into that data source and repaints the grid.
 * The select, from, where, group-by and order-by parts come from static builders that take
 * options, metadata and a view, so getQueryFromOptions can assemble the same query without using a
 * view's own accessors. These builders switch between the hourly aggregated wait table and the raw
 * request table by calling accessAggregatedTables, which here also requires both wait bounds to be
 * zero. Drill-down opens a ViwCMRequestWaitingReport in a new child frame.
 */
package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;

/**
 *      Report class for Requests Waiting V$ Tab
 */
public class ViwCMBackupByTimeView extends ViwCMByTimeView
  implements ItemListener
{
  /**
   * Builds the controls inside the given frame before getData runs, so the two choice fields exist
   * by the time data is loaded.
   */
  public ViwCMBackupByTimeView (String sServiceName, ViwCMTreeObjReport reportObj, LWContainer frame)
  {
    super (sServiceName, reportObj, frame);

    createControls(frame);

    getData();
  } // ViwCMBackupByTimeView (...) 

  /**
   * No controls are created on this path, so m_choice_program and m_choice_display stay null; only
   * data is loaded.
   */
  public ViwCMBackupByTimeView (String sServiceName, ViwCMTreeObjReport reportObj, ViwCMReportOptions RepOptions, ViwApp app)
  {
    super (sServiceName, reportObj, RepOptions, app);

    getData();
  } // ViwCMBackupByTimeView (...) 

  /**
   * Lays the frame out as three stacked parts: the top control container, the inherited table
   * scroll box and the bottom control container. The choices are created empty here and are filled
   * later by populateControls.
   */
  protected void createControls(LWContainer frame)
  {
    m_topContainer = new LWContainer();
    m_bottomContainer = new LWContainer();

    // These insets leave 5 pixels above and below. The bottom container and both top subpanels
    // share them.
    Insets topBottomInsets = new Insets(5, 0, 5, 0);
    
    frame.setLayout(new GridBagLayout());

    frame.add(m_topContainer, new ViwGridBagConstraints(
      0, 0,                       // row,col
      -1000, -1000,               // width,height
      1.0, 0.0,                   // weightx,y
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,     // anchor, fill
      new Insets(0,0,5,0),  // ginsets
      0, 0));                     // ipadx,y

    // The table gets weighty 10 while both containers get 0, so the table takes all extra vertical
    // space and the control rows keep their preferred height.
    frame.add(m_tableScrollBox, new ViwGridBagConstraints( 
      0, 1,                       // row,col
      -1000, -1000,               // width,height
      1.0, 10.0,                  // weightx,y
      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, // anchor, fill
      m_ins,                      // ginsets
      0, 0));                     // ipadx,y

    frame.add(m_bottomContainer, new ViwGridBagConstraints(
      0, 2,                       // row,col
      -1000, -1000,               // width,height
      1.0, 0.0,                   // weightx,y
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,     // anchor, fill
      topBottomInsets,           // ginsets
      0, 0));                     // ipadx,y

    // Control panel consists of three nested subpanels.  Construct them in order
    // TOP CONTROLS
    m_topContainer.setLayout(new GridBagLayout());
    // Bottom controls is as defined in parent
    m_bottomContainer.setLayout(new GridBagLayout());

    // Program subpanel: a label followed by the program choice, each in its own grid cell.
    LWContainer cpane = new LWContainer(); // Program name
    cpane.setLayout(new GridBagLayout());

    LWLabel cpane_label = new LWLabel(ViwCMUtil.getMessage("3073"));
    cpane.add(cpane_label, new ViwGridBagConstraints(
      0, 0,                         // row,col
      -1000, -1000,                 // width,height
      0.0, 0.0,                     // weightx,y
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, // anchor, fill
      m_ins,                        // ginsets
      0, 0));                       // ipadx,y
    
    m_choice_program = new LWChoice();
    // Ties the label to the choice it describes.
    cpane_label.setLabelFor(m_choice_program);

    // populateControls () populates this choice
    cpane.add(m_choice_program, new ViwGridBagConstraints(
      1, 0,                       // row,col
      -1000, -1000,               // width,height
      1.0, 0.0,                   // weightx,y
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,     // anchor, fill
      m_ins,                      // ginsets
      0, 0));                     // ipadx,y

    m_topContainer.add(cpane, new ViwGridBagConstraints(
      0, 0,                       // row,col
      -1000, -1000,               // width,height
      1.0, 0.0,                   // weightx,y
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,     // anchor, fill
      topBottomInsets,           // ginsets
      0, 0));                     // ipadx,y

    // Display-type subpanel, built the same way as the program subpanel and placed in the next
    // cell of the top container.
    LWContainer cpane1 = new LWContainer(); // Request type
    cpane1.setLayout(new GridBagLayout());

    LWLabel cpane1_label = new LWLabel(ViwCMUtil.getMessage("3074"));
    cpane1.add(cpane1_label, new ViwGridBagConstraints(
      2, 0,                       // row,col
      -1000, -1000,               // width,height
      0.0, 0.0,                   // weightx,y
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, // anchor, fill
      m_ins,                      // ginsets
      0, 0));                     // ipadx,y

    m_choice_display = new LWChoice();
    cpane1_label.setLabelFor(m_choice_display);

    // populateControls () populates this choice
    cpane1.add(m_choice_display, new ViwGridBagConstraints(
      3, 0,                       // row,col
      -1000, -1000,               // width,height
      1.0, 0.0,                   // weightx,y
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,     // anchor, fill
      m_ins,                      // ginsets
      0, 0));                     // ipadx,y

    m_topContainer.add(cpane1, new ViwGridBagConstraints(
      1, 0,                       // row,col
      -1000, -1000,               // width,height
      1.0, 0.0,                   // weightx,y
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,     // anchor, fill
      topBottomInsets,           // ginsets
      0, 0));                     // ipadx,y

    // BOTTOM CONTROLS
    createSliderControls(m_bottomContainer, "3075");

  } // createControls

  /**
   * Item order in the program choice follows the data source's program list, and the extra
   * all-programs entry comes last. itemStateChanged depends on that order. For example, with three
   * programs the items are 0 to 2 plus the all entry at index 3, and index 3 is selected by
   * default.
   */
  protected void populateControls()
  {
    // Populate programs list choice with program names
    for (int i = 0; i < getPrograms().size(); i++)
      m_choice_program.addItem(getPrograms().elementAt(i).toString()); 

    m_choice_program.addItem(ViwCMUtil.getMessage("3081"));
    m_choice_program.select(m_choice_program.getItemCount() - 1);
    // The listener is attached only after the default selection has been made.
    m_choice_program.addItemListener(this);
    m_choice_program.setToolTipValue(ViwCMUtil.getMessage("3076"));

    // Populate display type list choice
    m_choice_display.addItem(ViwCMUtil.getMessage("3079"));
    // setShowType receives the selected index directly, so the order of these two entries must
    // match the show-type values the data source expects.
    m_choice_display.addItem(ViwCMUtil.getMessage("3080"));
    m_choice_display.setToolTipValue(ViwCMUtil.getMessage("3077"));
    m_choice_display.select(0); // default is the first display type
    m_choice_display.addItemListener(this);

    // Fills the slider controls using the same message-key style as the label created in
    // createControls.
    populateSliderControls("3078");

    // Enable selection of table cells
    getTable().enableSelection(true);
    getTable().getGrid().requestFocus();
  } // populateControls

  /**
   * Items are removed by their label text, not by index. This only finds them if getPrograms still
   * returns the same list and the same messages it returned when populateControls added them.
   */
  public void resetViewControls()
  {
    super.resetViewControls();
    
    for (int i=0; i<getPrograms().size(); i++)
      m_choice_program.remove(getPrograms().elementAt(i).toString());

    m_choice_program.remove(ViwCMUtil.getMessage("3081"));
    m_choice_display.remove(ViwCMUtil.getMessage("3079"));
    m_choice_display.remove(ViwCMUtil.getMessage("3080"));
   
  }

  /**
   * Each view creates its own ViwCMBackupByTimeDataSource bound to itself; getBackupDataSource
   * casts back to this type.
   */
  protected TwoDDataSource createTwoDDataSource() throws ViwOperationCancelledException, ViwNoDataException
  {
    return new ViwCMBackupByTimeDataSource (this);  
  } // createTwoDDataSource

  /**
   * Returns null when the current data source is not a ViwCMBackupByTimeDataSource.
   * itemStateChanged, getPrograms and populateDataForTESTING use the result directly.
   */
  protected ViwCMBackupByTimeDataSource getBackupDataSource()
  {
    return ((getDataSource() instanceof ViwCMBackupByTimeDataSource) ? 
            ((ViwCMBackupByTimeDataSource)getDataSource()) : 
            null);
  }

  /**
   * Both choices share this listener, so the event source decides which data source setting
   * changes. Either way, the grid is repainted afterwards to show the new values.
   */
  public void itemStateChanged(ItemEvent evt)
  {
    // Update data source
    ViwCMBackupByTimeDataSource dataSrc = getBackupDataSource();

    // Display type changed?
    if (evt.getSource() == m_choice_display)
      dataSrc.setShowType(m_choice_display.getSelectedIndex());

    // Program changed?
    if (evt.getSource() == m_choice_program)
    {
      int idx = m_choice_program.getSelectedIndex();

      // Select specific program vs. "All ..."
      if (idx < dataSrc.getPrograms().size())
        dataSrc.setCurrentProgram((ViwCMBackupByTimeProgram)getPrograms().elementAt(idx));
      else
        dataSrc.setCurrentProgram(null);

      // Updated range
      updateThreshold();
    }

    // refresh table contents
    getTable().getGrid().repaint();
  } // itemStateChanged

  /**
   * Built once when the class loads. It is the fixed from list used for live apps, with no schema
   * prefix.
   */
  private static final String m_sqlFrom = "\n       "+
      ViwCMFnd.ReqTable().getFrom()+",\n       "+
      ViwCMFnd.ProgTableTL().getFrom();
  /**
   * Ordering by program name applies to both the aggregated and the raw query.
   */
  private static final String m_orderBy =
      ViwCMFnd.ProgTableTL().getAlias()+".user_concurrent_program_name";
  
  /**
   * The instance form passes this view's own options to the static builder that
   * getQueryFromOptions also uses.
   */
  public String getSelectClause()
  {
    return getSelectClauseFromOptions(getCMOptions(), this);
  }
  
  /**
   * The aggregated branch selects day, hour, wait length, request count, program ids and program
   * name from the hour table. The raw branch selects day, hour, minute, second, wait length and
   * request id from the request table. The raw column builders take the period's min and max
   * dates, which stay null when no period option is set.
   */
  private static String getSelectClauseFromOptions(ViwCMReportOptions options, ViwCMReportView view)
  {
    String ret;
    if (accessAggregatedTables(view))
      ret = "\n       "+
        ViwCMFnd.WaitHourTable().getWaitStartDayString()+",\n       "+
        ViwCMFnd.WaitHourTable().getWaitStartHourString()+",\n       "+
        ViwCMFnd.WaitHourTable().getWaitLenSecString()+",\n       "+
        ViwCMFnd.WaitHourTable().getNumRequestsString()+",\n       "+
        ViwCMFnd.WaitHourTable().getAlias()+".concurrent_program_id,\n       "+
        ViwCMFnd.WaitHourTable().getAlias()+".program_application_id,\n       "+
        ViwCMFnd.ProgTableTL().getAlias()+".user_concurrent_program_name";
    else
    {
      String sMinDate = null;
      String sMaxDate = null;
      ViwCMOptionsPeriod optsPeriod = options.findOptionsPeriod();
      if (optsPeriod != null)
      {
        sMinDate = new String(optsPeriod.getMinDate());
        sMaxDate = new String(optsPeriod.getMaxDate());
      }
      ret = "\n       "+
        ViwCMFnd.ReqTable().getWaitStartDayString(sMinDate)+",\n       "+
        ViwCMFnd.ReqTable().getWaitStartHourString(sMinDate)+",\n       "+
        ViwCMFnd.ReqTable().getWaitStartMinString(sMinDate)+",\n       "+
        ViwCMFnd.ReqTable().getWaitStartSecString(sMinDate)+",\n       "+
        ViwCMFnd.ReqTable().getWaitLenSecString(sMinDate,sMaxDate)+",\n       "+
        ViwCMFnd.ReqTable().RequestID().getSelect()+",\n       "+
        ViwCMFnd.ReqTable().getAlias()+".concurrent_program_id,\n       "+
        ViwCMFnd.ReqTable().getAlias()+".program_application_id,\n       "+
        ViwCMFnd.ProgTableTL().getAlias()+".user_concurrent_program_name";
    } // if (ViwCMReportView.accessAggregatedTables())
    return ret;
  }

  public String getFromClause()
  {
    return getFromClauseFromOptions(getMetaData(), this);
  }
  
  private static String getFromClauseFromOptions(ViwCMMetaData mData, ViwCMReportView view)
  {
    String ret;
    // Live apps always use the fixed request and program table list. Any other source gets a
    // schema-prefixed list from getRepositoryFromClause.
    if (mData.isLiveApps())
      ret = m_sqlFrom;
    else
      ret = getRepositoryFromClause(mData, view);

    return ret;
  }
   
  private static String getRepositoryFromClause(ViwCMMetaData mData, ViwCMReportView view)
  {
    String ret;

    String schema = mData.getSchema();

    // Swap tables if using hour tables
    if (accessAggregatedTables(view))
      ret = "\n       "+schema+ViwCMFnd.WaitHourTable().getFrom()+",\n       "+
        schema+ViwCMFnd.ProgTableTL().getFrom();
    else
      ret = "\n       "+schema+ViwCMFnd.ReqTable().getFrom()+",\n       "+
        schema+ViwCMFnd.ProgTableTL().getFrom();

    return ret;
  }  

  public String getWhereClause()
  {
    return getWhereClauseFromOptions(getCMOptions(), getMetaData(), this);
  }

  /**
   * The raw branch filters by wait time. Bounds are in minutes and are divided by 24*60 in SQL to
   * become fractions of a day. With no wait option the defaults are 1 and 10080 minutes, which
   * means 1/1440 of a day up to 7 days.
   */
  private static String getWhereClauseFromOptions(ViwCMReportOptions options, ViwCMMetaData mData, ViwCMReportView view)
  {
    String ret;

    if (accessAggregatedTables(view))
      ret = getRepositoryWhereClause(options, mData);
    else
    {
      long min = 1;
      long max = 10080;
      ViwCMOptionsMinMaxWait optsMinMaxWait = options.findOptionsMinMaxWait();
      if (optsMinMaxWait != null)
      {
        min = optsMinMaxWait.getMinWait();
        max = optsMinMaxWait.getMaxWait();
      }

      String minClause;
    
      // A positive max gives a between range. A max of zero or less keeps only the lower bound;
      // for example, min 5 and max 0 produce ">= 5/(24*60)".
      if (max > 0)
      minClause = "\n       "+ViwCMFnd.ReqTable().EarliestStart().getColumn()+" is not null"+
          "\n       and ("+ViwCMFnd.ReqTable().getReleasedRequestWaitTimeString()+") between "+
            min+"/(24*60)"+
          " and "+max+"/(24*60)";
      else
      {
        minClause = "\n       "+ViwCMFnd.ReqTable().EarliestStart().getColumn()+" is not null"+
            "\n       and ("+ViwCMFnd.ReqTable().getReleasedRequestWaitTimeString()+") >= "+
              min+"/(24*60)";
      }

      // In LiveApps, also restrict to requests with a valid wait
      if(mData.isLiveApps()) minClause += ViwCMFnd.ReqTable().getValidWaitRequestWhere(true);

      // Every raw clause begins with the earliest-start not-null test, so the program join and the
      // conditions after it can each start with "and".
      ret = minClause+ViwCMFnd.ReqTable().getProgTableTLWhere(mData); 

      ViwCMOptionsApp optsApp = options.findOptionsApp();
      if (optsApp != null)
      {
        // The application filter is added only when the option resolves to an application id it
        // accepts as valid.
        int iVal = optsApp.getApplicationID(mData);
        if (optsApp.isValid(iVal))
        {
          ret += "\n       and "+ViwCMFnd.ReqTable().getAlias()+".program_application_id = "+iVal+"";
        }
      } // if optsApp != null AND application id is valid

      ViwCMOptionsPeriod optsPeriod = options.findOptionsPeriod();
      // The +1 on trunc of the max date moves the upper limit to midnight after the last day, so
      // requests on that whole day are included.
      if (optsPeriod != null)
        ret += "\n       and "+ViwCMFnd.ReqTable().getEarliestStartString()+" <= trunc("+optsPeriod.getMaxDate()+")+1"+
            "\n       and actual_start_date >= trunc("+optsPeriod.getMinDate()+")";
    } // if (ViwCMReportView.accessAggregatedTables())
    
    return ret;
  } // getWhereClauseFromOptions

  /**
   * The hourly table clause starts with the program join and has no wait-time filter, because this
   * path is chosen only when both wait bounds are zero. The application and period conditions are
   * appended the same way as in the raw branch.
   */
  private static String getRepositoryWhereClause(ViwCMReportOptions options, ViwCMMetaData mData)
  {
    String ret = "";

    boolean findChildren = false;

    ret = "\n       "+ViwCMFnd.WaitHourTable().getProgTableTLWhere(mData, findChildren);
    
    ViwCMOptionsApp optsApp = options.findOptionsApp();
    if (optsApp != null)
    {
      int iVal = optsApp.getApplicationID(mData);
      if (optsApp.isValid(iVal))
      {
        ret += "\n       and "+ViwCMFnd.WaitHourTable().getAlias()+".program_application_id = "+iVal+"";
      }
    } // if optsApp != null AND application id is valid

    ViwCMOptionsPeriod optsPeriod = options.findOptionsPeriod();
    if (optsPeriod != null)
    {
      ret += "\n       and date_and_hour between "+
          "trunc("+optsPeriod.getMinDate()+") and "+
          "trunc("+optsPeriod.getMaxDate()+")+1";
    }
    
    return ret;
  }
  
  public String getGroupByClause()
  {
    return getGroupByClauseFromOptions(this);
  }

  /**
   * Grouping applies only to the aggregated query. It lists every selected column except wait
   * length and request count. The raw query returns an empty string and gets no group-by.
   */
  private static String getGroupByClauseFromOptions(ViwCMReportView view)
  {
    String ret = "";
  
    if (accessAggregatedTables(view))
    {
      ret = "\n       "+
      ViwCMFnd.WaitHourTable().getWaitStartDayString()+",\n       "+
      ViwCMFnd.WaitHourTable().getWaitStartHourString()+",\n       "+
      ViwCMFnd.WaitHourTable().getAlias()+".concurrent_program_id,\n       "+
      ViwCMFnd.WaitHourTable().getAlias()+".program_application_id,\n       "+
          ViwCMFnd.ProgTableTL().getAlias()+".user_concurrent_program_name";
    }
    
    return ret;
  }
  
  public String getOrderByClause()
  {
    return getOrderByClauseFromOptions(this);
  }

  /**
   * The view argument is ignored, so every query is ordered the same way.
   */
  private static String getOrderByClauseFromOptions(ViwCMReportView view)
  {
    return m_orderBy;
  }
   
  // Not used in this class
  public String getPeriodColumn()
  {
    return "";
  }
  
  /**
   * Starts from the select, from and where parts and then appends group-by and order-by only when
   * their builders return non-empty text. The view is used only to decide which tables to read.
   */
  public static String getQueryFromOptions(ViwCMReportOptions options, ViwCMMetaData mData, ViwCMReportView view)
  {
    String query = 
      "/* OracleOEM */"+"\n"+
      "select /*+ ALL_ROWS */ "+getSelectClauseFromOptions(options, view)+
      "\n"+"  from "+getFromClauseFromOptions(mData, view)+
      "\n"+" where "+getWhereClauseFromOptions(options, mData, view);
        
    String groupByClause = getGroupByClauseFromOptions(view);
    
    if (groupByClause != "")
      query = query+
        "\n"+" group by "+groupByClause;
        
    String orderByClause = getOrderByClauseFromOptions(view);
    
    if (orderByClause != "")
      query = query+
        "\n"+" order by "+orderByClause;
    
    return query;
  }  

  /**
   * Allows the aggregated tables only when the superclass permits them and both wait bounds are
   * zero. A missing wait option counts as 0 and 0 here, while getWhereClauseFromOptions defaults
   * it to 1 and 10080.
   */
  protected boolean accessAggregatedTables()
  {
    ViwCMReportOptions options = getCMOptions();
    getMetaData();

    long min = 0;
    long max = 0;
    ViwCMOptionsMinMaxWait optsMinMaxWait = options.findOptionsMinMaxWait();
    if (optsMinMaxWait != null)
    {
      min = optsMinMaxWait.getMinWait();
      max = optsMinMaxWait.getMaxWait();
    }
    return super.accessAggregatedTables() && min == 0 && max == 0;
  } // accessAggregatedTables

  /**
   * Lets the static query builders ask a given view which tables to use.
   */
  public static boolean accessAggregatedTables(ViwCMReportView view)
  {
    return view.accessAggregatedTables();
  }

  // Return query that retrieves all request ids represented in the report that
  // may generate this drill report.
  public static String getRequestIdsQuery(ViwCMReportOptions options, ViwCMMetaData mData)
  {
    String sReqIdsSelect = "\n                 "+ViwCMFnd.WaitReqHourTable().getAlias()+".request_id";
    String schema = mData.getSchema();
    String sReqIdsFrom = "\n                 "+schema+ViwCMFnd.WaitReqHourTable().getFrom();
    String sReqIdsWhere = "";

    // The period condition is written first and without "and". The application condition below
    // adds "and" only when text already precedes it.
    ViwCMOptionsPeriod optsPeriod = options.findOptionsPeriod();
    if (optsPeriod != null)
    {
      sReqIdsWhere += "\n                 date_and_hour between "+
          "trunc("+optsPeriod.getMinDate()+") and "+
          "trunc("+optsPeriod.getMaxDate()+")+1";
    }

    ViwCMOptionsApp optsApp = options.findOptionsApp();
    if (optsApp != null)
    {
      int iVal = optsApp.getApplicationID(mData);
      if (optsApp.isValid(iVal))
      {
        sReqIdsWhere += "\n                 "+(sReqIdsWhere.length() > 0 ? "and " : "")+ViwCMFnd.WaitReqHourTable().getAlias()+".program_application_id = "+iVal+"";
      }
    } // if optsApp != null AND application id is valid
    
    return "          /* OracleOEM */\n"+
        "          select /*+ ALL_ROWS */ "+sReqIdsSelect+
        "\n            from "+sReqIdsFrom+
        "\n           where "+sReqIdsWhere;
  }

  /*
   * Create a drill report from a selection of data points.
   */
  public void createDrillReport(Vector selCells)
  {
    // Opens the drill report in a new frame. The frame records this report's label, its options
    // and the selected cells as the drill source, and is then placed relative to this view's
    // frame.
    ViwCMRequestWaitingReport report = new ViwCMRequestWaitingReport(selCells, getCMDrillOptions());
  
    ViwCMReportFrame frame = new ViwCMReportFrame (getServiceName(), report, getApp());
    frame.setDrillSource(getReport().getLabel(), getCMOptions(), selCells);

    ViwCMUtil.positionChildWindow(getFrame(), frame);
  }
  /*
   * Create a drill report from a string source.
   */
  public void createDrillReport (String sSource)
  {
    ViwCMRequestWaitingReport report = new ViwCMRequestWaitingReport(sSource, getCMDrillOptions());
  
    ViwCMReportFrame frame = new ViwCMReportFrame (getServiceName(), report, getApp());
    // Same as the cell version, but the source is a string, so no cells are recorded.
    frame.setDrillSource(getReport().getLabel(), getCMOptions(), null);

    ViwCMUtil.positionChildWindow(getFrame(), frame);
  }

  protected void writeHTMLReport(FileWriter out)
    throws IOException
  {
    // Falls back to "\n" when the line separator property is not set.
    String sLineSeparator = System.getProperty("line.separator", "\n");

    out.write("<center>"+sLineSeparator+"<b>"+ViwCMUtil.getMessage("3073")+"</b>");

    // In non-UI test mode use the values captured for testing
    if (m_appTESTING != null && ! m_appTESTING.isUITESTING())
      out.write(m_programTESTING);
    else
      out.write(m_choice_program.getSelectedItem());

    out.write("<br>"+sLineSeparator+"<b>"+ViwCMUtil.getMessage("3074")+"</b>");

    if (m_appTESTING != null && ! m_appTESTING.isUITESTING())
      out.write(m_displayTESTING);
    else
      out.write(m_choice_display.getSelectedItem());

    out.write("</center><p>"+sLineSeparator+sLineSeparator);

    // The superclass writes the table between the header and the threshold line.
    super.writeHTMLReport(out);

    out.write(sLineSeparator+sLineSeparator);
    out.write("<p><center>"+sLineSeparator+ViwCMUtil.getMessage("3075")+"<b> "+
        getCurThreshold()+"</b>"+
        "</center>"+sLineSeparator);
  } // writeHTMLReport

  public String getHelpTopic()
  {
    return "ViwWaitingRequestsHour";
  }

  private Vector getPrograms()
  {
    return getBackupDataSource().getPrograms();
  }
  
  /**
   * Builds the same labels the choices would show from the data source state. A null current
   * program maps to the all-programs message, and any show type other than SHOW_WAIT_TIMES maps to
   * the second display message.
   */
  protected void populateDataForTESTING()
  {
    ViwCMBackupByTimeDataSource dataSrc = getBackupDataSource();

    ViwCMBackupByTimeProgram prog;

    prog = dataSrc.getCurrentProgram();
    if (prog == null)
    {
      m_programTESTING = ViwCMUtil.getMessage("3081");
    }
    else
    {
      m_programTESTING = prog.toString();
    }

    int iShowType = dataSrc.getShowType ();
    if (iShowType == ViwCMBackupByTimeDataSource.SHOW_WAIT_TIMES)
    {
      m_displayTESTING = ViwCMUtil.getMessage("3079");
    }
    else
    {
      m_displayTESTING = ViwCMUtil.getMessage("3080");
    }
  } // populateDataForTESTING

  /**
   * Item listeners are detached before the containers are emptied and the superclass closes the
   * view.
   */
  public void doClose()
  {
    m_choice_program.removeItemListener(this);
    m_choice_display.removeItemListener(this);
    m_topContainer.removeAll();
    m_bottomContainer.removeAll();
    super.doClose();
  }
  

  /**
   * Drops references to the containers and choices before the superclass finalizer runs.
   */
  protected void finalize() throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(getTraceName()+".finalize()");
    m_topContainer = null;
    m_bottomContainer = null;
    m_choice_program = null;
    m_choice_display = null;
    super.finalize();
  } // finalize

  private LWContainer m_topContainer = null;
  private LWContainer m_bottomContainer = null;
  private LWChoice m_choice_program = null;
  private LWChoice m_choice_display = null;

  /**
   * Stay null until populateDataForTESTING fills them; only the test branch of writeHTMLReport
   * reads them.
   */
  protected String m_programTESTING = null;
  protected String m_displayTESTING = null;
  
} // ViwCMBackupByTimeView
