package oracle.sysman.vbo.vboz;

/**
 * Tie for the status callback: each notification goes to _impl unchanged, and the boolean a method
 * returns is the delegate's, passed back untouched; this class gives it no meaning.
 */
public class _tie_VbozComparisonStatusCallback extends _VbozComparisonStatusCallbackImplBase {

    //Private data members
    private  VbozComparisonStatusCallbackOperations  _impl;

    //Constructor
    public _tie_VbozComparisonStatusCallback() {
    }

    //Constructor
    public _tie_VbozComparisonStatusCallback(VbozComparisonStatusCallbackOperations tieobject) {
        // As with the comparison tie, the no-argument constructor leaves _impl null, so every call
        // on such an instance throws NullPointerException.
        this._impl = tieobject;
    }

    //Method dispatching
    public boolean updateStatus(final String parm1) {
        return _impl.updateStatus(parm1);
    }

    public boolean setP1DBMessageArea(final String parm1) {
        return _impl.setP1DBMessageArea(parm1);
    }

    public boolean setP1DBLeftCount(final int parm1) {
        return _impl.setP1DBLeftCount(parm1);
    }

    public boolean setP1DBRightCount(final int parm1) {
        return _impl.setP1DBRightCount(parm1);
    }

    public boolean showContainerStatus(final String parm1) {
        return _impl.showContainerStatus(parm1);
    }

    public boolean setP1Status(final String parm1) {
        return _impl.setP1Status(parm1);
    }

    public boolean treeAddOrUpdateLeaf(final int parm1, final String parm2, final String parm3,
                                       final int parm4, final int parm5) {
        return _impl.treeAddOrUpdateLeaf(parm1, parm2, parm3, parm4, parm5);
    }

    public boolean treeSetState(final int parm1, final String parm2, final String parm3, final int parm4) {
        return _impl.treeSetState(parm1, parm2, parm3, parm4);
    }

    public void reportError(final String parm1) {
        _impl.reportError(parm1);
    }

    public boolean treeSort() {
        return _impl.treeSort();
    }

    public boolean phase1Finished() {
        return _impl.phase1Finished();
    }

    public boolean setPhase2Maximum(final int parm1) {
        return _impl.setPhase2Maximum(parm1);
    }

    public boolean setPhase2Current(final int parm1) {
        return _impl.setPhase2Current(parm1);
    }

    public boolean setP2Status(final String parm1) {
        return _impl.setP2Status(parm1);
    }

    public boolean refreshDetailViewIfNeeded(final int parm1, final String parm2, final String parm3) {
        return _impl.refreshDetailViewIfNeeded(parm1, parm2, parm3);
    }

    public boolean treeApplyFilterToItem(final int parm1, final String parm2, final String parm3) {
        return _impl.treeApplyFilterToItem(parm1, parm2, parm3);
    }

    public void comparisonDone() {
        _impl.comparisonDone();
    }

    public void reportException(final String parm1) {
        _impl.reportException(parm1);
    }

    /**
     * The byte array is handed on by reference, with no copy.
     */
    public void setScopeSpec(final byte[] parm1) {
        _impl.setScopeSpec(parm1);
    }

    public void setOptions(final int parm1) {
        _impl.setOptions(parm1);
    }

    /**
     * The eight arguments keep their order; six are Strings, so a reordering here would mismatch
     * them without any compile error.
     */
    public void setNames(final String parm1, final String parm2, final String parm3,
                         final String parm4, final String parm5, final String parm6,
                         final int parm7, final int parm8) {
        _impl.setNames(parm1, parm2, parm3, parm4, parm5, parm6, parm7, parm8);
    }

    public void setReadStart() {
        _impl.setReadStart();
    }

    public void setReadDone() {
        _impl.setReadDone();
    }

    public VbozComparisonStatusCallbackOperations _delegate() {
        return _impl;
    }
}
