package oracle.sysman.vbo.vboz;

/**
 * Interface definition: VbozScriptExecutionStatusCallback.
 */

public abstract class _VbozScriptExecutionStatusCallbackImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements VbozScriptExecutionStatusCallback, org.omg.CORBA.portable.InvokeHandler
{
	// Constructor
	public _VbozScriptExecutionStatusCallbackImplBase()
	{
	}

  // Maps each operation name to the index dispatched on in _invoke.
  
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  /**
   * Indexes must match the case labels in _invoke, and names must match what callers send. Unknown
   * names raise BAD_OPERATION.
   */
  static
  {
    _methods.put("clearTextArea", new java.lang.Integer(0));
    _methods.put("updateScriptExecutionStatusText", new java.lang.Integer(1));
    _methods.put("stopScriptExecution", new java.lang.Integer(2));
    _methods.put("executionError", new java.lang.Integer(3));
    _methods.put("reportError", new java.lang.Integer(4));
  }

  // This is the method that handles all invocations on this object.

  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream outStream = null;

  	java.lang.Integer opID = (java.lang.Integer)_methods.get(opName);

    if (opID == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Invoke the call.

    switch (opID.intValue())
    {
      case 0: // clearTextArea 
      {
        int bitMask = in.read_long();

        clearTextArea(bitMask);
        outStream = handler.createReply();
        break;
      }
      case 1: // updateScriptExecutionStatusText
      {
        int _id = in.read_long();
        String text = in.read_wstring();

        updateScriptExecutionStatusText(_id, text);
        outStream = handler.createReply();
        break;
      }
      case 2: // stopScriptExecution
      {
        // Read in wire order, first the int bitmask and then the force flag. Swapping them would
        // misread the request.
        int _bitmask = in.read_long();
        boolean _force = in.read_boolean();

        stopScriptExecution(_bitmask, _force);
        outStream = handler.createReply();
        break;
      }
      case 3: // executionError
      {
	      int _id = in.read_long();
        executionError(_id);
        outStream = handler.createReply();
        break;
      }
      case 4: // reportError
      {
	      // The id is read before the wide string, which is the order the caller writes them.
	      int _id = in.read_long();
	     	String message = in.read_wstring();
        reportError(_id, message);
        outStream = handler.createReply();
        break;
      }
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return outStream;
  }

  // Contains all repository identifiers associated with the current object.
  
  private static String[] __ids =
  {
    "IDL:oracle/sysman/vbo/vboz/VbozScriptExecutionStatusCallback:1.0"
  };

  /*
   * Operation: _ids
   * This method returns all of the repository identifiers known for this object. 
   */ 
   
  public String[] _ids()
  {
    // A copy is returned so the shared static array cannot be changed.
    return __ids.clone();
  }
}
