/*
 * Receives remote calls for a destination object over CORBA and routes each one, by operation
 * name, to the matching method of the VbozDestination interface that a concrete subclass supplies.
 * A static table, built once when the class loads, turns the operation name into a case number.
 * _invoke switches on that number, reads the in-arguments from the request stream in their
 * declared order, makes the call, and marshals either the return value or one of the declared
 * exceptions into the reply. The class keeps no state beyond that table and the repository ID list
 * that _ids reports, so what each call does comes from the subclass method it reaches.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMapHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;

import org.omg.CORBA.IntHolder;

/**
 * Server-side skeleton for VbozDestination; dispatches incoming requests
 * to the implementation by operation name.
 */
public abstract class _VbozDestinationImplBase extends org.omg.CORBA.portable.ObjectImpl implements
    VbozDestination, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Does no setup of its own, because the dispatch table and the ID list are static and already
   * exist before any instance is built.
   */
  public _VbozDestinationImplBase()
  {
  }

  /**
   * Maps each operation name a client can send to the case number that _invoke switches on. It is
   * static, so all instances share one table, and after the static block fills it the table is
   * only read. Keys are compared exactly, so "getPlanId" finds 2 but "getplanid" finds nothing.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  /**
   * Fills the table with the numbers 0 to 98, one per operation, and each number must equal the
   * case label in _invoke that handles that name. If a number pointed at the wrong case, the
   * request would reach a different method and its arguments would be read as the wrong types.
   * Adding an operation therefore needs both a new entry here and a case with the same number.
   */
  static
  {
    // Two operations set a name, setDestinationName here and setName at 95, and each has its own
    // entry and case.
    _methods.put("setDestinationName", new Integer(0));
    _methods.put("getDestinationName", new Integer(1));
    _methods.put("getPlanId", new Integer(2));
    _methods.put("setPlanId", new Integer(3));
    _methods.put("getDescription", new Integer(4));
    _methods.put("setDescription", new Integer(5));
    _methods.put("setDestinationCredentials", new Integer(6));
    _methods.put("setSourceCredentials", new Integer(7));
    _methods.put("getUseScratchTablespace", new Integer(8));
    _methods.put("setUseScratchTablespace", new Integer(9));
    _methods.put("getScratchTablespace", new Integer(10));
    _methods.put("setScratchTablespace", new Integer(11));
    _methods.put("getTranslatorClassName", new Integer(12));
    _methods.put("setTranslatorClassName", new Integer(13));
    _methods.put("startTranslation", new Integer(14));
    _methods.put("stopTranslation", new Integer(15));
    _methods.put("deleteTranslation", new Integer(16));
    _methods.put("getCurrentHistoryId", new Integer(17));
    _methods.put("startingExecution", new Integer(18));
    _methods.put("getScriptLines", new Integer(19));
    _methods.put("getOraTclScriptLines", new Integer(20));
    _methods.put("getLogLinesSince", new Integer(21));
    _methods.put("getLastStoredStatus", new Integer(22));
    _methods.put("isScriptCurrent", new Integer(23));
    _methods.put("executing", new Integer(24));
    _methods.put("setState", new Integer(25));
    // getStateText at 26 and getScriptLines at 19 are separate operations from setState and the
    // log line getters, and each name resolves on its own.
    _methods.put("getStateText", new Integer(26));
    _methods.put("getOutputLogLines", new Integer(27));
    _methods.put("saveOutputLogLine", new Integer(28));
    _methods.put("scriptEdited", new Integer(29));
    _methods.put("storeOraTclScript", new Integer(30));
    _methods.put("removeOraTclScript", new Integer(31));
    _methods.put("getSchemaMapObjects", new Integer(32));
    _methods.put("setSchemaMapObjects", new Integer(33));
    _methods.put("saveSchemaMapObject", new Integer(34));
    _methods.put("removeSchemaMapObject", new Integer(35));
    _methods.put("getTnsDescriptor", new Integer(36));
    _methods.put("getLatestPlanVersionNo", new Integer(37));
    _methods.put("getFullPlanName", new Integer(38));
    _methods.put("doesDestVersionReallyExist", new Integer(39));
    _methods.put("setClientObject", new Integer(40));
    _methods.put("startScriptExecution", new Integer(41));
    _methods.put("stopScriptExecution", new Integer(42));
    _methods.put("getExecutionThread", new Integer(43));
    _methods.put("getVersions", new Integer(44));
    _methods.put("getUseOriginal", new Integer(45));
    _methods.put("setUseOriginal", new Integer(46));
    _methods.put("getUseChanges", new Integer(47));
    _methods.put("setUseChanges", new Integer(48));
    _methods.put("getUseSinceVersion", new Integer(49));
    _methods.put("setUseSinceVersion", new Integer(50));
    _methods.put("getUseChange4", new Integer(51));
    _methods.put("setUseChange4", new Integer(52));
    _methods.put("getExemplarOption", new Integer(53));
    _methods.put("getSinceVersion", new Integer(54));
    _methods.put("setSinceVersion", new Integer(55));
    _methods.put("getLastExecVersion", new Integer(56));
    _methods.put("getCommitInterval", new Integer(57));
    _methods.put("setCommitInterval", new Integer(58));
    _methods.put("getDestDBAPriv", new Integer(59));
    // The data-source operations come in pairs, with names such as addToDataSource and
    // removeFromDataSource here and commit and remove further down. Each name has its own number
    // and its own set of exception types.
    _methods.put("addToDataSource", new Integer(60));
    _methods.put("getSQLText", new Integer(61));
    _methods.put("getDefinitionText", new Integer(62));
    _methods.put("getDBName", new Integer(63));
    _methods.put("getDBUsername", new Integer(64));
    _methods.put("getDBVersion", new Integer(65));
    _methods.put("compareDBVersionTo", new Integer(66));
    _methods.put("getDBProductOption", new Integer(67));
    _methods.put("setObjectList", new Integer(68));
    _methods.put("isBatchUpdateMode", new Integer(69));
    _methods.put("executeQuery", new Integer(70));
    _methods.put("executeQueryWithBinds", new Integer(71));
    _methods.put("doValidate", new Integer(72));
    _methods.put("isOptionSupported", new Integer(73));
    _methods.put("userHasSYSDBAPrivilege", new Integer(74));
    _methods.put("hasAdditionalDbappsPrivs", new Integer(75));
    _methods.put("generateReport", new Integer(76));
    _methods.put("setSession", new Integer(77));
    _methods.put("getCORBASession", new Integer(78));
    // init and reinit at 79 and 80 are separate entries from initialize and reinitialize at 87 and
    // 88. A client that sends one name is never routed to the other case.
    _methods.put("init", new Integer(79));
    _methods.put("reinit", new Integer(80));
    _methods.put("updateDataSource", new Integer(81));
    _methods.put("removeFromDataSource", new Integer(82));
    _methods.put("sameBaseObject", new Integer(83));
    _methods.put("useSimpleDiff", new Integer(84));
    _methods.put("getObjectMods", new Integer(85));
    _methods.put("applyDiffs", new Integer(86));
    _methods.put("initialize", new Integer(87));
    _methods.put("reinitialize", new Integer(88));
    _methods.put("revert", new Integer(89));
    _methods.put("commit", new Integer(90));
    _methods.put("remove", new Integer(91));
    _methods.put("getRemoveWarning", new Integer(92));
    _methods.put("isCreating", new Integer(93));
    _methods.put("isModified", new Integer(94));
    _methods.put("setName", new Integer(95));
    _methods.put("getName", new Integer(96));
    _methods.put("sameDataSourceObject", new Integer(97));
    _methods.put("cleanUp", new Integer(98));
  }

  /**
   * Handles one request. $method is the operation name, in holds the arguments in the order the
   * client wrote them, and $rh creates the reply stream. The method returns either a normal reply
   * or an exception reply, built by whichever branch of the chosen case runs. Only the exception
   * types a case lists are caught and marshalled, and any other exception thrown while reading,
   * calling or writing leaves _invoke to its caller.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                                     org.omg.CORBA.portable.InputStream in,
                                                     org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Starts as null, and every case assigns it before its break. The default branch throws
    // instead of breaking, so the method never returns null.
    org.omg.CORBA.portable.OutputStream out = null;
    // Yields null when the name is not in the table. For example, "getPlanId" gives 2 and selects
    // case 2.
    java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
    // An unknown name is refused before any argument is read. BAD_OPERATION is a standard CORBA
    // system exception, with minor code 0 and COMPLETED_MAYBE as the completion status.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0,
                                            org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Every case follows the same order: read the in-arguments, call the method on this object,
    // create the reply, then write any result. Because createReply comes after the call, a
    // declared exception thrown by the call finds no normal reply started, and its catch creates
    // an exception reply instead.
    switch (__method.intValue())
    {
      // setDestinationName declares no exceptions, so there is no try block. Its reply has an
      // empty body because the call returns void.
      case 0: // vboz/VbozDestination/setDestinationName
      {
        // The argument is a wide string, so a client must send it with write_wstring for the two
        // sides to agree on the encoding.
        String destinationName = in.read_wstring();
        this.setDestinationName(destinationName);
        out = $rh.createReply();
        break;
      }

      case 1: // vboz/VbozDestination/getDestinationName
      {
        // This is the pattern that most getters follow. If getDestinationName throws
        // VboInsufficientInitException, control goes straight to the catch, and the exception
        // reply carries the fields written by its helper in place of a result.
        try
        {
          String $result = null;
          $result = this.getDestinationName();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 2: // vboz/VbozDestination/getPlanId
      {
        try
        {
          int $result = 0;
          $result = this.getPlanId();
          out = $rh.createReply();
          // An int goes out as a 32-bit IDL long. For example, a plan id of 7 becomes four bytes
          // that the client reads back with read_long.
          out.write_long($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 3: // vboz/VbozDestination/setPlanId
      {
        // setPlanId declares no exceptions, unlike getPlanId, which can report
        // VboInsufficientInitException.
        int planId = in.read_long();
        this.setPlanId(planId);
        out = $rh.createReply();
        break;
      }

      case 4: // vboz/VbozDestination/getDescription
      {
        try
        {
          String $result = null;
          $result = this.getDescription();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 5: // vboz/VbozDestination/setDescription
      {
        try
        {
          // The argument is read inside the try. That is harmless, because only
          // VboInsufficientInitException is caught and the read itself does not throw it.
          String description = in.read_wstring();
          this.setDescription(description);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 6: // vboz/VbozDestination/setDestinationCredentials
      {
        try
        {
          // The credentials structure is read in one step by its helper, which consumes all of its
          // fields from the stream before the setter sees it.
          oracle.sysman.vxx.VxxTargetCredentials credentials = oracle.sysman.vxx.VxxTargetCredentialsHelper.read(in);
          this.setDestinationCredentials(credentials);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 7: // vboz/VbozDestination/setSourceCredentials
      {
        try
        {
          // Source credentials use the same structure and helper as destination credentials in
          // case 6, so both arrive in the same layout.
          oracle.sysman.vxx.VxxTargetCredentials credentials = oracle.sysman.vxx.VxxTargetCredentialsHelper.read(in);
          this.setSourceCredentials(credentials);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 8: // vboz/VbozDestination/getUseScratchTablespace
      {
        try
        {
          boolean $result = false;
          $result = this.getUseScratchTablespace();
          out = $rh.createReply();
          // A boolean takes one octet in the reply.
          out.write_boolean($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 9: // vboz/VbozDestination/setUseScratchTablespace
      {
        try
        {
          // The flag is read before the setter runs, so a VboInsufficientInitException from the
          // setter leaves the request fully consumed.
          boolean useScratchTS = in.read_boolean();
          this.setUseScratchTablespace(useScratchTS);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 10: // vboz/VbozDestination/getScratchTablespace
      {
        try
        {
          String $result = null;
          $result = this.getScratchTablespace();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 11: // vboz/VbozDestination/setScratchTablespace
      {
        try
        {
          String scratchTablespace = in.read_wstring();
          this.setScratchTablespace(scratchTablespace);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      // getTranslatorClassName and setTranslatorClassName declare no exceptions, so neither case
      // has a catch.
      case 12: // vboz/VbozDestination/getTranslatorClassName
      {
        String $result = null;
        $result = this.getTranslatorClassName();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 13: // vboz/VbozDestination/setTranslatorClassName
      {
        String name = in.read_wstring();
        this.setTranslatorClassName(name);
        out = $rh.createReply();
        break;
      }

      // startTranslation can report either VboInsufficientInitException or
      // VbozDestinationException, and each gets its own catch and helper. The helper writes the
      // exception's repository ID ahead of its fields, and that ID is what lets the client tell
      // the two apart.
      case 14: // vboz/VbozDestination/startTranslation
      {
        try
        {
          // The callback object reference is read first and the name second, which matches the
          // order of the parameters. Reading them the other way round would make the stream decode
          // a reference as a string.
          VbozTranslatorStatusCallback callback = VbozTranslatorStatusCallbackHelper.read(in);
          String name = in.read_wstring();
          int $result = 0;
          // The int that startTranslation returns is written only when the call completes
          // normally.
          $result = this.startTranslation(callback, name);
          out = $rh.createReply();
          out.write_long($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 15: // vboz/VbozDestination/stopTranslation
      {
        try
        {
          // stopTranslation takes no arguments, so nothing is read from in before the call.
          this.stopTranslation();
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 16: // vboz/VbozDestination/deleteTranslation
      {
        try
        {
          // deleteTranslation takes no arguments and maps the same two exceptions as the other
          // translation operations.
          this.deleteTranslation();
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 17: // vboz/VbozDestination/getCurrentHistoryId
      {
        try
        {
          int $result = 0;
          // getCurrentHistoryId has no arguments and returns a 32-bit int.
          $result = this.getCurrentHistoryId();
          out = $rh.createReply();
          out.write_long($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 18: // vboz/VbozDestination/startingExecution
      {
        try
        {
          // Two in-arguments are read, an int history id and then a wide string log file name, and
          // the int result goes into the reply.
          int destHistoryId = in.read_long();
          String outLogFileName = in.read_wstring();
          int $result = 0;
          $result = this.startingExecution(destHistoryId, outLogFileName);
          out = $rh.createReply();
          out.write_long($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 19: // vboz/VbozDestination/getScriptLines
      {
        try
        {
          // The boolean is read and passed to getScriptLines unchanged.
          boolean removeMarkup = in.read_boolean();
          VbozLogLine $result[] = null;
          $result = this.getScriptLines(removeMarkup);
          out = $rh.createReply();
          // lineArrayHelper writes the sequence as its length followed by each VbozLogLine, so an
          // empty array sends only a length of zero.
          oracle.sysman.vbo.vboz.VbozDestinationPackage.lineArrayHelper.write(out, $result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 20: // vboz/VbozDestination/getOraTclScriptLines
      {
        try
        {
          VbozLogLine $result[] = null;
          // getOraTclScriptLines takes no arguments and returns its lines through the same
          // lineArrayHelper that getScriptLines uses.
          $result = this.getOraTclScriptLines();
          out = $rh.createReply();
          oracle.sysman.vbo.vboz.VbozDestinationPackage.lineArrayHelper.write(out, $result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 21: // vboz/VbozDestination/getLogLinesSince
      {
        try
        {
          // A 16-bit short is read first and then a 32-bit int. The stream inserts padding before
          // the int to align it, so a client must write these same two types in this order.
          short status = in.read_short();
          int lineNum = in.read_long();
          VbozLogLine $result[] = null;
          $result = this.getLogLinesSince(status, lineNum);
          out = $rh.createReply();
          oracle.sysman.vbo.vboz.VbozDestinationPackage.lineArrayHelper.write(out, $result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 22: // vboz/VbozDestination/getLastStoredStatus
      {
        try
        {
          // getLastStoredStatus returns a 16-bit short and declares only
          // VboInsufficientInitException, while its neighbours also declare
          // VbozDestinationException.
          short $result = 0;
          $result = this.getLastStoredStatus();
          out = $rh.createReply();
          out.write_short($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 23: // vboz/VbozDestination/isScriptCurrent
      {
        try
        {
          boolean $result = false;
          // isScriptCurrent takes no arguments and returns one boolean.
          $result = this.isScriptCurrent();
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 24: // vboz/VbozDestination/executing
      {
        try
        {
          // executing takes an int history id and returns a short, which goes out as a 16-bit
          // value.
          int historyId = in.read_long();
          short $result = 0;
          $result = this.executing(historyId);
          out = $rh.createReply();
          out.write_short($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 25: // vboz/VbozDestination/setState
      {
        try
        {
          // The state is a 16-bit short, and the reply has no body.
          short state = in.read_short();
          this.setState(state);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 26: // vboz/VbozDestination/getStateText
      {
        try
        {
          String $result = null;
          $result = this.getStateText();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 27: // vboz/VbozDestination/getOutputLogLines
      {
        try
        {
          // A single int line number is read, and the lines returned are marshalled with
          // lineArrayHelper.
          int lineNum = in.read_long();
          VbozLogLine $result[] = null;
          $result = this.getOutputLogLines(lineNum);
          out = $rh.createReply();
          oracle.sysman.vbo.vboz.VbozDestinationPackage.lineArrayHelper.write(out, $result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 28: // vboz/VbozDestination/saveOutputLogLine
      {
        try
        {
          int lineNum = in.read_long();
          int msgNum = in.read_long();
          String message = in.read_wstring();
          this.saveOutputLogLine(lineNum, msgNum, message);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 29: // vboz/VbozDestination/scriptEdited
      {
        try
        {
          boolean $result = false;
          // scriptEdited takes no arguments and returns one boolean.
          $result = this.scriptEdited();
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 30: // vboz/VbozDestination/storeOraTclScript
      {
        try
        {
          // The whole array is decoded before storeOraTclScript runs, so the method receives every
          // line at once rather than one at a time.
          VbozLogLine lines[] = oracle.sysman.vbo.vboz.VbozDestinationPackage.lineArrayHelper.read(in);
          this.storeOraTclScript(lines);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 31: // vboz/VbozDestination/removeOraTclScript
      {
        try
        {
          // removeOraTclScript takes no arguments and sends back an empty reply on success.
          this.removeOraTclScript();
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 32: // vboz/VbozDestination/getSchemaMapObjects
      {
        try
        {
          VbozSchemaMap $result[] = null;
          $result = this.getSchemaMapObjects();
          out = $rh.createReply();
          // Schema maps travel as a sequence through schemaMapArrayHelper, not through the line
          // helper that log lines use.
          oracle.sysman.vbo.vboz.VbozDestinationPackage.schemaMapArrayHelper.write(out, $result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 33: // vboz/VbozDestination/setSchemaMapObjects
      {
        try
        {
          // The same array helper reads the sequence that the setter receives, so the reply to
          // getSchemaMapObjects and this request share one layout.
          VbozSchemaMap schemaMapObjects[] = oracle.sysman.vbo.vboz.VbozDestinationPackage.schemaMapArrayHelper.read(in);
          this.setSchemaMapObjects(schemaMapObjects);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 34: // vboz/VbozDestination/saveSchemaMapObject
      {
        try
        {
          // A single schema map is read with VbozSchemaMapHelper, not with the array helper used
          // in cases 32 and 33.
          VbozSchemaMap schemaMapObject = VbozSchemaMapHelper.read(in);
          this.saveSchemaMapObject(schemaMapObject);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 35: // vboz/VbozDestination/removeSchemaMapObject
      {
        try
        {
          // removeSchemaMapObject receives a full schema map structure in the same layout as
          // saveSchemaMapObject.
          VbozSchemaMap schemaMapObject = VbozSchemaMapHelper.read(in);
          this.removeSchemaMapObject(schemaMapObject);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 36: // vboz/VbozDestination/getTnsDescriptor
      {
        // getTnsDescriptor declares no exceptions. It reads one wide string and returns one.
        String serviceName = in.read_wstring();
        String $result = null;
        $result = this.getTnsDescriptor(serviceName);
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      // getLatestPlanVersionNo reports failure only through VboDataSourceUpdateException.
      case 37: // vboz/VbozDestination/getLatestPlanVersionNo
      {
        try
        {
          int $result = 0;
          $result = this.getLatestPlanVersionNo();
          out = $rh.createReply();
          out.write_long($result);
        }
        catch (VboDataSourceUpdateException $ex)
        {
          out = $rh.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 38: // vboz/VbozDestination/getFullPlanName
      {
        try
        {
          String $result = null;
          // getFullPlanName maps the same single exception as case 37.
          $result = this.getFullPlanName();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VboDataSourceUpdateException $ex)
        {
          out = $rh.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 39: // vboz/VbozDestination/doesDestVersionReallyExist
      {
        try
        {
          boolean $result = false;
          // doesDestVersionReallyExist maps only VboInsufficientInitException.
          $result = this.doesDestVersionReallyExist();
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 40: // vboz/VbozDestination/setClientObject
      {
        // setClientObject reads a callback object reference and declares no exceptions.
        VbozScriptExecutionStatusCallback clientObject = VbozScriptExecutionStatusCallbackHelper.read(in);
        this.setClientObject(clientObject);
        out = $rh.createReply();
        break;
      }

      case 41: // vboz/VbozDestination/startScriptExecution
      {
        try
        {
          // Six arguments are read in a fixed order: the callback reference and then five wide
          // strings for the after-script command, error log, output log, remote execution log and
          // remote output log. Swapping any two strings would pass the wrong file name without any
          // error from the stream.
          VbozScriptExecutionStatusCallback clientObject = VbozScriptExecutionStatusCallbackHelper.read(in);
          String afterScriptCommand = in.read_wstring();
          String errorLog = in.read_wstring();
          String outputLog = in.read_wstring();
          String remoteExecLog = in.read_wstring();
          String remoteOutLog = in.read_wstring();
          this.startScriptExecution(clientObject, afterScriptCommand, errorLog, outputLog,
                                    remoteExecLog, remoteOutLog);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        catch (VbozDestinationException $ex)
        {
          out = $rh.createExceptionReply();
          VbozDestinationExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 42: // vboz/VbozDestination/stopScriptExecution
      {
        // A callback reference and a boolean are read. This case has no try block, so nothing is
        // mapped to an exception reply.
        VbozScriptExecutionStatusCallback clientObject = VbozScriptExecutionStatusCallbackHelper.read(in);
        boolean killThread = in.read_boolean();
        this.stopScriptExecution(clientObject, killThread);
        out = $rh.createReply();
        break;
      }

      case 43: // vboz/VbozDestination/getExecutionThread
      {
        // The same kind of callback reference is passed in, and the boolean result is written
        // back.
        VbozScriptExecutionStatusCallback clientObject = VbozScriptExecutionStatusCallbackHelper.read(in);
        boolean $result = false;
        $result = this.getExecutionThread(clientObject);
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 44: // vboz/VbozDestination/getVersions
      {
        try
        {
          // The result is a two-dimensional string array written with VbozStringResultSetHelper.
          // Cases 70 and 71 use VdbStringResultSetHelper instead, so a client must decode this
          // reply with the helper that matches it.
          String $result[][] = (String[][]) null;
          $result = this.getVersions();
          out = $rh.createReply();
          VbozStringResultSetHelper.write(out, $result);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 45: // vboz/VbozDestination/getUseOriginal
      {
        try
        {
          boolean $result = false;
          // This and the flag getters and setters that follow, through case 52, all share one
          // shape: one boolean in or out, with VboInsufficientInitException as the only exception
          // mapped.
          $result = this.getUseOriginal();
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 46: // vboz/VbozDestination/setUseOriginal
      {
        try
        {
          boolean useOriginal = in.read_boolean();
          this.setUseOriginal(useOriginal);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 47: // vboz/VbozDestination/getUseChanges
      {
        try
        {
          boolean $result = false;
          $result = this.getUseChanges();
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 48: // vboz/VbozDestination/setUseChanges
      {
        try
        {
          boolean useChanges = in.read_boolean();
          this.setUseChanges(useChanges);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 49: // vboz/VbozDestination/getUseSinceVersion
      {
        try
        {
          boolean $result = false;
          $result = this.getUseSinceVersion();
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 50: // vboz/VbozDestination/setUseSinceVersion
      {
        try
        {
          boolean useSinceVersion = in.read_boolean();
          this.setUseSinceVersion(useSinceVersion);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 51: // vboz/VbozDestination/getUseChange4
      {
        try
        {
          boolean $result = false;
          $result = this.getUseChange4();
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 52: // vboz/VbozDestination/setUseChange4
      {
        try
        {
          // The local variable is called useChanges4, and it is passed as the single argument of
          // setUseChange4.
          boolean useChanges4 = in.read_boolean();
          this.setUseChange4(useChanges4);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 53: // vboz/VbozDestination/getExemplarOption
      {
        try
        {
          int $result = 0;
          // getExemplarOption returns an int and has no matching setter in this table.
          $result = this.getExemplarOption();
          out = $rh.createReply();
          out.write_long($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 54: // vboz/VbozDestination/getSinceVersion
      {
        try
        {
          int $result = 0;
          $result = this.getSinceVersion();
          out = $rh.createReply();
          out.write_long($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 55: // vboz/VbozDestination/setSinceVersion
      {
        try
        {
          // The since-version is a 32-bit int and the reply has no body.
          int version = in.read_long();
          this.setSinceVersion(version);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 56: // vboz/VbozDestination/getLastExecVersion
      {
        // getLastExecVersion declares no exceptions, unlike getSinceVersion and the other getters
        // around it.
        int $result = 0;
        $result = this.getLastExecVersion();
        out = $rh.createReply();
        out.write_long($result);
        break;
      }

      case 57: // vboz/VbozDestination/getCommitInterval
      {
        try
        {
          int $result = 0;
          // getCommitInterval and setCommitInterval carry the interval as a 32-bit int and map
          // only VboInsufficientInitException.
          $result = this.getCommitInterval();
          out = $rh.createReply();
          out.write_long($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 58: // vboz/VbozDestination/setCommitInterval
      {
        try
        {
          int commitInterval = in.read_long();
          this.setCommitInterval(commitInterval);
          out = $rh.createReply();
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 59: // vboz/VbozDestination/getDestDBAPriv
      {
        try
        {
          // A wide string schema name is read first, then a session object reference, and the call
          // returns a boolean. Only VboDataSourceUpdateException is mapped.
          String schemaName = in.read_wstring();
          VdbCORBASession session = VdbCORBASessionHelper.read(in);
          boolean $result = false;
          $result = this.getDestDBAPriv(schemaName, session);
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VboDataSourceUpdateException $ex)
        {
          out = $rh.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 60: // vboz/VbozDestination/addToDataSource
      {
        try
        {
          // addToDataSource takes no arguments and maps two exceptions,
          // VboDataSourceUpdateException and VboInsufficientInitException.
          this.addToDataSource();
          out = $rh.createReply();
        }
        catch (VboDataSourceUpdateException $ex)
        {
          out = $rh.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(out, $ex);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 61: // vboz/VbozDestination/getSQLText
      {
        try
        {
          String $result = null;
          // getSQLText and getDefinitionText, in the next case, each return one wide string and
          // map only VboInsufficientInitException.
          $result = this.getSQLText();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 62: // vboz/VbozDestination/getDefinitionText
      {
        try
        {
          String $result = null;
          $result = this.getDefinitionText();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 63: // vboz/VbozDestination/getDBName
      {
        String $result = null;
        // getDBName and getDBUsername, in the next case, declare no exceptions.
        $result = this.getDBName();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 64: // vboz/VbozDestination/getDBUsername
      {
        String $result = null;
        $result = this.getDBUsername();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 65: // vboz/VbozDestination/getDBVersion
      {
        try
        {
          String $result = null;
          // The database-version operations in cases 65 to 67 map the two Vdb exceptions, so a
          // lost connection reaches the client as its own exception type rather than as a failed
          // reply.
          $result = this.getDBVersion();
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 66: // vboz/VbozDestination/compareDBVersionTo
      {
        try
        {
          String otherVersion = in.read_wstring();
          int $result = 0;
          // The int returned by compareDBVersionTo is written unchanged into the reply.
          $result = this.compareDBVersionTo(otherVersion);
          out = $rh.createReply();
          out.write_long($result);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 67: // vboz/VbozDestination/getDBProductOption
      {
        try
        {
          String option = in.read_wstring();
          boolean $result = false;
          // The option name goes in as a wide string and a boolean comes back.
          $result = this.getDBProductOption(option);
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 68: // vboz/VbozDestination/setObjectList
      {
        // The object list is read as a string sequence with stringSeqHelper, and setObjectList
        // declares no exceptions.
        String list[] = oracle.sysman.vbo.stringSeqHelper.read(in);
        this.setObjectList(list);
        out = $rh.createReply();
        break;
      }

      case 69: // vboz/VbozDestination/isBatchUpdateMode
      {
        boolean $result = false;
        // isBatchUpdateMode takes no arguments and declares no exceptions.
        $result = this.isBatchUpdateMode();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 70: // vboz/VbozDestination/executeQuery
      {
        try
        {
          // The statement text is passed to executeQuery exactly as received. Rows come back as a
          // two-dimensional string array written with VdbStringResultSetHelper.
          String sqlStmt = in.read_wstring();
          String $result[][] = (String[][]) null;
          $result = this.executeQuery(sqlStmt);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 71: // vboz/VbozDestination/executeQueryWithBinds
      {
        try
        {
          String sqlStmt = in.read_wstring();
          // The bind values are read as a parameter list after the statement, and both go to
          // executeQueryWithBinds in that order.
          String binds[] = oracle.sysman.vdb.VdbParamListHelper.read(in);
          String $result[][] = (String[][]) null;
          $result = this.executeQueryWithBinds(sqlStmt, binds);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 72: // vboz/VbozDestination/doValidate
      {
        try
        {
          // doValidate maps only VboValidateException and sends an empty reply on success.
          this.doValidate();
          out = $rh.createReply();
        }
        catch (VboValidateException $ex)
        {
          out = $rh.createExceptionReply();
          VboValidateExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 73: // vboz/VbozDestination/isOptionSupported
      {
        try
        {
          // The option number is a 16-bit short.
          short optionNum = in.read_short();
          boolean $result = false;
          $result = this.isOptionSupported(optionNum);
          out = $rh.createReply();
          out.write_boolean($result);
        }
        catch (VdbSQLException $ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, $ex);
        }
        catch (VdbLostConnectionException $ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 74: // vboz/VbozDestination/userHasSYSDBAPrivilege
      {
        // userHasSYSDBAPrivilege returns an int rather than a boolean, and it goes out as a 32-bit
        // value.
        int $result = 0;
        $result = this.userHasSYSDBAPrivilege();
        out = $rh.createReply();
        out.write_long($result);
        break;
      }

      case 75: // vboz/VbozDestination/hasAdditionalDbappsPrivs
      {
        // hasAdditionalDbappsPrivs declares no exceptions and returns one boolean.
        boolean $result = false;
        $result = this.hasAdditionalDbappsPrivs();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 76: // vboz/VbozDestination/generateReport
      {
        try
        {
          // Three in arguments are read in order: detailLevel, numObjs, objectList.
          int detailLevel = in.read_long();
          int numObjs = in.read_long();
          String objectList = in.read_wstring();
          // status is an out parameter. The holder starts empty here, the implementation
          // fills in its value, and the value is marshalled after the return value. For example, a
          // returned name "r" with a count of 12 writes the wide string "r" and then the int 12.
          // If VboInitFailureException is thrown, only the exception is sent and the holder is
          // dropped.
          IntHolder status = new org.omg.CORBA.IntHolder();
          String $result = null;
          $result = this.generateReport(detailLevel, numObjs, objectList, status);
          out = $rh.createReply();
          out.write_wstring($result);
          out.write_long(status.value);
        }
        catch (VboInitFailureException $ex)
        {
          out = $rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 77: // vboz/VbozDestination/setSession
      {
        // Two object references are read, the server first and the session second, and they are
        // passed to setSession in that order.
        oracle.sysman.vbo.VboServer corbaServer = VboServerHelper.read(in);
        VdbCORBASession session = VdbCORBASessionHelper.read(in);
        this.setSession(corbaServer, session);
        out = $rh.createReply();
        break;
      }

      case 78: // vboz/VbozDestination/getCORBASession
      {
        try
        {
          // The session reference is written with VdbCORBASessionHelper. If the session is
          // missing, SessionNotFoundException is sent instead.
          VdbCORBASession $result = null;
          $result = this.getCORBASession();
          out = $rh.createReply();
          VdbCORBASessionHelper.write(out, $result);
        }
        catch (SessionNotFoundException $ex)
        {
          out = $rh.createExceptionReply();
          SessionNotFoundExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 79: // vboz/VbozDestination/init
      {
        try
        {
          // flags is a 32-bit int and the only argument to init.
          int flags = in.read_long();
          this.init(flags);
          out = $rh.createReply();
        }
        catch (VboInitFailureException $ex)
        {
          out = $rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 80: // vboz/VbozDestination/reinit
      {
        try
        {
          // reinit takes no arguments and maps the same VboInitFailureException as init.
          this.reinit();
          out = $rh.createReply();
        }
        catch (VboInitFailureException $ex)
        {
          out = $rh.createExceptionReply();
          VboInitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 81: // vboz/VbozDestination/updateDataSource
      {
        try
        {
          // force is the only argument. updateDataSource declares three exceptions, and
          // each maps to its own helper.
          boolean force = in.read_boolean();
          this.updateDataSource(force);
          out = $rh.createReply();
        }
        catch (VboValidateException $ex)
        {
          out = $rh.createExceptionReply();
          VboValidateExceptionHelper.write(out, $ex);
        }
        catch (VboDataSourceUpdateException $ex)
        {
          out = $rh.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(out, $ex);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 82: // vboz/VbozDestination/removeFromDataSource
      {
        try
        {
          // removeFromDataSource maps only VboDataSourceUpdateException.
          this.removeFromDataSource();
          out = $rh.createReply();
        }
        catch (VboDataSourceUpdateException $ex)
        {
          out = $rh.createExceptionReply();
          VboDataSourceUpdateExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 83: // vboz/VbozDestination/sameBaseObject
      {
        // The other object arrives as a VboObject reference and is handed to sameBaseObject, which
        // makes the comparison.
        VboObject vboObj = VboObjectHelper.read(in);
        boolean $result = false;
        $result = this.sameBaseObject(vboObj);
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 84: // vboz/VbozDestination/useSimpleDiff
      {
        // useSimpleDiff is the only argument, and the reply has no body.
        boolean useSimpleDiff = in.read_boolean();
        this.useSimpleDiff(useSimpleDiff);
        out = $rh.createReply();
        break;
      }

      case 85: // vboz/VbozDestination/getObjectMods
      {
        // getObjectMods declares no exceptions. Its byte array is written as a sequence of octets
        // with the VboObjectPackage helper.
        byte $result[] = null;
        $result = this.getObjectMods();
        out = $rh.createReply();
        oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
        break;
      }

      case 86: // vboz/VbozDestination/applyDiffs
      {
        try
        {
          // The byte array goes in and a byte array comes back, both through the same octet
          // sequence helper that getObjectMods uses.
          byte diffs[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(in);
          byte $result[] = null;
          $result = this.applyDiffs(diffs);
          out = $rh.createReply();
          oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
        }
        catch (VboInsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          VboInsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 87: // vboz/VbozDestination/initialize
      {
        try
        {
          // flags is a 32-bit int. initialize and reinitialize map InitFailureException from
          // the emSDK server package, not the Vbo exception types.
          int flags = in.read_long();
          this.initialize(flags);
          out = $rh.createReply();
        }
        catch (InitFailureException $ex)
        {
          out = $rh.createExceptionReply();
          InitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 88: // vboz/VbozDestination/reinitialize
      {
        try
        {
          // reinitialize takes no arguments and maps the same single exception type as initialize.
          this.reinitialize();
          out = $rh.createReply();
        }
        catch (InitFailureException $ex)
        {
          out = $rh.createExceptionReply();
          InitFailureExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 89: // vboz/VbozDestination/revert
      {
        // revert takes no arguments, declares no exceptions and sends back an empty reply.
        this.revert();
        out = $rh.createReply();
        break;
      }

      case 90: // vboz/VbozDestination/commit
      {
        try
        {
          // commit maps ValidateException, DataSourceUpdateException and InsufficientInitException
          // from the emSDK server package. These differ from the three Vbo types that
          // updateDataSource maps, so what a client must catch depends on which of the two
          // operations it called.
          boolean force = in.read_boolean();
          this.commit(force);
          out = $rh.createReply();
        }
        catch (ValidateException $ex)
        {
          out = $rh.createExceptionReply();
          ValidateExceptionHelper.write(out, $ex);
        }
        catch (DataSourceUpdateException $ex)
        {
          out = $rh.createExceptionReply();
          DataSourceUpdateExceptionHelper.write(out, $ex);
        }
        catch (InsufficientInitException $ex)
        {
          out = $rh.createExceptionReply();
          InsufficientInitExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 91: // vboz/VbozDestination/remove
      {
        try
        {
          // remove maps the emSDK DataSourceUpdateException, while removeFromDataSource in case 82
          // maps VboDataSourceUpdateException.
          this.remove();
          out = $rh.createReply();
        }
        catch (DataSourceUpdateException $ex)
        {
          out = $rh.createExceptionReply();
          DataSourceUpdateExceptionHelper.write(out, $ex);
        }
        break;
      }

      case 92: // vboz/VbozDestination/getRemoveWarning
      {
        String $result = null;
        // getRemoveWarning declares no exceptions and returns one wide string.
        $result = this.getRemoveWarning();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 93: // vboz/VbozDestination/isCreating
      {
        boolean $result = false;
        // isCreating and isModified, in the next case, each take no arguments and return a
        // boolean.
        $result = this.isCreating();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 94: // vboz/VbozDestination/isModified
      {
        boolean $result = false;
        $result = this.isModified();
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 95: // vboz/VbozDestination/setName
      {
        // setName takes one wide string and declares no exceptions, the same shape as
        // setDestinationName in case 0.
        String name = in.read_wstring();
        this.setName(name);
        out = $rh.createReply();
        break;
      }

      case 96: // vboz/VbozDestination/getName
      {
        String $result = null;
        $result = this.getName();
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 97: // vboz/VbozDestination/sameDataSourceObject
      {
        // dataSourceObj is a ServerObject reference read with ServerObjectHelper.
        ServerObject dataSourceObj = ServerObjectHelper.read(in);
        boolean $result = false;
        $result = this.sameDataSourceObject(dataSourceObj);
        out = $rh.createReply();
        out.write_boolean($result);
        break;
      }

      case 98: // vboz/VbozDestination/cleanUp
      {
        // cleanUp takes no arguments, declares no exceptions and sends back an empty reply.
        this.cleanUp();
        out = $rh.createReply();
        break;
      }

      // This branch runs only if the table held a number with no matching case. It throws the same
      // BAD_OPERATION as an unknown name does.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0,
                                              org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The stream returned here already holds the full reply body written by the chosen case.
    return out;
  } // _invoke
  /**
   * Lists the repository IDs this object reports. The most derived interface, VbozDestination,
   * comes first, followed by the other interfaces, ending with ServerObject.
   */
  private static String[] __ids =
                                  {"IDL:oracle/sysman/vbo/vboz/VbozDestination:1.0",
                                   "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0",
                                   "IDL:oracle/sysman/vbo/VboDBObject:1.0",
                                   "IDL:oracle/sysman/vbo/VboObject:1.0",
                                   "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Returns a copy of the array, so a caller that changes the result cannot alter the shared
   * static list that every instance reports.
   */
  public String[] _ids()
  {
    return __ids.clone();
  }
}
