/*
 * Builds a deployment script for one change plan and writes a report of it to an HTML file named
 * after the test. The plan name and the three sets of credentials come either from a baseline
 * file, whose first lines hold fixed-width prefixed fields, or from positional arguments, where
 * missing destination and source credentials are copied from the ones before them. main looks up
 * the plan id in the repository and then calls generateTest. generateTest starts translation on a
 * destination object and polls a volatile flag until updateCurrentStatus sets it. main then writes
 * the impact log and script rows for the returned deployment id. A temporary TCL file is filled
 * from the same deployment and deleted at the end; with -e, executeScript is called to proceed and
 * then to revert, and an exec log is written.
 */
package oracle.sysman.vbz.vbzt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationImpl;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vbo.vboz.VbozImpl;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallback;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations;
import oracle.sysman.vbo.vboz._tie_VbozTranslatorStatusCallback;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxTargetCredentials;

//-----------------------------------------------------------------------------
// Test harness. Reads in a test baseline file (or the plan name and
// credentials), generates a new script and writes it to a _Current file.
// Usage:
//     java VbztRegressionTestHarness <baseline file name>
// Or
//     java VbztRegressionTestHarness -e <baseline file name>
//-----------------------------------------------------------------------------
public class VbztRegressionTestHarness implements VbozTranslatorStatusCallbackOperations
{

    /**
     * User name passed to startTranslation in generateTest.
     */
    private static String m_username = "OCM_REGRESSION";
    /**
     * Bundle that updateCurrentStatus uses to print a message for each completion status code.
     */
    private static MessageBundle m_msgs = MessageBundle.getMessageBundle ("Vtzcli");

    //---------------------------------------------------------------------
    static String testNamePrefix = "Test Name               : ";
    /**
     * All five prefixes are padded to the same width of 26 characters. main strips any of them
     * using the length of destCredPrefix. main also writes them in the same order, so a _Current
     * output file can be read back as a baseline.
     */
    static String planNamePrefix = "Plan Name               : ";
    static String repoCredPrefix = "Repository Credentials  : ";
    static String destCredPrefix = "Destination Credentials : ";
    static String srcCredPrefix =  "Source Credentials      : ";
    
    
    //-------------------------------------------------------------------------
    // VbztRegressionTestHarness
    // Generate the test output.
    
    public static void main(String[] args) throws Exception
    {
        // Every credential part starts null and is filled either by parsing the baseline file or
        // from the positional arguments.
        String planName = null;
        String repoUser = null; 
        String repoPassword = null;
        String repoService = null;
        String destUser = null;
        String destPassword = null; 
        String destService = null;
        String srcUser = null; 
        String srcPassword = null;
        String srcService = null;
        // Each combined credential has the form user/password@service and is split at its first
        // '/' and its first '@'.
        String repoCred = null;  // user/password@service
        String destCred = null;
        String srcCred = null;

        // Base of the output file names: <testName>_Current.html and, with -e,
        // <testName>_exec.log.
        String testName = null;
        
        int argsIndex = 0;
        int i = 0;
        // One width serves every prefix because they are padded alike; for example, "Plan Name
        // : P1".substring(26) gives "P1".
        int prefixLength = destCredPrefix.length();
        
        boolean execute = false;
        boolean scanningPrefixes = true;
    
        // Leading "-e" flags are consumed until the first other argument, which leaves argsIndex
        // on the first positional argument; for args {"-e", "base.html"}, execute becomes true and
        // argsIndex becomes 1.
        while(scanningPrefixes && args.length > argsIndex)
        {
            if(args[argsIndex].equals("-e"))
            {
                execute = true;
                argsIndex++;
            }
            else
            {
                scanningPrefixes = false;
            }
        }

   
           // Any exception not handled by the inner baseline handler prints the usage text and
           // exits with status 0. An example is an index out of range when fewer than four
           // positional arguments follow the options.
           try 
           {

               // The test baseline file name contains the test data 
                
               if (args.length == argsIndex + 1) 
               {
                   // Exactly one positional argument selects baseline-file mode; any other count
                   // is read as positional credentials.
                   String baselineFileName = args[argsIndex];
                   try 
                   {
                       // The suffix check ignores case, so "x.html" and "X.HTML" both count as
                       // HTML.
                       boolean isHTML = baselineFileName.toUpperCase().endsWith(".HTML");
                       
                       // Read the seed file.
                       
                       FileInputStream fileInStream = new FileInputStream (new File(baselineFileName));
                       // The reader decodes with the platform default charset.
                       BufferedReader baselineReader = new BufferedReader (new InputStreamReader(fileInStream));

                       String line;
                       
                       // Get the test name
                       
                       line = baselineReader.readLine ();

                       // If this file is HTML, then the first line is <HTML><PRE> and this will skip it.
                       
                       if(isHTML)
                       {
                           // Skips the "<HTML><PRE>" wrapper line that main writes at the top of
                           // each _Current file.
                           line = baselineReader.readLine ();
                       }
                       
                       // If a line lacks its prefix, the field stays null and the credential
                       // parsing below throws. A file that ends early makes readLine return null,
                       // and startsWith then throws. Both cases reach the handler that exits with
                       // status 1.
                       if(line.startsWith(testNamePrefix)) 
                       {
                           testName = line.substring(prefixLength);
                       }
                       
                       // Get the plan name
                       
                       line = baselineReader.readLine ();
                       if(line.startsWith(planNamePrefix))
                       {
                           planName = line.substring(prefixLength);
                       }

                       // Get the repository credentials
                       
                       line = baselineReader.readLine ();
                       if(line.startsWith(repoCredPrefix))
                       {
                           repoCred = line.substring(prefixLength);
                       }
                       
                       // Get the destination credentials

                       line = baselineReader.readLine ();
                       if(line.startsWith(destCredPrefix))
                       {
                           destCred = line.substring(prefixLength);
                       }

                       
                       // Get the source credentials
                       
                       line = baselineReader.readLine ();
                       if(line.startsWith(srcCredPrefix))
                       {
                           srcCred = line.substring(prefixLength);
                       }

                       
                       baselineReader.close();
                    
                       // Parse the credentials
                       
                       i = repoCred.indexOf ( "/" );
                       // For "scott/tiger@orcl", i is 5 and j is 11, giving user "scott", password
                       // "tiger" and service "orcl". If either separator is missing, indexOf
                       // returns -1 and substring throws.
                       int j = repoCred.indexOf ( "@" );
                       repoUser = repoCred.substring ( 0, i );
                       repoPassword = repoCred.substring ( i+1, j );
                       repoService = repoCred.substring ( j+1 );

                       i = destCred.indexOf ( "/" );
                       j = destCred.indexOf ( "@" );
                       destUser = destCred.substring ( 0, i );
                       destPassword = destCred.substring ( i+1, j );
                       destService = destCred.substring ( j+1 );

                       i = srcCred.indexOf ( "/" );
                       j = srcCred.indexOf ( "@" );
                       srcUser = srcCred.substring ( 0, i );
                       srcPassword = srcCred.substring ( i+1, j );
                       srcService = srcCred.substring ( j+1 );

                   }
                   catch (Exception ex) 
                   {
                        // Any failure while opening, reading or parsing the baseline ends here
                        // with exit status 1.
                        System.out.println("The file named " + args[argsIndex] + " does not exist or does not point to a valid test baseline file.");
                        System.exit(1);
                   }
               }
               else
               {
                   // Positional layout: plan, repository user, password and service, then an
                   // optional destination triple, then an optional source triple.
                   planName    = args[argsIndex + 0];
                   // The test name is derived from the plan; plan "P1" gives "P1_Baseline", so the
                   // output is "P1_Baseline_Current.html".
                   testName    = planName+"_Baseline";
                   repoUser    = args[argsIndex + 1]; 
                   repoPassword= args[argsIndex + 2];
                   repoService = args[argsIndex + 3];
                   repoCred = repoUser+"/"+repoPassword+"@"+repoService;

                   // More than four arguments means a destination triple is present. With only
                   // five or six, reading args[argsIndex + 5] or args[argsIndex + 6] throws and
                   // the usage handler runs.
                   if(args.length > argsIndex + 4)
                   {
                        destUser    = args[argsIndex + 4]; 
                        destPassword= args[argsIndex + 5];
                        destService = args[argsIndex + 6];

                        if(args.length > argsIndex + 7)
                        {
                            srcUser    = args[argsIndex + 7]; 
                            srcPassword= args[argsIndex + 8];
                            srcService = args[argsIndex + 9];
                        }
                        else
                        {
                            // When no source triple is given, the source reuses the destination
                            // credentials.
                            srcUser     = destUser;
                            srcPassword = destPassword;
                            srcService  = destService;
                        }
                        
                        srcCred = srcUser+"/"+srcPassword+"@"+srcService;
                    }
                    else
                    {
                        // With only the plan and repository credentials, the destination and the
                        // source both reuse the repository credentials.
                        destUser    = repoUser;
                        destPassword= repoPassword;
                        destService = repoService;
                        srcUser     = destUser;
                        srcPassword = destPassword;
                        srcService  = destService;
                    }

                    // Built after the defaults are applied, so the header written below always
                    // shows all three credentials.
                    destCred = destUser+"/"+destPassword+"@"+destService;
                    srcCred = srcUser+"/"+srcPassword+"@"+srcService;
                  }
        
            } 
            catch (Exception ex) 
            {
                ex.printStackTrace();
                System.out.println("Translator test usage:");
                System.out.println("$ VbztTranslatorImpl" + 
                    " [options]"+
                    " PlanName" + 
                    " RepositoryUser"+
                    " RepositoryPassword"+ 
                    " RepositoryService"+ 
                    " [ DestinationUser"+ 
                    " DestinationPassword"+ 
                    " DestinationService"+
                    " [ SourceUser"+ 
                    " SourcePassword"+
                    " SourceService"+ 
                    " ]]");
                System.out.println("$ VbztTranslatorImpl [options] baseline_file_name");
                System.out.println("    Options: ");
                System.out.println("        -e  execute and undo generated script.");
                System.exit(0);
            }
 
        // Every target is built with the connection mode "NORMAL" and the default locale string.
        VxxTargetCredentials repoTargetCreds = 
            new VxxTargetCredentials(repoUser,repoPassword,repoService,"NORMAL",Locale.getDefault().toString());
        VxxTargetCredentials destTargetCreds = 
            new VxxTargetCredentials(destUser,destPassword,destService,"NORMAL",Locale.getDefault().toString());
        VxxTargetCredentials srcTargetCreds  = 
            new VxxTargetCredentials(srcUser ,srcPassword ,srcService ,"NORMAL",Locale.getDefault().toString());

        VdbAutoCommitSession autoCommitSession = null;
        File currentFile;
        PrintWriter currentWriter;

        FileOutputStream fileOutStream;
        
        // Created in the working directory; an existing file of the same name is overwritten.
        currentFile = new File(testName + "_Current.html");
        fileOutStream = new FileOutputStream (currentFile);
        currentWriter = new PrintWriter (fileOutStream);

        // The name is fixed. The file receives the generated TCL lines, is passed to
        // executeScript, and is deleted at the end of main.
        String tclFileName = "TEMPTCLFILE.TCL";
        File tclFile = new File(tclFileName);
        fileOutStream = new FileOutputStream (tclFile);
        PrintWriter tclWriter = new PrintWriter (fileOutStream);

        
        // The header repeats the baseline layout: a wrapper line, then the five prefixed fields in
        // the order main reads them.
        currentWriter.println("<HTML><PRE>");
        currentWriter.println (testNamePrefix + testName);
        currentWriter.println (planNamePrefix + planName);
        currentWriter.println (repoCredPrefix + repoCred);
        currentWriter.println (destCredPrefix + destCred);
        currentWriter.println (srcCredPrefix  + srcCred );
        currentWriter.println("");
        currentWriter.println("</PRE></HTML>");

        System.out.println("\nTesting translator for Plan "+planName);
        // Passwords are masked on the console.
        System.out.println("   repository  : "+repoUser+"/*****@"+repoService);
        System.out.println("   destination : "+destUser+"/*****@"+destService);
        System.out.println("   source      : "+srcUser +"/*****@"+srcService);

        // The factory is installed on VbozImpl before generateTest runs, so it is in place when
        // the destination object is set up.
        VdbSessionFactory sessionFactory = new VdbSessionFactory(false, false);
        VbozImpl.setSessionFactory(sessionFactory);
        
        // This one repository session serves the plan lookup, the generation and every result
        // query below.
        autoCommitSession = sessionFactory.getAutoCommitSession (repoTargetCreds); 
        // Quotes in the plan name are doubled so they stay inside the SQL literal
        int planID = autoCommitSession.executeSingletonIntQuery(
            "select cp_id from VBZ$CHANGE_PLANS where cp_name = '"
            +(planName == null ? null : planName.replace("'", "''"))+"'");

        System.out.println("   planId      : "+planID);
        System.out.println("=========================================================\n");

        // Blocks until a completion status arrives. It returns 0 if initialization fails or the
        // wait is interrupted, and the queries below then look up deployment 0.
        int deploymentID = new VbztRegressionTestHarness().generateTest(autoCommitSession, planID, destTargetCreds, srcTargetCreds);
        
        // Take the results from the deployment and dump them into the _Current file
        
        try
        {
            // The deployment id is an int, so it is concatenated without quoting; ordering by
            // log_line_no keeps the report lines in sequence.
            VdbStatement stmt = autoCommitSession.createStatement (
                "select log_line from vbz$impact_log  where deployment_id = "+deploymentID+" order by log_line_no asc");
            
            // A failure while reading the impact log is printed, and the statement is still
            // closed, so the script section below is still written.
            try
            {
                currentWriter.println("<HTML><PRE>");
                currentWriter.println("IMPACT REPORT");
                currentWriter.println("=============");
                currentWriter.println("");
                
                VdbResultSet rs = autoCommitSession.executeQuery (stmt);
                while (rs.next ()) 
                {
                    currentWriter.println(rs.getString(1));
                }   
                
             }
             catch(Exception ex)
             {
                 ex.printStackTrace();
             }
             finally
             {
                 stmt.close();
             }
 
            currentWriter.println("</PRE></HTML>");

            currentWriter.println("<HTML><PRE>");
            currentWriter.println("");
            currentWriter.println("");
            currentWriter.println("SCRIPT");
            currentWriter.println("======");
            currentWriter.println("");

            // The query text comes from the "GetScriptLines" item of VbztSQLList and takes the
            // deployment id as its only bound parameter.
            stmt = autoCommitSession.createStatement (
                (new VbztSQLList()).getSQLItem ("GetScriptLines").getStatement());

            try
            {
                stmt.bindParameter ( deploymentID );
                VdbResultSet rs = autoCommitSession.executeQuery (stmt);
                while (rs.next ()) 
                {
                    // Columns are read by position: step number, language, phase, script line.
                    int stepNo = rs.getInt(1);
                    String scriptLanguage = rs.getString(2);
                    String scriptPhase = rs.getString(3);
                    String scriptLine = rs.getString(4);

                    // Skip comment lines and TCL setup lines.
                    
                    if((   scriptPhase.equals("COMMENT") && scriptLanguage.equals("COMMENT"))
                        || (scriptPhase.equals("SETUP")   && scriptLanguage.equals("TCL")))
                    {
                        // Only the exact pairs COMMENT/COMMENT and SETUP/TCL are dropped; for
                        // example, phase "SETUP" with language "COMMENT" is still printed.
                        continue;
                    }
                    
                    // Step 2 with phase "SETUP" and language "COMMENT" prints "Step
                    // 2:SETUP:COMMENT: " followed by its text.
                    currentWriter.println("Step "+stepNo+":"+scriptPhase+":"
                        +scriptLanguage+": "+scriptLine);
                }
            }
            finally
            {
                stmt.close(); // Close the statement.
            }
            
            currentWriter.println("</PRE></HTML>");
  
            // The TCL form of the same deployment is generated separately and copied line by line
            // into the temporary file.
            VbozLogLine[] tclLines = ((new VbztOraTclScript(Locale.getDefault())).getOraTcl( deploymentID, autoCommitSession));
            for(i=0; i < tclLines.length; i++)
            {
                tclWriter.println(tclLines[i].line);
            }

        
        }
        catch(VdbSQLException ex)
        {
            // SQL and lost-connection failures from either query or from TCL generation are
            // reported here. The writers are still closed below, so any output already written is
            // flushed.
            System.out.println("SQL Exception getting script or impact report: ");
            ex.printStackTrace();
        }
        catch(oracle.sysman.vdb.VdbLostConnectionException ex)
        {
            System.out.println("Lost Connection Exception getting script or impact report: ");
            ex.printStackTrace();
        }
        // Closing the PrintWriters flushes their buffers to the two files.
        tclWriter.close();
        currentWriter.close();
        
        // If "-e" was specified, then execute it here.
                        
        if(execute)
        {
            PrintWriter execWriter = null;
            File execFile = new File(testName + "_exec.log");                  
            fileOutStream = new FileOutputStream (execFile);
            execWriter = new PrintWriter (fileOutStream);
                                      
            execWriter.println("");
            execWriter.println("=========================================================");
            execWriter.println("");
            
            System.out.println("Executing the script");
            execWriter.println("Executing the script");

            // The deployment id passed is -1 and the mode string is " proceed "; executeScript
            // itself only prints a message.
            executeScript(-1, tclFileName, " proceed ",destUser, destPassword, destService, execWriter);

            execWriter.println("");
            execWriter.println("---------------------------------------------------------");
            execWriter.println("");
                                      
            System.out.println("Reversing the script");
            execWriter.println("Reversing the script");

            // Reverts after the proceed run, with the same file and destination credentials.
            executeScript(-1, tclFileName, " revert ",destUser, destPassword, destService, execWriter);            
                                      
            execWriter.close();
              
            // Cleanup runs only when a session exists and the plan lookup returned a nonzero id.
            if(autoCommitSession != null && planID != 0)
            {
                // The delete statements below remove rows keyed by -1 for this plan id.
                int deploymentId = -1;
                autoCommitSession.executeDML (
                    "delete from VBZ$IMPACT_LOG where TRANS_ID = " + deploymentId +
                    " and cp_id = '" + planID + "'");
                autoCommitSession.executeDML (
                    "delete from VBZ$SCRIPTS where SEQUENCE_NO = " + deploymentId +
                    " and cp_id = '" + planID + "'");
                autoCommitSession.executeDML (
                    "delete from VBZ$TRANS_LOG where SEQUENCE_NO = " + deploymentId +
                    " and cp_id = '" + planID + "'");
            }
        }
        // Runs whether or not -e was given, so the temporary TCL file does not outlive the run.
        tclFile.delete();
    }
    
    //------------------------------------------------------------------------
    
    private volatile boolean m_operationComplete = false;
        
    //-------------------------------------------------------------------------
    
    int generateTest(VdbAutoCommitSession session, int planID, VxxTargetCredentials destTargetCreds, VxxTargetCredentials srcTargetCreds)
    {
        // Stays 0 unless translation completes and the destination reports its deployment id.
        int returnValue = 0;
        
        try 
        {
            // The destination object is configured in this sequence before startTranslation:
            // initExisting, plan id, credentials, init(-1), then the translator class name.
            VbozDestinationImpl destinationImpl = new VbozDestinationImpl ();

            String planID_s = String.valueOf(planID);
            int destID = -1;
            
            // The key is "<planID>.-1.<service>"; plan 42 with service "orcl" gives "42.-1.orcl".
            destinationImpl.initExisting (Locale.getDefault(), session, planID_s + "." + destID + "." + destTargetCreds.service, destID);
            destinationImpl.setPlanId(planID);
            destinationImpl.setDestinationCredentials (destTargetCreds);
            
            // A null source falls back to the destination; main always passes non-null source
            // credentials.
            if(srcTargetCreds == null)
                srcTargetCreds = destTargetCreds;
            
            destinationImpl.setSourceCredentials(srcTargetCreds);
            destinationImpl.init(-1);

            // The translator is selected by its fully qualified class name string.
            destinationImpl.setTranslatorClassName("oracle.sysman.vbz.vbzt.VbztTranslatorRTS");
            
            // The tie object wraps this instance, so status updates come back to updateStatusText,
            // updateProgress and updateCurrentStatus on this harness.
            destinationImpl.startTranslation (this.getGenerateTieObject (), m_username);

            // Wait for the status callback to report completion
            while (!m_operationComplete) 
            {
                // Polls every 100 ms. The volatile flag makes the write from the callback visible
                // here, and the loop only ends once updateCurrentStatus receives status 1 to 4.
                Thread.sleep (100);
            }

            // Read only after completion has been signalled.
            returnValue = destinationImpl.getDeploymentId();
        }
        catch (VboInsufficientInitException ex) 
            {
                // Each initialization failure is printed, and the method then returns 0.
                System.out.println("Error initializing VbozDestinationImpl:");
                ex.printStackTrace();
            }
        catch (VboInitFailureException ex) 
            {
                System.out.println("Error initializing VbozDestinationImpl:");
                ex.printStackTrace();
            }
        catch (VbozDestinationException ex) 
            {
                System.out.println("Error initializing VbozDestinationImpl:");
                ex.printStackTrace();
            }
        catch (InterruptedException e2) 
            {
            }
        
        // An interrupted wait also returns 0, since returnValue is assigned only after the loop
        // finishes.
        return returnValue;
    }

    public static void executeScript(int deploymentId, String cmdFileName, String mode, String dbUser, String dbPassword, String dbService, PrintWriter out)
    {
        // No script is run; every parameter is ignored.
        System.out.println("Script execution in RTS not currently supported.");
    }
    
    public VbozTranslatorStatusCallback getGenerateTieObject ()
    {
        // Each call creates a new tie object around this instance.
        return new _tie_VbozTranslatorStatusCallback (this);
    }

    public void updateStatusText (int reqId, String statusText)
    {
        // The status text is printed as received; reqId is ignored.
        System.out.println(statusText);
    }

    public void updateProgress (int reqId, short percentage)
    {
    }

    /**
     * Update callback clients with the current operation status.
     */
    public void updateCurrentStatus(int reqId, short status)
    {
        // Each of statuses 1 to 4 prints its bundled message and sets the completion flag. Any
        // other value does nothing, so generateTest keeps waiting.
        switch (status)
        {
            case 1:
                System.out.println (m_msgs.getMessage("2019",false));
                m_operationComplete = true;
                break;
            case 2:
                System.out.println (m_msgs.getMessage("0010",false));
                m_operationComplete = true;
                break;
            case 3:
                System.out.println (m_msgs.getMessage("0011",false));
                m_operationComplete = true;
                break;
            case 4:
                System.out.println (m_msgs.getMessage("0012",false));
                m_operationComplete = true;
                break;
        }
    }
}
