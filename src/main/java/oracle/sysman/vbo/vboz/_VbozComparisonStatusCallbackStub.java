/*
 * A client-side proxy that turns each call on the comparison status callback interface into a
 * remote CORBA request, sent through the delegate held by ObjectImpl. Every operation follows the
 * same path. It opens a request by operation name with a reply expected, writes the arguments in
 * their declared order, invokes, and reads a boolean result where the operation has one. The reply
 * stream is released in a finally block. A server-side user exception becomes a MARSHAL system
 * exception carrying only its repository id, and a remarshal signal reruns the whole call. Java
 * serialization carries the remote reference as a stringified object reference.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.vboz.VbozComparisonStatusCallbackPackage.ByteArrayHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * None of the operations decodes a user exception from its reply, so each ApplicationException is
 * surfaced as the unchecked MARSHAL rather than as a declared exception type.
 */
public class _VbozComparisonStatusCallbackStub
    extends ObjectImpl
    implements VbozComparisonStatusCallback
{
    public boolean
    updateStatus(String message)
    {
        // Declared outside the try so the finally block can release whichever reply stream was
        // obtained; it is still null if the request fails before any reply arrives.
        InputStream istream = null;
        try {
            // The true flag requests a two-way call, so _invoke waits for the server's reply
            // before returning.
            OutputStream ostream = _request("updateStatus", true);
            // The text goes out as an IDL wstring (wide string), so the server must unmarshal this
            // argument as a wstring as well.
            ostream.write_wstring(message);
            // _invoke sends the request and returns the reply stream positioned at the result,
            // which here is a single boolean.
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            // The exception's stream is kept so that finally releases it too, even though its body
            // is never read.
            istream = x.getInputStream();
            String id = x.getId();
            // Only the repository id survives the conversion; any members the exception carried
            // are dropped.
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            // A remarshal means the ORB needs the request sent again, for example after a location
            // forward. The call is repeated from scratch with the same argument, and each further
            // signal recurses once more.
            return updateStatus(message );
        } finally {
            // Runs on success, exception and retry alike, handing the reply stream back to the
            // ORB.
            _releaseReply(istream);
        }
    }

    public boolean
    setP1DBMessageArea(String areaName)
    {
        InputStream istream = null;
        try {
            // The server dispatches on this operation name, so it must match the interface's
            // operation name exactly.
            OutputStream ostream = _request("setP1DBMessageArea", true);
            ostream.write_wstring(areaName);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return setP1DBMessageArea(areaName );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    setP1DBLeftCount(int count)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setP1DBLeftCount", true);
            // A Java int is written as an IDL long, which is also 32 bits, so the whole int range
            // passes unchanged, for example -1 or 2147483647.
            ostream.write_long(count);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return setP1DBLeftCount(count );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    setP1DBRightCount(int count)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setP1DBRightCount", true);
            // Same encoding as setP1DBLeftCount; only the operation name tells the server which
            // counter to set.
            ostream.write_long(count);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return setP1DBRightCount(count );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    showContainerStatus(String message)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("showContainerStatus", true);
            // Marshalled exactly like updateStatus, a single wstring followed by a boolean reply.
            ostream.write_wstring(message);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return showContainerStatus(message );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    setP1Status(String message)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setP1Status", true);
            ostream.write_wstring(message);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return setP1Status(message );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    treeAddOrUpdateLeaf(int type, String database, String key, int diffSummary, int state)
    {
        InputStream istream = null;
        try {
            // The server reads these five values positionally. The order is long, wstring,
            // wstring, long, long, and swapping any two writes would misread every value after
            // them.
            OutputStream ostream = _request("treeAddOrUpdateLeaf", true);
            ostream.write_long(type);
            ostream.write_wstring(database);
            ostream.write_wstring(key);
            ostream.write_long(diffSummary);
            ostream.write_long(state);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            // The retry resends all five arguments unchanged.
            return treeAddOrUpdateLeaf(type, database, key, diffSummary, state );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    treeSetState(int type, String database, String key, int state)
    {
        InputStream istream = null;
        try {
            // Four arguments in the order long, wstring, wstring, long; this matches
            // treeAddOrUpdateLeaf without the diffSummary value.
            OutputStream ostream = _request("treeSetState", true);
            ostream.write_long(type);
            ostream.write_wstring(database);
            ostream.write_wstring(key);
            ostream.write_long(state);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return treeSetState(type, database, key, state );
        } finally {
            _releaseReply(istream);
        }
    }

    public void
    reportError(String errorMessage)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("reportError", true);
            ostream.write_wstring(errorMessage);
            // Nothing is read from the reply of this void operation, but because the request is
            // two-way the method returns only after the server has answered.
            istream = _invoke(ostream);
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            // Because the method is void, the retried call's outcome is all that matters. Control
            // then passes through finally, which releases this attempt's stream.
            reportError(errorMessage );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    treeSort()
    {
        InputStream istream = null;
        try {
            // No arguments are written; the request carries only the operation name.
            OutputStream ostream = _request("treeSort", true);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return treeSort();
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    phase1Finished()
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("phase1Finished", true);
            // Like treeSort, this request carries no arguments and returns the server's boolean.
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return phase1Finished();
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    setPhase2Maximum(int cntImcComps)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setPhase2Maximum", true);
            // The count is marshalled as a 32-bit IDL long.
            ostream.write_long(cntImcComps);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return setPhase2Maximum(cntImcComps );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    setPhase2Current(int curImc)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setPhase2Current", true);
            // The position is sent as a 32-bit IDL long, the same encoding setPhase2Maximum uses
            // for its count.
            ostream.write_long(curImc);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return setPhase2Current(curImc );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    setP2Status(String message)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setP2Status", true);
            ostream.write_wstring(message);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return setP2Status(message );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    refreshDetailViewIfNeeded(int type, String database, String key)
    {
        InputStream istream = null;
        try {
            // Same three-argument layout as treeApplyFilterToItem, type then database then key;
            // only the operation name differs.
            OutputStream ostream = _request("refreshDetailViewIfNeeded", true);
            ostream.write_long(type);
            ostream.write_wstring(database);
            ostream.write_wstring(key);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return refreshDetailViewIfNeeded(type, database, key );
        } finally {
            _releaseReply(istream);
        }
    }

    public boolean
    treeApplyFilterToItem(int type, String database, String key)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("treeApplyFilterToItem", true);
            ostream.write_long(type);
            ostream.write_wstring(database);
            ostream.write_wstring(key);
            istream = _invoke(ostream);
            boolean returnValue = istream.read_boolean();
            return returnValue;
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            return treeApplyFilterToItem(type, database, key );
        } finally {
            _releaseReply(istream);
        }
    }

    public void
    comparisonDone()
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("comparisonDone", true);
            // This request has no payload. Waiting on the two-way reply means a normal return
            // shows that the server has handled it.
            istream = _invoke(ostream);
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            comparisonDone();
        } finally {
            _releaseReply(istream);
        }
    }

    public void
    reportException(String errorMessage)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("reportException", true);
            // Sent exactly like reportError, with a single wstring and no result.
            ostream.write_wstring(errorMessage);
            istream = _invoke(ostream);
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            reportException(errorMessage );
        } finally {
            _releaseReply(istream);
        }
    }

    public void
    setScopeSpec(byte[] scopeSpec)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setScopeSpec", true);
            // The array is marshalled through ByteArrayHelper rather than byte by byte, so its
            // wire form matches what the matching helper on the server reads.
            ByteArrayHelper.write(ostream, scopeSpec);
            istream = _invoke(ostream);
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            // The same array reference is passed to the retry.
            setScopeSpec(scopeSpec );
        } finally {
            _releaseReply(istream);
        }
    }

    public void
    setOptions(int options)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setOptions", true);
            // The value goes out as a 32-bit IDL long.
            ostream.write_long(options);
            istream = _invoke(ostream);
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            setOptions(options );
        } finally {
            _releaseReply(istream);
        }
    }

    public void
    setNames(String ctgrName1, String ctgrID1, String ctgrName2, String ctgrID2, String bodyName1, String bodyName2, int schemaDBId1, int schemaDBId2)
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setNames", true);
            // Eight arguments are sent: six wstrings in parameter order, then the two ints as IDL
            // longs. The server decodes them strictly by position.
            ostream.write_wstring(ctgrName1);
            ostream.write_wstring(ctgrID1);
            ostream.write_wstring(ctgrName2);
            ostream.write_wstring(ctgrID2);
            ostream.write_wstring(bodyName1);
            ostream.write_wstring(bodyName2);
            ostream.write_long(schemaDBId1);
            ostream.write_long(schemaDBId2);
            istream = _invoke(ostream);
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            // All eight arguments are resent in their original order.
            setNames(ctgrName1, ctgrID1, ctgrName2, ctgrID2, bodyName1, bodyName2, schemaDBId1, schemaDBId2 );
        } finally {
            _releaseReply(istream);
        }
    }

    public void
    setReadStart()
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setReadStart", true);
            istream = _invoke(ostream);
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            // This request carries no arguments, and a retry rebuilds it from nothing.
            setReadStart();
        } finally {
            _releaseReply(istream);
        }
    }

    public void
    setReadDone()
    {
        InputStream istream = null;
        try {
            OutputStream ostream = _request("setReadDone", true);
            istream = _invoke(ostream);
        } catch (ApplicationException x) {
            istream = x.getInputStream();
            String id = x.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException x) {
            // Same shape as setReadStart: no arguments, no result, two-way.
            setReadDone();
        } finally {
            _releaseReply(istream);
        }
    }

/** Type-compatibility IDs. */
private static String[] typeIds = {
    "IDL:oracle/sysman/vbo/vboz/VbozComparisonStatusCallback:1.0"
};

/**
 * A copy is returned so that callers cannot alter the shared static array. Its single entry is the
 * repository id of the interface this stub represents.
 */
public String[] _ids() { return typeIds.clone(); }

/**
 * Rebuilds the stub on deserialization. It reads back the stringified reference, asks an ORB to
 * resolve it, and adopts that object's delegate, so calls go to the same remote object as before.
 */
private void readObject(java.io.ObjectInputStream inputStream) throws java.io.IOException {
    String s = inputStream.readUTF();
    // A new ORB is initialised with no arguments or properties. It is not destroyed here because
    // the delegate adopted below comes from it.
    org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, (java.util.Properties) null).string_to_object(s);
    // The cast requires the ORB to return an ObjectImpl; any other object type would throw
    // ClassCastException.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
    _set_delegate(delegate);
}

/**
 * Only the stringified object reference is written, so serialized state consists of that one
 * string.
 */
private void writeObject(java.io.ObjectOutputStream outputStream) throws java.io.IOException {
    // A temporary ORB is created just to stringify the reference. The finally block destroys it
    // even if writing fails.
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init((String[]) null, (java.util.Properties) null);
    try {
        String s = orb.object_to_string(this);
        // writeUTF accepts at most 65535 bytes of modified UTF-8 and throws UTFDataFormatException
        // for a longer reference string.
        outputStream.writeUTF(s);
    } finally {
        orb.destroy();
    }
}
}
