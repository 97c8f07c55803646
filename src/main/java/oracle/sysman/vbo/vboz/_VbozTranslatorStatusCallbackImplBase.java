/*
 * Receives script status callbacks from a remote caller and hands them to abstract handlers that a
 * subclass supplies. _invoke maps the operation name to an index through _methods, reads a 32-bit
 * script id and then either a wide string or a 16-bit value, calls the handler, and sends back an
 * empty reply.
 */
package oracle.sysman.vbo.vboz;

/**
*	Generated from IDL interface "VbozTranslatorStatusCallback"
*/

public abstract class _VbozTranslatorStatusCallbackImplBase
	extends org.omg.CORBA.portable.ObjectImpl 
	implements VbozTranslatorStatusCallback, org.omg.CORBA.portable.InvokeHandler
{
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static 
	{
		_methods.put("updateStatusText",new java.lang.Integer(0));
		_methods.put("updateProgress",new java.lang.Integer(1));
		_methods.put("updateCurrentStatus",new java.lang.Integer(2));
	}

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:oracle/sysman/vbo/vboz/VbozTranslatorStatusCallback:1.0"};

	public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// An unknown operation name fails with BAD_OPERATION before any argument is read.
		java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue())
		{
			case 0: // updateStatusText
			{
				int scriptId = in.read_long();
				String statusText = in.read_wstring();
				this.updateStatusText(scriptId,statusText);
				out = $rh.createReply();
				break;
			}
			case 1: // updateProgress
			{
				int scriptId = in.read_long();
				// progress arrives as an IDL short, so only values from -32768 to 32767 can be
				// passed.
				short progress = in.read_short();
				this.updateProgress(scriptId,progress);
				out = $rh.createReply();
				break;
			}
			case 2: // updateCurrentStatus
			{
				int scriptId = in.read_long();
				short currentStatus = in.read_short();
				this.updateCurrentStatus(scriptId,currentStatus);
				out = $rh.createReply();
				break;
			}
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	} // _invoke

	public String[] _ids()
	{
		// Returns a copy so callers cannot change the shared static ID list.
		return __ids.clone();
	}


} // class _VbozTranslatorStatusCallbackImplBase
