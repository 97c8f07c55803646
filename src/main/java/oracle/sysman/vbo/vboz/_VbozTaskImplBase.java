/*
 * Dispatches incoming remote calls on a VbozTask object by name to abstract operations that a
 * concrete subclass implements. The static _methods table turns an operation name into an index,
 * and _invoke switches on that index, so table entries and case labels must stay in step. Each
 * case reads its arguments from the request stream in order, calls the operation, then builds a
 * reply and writes any result and out parameter. Declared exceptions thrown by the operation are
 * marshalled into an exception reply instead. _ids supplies the repository IDs used when the
 * object is asked which interfaces it supports.
 */
package oracle.sysman.vbo.vboz;

/**
*	Generated from IDL interface "VbozTask"
*/

public abstract class _VbozTaskImplBase
	extends org.omg.CORBA.portable.ObjectImpl 
	implements VbozTask, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Maps each operation name a client may send to the index of its case in _invoke. It is filled
	 * once in the static block when the class loads and is only read afterwards; Hashtable's
	 * methods are synchronized, so lookups from concurrent requests can share it.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static 
	{
		// Each index must equal the case label that handles that name. For example "getCpLaunchId"
		// maps to 3, and case 3 reads its jobid and mgmtGrpId. Renumbering an entry without moving
		// its case sends requests to the wrong operation and misreads the stream. Names are
		// matched exactly, including letter case.
		_methods.put("getActiveTasks",new java.lang.Integer(0));
		_methods.put("getPendingTasks",new java.lang.Integer(1));
		_methods.put("getHistoryTasks",new java.lang.Integer(2));
		_methods.put("getCpLaunchId",new java.lang.Integer(3));
		_methods.put("getDiffLaunchId",new java.lang.Integer(4));
		_methods.put("setInterrupted",new java.lang.Integer(5));
		_methods.put("removeHistoryRecords",new java.lang.Integer(6));
		_methods.put("purgeActiveRecords",new java.lang.Integer(7));
		_methods.put("getDestinationId",new java.lang.Integer(8));
		_methods.put("getDate",new java.lang.Integer(9));
		_methods.put("addToDataSource",new java.lang.Integer(10));
		_methods.put("getSQLText",new java.lang.Integer(11));
		_methods.put("getDefinitionText",new java.lang.Integer(12));
		_methods.put("getDBName",new java.lang.Integer(13));
		_methods.put("getDBUsername",new java.lang.Integer(14));
		_methods.put("getDBVersion",new java.lang.Integer(15));
		_methods.put("compareDBVersionTo",new java.lang.Integer(16));
		_methods.put("getDBProductOption",new java.lang.Integer(17));
		_methods.put("setObjectList",new java.lang.Integer(18));
		_methods.put("isBatchUpdateMode",new java.lang.Integer(19));
		_methods.put("executeQuery",new java.lang.Integer(20));
		_methods.put("executeQueryWithBinds",new java.lang.Integer(21));
		_methods.put("doValidate",new java.lang.Integer(22));
		_methods.put("isOptionSupported",new java.lang.Integer(23));
		_methods.put("userHasSYSDBAPrivilege",new java.lang.Integer(24));
		_methods.put("hasAdditionalDbappsPrivs",new java.lang.Integer(25));
		_methods.put("generateReport",new java.lang.Integer(26));
		_methods.put("setSession",new java.lang.Integer(27));
		_methods.put("getCORBASession",new java.lang.Integer(28));
		_methods.put("init",new java.lang.Integer(29));
		_methods.put("reinit",new java.lang.Integer(30));
		_methods.put("updateDataSource",new java.lang.Integer(31));
		_methods.put("removeFromDataSource",new java.lang.Integer(32));
		_methods.put("sameBaseObject",new java.lang.Integer(33));
		_methods.put("useSimpleDiff",new java.lang.Integer(34));
		_methods.put("getObjectMods",new java.lang.Integer(35));
		_methods.put("applyDiffs",new java.lang.Integer(36));
		_methods.put("initialize",new java.lang.Integer(37));
		_methods.put("reinitialize",new java.lang.Integer(38));
		_methods.put("revert",new java.lang.Integer(39));
		_methods.put("commit",new java.lang.Integer(40));
		_methods.put("remove",new java.lang.Integer(41));
		_methods.put("getRemoveWarning",new java.lang.Integer(42));
		_methods.put("isCreating",new java.lang.Integer(43));
		_methods.put("isModified",new java.lang.Integer(44));
		_methods.put("setName",new java.lang.Integer(45));
		_methods.put("getName",new java.lang.Integer(46));
		_methods.put("sameDataSourceObject",new java.lang.Integer(47));
		// cleanUp holds the last index, 48; a new operation needs a fresh index here and a case
		// with the same label in _invoke.
		_methods.put("cleanUp",new java.lang.Integer(48));
	}

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:oracle/sysman/vbo/vboz/VbozTask:1.0", 
		"IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", 
		"IDL:oracle/sysman/vbo/VboDBObject:1.0", 
		"IDL:oracle/sysman/vbo/VboObject:1.0", 
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

	/**
	 * Called by the ORB for each request on this object, with the operation name, a stream holding
	 * the marshalled arguments, and a handler that creates the reply stream. Returns the stream
	 * holding either the normal reply or an exception reply.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
	{
		// Stays null only if no case runs; every case that completes assigns it through
		// createReply or createExceptionReply.
		org.omg.CORBA.portable.OutputStream out = null;
		// A name that is absent from the table yields null here, for example a misspelled
		// operation name.
		java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
		// BAD_OPERATION is raised before any argument is read or any operation runs.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Each case reads the arguments in the order the caller wrote them, calls the operation,
		// then creates the reply and writes the result; reading out of order would misparse every
		// later value in the stream.
		switch (__method.intValue())
		{
			case 0: // getActiveTasks
			{
				// destid arrives as an IDL wide string, and the String[][] result is marshalled by
				// VbozStringResultSetHelper.
				String destid = in.read_wstring();
				String[][] $result = null;
				$result = this.getActiveTasks(destid);
				out = $rh.createReply();
				oracle.sysman.vbo.vboz.VbozStringResultSetHelper.write(out,$result);
				break;
			}
			case 1: // getPendingTasks
			{
				String destid = in.read_wstring();
				String[][] $result = null;
				$result = this.getPendingTasks(destid);
				out = $rh.createReply();
				oracle.sysman.vbo.vboz.VbozStringResultSetHelper.write(out,$result);
				break;
			}
			case 2: // getHistoryTasks
			{
				// getHistoryTasks takes no arguments, so nothing is read from the stream before
				// the call.
				String[][] $result = null;
				$result = this.getHistoryTasks();
				out = $rh.createReply();
				oracle.sysman.vbo.vboz.VbozStringResultSetHelper.write(out,$result);
				break;
			}
			case 3: // getCpLaunchId
			{
				String jobid = in.read_wstring();
				// read_long reads a 32-bit IDL long into a Java int; jobid must be read first,
				// then mgmtGrpId.
				int mgmtGrpId = in.read_long();
				String[][] $result = null;
				$result = this.getCpLaunchId(jobid,mgmtGrpId);
				out = $rh.createReply();
				oracle.sysman.vbo.vboz.VbozStringResultSetHelper.write(out,$result);
				break;
			}
			case 4: // getDiffLaunchId
			{
				String jobid = in.read_wstring();
				String[][] $result = null;
				$result = this.getDiffLaunchId(jobid);
				out = $rh.createReply();
				oracle.sysman.vbo.vboz.VbozStringResultSetHelper.write(out,$result);
				break;
			}
			case 5: // setInterrupted
			{
				// Operations without a result still create a reply, so the caller gets an empty
				// normal reply once setInterrupted returns.
				boolean interrupted = in.read_boolean();
				this.setInterrupted(interrupted);
				out = $rh.createReply();
				break;
			}
			case 6: // removeHistoryRecords
			{
				String jobid = in.read_wstring();
				// createReply comes after the call inside the try, so when removeHistoryRecords
				// throws its declared exception no normal reply has been started and the catch
				// builds an exception reply instead.
				try
				{
					this.removeHistoryRecords(jobid);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException ex0)
				{
					// The exception is marshalled through its helper into the exception reply, so
					// the caller can receive it as that declared exception type.
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out,ex0);
				}
				break;
			}
			case 7: // purgeActiveRecords
			{
				String jobid = in.read_wstring();
				try
				{
					this.purgeActiveRecords(jobid);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException ex1)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out,ex1);
				}
				break;
			}
			case 8: // getDestinationId
			{
				String jobid = in.read_wstring();
				String $result = null;
				$result = this.getDestinationId(jobid);
				out = $rh.createReply();
				// The String result is written with write_wstring, matching the wide string read
				// for the argument.
				out.write_wstring($result);
				break;
			}
			case 9: // getDate
			{
				String $result = null;
				$result = this.getDate();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}
			case 10: // addToDataSource
			{
				// addToDataSource declares two exceptions, each with its own catch and helper.
				// Only these declared types become exception replies; any other exception thrown
				// by the call leaves _invoke for the ORB to handle.
				try
				{
					this.addToDataSource();
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException ex2)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out,ex2);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException ex3)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out,ex3);
				}
				break;
			}
			case 11: // getSQLText
			{
				try
				{
					String $result = null;
					$result = this.getSQLText();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException ex4)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out,ex4);
				}
				break;
			}
			case 12: // getDefinitionText
			{
				try
				{
					String $result = null;
					$result = this.getDefinitionText();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException ex5)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out,ex5);
				}
				break;
			}
			case 13: // getDBName
			{
				String $result = null;
				$result = this.getDBName();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}
			case 14: // getDBUsername
			{
				String $result = null;
				$result = this.getDBUsername();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}
			case 15: // getDBVersion
			{
				// getDBVersion can fail with either of two database exceptions, and whichever is
				// thrown is the one sent back.
				try
				{
					String $result = null;
					$result = this.getDBVersion();
					out = $rh.createReply();
					out.write_wstring($result);
				}
				catch (oracle.sysman.vdb.VdbSQLException ex6)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,ex6);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException ex7)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,ex7);
				}
				break;
			}
			case 16: // compareDBVersionTo
			{
				try
				{
					// Here the argument is read inside the try, but a failed read raises a CORBA
					// system exception, not one of the two caught user exceptions, so it is not
					// turned into an exception reply here.
					String version = in.read_wstring();
					int $result = 0;
					$result = this.compareDBVersionTo(version);
					out = $rh.createReply();
					// The int comparison result goes back as a 32-bit IDL long.
					out.write_long($result);
				}
				catch (oracle.sysman.vdb.VdbSQLException ex8)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,ex8);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException ex9)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,ex9);
				}
				break;
			}
			case 17: // getDBProductOption
			{
				try
				{
					String option = in.read_wstring();
					boolean $result = false;
					$result = this.getDBProductOption(option);
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch (oracle.sysman.vdb.VdbSQLException ex10)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,ex10);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException ex11)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,ex11);
				}
				break;
			}
			case 18: // setObjectList
			{
				// stringSeqHelper reads a length-prefixed sequence of strings into destIds.
				String[] destIds = oracle.sysman.vbo.stringSeqHelper.read(in);
				this.setObjectList(destIds);
				out = $rh.createReply();
				break;
			}
			case 19: // isBatchUpdateMode
			{
				boolean $result = false;
				$result = this.isBatchUpdateMode();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 20: // executeQuery
			{
				try
				{
					String sql = in.read_wstring();
					String[][] $result = null;
					$result = this.executeQuery(sql);
					out = $rh.createReply();
					oracle.sysman.vdb.VdbStringResultSetHelper.write(out,$result);
				}
				catch (oracle.sysman.vdb.VdbSQLException ex12)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,ex12);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException ex13)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,ex13);
				}
				break;
			}
			case 21: // executeQueryWithBinds
			{
				try
				{
					String sql = in.read_wstring();
					// binds is read as a separate sequence through VdbParamListHelper after the
					// SQL string. The result uses the Vdb result set helper rather than the Vboz
					// one used by the task queries.
					String[] binds = oracle.sysman.vdb.VdbParamListHelper.read(in);
					String[][] $result = null;
					$result = this.executeQueryWithBinds(sql,binds);
					out = $rh.createReply();
					oracle.sysman.vdb.VdbStringResultSetHelper.write(out,$result);
				}
				catch (oracle.sysman.vdb.VdbSQLException ex14)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,ex14);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException ex15)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,ex15);
				}
				break;
			}
			case 22: // doValidate
			{
				try
				{
					this.doValidate();
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboValidateException ex16)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write(out,ex16);
				}
				break;
			}
			case 23: // isOptionSupported
			{
				try
				{
					// option is read with read_short to match its 16-bit IDL type; any other read
					// width would misparse the stream.
					short option = in.read_short();
					boolean $result = false;
					$result = this.isOptionSupported(option);
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch (oracle.sysman.vdb.VdbSQLException ex17)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(out,ex17);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException ex18)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out,ex18);
				}
				break;
			}
			case 24: // userHasSYSDBAPrivilege
			{
				// userHasSYSDBAPrivilege returns an int rather than a boolean, and that value is
				// sent back unchanged as a 32-bit long.
				int $result = 0;
				$result = this.userHasSYSDBAPrivilege();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 25: // hasAdditionalDbappsPrivs
			{
				boolean $result = false;
				$result = this.hasAdditionalDbappsPrivs();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 26: // generateReport
			{
				try
				{
					// The three inputs are read in the order detailLevel, numObjs, objectList
					// before the call; status is not read because it is output only.
					int detailLevel = in.read_long();
					int numObjs = in.read_long();
					String objectList = in.read_wstring();
					// status is an IDL out parameter. The holder starts at 0, and the
					// implementation sets value before returning.
					org.omg.CORBA.IntHolder status = new org.omg.CORBA.IntHolder();
					String $result = null;
					$result = this.generateReport(detailLevel,numObjs,objectList,status);
					out = $rh.createReply();
					out.write_wstring($result);
					// The out parameter is written after the return value, so the reply carries
					// the report string first and the status second, and the caller must read them
					// in that order.
					out.write_long(status.value);
				}
				catch (oracle.sysman.vbo.VboInitFailureException ex19)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,ex19);
				}
				break;
			}
			case 27: // setSession
			{
				// owner is an object reference read through VboServerHelper, followed by the
				// session reference; both must be read in this order.
				oracle.sysman.vbo.VboServer owner = oracle.sysman.vbo.VboServerHelper.read(in);
				oracle.sysman.vdb.VdbCORBASession newSession = oracle.sysman.vdb.VdbCORBASessionHelper.read(in);
				this.setSession(owner,newSession);
				out = $rh.createReply();
				break;
			}
			case 28: // getCORBASession
			{
				try
				{
					oracle.sysman.vdb.VdbCORBASession $result = null;
					$result = this.getCORBASession();
					out = $rh.createReply();
					// If getCORBASession throws SessionNotFoundException instead, no session is
					// written and the caller receives that exception.
					oracle.sysman.vdb.VdbCORBASessionHelper.write(out,$result);
				}
				catch (oracle.sysman.vbo.SessionNotFoundException ex20)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(out,ex20);
				}
				break;
			}
			case 29: // init
			{
				try
				{
					int flags = in.read_long();
					this.init(flags);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInitFailureException ex21)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,ex21);
				}
				break;
			}
			case 30: // reinit
			{
				try
				{
					this.reinit();
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboInitFailureException ex22)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out,ex22);
				}
				break;
			}
			case 31: // updateDataSource
			{
				try
				{
					boolean fForce = in.read_boolean();
					this.updateDataSource(fForce);
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboValidateException ex23)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write(out,ex23);
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException ex24)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out,ex24);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException ex25)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out,ex25);
				}
				break;
			}
			case 32: // removeFromDataSource
			{
				try
				{
					this.removeFromDataSource();
					out = $rh.createReply();
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException ex26)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out,ex26);
				}
				break;
			}
			case 33: // sameBaseObject
			{
				// Reads a VboObject reference through its helper and writes back the boolean that
				// sameBaseObject returns.
				oracle.sysman.vbo.VboObject object = oracle.sysman.vbo.VboObjectHelper.read(in);
				boolean $result = false;
				$result = this.sameBaseObject(object);
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 34: // useSimpleDiff
			{
				boolean useSimpleDiff = in.read_boolean();
				this.useSimpleDiff(useSimpleDiff);
				out = $rh.createReply();
				break;
			}
			case 35: // getObjectMods
			{
				byte[] $result = null;
				$result = this.getObjectMods();
				out = $rh.createReply();
				// The byte[] result is marshalled by byteArrayHelper from VboObjectPackage.
				oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out,$result);
				break;
			}
			case 36: // applyDiffs
			{
				try
				{
					// applyDiffs takes a byte buffer and returns another. Both pass through
					// byteArrayHelper, the input read before the call and the result written after
					// createReply.
					byte[] buffer = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(in);
					byte[] $result = null;
					$result = this.applyDiffs(buffer);
					out = $rh.createReply();
					oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out,$result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException ex27)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out,ex27);
				}
				break;
			}
			// initialize, reinitialize, commit and remove declare exceptions from the emSDK
			// adminObj server package rather than the vbo ones used by init and reinit, so each
			// case uses the matching helper.
			case 37: // initialize
			{
				try
				{
					int flags = in.read_long();
					this.initialize(flags);
					out = $rh.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex28)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out,ex28);
				}
				break;
			}
			case 38: // reinitialize
			{
				try
				{
					this.reinitialize();
					out = $rh.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex29)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out,ex29);
				}
				break;
			}
			case 39: // revert
			{
				// revert declares no exceptions, so it needs no try and ends in a normal reply
				// whenever it returns.
				this.revert();
				out = $rh.createReply();
				break;
			}
			case 40: // commit
			{
				try
				{
					// fForce is read before commit is called; commit declares three exceptions,
					// and whichever it throws decides the exception reply.
					boolean fForce = in.read_boolean();
					this.commit(fForce);
					out = $rh.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.ValidateException ex30)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out,ex30);
				}
				catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex31)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out,ex31);
				}
				catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException ex32)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out,ex32);
				}
				break;
			}
			case 41: // remove
			{
				try
				{
					this.remove();
					out = $rh.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex33)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out,ex33);
				}
				break;
			}
			case 42: // getRemoveWarning
			{
				String $result = null;
				$result = this.getRemoveWarning();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}
			case 43: // isCreating
			{
				boolean $result = false;
				$result = this.isCreating();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 44: // isModified
			{
				boolean $result = false;
				$result = this.isModified();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 45: // setName
			{
				String name = in.read_wstring();
				this.setName(name);
				out = $rh.createReply();
				break;
			}
			case 46: // getName
			{
				String $result = null;
				$result = this.getName();
				out = $rh.createReply();
				out.write_wstring($result);
				break;
			}
			case 47: // sameDataSourceObject
			{
				// dataSourceObj is read as a ServerObject reference, the base type listed last in
				// __ids.
				oracle.sysman.emSDK.adminObj.server.ServerObject dataSourceObj = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(in);
				boolean $result = false;
				$result = this.sameDataSourceObject(dataSourceObj);
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 48: // cleanUp
			{
				// cleanUp takes and returns nothing, yet a reply is still created so the caller's
				// request completes.
				this.cleanUp();
				out = $rh.createReply();
				break;
			}
			// Only reached if _methods holds an index with no case here, because unknown names
			// were already rejected above.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// out is the reply stream that the ORB sends back to the caller.
		return out;
	} // _invoke

	/**
	 * Returns a copy of the repository IDs so no caller can alter the shared static array. The
	 * first entry names VbozTask, and the rest are the other types this object reports supporting.
	 */
	public String[] _ids()
	{
		return __ids.clone();
	}


} // class _VbozTaskImplBase
