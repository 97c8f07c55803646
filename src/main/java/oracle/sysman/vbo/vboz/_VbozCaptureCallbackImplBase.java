/*
 * Server-side skeleton for the capture callback. The ORB calls _invoke with an operation name and
 * a request stream. _invoke unmarshals the arguments, calls the matching abstract method that a
 * subclass supplies, and marshals any boolean result into the reply. Names reach the switch
 * through the _methods table, so each index stored there must equal a case label.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.InvokeHandler;

public abstract class _VbozCaptureCallbackImplBase extends org.omg.CORBA.portable.ObjectImpl
        implements oracle.sysman.vbo.vboz.VbozCaptureCallback, InvokeHandler
{

  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("captureDone", new java.lang.Integer (0));
    _methods.put ("reportException", new java.lang.Integer (1));
    _methods.put ("setProgressPageText", new java.lang.Integer (2));
    _methods.put ("setProgress", new java.lang.Integer (3));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Unknown names fail with BAD_OPERATION marked COMPLETED_MAYBE before any argument is read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       case 0:  // vboz/VbozCaptureCallback/captureDone
       {
         // An IDL long arrives as a Java int; the read order must match the order the stub writes.
         int captureRetCode = in.read_long ();
         this.captureDone (captureRetCode);
         // Void operations still create a reply, but it has an empty body.
         out = $rh.createReply();
         break;
       }

       case 1:  // vboz/VbozCaptureCallback/reportException
       {
         String pExceptionString = in.read_wstring ();
         this.reportException (pExceptionString);
         out = $rh.createReply();
         break;
       }

       case 2:  // vboz/VbozCaptureCallback/setProgressPageText
       {
         String pText = in.read_wstring ();
         boolean $result = false;
         $result = this.setProgressPageText (pText);
         // The reply must be created before the result can be written into it.
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 3:  // vboz/VbozCaptureCallback/setProgress
       {
         int maxpos = in.read_long ();
         boolean $result = false;
         $result = this.setProgress (maxpos);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboz/VbozCaptureCallback:1.0"};

  public String[] _ids ()
  {
    // A clone is returned so callers cannot change the shared id array.
    return __ids.clone ();
  }

} // class _VbozCaptureCallbackImplBase
