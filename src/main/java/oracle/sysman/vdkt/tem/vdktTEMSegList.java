/*
 * Shows a tablespace's segments in a sortable grid where segments can be marked for
 * reorganization, and runs a tablespace analysis or refresh behind a progress dialog. setData
 * copies the tablespace object's segment items into a sorted list, builds the grid once through
 * initMCW, and tells the empty-list listener when the list turns empty or non-empty. Grid row
 * selections and incoming selection events are kept in step through m_selected_segid and passed to
 * a single selection listener. tablespaceAnalysis builds the dialog, whose execute callback runs
 * refresh and/or analyze; analyze polls work-in-progress messages that drive m_progressState until
 * it reaches 5, 6, 7 or 8, and loads flags and report only on 6.
 */
package oracle.sysman.vdkt.tem;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.TwoImagePainter;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.TruncatingTextPainter;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.ExtractableSpreadTable;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPSteps;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdkt.rew.VdktReorgWizardSelectedItem;
import oracle.sysman.vdkt.utilities.reports.VdktReportTab;
import oracle.sysman.vt.dbapp.DbappCmdHandler;
import oracle.sysman.vtx.VtxProgressDialog;
import oracle.sysman.vtx.VtxProgressDialogClient;
import oracle.sysman.vtx.VtxProgressDialogStep;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implements its own grid, tab panel, table edit and progress dialog callbacks, so the one object
 * both owns the widgets and reacts to them; selection events from other views arrive through
 * vdktTEMSelectionListener.
 */
public class vdktTEMSegList extends EwtContainer
  implements vdktTEMSelectionListener, GridRowSelectListener, TabPanelListener, TableEditListener, VtxProgressDialogClient {
    private VbogTablespace m_vbotablespace = null;
    private vdktTEMMCW m_mcw = null;
    private vdktTEMSortedSegList m_seglist = null;
    private vdktTEMSelectionListener m_selection_listener = null;
    private vdktTEMSegListEmptyListener m_emptylist_listener = null;
    /**
     * Holds the m_id of the selected segment, which is its index in the tablespace's segment array
     * and not a grid row; -1 until something is selected.
     */
    private int m_selected_segid = -1;
    private TabPanel m_tabPanel = null;
    /**
     * Both flags are cleared by every setData; the analysis flag is set by updateSegListUI and the
     * report flag by updateReport.
     */
    private boolean m_isAnalysisValid = false;
    private boolean m_isReportValid = false;
    private WebApplication m_container = null;
    /**
     * -1 means no column chosen yet; the first setData replaces it with the name column, and later
     * calls keep whatever column was set.
     */
    private int m_sortColumn = -1;
    private boolean m_sortAscending = true;
    private boolean m_isDirectConnect;
    private VdbIDLSession m_session = null;
    private MessageBundle m_msgBundle = null;
    private VtxProgressDialog m_progress = null;
    /**
     * Written by work-in-progress messages through updateCurrentState and by processError (state
     * 5), and reset to -1 before each dialog; all access goes through the synchronized accessors.
     */
    private int m_progressState = -1;
    /**
     * Chosen on each tablespaceAnalysis call and read by createProgressDialog and execute, so the
     * dialog's step list and the work done match.
     */
    private boolean m_refresh = false;
    private boolean m_coalesce = false;
    private vdktTEMMapPage m_map = null;
    /**
     * Set only after a non-refresh analysis completes and never cleared in this class; from then
     * on a refresh also shows the analysis steps and reruns analyze.
     */
    private boolean m_analysisSuccess = false;
    private boolean m_cancelledProgress = false;
    /**
     * Index of the tab page that is cast to VdktReportTab to show the analysis report.
     */
    private static final int REPORT_PAGE = 1;
    /**
     * Column widths given to setColumnWidth in initMCW; the next-extent and pct-increase widths
     * are applied only to dictionary-managed tablespaces.
     */
    private static final int IN_REORG_WIDTH = 50;
    private static final int EMPTY_WIDTH = 1;
    private static final int ANALYSIS_WIDTH = 55;
    private static final int TYPE_WIDTH = 50;
    private static final int STRING_WIDTH = 251;
    private static final int NUMBER_WIDTH = 80;
    private static final int ROW_HEADER_WIDTH = 18;
    /**
     * Column counts summed in initMCW: a locally managed tablespace over an OMS connection gets 6
     * + 2 = 8 columns, a dictionary-managed one 8 + 2 = 10, and a locally managed one on a direct
     * connection only 6.
     */
    private static final int COLUMNS_LOCAL = 6;
    private static final int COLUMNS_DICTIONARY = 8;
    private static final int COLUMNS_OMS_CONNECT = 2;
    private static final int COLUMNS_DIRECT_CONNECT = 0;

    /**
     * Collaborators are stored before setData because initMCW reads the connection mode and the
     * empty-list listener may be called at once; m_seglist is still null here, so getLength gives
     * -1 and an empty tablespace fires LIST_EMPTY during construction.
     */
    protected vdktTEMSegList(VbogTablespace vbotablespace, WebApplication container, VdbIDLSession session, vdktTEMSegListEmptyListener emptylist_listener, vdktTEMMapPage map, boolean isDirectConnect) throws VboInsufficientInitException {
        super();

        m_container = container;
        m_session = session;
        m_emptylist_listener = emptylist_listener;
        m_map = map;
        m_isDirectConnect = isDirectConnect;

        m_msgBundle = vdktTEMApp.s_msgBundle;

        setData(vbotablespace);

    }



    /**
     * Only one selection listener is kept; a later call replaces the earlier one.
     */
    public void setListener(vdktTEMSelectionListener handler) {

        m_selection_listener = handler;

    }



    /**
     * Rebuilds the whole list from the tablespace object on each call; the earlier length is
     * captured first so the empty and non-empty transitions can be detected afterwards.
     */
    public void setData(VbogTablespace vbotablespace) throws VboInsufficientInitException {

        int initLength = getLength();

        m_vbotablespace = vbotablespace;
        VbogTEMSegmentItem[] seglist = m_vbotablespace.getSegList();
        // The argument differs by connection mode; updateSegListUI passes the same value to
        // sortWithMask, so the two must stay paired.
        if (m_isDirectConnect) {

            m_seglist = new vdktTEMSortedSegList(256, m_isDirectConnect);

        } else {

            m_seglist = new vdktTEMSortedSegList(1024, m_isDirectConnect);

        }

        int voffsets_length = seglist.length;
        for (int i = 0; i < voffsets_length; i++) {

            // Each item gets its array index as id, which setInReorg and the analysis flags use;
            // it starts unmarked for reorganization with analysis value -1.
            vdktTEMSegItem item = new vdktTEMSegItem(i, false, -1, seglist[i].type, seglist[i].owner_name_partition, seglist[i].blocks, seglist[i].extents, seglist[i].maxExtents, seglist[i].nextExtent, seglist[i].pctIncrease);
            m_seglist.addElement(item);

        }

        // The grid is built only on the first call; later calls reuse its data source and just
        // swap in the new items.
        if (m_mcw == null) {

            initMCW();

        }

        vdktTEMDataSource tem_ds = (vdktTEMDataSource) m_mcw.getGrid().getDataSource();
        if (m_sortColumn == -1) {

            m_sortColumn = tem_ds.getColumnName();

        }
        // The data source is handed m_seglist itself, and the row-based lookups in this class read
        // m_seglist by row, so sorting is relied on to keep grid rows and list positions the same.
        tem_ds.setDataItems(m_seglist);
        tem_ds.sort(m_sortColumn, m_sortAscending);

        // Fires LIST_EMPTY when the list goes from never loaded (-1) or non-empty to 0, and
        // LIST_NOT_EMPTY when it goes from 0 to non-empty; for example 3 segments then 5 fires
        // nothing, while 3 then 0 fires LIST_EMPTY.
        if ((getLength() == 0) && ((initLength == -1) || (initLength > 0))) {

            vdktTEMSegListEmptyEvent event = new vdktTEMSegListEmptyEvent(this, vdktTEMSegListEmptyEvent.LIST_EMPTY);

            if (m_emptylist_listener != null) {

                m_emptylist_listener.handleListEmptyEvent(event);

            }

        } else if ((getLength() > 0) && (initLength == 0)) {

            vdktTEMSegListEmptyEvent event_off = new vdktTEMSegListEmptyEvent(this, vdktTEMSegListEmptyEvent.LIST_NOT_EMPTY);

            if (m_emptylist_listener != null) {

                m_emptylist_listener.handleListEmptyEvent(event_off);

            }

        }

        // New items carry no analysis results, so the earlier analysis and report no longer
        // describe the list.
        m_isAnalysisValid = false;
        m_isReportValid = false;

    }



    /**
     * Returns null both for an empty list and when no item is marked; otherwise wraps the schema
     * object name and type that validation stored on each marked item.
     */
    public Vector getSelectedItems() {

        if (m_seglist.size() == 0) {

            return null;

        }

        Vector reorg_list = null;

        for (int i = 0; i < m_seglist.size(); i++) {

            vdktTEMSegItem item = (vdktTEMSegItem) m_seglist.elementAt(i);

            if (item.m_in_reorg) {

                if (reorg_list == null) {

                    reorg_list = new Vector();

                }

                VdktReorgWizardSelectedItem segitem = new VdktReorgWizardSelectedItem(item.m_schemaObjectName, item.m_schemaObjectType);
                reorg_list.addElement(segitem);

            }

        }

        return reorg_list;

    }



    /**
     * Takes effect only on the next setData, which re-sorts by these values.
     */
    public void setSortColumn(int col) {

        m_sortColumn = col;

    }



    public void setSortAscending(boolean ascending) {

        m_sortAscending = ascending;

    }



    /**
     * True when exactly one of the two lists is null or both exist with different sizes; two lists
     * of equal size count as needing no reinit even if their contents differ, and two nulls give
     * false.
     */
    protected boolean needReinit(vdktTEMSortedSegList seglist) {

        return (
                (seglist != null) &&
                (m_seglist != null) &&
                (seglist.size() != m_seglist.size())
               ) ||
            ((seglist == null) && (m_seglist != null)) ||
            ((seglist != null) && (m_seglist == null));

    }



    public int getSelectedSegId() {

        return m_selected_segid;

    }



    /**
     * Converts the grid row into a segment id and tells the selection listener, so other views
     * follow the grid.
     */
    public void rowSelected(GridEvent event) {

        updateSelection(event.getRow());

    }



    public void rowSelecting(GridEvent event) {

    }



    public void rowDeselecting(GridEvent event) {

    }



    public void rowDeselected(GridEvent event) {

    }



    public void cellEditing(TableEvent event) {

        // do nothing

    }



    /**
     * Acts only on the in-reorg column; the new checkbox value is read back from the data source
     * for the edited row.
     */
    public void cellEdited(TableEvent event) {

        vdktTEMDataSource tem_ds = (vdktTEMDataSource) m_mcw.getGrid().getDataSource();

        int col_edited = event.getColumn();
        if (col_edited == tem_ds.getColumnInReorg()) {

            int row = event.getRow();
            boolean in_reorg = ((Boolean) tem_ds.getData(col_edited, row)).booleanValue();
            String mapped2 = (String) tem_ds.getData(tem_ds.getColumnName(), row);
            vdktTEMSegItem item = (vdktTEMSegItem) m_seglist.elementAt(row);

            try {

                // Only a newly checked box is validated; unchecking goes straight to storing
                // false.
                if (in_reorg) {

                    BufferedFrame frame = (BufferedFrame) getFrame();
                    VdktReorgWizardSelectedItem reorg_item = new VdktReorgWizardSelectedItem(item.m_name, item.m_type, true);

                    try {

                        // A null result means the object cannot be reorganized, so the checkbox is
                        // reset; otherwise the returned name and type are kept for
                        // getSelectedItems.
                        reorg_item = DbappCmdHandler.validateReorganizeObject(frame, m_session, reorg_item, false);
                        if (reorg_item == null) {

                            in_reorg = false;
                            // Writing the value back to the data source is what reverts the
                            // checkbox on screen.
                            tem_ds.setData(col_edited, row, new Boolean(in_reorg));

                        } else {

                            VxxtTRACE.out("vdktTEMSegList.cellEdited: segment mapped to: " + reorg_item.getName() + " : " + reorg_item.getType());
                            item.m_schemaObjectName = reorg_item.getName();
                            item.m_schemaObjectType = reorg_item.getType();

                        }

                    } catch (VxxValidationException ve) {

                        // On a validation failure the reason is shown and the checkbox is reset
                        // the same way as for a null result.
                        vdktTEMApp.showAlert(frame, ve.reason, 2, 1);
                        // revert non-db values changed in the table
                        in_reorg = false;
                        tem_ds.setData(col_edited, row, new Boolean(in_reorg));

                    }

                }

                // Both the local item and the tablespace object are updated; the tablespace object
                // is addressed by item id, not row, since rows follow the sort order.
                item.m_in_reorg = in_reorg;
                // call into VBO
                m_vbotablespace.setInReorg(item.m_id, in_reorg);

            } catch (VboInsufficientInitException ie) {

                // The missing-init code is formatted into message 2013 of the Vto bundle and shown
                // as an alert; the item keeps whatever flag it had before.
                VxxtTRACE.out("VboInsufficientInitException: vdktTEMSegList.cellEdited: " + ie.necessaryInit);
                Object[] obj = new Object[1];
                obj[0] = new Integer(ie.necessaryInit);
                String message = MessageBundle.getMessageBundle("Vto").getMessage(
                        "2013", true, obj);
                vdktTEMApp.showAlert(getFrame(), message, 0,
                        1);
            }

        }

    }



    /**
     * Runs only when the state is 6; the cancel button is disabled while the report is regenerated
     * and fetched, and the report bytes are turned into text with the platform default charset.
     */
    private void updateReport() {

        boolean analysisSuccess = (getProgressState() == 6);
        VbogTablespace vbotablespace = m_vbotablespace;
        if (analysisSuccess) {

            VdktReportTab dtadmin_page = (VdktReportTab) m_tabPanel.getPage(REPORT_PAGE);
            byte[] report_buf = null;

            try {

                m_progress.enableCancelButton(false);
                updateProgress(m_msgBundle.getMessage("4166", false));
                m_vbotablespace.updateAnalysisReport();
                updateProgress(m_msgBundle.getMessage("4167", false));
                dtadmin_page.setText(new String(m_vbotablespace.getAnalysisReport()));
                m_isReportValid = true;
                m_progress.enableCancelButton(true);

            } catch (VboInsufficientInitException ie) {

                // Either failure goes to processError, which sets state 5 and shows the message in
                // the dialog.
                VxxtTRACE.out("VboInsufficientInitException: vdktTEMSegList.UpdateReport(): " + ie.necessaryInit);
                Object[] obj = new Object[1];
                obj[0] = new Integer(ie.necessaryInit);
                String message = MessageBundle.getMessageBundle("Vto").getMessage(
                        "2013", true, obj);
                processError(message, m_progress);

            } catch (VboInitFailureException ve) {

                VxxtTRACE.out("VboInitFailureException:  vdktTEMSegList.UpdateReport(): " + ve.reason);
                processError(ve.reason, m_progress);

            }

        }

    }



    public void tabPanelSelectionChanging(TabPanelEvent event) {

        // do nothing

    }



    /**
     * Switches the help topic for the tab panel and for the map view to match the tab now showing.
     */
    public void tabPanelSelectionChanged(TabPanelEvent event) {

        if (event.getPage().getIndex() == REPORT_PAGE) {

            setHelpBookNTopic("vdkttemTablespace_Analysis_Report_Tab");

        } else {

            setHelpBookNTopic("vdkttemTablespace_Map");

        }

    }



    /**
     * Does nothing without a listener; otherwise wraps the segment id in a selection event with id
     * 2001.
     */
    public void sendSelectionEvent(int segid) {

        if (m_selection_listener == null) {

            return;

        }

        vdktTEMSelectionEvent event = new vdktTEMSelectionEvent(this, 2001, segid);
        m_selection_listener.handleSelectionEvent(event);

    }



    /**
     * Returns -1 before any list has been loaded, so setData can tell a first load from a list
     * that was already empty.
     */
    public int getLength() {

        return (m_seglist == null) ? -1 : m_seglist.size();

    }



    /**
     * Called by other views; stores their segment id and mirrors it in the grid.
     */
    public void handleSelectionEvent(vdktTEMSelectionEvent event) {

        m_selected_segid = event.getSegID();
        handleSelection();

    }



    /**
     * An id not found in the list, for example one removed by a refresh, clears the grid selection
     * instead.
     */
    public void handleSelection() {

        int sel = m_seglist.searchById(m_selected_segid);
        if (sel != -1) {

            setSelection(sel);

        } else {

            m_mcw.getGrid().getGridSelection().deselectAll();

        }

    }



    /**
     * Only the first selected row is compared; when it already matches, the grid would report no
     * new selection, so the listener is notified directly.
     */
    protected void setSelection(int sel) {

        GridSelection grid_sel = m_mcw.getGrid().getGridSelection();

        if ((grid_sel.getSelectedRows() != null) &&
            (grid_sel.getSelectedRows()[0] == sel)) {

            // row is already selected, so notify the listeners directly
            updateSelection(sel);

        } else {

            // The row is scrolled to the top only when it is not already visible.
            grid_sel.setRowSelected(sel, true);
            // scroll the selected row into view
            if (m_mcw.getGrid().isRowOnScreen(sel) == false) {

                m_mcw.getTable().setFirstRowOnScreen(sel);

            }

        }

    }



    /**
     * The row must be within the list; Vector.elementAt throws for an out-of-range index.
     */
    protected int getSegmentId(int row) {

        return ((vdktTEMSegItem) m_seglist.elementAt(row)).m_id;

    }



    protected void updateSelection(int sel) {

        m_selected_segid = getSegmentId(sel);
        sendSelectionEvent(m_selected_segid);

    }



    /**
     * Builds the grid widget, its column headers, painters, input handlers and widths; the column
     * set depends on whether the tablespace is locally managed and whether the connection is
     * direct.
     */
    private void initMCW() {

        ArrayOneDDataSource table_header_ds = null;
        vdktTEMDataSource tem_ds = null;
        String[] table_names = null;
        int length = getLength();
        boolean isLocal = false;

        try {

            // If the tablespace object is not initialised the failure is only traced and the
            // tablespace is treated as dictionary-managed.
            isLocal = m_vbotablespace.isLocal();

        } catch (VboInsufficientInitException ie) {

            VxxtTRACE.out("VboInsufficientInitException: vdktTEMSegList.initMCW: " + ie.necessaryInit);

        }

        if (m_mcw != null) {

            table_header_ds = (ArrayOneDDataSource) (m_mcw.getTable().getColumnHeader().getDataSource());
            tem_ds = (vdktTEMDataSource) m_mcw.getGrid().getDataSource();

        } else {

            MessageBundle msgbundle = vdktTEMApp.s_msgBundle;
            int count = (isLocal == true) ? COLUMNS_LOCAL : COLUMNS_DICTIONARY;
            count += ((m_isDirectConnect == false) ? COLUMNS_OMS_CONNECT : COLUMNS_DIRECT_CONNECT);
            table_names = new String[count];
            int i = 0;
            // Non-direct connections put the in-reorg column and a blank-headed narrow column
            // first, then six common columns, then two more for dictionary-managed tablespaces,
            // for 10 names in that case.
            if (m_isDirectConnect == false) {

                table_names[i++] = msgbundle.getMessage("3028", false);
                table_names[i++] = "";

            }
            table_names[i++] = msgbundle.getMessage("3029", false);
            table_names[i++] = msgbundle.getMessage("3030", false);
            table_names[i++] = msgbundle.getMessage("3031", false);
            table_names[i++] = msgbundle.getMessage("3033", false);
            table_names[i++] = msgbundle.getMessage("3032", false);
            table_names[i++] = msgbundle.getMessage("3034", false);
            if (isLocal == false) {

                table_names[i++] = msgbundle.getMessage("3035", false);
                table_names[i++] = msgbundle.getMessage("3036", false);

            }
            table_header_ds = new ArrayOneDDataSource(table_names);
            tem_ds = new vdktTEMDataSource(count, length, m_isDirectConnect, isLocal);

        }

        // One blank row label per segment, so this must run after m_seglist has been filled, as
        // setData does.
        ArrayOneDDataSource row_header_ds = new ArrayOneDDataSource(new String[length]);
        m_mcw = new vdktTEMMCW(tem_ds, table_header_ds, row_header_ds, this);

        m_mcw.getGrid().setDefaultPainter(new TruncatingTextPainter());

        ImageBundle imagebundle = new ImageBundle("VdktTEM");
        Image in_reorg_image1 = imagebundle.getImage("1020");
        Image in_reorg_image2 = imagebundle.getImage("1021");
        FixedAlignmentPainter image_painter = new FixedAlignmentPainter(new ImagePainter(0));
        // The in-reorg column is painted with two images chosen by the cell's boolean value.
        FixedAlignmentPainter in_reorg_image_painter = new FixedAlignmentPainter(new TwoImagePainter(in_reorg_image1, in_reorg_image2));

        Grid grid = m_mcw.getGrid();
        ExtractableSpreadTable table = m_mcw.getTable();

        // The in-reorg column gets a painter and a boolean editor, and edit events are registered,
        // only for non-direct connections; on a direct connection the grid has no in-reorg column.
        if (m_isDirectConnect == false) {

            grid.setColumnPainter(tem_ds.getColumnInReorg(), in_reorg_image_painter);
            grid.setColumnCellInputHandler(tem_ds.getColumnInReorg(), BooleanInputHandler.getCellInputHandler());

        }

        grid.setColumnPainter(tem_ds.getColumnAnalysis(), image_painter);
        grid.setColumnPainter(tem_ds.getColumnType(), image_painter);

        grid.addRowSelectListener(this);
        grid.setHorizontalSeparatorsVisible(true);
        grid.setVerticalSeparatorsVisible(true);
        grid.setToolTipValue(vdktTEMGridToolTipClient.getToolTipClient());

        table.setRowHeaderVisible(true);
        table.setRowHeaderWidth(ROW_HEADER_WIDTH);
        if (m_isDirectConnect == false) {

            table.addEditListener(this);

        }

        if (m_isDirectConnect == false) {

            table.setColumnWidth(tem_ds.getColumnInReorg(), IN_REORG_WIDTH);
            table.setColumnWidth(tem_ds.getColumnEmpty(), EMPTY_WIDTH);

        }
        table.setColumnWidth(tem_ds.getColumnAnalysis(), ANALYSIS_WIDTH);
        table.setColumnWidth(tem_ds.getColumnType(), TYPE_WIDTH);
        table.setColumnWidth(tem_ds.getColumnName(), STRING_WIDTH);
        table.setColumnWidth(tem_ds.getColumnBlocks(), NUMBER_WIDTH);
        table.setColumnWidth(tem_ds.getColumnExtents(), NUMBER_WIDTH);
        table.setColumnWidth(tem_ds.getColumnMaxExtents(), NUMBER_WIDTH);
        if (isLocal == false) {

            table.setColumnWidth(tem_ds.getColumnNextExtent(), NUMBER_WIDTH);
            table.setColumnWidth(tem_ds.getColumnPctIncrease(), NUMBER_WIDTH);

        }

        // A one-by-one GridLayout makes the grid fill this container.
        add(m_mcw);
        setLayout(new GridLayout(1, 1));

    }



    /**
     * Returns null when the id is not in the current list.
     */
    protected String getSegName(int segid) {

        String seg_name = null;

        int loc = m_seglist.searchById(segid);
        if (loc != -1) {

            seg_name = ((vdktTEMSegItem) m_seglist.elementAt(loc)).m_name;

        }

        return seg_name;

    }



    /**
     * Synchronized so every read and write of the state goes through this object's lock, including
     * the polling loop in analyze.
     */
    public synchronized void setProgressState(int state) {

        m_progressState = state;

    }



    public synchronized int getProgressState() {

        return m_progressState;

    }



    /**
     * A non-refresh call is a real-time analysis; after the dialog is built and shown, the result
     * is true only if the state is 6, and only then does a real-time call set m_analysisSuccess.
     */
    public boolean tablespaceAnalysis(boolean refresh, boolean coalesce) {

        boolean isCompleted = true;
        int state = 0;
        boolean isRealTimeRequest = true;

        m_refresh = refresh;
        m_coalesce = coalesce;
        isRealTimeRequest = (m_refresh == false);
        createProgressDialog();
        isCompleted = (getProgressState() == 6);
        if (isCompleted && isRealTimeRequest) {

            m_analysisSuccess = true;

        }

        return isCompleted;

    }



    /**
     * Reloads the tablespace object, rebuilds the list (which may fire empty-list events),
     * reselects the first row and redraws the map; any failure is reported through processError.
     */
    private void refresh() {

        try {

            m_vbotablespace.reinit();
            setData(m_vbotablespace);
            selectFirstRow();
            m_map.refresh(m_vbotablespace);

        } catch (VboInitFailureException ve) {

            VxxtTRACE.out("VboInitFailureException: vdktTEMAppComponent.refresh(): " + ve.reason);
            processError(ve.reason, m_progress);

        } catch (VboInsufficientInitException ie) {

            VxxtTRACE.out("vdktTEMAppComponent: VboInsufficientInitException: " + ie.necessaryInit);
            Object[] obj = new Object[1];
            obj[0] = new Integer(ie.necessaryInit);
            String message = MessageBundle.getMessageBundle("Vto").getMessage(
                    "2013", true, obj);
            processError(message, m_progress);

        }

    }



    /**
     * With no segments it returns at once and leaves the state unchanged, so execute still reports
     * success.
     */
    private void analyze() throws InterruptedException {

        if (m_seglist.size() == 0) {

            return;

        }

        try {

            m_vbotablespace.doTEMAnalysis();

            // The default report header is shown while the analysis runs, and replaced by
            // updateReport when it completes.
            VdktReportTab dtadmin_page = (VdktReportTab) m_tabPanel.getPage(REPORT_PAGE);
            StringBuffer header = vdktTEMAppComponent.getDefaultReport();
            if ((dtadmin_page != null) && (header != null)) {

                dtadmin_page.setText(header.toString());

            }

            // poll the work-in-progress messages until the analysis reaches a final state
            while ((getProgressState() != 6) && (getProgressState() != 7) && (getProgressState() != 8) && (getProgressState() != 5)) {

                try {

                    Thread.sleep(1000);
                    sendWipToDialog(m_vbotablespace.getWIPMessages());

                } catch (InterruptedException ie) {

                }

            }

            // Only a completed analysis loads the segment flags and the report, with cancel
            // disabled, before the dialog moves to its last step.
            if (getProgressState() == 6) {

                m_progress.enableCancelButton(false);

                updateSegListUI();
                updateReport();
                m_progress.nextStep();

            }

        } catch (VboInsufficientInitException ie) {

            VxxtTRACE.out("VboInsufficientInitException: vdktTEMSegList.getAnalysis(): " + ie.necessaryInit);
            Object[] obj = new Object[1];
            obj[0] = new Integer(ie.necessaryInit);
            String message = MessageBundle.getMessageBundle("Vto").getMessage(
                    "2013", true, obj);
            processError(message, m_progress);

        }

    }



    /**
     * Type 1 messages set the state and advance the dialog, type 2 add a detail line, type 3 stops
     * handling the rest of this batch, and other types are ignored.
     */
    private void sendWipToDialog(VbogTEMWIPMessage[] wip_list) {

        for (int i = 0; i < wip_list.length; i++) {

            VbogTEMWIPMessage wip = wip_list[i];

            switch (wip.message_type) {

                case 1:
                    updateCurrentState(wip.state, wip.message);
                    break;

                case 2:
                    updateProgress(wip.message);
                    break;

                case 3:
                    return;

            }

        }

    }



    /**
     * Copies analysis and in-reorg flags by index into the list, so nothing happens unless the
     * flag count equals the list size; in that case the analysis stays marked invalid.
     */
    public void updateSegListUI() throws VboInsufficientInitException {

        int[] analysis_flags = null;
        boolean[] in_reorg_flags = null;

        m_vbotablespace.updateInReorgFlags();
        analysis_flags = m_vbotablespace.getAnalysisFlags();
        in_reorg_flags = m_vbotablespace.getInReorgFlags();
        if (analysis_flags.length == m_seglist.size()) {

            // The list is sorted with the same value it was built with before the flags are copied
            // by position.
            if (m_isDirectConnect == true) {

                m_seglist.sortWithMask(256);

            } else {

                m_seglist.sortWithMask(1024);

            }

            if (m_isDirectConnect == false) {

                m_vbotablespace.updateInReorgFlags();
                in_reorg_flags = m_vbotablespace.getInReorgFlags();
                for (int i = 0; i < analysis_flags.length; i++) {

                    vdktTEMSegItem item = (vdktTEMSegItem) m_seglist.elementAt(i);
                    item.m_analysis = analysis_flags[i];
                    item.m_in_reorg = in_reorg_flags[i];
                    // check if the segment name changed.
                    if (item.m_in_reorg == true) {

                        VdktReorgWizardSelectedItem reorg_item = new VdktReorgWizardSelectedItem(item.m_name, item.m_type, true);

                        try {

                            reorg_item = DbappCmdHandler.validateReorganizeObject((BufferedFrame) getFrame(), m_session, reorg_item, false);
                            if (reorg_item == null) {

                                item.m_in_reorg = false;
                                m_vbotablespace.setInReorg(item.m_id, false);

                            } else {

                                VxxtTRACE.out("+++++ In vdktTEMSegList.updateSegListUI(): segment mapped to: " + reorg_item.getName() + " : " + reorg_item.getType());
                                item.m_schemaObjectName = reorg_item.getName();
                                item.m_schemaObjectType = reorg_item.getType();

                            }

                        } catch (VxxValidationException ve) {

                            item.m_in_reorg = false;
                            m_vbotablespace.setInReorg(item.m_id, false);

                        }

                    }

                }

            } else {

                // On a direct connection only the analysis values are copied, since there is no
                // in-reorg column.
                for (int i = 0; i < analysis_flags.length; i++) {

                    ((vdktTEMSegItem) m_seglist.elementAt(i)).m_analysis = analysis_flags[i];

                }

            }

            // Sorts the grid by the analysis column ascending and selects the first row, which
            // also notifies the selection listener.
            vdktTEMDataSource table_ds = (vdktTEMDataSource) m_mcw.getGrid().getDataSource();
            table_ds.sort(table_ds.getColumnAnalysis(), true);
            setSelection(0);
            m_isAnalysisValid = true;

        }

    }



    public Frame getFrame() {

        return m_container.getFrame();

    }



    /**
     * Also selects the first row, so the selection listener is told about it as soon as the panel
     * exists.
     */
    public void setTabPanel(TabPanel tabPanel) {

        m_tabPanel = tabPanel;
        selectFirstRow();

    }



    public void selectFirstRow() {

        if (getLength() > 0) {

            m_selected_segid = getSegmentId(0);
            setSelection(0);

        }

    }



    public OneDDataSource getColumnHeader() {

        return m_mcw.getTable().getColumnHeader().getDataSource();

    }



    public vdktTEMSortedSegList getSegList() {

        return m_seglist;

    }



    protected boolean isAnalysisValid() {

        return m_isAnalysisValid;

    }



    protected boolean getDirectConnect() {

        return m_isDirectConnect;

    }



    /**
     * Needs m_tabPanel to be set, and forwards the topic to the selection listener, which the
     * casts expect to be a vdktTEMMap or a vdktTEMMapList.
     */
    protected void setHelpBookNTopic(String help_topic) {

        m_tabPanel.setHelpBook("vdkttem");
        m_tabPanel.setHelpTopic(help_topic);

        if (m_selection_listener instanceof vdktTEMMap) {

            ((vdktTEMMap) m_selection_listener).setHelpBookNTopic(help_topic);

        } else {

            ((vdktTEMMapList) m_selection_listener).setHelpBookNTopic(help_topic);

        }

    }



    /**
     * Resets the state to -1 first so a final state left by an earlier run cannot end the new
     * polling loop at once.
     */
    private void createProgressDialog() {

        setProgressState(-1);

        ImageBundle image_bundle = new ImageBundle("VdktTEM");
        String title = m_msgBundle.getMessage("4154", false);

        m_progress = new VtxProgressDialog((BufferedFrame) getFrame(), title, this);
        m_progress.setHelpProvider(((BufferedFrame) getFrame()).getHelpProvider());
        m_progress.setHelpBook("vdkttem");
        m_progress.setHelpTopic("vdkttemTablespace_Map_Work_In_Progress_Dialog");

        try {

            m_vbotablespace.setRefresh(m_refresh);
            VbogTEMWIPSteps steps = m_vbotablespace.getWIPSteps();

            // the steps shown depend on the status of each work step
            Vector add_steps = new Vector(7);

            // Step order is coalesce, then refresh or tablespace data collection, then row
            // chaining, index fragmentation and two analysis steps; execute and updateCurrentState
            // advance through them in this order.
            if (m_coalesce == true) {

                add_steps.addElement(
                    new VtxProgressDialogStep()
                    {



                        public String getDescription() {

                            return (m_msgBundle.getMessage("3022", false));

                        }



                        public int getBounds() {

                            return 0;

                        }

                    });

            }

            // A refresh shows only its own step unless an earlier analysis succeeded; a status of
            // 1 leaves a data-collection or analysis step out of the list.
            if (m_refresh == true) {

                add_steps.addElement(
                        new VtxProgressDialogStep()
                        {



                            public String getDescription() {

                                return (m_msgBundle.getMessage("4145", false));

                            }



                            public int getBounds() {

                                return 0;

                            }

                        });

            } else if (steps.data_collection_tablespace != 1) {

                add_steps.addElement(
                        createStatusStep(steps.data_collection_tablespace, m_msgBundle.getMessage("4149", false)));

            }

            if ((m_refresh == false) || (m_analysisSuccess == true)) {

                if (steps.data_collection_rowchaining != 1) {

                    add_steps.addElement(
                            createStatusStep(steps.data_collection_rowchaining, m_msgBundle.getMessage("4150", false)));

                }

                if (steps.data_collection_indexfrag != 1) {

                    add_steps.addElement(
                            createStatusStep(steps.data_collection_indexfrag, m_msgBundle.getMessage("4151", false)));

                }

                if (steps.analysis != 1) {

                    add_steps.addElement(
                            new VtxProgressDialogStep()
                            {



                                public String getDescription() {

                                    return (m_msgBundle.getMessage("4152", false));

                                }



                                public int getBounds() {

                                    return 0;

                                }

                            });

                    add_steps.addElement(
                            new VtxProgressDialogStep()
                            {



                                public String getDescription() {

                                    return (m_msgBundle.getMessage("4153", false));

                                }



                                public int getBounds() {

                                    return 0;

                                }

                            });

                }

            }

            // The Vector is copied into the array form that create expects.
            VtxProgressDialogStep[] progress_list = new VtxProgressDialogStep[add_steps.size()];
            for (int i = 0; i < add_steps.size(); i++) {

                progress_list[i] = (VtxProgressDialogStep) add_steps.elementAt(i);

            }

            Image icon = image_bundle.getImage("1055");
            m_progress.create(true, icon, null, progress_list);
            m_progress.setVisible(true);

        } catch (VboInsufficientInitException ie) {

            VxxtTRACE.out("VboInsufficientInitException: vdktTEMSegList.getAnalysis(): " + ie.necessaryInit);
            Object[] obj = new Object[1];
            obj[0] = new Integer(ie.necessaryInit);
            String message = MessageBundle.getMessageBundle("Vto").getMessage(
                    "2013", true, obj);
            processError(message, m_progress);

        }

    }



    /**
     * A status of 2 picks one of two headers depending on whether this is a refresh, and any other
     * status a third; the header is prefixed to the given message.
     */
    public VtxProgressDialogStep createStatusStep(short status, String message) {

        VbogTablespace vbotablespace = m_vbotablespace;
        String header = null;

        if (status == 2) {

            if (m_refresh == false) {

                header = m_msgBundle.getMessage("4147", false);

            } else {

                header = m_msgBundle.getMessage("4146", false);

            }

        } else {

            header = m_msgBundle.getMessage("4148", false);

        }

        final String str = new String((header + message));
        VtxProgressDialogStep step = new VtxProgressDialogStep()
        {



            public String getDescription() {

                return (str);

            }



            public int getBounds() {

                return 0;

            }

        };

        return step;

    }



    /**
     * For any non-final state the dialog moves to its next step and echoes that step's
     * description; state 5 also shows the message through processError.
     */
    private void updateCurrentState(int state, String message) {

        setProgressState(state);
        if ((getProgressState() == 6) ||
            (getProgressState() == 5) ||
            (getProgressState() == 7) ||
            (getProgressState() == 8)) {

            // final state: no further step to advance to
        } else {

            Thread th = null;
            try {

                m_progress.nextStep();
                VtxProgressDialogStep step = m_progress.getCurrentStep();
                if (step != null) {

                    m_progress.addText(step.getDescription() + "...");

                }

            } catch (InterruptedException e) {

            }

        }

        if (getProgressState() == 5) {

            processError(message, m_progress);

        }

    }



    /**
     * Detail lines are indented by four spaces, setting them apart from the step lines that end in
     * "...".
     */
    private void updateProgress(String message) {

        message = new StringBuffer().append("    ").append(message).toString();

        if (m_progress != null) {

            m_progress.addText(message);

        }

    }



    public ImageLoader getImageLoader() {

        return m_container;

    }



    /**
     * Called by the dialog to do the work: a refresh runs with cancel disabled and is followed by
     * analyze only after an earlier successful analysis, while a plain request runs analyze
     * directly.
     */
    public boolean execute(VtxProgressDialog progress) throws Exception {

        boolean isCompleted = true;

        m_cancelledProgress = false;
        if (progress.getCurrentStep() != null) {

            progress.addText(progress.getCurrentStep().getDescription() + "...");

        }

        // With coalesce requested the dialog moves past the first step before the refresh or
        // analysis begins.
        if (m_coalesce == true) {

            progress.nextStep();
            progress.addText(progress.getCurrentStep().getDescription() + "...");

        }

        if (m_refresh == true) {

            progress.enableCancelButton(false);
            refresh();
            progress.enableCancelButton(true);
            if (m_analysisSuccess == true) {

                analyze();

            }

        } else {

            analyze();

        }

        // Returns false only when processError has set state 5; states 7 and 8 still count as
        // completed.
        isCompleted = getProgressState() != 5;
        return isCompleted;

    }



    public void cancelCleanup(VtxProgressDialog progress) {

        // do nothing

    }



    /**
     * Picks the message by whether the analysis results were loaded and, if they were, by
     * connection mode.
     */
    public String getProcessingDoneMessage() {

        if (m_isAnalysisValid == false) {

            return m_msgBundle.getMessage("4156", false);

        } else if (m_isDirectConnect) {

            return m_msgBundle.getMessage("4157", false);

        } else {

            return m_msgBundle.getMessage("4158", false);

        }

    }



    public String getProcessingFailedMessage() {

        return m_msgBundle.getMessage("4159", false);

    }



    /**
     * Setting state 5 ends the polling loop in analyze and makes execute report failure; the given
     * dialog must not be null.
     */
    private void processError(String message, VtxProgressDialog progress) {

        VbogTablespace vbotablespace = m_vbotablespace;
        setProgressState(5);
        vdktTEMApp.showAlert(getFrame(), message, 0, 1);
        progress.addText(message);

    }



    /**
     * Besides returning the text, it flags the cancel and asks the tablespace object to stop the
     * analysis; because the return is in finally, the message is still returned when
     * cancelAnalysis fails.
     */
    public String getCancellingMessage() {

        String message = m_msgBundle.getMessage("4155", false);
        m_cancelledProgress = true;
        try {

            m_vbotablespace.cancelAnalysis();

        } catch (VboInsufficientInitException ie) {

            VxxtTRACE.out("VboInsufficientInitException: vdktTEMSegList.getAnalysis(): " + ie.necessaryInit);

        } finally {

            return message;

        }

    }



    public String getCancelledByUserMessage() {

        return m_msgBundle.getMessage("4160", false);

    }



    public String getForciblyTerminatedMessage() {

        return m_msgBundle.getMessage("4161", false);

    }



    /**
     * Two labels from the message bundle, in the order the dialog expects for its cancel and close
     * states.
     */
    public String[] getCancelCloseButtonLabels() {

        return new String[]{
                m_msgBundle.getMessage("4162", false),
                m_msgBundle.getMessage("4163", false)
            };

    }



    public String[] getShowHideDetailsButtonLabels() {

        return new String[]{
                m_msgBundle.getMessage("4164", false),
                m_msgBundle.getMessage("4165", false)
            };

    }



}
