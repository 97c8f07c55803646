package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Grants subobject. It holds the name, session, detail panel and container used as a data source,
 * and keeps the counters that decide the include, exclude and refresh button states.
 */
public class VtozGrants extends VtozSubobject
{
    private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
    private String objectName;
    private int includableCount;
    private int excludableCount;
    private int refreshableCount;
    private VdbAutoCommitSession objectSession;
    private VTADetailPanel objectDetPanel;
    private WebApplication myContainer;

	public static final int VTOZGRANTS_SHEET_TYPE_UNKNOWN = 0;
	public static final int VTOZGRANTS_SHEET_TYPE_USER = 1;
	public static final int VTOZGRANTS_SHEET_TYPE_ROLE = 2;
	public static final int VTOZGRANTS_SHEET_TYPE_OTHER = 3;

	/**
	 * Constructs a VtozGrants object.
	 * 
	 * @param dbServer_
	 * @param vto_
	 * @throws VtoCreationFailureException
	 */
	public VtozGrants(VboDBServer dbServer_, VtzApplication vto_)
		throws VtoCreationFailureException 
	{
		super(dbServer_, vto_);
		objectName = "";
		objectSession = null;
		objectDetPanel = null;
		myContainer = null;
		includableCount = 0;
		excludableCount = 0;
		refreshableCount = 0;
	}

	/*
	 *  (non-Javadoc)
	 * @see oracle.sysman.vto.VtoObject#getType()
	 */
	public String getType()
	{
		return "oracle_sysman_grants";
	}

	/**
	 * Determines the sheet type according to the object of interest
	 */
	public static int sheetTypeForObject(final int objectTypeId)
	{
		int sheetType;
		
		// It could be a user, a role, or if it's a schema - 
		// a combination of these plus something else
		if ( objectTypeId == 9)
		{
			sheetType = VTOZGRANTS_SHEET_TYPE_ROLE;
		}
		else if ( objectTypeId == 16)
		{
			sheetType = VTOZGRANTS_SHEET_TYPE_USER;
		}
		else if ( VxxTypeConstants.isSchemaType( objectTypeId))
		{
			sheetType = VTOZGRANTS_SHEET_TYPE_OTHER;
		}
		else
		{
			sheetType = VTOZGRANTS_SHEET_TYPE_OTHER;
		}
		return sheetType;
	}

	/**
	 * Determines if the pages must be replaced: true when the sheet type of
	 * the given object's backend object is unknown or differs from the sheet
	 * type of our own backend object.
	 */
	public boolean mustReplacePages(final VtoObject vtoObject_)
	{
			final VbozExemplar oldBackendObj = VbozExemplarHelper.narrow(vtoObject_.getBackendObj());
			final VbozExemplar newBackendObj = VbozExemplarHelper.narrow(getBackendObj());
			final int  newObjectType;
			final int  oldObjectType;
			try
			{
				oldObjectType = sheetTypeForObject( oldBackendObj.getDbObjTypeId());
				newObjectType = sheetTypeForObject( newBackendObj.getDbObjTypeId());

				// Replacement is needed whenever the two objects map to different sheet types,
				// e.g. a role (9) followed by a user (16).
				return oldObjectType == VTOZGRANTS_SHEET_TYPE_UNKNOWN
					|| oldObjectType != newObjectType ;
			}
			catch ( VboInsufficientInitException e)
			{
				VxxtTRACE.out("Error getting exemplar information." );
				VxxtTRACE.stackTrace(e);

				// If either type can't be read, an alert is shown and replacement is reported, so
				// the pages are rebuilt.
				final AppAlert alert =
                    getVtzApp().getEwtAlert(
                        m_vtozMsgBundle.getMessage("4023", false),
                        0, 4);
                alert.runAlert();
                alert.dispose();
				
				return true;
			}
	}
	
	/*
	 *  (non-Javadoc)
	 * @see oracle.sysman.vto.VtoObject#getNumPages()
	 */
	public int getNumPages()
	{
		final VbozExemplar backendObj = VbozExemplarHelper.narrow(getBackendObj());
		try
		{
			final int  objectType = backendObj.getDbObjTypeId();
			// Role (9) and user (16) get four pages; every other type, schema or not, gets one.
			boolean multiPage = objectType == 9;
			
			multiPage |= objectType == 16;

			if ( multiPage)
			{
				return 4;
			}
			// It could be a schema combined with something else
			else if ( VxxTypeConstants.isSchemaType( objectType))
			{
				return 1;
			}
			else // assume one-page property sheet by default
			{
				return 1;
			}
		}
		catch ( VboInsufficientInitException e)
		{
			VxxtTRACE.out("Error getting exemplar information." );
			VxxtTRACE.stackTrace(e);
			final AppAlert alert =
                getVtzApp().getEwtAlert(
                    "Error getting exemplar information.",
                    0,
                    4);
            alert.runAlert();
            alert.dispose();
			// If the type can't be read, zero pages are reported after the alert.
			return 0;
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see oracle.sysman.vto.VtoObject#getNumBasicPages()
	 */
	public int getNumBasicPages()
	{
		// Basic and advanced views both report the full page count.
		return getNumPages();
	}

	/*
	 *  (non-Javadoc)
	 * @see oracle.sysman.vto.VtoObject#getNumAdvancedPages()
	 */
	public int getNumAdvancedPages()
	{
		return getNumPages();
	}

	/*
	 *  (non-Javadoc)
	 * @see oracle.sysman.vto.VtoObject#getDisplayName()
	 */
	public String getDisplayName()
	{
		return m_vtozMsgBundle.getMessage("4006", false);
	}

	/**
	 *Returns a VtoPropertyPage for the object
	 */
	public VtoPropertyPage getPageAt(int page_)
	{
		final VbozExemplar backendObj = VbozExemplarHelper.narrow(getBackendObj());
		// A new page is built on every call and nothing is cached.
		return new VtozGrantsPage(this, backendObj, page_, getApp());
	}

	public String getPropertySheetClassName()
	{
		return "oracle.sysman.vto.vtoz.VtozGrantsPropertySheet";
	}

	/** This method sets the current object's name for the data source */
		public void setObjectName(final String objectName_)
        {
		  objectName = objectName_;
        }
    
	/** This method gets the current object's name for the data source */
		public String getObjectName ()
        {
		    return objectName;
        }
    
    /** This method sets the current object's session for the data source */
		public void setSession(final VdbAutoCommitSession objectSession_)
        {
		  objectSession = objectSession_;
        }
    
    /** This method gets the current object's session for the data source */
		public VdbAutoCommitSession getSession()
        {
		    return objectSession;
        }
    
    /** This method sets the current detailPanel for the data source */
		public void setDetPanel(final VTADetailPanel objectDetPanel_)
        {
		  objectDetPanel = objectDetPanel_;
        }
    
    /** This method gets the current detailPanel for the data source */
		public VTADetailPanel getDetPanel()
        {
		    return objectDetPanel;
        }
    
    /** This method sets the current container for the app */
		public void setContainer(final WebApplication myContainer)
        {
		  this.myContainer = myContainer;
        }
    
    /** This method gets the current container for the app */
		public WebApplication getContainer ()
        {
		    return myContainer;
        }
    
    /** 
     * These methods return a button's status based on 
     * the counts for each of they types among the 
     * currently selected objects
     * 
     */
		public boolean mayInclude ()
        {
		    // Each button stays enabled while its counter is above zero.
		    return includableCount > 0;
        }
		public boolean mayExclude ()
        {
		    return excludableCount > 0;
        }
		public boolean mayRefresh ()
        {
		    return refreshableCount > 0;
        }

	/**
	 * This method resets the button eligibility counters
	 */
		public void resetCounts ()
        {
		  // The counters are otherwise changed only by deltas, so this is the only way back to a
		  // known zero.
		  includableCount = 0;
		  excludableCount = 0;
		  refreshableCount = 0;
        }

	/**
	 * This method updates our eligibility counters given
	 * some information published from our table of data;
	 * negative counters are only traced
	 */
		public void updateButtonCounts ( final String roleStatus, int row, int    delta)
        {

		    	// roleStatus must not be null. Status "1" moves only the includable count, "3"
		    	// moves excludable and refreshable together, and any other status moves excludable
		    	// alone.
		    	if ( roleStatus.equals("1"))
			{
			  // delta is added with its sign as given, e.g. deltas +1, +1, -1 for status "3" leave
			  // excludable and refreshable both at 1.
			  includableCount += delta;
			  // A negative count is traced but not clamped, so the matching may* method reports
			  // false until the count climbs back above zero.
			  if ( includableCount < 0)
			  {
			    VxxtTRACE.out ( "*** negative includable count, row " + row);
			  }
			}
			else if ( roleStatus.equals("3"))
			{
			  excludableCount += delta;
			  refreshableCount += delta;
			  if ( excludableCount < 0)
			  {
			    VxxtTRACE.out ( "*** negative excludableCount count, row " + row);
			  }
			  if ( refreshableCount < 0)
			  {
			    VxxtTRACE.out ( "*** negative refreshableCount count, row " + row);
			  }
			}
			else
			{
			  excludableCount += delta;
			  if ( excludableCount < 0)
			  {
			    VxxtTRACE.out ( "*** negative excludable count, row " + row);
			  }
			}
        }
}
