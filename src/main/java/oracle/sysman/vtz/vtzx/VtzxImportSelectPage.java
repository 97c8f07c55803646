/*
 * Shows a wizard page that lists the rows stored in an import file and lets the user pick which
 * ones to import. The constructor lays out the static panel. showSelectPage must then be called to
 * read the file header and rows from the file dialog's stream and build the multi-column table
 * inside info. Row selection events keep the OK button of the frame passed to setSelectPageFrame
 * in step with the selection. onImport turns the selection into a per-row boolean array for the
 * file dialog and then starts the import.
 */
package oracle.sysman.vtz.vtzx;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Label;
import java.io.ObjectInputStream;
import java.util.Date;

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
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.VtzImportingVars;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzxImportSelectPage extends VtzBaseWizardPage implements GridRowSelectListener
{
  /**
   * Container created in buildMainPanel; showSelectPage later adds the header and table to its
   * centre, so buildMainPanel must have run first.
   */
  EwtContainer		info = null;

  /**
   * File rows plus one trailing column holding each row's original position as a string; onImport
   * sizes its flag array from this.
   */
  String			values[][] = null;
  
  EMMultiColumnWidget	mcw = null;

  /**
   * Supplies the stream read in showSelectPage and receives the selection flags and the doImport
   * call in onImport.
   */
  VtzxImportFileDialog 	m_fileDlg = null;
  
  private VtzxImportFrame	m_selectPageFrame = null;

  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  // Column widths and column indexes of the import table
  private static final int  TYPE_COLUMN_WIDTH = 70;
  private static final int  DATE_COLUMN_WIDTH = 135;
  private static final int  SCHEMA_COLUMN_WIDTH = 100;
  private static final int  NAME_COLUMN_WIDTH = 195;
  private static final int  DB_COLUMN_WIDTH = 125;

  /**
   * Column positions in values and the data source. colNames has five entries, so the file rows
   * are expected to carry four columns, which puts the appended row position at INDEX_COL_INDEX.
   */
  public static final int   TYPE_COL_INDEX = 0;
  public static final int   USERNAME_COL_INDEX = 1;
  public static final int   NAME_COL_INDEX = 2;
  public static final int   ID_COL_INDEX = 3;
  public static final int   INDEX_COL_INDEX = 4;
  
  public VtzxImportSelectPage(EwtContainer container, String title,
			       VtzxImportFileDialog fileDlg)
  {
    super(container, title, null);
    m_fileDlg = fileDlg;
    buildMainPanel();
  }
  /**
   * Reads four items in this order: a UTF version string, a Date, a UTF comment and a String[][]
   * of rows. The order must match how the file was written. Any exception, including an empty row
   * array failing at tmp[0], closes the stream and is rethrown as a VtzException carrying only the
   * message.
   */
  public void showSelectPage ()throws VtzException
  {
    ObjectInputStream input = null;
    try
    {

    String colNames[] = {
      m_vtzMsgBundle.getMessage("9206", false/*no wrap*/),
      m_vtzMsgBundle.getMessage("10058", false/*no wrap*/),
      m_vtzMsgBundle.getMessage("9207", false/*no wrap*/),
      m_vtzMsgBundle.getMessage("10059", false/*no wrap*/),
      ""};

    input = m_fileDlg.getInputStream();
    String repversion = input.readUTF();
    // If VtzImportingVars rejects the version, the exception is traced and exitApp is called with
    // the exception text appended to message 9250.
    try
    {
      VtzImportingVars.setImportFileRepositoryVersion(repversion);
    }
    catch(Exception e)
    {
      VxxtTRACE.stackTrace(e);
      wiz.getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, false,
			 "" + m_vtzMsgBundle.getMessage("9250", false/*no wrap*/)
			 + e);
    }

    Date dt = (Date) input.readObject();
    String cmt = input.readUTF();
    String tmp[][] = (String[][]) input.readObject();
    int rows = tmp.length;
    int cols = tmp[0].length;
    // extra last column keeps the original row index
    values = new String[rows][cols+1];
    // Copies each row and appends its position. For example, three rows of four columns give a 3x5
    // array, and the third row ends with "2".
    for(int r=0;r<rows;r++)
    {
      for(int c=0;c<cols;c++)
	values[r][c] = tmp[r][c];
      values[r][cols] = Integer.toString(r);
    }

    // Closes the stream on success; the catch block closes it on failure.
    input.close();

    EwtContainer topper = new EwtContainer(new BorderLayout());

    EMDataSource eds = new EMDataSource(colNames, values);

    mcw = new EMMultiColumnWidget(eds, topper);
    // Multiple selection lets several rows be picked. Registering this page as listener drives the
    // OK button through rowSelected and rowDeselected.
    mcw.getTable().getGrid().setGridSelection(new MultipleRowSelection());
    mcw.getTable().getGrid().addRowSelectListener(this);
    mcw.getTable().setColumnWidth(TYPE_COL_INDEX, TYPE_COLUMN_WIDTH);
    mcw.getTable().setColumnWidth(USERNAME_COL_INDEX, NAME_COLUMN_WIDTH);
    mcw.getTable().setColumnWidth(NAME_COL_INDEX, NAME_COLUMN_WIDTH);
    // The id and row-position columns stay in the data source, where onImport reads the position,
    // but they are not displayed.
    mcw.getTable().setColumnVisible(ID_COL_INDEX, false);
    mcw.getTable().setColumnVisible(INDEX_COL_INDEX, false);
    
    // Header text: repository version, file date and comment on three lines, each after its
    // message-bundle label.
    String datestr = m_vtzMsgBundle.getMessage("9226", false/*no wrap*/) + repversion;
	
    datestr += "\n" + m_vtzMsgBundle.getMessage("9227", false/*no wrap*/) + dt;
    datestr += "\n" + m_vtzMsgBundle.getMessage("9228", false/*no wrap*/) + cmt;

    MultiLineLabel mll1 = new MultiLineLabel(WordWrapper.getTextWrapper(), 
				       datestr);
    mll1.setAlignment(Label.CENTER);
    topper.add(mll1, "North");
    
    topper.add(mcw, "Center");

    info.add(topper, "Center");
    info.validate();
    // Names the grid by the header label for accessibility tools.
    AccessibleUtils.setLabeledBy(mcw.getTable().getGrid() ,mll1);
    }
    catch (Exception e)
    {
      if (input != null)
      {
        try { input.close(); } catch (Exception ce) { }
      }
      throw new VtzException( e.getMessage());
    }

  }
  /**
   * Builds the page skeleton. When wiz is set, it adds a left panel with a caption above an image.
   * It always adds the info container with a caption at the top. With wiz null, imgLabel stays
   * null when passed to wizardLayout.
   */
  private void buildMainPanel ()
  {

    EwtContainer imgLabel = null;

    if (wiz != null)
    {
      Image bigImage = wiz.getImageBundle().getImage("1752");
      wiz.globalTracker.addImage(bigImage, 0);
      ImageCanvas image1 = new ImageCanvas(bigImage);
      // Create the left side image panel
      MultiLineLabel mll =
        new MultiLineLabel(WordWrapper.getTextWrapper(),
                           m_vtzMsgBundle.getMessage("9205", false/*no wrap*/));
      mll.setFont(wiz.theFont);
      mll.setAlignment(Label.CENTER);
      imgLabel = new EwtContainer();
      imgLabel.setLayout(new BorderLayout(5,5));
      imgLabel.add(mll, "North");
      imgLabel.add(image1, "Center");
    }

    MultiLineLabel mll2 =
      new MultiLineLabel(WordWrapper.getTextWrapper(),
                         m_vtzMsgBundle.getMessage("9225", false/*no wrap*/));
    mll2.setAlignment(Label.CENTER);
    mll2.setPreferredAspectRatio(0f);


    info = new EwtContainer();
    info.setLayout(new BorderLayout(10,10));
    info.setBorderPainter(new FixedBorderPainter(10, 10, 10, 10));
    info.add(mll2, "North");

    wizardLayout(imgLabel, info);
  }
  /**
   * Both select-all handlers need mcw, which only exists after showSelectPage has run.
   */
  public void onselectAll(BufferedFrame frame)
  {
    mcw.getTable().getGrid().getGridSelection().selectAll();
  }
  public void onDeselectAll(BufferedFrame frame)
  {
    mcw.getTable().getGrid().getGridSelection().deselectAll();
  }
  /**
   * Builds one flag per file row, true for each selected row, hands the flags to the file dialog,
   * closes this frame and starts the import with it.
   */
  public void onImport(BufferedFrame frame)
  {
    // do the selected objects
    int selectedRows[] = mcw.getTable().getGrid().getGridSelection().getSelectedRows();

    enableDisableNext(selectedRows);
    
    DataSource ds = mcw.getDataSource();

    // Sized from values, so there is exactly one flag per row read from the file, whatever the
    // grid shows.
    boolean selected[] = new boolean[values.length];
    
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, frame);
    for(int i=0;i<selected.length;i++)
    {
      selected[i] = false;
    }

    for(int i=0;i<selectedRows.length;i++)
    {
      // Maps a grid row to its file row through the hidden position column. For example, selected
      // grid rows 0 and 2 whose position cells hold "0" and "2" set selected[0] and selected[2],
      // leaving the rest false.
      selected[Integer.parseInt((String)ds.getData(INDEX_COL_INDEX, selectedRows[i]))] = true;
    }
    
    // Flags are handed over before the frame is dismissed and doImport runs with it.
    m_fileDlg.setImports(selected);

    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);

    m_selectPageFrame.onDismiss();

    m_fileDlg.doImport(m_selectPageFrame);
      
  }
  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzIntroduction_page_Propagate");
  }
  public void rowDeselected(GridEvent gridev)
  {
    int selectedRows[] = mcw.getTable().getGrid().getGridSelection().getSelectedRows();

    enableDisableNext(selectedRows);

  }
  /**
   * OK is disabled only for a null array; any non-null array, even an empty one, enables it.
   */
  public void enableDisableNext(int selectedRows[])
  {
    if (selectedRows == null)
    {
      m_selectPageFrame.setOK(false);
    }
    else
    {
      m_selectPageFrame.setOK(true);
    }
  }
  /**
   * Required by GridRowSelectListener and left empty; button state is updated after the change in
   * rowSelected and rowDeselected.
   */
  public void rowDeselecting(GridEvent gridev)
  {
  }
  public void rowSelected(GridEvent gridev)
  {
    int selectedRows[] = mcw.getTable().getGrid().getGridSelection().getSelectedRows();

    enableDisableNext(selectedRows);

  }
  public void rowSelecting(GridEvent gridev)
  {
  }

  /**
   * Must be set before any selection event or onImport, since both use this frame.
   */
  public void setSelectPageFrame(
                                  VtzxImportFrame selectPageFrame)
  {
    m_selectPageFrame = selectPageFrame;
  }
}
