/*
 * Client-side proxy for the scope-spec interface: each method packs its arguments into a request
 * for the remote operation of the same name, sends it and unpacks the reply. Every operation
 * follows one pattern: _request opens an output stream that expects a reply, arguments are written
 * in a fixed order, _invoke sends them and returns the reply stream, and the result is read from
 * it. An application exception becomes MARSHAL carrying its repository id, a RemarshalException
 * repeats the whole call, and the finally block releases the reply stream. The readObject and
 * writeObject hooks carry the remote reference across Java serialization as a stringified object
 * reference.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.vboz.VbozScopeSpecPackage.VbozNameSeqHelper;
import oracle.sysman.vbo.vboz.VbozScopeSpecPackage.VbozSchemaSeqHelper;
import oracle.sysman.vbo.vboz.VbozScopeSpecPackage.VbozTypeSeqHelper;

/**
 * Interface definition: VbozScopeSpec.
 */

public class _VbozScopeSpecStub extends org.omg.CORBA.portable.ObjectImpl 
	implements VbozScopeSpec
{
	// Constructor
	public _VbozScopeSpecStub()
	{
	}

  // The following methods implement the operations for the object.

  /*
   * Operation: getBaselineID
   * Returns the baseline id for the current scope spec
   */ 
  
  public int getBaselineID()
  {
    // This is declared outside the try so the finally block can release whichever reply stream was
    // obtained, including the one taken from an ApplicationException. It stays null if the call
    // fails before any reply stream is assigned.
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      // Passing true marks the request as expecting a reply. The name "getBaselineID" must equal a
      // key in the servant's dispatch table or the call fails with BAD_OPERATION.
      org.omg.CORBA.portable.OutputStream _output = _request("getBaselineID", true);

      // Sends the request and returns the reply stream, or throws one of the two exceptions
      // handled below.
      _input = _invoke(_output);

      // Reads the 32-bit long the servant wrote with write_long; the read must match that write
      // type exactly.
      int _result = _input.read_long();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      // Keeping the exception's stream in _input lets the finally block release it too.
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      // The stub decodes no user exception types, so any application exception surfaces as a
      // MARSHAL whose message is that exception's repository id.
      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      // RemarshalException means the request has to be sent again. The method calls itself, which
      // builds a fresh request, and returns that attempt's result.
      return getBaselineID();
    }
 	  finally
 	  {
 		  // Runs on success, after either catch and on any other runtime exception. On a retry,
 		  // the inner call releases its own stream and this block releases the outer one.
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setBaselineID
   * Sets the baseline id for the current scope spec
   */ 
  
  public void setBaselineID(int value)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setBaselineID", true);

      // The argument goes into the request body before sending; the servant reads it back with
      // read_long.
      _output.write_long(value);

      // No body is read from the reply, but the call still waits for it, so it returns only after
      // the servant's setBaselineID has run.
      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      // Retries with the same value; the void method then simply returns.
      setBaselineID(value);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getSchemas
   * Returns the desired schemaList.
   */ 
  
  public String[] getSchemas()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getSchemas", true);

      _input = _invoke(_output);

      // Decoded with the same schema sequence helper the servant uses to write this reply.
      String _result[] = VbozSchemaSeqHelper.read(_input);

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getSchemas();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setSchemas
   * Sets the desired schemaList.
   */ 
  
  public void setSchemas(String schemaList[])
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setSchemas", true);

      // The whole array is encoded into the request here, so changes made to schemaList after this
      // line are not sent.
      VbozSchemaSeqHelper.write(_output,schemaList);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      // A retry encodes schemaList again from scratch, so it sends the array as it stands at that
      // moment.
      setSchemas(schemaList);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: setTypes
   * Sets the scope spec to return instances of the requested types,
   * given as an array of booleans.
   */ 
  
  public void setTypes(boolean[] typeList)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setTypes", true);

      // Types are encoded as a boolean sequence through the type helper, to match the servant's
      // read in its setTypes case.
      VbozTypeSeqHelper.write(_output,typeList);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setTypes(typeList);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getTypes
   * Returns the desired types. 
   */ 
  
  public boolean[] getTypes()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getTypes", true);

      _input = _invoke(_output);

      // The array length and contents come entirely from the reply; nothing is cached on the
      // client.
      boolean _result[] = VbozTypeSeqHelper.read(_input);

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getTypes();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: getNames
   * Returns the desired nameList. 
   */ 
  
  public String[] getNames()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getNames", true);

      _input = _invoke(_output);

      // Names have their own helper, separate from the schema helper, because the servant writes
      // this reply with the name helper.
      String _result[] = VbozNameSeqHelper.read(_input);

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getNames();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setNames
   * Sets the desired name list
   */ 
  
  public void setNames(String nameList[])
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setNames", true);

      // Same write-then-send shape as setSchemas, but through the name sequence helper.
      VbozNameSeqHelper.write(_output,nameList);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setNames(nameList);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getFlags
   * Returns the scope flags 
   */ 
  
  public int getFlags()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getFlags", true);

      _input = _invoke(_output);

      // The flags come back as one 32-bit int. The stub does not interpret individual bits.
      int _result = _input.read_long();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getFlags();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setFlags
   * Sets the scope flags 
   */ 
  
  public void setFlags(int flags)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setFlags", true);

      // Whatever int is passed is sent as is; the stub does no range or bit checks.
      _output.write_long(flags);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setFlags(flags);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getAnySchema
   * Returns whether the user has requested all (any) schemas. 
   */ 
  
  public boolean getAnySchema()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getAnySchema", true);

      _input = _invoke(_output);

      // The reply body is a single CORBA boolean.
      boolean _result = _input.read_boolean();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getAnySchema();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setAnySchema
   * Sets the "anySchema" value for a scope spec.
   */ 
  
  public void setAnySchema(boolean anySchema)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setAnySchema", true);

      // The request body is exactly one boolean, matching the servant's single read_boolean for
      // this operation.
      _output.write_boolean(anySchema);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setAnySchema(anySchema);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getAnyName
   * Returns whether the user has requested all (any) object names. 
   */ 
  
  public boolean getAnyName()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getAnyName", true);

      _input = _invoke(_output);

      // Reads the one boolean written by the servant's getAnyName case.
      boolean _result = _input.read_boolean();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getAnyName();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setAnyName
   * Sets the "anyName" value for a scope spec.
   */ 
  
  public void setAnyName(boolean anyName)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setAnyName", true);

      // Same one-boolean request as setAnySchema, sent under a different operation name.
      _output.write_boolean(anyName);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setAnyName(anyName);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: setAdvanced
   * Sets the advanced field of the scope spec.
   */ 
  
  public void setAdvanced(boolean advanced)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setAdvanced", true);

      // As with every setter here, the call returns only once the servant's empty reply arrives.
      _output.write_boolean(advanced);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setAdvanced(advanced);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getAdvanced
   * Returns the advanced field of the scope spec. 
   */ 
  
  public boolean getAdvanced()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getAdvanced", true);

      _input = _invoke(_output);

      // The value is fetched from the servant on every call, with no local copy kept.
      boolean _result = _input.read_boolean();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getAdvanced();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setIgnoreSystemSchemas
   * Sets the ignoreSystemSchemas field of the scope spec.
   */ 
  
  public void setIgnoreSystemSchemas(boolean ignoreSystemSchemas)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setIgnoreSystemSchemas", true);

      // The flag is sent as a single boolean, and the servant reads exactly that before calling
      // its setter.
      _output.write_boolean(ignoreSystemSchemas);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setIgnoreSystemSchemas(ignoreSystemSchemas);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getIgnoreSystemSchemas
   * Returns the ignoreSystemSchemas field of the scope spec. 
   */ 
  
  public boolean getIgnoreSystemSchemas()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getIgnoreSystemSchemas", true);

      _input = _invoke(_output);

      // The reply body is one boolean, written by the servant's case for this operation.
      boolean _result = _input.read_boolean();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getIgnoreSystemSchemas();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setASMMode
   * Sets the asmMode field of the scope spec.
   */ 
  
  public void setASMMode(boolean asmMode)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setASMMode", true);

      // The operation name in the request is "setASMMode", with that exact capitalisation, to
      // match the servant's table key.
      _output.write_boolean(asmMode);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setASMMode(asmMode);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getASMMode
   * Returns the asmMode field of the scope spec. 
   */ 
  
  public boolean getASMMode()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getASMMode", true);

      _input = _invoke(_output);

      // The single boolean answer is read with read_boolean, mirroring the servant's
      // write_boolean.
      boolean _result = _input.read_boolean();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getASMMode();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setCaptureInstanceParam
   * Sets the captureInstanceParam field of the scope spec.
   */ 
  
  public void setCaptureInstanceParam(boolean captureInstanceParam)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setCaptureInstanceParam", true);

      // One boolean argument; the reply carries no data.
      _output.write_boolean(captureInstanceParam);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setCaptureInstanceParam(captureInstanceParam);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getCaptureInstanceParam
   * Returns the captureInstanceParam field of the scope spec. 
   */ 
  
  public boolean getCaptureInstanceParam()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getCaptureInstanceParam", true);

      _input = _invoke(_output);

      // Decoded exactly as the servant encodes it: one boolean.
      boolean _result = _input.read_boolean();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getCaptureInstanceParam();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: setDoNotCaptureGrants
   * Sets the doNotCaptureGrants field of the scope spec.
   */ 
  
  public void setDoNotCaptureGrants(boolean doNotCaptureGrants)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("setDoNotCaptureGrants", true);

      // The name is "setDoNotCaptureGrants", so true requests that grants not be captured.
      _output.write_boolean(doNotCaptureGrants);

      _input = _invoke(_output);
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      setDoNotCaptureGrants(doNotCaptureGrants);
    }
  	finally
  	{
  		_releaseReply(_input);
  	}
  } // End operation.

  /*
   * Operation: getDoNotCaptureGrants
   * Returns the doNotCaptureGrants field of the scope spec. 
   */ 
  
  public boolean getDoNotCaptureGrants()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getDoNotCaptureGrants", true);

      _input = _invoke(_output);

      // The boolean is returned as the servant sent it, with no inversion.
      boolean _result = _input.read_boolean();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getDoNotCaptureGrants();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: getScopeText
   * Returns the current scope string
   */ 
  
  public String getScopeText()
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("getScopeText", true);

      _input = _invoke(_output);

      // The scope text is a wide string, so it is read with read_wstring to match the servant's
      // write_wstring.
      String _result = _input.read_wstring();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      return getScopeText();
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.

  /*
   * Operation: isScopeSpecDefault
   * Returns true if this scope spec is a default one for the supplied parameters.
   */ 
  
  public boolean isScopeSpecDefault(int scopeSpecID, String schemaName, String objectName)
  {
    org.omg.CORBA.portable.InputStream _input = null;

    try
    {
      org.omg.CORBA.portable.OutputStream _output = _request("isScopeSpecDefault", true);

      // Arguments go in a fixed order that the servant reads back identically: the long id, then
      // the schema name, then the object name. For example, (7, "HR", "EMP") travels as long 7,
      // then wstring "HR", then wstring "EMP".
      _output.write_long(scopeSpecID);
      _output.write_wstring(schemaName);
      _output.write_wstring(objectName);

      _input = _invoke(_output);

      boolean _result = _input.read_boolean();

      return _result;
    }
    catch (org.omg.CORBA.portable.ApplicationException aEx)
    {
      _input = aEx.getInputStream();

      String _id = aEx.getId();

      throw new org.omg.CORBA.MARSHAL(_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException ex)
    {
      // A retry resends all three arguments unchanged through a fresh request.
      return isScopeSpecDefault(scopeSpecID, schemaName, objectName);
    }
 	  finally
 	  {
 		  _releaseReply(_input);
 	  }
  } // End operation.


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
    // Returns a copy so callers cannot change the shared static identifier array.
    return __ids.clone();
  }
  
  /**
   * Serialization hook: reads back the stringified reference written by writeObject and resolves
   * it through an ORB. This stub then adopts the resolved object's delegate, so it talks to the
   * same remote object as before.
   */
  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException 
  {
    String str = s.readUTF();
    String[] args = null;
    java.util.Properties props = null;
    // Null arguments and properties give an ORB with default settings.
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
    org.omg.CORBA.Object obj = orb.string_to_object(str);
    // The resolved reference is cast to ObjectImpl only to take its delegate; the object itself is
    // not kept.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
    _set_delegate(delegate);
  }

  /**
   * Serialization hook: stores this stub's remote reference as one UTF string, which readObject
   * turns back into a delegate.
   */
  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException 
  {
    String[] args = null;
    java.util.Properties props = null;
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
    String str;
    try
    {
      // Converts this stub's reference into its stringified form, the only thing that gets
      // serialized.
      str = orb.object_to_string(this);
    }
    finally
    {
      // The temporary ORB is destroyed even when the conversion throws.
      orb.destroy();
    }
    // writeUTF rejects a string whose encoded form is longer than 65535 bytes.
    s.writeUTF(str);
  }
}
