/*
 * Tie servant that forwards capture progress, completion and error callbacks to a held
 * VbozCaptureCallbackOperations object and returns its boolean answers unchanged; built with the
 * no-argument constructor, it holds null and every call throws NullPointerException.
 */
package oracle.sysman.vbo.vboz;

public class _tie_VbozCaptureCallback extends _VbozCaptureCallbackImplBase {
  private VbozCaptureCallbackOperations _impl;

  public _tie_VbozCaptureCallback() {}
  public _tie_VbozCaptureCallback(VbozCaptureCallbackOperations imp) {
    _impl = imp;
  }

  public void captureDone(int status) {
    _impl.captureDone(status);
  }

  public void reportException(String exceptionMsg) {
    _impl.reportException(exceptionMsg);
  }

  public boolean setProgressPageText(String text) {
    return _impl.setProgressPageText(text);
  }

  public boolean setProgress(int pos) {
    return _impl.setProgress(pos);
  }

  public VbozCaptureCallbackOperations _delegate() {
    return _impl;
  }
} // class _tie_VbozCaptureCallback
