/*
 * Client proxy that sends each VbozTranslatorStatusCallback call as a CORBA request to a remote
 * object, writing the scope first and the payload second. The three update methods share one
 * pattern, and custom serialization stores the remote reference as a string.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class _VbozTranslatorStatusCallbackStub extends ObjectImpl implements VbozTranslatorStatusCallback {
    public void updateStatusText(int destScope, String text) {
        InputStream $in = null;
        try {
            // Asks for a reply, so _invoke waits for the server; arguments go out in the order the
            // server reads them.
            OutputStream $out = _request("updateStatusText", true);
            $out.write_long(destScope);
            $out.write_wstring(text);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // An application exception reply is surfaced as MARSHAL with the reply's repository
            // id.
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // The ORB asked for a resend, so the request is rebuilt by calling this method again.
            updateStatusText(destScope, text);
        } finally {
            // Runs on every path; $in may still be null here.
            _releaseReply($in);
        }
    }

    public void updateProgress(int destScope, short percent) {
        InputStream $in = null;
        try {
            OutputStream $out = _request("updateProgress", true);
            $out.write_long(destScope);
            $out.write_short(percent);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            updateProgress(destScope, percent);
        } finally {
            _releaseReply($in);
        }
    }

    public void updateCurrentStatus(int destScope, short curStatus) {
        InputStream $in = null;
        try {
            OutputStream $out = _request("updateCurrentStatus", true);
            $out.write_long(destScope);
            $out.write_short(curStatus);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            updateCurrentStatus(destScope, curStatus);
        } finally {
            _releaseReply($in);
        }
    }

    private static String[] __ids = {"IDL:oracle/sysman/vbo/vboz/VbozTranslatorStatusCallback:1.0"};

    public String[] _ids() {
        // Returns a copy so callers cannot change the shared static id list.
        return __ids.clone();
    }

    /**
     * Rebuilds the remote reference from the string written by writeObject, taking its delegate
     * from an ORB started with no arguments or properties.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
        String str = s.readUTF();
        String[] args = null;
        java.util.Properties props = null;
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
    }

    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        String[] args = null;
        java.util.Properties props = null;
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        String str;
        try {
            // The ORB is destroyed even if stringifying fails; only the string is written to the
            // stream.
            str = orb.object_to_string(this);
        } finally {
            orb.destroy();
        }
        s.writeUTF(str);
    }
}
