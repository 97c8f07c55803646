/*
 * Wraps a VbozComparisonStatusCallbackOperations object so it can be used as a
 * _VbozComparisonStatusCallbackImplBase, forwarding each call with identical arguments to the
 * same-named method of the object in _impl. Boolean results come straight from the delegate and
 * void methods return nothing, so any meaning of true or false is set by the implementation.
 * Nothing is caught, checked or copied here. The no-argument constructor leaves _impl null, so
 * forwarded calls then throw NullPointerException.
 */
package oracle.sysman.vbo.vboz;

public class _tie_VbozComparisonStatusCallback extends _VbozComparisonStatusCallbackImplBase {

    //Private data members
    private  VbozComparisonStatusCallbackOperations  _impl;

    //Constructor
    public _tie_VbozComparisonStatusCallback() {
    }

    //Constructor
    public _tie_VbozComparisonStatusCallback(VbozComparisonStatusCallbackOperations tieobject) {
        // The given implementation becomes the only target of all later calls; this class offers
        // no way to replace it afterwards.
        this._impl = tieobject;
    }

    //Method dispatching
    public boolean updateStatus(final String status) {
        return _impl.updateStatus(status);
    }

    public boolean setP1DBMessageArea(final String message) {
        return _impl.setP1DBMessageArea(message);
    }

    public boolean setP1DBLeftCount(final int count) {
        return _impl.setP1DBLeftCount(count);
    }

    public boolean setP1DBRightCount(final int count) {
        return _impl.setP1DBRightCount(count);
    }

    public boolean showContainerStatus(final String status) {
        return _impl.showContainerStatus(status);
    }

    public boolean setP1Status(final String status) {
        return _impl.setP1Status(status);
    }

    public boolean treeAddOrUpdateLeaf(final int type, final String schema, final String name,
                                       final int flags, final int state) {
        // The type, schema and name come first, in the same order the other tree methods use, and
        // the flags and state ints pass through without interpretation.
        return _impl.treeAddOrUpdateLeaf(type, schema, name, flags, state);
    }

    public boolean treeSetState(final int type, final String schema, final String name, final int state) {
        return _impl.treeSetState(type, schema, name, state);
    }

    public void reportError(final String cMessage) {
        _impl.reportError(cMessage);
    }

    public boolean treeSort() {
        return _impl.treeSort();
    }

    public boolean phase1Finished() {
        return _impl.phase1Finished();
    }

    public boolean setPhase2Maximum(final int max) {
        return _impl.setPhase2Maximum(max);
    }

    public boolean setPhase2Current(final int current) {
        return _impl.setPhase2Current(current);
    }

    public boolean setP2Status(final String status) {
        return _impl.setP2Status(status);
    }

    public boolean refreshDetailViewIfNeeded(final int type, final String schema, final String name) {
        return _impl.refreshDetailViewIfNeeded(type, schema, name);
    }

    public boolean treeApplyFilterToItem(final int type, final String schema, final String name) {
        return _impl.treeApplyFilterToItem(type, schema, name);
    }

    public void comparisonDone() {
        _impl.comparisonDone();
    }

    public void reportException(final String cMessage) {
        _impl.reportException(cMessage);
    }

    public void setScopeSpec(final byte[] scopeSpec) {
        // The byte array reference itself is forwarded, so the delegate and the caller share the
        // same array.
        _impl.setScopeSpec(scopeSpec);
    }

    public void setOptions(final int options) {
        _impl.setOptions(options);
    }

    public void setNames(final String leftOwner, final String leftName, final String rightOwner,
                         final String rightName, final String comparisonName, final String comparisonDescription,
                         final int leftVersionNo, final int rightVersionNo) {
        // All eight values are forwarded by position. Since six are Strings and two are ints,
        // swapping left and right arguments here would compile silently.
        _impl.setNames(leftOwner, leftName, rightOwner, rightName, comparisonName, comparisonDescription, leftVersionNo, rightVersionNo);
    }

    public void setReadStart() {
        _impl.setReadStart();
    }

    public void setReadDone() {
        _impl.setReadDone();
    }

    public VbozComparisonStatusCallbackOperations _delegate() {
        // Hands back the wrapped implementation itself, or null when the no-argument constructor
        // was used.
        return _impl;
    }
}
