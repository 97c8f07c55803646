/*
 * Client-side CORBA proxy for a script-execution status callback. Each of the five operations
 * opens a request named after the operation with a reply expected, writes the id as an IDL long,
 * adds any text as a wide string or the flag as a boolean, and sends it through the ObjectImpl
 * delegate. Every method handles the reply the same way: an application exception becomes a
 * MARSHAL carrying its repository id, a remarshal repeats the whole call, and the reply stream is
 * released in a finally block. _ids reports the single interface repository id.
 */
package oracle.sysman.vbo.vboz;

/**
 * Client proxy of a remote VbozScriptExecutionStatusCallback. Each method marshals its arguments,
 * sends the request through the delegate and reads the reply.
 */
public class _VbozScriptExecutionStatusCallbackStub extends org.omg.CORBA.portable.ObjectImpl
  implements oracle.sysman.vbo.vboz.VbozScriptExecutionStatusCallback
{

  public void clearTextArea(int id)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // Passing true asks for a reply, so _invoke returns only once the server has answered or
      // raised an exception.
      org.omg.CORBA.portable.OutputStream $out = _request("clearTextArea", true);
      $out.write_long(id);
      $in = _invoke($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream();
      // No user exceptions are declared for these operations, so any application exception reply
      // is turned into a MARSHAL with that exception's repository id.
      throw new org.omg.CORBA.MARSHAL($ex.getId());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The delegate asked for the request to be sent again; calling the same method rebuilds the
      // request from the start.
      clearTextArea(id);
    } finally {
      // Runs on every path, including the throw above; $in is still null when no reply stream was
      // obtained, and is handed to _releaseReply as it is.
      _releaseReply($in);
    }
  }

  public void updateScriptExecutionStatusText(int id, String text)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("updateScriptExecutionStatusText", true);
      $out.write_long(id);
      // Written as a wide string rather than a narrow one, which suits text outside a narrow
      // character set.
      $out.write_wstring(text);
      $in = _invoke($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream();
      throw new org.omg.CORBA.MARSHAL($ex.getId());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateScriptExecutionStatusText(id, text);
    } finally {
      _releaseReply($in);
    }
  }

  public void stopScriptExecution(int id, boolean stop)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("stopScriptExecution", true);
      $out.write_long(id);
      $out.write_boolean(stop);
      $in = _invoke($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream();
      throw new org.omg.CORBA.MARSHAL($ex.getId());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      stopScriptExecution(id, stop);
    } finally {
      _releaseReply($in);
    }
  }

  public void executionError(int id)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("executionError", true);
      $out.write_long(id);
      $in = _invoke($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream();
      throw new org.omg.CORBA.MARSHAL($ex.getId());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      executionError(id);
    } finally {
      _releaseReply($in);
    }
  }

  public void reportError(int id, String message)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request("reportError", true);
      $out.write_long(id);
      $out.write_wstring(message);
      $in = _invoke($out);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream();
      throw new org.omg.CORBA.MARSHAL($ex.getId());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      reportError(id, message);
    } finally {
      _releaseReply($in);
    }
  }

  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboz/VbozScriptExecutionStatusCallback:1.0"};

  public String[] _ids()
  {
    // Hands out a copy, so callers cannot change the shared static array.
    return __ids.clone();
  }
}
