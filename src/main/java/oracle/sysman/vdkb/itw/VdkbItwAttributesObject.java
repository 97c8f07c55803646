/*
 * Holds the settings that the background tuning threads read and write: repository and target
 * database credentials and services, domain settings, workload and implementation options, schema
 * lists, and the native client pointer and tuning session id. One instance is passed to each
 * thread class's constructor, so all of them share it. getRepConnStr and getTargDbConnStr build a
 * user/password@service string from the separate fields. Each picks the first non-null service
 * field in a fixed order and prints the chosen service when trace mode is on. The tuning session
 * id starts at UNKNOWN_OBJ_ID, is set through a native callback, and is reset to that value by the
 * threads after a session is deleted or its recommendations are implemented.
 */
package oracle.sysman.vdkb.itw;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;

public class VdkbItwAttributesObject
  extends VboAttributesObject
{
	/**
	 * Sentinel tune id meaning no tuning session is held; the run methods compare against it and
	 * reset the field to it.
	 */
	public static final int UNKNOWN_OBJ_ID = -999;

	

	String getRepUser()	  { return m_repUser; }
	void   setRepUser(String s_repUser) { m_repUser = s_repUser; }
	
	String getRepPwd()	      { return m_repPwd; }
	void   setRepPwd(String s_repPwd) {m_repPwd = s_repPwd; }
	
	String getRepSvcHPS() {  return m_repSvcHPS; }
	void   setRepSvcHPS(String s_repSvcHPS) { m_repSvcHPS = s_repSvcHPS; }
	
	String getRepSvcDisplay()      { return m_repSvcDisplay; }
	void   setRepSvcDisplay(String s_repSvcDisplay) {m_repSvcDisplay = s_repSvcDisplay; }

	String getRepSvcConnDesc()    { return m_repSvcConnDesc; }
	void   setRepSvcConnDesc(String s_repSvcConnDesc) {m_repSvcConnDesc = s_repSvcConnDesc; }	
	
	/**
	 * Example: with user "u", password "p", no connect descriptor, HPS "host:1521:svc" and display
	 * "svc", the result is "u/p@host:1521:svc", because HPS is checked before the display name.
	 */
	String getRepConnStr() {
		String strRepConnDesc = getRepUser();
		//Add Password if passed in separately
		if(getRepPwd() != null) {
			// A user value that already contains "/" keeps its own password, and the separate
			// password is ignored.
			if(strRepConnDesc.indexOf("/")==-1)
				strRepConnDesc += "/" + getRepPwd();
		}
		//If no service given yet, try connect_desc then hps_service, then just service 
		if(strRepConnDesc.indexOf("@") == -1){
			if(getRepSvcConnDesc() != null)
				strRepConnDesc += "@" + getRepSvcConnDesc();
			else if (getRepSvcHPS() != null)
				strRepConnDesc += "@" + getRepSvcHPS();
			else if(getRepSvcDisplay() != null)
				strRepConnDesc += "@" + getRepSvcDisplay();
		}
		if(getTraceMode()){
			// Only the text after the last "@" is printed, so the user and password never reach
			// the trace output.
			if(strRepConnDesc.lastIndexOf("@")>-1)
				System.out.println(" > Resolved Repository Service:\n" +			
						strRepConnDesc.substring(strRepConnDesc.lastIndexOf("@")+1) + "\n");
			else
				System.out.println(" > Resolved Repository Service: null");
		}
		return strRepConnDesc;
	}
	

	
	

	
	String getDomainUser()  { return m_domainUser; }
	void   setDomainUser(String s_domainUser) {m_domainUser = s_domainUser; }
	
	String getDomainUserPwd() { return m_domainUserPwd; }
	void   setDomainUserPwd(String s_domainUserPwd) {m_domainUserPwd = s_domainUserPwd; }
	
	String getDomainName() { return m_domainName; }
	void   setDomainName(String s_domainName) {m_domainName = s_domainName; }
	
	boolean getDomainUsed() { return m_domainUsed; }
	void   setDomainUsed(boolean s_domainUsed) {m_domainUsed = s_domainUsed; }

	String getTargDbUser() {
		return m_targDbUser;
	}
	void   setTargDbUser(String s_targDbUser) {m_targDbUser = s_targDbUser; }
	
	String getTargDbPwd()      { return m_targDbPwd; }
	void   setTargDbPwd(String s_targDbPwd) {m_targDbPwd = s_targDbPwd; }
	
	String getTargDbSvcDisplay()  { return m_targDbSvcDisplay; }
    void   setTargDbSvcDisplay(String s_targDbSvcDisplay) { m_targDbSvcDisplay = s_targDbSvcDisplay; }

	String getTargDbSvcAlias()    { return m_targDbSvcAlias; }
	void   setTargDbSvcAlias(String s_targDbSvcAlias)     { m_targDbSvcAlias = s_targDbSvcAlias; }
	
	String getTargDbSvcHPS()    { return m_targDbSvcHPS; }
	void   setTargDbSvcHPS(String s_targDbSvcHPS)     { m_targDbSvcHPS = s_targDbSvcHPS; }

	String getTargDbSvcConnDesc()             { return m_targDbSvcConnDesc; }
    void   setTargDbSvcConnDesc(String s_targDbSvcConnDesc) { m_targDbSvcConnDesc = s_targDbSvcConnDesc; }

	
    String getTargDbSvcConnectAs()  {   return m_targDbSvcConnectAs; }
	void   setTargDbSvcConnectAs(String s_targDbSvcConnectAs) {m_targDbSvcConnectAs = s_targDbSvcConnectAs; }
    
	/**
	 * Follows the same rules as getRepConnStr, but the third fallback is the alias instead of the
	 * display name; the display name is passed to genRecommendations separately.
	 */
	String getTargDbConnStr() {
		String strTargDbConnDesc = getTargDbUser();
		//Add Password if passed in separately
		if(getTargDbPwd() != null){
			if(strTargDbConnDesc.indexOf("/")==-1)
				strTargDbConnDesc += "/" + getTargDbPwd();
		}
		//If no service given yet, try connect_desc then hps_service then alias
		if(strTargDbConnDesc.indexOf("@") == -1){
			if(getTargDbSvcConnDesc() != null)
				strTargDbConnDesc += "@" + getTargDbSvcConnDesc();
			else if (getTargDbSvcHPS() != null)
				strTargDbConnDesc += "@" + getTargDbSvcHPS();
			else if(getTargDbSvcAlias() != null)
				strTargDbConnDesc += "@" + getTargDbSvcAlias();
		}
		if(getTraceMode()){
			if(strTargDbConnDesc.lastIndexOf("@") > -1)
			  System.out.println(" > Resolved Target Service:\n" + 
					  strTargDbConnDesc.substring(strTargDbConnDesc.lastIndexOf("@")+1) + "\n"); //Service is right of '@'
			else
			  System.out.println(" > Resolved Target Service: null\n");			
		}
		return strTargDbConnDesc;
	}

	


	boolean getRefreshWorkload() { return m_refreshWorkload; }
	void    setRefreshWorkload(boolean b_refreshWorkload) { m_refreshWorkload = b_refreshWorkload; }
	
	boolean getWorstSQLFocus() { return m_worstSQLFocus; }
	void    setWorstSQLFocus(boolean b_worstSQLFocus) { m_worstSQLFocus = b_worstSQLFocus; }
	
	String  getApplType() { return m_applType; }
	void    setApplType(String s_applType) { m_applType = s_applType; }
	
	String  getScriptName() { return m_scriptName; }
	void    setScriptName(String s_scriptName) { m_scriptName = s_scriptName; }
	
	String  getReportName() { return m_reportName; }
	void    setReportName(String s_reportName) { m_reportName = s_reportName; }
    
	String  getExpertTSName() { return m_expertTSName; }
	void    setExpertTSName(String s_expertTSName) {m_expertTSName = s_expertTSName; }
	
	boolean  getImplementRecs() { return m_implementRecs; }
	void     setImplementRecs(boolean b_implementRecs) {m_implementRecs = b_implementRecs; }
	
	boolean  getImplementsNow() { return m_implementNow; }
	void     setImplementNow(boolean b_implementNow) {m_implementNow = b_implementNow; }
    
    boolean isWelcomePgNeeded() {
  	  return m_welcomePgNeeded;
    }
    void setWelcomePgNeeded(boolean welcomePgNeeded) {
 	  m_welcomePgNeeded = welcomePgNeeded;
    }
    
    boolean isRefrWkPgNeeded() {
  	  return m_refrWkPgNeeded;
    }
    void setRefrWkPgNeeded(boolean refrWkPgNeeded) {
 	  m_refrWkPgNeeded = refrWkPgNeeded;
    }

    Vector getRecommendations() { return m_recommendations; }
	void   setRecommendations(Vector v_recommendations) {m_recommendations = v_recommendations; }

    String[] getAvailableSchema() { return m_availableSchema; }
	void     setAvailableSchema(String[] ps_availableSchema) {m_availableSchema = ps_availableSchema; }

	String[] getSelectedSchema() { return m_selectedSchema; }
	void     setSelectedSchema(String[] s_selectedSchema) {m_selectedSchema = s_selectedSchema; }
    
	/**
	 * Written only through VdkbItwNativeExpert's private setXPClientPtrCb, which no Java method
	 * calls.
	 */
	int      getXPClientPtr() { return m_clientPtr; }
	void     setXPClientPtr(int clientPtr) {m_clientPtr = clientPtr; }

	/**
	 * Set through setXPTuneIdCb, and reset to UNKNOWN_OBJ_ID by the Rec and Impl threads after a
	 * successful delete or implementation.
	 */
	int      getXPTuneId() { return m_tuneId; }
	void     setXPTuneId(int tuneId) {m_tuneId = tuneId; }
	
	boolean  getDebugMode() { return m_debugMode; }
	void     setDebugMode(boolean b_debugMode) {m_debugMode = b_debugMode; }
	
	/**
	 * Gates the console trace in both connect-string builders and in VdkbItwNativeXPRec.run.
	 */
	boolean  getTraceMode() { return m_traceMode; }
	void     setTraceMode(boolean b_traceMode) {m_traceMode = b_traceMode; }
	
	private String m_repUser = null;
	private String m_repPwd = null;
	private String m_repSvcDisplay  = null;
	private String m_repSvcHPS = null;
	private String m_repSvcConnDesc = null;
  
	/**
	 * Defaults to "SYSMAN" and is passed to genRecommendations as the domain user.
	 */
	private String m_domainUser     = "SYSMAN";
	private String m_domainUserPwd  = null;
	private String m_domainName     = null;
	private boolean  m_domainUsed   = true; 
	
	private String m_targDbUser     = null;
	private String m_targDbPwd      = null;
	private String m_targDbSvcDisplay = null;
	private String m_targDbSvcAlias = null;
	private String m_targDbSvcHPS = null;
	private String m_targDbSvcConnDesc = null; 
	/**
	 * Defaults to "NORMAL" and is passed unchanged to genRecommendations.
	 */
	private String m_targDbSvcConnectAs = "NORMAL";

	private boolean  m_debugMode    = false;
	private boolean  m_traceMode    = false;
  
	private String   m_applType;
	/**
	 * Refresh defaults to true, while the refresh-workload page flag below defaults to false.
	 */
	private boolean   m_refreshWorkload = true;
    private boolean	  m_worstSQLFocus = false;
	
	private String   m_scriptName   = null;
	private String   m_reportName   = null;
    
	private String   m_expertTSName    = null;
	private boolean  m_implementRecs = false;
	private boolean  m_implementNow  = false;
	private boolean	 m_welcomePgNeeded = true;
	private boolean	 m_refrWkPgNeeded;
     
    /**
     * Raw Vector, stored and returned as the same reference with no element type enforced.
     */
    private Vector   m_recommendations;
    private String[] m_availableSchema;
    private String[] m_selectedSchema;
    
    private int      m_clientPtr;
    /**
     * Starting at the sentinel makes VdkbItwNativeXPRec.run skip deleteTuneSession until a session
     * id has been set.
     */
    private int      m_tuneId = UNKNOWN_OBJ_ID;

}
