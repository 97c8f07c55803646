package oracle.sysman.viw.viwCM;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.grid.MultipleSelection;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.SelectionEvent;
import oracle.ewt.lwAWT.lwText.SelectionListener;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 <b>ViwReportView</b> is an abstract class for the concrete CMViews.
*/
public abstract class ViwReportView
  implements Runnable,
             TableRowSelectListener,
             FilenameFilter,
             SelectionListener

{

//
//  Constructor
//

  public
  ViwReportView(
    String        serviceName,
    ViwTreeObjReport        rep,
    ViwReportOptions        opt,
    LWContainer   viewContainer
    )
  {
    m_rep = rep;
    m_opt = (ViwReportOptions) opt.clone();
    m_serviceName = serviceName;

    // Client passes the container which we will add controls to
    m_viewContainer = viewContainer;

    // Table
    m_table = new ViwSpreadTable(this);
    // Scroll Box for table
    m_tableScrollBox  = new ScrollBox(m_table, 0,
                                               0
                        );

    // Find the frame
    Container c = m_viewContainer.getParent();
    // Walks up the container hierarchy to the first Frame. If there is none, m_frame stays null
    // and getFrame() returns null.
    while (c != null)
    {
      if (c instanceof Frame)
      {
        m_frame = (Frame)c;
        break;
      }
      else
      {
        c = c.getParent();
      }
    }

    ViwUtil.VERBOSE_TRACE(getTraceName() + "() - " + rep.getLabel());
  }


  public
  ViwReportView(
    String        serviceName
  , ViwTreeObjReport        rep
  , ViwReportOptions        opt
  , ViwApp        app
  )
  {
    m_rep = rep;
    m_opt = (ViwReportOptions) opt.clone();
    m_serviceName = serviceName;

    // No frame is looked up for a view built this way. getSession() and getMetaData() detect
    // m_appTESTING and use the app directly, without going through the frame.
    m_appTESTING = app;

    // Table
    m_table = new ViwSpreadTable(this);

    // Scroll Box for table
    m_tableScrollBox  = new ScrollBox(m_table, 0,
                                               0
                        );
  }


//
//  Creats controls and adds to the container.
//

  protected void
  createControls(
    LWContainer         container)
  {

    // Replaces whatever layout the container had, since the constraints below are GridBag
    // constraints.
    container.setLayout(new GridBagLayout());

    // Add the table to the view
    container.add(m_tableScrollBox
                , new ViwGridBagConstraints(0
                                        , 0
                                        , -1000
                                        , -1000
                                        , 1.0
                                        , 10.0
                                        , GridBagConstraints.NORTHWEST
                                        , GridBagConstraints.BOTH
                                        , m_ins
                                        , 0
                                        , 0
                                        )
                  );
    // Selection is set up after the table has been added to the container.
    initSelection();
  }


  /**
   * Initialize the selection for the table.  Default is row-based selection, else
   * use cell selection.
   */
  protected void
  initSelection()
  {
      if (isRowBasedSelection())
      {
          // Register for row selection events
          getTable().addRowSelectListener(this);
          // Row selection is single or multiple depending on isSingleSelect(), which defaults to
          // multiple.
          if (isSingleSelect())
              getTable().getGrid().setGridSelection(new SingleRowSelection());
          else
              getTable().getGrid().setGridSelection(new MultipleRowSelection());
      }
      else
      {
          // Register for cell selection events
          getTable().enableCellSelection();
          // Cell-based selection always allows multiple selection; isSingleSelect() is not
          // consulted here.
          getTable().getGrid().setGridSelection(new MultipleSelection());
      }
  }

//
//  getData in a separate thread.
//

  public void
  getData()
  {
    // Each call starts a new thread. doRefresh() calls this again after resetting the flags.
    m_thread = new Thread(this, "ViwReportView");
    m_thread.start();
  }


  public void
  run()
  {
    try
    {
      createDataSources();
      // Set only when createDataSources completes. In the failure branches m_bShowData keeps its
      // previous value, except on cancellation, which sets it from the partial-data flag.
      m_bShowData = true;
    }

    //
    // Catch various exceptions and print respective error messages.
    //

    catch (VdbSQLException sqle)
    {
      ViwUtil.TRACE(getTraceName() + ".run() ---> VdbSQLException ");
      ViwUtil.TRACE(sqle);

      // Alerts are skipped when the user cancelled during the blocking fetch, because the
      // resulting exception comes from that cancel and not from a real failure.
      if (!getCancelledWhileBlocked())
      {
        // The localized strings for the request failed error message
        Object[] args = new Object[2];
        args[0] = sqle.reason;
        // A null reason or statement is replaced with message 4000, so message 2002 is never
        // formatted with a null argument.
        if (args[0] == null ) args[0] = ViwUtil.getMessage("4000");
        args[1] = sqle.sqlStmt;
        if (args[1] == null ) args[1] = ViwUtil.getMessage("4000");
        String msg = ViwUtil.getMessage("2002", args);
        if (m_appTESTING != null && m_appTESTING.isTESTING())
        {
          m_errTESTING = msg;
        }
        else

        {
          new ExceptionAlert(getFrame(), sqle, msg, 0, 1).runAlert();
        }
      }
    }
    catch (VdbLostConnectionException vlce)
    {
      ViwUtil.TRACE(getTraceName() + ".run() ---> VdbLostConnectionException " );
      ViwUtil.TRACE(vlce);
      if (!getCancelledWhileBlocked())
      {
        // The localized strings for the request failed error message
        Object[] args = new Object[2];
        args[0] = vlce.reason;
        if (args[0] == null ) args[0] = ViwUtil.getMessage("4000");
        args[1] = vlce.oracleError + "";
        if (args[1] == null ) args[1] = ViwUtil.getMessage("4000");
        String msg = ViwUtil.getMessage("2002", args);
        new ExceptionAlert(getFrame(), vlce, msg, 0, 1).runAlert();
      }
    }
    catch (ViwNoDataException nde)
    {
      ViwUtil.TRACE(getTraceName() + ".run() ---> ViwNoDataException");

      if (!getCancelledWhileBlocked())
      {
        // Hide the view frame first; a test run's view has none.
        if (getFrame() != null)
          getFrame().setVisible(false);

        Object[] args = new Object[1];
        // toString() returns the report label, which fills message 1002.
        args[0] = toString();   // Report label
        String msg = ViwUtil.getMessage("1002", args);
        if (m_appTESTING != null && m_appTESTING.isTESTING())
        {
          m_errTESTING = msg;
        }
        else
        {
          new ExceptionAlert(getFrame(), nde, msg, 0, 1).runAlert();
        }
      }
    }
    catch (ViwOperationCancelledException ocle)
    {
      ViwUtil.TRACE(getTraceName() + ".run() ---> ViwOperationCancelledException ");
      // The operation was cancelled
      String msg;
      // On cancel, partial-data status decides whether the rows fetched so far are still shown
      // (message 3504) or nothing is shown (message 3503).
      if (getPartialData())
      {
        // Partial data is available
        msg = ViwUtil.getMessage("3504");
        m_bShowData = true;
      }
      else
      {
        // No data available
        msg = ViwUtil.getMessage("3503");
        m_bShowData = false;
      }

      if (!getCancelledWhileBlocked()) new ExceptionAlert(getFrame(), ocle, msg, 0, 1).runAlert();
    }
    catch (Error e)
    {
        if (!getCancelledWhileBlocked())
        {
          ViwUtil.TRACE(getTraceName() + ".run() - Error " + e.toString());
          ViwUtil.TRACE(e);
          String msg = e.toString();
          if (m_appTESTING != null && m_appTESTING.isTESTING())
          {
            m_errTESTING = ("Error in testing - " + msg);
          }
          else

          {
            new AppAlert(getFrame(), msg, 0, 1).runAlert();
          }
        }

    }
    catch (Exception e)
    {
      // No alert is shown when the operation was cancelled while blocked.

      if (!getCancelledWhileBlocked())
      {
        ViwUtil.TRACE(e);
        String msg = e.getLocalizedMessage();
        // getLocalizedMessage() may return null. toString() always supplies at least the exception
        // class name.
        if (msg == null) msg = e.toString();
        if (m_appTESTING != null && m_appTESTING.isTESTING())
        {
          m_errTESTING = ("Error in testing - " + msg);
        }
        else

        {
          new AppAlert(getFrame(), msg, 0, 1).runAlert();
        }

        // Helpful for debugging...
        ViwUtil.TRACE(getTraceName() + ".run() - " + msg);
      }
    }
    finally
    {
      // Runs on success and on every caught failure, so retrievingData() reports false once this
      // thread has finished the fetch.
      retrievingData(false);
    }

    // Test mode always sets the appearance and writes the output file, even when no data was
    // retrieved. Any message recorded in m_errTESTING is then written in place of the report.
    if (m_appTESTING != null && m_appTESTING.isTESTING())
    {
      setAppearance();
      saveAsFileTESTING();
    }

    else if (m_bShowData)
    {
      // Common controls, including the table, are added to the view
      // using this method implemented by the respective base class.
      populateControls();

      // Character width for column widths
      if (m_charSize == null)
      {
        // Computed once from the first view's frame and kept in static fields, so every later view
        // uses the same widths. For example, a character width of 7 gives: string 182, date 140,
        // int 42, short string 42, user name 91, arguments 728.
        m_charSize = ViwUtil.getCharSize(getFrame());
        COL_WIDTH_STRING  = m_charSize.width * 26;
        COL_WIDTH_DATE    = m_charSize.width * 20;
        COL_WIDTH_INT     = m_charSize.width * 6;
        COL_WIDTH_SHORT_STRING     = m_charSize.width * 6;
        COL_WIDTH_USERNAME    = m_charSize.width * 13;
        COL_WIDTH_ARGUMENTS       = COL_WIDTH_STRING * 4;
      }

      setAppearance();
    }
  }


//
//  Returns the frame component for this view
//

  protected Frame
  getFrame() { return m_frame; }


//
//  Returns the source string - SQL query or log text - for the view.
//

  public String
  getDrillSource() { return m_drillSource; }


  public void
  setDrillSource(String input) { m_drillSource = input; }


  /**
   *  Cancels the call to the database.
   *  Sets 'cancelled' flag to 'true'.
   */
  public void
  cancelDataRetrieval() { setCancelled(true); }

  /**
   * A unique name to be used for tracing the object.
   */
  public String
  getTraceName()
  {
    return (getClass().getName() + "@" + hashCode());
  }


//
//  Performs the SELECT, sets the data sources for the view and
//  populates the table
//

  protected void
  createDataSources()
  throws VdbSQLException
       , VdbLostConnectionException
       , ViwOperationCancelledException
       , ViwNoDataException
  {
    // Cancellation is checked at three points: before the query is built, after the result set is
    // created, and after the fetch. Any of them ends the retrieval through the cancelled branch of
    // run().
    if (getCancelled()) throw new ViwOperationCancelledException();

    // Cleared first so that a failure while building the query or the result set leaves no earlier
    // result set behind.
    m_rs = null;

    // Build the SQL string and the result set for the session
    m_sqlQuery = getQueryString(m_opt);
    m_rs = new ViwResultSet(getSession(), m_sqlQuery);

    if (getCancelled()) throw new ViwOperationCancelledException();

    // From here until setBlocked(false), a cancel request also sets the cancelled-while-blocked
    // flag, and that flag suppresses every alert in run(). A cancel that arrives after this window
    // only sets the cancelled flag, so the check below throws and the cancellation alert is shown.
    // The window also ends when the fetch fails.
    setBlocked(true);      // *** Call to block client, execution is cancelled here ***
    try
    {
      m_rs.getData();
    }
    finally
    {
      setBlocked(false);     // *** Call to unblock client, execution resumes here ***
    }

    if (getCancelled()) throw new ViwOperationCancelledException();

    // All three data sources must be assigned before setDataSources below. A null row header means
    // no row-header column in the table, in HTML output, or in CSV output.
    setColumnHeaderDataSource(new ViwColumnHeaderDataSource(m_rs));
    setTwoDDataSource(new ViwTwoDDataSource(m_rs, this));
    setRowHeaderDataSource(null);

    // Set the data
    m_table.setDataSources(m_ch, m_rh, m_ds);

    // Enable selection (assume that the report is not read-only)
    getTable().enableSelection(true);

    // Set the column header tooltip value
    m_table.getColumnHeader().setToolTipValue(ViwHeaderToolTipClient.getToolTipClient());

    // Sort input
    if (getDataSource() instanceof ViwTwoDDataSource)
    {
      ViwTwoDDataSource theDataSource = (ViwTwoDDataSource)getDataSource();
      theDataSource.populateData(m_rs, this);
      Header theHeader = m_table.getColumnHeader();
      ViwSortInputHandler sih = new ViwSortInputHandler(theDataSource);
      theHeader.setItemInputHandler(sih);
      theHeader.setHeaderKeyHandler(sih);
    }
  }


//
//  Returns whether this view is currently retriveing data from the DbServer
//

  public boolean
  retrievingData() { return m_bRetrievingData; }


  public void
  retrievingData(
    boolean                value)
  { m_bRetrievingData = value; }


//
//  Get/set the status string the frame's status field
//

  public String
  getStatusString()
  { return m_strStatus; }


  public void
  setStatusString(
    int                numRowsRetrieved)
  {
    // Reuses the one-slot m_args array. The count is passed as a string.
    m_args[0] = "" + numRowsRetrieved;
    m_strStatus = ViwUtil.getMessage("3136", m_args);
  }


  public void
  setStatusString(
    String              newString)
  { m_strStatus = newString; }


//
//  Get/Set partial data available flag
//

  public boolean
  getPartialData() { return m_bPartialData; }


  public void
  setPartialData(boolean b) { m_bPartialData = b; }


  public boolean
  getShowData()
  { return m_bShowData; }


  public void
  setCancelled(
    boolean            newValue)
  {
    m_bCancelled = newValue;
    // Order matters: setBlocked(true) must run before the blocking fetch, or a cancel during the
    // fetch would not be marked as happening while blocked.
    if (getBlocked()) setCancelledWhileBlocked(true);
  }


  public boolean
  getCancelled()
  { return m_bCancelled; }



  public void
  setBlocked(
    boolean            newValue)
  {
    m_bBlocked = newValue;
  }


  public boolean
  getBlocked()
  { return m_bBlocked; }


  public void
  setCancelledWhileBlocked(
    boolean            newValue)
  {
    m_bCancelledWhileBlocked = newValue;
  }


  public boolean
  getCancelledWhileBlocked()
  { return m_bCancelledWhileBlocked; }


  public Object
  getCellData(
    int       row
  , int       col)
  {
    return m_ds.getData(row, col);
  }


  protected void
  setCellData(
    int       row
  , int       col
  , Object    data
  )
  {
    m_ds.setData(row, col, data);
  }


  /**
   *     Notification that the selection on a text component has changed.
   */

  public void
  selectionChanged(
    SelectionEvent     event)
  {
    // Assumes the event source is an LWTextComponent and the frame is a ViwReportFrame. The stored
    // component is the one doCopyCell() copies from.
    m_editingText = (LWTextComponent)event.getSource();
    ((ViwReportFrame)getFrame()).enableCopyCell(!event.isSelectionEmpty());
  }


//
// 	Called when the 'Copy Cell' menu button is pressed
//

  public void
  doCopyCell()
  {
    // Execute the 'copy' method on the last selected text component.
    if (m_editingText != null) m_editingText.copy();

  }


//
//  Get the Save As file type; derived classes may override it.
//

  public int
  getSaveAsType()
  {
	  return SAVEAS_TYPE_HTML;
  }

//
//  Called when the 'Save As' menu button is pressed
//

  public void
  doSaveAs()
  {
     int type = getSaveAsType();
     // SAVEAS_TYPE_UNSPECIFIED (0) turns Save As off. A subclass can return it from
     // getSaveAsType().
     if (type == SAVEAS_TYPE_UNSPECIFIED) return;

     // Instantiate a FileDialog
     File file = null;
     // Must use AWT FileDialog in order to set FilenameFilter
     FileDialog dlg = new FileDialog(getFrame(), ViwUtil.getMessage("3119"), FileDialog.SAVE);
     dlg.setFile(getSaveAsFileName(type));
     dlg.setFilenameFilter(this);
     // This is a modal dialog. getFile() returns null when the user cancels, and then nothing is
     // written.
     dlg.show();  // will return when user selects file or clicks cancel

     String file_name = dlg.getFile();
     if (file_name != null) file =  new File(dlg.getDirectory(), file_name);

     // If no file has been specified
     if (file == null) return;
     try
     {
       saveFile(file, type);
     }
     catch (IOException ioe)
     {
        Object[] args = new Object[2];
        args[0] = file;
        args[1] = ioe.getLocalizedMessage();
        String msg = ViwUtil.getMessage("1004", args);
        new ExceptionAlert(getFrame(), ioe, msg, 0, 1).runAlert();
     }
  }


  /**
   * Saves this report to a file, given the file and save file type.
   *
   * @param file the file to be written to
   * @param type the save file type
   */
  protected void
  saveFile(
    File              file,
    int               type)
  throws IOException
  {
    // Any type other than CSV, including unknown values, is saved as HTML.
    switch (type)
    {

      case SAVEAS_TYPE_CSV:
        saveAsCSV(file);
        break;
      case SAVEAS_TYPE_HTML:
      default:
        saveAsHTML(file);
        break;
    }
  }


// Filename filter interface for file save

  public boolean
  accept(
     File                dir
   , String              filename)
  {
     // Convert file name to lower case for comparison
     filename = filename.toLowerCase();
     // The name has already been lower-cased, so a match requires the suffix messages 3144 and
     // 3143 to be lower case. These are the same suffixes getSaveAsFileName appends.
     if (filename.endsWith(ViwUtil.getMessage("3144"))) return true;
     else if (filename.endsWith(ViwUtil.getMessage("3143"))) return true;
     else return false;
  }


  /**
   * Gets a file name for save as.
   *
   * @param type the save file type
   */
  protected String
  getSaveAsFileName(
    int               type)
  {
    Object[] args = new Object[2];
    // The label is trimmed and its spaces turned into underscores before message 3142 combines it
    // with the suffix. For example, " Top Sessions " becomes "Top_Sessions".
    String strFileName = m_rep.getLabel(); // returns java.lang.String
    strFileName = strFileName.trim();
    args[0] = strFileName.replace(' ', '_');
    if (type == SAVEAS_TYPE_CSV)
      args[1] = ViwUtil.getMessage("3144");
    else
      args[1] = ViwUtil.getMessage("3143");

    return ViwUtil.getMessage("3142", args);
  }

  protected void
  saveAsHTML(
    File              file)
  throws IOException
  {
//    Format it into HTML
    String lineSeparator = System.getProperty("line.separator", "\n");
    // The writer is closed in finally, even when a write fails. The IOException itself reaches
    // doSaveAs, which reports it with message 1004.
    FileWriter out = null;
    try
    {
      out = new FileWriter(file);

      // 1. Write out HTML head
      out.write("<HTML>" + lineSeparator);
      out.write("<HEAD>" + lineSeparator);
      out.write("<TITLE>" + file.getName() + "</TITLE>" + lineSeparator);
      out.write("</HEAD>" + lineSeparator);
      out.write("<BODY>" + lineSeparator + lineSeparator);

      // 2. Write report title
      out.write("<h2>" + getReport().getLabel() + "</h2>" + lineSeparator);

      // 3. Write out table
      writeHTMLReport(out);

      // 4. Write out status message
      if (showStatusField())
      {
        out.write("<p>" + ViwUtil.getMessage("3514") +
                " <b>" + getNumRowsRetrieved() + "</b>" + 
                 lineSeparator + lineSeparator);
      }

      // 5. Write out description
      out.write("<hr><h2>" + ViwUtil.getMessage("3021") + "</h2>" + getReport().getDescription() +
               lineSeparator + lineSeparator);

      // 6. Write out report options
      if (m_opt != null && !m_opt.toString().equals(""))
      {
        out.write("<hr><h2>" + ViwUtil.getMessage("3014") + "</h2>" + "<pre>" + m_opt.toString() + "</pre>"
                + lineSeparator + lineSeparator);
      }

      // 7. Write out query string
      if (m_drillSource != null )
      {
        out.write("<hr><h2>" + ViwUtil.getMessage("3015") + "</h2>" + lineSeparator +
                        ViwUtil.getMessage("3513") + lineSeparator +
                        "<pre>" + lineSeparator +
                        m_drillSource + lineSeparator + "</pre>" + lineSeparator + lineSeparator);

      }

      // Write the date; a fixed marker is used in the test mode
      Date today = new Date(System.currentTimeMillis());
      // In test mode a fixed marker replaces the current date, so saved files stay identical from
      // one run to the next.
      String strDate = (m_appTESTING == null) ? today.toString() : "TESTING";
      Object[] args = new Object[1];
      args[0] = strDate;
      out.write("<p><hr><b><i>" + ViwUtil.getMessage("3023", args) + "<br>");
      out.write(ViwUtil.getMessage("3523") + "</i></b><p>" + lineSeparator + lineSeparator);

      out.write("</BODY>" + lineSeparator);
      out.write("</HTML>" + lineSeparator);
    }
    finally
    {
      if (out != null) out.close();
    }
  }


  /**
   * Write the HTML report table using the datasources.
   *
   * @param out the file writer for saving the file
   */
  protected void
  writeHTMLReport(
    FileWriter        out)
  throws IOException
  {
    writeHTMLReportWithDataSource(out, m_ch, m_rh, m_ds);
  }

  /**
   * Write the HTML report table using passed datasources.
   *
   * @param out the file writer for saving the file
   * @param ch the 1D column header datasource
   * @param rh the 1D row header datasource
   * @param ds the 2D (main) datasource
   */
  protected void
  writeHTMLReportWithDataSource(
    FileWriter        out,
    OneDDataSource    ch,
    OneDDataSource    rh,
    TwoDDataSource    ds)
  throws IOException
  {
    ComplexAppearanceManager acs = null;
    Appearance app = null;
    // Only these two view types copy cell colors into the HTML. The cast requires their grid to
    // use a ComplexAppearanceManager.
    if (this instanceof ViwCMByTimeView || this instanceof ViwCMTuningAdvisorView)
      acs = (ComplexAppearanceManager)getTable().getGrid().getAppearanceManager();
    String lineSeparator = System.getProperty("line.separator", "\n");

    out.write("<center>" + lineSeparator);
    out.write("<table width=650 border=1 cellpadding=0>" + lineSeparator);
    out.write("<tr>" + lineSeparator);
    // Adds an empty corner cell above the row-header column, which keeps the header cells aligned
    // with the data columns.
    if (rh != null) out.write("<td></td>" + lineSeparator);

    for (int col = 0; col < ch.getItemCount(); col++)
      out.write("<td align=left nowrap><b>" + ch.getData(col) +
              "</b></td>" + lineSeparator);
    out.write("</tr>" + lineSeparator);

    for (int rowNum = 0; rowNum < ds.getRowCount(); rowNum++)
    {
       out.write("<tr>" + lineSeparator);
       if (rh != null) out.write("<td><b>" + rh.getData(rowNum) +
                            "</b></td>" + lineSeparator);
       for (int colNum = 0; colNum < ds.getColumnCount(); colNum++)
       {
 		  String       strTDAttrib = "left";
		  String       strPreAttrib = "";
		  String       strPostAttrib = "";

		  // Special case for CM By Time / Tuning Advisor Views:
         // cell colors are carried over into the HTML
         if (acs != null)
         {
		   // Every cell in the colored views is right-aligned, whatever its background color.
		   strTDAttrib = "right";
		   app = acs.getCellAppearance(colNum, rowNum);
           Object backColor = app.getBackground();

		   // This is a reference comparison. Only the shared Color constants match; an equal color
		   // created as a separate Color object falls through and gets plain styling.
		   if (backColor == Color.red)
		   {
		     strTDAttrib += " bgcolor=red";
			 strPreAttrib = "<b>";
			 strPostAttrib = "</b>";

		   }
		   else if (backColor == Color.yellow)
		   {
		     strTDAttrib += " bgcolor=yellow";
			 strPreAttrib = "<i>";
			 strPostAttrib = "</i>";
		   }
		   else if (backColor == Color.cyan)
		   {
		     strTDAttrib += " bgcolor=cyan";
			 strPreAttrib = "<b><i>";
			 strPostAttrib = "</i></b>";
		   }
		   else if (backColor == Color.lightGray)
		   {
		     strTDAttrib += " bgcolor=#cccccc";
			 strPreAttrib = "";
			 strPostAttrib = "";
		   }
         }

         String strTDValue;
         // The data source is read column first, then row, the same order used in getSaveAsCSVData
         // and setColumnWidth.
         Object theValue = ds.getData(colNum, rowNum);
         if (theValue != null) strTDValue = theValue.toString();
         else strTDValue = "&nbsp;";

         // Null values and empty strings both become a non-breaking space, so the cell is never
         // empty in the table.
         if (strTDValue.equals("")) strTDValue = "&nbsp;";
         out.write("<td align=" + strTDAttrib + " nowrap>" + strPreAttrib
                 + strTDValue + strPostAttrib + "</td>" + lineSeparator);
       }
       out.write("</tr>" + lineSeparator);
    }
    out.write("</TABLE>" + lineSeparator);
    out.write("</center>" + lineSeparator);
  }


  protected void
  saveAsCSV(
    File              file)
  throws IOException
  {
    FileWriter out = null;
    try
    {
      out = new FileWriter(file);

      // Write out column headers
      if (m_rh != null) out.write("\"\",");
      for (int column = 0; column < m_ch.getItemCount(); column++)
      {
        out.write("\"" + m_ch.getData(column) + "\"");
        // A comma goes between fields but not after the last one.
        if (column != m_ch.getItemCount() - 1) out.write(",");
      }
      // Falls back to "\n" when the line.separator property is not set.
      out.write(System.getProperty("line.separator", "\n"));

      // Write out table data
      for (int row = 0; row < m_ds.getRowCount(); row++)
      {
        if (m_rh != null) out.write(m_rh.getData(row) + ",");
        for (int column = 0; column < m_ds.getColumnCount(); column++)
        {
          out.write("\"" + getSaveAsCSVData(m_ds, column, row) + "\"");
          if (column != m_ds.getColumnCount() - 1) out.write(",");
        }
        out.write(System.getProperty("line.separator", "\n"));
      }
    }
    finally
    {
      if (out != null) out.close();
    }
  }


  protected static String
  getSaveAsCSVData(
    TwoDDataSource     ds,
    int        colNo,
    int        rowNo
  )
  {
    Object data = ds.getData(colNo, rowNo);
    // A null cell is written as an empty quoted field.
    if (data == null) return "";
    if (data instanceof Timestamp)
    {
      Timestamp tp = (Timestamp)data;
      if (tp != null)
      {
          // Timestamps are written in the default locale's date-time format rather than
          // Timestamp.toString(). Any other type uses its own toString().
          DateFormat df = DateFormat.getDateTimeInstance();
          if (df != null)
          {
              String s = df.format(tp);
              if (s != null) return s;
          }
      }
    }
    return data.toString();
  }

  /**
   * Sets a file name for save as when in the test mode.
   *
   * @param strDir the directory of the file to write to
   * @param strName the name of the file to write to
   * @param iType the save file type
   */
  public void
  setSaveAsFileTESTING(
    String       strDir
  , String       strName
  , int        iType)
  {
     m_fileDirTESTING = strDir;
     m_fileNameTESTING = strName;
     m_fileTypeTESTING = iType;
  }

  /**
   *     Saves the data to a file in the test mode.
   *     If an error message was recorded, it is written instead of the data.
   */

  public void
  saveAsFileTESTING()
  {
    // Subclasses fill in their test data through this hook before anything is written.
    populateDataForTESTING();

    // Filename will default to report label, which will replace spaces with underscores

    if (m_fileDirTESTING == null) m_fileDirTESTING = ".";
    // The default name is the report label with underscores for spaces. No extension is added.
    if (m_fileNameTESTING == null) m_fileNameTESTING = toString().replace(' ', '_');

    // If file type does not get set, resort to HTML as default file type
    if (m_fileTypeTESTING == SAVEAS_TYPE_UNSPECIFIED) m_fileTypeTESTING = SAVEAS_TYPE_HTML;

    File file = new File(m_fileDirTESTING, m_fileNameTESTING);

    try
    {
      // A recorded error message replaces the report content, so the output file shows that
      // message.
      if (m_errTESTING == null)
      {
        saveFile(file, m_fileTypeTESTING);
      }
      else
      {
        // Flush the specific error message out to the actual blessed file
        // instead of the error message generated from the causing exception.
        FileWriter out = null;
        try
        {
          out = new FileWriter(file);
          out.write(m_errTESTING);
        }
        finally
        {
          if (out != null) out.close();
        }
      }
    }
    catch(Exception e)
    {
      // Failures while saving test output are only traced and printed. They are never shown as an
      // alert.
      ViwUtil.TRACE("Error in saving testing files - " + e);
      e.printStackTrace();
    }
  }


  /**
   * Populate any test data.
   * Actual report to populate data should override this method.
   */
  protected void
  populateDataForTESTING()
  {

  }

//
//  Data sources
//

  public TwoDDataSource
  getDataSource() { return m_ds; }


  protected OneDDataSource
  getColumnSource() { return m_ch; }


  protected OneDDataSource
  getRowSource() { return m_rh; }


  protected void
  setColumnHeaderDataSource(OneDDataSource newValue) { m_ch = newValue; }


  protected void
  setRowHeaderDataSource(OneDDataSource newValue) { m_rh = newValue; }


  protected void
  setTwoDDataSource(TwoDDataSource newValue) { m_ds = newValue; }


//
//  Session details
//

  public String
  getServiceName()
  { return m_serviceName; }


  protected VdbIDLSession
  getSession()
  {
    // In test mode the app is reached directly. Otherwise the frame must be a ViwReportFrame, or
    // the cast fails.
    if (m_appTESTING != null)
    {
      return m_appTESTING.getTreeDetailComponent().getClientComponent().getDbSessionManager().getTargetSession(m_serviceName);
    }
    else
    {
      return ((ViwReportFrame)getFrame()).getApp().getTreeDetailComponent().getClientComponent().getDbSessionManager().getTargetSession(m_serviceName);
    }
  }


  protected ViwCMMetaData
  getMetaData()
  {
    if (m_appTESTING != null)
    {
      return ((ViwSessionManager)m_appTESTING.getTreeDetailComponent().getClientComponent().getDbSessionManager()).getMetaData(m_serviceName);
    }
    else
    {
      return ((ViwSessionManager)((ViwReportFrame)getFrame()).getApp().getTreeDetailComponent().getClientComponent().getDbSessionManager()).getMetaData(m_serviceName);
    }
  }


  protected ViwSpreadTable
  getTable() { return m_table; }


  protected ViwReportOptions
  getOptions() { return m_opt; }


  /**
   * Get the displayable string of the SQL statement.
   *
   * @return query string
   */
  public String
  getDisplaySQLString(ViwReportOptions opt)
  {
    return getQueryString(opt);
  }

  /**
   * Get the SQL statement.
   *
   * @return query string
   */
  public String
  getQueryString(ViwReportOptions opt)
  {
    String Query =    "/* OracleOEM */\n"
                    + "select /*+ ALL_ROWS */ "
                    + getSelectClause();

    Query += "\n  from " + getFromClause();
    String strWhereClause = getWhereClause();
    // The where keyword is always written, so an empty where clause relies on the options to
    // supply the condition.
    Query += "\n where " + strWhereClause;

    // Add other optional 'where' clause defined by derived class
    String strOptions = getWhereOptions(opt);
    if (strOptions.length() > 0)
    {
        if (strWhereClause == "")
            Query += "\n       " + strOptions;
        else
            Query += "\n       and " + strOptions;
    }

    String strGroupBy;
    // Group by and order by clauses are appended only when the subclass returns a non-empty
    // string. The defaults return "".
    if ((strGroupBy = getGroupByClause()).length() > 0)
      Query += "\n group by " + strGroupBy;

    String strOrderBy;
    if ((strOrderBy = getOrderByClause()).length() > 0)
      Query += "\n order by " + strOrderBy;

    return Query;
  }

//
//  Implemented by the concrete class.
//
  public abstract String
  getSelectClause();


  public abstract String
  getFromClause();


  public abstract String
  getWhereClause();


  public String
  getPeriodColumn() { return ""; }


  public String
  getOrderByClause() { return ""; }


  public String
  getGroupByClause() { return ""; }

  public String
  getWhereOptions(ViwReportOptions opt) { return ""; }


  protected int
  getPreferredWidth() { return 100; }


  protected int
  getPreferredHeight() { return 47; }


  public int
  getUpdateRate() { return 100; }


  /**
   * Called when a row is about to be selected.
   */
  public void
  rowSelecting(
    TableEvent      rie
  )
  {
  }

//
// Called when a row is about to be deselected.
//
  public void
  rowDeselecting(
    TableEvent      rie
  )
  {
  }
 
  /**
   * Called when a row is unselected.
   */
  public void
  rowDeselected(
    TableEvent      rie
  )
  {
  }


  /**
   * Called when a row is selected.
   */
  public void
  rowSelected(
    TableEvent      rie
  )
  {
    if (showStatusField() && getStatusField() != null)
    {
      Object[] args = new Object[2];
      // The grid row index is zero-based but the status shows it one-based, so row 0 is shown as
      // "1".
      args[0] = "" + (rie.getRow() + 1);
      args[1] = "" + getNumRowsRetrieved();

      getStatusField().setText(ViwUtil.getMessage("3520", args));
    }
  }

  /**
   * Check if the grid should be row-based selection, else use cell selection.
   */
  public boolean
  isRowBasedSelection() { return true; }

  /**
   * Check if the grid should be single selection, else use multiple selection.
   */
  public boolean
  isSingleSelect() { return false; }

//
//  Returns whether the status field for the frame will be managed
//

  public boolean
  showStatusField() { return true; }


  public void
  setStatusField(
    LWLabel        field)
  {
    // Supply the initial number of rows
    Object[] args = new Object[1];
    // The count gets a leading space before it is placed into message 3519.
    args[0] = " " + getNumRowsRetrieved();
    m_statusField = field;
    m_statusField.setText(ViwUtil.getMessage("3519", args));
  }


  public LWLabel
  getStatusField() { return m_statusField; }


//
//  Returns whether focus should be set to the primary field for UI controls
//

  public boolean
  hasFocusField() { return false; }


//
//  Let the class taking care of the progress know to progress one more cell
//

  public void
  updateProgress()
  {
  }



//
//  Returns whether the frame should be made visible
//

  protected boolean
  showFrame() { return true; }


/* ------------------------------------------------------------------------
  Called to populate the controls for the view.  This method is called
  before the resizing occurs.  It is only in setAppearance() that something
  needs to be done after the resizing of the view.
 ------------------------------------------------------------------------ */

  protected void
  populateControls()
  {

    // Add sort capability
    if (getDataSource() instanceof ViwTwoDDataSource)
    {
      Header theHeader = m_table.getColumnHeader();
      ViwSortInputHandler sih = new ViwSortInputHandler((ViwTwoDDataSource)getDataSource());
      theHeader.setItemInputHandler(sih);
      theHeader.setHeaderKeyHandler(sih);
    } 

    getTable().getGrid().requestFocus();

     // Set the grid tooltip value
    getTable().getGrid().setToolTipValue(GridToolTipClient.getToolTipClient());

  }


/* ------------------------------------------------------------------------
  This method is called after populateControls() has been called
 ------------------------------------------------------------------------ */

  protected void
  setAppearance()
  {
    setColumnWidth();
  }


//
//  doProperties is called when the view's Properties... menu entry is
//  selected.
//

  public void
  doProperties(
    Frame         frame
  )
  {
    new ViwReportProperties(frame, this).show();
  }


//
// 	Called when the 'Refresh' menu button is pressed
//

  public void
  doRefresh()
  {
    // State is reset before the table is cleared and the new retrieval thread starts. A cancel
    // request left over from before would otherwise end the new retrieval at its first check.
    retrievingData(true);
    setPartialData(false);
    m_bShowData = true;
    setCancelled(false);
    setNumRowsRetrieved(0);
    setStatusString("");
    // A null main source clears the table. The old header sources are still passed in until the
    // new retrieval replaces them.
    m_table.setDataSources(m_ch, m_rh, null);
    resetViewControls();
    ((ViwReportFrame)getFrame()).resetControls();
    getData();
  }


  /**
   * Resets the view to its original state.
   */
  public void
  resetViewControls()
  {

  }

  /**
   * When the frame is closed, close the table.
   *
   */
  public void
  doClose()
  {
    // The row-select listener is removed first, and the table is detached from its scroll box
    // before it is closed.
    getTable().removeRowSelectListener(this);
    m_tableScrollBox.setContent(null);
    getTable().doClose();
  }

//
//  Returns the default label for the view.  This is also the label used
//  in the tree.
//

  public String
  toString() { return m_rep.getLabel(); }


  /**
   * Gets the help topic of the current selected report
   *
   * @return helptopic a unique string corresponding to the help file entry
   */
  public abstract String
  getHelpTopic();


/* ------------------------------------------------------------------------
  Sets the column widths according to the type of the values in the
  first row.  This method can be overridden by a derived class to provide
  custom sizing logic.
 ------------------------------------------------------------------------ */

  public void
  setColumnWidth()
  {
    // Widths are chosen from the type of each value in row 0 only. Columns holding any other type,
    // or null, keep their current width.
    int row = 0;

    for (int col = 0; col < m_ds.getColumnCount(); col++)
    {
      Object val = m_ds.getData(col, row);

      if (val instanceof String)
      {
        getTable().setColumnWidth(col, COL_WIDTH_STRING);
      }
      if (val instanceof Long || val instanceof Integer)
      {
        getTable().setColumnWidth(col, COL_WIDTH_INT);
      }
      if (val instanceof Date)
      {
        getTable().setColumnWidth(col, COL_WIDTH_DATE);
      }
    }
  }


  /**
   * Returns the same report object that toString() and the save file name are built from.
   */
  public ViwTreeObjReport getReport() { return m_rep; }

//
//  Set/get for rows retrieved
//

  public void
  setNumRowsRetrieved(int n) { m_nRowsRetrieved = n; }

  public int
  getNumRowsRetrieved() { return m_nRowsRetrieved; }


  protected void
  finalize()
    throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");

    m_serviceName = null;
    m_rep = null;
    m_rs = null;
    m_ch = null;
    m_rh = null;;
    m_ds = null;;
    m_opt = null;
    m_statusField = null;
    m_thread = null;
    m_sqlQuery = null;
    m_drillSource = null;
    m_strStatus = null;
    m_editingText = null;
    m_viewContainer = null;
    m_tableScrollBox  = null;
    m_table = null;
    m_args = null;
    m_charSize  = null;

    super.finalize();
  }


//--------------------------------------------------------------------------
//  Members
//--------------------------------------------------------------------------

  private String                m_serviceName = null;
  private ViwTreeObjReport      m_rep = null;
  private ViwResultSet          m_rs  = null;
  private OneDDataSource        m_ch = null;
  private OneDDataSource        m_rh = null;
  private TwoDDataSource        m_ds = null;
  private ViwReportOptions      m_opt = null;
  /**
   * Starts true, so a newly built view counts as retrieving until its first run() completes.
   */
  private boolean               m_bRetrievingData = true;
  private boolean               m_bPartialData = false;
  private boolean               m_bShowData = false;
  private boolean               m_bCancelled = false;
  private boolean               m_bCancelledWhileBlocked = false;
  private boolean               m_bBlocked = false;
  private Frame                 m_frame = null;
  private LWLabel               m_statusField = null;
  private int                   m_nRowsRetrieved = 0;
  private Thread                m_thread = null;
  private String                m_sqlQuery = null;
  private String                m_drillSource = null;
  private String                m_strStatus = new String();
  private LWTextComponent       m_editingText = null;

  // View controls
  protected LWContainer               m_viewContainer = null;
  protected ViwSpreadTable      m_table = null;
  protected ScrollBox           m_tableScrollBox  = null;
  private Object[]              m_args = new Object[1];

  // TESTING
  protected ViwApp              m_appTESTING = null;
  protected String              m_fileDirTESTING = null;
  protected String              m_fileNameTESTING = null;
  protected int                 m_fileTypeTESTING = SAVEAS_TYPE_UNSPECIFIED;
  protected String              m_errTESTING = null;

  // Static members
  private static Dimension      m_charSize = null;
  protected static final Insets m_ins = new Insets(5,5,5,5);
  /**
   * These defaults apply only until the first view finishes a retrieval in the normal display
   * path, which recomputes them from the character width.
   */
  protected static int          COL_WIDTH_STRING  = 180;
  protected static int          COL_WIDTH_DATE    = 140;
  protected static int          COL_WIDTH_INT     = 40;
  protected static int          COL_WIDTH_SHORT_STRING     = 40;
  protected static int          COL_WIDTH_USERNAME    = 90;
  /**
   * Evaluated at class load from the initial string width: 180 * 4 = 720.
   */
  protected static int          COL_WIDTH_ARGUMENTS       = COL_WIDTH_STRING * 4;

  // Save as file types
  public static final int       SAVEAS_TYPE_UNSPECIFIED = 0;
  public static final int       SAVEAS_TYPE_HTML = 1;
  public static final int       SAVEAS_TYPE_CSV = 2;

}
