package oracle.sysman.vbo.vboz;

/**
 * Tie for the capture callback: each call forwards to _impl and returns its result unchanged.
 */
public class _tie_VbozCaptureCallback extends _VbozCaptureCallbackImplBase {
  private VbozCaptureCallbackOperations _impl;

  /**
   * Leaves _impl null, so every forwarding call throws NullPointerException.
   */
  public _tie_VbozCaptureCallback() {}
  public _tie_VbozCaptureCallback(VbozCaptureCallbackOperations imp) {
    _impl = imp;
  }

  public void captureDone(int in0) {
    _impl.captureDone(in0);
  }

  public void reportException(String in0) {
    _impl.reportException(in0);
  }

  public boolean setProgressPageText(String in0) {
    return _impl.setProgressPageText(in0);
  }

  public boolean setProgress(int in0) {
    return _impl.setProgress(in0);
  }

  public VbozCaptureCallbackOperations _delegate() {
    return _impl;
  }
} // class _tie_VbozCaptureCallback
