package oracle.sysman.vdkt.vmq.vdktvmq;

import java.util.Vector;

import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdConsole;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdResource;
import oracle.sysman.vtd.VtdService;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Base for chart-specific converters. It gathers credentials, SQL identifiers and statistics from
 * the selected chart row as strings for VMQ. Subclasses fill the SQL fields in convertSQLInfo.
 */
public abstract class VdktVmqChartDataConverter
{
	// Cartridge IDs
	public static String ODB_CARTRIDGE_ID = "ODB";
	/**
	 * Cartridge IDs are compared with equals, so the match is exact and case-sensitive.
	 */
	public static String DBA_CARTRIDGE_ID = "DBA";
	public static String CLIENT_CARTRIDGE_ID = "CLIENT";

//------------------------------------------------------------------------------
protected VtdChart m_chart;
protected VtdResource m_selectedResource;
protected VtdDataRow m_selectedDataRow;

//class and chart IDs
private int m_chartID;					// finds out which chart has been selected
private int m_classID;

private String m_cartridgeID;

//  store columnIDs of columns that need to be converted in members
private int m_sessionOwnerRsc;			// store resource ID of Session Owner in these as these will be

										// different based on the target type
private int m_sqlAddressRsc;			// resource ID of SQL Address
private int m_sqlHashValRsc;			// resource ID of SQL Hash Value

//ID and data for stand-alone SQL Statement charts
private int m_sqlTextRsc;			    // resource ID of SQL Text
private int m_sqlTextClassID;			// store classID and chartID for the stand-alone SQLText chart
private int m_sqlTextChartID;

//IDs for session details chart
private int m_sessionDetailsClassID;	// store classID and chartID for the session details chart
private boolean m_fullSQLTextChart;		// boolean to determine if SQLText chart will be a class or chart
										// chart launch.

// these will be the strings we pass to VMQ
protected String m_repUsername;
protected String m_repPassword;
protected String m_repService;

protected String m_tarUsername;
protected String m_tarPassword;
protected String m_tarService;
protected String m_tarServiceTNS;

protected String m_sqlStatement;
protected String m_sqlAddress;
protected String m_sqlHashValue;
protected String m_sessionOwner;

// supply stats as parallel vectors to populate the object created in the repository
protected Vector m_sqlStatisticsNames;
protected Vector m_sqlStatisticsValues;


//------------------------------------------------------------------------------

public VdktVmqChartDataConverter(VtdChart ch, VtdDataRow dl, VtdResource sr)
{
    m_chart = ch;
    m_selectedResource = sr;
    m_selectedDataRow = dl;

    // These three IDs must be set before setupResources runs, because it branches on all of them.
    // The chart, its class and its cartridge must not be null.
    m_chartID = ch.getId();
    m_classID = ch.getClassV().getId();
    m_cartridgeID = ch.getClassV().getCartridge().getId();

  	// set variables common to any chart
  	setupResources();
    // Every string field starts empty, so a field a subclass never sets is returned as an empty
    // string rather than null.
    m_repUsername ="";
    m_repPassword ="";
    m_repService ="";

    m_tarUsername ="";
    m_tarPassword ="";
    m_tarService ="";
    m_tarServiceTNS ="";

    m_sqlStatement ="";
    m_sqlAddress ="";
    m_sqlHashValue ="";
    m_sessionOwner ="";

    // Names and values are parallel. Entry i of one belongs with entry i of the other, and
    // getSQLStatistics relies on values being at least as long as names.
    m_sqlStatisticsNames = new Vector();
    m_sqlStatisticsValues = new Vector();
}

/** setupResources
 *  - this is a helper function to initialize the values which may change for the different charts
 * */

private void setupResources()
{
	// ODB and DBA use different chart IDs. Check the cartridge ID and hardcode the ids for the different cartridges

	if (m_cartridgeID.equals(DBA_CARTRIDGE_ID) || m_cartridgeID.equals(CLIENT_CARTRIDGE_ID))
	{
		// DBA and CLIENT share one set of IDs. A cartridge matching neither branch gets no
		// assignment, so its resource and class IDs stay 0 and the full-text flag stays false. A
		// null cartridge ID throws NullPointerException here.
		m_sessionOwnerRsc = 0;
		m_sqlTextClassID = 49;		// this is a real class - SQL statement
		m_sqlTextChartID = 1;
		m_sqlTextRsc = 0;
		// check if this is a full sqltext chart or just an embedded one
		if ((m_classID == 49 && m_chartID == 1) || (m_classID == 53 && (m_chartID == 12 || m_chartID == 13)))
		{
			// This is true only for class 49 chart 1, or class 53 charts 12 and 13, under DBA or
			// CLIENT.
			m_fullSQLTextChart = true;
		}
		else {m_fullSQLTextChart = false;}

		// -999 is the "not available" marker for these IDs. It must not be used as a column index
		// or class ID.
		m_sessionDetailsClassID = -999;		// no Session Details class
		m_sqlAddressRsc = -999;				// no SQL Address resource
		m_sqlHashValRsc = -999;				// no SQL Hash Value resource
	}
	else
	if (m_cartridgeID.equals(ODB_CARTRIDGE_ID))
	{
		m_sqlAddressRsc = 20;
		m_sqlHashValRsc = 21;
		m_sessionOwnerRsc = 6;
		m_sqlTextRsc = 0;
		m_sqlTextClassID = 81;		// this is a real class - SQL statement
		m_sessionDetailsClassID = 106;
		m_fullSQLTextChart = false;	// this is never a full sqltext chart
		m_sqlTextChartID = -999;
	}
}

/**
 * converts credentials from VTD to VMQ formats
 * @throws VtdException
 */
protected boolean convertCredentials() throws VtdException
{
	// Target database credentials
    VtdService ts = m_chart.getClassV().getCartridge().getService();
    // The credentials vector is read by position: user, password, service. With fewer than three
    // entries, elementAt throws ArrayIndexOutOfBoundsException.
    Vector pv = ts.getConnectInfo().getCredentials();
    m_tarUsername   =   (String)pv.elementAt(0);
    m_tarPassword   =   (String)pv.elementAt(1);
    m_tarService    =   (String)pv.elementAt(2);
    String tns = VtdConsole.getTNSAddress(ts.getLabel(), ts.getServiceType().getTypeId());
    m_tarServiceTNS = tns;

	// Repository credentials
	try
	{
		// A failed repository lookup is only traced. The repository fields then keep their empty
		// strings, while target-side failures still propagate as VtdException.
		VxxTargetCredentials tc = VtdConsole.getRepositoryCredentials();
    	m_repUsername = tc.username;
    	m_repPassword = tc.password;
    	m_repService  = tc.service;
	}
	catch(VtdException e)
	{
		VxxtTRACE.out(e.toString());
	}
	// This always returns true. Failures show up as exceptions or as empty repository fields.
	return true;
}

/** converts Info data from the chart to strings+params as needed by VMQ
 *  - this is charttype dependant since each charttype collects data differently
 * */

abstract public boolean convertSQLInfo() throws VtdException;

/**
 * This is a pure lookup on IDs. ODB accepts chart 45 and CLIENT accepts charts 12 and 13 in any
 * class. A null cartridgeID throws NullPointerException.
 */
public static boolean validTopSQLChart(String cartridgeID, int classID, int chartID)
{
	boolean bValid = false;

	if (cartridgeID.equals(ODB_CARTRIDGE_ID) && chartID == 45)
	{bValid = true;}
	else
	if (cartridgeID.equals(CLIENT_CARTRIDGE_ID) && (chartID == 12 || chartID == 13))
	{bValid = true;}
	else
	if (cartridgeID.equals(DBA_CARTRIDGE_ID))
	{
		// Entries that test chartID alone match that chart in every class.
		if (
		(classID == 5 && chartID == 0)					||		// detail drill down instance top sql
		(chartID == 10)									||		// drill down instance top sql
		(classID == 19 && chartID == 154)				||		// instance top sql
		(classID == 79 && chartID == 141)				||		// os top sql
		(chartID == 152)								||		// db top sql
		(chartID == 151)								||		// host top sql
		(classID == 89 && (chartID == 181 || chartID == 252)) ||// advisory top sql
		(classID == 81 && chartID == 143)				||		// locking object top sql
		(classID == 64 && chartID == 115)				||		// scheduler top sql
		(chartID == 116)								||		// scheduler job top sql
		(classID == 53 && chartID == 0)					||		// drill down class for multi host
		(chartID == 10)									||
		(chartID == 214)								||		// wasi
		(chartID == 289)								||		// wasi top sql
		(chartID == 294)								||		// wasi
		(classID == 49 && chartID == 1)						// stand alone sqltext chart
		)
		{bValid = true;}
	}
	return bValid;
}

/**
 * The class ID is ignored, so chart 42 matches in any ODB class.
 */
public static boolean validTopSessionsChart(String cartridgeID, int classID, int chartID)
{
	boolean bValid = false;

	if (cartridgeID.equals(ODB_CARTRIDGE_ID) && chartID == 42)
	{bValid = true;}

	return bValid;
}

/**
 * The class ID is ignored, so chart 106 matches in any ODB class.
 */
public static boolean validSessionDetailsChart(String cartridgeID, int classID, int chartID)
{
	boolean bValid = false;

	if (cartridgeID.equals(ODB_CARTRIDGE_ID) && chartID == 106)
	{bValid = true;}

	return bValid;
}


// ---------------------------------------------------------------
// Accessor methods

public int getChartID() {return m_chartID;}
public int getClassID() {return m_classID;}
public String getCartridgeID() {return m_cartridgeID;}


// Accessors for the repository credentials needed by VMQ

public String getRepositoryUserName() {return m_repUsername;}
public String getRepositoryPassword() {return m_repPassword;}
public String getRepositoryService() {return m_repService;}


//Accessors for the target database credentials needed by VMQ
public String getTargetUsername() {return m_tarUsername;}
public String getTargetPassword() {return m_tarPassword;}
public String getTargetService() {return m_tarService;}
public String getTargetServiceTNS() {return m_tarServiceTNS;}


// Accessors for the SQL-related information needed by VMQ
public String getSQLStatement() {return m_sqlStatement;}
public String getSQLAddress() {return m_sqlAddress;}
public String getSQLHashValue() {return m_sqlHashValue;}
public String getSessionOwner() {return m_sessionOwner;}

/**
 * This appends to the caller's vectors without clearing them. If either vector is null it returns
 * false and adds nothing.
 */
public boolean getSQLStatistics(Vector names, Vector values)
{
	if (names !=  null && values != null)
	{
		int i, n;

		n = m_sqlStatisticsNames.size();

		for (i=0; i < n; i++)
		{
			names.addElement(m_sqlStatisticsNames.elementAt(i));
			values.addElement(m_sqlStatisticsValues.elementAt(i));
		}
		return true;
	}
	else {return false;}
}

/**
 * Each of these returns the value chosen in setupResources. That can be -999 or, for an unknown
 * cartridge, 0.
 */
public int getSessionOwnerRsc(){return m_sessionOwnerRsc;}
public int getSQLAddressRsc(){return m_sqlAddressRsc;}
public int getSQLHashValRsc(){return m_sqlHashValRsc;}
public int getSQLTextRsc(){return m_sqlTextRsc;}
public int getSQLTextClassID(){return m_sqlTextClassID;}
public int getSQLTextChartID(){return m_sqlTextChartID;}
public int getSessionDetailsClassID(){return m_sessionDetailsClassID;}
public boolean fullSQLTextChart(){return m_fullSQLTextChart;}

}
