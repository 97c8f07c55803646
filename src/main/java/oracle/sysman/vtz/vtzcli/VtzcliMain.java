/*
 * Runs one change-plan command from the command line: capture, compare, generate, execute, report,
 * login or logout, with options parsed into instance fields. Most commands first log on. Logon
 * uses the user, encrypted password, service and mode stored in the client registry, or opens an
 * interactive logon dialog. The command then looks up the named object by name and user in
 * repository tables and drives a back-end object over CORBA. The instance is its own callback,
 * wrapped in tie objects: callbacks set m_impactLevel, m_execSuccess and the volatile
 * m_operationComplete flag, and the command methods poll these in 100 ms steps. main turns the
 * result, or an escaping exception, into a numeric exit status.
 */
package oracle.sysman.vtz.vtzcli;

import java.awt.Image;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.InvalidLoginCredentialsException;
import oracle.sysman.emSDK.client.omsClient.NoDomainException;
import oracle.sysman.emSDK.client.omsClient.OmsClientVersionMismatchException;
import oracle.sysman.emSDK.client.omsClient.PreferredCredential;
import oracle.sysman.emSDK.client.omsClient.SecureCommException;
import oracle.sysman.emSDK.client.omsClient.ServiceInitException;
import oracle.sysman.emSDK.client.omsClient.User;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.repository.StandaloneRepository;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepUnavailException;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozCaptureCallback;
import oracle.sysman.vbo.vboz.VbozCaptureCallbackOperations;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vbo.vboz.VbozComparisonStatusCallback;
import oracle.sysman.vbo.vboz.VbozComparisonStatusCallbackOperations;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vbo.vboz.VbozScriptExecutionStatusCallback;
import oracle.sysman.vbo.vboz.VbozScriptExecutionStatusCallbackOperations;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallback;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations;
import oracle.sysman.vbo.vboz._tie_VbozCaptureCallback;
import oracle.sysman.vbo.vboz._tie_VbozComparisonStatusCallback;
import oracle.sysman.vbo.vboz._tie_VbozScriptExecutionStatusCallback;
import oracle.sysman.vbo.vboz._tie_VbozTranslatorStatusCallback;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * The class is the main for the command line tool of the change plan.
 */
public class VtzcliMain implements VbozTranslatorStatusCallbackOperations, VbozCaptureCallbackOperations, VbozComparisonStatusCallbackOperations, VbozScriptExecutionStatusCallbackOperations
{
  /**
   * Return Status Constants
   */
  public static final int SUCCESS                        = Integer.parseInt("0000");
  /**
   * Each code is the integer value of its digit string, so SYNTAX_ERROR is 1 and OMS_NOT_LOGGED_ON
   * is 15. main prints the chosen code and passes it to System.exit, so these are the process exit
   * codes a calling script sees.
   */
  public static final int SYNTAX_ERROR                   = Integer.parseInt("0001");
  public static final int NO_DOMAIN_ERROR                = Integer.parseInt("0002");
  public static final int OMS_LOGIN_ERROR                = Integer.parseInt("0003");
  public static final int PROCESSING_ERROR               = Integer.parseInt("0004");
  public static final int NO_BASELINE_ERROR              = Integer.parseInt("0005");
  public static final int NO_COMPARISON_ERROR            = Integer.parseInt("0006");
  public static final int NO_PLAN_ERROR                  = Integer.parseInt("0007");
  public static final int SCRIPT_ALREADY_EXECUTING_ERROR = Integer.parseInt("0008");
  public static final int EXECUTION_ERROR                = Integer.parseInt("0009");
  /**
   * Codes 10 to 12 are the values updateCurrentStatus stores in m_impactLevel for back-end states
   * 2, 3 and 4. Capture, compare and generate return that level once their wait ends.
   */
  public static final int GENERATED_WITH_WARNINGS        = Integer.parseInt("0010");
  public static final int GENERATED_WITH_ERRORS          = Integer.parseInt("0011");
  public static final int GENERATION_FAILED              = Integer.parseInt("0012");
  public static final int DESTINATION_EXCEPTION          = Integer.parseInt("0013");
  public static final int DEST_NO_PREF_CREDS             = Integer.parseInt("0014");
  public static final int OMS_NOT_LOGGED_ON              = Integer.parseInt("0015");

  /**
   * member for command types
   */
  private final static int CAPTURE  = 1;
  /**
   * Values of m_commandType set by processArgs and dispatched by the switch in doit. The initial 0
   * matches no case and falls to the default SYNTAX_ERROR branch.
   */
  private final static int COMPARE  = 2;
  private final static int GENERATE = 3;
  private final static int EXECUTE  = 4;
  private final static int REPORT   = 5;
  private final static int LOGIN    = 6;
  private final static int LOGOUT   = 7;

  /*
   * Execution Direction
   */
  private final static int FORWARD  = 2;
  /**
   * Chosen by -dforward, -dbackward or -dcleanup. executeScript turns each into a script action
   * word and an m_execType of 2, 3 or 4, the same numbers as these constants.
   */
  private final static int BACKWARD = 3;
  private final static int CLEANUP  = 4;

  /*
   * Opposite action
   */
  private final static int EXIT     = 1;
  /**
   * m_onError takes EXIT or UNDO and m_onSuccess takes EXIT or KEEP. doExecute reads both after
   * the first script run to decide whether a second run, a cleanup or a backward one, follows.
   */
  private final static int UNDO     = 2;
  private final static int KEEP     = 3;

  /*
   * command line arguments and options
   */
  private int                     m_commandType  = 0;
  private String                  m_objName      = null;
  private String                  m_destName     = null;
  private int                     m_reportType   = 0;
  /**
   * These defaults apply when execute gets no -d, -s or -e option: run forward once and stop,
   * whatever the outcome.
   */
  private int                     m_execDirection = FORWARD;
  private int                     m_onError       = EXIT;
  private int                     m_onSuccess     = EXIT;
  private boolean                 m_logging       = false;
  /**
   * Result of capture, compare and generate. It stays SUCCESS unless updateCurrentStatus replaces
   * it or reportException sets PROCESSING_ERROR, and it is returned once m_operationComplete turns
   * true.
   */
  private int                     m_impactLevel   = VtzcliMain.SUCCESS;
  /**
   * Written by callback methods that can run on an ORB thread while a command method polls it;
   * volatile makes the write visible to the polling loop. Nothing in this class sets it back to
   * false, so one instance waits on one such operation.
   */
  private volatile boolean        m_operationComplete = false;

  /**
   * Created in getEMClientObject. It carries the OMS side of the run: silent login, the logon
   * dialog, target and user lookups, and the final logout in logoutOMS.
   */
  private EMClient                 m_client      = null;
  /**
   * Repository session used for the name-lookup queries. getRepCredsOMS or
   * loginStandAloneRepository sets it, and logoutOMS releases and closes it.
   */
  private VdbIDLSession            m_idlSession  = null;

  /**
   * Member for messages
   */
  private static MessageBundle   m_msgs      = MessageBundle.getMessageBundle("Vtzcli");
  /**
   * m_msgs holds the messages of this tool. m_vtozmsgs is used only for message 9061, printed when
   * stopScriptExecution cannot save the new state.
   */
  private static MessageBundle   m_vtozmsgs  = MessageBundle.getMessageBundle("Vtoz");

  /**
   * Member for registry properties
   */
  private String                  m_username  = null;
  private String                  m_password  = null;
  private String                  m_domain    = null;
  /**
   * Credentials of the repository schema. The command methods open back-end sessions with them,
   * and getEMClientObject treats a null value after logon as OMS_LOGIN_ERROR.
   */
  private VxxTargetCredentials    m_repCred   = null;
  /**
   * Back-end server obtained during logon and reused afterwards. While it is non-null, the finally
   * block in doit calls logoutOMS.
   */
  private VboDBServer             m_VboDBServer = null;
  /**
   * Logon mode from the first comma-separated token of the stored mode property. 0 builds
   * repository credentials straight from the stored values, 1 does a silent OMS login, and any
   * other value, this default 2 included, opens the logon dialog.
   */
  private int                     m_mode         = 2;
  private String                  m_service      = "";

  /**
   * Registry keys of the stored logon. processArgs appends the suffix of a trailing -ID argument
   * to each key, so differently suffixed logons are stored under separate keys. The fields are
   * static and non-final, so the change holds for the whole process.
   */
  public static String            VTZCLI_USER       = "OCMCLI.USER";
  public static String            VTZCLI_SID        = "OCMCLI.DATABASE";
  public static String            VTZCLI_PWD        = "OCMCLI.PASSWORD";
  public static String            VTZCLI_LOGON_MODE = "OCMCLI.LOGIN.MODE";
  /**
   * Suffix from a trailing -ID argument, with its first three characters removed; it stays empty
   * when no such argument was given.
   */
  private String                  m_transName       = "";

  /**
   * Cached by getTieObject, so setClientObject, startScriptExecution and getExecutionThread all
   * receive the same callback instance.
   */
  private VbozScriptExecutionStatusCallback m_scriptExecutionStatusCallback = null;
  private VbozDestination                   m_vbozDest         = null;
  /**
   * executeScript sets m_execType and m_historyId for each run. Callbacks carrying a different
   * history id are ignored. m_currState holds the destination's state code and is replaced in
   * stopScriptExecution.
   */
  private int                               m_execType         = 0;
  private int                               m_historyId        = 0;
  private short                             m_currState        = 0;
  /**
   * Outcome of the latest script run, written by stopScriptExecution or the destination catch in
   * doExecute, and returned by doExecute. Only SUCCESS, EXECUTION_ERROR and DESTINATION_EXCEPTION
   * are ever assigned.
   */
  private int                               m_execSuccess;
  /**
   * Count of non-empty arguments. processArgs and processExecuteOptions compare positions against
   * this count rather than against args.length.
   */
  private int                               m_iNumArgs         = 0;
  /**
   * The main entry point into capture, comparison, generate and execute.  It just
   * passes the arguments to an instance of this class and lets it do the work.
   * Before exiting it prints the exit status using System.out.println.
   *
   * @param args Array of strings which represent the command that is to be
   *             executed. (ie.  capture, compare, generate, execute, report, login or logout)
   */
  public static void main(String args[]) throws Exception
  {
    // A single instance carries the parsed options, the sessions and the callback state for the
    // whole run.
    VtzcliMain  VtzApp   = new VtzcliMain();
    int          status   = VtzcliMain.SUCCESS;

    try
    {
      // do the work
      status = VtzApp.doit(args);
    }
    catch (InvalidLoginCredentialsException ilce)
    {
      // Exceptions escaping doit become exit codes here. The two login-related ones also print a
      // message, a destination failure is mapped without a message, and anything else prints a
      // stack trace and yields PROCESSING_ERROR.
      VtzApp.reportMsg("0003");
      status = VtzcliMain.OMS_LOGIN_ERROR;
    }
    catch (NoDomainException nde)
    {
      VtzApp.reportMsg("0002");
      status = VtzcliMain.NO_DOMAIN_ERROR;
    }
    catch (VbozDestinationException ve)
    {
      status = VtzcliMain.DESTINATION_EXCEPTION;
    }
    catch (Exception e)
    {
      status = VtzcliMain.PROCESSING_ERROR;
      e.printStackTrace();
    }
    finally
    {
    	// The finally block prints the status even after an unexpected exception. On success it
    	// also prints the completion message, naming the command word taken from args[0].
    	System.out.println("Exit Status: "+status);
      if (status == VtzcliMain.SUCCESS)
      {
        VtzApp.reportMsg("2020", args[0]);
      }
    }


    // The status becomes the process exit code. For example, a generate whose callback reports
    // state 2 exits with 10.
    System.exit(status);
    return;
  }

  /*
   * Process the given arguments and set the member variables according to values found.
   * Check for syntax errors to make sure all commands are valid.
   *
   * @return SUCCESS if ok, SYNTAX_ERROR if syntax errors exist.
   */
  private int processArgs(String[] args)
  {
    // The status starts as SYNTAX_ERROR, and only a recognised command form with enough operands
    // overwrites it with SUCCESS. An unknown word or too few arguments therefore leads to the
    // usage text.
    int status = VtzcliMain.SYNTAX_ERROR;

    // arguments from the command line
    int ptr    = 0; // argument index
    // The command word is always at index 0. Its operands start at optPtr, which moves from 1 to 2
    // when the second argument is -l.
    int optPtr = 1; // option index
    int opts   = 0; // number of options


    //get number of arguments
    for (int i=0; i<args.length; i++)
    {
      // Empty strings are not counted, so a trailing empty argument does not count as an operand.
      if (args[i].length() !=0 )
        m_iNumArgs++;
    }

    // With a single argument only login and logout are accepted; every other command needs at
    // least an object name.
    if ( m_iNumArgs == 1 )
    {
      if (args[ptr].equals("login")) {
        m_commandType = VtzcliMain.LOGIN;
        status = VtzcliMain.SUCCESS;
      }
      else if (args[ptr].equals("logout")) {
        m_commandType = VtzcliMain.LOGOUT;
        status = VtzcliMain.SUCCESS;
      }
    }
    else if (m_iNumArgs >= 2)
    {
      // -l turns on the echo of progress text in the callbacks. It is recognised only as exactly
      // the second argument.
      if (args[optPtr].equals("-l"))
      {
        m_logging = true;
        optPtr    = optPtr+1;
      }

      if (args[ptr].equals("capture"))
      {
        // Example: capture -l myplan has three arguments and optPtr 2, so 3 >= 3 passes and myplan
        // becomes the object name.
        if (m_iNumArgs >= optPtr+1)
        {
        m_commandType = VtzcliMain.CAPTURE;
        m_objName = stripQuotes(args[optPtr]);
        status = VtzcliMain.SUCCESS;
        }
      }
      else if (args[ptr].equals("compare"))
      {
        if (m_iNumArgs >= optPtr+1)
        {
          m_commandType = VtzcliMain.COMPARE;
          m_objName = stripQuotes(args[optPtr]);
          status = VtzcliMain.SUCCESS;
        }
      }
      else if (args[ptr].equals("generate"))
      {
        // generate and execute need both a plan name and a destination, hence optPtr+2. For
        // example, generate plan db1 gives 3 >= 3.
        if (m_iNumArgs >= optPtr+2)
        {
        m_commandType = VtzcliMain.GENERATE;
        m_objName = stripQuotes(args[optPtr]);
        m_destName = stripQuotes(args[optPtr+1]);
        status = VtzcliMain.SUCCESS;
      }
    }
      else if (args[ptr].equals("execute"))
      {
        if (m_iNumArgs >= optPtr+2)
        {
        m_commandType = VtzcliMain.EXECUTE;
        m_objName = stripQuotes(args[optPtr]);
        m_destName = stripQuotes(args[optPtr+1]);
        // Arguments after the destination are read as execute options, and their result becomes
        // the status. A bad -d, -s or -e value therefore makes the whole command a syntax error.
        status = processExecuteOptions(optPtr+2, args);
        }
      }
      else if (args[ptr].equals("report"))
      {
        m_commandType = VtzcliMain.REPORT;
      }
      else if (args[ptr].equals("login")) {
        m_commandType = VtzcliMain.LOGIN;
        status = VtzcliMain.SUCCESS;
      }
      else if (args[ptr].equals("logout")) {
        m_commandType = VtzcliMain.LOGOUT;
        status = VtzcliMain.SUCCESS;
      }
    }

    if (status == VtzcliMain.SUCCESS)
    {
      // Index of the last counted argument. A -ID suffix there, matched case-insensitively,
      // selects an alternate set of registry keys.
      int last = m_iNumArgs - 1;

      /*
       * alternate connect info
       */
      if (last >= 0)
        if (args[last].toUpperCase().startsWith("-ID"))
        {
          // Quotes are stripped before the three prefix characters are cut off. For example,
          // -IDprod yields the suffix prod and keys such as OCMCLI.USERprod.
          m_transName = stripQuotes(args[last]).substring(3);

          // The keys are suffixed here, before any registry access, so login, logout and every
          // other command use the same suffixed set.
          VTZCLI_USER = VTZCLI_USER+m_transName;
          VTZCLI_SID = VTZCLI_SID+m_transName;
          VTZCLI_PWD = VTZCLI_PWD+m_transName;
          VTZCLI_LOGON_MODE = VTZCLI_LOGON_MODE+m_transName;
        }
    }

    return status;
  }

  /**
   * Removes one pair of surrounding double quotes and turns each doubled quote inside into a
   * single one; any other string is returned unchanged. For example, "a""b" becomes a"b: at index
   * 2 the next character is also a quote, so the index skips to 3 and one quote is appended.
   */
  private  String stripQuotes(String str)
  {
    if (str.startsWith("\"") && str.endsWith("\""))
    {
      int sz = str.length();
      StringBuffer buf = new StringBuffer(sz - 2);

      for (int j = 1; j < sz - 1; j++)
      {
        char ch = str.charAt(j);

        // When a quote is followed by another quote, the loop index skips the second one, so only
        // one quote reaches the buffer.
        if (ch == '\"' && str.charAt(j + 1) == '\"')
          j++;

        buf.append(ch);
      }
      return new String(buf);
    }
    else
    {
      return str;
    }
  }

  /**
   * Recursively reads one option per position from opt up to m_iNumArgs and returns SUCCESS when
   * opt reaches the count. A recognised -d, -s or -e prefix with an unknown value is a syntax
   * error. An argument with none of these prefixes, such as a trailing -ID, is skipped. Example:
   * execute p db -dbackward -eundo has count 5; opt 3 sets BACKWARD, opt 4 sets UNDO, and opt 5
   * returns SUCCESS.
   */
  private int processExecuteOptions(int opt, String[] args)
  {
    if (m_iNumArgs == opt)
      return VtzcliMain.SUCCESS;
    else if (m_iNumArgs > opt)
    {
      if (args[opt].startsWith("-d"))
      {
        if (args[opt].equals("-dforward"))
        {
          m_execDirection  = FORWARD;
        }
        else if (args[opt].equals("-dbackward"))
        {
          m_execDirection = BACKWARD;
        }
        else if (args[opt].equals("-dcleanup"))
        {
          m_execDirection = CLEANUP;
        }
        else
          return VtzcliMain.SYNTAX_ERROR;
      }
      else if (args[opt].startsWith("-s"))
      {
        if (args[opt].equals("-sexit"))
        {
          m_onSuccess = EXIT;
        }
        else if (args[opt].equals("-scleanup"))
        {
          // -scleanup maps to KEEP, which doExecute reads as a request for a cleanup run after a
          // successful forward run.
          m_onSuccess = KEEP;
        }
        else
          return VtzcliMain.SYNTAX_ERROR;
      }
      else if (args[opt].startsWith("-e"))
      {
        if (args[opt].equals("-eexit"))
        {
          m_onError = EXIT;
        }
        else if (args[opt].equals("-eundo"))
        {
          m_onError = UNDO;
        }
        else
          return VtzcliMain.SYNTAX_ERROR;
      }

      return processExecuteOptions(opt + 1, args);
    }

    return VtzcliMain.SYNTAX_ERROR;
  }

  /**
   * This is the heart of the main program.  It processes the arguments
   * and then takes action on them.
   *
   * @param args command line input arguments as they were passed to the
   *             java main method of the change plan
   * @return either success or the error code.
   */
  private int doit(String[] args) throws VxxInstantiationException, VxxIllegalAccessException, VxxClassNotFoundException
      ,InvalidLoginCredentialsException, ServiceInitException, BadParameterException
      ,VxxInvalidOEMKeyException, NoDomainException, VdbLostConnectionException
      ,VdbSQLException, VbozDestinationException, VboInsufficientInitException
      ,VboInitFailureException, InterruptedException, VboDataSourceUpdateException
      ,OmsClientVersionMismatchException, IOException, SecureCommException
      ,StandaloneRepUnavailException, InitException
  {
    // If parsing fails, the switch is skipped and the usage text is printed below.
    int status = processArgs(args);

    try
    {
      if (status == VtzcliMain.SUCCESS)
      {
        // run the command that the user selected
        status = VtzcliMain.SUCCESS;

        // capture, compare, generate and execute each log on first by calling doLogin inside their
        // method; report and logout do not log on.
        switch (m_commandType)
        {
          case CAPTURE  : status = doCapture();
          break;
          case COMPARE  : status = doCompare();
          break;
          case GENERATE : status = doGenerate();
          break;
          case EXECUTE  : status = doExecute();
          break;
          case REPORT   : status = doReport();
          break;
          case LOGIN    : status = doLogin();
          break;
          case LOGOUT   : status = doLogout();
          break;
          default       : status = VtzcliMain.SYNTAX_ERROR;
        }
      }

      // report the usage on syntax errors
      if (status == VtzcliMain.SYNTAX_ERROR)
        reportUsage();
    }
    finally
    {
      // logoff of the OMS if we were logged on earlier.
      if (m_VboDBServer != null)
        logoutOMS();
    }

    // The finally block above runs before this return and also when a command throws, so an
    // obtained back-end server is logged off in both cases; the exceptions then propagate to main.
    return status;
  }

  /**
   * Reports the usage of the command line tool.
   */
  private void reportUsage()
  {
    // Prints the usage lines from the Vtzcli bundle; the lines appear in the order of the message
    // ids listed here.
    System.out.println(m_msgs.getMessage("1001", false));
    System.out.println(m_msgs.getMessage("1002", false));
    System.out.println(m_msgs.getMessage("1003", false));
    System.out.println(m_msgs.getMessage("1004", false));
    System.out.println(m_msgs.getMessage("1005", false));
    System.out.println(m_msgs.getMessage("1006", false));
    System.out.println(m_msgs.getMessage("1007", false));
    System.out.println(m_msgs.getMessage("1008", false));
    System.out.println(m_msgs.getMessage("1009", false));
    System.out.println(m_msgs.getMessage("1010", false));
    System.out.println(m_msgs.getMessage("1011", false));
    System.out.println(m_msgs.getMessage("1015", false));
    System.out.println(m_msgs.getMessage("1013", false));
    System.out.println(m_msgs.getMessage("1014", false));
  }

  /**
   * Does the capture command.
   *
   * @return SUCCESS or any other command error.
   */
  private int doCapture() throws VxxInstantiationException, VxxIllegalAccessException, VxxClassNotFoundException
      ,InvalidLoginCredentialsException, ServiceInitException, BadParameterException
      ,VxxInvalidOEMKeyException, NoDomainException, VdbLostConnectionException
      ,VdbSQLException, VbozDestinationException, VboInsufficientInitException
      ,VboInitFailureException, InterruptedException, OmsClientVersionMismatchException
      ,SecureCommException, StandaloneRepUnavailException, InitException
   {
     // Logging on sets m_idlSession, m_repCred and m_username, which the query and the session
     // calls below depend on. A failed logon status is returned unchanged.
     int status = doLogin();
     if (status != VtzcliMain.SUCCESS )
       return status;

     // Looks up the plan by name and owner and uses only the first row: the plan id, and the
     // source database whose preferred credentials capture needs.
     String sqlStr = "select cp_id, cp_source_db from VBZ$CHANGE_PLANS where cp_name = ? and cp_user_name = ?";
     String[] binds = new String[2];
     binds[0] = m_objName;
     binds[1] = m_username;

     String[][] results = m_idlSession.executeQueryWithBinds(sqlStr, binds);
     Object rsmt = null;
     int id = -1;
     if (results.length != 0 )
     {
      id = Integer.parseInt(results[0][0]);
      String sourceDB = results[0][1];

      // Without preferred credentials for the source database, capture stops with
      // DEST_NO_PREF_CREDS before any back-end session is opened, so nothing needs releasing.
      VxxTargetCredentials prefCredsOMS = getPrefCredsOMS(sourceDB);
      if (prefCredsOMS == null)
      {
     	reportMsg("0014", sourceDB);
   		return VtzcliMain.DEST_NO_PREF_CREDS;
      }

      VboDBServer backEndDBServer = EMClient.getBackendVboDBServer();
      // Opens a back-end session as the repository schema and binds to the existing baseline
      // object, keyed by the plan id as a string.
      VdbCORBASession sess = backEndDBServer.getSession(m_repCred);
      org.omg.CORBA.Object bl = backEndDBServer.getExistingSessObject("oracle.sysman.vbo.vboz.VbozBaseline", sess, Integer.toString(id), -1);
      VbozBaseline baseline = VbozBaselineHelper.narrow(bl);

      // register the TIE objects
      VbozCaptureCallback tie = getCaptureTieObject();
      // The tie object is registered with the ORB before startCapture, so the back end can call
      // into this instance during the capture. The same wrapper is deregistered afterwards.
      if (EMClient.ORB()!=null) {
	    EMClient.ORB().register(tie);
      }

      baseline.setSpeed(true);
      baseline.startCapture(tie, m_username, prefCredsOMS);

      // Blocks in 100 ms sleeps until a callback such as captureDone or reportException sets
      // m_operationComplete.
      while (!m_operationComplete)
        Thread.sleep(100);

      if (EMClient.ORB()!=null) {
	    EMClient.ORB().deregister(tie);
      }

      // Releases the baseline object first, then the repository session, and finally closes the
      // session itself.
      backEndDBServer.release(baseline);
      backEndDBServer.releaseRepositorySession(sess);
      sess.close();
      rsmt = null;

      // m_impactLevel is still SUCCESS unless a callback changed it; reportException, for example,
      // makes it PROCESSING_ERROR.
      return m_impactLevel;
    }
    else
    {
      // The message names the missing object as user.name, and the run ends with
      // NO_BASELINE_ERROR.
      reportMsg("0005", m_username+"."+m_objName);
      return VtzcliMain.NO_BASELINE_ERROR;
    }
  }

  /**
   * Does the compare command.
   *
   * @return SUCCESS or any other command error.
   */
  private int doCompare() throws VxxInstantiationException, VxxIllegalAccessException, VxxClassNotFoundException
          ,InterruptedException, VboInitFailureException, ServiceInitException
          ,BadParameterException,VxxInvalidOEMKeyException
          ,NoDomainException, VdbLostConnectionException,VdbSQLException
          ,InvalidLoginCredentialsException, OmsClientVersionMismatchException
          ,VboDataSourceUpdateException, VboInsufficientInitException
          ,SecureCommException,  StandaloneRepUnavailException
          ,StandaloneRepUnavailException,  InitException
  {
    int status = doLogin();
    if (status != VtzcliMain.SUCCESS )
      return status;

    // Looks up the comparison id by name and owner, using the first matching row.
    String sqlStr = "select comparison_id from VBZ$COMPARISONS where name = ? and user_name = ?";
    String[] binds = new String[2];
    binds[0] = m_objName;
    binds[1] = m_username;

    String[][] results = m_idlSession.executeQueryWithBinds(sqlStr, binds);

    int id = -1;
    if (results.length != 0) {
      id = Integer.parseInt(results[0][0]);

      VboDBServer backEndDBServer = EMClient.getBackendVboDBServer();
      VdbCORBASession sess = backEndDBServer.getSession(m_repCred);
      org.omg.CORBA.Object c = backEndDBServer.getExistingSessObject("oracle.sysman.vbo.vboz.VbozComparison", sess, Integer.toString(id), -1);
      VbozComparison comparison = VbozComparisonHelper.narrow(c);

      // set the log in credentials
      VxxTargetCredentials leftCred = m_repCred;
      // A side with no owner is looked up by its name as a target and needs the current user's
      // preferred credentials for it. A side with an owner reuses the repository credentials.
      String leftOwner = comparison.getLeftOwner();
      if (leftOwner == null || "".equals(leftOwner))
      {
        leftCred = getPrefCredsOMS(comparison.getLeftName());
        // Before the early return, the comparison object and the sessions are released in the same
        // order as on the normal path.
        if (leftCred == null)
        {
        	reportMsg("0014", comparison.getLeftName());
        	backEndDBServer.release(comparison);
        	backEndDBServer.releaseRepositorySession(sess);
        	sess.close();
        	return VtzcliMain.DEST_NO_PREF_CREDS;
        }
      }

      VxxTargetCredentials rightCred = m_repCred;
      String rightOwner = comparison.getRightOwner();
      if (rightOwner == null || "".equals(rightOwner))
      {
      rightCred = getPrefCredsOMS(comparison.getRightName());
      if (rightCred == null)
      {
      	reportMsg("0014", comparison.getRightName());
      	backEndDBServer.release(comparison);
      	backEndDBServer.releaseRepositorySession(sess);
      	sess.close();
      	return VtzcliMain.DEST_NO_PREF_CREDS;
      }
      }

      // Both credential sets are handed to the comparison before it starts, so the back end can
      // reach each side.
      comparison.setComparisonCreds(leftCred, rightCred);


      // register the TIE objects
      VbozComparisonStatusCallback tie = this.getComparisonTieObject();
      if (EMClient.ORB()!=null) {
     	EMClient.ORB().register(tie);
      }

      comparison.setSpeed(true);
      comparison.startComparison(tie, m_username);

      // Waits in 100 ms steps until comparisonDone, reportException or updateCurrentStatus sets
      // the completion flag.
      while (!m_operationComplete)
        Thread.sleep(100);

      if (EMClient.ORB()!=null) {
	    EMClient.ORB().deregister(tie);
      }

      // The result is saved only after completion has been signalled, and before the comparison
      // object is released.
      comparison.saveComparisonResult();

      backEndDBServer.release(comparison);
      backEndDBServer.releaseRepositorySession(sess);
      sess.close();
      c = null;

      // Returns the impact level recorded by the callbacks, SUCCESS if none changed it.
      return m_impactLevel;
    }
    else
    {
      reportMsg("0006", m_username+"."+m_objName);
      return VtzcliMain.NO_COMPARISON_ERROR;
    }
  }

  /**
   * Does the generate command.
   *
   * @return SUCCESS or any other command error.
   */
  private int doGenerate() throws VxxInstantiationException, VxxIllegalAccessException, VxxClassNotFoundException
          ,ServiceInitException, InvalidLoginCredentialsException
          ,BadParameterException, VxxInvalidOEMKeyException
          ,NoDomainException, VdbLostConnectionException
          ,VdbSQLException, VboInsufficientInitException
          ,VboInitFailureException, InterruptedException, OmsClientVersionMismatchException
          , SecureCommException,  StandaloneRepUnavailException, InitException
  {
    int status = doLogin();
    if (status != VtzcliMain.SUCCESS )
      return status;

    // Destination credentials are checked first, using the destination name as typed on the
    // command line, before any repository query.
    VxxTargetCredentials prefCredsOMS = getPrefCredsOMS(m_destName);
    if (prefCredsOMS == null)
    {
      reportMsg("0014", m_destName);
      return VtzcliMain.DEST_NO_PREF_CREDS;
    }

    String sqlStr = "select cp_id, cp_source_db from VBZ$CHANGE_PLANS where cp_name = ? and cp_user_name = ?";
    String[] binds = new String[2];
    binds[0] = m_objName;
    binds[1] = m_username;

    String[][] results = m_idlSession.executeQueryWithBinds(sqlStr, binds);

    int id = -1;
    Object cp = null;
    if (results.length != 0)
    {
      id = Integer.parseInt(results[0][0]);

      String source = results[0][1];
      // When a destination stored for this plan matches the typed name case-insensitively, the
      // stored spelling replaces it. For example, DB1 typed for a destination stored as db1
      // becomes db1, and that spelling is used in the object key below.
      sqlStr = "select unique db_name from VBZ$DESTINATIONS where cp_id = ? and UPPER( db_name ) = UPPER( ? )";
      binds[0] = Integer.toString(id);
      binds[1] = m_destName;

      results = m_idlSession.executeQueryWithBinds(sqlStr, binds);

      if (results.length != 0)
       m_destName = results[0][0];

      VboDBServer backEndDBServer = EMClient.getBackendVboDBServer();
      VdbCORBASession sess = backEndDBServer.getSession(m_repCred);
      VbozDestination tran;
      try
      {
          // The destination object key is the plan id, -1 and the destination name joined by dots,
          // for example 42.-1.db1 for plan 42.
          org.omg.CORBA.Object d = backEndDBServer.getExistingSessObject("oracle.sysman.vbo.vboz.VbozDestination", sess, (new StringBuffer().append(id).append(".").append(-1).append(".").append(m_destName)).toString(), -1);
          m_vbozDest = VbozDestinationHelper.narrow(d);
          tran = m_vbozDest;

          tran.setPlanId( id );
          tran.setDestinationCredentials(prefCredsOMS);

          tran.init(-1);

          // Source credentials are fetched only after the destination has been initialised. If
          // they are missing, the destination and both session handles are released before
          // returning.
          VxxTargetCredentials sourceCredsOMS = getPrefCredsOMS(source);
          if (sourceCredsOMS == null)
          {
            reportMsg("0014", source);
            backEndDBServer.release(tran);
            backEndDBServer.releaseRepositorySession(sess);
            sess.close();
          	return VtzcliMain.DEST_NO_PREF_CREDS;
          }

          tran.setSourceCredentials(sourceCredsOMS);

          // register the TIE object
          VbozTranslatorStatusCallback tie = this.getGenerateTieObject();
          if (EMClient.ORB()!=null) {
           EMClient.ORB().register(tie);
          }

          // Generation reports through the translator callback registered just above, and its
          // terminal state ends the wait below.
          tran.startTranslation(tie, m_username);

          while (!m_operationComplete)
            Thread.sleep(100);

          if (EMClient.ORB()!=null) {
            EMClient.ORB().deregister(tie);
          }
          backEndDBServer.release(tran);
          tran = null;
          // The outcome comes from updateCurrentStatus: state 1 gives SUCCESS, and states 2 to 4
          // give codes 10 to 12.
          status = m_impactLevel;
        }
      catch (VbozDestinationException vde)
      {
    	 // On a destination failure the message names user.plan/destination, and the repository
    	 // session is still released after the catch.
    	 reportMsg("0013", ((m_username) +"." + m_objName+"/"+m_destName));
    	 status = VtzcliMain.DESTINATION_EXCEPTION;
      }

      backEndDBServer.releaseRepositorySession(sess);
      sess.close();
      cp = null;

      return status;
    }
    else
    {
      // No plan with this name exists for the user, so NO_PLAN_ERROR is returned after the
      // message.
      reportMsg("0007", m_username+"."+m_objName);
    return VtzcliMain.NO_PLAN_ERROR;
  }
  }

  /**
   * Does the execute command.
   *
   * @return SUCCESS or any other command error.
   */
  private int doExecute() throws VxxInstantiationException, VxxIllegalAccessException, VxxClassNotFoundException
      ,InvalidLoginCredentialsException, ServiceInitException, BadParameterException
      ,VxxInvalidOEMKeyException, NoDomainException, VdbLostConnectionException
      ,VdbSQLException, VboInsufficientInitException, VboInitFailureException
      ,InterruptedException, OmsClientVersionMismatchException, IOException
      ,SecureCommException,  StandaloneRepUnavailException, InitException
  {
    int status = doLogin();
    if (status != VtzcliMain.SUCCESS )
      return status;

    // As in doGenerate, destination credentials are checked first, and the destination name is
    // then normalised to its stored spelling.
    VxxTargetCredentials prefCredsOMS = getPrefCredsOMS(m_destName);
    if (prefCredsOMS == null)
    {
      reportMsg("0014", m_destName);
      return VtzcliMain.DEST_NO_PREF_CREDS;
    }

    String sqlStr = "select cp_id, cp_source_db from VBZ$CHANGE_PLANS where cp_name = ? and cp_user_name = ?";
    String[] binds = new String[2];
    binds[0] = m_objName;
    binds[1] = m_username;

    String[][] results = m_idlSession.executeQueryWithBinds(sqlStr, binds);
    Object cp = null;
    int id = -1;

    if (results.length != 0)
    {
      id = Integer.parseInt(results[0][0]);

      String source = results[0][1];
      // The same case-insensitive normalisation of the destination name as in doGenerate, so the
      // object key uses the stored spelling.
      sqlStr = "select unique db_name from VBZ$DESTINATIONS where cp_id = ? and UPPER( db_name ) = UPPER( ? )";
      binds[0] = Integer.toString(id);
      binds[1] = m_destName;

      results = m_idlSession.executeQueryWithBinds(sqlStr, binds);

      if (results.length != 0)
       m_destName = results[0][0];

      VboDBServer backEndDBServer = EMClient.getBackendVboDBServer();
      VdbCORBASession sess = backEndDBServer.getSession(m_repCred);
      try {
     	  org.omg.CORBA.Object d = backEndDBServer.getExistingSessObject("oracle.sysman.vbo.vboz.VbozDestination", sess, (new StringBuffer().append(id).append(".").append(-1).append(".").append(m_destName)).toString(), -1);
          m_vbozDest = VbozDestinationHelper.narrow(d);

          // The cached execution callback is handed to the destination before init. The same
          // instance is later passed to startScriptExecution and getExecutionThread.
          m_vbozDest.setClientObject(this.getTieObject());
          m_vbozDest.setPlanId(id);
          m_vbozDest.setDestinationCredentials(prefCredsOMS);
          m_vbozDest.init(-1);

          // Current states 6, 7 and 8 make the run stop with SCRIPT_ALREADY_EXECUTING_ERROR after
          // the objects are released, so a second run does not start over one in progress.
          m_currState = m_vbozDest.executing(m_vbozDest.getCurrentHistoryId());
          if (m_currState == 6 || m_currState == 7 || m_currState == 8)
          {
            reportMsg("0008");
            backEndDBServer.release(m_vbozDest);
            backEndDBServer.releaseRepositorySession(sess);
            sess.close();
            return VtzcliMain.SCRIPT_ALREADY_EXECUTING_ERROR;
          }

          // The first run uses the direction given on the command line. m_execSuccess is read
          // after the wait, so it holds whatever stopScriptExecution last stored.
          executeScript(m_vbozDest, prefCredsOMS);
          this.waitForExecutionCompletion();

          if (m_execSuccess != VtzcliMain.SUCCESS)
          {
            reportMsg("2002");
          }

          // After a successful forward run with KEEP, a cleanup run follows, and its outcome
          // replaces m_execSuccess. For example, execute p db -scleanup runs proceed and then
          // cleanup. The options are set to EXIT before the follow-up.
          if (m_execSuccess == VtzcliMain.SUCCESS && m_onSuccess == KEEP)
          {
            if (m_execDirection == FORWARD)
            {
              reportMsg("2008");

              m_execDirection = CLEANUP;
              m_onSuccess     = EXIT;
              m_onError       = EXIT;

              executeScript(m_vbozDest, prefCredsOMS);
              waitForExecutionCompletion();

              if (m_execSuccess == VtzcliMain.SUCCESS)
                reportMsg("2005");
              else
                reportMsg("2003");
            }
          }
          else if (m_execSuccess != VtzcliMain.SUCCESS && m_onError == UNDO && m_execDirection != CLEANUP)
          {
            // With -eundo, a failed forward run is followed by a backward run that reverts it; a
            // failed cleanup run is excluded by the direction check.
            reportMsg("2009");

            m_execDirection = BACKWARD;
            m_onSuccess     = EXIT;
            m_onError       = EXIT;

            executeScript(m_vbozDest, prefCredsOMS);
            waitForExecutionCompletion();

            if (m_execSuccess == VtzcliMain.SUCCESS)
              reportMsg("2006");
            else
              reportMsg("2004");
          }

          // The destination object is released only on the normal path; the repository session is
          // released after the catch in both cases.
          backEndDBServer.release(m_vbozDest);

        }
      catch (VbozDestinationException vde)
      {
        // The destination's reason text is appended on a new line, and m_execSuccess becomes
        // DESTINATION_EXCEPTION, so that is the value returned.
        reportMsg("0013", (m_username +"."+m_objName+"/"+m_destName+ " \n" + vde.reason));
        m_execSuccess = VtzcliMain.DESTINATION_EXCEPTION;
      }

      backEndDBServer.releaseRepositorySession(sess);
      sess.close();
      cp = null;

      // Returns the outcome of the last run. A failed forward run followed by a successful undo
      // therefore returns SUCCESS, because stopScriptExecution overwrote EXECUTION_ERROR.
      return m_execSuccess;
    }
    else
    {
      reportMsg("0007", m_username+"."+m_objName);
    return VtzcliMain.NO_PLAN_ERROR;
    }
  }

  /**
   * Polls the destination every 100 ms with the cached callback until it reports no running
   * execution thread. An interrupt ends the wait early and is swallowed.
   */
  private void waitForExecutionCompletion()
  {
    try
    {
      while (m_vbozDest.getExecutionThread(getTieObject()))
        Thread.sleep(100);
    }
    catch (InterruptedException e){ }
  }

  /**
   * Does the report command.
   *
   * @return SUCCESS or any other command error.
   */
  private int doReport()
  {
    // Not Implemented Yet
    reportMsg("0004");
    // Prints message 0004 and returns PROCESSING_ERROR without logging on.
    return VtzcliMain.PROCESSING_ERROR;
  }


  /**
   * The whole logon, from stored credentials or the dialog, is done by getEMClientObject.
   */
  private int doLogin() throws InvalidLoginCredentialsException, ServiceInitException, BadParameterException,
                               VxxInvalidOEMKeyException, NoDomainException, OmsClientVersionMismatchException,
                               SecureCommException, VdbLostConnectionException, VdbSQLException,
                               StandaloneRepUnavailException, InitException
  {
    return getEMClientObject();
  }

  private int doLogout() throws InvalidLoginCredentialsException, ServiceInitException, BadParameterException,
                                VxxInvalidOEMKeyException, NoDomainException, OmsClientVersionMismatchException,
                                SecureCommException, VdbLostConnectionException, VdbSQLException,
                                StandaloneRepUnavailException, InitException
  {
    // Removes the stored logon under the current key set, including any -ID suffix, and saves the
    // registry.
    int status = VtzcliMain.SUCCESS;
    try
    {
      ClientConfigPropertiesRegistry registry = ClientConfigPropertiesRegistry.getInstance();

      // The user, service and password values are blanked before their keys are removed; the logon
      // mode key is only removed.
      registry.put(VTZCLI_USER, "");
      registry.put(VTZCLI_SID, "");
      registry.put(VTZCLI_PWD, "");

      registry.removeKey(VTZCLI_USER);
      registry.removeKey(VTZCLI_SID);
      registry.removeKey(VTZCLI_PWD);
      registry.removeKey(VTZCLI_LOGON_MODE);

      // Only a successful save gives SUCCESS; I/O and registry errors are traced and produce
      // PROCESSING_ERROR and the usage text.
      registry.saveRegistry();
    }
    catch (IOException ie)
    {
      VxxtTRACE.out(ie);
      status = VtzcliMain.PROCESSING_ERROR;
    }
    catch (InvalidKeyException invalidkey)
    {
      // An invalid key is only traced and leaves the status at SUCCESS.
      VxxtTRACE.out(invalidkey);
    }
    catch (RegistryException re)
    {
      VxxtTRACE.out(re);
      status = VtzcliMain.PROCESSING_ERROR;
    }
    catch (NotFoundException nfe)
    {
      // A missing key prints message 2022 with the -ID suffix and returns at once, without the
      // usage text.
      System.out.println ("\n");
      reportMsg("2022", m_transName);
      return VtzcliMain.PROCESSING_ERROR;
    }

    if (status != VtzcliMain.SUCCESS)
      reportUsage();

    return status;
  }

  private int getEMClientObject() throws SecureCommException, StandaloneRepUnavailException,
                                         OmsClientVersionMismatchException, ServiceInitException,
                                         VxxInvalidOEMKeyException, NoDomainException,
                                         InvalidLoginCredentialsException, VxxInvalidOEMKeyException,
                                         InitException, VdbSQLException, VdbLostConnectionException,
                                         BadParameterException
  {
      // Reads the user, service, encrypted password and logon mode from the registry, then logs on
      // according to the mode. If reading fails, or the user or password is empty, it opens the
      // logon dialog and, on success, stores the credentials it obtained.
      int status = VtzcliMain.SUCCESS;

      Exception ex = null;
      String passwd = null;

      try
      {
          // The client must exist before any logon path, because silent login, the dialog and
          // loginStandAloneRepository all use it.
          m_client = new EMClient(new ApplicationName("oracle.com", "Change Manager App"));

          VxxdCrypt decryptObj = new VxxdCrypt();

          ClientConfigPropertiesRegistry registry = ClientConfigPropertiesRegistry.getInstance();
          m_username = registry.get(VTZCLI_USER);
          m_service  = registry.get(VTZCLI_SID);

          /* Decrypt  passwd */
          String encPass  = registry.get(VTZCLI_PWD);
          // The stored password is an ASCII encoding of encrypted bytes. It is decrypted with the
          // upper-cased user name as key and trimmed, the reverse of saveCredentials.
          byte[] bytePass = VxxxString.asciiStringToByteArray(encPass);
          String strKey   = m_username;
          byte [] password_byte  =  decryptObj.decryptAsByteArray(bytePass, strKey.toUpperCase().getBytes());
          m_password = (new String(password_byte)).trim();

          // The value has the form mode[,domain]. For example, 1,mydomain gives m_mode 1 and
          // m_domain mydomain, while an empty string leaves m_mode at 2.
          String mode = registry.get(VTZCLI_LOGON_MODE);

          StringTokenizer tokens = new StringTokenizer(mode, ",");

          if ( tokens.countTokens() > 0 )
          {
            m_mode = Integer.parseInt(tokens.nextToken());
            if (tokens.hasMoreTokens())
              m_domain = tokens.nextToken();
          }
      }
      catch (IOException ioe)
      {
        ex = ioe;  // need to show the registry I/O error first
        VxxtTRACE.out(ioe);
      }
      catch (NotFoundException nfe)
      {
        // Any registry failure is recorded in ex, which sends the flow to the logon dialog below
        // instead of a stored-credential logon.
        ex = nfe;
      }
      catch (InvalidKeyException ike)
      {
        ex = ike;  // need to let the user know that the password isn't a valid key
        VxxtTRACE.out(ike);
      }
    catch (RegistryException re)
    {
      ex = re;
      VxxtTRACE.out(re);
    }
    catch (BadParameterException bpe)
    {
      ex = bpe;
      VxxtTRACE.out(bpe);
    }

    // use the stored logon mode: local repository, OMS, or the launcher
    if (ex == null && !m_username.equals("") && !m_password.equals("") )
    {
      if (m_mode == 0)
      {
        // Mode 0 builds repository credentials directly from the stored user, password and
        // service, with no OMS login.
        status = loginStandAloneRepository(true);
      }
      else if (m_mode == 1)
      {
        // Mode 1 logs on to OMS silently with the stored values and domain, then derives the
        // repository credentials from that session.
        if (!m_client.silentLogin(m_username, m_password,  m_domain) )
        {
          reportMsg("0003");
          return VtzcliMain.OMS_LOGIN_ERROR;
        }
        status = getRepCredsOMS();
      }
      else
      {
        // Any other mode opens the dialog but does not store the credentials it returns.
        status = doLaunch();
      }
    }
    else
    {
      // Reached after a registry error, or when the stored user or password is empty; only a
      // successful dialog is saved.
      status = doLaunch();
      if (status == VtzcliMain.SUCCESS)
      {
        saveCredentials();
      }
    }

    // A logon path that produced no repository credentials is reported as OMS_LOGIN_ERROR,
    // whatever status it returned.
    if (m_repCred == null)
      status = OMS_LOGIN_ERROR;

    return status;
  }

  private void saveCredentials()
  {
    // Writes the user and service, then the password encrypted with the upper-cased user name and
    // encoded as an ASCII string, matching the decryption in getEMClientObject. Errors are only
    // traced, so a failed save does not change the command's status.
    Exception ex = null;
    String passwd = null;

    VxxdCrypt crpt = new VxxdCrypt();

    byte[] encPasswd;
    String  clearPasswd = null;

    try
    {
      ClientConfigPropertiesRegistry registry = ClientConfigPropertiesRegistry.getInstance();

      registry.put(VTZCLI_USER, m_username);
      registry.put(VTZCLI_SID, m_service);

      String strKey      = m_username;
      encPasswd          = crpt.encryptAsByteArray(m_password, strKey.toUpperCase());
      passwd             = ( VxxxString.byteArrayToAsciiString(encPasswd));
      registry.put(VTZCLI_PWD, passwd);

      registry.saveRegistry();
    }
    catch (IOException e)
    {
      VxxtTRACE.out(e);
    }
    catch (InvalidKeyException invalidkey)
    {
      VxxtTRACE.out(invalidkey);
    }
    catch (RegistryException re)
    {
      VxxtTRACE.out(re);
    }
  }


  private int doLaunch() throws SecureCommException, StandaloneRepUnavailException,
                                OmsClientVersionMismatchException, ServiceInitException,
                                VxxInvalidOEMKeyException, NoDomainException,
                                InvalidLoginCredentialsException, VxxInvalidOEMKeyException, InitException,
                                VdbSQLException, VdbLostConnectionException, BadParameterException
  {
    // Shows the logon dialog in a frame that carries the application icon when the image bundle
    // provides one. A false result from the dialog gives PROCESSING_ERROR.
    String title = m_msgs.getMessage("2021", false);

    BufferedFrame frame = new BufferedFrame();
    ImageBundle imgbundle = new ImageBundle( "Vtz" );
    Image applicationImage = imgbundle.getImage( "2010" );

    if( applicationImage != null )
    {
      frame.setIconImage( applicationImage );
    }

    boolean bb = VtzcliLogonUtility.launch(frame, title, false, title, m_client);
    if (!bb)
      return VtzcliMain.PROCESSING_ERROR;

    //
    //determine mode, local or OMS and get the appropriate credentials
    //
    if (m_client.wasAlternateLogin())
    {
        // handle alternate logon (local repository)
        loginStandAloneRepository(false);
        // An alternate logon means the standalone repository. Its credentials are copied into the
        // user, password and service fields that saveCredentials stores, with the user name
        // upper-cased.
        if (m_repCred == null)
          return VtzcliMain.OMS_LOGIN_ERROR;
        m_username = (m_repCred.username).toUpperCase();
        m_password  = m_repCred.password;
        m_service   = m_repCred.service;

    } else
    {
       // Otherwise the OMS session supplies the repository credentials, the user name and the
       // domain, and the dialog supplies the password.
       getRepCredsOMS();
       m_username  =  (m_client.getSessionUsername());
       m_password  =  (VtzcliLogonUtility.getPassword());
       m_domain    =  (m_client.getDomainName());
    }
    // getEMClientObject still checks m_repCred after this returns.
    return VtzcliMain.SUCCESS;
    }

  private int getRepCredsOMS() throws VxxInvalidOEMKeyException, InitException, SecureCommException
  {
    // The back-end server is fetched once and kept for later sessions and for the logoff in doit.
    if (m_VboDBServer == null )
      m_VboDBServer = EMClient.getBackendVboDBServer();

    // Opens a repository session with the OMS session key; the repository credentials are built
    // from its user, password, role and service.
    m_idlSession  = new VdbIDLSession(m_VboDBServer.getRepositorySession( m_client.getSessionKey() ));

    // The JDBC_PROTOCOL system property defaults to thin:. getConnectDescriptor uses it only when
    // the service string is empty.
    String protocol = System.getProperty("JDBC_PROTOCOL");
    if (protocol == null)
      protocol = "thin:";

    // The service is turned into a connect descriptor; for example, host:1521:sid becomes a full
    // DESCRIPTION string.
    m_repCred = new VxxTargetCredentials(m_idlSession.getUsername(),
                                         m_idlSession.getPassword(),
                                         getConnectDescriptor(m_idlSession.getService(), protocol, true),
                                         m_idlSession.getRole(),
                                         Locale.getDefault().toString());

    return VtzcliMain.SUCCESS;
  }

  /**
   * This method performs the login to the standalone repository.
   *
   * @return VtzcliMain.SUCCESS
   */
  private int loginStandAloneRepository(boolean bLocal) throws InvalidLoginCredentialsException, ServiceInitException, BadParameterException,
                                                               VxxInvalidOEMKeyException, NoDomainException, OmsClientVersionMismatchException,
                                                               SecureCommException, VdbLostConnectionException, VdbSQLException,
                                                               StandaloneRepUnavailException
  {
    // Marks the client as alternately logged on, which getPrefCredsOMS reads to skip the second
    // target-type lookup.
    m_client.setAlternateLogin(true);

    if (bLocal)
  {
    // When bLocal is true the stored values are used; otherwise the standalone repository
    // information is looked up, and the result may be null.
    m_repCred = new VxxTargetCredentials(m_username, m_password, m_service, "", Locale.getDefault().toString());
  }
  else
  {
    m_repCred = StandaloneRepository.getStandaloneReposInfo(VtzApp.OCM_PRODUCT_NAME, VtzApp.OCM_PRODUCT_VERSION);
  }

    if (m_VboDBServer == null )
      m_VboDBServer = EMClient.getBackendVboDBServer();

    String protocol = System.getProperty("JDBC_PROTOCOL");
    if (protocol == null)
      protocol = "thin:";

  // A session is opened only when credentials exist. SUCCESS is returned either way, and the null
  // check is left to the callers.
  if (m_repCred != null)
  {
    m_idlSession = getVboSession(m_repCred);
  }

    return VtzcliMain.SUCCESS;
  }


  private VdbIDLSession getVboSession( VxxTargetCredentials cred )
    throws VdbSQLException, VdbLostConnectionException
  {
    String sess_id = "";
    VdbIDLSession idlSess = null;

    // Returns null when no back-end server has been obtained.
    if (m_VboDBServer != null)
    {
      VdbCORBASession corbaSess = m_VboDBServer.getSession( cred );
      idlSess = new VdbIDLSession(corbaSess);
    }

    return idlSess;
  }

  /**
   * Releases the repository session and uses EMClient to perform the logout.
   */
  private void logoutOMS() throws VdbSQLException, VdbLostConnectionException
  {
    // Logout by releasing the server and EMClient object
    if (m_idlSession != null )
    {
        // The repository session is released to the server, then closed and cleared, so a second
        // call skips this block.
        VdbCORBASession serverSession = m_idlSession.getCORBASession();
        m_VboDBServer.releaseRepositorySession(serverSession);
        m_idlSession.close();
        m_idlSession = null;
    }

    // The client logout runs even when no repository session was open.
    m_client.logout();

  }

  /**
   *  formats and returns the connect string for jdbc thin driver connections
   *
   *  @param connect         host:port:sid or a native descriptor
   *  @param protocol        jdbc protocol
   *  @param allowDescriptor JDBC allows a native descriptor
   */
  private static String getConnectDescriptor(   java.lang.String connect, java.lang.String protocol, boolean allowDescriptor )
  {
    // Splits host:port:sid into an address descriptor. A string with one colon is returned
    // unchanged. One with no colon is returned as it is when it starts with ( or allowDescriptor
    // is true, and otherwise null is returned. An empty or null connect with thin: gives a
    // descriptor for the local host, port 1521 and SID ORCL.
    int idxCol;
    String retdesc = null;
    String host, port, sid;
    int st, end;


    if ((connect != null) && (connect.length() > 0))
    {
      idxCol = connect.indexOf(":", 0);
      if (idxCol != -1)
      {
        st = 0;
        // Example: dbhost:1521:orcl gives host dbhost, port 1521 and SID orcl. Everything after
        // the second colon becomes the SID, further colons included.
        idxCol = connect.indexOf(":", st);
        host = connect.substring(st, idxCol);

        st = idxCol+1;
        idxCol = connect.indexOf(":", st);
        if (idxCol == -1)
          return connect;
        port = connect.substring(st, idxCol);

        st = idxCol + 1;
        sid  = connect.substring(st);

        retdesc = buildConnectNVPair(host, port, sid);
      }
      else if (connect.charAt(0) == '(' || allowDescriptor)
                retdesc = connect;
    }
    else
    {
        if (protocol.equals("thin:"))
        {
          InetAddress localAddrObj;
          String hostname = "";
          try
          {
            // The local host name is used, falling back to localhost when it cannot be resolved.
            localAddrObj = InetAddress.getLocalHost();
            hostname = localAddrObj.getHostName();
          }
          catch (UnknownHostException except)
          {
            hostname = "localhost";
          }

        /* sets host name to the connect descriptor retdesc */
        retdesc = buildConnectNVPair(hostname, "1521", "ORCL");
      }
    }

    return retdesc;
  }

  // PRIVATE static methods
  /**
   * routine to build URL connection string
   */
  private static String buildConnectNVPair( java.lang.String host, java.lang.String port, java.lang.String sid )
  {
    // Example: h, 1521 and X give
    // (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(Host=h)(Port=1521))(CONNECT_DATA=(SID=X))).
    return new String ( "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(Host=" +
      host + ")(Port=" + port + "))(CONNECT_DATA=(SID=" + sid + ")))" );
    }

  /**
   * Get the VxxTargetCredentials for a target.
   */
    private VxxTargetCredentials getPrefCredsOMS(String target)
   {
      // Looks the target up as a database and, after an OMS logon, then as a second node type. It
      // returns null if neither exists, if the user's preferred credential lacks a user name or
      // password, or if any lookup throws.
      try
      {
      Target baseNode = new Target(target, "oracle_sysman_database");
      Target node = null;
      try
      {
        node = m_client.getTargetManager().getNode(baseNode);
      }
      catch (InternalException ie)
      {
        // if the msg id doesn't match the ID then the throw the exception
        if (ie.getMessage().indexOf("VD-4505") != -1)
      {
            // An InternalException whose message contains VD-4505 counts as not found. Other
            // InternalExceptions are rethrown and caught by the generic handler below, which
            // returns null.
            node = null;
          }
          else
          {
          throw ie;
        }
      }
        // target should be allowed to be other node types
        try
        {
          if (node == null && m_client.wasAlternateLogin() == false)
          {
            // The second type is tried only when the first lookup found nothing and the logon was
            // not alternate. baseNode keeps the type that was last tried.
            baseNode.type = "oracle_sysman_ops";
            node = m_client.getTargetManager().getNode(baseNode);
          }
        }
        catch (InternalException ie)
        {
        // if the msg id doesn't match the ID then the throw the exception
        if (ie.getMessage().indexOf("VD-4505") != -1)
          {
              node = null;
            }
            else
            {
            throw ie;
          }
        }

        if (node == null)
          return null;

        User user = m_client.getUserManager().getCurrentUser();
        // Because baseNode holds the last type tried, the preferred credential and the TNS address
        // are read for that node type.
        PreferredCredential preferredcredential = user.getPreferredCredential(baseNode);
        // The user object is released as soon as the preferred credential has been read.
        user.release();

        String username = preferredcredential.getUsername();
        String password = preferredcredential.getPassword();

        if (username == null || password == null)
          return null;

        String targetServiceName = m_client.getTargetManager().getTNSAddress(baseNode);
        // The target's TNS address becomes the service, and the credential's target data fills the
        // role position of the credentials.
        return new VxxTargetCredentials(username,
                                        password,
                                        targetServiceName,
                                        preferredcredential.getTargetData(),
                                        Locale.getDefault().toString());
      }
      catch (NoDomainException ex)
      {
        // Each failure prints a stack trace. NoDomainException and the generic case also print
        // message 1341 from the Vtc bundle, and every case falls through to return null.
        ex.printStackTrace();
        MessageBundle m_msgs_vtc = MessageBundle.getMessageBundle("Vtc");
      String msg = m_msgs_vtc.getMessage("1341", false);
      System.out.println(msg);
      }
      catch (BadParameterException ex)
      {
        ex.printStackTrace();
      }
      catch (InitException ex)
      {
        ex.printStackTrace();
    }
      catch (Exception e)
      {
      e.printStackTrace();
        MessageBundle m_msgs_vtc = new MessageBundle("Vtc");
      String msg = m_msgs_vtc.getMessage("1341", false);
      System.out.println(msg);
    }
      return null;
    }

  public void  updateStatusText (int code, String text)
  {
    // Back-end progress text is echoed only with -l; the code argument is not used.
    if (m_logging)
      System.out.println(text);
  }

  public void  updateProgress (int histid, short state)
  {
    return;
  }

  public void  updateCurrentStatus (int histid, short state)
  {
    // Terminal states end the wait and set the result, each with its message: 1 gives SUCCESS, 2
    // GENERATED_WITH_WARNINGS, 3 GENERATED_WITH_ERRORS and 4 GENERATION_FAILED. Any other state
    // leaves m_operationComplete unchanged, so the caller keeps waiting.
    switch (state)
    {
      case 1 :
        m_impactLevel       = VtzcliMain.SUCCESS;
        System.out.println(m_msgs.getMessage("2019", false));
        m_operationComplete = true;
        break;
      case 2 :
          m_impactLevel       = VtzcliMain.GENERATED_WITH_WARNINGS;
          System.out.println(m_msgs.getMessage("0010", false));
          m_operationComplete = true;
          break;
      case 3 :
          m_impactLevel       = VtzcliMain.GENERATED_WITH_ERRORS;
          System.out.println(m_msgs.getMessage("0011", false));
          m_operationComplete = true;
          break;
      case 4 :
          m_impactLevel       = VtzcliMain.GENERATION_FAILED;
          System.out.println(m_msgs.getMessage("0012", false));
          m_operationComplete = true;
          break;
      default                            : break;
    }
    return;
  }

  public void captureDone(int captid)
  {
    // Ends the capture wait without changing m_impactLevel.
    m_operationComplete = true;
    return;
  }


  public void reportException(String  text)
  {
    // Prints the back-end text, then ends any pending wait with PROCESSING_ERROR as the result.
    reportMsg("2011", text);
    m_impactLevel = VtzcliMain.PROCESSING_ERROR;
    m_operationComplete = true;
    return;
  }

   public boolean setProgressPageText (String text)
  {
    // The comparison display callbacks print at most one line, and only with -l; each returns
    // false.
    if (m_logging)
      System.out.println("Progress: " + text);

    return false;
  }
  public boolean  setProgress (int value)
  {
    return false;
  }

   public boolean  updateStatus (String text)
  {
    if (m_logging)
      System.out.println("Status: " + text);

    return false;
  }
  public boolean  setP1Status (String text)
  {
    if (m_logging)
      System.out.println("Phase1 Status: " + text);

    return false;
  }
  public boolean  treeAddOrUpdateLeaf (int type, String schema, String name,  int flags, int state)
  {
    // Tree and detail-view updates have no console form and are ignored.
    return false;
  }
  public boolean  treeSetState (int type, String schema, String name, int state)
  {
    return false;
  }
  public void reportError (String text)
  {
    // Errors are printed whether or not -l was given, and they do not end a wait.
    reportMsg("2012", text);
    return;
  }
   public boolean  treeSort ()
  {
    return false;
  }
   public boolean  phase1Finished ()
  {
    if (m_logging)
      System.out.println("Finished Phase 1");

    return false;
  }
  public boolean  showContainerStatus (String text)
  {
    if (m_logging)
      System.out.println("Container Status: " + text);

    return false;
  }
  public boolean  setP1DBMessageArea (String text)
  {
    if (m_logging)
      System.out.println("P1 Message Area: + text");

    return false;
  }
  public boolean  setP1DBLeftCount (int count)
  {
    if (m_logging)
      System.out.println("P1 Left Count: + count");

    return false;
  }
  public boolean  setP1DBRightCount (int count)
  {
    if (m_logging)
      System.out.println("P1 Right Count: + count");

    return false;
  }
  public boolean  setPhase2Maximum (int maximum)
  {
    return false;
  }
  public boolean  setPhase2Current  (int current)
  {
    return false;
  }

  public boolean  setP2Status (String text)
  {
    if (m_logging)
      System.out.println("Phase 2 Status: " + text);

    return false;
  }

  public boolean  refreshDetailViewIfNeeded (int type, String schema, String name)
  {
    return false;
  }
   public boolean  treeApplyFilterToItem (int type, String schema, String name)
  {
    return false;
  }

   public void  comparisonDone ()
  {
    // Ends the comparison wait; m_impactLevel keeps whatever value it has.
    m_operationComplete = true;
    return;
  }
  public void setScopeSpec (byte scope[])
  {
    // Scope, options and names callbacks only print a marker line and keep nothing.
    System.out.println("******SETTING SCOPE SPEC*****");

    return;
  }
   public void setOptions (int options)
  {
    System.out.println("******SETTING OPTIONS***** " + options);

    return;
  }

   public void setNames (String dbname1, String user1, String target1, String dbname2, String user2, String target2)
  {
    System.out.println("******SETTING NAMES*****");

    return;
  }

  public void setNames (String leftOwner, String leftName, String rightOwner, String rightName, String comparisonName, String comparisonDescription, int leftVersionNo, int rightVersionNo)
  {
    // This names variant is accepted and ignored.
    return;
  }


  private void reportMsg(String msgid, String Token)
  {
    Object[] tokens = {Token};

    // Prints a message from the Vtzcli bundle with one substitution token.
    System.out.println(m_msgs.getMessage(msgid, false, tokens));

    return;
  }

  /**
   *  Formats and print message isolated from language specific stuff...
   */
  private void reportMsg(String msgid)
  {
    // Prints a message from the Vtzcli bundle that takes no token.
    System.out.println(m_msgs.getMessage(msgid, false));

    return;
  }



  public void setReadStart()
  {
    return;
  }


  public void setReadDone()
  {
    return;
  }

  // Callback objects through which the back end reports a capture, a comparison and a script
  // generation to this object.
  public VbozCaptureCallback getCaptureTieObject()
  {
    // Each call makes a fresh wrapper, so the caller must keep the returned object to deregister
    // the same one, as the command methods do.
    return new _tie_VbozCaptureCallback(this);
  }

  public VbozComparisonStatusCallback getComparisonTieObject()
  {
    return new _tie_VbozComparisonStatusCallback(this);
  }

  public VbozTranslatorStatusCallback getGenerateTieObject()
  {
    return new _tie_VbozTranslatorStatusCallback(this);
  }

  /**
   * Unlike the other factories, this one caches its wrapper, so every call returns the same
   * callback object.
   */
  public VbozScriptExecutionStatusCallback getTieObject()
  {
    if (m_scriptExecutionStatusCallback == null)
    {
      m_scriptExecutionStatusCallback = new _tie_VbozScriptExecutionStatusCallback(this);
    }
    else
    {
      return this.m_scriptExecutionStatusCallback;
    }
    return this.m_scriptExecutionStatusCallback;
  }

  // Execute the script.
  private void executeScript(VbozDestination vbozDest, VxxTargetCredentials sourceCredsOMS) throws IOException
          , VbozDestinationException, VboInsufficientInitException
  {
    Exception ex = null;

    // Tracing is initialised and the tcl shell path is read for each run.
    VtzApp.initTracing();

    String tclPath = VtzApp.getOraTclShPath();
    String action = "";

    // The direction picks the action word and m_execType: CLEANUP gives cleanup and 4, BACKWARD
    // gives revert and 3, and anything else gives proceed and 2.
    if (m_execDirection == CLEANUP )
        {
      action = " cleanup ";
          m_execType = 4;
        }
        else if (m_execDirection == BACKWARD)
        {
      action = " revert ";
          m_execType = 3;
      }
      else
        {
      action = " proceed ";
          m_execType = 2;
      }

    String execOptions = "";
    String serviceName = sourceCredsOMS.service;
    String username = sourceCredsOMS.username;
    String password = sourceCredsOMS.password;
    String oracle_sid = serviceName;
    // The connect string is user/password@service from the credentials passed in, for example
    // u/p@db1.
    String connect = (new StringBuffer().append(username).append("/").append(password).append("@").append(oracle_sid)).toString();
      // A new history entry is started before the script. Its id is what the status callbacks are
      // matched against, and the state read for it becomes m_currState.
      m_historyId = vbozDest.startingExecution(m_execType, this.m_username);
      m_currState = vbozDest.executing(m_historyId);
    String roleArg = sourceCredsOMS.role;
      // The script is started with the cached callback, and doExecute waits for it afterwards
      // through waitForExecutionCompletion.
      vbozDest.startScriptExecution(this.getTieObject(), tclPath, connect, " false ", action, roleArg);
  }

  public void reportError(int id, String text)
  {
      // Messages for any other history id are dropped.
      if (id != this.m_historyId)
        return;

          reportMsg("2012", text);

      return;
  }

  public void executionError(int historyId)
  {
      return;
  }

 public void stopScriptExecution(int id, boolean success)
  {
      // The outcome is recorded before the history check, so m_execSuccess reflects even a run
      // whose id does not match; only a matching run updates the stored state.
      short newStatus = -1;

      if (success)
      m_execSuccess = VtzcliMain.SUCCESS;
      else
      m_execSuccess = VtzcliMain.EXECUTION_ERROR;

    if (id != this.m_historyId)
    {
      return;
    }

    // A failure gives state 10 unless the current state is 11. Otherwise 7 becomes 9, 8 takes the
    // destination's last stored status, 11 stays 11, and any other state gives -1. Example: a
    // successful run in state 7 is saved as 9.
    if (!success && m_currState != 11 )
    {
        newStatus = 10;
    }
    else
    {
        switch (m_currState)
        {
          case 7:
            newStatus = 9;
            break;

          case 8:
            try
            {
              newStatus = m_vbozDest.getLastStoredStatus();
            }
            catch (VboInsufficientInitException ii)
            {
              VxxtTRACE.out("Caught InsufficientInitException, can't re-throw.");
              VxxtTRACE.stackTrace(ii);
              // The exception cannot be rethrown from this callback, so it is traced and the state
              // falls back to -1.
              newStatus = -1;
            }
            break;

          case 11:
            newStatus = 11;
            break;

          default:
            break;
        }
    }

    m_currState = newStatus;

    try
    {
       // Saves the new state to the destination. If saving fails, a trace and message 9061 are
       // printed and the completion message is skipped.
       m_vbozDest.setState(m_currState);//get current object & set status.
    }
    catch (VboInsufficientInitException ii)
    {
      VxxtTRACE.out("Error attempting to save the status.");
      VxxtTRACE.stackTrace(ii);
      System.out.println(m_vtozmsgs.getMessage("9061", false));
      return;
    }
    catch (VbozDestinationException bi)
    {
      VxxtTRACE.out("Error attempting to save the status: "+bi.reason);
      VxxtTRACE.stackTrace(bi);
      System.out.println(m_vtozmsgs.getMessage("9061", false)+bi.reason);
      return;
    }

    // Without -l a successful run prints message 2007; with -l no completion message is printed
    // here.
    if (!m_logging && success)
    reportMsg("2007");

    return;
  }

  public void updateScriptExecutionStatusText(int id, String status)
  {
    // Status lines for other history ids are ignored; matching ones are echoed only with -l.
    if (id != m_historyId)
      return;

    if (m_logging)
            System.out.println(status);

    return;
  }

  public void clearTextArea(int id)
  {
    if (id != m_historyId)
      return;

    // A clear request for the current run prints an empty line.
    System.out.println("");
    return;
  }
}
