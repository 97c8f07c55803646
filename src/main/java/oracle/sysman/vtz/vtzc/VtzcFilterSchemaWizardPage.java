/*
 * Shows the schema names left after mapping as a table with a checkbox column, and makes the
 * wizard refuse to move on until at least one name is checked. saveDiffObject and saveWizard must
 * be called first, then addControls to build the table, then loadDefaultInitialFields each time
 * the page is entered. The page keeps a snapshot of the database names, baseline versions, schema
 * map pairs and two flags from its last rebuild. It clears and refills the table only when one of
 * these differs from the shared diff object, so checkbox choices survive moving back and forth
 * between pages otherwise. The Select All, Deselect All, Select and Deselect buttons and the popup
 * handler all work through the same grid data source and row selection.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.separator.PlainSeparatorPainter;
import oracle.ewt.graphics.separator.Separator;
import oracle.ewt.graphics.separator.SeparatorPainter;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.header.MultipleItemSelection;
import oracle.ewt.header.NullItemSelection;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxTrueFalsePainterSwitcher;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.VtzSchemaMapDiffObject;

public class VtzcFilterSchemaWizardPage extends VtzBaseWizardPage
        implements ItemListener,
                  TableEditListener,
                  ActionListener,
                  WizardValidateListener
{

    /**
     * Checked and unchecked images, loaded in createTable and handed to the painter for column 0.
     */
    private Image yesGif, noGif;
    private VtzDiffWizardObject     pageDiffObject;
    private VtzcDiffWiz             diffwiz;
    private SpreadTable             schemaTable;
    private VtzSchemaMapDiffList sList = null;


    // Popup menu support..
    protected MultipleItemSelection rowHeaderSelection;
    protected MultipleRowSelection  rowSelection;

    /**
     * Database names used at the last rebuild; loadDefaultInitialFields compares them with the
     * diff object's names to decide whether to reload.
     */
    private String rightDatabaseName, leftDatabaseName;
    /**
     * Copy of the schema map pairs taken at the last rebuild; it stays null until the first
     * loadDataIntoGrid, so mappedListModified returns true and forces the first load.
     */
    VtzSchemaMapDiffList localMapList;

    /**
     * Flag values recorded by loadDataIntoGrid, compared by hasSchemaMatchFlagChanged and
     * limitCompareModified.
     */
    private boolean oldSchemaMatchFlag = false;
    private boolean oldLimitCompareFlag = false;

    private Grid grid = null;
    private NullOneDDataSource   rDS     = null;
    private VtzcFilterSchemaDataSource ds       = null;

    private VtxButtonPanel buttonPanel;
    private String title;
    private String leftVersion = "", rightVersion= "";
    LWLabel selectUsersLabel;
    EwtContainer tablePanel;
    PushButton selectAllButton,deselectAllButton,selectButton,deselectButton ;
    EwtContainer ewtp;

    /**
     * The button panel is created here because addDataControls adds its buttons to it.
     */
    public VtzcFilterSchemaWizardPage(EwtContainer parent,
                                     String title,
                                     String subtitle,
                                     VtzBaseWizard  wiz) throws MalformedURLException
    {
        super(parent, title, wiz);
        leftDatabaseName = "";
        rightDatabaseName = "";
        localMapList = null;
        oldSchemaMatchFlag = false;
        oldLimitCompareFlag = false;
        leftVersion = "";
        rightVersion ="";
        buttonPanel = new VtxButtonPanel();
        this.title = title;

    }

    public void saveDiffObject( VtzDiffWizardObject  pageDiffObject )
    {
        this.pageDiffObject = pageDiffObject;
    }

    public void saveWizard( VtzcDiffWiz  wiz )
    {
        this.diffwiz  = wiz;
    }

    public void addControls() {
      Image avtzBigLogo;
      EwtContainer prompt = null;
      addWizardValidateListener(this);
      // The title and logo prompt is built only when a wizard is present; otherwise wizardLayout
      // receives a null prompt.
      if (wiz != null) {
        avtzBigLogo = wiz.getImageBundle().getImage("1701");
        // Registers the logo with the wizard's shared media tracker under id 1.
        wiz.globalTracker.addImage(avtzBigLogo, 1);
        ImageCanvas vtzLogo = new ImageCanvas(avtzBigLogo);
        prompt = new EwtContainer();
        prompt.setLayout(new BorderLayout());
        MultiLineLabel promptDesc = new MultiLineLabel( WordWrapper.getTextWrapper(),title);
        promptDesc.setAlignment(1);
        promptDesc.setFont(wiz.theFont);
        prompt.add(promptDesc,BorderLayout.NORTH);
        prompt.add(vtzLogo,BorderLayout.CENTER);
      }

      // The container must exist before addDataControls runs, because that method sets the layout
      // on the ewtp field and fills it instead of creating its own; without this line it would
      // throw a NullPointerException.
      ewtp = new EwtContainer();
      ewtp = addDataControls();
      wizardLayout(prompt,ewtp);
    }

    /**
     * Builds the message, the scrolling schema table and the four buttons into ewtp and returns
     * that same container; ewtp must be non-null on entry.
     */
    public EwtContainer addDataControls()
    {

        TextWrapper wrapper;
        int align;
        wrapper = WordWrapper.getTextWrapper();
        MultiLineLabel mlabel = new   MultiLineLabel(wrapper, VtzcDiffWiz.getMessageBundle().getMessage("10093", false));

        align = 1;
        mlabel.setAlignment(align);

        ewtp.setLayout(new BorderLayout());
        ewtp.add(mlabel, BorderLayout.NORTH);

        // createTable also sets the grid field that the button handlers and popup support use
        // later.
        schemaTable = createTable();

        ewtp.add(new ScrollBox(schemaTable), BorderLayout.CENTER);
        selectAllButton = buttonPanel.add(VtzcDiffWiz.getMessageBundle().getMessage("7073", false));
        selectAllButton.addActionListener(this);
        deselectAllButton = buttonPanel.add(VtzcDiffWiz.getMessageBundle().getMessage("7074", false));
        deselectAllButton.addActionListener(this);
        selectButton = buttonPanel.add(VtzcDiffWiz.getMessageBundle().getMessage("7022", false));
        selectButton.addActionListener(this);
        deselectButton = buttonPanel.add(VtzcDiffWiz.getMessageBundle().getMessage("7023", false));
        deselectButton.addActionListener(this);
        ewtp.add(buttonPanel,BorderLayout.SOUTH);
        return ewtp;
    }

    public void loadDefaultInitialFields()
    {
        // The title is joined from several message-bundle pieces and the literal numbers 7 and 11.
        diffwiz.setTitle(new StringBuffer().append(VtzcDiffWiz.getMessageBundle().getMessage("7009", false)).append(VtzcDiffWiz.getMessageBundle().getMessage("0007", false)).append(
            VtzcDiffWiz.getMessageBundle().getMessage("7024", false)).append(VtzcDiffWiz.getMessageBundle().getMessage("0006", false)).append(7).append(
            VtzcDiffWiz.getMessageBundle().getMessage("0008", false)).append(11).toString());
    ((VtzcFilterSchemaDataSource )schemaTable.getGrid().getDataSource()).setData(0, pageDiffObject );

    // Only update the table if the left database name or right database name have changed,
    // or we have moved from mapped to unmapped, or vs. (schemamatchflag has changed)
    if (databaseNamesModified() ||           // db name change?
        mappedListModified()  ||             // mapped list change (due to the user changing it)
        hasSchemaMatchFlagChanged() ||       // mapped to not mapped
        limitCompareModified() ||             // limit compare flag changed
        versionNumbersModified() )              // version number modified
    {
          // Names and versions are stored before loadDataIntoGrid; that method records the flags
          // and the map list itself, so the whole snapshot matches the rebuilt grid.
          leftDatabaseName = pageDiffObject.getLeftDatabaseName();
          rightDatabaseName = pageDiffObject.getRightDatabaseName();
          leftVersion= pageDiffObject.getLeftBaselineVersion();
          rightVersion = pageDiffObject.getRightBaselineVersion();
          loadDataIntoGrid();
    }
        // The grid is laid out again after a possible change in row count.
        Grid grid = schemaTable.getGrid();
        grid.doLayout();
        grid.validate();
        schemaTable.validate();

    }

    // Prepare the list of schema names and load it into the grid.
    public void loadDataIntoGrid()
    {

        // Flags are recorded before the rows change, so the next visit compares against the state
        // this grid was built from.
        setOldSchemaMatchFlag(diffwiz.getSchemaMatchFlag());
        setOldLimitCompareFlag( pageDiffObject.getLimitCompare() );

        // The map list must be non-null here, because saveCurrentList reads its size without a
        // check.
        saveCurrentList();

        Grid grid = schemaTable.getGrid();
        if ( grid != null )
           ((VtzcFilterSchemaDataSource )grid.getDataSource()).removeCurrentTableRows();

        if (diffwiz.getSchemaMatchFlag() == true)
            pageDiffObject.prepareList(true);
        else
            pageDiffObject.prepareList(false);

        if (grid != null)
        {
            // The remainder list becomes the table's backing list; wizardValidatePage counts
            // checked entries in this same list.
            VtzSchemaMapDiffList remainderList = pageDiffObject.getRemainderSchemaNamesList();
            ((VtzcFilterSchemaDataSource )grid.getDataSource()).setList(remainderList);
            ((VtzcFilterSchemaDataSource )grid.getDataSource()).populate();
        }

    }

    /**
     * Returns true when either side's name differs from the stored one; the diff object's names
     * must be non-null because equals is called on them.
     */
    public boolean databaseNamesModified()
    {
        if ( pageDiffObject.getLeftDatabaseName().equals(leftDatabaseName) &&
            pageDiffObject.getRightDatabaseName().equals(rightDatabaseName))
        {
            return false;
        }
        return true;
    }

    /**
     * Compares the pairs by position, treating two nulls as equal, so the same pairs in a new
     * order count as changed: with stored [(A,B),(C,D)] and current [(C,D),(A,B)], index 0 gives A
     * against C and returns true. A null list on either side or a different size also returns
     * true.
     */
    public boolean mappedListModified()
    {
        VtzSchemaMapDiffList mapList = pageDiffObject.getSchemaMapDiffList();
        VtzSchemaMapDiffObject lmdo;

        if ( mapList == null || localMapList == null )
            return true;

        if ( mapList.size() != localMapList.size() )
            return true;

        for ( int i = 0 ; i < mapList.size() ; i++ )
        {
            VtzSchemaMapDiffObject dmdo = mapList.schemaMapObjectAtIndex(i);
            lmdo = localMapList.schemaMapObjectAtIndex(i);

            if ( lmdo.getLeftSchemaName() == null ? dmdo.getLeftSchemaName() != null : !lmdo.getLeftSchemaName().equals(dmdo.getLeftSchemaName()) )
                return true;

            if ( lmdo.getRightSchemaName() == null ? dmdo.getRightSchemaName() != null : !lmdo.getRightSchemaName().equals(dmdo.getRightSchemaName()) )
                return true;
        }
        return false;
    }

    public boolean limitCompareModified()
    {
        if ( pageDiffObject.getLimitCompare() != oldLimitCompareFlag )
            return true;
        else
            return false;
    }

    /**
     * Copies only the left and right names into new objects, so later changes to the diff object's
     * entries do not change the snapshot and can be detected.
     */
    public void saveCurrentList()
    {
        VtzSchemaMapDiffList mapList = pageDiffObject.getSchemaMapDiffList();
        localMapList = new VtzSchemaMapDiffList();
        for ( int i = 0 ; i < mapList.size() ; i++ )
        {
            VtzSchemaMapDiffObject dmdo = mapList.schemaMapObjectAtIndex(i);
            VtzSchemaMapDiffObject lmdo = localMapList.createASchemaMapDiffObject();
            lmdo.setLeftSchemaName(dmdo.getLeftSchemaName());
            lmdo.setRightSchemaName(dmdo.getRightSchemaName());
            localMapList.addSchemaMapObject( lmdo );
        }
    }

    // For the schema name matching page, the user can check one or more names
    // to filter, or to do just a simple select/deselect.
    // The first column holds the true/false checkboxes.
    private SpreadTable createTable()
    {
        // Waits until both check images have loaded before the painter uses them; if the wait is
        // interrupted, the exception is dropped and the table is still built.
        try
        {
            yesGif = wiz.getImageBundle().getImage("1405");
            noGif = wiz.getImageBundle().getImage("1406");
            MediaTracker mt = new MediaTracker(myPanel);
            mt.addImage(yesGif,  0);
            mt.addImage(noGif,  0);
            mt.waitForAll();
        }
        catch (InterruptedException ex)
        {
        }

        rDS = new NullOneDDataSource(0);
        ds = new VtzcFilterSchemaDataSource(rDS);

        SpreadTable t = new SpreadTable(ds, ds, rDS);
        // Popup menu support
        rowSelection = new MultipleRowSelection();
        t.setRowHeaderWidth(20);

        Header rowHeader = t.getRowHeader();
        rowHeader.setItemInputHandler(new VtzcFilterSchemaPopupMenuHandler(this, rowSelection ));
        rowHeader.setCanMoveItems(false);
        rowHeader.setCanResizeItems(false);
        rowHeaderSelection = new MultipleItemSelection();
        rowHeader.setHeaderSelection(rowHeaderSelection);

        // Four columns get fixed widths; column 0 holds the checkbox.
        t.setColumnWidth(0, 70);
        t.setColumnWidth(1, 235);
        t.setColumnWidth(2, 60);
        t.setColumnWidth(3, 235);

        // The row header, with its popup handler, is hidden; any other column uses a default width
        // of 30.
        t.setRowHeaderVisible(false);
        t.setDefaultColumnWidth(30);

        // Column header items cannot be selected.
        t.getColumnHeader().setHeaderSelection(NullItemSelection.getHeaderSelection());
        setSeparators(t);

        grid = t.getGrid();
        grid.setGridSelection(rowSelection);
        grid.setDrawFocusCellHighlite(false);
        grid.setDefaultInputHandler(TextFieldInputHandler.getCellInputHandler() );
        // Column 0 is drawn with the yes and no images and toggled through the boolean input
        // handler.
        grid.setColumnPainter(0, new VtxTrueFalsePainterSwitcher(yesGif, noGif));
        grid.setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());

        // Registers this page so cellEditing can block edits outside the checkbox column.
        t.addEditListener(this);

        return t;
    }

    protected SpreadTable getTable()
    {
        return schemaTable;
    }

    /*----------------------------------------------------------------------*
    | void setSeparators(SpreadTable table)                                |
    |                                                                       |
    | Explanation:                                                          |
    |                                                                       |
    | This sets the style of the table separators using a plain separator   |
    | painter.                                                              |
    |                                                                       |
    | Inputs:                                                               |
    |   'table'     The spread table to be modified.                        |
    *----------------------------------------------------------------------*/
    private void setSeparators(SpreadTable table)
    {
     //set separators between rows and columns
     SeparatorPainter painter = PlainSeparatorPainter.getSeparatorPainter();
     int width = 1;
     Color color = Color.gray;
     boolean horizontal = true;
     boolean vertical = true;
     Separator separator = new Separator(painter,
                                         color,
                                         width);

     table.setVerticalSeparator(separator);
     table.setVerticalSeparatorsVisible(vertical);

     table.setHorizontalSeparator(separator);
     table.setHorizontalSeparatorsVisible(horizontal);
    }


    public void itemStateChanged(ItemEvent  e) {
    }

    /**
     * Only column 0 may be edited; an edit in any other column is cancelled when the event
     * supports cancelling.
     */
    public void cellEditing(TableEvent e) {
        if ( e.getColumn() == 0) {
            return;
        }
        if ( e instanceof Cancelable)
        ((Cancelable)e).cancel();
    }

    public void cellEdited(TableEvent e){
    }

    public boolean hasSchemaMatchFlagChanged()
    {
        if ( diffwiz.getSchemaMatchFlag() != oldSchemaMatchFlag )
            return true;
        else
            return false;
    }

    public void setOldLimitCompareFlag( boolean b )
    {
        oldLimitCompareFlag = b;
    }

    public void setOldSchemaMatchFlag( boolean b )
    {
        oldSchemaMatchFlag = b;
    }

   public boolean getOldSchemaMatchFlag()
    {
       return oldSchemaMatchFlag;
    }

    public void submitDataToDiffObject()
    {
        pageDiffObject.submitDataToDiffObject();
    }
    /**
     * The clicked button is found by comparing object identity with the four button fields.
     */
    public void actionPerformed(ActionEvent ae) {
          if (ae.getSource() == selectAllButton)
             selectAll();
          else if (ae.getSource() == deselectAllButton)
              deselectAll();
          else if (ae.getSource() == selectButton)
              select();
          else if (ae.getSource() == deselectButton)
              deSelect();
       }

    /**
     * Each row is checked and then redrawn on its own, so every checkbox image updates.
     */
    private void selectAll()
    {
        int rowCount = ((VtzcFilterSchemaDataSource )grid.getDataSource()).getRowCount();
        for(int row = 0; row<rowCount; row ++)
        {
            ((VtzcFilterSchemaDataSource )grid.getDataSource()).select(row);
            ((VtzcFilterSchemaDataSource )grid.getDataSource()).invalidateRows(row, 1);
        }
    }

    private void deselectAll()
    {
         int rowCount = ((VtzcFilterSchemaDataSource )grid.getDataSource()).getRowCount();
         for(int row = 0; row<rowCount; row ++)
         {
            ((VtzcFilterSchemaDataSource )grid.getDataSource()).deselect(row);
            ((VtzcFilterSchemaDataSource )grid.getDataSource()).invalidateRows(row, 1);
         }
    }

    /**
     * Acts on the highlighted rows in the grid selection, not on the checkbox values, and goes
     * from the last index to the first; a null or empty selection does nothing.
     */
    public void select()
    {
    int selectedRows[] = grid.getGridSelection().getSelectedRows();
    if (selectedRows != null && selectedRows.length > 0) {
        for (int i = selectedRows.length-1; i>=0; i--) {
               ((VtzcFilterSchemaDataSource )grid.getDataSource()).select(selectedRows[i]);
               ((VtzcFilterSchemaDataSource )grid.getDataSource()).invalidateRows(selectedRows[i], 1);
            }
       }
    }

    public void deSelect()
    {
    int selectedRows[] = grid.getGridSelection().getSelectedRows();
    if (selectedRows != null && selectedRows.length > 0) {
        for (int i = selectedRows.length-1; i>=0; i--) {
                 ((VtzcFilterSchemaDataSource )grid.getDataSource()).deselect(selectedRows[i]);
                 ((VtzcFilterSchemaDataSource )grid.getDataSource()).invalidateRows(selectedRows[i], 1);
             }
         }
    }
    /**
     * Counts checked entries in the remainder list; when none are checked, including when the list
     * is null, it shows message 10405, closes the alert and cancels the event so the wizard stays
     * on this page.
     */
    public void wizardValidatePage(WizardEvent wve) {
        int selectedCount=0;
        AppAlert aa;
        VtzSchemaMapDiffObject diffobj=null;
        VtzSchemaMapDiffList systemSchemaNameList = pageDiffObject.getRemainderSchemaNamesList();
        if (systemSchemaNameList != null)
        {
            for (int i = 0; i < systemSchemaNameList.size(); i++) {
                   diffobj = systemSchemaNameList.schemaMapObjectAtIndex(i);
                   if (diffobj.getSelection() == true)
                       selectedCount++;
                   }
        }
        if ( selectedCount == 0) {
            String msg = VtzcDiffWiz.getMessageBundle().getMessage("10405",false);
            aa = diffwiz.getVtzApp().getEwtAlert(msg, 0, 1);
            aa.runAlert();
            aa.dispose();
            ((Cancelable)wve).cancel();
            return;
        }
      }

    public void onShow()
    {
        // The help book and topic are set each time the page is shown.
        getParent().setHelpBook("master");
        getParent().setHelpTopic("vtzFilter_Selection_page_Compare_Database_Objects");
    }

    /**
     * Returns true when either baseline version differs from the one stored at the last rebuild;
     * the diff object's versions must be non-null.
     */
    public boolean versionNumbersModified()
    {
      if ( pageDiffObject.getLeftBaselineVersion().equals(leftVersion) &&
          pageDiffObject.getRightBaselineVersion().equals(rightVersion))
      {
          return false;
      }
      return true;
    }

}
