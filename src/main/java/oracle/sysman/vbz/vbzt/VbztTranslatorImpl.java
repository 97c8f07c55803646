/*
 * Keeps a table of running translations keyed by destination service id and forwards status and
 * progress reports for each id to the callback object registered with it. translate builds a
 * translator, either the built-in class or one loaded by name, configures it from this object's
 * logging and date flags, registers it, starts it and then reports a started event.
 * killTranslation and deleteTranslation drop the entry, after which addEvent and updateProgress
 * for that id do nothing. main is a command-line harness: it takes the plan and credentials from
 * arguments or a baseline file, runs one translation, and writes the impact report and generated
 * script to an HTML file. With -e it also runs the script forward and back through executeScript.
 */
package oracle.sysman.vbz.vbzt;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.VxxTargetCredentials;

public class VbztTranslatorImpl implements VbztASMTranslatorOperations
{
  // Active translations, keyed by destination service id
  private Hashtable m_translations;
  /**
   * Copied into each translator inside translate, so a change made later reaches only translations
   * started after it.
   */
  private boolean m_logging          = false;
  private boolean m_includeDates     = true;
  
  public VbztTranslatorImpl()
  {
    // Keys are Integer wrappers of destination service ids; lookups build a new Integer each time
    // and still match because Hashtable compares keys with equals.
    m_translations = new Hashtable();
  }
   
  public synchronized void translate( int planId, int planVersion,
                                      int destinationServiceId,
                                      String destinationServiceName,
                                      VxxTargetCredentials repCredentials,
                                      VxxTargetCredentials destCredentials,
                                      VxxTargetCredentials srcCredentials,
                                      VbztTranslatorCallback callbackObj,
                                      String serviceClass, int failurePrediction ) throws VdbSQLException, VdbLostConnectionException
  {
    // Only one translation per destination id can be registered. A second call for an id that is
    // still registered returns without starting anything and without notifying its callback.
    if( (VbztActiveTranslator)m_translations.get( new Integer( destinationServiceId )) == null )
    {
      VbztTranslator trn;
      // serviceClass must not be null, since equals is called on it. Any value other than the
      // sentinel is taken as a class name, and that class needs an accessible no-argument
      // constructor and must be a VbztTranslator; a class of another type fails with a
      // ClassCastException that is not caught here.
      if( serviceClass.equals( "USE_DEFAULT_TRANSLATOR" ) ){
         trn = new VbztTranslator();
      }else{
         try{
           trn = (VbztTranslator)Class.forName( serviceClass ).newInstance();
         }catch( ClassNotFoundException e1 ){
           // Each load failure only prints to standard output and returns, so nothing is
           // registered and callbackObj receives no event.
           System.out.println( "ERROR STARTING TRANSLATION: Class " + serviceClass + " not found." );
           return;
         }catch( InstantiationException e2 ){
           System.out.println( "ERROR STARTING TRANSLATION: Class " + serviceClass + " instantiation exception." );
           return;
         }catch( IllegalAccessException e3 ){
           System.out.println( "ERROR STARTING TRANSLATION: Class " + serviceClass + " illegal access exception." );
           return;
         }
      }
      // The message text is fetched before init and is sent as the text of the started event once
      // translate() returns.
      String msg = trn.getMsgs().getMessage( "3203", false);
      trn.init( this, planId, planVersion, 
                destinationServiceId, destinationServiceName,
                repCredentials, destCredentials, srcCredentials, Locale.getDefault() );
      trn.setLogging( m_logging );
      trn.setIncludeDates( m_includeDates );
      trn.setFailurePrediction( failurePrediction );
      // The entry is stored before trn.translate() runs, so any addEvent or updateProgress call
      // for this id made from then on reaches callbackObj.
      VbztActiveTranslator active = new VbztActiveTranslator( 
                destinationServiceId, trn, callbackObj );      
      m_translations.put( new Integer( destinationServiceId ), active );      
      trn.translate();
      // Delivered only if the entry is still registered when translate() returns, because addEvent
      // ignores unknown ids.
      addEvent( destinationServiceId, VbztASMTranslator.TRANSLATION_STARTED, msg );
    }    
  }
  
  public void killTranslation( int destinationServiceId )
  {
    VbztActiveTranslator active = (VbztActiveTranslator)m_translations.get( new Integer( destinationServiceId ));
    // Removing the entry first means status and progress reports that arrive while the translator
    // is being killed are dropped by addEvent and updateProgress.
    deleteTranslation( destinationServiceId );
    if( active != null ){
      active.getTranslator().killTranslation();
    }    
  }
  
  public void deleteTranslation( int destinationServiceId )
  {
    // An id with no entry leaves the table unchanged.
    VbztActiveTranslator active = (VbztActiveTranslator)m_translations.get( new Integer( destinationServiceId ));
    if( active != null )
    {
      m_translations.remove( new Integer( destinationServiceId ));
    }    
  }
  
  public void addEvent( int destinationServiceId, int status, String text )
  {
    VbztActiveTranslator active = (VbztActiveTranslator)m_translations.get( new Integer( destinationServiceId ));
    if( active != null ){
      // The text is trimmed before it is forwarded, so a null text throws a NullPointerException
      // here while a registered entry exists.
      active.getCBObj().updateCurrentStatus( status, text.trim() );
    }    
  }
  
  public void updateProgress( int destinationServiceId, short progress )
  {
    VbztActiveTranslator active = (VbztActiveTranslator)m_translations.get( new Integer( destinationServiceId ));
    if( active != null ){
      // Ids with no entry are ignored, which covers reports that arrive after deleteTranslation or
      // killTranslation.
      active.getCBObj().updateProgress( progress );
    }    
  }

  public void setLogging( boolean logging )
  {
  	// Affects only translators created by later translate calls.
  	m_logging = logging;
  }
  
  public void setIncludeDates( boolean includeDates )
  {
  	m_includeDates = includeDates;
  }
  
  /*****************************************************************************
   * The main method is  to be used to do ad-hoc tests when we just 
   * need to run the translator and store the output text files (report text,
   * generated script) in the current directory. Messages go to standard out.
   * 
   * @param args
   * @throws Exception
   ****************************************************************************/
  public static void main( String [] args ) throws Exception
  {
    /* 
     * Test parameters.
     */
    String planName     = null;
    String repUser      = null;
    String repPass      = null;
    String repService   = null;
    String destUser     = null;
    String destPass     = null;
    String destService  = null;
    String sourceUser   = null;
    String sourcePass   = null;
    String sourceService = null;
    String repCredentialsS = null, destCredentialsS = null, sourceCredentialsS = null;
    String testName = null;
    int planId          = 0;
    int planVersion     = 0;
    int deployment      = 0;
    String nameText    = "Test Name               : ";
    String planText    = "Plan Name               : ";
    String repText      = "Repository Credentials  : ";
    String destText     = "Destination Credentials : ";
    String srcText      = "Source Credentials      : ";
    // All five labels are padded to the same 26-character width, so this one offset strips the
    // label from any of the five header lines.
    int startPos = destText.length();

    boolean executeTheScript = false;

    /* 
     * Process and remove options.
     */
    boolean checkingOptions = true;
    int index = 0;
    // Leading -e flags are consumed until the first other argument. For example, "-e Plan1 usr pw
    // db" leaves index 1 and sets executeTheScript.
    while( checkingOptions && args.length > index )
    {
      if( args[index].equals( "-e" ))
      {
        executeTheScript = true;
        index++;
      }
      else
      {
        checkingOptions = false;
      }
    }
    try
    {
      // Check to see if the value is a file name.
      if( args.length == index+1 )
      {
        // Exactly one argument left after the options means a baseline file. For example, "-e
        // base.html" gives index 1 and length 2, so this branch is taken.
        String fileName = args[index];
        try
        {
          // An HTML baseline, such as a _Current.html report written below, starts with an
          // "<HTML><PRE>" line, so the name is on the second line.
          boolean isHTML = fileName.toUpperCase().endsWith( ".HTML" );
          File baselineFile = new File( fileName );
          FileInputStream is = new FileInputStream( baselineFile );
          BufferedReader br = new BufferedReader( new InputStreamReader( is ));
          String line1 = br.readLine(); // Name
          if( isHTML )
          {
            line1 = br.readLine();
          }
          // A line without its label leaves the field null. The credential parsing below then
          // throws, and the catch reports an invalid baseline file and exits.
          if( line1.startsWith( nameText ))
          {
            testName = line1.substring( startPos );
          }
          
          String line2 = br.readLine(); // Plan
          if( line2.startsWith( planText ))
          {
            planName = line2.substring( startPos );
          }
          
          String line3 = br.readLine(); // Repository
          if( line3.startsWith( repText ))
          {
            repCredentialsS = line3.substring( startPos );
          }
          
          String line4 = br.readLine(); // Destination
          if( line4.startsWith( destText ))
          {
            destCredentialsS = line4.substring( startPos );
          }
          
          String line5 = br.readLine(); // Source
          if( line5.startsWith( srcText ))
          {
            sourceCredentialsS = line5.substring( startPos );
          }

          br.close();  
          
          // Now parse the credentials into user, password and service
          int splitPos = repCredentialsS.indexOf("/");
          // Credentials take the form user/password@service, split at the first "/" and the first
          // "@". For example, "usr/pw@db" gives splitPos 3 and splitAt 6, so the user is "usr",
          // the password "pw" and the service "db".
          int splitAt  = repCredentialsS.indexOf("@");
          repUser      = repCredentialsS.substring(0, splitPos );
          repPass      = repCredentialsS.substring(splitPos+1, splitAt );
          repService   = repCredentialsS.substring(splitAt+1);

          splitPos = destCredentialsS.indexOf("/");
          splitAt  = destCredentialsS.indexOf("@");
          destUser      = destCredentialsS.substring(0, splitPos );
          destPass      = destCredentialsS.substring(splitPos+1, splitAt );
          destService   = destCredentialsS.substring(splitAt+1);

          splitPos = sourceCredentialsS.indexOf("/");
          splitAt  = sourceCredentialsS.indexOf("@");
          sourceUser      = sourceCredentialsS.substring(0, splitPos );
          sourcePass      = sourceCredentialsS.substring(splitPos+1, splitAt );
          sourceService   = sourceCredentialsS.substring(splitAt+1);
        } 
        catch( Exception e )
        {
          System.out.println( "The file named " + args[index] + " does not exist or does not point to a valid test baseline file." );
          // Any read or parse failure ends the JVM here, before anything is written.
          System.exit(0);
        } 
      }
      else
      {
        /* 
         * Get arguments from the command line.
         */
        planName         = args[index];
        // The test name is derived from the plan name, and the report file name comes from it.
        testName         = planName + "_Baseline";
        // At least four positional arguments are required. Fewer throws an
        // ArrayIndexOutOfBoundsException, which the outer catch turns into the usage text.
        repUser          = args[1+index]; 
        repPass          = args[2+index];
        repService       = args[3+index];
        repCredentialsS = repUser + "/" + repPass +"@" + repService;
        // Optional destination
        if( args.length > 4+index )
        {
          // A destination is read only when more than four positional arguments remain, and all
          // three of its values must be present. With exactly seven, the source falls back to the
          // destination.
          destUser         = args[4+index]; 
          destPass         = args[5+index];
          destService      = args[6+index];
        // Optional source
          if( args.length > 7+index )
          {
            sourceUser         = args[7+index]; 
            sourcePass         = args[8+index];
            sourceService      = args[9+index];
          }
          else
          {
            sourceUser      = destUser;
            sourcePass      = destPass;
            sourceService   = destService;
          }
          sourceCredentialsS = sourceUser + "/" + sourcePass +"@" + sourceService; 
        }
        else
        {
          // Without a destination, the repository credentials are used for both destination and
          // source.
          destUser        = repUser;
          destPass        = repPass;
          destService     = repService;
          sourceUser      = destUser;
          sourcePass      = destPass;
          sourceService   = destService;
        }
        destCredentialsS   = destUser + "/" + destPass +"@" + destService;      
        sourceCredentialsS = sourceUser + "/" + sourcePass +"@" + sourceService;
      }
    }
    catch( Exception e )
    {
      // Any failure while reading arguments prints the stack trace and usage, then exits.
      e.printStackTrace();
      System.out.println( "Translator test usage:" );
      System.out.println( "$ VbztTranslatorImpl [options] PlanName RepositoryUser RepositoryPassword RepositoryService [ DestinationUser DestinationPassword DestinationService [ SourceUser SourcePassword SourceService ]]" );
      System.out.println( "$ VbztTranslatorImpl [options] baseline_file_name" );
      System.out.println( "    Options: " );
      System.out.println( "        -e  execute and undo generated script." );
      System.exit(0);
    }
    
    VdbAutoCommitSession session      = null;
    /***************************************************************************
     * Get ready to write out the test
     **************************************************************************/
    // Create the report file
    File out_file = new File( testName+"_Current.html");
    // The report goes to the current directory as testName_Current.html and replaces any existing
    // file of that name.
    FileOutputStream fo = new FileOutputStream( out_file );
    PrintWriter writer = new PrintWriter( fo );    
    
    // Create the temporary OraTCL file
    String outFileName = "TEMPTCLFILE.TCL";
    // The full generated script is written to this fixed-name file so OraTcl can run it; the
    // finally block deletes it.
    File tcl_file = new File( outFileName );
    FileOutputStream too = new FileOutputStream( tcl_file );
    PrintWriter twriter = new PrintWriter( too );    

    // The header repeats the five labelled lines that the baseline parser reads, starting on the
    // second line, so this report can later be passed back as a baseline file.
    writer.println("<HTML><PRE>");
    writer.println( nameText+testName );
    writer.println( planText+planName );
    writer.println( repText+repCredentialsS);
    writer.println( destText+destCredentialsS);
    writer.println( srcText+sourceCredentialsS);
    writer.println( "" );
    writer.println("</PRE></HTML>");    

    try
    {
      /*
       * Translate and write the report
       */
      System.out.println("\nTesting translator for Plan " + planName);
      // Passwords are masked on the console, but the report header above holds the full credential
      // strings.
      System.out.println("   repository  : " + repUser+"/*****@"+repService);
      System.out.println("   destination : " + destUser+"/*****@"+destService);
      System.out.println("   source      : " + sourceUser+"/*****@"+sourceService);

      VbztTranslatorImpl vbzTranslatorImpl = new VbztTranslatorImpl();
      VxxTargetCredentials repCredentials = new VxxTargetCredentials( repUser, 
                                              repPass, 
                                              repService, 
                                              "NORMAL", 
                                              Locale.getDefault().toString() );
      VxxTargetCredentials destCredentials = new VxxTargetCredentials( destUser, 
                                               destPass, 
                                               destService, 
                                               "NORMAL", 
                                               Locale.getDefault().toString() );
      VxxTargetCredentials srcCredentials = new VxxTargetCredentials( sourceUser, 
                                               sourcePass, 
                                               sourceService, 
                                               "NORMAL", 
                                               Locale.getDefault().toString() );
      
      /*
       * Get the plan id for this plan...
       */
      String queryString = null;
      
      queryString = "select cp_id" +
      							" from VBZ$CHANGE_PLANS" +
                    " where cp_name = '" + sqlLiteral( planName ) + "'" ;
      
      session = (new VdbSessionFactory(false, false)).getAutoCommitSession(repCredentials);
      
      // Expects the plan name to match a single cp_id row.
      planId = session.executeSingletonIntQuery(queryString);
      System.out.println("   planId      : " + planId);
      System.out.println("=========================================================\n");            

      /*
       * Get the last deployment and its version from the repository
       */
      queryString = "select max(deployment_id)" +
                    " from vbz$destinations" +
                    " where cp_id = " + planId +
                    " and db_name = '" + sqlLiteral( destService ) + "'";
      // Takes the highest deployment id for this plan at the destination service. Its version_no
      // becomes the plan version handed to translate.
      int lDeployment = session.executeSingletonIntQuery(queryString);

      queryString = "select version_no" +
                    " from vbz$destinations" +
                    " where deployment_id = " + lDeployment;
      int lVersion  = session.executeSingletonIntQuery(queryString);

      // Remove earlier output for this deployment
      session.executeDML("delete from VBZ$IMPACT_LOG where deployment_id = " + lDeployment);
      // Clearing both tables means the report and script read after translation hold only rows
      // from this run.
      session.executeDML("delete from VBZ$SCRIPTS where deployment_id = " + lDeployment);

      
      vbzTranslatorImpl.setLogging( true );
      // Both flags are set before translate because they are copied into the translator only
      // inside that call.
      vbzTranslatorImpl.setIncludeDates( false );
      VbztTranslatorCb translatorCB = new VbztTranslatorCb();
      // Set before starting so the wait loop below does not end at once; it ends only when the
      // flag becomes false.
      translatorCB.setStillWorking( true );

      // The plan id is passed first and -1 as the destination service id, so -1 is the
      // key this translation is registered under.
      vbzTranslatorImpl.translate( planId, lVersion, -1, destService, repCredentials, destCredentials,
          srcCredentials, translatorCB.getTieObject(), "oracle.sysman.vbz.vbzt.VbztTranslatorRTS", 3 );

      /*
       * Wait for the translation to finish...
       */
      while( translatorCB.isStillWorking() ){
      }
      // Reached only after isStillWorking() returns false.
      System.out.println("Translation Finished");
      
      // Ordering by log_line_no keeps the report lines in the order they were logged.
      String reportStatement = "select log_line from vbz$impact_log " +
                               " where deployment_id = " + lDeployment +
                               " order by log_line_no asc";

       VdbStatement logStatement = session.createStatement(reportStatement);
       try{
        writer.println( "<HTML><PRE>" );
        writer.println( "IMPACT REPORT" ); 
        writer.println( "=============" ); 
        writer.println( "" ); 
        VdbResultSet vrs = session.executeQuery(logStatement);
        while (vrs.next()) {
          writer.println( vrs.getString(1) );
        }
       }
       finally{
         // The statement is closed even when the query or a write throws.
         logStatement.close();
       }
       
       writer.println( "</PRE></HTML>" );    
      
      /*
       * Do I need PLSQL or a TCL script?
       */
      VbozLogLine scriptLines[];
      // A case-insensitive OCM_SCRIPT value of "plsql" selects the PL/SQL generator; any other
      // value, or none, selects OraTcl. Both read the lines stored for lDeployment.
      if( System.getProperty( "OCM_SCRIPT", "oratcl" ).toLowerCase().equals( "plsql" ) ){        
        VbztPLSQLScript ds = new VbztPLSQLScript( Locale.getDefault() );
        scriptLines = ds.getOraTcl( lDeployment, session );
      }else{
        VbztOraTclScript ds = new VbztOraTclScript( Locale.getDefault() );
        scriptLines = ds.getOraTcl( lDeployment, session );
      } 

          // Write out the current baseline
          writer.println( "<HTML><PRE>" );
          writer.println( "" ); 
          writer.println( "" ); 
          writer.println( "SCRIPT" );
          writer.println( "======" ); 
          writer.println( "" ); 
          for( int i = 0; i < scriptLines.length; i++ ){
            // Every line goes into the temporary script so the executed script is complete. Only
            // the report copy omits the SCRIPTID and PLANID lines.
            twriter.println( scriptLines[i].line );
            if( scriptLines[i].line.startsWith( "set SCRIPTID") ||
                scriptLines[i].line.startsWith( "set PLANID" )){
              // skip the SCRIPTID and PLANID lines
            }else{
              // write to the report
              writer.println( scriptLines[i].line );
            }
          }
          writer.println( "</PRE></HTML>" );
    }
    finally
    {
    		// Closing the writers flushes the buffered script to disk before OraTcl reads it, and
    		// completes the report even when translation failed.
    		twriter.close();
    		writer.close();

    		// With -e, the script runs against the destination first with " proceed " and then
    		// with " revert ", and both runs are logged to testName_exec.log.
    		if( executeTheScript )
    		{
    			// Now execute the script
					File execLog = new File( testName + "_exec.log");
					FileOutputStream elo = new FileOutputStream( execLog );
					PrintWriter elw = new PrintWriter( elo );    
          elw.println("");
    			elw.println("=========================================================");
    			elw.println("");
    			System.out.println("Executing the script");
    			elw.println("Executing the script");

    			executeScript( -1, outFileName, " proceed ", destUser, destPass, destService, elw );
    			elw.println("");
    			elw.println("---------------------------------------------------------");
    			elw.println("");

    			System.out.println("Reversing the script");
    			elw.println("Reversing the script");

    			executeScript( -1, outFileName, " revert ", destUser, destPass, destService, elw );
    			elw.close();

    			// delete the temporary deployment # -1 entries from the repository...
    			if( session != null && planId != 0)
    			{
    				// Removes rows tagged -1 for this plan. This runs only with -e and only when a
    				// session was opened and a plan id was found.
    				session.executeDML("delete from VBZ$IMPACT_LOG where TRANS_ID = -1 and cp_id = '" + planId + "'");
    				session.executeDML("delete from VBZ$SCRIPTS where SEQUENCE_NO = -1 and cp_id = '" + planId + "'");
    				session.executeDML("delete from VBZ$TRANS_LOG where SEQUENCE_NO = -1 and cp_id = '" + planId + "'");
    			}
    		}
    		// The temporary TCL file....
    		tcl_file.delete();
    		// The session is closed last because the cleanup deletes above still use it.
    		if( session != null )
    		{
    			session.close();
    		}
    }
  }
  
  // Doubles single quotes so the value stays inside its SQL string literal
  private static String sqlLiteral( String value )
  {
    // Doubles each single quote, for example "it's" becomes "it''s". A null value is returned as
    // null.
    return value == null ? null : value.replace( "'", "''" );
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // Runs the script with OraTcl against the destination and logs its output
  ////////////////////////////////////////////////////////////////////////////////////////////////
  public static void executeScript( int planId, String scriptName, String action, String destUser, String destPass, String destService, PrintWriter writer ) throws IOException
  {
    // Runtime.exec with an array passes params[1] as one argument rather than splitting it. For
    // example, TEMPTCLFILE.TCL with " revert " gives "TEMPTCLFILE.TCL usr/pw@db  false  revert ".
    String[] params = new String[2];
    params[0] = VtzApp.getOraTclShPath();
    String creds = destUser + "/" + destPass + "@" + destService;
    params[1] = scriptName.toUpperCase() + " " + creds + " " + " false "+ action;
    Runtime r = Runtime.getRuntime();
    Process p = null;
    try
    {
      p = r.exec(params);
      // The command is logged only after the process has started.
      writer.println( "> " + params[0] + " " + params[1] );
    }
    catch( IOException io ) 
    {
        // The original IOException is replaced with this message, and its cause is not kept.
        throw new IOException( "Unable to execute " + params[0] + ", probably because it is not installed correctly." );
    }
    
    // Read from the standard output. 
    String stdOutput = "";
    int numRead = 0;
    int numReadTot = 0;
    byte[] buffer = null;
    // Standard error is drained on its own thread while standard output is read.
    final InputStream isErr    = p.getErrorStream();
    // Standard error is drained on its own thread so the child does not block on a full error pipe
    // while this thread waits on standard output.
    final ByteArrayOutputStream errOutput = new ByteArrayOutputStream();
    Thread errReader = new Thread()
    {
      public void run()
      {
        byte[] errBuffer = new byte[512];
        int errRead;
        try
        {
          // Reads until end of stream. An IOException ends collection quietly and keeps whatever
          // was already read.
          while( (errRead = isErr.read(errBuffer, 0, 512)) != -1 )
          {
            errOutput.write( errBuffer, 0, errRead );
          }
        }
        catch( IOException e )
        {
        }
      }
    };
    errReader.start();
    InputStream isOut = p.getInputStream();
    BufferedInputStream bisOut = new BufferedInputStream(isOut);
    // Standard output is written to the log before standard error is.
    while(numRead != -1) 
    {
        // A fresh 512-byte buffer on each read. Carriage returns (13) are replaced with spaces in
        // the whole buffer, but only the first numRead bytes are used.
        buffer = new byte[512];
        numRead = bisOut.read(buffer, 0, 512);
        if( numRead != -1 )
        {
            for( int i = 0; i < buffer.length; i++ )
            {
                if( buffer[i] == 13 )
                {
                    buffer[i] = 32; // convert to space...                
                }
            }
            // Skip output starting with the plan modification stamp
            stdOutput  = new String(buffer, 0, numRead);
            // The filter applies per read chunk: only a chunk that begins with this text is
            // dropped, so the same text elsewhere in a chunk is still written.
            if( !stdOutput.startsWith( " --   Plan was last modified:" ))
            {
            writer.print( stdOutput );
            }
        }
        else
        {
            break;
        }
    }            
    
    // Write what was read from the standard error stream.
    try
    {
        // Waits until standard error reaches end of stream so its text follows all of standard
        // output in the log. An interrupt skips the wait.
        errReader.join();
    }
    catch( InterruptedException e )
    {
    }
    // Converts the collected bytes with the platform default charset.
    writer.print( errOutput.toString() );

    /////////////////////////////////////////
    // wait for the executable to finish...
    /////////////////////////////////////////
    try
    {
        // Called after both streams are drained. If interrupted, the process may still be running,
        // and exitValue then throws.
        p.waitFor();
    }
    catch( InterruptedException e )
    {
        String shortName = params[0];
        writer.println( shortName +  " Script execution interrupted." );
    }

        int exitValue = -1;
        try
        {
            // A still-running process makes exitValue throw IllegalThreadStateException, which is
            // logged below instead of a status.
            exitValue = p.exitValue();
            String exitStatusMessage = null;
            exitStatusMessage = "Execution exit status " + exitValue;
            writer.println( "" );
            writer.println( exitStatusMessage);
            writer.println( "" );
            String exitMsg = null;
            // Only exit status 0 counts as success.
            if( exitValue == 0 )
            {
                exitMsg = "Execution Succeeded";
            }
            else
            {
                exitMsg = "Execution Failed";
            }
            writer.println( exitMsg );
            
        }
        catch( IllegalThreadStateException itse )
        {
            writer.println( "Tried to get exit status of running process." );
        }

  }
}
