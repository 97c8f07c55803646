package oracle.sysman.vdkb.itw;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vxx.VxxProperties;

/**
 * Backend behind the Index Tuning Wizard UI. All wizard state lives in one
 * VdkbItwAttributesObject, and each native helper and database object is built around that same
 * object.
 */
public class VdkbItwObjectImpl extends VboObjectImpl {
    
    /**
     * The constructor instantiates the VdkbItwAttributesObject, which holds the
     * attribute values used during the operation of the Tuning Wizard.
     *
     */
    public VdkbItwObjectImpl() throws VdkbItwExpertException {

        // Object to hold the values of the wizards attributes
        m_current = new VdkbItwAttributesObject();

        // Load the application specific properties for debugging
        VxxProperties.getAppProperties("ITW_DEBUG.properties");

        // determine if the wizard should be run in debug mode
        if (System.getProperty("DEBUG_FLAGS") != null && 
            System.getProperty("DEBUG_FLAGS").equals("1")) {
            // run in debug mode
            m_current.setDebugMode(true);
        }
        else {
            // don't run in debug mode
            m_current.setDebugMode(false);
        }

        // if TRACE_FLAGS == 1 assume that the wizard is running in trace mode
        if (System.getProperty("TRACE_FLAGS") != null && 
            System.getProperty("TRACE_FLAGS").equals("1")) 
        {
            m_current.setTraceMode(true);
            System.out.println("Oracle Index Tuning Wizard Trace");
            System.out.println("================================\n");
            System.out.println(" > Working Directory: " + System.getProperty
                                ("user.dir") + "\n");
        }
        else {
            m_current.setTraceMode(false);
        }

        // This must run after the debug flag is set and before the library test, because it may
        // rewrite user.dir, which testForMissingDll then uses to find the libraries.
        setDirectories();

        // Test for the presence of the necessary dlls
        String missingLib = testForMissingDll();
        // A null result means all four libraries were found. Otherwise it holds the path of the
        // first missing one, and no helper object is built.
        if (missingLib == null) {
            // all of the dlls test out so continue creating the native objects
            
            // start building the wizard expert backend bridge
            m_nativeExpert = new VdkbItwNativeExpert(
                (VdkbItwAttributesObject)getCurrent());

            // Each helper is handed the shared attributes object from getCurrent(), the same one
            // the expert above received.
            m_nativeXPRec = new VdkbItwNativeXPRec(
                (VdkbItwAttributesObject)getCurrent());

            m_nativeXPReports = new VdkbItwNativeXPReports(
                (VdkbItwAttributesObject)getCurrent());

            m_nativeXPImpl = new VdkbItwNativeXPImpl(
                (VdkbItwAttributesObject)getCurrent());

            m_targetDB = new VdkbItwTargetDB(
                (VdkbItwAttributesObject)getCurrent());  

            m_repos = new VdkbItwRepository(
                (VdkbItwAttributesObject)getCurrent());

            m_repMgr = new VdkbItwRepMgr();

        }
        else {
            // one of the dll's is missing
            throw new VdkbItwExpertException(m_msgBundle.getMessage(
                "1005", true, 
                new Object[] { missingLib }));
                
        }
    }
    
    /**
     * The method initializes the backend such that the wizard expert can 
     * be used to generate the index recommendations and then generates the
     * implementation script/report.
     */
    public void initBackend() throws Exception {

        // make sure that ORACLE_HOME has been set
        testOracleHome();

        // Initialize the value of Repository access
        m_current.setDomainUsed(true);

        // Default database service, user name and password for Repository
        getRepositoryProperties();

        // If no repository properties were supplied, the domain is used
        if (m_current.getDomainUsed()) {

            // Service, user name and password for domain
            getDomainProperties();

            // Get the credentials for the repository from the domain and 
            // set the corresponding properties for use by the oracle expert
            // backend code
            m_repos.getReposCred();
        }
        
        // Default database service, user name and password for target db
        getTargetDBProperties();   
    } 
    
    /**
     * The method is used to verify that the ORACLE_HOME environment variable
     * is set.  If it is not, an exception is thrown.
     */
    private void testOracleHome() throws Exception {
        // make sure that ORACLE_HOME has been set
        if(System.getProperty("ORACLE_HOME") == null) {
            String str = "null";
            // The message argument is the literal text "null", naming the absent ORACLE_HOME
            // value.
            throw new Exception(
                m_msgBundle.getMessage("1000", 
                true, new Object[] { str }));
        }

    }

    /**
     * The method is used to test for the existence of the core wizard dll's
     * such that an error can be thrown when the expert object is constructed
     * if any are missing
     */
    private String testForMissingDll() {

        // This stays null only when every library file exists.
        String retMe = null;

        // The core library has the same name in both modes. Each name is the system's file name
        // of that library (xpcrto.dll, libxpcrto.so), in the working directory.
        File xpCrto = new File(System.getProperty("user.dir"), 
            System.mapLibraryName("xpcrto"));
        File xpLb = null;
        File xpFc = null;
        File xpGui = null;

        // In debug mode the debug-suffixed names are tried first.
        if (m_current.getDebugMode()) {
            // Test for existence of debug versions of dll's
            xpLb = new File(System.getProperty("user.dir"), 
                System.mapLibraryName("xplbd"));
            xpFc = new File(System.getProperty("user.dir"), 
                System.mapLibraryName("xpfcd"));
            xpGui = new File(System.getProperty("user.dir"), 
                System.mapLibraryName("xpguid"));

        }
        // The release names replace all three as a set when not in debug mode or when debug xplb
        // is absent. Debug xpfc and xpgui are then never checked, even if present.
        if ( (xpLb == null) || (xpLb.exists() == false) ) {
            xpLb = new File(System.getProperty("user.dir"), 
                System.mapLibraryName("xplb"));
            xpFc = new File(System.getProperty("user.dir"), 
                System.mapLibraryName("xpfc"));
            xpGui = new File(System.getProperty("user.dir"), 
                System.mapLibraryName("xpgui"));
        }        

        // Checks stop at the first missing file, in the order xpcrto, xplb, xpfc, xpgui, so only
        // one name is reported per run.
        if (!xpCrto.exists()) {
            retMe = xpCrto.getPath();
        } 
        else if (!xpLb.exists()) {
            retMe = xpLb.getPath();
        } 
        else if (!xpFc.exists()) {
            retMe = xpFc.getPath();
        } 
        else if (!xpGui.exists()) {
            retMe = xpGui.getPath();
        }

        return retMe;
    }

    /**
     * The method is used to set the temporary and user working directories
     * for the wizard expert based on the current mode settings
     */
    private void setDirectories() {

        // Set up temp directory
        if (System.getProperty("ORACLE_HOME") != null && 
            m_current.getDebugMode() == false) {
            // A trailing separator is added if needed. For example, an ORACLE_HOME of /oh gives a
            // working directory of /oh/bin and a temp directory of /oh/sysman/report/.
            String tempDir = System.getProperty("ORACLE_HOME");
            if (!tempDir.endsWith(System.getProperty("file.separator"))) {
                tempDir += System.getProperty("file.separator");
            }

            // Set the directories to appropriate locations relative to
            // the ORACLE_HOME environment variable

            // Set the working directory to ORACLE_HOME\bin so dll's can be 
            // found by system.load
            String workingDir = tempDir + "bin";

            // Set the temp directory to ORACLE_HOME\sysman\report\
            tempDir += "sysman" + System.getProperty("file.separator");
            tempDir += "report" + System.getProperty("file.separator");

            // Override the temporary directory if one is provided
            String providedTmpDir = System.getProperty(
                "ITW_DIRECTORY");
            // The override is used exactly as given, with no separator added. generateReports
            // joins file names straight onto temp.dir, so the value needs its own trailing
            // separator.
            if (providedTmpDir != null) {
                tempDir = new String(providedTmpDir);
            }

            // These are JVM-wide system properties. Every later System.getProperty("user.dir") or
            // ("temp.dir") in the process sees the new values.
            Properties sysProps = System.getProperties();
            sysProps.put("user.dir", workingDir);
            sysProps.put("temp.dir", tempDir);
        }
        else if (m_current.getDebugMode()) {

            // In debug mode ORACLE_HOME is ignored. Outside debug mode with no ORACLE_HOME,
            // neither branch runs and both properties keep the values the JVM already had.
            Properties sysProps = System.getProperties();
            if (System.getProperty("WORKING_DIR") != null) {
                // The working directory override is being used
                sysProps.put("user.dir", System.getProperty(
                    "WORKING_DIR"));
            }
            if (System.getProperty("TEMPORARY_DIR") != null) {
                // The temporary directory , user override is being used
                sysProps.put("temp.dir", System.getProperty(
                    "TEMPORARY_DIR"));
            }
            else {
                // Default the temp dir
                sysProps.put("temp.dir", "c:\\Temp\\");
            }        
        }    
    }

    /**
     * The method is used to return the report page that is currently being
     * generated by the wizard
     */
    public String getReportName() {
        
        // This yields a URL form of the stored name, e.g. file:/rpt.html for the initial value,
        // file:/C:\dir\rpt.html, or file:///dir/rpt.html for a name that starts with a slash.
        return("file:/" + (m_reportName != null && m_reportName.startsWith("/") ? "/" : "")
               + m_reportName);
    }

    public void setReportName(String name) {
        
        m_reportName = name;
    }

    /**
     * The method is called to get the name of the script file that will be 
     * generated by the backend
     */
    public String getScriptName() {
        
        return m_scriptName;
    }

    public void setScriptName(String name) {
        
        m_scriptName = name;     
    }

     /**
     * The method is called to generate the name of a file that can be
     * opened by the application.  It does not create the file, it only
     * generates a valid name of a file that can be written once the file
     * is created.
     *
     * @return a String that represents the name of a file that can be 
     * written
     */
     private String generateWritableFileName(String pre, String post) {
     
        // file name to be returned
        String fileName = pre + post;
        
        // create a file object so that we can explore whether or not the
        // file is writable
        File f = new File(System.getProperty("temp.dir"), fileName); 

        // The first candidate has no counter; numbered names start at 0, e.g. rpt.html, then
        // rpt0.html, rpt1.html. A name is taken when its file is absent or writable, so an
        // existing writable file is returned as is. The loop has no upper bound. Only the bare
        // name is returned; callers prepend temp.dir.
        int count = 0;
        
        // count the total number of times that we have tried to generate 
        // a file name until we have found one that is valid
        
        // loop while the generated file exists and can not be written to
        while(f.exists() && f.canWrite()==false) {
        
            // generate a new file name
            fileName = pre + count + post;
            
            // create a new file that can be explored
            f = new File(System.getProperty("temp.dir"), fileName);
            count += 1;
        }
        
        // return the generated file name
        return fileName;
     
     }
    /**
     * Determines whether we are running on a real domain or whether 
     * relying completely on information collected during runtime.
     */
    public boolean realDomain() {
        // This is meaningful after initBackend: false when any RPT_ property was supplied, true
        // otherwise.
        return(m_current.getDomainUsed());
    }

    /**
     * The method is used to connect the wizard to the xp repository/domain
     */
    public void connectXpReposDB() throws Exception {

        // Connect to the database and store the result in the session 
        // variable
        m_repos.connectXpReposDB();
        // The repository must hold the tuning expert's product.
        m_repMgr.validateRepository(m_repos.getReposSession());
    }

    /**
     * The method is used to disconnect from the xp repository/domain
     */
    public void disconnectXpReposDB() {

        // Disconnect the connection to the xp domain/repository
        m_repos.disconnectXpReposDB();
    }

    /**
     * The method is used to connect the wizard to the 
     * target database 
     */
    public void connectTargetDB() throws Exception {

        // Connect to the database and store the result in the session 
        // variable
        int svcType = 0;
        // The connect descriptor wins, then the host/port/service form, then the plain alias. If
        // all three are null, null is passed as the connect string.
        String conxStr = m_current.getTargDbSvcConnDesc();
        if (conxStr == null) {
            conxStr = m_current.getTargDbSvcHPS();
        }
        if (conxStr == null) {
            svcType = 1;
            conxStr = m_current.getTargDbSvcAlias();
        }
        
                
        // User and password stay null when no TG_ properties were set.
        m_targetDB.connectTargetDB(m_current.getTargDbUser(), 
            m_current.getTargDbPwd(), conxStr); 
    }

    /**
     * The method is used to disconnect from the target database
     */
    public void disconnectTargetDB() {

        // Disconnect the connection to the target database
        m_targetDB.disconnectTarget();    
    }  

    /**
     * The method is used to initialize the Expert Rule Enginer of the XP 
     * Oper XPTune feature.  This method also gets the list of parameters 
     * from the database and thus may take some time to complete.  This 
     * method is only called after user authentication/authorization has 
     * already been completed.
     */
    public void initExpertRuleEng() throws Exception {

        // Initialize the rule engine 
        m_nativeExpert.initRuleEngine();
    }


    /**
     * The method is used to retrieve the properties of that target 
     * database if they are available from the properties object.
     */
    private void getTargetDBProperties() {

        // Test to see if there are any matching roperties in the 
        // Application properties object
        if (System.getProperty("TG_USERNAME") != null || 
            System.getProperty("TG_PASSWORD") != null || 
            System.getProperty("TG_SERVICE") != null) {
            
            // A target database has been associated with the 
            // application

            // Store the user/pwd for connecting to the db for tuning
            m_current.setTargDbUser(System.getProperty(
                "TG_USERNAME"));
            // This block runs when any one of the three TG_ properties exists, so user, password
            // or service may each still be null here.
            m_current.setTargDbPwd(System.getProperty(
                "TG_PASSWORD"));

            // Attempt to normalize the service name for the target 
            m_current.setTargDbSvcHPS(m_repos.convertToHPS(
                System.getProperty("TG_SERVICE"), true));

            // Collect connect as information if present
            m_current.setTargDbSvcConnectAs(System.getProperty(
                "TG_CONNECTAS"));

            // check to see if we successfully converted the properties
            // TG_SERVICE value to use as the service alias
            if (m_current.getTargDbSvcHPS() == null) {
               // The alias is set only when TG_SERVICE produced no converted form, which
               // connectTargetDB would otherwise prefer.
               m_current.setTargDbSvcAlias(System.getProperty(
                   "TG_SERVICE"));
            }

            // set the display descriptor if one has been provided, otherwise
            // if a service name has been provided it will be used for display
            // if the value doesn't look like an HPS string
            if (System.getProperty("TG_NAME") != null) {

                // Store the optional descriptor
                m_current.setTargDbSvcDisplay(System.getProperty(
                    "TG_NAME"));
            }
            else if (System.getProperty("TG_SERVICE") != null) {
                // don't save the TCP standard descriptor string
                if (System.getProperty("TG_SERVICE").charAt(0) 
                    != '(') {
                    // The raw value is displayed only when it does not begin with '('. An empty
                    // TG_SERVICE makes the charAt(0) test above throw
                    // StringIndexOutOfBoundsException.
                    m_current.setTargDbSvcDisplay(System.getProperty(
                        "TG_SERVICE"));
                 }
                 else {
                     // A descriptor string is replaced by its converted form for display.
                     m_current.setTargDbSvcDisplay(
                         m_current.getTargDbSvcHPS());
                 }
             }

            // Print out the values collected if in trace mode            
            if (m_current.getTraceMode()) {
                System.out.println(" > Received Target Display Name: " + 
                    m_current.getTargDbSvcDisplay());
                System.out.println(" > Received Target Service:\n" + 
                    System.getProperty("TG_SERVICE") + "\n");
            }
        }
    }


    /**
     * The method is used to retrieve the properties of the 
     * repository if they are available from the properties
     * object.
     */
    private void getRepositoryProperties() {           

        // Test to see if there are any matching roperties in the 
        // Application properties object
        if (System.getProperty("RPT_USERNAME") != null || 
            System.getProperty("RPT_PASSWORD") != null || 
            System.getProperty("RPT_SERVICE") != null) {

            // This is entered when any RPT_ property is set; the missing ones are stored as null.
            m_current.setRepUser(System.getProperty(
                "RPT_USERNAME"));
            m_current.setRepPwd(System.getProperty(
                "RPT_PASSWORD"));

            m_current.setRepSvcHPS(m_repos.convertToHPS(System.getProperty(
                "RPT_SERVICE"), false));

            // When RPT_SERVICE is absent or begins with '(', the converted form is displayed
            // instead. An empty RPT_SERVICE throws StringIndexOutOfBoundsException at charAt(0).
            if(System.getProperty("RPT_SERVICE") != null && 
               System.getProperty("RPT_SERVICE").charAt(0) != 
               '(') {
                m_current.setRepSvcDisplay(System.getProperty(
                    "RPT_SERVICE"));
            }
            else {
                m_current.setRepSvcDisplay(
                    m_current.getRepSvcHPS());
            }

            // Print out the values collected if in trace mode
            if (m_current.getTraceMode()) {
                System.out.println(" > Repository Display Name: " + 
                    m_current.getRepSvcDisplay());
                System.out.println(" > Received Repository Service:\n" + 
                    System.getProperty("RPT_SERVICE") + 
                    "\n");
           }

           // Since repository information was provided, we need to look 
           // for the possibility of domain information that should also
           // be gathered
           String domUser = System.getProperty("DOMAINUSR");
           // Only the domain user is taken on this path. Password and domain name are read only
           // when the domain is used.
           if (domUser != null) {
               m_current.setDomainUser(domUser);
           }

           // since information for the repository has been collected 
           // that indicates that we will not need to use a domain to 
           // auth/auth the user to establish the credentials for the 
           // repository
           m_current.setDomainUsed(false);
        }
    }  

    /**
     * This method is called whenever the user indicates that they would like
     * to use an OMS domain for login.  In this case the expectation is that the
     * credentials should be collected from the domain and passed to the tuning
     * wizard.
     */
    private void getDomainProperties() throws Exception {

        // Service, user name and password for domain
        m_current.setDomainUser(System.getProperty("DOMAINUSR"));

        // Absent properties are stored as null; nothing here checks them.
        m_current.setDomainUserPwd(System.getProperty("DOMAINPASS"));

        m_current.setDomainName(System.getProperty("DOMAINNAME"));

    }

    /**
     * The method is used to add a listener to the native object such that 
     * the UI can be notified when it's time to perform an update.
     */
    public void addThreadListener(VdkbItwThreadListener listener, int flag) {

        // The flag is REC_THREAD, REPORT_THREAD or IMPL_THREAD. Any other value registers nothing.
        if (flag == REC_THREAD) {
            m_nativeXPRec.addThreadListener(listener);
        }
        if(flag == REPORT_THREAD) {
            m_nativeXPReports.addThreadListener(listener);
        }
        else if(flag == IMPL_THREAD) {
            m_nativeXPImpl.addThreadListener(listener);
        } 
    }

    /**
     * The method is called after an XPTune session has been established to 
     * get the list of available schemas for the application.
     */
    public String[] getTargetDBSchema() throws Exception {
        
        // The result is cached in the attributes object, so only the first call queries the target
        // database. A null result makes the next call query again.
        if(m_current.getAvailableSchema() == null) {
            // The schema hasn't yet been loaded as a part of startup 
            // collection
            m_current.setAvailableSchema(m_targetDB.getTargetDBSchemas());
        }

        return(m_current.getAvailableSchema());
    }

    /**
     * The method is called to return the service name associated with the
     * target that is currently being tuned
     */
    public String getTargetService() {

        // If the display version of the service name isn't null return it
        // if it is return the longer, safe version
        String tgtservice = null;
        if (m_current.getTargDbSvcDisplay() != null) {
            tgtservice = m_current.getTargDbSvcDisplay();
        }
        else {
            tgtservice = m_current.getTargDbSvcHPS();
        }

        return (tgtservice);
    }

    /**
     * The method is called to determine whether or not the user opted to 
     * bypass the display of the introduction HTML page.
     * @return true if the introductory HTML page should be displayed, or 
     * false if the user opted to bypass it.
     */
    public boolean getWelcomePgNeeded() {

        return(m_current.isWelcomePgNeeded());
    }

    /**
     * The method is used to get the short name associated with the last tuning
     * session captured by the UI of the tuning wizard.
     */
    public String getTuneSessionName() {

        return(m_repos.getTuneSessionName());
    }

    /**
     * The method is used to update the wizard such that subsequent calls 
     * to get welcomePg will return the value passed in.
     * @param isNeeded a boolean value that indicates if the welcome page is 
     * still needed (true value) or the user has indicated that they would like 
     * to bypass the welcome page(false value)
     */
    public void setWelcomePgNeeded(boolean isNeeded) {

        m_current.setWelcomePgNeeded(isNeeded);

        return;
    }

    /**
     * The method is used to let the backend know that the applications 
     * workload has changed since the last tuning session was performed
     * @param changed a boolean value that indicates whether or not the 
     * workload should be refreshed
     */
    public void setRefreshWorkload(boolean changed) {

        m_current.setRefreshWorkload(changed);
    }

    /**
     * The method is used to set the application type to be used for the 
     * analysis
     * @param applType a String value that is used to indicate the 
     * application type that will be used to tune the database.
     */
    public void setApplType(String applType) {
    
        m_current.setApplType(applType);
    }

    /**
     * The method is used to set the SQL focus to be used when tuning.  There
     * are two options, either tune based on the worst SQL statements or tune
     * based on the currently active SQL statements
     * @param focus a boolean value that indicates whether or not to focus on
     * the worst SQL statements or not.
     */
    public void setWorstSQLFocus(boolean focus) {
    
        m_current.setWorstSQLFocus(focus);   
    }

    /**
     * The method is used to pass the list of schema's selected by the user 
     * to filter the applications workload by
     * @param schemaList a String array that is populated with the name of 
     * the schema's selected by the user for tuning
     */
    public void setSelectedSchema(String [] schemaList) {

        m_current.setSelectedSchema(schemaList);
    }

        /**
     * The method is called to start the thread for generating initial 
     * recommendations
     */
    public void genRecommendations() {

        m_nativeXPRec.startGenRecThread();
    }

    /**
     * The option to cancel is only available on the generate page, thus 
     * the UI calls this method to indicate that the user has elected to 
     * cancel the generation.
     */
    public void cancelGenerate() {

        m_nativeXPRec.cancelOperation();
    }

    /**
     * This replaces the cached list, which getRecommendations and generateReports then use without
     * another repository read.
     */
    public Vector readRecommendations() throws VdkbItwReposException {

        // call the repository to get the hierachy of the recommended 
        // schemas and indexes
        m_current.setRecommendations(m_repos.readRecommendations());

        return (m_current.getRecommendations());
    }
    
    /**
     * The method is used to get the Recommendations objects generated during
     * one of the tuning wizard tuning session iterations
     * @return a vector of recommendations of the type VdkbItwRecItem which
     * can be either a recommendation or schema which overlaps a single schema.
     */
    public Vector getRecommendations() {
    
        return(m_current.getRecommendations());    
    }

    /**
     * The list is written to the repository at once and not stored here.
     */
    public void setImplementRecs(Vector recv) throws VdkbItwReposException {

        m_repos.writeImplementationFlag(recv);
    }

    /**
     * The method is called from the report generation step of the 
     * UI to notify the native backend generate the script and the 
     * report
     *
     * @param bgenerateReport a boolean value that indicates whether or
     * not a report file name should be generated.
     * @param bgenerateScript a boolean value that indicates whether or 
     * not a script file name should be generated when recommendations
     * are present.
     */
    public void generateReports(boolean bgenerateReport, 
                                boolean bgenerateScript)
                                throws InterruptedException, 
                                VdkbItwReposException
    {
        // generate a temporary file name for the report
        String reportName = null;

        // generate a temporary file name for the script
        String scriptName = null;
        
        // The full path is temp.dir plus the bare name, while the writability check used
        // File(temp.dir, name). The two agree only when temp.dir ends in a separator.
        if (bgenerateReport) {
            reportName = 
                System.getProperty("temp.dir") + 
                generateWritableFileName(RPT, 
                HTML);

        }  

        Vector implRecs = getRecommendations();

        // Implementation flags are written and a script name made only when recommendations exist.
        // With none, scriptName stays null even if a script was requested.
        if (implRecs != null && implRecs.size() > 0) {

            setImplementRecs(implRecs);

            if(bgenerateScript) {
                // generate a temporary file name for the script
                scriptName = 
                    System.getProperty("temp.dir") + 
                    generateWritableFileName(SCPT, 
                    TXT);
            }
        }        
        
        // Names go both to the shared attributes object and to this object's fields behind
        // getReportName and getScriptName. A null clears any earlier name.
        m_current.setReportName(reportName);
        m_current.setScriptName(scriptName);
        setReportName(reportName);
        setScriptName(scriptName);

        // call the backend to generate the report and script if 
        // necessary
        if ( m_nativeXPReports != null ) {
            m_nativeXPReports.run();
        }
    }

    /**
     * The method is used to call the backend to notify it of whether or 
     * not the implementation step of the wizard is being used
     */
    public void implementRecs(boolean bImplement, boolean bnow) {

        m_current.setImplementRecs(bImplement);
        m_current.setImplementNow( bnow);
    }

    /**
     * The method is called to tell the wizard backend what file name 
     * should be used for the expert script.
     * @param fileName a string representing the name of the expert script
     * file that should be used by the expert backend.
     */
    public void setExpertScriptName(String fileName) {
        
        m_current.setScriptName(fileName);
    }

    /**
     * The method is called to tell the wizard backend what prefix should
     * be used for the tablespaces during the implementation step.
     * @param tsName a string representing the prefix of tablespaces created
     * during the index implementation step
     */
    public void setExpertTSName(String tsName) {
        
        m_current.setExpertTSName(tsName);
    }

    /**
     * The method is called to get the list of steps that will be implemented
     * per the settings made by the user before going ahead and starting the 
     * implementation
     */
    public String[] getImplSteps() {

        return( m_nativeXPImpl.getImplSteps() );
    }

    /**
     * The method is called after all appropriate settings have been made by 
     * the user such that the next series of steps can be implemented.
     * @return the implementation thread that was generated so that the
     * thread can be passed along to the progress page.
     */
    public Thread startImplRecThread() {

        return(m_nativeXPImpl.startImplRecThread());
    }

    /**
     * The method is used to allow the wizard user to cancel out of the 
     * implementation of the recommendations and return back to the 
     * recommendation screen.
     */
    public void cancelImplRecThread() {

        m_nativeXPImpl.cancelOperation();
    }

    /**
     * The method is used by the application to G/C the backend 
     * This method is expected to be called every time that the 
     * user either completes or cancels the wizard.
     */
    public void cleanupBackend() {

        // since all of the UI steps have been completed or canceled 
        // we can safely inform the Implementor thread that it is safe
        // to finish cleanup and exit from the thread
        if (m_current.getXPTuneId() != -999) {

            // default some settings to ensure that nothing gets generated
            m_current.setImplementNow(false);
            // When the tune id is -999 no cleanup thread is started and only the databases are
            // disconnected. Otherwise these names are cleared before the final thread starts.
            m_current.setScriptName(null);
            m_current.setReportName(null);
            m_current.setExpertTSName(null);

            // start up the cleanup thread
            Thread cleanupThread = m_nativeXPImpl.startImplRecThread();

            try {
                // This blocks until the cleanup thread ends, so disconnection below happens after
                // it.
                cleanupThread.join();
            } 
            catch(Exception e) {
                // A failed or interrupted join is only printed; disconnection still follows.
                e.printStackTrace();
            }
        }   
        
        // disconnect from the repository database and domain
        disconnectDatabases();

    }

    
    public void updateDataSource(boolean deleteDuplicate) throws 
        VboValidateException, VboDataSourceUpdateException, 
        VboInsufficientInitException 
    {
        // this method is only used as a place holder so that the application
        // that creates me also has to handle throwing of these exceptions
    }
    
    public VboObject getTieObject() 
    {
        // this method is only used as a place holder so that the application
        // that creates me also has to worry about handling the 
        // returned object
        return null;
        
    }

    /**
     * The method is used to get the pointer to the object that holds the 
     * current values for all of the exposed wizard attributes.
     */
    protected VboAttributesObject getCurrent() {

        return(m_current);    
    }
        
    /**
     * The method is used to set the pointer to the object that holds the 
     * current values for all of the exposed wizard attributes.
     */
    protected void setCurrent(VboAttributesObject object) {

        // Any attributes object that is not a VdkbItwAttributesObject throws ClassCastException
        // here.
        m_current = (VdkbItwAttributesObject)object;
    }

    /**
     * only use for one-way persistence
     */
    protected VboAttributesObject getOriginal() {

        return(null);
    }
    
    /**
     * only use for one-way persistence
     */
    protected void setOriginal(VboAttributesObject object) {

        ;
    }

    /**
     * refresh the data from the data source 
     * @param uniqueIdentifier the identifier into the data source (e.g. pk)
     * this method is only used if the persistence implementation method 
     * is one-way
     */
    protected void initFromDataSource(int uniqueIdentifier) 
        throws VboInitFailureException {

        ;
    }
     
    /**
     * remove the data from the data source
     * only use with one-way persistence
     */
    public void removeFromDataSource() 
        throws VboDataSourceUpdateException {

        ;
    }

    /**
     * The method is used to disconnect from the underlying database and
     * the domain.  This is particularly important when the domain is 
     * being used to collect the credentials of tuning and repository
     * databases.
     */
    private void disconnectDatabases() {

        // call this method to make sure that the connection to the 
        // domain disconnects properly
        m_repos.disconnectDomain();

        // call the disconnect method to disconnect from the underlying 
        // XP Repository database
        m_repos.disconnectXpReposDB();
    }

/*****************************************************************************/
//  Class Constants
/*****************************************************************************/

    // Flags indicating threads pointers being requested
    public static final int REC_THREAD = 0;
    /**
     * These values are passed as the flag argument of addThreadListener.
     */
    public static final int REPORT_THREAD = 1;
    public static final int IMPL_THREAD = 2;

    // prefixes of the generated report and script file names
    private static final String RPT = "rpt";
    private static final String SCPT = "scpt";

    // keys to identify file extensions
    private static final String TXT = ".txt";
    private static final String HTML = ".html";

/*****************************************************************************/
//  Instance Variables 
/*****************************************************************************/

    // object to hold all of the data relevant to our running the wizard
    private VdkbItwAttributesObject m_current = null;

    // object to provide access to native code
    private VdkbItwNativeExpert m_nativeExpert = null;
    
    // Object used to generate recommendations and schema rows
    private VdkbItwNativeXPRec m_nativeXPRec = null;

    // Object used to generate script and report files
    private VdkbItwNativeXPReports m_nativeXPReports = null;

    // Object used to implement recommendations
    private VdkbItwNativeXPImpl m_nativeXPImpl = null;

    // object to be used to connect to the target database being tuned
    private VdkbItwTargetDB m_targetDB = null;

    // object to be used to connect to the repository database
    private VdkbItwRepository m_repos = null;

    // object to be used for validating the repository
    private VdkbItwRepMgr m_repMgr = null;

    // Location of temporary files to be used by the wizard
    private String m_tempDir = null;

    // the temporary script and report file names
    private String m_reportName = "rpt" + ".html";
    /**
     * The initial names equal RPT + HTML and SCPT + TXT; generateReports replaces them.
     */
    private String m_scriptName = "scpt" + ".txt";

    /**
     * This is shared by all instances and supplies messages 1000 and 1005.
     */
    private static MessageBundle m_msgBundle = 
        new MessageBundle("VdkbItw");
}
