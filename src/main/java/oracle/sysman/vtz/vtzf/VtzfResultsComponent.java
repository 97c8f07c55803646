/*
 * Builds the results table for a database object search, fills it from a scope enumeration, and
 * serves popup-menu actions on the rows. The constructor calls create, which builds the table once
 * through initResultsList. run then walks the enumeration, appends one five-column row per object
 * and reports progress to the advanced search component. The volatile m_bStopProcessing flag, set
 * by stopProcessing, lets another caller end that loop early. Menu choices go to actionPerformed,
 * which reads the first selected row and calls one handler; most handlers build the matching Vto
 * object by reflection and pass it to m_vtoPSManager.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.graphics.separator.PlainSeparatorPainter;
import oracle.ewt.graphics.separator.Separator;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactoryAdapter;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbz.vbzu.VbzuDBObjectIdWithDates;
import oracle.sysman.vbz.vbzu.VbzuScopeEnum;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPSManager;
import oracle.sysman.vto.vtox.VtoxDependency;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.VxxReflect;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * class VtzfResultsComponent
 * This class creates the results component for the find objects
 * search: it lists the found objects and offers a popup menu on them.
 * 
 */


public class VtzfResultsComponent extends VtzfBase implements Runnable, ActionListener, VtoAdminObjectListener
{
    private VtzfComponent       		m_vtzfComponent;
    /**
     * Source of the frame, the sessions and the application object, and receiver of the result
     * count, progress and search-complete calls made by run.
     */
    private VtzfAdvComponent    		m_vtzfAdvComponent;
    /**
     * Holds the results table in its center. It starts hidden and is handed out through
     * getContainer.
     */
    private EwtContainer        		m_mainContainer = new EwtContainer();
    private BufferedFrame       		m_bufferedFrame;
    private VtoPSManager        		m_vtoPSManager;
    /**
     * Backs the table. initResultsList creates it once and run appends rows to it. actionPerformed
     * reads columns 0 to 2 of the first selected row, and getSelectedItems reads the same columns
     * through the grid.
     */
    private EMDataSource        		m_vtaDataSrc;
    private ResultsMCW          		m_vtaMCW;
    /**
     * Five headings, in the order run fills each row: type name, schema, object name, creation
     * date, last-modified date. Every column index in this class assumes this order.
     */
    private String[]            		m_strMCWHeader = {getMessageBundle().getMessage("9735", false),
                                                          getMessageBundle().getMessage("9736", false),
                                                          getMessageBundle().getMessage("9737", false),
                                                          getMessageBundle().getMessage("9738", false),
                                                          getMessageBundle().getMessage("9739", false)};
    private VbzuScopeSpec               m_vbzuScopeSpec;
    /**
     * Volatile so a value written by stopProcessing is seen by the run loop even from another
     * thread. Nothing resets it, so a later run on this instance stops before its first row.
     */
    private volatile boolean            m_bStopProcessing   = false;
    /**
     * Session read from the parent's data object in create. It is passed to every Vto object, to
     * VtoxDependency and to each popup selection.
     */
    private VdbIDLSession       		m_vdbIDLSession;
    /**
     * Filled lazily from the application the first time doQuickEdit, doCreateLike or doRemove
     * builds an object, then reused. showDependencies passes the field as it stands.
     */
    private VboDBServer         		m_vboDBServer;
    /**
     * Supplies message 2015, the exit text used when a Vto object cannot be created by reflection.
     */
    private MessageBundle               m_vtoMsgBundle      = new MessageBundle("Vto");
    /**
     * Overwritten by every getScopeEnum call and used only to build the enumeration.
     */
    private VdbIDLSession               m_vdbIDLSourceSession = null;

    /**
     * Filler text for a date column when an object has no date and its type is not 31, 32 or 33.
     */
    private static final String			DATE_BLANK_VALUE = " ************************";
    /**
     * Filler text for the schema column when an object has no schema. The action handlers compare
     * the schema cell with this exact string to decide whether to prefix the schema, so both uses
     * must stay identical.
     */
    private static final String			SCHEMA_BLANK_VALUE = " ******************";
    /**
     * Width given to both date columns, 3 and 4, when the schema and date columns are shown.
     */
    private static final int			DATE_COLUMN_WIDTH = 135;
    private static final int			SCHEMA_COLUMN_WIDTH = 100;

/**
 * VtzfResultsComponent
 * constructor method
 * 
 */


    VtzfResultsComponent(VtzfComponent vtzfComponent, VbzuScopeSpec scopeSpec)
    {
        super();
        m_vtzfComponent = vtzfComponent;
        m_vbzuScopeSpec = scopeSpec;
        create();
    }

    VtzfResultsComponent(VtzfAdvComponent vtzfAdvComponent, VbzuScopeSpec scopeSpec)
    {
        super();
        m_vtzfAdvComponent = vtzfAdvComponent;
        m_vbzuScopeSpec = scopeSpec;
        // Both fields must be set before create runs, because create and initResultsList read the
        // advanced component and the scope spec is used later by getScopeEnum.
        create();
    }

/**
 * create
 * creates the results subcomponent
 * 
 */

    private void create()
    {
        // The cast requires the advanced component's frame to be a BufferedFrame; any other frame
        // type throws ClassCastException here.
        m_bufferedFrame = (BufferedFrame) m_vtzfAdvComponent.getFrame();
        m_vdbIDLSession = m_vtzfAdvComponent.getParent().getDataObject().getSessionSource();

        m_mainContainer.setLayout(new BorderLayout());
        m_mainContainer.setVisible(false);

        // Host used by doQuickEdit, doCreateLike and showDependencies to show objects, and by
        // doRemove through dismiss.
        m_vtoPSManager = new VtoPSManager(m_bufferedFrame, m_vtzfAdvComponent);

        // Passing null makes initResultsList start from an empty array. That first call also
        // creates m_vtaMCW, which the add on the next line needs.
        initResultsList((String[][]) null);
        m_mainContainer.add("Center", m_vtaMCW);
    }

/**
 * getContainer
 * returns the main container
 * 
 */

    EwtContainer getContainer()
    {
        return m_mainContainer;
    }

/**
 * initResultsList
 * initializes the results list
 * 
 */


    private void initResultsList(String[][] strArray){
        // Initialize list with given strArray if it is not null, or else
        // with an empty array.

        if (strArray == null) strArray = new String[0][];

        // On later calls only the headings and rows are swapped. The widget and all the layout set
        // up below are kept from the first build.
        if (m_vtaDataSrc != null) {
            m_vtaDataSrc.replaceDataSet(m_strMCWHeader, strArray);
        }
        else {
            m_vtaDataSrc = new EMDataSource(m_strMCWHeader, strArray);

            // The widget gets a reference to this component so its popup code can read
            // m_vdbIDLSession.
            m_vtaMCW = new ResultsMCW(this, m_vtaDataSrc, m_mainContainer);

            VtxSTableUtil.enableAutoResize(m_vtaMCW.getTable());

            // The MCW needs a runtime context to use the command framework.
            m_vtaMCW.setRuntime(ClientRuntime.getDefault());

            // Set the scrollbar display policies of the MCW table
            m_vtaMCW.setHDisplayPolicy(0);
            m_vtaMCW.setVDisplayPolicy(0);

            FrameBorder fBorder = new FrameBorder(2, InsetFramePainter.getFramePainter());
            m_vtaMCW.setBorder(fBorder);
            Grid grid = m_vtaMCW.getTable().getGrid();
    	    // Several rows can be selected. getSelectedItems reports all of them, but
    	    // actionPerformed and objectRemoved act only on the first.
    	    grid.setGridSelection(new MultipleRowSelection());
            grid.setName("gridResults");

            // One separator instance draws both the vertical and the horizontal grid lines.
            Separator separator =
                new Separator(PlainSeparatorPainter.getSeparatorPainter(), Color.lightGray, 1);
            m_vtaMCW.getTable().setVerticalSeparator(separator);
            m_vtaMCW.getTable().setVerticalSeparatorsVisible(true);
            m_vtaMCW.getTable().setHorizontalSeparator(separator);
            m_vtaMCW.getTable().setHorizontalSeparatorsVisible(true);

	    	// This choice is made only on the first build. With only non-schema types, the schema
	    	// and both date columns are hidden and the name column widens to 600. Otherwise all
	    	// five columns are shown with the widths below.
	    	if (m_vtzfAdvComponent.isOnlyNonSchemaTypesSelected())
			{
				m_vtaMCW.getTable().setColumnWidth(0,130);
				m_vtaMCW.getTable().setColumnVisible(1,false);
				m_vtaMCW.getTable().setColumnWidth(2,600);
				m_vtaMCW.getTable().setColumnVisible(3,false);
				m_vtaMCW.getTable().setColumnVisible(4,false);
			}
			else
			{
				m_vtaMCW.getTable().setColumnVisible(1,true);
				m_vtaMCW.getTable().setColumnVisible(3,true);
				m_vtaMCW.getTable().setColumnVisible(4,true);
				m_vtaMCW.getTable().setColumnWidth(0,130);
				m_vtaMCW.getTable().setColumnWidth(1,SCHEMA_COLUMN_WIDTH);
				m_vtaMCW.getTable().setColumnWidth(2,200);
				m_vtaMCW.getTable().setColumnWidth(3,DATE_COLUMN_WIDTH);
				m_vtaMCW.getTable().setColumnWidth(4,DATE_COLUMN_WIDTH);
			}

        }
    }

/**
 * stopProcessing
 * stops adding results to the list
 * 
 */


    public void stopProcessing()
    {
        // Only raises the flag. run checks it before each new row, so the row in progress is
        // finished and rows already added remain.
        m_bStopProcessing = true;
    }

/**
 * getScopeEnum
 * This method gets the scope enumeration
 * 
 */

    public VbzuScopeEnum getScopeEnum()
    {
		// Returns null after an SQL error, which shows an alert, or after a lost connection, which
		// is only traced. run treats null as a search with no results.
		VbzuScopeEnum scopeEnum = null;

		// The source session is read again on every call, so the enumeration uses the parent's
		// current session rather than the one stored by create.
		m_vdbIDLSourceSession = m_vtzfAdvComponent.getParent().getDataObject().getSessionSource();

			try
			{
				scopeEnum = new VbzuScopeEnum(
								m_vbzuScopeSpec, m_vdbIDLSourceSession, "", false, false, true,0 );
			}
			catch (VdbSQLException vdbe)
			{
				VxxtTRACE.out(vdbe);
				Object arr_obj10105[] = new Object[1];
				arr_obj10105[0] = vdbe.reason;
				// Message 10105 is formatted with the SQL error's reason as its only argument. The
				// alert is run and then disposed at once.
				String strAlert10105 = new String(getMessageBundle().getMessage("10105", false, arr_obj10105));
			    AppAlert alert = m_vtzfAdvComponent.getParent().getVtzApp().getEwtAlert(strAlert10105, 0, 1);
				alert.runAlert();
				alert.dispose();
			}
			catch (VdbLostConnectionException vdble)
			{
				VxxtTRACE.out(vdble);
			}

		return scopeEnum;
	}


/**
 * actionPerformed
 * to perform various actions
 * 
 */


    public void actionPerformed(ActionEvent e)
    {
    	// The action is chosen by the source component's name, not its label, so menu item names
    	// must equal the strings compared below.
    	String action = ((Component)e.getSource()).getName();
    	String strType = null, strName = null;
	   	// With no selected row the event is ignored. With several, only the first selected row is
	   	// used.
	   	int[] selectedRows = m_vtaMCW.getTable().getGrid().getGridSelection().getSelectedRows();
		if ((selectedRows != null) && (selectedRows.length > 0))
        {
			strType = (String) m_vtaDataSrc.getData(0, selectedRows[0]);  // Type
			// The schema cell may hold SCHEMA_BLANK_VALUE; every handler below checks for it
			// before building a qualified name.
			strName = (String) m_vtaDataSrc.getData(1, selectedRows[0]);  // Schema
			String strObjName = (String) m_vtaDataSrc.getData(2, selectedRows[0]);  // Name

			if (action.equals("menuEdit"))
			{
				this.doQuickEdit(strType, strName, strObjName, false);
			}
			else if (action.equals("menuView"))
			{
				this.doQuickEdit(strType, strName, strObjName, true);
			}
			else if (action.equals("menuRemove"))
			{
				this.doRemove(strType, strName, strObjName);
			}
			else if (action.equals("menuShowDependencies"))
			{
				this.showDependencies(strType, strName, strObjName);
			}
			else if (action.equals("menuCreateLike"))
			{
				this.doCreateLike(strType, strName, strObjName);
			}
			else if (action.equals("menuSaveReport"))
			{
				try
				{
					// The wait cursor is set inside try so the finally block restores the default
					// cursor even if the extract throws.
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setWaitCursor();
					m_vtaMCW.doExtract(m_bufferedFrame);
				}
				finally
				{
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setDefaultCursor();
				}
			}

        }
    }
 
/**
 * run 
 * This methods adds the results to the results list
 * 
 */


    public void run()
    {
		// A null enumeration leaves iCount at 0 and skips the loop, yet setSearchComplete is still
		// called through the finally block of the second try.
		VbzuScopeEnum scopeEnum = this.getScopeEnum();
		VbzuDBObjectIdWithDates objectId;
		int iType;
		String strCreateDate;
		String strModifiedDate;
		String strSchema;
		String strName;
		int iCount = 0;

		try
		{
			// If the count fails, iCount stays 0 but the loop below still runs while the
			// enumeration is not null, so progress items can exceed the reported total.
			if (scopeEnum != null)
				iCount = scopeEnum.getCount();
		}
		catch (VdbSQLException vdbe)
		{
			VxxtTRACE.out(vdbe);
			Object arr_obj10105[] = new Object[1];
			arr_obj10105[0] = vdbe.reason;
			String strAlert10105 = new String(getMessageBundle().getMessage("10105", false, arr_obj10105));
		    AppAlert alert = m_vtzfAdvComponent.getParent().getVtzApp().getEwtAlert(strAlert10105, 0, 1);
			alert.runAlert();
			alert.dispose();

		}
		catch (VdbLostConnectionException vdble)
		{
			VxxtTRACE.out(vdble);
		}
		catch (VdbTransactionException vdbe)
		{
			VxxtTRACE.out(vdbe);
		}
		// One array is reused for every row; all five slots are assigned on each pass before
		// addData is called.
		String[] strArray = new String[5];

		VxxtTRACE.out("Scope Enumeration has " + iCount + " entries.");
		// The total is sent before any row so progress can be shown against it.
		m_vtzfAdvComponent.setResultCount(iCount);

        int iCountResult = 0;
		try
		{
			while ((scopeEnum != null) && (scopeEnum.next()))
            {
                // Checked at the top of each pass, after next has already advanced, so a stop
                // leaves the fetched object unused.
                if (m_bStopProcessing)
                   break;

				objectId = scopeEnum.objIdWithDates();
				iType = objectId.getType();
				strCreateDate = objectId.getCreateDate();
				strModifiedDate = objectId.getLastModified();
				strSchema = objectId.getSchema();
				strName = objectId.getName();
				// The stored type name is mapped back with typeNameToIndex in the action handlers
				// and in getSelectedItems, so this conversion must round-trip.
				strArray[0] = VxxTypeConstants.typeIndextoName(iType);
				if ((strSchema != null) && (strSchema.length() !=0))
				{
					strArray[1] = strSchema;
				}
				else
				{
					// For example, a null or empty schema stores the filler text, and the handlers
					// later use the bare object name for that row.
					strArray[1] = this.SCHEMA_BLANK_VALUE;
				}
				strArray[2] = strName;
				if ((strCreateDate != null) && (strCreateDate.length() != 0))
				{
					strArray[3] = strCreateDate ;
				}
				else
				{
					// A missing date shows the asterisk filler for most types; types 31, 32 and 33
					// show the text of message 10303 instead. For example, type 32 with an empty
					// creation date gets the 10303 text in column 3.
					if (iType != 31 &&
						iType != 32 &&
						iType != 33		)
					{
						strArray[3] = this.DATE_BLANK_VALUE;
					}
					else
					{
						strArray[3] = new String(getMessageBundle().getMessage("10303", false));
                    }
				}
				// The same rule as column 3, applied to the last-modified date in column 4.
				if ((strModifiedDate != null) && (strModifiedDate.length() != 0))
				{
					strArray[4] = strModifiedDate;
				}
				else
				{
					if (iType != 31 &&
						iType != 32 &&
						iType != 33		)
					{
						strArray[4] = this.DATE_BLANK_VALUE;
					}
					else
					{
						strArray[4] = new String(getMessageBundle().getMessage("10303", false));
                    }
				}
				m_vtaDataSrc.addData(strArray);
                // The counter is incremented before it is reported, so after the third row
                // setResultItem receives 3.
                iCountResult++;
				m_vtzfAdvComponent.setResultItem(iCountResult);
			}

		}

		catch(VdbSQLException vdbe)
		{
			VxxtTRACE.out(vdbe);
			Object arr_obj10105[] = new Object[1];
			arr_obj10105[0] = vdbe.reason;
			String strAlert10105 = new String(getMessageBundle().getMessage("10105", false, arr_obj10105));
		    AppAlert alert = m_vtzfAdvComponent.getParent().getVtzApp().getEwtAlert(strAlert10105, 0, 1);
			alert.runAlert();
			alert.dispose();

		}
		catch (VdbLostConnectionException vdble)
		{
			VxxtTRACE.out(vdble);
		}
		finally
		{
			// Runs on every exit from the loop: at the end of the rows, on a stop request, after
			// an SQL error or after a lost connection.
			m_vtzfAdvComponent.setSearchComplete();
		}
	}

/**
 * doQuickEdit
 * This method is called for editing or viewing of an object.  It creates the object and
 * shows it, in read-only mode when viewing.
 * 
 * @param strType String
 * @param strName String
 * @param strObjName String
 * @param bViewMode boolean
 */


	protected void doQuickEdit(String strType, String strName, String strObjName, boolean bViewMode)
	{
		String strEditObjectClassName=null;
		VtoObject vtoEditObject = null;

    	// A schema placeholder keeps the bare name. Otherwise the name is qualified, so schema "A"
    	// with object "B" becomes "A.B".
    	if (strName.equals(this.SCHEMA_BLANK_VALUE))
        {
        	// no schema, keep the plain name
        }
		else
		{
			strObjName = strName + "." + strObjName;
        }

    	if (bViewMode)
		{
			VxxtTRACE.out("View: (" + strType + ") " + strObjName);
		}
	    else
		{
			VxxtTRACE.out("Edit: (" + strType + ") " + strObjName);
		}

			try
			{
				m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setWaitCursor();
				// Type name to type index to Vto class name. Class.forName below needs that class
				// name to resolve, or ClassNotFoundException takes the exit path.
				strEditObjectClassName = VxxTypeConstants.typeIndextoVtoClassName(VxxTypeConstants.typeNameToIndex(strType));
				VxxtTRACE.out("Edit Object Class: " + strEditObjectClassName);

				try
				{
					Class classEditObject;
					Constructor AllConstructorsEditObject[];
					Constructor ConstructorEditObject;
					Object argsEditObject[];

					classEditObject = Class.forName(strEditObjectClassName);
					Class.forName("oracle.sysman.vto.VtoDBObject");
					AllConstructorsEditObject = classEditObject.getConstructors();

					// Looks for a public constructor taking (String, VdbIDLSession, int,
					// VboDBServer). When none matches, the method only traces and returns, and no
					// window is shown.
					Class[] parmTypes = new Class[4];
					parmTypes[0] = Class.forName("java.lang.String");
					parmTypes[1] = Class.forName("oracle.sysman.vdb.VdbIDLSession");
					parmTypes[2] = int.class;
					parmTypes[3] = Class.forName("oracle.sysman.vbo.VboDBServer");
					ConstructorEditObject = VxxReflect.findConstructor(AllConstructorsEditObject,parmTypes);
					if (ConstructorEditObject  == null)
					{
						VxxtTRACE.out("Unable to find constructor for Vto Object.");
						return;
					}
					argsEditObject = new Object[4];
					argsEditObject[0] = strObjName;
					argsEditObject[1] = m_vdbIDLSession;
					// This path passes -1 as the int argument; doRemove passes 0.
					argsEditObject[2] = new Integer(-1);
					// Fetched once from the application and cached in the field for later calls.
					if (m_vboDBServer == null)
                    {
                        m_vboDBServer = m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().getVboDBServer();
                    }
					argsEditObject[3] = m_vboDBServer;

					// Any exception the constructor throws arrives wrapped in
					// InvocationTargetException and is handled below.
					vtoEditObject  = (VtoObject) ConstructorEditObject.newInstance(argsEditObject);

				}
				catch (ClassNotFoundException ce)
				{
					VxxtTRACE.out(ce);
					// Reflection failures call exitApp with message 2015 and then return. The
					// outer finally still restores the cursor.
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (InstantiationException ie)
				{
					VxxtTRACE.out(ie);
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (IllegalAccessException iae)
				{
					VxxtTRACE.out(iae);
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (InvocationTargetException ite)
				{
					VxxtTRACE.out(ite);
 					// Only a VtoCreationFailureException target leads to exitApp with its message;
 					// any other target is traced and the method returns.
 					if (ite.getTargetException() instanceof VtoCreationFailureException)
                    {
 						m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, ite.getTargetException().getMessage());
                    }
					return;
				}
			}
			finally
			{
				m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setDefaultCursor();
			}

		// Reached only after construction succeeded, because every failure path above returns
		// first.
		vtoEditObject.setReadOnlyMode(bViewMode);
		m_vtoPSManager.show(vtoEditObject);
	}

/**
 * doCreateLike
 * This method is called by the popup menu to create a Like from an existing object
 * in the search results.
 * 
 * @param strType String
 * @param strName String
 * @param strObjName String
 */


	private void doCreateLike(String strType, String strName, String strObjName)
	{
    	if (strName.equals(this.SCHEMA_BLANK_VALUE))
        {
        	// no schema, keep the plain name
        }
		else
		{
			strObjName = strName + "." + strObjName;
        }

		VxxtTRACE.out("Create Like: (" + strType + ") " + strObjName);

		String strCreateLikeObjectClassName=null;
		VtoObject vtoEditObject = null;

			try
			{
				m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setWaitCursor();
				strCreateLikeObjectClassName = VxxTypeConstants.typeIndextoVtoClassName(VxxTypeConstants.typeNameToIndex(strType));
				VxxtTRACE.out("CreateLike Object Class: " + strCreateLikeObjectClassName);

				try
				{
					Class    classCreateLikeObject;
					Constructor AllConstructorsCreateLikeObject[];
					Constructor ConstructorCreateLikeObject;
					Object argsCreateLikeObject[];

					// Sized for the four-argument lookup; it is replaced by a three-element array
					// before the second constructor is called.
					argsCreateLikeObject = new Object[4];

					classCreateLikeObject = Class.forName(strCreateLikeObjectClassName);
					AllConstructorsCreateLikeObject = classCreateLikeObject.getConstructors();
					Class[] parmTypes = new Class[4];
					parmTypes[0] = Class.forName("java.lang.String");
					parmTypes[1] = Class.forName("oracle.sysman.vdb.VdbIDLSession");
					parmTypes[2] = int.class;
					parmTypes[3] = Class.forName("oracle.sysman.vbo.VboDBServer");

					ConstructorCreateLikeObject = VxxReflect.findConstructor(AllConstructorsCreateLikeObject,parmTypes);
					if (ConstructorCreateLikeObject  == null)
					{
						VxxtTRACE.out("Unable to find constructor for source Vto Object.");
						return;
					}

					argsCreateLikeObject[0] = strObjName;
					argsCreateLikeObject[1] = m_vdbIDLSession;
					argsCreateLikeObject[2] = new Integer(-1);
					if (m_vboDBServer == null)
					{
					   	m_vboDBServer = m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().getVboDBServer();
					}
					argsCreateLikeObject[3] = m_vboDBServer;
					// The source object is built from the selected row with the same four-argument
					// constructor as doQuickEdit, passing -1.
					VtoObject vtoSourceObject  = (VtoObject) ConstructorCreateLikeObject.newInstance(argsCreateLikeObject);

					Class[] parmTypes1 = new Class[3];
					parmTypes1[0] = Class.forName("oracle.sysman.vto.VtoObject");
					parmTypes1[1] = Class.forName("oracle.sysman.vdb.VdbIDLSession");
					parmTypes1[2] = Class.forName("oracle.sysman.vbo.VboDBServer");

					// A second constructor on the same class, taking (VtoObject, VdbIDLSession,
					// VboDBServer), builds the new object from the source. If it is missing, the
					// method traces and returns without showing anything.
					ConstructorCreateLikeObject = VxxReflect.findConstructor(AllConstructorsCreateLikeObject,parmTypes1);
					if (ConstructorCreateLikeObject  == null)
					{
						VxxtTRACE.out("Unable to find constructor for new Vto Object.");
						return;
					}
					argsCreateLikeObject = new Object[3];

					argsCreateLikeObject[0] = vtoSourceObject;
					argsCreateLikeObject[1] = m_vdbIDLSession;
					argsCreateLikeObject[2] = m_vboDBServer;

					vtoEditObject  = (VtoObject) ConstructorCreateLikeObject.newInstance(argsCreateLikeObject);

				}
				catch (ClassNotFoundException ce)
				{
					VxxtTRACE.out(ce);
						m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (InstantiationException ie)
				{
					VxxtTRACE.out(ie);
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (IllegalAccessException iae)
				{
					VxxtTRACE.out(iae);
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (InvocationTargetException ite)
				{
					VxxtTRACE.out(ite);
					if (ite.getTargetException() instanceof VtoCreationFailureException)
                    {
						m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, ite.getTargetException().getMessage());
                    }
					return;
			   	}
			}
			finally
			{
				m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setDefaultCursor();
			}

		// The new object built from the source is shown, not the source itself.
		m_vtoPSManager.show(vtoEditObject);
	}

/**
 * doRemove
 * This method is called by the popup menu to remove an object in the search results.
 * 
 * @param strType String  
 * @param strName String
 * @param strObjName String
 */


	protected void doRemove(String strType, String strName, String strObjName)
	{
    	if (strName.equals(this.SCHEMA_BLANK_VALUE))
        {
        	// no schema, keep the plain name
        }
		else
		{
			strObjName = strName + "." + strObjName;
        }

		VxxtTRACE.out("Object Remove: (" + strType + ") " + strObjName);

		String m_objectClassName=null;

			try
			{
				m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setWaitCursor();

				m_objectClassName = VxxTypeConstants.typeIndextoVtoClassName(VxxTypeConstants.typeNameToIndex(strType));
				VxxtTRACE.out("Edit Object Class: " + m_objectClassName);

				try
				{
					Class    classEditObject;
					Constructor AllConstructorsEditObject[];
					Constructor ConstructorEditObject;
					VtoObject vtoEditObject = null;
					Object argsEditObject[];

					classEditObject = Class.forName(m_objectClassName);
					AllConstructorsEditObject = classEditObject.getConstructors();
					Class[] parmTypes = new Class[4];
					parmTypes[0] = Class.forName("java.lang.String");
					parmTypes[1] = Class.forName("oracle.sysman.vdb.VdbIDLSession");
					parmTypes[2] = int.class;
					parmTypes[3] = Class.forName("oracle.sysman.vbo.VboDBServer");
					ConstructorEditObject = VxxReflect.findConstructor(AllConstructorsEditObject,parmTypes);
					if (ConstructorEditObject  == null)
					{
						VxxtTRACE.out("Unable to find constructor for Vto Object.");
						return;
					}

					argsEditObject = new Object[4];
					argsEditObject[0] = strObjName;
					argsEditObject[1] = m_vdbIDLSession;
					// Here the int argument is 0, while doQuickEdit and doCreateLike pass -1.
					argsEditObject[2] = new Integer(0);
					if (m_vboDBServer == null)
					{
					    m_vboDBServer = m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().getVboDBServer();
					}
					argsEditObject[3] = m_vboDBServer;

					vtoEditObject  = (VtoObject) ConstructorEditObject.newInstance(argsEditObject);
					// Registering this component lets objectRemoved hide the row once the object
					// reports its removal.
					vtoEditObject.addVtoAdminObjectListener(this);
					// Removal continues only when dismiss returns true for the object. Even then,
					// removeFromDataSource runs only if getRemoveOptions returns true.
					if (m_vtoPSManager.dismiss(vtoEditObject))
					{
						vtoEditObject.setFrame(m_bufferedFrame);
						if (vtoEditObject.getRemoveOptions(m_bufferedFrame))
                        {
							vtoEditObject.removeFromDataSource();
						}
					}
				}
				catch (ClassNotFoundException ce)
				{
					VxxtTRACE.out(ce);
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (InstantiationException ie)
				{
					VxxtTRACE.out(ie);
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (IllegalAccessException iae)
				{
					VxxtTRACE.out(iae);
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_vtoMsgBundle.getMessage("2015", true));
					return;
				}
				catch (InvocationTargetException ite)
				{
					VxxtTRACE.out(ite);
					if (ite.getTargetException() instanceof VtoCreationFailureException)
                    {
						m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, ite.getTargetException().getMessage());
		   			}
					return;
				}
				catch (VboDataSourceUpdateException vbe)
				{
					VxxtTRACE.out(vbe);
					// A data source update failure calls exitApp with the exception's reason text.
					m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().exitApp(VtzApp.EXIT_USERS_DISCRETION, true, vbe.reason);
					return;
				}
			}
			finally
			{
				m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setDefaultCursor();
			}

	}

/**
 * showDependencies
 * This method is called by the popup menu to show the dependencies of an object
 * in the search results.
 * 
 * @param strType String
 * @param strName String
 * @param strObjName String
 */


	private void showDependencies(String strType, String strName, String strObjName)
	{
		VtoxDependency vtoDependency = null;

    	if (strName.equals(this.SCHEMA_BLANK_VALUE))
        {
        	// no schema, keep the plain name
        }
		else
		{
			strObjName = strName + "." + strObjName;
        }

		VxxtTRACE.out("Show Dependencies: (" + strType + ") " + strObjName);

			try
			{
				m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setWaitCursor();

				// The index is passed to VtoxDependency; the class name derived from it is only
				// traced.
				int iType = VxxTypeConstants.typeNameToIndex(strType);
				String VtoObjectClassName = VxxTypeConstants.typeIndextoVtoClassName(iType);
				VxxtTRACE.out("Edit Object Class: " + VtoObjectClassName);

				try
				{
					// Both runtime resources are looked up by key and cast, so the resources must
					// be of these types.
					ApplicationAdapter m_sysCmdAdpt = (ApplicationAdapter)ClientRuntime.getDefault().getResource("EMSDK_SYS_CMD_ADP_RSC");
					EMSelectionManager m_selMgr = (EMSelectionManager)ClientRuntime.getDefault().getResource("EMSDK_EM_SEL_MGR_RSC");
					// No reflection is used here; the dependency view is built directly with the
					// stored session and server and a null sixth argument.
					vtoDependency = new VtoxDependency(iType, strObjName, m_vdbIDLSession, m_vboDBServer, m_sysCmdAdpt, null, m_selMgr);
				}
				catch (VtoCreationFailureException vte )
				{
					VxxtTRACE.out(vte);
					// A creation failure is traced and the show below is skipped; the finally
					// block still restores the cursor.
					return;
				}
			}
			finally
			{
				m_vtzfAdvComponent.getParent().getDataObject().getVtzApp().setDefaultCursor();
			}

            m_vtoPSManager.show(vtoDependency);
	}

/**
 * objectCreated
 * Not used here.
 * 
 * @param event VtoAdminObjectEvent 
 */


	public void objectCreated(VtoAdminObjectEvent event)
	{
	}

/**
 * objectModified
 * Not used here.
 * 
 * @param event VtoAdminObjectEvent
 */


	public void objectModified(VtoAdminObjectEvent event)
	{
	}

/**
 * objectRemoved
 * Hides the row of the removed object in the MCW
 * 
 * @param event VtoAdminObjectEvent
 */


	public void objectRemoved(VtoAdminObjectEvent event)
	{
	   	// Hides the first selected row, not a row found from the event, so it relies on the
	   	// selection being the one doRemove acted on. The row's data stays in the data source; only
	   	// its visibility changes.
	   	int[] selectedRows = m_vtaMCW.getTable().getGrid().getGridSelection().getSelectedRows();
		if ((selectedRows != null) && (selectedRows.length > 0))
        {
			m_vtaMCW.getTable().getGrid().setRowVisible(selectedRows[0], false);
        }
	}

/**
 * getMCW
 * returns the current MCW
 * 
 */


	public EMMultiColumnWidget getMCW()
	{
		return m_vtaMCW;
	}

	/**
	 * A static nested class, so the outer component is passed in explicitly and kept for session
	 * access in getSelectedItems.
	 */
	private static class ResultsMCW extends EMMultiColumnWidget
    {
        private final VtzfResultsComponent outer;

		public ResultsMCW(VtzfResultsComponent VtzfResultsComponent, EMDataSource emdatasource, Container container)
		{
			super(emdatasource, container);

            outer = VtzfResultsComponent;
		}

/**
 * getSelectedItems 
 * This method is required when there is a popup menu associated with this EMMultiColumnWidget.
 * The information in the returned array will be passed to the popup command menu to
 * initialize its state correctly.
 * @return oracle.sysman.emSDK.client.guiComponent.selection.EMSelection[]
 */

        public EMSelection[] getSelectedItems() 
		{
            // Starts as an empty array, so callers get an empty array rather than null when the
            // grid reports no selection array.
            EMSelection[] selections = new EMSelection[0];
			Grid g = this.getGrid();
            TwoDDataSource ds = g.getDataSource();

            int[] iSelRows = g.getGridSelection().getSelectedRows();

            if (iSelRows != null)
		    {
                selections = new EMSelection[iSelRows.length];
                for(int i = 0; i < iSelRows.length; i++)
                {
                    String strType = (String) ds.getData(0, iSelRows[i]);
                    int iType = VxxTypeConstants.typeNameToIndex(strType);
                    String strObjName = (String) ds.getData(2, iSelRows[i]);

			        //if an object can be schema object, we need to use fully qualified name
			        if (VxxTypeConstants.isSchemaType(iType))
					{
                 		strObjName =  (String) ds.getData(1, iSelRows[i]) + "." + strObjName;
                    }

					selections[i] = new EMSelection(strType, strObjName);

					selections[i].setNodeTypeInstance();
					selections[i].setTargetType("oracle_sysman_database");
					selections[i].setVxxType(iType);
					selections[i].setVtoType(VxxTypeConstants.typeIndextoVtoClassName(iType));
					// The Vxx type name is optional; when it is null, setType is skipped.
					String nameType = VxxTypeConstants.typeIndextoVxxName(iType);
					if (nameType != null)
					{
						selections[i].setType(nameType);
					}
					// Each selection targets the stored session, with that session's service name
					// as the target name.
					selections[i].setTargetSession(outer.m_vdbIDLSession);
					selections[i].setTargetName(outer.m_vdbIDLSession.getService());

				}
			}

			return selections;
		}

		/**
		 * Both press and release are checked because AWT platforms differ on which of the two
		 * reports isPopupTrigger.
		 */
		public void mousePressed(MouseEvent e)
		{
			this._checkForPopup(e);
		}


		public void mouseReleased(MouseEvent e)
		{
			this._checkForPopup(e);
		}


		private void _checkForPopup(MouseEvent e)
		{
			if(!e.isPopupTrigger())

				return;

			VxxtTRACE.out("Mouse Event: " + e);
			this.requestFocus();

			// The selections are built before the menu, because the factory chooses the menu
			// content from them.
			EMSelection selections[] = this.getSelectedItems();

			MenuFactoryAdapter menuFactory = MenuFactoryAdapter.getInstance(ClientRuntime.getDefault());
			PopupCommandMenu popupMenu = menuFactory.getMenu(selections);
 			// Listeners are registered on every newly built menu, since each popup is fetched
 			// fresh from the factory.
 			this.fillPopupCommandMenu(popupMenu);

			Grid g = this.getGrid();
			// The menu is added to the grid so show can place it at the mouse coordinates relative
			// to the grid.
			g.add(popupMenu);

			popupMenu.show(g, e.getX(), e.getY());
		}

		/**
	 	*  fillPopupCommandMenu  Method
	 	*  Registers the menu item listener on every named item that is not a separator.
		*
		* @param popupMenu        PopupCommandMenu
		*
		*/
		private void fillPopupCommandMenu(PopupCommandMenu popupMenu)
		{

			int i = 0;
			MenuItem menuItem = null;

			int menuItemCount = popupMenu.getItemCount();

			for(i=0; i<menuItemCount; i++)
			{
				menuItem = popupMenu.getItem(i);

				//
				// set the action listener.
				// If the menuItem has no name or is a separator, skip it.
				//
				if(menuItem.getName() != null && !menuItem.getName().equals("-"))
				{
					this.registerMenuItemListener(menuItem);
				}
			}
		}
	}
}
