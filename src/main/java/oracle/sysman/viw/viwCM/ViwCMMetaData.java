/*
 * Discovers facts about a connected schema and keeps them for later query building. init runs a
 * fixed series of queries over one session and reads the config table to tell a repository schema
 * from a live one. It then reads the earliest and latest request dates, checks that
 * crm_release_date exists, and reads the base product version to pick a release constant. Next it
 * makes the session language match the translated rows, then loads the application list and the
 * phase and status code meanings. getTLLanguageSegment and isApps11 depend on the release found
 * there, so init must run before them.
 */
package oracle.sysman.viw.viwCM;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public class ViwCMMetaData
{
	public ViwCMMetaData()
	{
		m_mapPhase = new Hashtable();
		m_mapStatus = new Hashtable();

		m_vApps = new Vector();
	}

	/**
	 * Calling init again clears and refills the code maps but appends to the application list,
	 * since m_vApps is not emptied here.
	 */
	public void init(VdbIDLSession con) throws ViwInvalidSchemaException, ViwNoAppsPatchException
	{
		ViwResultSet	rs = null;

		// With m_schema empty, every table name prefixed with it below is unqualified.
		m_schema = "";

		//A job timestamp in the repository config table marks an apps repository schema
		//instead of a live apps system.
		Date dJobTimeStamp = null;
		String sql = "/* OracleOEM */\nselect /*+ ALL_ROWS */ last_time_job_ran_date from cpta_config ";

		try
		{
			con.getService().toUpperCase();

			// An SQL error here means the config table is absent and leaves m_bLiveApps true; if
			// several rows hold dates, the last one read becomes dJobTimeStamp.
			rs = new ViwResultSet(con, sql);
			
			//The data gets cached into the result set object.
			rs.getData();
			
			while(rs.next())
			{
				//valid data exist for the configurations.
				
				Object Value = rs.objectFromResultSet(1);
				
				if (Value instanceof Date)
				{
					dJobTimeStamp = (Date)Value;
					m_bLiveApps = false;

					ViwUtil.TRACE("meta data: Apps Repository Schema, last time job ran: " + dJobTimeStamp);
				}
			}
		}
		catch(VdbSQLException e1)
		{
			//config table doesn't exist
			ViwUtil.TRACE("Not an apps repository schema: repository config talbe doesn't exist");
		}
		catch(VdbLostConnectionException e2)
		{
			ViwCMUtil.TRACE(e2);
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}

		//Get earliest request date
		sql = "/* OracleOEM */\nselect /*+ ALL_ROWS */ min(earliest_date), max(latest_date) from (("+
				"select /* + ALL_ROWS */ request_date earliest_date, actual_completion_date latest_date from "+m_schema+"fnd_concurrent_requests where request_id in "+
				"(select /*+ ALL_ROWS */ min(request_id) from "+m_schema+"fnd_concurrent_requests)"+
				") "+
				"        union "+
				"select /*+ ALL_ROWS */ min(process_start_date) earliest_date, sysdate latest_date "+
				"from "+m_schema+"fnd_concurrent_processes) ";
				

		// The union pairs the lowest request id's request and completion dates with the earliest
		// process start and the current database time, and the outer min and max take the earlier
		// start and later end; values that are not Dates, such as nulls, leave the fields
		// unchanged.
		try
		{
			rs = new ViwResultSet(con, sql);
			
			//The data gets cached into the result set object.
			rs.getData();
			
			while(rs.next())
			{
				//valid data exist for the configurations.
				Object with_date = rs.objectFromResultSet(1);
				
				if(with_date instanceof Date)
					m_earliestRequestDate = (Date)with_date;
					
				with_date = rs.objectFromResultSet(2);
				
				if(with_date instanceof Date)
					m_latestRequestDate = (Date)with_date;

				ViwUtil.TRACE("meta data: earliest request date: " + m_earliestRequestDate);
				ViwUtil.TRACE("meta data: latest request date: " + m_latestRequestDate + " (might be updated later)");
			}
		}
		catch(VdbSQLException e1)
		{
			ViwCMUtil.TRACE(e1);
			try
			{ con.close(); }
			catch(Exception e3)
			{ ViwUtil.TRACE(e3); }

			throw new ViwInvalidSchemaException();
		}
		catch(VdbLostConnectionException e2)
		{
			ViwCMUtil.TRACE(e2);
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}

		// A job timestamp later than the latest request date replaces it, so the range reaches the
		// last job run: a latest date of noon and a job at 15:00 give 15:00.
		if(dJobTimeStamp != null)
		{
			if(dJobTimeStamp.after(m_latestRequestDate))
			{
				m_latestRequestDate = dJobTimeStamp;
			}
		}

		ViwUtil.TRACE("meta data: final latest request date: " + m_latestRequestDate);

		//check if the patch exists for the crm_release_date column in the fnd_concurrent_requests
		sql = "/* OracleOEM */\nselect /*+ ALL_ROWS */ crm_release_date from "+m_schema+"fnd_concurrent_requests where rownum < 2";

		// Only whether this query runs matters, since no row is read. An SQL error closes the
		// connection and becomes ViwNoAppsPatchException.
		try
		{
			rs = new ViwResultSet(con, sql);
			
			//The data gets cached into the result set object.
			rs.getData();
			
			while(rs.next())
			{
				//no exception, the column exists
			}
		}
		catch(VdbSQLException e1)
		{
			ViwUtil.TRACE(" -> No apps patch!");
			ViwCMUtil.TRACE(e1);
			try
			{ con.close(); }
			catch(Exception e3)
			{ ViwUtil.TRACE(e3); }
			throw new ViwNoAppsPatchException();
		}
		catch(VdbLostConnectionException e2)
		{
			ViwCMUtil.TRACE(e2);
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}

		ViwUtil.TRACE("meta data: the prerequisite patch exists");

		//find the version of fnd			

		//
		//Is this really a FND schema?   ...  Get Version ...
		//If the table doesn't exist, exception.
		//
		sql = "/* OracleOEM */\nselect /*+ ALL_ROWS */ product_version,        to_number(to_char(to_date('06-14-1999','mm-dd-yyyy'),'D'))"+
					"from "+m_schema+"fnd_product_installations "+
					"where application_id = 0";


		// Column 2 is the 'D' day number the session gives a fixed date literal, kept as
		// m_nMonday, so it follows the session territory. With several rows the last one wins.
		// Here a lost connection also closes and throws, unlike the earlier queries.
		try
		{
			rs = new ViwResultSet(con, sql);
			
			//The data gets cached into the result set object.
			rs.getData();
			
			while(rs.next())
			{
				m_fndVersion = (String)rs.objectFromResultSet(1);
				
				m_nMonday = ((Number)rs.objectFromResultSet(2)).intValue();

				ViwUtil.TRACE("meta data: version number: " + m_fndVersion);
			}
		}
		catch(VdbSQLException e1)
		{
			ViwCMUtil.TRACE(e1);
			try
			{ con.close(); }
			catch(Exception e3)
			{ ViwUtil.TRACE(e3); }
			throw new ViwInvalidSchemaException();
		}
		catch(VdbLostConnectionException e2)
		{
			ViwCMUtil.TRACE(e2);
			try
			{ con.close(); }
			catch(Exception e3)
			{ ViwUtil.TRACE(e3); }
			throw new ViwInvalidSchemaException();
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}


		// The release is chosen by version prefix, so "11.5.x" maps to APPS_11_5 (250); a version
		// matching no prefix leaves m_appsVersion at its default 0, and isApps11 is then false.
		if(m_fndVersion.substring(0, 4).equals("6.1."))
		{
			m_appsVersion = APPS_10_7;
			ViwCMUtil.VERBOSE_TRACE("  Apps Version = 10.7  ("+m_appsVersion+")");
		}
		else
		if(m_fndVersion.substring(0, 5).equals("11.0."))
		{
			m_appsVersion = APPS_11_0;
			ViwCMUtil.VERBOSE_TRACE("  Apps Version = 11.0  ("+m_appsVersion+")");
		}
		else
		if(m_fndVersion.substring(0, 5).equals("11.5."))
		{
			m_appsVersion = APPS_11_5;
			ViwCMUtil.VERBOSE_TRACE("  Apps Version = 11.5  ("+m_appsVersion+")");
		}


		//userenv(LANGUAGE) or userenv(LANG) may return something that is different
		//from the valid strings held in the language columns.
		//If the session language is not among them, fall back to AMERICAN.

		String sql_lang = "/* OracleOEM */\nselect /*+ ALL_ROWS */ distinct "+getTLLanguageSegment()+", language from fnd_concurrent_queues_tl";
		String Language = null;
		String sLanguageList[]= null;
		
		// getTLLanguageSegment already uses the release set above. Each row pairs the session
		// segment value with one distinct language. Language keeps the last row's segment, and
		// sLanguageList is sized from the cached row count.
		try
		{
			rs = new ViwResultSet(con, sql_lang);
			
			//The data gets cached into the result set object.
			rs.getData();
			
			sLanguageList = new String[rs.getNumRows()];
			
			int nCount = 0;
			while(rs.next())
			{
				//    either userenv(LANG) or userenv(LANGUAGE).
				Language = (String)rs.objectFromResultSet(1);
				sLanguageList[nCount] = (String)rs.objectFromResultSet(2);
				ViwUtil.TRACE("meta data: language["+nCount+"]: "+sLanguageList[nCount]);
				nCount++;
			}
			ViwUtil.TRACE("meta data: "+getTLLanguageSegment()+": " + Language);
		}
		catch(VdbSQLException e2)
		{
			ViwCMUtil.TRACE(e2);
			try
			{ con.close(); }
			catch(Exception e3)
			{ ViwUtil.TRACE(e3); }
			throw new ViwInvalidSchemaException();
		}
		catch(VdbLostConnectionException e3)
		{
			ViwCMUtil.TRACE(e3);
			try
			{ con.close(); }
			catch(Exception e4)
			{ ViwUtil.TRACE(e4); }
			throw new ViwInvalidSchemaException();
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}


		// The match test ignores case. If the table had no rows, the list is empty, nothing
		// matches, and the session is switched to AMERICAN; errors from that alter are only traced
		// and init carries on.
		boolean match = false;

		int i = 0;

		for (i=0; i<sLanguageList.length; i++)
		{
			if (Language.equalsIgnoreCase(sLanguageList[i]))
			{
				match = true;
				break;
			}
		}

		if (match != true)
		{
			//set the language precisely where the locale is not supported.
			ViwUtil.TRACE("meta data: setting the language to default US (AMERICAN)");

			sql_lang = "/* OracleOEM */\nalter session set NLS_LANGUAGE = AMERICAN";

			try
			{
				rs = new ViwResultSet(con, sql_lang);
				
				//The data gets cached into the result set object.
				rs.getData();
			}
			catch(VdbSQLException e1)
			{
				ViwCMUtil.TRACE(e1);
			}
			catch(VdbLostConnectionException e2)
			{
				ViwCMUtil.TRACE(e2);
			}
			finally
			{
				if (rs != null)
				{
					rs.close();
					rs = null;
				}
			}
		}


		//
		//Get a list of apps
		//
		sql = "/* OracleOEM */\nselect /*+ ALL_ROWS */ distinct application_id, application_name from "+m_schema+ViwCMFnd.AppTableTL().getFrom()+" where "+ViwCMFnd.AppTableTL().getAlias()+".language="+getTLLanguageSegment()+" order by application_name asc";
		
		int nAppId;
		String sApplication;

		// Applications are added in application_name order, from translation rows in the session
		// language; distinct keeps one entry per id and name pair.
		try
		{
			rs = new ViwResultSet(con, sql);
			
			//The data gets cached into the result set object.
			rs.getData();
			
			while(rs.next())
			{
				nAppId = ((Number)rs.objectFromResultSet(1)).intValue();
				sApplication = (String)rs.objectFromResultSet(2);
				
				ViwCMFndMeta ApplMeta = new ViwCMFndMeta(nAppId, sApplication);
				m_vApps.addElement(ApplMeta);
			}
		}
		catch(VdbSQLException e2)
		{
			ViwCMUtil.TRACE(e2);
			try
			{ con.close(); }
			catch(Exception e3)
			{ ViwUtil.TRACE(e3); }
			throw new ViwInvalidSchemaException();
		}
		catch(VdbLostConnectionException e3)
		{
			ViwCMUtil.TRACE(e3);
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}
		
		ViwUtil.TRACE("meta data: applications count: "+m_vApps.size());

		
		//
		//retrieve the various code meanings
		//
		
		m_mapPhase.clear();
		m_mapStatus.clear();
		
		String sLookupType;
		String sMeaning;
		String sLookupCode;
		
		sql = "/* OracleOEM */\nselect /*+ ALL_ROWS */ lookup_type, lookup_code, meaning "+" from "+m_schema+ViwCMFnd.LookupTable().getFrom()+" where lookup_type = 'CP_PHASE_CODE' or lookup_type = 'CP_STATUS_CODE'";
		
		// Each row goes to the phase or status map by lookup type, and a repeated code keeps the
		// meaning read last.
		try
		{
			rs = new ViwResultSet(con, sql);
			
			//The data gets cached into the result set object.
			rs.getData();
			
			while(rs.next())
			{
				sLookupType = (String)rs.objectFromResultSet(1);
				sLookupCode = (String)rs.objectFromResultSet(2);
				sMeaning = (String)rs.objectFromResultSet(3);
				
				if( sLookupType.equals("CP_PHASE_CODE") )
				{
					m_mapPhase.put(sLookupCode, sMeaning);
				}
				else
				if( sLookupType.equals("CP_STATUS_CODE") )
				{
					m_mapStatus.put(sLookupCode, sMeaning);
				}
				else
				{
					ViwCMUtil.TRACE("ViwCMUserConnection - init() Error: unkown lookup_type: "+sLookupType);
				}
			}
		}
		catch(VdbSQLException e2)
		{
			ViwCMUtil.TRACE(e2);
			try
			{ con.close(); }
			catch(Exception e3)
			{ ViwUtil.TRACE(e3); }

			throw new ViwInvalidSchemaException();
		}
		catch(VdbLostConnectionException e3)
		{
			ViwCMUtil.TRACE(e3);
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}

		ViwUtil.TRACE("meta data: phase code count: "+m_mapPhase.size());
		ViwUtil.TRACE("meta data: status code count: "+m_mapStatus.size());

	}

	/**
	 * This returns SQL text that the database evaluates, not a language value. For release 11 and
	 * later it is userenv('LANG'). Otherwise it is the part of userenv('LANGUAGE') before the
	 * first underscore, so a value starting "AMERICAN_AMERICA" gives "AMERICAN".
	 */
	public String getTLLanguageSegment()
	{
		String Select = new String();
		
		if( isApps11() == true )
		{
			Select = "userenv('LANG')";
		}
		else
		{
			Select = "substr(userenv('LANGUAGE'), 1, instr(userenv('LANGUAGE'), '_') -1)";
		}
		
		return Select;
	}

	/**
	 * This returns the loaded meaning of a phase code, or the code itself when none was loaded;
	 * because the map is a Hashtable, a null code throws NullPointerException.
	 */
	public String getPhaseMeaning(String Phase)
	{
		String row = (String) m_mapPhase.get(Phase);
		
		if( row == null )
			row = Phase;
		
		return row;
	}



	/**
	 * This works like getPhaseMeaning over the status map: an unknown code comes back unchanged,
	 * and null throws.
	 */
	public String getStatusMeaning(String Status)
	{
		String row = (String) m_mapStatus.get(Status);
		
		if( row == null )
			row = Status;
		
		return row;
	}


	/**
	 * Empties and drops the collections and fields before the parent finalizer runs.
	 */
	protected void finalize() throws Throwable
	{
		m_vApps.removeAllElements();
		m_vApps = null;

		m_fndVersion = null;

		m_earliestRequestDate = null;
		m_latestRequestDate = null;

		m_mapPhase.clear();
		m_mapPhase = null;
		
		m_mapStatus.clear();
		m_mapStatus = null;
		
		m_schema = null;

		super.finalize();
	}
	
	
	/**
	 * This returns the list itself, not a copy, so changes a caller makes show here. The entries
	 * are ViwCMFndMeta objects in application name order.
	 */
	public Vector getApps()
	{
		return m_vApps;
	}

	public Date earliestRequestDate()
	{
		return m_earliestRequestDate;
	}

	public Date latestRequestDate()
	{
		return m_latestRequestDate;
	}

	public String fndVersion()
	{
		return m_fndVersion;
	}

	public int appsVersion()
	{
		return m_appsVersion;
	}
	
	public int getMonday()
	{
		return m_nMonday;
	}
	
	/**
	 * This is true for 11.0 and 11.5 (200 and 250), and false for 10.7 (100) and for the unset
	 * default 0.
	 */
	public boolean isApps11()
	{
		return ( appsVersion() >= APPS_11_0 );
	}
	
	/**
	 * This stays true unless init found a Date in the config table.
	 */
	public boolean isLiveApps()
	{
		return m_bLiveApps;
	}
	
	public String getSchema()
	{
		return m_schema;
	}

	private String 			m_fndVersion = null;
	private int 			m_appsVersion;
	private int				m_nMonday;

	private Date 			m_earliestRequestDate = null;
	private Date 			m_latestRequestDate = null;
	private Vector 			m_vApps = null;

	private String			m_schema = null;
	
	private	boolean			m_bLiveApps = true;

	private Hashtable		m_mapPhase = null;
	private Hashtable		m_mapStatus = null;

	/**
	 * The constants rise with the release, so isApps11 can compare with >=.
	 */
	public static final int 	APPS_10_7 = 100;
	public static final int 	APPS_11_0 = 200;
	public static final int 	APPS_11_5 = 250;
}
