/*
 * Routes incoming CORBA requests to the operations of a VbozObject servant. A static table maps
 * each operation name to an integer. `_invoke` looks up that integer, reads the arguments from the
 * request stream in their declared order and calls the matching abstract operation, which a
 * subclass supplies. It then writes either a normal reply carrying the result or an exception
 * reply carrying a declared user exception. `_ids` reports the repository IDs this servant answers
 * to, so the ORB can match the object against the interfaces it implements.
 */
package oracle.sysman.vbo.vboz;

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
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract because none of the VbozObject operations are implemented here. Extending ObjectImpl
 * and implementing InvokeHandler lets the ORB hand every incoming request to `_invoke`, which in
 * turn calls the subclass's methods.
 */
public abstract class _VbozObjectImplBase extends ObjectImpl
		implements VbozObject, InvokeHandler {
	
	// operation name -> dispatch index used by _invoke
	private static Hashtable _methods = new Hashtable();
	static {
		// For example, a request named "getDBVersion" finds 5 here and runs case 5, which calls
		// getDBVersion and writes its string reply.
		_methods.put("addToDataSource", new Integer(0));
		_methods.put("getSQLText", new Integer(1));
		_methods.put("getDefinitionText", new Integer(2));
		_methods.put("getDBName", new Integer(3));
		_methods.put("getDBUsername", new Integer(4));
		_methods.put("getDBVersion", new Integer(5));
		_methods.put("compareDBVersionTo", new Integer(6));
		_methods.put("getDBProductOption", new Integer(7));
		_methods.put("setObjectList", new Integer(8));
		_methods.put("isBatchUpdateMode", new Integer(9));
		_methods.put("executeQuery", new Integer(10));
		_methods.put("executeQueryWithBinds", new Integer(11));
		_methods.put("doValidate", new Integer(12));
		_methods.put("isOptionSupported", new Integer(13));
		_methods.put("userHasSYSDBAPrivilege", new Integer(14));
		_methods.put("hasAdditionalDbappsPrivs", new Integer(15));
		_methods.put("generateReport", new Integer(16));
		_methods.put("setSession", new Integer(17));
		_methods.put("getCORBASession", new Integer(18));
		_methods.put("init", new Integer(19));
		_methods.put("reinit", new Integer(20));
		_methods.put("updateDataSource", new Integer(21));
		_methods.put("removeFromDataSource", new Integer(22));
		_methods.put("sameBaseObject", new Integer(23));
		_methods.put("useSimpleDiff", new Integer(24));
		_methods.put("getObjectMods", new Integer(25));
		_methods.put("applyDiffs", new Integer(26));
		_methods.put("initialize", new Integer(27));
		_methods.put("reinitialize", new Integer(28));
		_methods.put("revert", new Integer(29));
		_methods.put("commit", new Integer(30));
		_methods.put("remove", new Integer(31));
		_methods.put("getRemoveWarning", new Integer(32));
		_methods.put("isCreating", new Integer(33));
		_methods.put("isModified", new Integer(34));
		_methods.put("setName", new Integer(35));
		_methods.put("getName", new Integer(36));
		_methods.put("sameDataSourceObject", new Integer(37));
		_methods.put("cleanUp", new Integer(38));
	}

	/**
	 * Each case reads its arguments from `_input` in exactly the order the client wrote them,
	 * calls the operation, and only then creates the reply. Declared user exceptions are caught
	 * and written as exception replies. Any other exception thrown by an operation is not caught
	 * here and propagates to the ORB.
	 */
	public OutputStream _invoke(String method, InputStream _input,
			ResponseHandler handler) {
		org.omg.CORBA.portable.OutputStream _output = null;
		Integer methodObj = (Integer) _methods
				.get(method);
		// A name missing from the table means the servant does not support the operation, so the
		// ORB receives BAD_OPERATION marked COMPLETED_MAYBE.
		if (methodObj == null) {
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		switch (methodObj.intValue()) {
		case 0: {
			try {
				// No reply stream is created before the call, so if addToDataSource throws, the
				// catch block can still open an exception reply instead of a normal one.
				this.addToDataSource();
				_output = handler.createReply();
			} catch (VboDataSourceUpdateException _ex) {
				_output = handler.createExceptionReply();
				VboDataSourceUpdateExceptionHelper.write(_output, _ex);
			} catch (VboInsufficientInitException _ex) {
				_output = handler.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 1: {
			try {
				String _result = null;
				_result = this.getSQLText();
				_output = handler.createReply();
				// The result is marshalled as an IDL wstring, so the client must read a wide
				// string back.
				_output.write_wstring(_result);
			} catch (VboInsufficientInitException _ex) {
				_output = handler.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 2: {
			try {
				String _result = null;
				_result = this.getDefinitionText();
				_output = handler.createReply();
				_output.write_wstring(_result);
			} catch (VboInsufficientInitException _ex) {
				_output = handler.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 3: {

			// This case has no try block because getDBName declares no user exceptions. Anything
			// it throws goes straight to the ORB, as in the other unguarded cases.
			String _result = null;
			_result = this.getDBName();
			_output = handler.createReply();
			_output.write_wstring(_result);
			break;
		}
		case 4: {

			String _result = null;
			_result = this.getDBUsername();
			_output = handler.createReply();
			_output.write_wstring(_result);
			break;
		}
		case 5: {
			try {
				String result = null;
				// getDBVersion can raise the two database exceptions shared by the query-style
				// cases. A SQL failure and a lost connection each get their own helper, so the
				// client can tell them apart.
				result = getDBVersion();
				_output = handler.createReply();
				_output.write_wstring(result);
			} catch (VdbSQLException ex) {
				_output = handler.createExceptionReply();
				VdbSQLExceptionHelper.write(_output, ex);
			} catch (VdbLostConnectionException ex) {
				_output = handler.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(_output, ex);
			}
			break;
		}
		case 6: {
			try {
				// The version string is read before the call. The int result is written with
				// write_long because an IDL long is 32 bits, matching a Java int.
				String version = _input.read_wstring();
				int result = 0;
				result = compareDBVersionTo(version);
				_output = handler.createReply();
				_output.write_long(result);
			} catch (VdbSQLException ex) {
				_output = handler.createExceptionReply();
				VdbSQLExceptionHelper.write(_output, ex);
			} catch (VdbLostConnectionException ex) {
				_output = handler.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(_output, ex);
			}
			break;
		}
		case 7: {
			try {
				String option = _input.read_wstring();
				boolean result = false;
				result = getDBProductOption(option);
				_output = handler.createReply();
				_output.write_boolean(result);
			} catch (VdbSQLException ex) {
				_output = handler.createExceptionReply();
				VdbSQLExceptionHelper.write(_output, ex);
			} catch (VdbLostConnectionException ex) {
				_output = handler.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(_output, ex);
			}
			break;
		}
		case 8: {

			// The object list arrives as a string sequence and is passed on whole. The reply
			// carries no data, only confirmation that the call completed.
			String[] objectList = oracle.sysman.vbo.stringSeqHelper.read(_input);

			this.setObjectList(objectList);
			_output = handler.createReply();
			break;
		}
		case 9: {

			boolean _result = false;
			_result = this.isBatchUpdateMode();
			_output = handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 10: {
			try {
				// The result set is a two-dimensional string array marshalled by
				// VdbStringResultSetHelper, so the client reads rows of string columns.
				String query = _input.read_wstring();
				String[][] result = (String[][]) null;
				result = executeQuery(query);
				_output = handler.createReply();
				VdbStringResultSetHelper.write(_output, result);
			} catch (VdbSQLException ex) {
				_output = handler.createExceptionReply();
				VdbSQLExceptionHelper.write(_output, ex);
			} catch (VdbLostConnectionException ex) {
				_output = handler.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(_output, ex);
			}
			break;
		}
		case 11: {
			try {
				String query = _input.read_wstring();
				// The bind values follow the query text in the request, so this read must come
				// after the query is read or both values would be misaligned.
				String[] binds = VdbParamListHelper.read(_input);
				String[][] result = (String[][]) null;
				result = executeQueryWithBinds(query, binds);
				_output = handler.createReply();
				VdbStringResultSetHelper.write(_output, result);
			} catch (VdbSQLException ex) {
				_output = handler.createExceptionReply();
				VdbSQLExceptionHelper.write(_output, ex);
			} catch (VdbLostConnectionException ex) {
				_output = handler.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(_output, ex);
			}
			break;
		}
		case 12: {
			try {
				this.doValidate();
				_output = handler.createReply();
			} catch (VboValidateException _ex) {
				_output = handler.createExceptionReply();
				VboValidateExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 13: {
			try {
				// The option code is an IDL short, read with read_short; reading it as a long
				// would consume the wrong number of bytes.
				short option = _input.read_short();
				boolean result = false;
				result = isOptionSupported(option);
				_output = handler.createReply();
				_output.write_boolean(result);
			} catch (VdbSQLException ex) {
				_output = handler.createExceptionReply();
				VdbSQLExceptionHelper.write(_output, ex);
			} catch (VdbLostConnectionException ex) {
				_output = handler.createExceptionReply();
				VdbLostConnectionExceptionHelper.write(_output, ex);
			}
			break;
		}
		case 14: {

			int _result = 0;
			_result = this.userHasSYSDBAPrivilege();
			_output = handler.createReply();
			// userHasSYSDBAPrivilege returns an int rather than a boolean, so it is sent as an IDL
			// long.
			_output.write_long(_result);
			break;
		}
		case 15: {

			boolean _result = false;
			_result = this.hasAdditionalDbappsPrivs();
			_output = handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 16: {
			try {
				// Three arguments arrive in the order detailLevel, numObjs, then the object list
				// as a single string.
				int detailLevel = _input.read_long();
				int numObjs = _input.read_long();
				String objectList_as_String = _input.read_wstring();

				{
					// The IntHolder acts as an out parameter that generateReport fills in. The
					// reply writes the return value first and status.value second, which is the
					// order the client unmarshals them.
					IntHolder status = new IntHolder();
					String _result = null;
					_result = this.generateReport(detailLevel, numObjs,
							objectList_as_String, status);
					_output = handler.createReply();
					_output.write_wstring(_result);
					_output.write_long(status.value);
				}
			} catch (VboInitFailureException _ex) {
				_output = handler.createExceptionReply();
				VboInitFailureExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 17: {

			// The server reference is read before the session reference. Both are object
			// references decoded by their helpers and passed together to setSession.
			oracle.sysman.vbo.VboServer server = VboServerHelper.read(_input);
			VdbCORBASession vdbSession = VdbCORBASessionHelper.read(_input);
			this.setSession(server, vdbSession);
			_output = handler.createReply();
			break;
		}
		case 18: {
			try {
				VdbCORBASession _result = null;
				// getCORBASession can fail with SessionNotFoundException, which is written as an
				// exception reply instead of a null session.
				_result = this.getCORBASession();
				_output = handler.createReply();
				VdbCORBASessionHelper.write(_output, _result);
			} catch (SessionNotFoundException _ex) {
				_output = handler.createExceptionReply();
				SessionNotFoundExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 19: {
			try {
				// The flags arrive as an IDL long and are passed unchanged to init. An init
				// failure is reported through the Vbo-specific exception helper.
				int flags = _input.read_long();

				this.init(flags);
				_output = handler.createReply();
			} catch (VboInitFailureException _ex) {
				_output = handler.createExceptionReply();
				VboInitFailureExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 20: {
			try {
				this.reinit();
				_output = handler.createReply();
			} catch (VboInitFailureException _ex) {
				_output = handler.createExceptionReply();
				VboInitFailureExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 21: {
			try {
				// All three declared exceptions of updateDataSource are caught separately. Each is
				// written with its own helper so its type survives the trip to the client.
				boolean force = _input.read_boolean();

				this.updateDataSource(force);
				_output = handler.createReply();
			} catch (VboValidateException _ex) {
				_output = handler.createExceptionReply();
				VboValidateExceptionHelper.write(_output, _ex);
			} catch (VboDataSourceUpdateException _ex) {
				_output = handler.createExceptionReply();
				VboDataSourceUpdateExceptionHelper.write(_output, _ex);
			} catch (VboInsufficientInitException _ex) {
				_output = handler.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 22: {
			try {
				this.removeFromDataSource();
				_output = handler.createReply();
			} catch (VboDataSourceUpdateException _ex) {
				_output = handler.createExceptionReply();
				VboDataSourceUpdateExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 23: {

			// The argument is an object reference read through VboObjectHelper, and sameBaseObject
			// compares it against this object.
			VboObject object = VboObjectHelper.read(_input);
			boolean _result = false;
			_result = this.sameBaseObject(object);
			_output = handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 24: {

			boolean useSimpleDiff = _input.read_boolean();
			this.useSimpleDiff(useSimpleDiff);
			_output = handler.createReply();
			break;
		}
		case 25: {

			// getObjectMods returns raw bytes, which byteArrayHelper writes as a byte sequence.
			byte[] _result = null;
			_result = this.getObjectMods();
			_output = handler.createReply();
			byteArrayHelper.write(_output, _result);
			break;
		}
		case 26: {
			try {
				// applyDiffs takes a byte sequence and answers with another one. Both directions
				// use the same byteArrayHelper, so the formats match.
				byte[] inputBytes = byteArrayHelper.read(_input);

				byte[] _result = null;
				_result = this.applyDiffs(inputBytes);
				_output = handler.createReply();
				byteArrayHelper.write(_output, _result);

			} catch (VboInsufficientInitException _ex) {
				_output = handler.createExceptionReply();
				VboInsufficientInitExceptionHelper.write(_output, _ex);
			}
			break;
		}
		// initialize and the cases after it belong to the ServerObject interface. They raise the
		// emSDK exception types rather than the Vbo-prefixed ones used by init and reinit, and
		// each is written with its own helper.
		case 27: {
			try {
				int flags = _input.read_long();

				this.initialize(flags);
				_output = handler.createReply();
			} catch (InitFailureException _ex) {
				_output = handler.createExceptionReply();
				InitFailureExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 28: {
			try {
				this.reinitialize();
				_output = handler.createReply();
			} catch (InitFailureException _ex) {
				_output = handler.createExceptionReply();
				InitFailureExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 29: {

			this.revert();
			_output = handler.createReply();
			break;
		}
		case 30: {
			try {
				// commit reads one boolean. It maps ValidateException, DataSourceUpdateException
				// and InsufficientInitException to exception replies, and the reply is created
				// only after commit returns.
				boolean force = _input.read_boolean();
				this.commit(force);
				_output = handler.createReply();
			} catch (ValidateException _ex) {
				_output = handler.createExceptionReply();
				ValidateExceptionHelper.write(_output, _ex);
			} catch (DataSourceUpdateException _ex) {
				_output = handler.createExceptionReply();
				DataSourceUpdateExceptionHelper.write(_output, _ex);
			} catch (InsufficientInitException _ex) {
				_output = handler.createExceptionReply();
				InsufficientInitExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 31: {
			try {
				this.remove();
				_output = handler.createReply();
			} catch (DataSourceUpdateException _ex) {
				_output = handler.createExceptionReply();
				DataSourceUpdateExceptionHelper.write(_output, _ex);
			}
			break;
		}
		case 32: {

			String _result = null;
			_result = this.getRemoveWarning();
			_output = handler.createReply();
			_output.write_wstring(_result);
			break;
		}
		case 33: {

			boolean _result = false;
			_result = this.isCreating();
			_output = handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 34: {

			boolean _result = false;
			_result = this.isModified();
			_output = handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 35: {

			String name = _input.read_wstring();
			this.setName(name);
			_output = handler.createReply();
			break;
		}
		case 36: {

			String _result = null;
			_result = this.getName();
			_output = handler.createReply();
			_output.write_wstring(_result);
			break;
		}
		case 37: {

			// sameDataSourceObject takes a ServerObject reference, which is the most general of
			// the supported interfaces.
			ServerObject object = ServerObjectHelper.read(_input);
			boolean _result = false;
			_result = this.sameDataSourceObject(object);
			_output = handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 38: {

			this.cleanUp();
			_output = handler.createReply();
			break;
		}
		// Reached only if the table holds an index with no matching case. Such an index is
		// rejected the same way as an unknown name.
		default: {
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		}
		// Every path that reaches this return has set `_output` through either createReply or
		// createExceptionReply.
		return _output;
	}
	
	/**
	 * Repository IDs, listed from the most derived interface (VbozObject) to the most general
	 * (ServerObject). These are the IDs the ORB uses to check which interfaces this servant
	 * supports.
	 */
	private static String[] ids = {
		"IDL:oracle/sysman/vbo/vboz/VbozObject:1.0",
		"IDL:oracle/sysman/vbo/VboDBObject:1.0",
		"IDL:oracle/sysman/vbo/VboObject:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};
	public String[] _ids() {
		// A clone is returned so that callers cannot change the shared static array seen by every
		// instance.
		return ids.clone();
	}
 }
