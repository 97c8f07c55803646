/*
 * Client-side proxy for the capture callback. Each method marshals its arguments into a request
 * and sends it through the ORB delegate set on this object. For the boolean operations, it then
 * reads the result from the reply. The argument order written here must match the order the
 * skeleton reads. Java serialization carries the object as a stringified reference, which is
 * rebuilt into a delegate on read.
 */
package oracle.sysman.vbo.vboz;

public class _VbozCaptureCallbackStub extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vbo.vboz.VbozCaptureCallback
{

  public void captureDone (int captureRetCode)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // The true flag asks for a reply, so _invoke returns only once the call has completed or
      // failed.
      org.omg.CORBA.portable.OutputStream $out = _request ("captureDone", true);
      $out.write_long (captureRetCode);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // The interface declares no user exceptions, so any application exception becomes a MARSHAL
      // carrying its repository id; the stream is kept so finally can release it.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The ORB asked for the request to be sent again, so the whole call is retried; this void
      // method then simply returns.
      captureDone (captureRetCode        );
    } finally {
      // Runs on every path, including when $in is still null because no reply was received.
      _releaseReply ($in);
    }
  } // captureDone

  public void reportException (String pExceptionString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("reportException", true);
      $out.write_wstring (pExceptionString);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // Retries the same way as captureDone, re-marshalling the string from the start.
      reportException (pExceptionString        );
    } finally {
      _releaseReply ($in);
    }
  } // reportException

  public boolean setProgressPageText (String pText)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setProgressPageText", true);
      $out.write_wstring (pText);
      $in = _invoke ($out);
      // The boolean is the whole reply body, matching the skeleton's write_boolean.
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The retry's result is returned directly, so the caller cannot tell a resent request from
      // the first.
      return setProgressPageText (pText        );
    } finally {
      _releaseReply ($in);
    }
  } // setProgressPageText

  public boolean setProgress (int maxpos)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setProgress", true);
      $out.write_long (maxpos);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // A resent setProgress passes the same maxpos again.
      return setProgress (maxpos        );
    } finally {
      _releaseReply ($in);
    }
  } // setProgress

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboz/VbozCaptureCallback:1.0"};

  public String[] _ids ()
  {
    return __ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
     {
       // Reads back the string written by writeObject and turns it into an object reference; this
       // object then adopts that reference's delegate.
       String str = s.readUTF ();
       String[] args = null;
       java.util.Properties props = null;
       org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
       org.omg.CORBA.Object obj = orb.string_to_object (str);
       org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
       _set_delegate (delegate);
     } // readObject

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
     {
       String[] args = null;
       java.util.Properties props = null;
       org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
       try {
         // The reference is saved as its stringified IOR, and the ORB created for this is
         // destroyed even if writing fails.
         String str = orb.object_to_string (this);
         s.writeUTF (str);
       } finally {
         orb.destroy ();
       }
     } // writeObject
} // class _VbozCaptureCallbackStub
