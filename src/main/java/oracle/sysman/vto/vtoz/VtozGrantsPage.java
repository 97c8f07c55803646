package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.MediaTracker;

import oracle.ewt.EwtContainer;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxTrueFalsePainterSwitcher;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  A grants page displays grant information about specific DB objects in a grid component.
  There are six kinds of grants pages -- Object, Object Grantee, Object Grantor,
  Role Grantee, Role Grantor and System.
  */
public class VtozGrantsPage
    extends VtozPropertyPage
    implements GridRowSelectListener
{
    /**
     * Declared before the header constants below because static initializers run in textual order.
     * Moved after them, it would still be null when they call getMessage.
     */
    private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
    private int _grantsPageType = VTOZ_TYPE_UNKNOWN;
    private EMDataSource _dts = null;
    private VbozExemplar _backendExemplar = null;
    private int _pageNumber = -1;
    EMMultiColumnWidget mcw = null;
    EwtContainer mcwPanel = new EwtContainer();
    private VbozExemplar obj = null;
    private VbozExemplar m_obj = null;
    private VtozGrants m_grantsObj = null;

    private static final int commonColCount = 1; // by convention, we have state label/indicator as column 0

    /**
     * The WGO and default headers are matched by reference when the grid is styled. Every header
     * array must therefore use these exact instances, not equal copies.
     */
    private static final String WGO_COLUMN_HEADER       = m_vtozMsgBundle.getMessage( "4007", false );
    private static final String DEFAULT_COLUMN_HEADER   = m_vtozMsgBundle.getMessage( "4008", false );
    private static final String IN_PLAN_COLUMN_HEADER   = m_vtozMsgBundle.getMessage( "4009", false );
    private static final String PRIVILEGE_COLUMN_HEADER = m_vtozMsgBundle.getMessage( "4010", false );
    private static final String GRANTEE_COLUMN_HEADER   = m_vtozMsgBundle.getMessage( "4011", false );
    private static final String GRANTOR_COLUMN_HEADER   = m_vtozMsgBundle.getMessage( "4012", false );
    private static final String OBJECT_COLUMN_HEADER    = m_vtozMsgBundle.getMessage( "4013", false );
    private static final String ROLE_COLUMN_HEADER      = m_vtozMsgBundle.getMessage( "4014", false );
    private static final String TRUE_TEXT               = m_vtozMsgBundle.getMessage( "4015", false );
    private static final String FALSE_TEXT              = m_vtozMsgBundle.getMessage( "4016", false );

    /**
     * Maps a role's page number to its page type. Slot 1 is the system page here, while the user
     * table has the object grantor page there. Both tables accept page numbers 0 to 3.
     */
    int[] rolePageType =
        new int[] { VTOZ_TYPE_OBJECT_GRANTEE, VTOZ_TYPE_SYSTEM, VTOZ_TYPE_ROLE_GRANTEE,
                    VTOZ_TYPE_ROLE_GRANTOR };
    /**
     * Page-number map for users. It has an object grantor page where roles have a role grantor
     * page, and no role grantor page.
     */
    int[] userPageType =
        new int[] { VTOZ_TYPE_OBJECT_GRANTEE, VTOZ_TYPE_OBJECT_GRANTOR, VTOZ_TYPE_SYSTEM,
                    VTOZ_TYPE_ROLE_GRANTEE };

    // Types of grants pages.  The _pageNumber identifies which set of grant data to
    // retrieve from the backend.
    public static final int VTOZ_TYPE_UNKNOWN       = 0;
    public static final int VTOZ_TYPE_OBJECT        = 1;  // for schema objects and other types
    public static final int VTOZ_TYPE_OBJECT_GRANTEE = 2; // for role and user flavors of object grants
    public static final int VTOZ_TYPE_OBJECT_GRANTOR = 3; // only for user flavor
    public static final int VTOZ_TYPE_ROLE_GRANTEE   = 4; // for role and user flavors of role grants
    public static final int VTOZ_TYPE_ROLE_GRANTOR   = 5; // only for role flavor
    public static final int VTOZ_TYPE_SYSTEM         = 6; // for role and user flavors of system grants


    public static final int VTOZ_INCLUDE = 0;
    public static final int VTOZ_EXCLUDE = 1;
    public static final int VTOZ_REFRESH = 2;

    public VtozGrantsPage(VtozGrants grantsObj,
                          VbozExemplar obj,
                          int pageNumber,
                          VtzApplication app)
    {
      super("---", app);
      setObject(obj);
      m_grantsObj = grantsObj;
      // Stays -1 if the exemplar cannot report its type, and -1 falls through to the object page
      // type below.
      int objTypeID = -1;
      try {
          objTypeID = obj.getDbObjTypeId();
      } catch (VboInsufficientInitException e) {
          VxxtTRACE.out("Error getting exemplar information.");
          VxxtTRACE.stackTrace(e);
          // Cannot recover; the application must exit.
          String title = m_vtozMsgBundle.getMessage("4023", false);
          getVtzApp().exitApp(1, true, title);
      }

      // Kept for every flavor and passed to the backend exemplar to pick the grant set and rows,
      // even when the page type is not taken from the lookup tables.
      _pageNumber = pageNumber;

      // The page number indexes the lookup tables. For a role, page 2 gives VTOZ_TYPE_ROLE_GRANTEE;
      // for a user, page 2 gives VTOZ_TYPE_SYSTEM. A page number outside 0 to 3 throws
      // ArrayIndexOutOfBoundsException.
      if (objTypeID == 9) // role
      {
        _grantsPageType = rolePageType[pageNumber];
      }
      else if (objTypeID == 16) // user
      {
        _grantsPageType = userPageType[pageNumber];
      }
      else if (VxxTypeConstants.isSchemaType(objTypeID))
      {
        _grantsPageType = VTOZ_TYPE_OBJECT;
      }
      else
      {
        _grantsPageType = VTOZ_TYPE_OBJECT;
      }
      setTitle(grantIndexToName(_grantsPageType));

// keep a copy of the backend reference for initialization:
      _backendExemplar = obj;
    }


    /**
     * Complete set up of the page: lay out the panel that will hold the grid widget.
     * The grid itself is built later, in initializePage().
     */
    protected void onCreatePage()
    {
      GridBagLayout GBL1 = new GridBagLayout();
      GridBagConstraints GBC1 = new GridBagConstraints();
      this.setLayout(GBL1);

      GBC1.gridx = 0;
      GBC1.gridy = 0;
      GBC1.gridheight = 1;
      GBC1.gridwidth = 1;
      GBC1.anchor = GridBagConstraints.NORTHWEST;
      // Full weights and fill in both directions make the panel take all spare space when the page
      // is resized.
      GBC1.weightx = 100.0;
      GBC1.weighty = 100.0;
      GBC1.fill = GridBagConstraints.BOTH;
      // BorderLayout makes the single widget added in initializePage fill the panel.
      mcwPanel.setLayout(new BorderLayout());

      GBL1.setConstraints(mcwPanel, GBC1);
      this.add(mcwPanel);
    }


    /** Fill a display row from a VbozGrantInfo, according to this page's type.
        Column 0 holds the state; the remaining columns match the headers
        from deriveDisplayColumnHeaders(). */
    private void populateDisplayRow (String[] row, VbozGrantInfo info, int pageType)
    {
        // The state is kept as decimal text. VtozGrantsStateCellPainter parses it back to choose
        // the icon, and updateButtonCounts reads it from column 0.
        row[0] = info.state + "";

      // The column order in each branch must match the header array that
      // deriveDisplayColumnHeaders picks for the same page type.
      if (_grantsPageType == VTOZ_TYPE_OBJECT) {
          row[ 1 ] = info.grantName;
          row[ 2 ] = info.grantee;
          row[ 3 ] = info.WGOFlag ? TRUE_TEXT : FALSE_TEXT;
          row[ 4 ] = info.grantor;
      } else if (_grantsPageType == VTOZ_TYPE_OBJECT_GRANTEE) {
          row[ 1 ] = info.grantName;
          // Shown as schema.object, e.g. schema "HR" and object "EMP" give "HR.EMP".
          row[ 2 ] = info.schemaName + "." + info.objectName;
          row[ 3 ] = info.WGOFlag ? TRUE_TEXT : FALSE_TEXT;
          row[ 4 ] = info.grantor;
      } else if (_grantsPageType == VTOZ_TYPE_OBJECT_GRANTOR) {
          row[ 1 ] = info.grantName;
          row[ 2 ] = info.schemaName + "." + info.objectName;
          row[ 3 ] = info.grantee;
          row[ 4 ] = info.WGOFlag ? TRUE_TEXT : FALSE_TEXT;
      } else if (_grantsPageType == VTOZ_TYPE_ROLE_GRANTEE) {
          row[ 1 ] = info.grantName;
          row[ 2 ] = info.defaultFlag ? TRUE_TEXT : FALSE_TEXT;
          row[ 3 ] = info.WGOFlag ? TRUE_TEXT : FALSE_TEXT;
      } else if (_grantsPageType == VTOZ_TYPE_ROLE_GRANTOR) {
          row[ 1 ] = info.grantee;
          row[ 2 ] = info.defaultFlag ? TRUE_TEXT : FALSE_TEXT;
          row[ 3 ] = info.WGOFlag ? TRUE_TEXT : FALSE_TEXT;
      } else if (_grantsPageType == VTOZ_TYPE_SYSTEM) {
          row[ 1 ] = info.grantName;
          row[ 2 ] = info.WGOFlag ? TRUE_TEXT : FALSE_TEXT;

      } else VxxtTRACE.out( "Unrecognized _grantsPageType" );
    }

    /**
     * Header counts: 5 for object, object grantee and object grantor pages, 4 for role grantee and
     * role grantor, 3 for system and 2 otherwise. The first header always sits over the state
     * column.
     */
    private String[] deriveDisplayColumnHeaders(int pageType)
    {
        String[] columnHeaders;

        // state, privilege, grantee, WGO, grantor
        String[] otherColumnHeaders0 =
            { IN_PLAN_COLUMN_HEADER, PRIVILEGE_COLUMN_HEADER, GRANTEE_COLUMN_HEADER, WGO_COLUMN_HEADER, GRANTOR_COLUMN_HEADER };

        // state, privilege, object (schema.objectname), WGO, grantor
        String[] otherColumnHeaders1g =
            { IN_PLAN_COLUMN_HEADER, PRIVILEGE_COLUMN_HEADER, OBJECT_COLUMN_HEADER, WGO_COLUMN_HEADER, GRANTOR_COLUMN_HEADER };

        // state, privilege, object (schema.objectname), grantee, WGO
        String[] otherColumnHeaders2 =
            { IN_PLAN_COLUMN_HEADER, PRIVILEGE_COLUMN_HEADER, OBJECT_COLUMN_HEADER, GRANTEE_COLUMN_HEADER, WGO_COLUMN_HEADER };

        // state, name, boolean [2]
        String[] otherColumnHeaders31 =
            { IN_PLAN_COLUMN_HEADER, ROLE_COLUMN_HEADER, DEFAULT_COLUMN_HEADER, WGO_COLUMN_HEADER };
        String[] otherColumnHeaders32 =
            { IN_PLAN_COLUMN_HEADER, GRANTEE_COLUMN_HEADER, DEFAULT_COLUMN_HEADER, WGO_COLUMN_HEADER };

        // state, name, boolean [1]
        String[] otherColumnHeaders4 =
            { IN_PLAN_COLUMN_HEADER, PRIVILEGE_COLUMN_HEADER, WGO_COLUMN_HEADER };

        // else
        String[] otherColumnHeadersO =
            { m_vtozMsgBundle.getMessage( "9043", false ), m_vtozMsgBundle.getMessage( "9044", false ) };

        if (_grantsPageType == VTOZ_TYPE_OBJECT) {
          columnHeaders = otherColumnHeaders0;
          }
        else if (_grantsPageType == VTOZ_TYPE_OBJECT_GRANTEE) {
          columnHeaders = otherColumnHeaders1g;
          }
        else if (_grantsPageType == VTOZ_TYPE_OBJECT_GRANTOR) {
          columnHeaders = otherColumnHeaders2;
          }
        else if (_grantsPageType == VTOZ_TYPE_ROLE_GRANTEE) {
          columnHeaders = otherColumnHeaders31;
          }
        else if (_grantsPageType == VTOZ_TYPE_ROLE_GRANTOR) {
          columnHeaders = otherColumnHeaders32;
          }
        else if (_grantsPageType == VTOZ_TYPE_SYSTEM) {
          columnHeaders = otherColumnHeaders4;
          }
        else columnHeaders = otherColumnHeadersO;

        return columnHeaders;
    } // end deriveDisplayColumnHeaders


    /** Construct and return the multi-column grid widget. */
    private EMMultiColumnWidget constructGrantsMCW() throws VboInitFailureException
    {
        String[] elements = {m_vtozMsgBundle.getMessage( "9045", false ), m_vtozMsgBundle.getMessage( "9046", false )};
        String[][] tabCoord =
        {{m_vtozMsgBundle.getMessage( "9045", false ), m_vtozMsgBundle.getMessage( "9046", false )}};

        // The grid's column count comes from this array. processSelected later sizes its row
        // buffer from that count, so the two stay equal.
        String[] headers = this.deriveDisplayColumnHeaders(_grantsPageType);
        VbozGrantInfo[] grantz = null;

      if (_grantsPageType == VTOZ_TYPE_OBJECT) {
        grantz = _backendExemplar.getGrantInfoSeq(_pageNumber, 2, 3);
      }
      else if (_grantsPageType == VTOZ_TYPE_OBJECT_GRANTEE) {
        grantz = _backendExemplar.getGrantInfoSeq(_pageNumber, 2, 1);
      }
      else if (_grantsPageType == VTOZ_TYPE_OBJECT_GRANTOR) {
        grantz = _backendExemplar.getGrantInfoSeq(_pageNumber, 2, 2);
      }
      else if (_grantsPageType == VTOZ_TYPE_ROLE_GRANTEE) {
        grantz = _backendExemplar.getGrantInfoSeq(_pageNumber, 3, 1);
      }
      else if (_grantsPageType == VTOZ_TYPE_ROLE_GRANTOR) {
        grantz = _backendExemplar.getGrantInfoSeq(_pageNumber, 3, 2);
      }
      else if (_grantsPageType == VTOZ_TYPE_SYSTEM) {
        grantz = _backendExemplar.getGrantInfoSeq(_pageNumber, 1, 0);
      }
      else VxxtTRACE.out( "*** unrecognized _grantsPageType" );

      // One row per grant record; an empty record array gives a grid with no rows.
      String data[][] = new String[ grantz.length ][ headers.length ];
      for( int i = 0; i < grantz.length; i++ ){
        // fill in data array for given row (item)
        this.populateDisplayRow(data[ i ], grantz[ i ], _grantsPageType);
        }

      _dts = new EMDataSource(headers, data);
      EMMultiColumnWidget mcw = new EMMultiColumnWidget( _dts, this );

      // now style the widget:
      Grid grid = mcw.getTable().getGrid();
      // Rows are the state icon's height plus 6 pixels, e.g. a 16-pixel icon gives 22-pixel rows.
      grid.setDefaultRowHeight(new ImageBundle("Vtoz").getImage("1013").getHeight( this) + 6);

      // Column 0 holds the state text and is drawn as an icon.
      grid.setColumnPainter(0, new VtozGrantsStateCellPainter(this.getImageLoader()));

      for (int i = 0; i < headers.length; i++)
      {
          // The identity comparison works because headers holds these static constant instances
          // themselves. An equal string built elsewhere would not match and would get no
          // true/false painter.
          if (headers[i] == WGO_COLUMN_HEADER || headers[i] == DEFAULT_COLUMN_HEADER)
          {
              ImageBundle vtxImageBundle = new ImageBundle(this.getImageLoader(), "Vtx");

              Image trueImage  = null;
              Image falseImage = null;

              try {
                  trueImage  = vtxImageBundle.getImage( "1000" );
                  falseImage = vtxImageBundle.getImage( "1001" );
                  // Blocks until both images are loaded so the painter starts with complete
                  // images. If the wait is interrupted, the painter is installed with the images
                  // as they are.
                  MediaTracker mt = new MediaTracker(this.mcwPanel);
                  mt.addImage(trueImage, 0);
                  mt.addImage(falseImage, 0);
                  mt.waitForAll();

              } catch (InterruptedException ex) {
              }
              grid.setColumnPainter(i, new VtxTrueFalsePainterSwitcher(trueImage, falseImage));
          }
      }

      // Multiple selection lets the Include, Exclude and Refresh buttons act on several rows at
      // once. This page listens so the button counts follow the selection.
      grid.setGridSelection(new MultipleRowSelection());
      grid.addRowSelectListener(this);
      // Baseline objects hide the state column, matching the property sheet, which hides the
      // Include, Exclude and Refresh buttons for them.
      if (_backendExemplar.isInBaseline()) {
          mcw.getTable().setColumnVisible(0, false);
      }
      mcw.getTable().getGrid().validate();
      mcw.repaint();
      return mcw;
  }

  /** Fetch the grant data, build the grid widget and add it to the page. */
protected void initializePage()
                 throws VtoException
{
      setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

      // Cleared first so reinitializing replaces the grid instead of adding a second one.
      mcwPanel.removeAll();

      try {
        mcw = constructGrantsMCW();
      } catch (VboInitFailureException e) {
          VxxtTRACE.out("Error getting grants information.");
          VxxtTRACE.stackTrace(e);
          this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          throw (new VtoException ("Error getting grants information."));
      }
      mcw.getTable().setDefaultColumnWidth(81);

      mcwPanel.add(mcw);

      this.repaint();
      this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

      // The new grid starts with no selection, so counts left from the previous grid are discarded
      // before the buttons are re-enabled.
      m_grantsObj.resetCounts();
      mcwPanel.validate();
      ((VtozGrantsPropertySheet)this.getPS()).enableButtons();
    }

/**
 * onSetActive: Adjust the help topic based on the current grants page and the
 * type of the object (role or user), then register this page with the property sheet
 * and refresh the button state.
 */
protected void onSetActive()
{
    int objTypeID = -1;
    super.onSetActive();
    try {
        // Only role (9) and user (16) set a topic in the branches that test objTypeID. Any other
        // type leaves the topic set earlier.
        objTypeID = obj.getDbObjTypeId();
    } catch (VboInsufficientInitException e) {
        VxxtTRACE.out("Error getting exemplar information.");
        VxxtTRACE.stackTrace(e);
        // Cannot recover; the application must exit.
        String title = m_vtozMsgBundle.getMessage("4023", false);
        getVtzApp().exitApp(1, true, title);
    }

    getPS().setHelpBook("master");

    if (_grantsPageType == VTOZ_TYPE_OBJECT)
    {
        getPS().setHelpTopic("vtzGrants_page");
    }
    else if (_grantsPageType == VTOZ_TYPE_OBJECT_GRANTEE)
    {
        if (objTypeID == 9)
        {
            getPS().setHelpTopic("vtzRole_Grant_Property_Sheet_Object_Privilege_Page");
        }
        else if (objTypeID == 16)
        {
            getPS().setHelpTopic("vtzUser_Grant_Property_Sheet_Object_Privileges_Page");
        }
    }
    else if (_grantsPageType == VTOZ_TYPE_OBJECT_GRANTOR)
    {
        getPS().setHelpTopic("vtzUser_Grant_Property_Sheet_Object_Privs_Grantor_Page");
    }
    else if (_grantsPageType == VTOZ_TYPE_ROLE_GRANTEE)
    {
        if (objTypeID == 9)
        {
            getPS().setHelpTopic("vtzRole_Grant_Property_Sheet_Role_Page");
        }
        else if (objTypeID == 16)
        {
            getPS().setHelpTopic("vtzUser_Grant_Property_Sheet_Role_Page");
        }
    }
    else if (_grantsPageType == VTOZ_TYPE_ROLE_GRANTOR)
    {
        getPS().setHelpTopic("vtzRole_Grant_Property_Sheet_Role_Granted");
    }
    else if (_grantsPageType == VTOZ_TYPE_SYSTEM)
    {
        if (objTypeID == 9)
        {
            getPS().setHelpTopic("vtzRole_Grant_Property_Sheet_System_Privs_Page");
        }
        else if (objTypeID == 16)
        {
            getPS().setHelpTopic("vtzUser_Grant_Property_Sheet_System_Privs_Page");
        }
    }

    // The caller's cursor is restored in the finally block even if registration or the button
    // update throws.
    Cursor origCursor = this.getCursor();
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
    try
    {
        // set property sheet page so the Include/Exclude/Refresh buttons can access the
        // grants page when they're clicked.
        ((VtozGrantsPropertySheet)this.getPS()).setCurrentGrantsPage(this);
        // Reset before updateButtonState so the counts cover only this page's selection, not rows
        // selected on a page shown earlier.
        m_grantsObj.resetCounts();
        updateButtonState();
        ((VtozGrantsPropertySheet)this.getPS()).enableButtons();
    } finally
    {
        VtxWindowsUtil.setCursor(origCursor, this);
    }
}


    public void setObject(VtoObject obj)
    {
        // The argument must be a VtozGrants; anything else throws ClassCastException.
        m_grantsObj = (VtozGrants)obj;
        super.setObject(obj);
        // Reads back the exemplar narrowed from the field that setObject(VboObject) stores.
        _backendExemplar = getExemplarObject();
    }

    /** Return the backend object narrowed to a VbozExemplar. */
    protected VbozExemplar getExemplarObject()
    {
        return VbozExemplarHelper.narrow( getObject() );
    }

    /** Set the backend object associated with this page. */
    public void setObject(VboObject object)
    {
        this.obj = VbozExemplarHelper.narrow( object );
    }

    /** Get the object associated with this page. */
    protected VboObject getObject()
    {
        return this.obj;
    }


    /** Return a display name for this object page type. */
    public static String grantIndexToName(int index)
    {
        String title = "";

        if      (index == VTOZ_TYPE_OBJECT)         title = m_vtozMsgBundle.getMessage( "4017", false );
        else if (index == VTOZ_TYPE_OBJECT_GRANTEE) title = m_vtozMsgBundle.getMessage( "4018", false );
        else if (index == VTOZ_TYPE_OBJECT_GRANTOR) title = m_vtozMsgBundle.getMessage( "4019", false );
        else if (index == VTOZ_TYPE_ROLE_GRANTEE)   title = m_vtozMsgBundle.getMessage( "4020", false );
        else if (index == VTOZ_TYPE_ROLE_GRANTOR)   title = m_vtozMsgBundle.getMessage( "4021", false );
        else if (index == VTOZ_TYPE_SYSTEM)         title = m_vtozMsgBundle.getMessage( "4022", false );
        else title = "Unknown" + index;
        return title;
    }

    /** Include all currently selected rows in this page. */
    public void includeSelected()
    {
        this.processSelected(VTOZ_INCLUDE);
    }

    /** Exclude all currently selected rows in this page. */
    public void excludeSelected()
    {
        this.processSelected(VTOZ_EXCLUDE);
    }

    /** Refresh all currently selected rows in this page. */
    public void refreshSelected()
    {
        this.processSelected(VTOZ_REFRESH);
    }

    /** Apply the include/exclude/refresh operation to each selected row through the
        backend exemplar, and update the display row and button counts with the result. */
    private void processSelected(int oper)
    {
        EMDataSource model = null;
        VbozGrantInfo infoz = null;

        int[] x = mcw.getTable().getGrid().getGridSelection().getSelectedRows();
        model = (EMDataSource) mcw.getTable().getGrid().getDataSource();

        // With a null selection no row changes, but the page is still marked modified.
        if (x == null)
            VxxtTRACE.out( "No rows selected -- GUI shouldn't allow this" );
        else
            for (int i = 0; i<x.length; ++i)
            {
                int selR = x[i];
                // The row's old state is taken out of the counts before the backend changes it,
                // and added back once the display row is rewritten. This must come before setData,
                // because setData overwrites the state in column 0.
                updateButtonCounts(selR, -1);

                if (oper == VTOZ_INCLUDE)
                    infoz = _backendExemplar.includeGrant(_pageNumber, selR);
                else if (oper == VTOZ_EXCLUDE)
                    infoz = _backendExemplar.excludeGrant(_pageNumber, selR);
                else // if oper == VTOZ_REFRESH
                    infoz = _backendExemplar.refreshGrant(_pageNumber, selR);

                // Equals this page's header count, so populateDisplayRow fills the buffer without
                // overrunning it.
                int colCount = mcw.getTable().getGrid().getColumnCount();
                String formattedRow[] = new String[colCount];
                populateDisplayRow(formattedRow, infoz, _grantsPageType);

                // now update the display table cell by cell:
                for (int j = 0; j<colCount; ++j)
                {
                    model.setData(j, selR, formattedRow[j]);
                }
                updateButtonCounts(selR, 1);
                // Tells the grid that one row starting at selR changed, so it repaints with the
                // new values.
                model.rowChangeNotify( selR, 1);
            }

        this.setModified(true);
    }

    public void rowDeselected( GridEvent grevent )
    {
        // Selection events add or remove the row's state from the counts, mirroring
        // processSelected.
        this.updateButtonCounts(grevent.getRow(), -1);
    }

    public void rowDeselecting( GridEvent grevent )
    {
        // not needed; required by GridRowSelectListener
    }

    public void rowSelected( GridEvent grevent )
    {
        this.updateButtonCounts(grevent.getRow(), 1);
    }

    public void rowSelecting( GridEvent grevent )
    {
        // not needed; required by GridRowSelectListener
    }

    /** Add the currently selected rows to the button counts. */
    private void updateButtonState()
    {
        // Adds each selected row once. Callers reset the counts first so that no row is counted
        // twice.
        int[] x = mcw.getTable().getGrid().getGridSelection().getSelectedRows();
        EMDataSource model = (EMDataSource) mcw.getTable().getGrid().getDataSource();

        if (x == null)
        {
        }
        else
        {
            for (int i = 0; i<x.length; ++i)
            {
                int selR = x[i];
                this.updateButtonCounts(selR, 1);
            }
        }
    }

    /**
       Update the button counts by the given delta, based on the state of the given row,
       and refresh the enabled state of the property sheet's buttons.
    */
    private void updateButtonCounts(int targetRow, int delta)
    {
        // Column 0 holds the state text written by populateDisplayRow, and the counts are keyed on
        // it.
        EMDataSource model = (EMDataSource) mcw.getTable().getGrid().getDataSource();
        String data = (String)model.getData(0, targetRow);

        m_grantsObj.updateButtonCounts(data, targetRow, delta);

        VtozGrantsPropertySheet gPS = (VtozGrantsPropertySheet)this.getPS();
        gPS.enableButtons();
    }

    /**
     * After this, the fields used by every grid and exemplar method are null, so no other method
     * of this page may run afterwards.
     */
    protected void cleanup()
    {
       VxxtTRACE.out("VtozGrantsPage.cleanup() called");
       _dts = null;
       _backendExemplar = null;
       mcw = null;
       mcwPanel = null;
       obj = null;
       m_obj = null;
       m_grantsObj = null;
       super.cleanup();
    }

} // end VtozGrantsPage
