/*
 * Dispatches incoming CORBA requests to the callback methods: _invoke maps the operation name
 * through a static table to an index, reads that operation's arguments from the request stream,
 * calls the matching method and returns an empty reply. Names not in the table raise
 * BAD_OPERATION.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Hashtable;

public abstract class _VbztTranslatorCallbackImplBase
extends org.omg.CORBA.portable.ObjectImpl
implements VbztTranslatorCallback, org.omg.CORBA.portable.InvokeHandler
{
  public _VbztTranslatorCallbackImplBase () { }

  /**
   * Maps each operation name to its case number in the switch of _invoke; a name added here needs
   * a matching case there.
   */
  private static Hashtable _methods = new Hashtable ();
  static
  {
    _methods.put ("updateProgress", new java.lang.Integer (0));
    _methods.put ("updateCurrentStatus", new java.lang.Integer (1));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
      case 0:  // VbztTranslatorCallback/updateProgress
      {
        int pctComplete = in.read_long ();
        this.updateProgress (pctComplete);
        out = $rh.createReply();
        break;
      }

      case 1:  // VbztTranslatorCallback/updateCurrentStatus
      {
        // Arguments are read in the order they were marshalled: the state as a long, then the
        // message as a wide string.
        int state = in.read_long ();
        String msg = in.read_wstring ();
        this.updateCurrentStatus (state, msg);
        out = $rh.createReply();
        break;
      }

      default:
        throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  }

  private static String[] __ids = {
    "IDL:oracle/sysman/vbz/vbzt/VbztTranslatorCallback:1.0"};

  public String[] _ids ()
  {
    // Returns a copy, so callers cannot change the shared id array.
    return __ids.clone ();
  }


} // class _VbztTranslatorCallbackImplBase
