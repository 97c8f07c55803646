/*
 * Server-side dispatch base for the scope-spec interface: a subclass supplies the get and set
 * operations, and each incoming request reaches _invoke as an operation name plus an argument
 * stream. _invoke looks the name up in the shared static _methods table and reads any arguments
 * from the request in a fixed order. It then calls the abstract operation, creates a reply stream
 * and writes the result into it. An unknown name fails with BAD_OPERATION before anything is read,
 * and _ids reports the single repository identifier this servant answers to.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.vboz.VbozScopeSpecPackage.VbozNameSeqHelper;
import oracle.sysman.vbo.vboz.VbozScopeSpecPackage.VbozSchemaSeqHelper;
import oracle.sysman.vbo.vboz.VbozScopeSpecPackage.VbozTypeSeqHelper;

/**
 * Interface definition: VbozScopeSpec.
 */

public abstract class _VbozScopeSpecImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements VbozScopeSpec, org.omg.CORBA.portable.InvokeHandler
{
	// Constructor
	public _VbozScopeSpecImplBase()
	{
	}

  // Maps each operation name to the index dispatched on in _invoke.
  
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  /**
   * Runs once when the class loads. Each key must match, character for character, the operation
   * name clients send, and each index must match a case label in _invoke. The indices follow no
   * get/set pattern: getSchemas is 2 and setSchemas is 3, but setTypes is 4 and getTypes is 5.
   */
  static
  {
    _methods.put("getBaselineID", new java.lang.Integer(0));
    _methods.put("setBaselineID", new java.lang.Integer(1));
    _methods.put("getSchemas", new java.lang.Integer(2));
    _methods.put("setSchemas", new java.lang.Integer(3));
    _methods.put("setTypes", new java.lang.Integer(4));
    _methods.put("getTypes", new java.lang.Integer(5));
    _methods.put("getNames", new java.lang.Integer(6));
    _methods.put("setNames", new java.lang.Integer(7));
    _methods.put("getFlags", new java.lang.Integer(8));
    _methods.put("setFlags", new java.lang.Integer(9));
    _methods.put("getAnySchema", new java.lang.Integer(10));
    _methods.put("setAnySchema", new java.lang.Integer(11));
    _methods.put("getAnyName", new java.lang.Integer(12));
    _methods.put("setAnyName", new java.lang.Integer(13));
    _methods.put("setAdvanced", new java.lang.Integer(14));
    _methods.put("getAdvanced", new java.lang.Integer(15));
    _methods.put("setIgnoreSystemSchemas", new java.lang.Integer(16));
    _methods.put("getIgnoreSystemSchemas", new java.lang.Integer(17));
    _methods.put("setASMMode", new java.lang.Integer(18));
    _methods.put("getASMMode", new java.lang.Integer(19));
    _methods.put("setCaptureInstanceParam", new java.lang.Integer(20));
    _methods.put("getCaptureInstanceParam", new java.lang.Integer(21));
    _methods.put("setDoNotCaptureGrants", new java.lang.Integer(22));
    _methods.put("getDoNotCaptureGrants", new java.lang.Integer(23));
    _methods.put("getScopeText", new java.lang.Integer(24));
    _methods.put("isScopeSpecDefault", new java.lang.Integer(25));
  }

  // This is the method that handles all invocations on this object.

  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    // Every case assigns a reply and the default throws, so this null is never what gets returned.
    org.omg.CORBA.portable.OutputStream outStream = null;

  	// A name that is not a key, such as "getBaseLineID" with a capital L, yields null and is
  	// rejected just below.
  	java.lang.Integer opID = (java.lang.Integer)_methods.get(opName);

    // Minor code 0 with COMPLETED_MAYBE leaves the caller unable to tell whether anything ran.
    if (opID == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Invoke the call.

    switch (opID.intValue())
    {
      case 0: // Get the baselineID
      {
        int __result = 0;
        // The operation runs before the reply is created, so an exception it throws leaves _invoke
        // without a half-built reply.
        __result = getBaselineID();
        outStream = handler.createReply();
        // Java int travels as a CORBA long, which is 32 bits, so the value is written unchanged.
        outStream.write_long(__result);
        break;
      }
      case 1: // Set the baselineID
      {
        // The argument is read straight from the request. The empty reply that follows carries no
        // body and only tells the caller the setter has finished.
        setBaselineID(in.read_long());
        outStream = handler.createReply();
        break;
      }
      case 2: // Get the schemas
      {
        String __result[] = null;
        __result = getSchemas();
        outStream = handler.createReply();
        // The sequence helper must be the same one the client uses to read this reply, or the
        // array will not decode.
        VbozSchemaSeqHelper.write(outStream, __result);
        break;
      }
      case 3: // Set the schemas
      {
        // The whole sequence is read from the request before setSchemas is called, so the
        // operation receives a fully built array.
        String schemaList[] = VbozSchemaSeqHelper.read(in);
        setSchemas(schemaList);
        outStream = handler.createReply();
        break;
      }
      case 4: // Set the types
      {
        // Types arrive as a sequence of booleans, not as names.
        boolean typeList[] = VbozTypeSeqHelper.read(in);
        setTypes(typeList);
        outStream = handler.createReply();
        break;
      }
      case 5: // Get the types
      {
        boolean __result[] = null;
        __result = getTypes();
        outStream = handler.createReply();
        VbozTypeSeqHelper.write(outStream, __result);
        break;
      }
      case 6: // Get the names
      {
        String __result[] = null;
        __result = getNames();
        outStream = handler.createReply();
        VbozNameSeqHelper.write(outStream, __result);
        break;
      }
      case 7: // Set the names
      {
        String nameList[] = VbozNameSeqHelper.read(in);
        setNames(nameList);
        outStream = handler.createReply();
        break;
      }
      case 8: // Get flags
      {
        int __result = 0;
        __result = getFlags();
        outStream = handler.createReply();
        outStream.write_long(__result);
        break;
      }
      case 9: // Set flags
      {
        // Flags use the same 32-bit long encoding as the baseline id.
        setFlags(in.read_long());
        outStream = handler.createReply();
        break;
      }
      case 10: // Get anySchema
      {
        boolean __result = false;
        __result = getAnySchema();
        outStream = handler.createReply();
        // Each boolean getter answers with a single CORBA boolean and nothing else.
        outStream.write_boolean(__result);
        break;
      }
      case 11: // Set anySchema
      {
        setAnySchema(in.read_boolean());
        outStream = handler.createReply();
        break;
      }
      case 12: // Get anyName
      {
        boolean __result = false;
        __result = getAnyName();
        outStream = handler.createReply();
        outStream.write_boolean(__result);
        break;
      }
      case 13: // Set anyName
      {
        setAnyName(in.read_boolean());
        outStream = handler.createReply();
        break;
      }
      case 14: // Set Scope advanced state.
      {
        setAdvanced(in.read_boolean());
        outStream = handler.createReply();
        break;
      }
      case 15: // Get Scope advanced state.
      {
        boolean __result = false;
        __result = getAdvanced();
        outStream = handler.createReply();
        outStream.write_boolean(__result);
        break;
      }
      case 16: // Set Scope ignoreSystemSchemas.
      {
        setIgnoreSystemSchemas(in.read_boolean());
        outStream = handler.createReply();
        break;
      }
      case 17: // Get Scope ignoreSystemSchemas
      {
        boolean __result = false;
        __result = getIgnoreSystemSchemas();
        outStream = handler.createReply();
        outStream.write_boolean(__result);
        break;
      }
      case 18: // Set Scope asmMode.
      {
        setASMMode(in.read_boolean());
        outStream = handler.createReply();
        break;
      }
      case 19: // Get Scope asmMode
      {
        boolean __result = false;
        __result = getASMMode();
        outStream = handler.createReply();
        outStream.write_boolean(__result);
        break;
      }
      case 20: // Set Scope captureInstanceParam.
      {
        setCaptureInstanceParam(in.read_boolean());
        outStream = handler.createReply();
        break;
      }
      case 21: // Get Scope captureInstanceParam
      {
        boolean __result = false;
        __result = getCaptureInstanceParam();
        outStream = handler.createReply();
        outStream.write_boolean(__result);
        break;
      }
      case 22: // Set Scope doNotCaptureGrants.
      {
        setDoNotCaptureGrants(in.read_boolean());
        outStream = handler.createReply();
        break;
      }
      case 23: // Get Scope doNotCaptureGrants
      {
        boolean __result = false;
        __result = getDoNotCaptureGrants();
        outStream = handler.createReply();
        outStream.write_boolean(__result);
        break;
      }
      case 24: // Return the current text scope string
      {
        String __result = null;
        __result = getScopeText();
        outStream = handler.createReply();
        // The scope text is a wide string, so the reader must use read_wstring to match this
        // write.
        outStream.write_wstring(__result);
        break;
      }
      case 25: // Return true if this scope spec is a default one for the supplied parameters.
      {
        // Arguments are read in the order the client wrote them: the long id, then the schema
        // name, then the object name. Both names are wstrings, so swapping these two reads would
        // silently exchange them rather than fail.
        int scopeSpecID = in.read_long();
        String schemaName = in.read_wstring();
        String objectName = in.read_wstring();
        boolean __result = false;
        __result = isScopeSpecDefault(scopeSpecID, schemaName, objectName);
        outStream = handler.createReply();
        outStream.write_boolean(__result);
        break;
      }
      // Reached only if a name is added to _methods without a matching case here.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return outStream;
  }

  // Contains all repository identifiers associated with the current object.
  
  private static String[] __ids =
  {
    "IDL:oracle/sysman/vbo/vboz/VbozScopeSpec:1.0"
  };

  /*
   * Operation: _ids
   * This method returns all of the repository identifiers known for this object. 
   */ 
   
  public String[] _ids()
  {
    // Returns a copy so a caller that edits the array cannot alter the identifier shared by every
    // instance.
    return __ids.clone();
  }
}
