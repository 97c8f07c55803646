/*
 * Receives remote calls for a VdkbReorgScriptGenerator object and routes each one, by operation
 * name, to the abstract methods a concrete subclass supplies. The static _methods table turns the
 * name into an index. _invoke switches on that index, reads the arguments from the request stream
 * in a fixed order, and calls the matching method. It then writes either the result or a declared
 * user exception into a reply obtained from the ResponseHandler. _ids reports the repository ids
 * this object answers to, most derived first. The table, the case labels and the argument order
 * must stay in step with the callers' stubs.
 */
package oracle.sysman.vdkb.rew;

import java.util.Hashtable;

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
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationExceptionHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ArrayOfReorgWIPMessageHelper;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfo;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfoSeqHelper;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTargetCredentialsHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Skeleton that dispatches incoming CORBA requests to a VdkbReorgScriptGenerator implementation.
 *
 */
public abstract class _VdkbReorgScriptGeneratorImplBase
   extends ObjectImpl
   implements VdkbReorgScriptGenerator, InvokeHandler {

   // Constructor
   public _VdkbReorgScriptGeneratorImplBase () {
      // Sets up only the ObjectImpl base. The class declares no instance fields, so all per-object
      // state lives in the subclass that implements the abstract methods.
      super();
   }

   // Type strings for this class and its superclasses
   private static final String _type_ids [] = {
      "IDL:oracle/sysman/vdkb/rew/VdkbReorgScriptGenerator:1.0",
      "IDL:oracle/sysman/vbo/VboDBObject:1.0",
      "IDL:oracle/sysman/vbo/VboObject:1.0",
      "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
   };

   // dispatch method
   public OutputStream _invoke (final String $method,
                                final InputStream in,
                                final ResponseHandler $rh) {
      // Stays null until a case builds a normal or an exception reply. Every case below assigns it
      // before leaving the switch, and the default case throws instead.
      OutputStream out = null;
      // Looks up the operation name the caller sent. Hashtable matches with String.equals, so the
      // match is exact and case-sensitive: "generateScript" yields 4, while "GenerateScript"
      // yields null. The table is raw, so the value comes back as Object and needs this cast.
      final Integer __method = (Integer)_methods.get ($method);
      if (__method == null) {
         // An unknown name is rejected as a BAD_OPERATION system exception with minor code 0 and
         // status COMPLETED_MAYBE, before any argument is read and before any implementation
         // method runs.
         throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
      }

      // Case labels are the indexes stored in _methods. In each case the reply is created only
      // after the implementation returns normally, so a declared exception gets an exception reply
      // instead. Any exception not caught in that case propagates out of _invoke to the ORB.
      switch (__method.intValue ()) {
         case 0: {
            // method saveSelectiveState
            final int state = in.read_long ();
            saveSelectiveState (state);
            // The operation returns nothing, so the reply has no body and only signals completion.
            out = $rh.createReply ();
            break;
         }

         case 1:
         try {
            // method doInit
            final VxxTargetCredentials credentials = VxxTargetCredentialsHelper.read (in);
            final String tmpDir = in.read_wstring ();
            doInit (credentials, tmpDir);
            out = $rh.createReply ();
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            // The exception reply carries the exception as written by its helper. The break in
            // each catch leaves the switch just as the break in the try does.
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 2:
         try {
            // method resetReorgScriptGenerator
            resetReorgScriptGenerator ();
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         }

         case 3: {
            // method cleanupReorgScriptGenerator
            cleanupReorgScriptGenerator ();
            out = $rh.createReply ();
            break;
         }

         case 4:
         try {
            // method generateScript
            final boolean compile = in.read_boolean ();
            generateScript (compile);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VbozDestinationException eee) {
            out = $rh.createExceptionReply ();
            VbozDestinationExceptionHelper.write (out, eee);
            break;
         }

         case 5:
         try {
            // method cancelScriptGeneration
            cancelScriptGeneration ();
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VbozDestinationException eee) {
            out = $rh.createExceptionReply ();
            VbozDestinationExceptionHelper.write (out, eee);
            break;
         }

         case 6:
         try {
            // method addObjectToScript
            final String object_type = in.read_wstring ();
            final String object_name = in.read_wstring ();
            final int createMode = in.read_long ();
            addObjectToScript (object_type, object_name, createMode);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         } catch (VboValidateException eee) {
            out = $rh.createExceptionReply ();
            VboValidateExceptionHelper.write (out, eee);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 7:
         try {
            // method addRowRepairObjectToScript
            final String object_type = in.read_wstring ();
            final String object_name = in.read_wstring ();
            final int createMode = in.read_long ();
            addRowRepairObjectToScript (object_type, object_name, createMode);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         } catch (VboValidateException eee) {
            out = $rh.createExceptionReply ();
            VboValidateExceptionHelper.write (out, eee);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 8:
         try {
            // method addTSToScript
            final String object_name = in.read_wstring ();
            final int createMode = in.read_long ();
            addTSToScript (object_name, createMode);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 9:
         try {
            // method removeObjectFromScript
            final String object_type = in.read_wstring ();
            final String object_name = in.read_wstring ();
            final int message_level = in.read_long ();
            removeObjectFromScript (object_type, object_name, message_level);
            out = $rh.createReply ();
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 10:
         try {
            // method removeRowRepairObjectFromScript
            final String object_type = in.read_wstring ();
            final String object_name = in.read_wstring ();
            final int message_level = in.read_long ();
            removeRowRepairObjectFromScript (object_type, object_name, message_level);
            out = $rh.createReply ();
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 11:
         try {
            // method removeTSFromScript
            final String object_name = in.read_wstring ();
            final int message_level = in.read_long ();
            removeTSFromScript (object_name, message_level);
            out = $rh.createReply ();
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 12:
         try {
            // method updateObjectInScript
            final VboObject object = VboObjectHelper.read (in);
            final int message_level = in.read_long ();
            updateObjectInScript (object, message_level);
            out = $rh.createReply ();
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 13:
         try {
            // method getObjectFromScript
            final VboObject object = VboObjectHelper.read (in);
            final String object_type = in.read_wstring ();
            final String object_name = in.read_wstring ();
            final int message_level = in.read_long ();
            getObjectFromScript (object, object_type, object_name, message_level);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 14:
         try {
            // method getDependents
            final String object_type = in.read_wstring ();
            final String object_name = in.read_wstring ();
            final int message_level = in.read_long ();
            VdkbDependentInfo $result[] = null;
            $result = getDependents (object_type, object_name, message_level);
            out = $rh.createReply ();
            VdkbDependentInfoSeqHelper.write (out, $result);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 15:
         try {
            // method updateScriptReport
            final short flags = in.read_short ();
            updateScriptReport (flags);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VbozDestinationException eee) {
            out = $rh.createExceptionReply ();
            VbozDestinationExceptionHelper.write (out, eee);
            break;
         } catch (VdkbReorgScriptGeneratorException eee) {
            out = $rh.createExceptionReply ();
            VdkbReorgScriptGeneratorExceptionHelper.write (out, eee);
            break;
         }

         case 16:
         try {
            // method bUsingScratchTS
            final boolean enabledScratchTS = in.read_boolean ();
            bUsingScratchTS (enabledScratchTS);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboValidateException eee) {
            out = $rh.createExceptionReply ();
            VboValidateExceptionHelper.write (out, eee);
            break;
         }

         case 17:
         try {
            // method useScratchTS
            final String scratchTSName = in.read_wstring ();
            useScratchTS (scratchTSName);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboValidateException eee) {
            out = $rh.createExceptionReply ();
            VboValidateExceptionHelper.write (out, eee);
            break;
         }

         case 18: {
            // method getTclScript
            java.lang.String $result = null;
            $result = getTclScript ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         }

         case 19: {
            // method getScriptLog
            java.lang.String $result = null;
            $result = getScriptLog ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         }

         case 20: {
            // method getImpactReport
            java.lang.String $result = null;
            $result = getImpactReport ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         }

         case 21:
         try {
            // method getWIPMessages
            ReorgWIPMessage $result[] = null;
            $result = getWIPMessages ();
            out = $rh.createReply ();
            ArrayOfReorgWIPMessageHelper.write (out, $result);
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         }

         case 22:
         try {
            // method setOnlineReorgEnabled
            final boolean onlineReorg = in.read_boolean ();
            setOnlineReorgEnabled (onlineReorg);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboValidateException eee) {
            out = $rh.createExceptionReply ();
            VboValidateExceptionHelper.write (out, eee);
            break;
         }

         case 23:
         try {
            // method isOnlineReorgEnabled
            boolean $result = false;
            $result = isOnlineReorgEnabled ();
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         }

         case 24:
         try {
            // method setOnlineReorgPrimaryOnly
            final boolean primaryOnly = in.read_boolean ();
            setOnlineReorgPrimaryOnly (primaryOnly);
            out = $rh.createReply ();
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboValidateException eee) {
            out = $rh.createExceptionReply ();
            VboValidateExceptionHelper.write (out, eee);
            break;
         }

         case 25:
         try {
            // method isOnlineReorgPrimaryOnly
            boolean $result = false;
            $result = isOnlineReorgPrimaryOnly ();
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         }

         case 26:
         try {
            // method getSQLText
            java.lang.String $result = null;
            $result = getSQLText ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         }

         case 27:
         try {
            // method getDefinitionText
            java.lang.String $result = null;
            $result = getDefinitionText ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         }

         case 28: {
            // method getDBName
            java.lang.String $result = null;
            $result = getDBName ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         }

         case 29: {
            // method getDBUsername
            java.lang.String $result = null;
            $result = getDBUsername ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         }

         case 30:
         try {
            // method getDBVersion
            java.lang.String $result = null;
            $result = getDBVersion ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         } catch (VdbSQLException eee) {
            out = $rh.createExceptionReply ();
            VdbSQLExceptionHelper.write (out, eee);
            break;
         } catch (VdbLostConnectionException eee) {
            out = $rh.createExceptionReply ();
            VdbLostConnectionExceptionHelper.write (out, eee);
            break;
         }

         case 31:
         try {
            // method compareDBVersionTo
            final String dbVersion = in.read_wstring ();
            int $result = 0;
            $result = compareDBVersionTo (dbVersion);
            out = $rh.createReply ();
            out.write_long ($result);
            break;
         } catch (VdbSQLException eee) {
            out = $rh.createExceptionReply ();
            VdbSQLExceptionHelper.write (out, eee);
            break;
         } catch (VdbLostConnectionException eee) {
            out = $rh.createExceptionReply ();
            VdbLostConnectionExceptionHelper.write (out, eee);
            break;
         }

         case 32:
         try {
            // method getDBProductOption
            final String product = in.read_wstring ();
            boolean $result = false;
            $result = getDBProductOption (product);
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         } catch (VdbSQLException eee) {
            out = $rh.createExceptionReply ();
            VdbSQLExceptionHelper.write (out, eee);
            break;
         } catch (VdbLostConnectionException eee) {
            out = $rh.createExceptionReply ();
            VdbLostConnectionExceptionHelper.write (out, eee);
            break;
         }

         case 33: {
            // method setObjectList
            final java.lang.String objectList[] = stringSeqHelper.read (in);
            setObjectList (objectList);
            out = $rh.createReply ();
            break;
         }

         case 34: {
            // method isBatchUpdateMode
            boolean $result = false;
            $result = isBatchUpdateMode ();
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         }

         case 35:
         try {
            // method executeQuery
            final String sqlText = in.read_wstring ();
            java.lang.String $result[][] = null;
            $result = executeQuery (sqlText);
            out = $rh.createReply ();
            VdbStringResultSetHelper.write (out, $result);
            break;
         } catch (VdbSQLException eee) {
            out = $rh.createExceptionReply ();
            VdbSQLExceptionHelper.write (out, eee);
            break;
         } catch (VdbLostConnectionException eee) {
            out = $rh.createExceptionReply ();
            VdbLostConnectionExceptionHelper.write (out, eee);
            break;
         }

         case 36:
         try {
            // method executeQueryWithBinds
            final String sqlText = in.read_wstring ();
            final java.lang.String bindParams[] = VdbParamListHelper.read (in);
            java.lang.String $result[][] = null;
            $result = executeQueryWithBinds (sqlText, bindParams);
            out = $rh.createReply ();
            VdbStringResultSetHelper.write (out, $result);
            break;
         } catch (VdbSQLException eee) {
            out = $rh.createExceptionReply ();
            VdbSQLExceptionHelper.write (out, eee);
            break;
         } catch (VdbLostConnectionException eee) {
            out = $rh.createExceptionReply ();
            VdbLostConnectionExceptionHelper.write (out, eee);
            break;
         }

         case 37:
         try {
            // method doValidate
            doValidate ();
            out = $rh.createReply ();
            break;
         } catch (VboValidateException eee) {
            out = $rh.createExceptionReply ();
            VboValidateExceptionHelper.write (out, eee);
            break;
         }

         case 38:
         try {
            // method isOptionSupported
            final short flags = in.read_short ();
            boolean $result = false;
            $result = isOptionSupported (flags);
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         } catch (VdbSQLException eee) {
            out = $rh.createExceptionReply ();
            VdbSQLExceptionHelper.write (out, eee);
            break;
         } catch (VdbLostConnectionException eee) {
            out = $rh.createExceptionReply ();
            VdbLostConnectionExceptionHelper.write (out, eee);
            break;
         }

         case 39: {
            // method userHasSYSDBAPrivilege
            int $result = 0;
            $result = userHasSYSDBAPrivilege ();
            out = $rh.createReply ();
            out.write_long ($result);
            break;
         }

         case 40: {
            // method hasAdditionalDbappsPrivs
            boolean $result = false;
            $result = hasAdditionalDbappsPrivs ();
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         }

         case 41:
         try {
            // method generateReport
            final int objectTypeFilter = in.read_long ();
            final int messageLevelFilter = in.read_long ();
            final String fileName = in.read_wstring ();
            // A fresh holder starts at 0. If the implementation never sets it, the caller receives
            // 0 as the count.
            final IntHolder totalCount = new IntHolder ();
            java.lang.String $result = null;
            $result = generateReport (objectTypeFilter, messageLevelFilter, fileName, totalCount);
            out = $rh.createReply ();
            out.write_wstring ($result);
            out.write_long (totalCount.value);
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         }

         case 42: {
            // method setSession
            final VboServer boServer = VboServerHelper.read (in);
            final VdbCORBASession dbSession = VdbCORBASessionHelper.read (in);
            setSession (boServer, dbSession);
            out = $rh.createReply ();
            break;
         }

         case 43:
         try {
            // method getCORBASession
            VdbCORBASession $result = null;
            $result = getCORBASession ();
            out = $rh.createReply ();
            VdbCORBASessionHelper.write (out, $result);
            break;
         } catch (SessionNotFoundException eee) {
            out = $rh.createExceptionReply ();
            SessionNotFoundExceptionHelper.write (out, eee);
            break;
         }

         case 44:
         try {
            // method init
            final int oracle$sysman$emSDK$adminObj$server$ServerObject$id = in.read_long ();
            init (oracle$sysman$emSDK$adminObj$server$ServerObject$id);
            out = $rh.createReply ();
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         }

         case 45:
         try {
            // method reinit
            reinit ();
            out = $rh.createReply ();
            break;
         } catch (VboInitFailureException eee) {
            out = $rh.createExceptionReply ();
            VboInitFailureExceptionHelper.write (out, eee);
            break;
         }

         case 46:
         try {
            // method updateDataSource
            final boolean newObject = in.read_boolean ();
            updateDataSource (newObject);
            out = $rh.createReply ();
            break;
         } catch (VboValidateException eee) {
            out = $rh.createExceptionReply ();
            VboValidateExceptionHelper.write (out, eee);
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         }

         case 47:
         try {
            // method removeFromDataSource
            removeFromDataSource ();
            out = $rh.createReply ();
            break;
         } catch (VboDataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            VboDataSourceUpdateExceptionHelper.write (out, eee);
            break;
         }

         case 48: {
            // method sameBaseObject
            final VboObject aObject = VboObjectHelper.read (in);
            boolean $result = false;
            $result = sameBaseObject (aObject);
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         }

         case 49: {
            // method useSimpleDiff
            final boolean bSimple = in.read_boolean ();
            useSimpleDiff (bSimple);
            out = $rh.createReply ();
            break;
         }

         case 50: {
            // method getObjectMods
            byte $result[] = null;
            $result = getObjectMods ();
            out = $rh.createReply ();
            byteArrayHelper.write (out, $result);
            break;
         }

         case 51:
         try {
            // method applyDiffs
            final byte modsBuffer[] = byteArrayHelper.read (in);
            byte $result[] = null;
            $result = applyDiffs (modsBuffer);
            out = $rh.createReply ();
            byteArrayHelper.write (out, $result);
            break;
         } catch (VboInsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            VboInsufficientInitExceptionHelper.write (out, eee);
            break;
         }

         case 52:
         try {
            // method initialize
            final int server$id = in.read_long ();
            initialize (server$id);
            out = $rh.createReply ();
            break;
         } catch (InitFailureException eee) {
            out = $rh.createExceptionReply ();
            InitFailureExceptionHelper.write (out, eee);
            break;
         }

         case 53:
         try {
            // method reinitialize
            reinitialize ();
            out = $rh.createReply ();
            break;
         } catch (InitFailureException eee) {
            out = $rh.createExceptionReply ();
            InitFailureExceptionHelper.write (out, eee);
            break;
         }

         case 54: {
            // method revert
            revert ();
            out = $rh.createReply ();
            break;
         }

         case 55:
         try {
            // method commit
            final boolean newObject = in.read_boolean ();
            commit (newObject);
            out = $rh.createReply ();
            break;
         } catch (ValidateException eee) {
            out = $rh.createExceptionReply ();
            ValidateExceptionHelper.write (out, eee);
            break;
         } catch (DataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            DataSourceUpdateExceptionHelper.write (out, eee);
            break;
         } catch (InsufficientInitException eee) {
            out = $rh.createExceptionReply ();
            InsufficientInitExceptionHelper.write (out, eee);
            break;
         }

         case 56:
         try {
            // method remove
            remove ();
            out = $rh.createReply ();
            break;
         } catch (DataSourceUpdateException eee) {
            out = $rh.createExceptionReply ();
            DataSourceUpdateExceptionHelper.write (out, eee);
            break;
         }

         case 57: {
            // method getRemoveWarning
            java.lang.String $result = null;
            // String result with no declared exceptions.
            $result = getRemoveWarning ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         }

         case 58: {
            // method isCreating
            boolean $result = false;
            // Boolean result, as in isModified below.
            $result = isCreating ();
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         }

         case 59: {
            // method isModified
            boolean $result = false;
            $result = isModified ();
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         }

         case 60: {
            // method setName
            final String name = in.read_wstring ();
            // One wide-string argument. The name is readable through getName in case 61.
            setName (name);
            out = $rh.createReply ();
            break;
         }

         case 61: {
            // method getName
            java.lang.String $result = null;
            $result = getName ();
            out = $rh.createReply ();
            out.write_wstring ($result);
            break;
         }

         case 62: {
            // method sameDataSourceObject
            final ServerObject aObject = ServerObjectHelper.read (in);
            boolean $result = false;
            $result = sameDataSourceObject (aObject);
            out = $rh.createReply ();
            out.write_boolean ($result);
            break;
         }

         case 63: {
            // method cleanUp
            cleanUp ();
            out = $rh.createReply ();
            break;
         }

         default:
            // Reached only if _methods holds an index with no case here. With the table as it
            // stands, indexes 0 to 63 all have cases.
            throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
      } // switch

      // The stream holding either the normal or the exception reply goes back to the caller of
      // _invoke.
      return out;
   }

   /**
    * Maps each operation name to its case label in _invoke. It is filled once by the static
    * initializer below and afterwards only read by _invoke.
    */
   private static Hashtable _methods = new Hashtable ();
   static {
      // Each number must equal the case label that handles that name, and a new operation needs
      // both an entry here and a case above. An entry for 64 with no case 64 would reach the
      // default branch and raise BAD_OPERATION. A name put twice would keep only the later index.
      _methods.put ("saveSelectiveState", new java.lang.Integer (0));
      _methods.put ("doInit", new java.lang.Integer (1));
      _methods.put ("resetReorgScriptGenerator", new java.lang.Integer (2));
      _methods.put ("cleanupReorgScriptGenerator", new java.lang.Integer (3));
      _methods.put ("generateScript", new java.lang.Integer (4));
      _methods.put ("cancelScriptGeneration", new java.lang.Integer (5));
      _methods.put ("addObjectToScript", new java.lang.Integer (6));
      _methods.put ("addRowRepairObjectToScript", new java.lang.Integer (7));
      _methods.put ("addTSToScript", new java.lang.Integer (8));
      _methods.put ("removeObjectFromScript", new java.lang.Integer (9));
      _methods.put ("removeRowRepairObjectFromScript", new java.lang.Integer (10));
      _methods.put ("removeTSFromScript", new java.lang.Integer (11));
      _methods.put ("updateObjectInScript", new java.lang.Integer (12));
      _methods.put ("getObjectFromScript", new java.lang.Integer (13));
      _methods.put ("getDependents", new java.lang.Integer (14));
      _methods.put ("updateScriptReport", new java.lang.Integer (15));
      _methods.put ("bUsingScratchTS", new java.lang.Integer (16));
      _methods.put ("useScratchTS", new java.lang.Integer (17));
      _methods.put ("getTclScript", new java.lang.Integer (18));
      _methods.put ("getScriptLog", new java.lang.Integer (19));
      _methods.put ("getImpactReport", new java.lang.Integer (20));
      _methods.put ("getWIPMessages", new java.lang.Integer (21));
      _methods.put ("setOnlineReorgEnabled", new java.lang.Integer (22));
      _methods.put ("isOnlineReorgEnabled", new java.lang.Integer (23));
      _methods.put ("setOnlineReorgPrimaryOnly", new java.lang.Integer (24));
      _methods.put ("isOnlineReorgPrimaryOnly", new java.lang.Integer (25));
      _methods.put ("getSQLText", new java.lang.Integer (26));
      _methods.put ("getDefinitionText", new java.lang.Integer (27));
      _methods.put ("getDBName", new java.lang.Integer (28));
      _methods.put ("getDBUsername", new java.lang.Integer (29));
      _methods.put ("getDBVersion", new java.lang.Integer (30));
      _methods.put ("compareDBVersionTo", new java.lang.Integer (31));
      _methods.put ("getDBProductOption", new java.lang.Integer (32));
      _methods.put ("setObjectList", new java.lang.Integer (33));
      _methods.put ("isBatchUpdateMode", new java.lang.Integer (34));
      _methods.put ("executeQuery", new java.lang.Integer (35));
      _methods.put ("executeQueryWithBinds", new java.lang.Integer (36));
      _methods.put ("doValidate", new java.lang.Integer (37));
      _methods.put ("isOptionSupported", new java.lang.Integer (38));
      _methods.put ("userHasSYSDBAPrivilege", new java.lang.Integer (39));
      _methods.put ("hasAdditionalDbappsPrivs", new java.lang.Integer (40));
      _methods.put ("generateReport", new java.lang.Integer (41));
      _methods.put ("setSession", new java.lang.Integer (42));
      _methods.put ("getCORBASession", new java.lang.Integer (43));
      _methods.put ("init", new java.lang.Integer (44));
      _methods.put ("reinit", new java.lang.Integer (45));
      _methods.put ("updateDataSource", new java.lang.Integer (46));
      _methods.put ("removeFromDataSource", new java.lang.Integer (47));
      _methods.put ("sameBaseObject", new java.lang.Integer (48));
      _methods.put ("useSimpleDiff", new java.lang.Integer (49));
      _methods.put ("getObjectMods", new java.lang.Integer (50));
      _methods.put ("applyDiffs", new java.lang.Integer (51));
      _methods.put ("initialize", new java.lang.Integer (52));
      _methods.put ("reinitialize", new java.lang.Integer (53));
      _methods.put ("revert", new java.lang.Integer (54));
      _methods.put ("commit", new java.lang.Integer (55));
      _methods.put ("remove", new java.lang.Integer (56));
      _methods.put ("getRemoveWarning", new java.lang.Integer (57));
      _methods.put ("isCreating", new java.lang.Integer (58));
      _methods.put ("isModified", new java.lang.Integer (59));
      _methods.put ("setName", new java.lang.Integer (60));
      _methods.put ("getName", new java.lang.Integer (61));
      _methods.put ("sameDataSourceObject", new java.lang.Integer (62));
      _methods.put ("cleanUp", new java.lang.Integer (63));
   }

   /**
    * Lists the repository ids this object claims: the most derived interface first, followed by
    * the three it inherits.
    */
   public String[] _ids () {
      // Returns a copy, so a caller that changes the array cannot alter the shared static one.
      return _type_ids.clone ();
   }

}
