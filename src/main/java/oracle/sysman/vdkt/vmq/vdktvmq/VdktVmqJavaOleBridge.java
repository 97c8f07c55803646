package oracle.sysman.vdkt.vmq.vdktvmq;

import java.awt.Frame;
import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtd.VtdConsole;
import oracle.sysman.vtd.guiUtil.VtdUtil;

/**
 * Java side of the native VMQ bridge. m_nativeObj is reset to 0 once the native object is cleaned
 * up.
 */
public class VdktVmqJavaOleBridge {
	private int m_nativeObj = 0;

	// Load OLE library
	static {
		// This runs once when the class is initialized. Every native method depends on it, and a
		// missing library throws UnsatisfiedLinkError.
		System.loadLibrary("vmqbridge");
	}

	public static int IDS_VMQBRIDGERES_ERROR_UNSUPPORTED_DG_VERSION = 13;
	public static int IDS_VMQBRIDGERES_LABEL_PM_NAME = 14;
	public static int IDS_VMQBRIDGERES_ERROR_NO_SQL = 22;
	public static int IDS_VMQBRIDGERES_ERROR_INVALID_SQL = 23;

	/**
	 * MESSAGES_ONLY skips initNativeObject and is used where only getMessage is called.
	 */
	public static int INIT_BRIDGE_MESSAGES_ONLY = 0;
	public static int INIT_BRIDGE_COMPLETE = 1;

//------------------------------------------------------------------------------
	public VdktVmqJavaOleBridge(int initOption)
	{
		// Any option other than INIT_BRIDGE_COMPLETE also skips native setup. A native setup
		// failure is shown in an error box and swallowed, so construction still succeeds.
		if (initOption == INIT_BRIDGE_COMPLETE)
		{
		    try{initNativeObject();}
			catch (Throwable e)	{VtdUtil.displayErrorBox(e, e.getMessage(), true);}
		}
	}

	public VdktVmqJavaOleBridge()
	{
		this(INIT_BRIDGE_COMPLETE);
	}

	protected native int initNativeObject();
	/**
	 * finalize does nothing, so the native object is released only by an explicit
	 * CleanJavaOleBridge call.
	 */
	protected void finalize() {}

	public void CleanJavaOleBridge()
	{
		CleanupNativeObject();
		m_nativeObj = 0;
	}

	protected native void CleanupNativeObject();

	public native boolean LaunchVMQ();

	public native void ConnectToRepository(String repUsername, String repPassword, String repService,String omsUsername, String omsDomain);
	public native void ConnectToTargetDb(String tarUsername, String tarPassword, String tarService, String tarServiceTNS);
	public native void AddSQLObject(String tarService, String pmName, String SQLStatement, String[] statNames, String[] statValues);
	public native boolean AddSQLStatement(String tarService, String pmName, String SQLStatement);
	public native boolean AddSQLAddress(String tarService, String pmName, String SQLAddress, String SQLHashValue, String SessionOwner, String[] statNames, String[] statValues);
	public native void SetStatistics(String[] statNames, String[] statValues);
	public native void UpdateStatisticView();

    public native String getMessage(int msgid);


	/**
	 * Launches VMQ, connects it to the repository and the target database and
	 * adds the SQL object described by the converter.
	 * The connection information is taken from the console.
	 */
	public static boolean SendChartData(VdktVmqChartDataConverter converter)
	{
		// A null converter returns false before anything is launched.
		if(converter==null)
		{
			return false;
		}

		// Check if OMSDomain is set or not.
		String sOMSDomain = VtdConsole.getOMSDomain();

		// Only a null domain is rejected here; an empty string passes through to
		// ConnectToRepository.
		if(sOMSDomain == null)
		{
			String sMsg_NoOMSDomain = new MessageBundle("Vto").getMessage("2007");
			(new AppAlert(new Frame(), sMsg_NoOMSDomain, 0, 1)).runAlert();
			return false;
		}

	  VdktVmqJavaOleBridge bridge = null;
	  try{


	  // Each send builds and cleans up its own bridge instead of using the shared factory
	  // instance.
	  bridge = new VdktVmqJavaOleBridge();
	  if (bridge.LaunchVMQ())
	  {
	    // initialization step

				// Login to VMQ; an unset OMS user name is passed as an empty string
				String cashUser = VtdConsole.getOMSUsername();
				if( (cashUser == null) || (cashUser.length() == 0)  ) cashUser = "";

				// a failed repository connection ends the launch quietly
					try
					{
						// If the repository connection fails, the bridge is cleaned up and the
						// method returns true without connecting the target.
						bridge.ConnectToRepository(converter.getRepositoryUserName(),
						converter.getRepositoryPassword(), converter.getRepositoryService(), cashUser, sOMSDomain);
					}
					catch(Throwable e)
					{
						bridge.CleanJavaOleBridge();
						return true;
					}

		// Connect to target database
		bridge.ConnectToTargetDb(converter.getTargetUsername(),converter.getTargetPassword(),
							   converter.getTargetService(),converter.getTargetServiceTNS());
		// get ready to send the data

	    Vector sNames = new Vector();
		Vector sValues = new Vector();
		converter.getSQLStatistics(sNames,sValues);
		// copyInto into a String[] requires every element to be a String, otherwise it throws
		// ArrayStoreException. Null values are then replaced with a single space so the native
		// call never gets null.
		String [] sn = new String[sNames.size()];
		sNames.copyInto((Object[])sn);
		String [] sv = new String[sValues.size()];
		sValues.copyInto((Object[])sv);
		for(int i = 0; i < sv.length; i++)
		{
			if( sv[i] == null)
				sv[i] = new String(" ");
		}
		String sql_text = converter.getSQLStatement();
		String sql_addy = converter.getSQLAddress();
		String sql_hash = converter.getSQLHashValue();

		// Non-empty SQL text takes precedence over the address. If both are empty, VMQ stays
		// launched with nothing added.
		if(sql_text != null && sql_text.length() != 0)
			bridge.AddSQLObject(converter.getTargetService(),bridge.getMessage(IDS_VMQBRIDGERES_LABEL_PM_NAME),sql_text,sn,sv);
		else if(sql_addy != null && sql_addy.length() != 0)
		{
			String so = converter.getSessionOwner();
			if(so == null)
				so = "";

			/*
			 * For session id rows, we may have no SQL statement at the moment, but still want to show them in SQL Analyze
			 * So check for legal address and hash values before adding them
			 */
			String errmsg = null;

			// validate addy and hash, if they are as expected launch with them else generate an error msg
			try
			{
				String temp = sql_addy;
				Long l;
				// A value such as "7A3F10" parses as 8011536. Input that is not hex, or
				// "FFFFFFFFFFFFFFFF" (which exceeds Long.MAX_VALUE), becomes 0 and is rejected
				// below.
				try { l = Long.valueOf(temp, 16); }	// addresses are in hex
				catch (NumberFormatException nfe) { l = new Long(0); }
				// A non-numeric hash throws NumberFormatException, caught below. The string "NaN"
				// parses but is rejected by isNaN.
				Float f = new Float(sql_hash);
				if (l.longValue() <= 0 || f.isNaN() || f.floatValue() <= 0.0f)
				{
					errmsg = bridge.getMessage(IDS_VMQBRIDGERES_ERROR_NO_SQL);
				}
			}
			catch (NumberFormatException nfe)
			{
				errmsg = bridge.getMessage(IDS_VMQBRIDGERES_ERROR_NO_SQL);
			}

			if (errmsg == null)
			{
				bridge.AddSQLAddress(converter.getTargetService(),bridge.getMessage(IDS_VMQBRIDGERES_LABEL_PM_NAME),sql_addy,sql_hash,so,sn,sv);
			}
			else
			{
				VtdUtil.displayErrorBox(errmsg);
			}
		}
	    bridge.CleanJavaOleBridge();
	  }
	  else
	    bridge.CleanJavaOleBridge();
	  return true;
	  }
	  catch (Throwable e) {VtdUtil.displayErrorBox(e,  e.getMessage(),  true); if (bridge != null) bridge.CleanJavaOleBridge();}
	  // The return value is true whenever a launch was attempted. Errors are reported through
	  // dialogs, not through the result.
	  return true;
	}


	//declare a static method main for testing
	  public static void main (String []argv)
	  {

		  try{

		  // Manual test harness. The loop sends only the first two of the five statements.
		  VdktVmqJavaOleBridge bridge = new VdktVmqJavaOleBridge();
	      if (bridge.LaunchVMQ())
	      {
	    	  // initialization step

	    	  //input your repository's "Repository Name", user name & password
	          bridge.ConnectToRepository("repmgr","<password>","dbhost.example:1521:testdb","SYSMAN","omshost.example");

	          //connect to the target database
	          //change it to what you want to import
	          bridge.ConnectToTargetDb("system","<password>","dbhost.example","???????the TNS address ??");

	          //add sql objects to repository
	          //change it to what you want to import
	          String rgSql[] = {"SELECT * FROM demo.employee WHERE salary = 5000", "SELECT * FROM emp",
	        		  "SELECT * FROM demo.department WHERE location_id = 1000", "SELECT * FROM demo.item WHERE item_id = 100 and order_id = 200",
	        		  "SELECT * FROM demo.job WHERE job_id = 1001"};
	          for (int i = 0; i < 2; i++) {
	        	  String rgNames[] = new String[2];
	        	  String rgValues[] = new String[2];
	        	  rgNames[0] = new String("Buffer Gets");
	        	  rgNames[1] = new String("Disk Reads");
	        	  rgValues[0] = new String("101");
	        	  rgValues[1] = new String("102");
	        	  bridge.AddSQLObject("dbhost.example", "PM", rgSql[i], rgNames, rgValues);
	          }

	        //clean and close
	      bridge.CleanJavaOleBridge();
	      }

	  }
	  catch (Throwable e) {
	  }

	    }
};
