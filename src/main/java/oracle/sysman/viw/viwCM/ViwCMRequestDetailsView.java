/*
 * Shows the details of one request on three tab pages and exports the same content as HTML, plain
 * text or CSV. The request ID comes from element 0 of the caller's row and is embedded in the
 * where clause and in two follow-up queries. The select-clause methods fix the column order that
 * populateControls, writeHTMLReport and saveAsFormattedText read back by index from row 0.
 * createDataSources runs the print-style, notification and print queries and fills m_vNotify and
 * m_vPrint. populateControls turns dates and codes into cached strings that both exports reuse.
 * Live and repository connections use different select, from and where clauses, and the Apps 11
 * flag adds class tables and changes where printer data comes from.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
  * This class presents report line details that may not be contained
  * in the current report table
  */
public class ViwCMRequestDetailsView extends ViwCMReportView
{
    /**
     * Request ID of the row being shown, taken from element 0 of the caller's row. It is spliced
     * as plain text into the where clause and into the notification and print queries, so it must
     * be set before any of them is built.
     */
    BigDecimal m_requestID = null;

    /**
     * One formatter in the default date-time style, shared by all instances. populateControls uses
     * it to turn the four date columns into display strings, which the exports then reuse
     * unchanged.
     */
    private static DateFormat s_df = DateFormat.getDateTimeInstance();

    /**
     * Constructor.
    */
    public ViwCMRequestDetailsView(Vector vRow, String viewName, ViwCMTreeObjReport treeObject, LWContainer parentComposite)
    {
        // The superclass receives a new ViwCMReportOptions instance that belongs only to this
        // view.
        super( viewName, treeObject, new ViwCMReportOptions(), parentComposite);

        // Element 0 of the caller's row must be a BigDecimal request ID; any other type fails this
        // cast with a ClassCastException.
        m_requestID = (BigDecimal) vRow.elementAt(0);

        // Only the tab panel and its empty page containers are built here; the labels and fields
        // inside the pages are added by populateControls.
        createControls(parentComposite);

        // Called last, so m_requestID and the tab pages already exist when the data is fetched.
        this.getData();
    }

    /**
     * Finalize
    */
    protected void finalize() throws Throwable
    {
        // Records the finalization under the view's trace name before any references are dropped.
        ViwUtil.VERBOSE_TRACE(getTraceName() + ".finalize()");

        // Clears the request ID, the tab containers and the cached display strings.
        m_requestID         = null;
        m_tabPanel          = null;
        m_general           = null;
        m_schedule          = null;
        m_completion        = null;
        m_strNLSLanguage    = null;
        m_strSubmitted      = null;
        m_strRequestedStart = null;
        m_strActualStart    = null;
        m_strActualCompletion = null;
        m_strArguments      = null;
        m_strCompletionText = null;
        m_strPrinter        = null;
        m_strPrintStyle     = null;
        m_strCopies         = null;
        // The superclass finalizer runs last, after this class has cleared its own fields.
        super.finalize();
    }

    // date-time format string
    private static String m_strDateTimeFmt = ViwCMUtil.getMessage("3058");

    /**
     * overrided to create data source for the controls
    */
    protected void createDataSources() throws VdbSQLException, VdbLostConnectionException,
                                                ViwOperationCancelledException, ViwNoDataException
    {
        // The superclass fetch must come first, because the print-style name, printer and copies
        // below are read from its row 0 by column index.
        super.createDataSources();

        // One result-set variable is reused by each of the up to three follow-up queries. Each
        // query closes it in its own finally block.
        ViwResultSet viwResultSet = null;

        // get print style meaning
        m_strPrintStyle = (String)getCellData(20, 0);
        // Column 20 holds the request's print style name. The lookup runs only when that name is
        // non-null. A null name becomes an empty string, so display and export show nothing rather
        // than null.
        if(m_strPrintStyle != null)
        {
            try
            {
                // getPrintStyleSQL reads m_strPrintStyle, so the raw name from column 20 must
                // already be stored when this query is built.
                viwResultSet      = new ViwResultSet(getSession(), getPrintStyleSQL());
                // Cancellation is checked before the blocking fetch and again after it. A cancel
                // raised while the fetch was running therefore still ends the method with
                // ViwOperationCancelledException, and the result is not used.
                if (getCancelled()) throw new ViwOperationCancelledException();
                // setBlocked(true) and setBlocked(false) enclose only the fetch call itself, not
                // the construction or the row reading.
                setBlocked(true);
                viwResultSet.getData();
                setBlocked(false);
                if (getCancelled()) throw new ViwOperationCancelledException();

                // Only the first matching row is used. When no row matches, m_strPrintStyle keeps
                // the raw name read from column 20.
                if(viwResultSet.next())
                    {
                        m_strPrintStyle = (String)viwResultSet.objectFromResultSet(1);

                        ViwUtil.TRACE("ViwCMRequestDetailsView.createDataSources, printSytle: "+m_strPrintStyle);
                    }
                }
            finally
            {
                // Closes the print-style result set whether the fetch succeeded, threw or was
                // cancelled.
                if (viwResultSet != null)
                    viwResultSet.close();
            }
        }
        else
            m_strPrintStyle = "";

        // Both vectors are allocated on every call. On the early-return paths below,
        // populateControls and the exports therefore see empty lists rather than null.
        m_vNotify = new Vector();
        m_vPrint  = new Vector();

        // Repository connections stop here with no notification or print rows. The print style
        // above has still been resolved for them.
        if (!getMetaData().isLiveApps()) 
            return;
        
        
        // Without Apps 11, printer and copies come from columns 21 and 22 of the main row, the two
        // columns the non-Apps 11 select clauses append, rather than from a separate query.
        if (!getMetaData().isApps11()){
            // get printer and number of copies
            m_strPrinter = (String)getCellData(21, 0);
            // A null printer is treated as an empty name, and an empty name suppresses the printer
            // row below.
            if(m_strPrinter == null)
                m_strPrinter = "";

            // The copy count in column 22 is read as a BigDecimal and kept in its toString form,
            // so 2 becomes "2".
            m_strCopies = ((BigDecimal)getCellData(22, 0)).toString();

            // This path yields at most one print row, and only when a printer name is present. Its
            // third cell is left empty so the row matches the three-column printer table.
            if(!m_strPrinter.equals(""))
            {
                String []printRow = {m_strPrinter, m_strCopies, ""};
                m_vPrint.addElement(printRow);
            }

            // Returning here skips the notification query, so m_vNotify stays empty on live
            // connections without Apps 11.
            return;
        }
        
        //-----------------------------------------------------
        // Get Notification information, and put in m_vNotify
        // Each vector element is a string array with 1 attribute
        //-----------------------------------------------------
        if(getMetaData().isLiveApps()) {
             
            // Reads the action_type 2 rows that getNotificationSQL selects. Each row adds a
            // one-element array holding the role info from column 2. The arguments in column 1 are
            // only traced. Duplicate rows are kept as separate entries.
            try
            {
                // perform query
                viwResultSet = new ViwResultSet(getSession(), getNotificationSQL());
                if (getCancelled()) throw new ViwOperationCancelledException();
                setBlocked(true);
                viwResultSet.getData();
                setBlocked(false);
                if (getCancelled()) throw new ViwOperationCancelledException();
    
                while (viwResultSet.next())
                {
                    String arguments,roleInfo;
    
                    // get arguments
                    arguments = (String)viwResultSet.objectFromResultSet(1);
                    // get role info
                    roleInfo = (String)viwResultSet.objectFromResultSet(2);
    
                    ViwUtil.TRACE("ViwCMRequestDetailsView.createDataSources, notify: "+arguments+" "+roleInfo);
    
                    // The single element matches the one column of the notification table and the
                    // [0] reads in both exports.
                    String []notifyRow = {roleInfo};
                    m_vNotify.addElement(notifyRow);
                }
            }
            finally
            {
                if (viwResultSet != null)
                    viwResultSet.close();
            }
        }

        //----------------------------------------------
        // Get printer information and put in m_vPrint
        //----------------------------------------------
        try
        {
            // retrieve printer info
            viwResultSet             = new ViwResultSet(getSession(), getPrintSQL());
            if (getCancelled()) throw new ViwOperationCancelledException();
            setBlocked(true);
            viwResultSet.getData();
            setBlocked(false);
            if (getCancelled()) throw new ViwOperationCancelledException();

            // Each action_type 1 row becomes one print entry: printer name from column 1, and
            // copies from column 2 as a BigDecimal turned into text. On Apps 11 this can produce
            // several printers, unlike the single row taken from the main query.
            while(viwResultSet.next())
            {
                String printer, copies;

                // get printer name
                printer = (String)viwResultSet.objectFromResultSet(1);
                // get number of copies
                copies  =  ((BigDecimal)viwResultSet.objectFromResultSet(2)).toString();

                ViwUtil.TRACE("ViwCMRequestDetailsView.createDataSources, print: "+printer+
                              " "+copies);

                // The empty third cell keeps every print row at three cells, matching the printer
                // table's column count.
                String []printRow = {printer, copies, ""};
                m_vPrint.addElement(printRow);
            }
        }
        finally
        {
            // Closes the print result set even when the print query fails or is cancelled.
            viwResultSet.close();
        }
    }


     /**
     * overrided to create all controls
     *
    */
    protected void createControls(LWContainer parentComposite)
    {
        // A 5-pixel margin applied only around the tab panel; the fields inside the pages use
        // their own insets.
        Insets insets = new Insets(5, 5, 5, 5);

        // The caller's container is switched to GridBagLayout so the tab panel can be placed with
        // the constraints below.
        parentComposite.setLayout(new GridBagLayout());

        // The tab panel and its three page containers start empty. populateControls sets their
        // layouts and adds the fields, and resetViewControls empties them again.
        m_tabPanel = new TabPanel();
        m_general = new EwtContainer();
        m_schedule = new EwtContainer();
        m_completion = new EwtContainer();

        // The order of these addPage calls fixes the tab order: message 3198, then 3199, then
        // 3200. The exports use the same messages, in the same order, as section headings.
        m_tabPanel.addPage(ViwCMUtil.getMessage("3198"), m_general);
        m_tabPanel.addPage(ViwCMUtil.getMessage("3199"), m_schedule);
        m_tabPanel.addPage(ViwCMUtil.getMessage("3200"), m_completion);
        
        // Fill BOTH with non-zero weights lets the tab panel grow along with the parent container.
        parentComposite.add(m_tabPanel, new ViwGridBagConstraints(0, 0,
                                  -1000, -1000,
                                  1.0d, 10.0d,
                                  GridBagConstraints.NORTHWEST,
                                  GridBagConstraints.BOTH, insets, 0, 0));
    }


    /**
     * Override this method to not only add selection listeners but to populate
     * the controls in this tab.
    */
    protected void populateControls()
    {
        // Column labels come from the report's column source, indexed like the select clause, so
        // label N names the value read with getCellData(N, 0).
        OneDDataSource columnNames = getColumnSource();

        // Layouts are set on every call, so a repopulation after resetViewControls also starts
        // from a fresh GridBagLayout.
        m_general.setLayout(new GridBagLayout());
        m_schedule.setLayout(new GridBagLayout());
        m_completion.setLayout(new GridBagLayout());

        getDataSource();

        //-----------------------------------
        // m_general
        //-----------------------------------

        LWLabel label_RequestID = new LWLabel(columnNames.getData(0) + ":", 1);

        // The general tab is a four-column grid of label/value pairs. Labels sit in columns 0 and
        // 2 with no horizontal weight, and value fields sit in columns 1 and 3 and share the extra
        // width.
        m_general.add(label_RequestID, new ViwGridBagConstraints(
                                    0, 0,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(10, 6, 3, 3),
                                  0, 0));

        // Column 0 is the BigDecimal request ID, shown as its decimal text.
        String strRequestID = ((BigDecimal) getCellData(0, 0)).toString();
        LWTextField textField_RequestID = new LWTextField(strRequestID);

        // Every value field follows this pattern: read-only, a tooltip equal to the full text,
        // this view registered as its selection listener, and the label linked to the field with
        // setLabelFor.
        textField_RequestID.setEditable(false);
        textField_RequestID.setToolTipValue( strRequestID);
        textField_RequestID.addSelectionListener(this);
        label_RequestID.setLabelFor(textField_RequestID);

        m_general.add(textField_RequestID, new ViwGridBagConstraints(
                                    1, 0,
                                    1, 1,
                                  50.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(10, 0, 3, 10),
                                  0, 0));

        LWLabel label_Name = new LWLabel(columnNames.getData(10) + ":", 1);
        m_general.add(label_Name, new ViwGridBagConstraints(
                                    2, 0,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(10, 0, 3, 3),
                                  0, 0));

        // Column 10 is read as a String. Unlike language, arguments and completion text, it gets
        // no empty-string default.
        String strName = (String) getCellData(10, 0);
        LWTextField textField_Name = new LWTextField(strName);

        textField_Name.setEditable(false);
        textField_Name.setToolTipValue(strName);
        textField_Name.addSelectionListener(this);
        label_Name.setLabelFor(textField_Name);

        m_general.add(textField_Name, new ViwGridBagConstraints(
                                    3, 0,
                                    1, 1,
                                  50.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(10, 0, 3, 6),
                                  0, 0));

        // row 2
        LWLabel label_DefinitionName = new LWLabel(ViwCMUtil.getMessage("3194") + ":", 1);
        m_general.add(label_DefinitionName, new ViwGridBagConstraints(
                                    0, 1,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 3, 3),
                                  0, 0));

        // Column 18 is the user-name expression in both select clauses: the user table on live
        // connections, the request table on repository connections. It is shown under message
        // 3194.
        String strDefinitionName = (String) getCellData(18, 0);
        LWTextField textField_DefinitionName = new LWTextField(strDefinitionName);

        textField_DefinitionName.setEditable(false);
        textField_DefinitionName.setToolTipValue(strDefinitionName);
        textField_DefinitionName.addSelectionListener(this);
        label_DefinitionName.setLabelFor(textField_DefinitionName);

        m_general.add(textField_DefinitionName, new ViwGridBagConstraints(
                                    1, 1,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 10),
                                  0, 0));

        LWLabel label_Language = new LWLabel(columnNames.getData(16) + ":", 1);
        m_general.add(label_Language, new ViwGridBagConstraints(
                                    2, 1,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 3),
                                  0, 0));

        // A null language becomes an empty string. The cached value is reused by the HTML and text
        // exports.
        m_strNLSLanguage = (String) getCellData(16, 0);
        if(m_strNLSLanguage == null)
            m_strNLSLanguage = "";

        LWTextField textField_Language = new LWTextField(m_strNLSLanguage);

        textField_Language.setEditable(false);
        textField_Language.setToolTipValue(m_strNLSLanguage);
        textField_Language.addSelectionListener(this);
        label_Language.setLabelFor(textField_Language);

        m_general.add(textField_Language, new ViwGridBagConstraints(
                                    3, 1,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 6),
                                  0, 0));

        // row 3
        LWLabel label_Phase = new LWLabel(columnNames.getData(1) + ":", 1);

        m_general.add(label_Phase, new ViwGridBagConstraints(
                                    0, 2,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 3, 3),
                                  0, 0));

        // The raw phase code in column 1 is translated through the metadata. The translated text
        // is cached for the exports.
        m_strPhase = getMetaData().getPhaseMeaning((String) getCellData(1, 0));
        LWTextField textField_Phase = new LWTextField(m_strPhase);

        textField_Phase.setEditable(false);
        textField_Phase.setToolTipValue(m_strPhase);
        textField_Phase.addSelectionListener(this);
        label_Phase.setLabelFor(textField_Phase);

        m_general.add(textField_Phase, new ViwGridBagConstraints(
                                    1, 2,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 10),
                                  0, 0));

        LWLabel label_Status = new LWLabel(columnNames.getData(2) + ":", 1);

        m_general.add(label_Status, new ViwGridBagConstraints(
                                    2, 2,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 3),
                                  0, 0));

        // The raw status code in column 2 is translated through the metadata and cached, in the
        // same way as the phase.
        m_strStatus = getMetaData().getStatusMeaning((String) getCellData(2, 0));
        LWTextField textField_Status = new LWTextField(m_strStatus);

        textField_Status.setEditable(false);
        textField_Status.setToolTipValue(m_strStatus);
        textField_Status.addSelectionListener(this);
        label_Status.setLabelFor(textField_Status);

        m_general.add(textField_Status, new ViwGridBagConstraints(
                                    3, 2,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 6),
                                  0, 0));

        // row 4
        EwtContainer datesContainer = new EwtContainer();
        // The four dates go into their own bordered sub-grid, one column per date, with labels on
        // row 0 and values on row 1. Equal weights make the four columns share the width evenly.
        datesContainer.setLayout(new GridBagLayout());
        LWLabel label_Submitted = new LWLabel(columnNames.getData(4) + ":", 1);

        datesContainer.add(label_Submitted, new ViwGridBagConstraints(
                                    0, 0,
                                    1, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.NONE,
                                  new Insets(3, 0, 3, 3),
                                  0, 0));

        LWLabel label_Requested = new LWLabel(columnNames.getData(5) + ":", 1);
        datesContainer.add(label_Requested, new ViwGridBagConstraints(
                                    1, 0,
                                    1, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.NONE,
                                  new Insets(3, 0, 3, 3),
                                  0, 0));

        LWLabel label_Actual_Start = new LWLabel(columnNames.getData(17) + ":", 1);
        datesContainer.add(label_Actual_Start, new ViwGridBagConstraints(
                                    2, 0,
                                    1, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.NONE,
                                  new Insets(3, 0, 3, 3),
                                  0, 0));

        LWLabel label_Actual_Completion = new LWLabel(columnNames.getData(15) + ":", 1);
        datesContainer.add(label_Actual_Completion, new ViwGridBagConstraints(
                                    3, 0,
                                    1, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.NONE,
                                  new Insets(3, 0, 3, 0),
                                  0, 0));

        // row 5
        Date tmpDate = (Date)getCellData(4, 0);
        // Each date column is formatted with s_df, and a null date gives an empty string so
        // neither the fields nor the exports show null. The same steps repeat for columns 5, 17
        // and 15.
        if(tmpDate == null)
            m_strSubmitted = "";
        else
        {
            m_strSubmitted = s_df.format(tmpDate);
            if (m_strSubmitted == null) m_strSubmitted = "";
        }

        LWTextField textField_Submitted = new LWTextField(m_strSubmitted);
        textField_Submitted.setEditable(false);
        textField_Submitted.setToolTipValue(m_strSubmitted);
        textField_Submitted.addSelectionListener(this);
        label_Submitted.setLabelFor(textField_Submitted);

        datesContainer.add(textField_Submitted, new ViwGridBagConstraints(
                                    0, 1,
                                    1, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 3),
                                  0, 0));

        // Column 5 is the requested start date. Its formatted text is shown again on the schedule
        // tab.
        tmpDate = (Date)getCellData(5, 0);
        if(tmpDate == null)
            m_strRequestedStart = "";
        else
        {
            m_strRequestedStart = s_df.format(tmpDate);
            if (m_strRequestedStart == null) m_strRequestedStart = "";
        }

        LWTextField textField_Requested = new LWTextField(m_strRequestedStart);

        textField_Requested.setEditable(false);
        textField_Requested.setToolTipValue(m_strRequestedStart);
        textField_Requested.addSelectionListener(this);
        label_Requested.setLabelFor(textField_Requested);

        datesContainer.add(textField_Requested, new ViwGridBagConstraints(
                                    1, 1,
                                    1, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 3),
                                  0, 0));

        // Column 17 is the actual start date, placed in the third column of the date group.
        tmpDate = (Date)getCellData(17, 0);
        if(tmpDate == null)
            m_strActualStart = "";
        else
        {
            m_strActualStart = s_df.format(tmpDate);
            if (m_strActualStart == null) m_strActualStart = "";
        }

        LWTextField textField_Actual_Start = new LWTextField(m_strActualStart);
        textField_Actual_Start.setEditable(false);
        textField_Actual_Start.setToolTipValue(m_strActualStart);
        textField_Actual_Start.addSelectionListener(this);
        label_Actual_Start.setLabelFor(textField_Actual_Start);

        datesContainer.add(textField_Actual_Start, new ViwGridBagConstraints(
                                    2, 1,
                                    1, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 3),
                                  0, 0));

        // Column 15 is the actual completion date, placed in the last column of the date group,
        // which has no right inset.
        tmpDate = (Date)getCellData(15, 0);
        if(tmpDate == null)
            m_strActualCompletion = "";
        else
        {
            m_strActualCompletion = s_df.format(tmpDate);
            if (m_strActualCompletion == null) m_strActualCompletion = "";
        }

        LWTextField textField_Actual_Completion = new LWTextField(m_strActualCompletion);

        textField_Actual_Completion.setEditable(false);
        textField_Actual_Completion.setToolTipValue(m_strActualCompletion);
        textField_Actual_Completion.addSelectionListener(this);
        label_Actual_Completion.setLabelFor(textField_Actual_Completion);

        datesContainer.add(textField_Actual_Completion, new ViwGridBagConstraints(
                                    3, 1,
                                    1, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 0),
                                  0, 0));

        // paint group box
        datesContainer.setBorderPainter(UIManager.createGroupBoxPainter(ViwCMUtil.getMessage("3197")));
        // The date group spans all four grid columns on row 3 of the general tab.
        m_general.add(datesContainer, new ViwGridBagConstraints(
                                    0, 3,
                                    4, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.CENTER,
                                  GridBagConstraints.BOTH,
                                  new Insets(6, 6, 6, 6),
                                  0, 0));

        // row 6
        LWLabel label_Arguments = new LWLabel(columnNames.getData(14) + ":", 1);

        // Arguments and completion text each get a full-width label row followed by a full-width
        // scroll box row, rows 4 through 7.
        m_general.add(label_Arguments, new ViwGridBagConstraints(
                                    0, 4,
                                    4, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(6, 6, 3, 6),
                                  0, 0));

        // Column 14 is the argument string; a null value becomes an empty string.
        m_strArguments = (String) getCellData(14, 0);
        if(m_strArguments == null)
            m_strArguments = "";

        LWTextArea textArea_Arguments = new LWTextArea(m_strArguments);

        textArea_Arguments.setEditable(false);
        textArea_Arguments.setToolTipValue(m_strArguments);
        textArea_Arguments.addSelectionListener(this);
        // Word wrapping breaks long argument text into lines at word boundaries inside the area.
        textArea_Arguments.setTextWrapper(WordWrapper.getTextWrapper());
        label_Arguments.setLabelFor(textArea_Arguments);

        ScrollBox scrollBox_Arguments = new ScrollBox(textArea_Arguments);

        scrollBox_Arguments.setVDisplayPolicy(0);
        scrollBox_Arguments.setHDisplayPolicy(2);

        m_general.add(scrollBox_Arguments, new ViwGridBagConstraints(
                                    0, 5,
                                    4, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 3, 6),
                                  0, 0));

        // row 7
        LWLabel label_Completion_Text = new LWLabel(columnNames.getData(11) + ":", 1);

        m_general.add(label_Completion_Text, new ViwGridBagConstraints(
                                    0, 6,
                                    4, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 3, 6),
                                  0, 0));

        // Column 11 is the completion text; a null value becomes an empty string.
        m_strCompletionText = (String) getCellData(11, 0);
        if(m_strCompletionText == null)
            m_strCompletionText = "";

        LWTextArea textArea_Completion_Text = new LWTextArea(m_strCompletionText);

        textArea_Completion_Text.setEditable(false);
        textArea_Completion_Text.setToolTipValue(m_strCompletionText);
        textArea_Completion_Text.addSelectionListener(this);
        textArea_Completion_Text.setTextWrapper(WordWrapper.getTextWrapper());
        label_Completion_Text.setLabelFor(textArea_Completion_Text);

        ScrollBox scrollBox_Completion_Text = new ScrollBox(textArea_Completion_Text);

        scrollBox_Completion_Text.setVDisplayPolicy(0);
        scrollBox_Completion_Text.setHDisplayPolicy(2);

        m_general.add(scrollBox_Completion_Text, new ViwGridBagConstraints(
                                    0, 7,
                                    4, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 6, 6),
                                  0, 0));

        //-----------------------------------
        // m_schedule
        //-----------------------------------
        LWLabel label_Submitted2 = new LWLabel(ViwCMUtil.getMessage("3196") + ":", 1);

        // The schedule tab is a two-column grid. It shows the submitted and requested-start
        // strings already formatted above, with the priority between them. Only the last row has
        // vertical weight, which keeps the three rows pressed to the top.
        m_schedule.add(label_Submitted2, new ViwGridBagConstraints(
                                    0, 0,
                                    1, 1,
                                  0.0d, 0.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(10, 6, 3, 3),
                                  0, 0));

        LWTextField textField_Submitted2 = new LWTextField(m_strSubmitted);

        textField_Submitted2.setEditable(false);
        textField_Submitted2.setToolTipValue(m_strSubmitted);
        textField_Submitted2.addSelectionListener(this);
        label_Submitted2.setLabelFor(textField_Submitted2);

        m_schedule.add(textField_Submitted2, new ViwGridBagConstraints(
                                    1, 0,
                                    1, 1,
                                  100.0d, 0.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(10, 0, 3, 6),
                                  0, 0));

        LWLabel label_Priority = new LWLabel(columnNames.getData(3) + ":", 1);

        m_schedule.add(label_Priority, new ViwGridBagConstraints(
                                    0, 1,
                                    1, 1,
                                  0.0d, 0.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 3, 3),
                                  0, 0));

        // Priority in column 3 is a BigDecimal shown as its decimal text.
        String strPriority = ((BigDecimal)getCellData(3, 0)).toString();
        LWTextField textField_Priority = new LWTextField(strPriority);

        textField_Priority.setEditable(false);
        textField_Priority.setToolTipValue(strPriority);
        textField_Priority.addSelectionListener(this);
        label_Priority.setLabelFor(textField_Priority);

        m_schedule.add(textField_Priority, new ViwGridBagConstraints(
                                    1, 1,
                                    1, 1,
                                  0.0d, 0.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 3, 6),
                                  0, 0));

        LWLabel label_Requested2 = new LWLabel(ViwCMUtil.getMessage("3164") + ":", 1);

        m_schedule.add(label_Requested2, new ViwGridBagConstraints(
                                    0, 2,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 6, 3),
                                  0, 0));

        LWTextField textField_Requested2 = new LWTextField(m_strRequestedStart);

        textField_Requested2.setEditable(false);
        textField_Requested2.setToolTipValue(m_strRequestedStart);
        textField_Requested2.addSelectionListener(this);
        label_Requested2.setLabelFor(textField_Requested2);

        m_schedule.add(textField_Requested2, new ViwGridBagConstraints(
                                    1, 2,
                                    1, 1,
                                  0.0d, 100.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 0, 6, 6),
                                  0, 0));

        //-----------------------------------
        // m_completion
        //-----------------------------------

        LWLabel label_Notify = new LWLabel(ViwCMUtil.getMessage("3191") + ":", 1);

        // The notification label and table span three grid columns so they line up with the
        // printer label, the style row and the printer table below.
        m_completion.add(label_Notify, new ViwGridBagConstraints(
                                    0, 0,
                                    3, 1,
                                  0.0d, 0.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(10, 6, 3, 3),
                                  0, 0));

        EwtContainer jPanel_Notify = new EwtContainer();

        jPanel_Notify.setLayout(new GridBagLayout());

        // The notification table has one column, headed by message 3193, and one row for each
        // m_vNotify entry.
        String strsColumnNames[] = {ViwCMUtil.getMessage("3193")};
      int iColumnCnt = strsColumnNames.length;
        ArrayOneDDataSource columnNames_Notify = new ArrayOneDDataSource(strsColumnNames);
      int iRowCnt = m_vNotify.size();
        ArrayTwoDDataSource data_Notify = new ArrayTwoDDataSource(iColumnCnt, iRowCnt);

        // Element [0] of each one-element array goes into column 0, row i. With no entries the
        // table has zero rows.
        for(int i=0; i<iRowCnt; i++)
        {
            data_Notify.setData(0, i,((String [])m_vNotify.elementAt(i))[0]);
        }

        // Single-row selection. The grid and its default cell appearance both get a light gray
        // background.
        m_tableNotify = new ViwSpreadTable(this);
        m_tableNotify.enableSelection(true);
        m_tableNotify.getGrid().setGridSelection(new SingleRowSelection());
        m_tableNotify.setDataSources(columnNames_Notify, null, data_Notify);
        m_tableNotify.getGrid().setBackground(Color.lightGray);

        // A ComplexAppearanceManager is installed first, so the casts below return this same
        // manager, whose default appearance is then tinted.
        m_tableNotify.getGrid().setAppearanceManager(new ComplexAppearanceManager());

        label_Notify.setLabelFor(m_tableNotify.getGrid());

        Appearance appearance = ((ComplexAppearanceManager)m_tableNotify.getGrid().
                                 getAppearanceManager()).getAppearance();

        ComplexAppearanceManager cam = (ComplexAppearanceManager)
                                       (m_tableNotify.getGrid().getAppearanceManager());

        appearance.setBackground(Color.lightGray);
        cam.setAppearance(appearance);

        ((ViwTextFieldInputHandler)m_tableNotify.getGrid().getDefaultInputHandler()).getLWTextField().addSelectionListener(this);

        // The scroll box takes spare space in both directions (weights 100/100, fill BOTH).
        ScrollBox scrollBox_tableNotify = new ScrollBox(m_tableNotify, 0, 0);

        m_completion.add(scrollBox_tableNotify, new ViwGridBagConstraints(
                                    0, 1,
                                    3, 1,
                                  100.0d, 100.0d,
                                  GridBagConstraints.CENTER,
                                  GridBagConstraints.BOTH,
                                  new Insets(0, 6, 3, 6),
                                  0, 0));

        // row is the next grid row on the completion tab, with rows 0 and 1 holding the notify
        // label and table. On a live connection, the printer label, print style row and printer
        // table sit at rows 2, 3 and 4. On a repository connection, each note takes a row, so they
        // sit at 3, 4 and 5, with the second note at 6.
        int row=2;

        // On repository connections the notification table is always empty, because
        // createDataSources returns before its query. A note from message 3252 is placed directly
        // under it.
        if (!getMetaData().isLiveApps()) 
        {
            LWLabel label_NoteRepositoryNotify = new LWLabel(ViwCMUtil.getMessage("3252"));
            m_completion.add(label_NoteRepositoryNotify, new ViwGridBagConstraints(
                                        0, row,
                                        3, 1,
                                        1.0d, 1.0d,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 6, 3, 6),
                                        0, 0));
            row++;
        }


        // The printer label spans three columns. Its 20-pixel top inset separates the printer
        // section from the notification section.
        LWLabel label_Printer = new LWLabel(ViwCMUtil.getMessage("3192") + ":", 1);

        m_completion.add(label_Printer, new ViwGridBagConstraints(
                                    0, row,
                                    3, 1,
                                  0.0d, 0.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(20, 6, 6, 3),
                                  0, 0));
        row++;


        // The print style row shows m_strPrintStyle: the looked-up name, the stored name when the
        // lookup found no row, or empty when column 20 was null.
        LWLabel label_PrintFilterTitle = new LWLabel(ViwCMUtil.getMessage("3187") + ":", 1);
        m_completion.add(label_PrintFilterTitle, new ViwGridBagConstraints(
                                    0, row,
                                    1, 1,
                                  0.0d, 0.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 3, 3),
                                  0, 0));

        LWTextField textField_PrintFilterTitle = new LWTextField(m_strPrintStyle);

        textField_PrintFilterTitle.setEditable(false);
        textField_PrintFilterTitle.setToolTipValue(m_strPrintStyle);
        textField_PrintFilterTitle.addSelectionListener(this);
        label_PrintFilterTitle.setLabelFor(textField_PrintFilterTitle);

        m_completion.add(textField_PrintFilterTitle, new ViwGridBagConstraints(
                                    1, row,
                                    2, 1,
                                  100.0d, 0.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(0, 6, 3, 6),
                                  0, 0));
        row++;

        EwtContainer jPanel_Printer = new EwtContainer();

        jPanel_Printer.setLayout(new GridBagLayout());

        // Three printer columns, messages 3192, 3188 and 3162, match the three cells of every
        // m_vPrint row.
        String strsColumnNames2[] = {ViwCMUtil.getMessage("3192"),
                                     ViwCMUtil.getMessage("3188"),
                                     ViwCMUtil.getMessage("3162")
                                     };

        iColumnCnt = strsColumnNames2.length;


        ArrayOneDDataSource columnNames_Printer = new ArrayOneDDataSource(strsColumnNames2);

        iRowCnt = m_vPrint.size();

        ArrayTwoDDataSource data_Printer = new ArrayTwoDDataSource(iColumnCnt, iRowCnt);

        // Each print row's cells are copied in order into columns 0 to 2 of row i. For example,
        // {name, "2", ""} gives the name, 2 and an empty third cell.
        for(int i=0; i<iRowCnt; i++)
        {
            String []p = ((String [])m_vPrint.elementAt(i));

            for(int j=0; j<p.length; j++)
            {
                data_Printer.setData(j, i, p[j]);
            }
        }

        // The printer table gets the same selection, background and listener setup as the
        // notification table.
        m_tablePrinter = new ViwSpreadTable(this);
        m_tablePrinter.enableSelection(true);
        m_tablePrinter.getGrid().setGridSelection(new SingleRowSelection());
        m_tablePrinter.setDataSources(columnNames_Printer, null, data_Printer);
        m_tablePrinter.getGrid().setBackground(Color.lightGray);
        m_tablePrinter.getGrid().setAppearanceManager(new ComplexAppearanceManager());

        label_Printer.setLabelFor(m_tablePrinter.getGrid());

        appearance = ((ComplexAppearanceManager)m_tablePrinter.getGrid().
                                 getAppearanceManager()).getAppearance();

         appearance = ((ComplexAppearanceManager)m_tablePrinter.getGrid().
                                 getAppearanceManager()).getAppearance();

         cam = (ComplexAppearanceManager)(m_tablePrinter.getGrid().
                                 getAppearanceManager());
        appearance = cam.getAppearance();

        appearance.setBackground(Color.lightGray);

        cam.setAppearance(appearance);

        ((ViwTextFieldInputHandler)m_tablePrinter.getGrid().getDefaultInputHandler()).getLWTextField().addSelectionListener(this);

        ScrollBox scrollBox_tablePrinter = new ScrollBox(m_tablePrinter, 0, 0);

        // The printer scroll box has twice the notification table's vertical weight (200 against
        // 100), so it takes the larger share of extra height.
        m_completion.add(scrollBox_tablePrinter, new ViwGridBagConstraints(
                                    0, row,
                                    3, 1,
                                  100.0d, 200.0d,
                                  GridBagConstraints.NORTH,
                                  GridBagConstraints.BOTH,
                                  new Insets(3, 6, 3, 6),
                                  0, 0));
        row++;

        // The second repository note goes under the printer table, because print rows are also
        // always empty on repository connections.
        if (!getMetaData().isLiveApps()) 
        {
            LWLabel label_NoteRepositoryPrinter = new LWLabel(ViwCMUtil.getMessage("3252"));
            m_completion.add(label_NoteRepositoryPrinter, new ViwGridBagConstraints(
                                        0, row,
                                        3, 1,
                                        1.0d, 1.0d,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 6, 6, 6),
                                        0, 0));
        }

        // set default focus
        textField_RequestID.requestFocus();
    }

     /**
     * Clears the contents of all tabs.
    */
    public void resetViewControls()
    {
        // After the superclass reset, all children of the three tab pages are removed. The pages
        // and the tab panel themselves are kept for populateControls to refill.
        super.resetViewControls();

        m_general.removeAll();
        m_schedule.removeAll();
        m_completion.removeAll();
    }

    /**
     * Return the filename, to save the report as
    */
    protected String getSaveAsFileName(int type)
    {
        Object objs [] = new Object [2];

        // The request ID fills template 3201. The second argument is message 3144 for
        // SAVEAS_TYPE_CSV and message 3143 for any other type.
        objs[0] = ((BigDecimal) getCellData(0, 0)).toString();
        if (type == SAVEAS_TYPE_CSV)
            objs[1] = ViwUtil.getMessage("3144");
        else
            objs[1] = ViwUtil.getMessage("3143");
        return ViwCMUtil.getMessage("3201", objs);
    }


    /**
     * Accepts files with the report extension, otherwise defers to the superclass
    */
    public boolean accept(File dir, String name)
    {
        // The file name is lowercased before the suffix test, so the match ignores the file name's
        // case as long as message 3145 is itself lowercase. Any other name falls back to the
        // superclass filter.
        if (name.toLowerCase().endsWith (ViwUtil.getMessage("3145")) )
            return true;
        else
            return super.accept(dir, name);
    }


    /**
     * Write out a report in HTML format
     * @param out is the FileWriter to write to
     *
     * @throws IOException if such error occurs
    */
    protected void writeHTMLReport(FileWriter out) throws IOException
    {
        // The HTML mirrors the three tabs as three bordered tables, each headed by the same
        // message as its tab. It reads the strings cached by populateControls, so that method must
        // have run first.
        OneDDataSource columnNames = getColumnSource();
        // Line breaks use the platform line separator, or \n when the property is missing.
        String       nl = System.getProperty("line.separator", "\n");

        // The general table is four cells wide. The first three rows hold two label/value pairs
        // each, using colspan=2.
        out.write("<h3><i>"+ViwCMUtil.getMessage("3198")+"</i></h3>"+nl+
                  "<table width=650 border=1 cellpadding=0>"+nl);

        // row 1
        out.write("<tr>"+nl+
                  "<td align=left colspan=2 nowrap><b>"+
                               columnNames.getData(0) +
                               ": </b>"+
                  ((BigDecimal) getCellData(0, 0)).toString()+
                  "</td>"+nl+
                  "<td align=left colspan=2 nowrap><b>"+
                               columnNames.getData(10) +
                               ": </b>"+nl+
                               (String) getCellData(10, 0)+
                               "</td>"+nl+
                  "</tr>"+nl);

        // row 2
        out.write("<tr>"+nl+
                  "<td align=left colspan=2 nowrap><b>"+
                               ViwCMUtil.getMessage("3194")+
                               ": </b>"+nl+
                               (String) getCellData(18, 0)+
                               "</td>"+nl+
                  "<td align=left colspan=2 nowrap><b>"+
                               columnNames.getData(16) +
                               ": </b>"+nl+
                               m_strNLSLanguage+
                               "</td>"+nl+
                  "</tr>"+nl);

        // row 3
        out.write("<tr>"+nl+
                  "<td align=left colspan=2 nowrap><b>"+
                               columnNames.getData(1) +
                               ": </b>"+nl+
                               m_strPhase +
                               "</td>"+nl+
                  "<td align=left colspan=2 nowrap><b>"+
                               columnNames.getData(2) +
                               ": </b>"+nl+
                               m_strStatus+
                               "</td>"+nl+
                  "</tr>"+nl);

        // row 4
        out.write("<tr></tr><tr>"+nl+
                  "<td align=left colspan=4 nowrap><b>"+ViwCMUtil.getMessage("3197")+"</b></td>"+nl+
                  "</tr>"+nl);

        // The four dates sit one per cell, with label and value separated by <br>.
        out.write("<tr>"+nl+
                  "<td align=left colspan=1 nowrap><b>"+
                               columnNames.getData(4) +
                  ":</b><br>"+m_strSubmitted+
                  "</td>"+nl+
                  "<td align=left colspan=1 nowrap><b>"+
                               columnNames.getData(5) +
                  ":</b><br>"+m_strRequestedStart+
                  "</td>"+nl+
                  "<td align=left colspan=1 nowrap><b>"+
                               columnNames.getData(17) +
                  ":</b><br>"+m_strActualStart+
                  "</td>"+nl+
                  "<td align=left colspan=1 nowrap><b>"+
                               columnNames.getData(15) +
                  ":</b><br>"+m_strActualCompletion+
                  "</td>"+nl+
                  "</tr>"+nl);

        // row
        out.write("<tr></tr><tr>"+nl+
                  "<td align=left colspan=4><b>"+
                               columnNames.getData(14) +
                  ":</b><br>"+nl+
                  m_strArguments+
                  "</td>"+nl +
                  "</tr>"+nl);

        // row
        out.write("<tr>"+nl+
                  "<td align=left colspan=4><b>"+
                               columnNames.getData(11) +
                  ":</b><br>"+nl+
                  m_strCompletionText+
                  "</td>"+nl+
                  "</tr>"+nl);

        // Closes the general table before the schedule section starts.
        out.write("</table>"+nl+nl);

        //-----------------------------------
        // m_schedule
        //-----------------------------------
        out.write("<h3><i>"+ViwCMUtil.getMessage("3199")+"</i></h3>"+nl+
                  "<table width=650 border=1 cellpadding=0>"+nl);

        // The schedule table holds one label/value pair per row: submitted, priority from column
        // 3, then requested start.
        out.write("<tr>"+nl+
                  "<td align=left nowrap><b>"+ViwCMUtil.getMessage("3196")+": </b>"+
                  m_strSubmitted+
                  "</td>"+nl+
                  "</tr>"+nl);

        out.write("<tr>"+nl+
                  "<td align=left nowrap><b>"+
                               columnNames.getData(3) +
                               ": </b>"+
                  ((BigDecimal) getCellData(3, 0)).toString()+
                  "</td>"+nl+
                  "</tr>"+nl);

        out.write("<tr>"+nl+
                  "<td align=left nowrap><b>"+
                               columnNames.getData(5) +
                               ": </b>"+nl+
                               m_strRequestedStart+
                               "</td>"+nl+
                  "</tr>"+nl);

        // Closes the schedule table before the completion section starts.
        out.write("</table>"+nl+nl);

        //-----------------------------------
        // m_completion
        //-----------------------------------
        out.write("<h3><i>"+ViwCMUtil.getMessage("3200")+"</h3></i>"+nl+
                  "<table width=650 border=1 cellpadding=0>"+nl);

        // notify
        String strNotify = "<br> <center><table width=600 border=1 cellpadding=0>"+nl;

        // The notification list is built as a nested table inside one cell of the completion
        // table: a header row from message 3193, then one row per m_vNotify entry.
        strNotify += "<tr>"+nl+
                     "<td align=left nowrap><b>"+ViwCMUtil.getMessage("3193");
        strNotify += "</b></td>"+nl;
        strNotify += "</tr>"+nl;

        for(int i=0; i<m_vNotify.size(); i++)
        {
            strNotify += "<tr>"+nl;
            strNotify += "<td align=left nowrap>"+
                         ((String [])m_vNotify.elementAt(i))[0]+
                         "</td>"+nl;
            strNotify += "</tr>"+nl;
        }

        // On repository connections the note from message 3252 is added as an italic row at the
        // end of the nested table.
        if (!getMetaData().isLiveApps()) 
        {
            strNotify += nl+"<tr><td align=left colspan=1 nowrap><i>"+
                         ViwCMUtil.getMessage("3252")+"</i></td></tr>"+nl;
        }


        strNotify += "</table></center>";

        out.write("<tr>"+nl+
                  "<td align=left nowrap><b>"+ViwCMUtil.getMessage("3191")+": </b>"+nl+
                  strNotify+
                  "</td>"+nl+
                  "</tr>"+nl);

        // printer
        String strPrinter = "<br> <center><table width=600 border=1 cellpadding=0>"+nl;

        // The nested printer table opens with a print-style row spanning all three columns,
        // followed by the header row.
        strPrinter += "<tr>"+nl;
        strPrinter += "<td align=left nowrap colspan=3><b>"+ViwCMUtil.getMessage("3187")+":";
        strPrinter += "</b> "+m_strPrintStyle+"</td>"+nl;
        strPrinter += "</tr>"+nl;

        strPrinter += "<tr>"+nl;
        strPrinter += "<td align=left nowrap><b>"+ViwCMUtil.getMessage("3192")+"</b></td>";
        strPrinter += "<td align=left nowrap><b>"+ViwCMUtil.getMessage("3188")+"</b></td>";
        strPrinter += "<td align=left nowrap><b>"+ViwCMUtil.getMessage("3162")+"</b></td>";
        strPrinter += "</tr>"+nl;

        // Each print row writes the printer and copies cells. The third cell always gets &nbsp
        // rather than p[2].
        for(int i=0; i<m_vPrint.size(); i++)
        {
            String []p = (String [])m_vPrint.elementAt(i);

            strPrinter += "<tr>"+nl;
            strPrinter += "<td align=left nowrap>"+p[0]+"</td>";
            strPrinter += "<td align=left nowrap>"+p[1]+"</td>";
            strPrinter += "<td align=left nowrap>&nbsp</td>";
            strPrinter += "</tr>"+nl;
        }

        if (!getMetaData().isLiveApps()) 
        {
            strPrinter += nl+"<tr><td align=left colspan=3 nowrap><i>"+
                         ViwCMUtil.getMessage("3252")+"</i></td></tr>"+nl;
        }

        strPrinter += "</table></center>";

        out.write("<tr>"+nl+
                  "<td align=left nowrap><b>"+ViwCMUtil.getMessage("3192")+": </b>"+nl+
                  strPrinter+
                  "</td>"+nl+
                  "</tr>"+nl);

        // Closes the completion table; the caller owns and closes the writer.
        out.write("</table>"+nl+nl);
    }


    /**
     * Save as a text file
     * @param outputFile is the file to save to
     *
     * @throws IOException if such error occurs
    */
    protected void saveAsText(File outputFile) throws IOException
    {
        // Text export indents with two spaces and puts a colon after each name, so the request ID
        // line reads "  <label>:  <id>".
        saveAsFormattedText(outputFile, "  ", ":");
    }


    /**
     * Save as a CSV file
     * @param outputFile is the file to save to
     *
     * @throws IOException if such error occurs
    */
    protected void saveAsCSV(File outputFile) throws IOException
    {
        // CSV export reuses the formatter with a comma as the level separator and nothing between
        // name and value, so the request ID line becomes ",<label>,<id>" and a date line
        // ",,<label>,<date>".
        saveAsFormattedText(outputFile, ",", "");
    }


    /**
     * Save as a Formatted document file
     * @param outputFile is the file to save to
     * @param sepCharTextOverAttrsLevel Indentation value
     * @param sepCharTextBetweenAttrs separator between an attribute name and its value
     * @throws IOException if such error occurs
    */
    protected void saveAsFormattedText(File outputFile, String sepCharTextOverAttrsLevel,
                                       String sepCharTextBetweenAttrs) throws IOException
    {
        // The platform line separator ends each line, with \n as the fallback.
        String       nl = System.getProperty("line.separator", "\n");
        FileWriter   wr = null;

        // The writer is opened inside try so the finally block closes it even when a write throws.
        // If the FileWriter constructor throws, wr stays null and nothing is closed.
        try
        {
            wr = new FileWriter(outputFile);

            // Labels are looked up by the same indexes as the values, so label and value in each
            // line come from the same select column.
            OneDDataSource columnNames = getColumnSource();

            // general
            wr.write(ViwCMUtil.getMessage("3198"));
            wr.write(nl);

            // Top-level attributes are written as level separator plus name, then name/value
            // separator, level separator and value, so text gives "  <label>:  <value>".
            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(0));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + ((BigDecimal)getCellData(0, 0)).toString());
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(10));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + (String) getCellData(10, 0));
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + ViwCMUtil.getMessage("3194"));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + (String) getCellData(18, 0));
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(16));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strNLSLanguage);
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(1));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strPhase);
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(2));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strStatus);
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + ViwCMUtil.getMessage("3197"));
            wr.write(nl);

            // Dates are nested one level deeper under heading 3197, with two level separators
            // before each name.
            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel + columnNames.getData(4));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strSubmitted);
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel + columnNames.getData(5));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strRequestedStart);
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel + columnNames.getData(17));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strActualStart);
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel + columnNames.getData(15));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strActualCompletion);
            wr.write(nl);

            // Arguments and completion text put the name on one line and the value on the next,
            // two levels in and wrapped in double quotes.
            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(14) + sepCharTextBetweenAttrs);
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel + "\"" + m_strArguments + "\"");
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(11) + sepCharTextBetweenAttrs);
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel + "\"" + m_strCompletionText + "\"");
            wr.write(nl);
            wr.write(nl);

            // scheduling
            wr.write(ViwCMUtil.getMessage("3199"));
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + ViwCMUtil.getMessage("3196") );
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strSubmitted);
            wr.write(nl);

            // The priority line orders its pieces differently (name/value separator after the
            // name, then level separator and value), but produces the same shape as the other
            // lines.
            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(3) + sepCharTextBetweenAttrs);
            wr.write(sepCharTextOverAttrsLevel + ((BigDecimal) getCellData(3, 0)).toString());
            wr.write(nl);

            wr.write(sepCharTextOverAttrsLevel + columnNames.getData(5));
            wr.write(sepCharTextBetweenAttrs + sepCharTextOverAttrsLevel + m_strRequestedStart);
            wr.write(nl);

            wr.write(nl);

            // completion
            wr.write(ViwCMUtil.getMessage("3200"));
            wr.write(nl);

            // The completion section starts with the notification heading, then a column heading
            // line two levels in.
            wr.write(sepCharTextOverAttrsLevel + ViwCMUtil.getMessage("3191") + nl);

            wr.write(sepCharTextOverAttrsLevel + 
			    sepCharTextOverAttrsLevel + ViwCMUtil.getMessage("3193"));

            wr.write(nl);

            // Each notification entry is written on its own line, two levels in.
            for(int i=0; i<m_vNotify.size(); i++)
            {
                wr.write(sepCharTextOverAttrsLevel +
			 sepCharTextOverAttrsLevel + 
			 ((String [])m_vNotify.elementAt(i))[0]);

                wr.write(nl);
            }

            // Repository connections add the note from message 3252 after the notification
            // entries, matching the on-screen note.
            if (!getMetaData().isLiveApps()) 
            {
            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel +
                    ViwCMUtil.getMessage("3252") + nl);
            }

            wr.write(sepCharTextOverAttrsLevel + ViwCMUtil.getMessage("3192") + nl);

            // The print style line has only the level separator between label and value, with no
            // name/value separator: in text, "    <label>  <style>".
            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel +
                    ViwCMUtil.getMessage("3187") + sepCharTextOverAttrsLevel);

            wr.write(m_strPrintStyle + nl );

            // The printer header lists the three column headings, joined by the level separator.
            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel +
                    ViwCMUtil.getMessage("3192") + sepCharTextOverAttrsLevel +
                    ViwCMUtil.getMessage("3188") + sepCharTextOverAttrsLevel +
                    ViwCMUtil.getMessage("3162"));

            wr.write(nl);

            // Each print row joins all three cells with the level separator, so the empty third
            // cell leaves a trailing separator, for example ",,printer,2," in CSV.
            for(int i=0; i<m_vPrint.size(); i++)
            {
                String []p = (String []) m_vPrint.elementAt(i);

                wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel +
                                p[0] + sepCharTextOverAttrsLevel +
                                p[1] + sepCharTextOverAttrsLevel +
                                p[2]);

                wr.write(nl);
            }

            if (!getMetaData().isLiveApps()) 
            {
            wr.write(sepCharTextOverAttrsLevel + sepCharTextOverAttrsLevel +
                    ViwCMUtil.getMessage("3252") + nl);
            }

            wr.write(nl);
            wr.write(nl);

        }
        finally
        {
            // Closes the writer on every path, including after an IOException from any write.
            if (wr!=null)
            {
                wr.close();
                wr = null;
            }
        }
    }


    /**
     * Returns the SQL to display; for Apps 11 the notification and
     * print queries are appended.
     */
    public String getDisplaySQLString(ViwReportOptions options)
    {
        // Starts from the superclass's SQL text for the main query.
        String displaySQL = super.getDisplaySQLString(options);

        // On Apps 11 the displayed SQL becomes three headed blocks: message 3136 over the main
        // query, 3138 over the notification query and 3142 over the print query, separated by
        // blank lines. Other connections show only the main query.
        if (getMetaData().isApps11())
        {
            displaySQL = ViwCMUtil.getMessage("3136") + "\n" + displaySQL + "\n\n" +
                         ViwCMUtil.getMessage("3138") + "\n" + getNotificationSQL() + "\n\n" +
                         ViwCMUtil.getMessage("3142") + "\n" + getPrintSQL();
        }

        return displaySQL;
    }


    /** 
     * Generate SQL query string for print styles.
     */
    private String getPrintStyleSQL()
    {
        String sql;
        // The schema from the metadata is prefixed directly onto the table's from text; no
        // separator is added here.
        String schema = getMetaData().getSchema();

        // The style name is embedded as a quoted literal with each single quote doubled, so A'B
        // becomes 'A''B'. It relies on m_strPrintStyle still holding the raw non-null name from
        // column 20, which is the only case in which createDataSources calls it.
        sql = "/* OracleOEM */\n" +
              "select /*+ ALL_ROWS */\n" +
              "       " + ViwCMFnd.PrinterStylesTableVL().UserPrinterStyle().getSelect() + "\n" +
              "  from" +
              "\n       " + schema + ViwCMFnd.PrinterStylesTableVL().getFrom() +
              "\n where" +
              "\n       printer_style_name = '" + m_strPrintStyle.replace("'", "''") +
              "'";

        return sql;
    }


    /** 
     * Generate SQL query string for getting notification events
     */
    private String getNotificationSQL()
    {
        String sql;
        String schema = getMetaData().getSchema();

        // Selects the first 100 characters of the arguments and the role info computed from
        // arguments, orig_system and orig_system_id, for rows of this request with action_type 2.
        // The schema prefixes both the package function and the table.
        sql = "/* OracleOEM */\n" +
              "select /*+ ALL_ROWS */\n" +
              "       substr(arguments, 1, 100),\n" +
              "       " + schema + "fnd_conc_request_pkg.role_info(arguments, orig_system, orig_system_id)" +
              "\n  from" +
              "\n       " + schema + ViwCMFnd.ConcPPActionsTable().getFrom() +
              "\n where" +
              "\n       concurrent_request_id = " + m_requestID +
              "\n       and action_type = 2";

        return sql;
    }


    /** 
     * Generate SQL query string for getting print information
     */
    private String getPrintSQL()
    {
        String sql;
        String schema = getMetaData().getSchema();

        // Uses the same table and request filter as the notification query, but with action_type
        // 1, and returns arguments and copies. createDataSources reads the first column as the
        // printer name and the second as a BigDecimal copy count.
        sql = "/* OracleOEM */\n" +
              "select /*+ ALL_ROWS */\n" +
              "       " + ViwCMFnd.ConcPPActionsTable().Arguments().getSelect() + "," +
              "\n       " + ViwCMFnd.ConcPPActionsTable().Copies().getSelect() +
              "\n  from" +
              "\n       " + schema + ViwCMFnd.ConcPPActionsTable().getFrom() +
              "\n where" +
              "\n       concurrent_request_id = " + m_requestID +
              "\n       and action_type = 1";

        return sql;
    }


    // static invariants
    private static String m_sqlFrom =
            "\n       " + ViwCMFnd.ProgTableVL().getFrom() + "," +
            "\n       " + ViwCMFnd.UserTable().getFrom() + "," +
            "\n       " + ViwCMFnd.ReqTable().getFrom();

    /**
     * These are returned as they are by getGroupByClause, getPeriodColumn and getOrderByClause.
     */
    private static String m_sqlGroupBy = "";
    private static String m_sqlPeriod = "";
    private static String m_sqlOrderBy = "";


    //
    // overriden methods
    //
    /** 
     * This operation returns a string of the column expressions that appear
     * between the "select" and "from".
     *
     * @return string of the column expressions appearing between "select" and "from"
     */
    public String getSelectClause()
    {
        // Repository connections use their own select list, which differs from this one only at
        // position 18.
        if (!getMetaData().isLiveApps()) {
            return getRepositorySelectClause();
        }
        
        // Each expression's position in this list is the column index used by getCellData
        // elsewhere: 0 request ID, 1 phase, 2 status, 3 priority, 4 submission, 5 requested start,
        // 10 name, 11 completion text, 14 arguments, 15 actual completion, 16 language, 17 actual
        // start, 18 user name, 20 print style. Reordering the list changes what every reader gets.
        String selectClause = "\n       "+
                               ViwCMFnd.ReqTable().RequestID().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().PhaseCode().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().StatusCode().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().Priority().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().SubmissionDate().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().RequestedStartDate().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".hold_flag" + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".parent_request_id" + ",\n       "+
                               ViwCMFnd.ProgTableVL().getAlias()+".concurrent_program_name" + ",\n       "+
                               ViwCMFnd.ProgTableVL().getAlias()+".enabled_flag" + ",\n       "+
                               ViwCMFnd.ReqTable().Name().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().CompletionText().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".program_application_id" + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".concurrent_program_id" + ",\n       "+
                               ViwCMFnd.ReqTable().Arguments().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().ActualCompletion().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().Language().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().ActualStart().getSelect() + ",\n       "+
                               ViwCMFnd.UserTable().UserName().getSelect() + ",\n       "+
                               ViwCMFnd.ProgTableVL().getAlias()+".printer_name" + ",\n       "+
                               ViwCMFnd.ReqTable().PrintStyle().getSelect();

        // Apps 11 appends ten class-table columns starting at position 21. Otherwise printer and
        // copies land at positions 21 and 22, where createDataSources reads them.
        if (getMetaData().isApps11()) {
           selectClause = selectClause + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".application_id" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".release_class_id" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".release_class_name" + ",\n       "+
                               ViwCMFnd.ClassTableTL().getAlias()+".description" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".date1" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".date2" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".class_type" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".class_info" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".owner_req_id" + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".request_type";

        } else {
           selectClause = selectClause + ",\n       "+
                               ViwCMFnd.ReqTable().Printer().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().Copies().getSelect();
        }
        return selectClause;
                              
    }

    private String getRepositorySelectClause()
    {
        // Matches the live list except at position 18, which takes the user name from the request
        // table because the repository from clause has no user table.
        String selectClause = "\n       "+
                               ViwCMFnd.ReqTable().RequestID().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().PhaseCode().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().StatusCode().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().Priority().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().SubmissionDate().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().RequestedStartDate().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".hold_flag" + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".parent_request_id" + ",\n       "+
                               ViwCMFnd.ProgTableVL().getAlias()+".concurrent_program_name" + ",\n       "+
                               ViwCMFnd.ProgTableVL().getAlias()+".enabled_flag" + ",\n       "+
                               ViwCMFnd.ReqTable().Name().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().CompletionText().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".program_application_id" + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".concurrent_program_id" + ",\n       "+
                               ViwCMFnd.ReqTable().Arguments().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().ActualCompletion().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().Language().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().ActualStart().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().UserName().getSelect() + ",\n       "+
                               ViwCMFnd.ProgTableVL().getAlias()+".printer_name" + ",\n       "+
                               ViwCMFnd.ReqTable().PrintStyle().getSelect();

        // The same appended columns as the live clause, so positions 21 and 22 mean the same on
        // both connection types.
        if (getMetaData().isApps11()) {
           selectClause = selectClause + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".application_id" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".release_class_id" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".release_class_name" + ",\n       "+
                               ViwCMFnd.ClassTableTL().getAlias()+".description" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".date1" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".date2" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".class_type" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".class_info" + ",\n       "+
                               ViwCMFnd.ClassTable().getAlias()+".owner_req_id" + ",\n       "+
                               ViwCMFnd.ReqTable().getAlias()+".request_type";
        } else {
           selectClause = selectClause + ",\n       "+
                               ViwCMFnd.ReqTable().Printer().getSelect() + ",\n       "+
                               ViwCMFnd.ReqTable().Copies().getSelect();
        }
        return selectClause;
    }

    /** 
     * This operation returns a string with the context sensitive help topic
     *
     * @return context sensitive help topic
     */
    public String getHelpTopic()
    {
        // The help topic is a fixed string, the same for every connection type.
        return "ViwRequestDetailsView";
    }

    /** 
     * This operation returns a string with the column expressions that appear
     * between the "from" and the "where".
     *
     * @return column expressions that appear between the "from" and the "where"
     */
    public String getFromClause()
    {
        // There are four cases. Without Apps 11, live connections use m_sqlFrom and repository
        // connections use getRepositoryFromClause. With Apps 11, either base gets the class table
        // and its TL table appended.
        if (!getMetaData().isApps11())
            return getMetaData().isLiveApps() ? m_sqlFrom : getRepositoryFromClause();

        String schema = getMetaData().getSchema();
        // m_sqlFrom carries no schema prefix, while the appended class tables are prefixed with
        // getSchema.
        return (getMetaData().isLiveApps() ? m_sqlFrom : getRepositoryFromClause())+ ",\n       "+
               schema + ViwCMFnd.ClassTable().getFrom() + ",\n       "+
               schema + ViwCMFnd.ClassTableTL().getFrom();
    }

    private String getRepositoryFromClause()
    {
        String schema = getMetaData().getSchema();
        // Lists only the program and request tables, each schema-prefixed. Because there is no
        // user table, the repository select and where clauses leave it out.
        return "\n       " + schema + ViwCMFnd.ProgTableVL().getFrom() + ",\n       "+
               schema + ViwCMFnd.ReqTable().getFrom();
    }

    /** 
     * This operation returns the "where" clause for this view.
     *
     * @return where clause for this view
     */
    public String getWhereClause()
    {
        if (!getMetaData().isLiveApps()) 
            return getRepositoryWhereClause();
      
        String sql = new String();
        // The request ID is appended as unquoted numeric text, followed by the join fragments for
        // the user table and the program table.
        sql = sql + "\n       "+ ViwCMFnd.ReqTable().RequestID().getColumn() + " = " + m_requestID;

        sql = sql + ViwCMFnd.ReqTable().getUserTableWhere();

        sql = sql + ViwCMFnd.ReqTable().getProgTableVLWhere();

        // Apps 11 adds the class-table joins, matching the class tables that getFromClause adds.
        if (getMetaData().isApps11()) {
           sql = sql + ViwCMFnd.ReqTable().getClassTableWhere();
           sql = sql + ViwCMFnd.ReqTable().getClassTableTLWhere(getMetaData());
     }

        return sql;
    }

    private String getRepositoryWhereClause()
    {
        String sql = new String();
        // The same request filter as the live clause, but without the user-table join, because the
        // repository from clause does not have that table.
        sql = sql + "\n       "+ ViwCMFnd.ReqTable().RequestID().getColumn() + " = " + m_requestID;

        sql = sql + ViwCMFnd.ReqTable().getProgTableVLWhere();

        if (getMetaData().isApps11()) {
           sql = sql + ViwCMFnd.ReqTable().getClassTableWhere();
           sql = sql + ViwCMFnd.ReqTable().getClassTableTLWhere(getMetaData());
        }

        return sql;
    }


    /** 
     * This view does not show a status field.
     *
     * @return Boolean value which represents if the Status field is used or not
     */
    public boolean showStatusField()
    {
        return false;
    }

    /** 
     * Return name of period column; this view has none, so an empty string
     * is returned.
     *
     * @return period column name
     */
    public String getPeriodColumn()
    {
        return m_sqlPeriod;
    }
    /** 
     * Return the order by clause 
     *
     * @return order by clause of query
     */
    public String getOrderByClause()
    {
        return m_sqlOrderBy;
     }

    /** 
     * Return the group by clause 
     *
     * @return group by clause query string
     */
    public String getGroupByClause()
    {
        return m_sqlGroupBy;
    }



    /* instance variables */
    private TabPanel           m_tabPanel = null;
    /**
     * The three tab pages. They are created in createControls, filled by populateControls and
     * emptied by resetViewControls.
     */
    private EwtContainer       m_general = null;
    private EwtContainer       m_schedule = null;
    private EwtContainer       m_completion = null;

    /**
     * Display strings cached by populateControls for reuse by both exports: phase and status hold
     * translated meanings, and the dates are already formatted.
     */
    private String m_strPhase = null;
    private String m_strStatus = null;
    private String m_strNLSLanguage = null;
    private String m_strSubmitted = null;
    private String m_strRequestedStart = null;
    private String m_strActualStart = null;
    private String m_strActualCompletion = null;
    private String m_strArguments = null;
    private String m_strCompletionText = null;

    private EwtContainer       m_Notify = null;           // panel             for Notify
    private ViwSpreadTable    m_tableNotify = null;      // table model       for Notify
    private ViwSpreadTable    m_tablePrinter = null;     // table model       for Printer

    /**
     * m_strPrintStyle starts as the stored style name and is replaced by the looked-up name when a
     * row matches. m_strPrinter and m_strCopies hold the single printer and copy count read from
     * the main row outside Apps 11.
     */
    private String m_strPrintStyle = null;
    private String m_strPrinter = null;
    private String m_strCopies = null;
    /**
     * Rows for the two completion tables, rebuilt on each createDataSources call: m_vNotify holds
     * one-element String arrays, and m_vPrint holds three-element arrays of printer, copies and an
     * empty cell.
     */
    private Vector m_vNotify = null;
    private Vector m_vPrint = null;


    // Return preferred width for this view
    protected int getPreferredWidth()
    {
        return 104;
    }

    // Return preferred height for this view
    protected int getPreferredHeight()
    {
        return 34;
    }

}
