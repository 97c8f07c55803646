/*
 * Builds the wizard page that lists repository plans, baselines and comparisons in a multi-select
 * grid, and exports the chosen rows. showSelectPage queries the repository through
 * getPlanBaselineComparisonInfo, which fills the values table and the parallel value_types array.
 * Each grid row carries its index into values in hidden column 6, and onExport maps the selected
 * grid rows back through that index to build the arguments for VtzReposExport. The owning
 * VtzxExportFrame must be set with setSelectPageFrame before rows are selected or exported, since
 * selection changes call its setOK and export errors reach its VtzApp.
 */
package oracle.sysman.vtz.vtzx;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzReposExport;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzxExportSelectPage extends VtzBaseWizardPage implements WizardValidateListener, GridRowSelectListener {

    private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
    /**
     * Frame given at construction; it is passed to VtzReposExport alongside the frame that called
     * onExport and m_selectPageFrame.
     */
    private BufferedFrame m_appFrame = null;
    MultiLineLabel insText;
    EwtContainer mcwPan;
    EMMultiColumnWidget mcw;
    /**
     * Rows built by getPlanBaselineComparisonInfo: columns 0 to 6 hold the type label, the four
     * query values as read, the object id, and the row's own index as text.
     */
    String values[][];
    /**
     * value_types[k] is the type code of values row k; both are rebuilt together on each query.
     */
    int value_types[];

    private VtzxExportFrame m_selectPageFrame = null;
    private static final int TYPE_COLUMN_WIDTH = 70;
    private static final int DATE_COLUMN_WIDTH = 135;
    private static final int SCHEMA_COLUMN_WIDTH = 100;
    private static final int NAME_COLUMN_WIDTH = 195;
    private static final int OWNER_COLUMN_WIDTH = 195;
    private static final int DB_COLUMN_WIDTH = 125;

    public VtzxExportSelectPage(EwtContainer pageParentPanel, String title, BufferedFrame appFrame) {
        super(pageParentPanel, title, null);
        m_appFrame = appFrame;
        buildMainPanel();
    }


    /**
     * Rebuilds the grid from scratch on every call: the old contents are removed, the repository
     * is queried again, and a new widget replaces the previous one. Any failure, including a
     * database error, is rethrown as a VtzException that carries only the original message.
     */
    public void showSelectPage() throws VtzException {
        try {
            mcwPan.removeAll();
            mcwPan.setLayout(
                    new BorderLayout());

            String columnNames[] = {
            m_vtzMsgBundle.getMessage("9206", false), //Type
            m_vtzMsgBundle.getMessage("10058", false), //name
            m_vtzMsgBundle.getMessage("9207", false), //owner
            m_vtzMsgBundle.getMessage("8509", false), //database
            m_vtzMsgBundle.getMessage("8511", false), //date
            "","" //column 6,7 for buffer columns
            };

            values = getPlanBaselineComparisonInfo();

            EMDataSource source = new EMDataSource(columnNames,values);

            mcw = new EMMultiColumnWidget(source, mcwPan);
            // Multiple selection lets several rows be exported in one pass, and this page listens
            // so that Export follows the selection.
            mcw.getTable().getGrid().setGridSelection(new MultipleRowSelection());
            mcw.getTable().getGrid().addRowSelectListener(this);
            // The visible widths sum to 70 + 195 + 195 + 125 + 135 = 720 pixels.
            mcw.getTable().setColumnWidth(0, TYPE_COLUMN_WIDTH);
            mcw.getTable().setColumnWidth(1, NAME_COLUMN_WIDTH);
            mcw.getTable().setColumnWidth(2, OWNER_COLUMN_WIDTH);
            mcw.getTable().setColumnWidth(3, DB_COLUMN_WIDTH);
            mcw.getTable().setColumnWidth(4, DATE_COLUMN_WIDTH);
            // Columns 5 and 6 carry the object id and the row index that onExport reads, so they
            // stay hidden.
            mcw.getTable().setColumnVisible(5, false);
            mcw.getTable().setColumnVisible(6, false);

            // getPlanBaselineComparisonInfo never returns zero rows; when all three queries are
            // empty it returns one row of empty strings, which is removed here so the grid shows
            // nothing. values still keeps that row, so reading values[0][0] cannot go out of
            // bounds.
            if (values[0][0].equals("") && values.length == 1)
                source.removeDataAt(0);

            mcwPan.add(mcw, BorderLayout.CENTER);
            mcwPan.validate();

            // Links the grid to the instruction label for accessibility tools.
            AccessibleUtils.setLabeledBy(mcw.getTable().getGrid(), insText);


        } catch (Exception e) {
            throw new VtzException(e.getMessage());
        }
     }

    /**
     * Lays out the instruction label above the grid container; the left panel with the background
     * image and caption is built only when the inherited wiz is set, and otherwise null goes to
     * wizardLayout.
     */
    private void buildMainPanel() {
        EwtContainer leftPanel = null;
        insText = new MultiLineLabel(WordWrapper.getTextWrapper(), m_vtzMsgBundle.getMessage("9213", false));
        insText.setAlignment(1);
        insText.setPreferredAspectRatio(0.0F);

        if (wiz != null) {
            Image image = wiz.getImageBundle().getImage("1755"); //bg
            wiz.globalTracker.addImage(image, 0);
            ImageCanvas canvas = new ImageCanvas(image);
            MultiLineLabel leftLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), m_vtzMsgBundle.getMessage("9205", false));
            leftLabel.setFont(wiz.theFont);
            leftLabel.setAlignment(1);
            leftLabel.setAlignment(1);

            leftPanel = new EwtContainer();
            leftPanel.setLayout(new BorderLayout());
            leftPanel.add(leftLabel, BorderLayout.NORTH);
            leftPanel.add(canvas, BorderLayout.CENTER);
        }

        EwtContainer dataPanel = new EwtContainer();
        // Kept as a field because showSelectPage empties and refills it; the 10-pixel top border
        // separates it from the label.
        mcwPan = new EwtContainer(new BorderLayout(0, 0));
        mcwPan.setBorderPainter(new FixedBorderPainter(10, 0, 0, 0));
        dataPanel.setLayout(new BorderLayout(0, 0));
        dataPanel.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
        dataPanel.add(mcwPan, BorderLayout.CENTER);
        dataPanel.add(insText, BorderLayout.NORTH);

        wizardLayout(leftPanel, dataPanel);
    }

    /**
     * Runs three queries on one auto-commit session and joins the rows in order: plans first, then
     * baselines, then comparisons. Each statement is closed once its rows are copied out, and the
     * session is closed in the finally block whether the queries succeed or throw.
     */
    private String[][] getPlanBaselineComparisonInfo() throws VdbSQLException, VdbLostConnectionException {
        VdbStatement vdbstatement = null;
        String emptyResult[][] = { { "", "", "", "", "", "", "" } };
         VdbSessionFactory factory = new VdbSessionFactory(false, false);
         VdbAutoCommitSession session = factory.getAutoCommitSession(VtzApp.getRepositoryCredentials());
        try {

         VdbStatement plansStatement = session.createStatement(VtzxImportExportSQLList.sqlList.getSQLItem("GetPlans").getStatement());
         VdbResultSet plansResult = session.executeQuery(plansStatement);
         String[][] plans = plansResult.getIDLRepresentation();
         plansStatement.close();

         VdbStatement baselinesStatement = session.createStatement(VtzxImportExportSQLList.sqlList.getSQLItem("GetBaselines").getStatement());
         VdbResultSet baselinesResult = session.executeQuery(baselinesStatement);
         String[][] baselines = baselinesResult.getIDLRepresentation();
         baselinesStatement.close();

         VdbStatement comparisonsStatement = session.createStatement(VtzxImportExportSQLList.sqlList.getSQLItem("GetComparisons").getStatement());
         VdbResultSet comparisonsResult = session.executeQuery(comparisonsStatement);
         String[][] comparisons = comparisonsResult.getIDLRepresentation();
         comparisonsStatement.close();

         // Each query result is read as columns owner, name, database, date, id.
         String values[][] = new String[plans.length + baselines.length  + comparisons.length][8];
         // Replaced on every call, so its length matches the table being returned.
         value_types = new int[plans.length + baselines.length + comparisons.length];

         // value_types: 1 = plan, 2 = baseline, 3 = comparison
         int value_index = 0;
        for (int i = 0; i < plans.length; i++) {
            values[i][0] = m_vtzMsgBundle.getMessage("8508", false); //Plan
            values[i][1] = plans[i][0];
            values[i][2] = plans[i][1];
            values[i][3] = plans[i][2];
            values[i][4] = plans[i][3];
            values[i][5] = plans[i][4];
            // For plans, i and value_index are equal, so i can index values directly.
            values[i][6] = value_index + "";
            value_types[value_index] = 1;
            value_index++;
        }
        for(int i=0; i < baselines.length;i++){
            values[value_index][0] =  m_vtzMsgBundle.getMessage("7034",false); //baseline
            values[value_index][1] = baselines[i][0];
            values[value_index][2] = baselines[i][1];
            values[value_index][3] = baselines[i][2];
            values[value_index][4] = baselines[i][3];
            values[value_index][5] = baselines[i][4];
            // Column 6 records the row's own index as text; with 2 plans and 1 baseline, the
            // baseline lands at index 2, with column 6 set to "2" and value_types[2] set to 2.
            values[value_index][6] = value_index + "";

            value_types[value_index] = 2;
            value_index++;
        }
        for(int i = 0; i < comparisons.length;i++){

                       values[value_index][0] =  "Comparison"; //comparison
                       values[value_index][1] = comparisons[i][0];
                       values[value_index][2] = comparisons[i][1];
                       values[value_index][3] = comparisons[i][2];
                       values[value_index][4] = comparisons[i][3];
                       values[value_index][5] = comparisons[i][4];
                       values[value_index][6] = value_index + "";
                       value_types[value_index] = 3;
                       value_index++;
        }

        // Empty results fall back to the single blank row that showSelectPage strips out.
        if (values.length > 0)
            return values;
        else
            return emptyResult;
        } finally {
            session.close();
        }
    }

    public void wizardValidatePage(WizardEvent wizardevent) {
    }

    /**
     * Both act on the grid's selection model directly; the frame argument is not used.
     */
    public void onselectAll(BufferedFrame frame) {
        mcw.getTable().getGrid().getGridSelection().selectAll();
    }
    public void onDeselectAll(BufferedFrame frame) {
        mcw.getTable().getGrid().getGridSelection().deselectAll();
    }

    /**
     * Builds parallel arrays (type, owner, name, id) from the selected rows and passes them
     * to VtzReposExport. An empty selection passes empty arrays.
     */
    public void onExport(BufferedFrame appFrame) {
        // The wait cursor is restored in the finally block after the export attempt.
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, appFrame);

        // Selected grid positions can differ from values indices, so each one is translated
        // through hidden column 6. For example, if grid row 0 holds "3" in column 6, then
        // types[0], owners[0], names[0] and ids[0] come from value_types[3] and values[3].
        int selected_rows[] = mcw.getTable().getGrid().getGridSelection().getSelectedRows();
        DataSource ds = mcw.getDataSource();

        int types[] = new int[selected_rows.length];
        String owners[] = new String[selected_rows.length];
        String names[] = new String[selected_rows.length];
        int ids[] = new int[selected_rows.length];
        int value_row_index;
      
        for(int i=0; i < selected_rows.length; i++){
            
            //get row of entire values array that corresponds to the selected id value.
            //since values are all string (saved in dataSource class) we have to get
            //the column where the id value is saved (column 6)
            
            value_row_index =  Integer.parseInt((String)ds.getData(6, selected_rows[i]));

            types[i] = value_types[value_row_index];
            owners[i] = values[value_row_index][1];
            names[i] = values[value_row_index][2];
            // Column 5 holds the query's id value as text and is parsed to int here.
            ids[i] = Integer.parseInt(values[value_row_index][5]);

        }
        try{
                // The export runs in this constructor; on any exception the stack trace is printed
                // and the application exits through VtzApp with message 9249 followed by the
                // exception text.
                new VtzReposExport(VtzApp.getRepositoryCredentials(), types, owners, names, ids, appFrame, m_appFrame, m_selectPageFrame);
                
        } catch(Exception exp){
            VxxtTRACE.stackTrace(exp);
            getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, false, m_vtzMsgBundle.getMessage("9249",false)+exp);
        } finally {
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, appFrame);
        }
    }

    public void onShow() {
        // Called when the page is shown; points the parent's help at this page's topic.
        getParent().setHelpBook("master");
        getParent().setHelpTopic("vtzIntroduction_page_Propagate");
    } // end method

    public void rowDeselected(GridEvent gridevent) {
        int selectedRows[] = mcw.getTable().getGrid().getGridSelection().getSelectedRows();
        enableDisableNext(selectedRows);
    }

    /**
     * A null selection disables Export in the frame, and any other result enables it; both row
     * listeners re-read the full selection instead of using the event.
     */
    public void enableDisableNext(int selectedRows[]) {
        if (selectedRows == null)
            m_selectPageFrame.setOK(false);
        else
            m_selectPageFrame.setOK(true);
    }

    public void rowDeselecting(GridEvent gridevent) {
    }

    public void rowSelected(GridEvent gridevent) {
        int selectedRows[] = mcw.getTable().getGrid().getGridSelection().getSelectedRows();
        enableDisableNext(selectedRows);
    }

    public void rowSelecting(GridEvent gridevent) {
    }

    public void setSelectPageFrame(VtzxExportFrame selectPageFrame)
    {
         m_selectPageFrame = selectPageFrame;
    }

    /**
     * Delegates to the frame, so setSelectPageFrame must have been called first.
     */
    public VtzApp getVtzApp() {
     return m_selectPageFrame.getVtzApp();
    } // end method
} // end class
