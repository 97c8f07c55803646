package oracle.sysman.vtz.vtzp;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtoz.VtozASMPropertySheet;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzpPlanFolderPayload extends VtzpPayload
{

    public static final int VTZP_PLNTYP_ACTIVE = 0;
    public static final int VTZP_PLNTYP_INACTIVE = 1;
    
    public static final int VTZP_SQLQUERYTYP_ACTIVE = 0;
    public static final int VTZP_SQLQUERYTYP_INACTIVE = 1;
    public static final int VTZP_SQLQUERYTYP_NOEXEMPLARS = 2;
    public static final int VTZP_SQLQUERYTYP_NODIRECTIVES = 3;
    
    private int m_active    = -1;
    private int m_sqlQuery = -1;
    private boolean childPayloadEnabled = true;
    
    
    /**
     * Constructor. The plan type also selects the child query.
     * @param planType Whether the folder holds active or inactive plans.
     */
    public VtzpPlanFolderPayload(VdbIDLSession session, int planType, VtzApplication theApp)
    {
        super(session, theApp);
        m_active = planType;
        
        // The plan type doubles as the query type: plan types 0 and 1 equal the ACTIVE and
        // INACTIVE query types.
        m_sqlQuery = m_active;
        if (m_active == VTZP_PLNTYP_ACTIVE)
          setGridDataSourceQueryAction("GetActivePlans_MCW");
        else
          setGridDataSourceQueryAction("GetInactivePlans_MCW");
    }
    
	
	/**
	 * Constructor.
	 * @param planType Whether the folder holds active or inactive plans.
	 * @param sqlQueryType The query used to fetch the children.
	 */
	public VtzpPlanFolderPayload(VdbIDLSession session, int planType, int sqlQueryType, VtzApplication theApp)
	{
		super(session, theApp);
		m_active = planType;
		m_sqlQuery = sqlQueryType;
        if (m_active == VTZP_PLNTYP_ACTIVE)
          setGridDataSourceQueryAction("GetActivePlans_MCW");
        else
          setGridDataSourceQueryAction("GetInactivePlans_MCW");
        
	}
	
	/* 
	 * This method replaces the '?' in the sql statement with the sql parameter value 
	 * which is a domain user name. Presumably there is only one '?' in the sql
	 * statement because there was only a single parameter in the original sql.
	 */
	private String bindDomainUser(VdbSQLItem sqlItem, String username)
	{
		String sqlStatement = sqlItem.getStatement();
		// The '?' is dropped from the tokens, so prefix, quoted name and postfix rebuild the
		// statement with the value inlined.
		StringTokenizer stringTokenizer = new StringTokenizer(sqlStatement, "?", false);
		
		// Consecutive '?' marks count as one delimiter, and empty tokens are never returned.
		String origPrefix = stringTokenizer.nextToken();
		String newPrefix = origPrefix + quoteLiteral(username); 
		
		// nextToken throws NoSuchElementException if no text follows the '?'.
		String origPostfix = stringTokenizer.nextToken();
		String newSQLStatement = newPrefix + origPostfix;
		
		return newSQLStatement;
	}

	/*
	 * Returns the value as a SQL string literal, doubling any embedded quotes.
	 */
	private static String quoteLiteral(String value)
	{
		// String.valueOf turns a null value into the text "null", so the result is the literal
		// 'null', never SQL NULL.
		String text = String.valueOf(value);
		// Two extra characters for the surrounding quotes; doubled quotes grow the buffer as
		// needed. For example, it's becomes 'it''s'.
		StringBuffer buffer = new StringBuffer(text.length() + 2);
		buffer.append('\'');
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\'')
				buffer.append('\'');
			buffer.append(c);
		}
		buffer.append('\'');
		return buffer.toString();
	}


	/** 
	 * This method returns the sql statement for the current grid data source
	 * action, with the domain user bound where the query needs it.
	 */
	public String getGridDataSourceAction()
	{
		String sqlStatement = null;
		
		// Returns null when no grid data source action has been set.
		if (m_gridDataSourceAction != null)
		{
			VdbSQLItem sqlItem = getSQLList().getSQLItem(m_gridDataSourceAction);
			
			// This if will bind any domain user names in the sql statement 
			if (
				m_gridDataSourceAction.equals("GetActivePlans") 					||
				m_gridDataSourceAction.equals("GetPlansWithoutExemplars") 			||
				m_gridDataSourceAction.equals("GetPlansWithoutDirectives") 			||
				m_gridDataSourceAction.equals("GetActivePlans_MCW") 		        ||
				m_gridDataSourceAction.equals("GetBaseLineNames")
			   )
				sqlStatement = bindDomainUser(sqlItem, VtzApp.getDomainUser());

			else
				sqlStatement = sqlItem.getStatement();
		}
		return sqlStatement;
	}


	/**
	 * Execute the query identified by the given queryName and store the
	 * result in m_resultSet (null when there are no rows).
	 * @param queryName
	 */
	
	protected void execute(String queryName)
		throws VdbSQLException, VdbLostConnectionException
	{
		// Without a session nothing runs, and m_resultSet keeps its previous value.
		if (getSession() != null)
		{
			// Runs on a separate auto-commit repository session, not the payload's own session.
			VdbSessionFactory sessionFactory = new VdbSessionFactory(false, false);
			VdbAutoCommitSession dbSession = sessionFactory.getAutoCommitSession(VtzApp.getRepositoryCredentials());
			try
			{
			VdbStatement statement = dbSession.createStatement(getSQLList().getSQLItem(queryName).getStatement());
			String[][] 		contents;
			try
			{
			
			// This if will bind any domain user names in the sql statement
			if (
				queryName.equals("GetActivePlans") 							||
			   	queryName.equals("GetPlansWithoutExemplars") 				||
			   	queryName.equals("GetPlansWithoutDirectives") 				||
				queryName.equals("GetActivePlans_MCW")						||
				queryName.equals("GetBaseLineNames")
			   )
				statement.bindParameter(VtzApp.getDomainUser());


			// Convert the VdbResultSet object to a VdbStringResultSet object
			contents = dbSession.executeQuery(statement).getIDLRepresentation();
			}
			finally
			{
			// The rows are already copied into contents, so closing the statement here loses
			// nothing.
			statement.close();
			}

			// No rows is stored as null rather than as an empty result set.
			if (contents.length != 0)
				m_resultSet = new VdbStringResultSet(contents);
			else
				m_resultSet = null;
			}
			finally
			{
				dbSession.close();
			}
		}
	}

    public void getChildren()
    throws VdbSQLException, VdbLostConnectionException
    {
    	
    	// Uses the plain query names, not the _MCW names set in the constructors. Any other value
    	// leaves m_resultSet unchanged.
    	switch( m_sqlQuery )
    	{
    		case VTZP_SQLQUERYTYP_ACTIVE:
    			execute("GetActivePlans");
    			break;

    		case VTZP_SQLQUERYTYP_INACTIVE:
    			execute("GetInactivePlans");
    			break;

    		case VTZP_SQLQUERYTYP_NOEXEMPLARS:
    			execute("GetPlansWithoutExemplars");
    			break;

    		case VTZP_SQLQUERYTYP_NODIRECTIVES:
    			execute("GetPlansWithoutDirectives");
    			break;

    		default:
    			break;
    	}

		return ;
    }

    /**
     * Given the index of a child, return its type.
     * @param index The index of the child.
     * @return int The type of the child.
     */
    public int getChildType(int index)
    {
        // Every child reports the same type, whatever the index.
        return VtzTypeConstants.VTZ_TYPE_PLAN;
    }
    
    public void setChildPayloadEnabled(boolean value)
    {
    	childPayloadEnabled = value;
    }
    

    /**
     * Given the index of a child, return the payload associated with it
     * This method returns the payload for creating the inside tabs for a given plan
     * @param index The index of the child.
     * @return VTAPayloadBase The payload of the child, or null if child payloads are disabled.
     */
	public VTAPayloadBase getChildPayload(int index)
    {
		// Column 1 holds the plan id as numeric text. Parsing through Float accepts "12.0" as 12
		// and throws NumberFormatException on non-numeric text. The parse runs even when child
		// payloads are disabled.
		int field = Float.valueOf( getField(index, 1) ).intValue();
		
	        if(childPayloadEnabled)
	        	return new VtzpPlanPayload( getSession(), field, getApp() );
	        else
	        	return null;
    }
    
    /**
     * Given the index of a child, provide the class name of the child.
     * @param index The index of the child.
     * @return String The class name of the child.
     */
    public String getChildClassName(int index)
    {
        return null;
    }

    /**
     * Given the index of a child, provide the schema name of the child.
     * @param index The index of the child.
     * @return String The schema name of the child.
     */
    public String getSchemaName(int index)
    {
        return null;
    }
    
    
    public VdbSQLList getSQLList()
    {
    	// One static list shared by every instance.
    	return VtzpPlanSQLList.sqlList;
    }

    /**
     * Return a VtoObject representing the named plan.
     * @param schemaName The name of the plan.
     * @param field The id of the plan.
     * @return VtoObject A VtoObject representing the plan.
     */
    public VtoObject getVtoObject(String schemaName, VdbIDLSession session, int field, VboDBServer server)
    {
        // On creation failure the error is traced and reported, and null is returned, so callers
        // must handle null.
        try
        {
            return new VtozPlan(schemaName, session, field, server, getApp());
        }
        catch (VtoCreationFailureException vtcfe)
        {
            VxxtTRACE.out("Unable to create display object for " + schemaName);
            VxxtTRACE.stackTrace(vtcfe);
            reportError("Unable to create display object for " + schemaName);
            return null;
        }
    }

    /**
     * Creates a new vto object for a plan with no name specified.
     */
    public VtoObject getVtoObject(VdbIDLSession session, VboDBServer vboDBServer)
    {
      try
      {
        return new VtozPlan(session, vboDBServer, getApp());
      }
      catch (VtoCreationFailureException e)
      {
        VxxtTRACE.out("Unable to create display object.");
        VxxtTRACE.stackTrace(e);
        reportError("Unable to create display object.");
        return null;
      }
    }


    public VtoObject getVtoObject(VtoObject sourceDisplayObject,  VdbIDLSession session, VboDBServer vboDBServer)
      {
        try
        {
          return new VtozPlan(sourceDisplayObject, session, vboDBServer, getApp());
        }
        catch (VtoCreationFailureException e)
        {
          VxxtTRACE.out("Unable to create display object.");
          VxxtTRACE.stackTrace(e);
          reportError("Unable to create display object.");
          return null;
        }
      }

   
    
	public String getChildLabel(int row) 
	{
		return getObjName(row);
	}

	  /**
	   * Given an imageLoader, return the property sheet for a child of this node.
	   * Every child gets the same kind of property sheet.
	   */
	  public oracle.sysman.vto.VtoPropertySheet getPropertySheetForChild(ImageLoader loader,
	                                                                          String        posetName)
	  {
	    // The poset name is ignored.
	    return new VtozASMPropertySheet(loader);
	  }


	  /**
	   * Returns the id of the property sheet corresponding to the specified poset
	   * type.
	   */
	  public int getPSTypeForChild(String posetName)
	  {
	    return VTZP_PS_TYPE_DEFAULT;
	  }

}
