/*
 * Dispatches remote calls on the VbozPlan CORBA interface: the ORB hands _invoke an operation
 * name, an input stream of arguments and a response handler, and the class turns that into a call
 * on one of its own abstract interface methods, which a concrete subclass implements. The static
 * name table maps each operation name to a case number, so the table and the switch must stay in
 * step. Each case reads its arguments in parameter order, calls the method, then asks the handler
 * for a normal reply and writes the result, or for an exception reply when a declared exception is
 * caught. _ids reports the repository ids the servant answers to.
 */
package oracle.sysman.vbo.vboz;

/**
 * Left abstract so that a subclass supplies the plan operations themselves; extending ObjectImpl
 * and implementing InvokeHandler is what lets an ORB route each incoming request for this object
 * to _invoke.
 */
public abstract class _VbozPlanImplBase
	extends org.omg.CORBA.portable.ObjectImpl
	implements oracle.sysman.vbo.vboz.VbozPlan, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Shared by every instance and written only by the static block below, so after class loading
	 * _invoke only reads it. The lookup uses the exact, case-sensitive operation name, and a name
	 * missing from the table is rejected before the switch is reached.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();

	// operation name -> dispatch index used by _invoke
	static
	{
		// Indices run from 0 to 93 with no gaps or repeats, and each must equal a case label in
		// _invoke. Giving a new operation an index that is already used would send its requests to
		// the other operation's case, and an index with no case lands in the default branch.
		_methods.put("getCurrentActiveCMUserName", new java.lang.Integer(0));
		_methods.put("setCurrentActiveCMUserName", new java.lang.Integer(1));
		_methods.put("getObjectName", new java.lang.Integer(2));
		_methods.put("setObjectName", new java.lang.Integer(3));
		_methods.put("getPlanId", new java.lang.Integer(4));
		_methods.put("getSourceDb", new java.lang.Integer(5));
		_methods.put("setSourceDb", new java.lang.Integer(6));
		_methods.put("getDescription", new java.lang.Integer(7));
		_methods.put("setDescription", new java.lang.Integer(8));
		_methods.put("getIgnorePhysical", new java.lang.Integer(9));
		_methods.put("setIgnorePhysical", new java.lang.Integer(10));
		_methods.put("getIgnoreTablespace", new java.lang.Integer(11));
		_methods.put("setIgnoreTablespace", new java.lang.Integer(12));
		_methods.put("getPreserveColumns", new java.lang.Integer(13));
		_methods.put("setPreserveColumns", new java.lang.Integer(14));
		_methods.put("getPreserveColPrecision", new java.lang.Integer(15));
		_methods.put("setPreserveColPrecision", new java.lang.Integer(16));
		_methods.put("getPreserveGrants", new java.lang.Integer(17));
		_methods.put("setPreserveGrants", new java.lang.Integer(18));
		// Index 19 and 20 are two getters, while index 21 sets both constraint-matching flags in
		// one call, so a single setter covers the pair.
		_methods.put("getMatchConstsByDef", new java.lang.Integer(19));
		_methods.put("getMatchConstsIgnoreNames", new java.lang.Integer(20));
		_methods.put("setMatchConstsByDef", new java.lang.Integer(21));
		_methods.put("getPreserveConstraints", new java.lang.Integer(22));
		_methods.put("setPreserveConstraints", new java.lang.Integer(23));
		_methods.put("getUpdSnapRefDates", new java.lang.Integer(24));
		_methods.put("setUpdSnapRefDates", new java.lang.Integer(25));
		_methods.put("getManuelCreating", new java.lang.Integer(26));
		_methods.put("setManuelCreating", new java.lang.Integer(27));
		_methods.put("getModifiedDate", new java.lang.Integer(28));
		_methods.put("getCreateDate", new java.lang.Integer(29));
		_methods.put("setCopyDataState", new java.lang.Integer(30));
		_methods.put("getCopyDataState", new java.lang.Integer(31));
		_methods.put("getDoLogicalSQLCompareState", new java.lang.Integer(32));
		_methods.put("setDoLogicalSQLCompareState", new java.lang.Integer(33));
		_methods.put("getOnlineReorgEnabled", new java.lang.Integer(34));
		_methods.put("setOnlineReorgEnabled", new java.lang.Integer(35));
		_methods.put("getOnlineReorgMethodPrimary", new java.lang.Integer(36));
		_methods.put("setOnlineReorgMethodPrimary", new java.lang.Integer(37));
		// The three version operations differ in arguments: getVersionNo reads a plan id from the
		// request, while getCurrentVersionNo and getVersions read nothing.
		_methods.put("getVersionNo", new java.lang.Integer(38));
		_methods.put("getCurrentVersionNo", new java.lang.Integer(39));
		_methods.put("getVersions", new java.lang.Integer(40));
		_methods.put("getPlanIdGivenOwnerandName", new java.lang.Integer(41));
		_methods.put("removeVersion", new java.lang.Integer(42));
		_methods.put("showLatestVersion", new java.lang.Integer(43));
		_methods.put("getMinDetails", new java.lang.Integer(44));
		_methods.put("setDataMoverPercentage", new java.lang.Integer(45));
		_methods.put("getDataMoverPercentage", new java.lang.Integer(46));
		_methods.put("setPMOAttributes", new java.lang.Integer(47));
		_methods.put("getPMOAttributes", new java.lang.Integer(48));
		_methods.put("setPMOActive", new java.lang.Integer(49));
		_methods.put("getPMOActive", new java.lang.Integer(50));
		_methods.put("getStorageScale", new java.lang.Integer(51));
		_methods.put("setStorageScale", new java.lang.Integer(52));
		_methods.put("setPropagateStatistics", new java.lang.Integer(53));
		_methods.put("getPropagateStatistics", new java.lang.Integer(54));
		_methods.put("addToDataSource", new java.lang.Integer(55));
		_methods.put("getSQLText", new java.lang.Integer(56));
		_methods.put("getDefinitionText", new java.lang.Integer(57));
		_methods.put("getDBName", new java.lang.Integer(58));
		_methods.put("getDBUsername", new java.lang.Integer(59));
		_methods.put("getDBVersion", new java.lang.Integer(60));
		_methods.put("compareDBVersionTo", new java.lang.Integer(61));
		_methods.put("getDBProductOption", new java.lang.Integer(62));
		_methods.put("setObjectList", new java.lang.Integer(63));
		_methods.put("isBatchUpdateMode", new java.lang.Integer(64));
		_methods.put("executeQuery", new java.lang.Integer(65));
		_methods.put("executeQueryWithBinds", new java.lang.Integer(66));
		_methods.put("doValidate", new java.lang.Integer(67));
		_methods.put("isOptionSupported", new java.lang.Integer(68));
		_methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(69));
		_methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(70));
		_methods.put("generateReport", new java.lang.Integer(71));
		_methods.put("setSession", new java.lang.Integer(72));
		_methods.put("getCORBASession", new java.lang.Integer(73));
		// init and reinit here, and initialize and reinitialize at 82 and 83, are separate
		// operations whose cases report failure through different exception types, so each needs
		// its own entry.
		_methods.put("init", new java.lang.Integer(74));
		_methods.put("reinit", new java.lang.Integer(75));
		_methods.put("updateDataSource", new java.lang.Integer(76));
		_methods.put("removeFromDataSource", new java.lang.Integer(77));
		_methods.put("sameBaseObject", new java.lang.Integer(78));
		_methods.put("useSimpleDiff", new java.lang.Integer(79));
		_methods.put("getObjectMods", new java.lang.Integer(80));
		_methods.put("applyDiffs", new java.lang.Integer(81));
		// Indices 82 to 93 lead to cases that catch, where they catch at all, only exception types
		// from the adminObj server package, not the vbo ones used by most earlier cases.
		_methods.put("initialize", new java.lang.Integer(82));
		_methods.put("reinitialize", new java.lang.Integer(83));
		_methods.put("revert", new java.lang.Integer(84));
		_methods.put("commit", new java.lang.Integer(85));
		_methods.put("remove", new java.lang.Integer(86));
		_methods.put("getRemoveWarning", new java.lang.Integer(87));
		_methods.put("isCreating", new java.lang.Integer(88));
		_methods.put("isModified", new java.lang.Integer(89));
		_methods.put("setName", new java.lang.Integer(90));
		_methods.put("getName", new java.lang.Integer(91));
		_methods.put("sameDataSourceObject", new java.lang.Integer(92));
		_methods.put("cleanUp", new java.lang.Integer(93));
	}

	/**
	 * Repository ids the servant reports, starting with the plan interface itself and followed by
	 * the other interface ids it answers to. ObjectImpl's default _is_a checks a requested type
	 * against this list through _ids, so an id left out here makes such a check fail for that
	 * interface.
	 */
	private static String[] __ids = {
		"IDL:oracle/sysman/vbo/vboz/VbozPlan:1.0", 
		"IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", 
		"IDL:oracle/sysman/vbo/VboDBObject:1.0", 
		"IDL:oracle/sysman/vbo/VboObject:1.0", 
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

	/**
	 * Called by the ORB once per request and returns the reply stream, normal or exception, that
	 * the ORB sends back. Example: a request named getPlanId finds Integer 4, runs case 4, and if
	 * the subclass returns 17 the reply carries 17 as a CORBA long. An exception that no case
	 * catches, including any runtime exception, leaves this method and is left to the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
	{
		// Every case that finishes without throwing assigns this before its break, from either
		// createReply or createExceptionReply, so no case that completes returns null.
		org.omg.CORBA.portable.OutputStream _out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// An unknown name fails with BAD_OPERATION, minor code 0, and completion status
		// COMPLETED_MAYBE; no servant method has run at this point.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Unboxing the Integer gives the case number; a table entry whose number had no case would
		// fall through to default.
		switch (__method.intValue())
		{

			// Pattern used by most getters: call first, then create the normal reply, then write
			// the result. The reply stream is created only after the call returns, so when the
			// call throws, _out is still free to become the exception reply in the catch block.
			case 0:
				try {
					java.lang.String ___result = this.getCurrentActiveCMUserName();
					_out = handler.createReply();
					// write_wstring sends the String as a CORBA wide string, so the caller must
					// read this reply body as a wide string too.
					_out.write_wstring(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					// The helper writes the caught exception into the exception reply, so the
					// caller can rebuild it with the matching helper on its side.
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 1:
				try {
					// Setter pattern: the argument is read before the call, so a failure while
					// reading stops the request before the subclass method runs; the normal reply
					// then has an empty body.
					java.lang.String _curUser = _input.read_wstring();
					this.setCurrentActiveCMUserName(_curUser);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 2:
				try {
					java.lang.String ___result = this.getObjectName();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 3:
				try {
					java.lang.String _objectName = _input.read_wstring();
					this.setObjectName(_objectName);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 4:
				try {
					// An int goes out with write_long because a CORBA long is 32 bits, the same
					// width as a Java int; getPlanId's value is sent as is.
					int ___result = this.getPlanId();
					_out = handler.createReply();
					_out.write_long(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 5:
				try {
					java.lang.String ___result = this.getSourceDb();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 6:
				try {
					java.lang.String _sourceDb = _input.read_wstring();
					this.setSourceDb(_sourceDb);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 7:
				try {
					java.lang.String ___result = this.getDescription();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 8:
				try {
					java.lang.String _description = _input.read_wstring();
					this.setDescription(_description);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 9:
				try {
					// Flags travel as CORBA booleans, one value per read or write, with no name or
					// tag on the wire.
					boolean ___result = this.getIgnorePhysical();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 10:
				try {
					boolean _ignorePhysical = _input.read_boolean();
					this.setIgnorePhysical(_ignorePhysical);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 11:
				try {
					boolean ___result = this.getIgnoreTablespace();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 12:
				try {
					boolean _ignoreTablespace = _input.read_boolean();
					this.setIgnoreTablespace(_ignoreTablespace);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 13:
				try {
					boolean ___result = this.getPreserveColumns();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 14:
				try {
					boolean _preserveColumns = _input.read_boolean();
					this.setPreserveColumns(_preserveColumns);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 15:
				try {
					boolean ___result = this.getPreserveColPrecision();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 16:
				try {
					boolean _preserveColPrecision = _input.read_boolean();
					this.setPreserveColPrecision(_preserveColPrecision);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 17:
				try {
					boolean ___result = this.getPreserveGrants();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 18:
				try {
					boolean _preserveGrants = _input.read_boolean();
					this.setPreserveGrants(_preserveGrants);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 19:
				try {
					boolean ___result = this.getMatchConstsByDef();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 20:
				try {
					boolean ___result = this.getMatchConstsIgnoreNames();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 21:
				try {
					// The two booleans are read in parameter order, the match-by-definition flag
					// first and the ignore-names flag second. A caller that writes them the other
					// way round gets the two values swapped, since the stream carries only the
					// values.
					boolean _curMatchConstsByDef = _input.read_boolean();
					boolean _curMatchConstsIgnoreNames = _input.read_boolean();
					this.setMatchConstsByDef(_curMatchConstsByDef, _curMatchConstsIgnoreNames);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 22:
				try {
					boolean ___result = this.getPreserveConstraints();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 23:
				try {
					boolean _preserveConstraints = _input.read_boolean();
					this.setPreserveConstraints(_preserveConstraints);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 24:
				try {
					boolean ___result = this.getUpdSnapRefDates();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 25:
				try {
					boolean _updSnapRefDates = _input.read_boolean();
					this.setUpdSnapRefDates(_updSnapRefDates);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			// Cases 26 to 29 have no catch block, so anything these calls throw leaves _invoke
			// directly instead of being written into an exception reply.
			case 26:
				{
					boolean ___result = this.getManuelCreating();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				break;

			case 27:
				{
					boolean _manuelCreating = _input.read_boolean();
					this.setManuelCreating(_manuelCreating);
					_out = handler.createReply();
				}
				break;

			case 28:
				{
					java.lang.String ___result = this.getModifiedDate();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				break;

			case 29:
				{
					java.lang.String ___result = this.getCreateDate();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				break;

			case 30:
				try {
					boolean _copyData = _input.read_boolean();
					this.setCopyDataState(_copyData);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 31:
				try {
					boolean ___result = this.getCopyDataState();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 32:
				try {
					boolean ___result = this.getDoLogicalSQLCompareState();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 33:
				try {
					boolean _doLogicalSQLCompare = _input.read_boolean();
					this.setDoLogicalSQLCompareState(_doLogicalSQLCompare);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 34:
				try {
					boolean ___result = this.getOnlineReorgEnabled();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 35:
				try {
					boolean _onlineReorgEnabled = _input.read_boolean();
					this.setOnlineReorgEnabled(_onlineReorgEnabled);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 36:
				try {
					boolean ___result = this.getOnlineReorgMethodPrimary();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 37:
				try {
					boolean _onlineReorgPrimary = _input.read_boolean();
					this.setOnlineReorgMethodPrimary(_onlineReorgPrimary);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 38:
				try {
					// The plan id arrives as a CORBA long and is read before the call. Each of the
					// three catch blocks below writes its exception with its own helper, and only
					// the first block whose type matches runs.
					int _planID = _input.read_long();
					int ___result = this.getVersionNo(_planID);
					_out = handler.createReply();
					_out.write_long(___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			// No catch here either, so getCurrentVersionNo can only answer with a long or have its
			// exception leave _invoke.
			case 39:
				{
					int ___result = this.getCurrentVersionNo();
					_out = handler.createReply();
					_out.write_long(___result);
				}
				break;

			case 40:
				try {
					String[][] ___result = this.getVersions();
					_out = handler.createReply();
					// The two-dimensional String result is written with this package's
					// VbozStringResultSetHelper, while cases 65 and 66 use the Vdb result-set
					// helper instead, so a caller must read each reply with the helper its case
					// used.
					VbozStringResultSetHelper.write(_out, ___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;

			case 41:
				try {
					// The owner is read before the plan name, so the caller must write them in
					// that same order; two swapped wide strings are not detected here.
					String _owner = _input.read_wstring();
					String _planName = _input.read_wstring();
					int ___result = this.getPlanIdGivenOwnerandName(_owner, _planName);
					_out = handler.createReply();
					_out.write_long(___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;

			case 42:
				try {
					// The version to remove arrives as a wide string, unlike getVersionNo's int
					// argument, and only the data source update exception gets an exception reply.
					String _versionToRemove = _input.read_wstring();
					this.removeVersion(_versionToRemove);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;

			case 43:
				try {
					java.lang.String _ver = _input.read_wstring();
					// The version string is read first, then the boolean answer is written; three
					// declared exception types each map to their own helper.
					boolean ___result = this.showLatestVersion(_ver);
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 44:
				try {
					// The int argument is read as a CORBA long and passed on unchanged; the String
					// table comes back through the same helper getVersions uses.
					int _timeStamps = _input.read_long();
					String[][] ___result = this.getMinDetails(_timeStamps);
					_out = handler.createReply();
					VbozStringResultSetHelper.write(_out, ___result);
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;

			case 45:
				try {
					// The percentage is handed to the subclass exactly as read; this layer applies
					// no range check to it.
					int _percentage = _input.read_long();
					this.setDataMoverPercentage(_percentage);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 46:
				try {
					int ___result = this.getDataMoverPercentage();
					_out = handler.createReply();
					_out.write_long(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 47:
				try {
					// The whole structure is read by its helper, whose field order must match the
					// order the caller wrote the fields in.
					oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes pmo_attributes = oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributesHelper.read(_input);
					this.setPMOAttributes(pmo_attributes);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 48:
				try {
					// The getter returns the same structure type and writes it with the same
					// helper that case 47 reads it with, so the two stay symmetric.
					oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes _attrs = this.getPMOAttributes();
					_out = handler.createReply();
					oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributesHelper.write(_out, _attrs);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 49:
				try {
					boolean _usePMO = _input.read_boolean();
					this.setPMOActive(_usePMO);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 50:
				try {
					boolean ___result = this.getPMOActive();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 51:
				try {
					// The storage scale is an int sent as a CORBA long, and case 52 reads it back
					// the same way.
					int ___result = this.getStorageScale();
					_out = handler.createReply();
					_out.write_long(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 52:
				try {
					int _storageScale = _input.read_long();
					this.setStorageScale(_storageScale);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 53:
				try {
					boolean _propagateStatistics = _input.read_boolean();
					this.setPropagateStatistics(_propagateStatistics);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 54:
				try {
					boolean ___result = this.getPropagateStatistics();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 55:
				try {
					// addToDataSource reads nothing and writes nothing on success; either of its
					// two declared exceptions becomes an exception reply.
					this.addToDataSource();
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 56:
				try {
					java.lang.String ___result = this.getSQLText();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 57:
				try {
					java.lang.String ___result = this.getDefinitionText();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 58:
				{
					// Cases 58 and 59 have no catch block, so only the returned wide string or a
					// thrown exception leaves them.
					java.lang.String ___result = this.getDBName();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				break;

			case 59:
				{
					java.lang.String ___result = this.getDBUsername();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				break;

			case 60:
				try {
					// getDBVersion takes no arguments and answers with a wide string, while the
					// two Vdb exception types are written with their own helpers.
					java.lang.String ___result = this.getDBVersion();
					_out = handler.createReply();
					_out.write_wstring(___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;

			case 61:
				try {
					// The version string is read before the call and the int result is sent as a
					// CORBA long; the caller reads it as a long.
					String _version = _input.read_wstring();
					int ___result = this.compareDBVersionTo(_version);
					_out = handler.createReply();
					_out.write_long(___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;

			case 62:
				try {
					// _option is declared inside the try block, so it does not clash with the
					// short _option declared inside case 68's try block.
					String _option = _input.read_wstring();
					boolean ___result = this.getDBProductOption(_option);
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;

			case 63:
				// Cases written without braces declare their locals in the switch block's shared
				// scope, which is why names such as _objectList, svr, sess, _value and ___result1
				// to ___result6 each appear once; reusing one in another unbraced case would not
				// compile. Nothing is caught here, so a failing setObjectList leaves _invoke.
				String[] _objectList = oracle.sysman.vbo.stringSeqHelper.read(_input);
				this.setObjectList(_objectList);
				_out = handler.createReply();
				break;

			case 64:
				{
					boolean ___result = this.isBatchUpdateMode();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				break;

			case 65:
				try {
					// The query text is read as a wide string and the String table it returns is
					// written with the Vdb result-set helper, not the Vboz one.
					String _queryToExecute = _input.read_wstring();
					String[][] ___result = this.executeQuery(_queryToExecute);
					_out = handler.createReply();
					oracle.sysman.vdb.VdbStringResultSetHelper.write(_out, ___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;

			case 66:
				try {
					String _queryToExecute = _input.read_wstring();
					// The bind values follow the query text on the wire and are read with the Vdb
					// parameter-list helper, so a caller must send the query first and the binds
					// second.
					String[] _binds = oracle.sysman.vdb.VdbParamListHelper.read(_input);
					String[][] ___result = this.executeQueryWithBinds(_queryToExecute, _binds);
					_out = handler.createReply();
					oracle.sysman.vdb.VdbStringResultSetHelper.write(_out, ___result);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;

			case 67:
				try {
					// doValidate reads and returns nothing; only its validate exception turns into
					// an exception reply.
					this.doValidate();
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboValidateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write(_out, _ex);
				}
				break;

			case 68:
				try {
					// The option number is read with read_short, the only short read in this
					// switch, so the caller must write a 16-bit short here.
					short _option = _input.read_short();
					boolean _retVal = this.isOptionSupported(_option);
					_out = handler.createReply();
					_out.write_boolean(_retVal);
				}
				catch (oracle.sysman.vdb.VdbSQLException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbSQLExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(_out, _ex);
				}
				break;

			case 69:
				{
					// The int result is sent as a CORBA long; with no catch block, any exception
					// leaves _invoke.
					int ___result = this.userHasSYSDBAPrivilege();
					_out = handler.createReply();
					_out.write_long(___result);
				}
				break;

			case 70:
				{
					boolean ___result = this.hasAdditionalDbappsPrivs();
					_out = handler.createReply();
					_out.write_boolean(___result);
				}
				break;

			case 71:
				try {
					int _detailLevel = _input.read_long();
					int _numObjs = _input.read_long();
					String _objectListText = _input.read_wstring();
					// generateReport has an out parameter: the holder starts at 0 and the subclass
					// may set its value. Example: if the call returns the text R and sets the
					// status to 2, the reply holds the wide string R followed by the long 2, so
					// the caller must read the return value before the status.
					org.omg.CORBA.IntHolder _status = new org.omg.CORBA.IntHolder();
					String ___result0 = this.generateReport(_detailLevel, _numObjs, _objectListText, _status);
					_out = handler.createReply();
					_out.write_wstring(___result0);
					_out.write_long(_status.value);
				}
				catch (oracle.sysman.vbo.VboInitFailureException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;

			case 72:
				// The server is read before the session, matching the parameter order, each by its
				// own helper. Nothing is caught, so a failure in setSession leaves _invoke.
				oracle.sysman.vbo.VboServer svr = oracle.sysman.vbo.VboServerHelper.read(_input);
				oracle.sysman.vdb.VdbCORBASession sess = oracle.sysman.vdb.VdbCORBASessionHelper.read(_input);
				this.setSession(svr, sess);
				_out = handler.createReply();
				break;

			case 73:
				try {
					// getCORBASession reads nothing; when no session is found its declared
					// exception is written back instead of a session.
					oracle.sysman.vdb.VdbCORBASession ___result0 = this.getCORBASession();
					_out = handler.createReply();
					oracle.sysman.vdb.VdbCORBASessionHelper.write(_out, ___result0);
				}
				catch (oracle.sysman.vbo.SessionNotFoundException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(_out, _ex);
				}
				break;

			case 74:
				try {
					// The flags int is read as a CORBA long and passed unchanged; an init failure
					// is written with the vbo helper.
					int _flags = _input.read_long();
					this.init(_flags);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInitFailureException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;

			case 75:
				try {
					this.reinit();
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboInitFailureException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(_out, _ex);
				}
				break;

			case 76:
				try {
					// updateDataSource has three declared exceptions; each catch block writes its
					// own type, so which one reaches the caller depends only on what the subclass
					// throws.
					boolean _force = _input.read_boolean();
					this.updateDataSource(_force);
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboValidateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboValidateExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 77:
				try {
					this.removeFromDataSource();
					_out = handler.createReply();
				}
				catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;

			case 78:
				{
					// The other object is read with the VboObject helper before the comparison,
					// and the boolean answer is the only reply body.
					oracle.sysman.vbo.VboObject vbo = oracle.sysman.vbo.VboObjectHelper.read(_input);
					boolean ___result0 = this.sameBaseObject(vbo);
					_out = handler.createReply();
					_out.write_boolean(___result0);
				}
				break;

			case 79:
				// The flag is read and passed on, and the reply has no body; nothing is caught.
				boolean _value = _input.read_boolean();
				this.useSimpleDiff(_value);
				_out = handler.createReply();
				break;

			case 80:
				// The byte result is written with the byte array helper, the same helper
				// applyDiffs uses for both its argument and its result.
				byte[] ___result1 = this.getObjectMods();
				_out = handler.createReply();
				oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, ___result1);
				break;

			case 81:
				try {
					// The diff bytes are read in full before the call, and the bytes the call
					// returns go back with the same helper.
					byte[] _diffList = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_input);
					byte[] ___result0 = this.applyDiffs(_diffList);
					_out = handler.createReply();
					oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, ___result0);
				}
				catch (oracle.sysman.vbo.VboInsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 82:
				try {
					// Same argument shape as init in case 74, but failure is reported with the
					// adminObj server InitFailureException instead of the vbo one, so callers of
					// each must expect a different exception type.
					int _flags = _input.read_long();
					this.initialize(_flags);
					_out = handler.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(_out, _ex);
				}
				break;

			case 83:
				try {
					this.reinitialize();
					_out = handler.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(_out, _ex);
				}
				break;

			case 84:
				// revert reads nothing, writes nothing and catches nothing.
				this.revert();
				_out = handler.createReply();
				break;

			case 85:
				try {
					// Like updateDataSource in case 76, commit reads one boolean and can fail
					// three ways, but its exceptions come from the adminObj server package.
					boolean _force = _input.read_boolean();
					this.commit(_force);
					_out = handler.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.ValidateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(_out, _ex);
				}
				break;

			case 86:
				try {
					// remove answers only with an empty reply or a data source update exception
					// from the adminObj server package, unlike removeFromDataSource in case 77.
					this.remove();
					_out = handler.createReply();
				}
				catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _ex) {
					_out = handler.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(_out, _ex);
				}
				break;

			case 87:
				// Cases 87 to 93 are unbraced and catch nothing; each result variable carries its
				// own number because they share the switch scope.
				java.lang.String ___result2 = this.getRemoveWarning();
				_out = handler.createReply();
				_out.write_wstring(___result2);
				break;

			case 88:
				boolean ___result3 = this.isCreating();
				_out = handler.createReply();
				_out.write_boolean(___result3);
				break;

			case 89:
				boolean ___result4 = this.isModified();
				_out = handler.createReply();
				_out.write_boolean(___result4);
				break;

			case 90:
				java.lang.String _name = _input.read_wstring();
				this.setName(_name);
				_out = handler.createReply();
				break;

			case 91:
				java.lang.String ___result5 = this.getName();
				_out = handler.createReply();
				_out.write_wstring(___result5);
				break;

			case 92:
				// The other object is read with the ServerObject helper before the comparison, and
				// the boolean answer is written back.
				oracle.sysman.emSDK.adminObj.server.ServerObject sobject = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(_input);
				boolean ___result6 = this.sameDataSourceObject(sobject);
				_out = handler.createReply();
				_out.write_boolean(___result6);
				break;

			case 93:
				// cleanUp reads and writes nothing; any exception it throws leaves _invoke.
				this.cleanUp();
				_out = handler.createReply();
				break;

			default:
				// Every index in the table currently has a case, so this branch is reached only if
				// the table and the switch fall out of step.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// The stream returned is the one the chosen case filled, normal or exception reply, and
		// the ORB sends it back to the caller.
		return _out;
	}

	public String[] _ids()
	{
		// Returns a copy, so a caller that changes the returned array cannot alter the list that
		// later calls and type checks see.
		return __ids.clone();
	}

}
