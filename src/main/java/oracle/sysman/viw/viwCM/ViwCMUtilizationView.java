/*
 * Shows concurrent manager utilization over time as a table, with a queue choice and a display
 * choice above it and a threshold slider below it. `createControls` builds the widgets, and
 * `populateControls` fills them from the view's `ViwCMUtilizationDataSource`. After that,
 * `itemStateChanged` passes each new selection to that data source and repaints the grid. Static
 * builders put together the SQL text: the utilization query, the queue metadata query, a process
 * query and a request id query. The utilization query takes one of two shapes, chosen by whether
 * the view reads the aggregated hourly table or the raw request and process tables. The HTML
 * export writes the chosen queue and display, then the superclass output, then the current
 * threshold.
 */
package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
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
 * The view registers itself as the item listener for both of its choice boxes, so one handler
 * serves both and tells them apart by the event source.
 */
public class ViwCMUtilizationView extends ViwCMByTimeView
     implements ItemListener
{
     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Constructor section
     //-------------------------------------------------------------------------------------------------------
     public
     ViwCMUtilizationView(  String            sServName
                          , ViwCMTreeObjReport report
                          , LWContainer        parent
                         )
     {
          // `createControls` runs only after the superclass constructor, because it places the
          // inherited `m_tableScrollBox` and uses the inherited `m_ins` insets; `getData` comes
          // last.
          super(sServName, report, parent);
          createControls(parent);
          getData();
     }
     
     public
     ViwCMUtilizationView(  String             sServName
                          , ViwCMTreeObjReport report
                          , ViwCMReportOptions cmopts
                          , ViwApp      app
                         )
     {
          // This constructor takes options and an app instead of a parent container, and it builds
          // no controls here before fetching data.
          super(sServName, report, cmopts, app);
          getData();
     }

     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Create the controls
     //-------------------------------------------------------------------------------------------------------
     protected void
     createControls(LWContainer parent)
     {
          // Create the two main containers.  The top container will hold
          // the queue and display choice controls.
          // The bottom container will hold the perforamnce threshold control.
          //
          m_topContainer    = new LWContainer();
          // The top container holds two label and choice pairs side by side; the bottom container
          // receives the threshold slider controls.
          m_bottomContainer = new LWContainer();

          // Vertical padding for the choice widgets.
          //
          Insets ch = new Insets(5, 0, 5, 0);

          // Add the two containers to the base view container.
          //
          LayoutManager gridbag = new GridBagLayout();
          
          // Any layout the parent had is replaced, so the parent must hold only the three children
          // added below.
          parent.setLayout(gridbag);

          // Row 0 has a vertical weight of zero, so the choice row keeps its preferred height and
          // only stretches across.
          parent.add (m_topContainer,
                      new ViwGridBagConstraints(0, 0,
                                                -1000, -1000,
                                                1.0, 0.0,
                                                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 0, 5, 0), 0, 0)) ;

          // The table sits in row 1 and is the only child with a nonzero vertical weight, so it
          // takes all extra height when the frame grows.
          parent.add (m_tableScrollBox,
                      new ViwGridBagConstraints(0, 1,
                             -1000, -1000,
                             1.0, 10.0,
                             GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                             m_ins, 0, 0));

          // The bottom container uses row 3 while row 2 stays empty; GridBagLayout gives an empty
          // row no height, so the slider sits directly under the table.
          parent.add (m_bottomContainer,
                      new ViwGridBagConstraints(0, 3,
                             -1000, -1000,
                             1.0, 0.0,
                             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                             ch, 0, 0));



          // Add the queue choice list and label
          //
          LayoutManager gb1 = new GridBagLayout();
          // This panel variable is reused: first for the queue label and choice, then for a fresh
          // panel holding the display label and choice.
          LWContainer objJPanel = null;

          m_topContainer.setLayout(gb1);
          m_bottomContainer.setLayout(new GridBagLayout());   
          objJPanel = new LWContainer();
          objJPanel.setLayout(new GridBagLayout());
                       
          // Message 3090 is also the heading that `writeHTMLReport` writes before the selected
          // queue. The label's column has zero horizontal weight, so the choice in column 1 takes
          // the spare width.
          LWLabel objLabel = new LWLabel(ViwCMUtil.getMessage("3090"));
          objJPanel.add (objLabel,
                         new ViwGridBagConstraints(0, 0, 
                                    -1000, -1000, 
                                    0, 0,
                                    GridBagConstraints.WEST, GridBagConstraints.NONE, 
                                    ch, 0, 0));

          m_choice_queue = new LWChoice();

          // Save the label as the mnemonic for the choice box.
          //
          objLabel.setLabelFor(m_choice_queue);

          // The queue choice starts empty; its items are added in `populateControls` once the data
          // source exists.
          objJPanel.add (m_choice_queue,
                         new ViwGridBagConstraints(1, 0,
                                    -1000, -1000, 
                                    1.0, 0,
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                    m_ins, 0, 0));
                                    
          // Now add the label and queue dropdown to the top panel
          //
          m_topContainer.add(objJPanel,
                       new ViwGridBagConstraints(0, 0, 
                                  -1000, -1000, 
                                  1.0, 0,
                                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                  m_ins, 0, 0));                                    
                                  
          // Add the display choice list and label
          //                                       
          objJPanel = new LWContainer();
          // A new panel is needed here, because the previous one is already held by the top
          // container at column 0.
          objJPanel.setLayout(new GridBagLayout());           

          // Message 3074 is reused as the display heading in the HTML export.
          objLabel = new LWLabel(ViwCMUtil.getMessage("3074"));
          objJPanel.add (objLabel,
                         new ViwGridBagConstraints(0, 0, 
                                    -1000, -1000, 
                                    0, 0,
                                    GridBagConstraints.WEST, GridBagConstraints.NONE, 
                                    m_ins, 0, 0));

          m_choice_display = new LWChoice();

          // Save the label as the mnemonic for the choice box.
          objLabel.setLabelFor(m_choice_display);

          // With both sub-panels at weight 1.0 in the top container, the spare width is split
          // evenly between the queue pair and the display pair.
          objJPanel.add (m_choice_display,
                         new ViwGridBagConstraints(1, 0,
                                    -1000, -1000, 
                                    1.0, 0,
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                    m_ins, 0, 0));       
      
          // Add the display label and choice to the top container.
          //                                     
          m_topContainer.add (objJPanel,
                              new ViwGridBagConstraints(1, 0,
                                     -1000, -1000, 
                                     1.0, 0,
                                     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                     ch, 0, 0));
          
          // Add the slider controls to the bottom panel
          createSliderControls(m_bottomContainer, "3148");
     }



     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Populate the View controls
     //-------------------------------------------------------------------------------------------------------
     protected void
     populateControls()
     {
          // The data source must be a `ViwCMUtilizationDataSource`, because `getUtilDataSource`
          // returns null for any other type and `src` is dereferenced below without a check.
          ViwCMUtilizationDataSource src = getUtilDataSource();
          
          // Populate the display choice list, and make display the
          // current selection. Register to listen to the display
          // choice box.
          //
          m_choice_display.addItem(ViwCMUtil.getMessage("3094"));
          // Item positions are show-type values: `select(src.getShowType())` and
          // `setShowType(getSelectedIndex())` pass the index through unchanged. This list must
          // therefore keep the same six labels in the same order as `s_sDisplay`.
          m_choice_display.addItem(ViwCMUtil.getMessage("3095"));
          m_choice_display.addItem(ViwCMUtil.getMessage("3093"));
          m_choice_display.addItem(ViwCMUtil.getMessage("3091"));
          m_choice_display.addItem(ViwCMUtil.getMessage("3096"));
          m_choice_display.addItem(ViwCMUtil.getMessage("3092"));      
          
          // The tooltip text comes from the message catalog, like every other visible string in
          // this view.
          m_choice_display.setToolTipValue (ViwCMUtil.getMessage("3097"));
          
          // The initial selection is made before the listener is attached, so no handler is
          // registered while the list is filled and set.
          m_choice_display.select(src.getShowType());
          m_choice_display.addItemListener(this);
          
          // The slider is filled here, alongside the choices; the key passed in is different from
          // the 3148 label given to `createSliderControls`.
          populateSliderControls("3098");

          // Populate the queue choice list.  Try to select the  
          // current queue.  This may not be available (if the user
          // is running the report for all queues).
          // 
          m_vQueues = src.getQueues();
          // The value -1 means the data source's current queue was not found. For example, with
          // three queues, positions 0 to 2 are queues and the all-queues item lands at position 3,
          // which is selected when this stays -1.
          int iSelectedQueue = -1;
          for (int i=0; i<m_vQueues.size(); i++)
          {
               // Choice position i holds queue i of `m_vQueues`; `itemStateChanged` relies on this
               // one-to-one order to map a selected index back to its queue object.
               m_choice_queue.addItem(m_vQueues.elementAt(i).toString());
               
               // See if this queue is the selected report option
               //
               if (src.getCurrentQueue() == (ViwCMUtilizationQueue)m_vQueues.elementAt(i))
               {
                    // The match above uses reference identity, so only the exact object returned
                    // by `getQueues` counts as selected. If the same object appeared twice, the
                    // later position would win.
                    iSelectedQueue = i;
               }
          }

          // Always add an all queues option
          //
          m_choice_queue.addItem(ViwCMUtil.getMessage("3100"));

          // If not one of the queues, then select the all queues item.
          //
          if (iSelectedQueue == -1)
          {
               // Select the last item (Choice All)
               //
               m_choice_queue.select(m_choice_queue.getItemCount() -1 );
          }
          else
          {
               // Needs to be selected
               //
               m_choice_queue.select(iSelectedQueue);
          }

          // Start listening for queue selection events
          //
          m_choice_queue.addItemListener(this);

          // The tooltip is set after the listener is attached; neither step changes the selection.
          m_choice_queue.setToolTipValue(ViwCMUtil.getMessage("3099"));

          // Enable selection
          //
          getTable().enableSelection(true); 
          // Grid selection is switched on and focus moves to the grid, so a user can start picking
          // rows without clicking the choices first.
          getTable().getGrid().requestFocus();
     }
     

     public void resetViewControls()
     {
          // Items are removed by their text, not their position. The texts are rebuilt from
          // `m_vQueues` and the same message keys, so this needs `m_vQueues` to be non-null, that
          // is, after `populateControls` and before `doClose` clears it.
          super.resetViewControls();
          
          for (int i=0; i<m_vQueues.size(); i++)
          {
               m_choice_queue.remove(m_vQueues.elementAt(i).toString());
          }

          // The all-queues item is not in `m_vQueues`, so it has to be removed on its own by its
          // label.
          m_choice_queue.remove(ViwCMUtil.getMessage("3100"));
          
          // These six keys are the ones `populateControls` added; removing all of them lets a
          // later refill avoid duplicate display items.
          m_choice_display.remove(ViwCMUtil.getMessage("3094"));
          m_choice_display.remove(ViwCMUtil.getMessage("3095"));
          m_choice_display.remove(ViwCMUtil.getMessage("3093"));
          m_choice_display.remove(ViwCMUtil.getMessage("3091"));
          m_choice_display.remove(ViwCMUtil.getMessage("3096"));
          m_choice_display.remove(ViwCMUtil.getMessage("3092"));
     }

    // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Create and return the two D data source for this view
     //-------------------------------------------------------------------------------------------------------
     protected TwoDDataSource 
     createTwoDDataSource() throws ViwOperationCancelledException, ViwNoDataException 
     {
          // The returned source is bound to this view; `getUtilDataSource` later downcasts the
          // inherited data source back to this type.
          return new ViwCMUtilizationDataSource(this);
     }
     
     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Handle item events
     //-------------------------------------------------------------------------------------------------------
     public void 
     itemStateChanged (ItemEvent evt)
     {
          // `dataSrc` is used without a null check, so the view's data source must be the
          // utilization type whenever an item event arrives.
          ViwCMUtilizationDataSource dataSrc = getUtilDataSource();

          // If the source is the choice display, then change the data source's view type
          //
          if (evt.getSource() == m_choice_display)
          {
              // The selected position goes straight in as the show type, so positions 0 to 5
              // correspond to the six display labels in their listed order.
              dataSrc.setShowType(m_choice_display.getSelectedIndex());
          }
          
          // If the source is the queue choice box, then find that queue,
          // and tell the datasource about it.  The all queues choice is
          // always the last item in the list.
          //
          if (evt.getSource() == m_choice_queue)
          {
               // The selected index counts the queue items first, then the trailing all-queues
               // item.
               int iChoice = m_choice_queue.getSelectedIndex();
               
               // The bound comes from the data source's queue list, but the lookup uses
               // `m_vQueues`. Both are the same list taken in `populateControls`. With three
               // queues, index 3 falls to the else branch.
               if (iChoice < dataSrc.getQueues().size())
               {
                    dataSrc.setCurrentQueue((ViwCMUtilizationQueue)m_vQueues.elementAt(iChoice));
               }
               else
               {
                    // A current queue of null means all queues; `populateDataForTESTING` maps null
                    // back to the all-queues label.
                    dataSrc.setCurrentQueue(null);
               }

               // Update the threshold, so it matches the 
               // new threshold for this queue.
               //
               updateThreshold();
          }
          
          // Now repaint the grid with the new data
          //
          getTable().getGrid().repaint();
     }

     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // The select clause for the sql
     //-------------------------------------------------------------------------------------------------------
     public String 
     getSelectClause() 
     {
          // The instance clause methods pass this view's own options and metadata to the static
          // builders, so the on-screen query and `getQueryFromOptions` produce the same text.
          return
               getSelectClauseFromOptions(getCMOptions(), getMetaData(), this);
     }


     //-------------------------------------------------------------------------------------------------------
     // The from clause for the sql
     //-------------------------------------------------------------------------------------------------------
     private static String m_sqlFrom = 
          "\n       " +
          ViwCMFnd.ReqTable().getFrom() + ",\n       " +
          ViwCMFnd.ProcTable().getFrom();
     
     
     /**
      * Only the schema from the metadata and the aggregation flag from this view decide the FROM
      * list; the report options play no part.
      */
     public String 
     getFromClause()
     {
          return 
               getFromClauseFromOptions(getMetaData(), this);
     }

     //-------------------------------------------------------------------------------------------------------
     // The where clause...
     //-------------------------------------------------------------------------------------------------------
     public String 
     getWhereClause() 
     {
          // The WHERE text depends on the report period and on whether aggregated tables are read.
          return
               getWhereClauseFromOptions(getCMOptions(), getMetaData(), this);
     }

     //-------------------------------------------------------------------------------------------------------
     // The group by clause...
     //-------------------------------------------------------------------------------------------------------
     public String 
     getGroupByClause()
     {
          // This returns an empty string when raw tables are read, since only the aggregated query
          // groups rows.
          return
               getGroupByClauseFromOptions(this);
     }


     /**
      * In the aggregated shape, the columns are start day, start hour, utilization seconds,
      * capacity seconds, request count and queue id from the hourly table. In the raw shape, they
      * are the start day, hour, minute and second and the run length measured against the period,
      * followed by request id, controlling manager and the process table's queue id.
      */
     private static String
     getSelectClauseFromOptions(ViwCMReportOptions options, 
                                ViwCMMetaData      metaData,
                                ViwCMReportView    view)
     {
          String sSelect;
          
          if (accessAggregatedTables(view))
          {
               sSelect = "\n       " +  
                    ViwCMFnd.ConcMgrHourTable().getStartDayString() + ",\n       "    +
                    ViwCMFnd.ConcMgrHourTable().getStartHourString() + ",\n       " +
                    ViwCMFnd.ConcMgrHourTable().getUtilizationSecString() + ",\n       " +
                    ViwCMFnd.ConcMgrHourTable().getCapacitySecString() + ",\n       " +
                    ViwCMFnd.ConcMgrHourTable().getNumRequestsString() + ",\n       " +                     
                    ViwCMFnd.ConcMgrHourTable().getAlias() + ".concurrent_queue_id";
          }
          else
          {
               // Both dates stay null when the options carry no period, and they are passed on to
               // the request table helpers in that state.
               String FromDate = null;
               String ToDate   = null;
               
               ViwCMOptionsPeriod optPeriod = options.findOptionsPeriod();
               
               if (optPeriod != null)
               {
                    FromDate = new String(optPeriod.getMinDate());
                    ToDate   = new String(optPeriod.getMaxDate());
               }
               
               // Each column is preceded by a newline and indentation, so the query reads one
               // column per line when it is displayed with `getDisplaySQLString`.
               sSelect = "\n       " + 
                         ViwCMFnd.ReqTable().getActualStartDayString(FromDate) + ",\n       " +
                         ViwCMFnd.ReqTable().getActualStartHourString(FromDate) + ",\n       " +
                         ViwCMFnd.ReqTable().getActualStartMinString(FromDate) + ",\n       " +
                         ViwCMFnd.ReqTable().getActualStartSecString(FromDate) + ",\n       " +
                         ViwCMFnd.ReqTable().getRunLenSecString(FromDate, ToDate) + ",\n       " +
                         ViwCMFnd.ReqTable().RequestID().getSelect() + ",\n       " +
                         ViwCMFnd.ReqTable().ControllingManager().getSelect()+ ",\n       " +
                         ViwCMFnd.ProcTable().QueueID().getSelect();
          }

          return sSelect;
     }

     private static String
     getFromClauseFromOptions(ViwCMMetaData metaData, 
                              ViwCMReportView view)
     {
          String sFrom;
          // The schema string is joined to each table's FROM text with no separator. Any qualifier
          // punctuation must therefore come from the schema string or the FROM text itself.
          String sCREST = metaData.getSchema();
          
          if (accessAggregatedTables(view))
          {
               // The aggregated shape reads a single hourly table.
               sFrom = "\n       " + sCREST +  
                       ViwCMFnd.ConcMgrHourTable().getFrom();
          }
          else
          {
               // The raw shape lists the request and process tables separated by a comma; their
               // join condition is added by the WHERE builder.
               sFrom = "\n       " + sCREST + 
                       ViwCMFnd.ReqTable().getFrom() + ",\n       " +
                       sCREST + 
                       ViwCMFnd.ProcTable().getFrom();
          }

          return sFrom;
     }

     private static String
     getWhereClauseFromOptions(ViwCMReportOptions options, 
                               ViwCMMetaData      metaData,
                               ViwCMReportView    view)
     {
          // If the aggregated path has no period, this empty string is what follows "where" in the
          // finished query.
          String sWhere = ""; 

          if (accessAggregatedTables(view))
          {
               ViwCMOptionsPeriod optPeriod = options.findOptionsPeriod();

               if (optPeriod != null)
               {
                    // The window runs from midnight of the first day to midnight after the last
                    // day, and `between` includes both ends. For a one-day period, it covers that
                    // day's 24 hours plus the next midnight. The dates are inserted as raw SQL
                    // text inside `trunc(...)`, so they must be SQL date expressions.
                    sWhere = 
                         "\n       date_and_hour between trunc(" + 
                              optPeriod.getMinDate() + ") and trunc(" + 
                              optPeriod.getMaxDate() + ")+1";
               }
          }
          else
          {
               // The raw path always starts from the request table's valid-run predicate, so the
               // period tests below can begin with "and".
               sWhere = ViwCMFnd.ReqTable().getValidRunRequestWhere(false);

               ViwCMOptionsPeriod optPeriod = options.findOptionsPeriod();
               
               if (optPeriod != null)
               {
                    // The two tests keep every request whose run overlaps the period: it started
                    // before the end of the last day and finished on or after the first midnight.
                    // This includes runs that began before the period or ended after it.
                    sWhere = sWhere + 
                         "\n       and actual_start_date <= trunc(" +
                              optPeriod.getMaxDate() + ")+1" +
                         "\n       and actual_completion_date >= trunc(" +
                              optPeriod.getMinDate() + ")";
               }               
               
               // The process table join text is appended with no connector added here, so that
               // text has to supply its own leading "and".
               sWhere = sWhere + 
                         ViwCMFnd.ReqTable().getProcTableWhere();                                                         
          }
          
          return sWhere;
     }

     private static String
     getGroupByClauseFromOptions(ViwCMReportView view)
     {
          String sGroup = "";
          
          if (accessAggregatedTables(view))
          {
               // The grouping uses the same day, hour and queue id expressions that begin and end
               // the aggregated select list.
               sGroup = 
                    "\n       " +
                    ViwCMFnd.ConcMgrHourTable().getStartDayString() + ",\n       " +
                    ViwCMFnd.ConcMgrHourTable().getStartHourString() + ",\n       " +
                    ViwCMFnd.ConcMgrHourTable().getAlias() + ".concurrent_queue_id";
          }
          else
          {
               sGroup = "";
          }

          return sGroup;
     }

     public static String getQueryFromOptions(ViwCMReportOptions options, ViwCMMetaData metaData, ViwCMReportView view)
     {
          // The query starts with a comment tag and an `ALL_ROWS` optimizer hint, then adds the
          // select, from and where parts in SQL order.
          String sQuery = new String("/* OracleOEM */\nselect /*+ ALL_ROWS */ ");
          sQuery = sQuery + getSelectClauseFromOptions(options, metaData, view);
          sQuery = sQuery + "\n  from ";
          sQuery = sQuery + getFromClauseFromOptions(metaData, view);
          sQuery = sQuery + "\n where ";
          sQuery = sQuery + getWhereClauseFromOptions(options, metaData, view);

          // A group by is added only for the aggregated shape, because the raw builder returns "".
          String sGroup = getGroupByClauseFromOptions(view);
          
          // This is a reference comparison. It holds because the raw branch returns the literal
          // "", and equal string literals are one interned object; an empty string built at run
          // time would not compare equal.
          if (sGroup != "")
          {
               sQuery = sQuery + "\n group by " + sGroup;
          }

          return sQuery;
     }


     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Create the drill down reports.
     //-------------------------------------------------------------------------------------------------------
     public void 
     createDrillReport(Vector vReqIds)
     {
          // Request detail report.  Change the report name to 
          // indicate that this is a drill down report.
          //
          ViwCMRequestRunningReport rep = new ViwCMRequestRunningReport(vReqIds, getCMDrillOptions());

          // The drill-down opens a new report frame on the same service and app, listing the
          // selected request ids.
          ViwCMReportFrame frm = new ViwCMReportFrame(getServiceName(), rep, getApp());
          // The new frame is told which report it came from, with this view's options and the id
          // vector, so it can present itself as a drill-down.
          frm.setDrillSource(getReport().getLabel(), getOptions(), vReqIds);
          
          // The child window is placed relative to this view's own frame.
          ViwCMUtil.positionChildWindow(getFrame(), frm);
     }


     public void 
     createDrillReport(String sRequests)
     {
          // Request detail report.  Change the report name to 
          // indicate that this is a drill down report.
          //
          ViwCMRequestRunningReport rep = new ViwCMRequestRunningReport(sRequests, getCMDrillOptions());

          ViwCMReportFrame frm = new ViwCMReportFrame(getServiceName(), rep, getApp());
          // The string variant passes null as the id vector, because the requests arrive only as
          // text already handed to the report.
          frm.setDrillSource(getReport().getLabel(), getOptions(), null);
          
          ViwCMUtil.positionChildWindow(getFrame(), frm);
     }



     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Return the help topic for this view.
     //-------------------------------------------------------------------------------------------------------
     public String 
     getHelpTopic()
     {                                             
          // The help topic key is fixed and does not change with the queue or display selection.
          return "ViwConcurrentManagersHour";
     }
     
     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Get the data source from the base view class
     //-------------------------------------------------------------------------------------------------------
     private ViwCMUtilizationDataSource
     getUtilDataSource()
     {
          // This returns null when the inherited data source has some other type; every caller in
          // this class dereferences the result directly.
          ViwCMUtilizationDataSource dataSrc = null;
          
          if (getDataSource() instanceof ViwCMUtilizationDataSource)
          {
               dataSrc = (ViwCMUtilizationDataSource) getDataSource();
          }
          
          return dataSrc;
     }
     
     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // SQL String for the metadata
     //-------------------------------------------------------------------------------------------------------
     public String 
     getMetaDataSQL()
     {
          // This delegates to the static builder with this view's metadata, so other callers can
          // build the same query without a view.
          return
               getMetaDataSQLFromOptions(getMetaData());
     }


     public static String 
     getMetaDataSQLFromOptions(ViwCMMetaData metaData)
     {
          // The same schema prefix rule applies here: it is concatenated directly before each
          // table's FROM text.
          String sCREST = metaData.getSchema();

          // The query lists queue ids and translated queue names. It joins the base and translated
          // queue tables on both queue id and application id and keeps one language segment from
          // the metadata. It then appends the queue table's manager-only filter, which needs its
          // own leading "and", and sorts by queue name.
          String cmMetaDataSQL = new String("/* OracleOEM */\n" +
                    "select /*+ ALL_ROWS */ \n      " + 
                              ViwCMFnd.QueueTable().ConcurrentQueueID().getSelect() + ",\n      " +
                              ViwCMFnd.QueueTableTL().QueueName(metaData).getSelect() +
                    "\n  from " +
                    "\n       " + sCREST +
                    ViwCMFnd.QueueTable().getFrom() + "," +
                    "\n      " + sCREST +
                    ViwCMFnd.QueueTableTL().getFrom() +
                    "\n  where " +
                    "\n       " +
                         ViwCMFnd.QueueTable().getAlias()                 + ".concurrent_queue_id=" +
                         ViwCMFnd.QueueTableTL().getAlias()     + ".concurrent_queue_id" +
                    "\n       " + "and " +
                         ViwCMFnd.QueueTable().getAlias()                 + ".application_id=" +
                         ViwCMFnd.QueueTableTL().getAlias()   + ".application_id" +
                    "\n       " + "and " +
                         ViwCMFnd.QueueTableTL().getAlias()   + ".language=" + metaData.getTLLanguageSegment() +
                         ViwCMFnd.QueueTable().getQueueIDCMOnly() +
                    "\n  order by " +                                              
                         ViwCMFnd.QueueTableTL().QueueName(metaData).getLabel() + " asc");

          return cmMetaDataSQL;
     }


     private static String
     getProcMinDateString(String FromDate)
     {
          // The result clamps a process start to the period start. A process started two days
          // before the period is treated as starting at midnight of the first day. If `FromDate`
          // is null, Java string concatenation writes the word null into the SQL.
          String sProcToDate  = "greatest(" +
                                   "process_start_date , " + 
                                   "trunc(" + FromDate + "))";
          
          return sProcToDate;
     }


     public String 
     getProcessesSQL()
     {
          // This delegates to the static builder using this view's options and metadata.
          return
               getProcessesSQLFromOptions(getCMOptions(), getMetaData());
     }

     
     public static String 
     getProcessesSQLFromOptions(ViwCMReportOptions options, ViwCMMetaData metaData)
     {
          // The WHERE clause keeps processes with status S, K, M, A, R or T whose lifetime touches
          // the period. A process qualifies if it spans the whole window, starts inside it, or
          // ends inside it.
          String sCREST = metaData.getSchema();
          String FromDate = null;
          String ToDate   = null;
          
          // Without a period, both dates stay null and are concatenated into the SQL as the text
          // null.
          ViwCMOptionsPeriod optPeriod = options.findOptionsPeriod();
          
          if (optPeriod != null)
          {
               FromDate = new String(optPeriod.getMinDate());
               ToDate   = new String(optPeriod.getMaxDate());
          }

          // The columns are queue id, process id, and the day-of-week number, hour, minute and
          // second of the clamped start. The last column is the run length in seconds. Its end
          // time is `last_update_date` for S and K and `sysdate` for M, A, R and T, capped at
          // midnight after `ToDate`; the clamped start is subtracted, and the day difference is
          // multiplied by 86400. For example, an R process started at 22:00 the day before a
          // one-day period, with `sysdate` at 10:00 on that day, gives 10 hours, or 36000 seconds.
          String cmProcessSQL = new String("/* OracleOEM */\n" +
               
                    "select /*+ ALL_ROWS */ \n"                                                       +
                         "      concurrent_queue_id,\n"                                                 +
                         "      concurrent_process_id,\n"                                               +
                         
                    "      to_number(to_char(" + getProcMinDateString(FromDate) + ", 'D'))"           +
                         ",\n      "                                                                   +
                    "to_number(to_char(" + getProcMinDateString(FromDate) + ", 'HH24'))"               +
                         ",\n      "                                                                   +
                    "to_number(to_char(" + getProcMinDateString(FromDate) + ", 'MI'))"                 +
                         ",\n      "                                                                   +
                    "to_number(to_char(" + getProcMinDateString(FromDate) + ", 'SS'))"                 +
                         ",\n      "                                                                   +
                    "(least(decode (process_status_code "                                              +
                         ",\n           "                                                              +
                         "'S', last_update_date "                                                      +
                         ",\n           "                                                              +
                         "'K', last_update_date "                                                      +
                         ",\n           "                                                              +
                         "'M', sysdate "                                                               +
                         ",\n           "                                                              +
                         "'A', sysdate "                                                               +
                         ",\n           "                                                              +
                         "'R', sysdate "                                                               +
                         ",\n           "                                                              + 
                         "'T', sysdate) "                                                              +
                         ",\n           "                                                              +
                         "trunc(" + ToDate + ")+1)"                                                    +
                    "\n       " +
                    " -" +
                    "\n       " +
                    getProcMinDateString(FromDate)                                                         +
                    "\n       " +
                         ")*24*60*60 "                                                                 +
                    "\n  from "                                                                          +
                    "\n       "                                                                          +
                            sCREST +
                            "fnd_concurrent_processes "                                                   +
                    "\n  where "                                                                         +
                    "\n       "                                                                          +
                         "process_status_code in ('S', 'K', 'M', 'A', 'R', 'T')"                       +
                    "\n       " +
                    "and ("														+
                    "\n                (process_start_date <= trunc(" + FromDate + ") and "				+
                    "(decode (process_status_code, 'S', last_update_date, 'K', last_update_date, 'M', sysdate, 'A', sysdate, 'R', sysdate, 'T', sysdate)) >= trunc(" +
                              ToDate + ")+1)"                                               				+
                    "\n             or (process_start_date between trunc(" + FromDate + ") and trunc(" 	
                              + ToDate + ")+1)"		      														    +
                    "\n             or (decode (process_status_code, 'S', last_update_date, 'K', last_update_date, 'M', sysdate, 'A', sysdate, 'R', sysdate, 'T', sysdate) between trunc("
                              + FromDate  + ") and trunc(" + ToDate + ")+1)"                                	+
                    "\n             )"                                                   						);


          return cmProcessSQL;
     }

     public static boolean
     accessAggregatedTables(ViwCMReportView view)
     {
          // The static SQL builders call this to ask the view which table shape to use.
          return view.accessAggregatedTables();
     }


     public static String getRequestIdsQuery(ViwCMReportOptions options, 
                                             ViwCMMetaData      metaData)
     {
          // The leading newline and deep indentation place the column under the indented select
          // written below.
          String requestId = "\n                 " + ViwCMFnd.ConcMgrHourReqTable().getAlias() + ".request_id";
          
          String table;
          String CREST = metaData.getSchema();
          
          // The request ids come from the hourly request table, with the schema string prepended
          // as in the other builders.
          table = "\n                 " + CREST + ViwCMFnd.ConcMgrHourReqTable().getFrom();
          
          String where = "";        
     
          // Get the date range for the queries
          ViwCMOptionsPeriod period = options.findOptionsPeriod();
          // Without a period, the where text stays empty and nothing follows "where" in the
          // result.
          if(period != null)
          {
               where = "\n                 date_and_hour between trunc(" +
                         period.getMinDate() + ") and trunc(" + period.getMaxDate() + ")+1";
          }
     
          // Create the query
          String query = new String("          /* OracleOEM */\n          select /*+ ALL_ROWS */ " + requestId +
                                    "\n            from " + table + "\n           where " + where);
     
          return query;
     }

     public String getDisplaySQLString(ViwReportOptions options)
     {
          // The display text is made of three parts, each a message label followed by its SQL:
          // metadata, processes, then utilization.
          String message      = ViwCMUtil.getMessage("3139");
          String completeText = message + "\n";

          // Add the metadata queries
          completeText = completeText + getMetaDataSQL();
          // A blank line separates the metadata query from the next section's label.
          completeText = completeText + "\n\n";

          // Next, add the process SQL
          completeText = completeText + ViwCMUtil.getMessage("3140");
          completeText = completeText + "\n";
          
          // The processes label is always written, but its query appears only when raw tables are
          // read; the aggregated path does not use it.
          if (!accessAggregatedTables(this))
          {
               completeText = completeText + getProcessesSQL();
               completeText = completeText + "\n\n";
          }          

          // Next, add the utilization SQL
          completeText = completeText + ViwCMUtil.getMessage("3141");
          completeText = completeText + "\n";
          // The utilization section uses the inherited `getQueryString` with the view's own
          // options, not the options argument.
          completeText = completeText + getQueryString(getOptions());

          return completeText;
     }


     protected void 
     writeHTMLReport(FileWriter out)
          throws IOException
     {
          // The system line separator is used, falling back to "\n" if the property is missing.
          String sNewLine = System.getProperty("line.separator", "\n");
                  
          // The heading reuses message 3090 from the on-screen queue label.
          out.write("<center>" + sNewLine + "<b>" + ViwCMUtil.getMessage("3090") + "</b>");

          // In testing mode, the stored strings replace the live choices. `populateDataForTESTING`
          // must have run first, or `Writer.write` receives null.
          if (m_appTESTING != null && m_appTESTING.isTESTING())
          {
               out.write(m_queueTESTING);
          }
          else
          {
               out.write(m_choice_queue.getSelectedItem());
          }

          out.write("<br>" + sNewLine + "<b>" + ViwCMUtil.getMessage("3074") + "</b>");

          // The same testing switch chooses between the stored display text and the display
          // choice's current item.
          if (m_appTESTING != null && m_appTESTING.isTESTING())
          {
               out.write(m_displayTESTING);
          }
          else
          {
               out.write(m_choice_display.getSelectedItem());
          }

          out.write("</center><p>" + sNewLine + sNewLine);

          // The superclass output, the table itself, goes between the selection heading and the
          // threshold footer.
          super.writeHTMLReport(out);
          
          out.write(sNewLine + sNewLine);
          // The footer pairs message 3148, the same key given to `createSliderControls`, with the
          // current threshold value.
          out.write("<p><center>" + sNewLine +
                    ViwCMUtil.getMessage("3148") +
                    "<b> " + getCurThreshold() + "</b>" +
                    "</center>" + sNewLine);
     }

     protected void populateDataForTESTING()
     {
          // This records the texts the two choices would show, taken from the data source rather
          // than the widgets, so the export can run without populated controls.
          ViwCMUtilizationDataSource src = getUtilDataSource();

          ViwCMUtilizationQueue q = src.getCurrentQueue();
          if (q == null)
          {
               // A null current queue means all queues, matching the trailing all-queues item in
               // the choice.
               m_queueTESTING = ViwCMUtil.getMessage("3100");
          }
          else
          {
               m_queueTESTING = q.toString();
          }

          // The show type indexes `s_sDisplay` directly, so it must lie between 0 and 5. For
          // example, show type 2 gives message 3093, the third display item.
          m_displayTESTING = s_sDisplay[src.getShowType()];
     }


     public void doClose()
     {
          // Both listeners are detached first, so no item event reaches the handler while the
          // widgets and data source are torn down.
          m_choice_display.removeItemListener(this);
          m_choice_queue.removeItemListener(this);
          // After this, `resetViewControls` can no longer run, because it loops over `m_vQueues`.
          m_vQueues = null;
          m_topContainer.removeAll();
          m_bottomContainer.removeAll();
          // The utilization data source is closed before the superclass close runs.
          getUtilDataSource().doClose();
          
          super.doClose();
     }

     protected void 
     finalize() 
          throws Throwable 
     {
          // A trace line is written, then the widget and list references are dropped before the
          // superclass finalizer runs.
          ViwUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");
          m_choice_display = null;
          m_choice_queue = null;
          m_topContainer = null;
          m_bottomContainer = null;
          m_vQueues = null;

          super.finalize();
     }



     // ====================================================================================================
     
     //-------------------------------------------------------------------------------------------------------
     // Member variables
     //-------------------------------------------------------------------------------------------------------
     private LWChoice    m_choice_display    = null;
     /**
      * The queue choice holds one item per queue in `m_vQueues` order, followed by a single
      * all-queues item.
      */
     private LWChoice    m_choice_queue      = null;
     private LWContainer m_topContainer      = null;
     private LWContainer m_bottomContainer   = null;
     /**
      * This is the queue list taken from the data source; its positions match the queue choice
      * items and are used to map a selection back to a queue object.
      */
     private Vector      m_vQueues           = null;    
     /**
      * The display labels, in the same order as the display choice, are indexed by show type;
      * `populateDataForTESTING` uses them when no widget is read.
      */
     protected static final String[] s_sDisplay =
     {
          ViwCMUtil.getMessage("3094"),
          ViwCMUtil.getMessage("3095"),
          ViwCMUtil.getMessage("3093"),
          ViwCMUtil.getMessage("3091"),
          ViwCMUtil.getMessage("3096"),
          ViwCMUtil.getMessage("3092")
     }; 
     /**
      * These strings stand in for the choices' selected text in the HTML export when the app
      * reports testing mode; they are filled by `populateDataForTESTING`.
      */
     protected String m_queueTESTING               = null;
     protected String m_displayTESTING             = null;
}
