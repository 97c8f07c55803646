package oracle.sysman.vto.vtoz;

import java.awt.Dimension;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Object for a change plan, wrapping the VbozPlan backend object and
 * providing its property pages.
 */
public class VtozPlan extends VtozObject
{
	private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
	/**
	 * The Vtz bundle is separate from the VTOZ bundle shared with VtozPropertySheet.
	 */
	private static MessageBundle m_vtzMsgBundle  = new MessageBundle("Vtz");
    
	/**
	 * Each flag is copied into its page when getPageAt builds it. Setters called after the page
	 * exists do not change that page.
	 */
	private boolean m_nameEditable 		   = true;
	private boolean m_showPropOptionsPage  = true;
	private boolean m_copyPerTable		   = true;

	/**
	 * Gets the type of the object
	 * @return the type
	 */
	public String getType()
	{
		return "oracle_sysman_plan";
	}
	
	/**
	 * @return the number of basic property pages for wizard
	 */
	public int getNumBasicPages()
	{
		return 1;
	}
	
	/**
	 * @param showPage -- if true, then show this page
	 */
	public void showPropOptionsPage( boolean showPage )
	{
		m_showPropOptionsPage = showPage;	
	}
	/**
	 * @return the number of advanced property pages
	 */
	public int getNumAdvancedPages()
	{
		// Three pages map to indices 0 to 2 in getPageAt. When the options page is hidden the
		// count drops to 1, so only index 0, the general page, is requested.
		int iNumPages = 3;
		if(!m_showPropOptionsPage)
		{
			iNumPages = 1;
		}
		
		return iNumPages;
	}

	/**
	 * @return the display name of the object
	 */
	public String getDisplayName()
	{
		 return m_vtozMsgBundle.getMessage( "7001", false );
	}
	
	/**
	 * @return true if the contained pages are resizable
	 */
	public boolean arePagesResizable()
	{
		return true;
	}

	/**
	 * @return the preferred page size of the contained pages
	 */
	public Dimension getPreferredPageSize()
	{
		// 380 x 450
		return new Dimension(380, 450);
	}
	
	public void setNameEditable( boolean enable )
	{
		m_nameEditable = enable;
	}
	
	public void setCopyPerTable( boolean enable )
	{
		m_copyPerTable = enable;
	}

	/**
	 * Gets the required page
	 * @param pageIndex the index of the page
	 * @return the required page (or null if not existent)
	 */
	public VtoPropertyPage getPageAt(int pageIndex )
	{
		// The backend is narrowed on each call, and every page built here shares it.
		VbozPlan bkObj = VbozPlanHelper.narrow( this.getBackendObj() );

      	VtoPropertyPage vtoPage = null;
		
		// Any index outside 0 to 2 falls through and returns null.
		switch( pageIndex )
		{
			case 0:
				// The general page also receives this plan, not only the backend.
				vtoPage = new VtozPlanGenPage( bkObj, this );
				((VtozPlanGenPage)vtoPage).setNameEditable( m_nameEditable );
				break;
			case 1:
				vtoPage = new VtozPlanDataPage( bkObj );
				((VtozPlanDataPage)vtoPage).setCopyPerTable( m_copyPerTable );
				break;
			case 2:
			 	vtoPage = new VtozPlanPropAttsPage( bkObj );
			 	break;
		}

		return vtoPage;
			
	}

	public String getPropertySheetClassName()
	{
		// This is a fully qualified class name held as a string, so a rename of that class is not
		// caught at compile time.
		return "oracle.sysman.vto.vtoz.VtozASMPropertySheet";
	}
	
	public boolean isPlanNameEditable()
	{
		return m_nameEditable;
	}

	/**
	 * Constructs a VTOZ plan object.
	 * 
	 * @param name	  - Name of the object.
	 * @param creds   - Credentials to log in to database.
	 * @param cpid	  - Change Plan ID.
	 * @param oServer - VboDBServer object
	 * @param oApp    - VtzApplication object.
	 */
	public VtozPlan(String				   name, 
				    VxxTargetCredentials   creds, 
				    int					   cpid, 
				    VboDBServer 		   oServer,
     			    VtzApplication         oApp ) throws VtoCreationFailureException
	{
		// invoke parent
		super("oracle.sysman.vbo.vboz.VbozPlan", 
				name, creds, cpid, oServer, oApp);
		
	}

	/**
	 * Creates a VtozPlan, given some credentials.
	 */
	public VtozPlan(VxxTargetCredentials creds, VboDBServer server, VtzApplication app)
			throws VtoCreationFailureException
	{
		// Invoke parent
		super("oracle.sysman.vbo.vboz.VbozPlan", creds, server, app);

		// Only this constructor and the one taking a session and an application set the active CM
		// user. A failure here aborts construction instead of leaving a plan without a user.
		try {
			// Set the default CM user, from this application
			VbozPlanHelper.narrow(getBackendObj()).setCurrentActiveCMUserName( VtzApp.getDomainUser() );

		} catch (VboInsufficientInitException iie) {

			 throw new VtoCreationFailureException(iie.getMessage());
		}
	}

	public VtozPlan(VtoObject parentObj, VxxTargetCredentials creds, VboDBServer server, VtzApplication app)
	throws VtoCreationFailureException
	{
		// Unlike the constructor above, this one does not set the active CM user.
		super("oracle.sysman.vbo.vboz.VbozPlan", parentObj, creds, server, app);
	}
	
	public VtozPlan(String				   name, 
				    VdbIDLSession          session, 
				    int					   cpid, 
				    VboDBServer 		   oServer,
     			    VtzApplication         oApp ) throws VtoCreationFailureException
	{
		// invoke parent
		super("oracle.sysman.vbo.vboz.VbozPlan", 
				name, session, cpid, oServer, oApp);
		
	}
	
	/**
	 * Constructor for a VtoPlan.
	 * @param session  	 -- Session to create this object from.
	 * @param server	 -- VboDBServer reference.
	 * @param app		 -- VtzApplication reference.
	 * @throws VtoCreationFailureException -- Object create exception
	 */
	public VtozPlan(VdbIDLSession session, VboDBServer server, VtzApplication app)
	throws VtoCreationFailureException
	{
		// Invoke parent
		super("oracle.sysman.vbo.vboz.VbozPlan", session, server, app);

		try {
			// Set the default CM user, from this application
			VbozPlanHelper.narrow(getBackendObj()).setCurrentActiveCMUserName( VtzApp.getDomainUser()  );
		} catch (VboInsufficientInitException iie) {
			throw new VtoCreationFailureException(iie.getMessage());
		}
	}

	/**
	 * Constructor for a VtoPlan.
	 * @param session  -- Session to create this object from.
	 * @param server   -- VboDBServer reference.
	 * @throws VtoCreationFailureException -- Object create exception
	 */
	public VtozPlan(VdbIDLSession session, VboDBServer server)
	throws VtoCreationFailureException
	{
		// Invoke parent
		super("oracle.sysman.vbo.vboz.VbozPlan", session, server, null);
	}

	/**
	 * Constructor for a VtoPlan.
	 * @param name       -- Name of the plan.
	 * @param session    -- Session to create this object from.
	 * @param cpid       -- Change Plan Id.
	 * @param svr	     -- VboDBServer reference.
	 * @throws VtoCreationFailureException -- Object create exception
	 */
	public VtozPlan(String name, VdbIDLSession session, int cpid, VboDBServer svr)
	throws VtoCreationFailureException
	{
		// Invoke parent
		super("oracle.sysman.vbo.vboz.VbozPlan", name, session, cpid, svr, null);
	}


	public VtozPlan(VtoObject parentObj, VdbIDLSession session, VboDBServer server, VtzApplication app)
	throws VtoCreationFailureException
	{
		super("oracle.sysman.vbo.vboz.VbozPlan", parentObj, session, server, app);
	}

	/**
	 * Constructor for a VtoPlan.
	 * @param name		 -- Name of the backend class.
	 * @param session    -- Session to create this object from.
	 * @param server	 -- VboDBServer reference.
	 * @param app		 -- VtzApplication reference.
	 * @throws VtoCreationFailureException -- Object create exception
	 */
	public VtozPlan(String name, VdbIDLSession session, VboDBServer server, VtzApplication app)
	throws VtoCreationFailureException
	{
		// Invoke parent
		super(name, session, server, app);
	}


	/**
	 * Constructor for a VtoPlan.
	 * @param name		 -- Name of the backend class.
	 * @param uname      -- Name of the change plan.
	 * @param session    -- Session to create this object from.
	 * @param cpid       -- Change Plan Id.
	 * @param server	 -- VboDBServer reference.
	 * @param app		 -- VtzApplication reference.
	 * @throws VtoCreationFailureException -- Object create exception
	 */
	public VtozPlan(String name, 
					String uname, 
					VdbIDLSession session, 
					int cpid, 
					VboDBServer server, 
					VtzApplication app)
	throws VtoCreationFailureException
	{
		// Invoke parent
		super(name, uname, session, cpid, server, app);

	}


	/**
	 * Gets the source session for this plan. This static method provides
	 * access to this method without having to create a plan
	 * 
	 * @param server		 -- VboDBServer reference
	 * @param repositorySession -- the CM repository session object
	 * @param cpid          -- the plan ID.
	 * @return the session for the given plan or null if any problem occurred
	 */
	static public VdbIDLSession getSourceSession(VboDBServer server,
                                                VdbIDLSession repositorySession,
                                                int cpid )
	{
		// Looks up the service name first, then reuses the service-name overload.
		return getSourceSession(server, getServiceName( repositorySession, cpid));
	}


	/**
	 * Gets the source session for this plan. This static method provides
	 * access to this method without having to create a plan
	 * 
	 * @param server		 -- VboDBServer reference
	 * @param serviceName   -- the service name for the plan
	 * @return the session for the given plan or null if any problem occurred
	 */
	static public VdbIDLSession getSourceSession(VboDBServer server,
                                                 String serviceName)
	{
		VdbIDLSession planSession = null;
		try 
		{
			// A null from getCredentials means no preferred credentials were found. The method
			// then returns a null session without trying to connect.
			VxxTargetCredentials credentials = getCredentials( serviceName );
			
			if( credentials != null )
			{
				planSession = new VdbIDLSession(server.getManagedSession(null, credentials));
			}
			
		}
		catch (VdbSQLException sqle) 
		{
			// SQL and connection failures are only traced. Callers see them as a null return.
			VxxtTRACE.out("SQL exception getting session in VtozPlan.getSourceSession()");
		} 
		catch (VdbLostConnectionException lce) 
		{
			VxxtTRACE.out("Lost connection exception getting session in VtozPlan.getSourceSession()");
		}
		return planSession;
	}

	/**
	 * Gets the credentials for the source of this plan. This static method provides access to this method without having to create a plan
	 * @param repositorySession -- the CM repository session object
	 * @param planID -- the plan ID
	 * @return the credentials for the given plan
	 */
	static public VxxTargetCredentials getSourceCredentials( VdbIDLSession repositorySession, int planID )
	{
		String serviceName = getServiceName( repositorySession, planID );
		
		if( serviceName != null ) 
			return getCredentials( serviceName );
		else
			return null;
	}
	
	
	/**
	 * Gets the service name for the given plan ID.
	 * This is a static method so the same code can be used for getting this data while outside the context
	 * of a plan.
	 * 
	 * @param session -- the MI session
	 * @param planID -- the plan ID of interest
	 * @return the service name for the given plan ID, or null if a SQL problem occured
	 */
	static public String getServiceName( VdbIDLSession session, int planID )
	{
		String serviceName[][]   = (String [][]) null;
		String serviceNameQuery  = null;

		try 
		{
			// One row is expected per plan ID. Only the first column of the first row is used.
			serviceNameQuery = "select cp_source_db from vbz$change_plans where cp_id = " + planID;
			
			serviceName = session.executeQuery(serviceNameQuery);
		} 
		catch (VdbSQLException sqle) 
		{
			VxxtTRACE.out("SQL exception getting service name in VtozPlan.getServiceName()");
			return null;
		} 
		catch (VdbLostConnectionException lce) 
		{
			VxxtTRACE.out("Lost connection exception getting service name in VtozPlan.getServiceName()");
			return null;
		}
		
		// Zero rows give an empty string, while SQL or connection failures give null. Callers can
		// tell "no plan" apart from "query failed".
		if( serviceName.length == 0 )
			return "";
		else
			return serviceName[0][0];
	}
	
	/**
	 * Gets the preferred credentials for the given service name.
	 * 
	 * @param serviceName the service name
	 * @return the credentials or null if not found
	 */
	static public VxxTargetCredentials getCredentials( String serviceName )
	{
		return VtzApp.getPrefCredentials( serviceName ); 
	}

	
	/**
	 * Gets the plan name for the given plan ID.
	 * This is a static method so the same code can be used for getting this data while outside the context
	 * of a plan.
	 * 
	 * @param session -- the MI session
	 * @param planID -- the plan ID of interest
	 * @return the name for the given plan ID, or null if a SQL problem occured
	 */
	static public String getPlanName( VdbIDLSession session, int planID )
	{
		String  serviceName[][]  = (String [][]) null;
		String	serviceNameQuery = null;

		try 
		{
			// This follows the same contract as getServiceName: the first row is used, zero rows
			// give an empty string, and failures give null.
			serviceNameQuery = "select cp_name from vbz$change_plans where cp_id = " + planID ;

			serviceName = session.executeQuery(serviceNameQuery);
		} 
		catch (VdbSQLException sqle) 
		{
			VxxtTRACE.out("SQL exception getting service name in VtozPlan.getServiceName()");
			return null;
		} 
		catch (VdbLostConnectionException lce) 
		{
			VxxtTRACE.out("Lost connection exception getting service name in VtozPlan.getServiceName()");
			return null;
		}
		
		if( serviceName.length == 0 )
			return "";
		else
			return serviceName[0][0];
	}
	

	
	/**
	 * Gets the exemplars in this plan, including name, schema, type and ID of each object
	 * @param session -- the MI session
	 * @param cpid -- the plan ID of interest
	 * @param vObjNames   -- Vector to hold the object names.
	 * @param vObjSchemas -- Vector to hold the schema names of the objects.
	 * @param vObjTypes   -- Vector to hold the object types of the objects.
	 * @param vObjIDs     -- Vector to hold the object Ids of the objects.
	 */
	static public void getExemplarSchemaTypesNamesIds( VdbIDLSession session,
					  				 				   int           cpid,
					  						   		   Vector        vObjNames,
					  						   		   Vector        vObjSchemas,
					  						   		   Vector        vObjTypes,
					  						   		   Vector        vObjIDs )
	{
		
		String  strObjNames[][]  = (String [][]) null;

		try 
		{
			// The column order is name, schema, type, ID. It must stay in step with the getItem
			// indices 0 to 3 below.
			String strQuery = new String( "select db_obj_name,db_obj_schema,db_obj_type,don.db_obj_id from vbz$db_obj_names don, " +
									      "vbz$exemplars ex where don.db_obj_id = ex.db_obj_id and ex.cp_id = " + cpid);
	
			strObjNames = session.executeQuery(strQuery);

			// rearrange the results from retrieval to a more meaningful manner
			if( strObjNames.length != 0 )
			{
				VdbStringResultSet objs = (VdbStringResultSet)null;
				objs = new VdbStringResultSet( strObjNames );
			
				for( int i = 0; i < objs.getNumRows(); i++ )
				{
					// All four vectors grow together, so index i refers to the same object in
					// each.
					vObjNames.addElement( objs.getItem(i, 0) );
					vObjSchemas.addElement( objs.getItem(i, 1) );
					vObjTypes.addElement( objs.getItem(i, 2) );
					vObjIDs.addElement( objs.getItem(i, 3) );
				}
			}
			
		} 
		catch (VdbSQLException sqle) 
		{
			VxxtTRACE.out("SQL Exception: " + sqle.reason);
		} 
		catch (VdbLostConnectionException lce) 
		{
			VxxtTRACE.out("Lost Connection Exception");
		}
		
	}
	
		
	/**
	 * Gets the exemplar names in this plan.
	 * This is a static method so the same code can be used for getting this data while outside the context
	 * of a plan.
	 * 
	 * @param session -- the MI session
	 * @param planID -- the plan ID of interest
	 * @return a vector of the exemplar names
	 */
	static public Vector getExemplarNames( VdbIDLSession session, int planID )
	{
		// This stays null, not an empty vector, when there are no rows or the query fails. Callers
		// must check for null.
		Vector  vExemplarNames    = null;
		String  strExemplarNames[][]  = (String [][]) null;
		String  strQuery = null;

		try 
		{
			// The plan ID filters both the name table and the subquery, so only names recorded for
			// this plan are returned.
			strQuery = "select DB_OBJ_NAME from vbz$db_obj_names where (cp_id = " + planID + " and " +
						"db_obj_id in (select db_obj_id from vbz$exemplars where cp_id= " + planID + " ))";
			
			strExemplarNames = session.executeQuery(strQuery);

			if( strExemplarNames.length != 0 )
			{
				VdbStringResultSet strRsetExemplarNames = (VdbStringResultSet)null;

				vExemplarNames = new Vector();
			
				strRsetExemplarNames = new VdbStringResultSet( strExemplarNames );
			
				for( int i = 0; i < strRsetExemplarNames.getNumRows(); i++ )
					vExemplarNames.addElement( strRsetExemplarNames.getItem(i, 0) );
				
			}
			
		} 
		catch (VdbSQLException sqle) 
		{
			VxxtTRACE.out("SQL Exception: " + sqle.reason);
		} 
		catch (VdbLostConnectionException lce) 
		{
			VxxtTRACE.out("Lost Connection Exception");
		}

		return vExemplarNames;
	}


	/**
	 * Gets the directive names in this plan.
	 * This is a static method so the same code can be used for getting this data while outside the context
	 * of a plan.
	 * 
	 * @param session -- the MI session
	 * @param planID -- the plan ID of interest
	 * @return a vector of the directive names
	 */
	static public Vector getDirectiveNames( VdbIDLSession session, int planID )
	{
		// As in getExemplarNames, this returns null rather than an empty vector on zero rows or
		// failure.
		Vector  vDirectiveNames    = null;
		String  strDirectiveNames[][]  = (String [][]) null;
		String  strQuery = null;

		try 
		{
			strQuery = "select DB_OBJ_NAME from vbz$db_obj_names where (cp_id = " + planID + " and " +
						"db_obj_id in (select db_obj_id from vbz$directives where cp_id= " + planID + " ))";
		
			strDirectiveNames = session.executeQuery(strQuery);

			if( strDirectiveNames.length != 0 )
			{
				VdbStringResultSet strRsetExemplarNames = (VdbStringResultSet)null;

				vDirectiveNames = new Vector();
			
				strRsetExemplarNames = new VdbStringResultSet( strDirectiveNames );
			
				for( int i = 0; i < strRsetExemplarNames.getNumRows(); i++ )
					vDirectiveNames.addElement( strRsetExemplarNames.getItem(i, 0) );
				
			}
			
		} 
		catch (VdbSQLException sqle) 
		{
			VxxtTRACE.out("SQL Exception: " + sqle.reason);
		} 
		catch (VdbLostConnectionException lce) 
		{
			VxxtTRACE.out("Lost Connection Exception");
		}

		return vDirectiveNames;
	}




	
}
